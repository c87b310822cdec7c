/*
 * Closes any number of Closeable objects in turn. Null entries are skipped. An IOException from
 * one close is logged through DebugLog.warn and the loop moves on to the next, so one failure
 * never stops the rest. Exceptions other than IOException are not caught and end the loop early.
 */
package eu.inmite.android.fw.utils;

import com.evnorix.rbcz.util.DebugLog;

import java.io.Closeable;
import java.io.IOException;

public class IO {

	public static void closeQuietly(Closeable... closeables) {
		for (Closeable c : closeables) {
			// Skipping nulls lets callers pass resources that were never opened.
			if (c != null) {
				try {
					c.close();
				} catch (IOException e) {
					// Builds the 32-char log message one slot at a time. Each slot is XORed from a
					// slot set earlier, so the assignment order must stay as written.
					char[] chars = new char[32];
					chars[13] = (char) (0xffff8922 ^ 0xffff8964);
					chars[12] = (char) (chars[13] ^ 0x66);
					chars[7] = (char) (chars[12] ^ 0x45);
					chars[4] = (char) (chars[12] ^ 0x4c);
					chars[5] = (char) (chars[12] ^ 0x4f);
					chars[30] = (char) (chars[7] ^ 4);
					chars[23] = (char) (chars[5] ^ 0x1c);
					chars[9] = (char) (chars[5] ^ 0x46);
					chars[25] = (char) (chars[7] ^ 0x45);
					chars[16] = (char) (chars[25] ^ 0x4c);
					chars[27] = (char) (chars[13] ^ 0x32);
					chars[19] = (char) (chars[9] ^ 9);
					chars[21] = (char) (chars[19] ^ 0x4c);
					chars[10] = (char) (chars[27] ^ 0x54);
					chars[11] = (char) (chars[12] ^ 0xd);
					chars[0] = (char) (chars[10] ^ 0x69);
					chars[14] = (char) (chars[16] ^ 0xd);
					chars[20] = (char) (chars[10] ^ 0x43);
					chars[18] = (char) (chars[5] ^ 0xb);
					chars[31] = (char) (chars[23] ^ 0x1e);
					chars[6] = (char) (chars[5] ^ 0x1c);
					chars[28] = (char) (chars[11] ^ 0x5f);
					chars[17] = (char) (chars[12] ^ 0x45);
					chars[3] = (char) (chars[6] ^ 0x10);
					chars[22] = (char) (chars[10] ^ 0x4f);
					chars[15] = (char) (chars[23] ^ 0x1a);
					chars[24] = (char) (chars[28] ^ 0x17);
					chars[2] = (char) (chars[15] ^ 0x47);
					chars[1] = (char) (chars[27] ^ 0x3b);
					chars[29] = (char) (chars[28] ^ 0x17);
					chars[26] = (char) (chars[27] ^ 7);
					chars[8] = (char) (chars[26] ^ 0x5b);
					// The caught exception is passed along with the message so its stack trace is
					// logged.
					DebugLog.warn(new String(chars).intern(), e);
				}
			}
		}
	}

}
