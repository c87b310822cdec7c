/*
 * Decodes a bitmap from a fixed number of bytes read off a stream, after logging a debug message
 * that takes the caller's tag as its argument. The class only holds static helpers, and its
 * constructor always throws.
 */
package cz.ralnono.zenid.sdk.internal.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class BitmapUtils {

    /**
     * Throws on every call, so no instance can be made, not even through reflection. The message
     * is built one character at a time below.
     */
    private BitmapUtils() {
        // error message is assembled at runtime
        char[] chars = new char[28];
        chars[4] = (char) (0x297e ^ 0x291f);
        chars[26] = (char) (chars[4] ^ 0x12);
        chars[13] = (char) (chars[4] ^ 0x41);
        chars[1] = (char) (chars[4] ^ 0xf);
        chars[18] = (char) (chars[13] ^ 0x49);
        chars[5] = (char) (chars[26] ^ 0x1d);
        chars[9] = (char) (chars[26] ^ 7);
        chars[16] = (char) (chars[1] ^ 7);
        chars[20] = (char) (chars[4] ^ 0x18);
        chars[19] = (char) (chars[16] ^ 0x1d);
        chars[21] = (char) (chars[26] ^ 0x53);
        chars[2] = (char) (chars[9] ^ 7);
        chars[3] = (char) (chars[13] ^ 0x54);
        chars[15] = (char) (chars[4] ^ 0x15);
        chars[11] = (char) (chars[4] ^ 0xf);
        chars[27] = (char) (chars[19] ^ 0x5a);
        chars[23] = (char) (chars[11] ^ 2);
        chars[12] = (char) (chars[20] ^ 0x1e);
        chars[10] = (char) (chars[3] ^ 0x1d);
        chars[6] = (char) (chars[4] ^ 0x15);
        chars[14] = (char) (chars[26] ^ 6);
        chars[8] = (char) (chars[15] ^ 0x15);
        chars[22] = (char) (chars[27] ^ 0x4d);
        chars[25] = (char) (chars[4] ^ 0x12);
        chars[0] = (char) (chars[10] ^ 0x20);
        chars[7] = (char) (chars[12] ^ 0xe);
        chars[17] = (char) (chars[2] ^ 0x1f);
        chars[24] = (char) (chars[22] ^ 2);
        String message = new String(chars).intern();
        throw new AssertionError(message);
    }

    /**
     * Reads exactly length bytes and hands them to BitmapFactory, which returns null when the
     * bytes are not a decodable image. A stream that ends early makes readFully throw
     * EOFException, and a negative length fails when the array is allocated. The stream is not
     * closed here, so the caller keeps ownership of it.
     */
    public static Bitmap toBitmap(int length, InputStream stream, String TAG) throws IOException {
        // log format is assembled at runtime
        char[] chars = new char[12];
        chars[9] = (char) (0x64fa ^ 0x64da);
        chars[7] = (char) (chars[9] ^ 0x45);
        chars[2] = (char) (chars[9] ^ 0x4d);
        chars[1] = (char) (chars[2] ^ 4);
        chars[10] = (char) (chars[2] ^ 0x48);
        chars[4] = (char) (chars[1] ^ 0x3d);
        chars[3] = (char) (chars[4] ^ 0x31);
        chars[0] = (char) (chars[7] ^ 8);
        chars[11] = (char) (chars[3] ^ 0x16);
        chars[8] = (char) (chars[3] ^ 0x5f);
        chars[5] = (char) (chars[1] ^ 0x10);
        chars[6] = (char) (chars[1] ^ 0x19);
        Timber.d(new String(chars).intern(), TAG);
        // Wrapping the stream gives access to readFully, which keeps reading until all bytes
        // arrive, whereas a single read call may return fewer.
        DataInputStream in = new DataInputStream(stream);
        byte[] bytes = new byte[length];
        in.readFully(bytes, 0, length);
        return BitmapFactory.decodeByteArray(bytes, 0, length);
    }

}
