/*
 * Adapts camera frames to a native selfie-checking engine and reports each result as a
 * SelfieState. startInitialization must run first: its background task copies five raw resources
 * into private storage, passes the returned path to nativeInit and stores the resulting handle in
 * nativePtr. processFrame and processFrameTest then hand image data to the native side with that
 * handle and map the returned int to an enum constant. Several strings, including resource file
 * names and exception messages, are computed at run time by chained character XORs rather than
 * written as literals.
 */
package cz.ralnono.zenid.sdk.selfie.internal;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.WorkerThread;

import cz.ralnono.zenid.sdk.Verifier;
import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;
import com.otaliastudios.cameraview.frame.Frame;
import cz.ralnono.zenid.sdk.internal.BaseInitAsyncTask;
import cz.ralnono.zenid.sdk.internal.BaseNativeVerifier;
import cz.ralnono.zenid.sdk.internal.ImagePlanes;
import cz.ralnono.zenid.sdk.internal.util.FileUtils;
import cz.ralnono.zenid.sdk.selfie.R;
import cz.ralnono.zenid.sdk.selfie.SelfieState;
import cz.ralnono.zenid.sdk.selfie.SelfieVerifier;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extends BaseNativeVerifier, which supplies nativePtr, assertInitialized and the base use of the
 * protected native hooks declared below.
 */
public class SelfieNativeVerifier extends BaseNativeVerifier implements SelfieVerifier {

    private static final String TAG = "SELFIE_NATIVE_VERIFIER";

