/*
 * Static helpers for reading and writing whole files as text, joining character sequences, copying
 * a Bundle into a JSONObject and compressing a byte array with a Deflater. Each stream a method
 * opens is released in a finally block through closeQuietly, so it is closed on normal return as
 * well as after a caught exception. I/O failures are logged through HiLog.w and not rethrown:
 * readFileToString then returns an empty string and writeStringToFile simply returns. Reading
 * decodes with a Charset resolved once when the class loads, while writing encodes with a charset
 * name built inside the method.
 */
package com.huawei.hms.analytics;

import android.os.Bundle;

import com.huawei.hms.analytics.core.log.HiLog;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Set;
import java.util.zip.Deflater;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, and the only shared state is the charset field set by the static
 * initializer; none of the methods depend on one another except through closeQuietly.
 */
public final class FileUtils2 {
    /**
     * Resolved once at class load and used by readFileToString to decode file bytes; if
     * Charset.forName rejects the name, class initialization fails and no method of this class can
     * be used.
     */
    private static final Charset charset;

    static {
        // the charset name is assembled at runtime
        char[] chars = new char[5];
        // Each element is computed either from a constant or from an element assigned on an
        // earlier line, so these assignments must keep their order; moving one above the element
        // it reads would yield a different character.
        chars[2] = (char) (7475 ^ 7541);
        chars[0] = (char) (chars[2] ^ 19);
        chars[4] = (char) (chars[2] ^ 126);
        chars[3] = (char) (chars[4] ^ 21);
        chars[1] = (char) (chars[0] ^ 1);

        // The five characters become the charset name; interning gives the JVM's single shared
        // instance of that string before the lookup.
        charset = Charset.forName(new String(chars).intern());
    }

