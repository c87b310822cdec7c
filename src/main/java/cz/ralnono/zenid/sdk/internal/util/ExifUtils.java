/*
 * Converts a rotation in degrees to an ExifInterface orientation code and writes that code into an
 * image file's EXIF data. modifyOrientationAttribute calls getExifOrientation for the value, sets
 * it under a key built at runtime and saves the file in place. Only the four right angles are
 * accepted, and any other degree value throws before the file is touched. The constructor always
 * throws, so the class is used only through its static methods.
 */
package cz.ralnono.zenid.sdk.internal.util;

import android.media.ExifInterface;

import androidx.annotation.NonNull;

import java.io.IOException;

import timber.log.Timber;

public final class ExifUtils {

    /**
     * Always throws, which blocks instantiation even through reflection.
     */
    private ExifUtils() {
        // error message is assembled at runtime
        char[] chars = new char[28];
        chars[2] = (char) (0x5748 ^ 0x573b);
        chars[27] = (char) (chars[2] ^ 0x5d);
        chars[21] = (char) (chars[2] ^ 0x53);
        chars[18] = (char) (chars[27] ^ 0x47);
        chars[15] = (char) (chars[18] ^ 0x1d);
        chars[4] = (char) (chars[15] ^ 0x15);
        chars[23] = (char) (chars[18] ^ 5);
        chars[11] = (char) (chars[21] ^ 0x4e);
        chars[10] = (char) (chars[11] ^ 7);
        chars[6] = (char) (chars[11] ^ 0x1a);
        chars[24] = (char) (chars[4] ^ 0);
        chars[17] = (char) (chars[10] ^ 5);
        chars[25] = (char) (chars[15] ^ 7);
        chars[14] = (char) (chars[15] ^ 1);
        chars[26] = (char) (chars[14] ^ 6);
        chars[8] = (char) (chars[27] ^ 0x4f);
        chars[0] = (char) (chars[17] ^ 0x25);
        chars[16] = (char) (chars[26] ^ 0x1a);
        chars[7] = (char) (chars[0] ^ 0x20);
        chars[13] = (char) (chars[16] ^ 0x49);
        chars[20] = (char) (chars[27] ^ 0x57);
        chars[3] = (char) (chars[26] ^ 7);
        chars[9] = (char) (chars[6] ^ 0);
        chars[19] = (char) (chars[2] ^ 7);
        chars[22] = (char) (chars[23] ^ 0xf);
        chars[1] = (char) (chars[14] ^ 0x1b);
        chars[5] = (char) (chars[21] ^ 0x4e);
        chars[12] = (char) (chars[19] ^ 0x13);
        String message = new String(chars).intern();
        throw new AssertionError(message);
    }

