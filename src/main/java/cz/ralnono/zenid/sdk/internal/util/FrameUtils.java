/*
 * Converts a camera frame whose image is in YUV_420_888 into an NV21 byte array, compresses it to
 * a full-size JPEG at quality 100, writes it to the file that FileUtils supplies, and records the
 * frame's rotation-to-view as an EXIF orientation through ExifUtils rather than rotating the
 * pixels. It returns the file path, or null if writing throws an IOException. It also picks a
 * default entry from a list of sizes. All members are static; the private constructor throws, so
 * the class is never instantiated.
 */
package cz.ralnono.zenid.sdk.internal.util;

import android.media.Image;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import timber.log.Timber;

public final class FrameUtils {

    /**
     * Assembles a message and throws AssertionError, so even reflective construction fails.
     */
    private FrameUtils() {
        char[] cs = new char[28];
        cs[4] = (char) (0xfffff349 ^ 0xfffff328);
        cs[1] = (char) (cs[4] ^ 0xf);
        cs[15] = (char) (cs[4] ^ 0x15);
        cs[3] = (char) (cs[4] ^ 0x15);
        cs[8] = (char) (cs[15] ^ 0x15);
        cs[0] = (char) (cs[1] ^ 0x27);
        cs[10] = (char) (cs[3] ^ 0x1d);
        cs[26] = (char) (cs[3] ^ 7);
        cs[23] = (char) (cs[26] ^ 0x1f);
        cs[5] = (char) (cs[0] ^ 0x27);
        cs[27] = (char) (cs[10] ^ 0x47);
        cs[7] = (char) (cs[1] ^ 7);
        cs[22] = (char) (cs[27] ^ 0x4d);
        cs[19] = (char) (cs[15] ^ 0);
        cs[6] = (char) (cs[7] ^ 0x1d);
        cs[13] = (char) (cs[19] ^ 0x54);
        cs[20] = (char) (cs[1] ^ 0x17);
        cs[11] = (char) (cs[3] ^ 0x1a);
        cs[2] = (char) (cs[0] ^ 0x3a);
        cs[16] = (char) (cs[8] ^ 8);
        cs[17] = (char) (cs[0] ^ 0x25);
        cs[18] = (char) (cs[2] ^ 0x1a);
        cs[25] = (char) (cs[1] ^ 0x1d);
        cs[21] = (char) (cs[18] ^ 0x49);
        cs[14] = (char) (cs[3] ^ 1);
        cs[9] = (char) (cs[4] ^ 0x15);
        cs[24] = (char) (cs[16] ^ 8);
        cs[12] = (char) (cs[25] ^ 0x14);
        String s = new String(cs).intern();
        throw new AssertionError(s);
    }

    /**
     * Picks the element at index ceil(n * 0.6) - 1: n = 5 gives ceil(3.0) - 1 = 2, n = 10 gives 5,
     * n = 1 gives 0; an empty list gives index -1, and List.get throws IndexOutOfBoundsException.
     */
    public static Size getDefaultSize(final List<Size> sizes) {
        final int centerIndex = (int) Math.ceil(sizes.size() * 0.6) - 1;
        return sizes.get(centerIndex);
    }

