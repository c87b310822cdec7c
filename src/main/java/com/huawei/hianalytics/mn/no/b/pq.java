/*
 * Static helpers that read a file or stream into text, close streams quietly, write text to a
 * file, release an HTTP connection and deflate a byte array. The tag, message and charset-name
 * strings are not literals: they are assembled at run time from XORed character constants. The
 * file and close helpers catch their I/O failures, pass the assembled strings to
 * com.huawei.hianalytics.mn.no.qr.mn.op and return normally. mn(InputStream) instead lets
 * IOException reach the caller. There are no fields, so calls share no state and can be made in
 * any order.
 */
package com.huawei.hianalytics.mn.no.b;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.zip.Deflater;

/**
 * Final class with only static methods, so nothing carries over from one call to the next.
 */
public final class pq {
    /**
     * Reads the whole file into a String, decoded with the charset name built below. Returns the
     * empty string when the file has no bytes or when opening, reading or decoding fails. Each
     * such failure is handed to qr.mn.op with the tag from this method, and the stream is closed
     * in finally on every path.
     */
    public static String mn(File file) {
        char[] chars = new char[10];
        // Every slot is computed from a literal pair or from a slot filled earlier in this
        // sequence. Moving an assignment above the slot it reads would XOR with the default char
        // zero and change the resulting tag.
        chars[0] = (char) (0x29d0 ^ 0x2983);
        chars[6] = (char) (chars[0] ^ 6);
        chars[2] = (char) (chars[0] ^ 0x21);
        chars[3] = (char) (chars[6] ^ 0x30);
        chars[5] = (char) (chars[0] ^ 0x3e);
        chars[1] = (char) (chars[6] ^ 0x21);
        chars[4] = (char) (chars[2] ^ 0x13);
        chars[8] = (char) (chars[4] ^ 8);
        chars[7] = (char) (chars[6] ^ 0x21);
        chars[9] = (char) (chars[8] ^ 5);
        // intern() returns the pooled instance, so repeated calls hand the same String object to
        // the reporting method.
        String LOGTAG = new String(chars).intern();

        // Starting with the empty string lets both catch branches and an empty file fall through
        // to the same return without further assignments.
        String result = "";
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // This uses the type named mn in this package, constructed with 1024. Below, it is
            // given each chunk with its byte count, and later asked for a count and for the bytes
            // to decode.
            mn bytes = new mn(1024);
            // The char literal is U+0400, so this buffer holds 1024 bytes.
            byte[] buf = new byte['Ѐ'];
            int n;
            // read returns -1 only at end of file, and a single read may fill less than the
            // buffer. For example, a 2500-byte file arrives as 1024, 1024 and 452 bytes. Passing n
            // keeps stale bytes from the previous chunk out of the collected data.
            while ((n = fileInputStream.read(buf)) != -1) {
                bytes.mn(buf, n);
            }
            // Decoding is skipped when the collected count is zero, so an empty file leaves result
            // as the empty string.
            if (bytes.mn() != 0) {
                char[] charset = new char[5];
                // Built the same way as the tag. The 0xffff prefixes on both operands cancel in
                // the XOR, and the char cast keeps only the low 16 bits.
                charset[3] = (char) (0xffff902d ^ 0xffff9000);
                charset[1] = (char) (charset[3] ^ 0x79);
                charset[2] = (char) (charset[1] ^ 0x12);
                charset[0] = (char) (charset[1] ^ 1);
                charset[4] = (char) (charset[0] ^ 0x6d);
                // String(byte[], String) throws UnsupportedEncodingException for an unknown
                // charset name. That is a subclass of IOException, so it lands in the second catch
                // and result stays empty.
                result = new String(bytes.no(), new String(charset).intern());
            }
        } catch (FileNotFoundException ignored) {
            // FileNotFoundException is a subclass of IOException, so this handler has to come
            // before the general one to be reached at all. It covers failures of the
            // FileInputStream constructor before any byte is read.
            char[] chars2 = new char[43];
            chars2[32] = (char) (0xffffae22 ^ 0xffffae02);
            chars2[30] = (char) (chars2[32] ^ 0x45);
            chars2[34] = (char) (chars2[30] ^ 0xa);
            chars2[27] = (char) (chars2[32] ^ 0);
            chars2[33] = (char) (chars2[27] ^ 0x54);
            chars2[0] = (char) (chars2[30] ^ 2);
            chars2[3] = (char) (chars2[0] ^ 0x2e);
            chars2[29] = (char) (chars2[27] ^ 0x45);
            chars2[13] = (char) (chars2[0] ^ 0xb);
            chars2[8] = (char) (chars2[33] ^ 6);
            chars2[4] = (char) (chars2[34] ^ 1);
            chars2[11] = (char) (chars2[3] ^ 0xf);
            chars2[28] = (char) (chars2[4] ^ 0);
            chars2[25] = (char) (chars2[34] ^ 0xa);
            chars2[23] = (char) (chars2[25] ^ 0xc);
            chars2[18] = (char) (chars2[8] ^ 0x52);
            chars2[7] = (char) (chars2[4] ^ 0x28);
            chars2[26] = (char) (chars2[23] ^ 0x1a);
            chars2[35] = (char) (chars2[26] ^ 0x53);
            chars2[31] = (char) (chars2[23] ^ 0xd);
            chars2[42] = (char) (chars2[4] ^ 0xa);
            chars2[20] = (char) (chars2[18] ^ 0x4f);
            chars2[16] = (char) (chars2[29] ^ 0x4c);
            chars2[22] = (char) (chars2[18] ^ 0x46);
            chars2[38] = (char) (chars2[27] ^ 0);
            chars2[39] = (char) (chars2[31] ^ 0x16);
            chars2[12] = (char) (chars2[18] ^ 0x49);
            chars2[14] = (char) (chars2[11] ^ 0x23);
            chars2[17] = (char) (chars2[35] ^ 0x1a);
            chars2[2] = (char) (chars2[38] ^ 0x54);
            chars2[5] = (char) (chars2[4] ^ 8);
            chars2[36] = (char) (chars2[32] ^ 0x42);
            chars2[37] = (char) (chars2[16] ^ 0x4c);
            chars2[40] = (char) (chars2[30] ^ 0);
            chars2[24] = (char) (chars2[17] ^ 0x56);
            chars2[21] = (char) (chars2[40] ^ 0x45);
            chars2[9] = (char) (chars2[30] ^ 0xa);
            chars2[1] = (char) (chars2[22] ^ 3);
            chars2[41] = (char) (chars2[27] ^ 0x41);
            chars2[19] = (char) (chars2[13] ^ 0x22);
            chars2[6] = (char) (chars2[22] ^ 9);
            chars2[10] = (char) (chars2[26] ^ 0x1e);
            chars2[15] = (char) (chars2[11] ^ 0x6e);
            // Passes the method's tag and this branch's message and does not rethrow, so the
            // caller sees only the empty result.
            com.huawei.hianalytics.mn.no.qr.mn.op(LOGTAG, new String(chars2).intern());
        } catch (IOException ignored) {
            // Reached for read failures and charset decoding failures after the file was opened.
            // Any bytes already collected are discarded because result is not assigned.
            char[] chars1 = new char[54];
            chars1[30] = (char) (0xffffc92f ^ 0xffffc90f);
            chars1[21] = (char) (chars1[30] ^ 0x52);
            chars1[28] = (char) (chars1[30] ^ 0x41);
            chars1[50] = (char) (chars1[28] ^ 0x15);
            chars1[14] = (char) (chars1[30] ^ 0x45);
            chars1[15] = (char) (chars1[21] ^ 0x5a);
            chars1[47] = (char) (chars1[50] ^ 0x17);
            chars1[51] = (char) (chars1[15] ^ 0x41);
            chars1[11] = (char) (chars1[30] ^ 0x66);
            chars1[1] = (char) (chars1[21] ^ 0x17);
            chars1[52] = (char) (chars1[50] ^ 0x1b);
            chars1[7] = (char) (chars1[21] ^ 0x34);
            chars1[48] = (char) (chars1[50] ^ 0x11);
            chars1[3] = (char) (chars1[50] ^ 0x3d);
            chars1[27] = (char) (chars1[11] ^ 0x23);
            chars1[38] = (char) (chars1[52] ^ 0x1c);
            chars1[43] = (char) (chars1[14] ^ 2);
            chars1[20] = (char) (chars1[47] ^ 0x17);
            chars1[17] = (char) (chars1[7] ^ 0x7c);
            chars1[53] = (char) (chars1[11] ^ 0x28);
            chars1[33] = (char) (chars1[15] ^ 8);
            chars1[32] = (char) (chars1[33] ^ 0x52);
            chars1[34] = (char) (chars1[7] ^ 0x28);
            chars1[19] = (char) (chars1[3] ^ 0x3a);
            chars1[49] = (char) (chars1[28] ^ 0x11);
            chars1[2] = (char) (chars1[43] ^ 0x13);
            chars1[22] = (char) (chars1[43] ^ 2);
            chars1[0] = (char) (chars1[52] ^ 8);
            chars1[6] = (char) (chars1[14] ^ 0xa);
            chars1[45] = (char) (chars1[17] ^ 0x5f);
            chars1[24] = (char) (chars1[17] ^ 0x57);
            chars1[46] = (char) (chars1[20] ^ 0xc);
            chars1[12] = (char) (chars1[51] ^ 0);
            chars1[39] = (char) (chars1[22] ^ 0x11);
            chars1[16] = (char) (chars1[52] ^ 0x46);
            chars1[41] = (char) (chars1[14] ^ 0xc);
            chars1[35] = (char) (chars1[11] ^ 0x23);
            chars1[18] = (char) (chars1[21] ^ 0x52);
            chars1[10] = (char) (chars1[20] ^ 0x19);
            chars1[37] = (char) (chars1[45] ^ 0x45);
            chars1[23] = (char) (chars1[33] ^ 0x41);
            chars1[42] = (char) (chars1[2] ^ 0x1a);
            chars1[4] = (char) (chars1[1] ^ 0xb);
            chars1[29] = (char) (chars1[47] ^ 7);
            chars1[40] = (char) (chars1[45] ^ 0x17);
            chars1[5] = (char) (chars1[27] ^ 3);
            chars1[36] = (char) (chars1[7] ^ 0x31);
            chars1[26] = (char) (chars1[5] ^ 0x14);
            chars1[9] = (char) (chars1[22] ^ 0xa);
            chars1[8] = (char) (chars1[46] ^ 0xa);
            chars1[13] = (char) (chars1[46] ^ 0x14);
            chars1[25] = (char) (chars1[41] ^ 0x47);
            chars1[31] = (char) (chars1[4] ^ 1);
            chars1[44] = (char) (chars1[41] ^ 0x49);
            com.huawei.hianalytics.mn.no.qr.mn.op(LOGTAG, new String(chars1).intern());
        } finally {
            // the cast selects the Closeable overload instead of mn(InputStream)
            mn((Closeable) fileInputStream);
        }
        // By this point finally has closed the stream, so the returned String holds no open
        // resource.
        return result;
    }

    /**
     * Reads the stream to its end and decodes it with a charset name built below. Unlike the File
     * overload, read and decoding failures propagate as IOException. The caller keeps ownership of
     * stream: only the internal buffer is closed here.
     */
    public static String mn(InputStream stream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // Same 1024-byte chunk size as the file reader.
            byte[] buf = new byte['Ѐ'];
            int n;
            while ((n = stream.read(buf)) != -1) {
                // Only the first n bytes of the chunk are appended, because the tail may still
                // hold bytes from an earlier, longer read.
                baos.write(buf, 0, n);
            }
            // The charset name comes from XOR steps that read slots set earlier, so the assignment
            // order matters as it does for the tags.
            char[] charset = new char[5];
            charset[3] = (char) (0x1abe ^ 0x1a93);
            charset[2] = (char) (charset[3] ^ 0x6b);
            charset[0] = (char) (charset[3] ^ 0x78);
            charset[1] = (char) (charset[2] ^ 0x12);
            charset[4] = (char) (charset[2] ^ 0x7e);
            // ByteArrayOutputStream.toString(String) throws UnsupportedEncodingException for an
            // unknown name. That exception propagates out of this method as an IOException.
            return baos
                    .toString(new String(charset).intern());
        } finally {
            // The cast picks the Closeable overload, not the private OutputStream one. finally
            // runs it even when read throws.
            mn((Closeable) baos);
        }
    }


    /**
     * Closes any Closeable. A null argument does nothing. An IOException from close is caught and
     * reported through qr.mn.op rather than rethrown, while unchecked exceptions from close still
     * propagate. The callers use it in finally blocks, so it must not throw a checked exception.
     */
    public static void mn(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // The tag for this method is assembled here, only on the failure path, so a
                // successful close costs no string building.
                char[] chars = new char[10];
                chars[3] = (char) (0x420c ^ 0x4269);
                chars[9] = (char) (chars[3] ^ 9);
                chars[1] = (char) (chars[9] ^ 0x18);
                chars[2] = (char) (chars[1] ^ 6);
                chars[5] = (char) (chars[9] ^ 1);
                chars[6] = (char) (chars[9] ^ 0x39);
                chars[8] = (char) (chars[9] ^ 5);
                chars[4] = (char) (chars[9] ^ 0xd);
                chars[7] = (char) (chars[2] ^ 6);
                chars[0] = (char) (chars[3] ^ 0x36);
                String logtag = new String(chars).intern();
                // Message slots are filled out of index order. Each XOR reads a slot assigned
                // above it, and reordering these lines changes the text.
                char[] chars1 = new char[53];
                chars1[20] = (char) (0x2678 ^ 0x2608);
                chars1[39] = (char) (chars1[20] ^ 4);
                chars1[43] = (char) (chars1[20] ^ 0x13);
                chars1[52] = (char) (chars1[43] ^ 0x42);
                chars1[24] = (char) (chars1[20] ^ 0x1e);
                chars1[27] = (char) (chars1[52] ^ 0x49);
                chars1[23] = (char) (chars1[24] ^ 1);
                chars1[51] = (char) (chars1[24] ^ 0xb);
                chars1[9] = (char) (chars1[43] ^ 0x17);
                chars1[18] = (char) (chars1[24] ^ 0xd);
                chars1[16] = (char) (chars1[24] ^ 0x2b);
                chars1[10] = (char) (chars1[23] ^ 3);
                chars1[22] = (char) (chars1[23] ^ 6);
                chars1[50] = (char) (chars1[51] ^ 9);
                chars1[12] = (char) (chars1[23] ^ 0x47);
                chars1[3] = (char) (chars1[16] ^ 0x36);
                chars1[0] = (char) (chars1[43] ^ 0);
                chars1[35] = (char) (chars1[51] ^ 0xc);
                chars1[48] = (char) (chars1[9] ^ 0x15);
                chars1[25] = (char) (chars1[35] ^ 0x49);
                chars1[44] = (char) (chars1[3] ^ 0x1f);
                chars1[28] = (char) (chars1[10] ^ 9);
                chars1[30] = (char) (chars1[50] ^ 0x4c);
                chars1[19] = (char) (chars1[43] ^ 6);
                chars1[14] = (char) (chars1[12] ^ 0x12);
                chars1[29] = (char) (chars1[0] ^ 0xd);
                chars1[13] = (char) (chars1[44] ^ 0x45);
                chars1[37] = (char) (chars1[52] ^ 0x46);
                chars1[41] = (char) (chars1[44] ^ 9);
                chars1[40] = (char) (chars1[52] ^ 0x49);
                chars1[8] = (char) (chars1[10] ^ 9);
                chars1[2] = (char) (chars1[9] ^ 0x1b);
                chars1[26] = (char) (chars1[30] ^ 0x57);
                chars1[49] = (char) (chars1[2] ^ 0xd);
                chars1[34] = (char) (chars1[0] ^ 0x10);
                chars1[36] = (char) (chars1[19] ^ 0xb);
                chars1[4] = (char) (chars1[9] ^ 0x11);
                chars1[47] = (char) (chars1[12] ^ 0x4d);
                chars1[32] = (char) (chars1[28] ^ 9);
                chars1[17] = (char) (chars1[40] ^ 0x10);
                chars1[31] = (char) (chars1[16] ^ 0x26);
                chars1[38] = (char) (chars1[49] ^ 0x42);
                chars1[21] = (char) (chars1[29] ^ 0x1a);
                chars1[15] = (char) (chars1[41] ^ 0x45);
                chars1[45] = (char) (chars1[28] ^ 0xa);
                chars1[11] = (char) (chars1[24] ^ 0x17);
                chars1[1] = (char) (chars1[45] ^ 3);
                chars1[46] = (char) (chars1[47] ^ 0x16);
                chars1[33] = (char) (chars1[18] ^ 0xc);
                chars1[42] = (char) (chars1[3] ^ 0x53);
                chars1[6] = (char) (chars1[47] ^ 0x10);
                chars1[5] = (char) (chars1[35] ^ 0x38);
                chars1[7] = (char) (chars1[0] ^ 0xa);
                // Reporting replaces the exception, so the caller cannot tell whether the close
                // succeeded.
                com.huawei.hianalytics.mn.no.qr.mn.op(logtag, new String(chars1).intern());
            }
        }
    }

    /**
     * Writes content to filePath as bytes in the charset named below. The FileOutputStream(File)
     * constructor replaces any existing contents rather than appending. Open and write failures
     * are reported through qr.mn.op with this method's tag and are not thrown, and the stream is
     * closed in finally.
     */
    public static void mn(File filePath, String content) {
        // The tag is assembled before the try, so both catch branches can use it.
        char[] chars = new char[10];
        chars[1] = (char) (0x142D ^ 0x1459);
        chars[5] = (char) (chars[1] ^ 0x19);
        chars[9] = (char) (chars[1] ^ 0x18);
        chars[2] = (char) (chars[9] ^ 0x1e);
        chars[7] = (char) (chars[5] ^ 0x19);
        chars[8] = (char) (chars[9] ^ 0x05);
        chars[0] = (char) (chars[1] ^ 0x27);
        chars[6] = (char) (chars[0] ^ 0x06);
        chars[3] = (char) (chars[0] ^ 0x36);
        chars[4] = (char) (chars[3] ^ 0x04);
        String LOGTAG = new String(chars).intern();

        FileOutputStream out = null;

        try {
            // The file is opened before content is encoded, so it is created or emptied even if
            // the encoding step below then fails.
            out = new FileOutputStream(filePath);
            // The charset name used for getBytes comes from an XOR chain in which each step reads
            // a slot set above it.
            char[] chars1 = new char[5];
            chars1[4] = (char) (0xED0D ^ 0xED35);
            chars1[1] = (char) (chars1[4] ^ 0x6c);
            chars1[0] = (char) (chars1[4] ^ 0x6d);
            chars1[2] = (char) (chars1[0] ^ 0x13);
            chars1[3] = (char) (chars1[4] ^ 0x15);
            // getBytes(String) throws UnsupportedEncodingException for an unknown name, which
            // reaches the IOException branch. A null content throws NullPointerException, which is
            // not caught but still passes through finally, so the stream gets closed.
            out.write(content.getBytes(new String(chars1).intern()));
            out.flush();
        } catch (FileNotFoundException ignored) {
            // FileOutputStream throws this when the path names a directory or the file cannot be
            // created or opened. Nothing is written in that case, and out stays null for the close
            // in finally.
            char[] chars3 = new char[42];
            chars3[13] = (char) (0xF38D ^ 0xF3E8);
            chars3[33] = (char) (chars3[13] ^ 0x0a);
            chars3[31] = (char) (chars3[33] ^ 0x4f);
            chars3[15] = (char) (chars3[31] ^ 0x09);
            chars3[38] = (char) (chars3[33] ^ 0x1d);
            chars3[35] = (char) (chars3[15] ^ 0x4b);
            chars3[36] = (char) (chars3[13] ^ 0x00);
            chars3[11] = (char) (chars3[33] ^ 0x06);
            chars3[12] = (char) (chars3[15] ^ 0x45);
            chars3[24] = (char) (chars3[31] ^ 0x45);
            chars3[27] = (char) (chars3[31] ^ 0x4e);
            chars3[25] = (char) (chars3[33] ^ 0x1c);
            chars3[5] = (char) (chars3[27] ^ 0x00);
            chars3[40] = (char) (chars3[36] ^ 0x04);
            chars3[23] = (char) (chars3[35] ^ 0x0e);
            chars3[32] = (char) (chars3[13] ^ 0x11);
            chars3[0] = (char) (chars3[27] ^ 0x1d);
            chars3[19] = (char) (chars3[13] ^ 0x0a);
            chars3[17] = (char) (chars3[31] ^ 0x00);
            chars3[1] = (char) (chars3[35] ^ 0x03);
            chars3[22] = (char) (chars3[32] ^ 0x1d);
            chars3[26] = (char) (chars3[31] ^ 0x00);
            chars3[16] = (char) (chars3[33] ^ 0x55);
            chars3[8] = (char) (chars3[22] ^ 0x3d);
            chars3[18] = (char) (chars3[40] ^ 0x2f);
            chars3[9] = (char) (chars3[17] ^ 0x4f);
            chars3[37] = (char) (chars3[9] ^ 0x4f);
            chars3[41] = (char) (chars3[15] ^ 0x4d);
            chars3[10] = (char) (chars3[17] ^ 0x66);
            chars3[7] = (char) (chars3[38] ^ 0x1d);
            chars3[20] = (char) (chars3[16] ^ 0x1a);
            chars3[14] = (char) (chars3[0] ^ 0x5b);
            chars3[4] = (char) (chars3[10] ^ 0x0f);
            chars3[39] = (char) (chars3[13] ^ 0x00);
            chars3[2] = (char) (chars3[41] ^ 0x12);
            chars3[30] = (char) (chars3[5] ^ 0x0a);
            chars3[29] = (char) (chars3[26] ^ 0x45);
            chars3[28] = (char) (chars3[26] ^ 0x45);
            chars3[6] = (char) (chars3[16] ^ 0x5c);
            chars3[34] = (char) (chars3[37] ^ 0x00);
            chars3[21] = (char) (chars3[14] ^ 0x4e);
            chars3[3] = (char) (chars3[6] ^ 0x03);
            com.huawei.hianalytics.mn.no.qr.mn.op(LOGTAG, new String(chars3).intern());
        } catch (IOException ignored) {
            // Covers write, flush and encoding failures after the file was opened, so the file may
            // be left empty or partly written.
            char[] chars2 = new char[49];
            chars2[38] = (char) (0x69B4 ^ 0x69D2);
            chars2[35] = (char) (chars2[38] ^ 0x46);
            chars2[16] = (char) (chars2[35] ^ 0x1a);
            chars2[29] = (char) (chars2[16] ^ 0x1a);
            chars2[37] = (char) (chars2[16] ^ 0x54);
            chars2[26] = (char) (chars2[29] ^ 0x52);
            chars2[8] = (char) (chars2[35] ^ 0x74);
            chars2[40] = (char) (chars2[29] ^ 0x00);
            chars2[28] = (char) (chars2[37] ^ 0x03);
            chars2[7] = (char) (chars2[40] ^ 0x4f);
            chars2[9] = (char) (chars2[38] ^ 0x09);
            chars2[22] = (char) (chars2[9] ^ 0x17);
            chars2[12] = (char) (chars2[40] ^ 0x4c);
            chars2[27] = (char) (chars2[38] ^ 0x09);
            chars2[6] = (char) (chars2[29] ^ 0x46);
            chars2[15] = (char) (chars2[35] ^ 0x09);
            chars2[18] = (char) (chars2[7] ^ 0x06);
            chars2[46] = (char) (chars2[18] ^ 0x05);
            chars2[44] = (char) (chars2[38] ^ 0x00);
            chars2[43] = (char) (chars2[46] ^ 0x4c);
            chars2[5] = (char) (chars2[18] ^ 0x07);
            chars2[32] = (char) (chars2[6] ^ 0x0f);
            chars2[13] = (char) (chars2[46] ^ 0x09);
            chars2[41] = (char) (chars2[18] ^ 0x1d);
            chars2[30] = (char) (chars2[40] ^ 0x57);
            chars2[23] = (char) (chars2[16] ^ 0x59);
            chars2[48] = (char) (chars2[16] ^ 0x1b);
            chars2[47] = (char) (chars2[6] ^ 0x03);
            chars2[3] = (char) (chars2[6] ^ 0x03);
            chars2[17] = (char) (chars2[46] ^ 0x4c);
            chars2[34] = (char) (chars2[3] ^ 0x00);
            chars2[33] = (char) (chars2[6] ^ 0x12);
            chars2[19] = (char) (chars2[48] ^ 0x4e);
            chars2[24] = (char) (chars2[35] ^ 0x00);
            chars2[45] = (char) (chars2[7] ^ 0x06);
            chars2[21] = (char) (chars2[13] ^ 0x00);
            chars2[0] = (char) (chars2[40] ^ 0x53);
            chars2[1] = (char) (chars2[32] ^ 0x08);
            chars2[10] = (char) (chars2[3] ^ 0x23);
            chars2[20] = (char) (chars2[40] ^ 0x00);
            chars2[14] = (char) (chars2[12] ^ 0x44);
            chars2[39] = (char) (chars2[37] ^ 0x01);
            chars2[36] = (char) (chars2[38] ^ 0x0f);
            chars2[25] = (char) (chars2[39] ^ 0x09);
            chars2[2] = (char) (chars2[19] ^ 0x19);
            chars2[42] = (char) (chars2[36] ^ 0x06);
            chars2[31] = (char) (chars2[28] ^ 0x1f);
            chars2[4] = (char) (chars2[38] ^ 0x2f);
            chars2[11] = (char) (chars2[14] ^ 0x41);
            com.huawei.hianalytics.mn.no.qr.mn.op(LOGTAG, new String(chars2).intern());
        } finally {
            // the cast selects the Closeable overload instead of mn(OutputStream)
            mn((Closeable) out);
        }
    }

    /**
     * Same null check and catch-and-report behaviour as the Closeable overload, with its own tag
     * and message. Overload resolution picks it for arguments statically typed as an OutputStream
     * subclass, as in the deflate helper below, because OutputStream is more specific than
     * Closeable.
     */
    private static void mn(OutputStream os) {
        if (os != null) {
            try {
                os.close();
            } catch (IOException e) {
                // The tag is built only when close fails. Each slot is XORed from a literal or
                // from a slot already set.
                char[] chars = new char[10];
                chars[4] = (char) (0x6434 ^ 0x6455);
                chars[8] = (char) (chars[4] ^ 0x08);
                chars[5] = (char) (chars[4] ^ 0x0c);
                chars[6] = (char) (chars[5] ^ 0x38);
                chars[7] = (char) (chars[5] ^ 0x19);
                chars[0] = (char) (chars[8] ^ 0x3a);
                chars[1] = (char) (chars[5] ^ 0x19);
                chars[9] = (char) (chars[6] ^ 0x39);
                chars[2] = (char) (chars[1] ^ 0x06);
                chars[3] = (char) (chars[6] ^ 0x30);
                String LOGTAG = new String(chars).intern();
                // A 51-slot message in the same derived-slot pattern; the order of the assignment
                // lines determines the content.
                char[] chars1 = new char[51];
                chars1[40] = (char) (0x4412 ^ 0x4460);
                chars1[3] = (char) (chars1[40] ^ 0x01);
                chars1[7] = (char) (chars1[3] ^ 0x01);
                chars1[22] = (char) (chars1[7] ^ 0x1d);
                chars1[43] = (char) (chars1[7] ^ 0x1f);
                chars1[14] = (char) (chars1[7] ^ 0x52);
                chars1[36] = (char) (chars1[7] ^ 0x07);
                chars1[9] = (char) (chars1[7] ^ 0x13);
                chars1[27] = (char) (chars1[7] ^ 0x1e);
                chars1[32] = (char) (chars1[3] ^ 0x3c);
                chars1[2] = (char) (chars1[14] ^ 0x4f);
                chars1[50] = (char) (chars1[22] ^ 0x4e);
                chars1[1] = (char) (chars1[27] ^ 0x00);
                chars1[0] = (char) (chars1[36] ^ 0x16);
                chars1[12] = (char) (chars1[9] ^ 0x48);
                chars1[23] = (char) (chars1[3] ^ 0x1d);
                chars1[17] = (char) (chars1[22] ^ 0x0c);
                chars1[31] = (char) (chars1[27] ^ 0x4c);
                chars1[28] = (char) (chars1[36] ^ 0x1a);
                chars1[38] = (char) (chars1[17] ^ 0x30);
                chars1[15] = (char) (chars1[36] ^ 0x30);
                chars1[4] = (char) (chars1[9] ^ 0x04);
                chars1[30] = (char) (chars1[17] ^ 0x06);
                chars1[5] = (char) (chars1[12] ^ 0x7a);
                chars1[37] = (char) (chars1[12] ^ 0x5d);
                chars1[41] = (char) (chars1[38] ^ 0x36);
                chars1[46] = (char) (chars1[23] ^ 0x1c);
                chars1[21] = (char) (chars1[40] ^ 0x1b);
                chars1[25] = (char) (chars1[12] ^ 0x09);
                chars1[34] = (char) (chars1[5] ^ 0x27);
                chars1[42] = (char) (chars1[43] ^ 0x0c);
                chars1[19] = (char) (chars1[12] ^ 0x59);
                chars1[13] = (char) (chars1[37] ^ 0x4e);
                chars1[26] = (char) (chars1[34] ^ 0x17);
                chars1[10] = (char) (chars1[9] ^ 0x0c);
                chars1[11] = (char) (chars1[38] ^ 0x7b);
                chars1[44] = (char) (chars1[19] ^ 0x50);
                chars1[16] = (char) (chars1[43] ^ 0x15);
                chars1[48] = (char) (chars1[4] ^ 0x0a);
                chars1[29] = (char) (chars1[19] ^ 0x03);
                chars1[35] = (char) (chars1[32] ^ 0x3f);
                chars1[20] = (char) (chars1[29] ^ 0x07);
                chars1[6] = (char) (chars1[37] ^ 0x00);
                chars1[18] = (char) (chars1[32] ^ 0x2a);
                chars1[33] = (char) (chars1[14] ^ 0x55);
                chars1[45] = (char) (chars1[37] ^ 0x11);
                chars1[8] = (char) (chars1[28] ^ 0x0a);
                chars1[39] = (char) (chars1[8] ^ 0x11);
                chars1[47] = (char) (chars1[12] ^ 0x5b);
                chars1[49] = (char) (chars1[47] ^ 0x00);
                chars1[24] = (char) (chars1[43] ^ 0x57);
                com.huawei.hianalytics.mn.no.qr.mn.op(LOGTAG, new String(chars1).intern());
            }
        }
    }

    /**
     * Releases an HttpURLConnection by first closing its response input stream and then calling
     * disconnect. After that it passes a separately built message to qr.mn.mn, a different method
     * from the op used for failures. Any exception from getting or closing the stream is caught,
     * so disconnect still runs.
     */
    public static void mn(HttpURLConnection connection) {
        char[] chars = new char[10];
        chars[9] = (char) (0xA040 ^ 0xA02C);
        chars[7] = (char) (chars[9] ^ 0x18);
        chars[4] = (char) (chars[7] ^ 0x15);
        chars[5] = (char) (chars[7] ^ 0x19);
        chars[3] = (char) (chars[7] ^ 0x11);
        chars[8] = (char) (chars[7] ^ 0x1d);
        chars[6] = (char) (chars[9] ^ 0x39);
        chars[0] = (char) (chars[8] ^ 0x3a);
        chars[2] = (char) (chars[4] ^ 0x13);
        chars[1] = (char) (chars[9] ^ 0x18);
        String LOGTAG = new String(chars).intern();

        try {
            // getInputStream can throw an IOException, for example for an error response status,
            // and catching Exception also absorbs unchecked failures. A null connection throws
            // NullPointerException here, which is caught, but disconnect below then throws
            // uncaught, so the connection must be non-null.
            connection.getInputStream().close();
        } catch (Exception e) {
            // A 108-slot message built by the same XOR chaining. It is passed with this method's
            // tag to qr.mn.op, as in the file helpers.
            char[] chars1 = new char[108];
            chars1[79] = (char) (0x2878 ^ 0x280a);
            chars1[4] = (char) (chars1[79] ^ 0x17);
            chars1[7] = (char) (chars1[4] ^ 0x0c);
            chars1[69] = (char) (chars1[4] ^ 0x00);
            chars1[21] = (char) (chars1[79] ^ 0x06);
            chars1[27] = (char) (chars1[21] ^ 0x1c);
            chars1[93] = (char) (chars1[79] ^ 0x20);
            chars1[58] = (char) (chars1[79] ^ 0x26);
            chars1[47] = (char) (chars1[93] ^ 0x26);
            chars1[34] = (char) (chars1[79] ^ 0x1c);
            chars1[84] = (char) (chars1[58] ^ 0x26);
            chars1[16] = (char) (chars1[27] ^ 0x2d);
            chars1[103] = (char) (chars1[21] ^ 0x07);
            chars1[102] = (char) (chars1[16] ^ 0x2c);
            chars1[33] = (char) (chars1[103] ^ 0x1d);
            chars1[6] = (char) (chars1[79] ^ 0x07);
            chars1[81] = (char) (chars1[16] ^ 0x69);
            chars1[48] = (char) (chars1[34] ^ 0x3d);
            chars1[25] = (char) (chars1[103] ^ 0x53);
            chars1[101] = (char) (chars1[84] ^ 0x1f);
            chars1[85] = (char) (chars1[7] ^ 0x49);
            chars1[91] = (char) (chars1[21] ^ 0x20);
            chars1[22] = (char) (chars1[34] ^ 0x07);
            chars1[104] = (char) (chars1[48] ^ 0x20);
            chars1[63] = (char) (chars1[4] ^ 0x45);
            chars1[105] = (char) (chars1[34] ^ 0x07);
            chars1[20] = (char) (chars1[58] ^ 0x24);
            chars1[72] = (char) (chars1[84] ^ 0x1d);
            chars1[83] = (char) (chars1[16] ^ 0x2a);
            chars1[106] = (char) (chars1[105] ^ 0x06);
            chars1[43] = (char) (chars1[69] ^ 0x2c);
            chars1[9] = (char) (chars1[63] ^ 0x54);
            chars1[51] = (char) (chars1[79] ^ 0x17);
            chars1[71] = (char) (chars1[101] ^ 0x03);
            chars1[76] = (char) (chars1[48] ^ 0x27);
            chars1[18] = (char) (chars1[102] ^ 0x0a);
            chars1[23] = (char) (chars1[84] ^ 0x1d);
            chars1[90] = (char) (chars1[85] ^ 0x6e);
            chars1[62] = (char) (chars1[21] ^ 0x11);
            chars1[38] = (char) (chars1[18] ^ 0x13);
            chars1[19] = (char) (chars1[83] ^ 0x0a);
            chars1[73] = (char) (chars1[83] ^ 0x4f);
            chars1[13] = (char) (chars1[21] ^ 0x5d);
            chars1[37] = (char) (chars1[71] ^ 0x1a);
            chars1[88] = (char) (chars1[63] ^ 0x00);
            chars1[28] = (char) (chars1[105] ^ 0x0c);
            chars1[66] = (char) (chars1[93] ^ 0x2b);
            chars1[35] = (char) (chars1[88] ^ 0x68);
            chars1[96] = (char) (chars1[19] ^ 0x31);
            chars1[82] = (char) (chars1[7] ^ 0x49);
            chars1[77] = (char) (chars1[38] ^ 0x07);
            chars1[95] = (char) (chars1[76] ^ 0x31);
            chars1[46] = (char) (chars1[18] ^ 0x16);
            chars1[5] = (char) (chars1[16] ^ 0x14);
            chars1[39] = (char) (chars1[76] ^ 0x5a);
            chars1[52] = (char) (chars1[104] ^ 0x12);
            chars1[17] = (char) (chars1[101] ^ 0x15);
            chars1[89] = (char) (chars1[9] ^ 0x3d);
            chars1[44] = (char) (chars1[16] ^ 0x2b);
            chars1[40] = (char) (chars1[51] ^ 0x02);
            chars1[107] = (char) (chars1[51] ^ 0x0b);
            chars1[41] = (char) (chars1[106] ^ 0x0a);
            chars1[78] = (char) (chars1[66] ^ 0x16);
            chars1[64] = (char) (chars1[21] ^ 0x19);
            chars1[54] = (char) (chars1[6] ^ 0x5d);
            chars1[14] = (char) (chars1[78] ^ 0x55);
            chars1[55] = (char) (chars1[66] ^ 0x50);
            chars1[1] = (char) (chars1[22] ^ 0x05);
            chars1[68] = (char) (chars1[85] ^ 0x42);
            chars1[8] = (char) (chars1[54] ^ 0x4d);
            chars1[86] = (char) (chars1[5] ^ 0x3f);
            chars1[75] = (char) (chars1[64] ^ 0x08);
            chars1[57] = (char) (chars1[103] ^ 0x5f);
            chars1[45] = (char) (chars1[1] ^ 0x1c);
            chars1[10] = (char) (chars1[48] ^ 0x3f);
            chars1[94] = (char) (chars1[103] ^ 0x3d);
            chars1[26] = (char) (chars1[22] ^ 0x1e);
            chars1[97] = (char) (chars1[8] ^ 0x45);
            chars1[29] = (char) (chars1[105] ^ 0x07);
            chars1[53] = (char) (chars1[23] ^ 0x02);
            chars1[31] = (char) (chars1[78] ^ 0x0c);
            chars1[99] = (char) (chars1[21] ^ 0x11);
            chars1[74] = (char) (chars1[101] ^ 0x03);
            chars1[12] = (char) (chars1[5] ^ 0x79);
            chars1[42] = (char) (chars1[86] ^ 0x1a);
            chars1[11] = (char) (chars1[37] ^ 0x0d);
            chars1[24] = (char) (chars1[95] ^ 0x2b);
            chars1[56] = (char) (chars1[14] ^ 0x1b);
            chars1[30] = (char) (chars1[88] ^ 0x00);
            chars1[0] = (char) (chars1[58] ^ 0x37);
            chars1[92] = (char) (chars1[71] ^ 0x2b);
            chars1[61] = (char) (chars1[72] ^ 0x1d);
            chars1[60] = (char) (chars1[94] ^ 0x2b);
            chars1[70] = (char) (chars1[9] ^ 0x54);
            chars1[100] = (char) (chars1[89] ^ 0x3b);
            chars1[15] = (char) (chars1[103] ^ 0x53);
            chars1[59] = (char) (chars1[74] ^ 0x06);
            chars1[65] = (char) (chars1[17] ^ 0x19);
            chars1[2] = (char) (chars1[25] ^ 0x4f);
            chars1[67] = (char) (chars1[99] ^ 0x45);
            chars1[3] = (char) (chars1[104] ^ 0x00);
            chars1[87] = (char) (chars1[28] ^ 0x0a);
            chars1[36] = (char) (chars1[59] ^ 0x1c);
            chars1[32] = (char) (chars1[86] ^ 0x01);
            chars1[50] = (char) (chars1[43] ^ 0x3b);
            chars1[49] = (char) (chars1[72] ^ 0x1b);
            chars1[80] = (char) (chars1[10] ^ 0x07);
            chars1[98] = (char) (chars1[19] ^ 0x15);
            com.huawei.hianalytics.mn.no.qr.mn.op(LOGTAG, new String(chars1).intern());
        }
        // Runs after the try whether or not the stream closed cleanly. The stream is closed first,
        // then the connection is disconnected.
        connection.disconnect();
        // Built and sent after disconnect on every call that reaches here, including calls where
        // the catch above ran.
        char[] chars2 = new char[20];
        chars2[12] = (char) (0x2539 ^ 0x254a);
        chars2[2] = (char) (chars2[12] ^ 0x1c);
        chars2[19] = (char) (chars2[2] ^ 0x1b);
        chars2[16] = (char) (chars2[2] ^ 0x01);
        chars2[15] = (char) (chars2[2] ^ 0x01);
        chars2[11] = (char) (chars2[12] ^ 0x1a);
        chars2[9] = (char) (chars2[12] ^ 0x53);
        chars2[17] = (char) (chars2[9] ^ 0x45);
        chars2[14] = (char) (chars2[12] ^ 0x1c);
        chars2[7] = (char) (chars2[12] ^ 0x07);
        chars2[3] = (char) (chars2[17] ^ 0x0b);
        chars2[4] = (char) (chars2[12] ^ 0x1d);
        chars2[13] = (char) (chars2[15] ^ 0x0d);
        chars2[5] = (char) (chars2[3] ^ 0x26);
        chars2[1] = (char) (chars2[13] ^ 0x00);
        chars2[6] = (char) (chars2[17] ^ 0x11);
        chars2[0] = (char) (chars2[17] ^ 0x45);
        chars2[10] = (char) (chars2[14] ^ 0x0b);
        chars2[8] = (char) (chars2[5] ^ 0x38);
        chars2[18] = (char) (chars2[2] ^ 0x0c);
        com.huawei.hianalytics.mn.no.qr.mn.mn(LOGTAG, new String(chars2).intern());
    }

    /**
     * Compresses data with java.util.zip.Deflater and returns a new array in the zlib format. A
     * null data throws NullPointerException from setInput before any output is made.
     */
    public static byte[] mn(byte[] data) {
        byte[] output;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The no-argument Deflater uses the default compression level and writes the zlib header
        // and checksum around the deflate stream.
        Deflater compresser = new Deflater();
        compresser.setInput(data);
        // finish marks the end of input, so finished() eventually turns true. Without it, deflate
        // would stop producing bytes and the loop below would not end.
        compresser.finish();
        byte[] buf = new byte['Ѐ'];
        // deflate fills at most the 1024-byte buffer per call, and the loop copies exactly the
        // count it returns. For example, 2500 compressed bytes are written as 1024, 1024 and 452.
        while (!compresser.finished()) {
            int i = compresser.deflate(buf);
            out.write(buf, 0, i);
        }
        // The copy is taken before end and close, so the returned array does not depend on either
        // object afterwards. Empty input still yields a short non-empty array, because the zlib
        // header and checksum are written.
        output = out.toByteArray();
        // end releases the native zlib memory held by the Deflater, which cannot be used
        // afterwards.
        compresser.end();
        // Because out is statically a ByteArrayOutputStream, this resolves to the private
        // mn(OutputStream) overload rather than mn(Closeable).
        mn(out);
        return output;
    }
}
