/*
 * Compresses a byte array in memory with java.util.zip.Deflater at its default settings, which
 * produces zlib-format output. deflate passes the whole input in at once and drains the compressor
 * in fixed-size chunks into a ByteArrayOutputStream. Its finally block always releases the
 * Deflater and closes the stream. closeQuietly turns a close failure into a logged warning instead
 * of an exception.
 */
package com.huawei.hms.analytics.framework.compress;

import com.huawei.hms.analytics.core.log.HiLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;

public final class DeflateUtil {

	/**
	 * Calls setInput and then finish before any deflate call, so the loop only has to drain
	 * output; without finish, finished() would never become true and the loop would not end. A
	 * null array makes setInput throw, and the finally block still runs. An empty array still
	 * yields a short non-empty result holding the zlib header and trailer.
	 */
	public static byte[] deflate(byte[] bytes) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Deflater def = new Deflater();
		try {
			def.setInput(bytes);
			def.finish();
			// Each deflate call copies up to 1024 bytes; for example, 2500 compressed bytes would
			// come out as chunks of 1024, 1024 and 452, and write uses the returned count so no
			// stale buffer bytes are appended.
			byte[] buf = new byte[1024];
			while (!def.finished()) {
				int i = def.deflate(buf);
				baos.write(buf, 0, i);
			}
			return baos.toByteArray();
		}
		finally {
			// end frees the Deflater's native memory at once rather than leaving it until garbage
			// collection, and it runs whether compression returned normally or threw.
			def.end();
			closeQuietly(baos);
		}
	}

	/**
	 * Closes the stream and swallows any IOException, logging it as a warning, so a close failure
	 * in deflate's finally block never replaces the returned array or an exception already leaving
	 * deflate.
	 */
	private static void closeQuietly(OutputStream os) {
		try {
			os.close();
		} catch (IOException e) {
			// The log tag and message are assembled character by character at runtime, and each
			// entry is XORed from one set earlier, so these assignments must stay in this order.
			char[] tagChars = new char[14];
			tagChars[5] = (char) (0xffff9787 ^ 0xffff97ea);
			tagChars[8] = (char) (tagChars[5] ^ 2);
			tagChars[12] = (char) (tagChars[8] ^ 6);
			tagChars[3] = (char) (tagChars[12] ^ 0xc);
			tagChars[0] = (char) (tagChars[12] ^ 0x3a);
			tagChars[11] = (char) (tagChars[0] ^ 0x18);
			tagChars[13] = (char) (tagChars[12] ^ 0x1d);
			tagChars[9] = (char) (tagChars[11] ^ 0x27);
			tagChars[1] = (char) (tagChars[13] ^ 0);
			tagChars[4] = (char) (tagChars[9] ^ 0xd);
			tagChars[2] = (char) (tagChars[9] ^ 0x1e);
			tagChars[6] = (char) (tagChars[4] ^ 0x35);
			tagChars[10] = (char) (tagChars[8] ^ 0x1c);
			tagChars[7] = (char) (tagChars[0] ^ 0x3c);
			String tag = new String(tagChars).intern();
			char[] messageChars = new char[51];
			messageChars[10] = (char) (0xffffbcef ^ 0xffffbc82);
			messageChars[23] = (char) (messageChars[10] ^ 3);
			messageChars[41] = (char) (messageChars[10] ^ 8);
			messageChars[5] = (char) (messageChars[10] ^ 0x3e);
			messageChars[9] = (char) (messageChars[41] ^ 4);
			messageChars[47] = (char) (messageChars[10] ^ 0x1f);
			messageChars[49] = (char) (messageChars[5] ^ 0x21);
			messageChars[38] = (char) (messageChars[47] ^ 0x21);
			messageChars[22] = (char) (messageChars[10] ^ 2);
			messageChars[48] = (char) (messageChars[38] ^ 0x3c);
			messageChars[28] = (char) (messageChars[47] ^ 0x1d);
			messageChars[37] = (char) (messageChars[10] ^ 0x19);
			messageChars[6] = (char) (messageChars[5] ^ 0x27);
			messageChars[0] = (char) (messageChars[49] ^ 0x11);
			messageChars[21] = (char) (messageChars[48] ^ 6);
			messageChars[24] = (char) (messageChars[47] ^ 0x48);
			messageChars[1] = (char) (messageChars[41] ^ 9);
			messageChars[11] = (char) (messageChars[21] ^ 0x41);
			messageChars[39] = (char) (messageChars[22] ^ 0x1b);
			messageChars[8] = (char) (messageChars[6] ^ 0x11);
			messageChars[29] = (char) (messageChars[28] ^ 0x1c);
			messageChars[16] = (char) (messageChars[41] ^ 0x1d);
			messageChars[14] = (char) (messageChars[47] ^ 0x52);
			messageChars[32] = (char) (messageChars[16] ^ 0x37);
			messageChars[42] = (char) (messageChars[38] ^ 0x32);
			messageChars[4] = (char) (messageChars[28] ^ 0xa);
			messageChars[18] = (char) (messageChars[47] ^ 0x17);
			messageChars[30] = (char) (messageChars[49] ^ 0x17);
			messageChars[43] = (char) (messageChars[28] ^ 2);
			messageChars[7] = (char) (messageChars[41] ^ 0x17);
			messageChars[3] = (char) (messageChars[32] ^ 0x3c);
			messageChars[13] = (char) (messageChars[24] ^ 0);
			messageChars[36] = (char) (messageChars[11] ^ 0x5d);
			messageChars[27] = (char) (messageChars[18] ^ 9);
			messageChars[46] = (char) (messageChars[47] ^ 0);
			messageChars[26] = (char) (messageChars[11] ^ 0x4b);
			messageChars[20] = (char) (messageChars[13] ^ 0x4e);
			messageChars[15] = (char) (messageChars[41] ^ 0x20);
			messageChars[34] = (char) (messageChars[8] ^ 0x11);
			messageChars[2] = (char) (messageChars[7] ^ 0x1d);
			messageChars[12] = (char) (messageChars[42] ^ 0x48);
			messageChars[50] = (char) (messageChars[7] ^ 0x53);
			messageChars[40] = (char) (messageChars[8] ^ 0x17);
			messageChars[19] = (char) (messageChars[41] ^ 0x15);
			messageChars[31] = (char) (messageChars[30] ^ 0x45);
			messageChars[44] = (char) (messageChars[43] ^ 0x4d);
			messageChars[33] = (char) (messageChars[43] ^ 0x18);
			messageChars[17] = (char) (messageChars[7] ^ 0x11);
			messageChars[35] = (char) (messageChars[2] ^ 0x1f);
			messageChars[45] = (char) (messageChars[27] ^ 9);
			messageChars[25] = (char) (messageChars[47] ^ 0x52);
			HiLog.w(tag, new String(messageChars).intern());
		}

	}
}
