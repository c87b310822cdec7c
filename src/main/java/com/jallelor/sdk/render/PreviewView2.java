/*
 * Shows a camera preview in an OpenGL ES 2 surface and runs each camera frame through a chain of
 * shader effects. Setup has three steps. The constructor configures GL. configure(camera, ...)
 * builds the effect pipeline, creates the external texture and hands it to the camera.
 * setPreviewSize lays out the viewport and sets started. After that, each frame-available callback
 * queues renderNextFrame on the GL thread, which bumps frameCounter and requests a render.
 * onDrawFrame then drains the gap between drawsPending and frameCounter. Most methods route
 * through the static dispatch switch, and the instance fields are the state these steps share.
 */
package com.jallelor.sdk.render;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Size;

import androidx.annotation.NonNull;

import com.jallelor.sdk.cameray.CameraController2;
import com.jallelor.sdk.cameray.Orientation;
import com.jallelor.sdk.constant.ClientSettings;
import com.jallelor.sdk.core.Algorithm;
import com.jallelor.sdk.core.ReflectionCache;
import com.jallelor.sdk.gl.GlRenderer;
import com.jallelor.sdk.gl.GlTextures;
import com.jallelor.sdk.gl2.Viewport;
import com.jallelor.sdk.logging.IPLog;
import com.jallelor.sdk.queue.ActionQueue;
import com.jallelor.sdk.queue.BlurHovalShader;
import com.jallelor.sdk.queue.ComposedShader;
import com.jallelor.sdk.queue.CropShader;
import com.jallelor.sdk.queue.FlashingShader;
import com.jallelor.sdk.queue.NormalizingShader;
import com.jallelor.sdk.queue.RenderPipeline;
import com.jallelor.sdk.queue.RoundCornersShader;
import com.jallelor.sdk.queue.SobelLiteShader;
import com.jallelor.sdk.queue.VignetteShader;
import com.jallelor.sdk.render2.PreviewCallback;
import com.jallelor.sdk.render2.SceneRenderer;
import com.jallelor.sdk.timing.CameraInfo2;
import com.jallelor.sdk.timing.ColorSizeUtils;
import com.jallelor.sdk.timing.FrameTimer;
import com.jallelor.sdk.utils.CaptureState;
import com.jallelor.sdk.utils.FrameRenderer;

import java.lang.reflect.Method;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Registers itself as its own renderer in configureGl and uses render-when-dirty mode, so
 * onDrawFrame runs only after requestRender.
 */
public class PreviewView2 extends GLSurfaceView implements GLSurfaceView.Renderer {

    /**
     * Callback used by the view to request permissions.
     */
    public interface PermissionsDelegate {
        /**
         * Called from askPermissionsIfNeeded every time the surface size changes, so it may run
         * more than once.
         */
        void askForPermissions();
    }

    /**
     * Holds the capture orientation set in initPipeline and the size passed in onSurfaceChanged.
     * Its width and height readers feed rendering, layout and offsets.
     */
    private final CameraInfo2 cameraParams = new CameraInfo2();
    /**
     * Counts frames requested by requestFrame. onDrawFrame keeps drawing until drawsPending
     * catches up to it, and release resets both to zero.
     */
    private int frameCounter = 0;
    /**
     * Counts frames actually drawn. It is bumped only after updateTexImage succeeds, so a failed
     * update leaves the gap open for the next pass.
     */
    private int drawsPending = 0;
    /**
     * Sampled once per drawn frame. getRenderStats reads the CaptureState from it.
     */
    private final FrameTimer renderTimer = new FrameTimer();
    /**
     * Set only at the end of applyPreviewSize. Until then, frame-available callbacks do not
     * schedule any render.
     */
    private boolean started = false;
    private Context context;
    private ClientSettings.DisplayMode displayMode;

    private SurfaceTexture surfaceTexture;
    private boolean flipped;
    private Viewport viewport;
    private int textureId;
    private CropShader cropEffect;
    private NormalizingShader colorAdjustmentEffect;
    private SobelLiteShader sobelEffect;
    private FlashingShader flashingEffect;
    private ComposedShader composedEffect;
    private VignetteShader vignetteEffect;
    private BlurHovalShader blurEffect;
    private RoundCornersShader roundCornersEffect;
    /**
     * Kept alongside the value handed to renderEngine by setNaturalFilterStyle.
     */
    private ClientSettings.FilterStyle filterStyle = ClientSettings.FilterStyle.CLEAR;
    private PermissionsDelegate permissionsDelegate;
    /**
     * Receives the view bounds, rotation matrices, sizes, offsets, padding and animation events
     * produced by the helpers below.
     */
    private PreviewCallback renderEngine = new SceneRenderer();
    private CameraController2 camera;
    /**
     * Created in initPipeline. Its pending action queue is replaced by createEffects and by
     * markFrameTime.
     */
    private RenderPipeline pipeline;

