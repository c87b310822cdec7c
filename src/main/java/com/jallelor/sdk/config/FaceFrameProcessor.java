/*
 * Turns a camera frame and an optional detected face into a Task2, which pairs a CharSource status
 * with a Frame2 built by an owned DiagnosticsReporter. Each method packs its arguments into an
 * Object array and calls the static dispatch, which picks a case body. The bodies call back into
 * dispatch for further steps. The running, startTime and needsReset fields are shared between
 * setCapturing and the per-frame tracking path, so setCapturing sets the clock that later frames
 * measure against.
 */
package com.jallelor.sdk.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallelor.sdk.cameray.CameraCaptureData;
import com.jallelor.sdk.cameray.CameraOptions2;
import com.jallelor.sdk.cameray.CameraType;
import com.jallelor.sdk.chars.CharSource;
import com.jallelor.sdk.chars.Task2;
import com.jallelor.sdk.face.model.FaceFeature;

/**
 * Every override is final and maps to one fixed dispatch case, so any change in behavior belongs
 * in the case bodies.
 */
public class FaceFrameProcessor implements DetectionListener {
    /**
     * Built once in the constructor and used by every body that measures, resets or reports.
     */
    private final DiagnosticsReporter frameEngine;
    /**
     * Holds the latest face crop, and is set back to null whenever a frame arrives without a face.
     */
    @Nullable
    private Bitmap lastBitmap;
    private final SessionListener listener;
    /**
     * Only setCapturing sets this flag; while it is true, frames are cropped and checked for
     * interruption rather than for resumption.
     */
    private boolean running = false;
    /**
     * Set when a running frame's interval check is true, and cleared by the next resumption.
     */
    private boolean needsReset = false;
    /**
     * Stays 0 until setCapturing passes its camera check, so an elapsed time measured before then
     * is the full epoch time.
     */
    private long startTime = 0;
    private final CameraType cameraType;

    public FaceFrameProcessor(@NonNull Context appContext, CameraType cameraType, @NonNull SdkConfig sdkConfig, SessionListener listener, @NonNull CameraOptions2 diagnostics) {
        this.frameEngine = new DiagnosticsReporter(appContext, sdkConfig, diagnostics);
        this.cameraType = cameraType;
        this.listener = listener;
    }

    @Override // com.jallelor.sdk.config.DetectionListener
    @Nullable
    public final Task2 processFrame(@NonNull Bitmap bitmap, @Nullable FaceFeature face) throws DecodeException {
        // 101275780 + -101275777 = 3, so this reaches selectFrameHandler.
        return (Task2) dispatch(new Object[]{this, bitmap, face}, 101275780, -101275777, System.identityHashCode(this));
    }

    @Override // com.jallelor.sdk.config.DetectionListener
    @Nullable
    public final Bitmap getLastBitmap() {
        // The keys sum to 8, which returns lastBitmap as it stands, including null after a frame
        // with no face.
        return (Bitmap) dispatch(new Object[]{this}, -523249122, 523249130, System.identityHashCode(this));
    }

    @Override // com.jallelor.sdk.config.DetectionListener
    public final void setCaptureData(CameraCaptureData cameraCaptureData) {
        // The keys sum to 9, which passes the data unchanged to the engine.
        dispatch(new Object[]{this, cameraCaptureData}, 1920968168, -1920968159, System.identityHashCode(this));
    }

    @Override // com.jallelor.sdk.config.DetectionListener
    public final double getLastValue() {
        // The keys sum to 10, which boxes the engine's last value as a Double that is unboxed
        // here.
        return ((Double) dispatch(new Object[]{this}, 1334923543, -1334923533, System.identityHashCode(this))).doubleValue();
    }

    @Override // com.jallelor.sdk.config.DetectionListener
    public final void setBaseline(float baseline) {
        // The keys sum to 6, which unboxes the float into the engine's setBaseline.
        dispatch(new Object[]{this, new Float(baseline)}, 1127391636, -1127391630, System.identityHashCode(this));
    }

    @Override // com.jallelor.sdk.config.DetectionListener
    public final String getState() {
        // The keys sum to 7, which asks the engine for its state through the engine's own
        // dispatch.
        return (String) dispatch(new Object[]{this}, -1268073972, 1268073979, System.identityHashCode(this));
    }

    @Override // com.jallelor.sdk.config.DetectionListener
    public final void setCapturing(boolean isActive) {
        // The keys sum to 1 (markStarted), and this does nothing unless the case 0 camera check
        // reports true.
        dispatch(new Object[]{this, Boolean.valueOf(isActive)}, -1024533723, 1024533724, System.identityHashCode(this));
    }

