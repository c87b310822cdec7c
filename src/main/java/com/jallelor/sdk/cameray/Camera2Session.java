/*
 * Runs one Camera2 camera: it opens the device, streams preview and YUV frames to two output
 * surfaces, and forwards frames, errors and state changes to a CameraEvents callback. The
 * constructor creates two HandlerThreads. Public requests are posted to the background thread. The
 * ImageReader delivers frames on the camera thread. A one-permit semaphore orders opening against
 * closing: openCameraDevice takes the permit, and it is handed back in onOpened, in onClosed, or
 * in closeCameraInternal. Shared fields such as the capture session and the capture configurer are
 * read and written under stateLock. Closing quits both threads and nulls their handlers, so later
 * posts through openCamera, setExposureLock or postCallback do nothing.
 */
package com.jallelor.sdk.cameray;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.AudioTrack;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallelor.sdk.core.Algorithm;
import com.jallelor.sdk.core.ReflectionCache;
import com.jallelor.sdk.logging.IPLog;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Implements CameraDevice2 for the Camera2 API. Static accessors near the end give the nested and
 * separate callback classes access to private state.
 */
public class Camera2Session implements CameraDevice2 {

    /**
     * Log tag built from a fixed prefix and the simple class name. getTag returns it to the image
     * listener's error log.
     */
    private static final String TAG = "\ud83c\udfa52 " + Camera2Session.class.getSimpleName();
    /**
     * A box 0.2 wide and 0.2 high centred on (0.5, 0.5). It is the starting value of meteringRect
     * and is passed to each new CaptureConfigurer in onOpened.
     */
    private static final RectF DEFAULT_METERING_RECT = new RectF(0.4f, 0.4f, 0.6f, 0.6f);
    /**
     * A single permit. openCameraDevice and closeThenRun each wait up to 5 seconds for it, so an
     * open and a close cannot overlap.
     */
    private final Semaphore cameraLock = new Semaphore(1);
    @NonNull
    private final Object stateLock = new Object();
    @NonNull
    protected final CameraEvents callback;
    /**
     * Created once in the constructor and closed in closeDevice. A session cannot stream YUV
     * frames again after it has been closed.
     */
    private final ImageReader imageReader;
    @NonNull
    private Surface imageSurface;
    @Nullable
    private CameraDevice cameraDevice;
    @Nullable
    private CameraCaptureSession captureSession;
    /**
     * Builds the repeating capture request. It is set in onOpened and cleared to null on every
     * close.
     */
    @Nullable
    private CaptureConfigurer captureHolder;
    protected final CameraProfile cameraInfo;
    /**
     * Stays null until configureSurfaceTexture runs. onOpened and startPreview rely on
     * openCameraDevice having set it before the device opens.
     */
    List<Surface> outputSurfaces;
    private Surface previewSurface;
    private HandlerThread cameraThread;
    private Handler cameraHandler;
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private CameraManager cameraManager;
    @Nullable
    private RectF meteringRect = DEFAULT_METERING_RECT;
    @NonNull
    private CameraOptions2 cameraSettings;
    /**
     * Created once with the field initializers and passed to CameraManager.openCamera on every
     * open.
     */
    private final CameraDevice.StateCallback deviceStateCallback = new DeviceStateCallback();