    /**
     * Transformation of image orientation values into ExifInterface values.
     * See {@link #modifyOrientationAttribute(String, int)}
     *
     * @param inOrientation in degrees (usually from image meta-data)
     * @return out orientation, which is compatible with ExifInterface.TAG_ORIENTATION
     */
    public static int getExifOrientation(final int inOrientation) {
        // log format is assembled at runtime
        char[] chars = new char[17];
        chars[6] = (char) (0xffffa398 ^ 0xffffa3f7);
        chars[14] = (char) (chars[6] ^ 0x4f);
        chars[4] = (char) (chars[14] ^ 0);
        chars[3] = (char) (chars[4] ^ 0x46);
        chars[16] = (char) (chars[6] ^ 0x1c);
        chars[13] = (char) (chars[6] ^ 0x55);
        chars[1] = (char) (chars[14] ^ 0x58);
        chars[5] = (char) (chars[3] ^ 0x14);
        chars[10] = (char) (chars[5] ^ 0x1b);
        chars[0] = (char) (chars[3] ^ 3);
        chars[7] = (char) (chars[10] ^ 0x1d);
        chars[9] = (char) (chars[13] ^ 0x4e);
        chars[12] = (char) (chars[16] ^ 0x1d);
        chars[8] = (char) (chars[13] ^ 0x5b);
        chars[11] = (char) (chars[7] ^ 0x1b);
        chars[2] = (char) (chars[7] ^ 0x1d);
        chars[15] = (char) (chars[16] ^ 0x56);
        // Logs the incoming degree value before mapping it, so rejected inputs also appear in the
        // debug log.
        Timber.d(new String(chars).intern(), inOrientation);
        // Matches exact degree values only. For example, 90 gives ORIENTATION_ROTATE_90, whose
        // value is 6, and 180 gives ORIENTATION_ROTATE_180, whose value is 3. Equivalent angles
        // such as -90 or 360 are not normalised and fall through to the default branch.
        switch (inOrientation) {
            case 0:
                return ExifInterface.ORIENTATION_NORMAL;
            case 90:
                return ExifInterface.ORIENTATION_ROTATE_90;
            case 180:
                return ExifInterface.ORIENTATION_ROTATE_180;
            case 270:
                return ExifInterface.ORIENTATION_ROTATE_270;
            default:
                // error message is assembled at runtime
                char[] errorChars = new char[22];
                errorChars[18] = (char) (0xffffc959 ^ 0xffffc938);
                errorChars[10] = (char) (errorChars[18] ^ 0x15);
                errorChars[0] = (char) (errorChars[10] ^ 0x3d);
                errorChars[12] = (char) (errorChars[10] ^ 0);
                errorChars[6] = (char) (errorChars[12] ^ 0x10);
                errorChars[20] = (char) (errorChars[10] ^ 1);
                errorChars[5] = (char) (errorChars[0] ^ 0x20);
                errorChars[7] = (char) (errorChars[0] ^ 0x69);
                errorChars[17] = (char) (errorChars[0] ^ 0x3f);
                errorChars[11] = (char) (errorChars[20] ^ 0x14);
                errorChars[14] = (char) (errorChars[7] ^ 0x4f);
                errorChars[8] = (char) (errorChars[18] ^ 0x13);
                errorChars[4] = (char) (errorChars[18] ^ 0xd);
                errorChars[19] = (char) (errorChars[18] ^ 0xd);
                errorChars[16] = (char) (errorChars[18] ^ 0x41);
                errorChars[3] = (char) (errorChars[16] ^ 0x41);
                errorChars[2] = (char) (errorChars[12] ^ 2);
                errorChars[13] = (char) (errorChars[19] ^ 5);
                errorChars[9] = (char) (errorChars[16] ^ 0x4f);
                errorChars[15] = (char) (errorChars[10] ^ 0x1a);
                errorChars[1] = (char) (errorChars[10] ^ 0x1a);
                errorChars[21] = (char) (errorChars[2] ^ 0x13);
                String message = new String(errorChars).intern();
                // Unsupported degrees raise an unchecked exception, which callers, including
                // modifyOrientationAttribute, do not catch.
                throw new RuntimeException(message);
        }
    }

    /**
     * Modifies the key-value pair of original orientation attribute.
     *
     * @param imagePath        image path
     * @param inputOrientation input orientation in degrees (usually from image meta-data)
     */
    public static void modifyOrientationAttribute(@NonNull final String imagePath, final int inputOrientation) {
        // Requires a path to an existing image file in a format ExifInterface can read and write;
        // otherwise the constructor or the save fails with IOException.
        ExifInterface originalExif;
        try {
            // The new ExifInterface reads the file's current metadata, so tags other than the one
            // set below are kept when the file is saved.
            originalExif = new ExifInterface(imagePath);
            // attribute key is assembled at runtime
            char[] chars = new char[11];
            chars[8] = (char) (0x203 ^ 0x26a);
            chars[9] = (char) (chars[8] ^ 6);
            chars[0] = (char) (chars[9] ^ 0x20);
            chars[7] = (char) (chars[0] ^ 0x3b);
            chars[2] = (char) (chars[0] ^ 0x26);
            chars[6] = (char) (chars[0] ^ 0x2e);
            chars[10] = (char) (chars[2] ^ 7);
            chars[1] = (char) (chars[9] ^ 0x1d);
            chars[4] = (char) (chars[0] ^ 0x21);
            chars[3] = (char) (chars[8] ^ 0xc);
            chars[5] = (char) (chars[6] ^ 0x15);
            // getExifOrientation runs before setAttribute, so a rejected angle throws with no
            // attribute changed. The mapped code is stored as a decimal string, so 270 becomes
            // "8".
            originalExif.setAttribute(new String(chars).intern(), String.valueOf(getExifOrientation(inputOrientation)));
            // Only this call writes to disk. setAttribute alone changes just the in-memory copy,
            // so without this call the file would stay unchanged.
            originalExif.saveAttributes();
        } catch (IOException e) {
            // I/O failures are logged and swallowed, so the caller gets no signal that the file
            // was not updated.
            Timber.e(e);
        }
    }

}