    private Task2 detectFace(@NonNull Bitmap frameBitmap, @Nullable FaceFeature face) throws DecodeException {
        // The keys sum to 4, which reaches cropFaceBitmap, the only body that builds a Task2.
        return (Task2) dispatch(new Object[]{this, frameBitmap, face}, 71054758, -71054754, System.identityHashCode(this));
    }

    private Task2 buildFrameResult(@NonNull Bitmap frameBitmap, @Nullable FaceFeature face) throws DecodeException {
        // The keys sum to 11, which reaches trackFrame and may return null.
        return (Task2) dispatch(new Object[]{this, frameBitmap, face}, 1261117106, -1261117095, System.identityHashCode(this));
    }

    private boolean isTimedOut(long elapsed) throws DecodeException {
        // The keys sum to 12, which forwards the elapsed millis to the engine's
        // updateElapsedMillis.
        return ((Boolean) dispatch(new Object[]{this, new Long(elapsed)}, 1761672731, -1761672719, System.identityHashCode(this))).booleanValue();
    }

    private boolean isIntervalElapsed(long nowMs) throws DecodeException {
        // The keys sum to 2, which forwards the elapsed millis to the engine's
        // updateDurationMillis.
        return ((Boolean) dispatch(new Object[]{this, new Long(nowMs)}, -1677182186, 1677182188, System.identityHashCode(this))).booleanValue();
    }

    private synchronized void applyCameraState(Frame2 state) {
        // Any camera type other than CAMERA1 marks the frame as Camera2, and that includes a null
        // cameraType.
        state.usesCamera2 = this.cameraType != CameraType.CAMERA1 ? true : false;
    }

    private boolean isCapturing() {
        // The keys cancel to 0, which no case lists, so the default checkCameraType runs: the
        // result is true exactly when the camera type is CAMERA1.
        return ((Boolean) dispatch(new Object[]{this}, 2048028811, -2048028811, System.identityHashCode(this))).booleanValue();
    }

    private void resetState() {
        // The keys sum to 5, which resets the engine.
        dispatch(new Object[]{this}, -1918713057, 1918713062, System.identityHashCode(this));
    }

