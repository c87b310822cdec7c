/*
 * Hosts a camera preview with a transparent drawing surface stacked above it, and gates which
 * preview frames are passed on for processing. processFrame first starts a RenderAsyncTask when
 * visualization is enabled. That task asks the Verifier for render commands on a worker thread,
 * parses them into Items, and draws them on the UI thread through render(). busyAction is the
 * shared gate: pause() and close() set it, open() and resume() clear it, and a frame that arrives
 * while it is set is closed and dropped. Subclasses supply the Verifier, the view tag, error
 * handling and the frame-processing task.
 */
package cz.ralnono.zenid.sdk;

import android.media.Image;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import cz.ralnono.zenid.sdk.internal.draw.Circle;
import cz.ralnono.zenid.sdk.internal.draw.Color;
import cz.ralnono.zenid.sdk.internal.draw.CsvParser;
import cz.ralnono.zenid.sdk.internal.draw.CustomSurfaceView;
import cz.ralnono.zenid.sdk.internal.draw.Ellipse;
import cz.ralnono.zenid.sdk.internal.draw.FillOrStroke;
import cz.ralnono.zenid.sdk.internal.draw.Item;
import cz.ralnono.zenid.sdk.internal.draw.Line;
import cz.ralnono.zenid.sdk.internal.draw.Point;
import cz.ralnono.zenid.sdk.internal.draw.Rectangle;
import cz.ralnono.zenid.sdk.internal.draw.Text;
import cz.ralnono.zenid.sdk.internal.draw.Triangle;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseView extends FrameLayout implements SurfaceHolder.Callback, LifecycleObserver {

    /**
     * Static one-thread pool shared by every instance of every subclass, so work submitted to it
     * runs one task at a time in submission order.
     */
    protected static final ExecutorService EXECUTOR_SERVICE = Executors.newFixedThreadPool(1);

    /**
     * True from pause() until resume(); open() ends it through resume().
     */
    protected boolean paused = false;
    /**
     * While true, processFrame drops each incoming frame. It is set by pause() and by processFrame
     * itself when it hands a frame on, and cleared by resume() or by code outside this class.
     */
    protected boolean busyAction;
    protected LoggerCallback loggerCallback;
    protected CameraView cameraView;
    protected CustomSurfaceView customSurfaceView;

    /**
     * Set only by enableDefaultVisualization; while false, renderIfEnabled starts no render task.
     */
    private boolean render = false;
    /**
     * Ordinal of the visualization language, passed to getRenderCommands on every render.
     */
    private int language;
    /**
     * When false, Text items are skipped in renderItem while all other shapes are still drawn.
     */
    private boolean showText = true;

    public BaseView(@NonNull Context context) {
        super(context);
    }

    /**
     * Inflates the layout that holds both the preview and the overlay surface, turns audio off,
     * and asks for an exact preview frame rate. It registers this view as the overlay's
     * SurfaceHolder callback. Construction ends with the authorization check, which throws if it
     * fails.
     */
    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.base_view, this);
        cameraView = this.findViewById(R.id.zenId_core_cameraView);
        cameraView.setAudio(Audio.OFF);
        cameraView.setPreviewFrameRateExact(true);
        customSurfaceView = this.findViewById(R.id.zenId_core_customSurfaceView);
        customSurfaceView.addCallback(this);

        assertAuthorized();
    }

    protected abstract Verifier getVerifier();

    protected abstract void onZenIdException(ZenIdException e);

    /**
     * render is set before the verifier is called. If setDebugVisualization throws, rendering is
     * already enabled and the language stored, but showText keeps its previous value.
     */
    public void enableDefaultVisualization(@NonNull VisualizationSettings settings) throws ZenIdException {
        render = true;
        language = settings.getLanguage().getOrdinal();
        getVerifier().setDebugVisualization(settings.isShowDebugVisualization());
        showText = settings.isShowTextInformation();
    }

    @Internal
    public void close() {
        pause();
        cameraView.close();
    }

    @Internal
    public void destroy() {
        cameraView.destroy();
    }

    /**
     * A recording can start only on an open camera that is not already taking video;
     * canStopRecording is the exact opposite on the video flag.
     */
    protected boolean canStartRecording() {
        return cameraView.isOpened() && !cameraView.isTakingVideo();
    }

    protected boolean canStopRecording() {
        return cameraView.isOpened() && cameraView.isTakingVideo();
    }

    /**
     * Reads the scale type back from the layout width that setScaleType writes: WRAP_CONTENT maps
     * to CENTER_INSIDE, and any other width maps to CENTER_CROP.
     */
    protected ScaleType getScaleType() {
        return cameraView.getLayoutParams().width == LayoutParams.WRAP_CONTENT ? ScaleType.CENTER_INSIDE : ScaleType.CENTER_CROP;
    }

    /**
     * Does nothing while no callback is set; otherwise it prefixes the subclass's view tag to the
     * tag and message.
     */
    protected void logMessage(String tag, String msg) {
        if (loggerCallback != null) {
            loggerCallback.logMessage(getViewTag(), tag, msg);
        }
    }

    protected abstract String getViewTag();

    protected void onPause() {
        pause();
    }

    protected void onResume() {
        resume();
    }

    @Internal
    public void open() {
        cameraView.open();
        resume();
    }

    protected void pause() {
        paused = true;
        busyAction = true;
    }

    /**
     * A render task is started for every frame, including frames that end up dropped. A dropped
     * frame's Image is closed at once to hand its buffer back to the camera. Otherwise the gate is
     * closed before the frame goes to the subclass task, so later frames are skipped until it is
     * reopened.
     */
    protected void processFrame(Frame frame) {
        renderIfEnabled();
        if (busyAction) {
            frame.<Image>getData().close();
            return;
        }
        busyAction = true;
        executeProcessFrameAsyncTask(frame);
    }

    protected abstract void executeProcessFrameAsyncTask(Frame frame);

    /**
     * Runs on the UI thread, where onPostExecute calls it. It returns without drawing when
     * lockCanvas gives null, for example before the surface exists or after it is destroyed.
     */
    @UiThread
    void render(List<Item> items) {
        Canvas canvas = customSurfaceView.lockCanvas();
        if (canvas == null) {
            return;
        }
        // Shifts the origin to the preview's position, so command coordinates relative to the
        // preview land on it. With the preview at x=40, y=120, a point at (10,10) is drawn at
        // (50,130) on the surface.
        adjustCanvasRect(canvas);
        // Clears to fully transparent so the previous frame's shapes vanish and the preview below
        // shows through.
        canvas.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for (Item item : items) {
            renderItem(item, canvas);
        }
        customSurfaceView.unlockCanvasAndPost(canvas);
    }

    private void adjustCanvasRect(Canvas canvas) {
        canvas.translate((int) cameraView.getX(), (int) cameraView.getY());
    }

    /**
     * Dispatches on the concrete item type; the first matching branch wins. A Text item with
     * showText off falls through every later check and draws nothing, as does any unlisted type.
     */
    private void renderItem(Item item, Canvas canvas) {
        if (item instanceof Line) {
            renderLine(canvas, ((Line) item));
        } else if (item instanceof Point) {
            renderPoint(canvas, ((Point) item));
        } else if (item instanceof Text && showText) {
            renderText(canvas, ((Text) item));
        } else if (item instanceof Circle) {
            renderCircle(canvas, ((Circle) item));
        } else if (item instanceof Rectangle) {
            renderRectangle(canvas, ((Rectangle) item));
        } else if (item instanceof Ellipse) {
            renderEllipse(canvas, ((Ellipse) item));
        } else if (item instanceof Triangle) {
            renderTriangle(canvas, ((Triangle) item));
        }
    }

    private void renderLine(Canvas canvas, Line line) {
        Paint lp = new Paint();
        lp.setAntiAlias(true);
        paintARGB(lp, line);
        paintStyle(lp, line);
        canvas.drawLine(line.x1, line.y1, line.x2, line.y2, lp);
    }

    /**
     * Copies the item's alpha, red, green and blue channels into the paint in the order setARGB
     * expects.
     */
    private void paintARGB(Paint paint, Color color) {
        paint.setARGB(color.getColorA(), color.getColorR(), color.getColorG(), color.getColorB());
    }

    /**
     * Fill mode ignores the item's thickness; only stroke mode applies it as the stroke width.
     */
    private void paintStyle(Paint paint, FillOrStroke stroke) {
        if (stroke.isFill()) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke.getThickness());
        }
    }

    /**
     * Points get no style call, so they are drawn with a new Paint's default fill style and no
     * antialiasing.
     */
    private void renderPoint(Canvas canvas, Point point) {
        Paint pp = new Paint();
        paintARGB(pp, point);
        canvas.drawCircle(point.x, point.y, point.radius, pp);
    }

    /**
     * Draws each string twice at the same spot, both at text size 45. The first pass is a 5-pixel
     * black stroke; the second is a white fill over it, giving white text with a black outline.
     * The position comes from Text using the bounds measured with the stroke paint.
     */
    private void renderText(Canvas canvas, Text text) {
        Paint bp = new Paint();
        bp.setTextSize(45);
        bp.setStrokeWidth(5);
        bp.setColor(android.graphics.Color.BLACK);
        bp.setStyle(Paint.Style.STROKE);
        bp.setAntiAlias(true);
        Rect bounds = new Rect();
        bp.getTextBounds(text.content, 0, text.content.length(), bounds);
        float textX = text.computeX(bounds.width());
        float textY = text.computeY(bounds.height());
        canvas.drawText(text.content, textX, textY, bp);
        // render text itself, overlay above the black border
        Paint p = new Paint();
        p.setTextSize(45);
        p.setColor(android.graphics.Color.WHITE);
        p.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);
        canvas.drawText(text.content, textX, textY, p);
    }

    private void renderCircle(Canvas canvas, Circle circle) {
        Paint cp = new Paint();
        cp.setAntiAlias(true);
        paintARGB(cp, circle);
        paintStyle(cp, circle);
        canvas.drawCircle(circle.x, circle.y, circle.radius, cp);
    }

    private void renderRectangle(Canvas canvas, Rectangle rectangle) {
        Rect r = new Rect();
        // Converts width and height to right and bottom edges; x=10, width=100 gives a right edge
        // of 110.
        r.set(rectangle.x, rectangle.y, rectangle.x + rectangle.width, rectangle.y + rectangle.height);
        Paint rp = new Paint();
        rp.setAntiAlias(true);
        paintARGB(rp, rectangle);
        paintStyle(rp, rectangle);
        canvas.drawRect(r, rp);
    }

    private void renderEllipse(Canvas canvas, Ellipse ellipse) {
        RectF oval = new RectF();
        // The oval is drawn inside the bounding box that Ellipse computes.
        oval.set(ellipse.getRectLeft(), ellipse.getRectTop(), ellipse.getRectRight(), ellipse.getRectBottom());
        Paint ep = new Paint();
        ep.setAntiAlias(true);
        paintARGB(ep, ellipse);
        paintStyle(ep, ellipse);
        canvas.drawOval(oval, ep);
    }

    private void renderTriangle(Canvas canvas, Triangle triangle) {
        Paint tp = new Paint();
        // Unlike the other outlined shapes, triangles are drawn without antialiasing.
        tp.setAntiAlias(false);
        paintARGB(tp, triangle);
        paintStyle(tp, triangle);
        Path path = new Path();
        path.moveTo(triangle.x1, triangle.y1);
        path.lineTo(triangle.x2, triangle.y2);
        path.lineTo(triangle.x3, triangle.y3);
        // Closing the path adds the third edge back to the first vertex, so stroke mode draws all
        // three sides.
        path.close();
        canvas.drawPath(path, tp);
    }

    /**
     * A new task is started on every call, using AsyncTask's default executor; calls do not check
     * whether an earlier render is still running.
     */
    protected void renderIfEnabled() {
        if (render) {
            new RenderAsyncTask().execute();
        }
    }

    public void setAutoRequestPermissions(boolean value) {
        cameraView.setRequestPermissions(value);
    }

    /**
     * The size caps the frames delivered for processing, with height and width set separately.
     */
    public void setFrameProcessingSize(Size size) {
        cameraView.setFrameProcessingMaxHeight(size.getHeight());
        cameraView.setFrameProcessingMaxWidth(size.getWidth());
    }

    /**
     * Removing before adding keeps this view from being registered twice when the same owner is
     * set again.
     */
    public void setLifecycleOwner(@NonNull LifecycleOwner owner) {
        cameraView.setLifecycleOwner(owner);
        Lifecycle lifecycle = owner.getLifecycle();
        lifecycle.removeObserver(this);
        lifecycle.addObserver(this);
    }

    /**
     * The same callback is handed to the verifier, so this view's messages and the verifier's
     * share one sink.
     */
    public void setLoggerCallback(LoggerCallback callback) {
        loggerCallback = callback;
        getVerifier().setLoggerCallback(callback);
    }

    public void setPreviewStreamSize(SizeSelector size) {
        cameraView.setPreviewStreamSize(size);
    }

    /**
     * CENTER_INSIDE sets both dimensions to WRAP_CONTENT; every other type sets MATCH_PARENT.
     * getScaleType reads back only the width.
     */
    public void setScaleType(@NonNull ScaleType type) {
        int dimension = ScaleType.CENTER_INSIDE.equals(type) ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams lp = cameraView.getLayoutParams();
        lp.height = dimension;
        lp.width = dimension;
        cameraView.setLayoutParams(lp);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        // Builds a tag and a message one character at a time from XOR steps, then logs them
        // through logMessage.
        char[] tagChars = new char[14];
        tagChars[11] = (char) (0x540a ^ 0x546d);
        tagChars[4] = (char) (tagChars[11] ^ 6);
        tagChars[9] = (char) (tagChars[11] ^ 6);
        tagChars[7] = (char) (tagChars[11] ^ 0x24);
        tagChars[10] = (char) (tagChars[9] ^ 0xf);
        tagChars[13] = (char) (tagChars[11] ^ 3);
        tagChars[2] = (char) (tagChars[7] ^ 0x31);
        tagChars[0] = (char) (tagChars[7] ^ 0x10);
        tagChars[8] = (char) (tagChars[0] ^ 0x3b);
        tagChars[5] = (char) (tagChars[0] ^ 0x30);
        tagChars[12] = (char) (tagChars[10] ^ 0xb);
        tagChars[6] = (char) (tagChars[4] ^ 4);
        tagChars[1] = (char) (tagChars[2] ^ 7);
        tagChars[3] = (char) (tagChars[2] ^ 0x14);
        char[] msgChars = new char[5];
        msgChars[0] = (char) (0x46a5 ^ 0x46f6);
        msgChars[4] = (char) (msgChars[0] ^ 0x27);
        msgChars[1] = (char) (msgChars[4] ^ 0);
        msgChars[3] = (char) (msgChars[1] ^ 6);
        msgChars[2] = (char) (msgChars[0] ^ 0x32);
        logMessage(new String(tagChars).intern(), new String(msgChars).intern());
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // Builds a tag and message the same way as surfaceChanged and logs them.
        char[] tagChars = new char[14];
        tagChars[6] = (char) (0x3caf ^ 0x3cca);
        tagChars[3] = (char) (tagChars[6] ^ 3);
        tagChars[2] = (char) (tagChars[3] ^ 0x14);
        tagChars[7] = (char) (tagChars[2] ^ 0x31);
        tagChars[11] = (char) (tagChars[7] ^ 0x37);
        tagChars[4] = (char) (tagChars[2] ^ 0x13);
        tagChars[8] = (char) (tagChars[4] ^ 0x13);
        tagChars[1] = (char) (tagChars[3] ^ 0x13);
        tagChars[10] = (char) (tagChars[6] ^ 4);
        tagChars[0] = (char) (tagChars[7] ^ 0x10);
        tagChars[13] = (char) (tagChars[10] ^ 5);
        tagChars[9] = (char) (tagChars[6] ^ 0);
        tagChars[12] = (char) (tagChars[0] ^ 0x36);
        tagChars[5] = (char) (tagChars[12] ^ 6);
        char[] msgChars = new char[5];
        msgChars[1] = (char) (0x591b ^ 0x596f);
        msgChars[4] = (char) (msgChars[1] ^ 0);
        msgChars[2] = (char) (msgChars[4] ^ 0x15);
        msgChars[0] = (char) (msgChars[1] ^ 0x27);
        msgChars[3] = (char) (msgChars[0] ^ 0x21);
        logMessage(new String(tagChars).intern(), new String(msgChars).intern());
        // Posted to the UI thread, it locks and immediately posts the canvas without drawing on
        // it, provided the surface can be locked by then.
        post(() -> {
            Canvas canvas = customSurfaceView.lockCanvas();
            if (canvas != null) {
                customSurfaceView.unlockCanvasAndPost(canvas);
            }
        });
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Builds a 16-character tag and a message with the same XOR steps and logs them; nothing
        // else is released here.
        char[] tagChars = new char[16];
        tagChars[12] = (char) (0xffffedb1 ^ 0xffffedde);
        tagChars[4] = (char) (tagChars[12] ^ 0xe);
        tagChars[5] = (char) (tagChars[4] ^ 2);
        tagChars[7] = (char) (tagChars[4] ^ 0x25);
        tagChars[11] = (char) (tagChars[12] ^ 0x1d);
        tagChars[8] = (char) (tagChars[12] ^ 0xa);
        tagChars[13] = (char) (tagChars[7] ^ 0x3d);
        tagChars[2] = (char) (tagChars[4] ^ 0x13);
        tagChars[15] = (char) (tagChars[11] ^ 0x16);
        tagChars[10] = (char) (tagChars[7] ^ 0x30);
        tagChars[6] = (char) (tagChars[7] ^ 0x21);
        tagChars[14] = (char) (tagChars[13] ^ 0x1c);
        tagChars[0] = (char) (tagChars[2] ^ 0x21);
        tagChars[1] = (char) (tagChars[2] ^ 7);
        tagChars[9] = (char) (tagChars[7] ^ 0x37);
        tagChars[3] = (char) (tagChars[6] ^ 3);
        char[] msgChars = new char[5];
        msgChars[1] = (char) (0x7fdb ^ 0x7faf);
        msgChars[3] = (char) (msgChars[1] ^ 6);
        msgChars[0] = (char) (msgChars[1] ^ 0x27);
        msgChars[4] = (char) (msgChars[1] ^ 0);
        msgChars[2] = (char) (msgChars[0] ^ 0x32);
        logMessage(new String(tagChars).intern(), new String(msgChars).intern());
    }

    /**
     * Switches the camera to video mode, then applies each verifier requirement only when it is
     * positive; zero or negative leaves the camera's own setting. A maximum resolution is used as
     * the snapshot width and height limit alike, so 1280 bounds both sides at 1280.
     */
    protected void updateVideoSettings() throws ZenIdException {
        cameraView.setMode(Mode.VIDEO);
        int videoFps = getVerifier().getRequiredVideoFps();
        if (videoFps > 0) {
            cameraView.setPreviewFrameRate(videoFps);
            cameraView.setPreviewFrameRateExact(true);
        }
        int videoMaxResolution = getVerifier().getRequiredVideoResolution();
        if (videoMaxResolution > 0) {
            cameraView.setSnapshotMaxWidth(videoMaxResolution);
            cameraView.setSnapshotMaxHeight(videoMaxResolution);
        }
        // The format pattern and tag are assembled character by character; the pattern takes the
        // fps and resolution as its two arguments.
        char[] formatChars = new char[23];
        formatChars[11] = (char) (0xffff84dc ^ 0xffff84af);
        formatChars[4] = (char) (formatChars[11] ^ 0x53);
        formatChars[7] = (char) (formatChars[4] ^ 0xc);
        formatChars[6] = (char) (formatChars[7] ^ 0x5f);
        formatChars[9] = (char) (formatChars[7] ^ 0x7e);
        formatChars[10] = (char) (formatChars[4] ^ 0x45);
        formatChars[0] = (char) (formatChars[9] ^ 0x14);
        formatChars[21] = (char) (formatChars[6] ^ 0x56);
        formatChars[5] = (char) (formatChars[9] ^ 0x77);
        formatChars[16] = (char) (formatChars[5] ^ 0x4c);
        formatChars[20] = (char) (formatChars[21] ^ 5);
        formatChars[15] = (char) (formatChars[0] ^ 0x32);
        formatChars[1] = (char) (formatChars[15] ^ 4);
        formatChars[17] = (char) (formatChars[1] ^ 0x1f);
        formatChars[2] = (char) (formatChars[9] ^ 0x21);
        formatChars[22] = (char) (formatChars[9] ^ 0x21);
        formatChars[14] = (char) (formatChars[2] ^ 6);
        formatChars[8] = (char) (formatChars[22] ^ 0x53);
        formatChars[12] = (char) (formatChars[2] ^ 0x1c);
        formatChars[19] = (char) (formatChars[11] ^ 0x49);
        formatChars[3] = (char) (formatChars[4] ^ 0x1a);
        formatChars[18] = (char) (formatChars[16] ^ 7);
        formatChars[13] = (char) (formatChars[14] ^ 0x19);
        char[] tagChars = new char[19];
        tagChars[2] = (char) (0xffffd5ee ^ 0xffffd58a);
        tagChars[1] = (char) (tagChars[2] ^ 0x14);
        tagChars[4] = (char) (tagChars[1] ^ 4);
        tagChars[18] = (char) (tagChars[4] ^ 7);
        tagChars[17] = (char) (tagChars[18] ^ 0x14);
        tagChars[12] = (char) (tagChars[18] ^ 0x16);
        tagChars[11] = (char) (tagChars[2] ^ 0x37);
        tagChars[3] = (char) (tagChars[11] ^ 0x32);
        tagChars[15] = (char) (tagChars[3] ^ 8);
        tagChars[9] = (char) (tagChars[12] ^ 0);
        tagChars[10] = (char) (tagChars[2] ^ 0xb);
        tagChars[6] = (char) (tagChars[3] ^ 0x37);
        tagChars[0] = (char) (tagChars[9] ^ 0x30);
        tagChars[7] = (char) (tagChars[11] ^ 0x3a);
        tagChars[14] = (char) (tagChars[17] ^ 0x13);
        tagChars[5] = (char) (tagChars[15] ^ 0xc);
        tagChars[13] = (char) (tagChars[7] ^ 0x1d);
        tagChars[8] = (char) (tagChars[5] ^ 1);
        tagChars[16] = (char) (tagChars[13] ^ 0x1a);
        logMessage(new String(tagChars).intern(), String.format(new String(formatChars).intern(), videoFps, videoMaxResolution));
    }

    /**
     * Throws an unchecked exception, with a message built character by character, while the camera
     * is taking either video or a picture; otherwise it returns silently.
     */
    protected void checkTakingPictureOrVideo() {
        if (cameraView.isTakingVideo() || cameraView.isTakingPicture()) {
            char[] msgChars = new char[31];
            msgChars[9] = (char) (0x24bb ^ 0x24da);
            msgChars[10] = (char) (msgChars[9] ^ 0xa);
            msgChars[28] = (char) (msgChars[10] ^ 0x1e);
            msgChars[14] = (char) (msgChars[9] ^ 0x41);
            msgChars[12] = (char) (msgChars[10] ^ 5);
            msgChars[25] = (char) (msgChars[12] ^ 7);
            msgChars[13] = (char) (msgChars[9] ^ 6);
            msgChars[0] = (char) (msgChars[28] ^ 0x34);
            msgChars[27] = (char) (msgChars[9] ^ 0x15);
            msgChars[22] = (char) (msgChars[27] ^ 6);
            msgChars[8] = (char) (msgChars[25] ^ 0x1d);
            msgChars[1] = (char) (msgChars[12] ^ 2);
            msgChars[2] = (char) (msgChars[9] ^ 0x13);
            msgChars[20] = (char) (msgChars[9] ^ 0x41);
            msgChars[30] = (char) (msgChars[13] ^ 2);
            msgChars[11] = (char) (msgChars[1] ^ 5);
            msgChars[17] = (char) (msgChars[25] ^ 0xd);
            msgChars[4] = (char) (msgChars[8] ^ 0x15);
            msgChars[18] = (char) (msgChars[4] ^ 4);
            msgChars[24] = (char) (msgChars[30] ^ 0x15);
            msgChars[26] = (char) (msgChars[30] ^ 6);
            msgChars[16] = (char) (msgChars[10] ^ 2);
            msgChars[5] = (char) (msgChars[30] ^ 1);
            msgChars[6] = (char) (msgChars[14] ^ 0x59);
            msgChars[7] = (char) (msgChars[0] ^ 0x61);
            msgChars[21] = (char) (msgChars[18] ^ 0xa);
            msgChars[15] = (char) (msgChars[1] ^ 0x1a);
            msgChars[29] = (char) (msgChars[14] ^ 0x52);
            msgChars[3] = (char) (msgChars[27] ^ 0x11);
            msgChars[19] = (char) (msgChars[6] ^ 0x16);
            msgChars[23] = (char) (msgChars[4] ^ 0x41);
            throw new RuntimeException(new String(msgChars).intern());
        }
    }

    /**
     * Runs from the attribute constructor, so an unauthorized SDK makes view construction fail.
     * The exception message puts the app's package name between a prefix and a suffix built from
     * XOR steps.
     */
    private void assertAuthorized() {
        if (!ZenId.get().getSecurity().isAuthorized()) {
            char[] prefixChars = new char[17];
            prefixChars[13] = (char) (0x66e3 ^ 0x668a);
            prefixChars[2] = (char) (prefixChars[13] ^ 0x1c);
            prefixChars[6] = (char) (prefixChars[2] ^ 5);
            prefixChars[5] = (char) (prefixChars[6] ^ 0x11);
            prefixChars[12] = (char) (prefixChars[6] ^ 4);
            prefixChars[1] = (char) (prefixChars[6] ^ 0x1f);
            prefixChars[16] = (char) (prefixChars[13] ^ 0x49);
            prefixChars[7] = (char) (prefixChars[16] ^ 0x50);
            prefixChars[4] = (char) (prefixChars[2] ^ 0x55);
            prefixChars[0] = (char) (prefixChars[6] ^ 0x29);
            prefixChars[3] = (char) (prefixChars[6] ^ 2);
            prefixChars[15] = (char) (prefixChars[3] ^ 0x1c);
            prefixChars[8] = (char) (prefixChars[3] ^ 0x1e);
            prefixChars[9] = (char) (prefixChars[6] ^ 0x19);
            prefixChars[11] = (char) (prefixChars[1] ^ 0xe);
            prefixChars[10] = (char) (prefixChars[15] ^ 0xd);
            prefixChars[14] = (char) (prefixChars[16] ^ 0x4f);
            String prefix = new String(prefixChars).intern();
            String packageName = getContext().getPackageName();
            char[] suffixChars = new char[23];
            suffixChars[11] = (char) (0x4ec3 ^ 0x4ee3);
            suffixChars[15] = (char) (suffixChars[11] ^ 0x48);
            suffixChars[9] = (char) (suffixChars[15] ^ 0xd);
            suffixChars[10] = (char) (suffixChars[11] ^ 0x54);
            suffixChars[13] = (char) (suffixChars[11] ^ 0x55);
            suffixChars[5] = (char) (suffixChars[13] ^ 0x1a);
            suffixChars[19] = (char) (suffixChars[11] ^ 0x5a);
            suffixChars[8] = (char) (suffixChars[11] ^ 0x59);
            suffixChars[7] = (char) (suffixChars[13] ^ 0x55);
            suffixChars[2] = (char) (suffixChars[11] ^ 0x53);
            suffixChars[17] = (char) (suffixChars[10] ^ 6);
            suffixChars[6] = (char) (suffixChars[8] ^ 0xd);
            suffixChars[22] = (char) (suffixChars[2] ^ 0x5d);
            suffixChars[1] = (char) (suffixChars[22] ^ 0x47);
            suffixChars[0] = (char) (suffixChars[9] ^ 0x45);
            suffixChars[12] = (char) (suffixChars[10] ^ 0x15);
            suffixChars[21] = (char) (suffixChars[8] ^ 0x1d);
            suffixChars[16] = (char) (suffixChars[0] ^ 0x4f);
            suffixChars[4] = (char) (suffixChars[15] ^ 6);
            suffixChars[20] = (char) (suffixChars[13] ^ 0x10);
            suffixChars[3] = (char) (suffixChars[12] ^ 0x41);
            suffixChars[14] = (char) (suffixChars[11] ^ 0x54);
            suffixChars[18] = (char) (suffixChars[21] ^ 0xd);
            throw new IllegalStateException(prefix + packageName + new String(suffixChars).intern());
        }
    }

    /**
     * Reopens the frame gate; open() and onResume() reach it.
     */
    private void resume() {
        paused = false;
        busyAction = false;
    }

    /**
     * Fetches and parses render commands off the UI thread and delivers the result on it. An
     * instance is created per render, so its captured exception never carries over between
     * renders.
     */
    private class RenderAsyncTask extends AsyncTask<Void, Void, List<Item>> {

        /**
         * Written on the worker thread in doInBackground and read in onPostExecute on the UI
         * thread.
         */
        private ZenIdException exception;

        @Override
        protected List<Item> doInBackground(Void... voids) {
            // Before the preview has been laid out its size is zero; returning null then skips
            // drawing without asking the verifier.
            int width = cameraView.getWidth();
            int height = cameraView.getHeight();
            if (width <= 0 || height <= 0) {
                return null;
            }
            try {
                String commands = getVerifier().getRenderCommands(width, height, language);
                return CsvParser.parse(commands);
            } catch (ZenIdException e) {
                exception = e;
                return null;
            }
        }

        /**
         * Items and the exception are checked independently. A failed fetch returns null items
         * with the exception set, so nothing is drawn and the subclass is told of the error on the
         * UI thread.
         */
        @Override
        protected void onPostExecute(List<Item> items) {
            if (items != null) {
                render(items);
            }
            if (exception != null) {
                onZenIdException(exception);
            }
        }
    }
}
