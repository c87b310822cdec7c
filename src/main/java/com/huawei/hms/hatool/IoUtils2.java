/*
 * Provides static helpers that move text between files, streams and byte arrays, close resources
 * without throwing, shut down an HTTP connection and zlib-compress a byte array. Reading and
 * writing go through 1024-byte chunks and a charset name that each method assembles at runtime
 * from XORed char codes, so every method picks its encoding on its own. Failures in file reading,
 * file writing, closing and releasing the connection's stream are not thrown but reported through
 * LogUtil with a tag built inside the failing method, and readFile then returns a zero-length
 * string. readStream is the one method that lets IOException reach its caller. readFile and
 * writeFile release their file streams through closeQuietly, while compress releases its buffer
 * through the private closeStreamQuietly.
 */
package com.huawei.hms.hatool;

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
 * Holds only static methods and no fields, so no state is shared between calls and the methods can
 * be called in any order.
 */
public final class IoUtils2 {

    /**
     * Reads the whole file and decodes it to a String. It returns the zero-length string instead
     * of throwing when the file cannot be opened, a read fails, the file is empty or its bytes
     * cannot be decoded with the chosen charset.
     */
    public static String readFile(File file) {
        // Builds the six-character log tag used by both warning branches below, one char at a time
        // from XOR results; each entry after the first is derived from an earlier one, so the
        // order of these assignments must be kept.
        char[] chars = new char[6];
        chars[2] = (char) (0x7b49 ^ 0x7b3a);
        chars[1] = (char) (chars[2] ^ 0x1e);
        chars[4] = (char) (chars[1] ^ 9);
        chars[3] = (char) (chars[1] ^ 0x3e);
        chars[0] = (char) (chars[4] ^ 0xc);
        chars[5] = (char) (chars[4] ^ 0xf);
        String tag = new String(chars).intern();
        // Zero-length string returned for an empty file and from both catch branches.
        char[] chars2 = new char[0];
        String emptyString = new String(chars2).intern();
        // Declared outside the try so finally can reach it; it stays null if the constructor
        // throws, which closeQuietly tolerates.
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // Accumulates each chunk read below, so the whole file is held in memory before
            // decoding.
            ByteArrayBuffer byteArrayBuffer = new ByteArrayBuffer(1024);
            byte[] bArr = new byte[1024];
            while (true) {
                // read returns the number of bytes filled, or -1 at end of file; a 2500-byte file
                // typically arrives as 1024, 1024 and 452 bytes before the -1.
                int read = fileInputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                // Only the first read bytes of bArr are valid after a short read, so the count is
                // passed rather than the array length.
                byteArrayBuffer.write(bArr, read);
            }
            // An empty file skips decoding and returns the zero-length string directly, after
            // which finally still closes the stream.
            if (byteArrayBuffer.getSize() == 0) {
                return emptyString;
            }
            byte[] content = byteArrayBuffer.toByteArray();
            // Assembles the charset name used for decoding; if the runtime does not recognise it,
            // new String throws UnsupportedEncodingException, a subclass of IOException, which
            // lands in the IOException branch.
            char[] chars3 = new char[5];
            chars3[4] = (char) (0x583c ^ 0x5804);
            chars3[2] = (char) (chars3[4] ^ 0x7e);
            chars3[1] = (char) (chars3[4] ^ 0x6c);
            chars3[0] = (char) (chars3[4] ^ 0x6d);
            chars3[3] = (char) (chars3[1] ^ 0x79);
            return new String(content, new String(chars3).intern());
        } catch (FileNotFoundException e) {
            // Warning text for the open failure, built with the same chained XOR scheme as the
            // tag, so each line depends on entries set above it.
            char[] chars4 = new char[43];
            chars4[21] = (char) (0xeaf ^ 0xe8f);
            chars4[5] = (char) (chars4[21] ^ 0x46);
            chars4[29] = (char) (chars4[5] ^ 3);
            chars4[41] = (char) (chars4[29] ^ 4);
            chars4[33] = (char) (chars4[29] ^ 0x11);
            chars4[40] = (char) (chars4[29] ^ 0);
            chars4[9] = (char) (chars4[33] ^ 0x1b);
            chars4[38] = (char) (chars4[41] ^ 0x41);
            chars4[28] = (char) (chars4[29] ^ 0xb);
            chars4[7] = (char) (chars4[9] ^ 0x29);
            chars4[26] = (char) (chars4[41] ^ 0x12);
            chars4[35] = (char) (chars4[40] ^ 0x45);
            chars4[15] = (char) (chars4[7] ^ 0x6e);
            chars4[3] = (char) (chars4[9] ^ 0x26);
            chars4[24] = (char) (chars4[38] ^ 0x4c);
            chars4[0] = (char) (chars4[38] ^ 0x47);
            chars4[1] = (char) (chars4[28] ^ 0xb);
            chars4[18] = (char) (chars4[1] ^ 0x45);
            chars4[2] = (char) (chars4[40] ^ 0x11);
            chars4[16] = (char) (chars4[3] ^ 0x60);
            chars4[39] = (char) (chars4[35] ^ 0x52);
            chars4[37] = (char) (chars4[33] ^ 0x11);
            chars4[8] = (char) (chars4[40] ^ 0x17);
            chars4[27] = (char) (chars4[37] ^ 0x45);
            chars4[13] = (char) (chars4[15] ^ 0x44);
            chars4[34] = (char) (chars4[7] ^ 0x29);
            chars4[32] = (char) (chars4[38] ^ 0);
            chars4[10] = (char) (chars4[24] ^ 1);
            chars4[23] = (char) (chars4[37] ^ 0xc);
            chars4[22] = (char) (chars4[3] ^ 0x2f);
            chars4[12] = (char) (chars4[5] ^ 0xf);
            chars4[19] = (char) (chars4[22] ^ 0x28);
            chars4[31] = (char) (chars4[39] ^ 0x16);
            chars4[4] = (char) (chars4[41] ^ 0xf);
            chars4[14] = (char) (chars4[35] ^ 0x45);
            chars4[36] = (char) (chars4[1] ^ 7);
            chars4[25] = (char) (chars4[23] ^ 0xc);
            chars4[17] = (char) (chars4[4] ^ 0x54);
            chars4[6] = (char) (chars4[7] ^ 0x29);
            chars4[11] = (char) (chars4[19] ^ 8);
            chars4[20] = (char) (chars4[39] ^ 0x1d);
            chars4[30] = (char) (chars4[33] ^ 0x11);
            chars4[42] = (char) (chars4[13] ^ 8);
            LogUtil.warn(tag, new String(chars4).intern());
            return emptyString;
        } catch (IOException e2) {
            // Warning text for the read failure, assembled in dependent order from its own seed
            // value.
            char[] chars5 = new char[54];
            chars5[16] = (char) (0x5bc ^ 0x595);
            chars5[6] = (char) (chars5[16] ^ 0x46);
            chars5[25] = (char) (chars5[16] ^ 7);
            chars5[35] = (char) (chars5[25] ^ 0x4b);
            chars5[0] = (char) (chars5[35] ^ 2);
            chars5[14] = (char) (chars5[25] ^ 0x4b);
            chars5[4] = (char) (chars5[16] ^ 0x47);
            chars5[22] = (char) (chars5[14] ^ 0);
            chars5[42] = (char) (chars5[4] ^ 0);
            chars5[30] = (char) (chars5[25] ^ 0xe);
            chars5[24] = (char) (chars5[0] ^ 0xa);
            chars5[52] = (char) (chars5[25] ^ 0x41);
            chars5[53] = (char) (chars5[24] ^ 3);
            chars5[47] = (char) (chars5[16] ^ 0x4a);
            chars5[49] = (char) (chars5[42] ^ 0x1e);
            chars5[20] = (char) (chars5[14] ^ 0x11);
            chars5[50] = (char) (chars5[14] ^ 0x11);
            chars5[38] = (char) (chars5[35] ^ 0x16);
            chars5[15] = (char) (chars5[24] ^ 0x45);
            chars5[44] = (char) (chars5[53] ^ 0x4e);
            chars5[10] = (char) (chars5[44] ^ 0x4d);
            chars5[7] = (char) (chars5[15] ^ 0x6e);
            chars5[51] = (char) (chars5[24] ^ 4);
            chars5[37] = (char) (chars5[44] ^ 0);
            chars5[32] = (char) (chars5[7] ^ 0x34);
            chars5[41] = (char) (chars5[6] ^ 6);
            chars5[39] = (char) (chars5[10] ^ 0x19);
            chars5[17] = (char) (chars5[35] ^ 0x5f);
            chars5[28] = (char) (chars5[49] ^ 0x11);
            chars5[9] = (char) (chars5[51] ^ 6);
            chars5[26] = (char) (chars5[52] ^ 0x1d);
            chars5[40] = (char) (chars5[15] ^ 0x5a);
            chars5[27] = (char) (chars5[39] ^ 0x11);
            chars5[34] = (char) (chars5[26] ^ 0x1c);
            chars5[2] = (char) (chars5[51] ^ 0x1d);
            chars5[8] = (char) (chars5[39] ^ 6);
            chars5[13] = (char) (chars5[50] ^ 0x18);
            chars5[21] = (char) (chars5[40] ^ 0);
            chars5[36] = (char) (chars5[40] ^ 5);
            chars5[19] = (char) (chars5[32] ^ 1);
            chars5[11] = (char) (chars5[2] ^ 0x32);
            chars5[18] = (char) (chars5[36] ^ 0x57);
            chars5[31] = (char) (chars5[19] ^ 0x1c);
            chars5[5] = (char) (chars5[32] ^ 0x14);
            chars5[1] = (char) (chars5[6] ^ 0xa);
            chars5[46] = (char) (chars5[6] ^ 0x17);
            chars5[29] = (char) (chars5[26] ^ 0x16);
            chars5[45] = (char) (chars5[15] ^ 0x4d);
            chars5[3] = (char) (chars5[53] ^ 0x27);
            chars5[12] = (char) (chars5[7] ^ 0x2f);
            chars5[43] = (char) (chars5[35] ^ 2);
            chars5[23] = (char) (chars5[21] ^ 0x13);
            chars5[48] = (char) (chars5[40] ^ 0x17);
            chars5[33] = (char) (chars5[35] ^ 0x45);
            LogUtil.warn(tag, new String(chars5).intern());
            return emptyString;
        } finally {
            closeQuietly((Closeable) fileInputStream);
        }
    }

    /**
     * Drains the stream to its end and decodes all collected bytes with a runtime-built charset
     * name. Unlike readFile, read and decoding errors propagate to the caller, and inputStream
     * itself is never closed here, so the caller keeps ownership of it.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                // Copies only the bytes filled by this read; a stream that returns -1 at once
                // yields a zero-length result from toString.
                byteArrayOutputStream.write(bArr, 0, read);
            }
            // Charset name built from char codes; an unknown name makes toString throw
            // UnsupportedEncodingException, which is an IOException and so leaves the method.
            char[] chars = new char[5];
            chars[2] = (char) (0xffffa64c ^ 0xffffa60a);
            chars[4] = (char) (chars[2] ^ 0x7e);
            chars[1] = (char) (chars[4] ^ 0x6c);
            chars[0] = (char) (chars[2] ^ 0x13);
            chars[3] = (char) (chars[4] ^ 0x15);
            return byteArrayOutputStream.toString(new String(chars).intern());
        } finally {
            closeQuietly((Closeable) byteArrayOutputStream);
        }
    }

    /**
     * Null-safe close: does nothing for null and turns an IOException from close into a logged
     * warning, so it can be called from finally blocks without masking the original outcome. Only
     * IOException is caught; an unchecked exception from close still propagates.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Tag and message are built only when close fails, so a successful close allocates
                // nothing.
                char[] chars = new char[6];
                chars[5] = (char) (0xffffd9d9 ^ 0xffffd9b2);
                chars[4] = (char) (chars[5] ^ 0xf);
                chars[2] = (char) (chars[4] ^ 0x17);
                chars[3] = (char) (chars[2] ^ 0x20);
                chars[1] = (char) (chars[2] ^ 0x1e);
                chars[0] = (char) (chars[5] ^ 3);
                String tag = new String(chars).intern();
                // Warning text assembled in dependent order; the first assignment seeds the chain
                // and every later entry reads one set before it.
                char[] chars2 = new char[53];
                chars2[35] = (char) (0x49bf ^ 0x49d6);
                chars2[22] = (char) (chars2[35] ^ 0);
                chars2[24] = (char) (chars2[35] ^ 7);
                chars2[4] = (char) (chars2[22] ^ 0xc);
                chars2[3] = (char) (chars2[4] ^ 0x16);
                chars2[12] = (char) (chars2[22] ^ 0x41);
                chars2[21] = (char) (chars2[4] ^ 0x11);
                chars2[38] = (char) (chars2[22] ^ 0x49);
                chars2[23] = (char) (chars2[24] ^ 1);
                chars2[0] = (char) (chars2[21] ^ 0x17);
                chars2[37] = (char) (chars2[38] ^ 0x47);
                chars2[36] = (char) (chars2[38] ^ 0x4e);
                chars2[29] = (char) (chars2[21] ^ 0x1a);
                chars2[43] = (char) (chars2[29] ^ 0xd);
                chars2[8] = (char) (chars2[23] ^ 0xa);
                chars2[19] = (char) (chars2[38] ^ 0x45);
                chars2[17] = (char) (chars2[0] ^ 0x1b);
                chars2[26] = (char) (chars2[23] ^ 0x18);
                chars2[49] = (char) (chars2[4] ^ 7);
                chars2[5] = (char) (chars2[24] ^ 0x3f);
                chars2[52] = (char) (chars2[19] ^ 0x44);
                chars2[11] = (char) (chars2[12] ^ 0x51);
                chars2[34] = (char) (chars2[17] ^ 0xb);
                chars2[42] = (char) (chars2[49] ^ 0x42);
                chars2[20] = (char) (chars2[34] ^ 3);
                chars2[50] = (char) (chars2[24] ^ 2);
                chars2[27] = (char) (chars2[36] ^ 6);
                chars2[16] = (char) (chars2[35] ^ 0x2c);
                chars2[47] = (char) (chars2[27] ^ 0xd);
                chars2[30] = (char) (chars2[27] ^ 0x48);
                chars2[40] = (char) (chars2[30] ^ 0x48);
                chars2[28] = (char) (chars2[19] ^ 0);
                chars2[7] = (char) (chars2[5] ^ 0x38);
                chars2[51] = (char) (chars2[24] ^ 0xb);
                chars2[32] = (char) (chars2[30] ^ 0x4c);
                chars2[48] = (char) (chars2[17] ^ 0x19);
                chars2[6] = (char) (chars2[43] ^ 0x16);
                chars2[1] = (char) (chars2[12] ^ 0x44);
                chars2[15] = (char) (chars2[32] ^ 0x4c);
                chars2[33] = (char) (chars2[35] ^ 6);
                chars2[31] = (char) (chars2[30] ^ 0x43);
                chars2[46] = (char) (chars2[15] ^ 0x53);
                chars2[10] = (char) (chars2[38] ^ 0x4c);
                chars2[9] = (char) (chars2[37] ^ 0x13);
                chars2[25] = (char) (chars2[35] ^ 0x49);
                chars2[2] = (char) (chars2[8] ^ 0xa);
                chars2[39] = (char) (chars2[24] ^ 0x1a);
                chars2[14] = (char) (chars2[51] ^ 0x5f);
                chars2[13] = (char) (chars2[32] ^ 0x45);
                chars2[18] = (char) (chars2[30] ^ 0x43);
                chars2[41] = (char) (chars2[36] ^ 0xb);
                chars2[44] = (char) (chars2[16] ^ 0x29);
                chars2[45] = (char) (chars2[51] ^ 0xa);
                LogUtil.warn(tag, new String(chars2).intern());
            }
        }
    }

    /**
     * Writes str to file, replacing any existing content, encoded with a runtime-built charset
     * name. Open, encoding and write failures are logged and swallowed, so the method returns
     * normally either way; str must be non-null, since str.getBytes on null throws
     * NullPointerException, which neither catch handles.
     */
    public static void writeFile(File file, String str) {
        // Tag shared by both warning branches, built before the try so it exists whichever branch
        // runs.
        char[] chars = new char[6];
        chars[4] = (char) (0x78ef ^ 0x788b);
        chars[3] = (char) (chars[4] ^ 0x37);
        chars[5] = (char) (chars[4] ^ 0xf);
        chars[2] = (char) (chars[5] ^ 0x18);
        chars[0] = (char) (chars[5] ^ 3);
        chars[1] = (char) (chars[4] ^ 9);
        String tag = new String(chars).intern();
        FileOutputStream fileOutputStream = null;
        try {
            // FileOutputStream without an append flag truncates an existing file or creates a new
            // one, and throws FileNotFoundException when the path is a directory or cannot be
            // created.
            fileOutputStream = new FileOutputStream(file);
            // Charset name for encoding; an unsupported name makes getBytes throw
            // UnsupportedEncodingException, which is caught by the IOException branch before
            // anything is written.
            char[] chars2 = new char[5];
            chars2[1] = (char) (0xffffb38c ^ 0xffffb3d8);
            chars2[3] = (char) (chars2[1] ^ 0x79);
            chars2[2] = (char) (chars2[3] ^ 0x6b);
            chars2[0] = (char) (chars2[3] ^ 0x78);
            chars2[4] = (char) (chars2[0] ^ 0x6d);
            fileOutputStream.write(str.getBytes(new String(chars2).intern()));
            // Errors raised by write or flush reach the IOException branch with its own message,
            // whereas an error from the later close is logged separately by closeQuietly.
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            // Warning text for the open failure, derived char by char from the seed in the first
            // assignment.
            char[] chars3 = new char[42];
            chars3[24] = (char) (0x34dd ^ 0x34b8);
            chars3[32] = (char) (chars3[24] ^ 0x11);
            chars3[11] = (char) (chars3[24] ^ 0xc);
            chars3[7] = (char) (chars3[11] ^ 6);
            chars3[19] = (char) (chars3[32] ^ 0x1b);
            chars3[31] = (char) (chars3[11] ^ 0x49);
            chars3[1] = (char) (chars3[32] ^ 0x15);
            chars3[20] = (char) (chars3[32] ^ 0x54);
            chars3[21] = (char) (chars3[31] ^ 0x46);
            chars3[9] = (char) (chars3[31] ^ 0x4f);
            chars3[33] = (char) (chars3[24] ^ 0xa);
            chars3[35] = (char) (chars3[19] ^ 0xd);
            chars3[37] = (char) (chars3[7] ^ 0x4f);
            chars3[13] = (char) (chars3[37] ^ 0x45);
            chars3[27] = (char) (chars3[13] ^ 0xb);
            chars3[16] = (char) (chars3[9] ^ 0x55);
            chars3[39] = (char) (chars3[27] ^ 0xb);
            chars3[25] = (char) (chars3[7] ^ 0x1c);
            chars3[28] = (char) (chars3[13] ^ 0);
            chars3[26] = (char) (chars3[11] ^ 0x49);
            chars3[4] = (char) (chars3[26] ^ 0x69);
            chars3[5] = (char) (chars3[7] ^ 1);
            chars3[15] = (char) (chars3[19] ^ 0x46);
            chars3[23] = (char) (chars3[31] ^ 0x4c);
            chars3[18] = (char) (chars3[39] ^ 0x2b);
            chars3[17] = (char) (chars3[13] ^ 0x45);
            chars3[3] = (char) (chars3[33] ^ 0xa);
            chars3[29] = (char) (chars3[25] ^ 0x16);
            chars3[38] = (char) (chars3[29] ^ 0x17);
            chars3[14] = (char) (chars3[15] ^ 1);
            chars3[0] = (char) (chars3[20] ^ 0x53);
            chars3[30] = (char) (chars3[1] ^ 5);
            chars3[8] = (char) (chars3[4] ^ 0x1d);
            chars3[40] = (char) (chars3[37] ^ 0x41);
            chars3[34] = (char) (chars3[3] ^ 0x45);
            chars3[36] = (char) (chars3[17] ^ 0x45);
            chars3[6] = (char) (chars3[33] ^ 9);
            chars3[12] = (char) (chars3[34] ^ 0x4c);
            chars3[10] = (char) (chars3[7] ^ 0x29);
            chars3[2] = (char) (chars3[37] ^ 0x56);
            chars3[41] = (char) (chars3[8] ^ 0x30);
            chars3[22] = (char) (chars3[5] ^ 7);
            LogUtil.warn(tag, new String(chars3).intern());
        } catch (IOException e2) {
            // Warning text for the write failure, built with the same dependent XOR chain.
            char[] chars4 = new char[49];
            chars4[6] = (char) (0xffff8e37 ^ 0xffff8e51);
            chars4[18] = (char) (chars4[6] ^ 0xf);
            chars4[20] = (char) (chars4[18] ^ 0x49);
            chars4[3] = (char) (chars4[20] ^ 0x45);
            chars4[39] = (char) (chars4[20] ^ 0x4f);
            chars4[34] = (char) (chars4[18] ^ 0xc);
            chars4[33] = (char) (chars4[6] ^ 0x12);
            chars4[13] = (char) (chars4[20] ^ 0x45);
            chars4[4] = (char) (chars4[6] ^ 0x2f);
            chars4[23] = (char) (chars4[20] ^ 0x43);
            chars4[17] = (char) (chars4[33] ^ 0x54);
            chars4[38] = (char) (chars4[23] ^ 5);
            chars4[5] = (char) (chars4[6] ^ 8);
            chars4[2] = (char) (chars4[33] ^ 2);
            chars4[36] = (char) (chars4[38] ^ 0xf);
            chars4[32] = (char) (chars4[36] ^ 0);
            chars4[24] = (char) (chars4[4] ^ 0x69);
            chars4[1] = (char) (chars4[18] ^ 8);
            chars4[47] = (char) (chars4[32] ^ 0xc);
            chars4[31] = (char) (chars4[33] ^ 6);
            chars4[43] = (char) (chars4[38] ^ 0x46);
            chars4[35] = (char) (chars4[23] ^ 0x43);
            chars4[37] = (char) (chars4[4] ^ 0x27);
            chars4[14] = (char) (chars4[43] ^ 8);
            chars4[10] = (char) (chars4[23] ^ 0x25);
            chars4[42] = (char) (chars4[20] ^ 0x4f);
            chars4[11] = (char) (chars4[1] ^ 8);
            chars4[15] = (char) (chars4[6] ^ 0x4f);
            chars4[41] = (char) (chars4[37] ^ 0x1a);
            chars4[16] = (char) (chars4[32] ^ 0x53);
            chars4[7] = (char) (chars4[23] ^ 0xc);
            chars4[44] = (char) (chars4[6] ^ 0);
            chars4[21] = (char) (chars4[15] ^ 0x4c);
            chars4[40] = (char) (chars4[38] ^ 0x46);
            chars4[26] = (char) (chars4[1] ^ 0x13);
            chars4[29] = (char) (chars4[32] ^ 0x49);
            chars4[27] = (char) (chars4[11] ^ 6);
            chars4[0] = (char) (chars4[4] ^ 0x3a);
            chars4[9] = (char) (chars4[20] ^ 0x4f);
            chars4[45] = (char) (chars4[47] ^ 0xc);
            chars4[8] = (char) (chars4[6] ^ 0x32);
            chars4[46] = (char) (chars4[47] ^ 9);
            chars4[19] = (char) (chars4[38] ^ 9);
            chars4[12] = (char) (chars4[17] ^ 0x4c);
            chars4[48] = (char) (chars4[32] ^ 0x48);
            chars4[30] = (char) (chars4[4] ^ 0x3e);
            chars4[25] = (char) (chars4[45] ^ 0xf);
            chars4[28] = (char) (chars4[18] ^ 4);
            chars4[22] = (char) (chars4[6] ^ 0x1e);
            LogUtil.warn(tag, new String(chars4).intern());
        } finally {
            closeQuietly((Closeable) fileOutputStream);
        }
    }

    /**
     * Private variant of closeQuietly typed to OutputStream and called by compress; it applies the
     * same null check and logs any IOException from close with its own tag and message.
     */
    private static void closeStreamQuietly(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                // Tag built only on the failure path, seeded by the first assignment and extended
                // in dependent order.
                char[] chars2 = new char[6];
                chars2[1] = (char) (0x35c1 ^ 0x35ac);
                chars2[3] = (char) (chars2[1] ^ 0x3e);
                chars2[5] = (char) (chars2[1] ^ 6);
                chars2[0] = (char) (chars2[3] ^ 0x3b);
                chars2[2] = (char) (chars2[3] ^ 0x20);
                chars2[4] = (char) (chars2[2] ^ 0x17);
                String tag = new String(chars2).intern();
                char[] chars3 = new char[51];
                chars3[0] = (char) (0x1253 ^ 0x1230);
                chars3[9] = (char) (chars3[0] ^ 2);
                chars3[45] = (char) (chars3[9] ^ 4);
                chars3[33] = (char) (chars3[45] ^ 0x10);
                chars3[15] = (char) (chars3[9] ^ 0x24);
                chars3[42] = (char) (chars3[9] ^ 0);
                chars3[1] = (char) (chars3[42] ^ 0xd);
                chars3[25] = (char) (chars3[0] ^ 0x43);
                chars3[23] = (char) (chars3[0] ^ 0xd);
                chars3[21] = (char) (chars3[25] ^ 0x49);
                chars3[47] = (char) (chars3[21] ^ 0x1b);
                chars3[31] = (char) (chars3[33] ^ 0x55);
                chars3[37] = (char) (chars3[23] ^ 0x1a);
                chars3[49] = (char) (chars3[42] ^ 0x13);
                chars3[44] = (char) (chars3[47] ^ 0x52);
                chars3[17] = (char) (chars3[15] ^ 0x26);
                chars3[34] = (char) (chars3[9] ^ 0x15);
                chars3[5] = (char) (chars3[49] ^ 0x21);
                chars3[32] = (char) (chars3[9] ^ 0x2e);
                chars3[3] = (char) (chars3[31] ^ 0x53);
                chars3[20] = (char) (chars3[15] ^ 0x31);
                chars3[11] = (char) (chars3[31] ^ 8);
                chars3[10] = (char) (chars3[1] ^ 1);
                chars3[28] = (char) (chars3[25] ^ 0x4f);
                chars3[24] = (char) (chars3[5] ^ 0x69);
                chars3[22] = (char) (chars3[28] ^ 0);
                chars3[46] = (char) (chars3[33] ^ 7);
                chars3[2] = (char) (chars3[37] ^ 0x1b);
                chars3[8] = (char) (chars3[11] ^ 0x4d);
                chars3[30] = (char) (chars3[1] ^ 9);
                chars3[13] = (char) (chars3[2] ^ 0x55);
                chars3[48] = (char) (chars3[0] ^ 0xc);
                chars3[39] = (char) (chars3[45] ^ 0x11);
                chars3[27] = (char) (chars3[23] ^ 2);
                chars3[26] = (char) (chars3[23] ^ 0xd);
                chars3[43] = (char) (chars3[49] ^ 0x1f);
                chars3[50] = (char) (chars3[43] ^ 0x4c);
                chars3[29] = (char) (chars3[28] ^ 0x1c);
                chars3[41] = (char) (chars3[28] ^ 0xa);
                chars3[40] = (char) (chars3[45] ^ 0x17);
                chars3[16] = (char) (chars3[28] ^ 0x17);
                chars3[35] = (char) (chars3[0] ^ 0x13);
                chars3[14] = (char) (chars3[29] ^ 0x53);
                chars3[18] = (char) (chars3[14] ^ 0x45);
                chars3[36] = (char) (chars3[35] ^ 5);
                chars3[7] = (char) (chars3[9] ^ 0x13);
                chars3[4] = (char) (chars3[44] ^ 0x45);
                chars3[12] = (char) (chars3[47] ^ 0x5b);
                chars3[6] = (char) (chars3[24] ^ 0x4e);
                chars3[19] = (char) (chars3[39] ^ 4);
                chars3[38] = (char) (chars3[31] ^ 0x73);
                LogUtil.warn(tag, new String(chars3).intern());
            }
        }
    }

    /**
     * Closes the connection's input stream, then disconnects and writes an info log. The
     * connection must be non-null; any exception from getInputStream or close is caught and
     * logged, so disconnect still runs after a failed stream close.
     */
    public static void closeConnection(HttpURLConnection httpURLConnection) {
        // Tag built before the try because both the warning inside the catch and the info log at
        // the end use it.
        char[] chars = new char[6];
        chars[1] = (char) (0x6500 ^ 0x656d);
        chars[4] = (char) (chars[1] ^ 9);
        chars[0] = (char) (chars[4] ^ 0xc);
        chars[3] = (char) (chars[1] ^ 0x3e);
        chars[5] = (char) (chars[4] ^ 0xf);
        chars[2] = (char) (chars[3] ^ 0x20);
        String tag = new String(chars).intern();
        try {
            // getInputStream can itself throw, for example when the server answered with an error
            // status, and catching Exception rather than IOException also covers unchecked
            // failures from this line.
            httpURLConnection.getInputStream().close();
        } catch (Exception e) {
            // Long warning text; each char is derived from one set earlier, so moving a line above
            // its source changes the message.
            char[] chars2 = new char[108];
            chars2[37] = (char) (0x73f6 ^ 0x7382);
            chars2[51] = (char) (chars2[37] ^ 0x11);
            chars2[16] = (char) (chars2[51] ^ 0x20);
            chars2[87] = (char) (chars2[51] ^ 0xa);
            chars2[34] = (char) (chars2[51] ^ 0xb);
            chars2[24] = (char) (chars2[51] ^ 0xb);
            chars2[94] = (char) (chars2[34] ^ 0x20);
            chars2[30] = (char) (chars2[37] ^ 0x54);
            chars2[39] = (char) (chars2[37] ^ 0x5a);
            chars2[74] = (char) (chars2[30] ^ 0x4e);
            chars2[52] = (char) (chars2[74] ^ 0xf);
            chars2[93] = (char) (chars2[87] ^ 0x3d);
            chars2[106] = (char) (chars2[74] ^ 1);
            chars2[77] = (char) (chars2[74] ^ 0x19);
            chars2[83] = (char) (chars2[39] ^ 0x41);
            chars2[69] = (char) (chars2[30] ^ 0x45);
            chars2[28] = (char) (chars2[34] ^ 0xb);
            chars2[72] = (char) (chars2[94] ^ 0x21);
            chars2[54] = (char) (chars2[37] ^ 0x5c);
            chars2[82] = (char) (chars2[24] ^ 0x4e);
            chars2[19] = (char) (chars2[24] ^ 0xb);
            chars2[65] = (char) (chars2[52] ^ 0);
            chars2[40] = (char) (chars2[106] ^ 8);
            chars2[84] = (char) (chars2[34] ^ 0x1c);
            chars2[70] = (char) (chars2[30] ^ 0);
            chars2[79] = (char) (chars2[87] ^ 0x1d);
            chars2[45] = (char) (chars2[70] ^ 0x50);
            chars2[18] = (char) (chars2[28] ^ 6);
            chars2[75] = (char) (chars2[52] ^ 4);
            chars2[73] = (char) (chars2[79] ^ 0x52);
            chars2[27] = (char) (chars2[54] ^ 0x40);
            chars2[99] = (char) (chars2[75] ^ 0);
            chars2[90] = (char) (chars2[69] ^ 0x2b);
            chars2[31] = (char) (chars2[45] ^ 0x13);
            chars2[92] = (char) (chars2[51] ^ 0x20);
            chars2[103] = (char) (chars2[39] ^ 0x5d);
            chars2[8] = (char) (chars2[31] ^ 6);
            chars2[97] = (char) (chars2[30] ^ 0);
            chars2[42] = (char) (chars2[24] ^ 0x1a);
            chars2[68] = (char) (chars2[54] ^ 0x4a);
            chars2[41] = (char) (chars2[84] ^ 0x17);
            chars2[26] = (char) (chars2[83] ^ 0x18);
            chars2[71] = (char) (chars2[87] ^ 1);
            chars2[17] = (char) (chars2[71] ^ 0x16);
            chars2[63] = (char) (chars2[92] ^ 0x65);
            chars2[104] = (char) (chars2[99] ^ 0x16);
            chars2[78] = (char) (chars2[73] ^ 0x4f);
            chars2[57] = (char) (chars2[34] ^ 0x42);
            chars2[95] = (char) (chars2[19] ^ 0x20);
            chars2[85] = (char) (chars2[95] ^ 0x65);
            chars2[55] = (char) (chars2[31] ^ 0x4a);
            chars2[29] = (char) (chars2[85] ^ 0x4e);
            chars2[47] = (char) (chars2[19] ^ 0x11);
            chars2[102] = (char) (chars2[95] ^ 0x2c);
            chars2[38] = (char) (chars2[79] ^ 2);
            chars2[46] = (char) (chars2[38] ^ 5);
            chars2[67] = (char) (chars2[106] ^ 0x4f);
            chars2[58] = (char) (chars2[72] ^ 0x3b);
            chars2[66] = (char) (chars2[92] ^ 0x3c);
            chars2[80] = (char) (chars2[8] ^ 0xe);
            chars2[1] = (char) (chars2[69] ^ 9);
            chars2[59] = (char) (chars2[93] ^ 0x3a);
            chars2[49] = (char) (chars2[19] ^ 0x11);
            chars2[35] = (char) (chars2[66] ^ 0x31);
            chars2[4] = (char) (chars2[71] ^ 0xb);
            chars2[36] = (char) (chars2[39] ^ 0x5a);
            chars2[3] = (char) (chars2[84] ^ 1);
            chars2[86] = (char) (chars2[57] ^ 0x42);
            chars2[22] = (char) (chars2[87] ^ 6);
            chars2[60] = (char) (chars2[82] ^ 0x45);
            chars2[91] = (char) (chars2[59] ^ 0x3c);
            chars2[88] = (char) (chars2[73] ^ 0);
            chars2[76] = (char) (chars2[84] ^ 6);
            chars2[11] = (char) (chars2[86] ^ 0x17);
            chars2[10] = (char) (chars2[66] ^ 0x15);
            chars2[100] = (char) (chars2[42] ^ 6);
            chars2[44] = (char) (chars2[37] ^ 0x1a);
            chars2[12] = (char) (chars2[55] ^ 1);
            chars2[5] = (char) (chars2[78] ^ 0x3e);
            chars2[23] = (char) (chars2[59] ^ 7);
            chars2[15] = (char) (chars2[36] ^ 0x54);
            chars2[21] = (char) (chars2[12] ^ 0x5c);
            chars2[107] = (char) (chars2[68] ^ 0xc);
            chars2[7] = (char) (chars2[36] ^ 0x1d);
            chars2[98] = (char) (chars2[17] ^ 8);
            chars2[13] = (char) (chars2[73] ^ 9);
            chars2[2] = (char) (chars2[104] ^ 0x1c);
            chars2[9] = (char) (chars2[42] ^ 0);
            chars2[53] = (char) (chars2[10] ^ 1);
            chars2[33] = (char) (chars2[60] ^ 0xb);
            chars2[6] = (char) (chars2[38] ^ 5);
            chars2[96] = (char) (chars2[23] ^ 0x3b);
            chars2[32] = (char) (chars2[10] ^ 3);
            chars2[81] = (char) (chars2[41] ^ 0x49);
            chars2[62] = (char) (chars2[98] ^ 0x15);
            chars2[56] = (char) (chars2[52] ^ 0x40);
            chars2[61] = (char) (chars2[53] ^ 0x1f);
            chars2[48] = (char) (chars2[1] ^ 0x3f);
            chars2[101] = (char) (chars2[90] ^ 0x23);
            chars2[14] = (char) (chars2[29] ^ 0x54);
            chars2[50] = (char) (chars2[2] ^ 0x1d);
            chars2[25] = (char) (chars2[14] ^ 0x1a);
            chars2[20] = (char) (chars2[70] ^ 0x50);
            chars2[105] = (char) (chars2[7] ^ 0);
            chars2[0] = (char) (chars2[76] ^ 0x17);
            chars2[43] = (char) (chars2[100] ^ 0x3b);
            chars2[89] = (char) (chars2[13] ^ 0x60);
            chars2[64] = (char) (chars2[69] ^ 8);
            LogUtil.warn(tag, new String(chars2).intern());
        }
        // Outside the try, so it is called whether or not closing the stream succeeded.
        httpURLConnection.disconnect();
        // Message for the info log written after disconnect, built from its own seed value.
        char[] chars3 = new char[20];
        chars3[3] = (char) (0xffffa583 ^ 0xffffa5ed);
        chars3[0] = (char) (chars3[3] ^ 0x4e);
        chars3[1] = (char) (chars3[3] ^ 0xd);
        chars3[10] = (char) (chars3[0] ^ 0x44);
        chars3[7] = (char) (chars3[1] ^ 0x17);
        chars3[11] = (char) (chars3[7] ^ 0x1d);
        chars3[4] = (char) (chars3[7] ^ 0x1a);
        chars3[16] = (char) (chars3[7] ^ 0x1a);
        chars3[5] = (char) (chars3[3] ^ 0x26);
        chars3[13] = (char) (chars3[4] ^ 0xd);
        chars3[18] = (char) (chars3[1] ^ 0);
        chars3[8] = (char) (chars3[16] ^ 0x1e);
        chars3[14] = (char) (chars3[0] ^ 0x4f);
        chars3[6] = (char) (chars3[5] ^ 0x3c);
        chars3[17] = (char) (chars3[0] ^ 0x45);
        chars3[15] = (char) (chars3[6] ^ 0x1a);
        chars3[19] = (char) (chars3[5] ^ 0x3c);
        chars3[9] = (char) (chars3[18] ^ 0x43);
        chars3[2] = (char) (chars3[0] ^ 0x4f);
        chars3[12] = (char) (chars3[5] ^ 0x3b);
        LogUtil.info(tag, new String(chars3).intern());
    }

    /**
     * Compresses bArr with a default Deflater, which produces zlib-format output with header and
     * checksum, and returns the whole result as one array.
     */
    public static byte[] compress(byte[] bArr) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Deflater deflater = new Deflater();
        deflater.setInput(bArr);
        // finish marks the input as complete, which is what lets finished() turn true once all
        // output is drained; without it deflate would eventually return 0 on every call and the
        // loop would not end.
        deflater.finish();
        byte[] bArr2 = new byte[1024];
        // Each deflate call fills up to 1024 bytes of bArr2 and returns the count written; 2500
        // compressed bytes come out as 1024, 1024 and 452 over three passes. An empty input still
        // yields a few header and trailer bytes.
        while (!deflater.finished()) {
            byteArrayOutputStream.write(bArr2, 0, deflater.deflate(bArr2));
        }
        // Output is copied out before the deflater and buffer are released, so the returned array
        // does not depend on either.
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // end frees the deflater's native memory; the Deflater must not be used after this call.
        deflater.end();
        closeStreamQuietly(byteArrayOutputStream);
        return byteArray;
    }
}