    /**
     * Volatile because release may clear it from another thread while the GL thread reads it in
     * requestFrame and onDrawFrame.
     */
    private volatile boolean active;
    /**
     * Starts at -1 until startAnimation stamps it. recordFrameTiming subtracts it from the current
     * time.
     */
    private long lastFrameTime = -1;
    /**
     * Set once by recordFrameTiming and never cleared in this class, so renderEngine.onStop runs
     * at most once per view.
     */
    private boolean animationEnded;

    public PreviewView2(Context context) {
        super(context);
        // Routes to configureGl (key + salt = 7), so every instance gets a GLES 2 context and
        // render-when-dirty mode.
        configure(context); }

    public PreviewView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure(context);
    }

    private void configure(Context context) {
        // Passes the Context along so configureGl can store it for the effect factory in
        // createEffects.
        dispatch(new Object[]{this, context}, -1763114480, 1763114487, System.identityHashCode(this));
    }

    public final void setViewport(@NonNull Rect viewport, @NonNull Size size) {
        // Routes to updateViewport (case 4).
        dispatch(new Object[]{this, viewport, size}, 849812915, -849812911, System.identityHashCode(this));
    }

    public final void setDisplayRotation(int displayRotation) {
        // Sum is 0, which falls to the default branch, applyDisplayRotation.
        dispatch(new Object[]{this, displayRotation}, 1810839250, -1810839250, displayRotation);
    }

    public final void configure(CameraController2 camera, ClientSettings.DisplayMode displayMode, @NonNull Orientation captureOrientation, boolean flipped) {
        // Routes to initPipeline (case 16). Call it before setPreviewSize, which reads the
        // orientation and displayMode stored here.
        dispatch(new Object[]{this, camera, displayMode, captureOrientation, flipped}, 1434453495, -1434453479, System.identityHashCode(this));
    }

    /**
     * Synchronized on the same monitor as onDrawFrame, so the counters are never reset in the
     * middle of a draw loop.
     */
    public final synchronized void release() {
        // Cleared first so that any requestFrame or onDrawFrame that runs later stops at once.
        active = false;
        drawsPending = 0;
        frameCounter = 0;
        if (pipeline != null) {
            pipeline.release();
        }
        if (camera != null) {
            // The texture release runs as a task posted to the camera. It reaches
            // releaseSurfaceTexture (case 2), which skips a null texture. With no camera set,
            // nothing is released here.
            camera.post(() -> releaseTexture());
        }
    }

    public final void updateAnimation() {
        // Routes to recordFrameTiming (case 19).
        dispatch(new Object[]{this}, -1228271620, 1228271639, System.identityHashCode(this));
    }

    public final void startAnimation() {
        // Routes to markFrameTime (case 17), which records the start time and switches the
        // pipeline to the crop chain.
        dispatch(new Object[]{this}, 2007515873, -2007515856, System.identityHashCode(this));
    }

    public final CaptureState getRenderStats() {
        // Routes to readRenderStats (case 5).
        return (CaptureState) dispatch(new Object[]{this}, 2132125757, -2132125752, System.identityHashCode(this));
    }

    public void setHovalScaleFactor(float factor) {
        // These four setters bypass dispatch and forward straight to renderEngine, under names
        // that differ from the ones they call.
        renderEngine.setContrast(factor);
    }

    public void setInnerBlurProgress(float value) {
        renderEngine.setBrightness(value);
    }

    public void setLAEndAnimationFlag(boolean value) {
        renderEngine.setEnabled(value);
    }

    public void setNaturalFilterStyle(ClientSettings.FilterStyle filterStyle) {
        this.filterStyle = filterStyle;
        renderEngine.applyOverlay(filterStyle);
    }

    /**
     * Set the permissions delegate for this view.
     *
     * @param permissionsDelegate the delegate to use to obtain user's permission when required
     */
    public void setPermissionsDelegate(PermissionsDelegate permissionsDelegate) {
        this.permissionsDelegate = permissionsDelegate;
    }

    @Override
    public synchronized void onSurfaceCreated(GL10 unused, EGLConfig config) {
        // Only marks rendering active. The pipeline and texture come from configure, not from
        // here.
        active = true;
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        // Hands the new surface width and height to cameraParams before asking the delegate for
        // permissions.
        CameraInfo2.dispatch(new Object[]{cameraParams, width, height}, 647906496, -647906492, width);
        askForPermissions();
    }

    @Override
    public synchronized void onDrawFrame(GL10 unused) {
        // draws every requested frame that has not been drawn yet, while rendering is active
        while (active && drawsPending != frameCounter) {
            // Stops drawing once the texture has been released, for example by the task that
            // release posts.
            if (surfaceTexture.isReleased()) {
                return;
            }
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            try {
                // Latches the newest camera image into the external texture. On failure it logs a
                // fixed message and returns without counting the frame.
                surfaceTexture.updateTexImage();
            } catch (Exception e) {
                // Both strings are assembled character by character from a fixed XOR chain and
                // passed to IPLog as its two arguments.
                char[] chars1 = new char[14];
                chars1[11] = (char) (0xfffff9db ^ 0xfffff9a9);
                chars1[8] = (char) (chars1[11] ^ 0x1c);
                chars1[9] = (char) (chars1[11] ^ 0x16);
                chars1[5] = (char) (chars1[9] ^ 0x28);
                chars1[12] = (char) (chars1[8] ^ 0xb);
                chars1[7] = (char) (chars1[11] ^ 0x17);
                chars1[4] = (char) (chars1[7] ^ 0x22);
                chars1[13] = (char) (chars1[9] ^ 0x16);
                chars1[1] = (char) (chars1[13] ^ 2);
                chars1[0] = (char) (chars1[11] ^ 0x3d);
                chars1[10] = (char) (chars1[12] ^ 0);
                chars1[2] = (char) (chars1[1] ^ 0x15);
                chars1[6] = (char) (chars1[11] ^ 0x20);
                chars1[3] = (char) (chars1[11] ^ 0x1c);
                char[] chars2 = new char[41];
                chars2[28] = (char) (0xffff8ef2 ^ 0xffff8e86);
                chars2[17] = (char) (chars2[28] ^ 0x1d);
                chars2[2] = (char) (chars2[17] ^ 0xd);
                chars2[32] = (char) (chars2[28] ^ 0x10);
                chars2[14] = (char) (chars2[32] ^ 0x4c);
                chars2[6] = (char) (chars2[32] ^ 0x30);
                chars2[7] = (char) (chars2[2] ^ 1);
                chars2[13] = (char) (chars2[2] ^ 1);
                chars2[23] = (char) (chars2[6] ^ 0x37);
                chars2[30] = (char) (chars2[13] ^ 4);
                chars2[0] = (char) (chars2[23] ^ 0x16);
                chars2[26] = (char) (chars2[7] ^ 2);
                chars2[9] = (char) (chars2[23] ^ 0x2a);
                chars2[25] = (char) (chars2[0] ^ 0);
                chars2[8] = (char) (chars2[23] ^ 0x1b);
                chars2[36] = (char) (chars2[25] ^ 0x1b);
                chars2[21] = (char) (chars2[9] ^ 0x2c);
                chars2[15] = (char) (chars2[26] ^ 0x4e);
                chars2[40] = (char) (chars2[2] ^ 0);
                chars2[37] = (char) (chars2[17] ^ 0xd);
                chars2[11] = (char) (chars2[40] ^ 5);
                chars2[29] = (char) (chars2[0] ^ 0x55);
                chars2[12] = (char) (chars2[29] ^ 0x47);
                chars2[31] = (char) (chars2[21] ^ 0xb);
                chars2[24] = (char) (chars2[31] ^ 0xf);
                chars2[19] = (char) (chars2[7] ^ 0x16);
                chars2[10] = (char) (chars2[40] ^ 9);
                chars2[27] = (char) (chars2[25] ^ 0x1d);
                chars2[38] = (char) (chars2[14] ^ 0x44);
                chars2[33] = (char) (chars2[2] ^ 0x44);
                chars2[39] = (char) (chars2[32] ^ 1);
                chars2[20] = (char) (chars2[31] ^ 0x1b);
                chars2[16] = (char) (chars2[11] ^ 0x41);
                chars2[18] = (char) (chars2[21] ^ 0x16);
                chars2[34] = (char) (chars2[39] ^ 0xd);
                chars2[22] = (char) (chars2[23] ^ 0x43);
                chars2[1] = (char) (chars2[27] ^ 0x18);
                chars2[4] = (char) (chars2[9] ^ 0x3d);
                chars2[35] = (char) (chars2[2] ^ 5);
                chars2[3] = (char) (chars2[22] ^ 0x41);
                chars2[5] = (char) (chars2[14] ^ 0x4d);
                IPLog.dispatch(new Object[]{new String(chars1).intern(), new String(chars2).intern()}, -499980130, 499980130, (int) System.currentTimeMillis());
                return;
            }
            // Counted before rendering, so one successful latch advances the loop even if the
            // pipeline call is slow.
            ++drawsPending;
            // The two cameraParams values are the preview width and height, in the same order
            // readPreviewSize uses for its Size.
            pipeline.render(textureId,
                    ((Integer) CameraInfo2.dispatch(new Object[]{cameraParams}, -310252236, 310252237, System.identityHashCode(cameraParams))).intValue(),
                    ((Integer) CameraInfo2.dispatch(new Object[]{cameraParams}, -475407344, 475407344, System.identityHashCode(cameraParams))).intValue(),
                    viewport);
            int previewHeight = ((Integer) CameraInfo2.dispatch(new Object[]{cameraParams}, -475407344, 475407344, System.identityHashCode(cameraParams))).intValue();
            GlUtils.dispatch(new Object[]{previewHeight}, -2099300730, 2099300730, previewHeight);
            // Flushes the GL commands for this frame before the timer records its sample.
            GLES20.glFlush();
            renderTimer.sample();
        }
    }

    private void askForPermissions() {
        // Routes to askPermissionsIfNeeded (case 8).
        dispatch(new Object[]{this}, -994564447, 994564455, System.identityHashCode(this));
    }

    private void onFrameAvailable(SurfaceTexture texture) {
        // Routes to handleFrameAvailable (case 6). This is the listener installed on the
        // SurfaceTexture in initPipeline.
        dispatch(new Object[]{this, texture}, -569056478, 569056484, System.identityHashCode(this));
    }

    private void scheduleRender() {
        // Routes to queueRenderRequest (case 10).
        dispatch(new Object[]{this}, -2083314962, 2083314972, System.identityHashCode(this));
    }

    private void renderNextFrame() {
        // Routes to requestFrame (case 11).
        dispatch(new Object[]{this}, 139749427, -139749416, System.identityHashCode(this));
    }

    private void releaseTexture() {
        // Routes to releaseSurfaceTexture (case 2).
        dispatch(new Object[]{this}, 1395058730, -1395058728, System.identityHashCode(this));
    }

    private ActionQueue cropChain() {
        // Routes to buildCropPipeline (case 12): crop, Sobel and flashing effects.
        return (ActionQueue) dispatch(new Object[]{this}, 10878620, -10878608, System.identityHashCode(this));
    }

    private ActionQueue colorChain() {
        // Routes to buildColorPipeline (case 9).
        return (ActionQueue) dispatch(new Object[]{this}, -1897234316, 1897234325, System.identityHashCode(this));
    }

    private ActionQueue blurChain() {
        // Routes to buildBlurPipeline (case 1).
        return (ActionQueue) dispatch(new Object[]{this}, -1531814806, 1531814807, System.identityHashCode(this));
    }

    private RenderPipeline newPipeline() {
        // Routes to createEffects (case 3), which fills every effect field and returns a new
        // pipeline.
        return (RenderPipeline) dispatch(new Object[]{this}, 1571519153, -1571519150, System.identityHashCode(this));
    }

    @NonNull
    private Size toDisplaySize(@NonNull Size size) {
        // Routes to orientSize (case 13).
        return (Size) dispatch(new Object[]{this, size}, -1384643230, 1384643243, System.identityHashCode(this));
    }

    /**
     * Routes to createFrameLayout (case 15), which replaces the viewport field.
     */
    private void resizeView(Size size) { dispatch(new Object[]{this, size}, -1642840781, 1642840796, System.identityHashCode(this)); }

    /**
     * Routes to applyPreviewSize (case 18), the last setup step, which sets started.
     */
    public final void setPreviewSize(@NonNull Size size) { dispatch(new Object[]{this, size}, 697722693, -697722675, System.identityHashCode(this)); }

    /**
     * Routes to readPreviewSize (case 14).
     */
    public final Size getPreviewSize() { return (Size) dispatch(new Object[]{this}, -2071771398, 2071771412, System.identityHashCode(this)); }

    /**
     * Routes every call to one handler. The switch expression equals key + salt under int
     * wraparound, and mode has no effect: checking each bit combination, the terms cancel to k +
     * s. For example, askForPermissions passes -994564447 and 994564455, which sum to 8 and select
     * askPermissionsIfNeeded. Any sum outside 1 to 19 falls to applyDisplayRotation.
     */
    public static Object dispatch(Object[] args, int key, int salt, int mode) {
        int mask = ~(~key | salt);
        switch (key * 71 + salt * -69 + (~(salt | mode) | mask) * -140 + ~(key | salt | mode) * 70
                + (~(key | mode) | (~(~salt | key) | mask)) * 70) {
            case 1: return buildBlurPipeline(args);
            case 2: return releaseSurfaceTexture(args);
            case 3: return createEffects(args);
            case 4: return updateViewport(args);
            case 5: return readRenderStats(args);
            case 6: return handleFrameAvailable(args);
            case 7: return configureGl(args);
            case 8: return askPermissionsIfNeeded(args);
            case 9: return buildColorPipeline(args);
            case 10: return queueRenderRequest(args);
            case 11: return requestFrame(args);
            case 12: return buildCropPipeline(args);
            case 13: return orientSize(args);
            case 14: return readPreviewSize(args);
            case 15: return createFrameLayout(args);
            case 16: return initPipeline(args);
            case 17: return markFrameTime(args);
            case 18: return applyPreviewSize(args);
            case 19: return recordFrameTiming(args);
            default: return applyDisplayRotation(args);
        }
    }

    private static Object updateViewport(Object[] args) {
        PreviewView2 qpreviewView = (PreviewView2) args[0];
        Rect qviewport = (Rect) args[1];
        Size qtargetSize = (Size) args[2];
        // The view-bounds update goes to renderEngine only when this GlRenderer query returns
        // false.
        if (!(Boolean) GlRenderer.dispatch(new Object[0], -773024851, 773024858, (int) System.currentTimeMillis())) {
            // The target size is first passed through orientSize, so in landscape capture
            // renderEngine receives it with width and height swapped.
            qpreviewView.renderEngine.onViewBoundsChanged(qviewport, (Size) dispatch(new Object[]{qpreviewView, qtargetSize}, -1384643230, 1384643243, System.identityHashCode(qpreviewView)));
        }
        return null;
    }

    private static Object createEffects(Object[] args) {
        PreviewView2 preview = (PreviewView2) args[0];
        // The camera mode comes from displayMode, so configure must have stored it before this
        // runs.
        ClientSettings.CameraMode mode = (ClientSettings.CameraMode) ClientSettings.DisplayMode.dispatch(new Object[]{preview.displayMode}, 1241347118, -1241347108, System.identityHashCode(preview.displayMode));
        // One factory, built for the current camera mode, creates all eight effects. Each request
        // differs only in its Kind, and all share the context and renderEngine.
        EffectFactory factory = new EffectFactory(mode);
        preview.cropEffect = (CropShader) EffectFactory.dispatch(new Object[]{factory, preview.context, EffectFactory.Kind.CROP, preview.renderEngine}, 678977744, -678977742, System.identityHashCode(factory));
        preview.colorAdjustmentEffect = (NormalizingShader) EffectFactory.dispatch(new Object[]{factory, preview.context, EffectFactory.Kind.COLOR_ADJUSTMENT_LITE, preview.renderEngine}, 678977744, -678977742, System.identityHashCode(factory));
        preview.sobelEffect = (SobelLiteShader) EffectFactory.dispatch(new Object[]{factory, preview.context, EffectFactory.Kind.SOBEL_LITE, preview.renderEngine}, 678977744, -678977742, System.identityHashCode(factory));
        preview.composedEffect = (ComposedShader) EffectFactory.dispatch(new Object[]{factory, preview.context, EffectFactory.Kind.COMPOSED_LITE, preview.renderEngine}, 678977744, -678977742, System.identityHashCode(factory));
        preview.flashingEffect = (FlashingShader) EffectFactory.dispatch(new Object[]{factory, preview.context, EffectFactory.Kind.FLASHING_LITE, preview.renderEngine}, 678977744, -678977742, System.identityHashCode(factory));
        preview.vignetteEffect = (VignetteShader) EffectFactory.dispatch(new Object[]{factory, preview.context, EffectFactory.Kind.VIGNETTE, preview.renderEngine}, 678977744, -678977742, System.identityHashCode(factory));
        preview.blurEffect = (BlurHovalShader) EffectFactory.dispatch(new Object[]{factory, preview.context, EffectFactory.Kind.BLUR_WITH_HOVAL, preview.renderEngine}, 678977744, -678977742, System.identityHashCode(factory));
        preview.roundCornersEffect = (RoundCornersShader) EffectFactory.dispatch(new Object[]{factory, preview.context, EffectFactory.Kind.ROUND_CORNERS_MASK, preview.renderEngine}, 678977744, -678977742, System.identityHashCode(factory));
        // The pipeline is built from a float array that FrameRenderer derives from the stored
        // capture orientation.
        RenderPipeline pipeline = new RenderPipeline((float[]) FrameRenderer.dispatch(new Object[]{(Orientation) CameraInfo2.dispatch(new Object[]{preview.cameraParams}, 1437730205, -1437730202, System.identityHashCode(preview.cameraParams))}, 1727034669, -1727034668, (int) System.currentTimeMillis()));
        // The starting chain depends on the mode. IntResultSecondary gets the color chain
        // (buildColorPipeline), and every other mode gets the blur chain (buildBlurPipeline).
        if (!(mode instanceof ClientSettings.CameraMode.IntResultSecondary)) {
            pipeline.setPending((ActionQueue) dispatch(new Object[]{preview}, -1531814806, 1531814807, System.identityHashCode(preview)));
        } else {
            pipeline.setPending((ActionQueue) dispatch(new Object[]{preview}, -1897234316, 1897234325, System.identityHashCode(preview)));
        }
        return pipeline;
    }

    private static Object releaseSurfaceTexture(Object[] args) {
        PreviewView2 qpreview = (PreviewView2) args[0];
        if (qpreview.surfaceTexture != null) {
            qpreview.surfaceTexture.release();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Object handleFrameAvailable(Object[] args) {
        try {
            PreviewView2 previewView = (PreviewView2) args[0];
            // The method name comes from the two characters xorChars produces for this fixed key,
            // interned as a String.
            String methodName = new String(xorChars(981717025 - -272520113 + 10)).intern();
            try {
                Object[] invokeArgs = {Algorithm.AND4};
                Map cache = ReflectionCache.cache;
                // The Method is looked up once and stored in the shared ReflectionCache map under
                // a fixed integer key. Later frames skip getMethod.
                Object method = cache.get(1936232862);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.classFor(31, (char) 62476, 154)).getMethod(methodName, Algorithm.class);
                    cache.put(1936232862, method);
                }
                ((Method) method).invoke(null, invokeArgs);
            } catch (Throwable thrown) {
                // Method.invoke wraps errors thrown by the target. Rethrowing the cause surfaces
                // the original error, and other throwables are rethrown as they are.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // Frames that arrive before applyPreviewSize has finished are dropped here, not
            // queued.
            if (previewView.started) {
                dispatch(new Object[]{previewView}, -2083314962, 2083314972, System.identityHashCode(previewView));
            }
            return null;
        } catch (Throwable thrown) {
            // Any checked throwable escapes unchanged through this Object-returning handler by way
            // of sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    private static Object readRenderStats(Object[] args) {
        PreviewView2 preview = (PreviewView2) args[0];
        return (CaptureState) FrameTimer.dispatch(new Object[]{preview.renderTimer}, 30349142, -30349138, System.identityHashCode(preview.renderTimer));
    }

    private static Object recordFrameTiming(Object[] args) {
        PreviewView2 preview = (PreviewView2) args[0];
        // Elapsed milliseconds since markFrameTime. If startAnimation never ran, lastFrameTime is
        // still -1, and the value is the current time plus one.
        long time = System.currentTimeMillis() - preview.lastFrameTime;
        preview.renderEngine.onTimestamp(time);
        if (!preview.animationEnded) {
            preview.animationEnded = true;
            preview.renderEngine.onStop();
        }
        return null;
    }

    private static Object markFrameTime(Object[] args) {
        PreviewView2 preview = (PreviewView2) args[0];
        preview.lastFrameTime = System.currentTimeMillis();
        // Replaces the pipeline's pending chain with a new crop chain, built from the effect
        // fields set in createEffects. Call this only after configure.
        preview.pipeline.setPending((ActionQueue) dispatch(new Object[]{preview}, 10878620, -10878608, System.identityHashCode(preview)));
        return null;
    }

    private static Object readPreviewSize(Object[] args) {
        PreviewView2 preview = (PreviewView2) args[0];
        // The first cameraParams value becomes the width and the second the height.
        return new Size((Integer) CameraInfo2.dispatch(new Object[]{preview.cameraParams}, -310252236, 310252237, System.identityHashCode(preview.cameraParams)), (Integer) CameraInfo2.dispatch(new Object[]{preview.cameraParams}, -475407344, 475407344, System.identityHashCode(preview.cameraParams)));
    }

    private static Object orientSize(Object[] args) {
        PreviewView2 preview = (PreviewView2) args[0];
        Size size = (Size) args[1];
        // landscape capture swaps width and height
        if (!((Orientation) CameraInfo2.dispatch(new Object[]{preview.cameraParams}, 1437730205, -1437730202, System.identityHashCode(preview.cameraParams))).isPortrait()) {
            // For example, with a landscape capture orientation, 1920x1080 becomes 1080x1920. A
            // portrait orientation returns the same object.
            return new Size(size.getHeight(), size.getWidth());
        }
        return size;
    }

    private static Object createFrameLayout(Object[] args) {
        PreviewView2 previewView = (PreviewView2) args[0];
        Size size = (Size) args[1];
        int previewWidth = ((Integer) CameraInfo2.dispatch(new Object[]{previewView.cameraParams}, -310252236, 310252237, System.identityHashCode(previewView.cameraParams))).intValue();
        int previewHeight = ((Integer) CameraInfo2.dispatch(new Object[]{previewView.cameraParams}, -475407344, 475407344, System.identityHashCode(previewView.cameraParams))).intValue();
        Orientation orientation = (Orientation) CameraInfo2.dispatch(new Object[]{previewView.cameraParams}, 1437730205, -1437730202, System.identityHashCode(previewView.cameraParams));
        // The viewport comes from the target size, the preview dimensions and the capture
        // orientation. applyPreviewSize reads its xOffset and yOffset right after.
        previewView.viewport = (Viewport) ColorSizeUtils.dispatch(new Object[]{size, previewWidth, previewHeight, orientation}, 610622481, -610622481, previewWidth);
        return null;
    }

    private static Object initPipeline(Object[] args) {
        PreviewView2 previewView = (PreviewView2) args[0];
        CameraController2 camera = (CameraController2) args[1];
        ClientSettings.DisplayMode displayMode = (ClientSettings.DisplayMode) args[2];
        Orientation orientation = (Orientation) args[3];
        boolean flipped = (Boolean) args[4];
        previewView.camera = camera;
        previewView.displayMode = displayMode;
        previewView.flipped = flipped;
        // The orientation is stored in cameraParams before the pipeline is built, because
        // createEffects reads it back from there.
        CameraInfo2.dispatch(new Object[]{previewView.cameraParams, orientation}, 2116055767, -2116055765, System.identityHashCode(previewView.cameraParams));
        RenderPipeline pipeline = (RenderPipeline) dispatch(new Object[]{previewView}, 1571519153, -1571519150, System.identityHashCode(previewView));
        previewView.pipeline = pipeline;
        // Passes the new pipeline to GlRenderer.
        GlRenderer.dispatch(new Object[]{pipeline}, -749098976, 749098978, System.identityHashCode(pipeline));
        // Allocates an external OES texture, the target SurfaceTexture needs for camera images,
        // and keeps its id for onDrawFrame.
        previewView.textureId = ((Integer) GlTextures.dispatch(new Object[]{GLES11Ext.GL_TEXTURE_EXTERNAL_OES}, -1244271153, 1244271153, GLES11Ext.GL_TEXTURE_EXTERNAL_OES)).intValue();
        previewView.surfaceTexture = new SurfaceTexture(previewView.textureId);
        // Every new camera image goes to onFrameAvailable and from there to handleFrameAvailable.
        previewView.surfaceTexture.setOnFrameAvailableListener(texture -> previewView.onFrameAvailable(texture));
        // The camera starts feeding this texture only after the pipeline and listener are in
        // place.
        camera.setPreviewTexture(previewView.surfaceTexture);
        return null;
    }

    private static Object applyPreviewSize(Object[] args) {
        PreviewView2 previewView2 = (PreviewView2) args[0];
        Size size = (Size) args[1];
        // The viewport is rebuilt first, because renderEngine.configure and the offsets below read
        // it.
        dispatch(new Object[]{previewView2, size}, -1642840781, 1642840796, System.identityHashCode(previewView2));
        previewView2.renderEngine.configure(
                ((Integer) CameraInfo2.dispatch(new Object[]{previewView2.cameraParams}, -310252236, 310252237, System.identityHashCode(previewView2.cameraParams))).intValue(),
                ((Integer) CameraInfo2.dispatch(new Object[]{previewView2.cameraParams}, -475407344, 475407344, System.identityHashCode(previewView2.cameraParams))).intValue(),
                previewView2.viewport, previewView2.flipped);
        int previewWidth = ((Integer) CameraInfo2.dispatch(new Object[]{previewView2.cameraParams}, -310252236, 310252237, System.identityHashCode(previewView2.cameraParams))).intValue();
        int previewHeight = ((Integer) CameraInfo2.dispatch(new Object[]{previewView2.cameraParams}, -475407344, 475407344, System.identityHashCode(previewView2.cameraParams))).intValue();
        // Passes the current preview width and height to GlRenderer.
        GlRenderer.dispatch(new Object[]{previewWidth, previewHeight}, 557626001, -557626001, previewWidth);
        float xOffset;
        float yOffset;
        // The display mode's orientation decides which axis gets an offset. Non-portrait uses x,
        // portrait uses y.
        if (!((Orientation) ClientSettings.DisplayMode.dispatch(new Object[]{previewView2.displayMode}, -1076871654, 1076871668, System.identityHashCode(previewView2.displayMode))).isPortrait()) {
            int width = ((Integer) CameraInfo2.dispatch(new Object[]{previewView2.cameraParams}, -310252236, 310252237, System.identityHashCode(previewView2.cameraParams))).intValue();
            // The offset is half the uncovered fraction of the width. For example, width 1080 and
            // viewport.xOffset 216 give 864 / 1080 * 0.5 = 0.4.
            xOffset = (float) (width - previewView2.viewport.xOffset)
                    / ((Integer) CameraInfo2.dispatch(new Object[]{previewView2.cameraParams}, -310252236, 310252237, System.identityHashCode(previewView2.cameraParams))).intValue() * 0.5F;
            yOffset = 0.0F;
        } else {
            float height = ((Integer) CameraInfo2.dispatch(new Object[]{previewView2.cameraParams}, -475407344, 475407344, System.identityHashCode(previewView2.cameraParams))).intValue()
                    - previewView2.viewport.yOffset;
            // Same rule on the height. For example, height 1920 and viewport.yOffset 320 give 1600
            // / 1920 * 0.5 ≈ 0.4167.
            yOffset = height / ((Integer) CameraInfo2.dispatch(new Object[]{previewView2.cameraParams}, -475407344, 475407344, System.identityHashCode(previewView2.cameraParams))).intValue() * 0.5F;
            xOffset = 0.0F;
        }
        // Only IntResultSecondary uses the computed offsets. Every other mode applies a padding
        // value read from displayMode, and the offsets go unused.
        if (!((ClientSettings.CameraMode) ClientSettings.DisplayMode.dispatch(new Object[]{previewView2.displayMode}, 1241347118, -1241347108, System.identityHashCode(previewView2.displayMode)) instanceof ClientSettings.CameraMode.IntResultSecondary)) {
            previewView2.renderEngine.setPadding(((Integer) ClientSettings.DisplayMode.dispatch(new Object[]{previewView2.displayMode}, 1761472297, -1761472293, System.identityHashCode(previewView2.displayMode))).intValue());
        } else {
            previewView2.renderEngine.setOffset(xOffset, yOffset);
            previewView2.renderEngine.applyOffset();
        }
        // Set last, so frames are scheduled only after the viewport and renderEngine are fully
        // configured.
        previewView2.started = true;
        return null;
    }

    private static Object requestFrame(Object[] args) {
        PreviewView2 qpreview2 = (PreviewView2) args[0];
        // After release or before the surface exists, the request is ignored, so frameCounter does
        // not grow while nothing will draw it.
        if (!qpreview2.active) {
            return null;
        }
        ++qpreview2.frameCounter;
        // Each increment opens one draw in onDrawFrame. Several increments before the draw runs
        // are drained by one onDrawFrame call.
        qpreview2.requestRender();
        return null;
    }

    private static Object applyDisplayRotation(Object[] args) {
        PreviewView2 previewView2 = (PreviewView2) args[0];
        int rotation = ((Number) args[1]).intValue();
        // The raw rotation and a value mapped from it each become a matrix, and renderEngine
        // receives both.
        int mappedRotation = ((Integer) ColorSizeUtils.dispatch(new Object[]{rotation}, -795827720, 795827721, rotation)).intValue();
        PreviewCallback renderEngine = previewView2.renderEngine;
        float[] matrix = (float[]) ColorSizeUtils.dispatch(new Object[]{rotation}, 216147482, -216147480, rotation);
        renderEngine.onMatrixUpdated(matrix, (float[]) ColorSizeUtils.dispatch(new Object[]{mappedRotation}, 216147482, -216147480, mappedRotation));
        return null;
    }

    private static Object askPermissionsIfNeeded(Object[] args) {
        PreviewView2 preview = (PreviewView2) args[0];
        // A null delegate means no request is made.
        if (preview.permissionsDelegate != null) {
            preview.permissionsDelegate.askForPermissions();
        }
        return null;
    }

    private static Object buildBlurPipeline(Object[] args) {
        PreviewView2 view = (PreviewView2) args[0];
        ActionQueue queue = new ActionQueue();
        // Crop comes first, then the blur effect unless displayMode reports true, then the
        // rounded-corner mask last.
        ActionQueue.dispatch(new Object[]{queue, view.cropEffect}, 248909295, -248909295, System.identityHashCode(queue));
        if (!(Boolean) ClientSettings.DisplayMode.dispatch(new Object[]{view.displayMode}, -1836451112, 1836451121, System.identityHashCode(view.displayMode))) {
            ActionQueue.dispatch(new Object[]{queue, view.blurEffect}, 248909295, -248909295, System.identityHashCode(queue));
        }
        ActionQueue.dispatch(new Object[]{queue, view.roundCornersEffect}, 248909295, -248909295, System.identityHashCode(queue));
        return queue;
    }

    private static Object buildColorPipeline(Object[] args) {
        PreviewView2 view = (PreviewView2) args[0];
        ActionQueue queue = new ActionQueue();
        // Crop, Sobel and composed effects come first. If displayMode reports true, the color
        // adjustment follows, otherwise vignette then blur.
        ActionQueue.dispatch(new Object[]{queue, view.cropEffect}, 248909295, -248909295, System.identityHashCode(queue));
        ActionQueue.dispatch(new Object[]{queue, view.sobelEffect}, 248909295, -248909295, System.identityHashCode(queue));
        ActionQueue.dispatch(new Object[]{queue, view.composedEffect}, 248909295, -248909295, System.identityHashCode(queue));
        if ((Boolean) ClientSettings.DisplayMode.dispatch(new Object[]{view.displayMode}, -1836451112, 1836451121, System.identityHashCode(view.displayMode))) {
            ActionQueue.dispatch(new Object[]{queue, view.colorAdjustmentEffect}, 248909295, -248909295, System.identityHashCode(queue));
        } else {
            ActionQueue.dispatch(new Object[]{queue, view.vignetteEffect}, 248909295, -248909295, System.identityHashCode(queue));
            ActionQueue.dispatch(new Object[]{queue, view.blurEffect}, 248909295, -248909295, System.identityHashCode(queue));
        }
        return queue;
    }

    /**
     * Installed by markFrameTime when the animation starts.
     */
    private static Object buildCropPipeline(Object[] args) {
        PreviewView2 view = (PreviewView2) args[0];
        ActionQueue queue = new ActionQueue();
        ActionQueue.dispatch(new Object[]{queue, view.cropEffect}, 248909295, -248909295, System.identityHashCode(queue));
        ActionQueue.dispatch(new Object[]{queue, view.sobelEffect}, 248909295, -248909295, System.identityHashCode(queue));
        ActionQueue.dispatch(new Object[]{queue, view.flashingEffect}, 248909295, -248909295, System.identityHashCode(queue));
        return queue;
    }

    private static Object queueRenderRequest(Object[] args) {
        PreviewView2 view = (PreviewView2) args[0];
        // Hops onto the GL thread so requestFrame touches frameCounter on the same thread as
        // onDrawFrame.
        view.queueEvent(() -> view.renderNextFrame());
        return null;
    }

    private static Object configureGl(Object[] args) {
        PreviewView2 view = (PreviewView2) args[0];
        Context context = (Context) args[1];
        view.context = context;
        // Must run before setRenderer. The EGL context is kept across pause, so the texture and
        // shaders survive it.
        view.setEGLContextClientVersion(2);
        view.setPreserveEGLContextOnPause(true);
        view.setRenderer(view);
        // Drawing happens only on requestRender, which requestFrame issues once per counted frame.
        view.setRenderMode(RENDERMODE_WHEN_DIRTY);
        return null;
    }

    /**
     * Produces two characters from the key. The second is the first XORed with a fixed constant.
     */
    private static char[] xorChars(int key) {
        char[] chars = new char[2];
        chars[0] = (char) (0x23b8 ^ key);
        chars[1] = (char) (chars[0] ^ 0xb);
        return chars;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