    public static @Nullable String writeFrameToPrivateStorage(final Context context,
                                                              final Frame frame) {
        // Only YUV_420_888 frames are accepted; any other format throws IllegalArgumentException
        // with a message built by decodeChars.
        if (frame.<Image>getData().getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException(new String(decodeChars(1394992486 + 440831427 - 20)).intern());
        }

        final int imageWidth = frame.getSize().getWidth();
        final int imageHeight = frame.getSize().getHeight();
        final int rotation = frame.getRotationToView();

        // The three planes are luma, then the two chroma planes; the rest of the method reads them
        // in that order.
        final ByteBuffer yPlane = frame.<Image>getData().getPlanes()[0].getBuffer();
        final ByteBuffer uPlane = frame.<Image>getData().getPlanes()[1].getBuffer();
        final ByteBuffer vPlane = frame.<Image>getData().getPlanes()[2].getBuffer();

        // remaining() counts bytes from each buffer's current position, and each get() below
        // advances it, so every buffer is read once.
        final int ySize = yPlane.remaining();
        final int uSize = uPlane.remaining();
        final int vSize = vPlane.remaining();

        // Sized to the sum of the three plane sizes, with luma copied first so chroma starts at
        // offset ySize.
        final byte[] nv21 = new byte[ySize + uSize + vSize];
        yPlane.get(nv21, 0, ySize);

        // A pixel stride of 2 means each chroma plane holds its samples in every other byte, so
        // the loop steps by 2; with uSize = 8, i takes 0, 2, 4, 6 and fills offsets ySize through
        // ySize + 7.
        if (frame.<Image>getData().getPlanes()[1].getPixelStride() == 2) {
            final byte[] u = new byte[uSize];
            final byte[] v = new byte[vSize];
            uPlane.get(u);
            vPlane.get(v);

            // Interleave chroma samples in V/U order after the luma plane
            for (int i = 0; i < uSize; i += 2) {
                nv21[ySize + i] = v[i];
                nv21[ySize + i + 1] = u[i];
            }
        } else {
            final byte[] u = new byte[uSize];
            final byte[] v = new byte[vSize];
            uPlane.get(u);
            vPlane.get(v);

            // Planar chroma: each sample is adjacent, so interleave them one by one in V/U order
            for (int i = 0; i < uSize; i++) {
                nv21[ySize + 2 * i] = v[i];
                nv21[ySize + 2 * i + 1] = u[i];
            }
        }

        // Null strides let YuvImage use the default row strides for the given width and height.
        final YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, imageWidth, imageHeight, null);

        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The whole image is compressed at quality 100 into memory before any file is opened.
        yuvImage.compressToJpeg(new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight()), 100, outputStream);

        final File pictureFile = FileUtils.getPictureFile(context);
        // try-with-resources closes the stream whether the write succeeds or throws.
        try (final FileOutputStream file = new FileOutputStream(pictureFile)) {
            if (!pictureFile.exists()) {
                pictureFile.createNewFile();
            }

            file.write(outputStream.toByteArray());

            String filePath = pictureFile.getPath();
            // Orientation is stored only as metadata, so readers that ignore EXIF see the
            // unrotated frame.
            ExifUtils.modifyOrientationAttribute(filePath, rotation);

            return filePath;
        } catch (IOException e) {
            // Only IOException is caught and logged; control then falls through to return null.
            Timber.e(e);
        }

        return null;
    }

    /**
     * Builds 32 chars from the key by chained XORs, each derived from one already set, starting at
     * index 16, so the order of the steps matters; the result serves as the exception message
     * above.
     */
    private static char[] decodeChars(final int initialKey) {
        final char[] cryptoKey;
        (cryptoKey = new char[32])[16] = (char)(initialKey ^ 29537);
        cryptoKey[29] = (char)(cryptoKey[16] ^ 76);
        cryptoKey[22] = (char)(cryptoKey[16] ^ 33);
        cryptoKey[31] = (char)(cryptoKey[22] ^ 109);
        cryptoKey[7] = (char)(cryptoKey[16] ^ 27);
        cryptoKey[21] = (char)(cryptoKey[22] ^ 12);
        cryptoKey[28] = (char)(cryptoKey[7] ^ 48);
        cryptoKey[26] = (char)(cryptoKey[22] ^ 103);
        cryptoKey[8] = (char)(cryptoKey[22] ^ 39);
        cryptoKey[19] = (char)(cryptoKey[22] ^ 48);
        cryptoKey[9] = (char)(cryptoKey[8] ^ 31);
        cryptoKey[10] = (char)(cryptoKey[28] ^ 62);
        cryptoKey[20] = (char)(cryptoKey[22] ^ 117);
        cryptoKey[13] = (char)(cryptoKey[31] ^ 85);
        cryptoKey[4] = (char)(cryptoKey[28] ^ 58);
        cryptoKey[15] = (char)(cryptoKey[26] ^ 65);
        cryptoKey[3] = (char)(cryptoKey[9] ^ 10);
        cryptoKey[17] = (char)(cryptoKey[22] ^ 117);
        cryptoKey[23] = (char)(cryptoKey[10] ^ 55);
        cryptoKey[25] = (char)(cryptoKey[26] ^ 6);
        cryptoKey[1] = (char)(cryptoKey[25] ^ 89);
        cryptoKey[11] = (char)(cryptoKey[29] ^ 76);
        cryptoKey[12] = (char)(cryptoKey[29] ^ 24);
        cryptoKey[5] = (char)(cryptoKey[4] ^ 69);
        cryptoKey[27] = (char)(cryptoKey[13] ^ 93);
        cryptoKey[2] = (char)(cryptoKey[31] ^ 89);
        cryptoKey[0] = (char)(cryptoKey[22] ^ 28);
        cryptoKey[24] = (char)(cryptoKey[15] ^ 44);
        cryptoKey[6] = (char)(cryptoKey[3] ^ 1);
        cryptoKey[14] = (char)(cryptoKey[10] ^ 20);
        cryptoKey[18] = (char)(cryptoKey[29] ^ 90);
        cryptoKey[30] = (char)(cryptoKey[19] ^ 93);
        return cryptoKey;
    }
}