    /**
     * Reads the entire file into memory and decodes it with the class charset. An empty file, a
     * missing file and a read error all produce an empty string, so callers cannot tell these
     * cases apart by the return value.
     */
    public static String readFileToString(File file) {
        // The log tag is built character by character; each step depends on earlier ones, so the
        // order of the assignments matters.
        char[] tagChars = new char[14];
        tagChars[12] = (char) (16548 ^ 16589);
        tagChars[11] = (char) (tagChars[12] ^ 34);
        tagChars[4] = (char) (tagChars[11] ^ 42);
        tagChars[13] = (char) (tagChars[4] ^ 21);
        tagChars[2] = (char) (tagChars[13] ^ 6);
        tagChars[8] = (char) (tagChars[4] ^ 14);
        tagChars[3] = (char) (tagChars[13] ^ 17);
        tagChars[10] = (char) (tagChars[2] ^ 1);
        tagChars[0] = (char) (tagChars[8] ^ 60);
        tagChars[7] = (char) (tagChars[0] ^ 60);
        tagChars[9] = (char) (tagChars[8] ^ 3);
        tagChars[1] = (char) (tagChars[13] ^ 0);
        tagChars[6] = (char) (tagChars[13] ^ 32);
        tagChars[5] = (char) (tagChars[6] ^ 57);
        String tag = new String(tagChars).intern();
        // Declared outside the try so the finally block can close it; it stays null if the
        // FileInputStream constructor throws, which closeQuietly tolerates.
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // Accumulates the file's bytes: bytes is the backing array and count is how many of
            // its leading bytes hold data.
            ByteBuf byteBuf = new ByteBuf((byte) 0);
            // Chunk size for each read; the accumulating buffer grows independently of this size.
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 only at end of stream, so the loop ends only after all bytes are
            // consumed or an exception escapes to the catch blocks.
            while ((len = in.read(buf)) != -1) {
                // A read of zero bytes appends nothing, so the copy and the count update are
                // skipped.
                if (len > 0) {
                    byte[] bytes = byteBuf.bytes;
                    int count = byteBuf.count;
                    // Free space is the array length minus the bytes already used; when the chunk
                    // fits it is appended in place with no allocation.
                    if (bytes.length - count >= len) {
                        // The chunk goes right after the existing data, at offset count.
                        System.arraycopy(buf, 0, bytes, count, len);
                    } else {
                        // the chunk does not fit, so the buffer is replaced by a larger one
                        byte[] grown = new byte[bytes.length + len << 1];
                        // Only the count used bytes are carried over; the rest of the old array is
                        // spare capacity. Example: length 1024, count 1000 and a 100-byte chunk
                        // leave 24 free bytes, which is too few, so the new length is (1024 + 100)
                        // << 1 = 2248, because + binds tighter than <<, the 1000 old bytes are
                        // copied and the chunk lands at offset 1000.
                        System.arraycopy(bytes, 0, grown, 0, count);
                        System.arraycopy(buf, 0, grown, byteBuf.count, len);
                        // The buffer now refers to the larger array; count is updated below for
                        // both branches.
                        byteBuf.bytes = grown;
                    }
                    // Runs after either the in-place or the grown copy. In the example above count
                    // goes from 1000 to 1100.
                    byteBuf.count += len;
                }
            }
            // size is the number of valid bytes; the backing array is usually longer than this.
            int size = byteBuf.count;
            // An empty file returns the interned empty string without building a byte array.
            if (size == 0) {
                char[] chars = new char[0];
                return new String(chars).intern();
            }
            byte[] data;
            if (size <= 0) {
                data = new byte[0];
            } else {
                // Copies exactly size bytes, so the unused tail of the backing array is not
                // decoded as text.
                data = new byte[size];
                System.arraycopy(byteBuf.bytes, 0, data, 0, size);
            }
            // Decoding with a Charset object replaces malformed byte sequences instead of
            // throwing, so a file that is not valid in this charset still yields a string.
            return new String(data, charset);
        } catch (FileNotFoundException e) {
            // This handler must come before the IOException one because FileNotFoundException is a
            // subclass of IOException; it covers a missing file or one that cannot be opened for
            // reading.
            char[] chars = new char[43];
            chars[27] = (char) (64625 ^ 64593);
            chars[30] = (char) (chars[27] ^ 69);
            chars[33] = (char) (chars[27] ^ 84);
            chars[1] = (char) (chars[27] ^ 69);
            chars[3] = (char) (chars[27] ^ 105);
            chars[0] = (char) (chars[27] ^ 71);
            chars[23] = (char) (chars[30] ^ 12);
            chars[22] = (char) (chars[3] ^ 47);
            chars[36] = (char) (chars[30] ^ 7);
            chars[19] = (char) (chars[22] ^ 40);
            chars[9] = (char) (chars[3] ^ 38);
            chars[15] = (char) (chars[19] ^ 102);
            chars[20] = (char) (chars[15] ^ 71);
            chars[31] = (char) (chars[19] ^ 42);
            chars[8] = (char) (chars[1] ^ 23);
            chars[7] = (char) (chars[8] ^ 52);
            chars[29] = (char) (chars[23] ^ 12);
            chars[28] = (char) (chars[23] ^ 7);
            chars[38] = (char) (chars[19] ^ 110);
            chars[10] = (char) (chars[28] ^ 3);
            chars[42] = (char) (chars[28] ^ 10);
            chars[39] = (char) (chars[1] ^ 23);
            chars[2] = (char) (chars[23] ^ 29);
            chars[6] = (char) (chars[33] ^ 27);
            chars[4] = (char) (chars[23] ^ 7);
            chars[13] = (char) (chars[33] ^ 24);
            chars[17] = (char) (chars[19] ^ 116);
            chars[5] = (char) (chars[31] ^ 2);
            chars[35] = (char) (chars[13] ^ 76);
            chars[26] = (char) (chars[35] ^ 83);
            chars[41] = (char) (chars[10] ^ 12);
            chars[37] = (char) (chars[3] ^ 44);
            chars[11] = (char) (chars[6] ^ 41);
            chars[12] = (char) (chars[4] ^ 7);
            chars[24] = (char) (chars[35] ^ 76);
            chars[18] = (char) (chars[5] ^ 70);
            chars[40] = (char) (chars[2] ^ 17);
            chars[21] = (char) (chars[1] ^ 69);
            chars[16] = (char) (chars[38] ^ 9);
            chars[25] = (char) (chars[3] ^ 44);
            chars[14] = (char) (chars[19] ^ 43);
            chars[34] = (char) (chars[19] ^ 33);
            chars[32] = (char) (chars[27] ^ 0);
            // Logs a warning with the tag built above; execution then leaves the try statement and
            // falls through to the empty-string return after finally.
            HiLog.w(tag, new String(chars).intern());
        } catch (IOException e) {
            // Catches read failures that occur after the file was opened; any bytes read up to
            // that point are discarded.
            char[] chars = new char[54];
            chars[34] = (char) (23270 ^ 23176);
            chars[7] = (char) (chars[34] ^ 40);
            chars[18] = (char) (chars[34] ^ 78);
            chars[51] = (char) (chars[18] ^ 73);
            chars[28] = (char) (chars[51] ^ 8);
            chars[12] = (char) (chars[34] ^ 7);
            chars[6] = (char) (chars[28] ^ 14);
            chars[24] = (char) (chars[6] ^ 2);
            chars[0] = (char) (chars[7] ^ 33);
            chars[45] = (char) (chars[28] ^ 4);
            chars[17] = (char) (chars[6] ^ 85);
            chars[53] = (char) (chars[7] ^ 40);
            chars[16] = (char) (chars[12] ^ 64);
            chars[46] = (char) (chars[16] ^ 81);
            chars[8] = (char) (chars[16] ^ 91);
            chars[14] = (char) (chars[24] ^ 8);
            chars[4] = (char) (chars[51] ^ 7);
            chars[23] = (char) (chars[14] ^ 4);
            chars[22] = (char) (chars[16] ^ 76);
            chars[38] = (char) (chars[16] ^ 90);
            chars[43] = (char) (chars[8] ^ 21);
            chars[26] = (char) (chars[34] ^ 28);
            chars[15] = (char) (chars[14] ^ 77);
            chars[10] = (char) (chars[53] ^ 3);
            chars[40] = (char) (chars[34] ^ 28);
            chars[44] = (char) (chars[14] ^ 69);
            chars[47] = (char) (chars[38] ^ 16);
            chars[35] = (char) (chars[0] ^ 2);
            chars[9] = (char) (chars[34] ^ 1);
            chars[3] = (char) (chars[40] ^ 59);
            chars[52] = (char) (chars[46] ^ 23);
            chars[27] = (char) (chars[18] ^ 69);
            chars[37] = (char) (chars[14] ^ 69);
            chars[20] = (char) (chars[8] ^ 6);
            chars[1] = (char) (chars[34] ^ 11);
            chars[25] = (char) (chars[34] ^ 64);
            chars[5] = (char) (chars[45] ^ 3);
            chars[32] = (char) (chars[28] ^ 19);
            chars[11] = (char) (chars[10] ^ 43);
            chars[33] = (char) (chars[24] ^ 77);
            chars[39] = (char) (chars[8] ^ 6);
            chars[29] = (char) (chars[1] ^ 1);
            chars[50] = (char) (chars[20] ^ 0);
            chars[41] = (char) (chars[32] ^ 27);
            chars[36] = (char) (chars[0] ^ 16);
            chars[21] = (char) (chars[39] ^ 6);
            chars[13] = (char) (chars[18] ^ 76);
            chars[49] = (char) (chars[45] ^ 21);
            chars[31] = (char) (chars[24] ^ 2);
            chars[2] = (char) (chars[15] ^ 92);
            chars[30] = (char) (chars[1] ^ 69);
            chars[42] = (char) (chars[34] ^ 0);
            chars[19] = (char) (chars[28] ^ 18);
            chars[48] = (char) (chars[8] ^ 23);
            // The logged message carries no detail from the exception itself.
            HiLog.w(tag, new String(chars).intern());
        } finally {
            // Runs on every path, including the successful return inside the try, so the input
            // stream is closed before the method hands back its result.
            closeQuietly(in);
        }
        // Reached only after one of the two catch blocks; it is the failure result.
        char[] chars = new char[0];
        return new String(chars).intern();
    }


    /**
     * Replaces the file's contents with data encoded under a charset name built in the method.
     * Opening with FileOutputStream truncates an existing file first, so a failure while writing
     * can leave the file empty or partly written.
     */
    public static void writeStringToFile(File file, String data) {
        // Same character-chaining pattern as the read tag: each element depends on one assigned
        // earlier, so the order is fixed.
        char[] tagChars = new char[14];
        tagChars[12] = (char) (1131 ^ 1026);
        tagChars[0] = (char) (tagChars[12] ^ 58);
        tagChars[6] = (char) (tagChars[12] ^ 61);
        tagChars[7] = (char) (tagChars[6] ^ 59);
        tagChars[5] = (char) (tagChars[6] ^ 57);
        tagChars[9] = (char) (tagChars[12] ^ 5);
        tagChars[13] = (char) (tagChars[9] ^ 24);
        tagChars[3] = (char) (tagChars[13] ^ 17);
        tagChars[1] = (char) (tagChars[5] ^ 25);
        tagChars[8] = (char) (tagChars[13] ^ 27);
        tagChars[11] = (char) (tagChars[7] ^ 36);
        tagChars[10] = (char) (tagChars[0] ^ 32);
        tagChars[2] = (char) (tagChars[7] ^ 29);
        tagChars[4] = (char) (tagChars[6] ^ 53);
        String tag = new String(tagChars).intern();
        // Kept outside the try so finally can close it even when encoding or writing fails part
        // way.
        OutputStream out = null;
        try {
            // A missing parent directory or a path that cannot be written makes this throw
            // FileNotFoundException, which is handled below.
            out = new FileOutputStream(file);
            // The encoding name is assembled here and passed as a string rather than taking the
            // charset field, so the lookup happens on each call.
            char[] charsetChars = new char[5];
            charsetChars[1] = (char) (2621 ^ 2665);
            charsetChars[4] = (char) (charsetChars[1] ^ 108);
            charsetChars[2] = (char) (charsetChars[4] ^ 126);
            charsetChars[0] = (char) (charsetChars[4] ^ 109);
            charsetChars[3] = (char) (charsetChars[4] ^ 21);
            // getBytes with a name throws UnsupportedEncodingException for an unknown charset;
            // that is an IOException, so the second catch handles it and nothing is written. A
            // null data string fails here with a NullPointerException that no handler catches.
            out.write(data.getBytes(new String(charsetChars).intern()));
            // Pushes any buffered bytes to the stream before it is closed in finally.
            out.flush();
        } catch (FileNotFoundException e) {
            // Declared first because FileNotFoundException is a subtype of IOException; it covers
            // only the failure to open the file.
            char[] chars = new char[42];
            chars[21] = (char) (42013 ^ 42107);
            chars[35] = (char) (chars[21] ^ 4);
            chars[15] = (char) (chars[35] ^ 75);
            chars[12] = (char) (chars[15] ^ 69);
            chars[29] = (char) (chars[12] ^ 9);
            chars[32] = (char) (chars[35] ^ 22);
            chars[16] = (char) (chars[12] ^ 86);
            chars[23] = (char) (chars[21] ^ 10);
            chars[40] = (char) (chars[32] ^ 21);
            chars[31] = (char) (chars[12] ^ 76);
            chars[28] = (char) (chars[40] ^ 4);
            chars[25] = (char) (chars[35] ^ 17);
            chars[1] = (char) (chars[31] ^ 65);
            chars[30] = (char) (chars[21] ^ 2);
            chars[6] = (char) (chars[30] ^ 2);
            chars[24] = (char) (chars[35] ^ 7);
            chars[2] = (char) (chars[28] ^ 19);
            chars[4] = (char) (chars[12] ^ 37);
            chars[37] = (char) (chars[23] ^ 76);
            chars[39] = (char) (chars[40] ^ 4);
            chars[38] = (char) (chars[37] ^ 82);
            chars[9] = (char) (chars[31] ^ 79);
            chars[26] = (char) (chars[21] ^ 70);
            chars[11] = (char) (chars[12] ^ 5);
            chars[5] = (char) (chars[31] ^ 78);
            chars[19] = (char) (chars[21] ^ 9);
            chars[14] = (char) (chars[1] ^ 73);
            chars[10] = (char) (chars[2] ^ 48);
            chars[13] = (char) (chars[35] ^ 7);
            chars[27] = (char) (chars[29] ^ 11);
            chars[36] = (char) (chars[2] ^ 19);
            chars[18] = (char) (chars[36] ^ 43);
            chars[7] = (char) (chars[19] ^ 0);
            chars[17] = (char) (chars[26] ^ 0);
            chars[22] = (char) (chars[6] ^ 15);
            chars[34] = (char) (chars[9] ^ 79);
            chars[0] = (char) (chars[18] ^ 61);
            chars[41] = (char) (chars[35] ^ 6);
            chars[3] = (char) (chars[11] ^ 12);
            chars[8] = (char) (chars[37] ^ 116);
            chars[33] = (char) (chars[24] ^ 10);
            chars[20] = (char) (chars[1] ^ 65);
            // The warning is logged and the method returns normally; callers get no signal that
            // nothing was written.
            HiLog.w(tag, new String(chars).intern());
        } catch (IOException e) {
            // Covers encoding and write failures that occur after the file was opened and
            // truncated.
            char[] chars = new char[49];
            chars[8] = (char) (39326 ^ 39370);
            chars[44] = (char) (chars[8] ^ 50);
            chars[13] = (char) (chars[44] ^ 3);
            chars[32] = (char) (chars[13] ^ 12);
            chars[42] = (char) (chars[44] ^ 9);
            chars[9] = (char) (chars[42] ^ 0);
            chars[28] = (char) (chars[44] ^ 11);
            chars[5] = (char) (chars[28] ^ 3);
            chars[22] = (char) (chars[8] ^ 44);
            chars[48] = (char) (chars[22] ^ 89);
            chars[11] = (char) (chars[8] ^ 61);
            chars[45] = (char) (chars[32] ^ 0);
            chars[19] = (char) (chars[11] ^ 6);
            chars[20] = (char) (chars[13] ^ 69);
            chars[27] = (char) (chars[32] ^ 6);
            chars[21] = (char) (chars[48] ^ 68);
            chars[40] = (char) (chars[11] ^ 73);
            chars[23] = (char) (chars[5] ^ 13);
            chars[12] = (char) (chars[44] ^ 10);
            chars[47] = (char) (chars[12] ^ 9);
            chars[0] = (char) (chars[28] ^ 30);
            chars[25] = (char) (chars[47] ^ 3);
            chars[26] = (char) (chars[32] ^ 27);
            chars[43] = (char) (chars[28] ^ 77);
            chars[3] = (char) (chars[9] ^ 10);
            chars[29] = (char) (chars[48] ^ 1);
            chars[1] = (char) (chars[20] ^ 65);
            chars[15] = (char) (chars[11] ^ 64);
            chars[14] = (char) (chars[43] ^ 8);
            chars[30] = (char) (chars[0] ^ 4);
            chars[10] = (char) (chars[22] ^ 62);
            chars[16] = (char) (chars[20] ^ 26);
            chars[33] = (char) (chars[44] ^ 18);
            chars[7] = (char) (chars[5] ^ 1);
            chars[6] = (char) (chars[45] ^ 15);
            chars[46] = (char) (chars[48] ^ 77);
            chars[35] = (char) (chars[43] ^ 0);
            chars[41] = (char) (chars[10] ^ 50);
            chars[34] = (char) (chars[30] ^ 18);
            chars[36] = (char) (chars[25] ^ 15);
            chars[4] = (char) (chars[9] ^ 38);
            chars[17] = (char) (chars[13] ^ 69);
            chars[38] = (char) (chars[1] ^ 7);
            chars[39] = (char) (chars[47] ^ 10);
            chars[37] = (char) (chars[16] ^ 84);
            chars[18] = (char) (chars[32] ^ 0);
            chars[2] = (char) (chars[41] ^ 2);
            chars[31] = (char) (chars[30] ^ 5);
            chars[24] = (char) (chars[27] ^ 79);
            HiLog.w(tag, new String(chars).intern());
        } finally {
            // Closes the stream on every path; on close failure closeQuietly logs instead of
            // throwing.
            closeQuietly(out);
        }

    }

    /**
     * Concatenates the elements with the delimiter placed only between neighbours. For example,
     * the delimiter ", " with elements a, b and c gives a, b, c. A single element is returned with
     * no delimiter.
     */
    public static String join(CharSequence delimiter, CharSequence... els) {
        // A null or empty varargs array yields an empty string instead of throwing.
        if (els == null || els.length == 0) {
            char[] chars = new char[0];
            return new String(chars).intern();
        }
        // Staying null marks the first element, so the first pass creates the builder instead of
        // appending a delimiter.
        StringBuilder sb = null;
        for (CharSequence el : els) {
            if (sb == null) {
                sb = new StringBuilder();
            } else {
                // Runs before every element except the first, so the result has no leading or
                // trailing delimiter.
                sb.append(delimiter);
            }
            // StringBuilder.append writes the text null for a null element, and the same applies
            // to a null delimiter above.
            sb.append(el);
        }
        // The builder is non-null here because the empty and null inputs returned early.
        return sb.toString();
    }

    /**
     * Copies each Bundle entry into a new JSONObject under the same key. A null or empty bundle
     * gives an empty object, never null, and an entry that JSONObject rejects is logged and
     * skipped while the remaining keys are still copied.
     */
    public static JSONObject bundleToJson(Bundle bundle) {
        // Created before the empty check so every return path hands back a usable object.
        JSONObject jsonObject = new JSONObject();
        if (bundle == null || bundle.size() == 0) {
            return jsonObject;
        }
        // Iteration order follows the Bundle's key set, and the JSON object does not preserve it
        // in any documented way.
        Set<String> keys = bundle.keySet();
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            try {
                // Values are stored as returned by Bundle.get with no conversion; org.json's put
                // removes the key for a null value and throws JSONException for a null name or a
                // non-finite number.
                jsonObject.put(key, bundle.get(key));
            } catch (JSONException e) {

                // Built inside the handler, so the tag and message strings are assembled only when
                // a put actually fails.
                char[] chars = new char[14];
                chars[11] = (char) (718 ^ 645);
                chars[12] = (char) (chars[11] ^ 34);
                chars[7] = (char) (chars[11] ^ 36);
                chars[10] = (char) (chars[7] ^ 28);
                chars[13] = (char) (chars[12] ^ 29);
                chars[2] = (char) (chars[13] ^ 6);
                chars[3] = (char) (chars[12] ^ 12);
                chars[4] = (char) (chars[2] ^ 19);
                chars[9] = (char) (chars[10] ^ 31);
                chars[0] = (char) (chars[10] ^ 32);
                chars[1] = (char) (chars[12] ^ 29);
                chars[8] = (char) (chars[13] ^ 27);
                chars[6] = (char) (chars[12] ^ 61);
                chars[5] = (char) (chars[1] ^ 25);
                String tag = new String(chars).intern();

                char[] chars2 = new char[22];
                chars2[11] = (char) (61069 ^ 61123);
                chars2[8] = (char) (chars2[11] ^ 4);
                chars2[1] = (char) (chars2[11] ^ 59);
                chars2[7] = (char) (chars2[1] ^ 26);
                chars2[10] = (char) (chars2[7] ^ 32);
                chars2[17] = (char) (chars2[7] ^ 31);
                chars2[6] = (char) (chars2[17] ^ 36);
                chars2[21] = (char) (chars2[7] ^ 1);
                chars2[18] = (char) (chars2[1] ^ 1);
                chars2[15] = (char) (chars2[18] ^ 23);
                chars2[20] = (char) (chars2[18] ^ 27);
                chars2[13] = (char) (chars2[10] ^ 42);
                chars2[16] = (char) (chars2[11] ^ 43);
                chars2[3] = (char) (chars2[1] ^ 17);
                chars2[0] = (char) (chars2[13] ^ 7);
                chars2[5] = (char) (chars2[15] ^ 6);
                chars2[2] = (char) (chars2[10] ^ 33);
                chars2[19] = (char) (chars2[15] ^ 10);
                chars2[12] = (char) (chars2[2] ^ 78);
                chars2[9] = (char) (chars2[16] ^ 54);
                chars2[14] = (char) (chars2[10] ^ 55);
                chars2[4] = (char) (chars2[12] ^ 76);
                // Only a warning is logged; the failing key is left out of the result and the loop
                // moves on to the next key.
                HiLog.w(tag, new String(chars2).intern());
            }
        }
        // Holds every entry that put accepted.
        return jsonObject;
    }

    /**
     * Closes the given stream while turning an IOException into a log line, so a close failure
     * never replaces the result or exception of the caller's try block. A null argument is
     * ignored, which covers streams whose constructor threw.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // The tag is assembled from chained XOR values in a fixed order, as in the other
            // methods.
            char[] chars = new char[14];
            chars[9] = (char) (22630 ^ 22538);
            chars[2] = (char) (chars[9] ^ 30);
            chars[6] = (char) (chars[9] ^ 56);
            chars[5] = (char) (chars[2] ^ 31);
            chars[12] = (char) (chars[2] ^ 27);
            chars[13] = (char) (chars[6] ^ 32);
            chars[7] = (char) (chars[2] ^ 29);
            chars[1] = (char) (chars[13] ^ 0);
            chars[4] = (char) (chars[1] ^ 21);
            chars[3] = (char) (chars[13] ^ 17);
            chars[11] = (char) (chars[9] ^ 39);
            chars[8] = (char) (chars[11] ^ 36);
            chars[10] = (char) (chars[7] ^ 28);
            chars[0] = (char) (chars[6] ^ 7);
            String tag = new String(chars).intern();
            char[] chars2 = new char[53];
            chars2[29] = (char) (26289 ^ 26335);
            chars2[21] = (char) (chars2[29] ^ 26);
            chars2[33] = (char) (chars2[21] ^ 27);
            chars2[37] = (char) (chars2[33] ^ 8);
            chars2[48] = (char) (chars2[33] ^ 14);
            chars2[31] = (char) (chars2[21] ^ 23);
            chars2[27] = (char) (chars2[21] ^ 28);
            chars2[6] = (char) (chars2[48] ^ 20);
            chars2[32] = (char) (chars2[37] ^ 11);
            chars2[46] = (char) (chars2[31] ^ 16);
            chars2[44] = (char) (chars2[31] ^ 15);
            chars2[45] = (char) (chars2[37] ^ 8);
            chars2[11] = (char) (chars2[33] ^ 22);
            chars2[15] = (char) (chars2[37] ^ 71);
            chars2[42] = (char) (chars2[45] ^ 79);
            chars2[18] = (char) (chars2[29] ^ 13);
            chars2[28] = (char) (chars2[45] ^ 10);
            chars2[9] = (char) (chars2[45] ^ 27);
            chars2[34] = (char) (chars2[28] ^ 22);
            chars2[25] = (char) (chars2[21] ^ 84);
            chars2[43] = (char) (chars2[32] ^ 15);
            chars2[20] = (char) (chars2[48] ^ 17);
            chars2[24] = (char) (chars2[6] ^ 27);
            chars2[30] = (char) (chars2[15] ^ 0);
            chars2[41] = (char) (chars2[44] ^ 9);
            chars2[52] = (char) (chars2[15] ^ 1);
            chars2[12] = (char) (chars2[48] ^ 73);
            chars2[50] = (char) (chars2[42] ^ 76);
            chars2[35] = (char) (chars2[28] ^ 12);
            chars2[1] = (char) (chars2[31] ^ 15);
            chars2[8] = (char) (chars2[50] ^ 9);
            chars2[5] = (char) (chars2[25] ^ 113);
            chars2[38] = (char) (chars2[45] ^ 79);
            chars2[51] = (char) (chars2[6] ^ 16);
            chars2[16] = (char) (chars2[5] ^ 20);
            chars2[39] = (char) (chars2[6] ^ 1);
            chars2[3] = (char) (chars2[31] ^ 16);
            chars2[26] = (char) (chars2[43] ^ 20);
            chars2[4] = (char) (chars2[41] ^ 0);
            chars2[2] = (char) (chars2[30] ^ 79);
            chars2[49] = (char) (chars2[34] ^ 17);
            chars2[0] = (char) (chars2[25] ^ 67);
            chars2[10] = (char) (chars2[20] ^ 28);
            chars2[22] = (char) (chars2[5] ^ 56);
            chars2[14] = (char) (chars2[1] ^ 86);
            chars2[13] = (char) (chars2[27] ^ 65);
            chars2[23] = (char) (chars2[34] ^ 28);
            chars2[47] = (char) (chars2[32] ^ 9);
            chars2[17] = (char) (chars2[1] ^ 20);
            chars2[40] = (char) (chars2[22] ^ 1);
            chars2[19] = (char) (chars2[38] ^ 69);
            chars2[7] = (char) (chars2[39] ^ 29);
            chars2[36] = (char) (chars2[41] ^ 11);
            // Logs and returns; the caller is not told that the close failed.
            HiLog.w(tag, new String(chars2).intern());
        }
    }


    /**
     * Output chunk size for deflate; the compressed result may span many chunks.
     */
    private static final int BUFFER = 1024;

    /**
     * Compresses the whole array in one call with a default Deflater, which produces the zlib
     * format at the default compression level, and returns the compressed bytes. An empty input
     * still yields a short non-empty stream holding only framing.
     */
    public static byte[] deflate(byte[] data) {

        // Collects every compressed chunk so the result can be returned as one array.
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // Holds native resources, which is why end is called in finally.
        Deflater deflater = new Deflater();
        try {
            // The entire input is supplied at once; it is not copied, so it must not change until
            // deflation ends.
            deflater.setInput(data);

            // Signals that no more input follows. Without it finished would never become true and
            // the loop below would not end.
            deflater.finish();

            // Reused for each deflate call; only the first count bytes of each pass are valid.
            byte[] buf = new byte[BUFFER];
            // Loops until the Deflater has written all output, including the stream trailer.
            while (!deflater.finished()) {
                // count can be less than the buffer size, and zero while the Deflater is still
                // working, in which case nothing is written and the loop continues.
                int count = deflater.deflate(buf);
                // Appends just the bytes produced by this pass.
                out.write(buf, 0, count);
            }
            // The finally block still runs after this line, so the Deflater is ended after the
            // result array has been built.
            return out.toByteArray();

        } finally {
            // Releases the Deflater's native memory on both the normal and the exceptional path;
            // the Deflater cannot be used after this.
            deflater.end();
            // Closing a ByteArrayOutputStream has no effect on its contents, so the array returned
            // above is unaffected.
            closeQuietly(out);
        }
    }
}