    /**
     * Any failure in the constructor throws CameraException2. When the characteristics lookup
     * fails, both threads are quit first so no looper is left running.
     */
    public Camera2Session(@NonNull Context context, @NonNull String cameraId, @NonNull CameraFacing cameraFacing, @NonNull CameraEvents callback, @NonNull SizeSelector2 sizeSelector, @NonNull CameraOptions2 settings) throws CameraException2 {
        this.callback = callback;
        // Builds the system-service name one character at a time, each derived by XOR from a
        // constant or an earlier character. The result is passed to getSystemService and cast to
        // CameraManager.
        char[] serviceName = new char[6];
        serviceName[0] = (char) (0x3f12 ^ 0x3f71);
        serviceName[5] = (char) (serviceName[0] ^ 2);
        serviceName[1] = (char) (serviceName[0] ^ 2);
        serviceName[4] = (char) (serviceName[5] ^ 0x13);
        serviceName[2] = (char) (serviceName[1] ^ 0xc);
        serviceName[3] = (char) (serviceName[0] ^ 6);
        cameraManager = (CameraManager) context.getSystemService(new String(serviceName).intern());
        // A null manager ends construction with CAMERA_ERROR before any thread has been started.
        if (cameraManager == null) {
            char[] message = new char[26];
            message[25] = (char) (0x9c3 ^ 0x9a6);
            message[23] = (char) (message[25] ^ 0xc);
            message[16] = (char) (message[25] ^ 0x17);
            message[6] = (char) (message[16] ^ 0x52);
            message[4] = (char) (message[25] ^ 0xa);
            message[17] = (char) (message[4] ^ 0xe);
            message[9] = (char) (message[6] ^ 0x45);
            message[0] = (char) (message[4] ^ 0x2c);
            message[11] = (char) (message[0] ^ 0x63);
            message[7] = (char) (message[9] ^ 0xa);
            message[5] = (char) (message[25] ^ 0x11);
            message[24] = (char) (message[5] ^ 0x17);
            message[12] = (char) (message[0] ^ 0x20);
            message[22] = (char) (message[7] ^ 0x19);
            message[19] = (char) (message[5] ^ 7);
            message[15] = (char) (message[25] ^ 0);
            message[8] = (char) (message[16] ^ 2);
            message[14] = (char) (message[7] ^ 2);
            message[3] = (char) (message[16] ^ 0x1c);
            message[18] = (char) (message[0] ^ 0x63);
            message[21] = (char) (message[4] ^ 0x1d);
            message[20] = (char) (message[12] ^ 6);
            message[10] = (char) (message[15] ^ 0xb);
            message[2] = (char) (message[4] ^ 1);
            message[13] = (char) (message[7] ^ 0xe);
            message[1] = (char) (message[12] ^ 2);
            throw new CameraException2(CameraException2.Reason.CAMERA_ERROR, new String(message).intern());
        }
        // The name for the camera thread is derived the same way. That thread runs the ImageReader
        // listener and the capture-session state callbacks.
        char[] cameraThreadName = new char[15];
        cameraThreadName[5] = (char) (0xffffb69c ^ 0xffffb6fd);
        cameraThreadName[2] = (char) (cameraThreadName[5] ^ 0xc);
        cameraThreadName[7] = (char) (cameraThreadName[2] ^ 0x4d);
        cameraThreadName[10] = (char) (cameraThreadName[5] ^ 0x11);
        cameraThreadName[11] = (char) (cameraThreadName[10] ^ 4);
        cameraThreadName[0] = (char) (cameraThreadName[2] ^ 0x2e);
        cameraThreadName[8] = (char) (cameraThreadName[10] ^ 0x33);
        cameraThreadName[6] = (char) (cameraThreadName[5] ^ 0x53);
        cameraThreadName[13] = (char) (cameraThreadName[11] ^ 6);
        cameraThreadName[14] = (char) (cameraThreadName[7] ^ 0x45);
        cameraThreadName[4] = (char) (cameraThreadName[2] ^ 0x1f);
        cameraThreadName[3] = (char) (cameraThreadName[0] ^ 0x26);
        cameraThreadName[12] = (char) (cameraThreadName[14] ^ 0x10);
        cameraThreadName[9] = (char) (cameraThreadName[13] ^ 0x13);
        cameraThreadName[1] = (char) (cameraThreadName[3] ^ 4);
        // Threads must be started before getLooper is called. The Handler constructor needs a
        // looper that is already prepared.
        cameraThread = new HandlerThread(new String(cameraThreadName).intern());
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        // The name for the background thread is derived the same way. Posted requests run on it,
        // and the device state callbacks are delivered there too, because openCamera passes a null
        // handler.
        char[] backgroundThreadName = new char[7];
        backgroundThreadName[4] = (char) (0xffff9563 ^ 0xffff9511);
        backgroundThreadName[2] = (char) (backgroundThreadName[4] ^ 0x1f);
        backgroundThreadName[6] = (char) (backgroundThreadName[4] ^ 0x40);
        backgroundThreadName[1] = (char) (backgroundThreadName[6] ^ 0x53);
        backgroundThreadName[5] = (char) (backgroundThreadName[1] ^ 0);
        backgroundThreadName[0] = (char) (backgroundThreadName[1] ^ 0x22);
        backgroundThreadName[3] = (char) (backgroundThreadName[6] ^ 0x57);
        backgroundThread = new HandlerThread(new String(backgroundThreadName).intern());
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        // The lens range and the CameraProfile both depend on the characteristics. If the lookup
        // throws CameraAccessException, it is reported as CAMERA_PERMISSION_DENIED rather than
        // CAMERA_ERROR.
        try {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            Float maxFocus = CameraLensHelper.calculateLensRange(characteristics);
            cameraSettings = settings;
            cameraInfo = new CameraProfile(cameraId, cameraFacing, characteristics, maxFocus, sizeSelector);
        } catch (CameraAccessException exc) {
            cameraThread.quit();
            backgroundThread.quit();
            throw new CameraException2(CameraException2.Reason.CAMERA_PERMISSION_DENIED, exc);
        }
        // The reader is sized from the profile's chosen size and uses YUV_420_888 with at most 2
        // images held. onImageAvailable closes each image before it returns, so acquireLatestImage
        // always has a free slot.
        imageReader = ImageReader.newInstance(
                cameraInfo.getSize().getWidth(),
                cameraInfo.getSize().getHeight(),
                ImageFormat.YUV_420_888,
                2);
        // Registered on cameraHandler, so frame callbacks arrive on the camera thread and never
        // block the background thread.
        imageReader.setOnImageAvailableListener(new ImageAvailableListener(), cameraHandler);
        imageSurface = imageReader.getSurface();
    }

    @Override
    @SuppressLint("MissingPermission")
    public final void openCamera(SurfaceTexture surfaceTexture) {
        // The handler is copied to a local first because closeDevice may null the field. After a
        // close it is null and the open request is dropped silently.
        Handler handler = backgroundHandler;
        if (handler != null) {
            handler.post(() -> openCameraDevice(surfaceTexture));
        }
    }

    @Override
    public final void closeCamera() {
        // Nothing to do for this implementation.
    }

    /**
     * Closes any current session first, then asks the device for a new one over outputSurfaces.
     * SessionStateCallback receives the result on the camera thread. Nothing happens if the device
     * or the camera handler is already gone.
     */
    protected final void startPreview() throws CameraAccessException {
        if (cameraDevice != null && cameraHandler != null) {
            closeCaptureSessionInternal();
            cameraDevice.createCaptureSession(outputSurfaces, new SessionStateCallback(this), cameraHandler);
        }
    }

    private Size getPreviewSizeInternal() {
        // cameraInfo is always a CameraProfile, so this cast cannot fail for the value set in the
        // constructor.
        return ((CameraProfile) getCameraInfo()).getSize();
    }

    /**
     * Teardown order: detach both surfaces from the request builder, close the capture session,
     * then close the device and its resources. It holds stateLock throughout so the image listener
     * and request updates cannot interleave with it.
     */
    private void closeCameraInternal() {
        synchronized (stateLock) {
            boolean deviceClosed = false;
            try {
                try {
                    // Skipped when the device never opened, because captureHolder is only set in
                    // onOpened.
                    if (captureHolder != null) {
                        captureHolder.removeTarget(imageSurface);
                        captureHolder.removeTarget(previewSurface);
                    }
                    closeCaptureSessionInternal();
                    deviceClosed = closeDevice();
                } catch (RuntimeException e) {
                    callback.reportError(CameraErrorCode.FAILED_TO_STOP_GRACEFULLY, e);
                }
            } finally {
                captureHolder = null;
                // When a device was closed, the lock is released from onClosed instead.
                if (!deviceClosed) {
                    cameraLock.release();
                }
            }
        }
    }