    // The selected case always equals key1 + key2.
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        // key3 drops out of the selector: checking all eight bit combinations of the three keys
        // reduces the terms to key1 + key2, so the identity hash does not change which case runs.
        // A sum outside 1 to 12 falls to the default case.
        int notKey1 = ~key1;
        int notKey2 = ~key2;
        int eitherNot = notKey1 | notKey2;
        int notKey3 = ~key3;
        Object result = null;
        switch (key1 * -167 + key2 * -167 + (~eitherNot | ~(notKey2 | notKey3)) * 168 + ~(eitherNot | key3) * 168
                + (~(key1 | notKey2 | key3) | (~(key2 | notKey1) | ~(notKey1 | notKey3))) * 168) {
            case 1:
                result = markStarted(args);
                break;
            case 2:
                result = checkIntervalElapsed(args);
                break;
            case 3:
                result = selectFrameHandler(args);
                break;
            case 4:
                result = cropFaceBitmap(args);
                break;
            case 5: {
                FaceFrameProcessor faceFrameProcessor = (FaceFrameProcessor) args[0];
                faceFrameProcessor.frameEngine.reset();
                break;
            }
            case 6: {
                FaceFrameProcessor faceFrameProcessor = (FaceFrameProcessor) args[0];
                float baseline = ((Number) args[1]).floatValue();
                faceFrameProcessor.frameEngine.setBaseline(baseline);
                break;
            }
            case 7:
                result = readState(args);
                break;
            case 8: {
                FaceFrameProcessor faceFrameProcessor = (FaceFrameProcessor) args[0];
                Bitmap bitmap = faceFrameProcessor.lastBitmap;
                result = bitmap;
                break;
            }
            case 9:
                result = applyCaptureData(args);
                break;
            case 10: {
                FaceFrameProcessor faceFrameProcessor = (FaceFrameProcessor) args[0];
                double lastValue = faceFrameProcessor.frameEngine.getLastValue();
                result = lastValue;
                break;
            }
            case 11:
                result = trackFrame(args);
                break;
            case 12:
                result = checkTimedOut(args);
                break;
            default:
                result = checkCameraType(args);
                break;
        }
        return result;
    }

    /**
     * True only for CAMERA1; any other type, null included, gives false.
     */
    private static Object checkCameraType(Object[] args) {
        FaceFrameProcessor faceFrameProcessor = (FaceFrameProcessor) args[0];
        if (faceFrameProcessor.cameraType == CameraType.CAMERA1) {
            return true;
        }
        return Boolean.FALSE;
    }

    /**
     * Engine exceptions pass through unchanged, so isIntervalElapsed's declared DecodeException
     * can reach its caller.
     */
    private static Object checkIntervalElapsed(Object[] args) {
        try {
            FaceFrameProcessor faceFrameProcessor = (FaceFrameProcessor) args[0];
            long elapsed = ((Number) args[1]).longValue();
            boolean elapsedResult = faceFrameProcessor.frameEngine.updateDurationMillis(elapsed);
            return elapsedResult;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static Object markStarted(Object[] args) {
        FaceFrameProcessor faceFrameProcessor = (FaceFrameProcessor) args[0];
        boolean isActive = (Boolean) args[1];
        // This is the same case 0 camera check that isCapturing uses. When it is false, the flag,
        // the clock and the engine are all left untouched.
        if (((Boolean) dispatch(new Object[]{faceFrameProcessor}, 2048028811, -2048028811,
                System.identityHashCode(faceFrameProcessor))).booleanValue()) {
            // Both activation and deactivation reset startTime, so trackFrame measures from the
            // latest toggle.
            faceFrameProcessor.running = isActive;
            faceFrameProcessor.startTime = System.currentTimeMillis();
            // Only activation resets the engine, through case 5.
            if (isActive) {
                dispatch(new Object[]{faceFrameProcessor}, -1918713057, 1918713062,
                        System.identityHashCode(faceFrameProcessor));
            }
        }
        return null;
    }

    private static Object cropFaceBitmap(Object[] args) {
        try {
            FaceFrameProcessor faceFrameProcessor = (FaceFrameProcessor) args[0];
            Bitmap bitmap = (Bitmap) args[1];
            FaceFeature face = (FaceFeature) args[2];
            // Clearing the measurement, callback and bitmap keeps an earlier face from affecting
            // this frame's checks or getLastBitmap.
            if (face == null) {
                faceFrameProcessor.frameEngine.setFaceMeasurement(null);
                faceFrameProcessor.frameEngine.setCallback(null);
                faceFrameProcessor.lastBitmap = null;
            } else {
                RectF boundingBox = (RectF) FaceFeature.dispatch(new Object[]{face}, 750303276, -750303276,
                        System.identityHashCode(face));
                float right = boundingBox.right;
                float left = boundingBox.left;
                // Inset of the face box on each side before cropping.
                int insetX = (int) ((right - left) * 0.6 / 2.0);
                int insetY = (int) ((boundingBox.bottom - boundingBox.top) * 0.4 / 2.0);
                // Example: a box spanning 100 to 300 across and 50 to 350 down gives insets of
                // (int)(200*0.6/2)=60 and (int)(300*0.4/2)=60. The crop then starts at (160, 110)
                // and is 80 by 180: the central 40% of the width and 60% of the height. The int
                // casts truncate.
                int cropX = (int) left + insetX;
                int cropY = (int) boundingBox.top + insetY;
                int cropWidth = (int) (boundingBox.right - boundingBox.left) - insetX * 2;
                int cropHeight = (int) (boundingBox.bottom - boundingBox.top) - insetY * 2;
                Object[] cropArgs = new Object[5];
                cropArgs[0] = bitmap;
                cropArgs[1] = cropX;
                cropArgs[2] = cropY;
                cropArgs[3] = cropWidth;
                cropArgs[4] = cropHeight;
                Bitmap bitmap2 = (Bitmap) FaceCropper.dispatch(cropArgs, -1124354868, 1124354869, cropX);
                // The same crop becomes both lastBitmap and the engine's callback layer.
                faceFrameProcessor.lastBitmap = bitmap2;
                Layer layer = new Layer(bitmap2);
                faceFrameProcessor.frameEngine.setFaceMeasurement(((Double) FaceFeature.dispatch(new Object[]{face}, 1931782450,
                        -1931782449, System.identityHashCode(face))).doubleValue());
                faceFrameProcessor.frameEngine.setCallback(layer);
            }
            // The frame is built only after this frame's measurement and callback are set, and it
            // receives the case 0 camera check result.
            Frame2 frame2 = faceFrameProcessor.frameEngine.createFrame((Boolean) dispatch(new Object[]{faceFrameProcessor},
                    2048028811, -2048028811, System.identityHashCode(faceFrameProcessor)));
            faceFrameProcessor.applyCameraState(frame2);
            // The first matching check wins, in the order no face, too bright, too far, too close;
            // READY remains only when every check passes.
            CharSource charSource = CharSource.READY;
            if (face == null) {
                charSource = CharSource.NO_FACE;
            } else if (faceFrameProcessor.frameEngine.isTooBright()) {
                charSource = CharSource.TOO_BRIGHT;
            } else if (faceFrameProcessor.frameEngine.isTooFar()) {
                charSource = CharSource.TOO_FAR;
            } else if (faceFrameProcessor.frameEngine.isTooClose()) {
                charSource = CharSource.TOO_CLOSE;
            }
            return new Task2(charSource, frame2);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static Object selectFrameHandler(Object[] args) {
        FaceFrameProcessor faceFrameProcessor = (FaceFrameProcessor) args[0];
        Bitmap bitmap = (Bitmap) args[1];
        FaceFeature face = (FaceFeature) args[2];
        boolean capturing = ((Boolean) dispatch(new Object[]{faceFrameProcessor}, 2048028811, -2048028811,
                System.identityHashCode(faceFrameProcessor))).booleanValue();
        Object[] handlerArgs = {faceFrameProcessor, bitmap, face};
        int identityHashCode = System.identityHashCode(faceFrameProcessor);
        // True goes to trackFrame (case 11) and false to cropFaceBitmap (case 4), so only the
        // CAMERA1 path can return null.
        if (capturing) {
            return (Task2) dispatch(handlerArgs, 1261117106, -1261117095, identityHashCode);
        }
        return (Task2) dispatch(handlerArgs, 71054758, -71054754, identityHashCode);
    }

    private static Object readState(Object[] args) {
        Object[] engineArgs = new Object[1];
        FaceFrameProcessor faceFrameProcessor = (FaceFrameProcessor) args[0];
        // engineArgs[0] is assigned while the call's arguments are evaluated, so the array is
        // filled before DiagnosticsReporter.dispatch runs.
        String state = (String) DiagnosticsReporter.dispatch(engineArgs, -1895980186, 1895980186,
                System.identityHashCode(engineArgs[0] = faceFrameProcessor.frameEngine));
        return state;
    }

    /**
     * Exceptions pass through unchanged, as in checkIntervalElapsed.
     */
    private static Object checkTimedOut(Object[] args) {
        try {
            FaceFrameProcessor faceFrameProcessor = (FaceFrameProcessor) args[0];
            long elapsed = ((Number) args[1]).longValue();
            boolean timedOut = faceFrameProcessor.frameEngine.updateElapsedMillis(elapsed);
            return timedOut;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static Object applyCaptureData(Object[] args) {
        FaceFrameProcessor faceFrameProcessor = (FaceFrameProcessor) args[0];
        CameraCaptureData cameraCaptureData = (CameraCaptureData) args[1];
        faceFrameProcessor.frameEngine.setCaptureData(cameraCaptureData);
        return null;
    }

    private static Object trackFrame(Object[] args) {
        FaceFrameProcessor faceFrameProcessor = (FaceFrameProcessor) args[0];
        Bitmap bitmap = (Bitmap) args[1];
        FaceFeature face = (FaceFeature) args[2];
        // This is measured from startTime, so it is only meaningful after setCapturing has run.
        long elapsed = System.currentTimeMillis() - faceFrameProcessor.startTime;
        if (faceFrameProcessor.running) {
            Task2 task2 = (Task2) dispatch(new Object[]{faceFrameProcessor, bitmap, face}, 71054758, -71054754,
                    System.identityHashCode(faceFrameProcessor));
            // A missing face interrupts at once. Otherwise the case 2 interval check decides, and
            // a true result also sets needsReset.
            if (face == null) {
                faceFrameProcessor.listener.onTrackingInterrupted();
            } else if (((Boolean) dispatch(new Object[]{faceFrameProcessor, Long.valueOf(elapsed)}, -1677182186,
                    1677182188, System.identityHashCode(faceFrameProcessor))).booleanValue()) {
                faceFrameProcessor.needsReset = true;
                faceFrameProcessor.listener.onTrackingInterrupted();
            }
            return task2;
        }
        // While not running, null is returned quietly only when there is no face, no pending reset
        // and the case 12 check is false. That check runs only when the first two conditions hold.
        if (face == null && !faceFrameProcessor.needsReset
                && !((Boolean) dispatch(new Object[]{faceFrameProcessor, Long.valueOf(elapsed)}, 1761672731,
                        -1761672719, System.identityHashCode(faceFrameProcessor))).booleanValue()) {
            return null;
        }
        // Every other frame that arrives while not running reports resumption, and that includes
        // every frame with a face. The result is still null.
        faceFrameProcessor.needsReset = false;
        faceFrameProcessor.listener.onTrackingResumed();
        return null;
    }

    // Rethrows checked exceptions from the dispatched bodies without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable propagates unchanged. Callers write
        // throw before the call so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