    /**
     * Never returns a value: every call throws IllegalStateException, so callers must not use this
     * method to size the camera stream.
     */
    @Override
    public int getRequiredVideoFps() {
        // Builds the 12-character message by seeding chars[6] from two constants, then deriving
        // each other slot by XOR with a slot already set; reordering these lines would read a
        // still-zero slot and change the text.
        char[] chars = new char[12];
        chars[6] = (char) (0x2fba ^ 0x2fd6);
        chars[4] = (char) (chars[6] ^ 0xd);
        chars[3] = (char) (chars[4] ^ 0x41);
        chars[11] = (char) (chars[4] ^ 0x4f);
        chars[9] = (char) (chars[4] ^ 4);
        chars[2] = (char) (chars[3] ^ 0x54);
        chars[0] = (char) (chars[6] ^ 0x22);
        chars[7] = (char) (chars[3] ^ 0x4f);
        chars[10] = (char) (chars[6] ^ 8);
        chars[8] = (char) (chars[2] ^ 3);
        chars[5] = (char) (chars[9] ^ 9);
        chars[1] = (char) (chars[9] ^ 0xa);
        String message = new String(chars).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Like getRequiredVideoFps, every call throws IllegalStateException with a message assembled
     * at run time.
     */
    @Override
    public int getRequiredVideoResolution() {
        char[] chars = new char[12];
        // Both constants share the 0xffffcc prefix, so those bits cancel and only the low byte
        // difference seeds chars[5]; the rest chain from it.
        chars[5] = (char) (0xffffcc59 ^ 0xffffcc35);
        chars[8] = (char) (chars[5] ^ 0x1b);
        chars[3] = (char) (chars[8] ^ 0x57);
        chars[2] = (char) (chars[8] ^ 3);
        chars[1] = (char) (chars[5] ^ 3);
        chars[4] = (char) (chars[5] ^ 0xd);
        chars[10] = (char) (chars[1] ^ 0xb);
        chars[6] = (char) (chars[1] ^ 3);
        chars[0] = (char) (chars[5] ^ 0x22);
        chars[11] = (char) (chars[5] ^ 0x42);
        chars[9] = (char) (chars[1] ^ 0xa);
        chars[7] = (char) (chars[3] ^ 0x4f);
        String message = new String(chars).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Callers should call startInitialization first, since the native call needs the handle that
     * initialization stores.
     */
    @Override
    public SelfieState processFrame(final Frame frame) throws ZenIdException {
        assertInitialized();

        int frameWidth = frame.getSize().getWidth();
        int frameHeight = frame.getSize().getHeight();

        // The three planes are passed as separate buffers together with their strides, so the
        // native side can index rows that may be padded beyond the frame width and chroma samples
        // that may be interleaved.
        ImagePlanes planes = new ImagePlanes(frame);
        ByteBuffer frameDataY = planes.getYPlane();
        ByteBuffer frameDataU = planes.getUPlane();
        ByteBuffer frameDataV = planes.getVPlane();
        int rowStrideY = planes.getYRowStride();
        int rowStrideUV = planes.getUVRowStride();
        int pixelStrideUV = planes.getUVPixelStride();

        // The native result is an ordinal; it must lie in 0 to SelfieState.values().length - 1,
        // otherwise the array lookup below throws ArrayIndexOutOfBoundsException.
        int state = nativeProcessFrame(nativePtr,
                frameDataY, frameDataU, frameDataV,
                frameWidth, frameHeight,
                rowStrideY, rowStrideUV, pixelStrideUV);

        return SelfieState.values()[state];
    }

    /**
     * Same state mapping as processFrame, but the image arrives as one byte array with its size
     * instead of a camera Frame, which lets the engine be driven without a live camera.
     */
    @Override
    public SelfieState processFrameTest(byte[] data, int width, int height) throws ZenIdException {
        assertInitialized();
        int state = nativeProcessFrameTest(nativePtr, data, width, height);
        return SelfieState.values()[state];
    }

    /**
     * Native hooks take the handle explicitly, so each call works on the engine instance created
     * by nativeInit for this verifier.
     */
    @Override
    protected native String nativeGetRenderCommands(long verifierPtr, int canvasWidth, int canvasHeight,
            int orientation) throws ZenIdException;

    @Override
    protected native String nativeGetSignature(long verifierPtr) throws ZenIdException;

    @Override
    protected native byte[] nativeGetSignedImage(long verifierPtr) throws ZenIdException;

    /**
     * Loads the engine from files in dataPath and returns the handle stored in nativePtr; it must
     * run off the main thread, which is why only the init task calls it.
     */
    @WorkerThread
    native long nativeInit(String dataPath) throws ZenIdException;

    /**
     * Receives the three plane buffers, the frame size and the strides; the returned int is turned
     * into a SelfieState by processFrame.
     */
    native int nativeProcessFrame(
            long verifierPtr,
            ByteBuffer frameDataY, ByteBuffer frameDataU, ByteBuffer frameDataV,
            int width, int height,
            int rowStrideY, int rowStrideUV, int pixelStrideUV) throws ZenIdException;

    /**
     * Test-path counterpart of nativeProcessFrame that takes a single byte array instead of
     * planes.
     */
    native int nativeProcessFrameTest(
            long verifierPtr, byte[] imageData, int width, int height) throws ZenIdException;

    @Override
    protected native void nativeReset(long verifierPtr) throws ZenIdException;

    @Override
    protected native void nativeSetDebugVisualization(long verifierPtr, boolean enabled) throws ZenIdException;

    /**
     * Builds the 22-character tag the same way as the messages above; intern makes every call
     * return the same String instance.
     */
    @Override
    protected String getVerifierTag() {
        // chars[6] is seeded from two constants and every other slot is an XOR of a slot set
        // earlier, so the assignment order must be kept.
        char[] chars = new char[22];
        chars[6] = (char) (0x61e0 ^ 0x61bf);
        chars[10] = (char) (chars[6] ^ 0x16);
        chars[21] = (char) (chars[10] ^ 0x1b);
        chars[0] = (char) (chars[6] ^ 0xc);
        chars[15] = (char) (chars[21] ^ 0x17);
        chars[1] = (char) (chars[10] ^ 0xc);
        chars[14] = (char) (chars[6] ^ 9);
        chars[18] = (char) (chars[21] ^ 0x14);
        chars[9] = (char) (chars[14] ^ 2);
        chars[11] = (char) (chars[1] ^ 0x13);
        chars[20] = (char) (chars[0] ^ 0x16);
        chars[4] = (char) (chars[14] ^ 0x1f);
        chars[19] = (char) (chars[4] ^ 0);
        chars[8] = (char) (chars[6] ^ 0x1e);
        chars[3] = (char) (chars[11] ^ 0x10);
        chars[5] = (char) (chars[21] ^ 0x17);
        chars[17] = (char) (chars[11] ^ 0x1f);
        chars[16] = (char) (chars[1] ^ 0x17);
        chars[2] = (char) (chars[11] ^ 0x1a);
        chars[7] = (char) (chars[11] ^ 0x18);
        chars[12] = (char) (chars[15] ^ 0);
        chars[13] = (char) (chars[7] ^ 0x11);
        return new String(chars).intern();
    }

    /**
     * Returns at once; the result arrives later through initCallback. THREAD_POOL_EXECUTOR lets
     * this task run in parallel with other AsyncTasks instead of waiting on the serial default
     * executor.
     */
    @Override
    public void startInitialization(Verifier.InitCallback initCallback) {
        new SelfieVerifierInitTask(initCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A non-static inner class, so doInBackground can write the enclosing verifier's nativePtr
     * directly.
     */
    private final class SelfieVerifierInitTask extends BaseInitAsyncTask {

        /**
         * Set only when nativeInit throws, in doInBackground, and read in onPostExecute on the
         * main thread, where it decides whether the failure callback fires.
         */
        private ZenIdException exception;

        public SelfieVerifierInitTask(Verifier.InitCallback initCallback) {
            super(initCallback);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            Context context = ZenId.get().getApplicationContext();
            // LinkedHashMap keeps insertion order, so the files are copied in the order listed and
            // the smile entry is the last one copied. The double-brace form creates an anonymous
            // subclass that keeps a reference to this task.
            final Map<Integer, String> resourcesMap = new LinkedHashMap<Integer, String>(){{
                // Each file name comes from a decoder fed an int expression; here subtraction
                // binds tighter than XOR, so the value is (39 - 202110362) ^ 0xf5584643, computed
                // with int wrap-around.
                put(R.raw.face_detection_front_anchors, new String(decodeFrontAnchorsName(39 - 202110362 ^ 0xf5584643)).intern());
                put(R.raw.face_detection_front_tflite, new String(decodeFrontModelName(-97 - 1932064623 ^ 0xbfe1f03d)).intern());
                put(R.raw.face_landmark_landmarks, new String(decodeLandmarksName(724529617 + 1075601825 - 95)).intern());
                put(R.raw.face_landmark_tflite, new String(decodeLandmarkModelName(715786602 + 1265499448 + 6)).intern());
                // Here the parentheses force the XOR before subtracting 20, the opposite grouping
                // from the first entry.
                put(R.raw.smile_detector_svm, new String(decodeSmileModelName((0x40198516 ^ 0x301a6be7) - 20)).intern());
            }};
            // The path returned for the last copied file is handed to the native initializer.
            String cacheDirectory = "";
            // Copies each raw resource into the same private storage directory; cacheDirectory is
            // overwritten each time.
            for (Map.Entry<Integer, String> entry : resourcesMap.entrySet()) {
                // The six-character directory name is rebuilt on every pass by the same chained
                // XORs, so every file lands under the same name.
                char[] storageDirChars = new char[6];
                storageDirChars[3] = (char) (0xffffbc4a ^ 0xffffbc2c);
                storageDirChars[1] = (char) (storageDirChars[3] ^ 3);
                storageDirChars[0] = (char) (storageDirChars[3] ^ 0x35);
                storageDirChars[2] = (char) (storageDirChars[3] ^ 0xa);
                storageDirChars[5] = (char) (storageDirChars[3] ^ 3);
                storageDirChars[4] = (char) (storageDirChars[1] ^ 0xc);
                cacheDirectory = FileUtils.copyFileToPrivateStorage(context, entry.getKey(), entry.getValue(),
                        new String(storageDirChars).intern());
            }

            // nativePtr changes only when nativeInit returns normally; on ZenIdException the
            // handle keeps its earlier value and the error is kept for onPostExecute.
            try {
                nativePtr = nativeInit(cacheDirectory);
                return true;
            } catch (ZenIdException e) {
                exception = e;
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // The Boolean result goes to the base implementation first; the failure callback below
            // fires only when an exception was stored.
            super.onPostExecute(aBoolean);
            if (exception != null) {
                initCallback.onInitializationFailed(exception);
            }
        }

        /**
         * Produces the 32-character anchors file name. One slot comes from input XOR a constant
         * and every other slot from a slot set earlier, so the output depends only on input and on
         * the order of these lines.
         */
        private char[] decodeFrontAnchorsName(int input) {
            char[] key = new char[32];
            // The (char) cast keeps only the low 16 bits of the int XOR, so any bits of input
            // above bit 15 are dropped.
            key[8] = (char) (input ^ 0x4CAB);
            key[7] = (char) (key[8] ^ 0x11);
            key[18] = (char) (key[8] ^ 0x0B);
            key[12] = (char) (key[8] ^ 0x0A);
            key[16] = (char) (key[7] ^ 0x06);
            key[13] = (char) (key[16] ^ 0x1C);
            key[17] = (char) (key[12] ^ 0x00);
            key[4] = (char) (key[13] ^ 0x31);
            key[28] = (char) (key[7] ^ 0x5A);
            key[14] = (char) (key[13] ^ 0x31);
            key[19] = (char) (key[4] ^ 0x2B);
            key[1] = (char) (key[14] ^ 0x3E);
            key[5] = (char) (key[1] ^ 0x05);
            key[20] = (char) (key[13] ^ 0x40);
            key[23] = (char) (key[19] ^ 0x17);
            key[25] = (char) (key[1] ^ 0x0E);
            key[9] = (char) (key[7] ^ 0x17);
            key[27] = (char) (key[16] ^ 0x01);
            key[2] = (char) (key[5] ^ 0x07);
            key[29] = (char) (key[12] ^ 0x1B);
            key[24] = (char) (key[23] ^ 0x0B);
            key[3] = (char) (key[29] ^ 0x11);
            key[26] = (char) (key[19] ^ 0x06);
            key[31] = (char) (key[19] ^ 0x00);
            key[6] = (char) (key[3] ^ 0x00);
            key[11] = (char) (key[24] ^ 0x01);
            key[0] = (char) (key[4] ^ 0x39);
            key[30] = (char) (key[20] ^ 0x56);
            key[21] = (char) (key[29] ^ 0x15);
            key[22] = (char) (key[7] ^ 0x1A);
            key[10] = (char) (key[17] ^ 0x1B);
            key[15] = (char) (key[14] ^ 0x39);
            return key;
        }

        /**
         * Produces the 22-character smile model file name the same way, seeded in key[10].
         */
        private char[] decodeSmileModelName(int input) {
            char[] key = new char[22];
            // The constant's 0xffff high half has no effect because the cast keeps only the low 16
            // bits.
            key[10] = (char) (input ^ 0xffffeebe);
            key[1] = (char) (key[10] ^ 0x0E);
            key[16] = (char) (key[10] ^ 0x15);
            key[19] = (char) (key[16] ^ 0x14);
            key[13] = (char) (key[10] ^ 0x11);
            key[20] = (char) (key[16] ^ 0x1F);
            key[21] = (char) (key[19] ^ 0x0C);
            key[7] = (char) (key[16] ^ 0x13);
            key[12] = (char) (key[21] ^ 0x01);
            key[3] = (char) (key[21] ^ 0x02);
            key[9] = (char) (key[1] ^ 0x08);
            key[17] = (char) (key[3] ^ 0x01);
            key[4] = (char) (key[17] ^ 0x08);
            key[2] = (char) (key[9] ^ 0x0C);
            key[18] = (char) (key[3] ^ 0x42);
            key[6] = (char) (key[16] ^ 0x12);
            key[5] = (char) (key[21] ^ 0x31);
            key[11] = (char) (key[7] ^ 0x11);
            key[15] = (char) (key[6] ^ 0x17);
            key[8] = (char) (key[11] ^ 0x00);
            key[0] = (char) (key[7] ^ 0x16);
            key[14] = (char) (key[20] ^ 0x36);
            return key;
        }

        /**
         * Produces the 27-character landmarks file name, seeded in key[12]; the caller passes a
         * plain sum of int literals.
         */
        private char[] decodeLandmarksName(int input) {
            char[] key = new char[27];
            key[12] = (char) (input ^ 0xffffd378);
            key[21] = (char) (key[12] ^ 0x00);
            key[8] = (char) (key[12] ^ 0x0F);
            key[2] = (char) (key[8] ^ 0x07);
            key[7] = (char) (key[12] ^ 0x05);
            key[19] = (char) (key[7] ^ 0x0F);
            key[22] = (char) (key[8] ^ 0x17);
            key[18] = (char) (key[19] ^ 0x0C);
            key[3] = (char) (key[22] ^ 0x16);
            key[11] = (char) (key[18] ^ 0x1F);
            key[5] = (char) (key[3] ^ 0x09);
            key[16] = (char) (key[5] ^ 0x02);
            key[15] = (char) (key[18] ^ 0x0C);
            key[23] = (char) (key[11] ^ 0x5C);
            key[13] = (char) (key[22] ^ 0x5D);
            key[14] = (char) (key[16] ^ 0x02);
            key[6] = (char) (key[23] ^ 0x4F);
            key[24] = (char) (key[23] ^ 0x5A);
            key[1] = (char) (key[16] ^ 0x0F);
            key[20] = (char) (key[2] ^ 0x11);
            key[4] = (char) (key[11] ^ 0x2D);
            key[17] = (char) (key[4] ^ 0x3B);
            key[26] = (char) (key[7] ^ 0x1A);
            key[25] = (char) (key[3] ^ 0x1D);
            key[0] = (char) (key[5] ^ 0x0A);
            key[9] = (char) (key[13] ^ 0x43);
            key[10] = (char) (key[21] ^ 0x0A);
            return key;
        }

        /**
         * Produces the 24-character landmark model file name, seeded in key[23] from input XOR
         * 0x6c6.
         */
        private char[] decodeLandmarkModelName(int input) {
            char[] key = new char[24];
            key[23] = (char) (input ^ 0x6c6);
            key[15] = (char) (key[23] ^ 0x08);
            key[3] = (char) (key[15] ^ 0x03);
            key[22] = (char) (key[23] ^ 0x07);
            key[0] = (char) (key[23] ^ 0x08);
            key[9] = (char) (key[23] ^ 0x03);
            key[21] = (char) (key[23] ^ 0x0C);
            key[10] = (char) (key[21] ^ 0x03);
            key[14] = (char) (key[9] ^ 0x19);
            key[13] = (char) (key[10] ^ 0x4F);
            key[2] = (char) (key[10] ^ 0x02);
            key[20] = (char) (key[3] ^ 0x4B);
            key[16] = (char) (key[13] ^ 0x42);
            key[19] = (char) (key[23] ^ 0x0B);
            key[11] = (char) (key[22] ^ 0x1B);
            key[8] = (char) (key[9] ^ 0x09);
            key[1] = (char) (key[16] ^ 0x0D);
            key[18] = (char) (key[16] ^ 0x18);
            key[17] = (char) (key[21] ^ 0x0B);
            key[7] = (char) (key[8] ^ 0x0A);
            key[12] = (char) (key[23] ^ 0x05);
            key[4] = (char) (key[3] ^ 0x3A);
            key[6] = (char) (key[10] ^ 0x00);
            key[5] = (char) (key[22] ^ 0x05);
            return key;
        }

        /**
         * Produces the 31-character front detection model file name, seeded in key[0]; every later
         * slot chains from one already assigned.
         */
        private char[] decodeFrontModelName(int input) {
            char[] key = new char[31];
            key[0] = (char) (input ^ 0xfffff86b);
            key[30] = (char) (key[0] ^ 0x08);
            key[3] = (char) (key[30] ^ 0x0B);
            key[8] = (char) (key[0] ^ 0x03);
            key[19] = (char) (key[3] ^ 0x11);
            key[12] = (char) (key[8] ^ 0x0A);
            key[7] = (char) (key[19] ^ 0x00);
            key[16] = (char) (key[30] ^ 0x1C);
            key[26] = (char) (key[30] ^ 0x0B);
            key[18] = (char) (key[12] ^ 0x01);
            key[14] = (char) (key[12] ^ 0x30);
            key[6] = (char) (key[19] ^ 0x11);
            key[17] = (char) (key[8] ^ 0x0A);
            key[11] = (char) (key[3] ^ 0x0C);
            key[25] = (char) (key[6] ^ 0x11);
            key[22] = (char) (key[0] ^ 0x00);
            key[23] = (char) (key[0] ^ 0x0A);
            key[24] = (char) (key[23] ^ 0x05);
            key[27] = (char) (key[11] ^ 0x47);
            key[4] = (char) (key[30] ^ 0x31);
            key[10] = (char) (key[7] ^ 0x00);
            key[20] = (char) (key[18] ^ 0x40);
            key[13] = (char) (key[22] ^ 0x08);
            key[29] = (char) (key[11] ^ 0x00);
            key[28] = (char) (key[17] ^ 0x0D);
            key[5] = (char) (key[26] ^ 0x01);
            key[15] = (char) (key[5] ^ 0x02);
            key[2] = (char) (key[15] ^ 0x05);
            key[1] = (char) (key[25] ^ 0x15);
            key[21] = (char) (key[16] ^ 0x06);
            key[9] = (char) (key[18] ^ 0x0D);
            return key;
        }
    }
}