    /**
     * Safe to call repeatedly. The null check plus reset makes a second call a no-op. startPreview
     * relies on this before it creates a new session.
     */
    private void closeCaptureSessionInternal() {
        synchronized (stateLock) {
            if (captureSession != null) {
                captureSession.close();
                captureSession = null;
            }
        }
    }

    // Returns whether a camera device was open and has been closed.
    private boolean closeDevice() {
        boolean closed;
        // closed is true only when a device was present. That tells closeCameraInternal that
        // onClosed, not the finally block, will return the permit.
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
            closed = true;
        } else {
            closed = false;
        }
        // The reader and preview surface are released whether or not a device was open.
        imageReader.close();
        if (previewSurface != null) {
            previewSurface.release();
        }
        // HandlerThread.quit discards queued messages but lets the one currently running finish.
        // When this runs inside closeThenRun on the background thread, the caller's runnable still
        // executes afterwards.
        cameraThread.quit();
        cameraThread = null;
        backgroundThread.quit();
        backgroundThread = null;
        // Nulling both handlers is what makes later openCamera, setExposureLock and postCallback
        // calls no-ops.
        backgroundHandler = null;
        cameraHandler = null;
        return closed;
    }

    @Override
    public final CameraType getCameraType() {
        return CameraType.CAMERA2;
    }

    @Override
    public final void startBackgroundThreads() {
        // Nothing to do for this implementation.
    }

    @Override
    public final CameraSettings getCameraInfo() {
        return cameraInfo;
    }

    /**
     * Returns the profile's list directly; the caller gets the same list object each time.
     */
    @Override
    public final List<Size> getOutputSizes() {
        return cameraInfo.outputSizes;
    }

    /**
     * Runs on the background thread. It changes the auto-exposure lock on the request builder and
     * reissues the repeating request. Failures are reported as FAILED_TO_LOCK_EXPOSURE, but
     * onExposureLockChanged is still sent. The only case that sends nothing is when no configurer
     * exists yet.
     */
    private void notifyExposure(boolean exposureLock) {
        synchronized (stateLock) {
            if (captureHolder == null) {
                return;
            }
            captureHolder.setAutoExposureLock(exposureLock);
            try {
                setRepeatingRequest();
            } catch (CameraAccessException | IllegalStateException exc) {
                callback.reportError(CameraErrorCode.FAILED_TO_LOCK_EXPOSURE, exc);
            }
        }
        // Called outside stateLock so the listener cannot deadlock against the camera threads.
        callback.onExposureLockChanged(exposureLock);
    }

    @Override
    public final void setExposureLock(boolean exposureLock) {
        Handler handler = backgroundHandler;
        if (handler != null) {
            // Posted rather than run directly, so the change is queued behind any pending open or
            // close on the same thread.
            handler.post(() -> notifyExposure(exposureLock));
        }
    }

    @Override
    public final void postCallback(@NonNull final Runnable runnable) {
        Handler handler = backgroundHandler;
        if (handler != null) {
            // The close and the caller's runnable run together on the background thread, after any
            // earlier posted work.
            handler.post(() -> closeThenRun(runnable));
        }
    }

    /**
     * Waits up to 5 seconds (TimeUnit.SECONDS.toMillis(5) = 5000 ms) for the permit. This blocks
     * while an open is still in progress. On timeout it reports a RuntimeException and neither
     * closes nor runs the runnable.
     */
    private void closeThenRun(@NonNull final Runnable runnable) {
        try {
            if (!cameraLock.tryAcquire(TimeUnit.SECONDS.toMillis(5), TimeUnit.MILLISECONDS)) {
                // The timeout message is assembled character by character, each derived from a
                // constant or an earlier character by XOR.
                char[] cs = new char[40];
                cs[12] = (char) (0x10e6 ^ 0x1092);
                cs[31] = (char) (cs[12] ^ 0x54);
                cs[18] = (char) (cs[12] ^ 0x1b);
                cs[9] = (char) (cs[31] ^ 0x57);
                cs[7] = (char) (cs[18] ^ 0x1b);
                cs[35] = (char) (cs[9] ^ 4);
                cs[17] = (char) (cs[12] ^ 0);
                cs[16] = (char) (cs[35] ^ 0x53);
                cs[38] = (char) (cs[7] ^ 0x13);
                cs[36] = (char) (cs[38] ^ 0xe);
                cs[11] = (char) (cs[31] ^ 0x49);
                cs[27] = (char) (cs[7] ^ 0x19);
                cs[19] = (char) (cs[11] ^ 0x49);
                cs[30] = (char) (cs[11] ^ 8);
                cs[21] = (char) (cs[7] ^ 0x1b);
                cs[39] = (char) (cs[16] ^ 0xe);
                cs[13] = (char) (cs[27] ^ 4);
                cs[25] = (char) (cs[38] ^ 4);
                cs[5] = (char) (cs[17] ^ 0x1b);
                cs[8] = (char) (cs[11] ^ 0x49);
                cs[10] = (char) (cs[8] ^ 0x41);
                cs[34] = (char) (cs[35] ^ 0x1c);
                cs[14] = (char) (cs[25] ^ 0xd);
                cs[20] = (char) (cs[7] ^ 0x18);
                cs[29] = (char) (cs[36] ^ 0x1b);
                cs[33] = (char) (cs[21] ^ 3);
                cs[28] = (char) (cs[10] ^ 4);
                cs[1] = (char) (cs[30] ^ 8);
                cs[26] = (char) (cs[27] ^ 0xc);
                cs[32] = (char) (cs[1] ^ 0xa);
                cs[6] = (char) (cs[21] ^ 0x1a);
                cs[15] = (char) (cs[20] ^ 0xb);
                cs[4] = (char) (cs[19] ^ 0);
                cs[37] = (char) (cs[10] ^ 0xf);
                cs[23] = (char) (cs[28] ^ 0xe);
                cs[24] = (char) (cs[31] ^ 0);
                cs[0] = (char) (cs[7] ^ 0x20);
                cs[2] = (char) (cs[11] ^ 4);
                cs[3] = (char) (cs[23] ^ 0xe);
                cs[22] = (char) (cs[14] ^ 0xd);
                callback.reportException(new RuntimeException(new String(cs).intern()));
                return;
            }
            // Permit held here is returned by closeCameraInternal or by onClosed. The runnable
            // runs only after teardown has finished without throwing out of this method.
            closeCameraInternal();
            runnable.run();
        } catch (InterruptedException e) {
            char[] cs = new char[22];
            cs[18] = (char) (0xffffb54f ^ 0xffffb522);
            cs[11] = (char) (cs[18] ^ 1);
            cs[5] = (char) (cs[11] ^ 8);
            cs[12] = (char) (cs[11] ^ 3);
            cs[9] = (char) (cs[12] ^ 0x4f);
            cs[20] = (char) (cs[9] ^ 0x52);
            cs[3] = (char) (cs[18] ^ 1);
            cs[4] = (char) (cs[11] ^ 9);
            cs[13] = (char) (cs[9] ^ 0x53);
            cs[7] = (char) (cs[20] ^ 6);
            cs[14] = (char) (cs[9] ^ 0x45);
            cs[10] = (char) (cs[20] ^ 0x11);
            cs[0] = (char) (cs[14] ^ 0x23);
            cs[8] = (char) (cs[18] ^ 2);
            cs[19] = (char) (cs[3] ^ 9);
            cs[15] = (char) (cs[19] ^ 0x45);
            cs[6] = (char) (cs[14] ^ 0x45);
            cs[16] = (char) (cs[15] ^ 0x43);
            cs[2] = (char) (cs[13] ^ 0x1a);
            cs[21] = (char) (cs[4] ^ 4);
            cs[17] = (char) (cs[14] ^ 4);
            cs[1] = (char) (cs[21] ^ 0);
            callback.reportException(new CameraException2(CameraException2.Reason.CAMERA_ERROR, new String(cs).intern(), e));
        }
    }

    /**
     * Delivered on the camera thread, after the image listener has left stateLock.
     */
    protected final void notifyFrame(CameraFrame cameraFrame) {
        callback.onCameraFrame(cameraFrame);
    }

    protected final void notifyProperty(PropertyStore propertyStore) {
        callback.onProperty(propertyStore);
    }

    private void setCaptureHolder(CaptureConfigurer captureConfigurer) {
        synchronized (stateLock) {
            captureHolder = captureConfigurer;
        }
    }

    /**
     * Does nothing unless both a configurer and a live session exist. So it is harmless before
     * onOpened or after close. Capture results go to captureCallback on the background thread.
     */
    private void setRepeatingRequest() throws CameraAccessException {
        synchronized (stateLock) {
            if (captureHolder != null && captureSession != null) {
                captureSession.setRepeatingRequest(captureHolder.build(), captureCallback, backgroundHandler);
            }
        }
    }

    /**
     * True only when the exception message equals a fixed string built by XOR from a constant. A
     * null message never matches, because equals(null) is false. The image listener uses this to
     * treat one specific failure of acquireLatestImage as "no image".
     */
    private static boolean isCameraError(RuntimeException exc) {
        char[] cs = new char[37];
        cs[30] = (char) (0xffff8685 ^ 0xffff86ec);
        cs[7] = (char) (cs[30] ^ 8);
        cs[9] = (char) (cs[30] ^ 0xc);
        cs[32] = (char) (cs[30] ^ 5);
        cs[5] = (char) (cs[32] ^ 0x3e);
        cs[22] = (char) (cs[5] ^ 0x3c);
        cs[20] = (char) (cs[7] ^ 0x12);
        cs[25] = (char) (cs[20] ^ 0x53);
        cs[12] = (char) (cs[9] ^ 0xa);
        cs[36] = (char) (cs[25] ^ 0x44);
        cs[34] = (char) (cs[20] ^ 9);
        cs[6] = (char) (cs[5] ^ 0x37);
        cs[1] = (char) (cs[12] ^ 2);
        cs[11] = (char) (cs[20] ^ 0x30);
        cs[33] = (char) (cs[11] ^ 0x2a);
        cs[19] = (char) (cs[33] ^ 0);
        cs[24] = (char) (cs[20] ^ 7);
        cs[15] = (char) (cs[1] ^ 8);
        cs[23] = (char) (cs[9] ^ 0xa);
        cs[21] = (char) (cs[24] ^ 0x54);
        cs[0] = (char) (cs[25] ^ 0x69);
        cs[29] = (char) (cs[5] ^ 0x26);
        cs[3] = (char) (cs[5] ^ 0x35);
        cs[18] = (char) (cs[6] ^ 0x45);
        cs[8] = (char) (cs[36] ^ 0);
        cs[13] = (char) (cs[29] ^ 0x1a);
        cs[28] = (char) (cs[33] ^ 0);
        cs[26] = (char) (cs[0] ^ 0x20);
        cs[27] = (char) (cs[21] ^ 0x4e);
        cs[17] = (char) (cs[26] ^ 0x1d);
        cs[16] = (char) (cs[5] ^ 0x2a);
        cs[31] = (char) (cs[21] ^ 0x41);
        cs[4] = (char) (cs[31] ^ 4);
        cs[2] = (char) (cs[26] ^ 8);
        cs[10] = (char) (cs[25] ^ 0x52);
        cs[35] = (char) (cs[24] ^ 0x11);
        cs[14] = (char) (cs[18] ^ 0x54);
        return new String(cs).intern().equals(exc.getMessage());
    }

    /**
     * Device lifecycle callbacks. They arrive on the background thread's looper, because
     * openCamera is given a null handler.
     */
    public final class DeviceStateCallback extends CameraDevice.StateCallback {

        @Override
        public final void onOpened(@NonNull CameraDevice camera) {
            // The device is stored before the permit is released, so a close that was waiting sees
            // a device to close.
            setCameraDevice(Camera2Session.this, camera);
            // Returns the permit taken in openCameraDevice. From here a close can proceed even
            // while the rest of this method runs.
            getCameraLock(Camera2Session.this).release();
            try {
                // Looks up a Method cached under a fixed integer key. If it is absent, a class is
                // loaded through ReflectionCache and a two-character method name is built by XOR.
                // The method found is cached and then invoked statically with Algorithm.AND2.
                Map cache = ReflectionCache.cache;
                Object method = cache.get(1936232862);
                if (method == null) {
                    Class hookClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                            >> 16) + 31, (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 62476),
                            202 - AndroidCharacter.getMirror('0'));
                    char[] cs = new char[2];
                    cs[1] = (char) (0x329f ^ 0x32f0);
                    cs[0] = (char) (cs[1] ^ 0xb);
                    method = hookClass.getMethod(new String(cs).intern(), Algorithm.class);
                    cache.put(1936232862, method);
                }
                ((Method) method).invoke(null, new Object[]{Algorithm.AND2});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            try {
                // Builds the capture configurer from the opened device, the profile, both output
                // surfaces, the options and the metering rect. Then it announces the start and
                // opens the first capture session. Any exception on this path is reported, not
                // thrown.
                applyCaptureHolder(Camera2Session.this, new CaptureConfigurer(camera, (CameraProfile) getCameraInfo(),
                        outputSurfaces, getCameraOptions(Camera2Session.this), getMeteringRect(Camera2Session.this)));
                callback.onCameraStarted(getCameraInfo(), getPreviewSize(Camera2Session.this));
                startPreview();
            } catch (Exception exc) {
                callback.reportException(exc);
            }
        }

        @Override
        public final void onDisconnected(@NonNull CameraDevice cameraDevice) {
            // Full teardown runs before the error is reported, so listeners see a closed session
            // when they receive the CAMERA_ERROR.
            stopCamera(Camera2Session.this);
            char[] cs = new char[25];
            cs[17] = (char) (0xffffc4e5 ^ 0xffffc48a);
            cs[8] = (char) (cs[17] ^ 2);
            cs[21] = (char) (cs[17] ^ 0xc);
            cs[11] = (char) (cs[17] ^ 0xe);
            cs[20] = (char) (cs[8] ^ 8);
            cs[22] = (char) (cs[8] ^ 0x19);
            cs[23] = (char) (cs[8] ^ 8);
            cs[14] = (char) (cs[22] ^ 0x1d);
            cs[15] = (char) (cs[20] ^ 0x16);
            cs[12] = (char) (cs[21] ^ 0x43);
            cs[6] = (char) (cs[15] ^ 0x10);
            cs[16] = (char) (cs[6] ^ 0);
            cs[19] = (char) (cs[17] ^ 1);
            cs[7] = (char) (cs[19] ^ 0xf);
            cs[1] = (char) (cs[11] ^ 0x13);
            cs[9] = (char) (cs[1] ^ 0x17);
            cs[24] = (char) (cs[9] ^ 1);
            cs[10] = (char) (cs[23] ^ 0x17);
            cs[5] = (char) (cs[20] ^ 0x45);
            cs[4] = (char) (cs[17] ^ 0x1d);
            cs[13] = (char) (cs[20] ^ 1);
            cs[18] = (char) (cs[10] ^ 0x1c);
            cs[2] = (char) (cs[15] ^ 1);
            cs[3] = (char) (cs[18] ^ 1);
            cs[0] = (char) (cs[13] ^ 1);
            callback.reportException(new CameraException2(CameraException2.Reason.CAMERA_ERROR, new String(cs).intern()));
        }

        @Override
        public final void onError(@NonNull final CameraDevice cameraDevice, final int i) {
            // Teardown first, as on disconnect. The reported message is a fixed prefix followed by
            // the decimal error code, e.g. code 4 gives the prefix plus "4".
            stopCamera(Camera2Session.this);
            char[] cs = new char[17];
            cs[5] = (char) (0x67de ^ 0x67fe);
            cs[14] = (char) (cs[5] ^ 0x41);
            cs[16] = (char) (cs[14] ^ 0x41);
            cs[1] = (char) (cs[5] ^ 0x52);
            cs[7] = (char) (cs[16] ^ 0x4e);
            cs[6] = (char) (cs[1] ^ 0x1b);
            cs[13] = (char) (cs[5] ^ 0x52);
            cs[11] = (char) (cs[7] ^ 3);
            cs[4] = (char) (cs[14] ^ 0x13);
            cs[3] = (char) (cs[14] ^ 0xe);
            cs[10] = (char) (cs[16] ^ 0x41);
            cs[0] = (char) (cs[5] ^ 0x45);
            cs[9] = (char) (cs[14] ^ 2);
            cs[15] = (char) (cs[5] ^ 0x1a);
            cs[2] = (char) (cs[16] ^ 0x52);
            cs[8] = (char) (cs[15] ^ 0x1a);
            cs[12] = (char) (cs[4] ^ 0x17);
            callback.reportException(new CameraException2(CameraException2.Reason.CAMERA_ERROR,
                    new String(cs).intern().concat(String.valueOf(i))));
        }

        @Override
        public final void onClosed(@NonNull CameraDevice cameraDevice) {
            // The permit for a close that actually closed a device is returned here, not in
            // closeCameraInternal.
            getCameraLock(Camera2Session.this).release();
        }
    }

    /**
     * Runs on the background thread. The permit taken here is released in onOpened, below if
     * openCamera throws, or in a close if opening fails.
     */
    private void openCameraDevice(SurfaceTexture surfaceTexture) {
        // Waits up to 5000 ms for the permit. On timeout it reports a RuntimeException and does
        // not open.
        try {
            if (!cameraLock.tryAcquire(TimeUnit.SECONDS.toMillis(5), TimeUnit.MILLISECONDS)) {
                char[] cs = new char[40];
                cs[29] = (char) (0x2833 ^ 0x2841);
                cs[21] = (char) (cs[29] ^ 0x1d);
                cs[16] = (char) (cs[29] ^ 0x52);
                cs[26] = (char) (cs[21] ^ 0xe);
                cs[24] = (char) (cs[21] ^ 0x4f);
                cs[11] = (char) (cs[26] ^ 8);
                cs[38] = (char) (cs[26] ^ 6);
                cs[25] = (char) (cs[21] ^ 0xc);
                cs[5] = (char) (cs[26] ^ 0xe);
                cs[4] = (char) (cs[21] ^ 0x4f);
                cs[3] = (char) (cs[25] ^ 6);
                cs[27] = (char) (cs[25] ^ 0xe);
                cs[14] = (char) (cs[24] ^ 0x4e);
                cs[7] = (char) (cs[29] ^ 6);
                cs[23] = (char) (cs[3] ^ 0xe);
                cs[8] = (char) (cs[11] ^ 0x49);
                cs[13] = (char) (cs[25] ^ 0xa);
                cs[20] = (char) (cs[14] ^ 2);
                cs[22] = (char) (cs[26] ^ 2);
                cs[9] = (char) (cs[27] ^ 0x1a);
                cs[17] = (char) (cs[27] ^ 0x19);
                cs[35] = (char) (cs[29] ^ 0x1c);
                cs[6] = (char) (cs[5] ^ 0x1a);
                cs[1] = (char) (cs[35] ^ 7);
                cs[30] = (char) (cs[9] ^ 0x16);
                cs[0] = (char) (cs[25] ^ 0x37);
                cs[39] = (char) (cs[13] ^ 0x47);
                cs[36] = (char) (cs[26] ^ 8);
                cs[33] = (char) (cs[4] ^ 0x50);
                cs[32] = (char) (cs[22] ^ 0xc);
                cs[19] = (char) (cs[8] ^ 0);
                cs[31] = (char) (cs[14] ^ 0x4e);
                cs[15] = (char) (cs[38] ^ 0);
                cs[37] = (char) (cs[24] ^ 0x4e);
                cs[34] = (char) (cs[24] ^ 0x45);
                cs[28] = (char) (cs[11] ^ 0xc);
                cs[2] = (char) (cs[21] ^ 2);
                cs[12] = (char) (cs[33] ^ 4);
                cs[18] = (char) (cs[37] ^ 1);
                cs[10] = (char) (cs[0] ^ 0x35);
                callback.reportException(new RuntimeException(new String(cs).intern()));
                return;
            }
            // Must run before openCamera: onOpened reads outputSurfaces, which this call sets.
            configureSurfaceTexture(surfaceTexture);
            cameraManager.openCamera(cameraInfo.getCameraId(), deviceStateCallback, null);
        } catch (InterruptedException | CameraAccessException e) {
            // CameraAccessException can only come from openCamera, after the permit was taken, so
            // it is returned here. An InterruptedException comes from tryAcquire itself, when no
            // permit is held, so releasing then would add an extra permit.
            if (e instanceof CameraAccessException) {
                cameraLock.release();
            }
            char[] cs = new char[21];
            cs[9] = (char) (0x5108 ^ 0x5128);
            cs[3] = (char) (cs[9] ^ 0x4c);
            cs[13] = (char) (cs[3] ^ 2);
            cs[10] = (char) (cs[13] ^ 1);
            cs[16] = (char) (cs[10] ^ 0xe);
            cs[6] = (char) (cs[3] ^ 0x4c);
            cs[17] = (char) (cs[3] ^ 1);
            cs[0] = (char) (cs[3] ^ 0x2a);
            cs[18] = (char) (cs[17] ^ 8);
            cs[1] = (char) (cs[17] ^ 0xc);
            cs[15] = (char) (cs[16] ^ 2);
            cs[5] = (char) (cs[0] ^ 0x22);
            cs[8] = (char) (cs[16] ^ 0xe);
            cs[12] = (char) (cs[1] ^ 4);
            cs[4] = (char) (cs[8] ^ 0xa);
            cs[2] = (char) (cs[9] ^ 0x49);
            cs[19] = (char) (cs[12] ^ 0x17);
            cs[20] = (char) (cs[3] ^ 0xd);
            cs[11] = (char) (cs[18] ^ 0x15);
            cs[7] = (char) (cs[10] ^ 0x1b);
            cs[14] = (char) (cs[7] ^ 0x54);
            callback.reportException(new CameraException2(CameraException2.Reason.CAMERA_ERROR, new String(cs).intern(), e));
        }
    }

    private void configureSurfaceTexture(SurfaceTexture surfaceTexture) {
        // The texture buffer uses the largest profile size, not the size chosen for the
        // ImageReader. For example, a 1920x1080 largest size with a 640x480 selection gives a
        // 1920x1080 preview buffer and 640x480 YUV frames.
        surfaceTexture.setDefaultBufferSize(cameraInfo.getLargestSize().getWidth(), cameraInfo.getLargestSize().getHeight());
        previewSurface = new Surface(surfaceTexture);
        // Order is fixed: image surface first, preview surface second. The list is unmodifiable
        // and replaced on each open.
        outputSurfaces = Collections.unmodifiableList(Arrays.asList(new Surface[]{imageSurface, previewSurface}));
    }

    // Accessors used by the device, session and capture callbacks.

    static CameraDevice setCameraDevice(Camera2Session session, CameraDevice device) {
        // Returns the device it stored, so callers can assign and use it in one expression.
        session.cameraDevice = device;
        return device;
    }

    static RectF getMeteringRect(Camera2Session session) {
        return session.meteringRect;
    }

    static Size getPreviewSize(Camera2Session session) {
        return session.getPreviewSizeInternal();
    }

    static CameraDevice getCameraDevice(Camera2Session session) {
        return session.cameraDevice;
    }

    /**
     * Stores the session created by SessionStateCallback. closeCaptureSessionInternal and
     * setRepeatingRequest read it under stateLock.
     */
    static CameraCaptureSession setCaptureSession(Camera2Session session, CameraCaptureSession cameraCaptureSession) {
        session.captureSession = cameraCaptureSession;
        return cameraCaptureSession;
    }

    static String getTag() {
        return TAG;
    }

    static void startRepeatingRequest(Camera2Session session) throws CameraAccessException {
        session.setRepeatingRequest();
    }

    static CameraOptions2 getCameraOptions(Camera2Session session) {
        return session.cameraSettings;
    }

    /**
     * Reached from onDisconnected and onError. It uses the same teardown as closeThenRun, but
     * without taking the permit.
     */
    static void stopCamera(Camera2Session session) {
        session.closeCameraInternal();
    }

    static Semaphore getCameraLock(Camera2Session session) {
        return session.cameraLock;
    }

    static void applyCaptureHolder(Camera2Session session, CaptureConfigurer captureConfigurer) {
        session.setCaptureHolder(captureConfigurer);
    }

    static boolean matchesCameraError(RuntimeException exc) {
        return isCameraError(exc);
    }

    static Object getStateLock(Camera2Session session) {
        return session.stateLock;
    }

    /**
     * Generic erasure lets any Throwable, checked or not, be thrown without being declared. The
     * declared RuntimeException return type only allows the "throw sneakyThrow(x)" form; the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Field initializers run in textual order before the constructor body, so this exists before
     * any repeating request can be issued.
     */
    private CameraCaptureSession.CaptureCallback captureCallback = new CaptureResultCallback(this);

    /**
     * Turns each available Image into a YuvFrame on the camera thread. Failures are logged and
     * reported, never thrown back to the ImageReader.
     */
    public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
        private Camera2Session owner;

        public ImageAvailableListener() {
            // Same instance as the enclosing session; the static accessors are reached through it.
            owner = Camera2Session.this;
        }

        @Override
        public final void onImageAvailable(ImageReader imageReader) {
            try {
                YuvFrame yuvFrame;
                // Acquiring and converting the image under stateLock keeps teardown from closing
                // the reader mid-frame.
                synchronized (getStateLock(owner)) {
                    Image image;
                    try {
                        // acquireLatestImage drops older pending images, so at most the newest
                        // frame is converted per callback. A RuntimeException whose message
                        // matches isCameraError is treated as no image; any other is rethrown to
                        // the outer handler.
                        image = imageReader.acquireLatestImage();
                    } catch (RuntimeException exc) {
                        if (!matchesCameraError(exc)) {
                            throw exc;
                        }
                        image = null;
                    }
                    if (image == null) {
                        // A missing image ends the callback with no frame and no error.
                        return;
                    }
                    try {
                        Map cache;
                        try {
                            // Same cached-method pattern and key as in onOpened, here invoked with
                            // Algorithm.AND3. A failure skips frame creation, and the finally
                            // block still closes the image.
                            cache = ReflectionCache.cache;
                            Object method = cache.get(1936232862);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class hookClass = (Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1
                                        : minVolume == 0.0F ? 0 : -1) + 31,
                                        (char) (View.MeasureSpec.getSize(0) + 62476),
                                        AndroidCharacter.getMirror('0') + 106);
                                char[] cs = methodNameChars(29 - 1081313108 ^ 0xfd64357b);
                                method = hookClass.getMethod(new String(cs).intern(), Algorithm.class);
                                cache.put(1936232862, method);
                            }
                            ((Method) method).invoke(null, new Object[]{Algorithm.AND3});
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw sneakyThrow(cause);
                            }
                            throw sneakyThrow(e);
                        }
                        // Runs when either dimension matches the profile size. For example, a
                        // 640x360 image against a 640x480 size matches on width and enters the
                        // block.
                        if (image.getHeight() == owner.cameraInfo.getSize().getHeight() || image.getWidth() == owner.cameraInfo.getSize().getWidth()) {
                            try {
                                // Because the block above stores the method under the same key
                                // before invoking it, this lookup finds it. The loading branch
                                // runs only if the cache entry has since been removed. The method
                                // is invoked with Algorithm.AND14.
                                Object method = cache.get(1936232862);
                                if (method == null) {
                                    char[] cs = trimmedChars(2113471164 - 1515560576 + 114);
                                    int classIndex = 31 - TextUtils.getTrimmedLength(new String(cs).intern());
                                    char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 62476);
                                    char[] cs1 = offsetChars(872751397 + 361428057 + 94);
                                    Class hookClass = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                            TextUtils.getOffsetAfter(new String(cs1).intern(), 0) + 154);
                                    char[] cs2 = alternateMethodNameChars((0x48b1df93 ^ 0x70211116) + 84);
                                    method = hookClass.getMethod(new String(cs2).intern(), Algorithm.class);
                                    cache.put(1936232862, method);
                                }
                                ((Method) method).invoke(null, new Object[]{Algorithm.AND14});
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw sneakyThrow(cause);
                                }
                                throw sneakyThrow(e);
                            }
                        }
                        yuvFrame = new YuvFrame(image);
                    } finally {
                        // The image is closed on every path once it has been acquired. This frees
                        // its reader slot; the frame is delivered after the Image has been
                        // released.
                        image.close();
                    }
                }
                // Delivered outside stateLock, so a slow listener does not hold up teardown or
                // request changes.
                owner.notifyFrame(yuvFrame);
            } catch (Exception exc) {
                // Logs the tag plus a built prefix and the exception text through IPLog, then
                // reports a CAMERA_ERROR that wraps the exception.
                IPLog.dispatch(new Object[]{getTag(), new String(logPrefixChars(539197056 + 1554300776 - 6)).intern() + exc.toString()}, -1288503715, 1288503716, (int) System.currentTimeMillis());
                owner.callback.reportException(new CameraException2(CameraException2.Reason.CAMERA_ERROR, new String(errorMessageChars(1134930656 + 469358387 - 98)).intern(), exc));
            }
        }

        /**
         * Builds the 36-character error message. The argument is XORed into the first derived
         * character, and every other character follows from it through fixed XOR steps.
         */
        private char[] errorMessageChars(int i) {
            char[] cs = new char[36];
            cs[33] = (char) (0xffff81c4 ^ i);
            cs[31] = (char) (cs[33] ^ 7);
            cs[26] = (char) (cs[33] ^ 5);
            cs[3] = (char) (cs[31] ^ 0x1f);
            cs[18] = (char) (cs[26] ^ 0x15);
            cs[6] = (char) (cs[31] ^ 0x1c);
            cs[27] = (char) (cs[3] ^ 0x1e);
            cs[15] = (char) (cs[27] ^ 0x12);
            cs[14] = (char) (cs[27] ^ 0x1f);
            cs[32] = (char) (cs[3] ^ 0x1f);
            cs[30] = (char) (cs[32] ^ 0x1d);
            cs[5] = (char) (cs[18] ^ 0x45);
            cs[16] = (char) (cs[6] ^ 0xc);
            cs[1] = (char) (cs[14] ^ 0x1e);
            cs[20] = (char) (cs[6] ^ 0x4e);
            cs[29] = (char) (cs[32] ^ 0x11);
            cs[8] = (char) (cs[15] ^ 0x15);
            cs[21] = (char) (cs[26] ^ 0);
            cs[17] = (char) (cs[5] ^ 0x4c);
            cs[13] = (char) (cs[8] ^ 0x1d);
            cs[22] = (char) (cs[21] ^ 0x15);
            cs[11] = (char) (cs[21] ^ 6);
            cs[2] = (char) (cs[11] ^ 0x17);
            cs[19] = (char) (cs[27] ^ 0x5f);
            cs[23] = (char) (cs[15] ^ 0x13);
            cs[7] = (char) (cs[27] ^ 0x1c);
            cs[24] = (char) (cs[32] ^ 0x1a);
            cs[34] = (char) (cs[32] ^ 2);
            cs[35] = (char) (cs[15] ^ 0x15);
            cs[9] = (char) (cs[6] ^ 0x4e);
            cs[10] = (char) (cs[30] ^ 0xe);
            cs[0] = (char) (cs[10] ^ 0x27);
            cs[4] = (char) (cs[18] ^ 0);
            cs[28] = (char) (cs[8] ^ 0x54);
            cs[12] = (char) (cs[21] ^ 0x11);
            cs[25] = (char) (cs[22] ^ 4);
            return cs;
        }

        private char[] offsetChars(int i) {
            // Returns an empty array regardless of i.
            return new char[0];
        }

        private char[] trimmedChars(int i) {
            // Returns an empty array regardless of i.
            return new char[0];
        }

        /**
         * Builds a two-character method name. The second character comes from i, and the first is
         * that character XOR 0xb.
         */
        private char[] alternateMethodNameChars(int i) {
            char[] cs = new char[2];
            cs[1] = (char) (0xffffceb6 ^ i);
            cs[0] = (char) (cs[1] ^ 0xb);
            return cs;
        }

        /**
         * Builds a two-character method name. The first character comes from i, and the second is
         * that character XOR 0xb.
         */
        private char[] methodNameChars(int i) {
            char[] cs = new char[2];
            cs[0] = (char) (0x4dd6 ^ i);
            cs[1] = (char) (cs[0] ^ 0xb);
            return cs;
        }

        /**
         * Builds the 15-character log prefix used in onImageAvailable's error path. The argument
         * seeds one character and the rest follow by XOR.
         */
        private char[] logPrefixChars(int i) {
            char[] cs = new char[15];
            cs[6] = (char) (0x3d96 ^ i);
            cs[3] = (char) (cs[6] ^ 6);
            cs[10] = (char) (cs[3] ^ 0x13);
            cs[0] = (char) (cs[3] ^ 0x31);
            cs[5] = (char) (cs[3] ^ 2);
            cs[1] = (char) (cs[5] ^ 0x1f);
            cs[8] = (char) (cs[3] ^ 0x14);
            cs[7] = (char) (cs[6] ^ 0x54);
            cs[11] = (char) (cs[8] ^ 0xb);
            cs[2] = (char) (cs[1] ^ 0x1d);
            cs[13] = (char) (cs[5] ^ 0x4f);
            cs[14] = (char) (cs[1] ^ 0x4f);
            cs[9] = (char) (cs[13] ^ 0x4d);
            cs[12] = (char) (cs[7] ^ 0x45);
            cs[4] = (char) (cs[14] ^ 0x55);
            return cs;
        }
    }
}
