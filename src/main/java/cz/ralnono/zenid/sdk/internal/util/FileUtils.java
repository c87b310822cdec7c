/*
 * Static helpers for the app's private files directory: they copy raw resources and stream data
 * into it, name new timestamped capture files and rotate a decoded image. copyFileToPrivateStorage
 * creates a subdirectory under getFilesDir, copies a raw resource into it and returns that
 * directory's path. The stream variant of writeFileToPrivateStorage drains the stream with
 * getBytesFromInputStream, then the byte variant writes the bytes to a file named by
 * getPictureFile. getPictureFile and getVideoFile share the static DATE_FORMAT to put a timestamp
 * between a fixed prefix and suffix. The copy and write methods log failures through Timber and
 * return null instead of throwing.
 */
package cz.ralnono.zenid.sdk.internal.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public final class FileUtils {

    /**
     * The pattern is built once, when the class loads, from the char array that datePatternChars
     * returns. The key is an int constant expression, so it is the same on every run. The
     * one-argument SimpleDateFormat constructor uses the device's default locale, and formatting
     * uses the default time zone.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(new String(datePatternChars(1623343814 + 355944280 - 41)).intern());

    /**
     * The class is only a holder for static methods. Any call to this constructor, including one
     * made through reflection, ends by throwing an AssertionError whose message is assembled
     * character by character below.
     */
    private FileUtils() {
        char[] chars = new char[28];
        chars[14] = (char) (0xffffc9ee ^ 0xffffc99b);
        chars[27] = (char) (chars[14] ^ 0x5b);
        chars[3] = (char) (chars[14] ^ 1);
        chars[6] = (char) (chars[3] ^ 0);
        chars[13] = (char) (chars[14] ^ 0x55);
        chars[26] = (char) (chars[27] ^ 0x5d);
        chars[8] = (char) (chars[27] ^ 0x4f);
        chars[1] = (char) (chars[6] ^ 0x1a);
        chars[11] = (char) (chars[27] ^ 0x40);
        chars[5] = (char) (chars[8] ^ 0xf);
        chars[25] = (char) (chars[3] ^ 7);
        chars[4] = (char) (chars[6] ^ 0x15);
        chars[22] = (char) (chars[13] ^ 0x43);
        chars[2] = (char) (chars[26] ^ 0);
        chars[0] = (char) (chars[27] ^ 0x67);
        chars[24] = (char) (chars[14] ^ 0x14);
        chars[17] = (char) (chars[14] ^ 0x19);
        chars[7] = (char) (chars[26] ^ 0x1a);
        chars[15] = (char) (chars[0] ^ 0x3d);
        chars[21] = (char) (chars[2] ^ 0x53);
        chars[23] = (char) (chars[3] ^ 0x18);
        chars[10] = (char) (chars[7] ^ 0);
        chars[20] = (char) (chars[11] ^ 0x17);
        chars[12] = (char) (chars[4] ^ 6);
        chars[9] = (char) (chars[13] ^ 0x54);
        chars[18] = (char) (chars[27] ^ 0x47);
        chars[19] = (char) (chars[27] ^ 0x5a);
        chars[16] = (char) (chars[0] ^ 0x20);
        throw new AssertionError(new String(chars).intern());
    }

    @Nullable
    public static String copyFileToPrivateStorage(Context context, @RawRes int rawId, String file, String subDir) {
        final String dirPath = context.getFilesDir().getPath() + File.separator + subDir;
        final File dirs = new File(dirPath);
        // The directory step runs only when the path does not exist yet. An existing path skips
        // straight to the copy, whatever kind of entry it is.
        if (!dirs.exists()) {
            try {
                // mkdirs also returns false when the directory already exists. A false result
                // therefore counts as a failure only if the directory is still missing afterwards,
                // for example when another thread created it between the exists check and this
                // call.
                if (!dirs.mkdirs() && !dirs.exists()) {
                    char[] chars = new char[28];
                    chars[6] = (char) (0xffffe168 ^ 0xffffe148);
                    chars[16] = (char) (chars[6] ^ 0);
                    chars[0] = (char) (chars[16] ^ 0x66);
                    chars[8] = (char) (chars[16] ^ 0x4f);
                    chars[17] = (char) (chars[6] ^ 0x44);
                    chars[12] = (char) (chars[17] ^ 1);
                    chars[20] = (char) (chars[17] ^ 1);
                    chars[21] = (char) (chars[20] ^ 6);
                    chars[24] = (char) (chars[0] ^ 0x34);
                    chars[1] = (char) (chars[21] ^ 2);
                    chars[5] = (char) (chars[0] ^ 0x22);
                    chars[11] = (char) (chars[8] ^ 0x1d);
                    chars[15] = (char) (chars[20] ^ 0);
                    chars[13] = (char) (chars[17] ^ 5);
                    chars[7] = (char) (chars[5] ^ 0x10);
                    chars[3] = (char) (chars[16] ^ 0x4c);
                    chars[19] = (char) (chars[12] ^ 0x17);
                    chars[9] = (char) (chars[8] ^ 0x4f);
                    chars[23] = (char) (chars[6] ^ 0x4f);
                    chars[14] = (char) (chars[7] ^ 0);
                    chars[2] = (char) (chars[8] ^ 6);
                    chars[4] = (char) (chars[9] ^ 0x45);
                    chars[25] = (char) (chars[14] ^ 0xd);
                    chars[18] = (char) (chars[6] ^ 0x49);
                    chars[26] = (char) (chars[4] ^ 0x5f);
                    chars[27] = (char) (chars[24] ^ 0x52);
                    chars[22] = (char) (chars[16] ^ 0x54);
                    chars[10] = (char) (chars[1] ^ 2);
                    // This exception is thrown only to reach the IOException handler below. Its
                    // message is a text built at runtime followed by the absolute directory path.
                    throw new IOException(new String(chars).intern() + dirs.getAbsolutePath());
                }
            } catch (SecurityException se) {
                // exists and mkdirs can throw SecurityException. It is logged as a Timber format
                // message, with dirPath and the exception message as its arguments. The method
                // then goes on to the copy.
                char[] chars = new char[63];
                chars[47] = (char) (0xffffd4f7 ^ 0xffffd485);
                chars[6] = (char) (chars[47] ^ 6);
                chars[2] = (char) (chars[6] ^ 0x1d);
                chars[48] = (char) (chars[6] ^ 0x1d);
                chars[51] = (char) (chars[6] ^ 0x54);
                chars[10] = (char) (chars[2] ^ 0x34);
                chars[8] = (char) (chars[47] ^ 0x1e);
                chars[17] = (char) (chars[10] ^ 0x38);
                chars[7] = (char) (chars[8] ^ 5);
                chars[59] = (char) (chars[17] ^ 0x4b);
                chars[52] = (char) (chars[51] ^ 0x52);
                chars[57] = (char) (chars[17] ^ 0xb);
                chars[15] = (char) (chars[10] ^ 0x3f);
                chars[16] = (char) (chars[10] ^ 0x31);
                chars[56] = (char) (chars[51] ^ 0x4f);
                chars[39] = (char) (chars[59] ^ 0x48);
                chars[41] = (char) (chars[2] ^ 0x1b);
                chars[21] = (char) (chars[52] ^ 0x52);
                chars[33] = (char) (chars[48] ^ 0xc);
                chars[54] = (char) (chars[57] ^ 0xf);
                chars[9] = (char) (chars[10] ^ 0x2e);
                chars[60] = (char) (chars[56] ^ 0x4f);
                chars[44] = (char) (chars[7] ^ 0xc);
                chars[19] = (char) (chars[39] ^ 0x12);
                chars[58] = (char) (chars[17] ^ 0x16);
                chars[14] = (char) (chars[16] ^ 0xd);
                chars[4] = (char) (chars[48] ^ 0xc);
                chars[11] = (char) (chars[21] ^ 0);
                chars[38] = (char) (chars[7] ^ 0x49);
                chars[45] = (char) (chars[15] ^ 1);
                chars[3] = (char) (chars[16] ^ 0);
                chars[20] = (char) (chars[4] ^ 0xa);
                chars[53] = (char) (chars[33] ^ 0);
                chars[24] = (char) (chars[53] ^ 0);
                chars[49] = (char) (chars[47] ^ 6);
                chars[40] = (char) (chars[7] ^ 6);
                chars[43] = (char) (chars[39] ^ 0x15);
                chars[32] = (char) (chars[40] ^ 0xb);
                chars[18] = (char) (chars[6] ^ 0x54);
                chars[61] = (char) (chars[11] ^ 5);
                chars[36] = (char) (chars[7] ^ 0x4c);
                chars[62] = (char) (chars[40] ^ 0x1c);
                chars[26] = (char) (chars[41] ^ 6);
                chars[30] = (char) (chars[32] ^ 0xb);
                chars[31] = (char) (chars[20] ^ 3);
                chars[28] = (char) (chars[24] ^ 0x45);
                chars[42] = (char) (chars[45] ^ 0x43);
                chars[34] = (char) (chars[45] ^ 0x11);
                chars[5] = (char) (chars[14] ^ 0x34);
                chars[0] = (char) (chars[52] ^ 0x29);
                chars[55] = (char) (chars[24] ^ 0x16);
                chars[37] = (char) (chars[28] ^ 0x53);
                chars[22] = (char) (chars[11] ^ 0x43);
                chars[13] = (char) (chars[20] ^ 1);
                chars[46] = (char) (chars[43] ^ 6);
                chars[50] = (char) (chars[16] ^ 0x15);
                chars[23] = (char) (chars[2] ^ 0x1b);
                chars[29] = (char) (chars[62] ^ 0x15);
                chars[1] = (char) (chars[21] ^ 0x66);
                chars[35] = (char) (chars[2] ^ 0x49);
                chars[27] = (char) (chars[57] ^ 0xb);
                chars[12] = (char) (chars[36] ^ 0x70);
                chars[25] = (char) (chars[16] ^ 0xd);
                Timber.e(new String(chars).intern(), dirPath, se.getMessage());
            } catch (IOException e) {
                // The directory is checked again, so nothing is logged if it appeared after mkdirs
                // returned false. Either way, control continues to the copy below.
                if (!dirs.exists()) {
                    char[] chars = new char[42];
                    chars[1] = (char) (0xffffed46 ^ 0xffffed00);
                    chars[12] = (char) (chars[1] ^ 0);
                    chars[31] = (char) (chars[1] ^ 0x2a);
                    chars[36] = (char) (chars[12] ^ 0x63);
                    chars[30] = (char) (chars[31] ^ 3);
                    chars[22] = (char) (chars[31] ^ 0xf);
                    chars[21] = (char) (chars[22] ^ 0x43);
                    chars[18] = (char) (chars[36] ^ 5);
                    chars[37] = (char) (chars[22] ^ 0x10);
                    chars[17] = (char) (chars[31] ^ 8);
                    chars[4] = (char) (chars[36] ^ 0x40);
                    chars[7] = (char) (chars[12] ^ 0x2f);
                    chars[20] = (char) (chars[30] ^ 0);
                    chars[9] = (char) (chars[21] ^ 0x53);
                    chars[8] = (char) (chars[22] ^ 0xf);
                    chars[5] = (char) (chars[9] ^ 0x26);
                    chars[23] = (char) (chars[8] ^ 0x1e);
                    chars[35] = (char) (chars[23] ^ 0x52);
                    chars[27] = (char) (chars[18] ^ 0x45);
                    chars[13] = (char) (chars[18] ^ 0x41);
                    chars[33] = (char) (chars[23] ^ 0x17);
                    chars[34] = (char) (chars[5] ^ 0x27);
                    chars[29] = (char) (chars[20] ^ 9);
                    chars[26] = (char) (chars[1] ^ 0x32);
                    chars[19] = (char) (chars[21] ^ 0x54);
                    chars[16] = (char) (chars[26] ^ 0x11);
                    chars[11] = (char) (chars[34] ^ 0x52);
                    chars[38] = (char) (chars[27] ^ 0x4b);
                    chars[14] = (char) (chars[23] ^ 0x1b);
                    chars[15] = (char) (chars[5] ^ 0x39);
                    chars[40] = (char) (chars[16] ^ 0x40);
                    chars[25] = (char) (chars[30] ^ 0xe);
                    chars[28] = (char) (chars[21] ^ 0);
                    chars[3] = (char) (chars[21] ^ 0x4c);
                    chars[6] = (char) (chars[19] ^ 0);
                    chars[0] = (char) (chars[37] ^ 0x28);
                    chars[32] = (char) (chars[23] ^ 0x16);
                    chars[41] = (char) (chars[12] ^ 0x35);
                    chars[2] = (char) (chars[33] ^ 0xc);
                    chars[24] = (char) (chars[7] ^ 0xc);
                    chars[10] = (char) (chars[28] ^ 0x7d);
                    chars[39] = (char) (chars[21] ^ 0);
                    Timber.e(new String(chars).intern(), dirPath, e.getMessage());
                }
            }
        }
        // The file goes directly inside dirPath. Because FileOutputStream truncates an existing
        // file, an earlier copy with the same name is replaced.
        final File targetFile = new File(dirPath, file);
        // try-with-resources closes both streams, the output first and then the input.
        // openRawResource throws Resources.NotFoundException, a RuntimeException, for an unknown
        // id. That exception is not caught by the IOException handler, so it reaches the caller.
        try (InputStream in = context.getResources().openRawResource(rawId);
             FileOutputStream out = new FileOutputStream(targetFile)) {
            byte[] buff = new byte[4096];
            int len;
            // read returns -1 only at the end of the stream and may fill less than the buffer.
            // Only the first len bytes of each chunk are written. A 10000-byte resource is copied
            // as 4096, 4096 and then 1808 bytes.
            while ((len = in.read(buff)) != -1) {
                out.write(buff, 0, len);
            }
            out.flush();
            // sync makes the device flush the written bytes to storage before the path is
            // returned, so callers that use the directory right away see the complete file.
            out.getFD().sync();
            return dirPath;
        } catch (IOException e) {
            // Any IOException from opening, reading or writing ends here. A partly written target
            // file may remain on disk while the method reports null.
            char[] chars = new char[21];
            chars[17] = (char) (0x3a53 ^ 0x3a69);
            chars[1] = (char) (chars[17] ^ 0x7c);
            chars[6] = (char) (chars[17] ^ 0x4e);
            chars[15] = (char) (chars[6] ^ 0x1b);
            chars[19] = (char) (chars[15] ^ 0x4a);
            chars[2] = (char) (chars[17] ^ 0x53);
            chars[13] = (char) (chars[19] ^ 0x57);
            chars[3] = (char) (chars[15] ^ 3);
            chars[5] = (char) (chars[17] ^ 0x6f);
            chars[20] = (char) (chars[3] ^ 0x1f);
            chars[14] = (char) (chars[20] ^ 1);
            chars[12] = (char) (chars[20] ^ 0x36);
            chars[0] = (char) (chars[1] ^ 0x1d);
            chars[7] = (char) (chars[17] ^ 0x53);
            chars[18] = (char) (chars[0] ^ 0x7b);
            chars[4] = (char) (chars[20] ^ 0x16);
            chars[8] = (char) (chars[3] ^ 0);
            chars[11] = (char) (chars[8] ^ 0x4c);
            chars[9] = (char) (chars[4] ^ 0x16);
            chars[16] = (char) (chars[7] ^ 0x1b);
            chars[10] = (char) (chars[17] ^ 0x67);
            Timber.e(new String(chars).intern(), e.getMessage());
            return null;
        }
    }

    /**
     * Reads until the end of the stream and returns every byte read; an empty stream gives a
     * zero-length array. The stream is not closed here, so the caller still owns it. IOException
     * is passed on to the caller.
     */
    public static byte[] getBytesFromInputStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Data is read in chunks of up to 65535 bytes. toByteArray returns a copy, so for a moment
        // the full content exists twice in memory.
        byte[] buff = new byte[0xFFFF];
        int len;
        while ((len = inputStream.read(buff)) != -1) {
            baos.write(buff, 0, len);
        }
        return baos.toByteArray();
    }

    /**
     * Returns a File in the root of the private files directory, named prefix + timestamp +
     * suffix. The file itself is not created. Two calls whose times format to the same text get
     * the same name, so the later write overwrites the earlier file.
     */
    public static File getPictureFile(Context context) {
        // The 14-character prefix is assembled at runtime. Every character is derived from the
        // first one set.
        char[] prefix = new char[14];
        prefix[10] = (char) (0xfffff0c4 ^ 0xfffff0b1);
        prefix[13] = (char) (prefix[10] ^ 0x58);
        prefix[6] = (char) (prefix[13] ^ 0x5d);
        prefix[1] = (char) (prefix[13] ^ 0x48);
        prefix[12] = (char) (prefix[10] ^ 0x10);
        prefix[0] = (char) (prefix[1] ^ 0x1f);
        prefix[7] = (char) (prefix[0] ^ 0x13);
        prefix[3] = (char) (prefix[1] ^ 0xc);
        prefix[5] = (char) (prefix[1] ^ 0x48);
        prefix[9] = (char) (prefix[10] ^ 1);
        prefix[8] = (char) (prefix[3] ^ 0xa);
        prefix[4] = (char) (prefix[0] ^ 0x1e);
        prefix[11] = (char) (prefix[4] ^ 0x16);
        prefix[2] = (char) (prefix[4] ^ 0xa);
        String prefixText = new String(prefix).intern();
        // DATE_FORMAT formats the current time using the default locale and time zone.
        String timeStamp = DATE_FORMAT.format(new Date());
        // The 4-character suffix is assembled the same way and is appended after the timestamp.
        char[] suffix = new char[4];
        suffix[3] = (char) (0xfffffaef ^ 0xfffffa88);
        suffix[0] = (char) (suffix[3] ^ 0x49);
        suffix[2] = (char) (suffix[0] ^ 0x5e);
        suffix[1] = (char) (suffix[3] ^ 0xd);
        String filename = prefixText + timeStamp + new String(suffix).intern();
        return new File(context.getFilesDir().getPath(), filename);
    }

    /**
     * Same structure as getPictureFile, with a 12-character prefix and its own 4-character suffix.
     * It returns a path only and creates no file.
     */
    public static File getVideoFile(Context context) {
        char[] prefix = new char[12];
        prefix[1] = (char) (0x1666 ^ 0x1603);
        prefix[9] = (char) (prefix[1] ^ 0);
        prefix[6] = (char) (prefix[1] ^ 0x13);
        prefix[2] = (char) (prefix[9] ^ 0xb);
        prefix[11] = (char) (prefix[2] ^ 0x43);
        prefix[5] = (char) (prefix[6] ^ 0x5b);
        prefix[4] = (char) (prefix[11] ^ 0x49);
        prefix[8] = (char) (prefix[4] ^ 0);
        prefix[3] = (char) (prefix[11] ^ 0x44);
        prefix[10] = (char) (prefix[5] ^ 0x42);
        prefix[7] = (char) (prefix[5] ^ 0x44);
        prefix[0] = (char) (prefix[4] ^ 0x1e);
        String prefixText = new String(prefix).intern();
        String timeStamp = DATE_FORMAT.format(new Date());
        char[] suffix = new char[4];
        suffix[0] = (char) (0x3ddc ^ 0x3df2);
        suffix[2] = (char) (suffix[0] ^ 0x5e);
        suffix[3] = (char) (suffix[0] ^ 0x1a);
        suffix[1] = (char) (suffix[2] ^ 0x1d);
        String filename = prefixText + timeStamp + new String(suffix).intern();
        return new File(context.getFilesDir().getPath(), filename);
    }

    /**
     * The path must name an image file that BitmapFactory can decode; decodeFile returns null
     * otherwise, and the dimension calls below then fail. The full image is decoded at its full
     * size and rotated by angle degrees. The last argument, true, turns on filtering for the
     * transformed pixels.
     */
    public static Bitmap toRotatedBitmap(@NonNull String path, int angle) {
        Matrix matrix = new Matrix();
        // createBitmap fits the rotated bounds into the new bitmap. A 4000x3000 image rotated by
        // 90 comes back as 3000x4000, while 180 keeps 4000x3000.
        matrix.postRotate(angle);
        Bitmap originalBitmap = BitmapFactory.decodeFile(path);
        return Bitmap.createBitmap(originalBitmap,
                0,
                0,
                originalBitmap.getWidth(),
                originalBitmap.getHeight(),
                matrix,
                true);
    }

    @Nullable
    public static String writeFileToPrivateStorage(Context context, InputStream inputStream) {
        try {
            return writeFileToPrivateStorage(context, getBytesFromInputStream(inputStream));
        } catch (IOException e) {
            Timber.e(e);
        }
        return null;
    }

    @Nullable
    public static String writeFileToPrivateStorage(Context context, byte[] data) {
        File pictureFile = getPictureFile(context);

        // Opening the stream creates the file, or truncates it if the name already exists, before
        // the exists check below.
        try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
            if (!pictureFile.exists()) {
                pictureFile.createNewFile();
            }
            // All the bytes are written in a single call. The try-with-resources closes the
            // stream, but unlike copyFileToPrivateStorage this method does not sync to the device.
            fos.write(data);
            return pictureFile.getPath();
        } catch (IOException e) {
            Timber.e(e);
        }
        return null;
    }

    // Builds the date pattern used for file names from the given key.
    private static char[] datePatternChars(int key) {
        // Only the first character set depends on key; every other character is derived from it by
        // XOR with fixed values. A different key therefore changes all 25 characters. The only
        // caller is the DATE_FORMAT initializer.
        char[] data = new char[25];
        data[4] = (char) (0xffff89d8 ^ key);
        data[6] = (char) (data[4] ^ 0x60);
        data[18] = (char) (data[4] ^ 0x17);
        data[17] = (char) (data[6] ^ 0x20);
        data[8] = (char) (data[18] ^ 0x5e);
        data[15] = (char) (data[6] ^ 0x77);
        data[2] = (char) (data[17] ^ 0x14);
        data[21] = (char) (data[18] ^ 0x14);
        data[12] = (char) (data[18] ^ 0x1d);
        data[13] = (char) (data[15] ^ 0x72);
        data[3] = (char) (data[12] ^ 0x5e);
        data[10] = (char) (data[15] ^ 0x1d);
        data[24] = (char) (data[13] ^ 0x1b);
        data[16] = (char) (data[24] ^ 0x3e);
        data[0] = (char) (data[18] ^ 0x43);
        data[9] = (char) (data[0] ^ 0x1d);
        data[19] = (char) (data[8] ^ 0x17);
        data[7] = (char) (data[4] ^ 0);
        data[14] = (char) (data[8] ^ 0x2c);
        data[1] = (char) (data[12] ^ 0x5e);
        data[5] = (char) (data[13] ^ 5);
        data[11] = (char) (data[10] ^ 0x73);
        data[23] = (char) (data[10] ^ 0x74);
        data[20] = (char) (data[0] ^ 0xa);
        data[22] = (char) (data[16] ^ 0x3e);
        return data;
    }
}
