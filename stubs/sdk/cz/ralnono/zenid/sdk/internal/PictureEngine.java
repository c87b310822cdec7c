/*
 * Stand-in for the native engine of the bundled document-scan SDK (zenid), whose libraries are not
 * in the repository and cannot load on the JVM: a Security in place of SecurityNative, and the
 * SDK's DocumentNativeVerifier with its native calls answered here. It reads no document: the
 * picture in the frame the camera gives (see camera.PictureCameraView) is taken as the side being
 * scanned and becomes the signed image the SDK hands on; a frame without one is an error. The
 * SDK's licence check is in force here: authorize refuses every answer, as the bank stand-in refuses
 * to issue one; tests begin behind it. install() makes the SDK's instance with this engine, which
 * nothing in the app does: the tests do, as the phone's SDK.
 */
package cz.ralnono.zenid.sdk.internal;

import android.content.Context;
import android.content.res.AssetManager;

import cz.ralnono.zenid.sdk.DocumentPictureResult;
import cz.ralnono.zenid.sdk.DocumentPictureState;
import cz.ralnono.zenid.sdk.EnabledFeatures;
import cz.ralnono.zenid.sdk.LoggerCallback;
import cz.ralnono.zenid.sdk.Security;
import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class PictureEngine {
    private PictureEngine() {
    }

    /** Makes (again) the SDK's instance for the app of the context, with this engine's document module. */
    public static void install(Context context) {
        ZenId.resetSingletonInstance();
        ZenId.setSingletonInstance(new ZenId.Builder()
                .applicationContext(context)
                .security(new PictureSecurity())
                .modules(PictureDocumentVerifier::new)
                .build());
        ZenId.get().initialize();
    }

    private static final class PictureSecurity implements Security {
        @Override
        public String getChallengeToken() {
            return UUID.randomUUID().toString();
        }

        /** Refuses, as the SDK does when its licence check fails. */
        @Override
        public boolean authorize(Context context, String answer) throws ZenIdException {
            throw new ZenIdException();
        }

        @Override
        public void unauthorize() {
        }

        @Override
        public boolean isAuthorized() {
            return false;
        }

        @Override
        public boolean selectProfile(String profileName) {
            return true;
        }

        @Override
        public EnabledFeatures getEnabledFeatures() {
            return new EnabledFeatures();
        }

        @Override
        public String getVersion() {
            return "picture";
        }

        @Override
        public void setLoggerCallback(LoggerCallback loggerCallback) {
        }
    }

    private static final class PictureDocumentVerifier extends DocumentNativeVerifier {
        /** The picture of the last frame taken. */
        private volatile byte[] picture;

        @Override
        long nativeInit(AssetManager assetManager) {
            return 1;
        }

        @Override
        protected void nativeReset(long nativePtr) {
            picture = null;
        }

        /** Every input is acceptable: the engine reads no document. */
        @Override
        protected boolean nativeAcceptableInputCheck(long nativePtr, String json) {
            return true;
        }

        @Override
        void nativeUpdateSettings(long nativePtr, boolean verifyNfc, boolean faceSuggest, boolean scanBackSide) {
        }

        @Override
        protected void nativeSetDebugVisualization(long nativePtr, boolean debugVisualization) {
        }

        /** Nothing is drawn over the camera's picture. */
        @Override
        protected String nativeGetRenderCommands(long nativePtr, int maxDotCount, int width, int height) {
            return "";
        }

        @Override
        protected boolean nativeGetNfcIsEnabled(long nativePtr) {
            return false;
        }

        @Override
        DocumentPictureResult nativeProcessDocumentPictureFrame(
                long nativePtr, ByteBuffer frameY, ByteBuffer frameU, ByteBuffer frameV,
                int frameWidth, int frameHeight,
                int yRowStride, int uvRowStride, int uvPixelStride,
                int frameRotationToScreen,
                int viewWidth, int viewHeight, int viewScaleType,
                String optionsJson) throws ZenIdException {
            if (!frameY.hasRemaining()) {
                throw new ZenIdException();
            }
            byte[] taken = new byte[frameY.remaining()];
            frameY.duplicate().get(taken);
            picture = taken;
            return new DocumentPictureResult(DocumentPictureState.OK.ordinal(), 0, 0, 0, 0);
        }

        @Override
        protected byte[] nativeGetSignedImage(long nativePtr) throws ZenIdException {
            if (picture == null) {
                throw new ZenIdException();
            }
            return picture;
        }

        /** The picture's SHA-256. */
        @Override
        protected String nativeGetSignature(long nativePtr) throws ZenIdException {
            try {
                return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(nativeGetSignedImage(nativePtr))));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
