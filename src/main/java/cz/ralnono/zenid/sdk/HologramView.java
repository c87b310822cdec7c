/*
 * Runs hologram checks on camera frames and records a video clip while the check reports a tilted
 * document. onResume starts verification on EXECUTOR_SERVICE and registers a camera listener and a
 * frame processor. Each frame, once the verifier is initialized, goes to processFrame;
 * executeProcessFrameAsyncTask submits a ProcessFrameDoInBackground task and blocks on a one-count
 * latch until the verifier returns. That task stores the outcome in the shared result field and,
 * unless paused, posts a ProcessFrameOnPostExecute to the UI thread, which reports the state and
 * starts recording on tilt or stops it on an ok state. When the camera delivers the video, the
 * listener copies its file data into result and hands it to Callback.onVideoTaken, but only if
 * that result's state is ok.
 */
package cz.ralnono.zenid.sdk;

import android.media.Image;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.frame.Frame;
import cz.ralnono.zenid.sdk.internal.Viewport;
import cz.ralnono.zenid.sdk.internal.util.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The main view used to handle holograms of documents.
 */
public class HologramView extends BaseDocumentView {
    @NonNull
    private static final String TAG = "HOLOGRAM_VIEW";
    /**
     * Fetched from the ZenId singleton in the constructor and used for every hologram call: reset,
     * begin, end, per-frame processing and settings updates. Reset, begin, end and frame
     * processing are submitted to EXECUTOR_SERVICE, while updateHologramSettings runs on whatever
     * thread calls setHologramSettings.
     */
    @NonNull
    private final DocumentVerifier documentVerifier;
    /**
     * Built once in the constructor around cameraView. ProcessFrameOnPostExecute uses it to start
     * recording on a tilt state and to stop it on an ok state.
     */
    @NonNull
    private final VideoCallback videoCallback;
    /**
     * Written on the executor thread by ProcessFrameDoInBackground for every processed frame. It
     * is read on the UI thread by ProcessFrameOnPostExecute and by the listener's onVideoTaken, so
     * it always holds the latest frame's outcome, not a per-recording one. It stays null until the
     * first frame has been processed without an exception.
     */
    @Nullable
    private HologramResult result;
    /**
     * Replaced with a new one-count latch for each frame in executeProcessFrameAsyncTask. The
     * background task counts it down once the verifier call has finished, which releases the
     * caller waiting in await.
     */
    @NonNull
    private CountDownLatch countDownLatch;

    /**
     * Callback for hologram state, video and error events.
     */
    public interface Callback {
        /**
         * This callback is triggered when the video is taken.
         *
         * @param result Result object containing finished operation result and state
         */
        void onVideoTaken(@NonNull HologramResult result);

        /**
         * Called when an error happens.
         *
         * @param exception The {@link ZenIdException} with specific details
         */
        void onError(@NonNull ZenIdException exception);

        /**
         * This callback is triggered when the video recording should start.
         */
        void onVideoRecordingStart();

        /**
         * Right after the hologram is checked.
         *
         * @param state Current hologram state.
         */
        void onStateChanged(@NonNull HologramState state);
    }

    /**
     * Null until setCallback is called; the constructor also sets it to null. Every delivery site
     * checks for null first, so events with no listener are simply dropped. Deliveries come from
     * the UI thread, or from the executor thread in the onPause and onResume error paths.
     */
    @Nullable
    private HologramView.Callback callback;

    /**
     * Callback for video recording.
     */
    private interface VideoCallback {
        /**
         * Start recording a video.
         */
        void startVideoRecording();

        /**
         * Stop recording the video.
         */
        void stopVideoRecording();
    }

    /**
     * Forwards an error to the listener, if one is set. The constructor's reset failure reaches
     * this through post, so in that path the listener is called on the UI thread.
     */
    @Override
    protected void onZenIdException(@NonNull ZenIdException exception) {
        if (callback != null) {
            callback.onError(exception);
        }
    }

    /**
     * Constructor.
     *
     * @param context Context reference
     */
    public HologramView(@NonNull Context context) {
        // Delegates to the two-argument constructor with no attributes, so the camera, verifier
        // and video setup all happen there.
        this(context, null);
    }

    /**
     * Processes one frame synchronously from the caller's point of view. The work runs on
     * EXECUTOR_SERVICE, but this method does not return until the verifier has finished with the
     * frame. It does not wait for the UI-thread follow-up.
     */
    @Override
    protected void executeProcessFrameAsyncTask(@NonNull Frame frame) {
        // The latch is created before the task is submitted, and the task reads the field only
        // later, in runOnPostExecute. No other frame can replace it in between, because this
        // method blocks until the count reaches zero.
        countDownLatch = new CountDownLatch(1);
        // The task's constructor runs here on the calling thread and logs the frame size before
        // the task is queued.
        EXECUTOR_SERVICE.submit(new HologramView.ProcessFrameDoInBackground(frame));
        try {
            // Blocking here keeps a single frame in flight at a time, and it stops the frame
            // processor from returning before the background task has used the frame and closed
            // its image.
            countDownLatch.await();
        } catch (InterruptedException e) {
            // An interrupt while waiting becomes an unchecked exception thrown to the frame
            // processor's caller; the thread's interrupt flag is not set again.
            throw new RuntimeException(e);
        }
    }

    /**
     * Exposes the hologram verifier to the base view. It is the same instance that this class
     * drives directly.
     */
    @Override
    protected Verifier getVerifier() {
        return documentVerifier;
    }

    /**
     * Returns a 13-character tag that is computed on every call rather than stored.
     */
    @Override
    protected String getViewTag() {
        // Index 3 is seeded from a pair of constants, and every other slot is derived by XOR from
        // a slot that has already been filled. Reordering these assignments would read zero-valued
        // slots and change the result.
        char[] tagChars = new char[13];
        tagChars[3] = (char) (0xffffe876 ^ 0xffffe839);
        tagChars[5] = (char) (tagChars[3] ^ 0x1d);
        tagChars[4] = (char) (tagChars[5] ^ 0x15);
        tagChars[10] = (char) (tagChars[5] ^ 0x1b);
        tagChars[7] = (char) (tagChars[5] ^ 0x1f);
        tagChars[11] = (char) (tagChars[10] ^ 0xc);
        tagChars[12] = (char) (tagChars[5] ^ 5);
        tagChars[9] = (char) (tagChars[3] ^ 0x19);
        tagChars[1] = (char) (tagChars[5] ^ 0x1d);
        tagChars[2] = (char) (tagChars[9] ^ 0x1a);
        tagChars[6] = (char) (tagChars[5] ^ 0x13);
        tagChars[0] = (char) (tagChars[7] ^ 5);
        tagChars[8] = (char) (tagChars[0] ^ 0x17);
        // intern makes each call return the same canonical String instance even though the array
        // is rebuilt every time.
        return new String(tagChars).intern();
    }

    /**
     * The base pause runs first, then ending the hologram verification is queued on
     * EXECUTOR_SERVICE instead of running on the lifecycle thread. A ZenIdException from it
     * reaches Callback.onError on the executor thread, not the UI thread.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Override
    public void onPause() {
        super.onPause();
        EXECUTOR_SERVICE.submit(() -> {
            try {
                documentVerifier.endHologramVerification();
            } catch (ZenIdException exception) {
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Resets busyAction, queues the start of hologram verification and then attaches the camera
     * listener and frame processor. Each call to onResume adds one listener and one processor to
     * cameraView.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Override
    public void onResume() {
        super.onResume();
        // Cleared on the UI thread before any listener or processor from this call is attached.
        busyAction = false;
        // Starting verification is asynchronous, so the frame processor added below may see frames
        // before it completes; the isInitialized check there decides whether a frame is used.
        // Errors go to Callback.onError from the executor thread.
        EXECUTOR_SERVICE.submit(() -> {
            try {
                documentVerifier.beginHologramVerification();
            } catch (ZenIdException exception) {
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
        // Handles the camera events. Most handlers only log through logMessage with a tag and a
        // message built at runtime. The video start, video taken and video end handlers also
        // update busyAction or the result.
        cameraView.addCameraListener(
                new CameraListener() {
                    @UiThread
                    @Override
                    public void onCameraOpened(@NonNull CameraOptions options) {
                        super.onCameraOpened(options);
                        // The tag and message arrays below are each filled from one seed pair of
                        // constants, with every later slot XORed from an earlier one. Both are
                        // interned before being passed to logMessage.
                        char[] tagChars = new char[14];
                        tagChars[9] = (char) (0x6a6a ^ 0x6a1e);
                        tagChars[1] = (char) (tagChars[9] ^ 0x15);
                        tagChars[5] = (char) (tagChars[1] ^ 0);
                        tagChars[7] = (char) (tagChars[5] ^ 8);
                        tagChars[4] = (char) (tagChars[9] ^ 6);
                        tagChars[6] = (char) (tagChars[7] ^ 0x25);
                        tagChars[0] = (char) (tagChars[1] ^ 0x22);
                        tagChars[3] = (char) (tagChars[6] ^ 0x29);
                        tagChars[8] = (char) (tagChars[5] ^ 0x12);
                        tagChars[11] = (char) (tagChars[6] ^ 0x22);
                        tagChars[13] = (char) (tagChars[7] ^ 0x1b);
                        tagChars[10] = (char) (tagChars[3] ^ 0);
                        tagChars[12] = (char) (tagChars[4] ^ 0x17);
                        tagChars[2] = (char) (tagChars[9] ^ 0x19);
                        String tag = new String(tagChars).intern();
                        char[] messageChars = new char[14];
                        messageChars[1] = (char) (0x7685 ^ 0x76eb);
                        messageChars[12] = (char) (messageChars[1] ^ 0xb);
                        messageChars[9] = (char) (messageChars[12] ^ 0x15);
                        messageChars[8] = (char) (messageChars[9] ^ 0x3f);
                        messageChars[11] = (char) (messageChars[8] ^ 0x21);
                        messageChars[3] = (char) (messageChars[9] ^ 0x11);
                        messageChars[10] = (char) (messageChars[11] ^ 0xb);
                        messageChars[13] = (char) (messageChars[1] ^ 0xa);
                        messageChars[6] = (char) (messageChars[1] ^ 0x1c);
                        messageChars[0] = (char) (messageChars[9] ^ 0x3f);
                        messageChars[2] = (char) (messageChars[1] ^ 0x2d);
                        messageChars[7] = (char) (messageChars[10] ^ 4);
                        messageChars[5] = (char) (messageChars[10] ^ 0);
                        messageChars[4] = (char) (messageChars[13] ^ 9);
                        logMessage(tag, new String(messageChars).intern());
                    }

                    @UiThread
                    @Override
                    public void onCameraClosed() {
                        super.onCameraClosed();
                        char[] tagChars = new char[14];
                        tagChars[2] = (char) (0xffffb201 ^ 0xffffb26c);
                        tagChars[7] = (char) (tagChars[2] ^ 4);
                        tagChars[4] = (char) (tagChars[2] ^ 0x1f);
                        tagChars[10] = (char) (tagChars[7] ^ 0xc);
                        tagChars[8] = (char) (tagChars[7] ^ 0x1a);
                        tagChars[3] = (char) (tagChars[10] ^ 0);
                        tagChars[12] = (char) (tagChars[2] ^ 8);
                        tagChars[5] = (char) (tagChars[2] ^ 0xc);
                        tagChars[9] = (char) (tagChars[3] ^ 0x11);
                        tagChars[0] = (char) (tagChars[4] ^ 0x31);
                        tagChars[6] = (char) (tagChars[2] ^ 0x21);
                        tagChars[11] = (char) (tagChars[2] ^ 3);
                        tagChars[1] = (char) (tagChars[4] ^ 0x13);
                        tagChars[13] = (char) (tagChars[8] ^ 1);
                        String tag = new String(tagChars).intern();
                        char[] messageChars = new char[14];
                        messageChars[0] = (char) (0x776c ^ 0x7723);
                        messageChars[5] = (char) (messageChars[0] ^ 0x2a);
                        messageChars[13] = (char) (messageChars[5] ^ 1);
                        messageChars[6] = (char) (messageChars[5] ^ 0x17);
                        messageChars[10] = (char) (messageChars[0] ^ 0x20);
                        messageChars[4] = (char) (messageChars[5] ^ 8);
                        messageChars[7] = (char) (messageChars[6] ^ 0x13);
                        messageChars[8] = (char) (messageChars[5] ^ 0x26);
                        messageChars[1] = (char) (messageChars[10] ^ 1);
                        messageChars[2] = (char) (messageChars[6] ^ 0x31);
                        messageChars[11] = (char) (messageChars[5] ^ 0x16);
                        messageChars[12] = (char) (messageChars[0] ^ 0x2a);
                        messageChars[9] = (char) (messageChars[10] ^ 3);
                        messageChars[3] = (char) (messageChars[9] ^ 0xd);
                        logMessage(tag, new String(messageChars).intern());
                    }

                    @Override
                    public void onCameraError(@NonNull CameraException exception) {
                        super.onCameraError(exception);
                        char[] formatChars = new char[17];
                        formatChars[12] = (char) (0x250f ^ 0x257d);
                        formatChars[2] = (char) (formatChars[12] ^ 0x31);
                        formatChars[1] = (char) (formatChars[12] ^ 0x1c);
                        formatChars[9] = (char) (formatChars[12] ^ 0);
                        formatChars[3] = (char) (formatChars[1] ^ 0xf);
                        formatChars[16] = (char) (formatChars[3] ^ 0x12);
                        formatChars[11] = (char) (formatChars[3] ^ 0xe);
                        formatChars[5] = (char) (formatChars[9] ^ 0x17);
                        formatChars[7] = (char) (formatChars[11] ^ 0xe);
                        formatChars[8] = (char) (formatChars[2] ^ 6);
                        formatChars[14] = (char) (formatChars[16] ^ 0x53);
                        formatChars[6] = (char) (formatChars[9] ^ 0);
                        formatChars[13] = (char) (formatChars[5] ^ 0x5f);
                        formatChars[15] = (char) (formatChars[3] ^ 0x44);
                        formatChars[10] = (char) (formatChars[15] ^ 0x57);
                        formatChars[4] = (char) (formatChars[3] ^ 0xc);
                        formatChars[0] = (char) (formatChars[9] ^ 0x3d);
                        // The format string is built first and then filled with the camera
                        // exception's message.
                        String message = String.format(new String(formatChars).intern(), exception.getMessage());
                        char[] tagChars = new char[14];
                        tagChars[1] = (char) (0x2210 ^ 0x2271);
                        tagChars[2] = (char) (tagChars[1] ^ 0xc);
                        tagChars[12] = (char) (tagChars[1] ^ 4);
                        tagChars[0] = (char) (tagChars[12] ^ 0x26);
                        tagChars[10] = (char) (tagChars[0] ^ 0x26);
                        tagChars[13] = (char) (tagChars[12] ^ 0x17);
                        tagChars[6] = (char) (tagChars[12] ^ 0x29);
                        tagChars[4] = (char) (tagChars[6] ^ 0x3e);
                        tagChars[7] = (char) (tagChars[10] ^ 0xc);
                        tagChars[3] = (char) (tagChars[1] ^ 4);
                        tagChars[9] = (char) (tagChars[3] ^ 0x11);
                        tagChars[11] = (char) (tagChars[3] ^ 0xb);
                        tagChars[8] = (char) (tagChars[11] ^ 0x1d);
                        tagChars[5] = (char) (tagChars[10] ^ 4);
                        // The tag is built inline and passed straight to logMessage without being
                        // kept in a local.
                        logMessage(new String(tagChars).intern(), message);
                    }

                    @Override
                    public void onVideoRecordingStart() {
                        super.onVideoRecordingStart();
                        char[] tagChars = new char[14];
                        tagChars[4] = (char) (0xffff87f1 ^ 0xffff8783);
                        tagChars[12] = (char) (tagChars[4] ^ 0x17);
                        tagChars[1] = (char) (tagChars[4] ^ 0x13);
                        tagChars[9] = (char) (tagChars[4] ^ 6);
                        tagChars[11] = (char) (tagChars[4] ^ 0x1c);
                        tagChars[10] = (char) (tagChars[9] ^ 0x11);
                        tagChars[3] = (char) (tagChars[9] ^ 0x11);
                        tagChars[0] = (char) (tagChars[10] ^ 0x26);
                        tagChars[8] = (char) (tagChars[12] ^ 0x16);
                        tagChars[6] = (char) (tagChars[9] ^ 0x38);
                        tagChars[5] = (char) (tagChars[4] ^ 0x13);
                        tagChars[2] = (char) (tagChars[9] ^ 0x19);
                        tagChars[13] = (char) (tagChars[5] ^ 0x13);
                        tagChars[7] = (char) (tagChars[12] ^ 0xc);
                        String tag = new String(tagChars).intern();
                        char[] messageChars = new char[21];
                        messageChars[3] = (char) (0xffffad0f ^ 0xffffad66);
                        messageChars[0] = (char) (messageChars[3] ^ 0x26);
                        messageChars[16] = (char) (messageChars[0] ^ 0x1c);
                        messageChars[12] = (char) (messageChars[0] ^ 0x2b);
                        messageChars[14] = (char) (messageChars[0] ^ 0x21);
                        messageChars[1] = (char) (messageChars[0] ^ 0x21);
                        messageChars[2] = (char) (messageChars[3] ^ 0x3f);
                        messageChars[10] = (char) (messageChars[0] ^ 0x20);
                        messageChars[18] = (char) (messageChars[2] ^ 0x37);
                        messageChars[9] = (char) (messageChars[12] ^ 7);
                        messageChars[19] = (char) (messageChars[0] ^ 0x3d);
                        messageChars[7] = (char) (messageChars[9] ^ 0x31);
                        messageChars[17] = (char) (messageChars[9] ^ 0x17);
                        messageChars[15] = (char) (messageChars[1] ^ 9);
                        messageChars[5] = (char) (messageChars[0] ^ 0x2a);
                        messageChars[4] = (char) (messageChars[0] ^ 0x2b);
                        messageChars[11] = (char) (messageChars[2] ^ 0x24);
                        messageChars[13] = (char) (messageChars[12] ^ 0xd);
                        messageChars[6] = (char) (messageChars[13] ^ 6);
                        messageChars[8] = (char) (messageChars[13] ^ 0xc);
                        messageChars[20] = (char) (messageChars[10] ^ 0x1b);
                        logMessage(tag, new String(messageChars).intern());
                        // A Handler on the main looper clears busyAction 300 ms later, so the flag
                        // changes on the UI thread and only after that delay, not in this
                        // callback.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> busyAction = false, 300);
                    }

                    @Override
                    public void onVideoRecordingEnd() {
                        super.onVideoRecordingEnd();
                        char[] tagChars = new char[14];
                        tagChars[5] = (char) (0x641d ^ 0x647c);
                        tagChars[4] = (char) (tagChars[5] ^ 0x13);
                        tagChars[11] = (char) (tagChars[4] ^ 0x1c);
                        tagChars[7] = (char) (tagChars[5] ^ 8);
                        tagChars[9] = (char) (tagChars[11] ^ 0x1a);
                        tagChars[10] = (char) (tagChars[9] ^ 0x11);
                        tagChars[6] = (char) (tagChars[7] ^ 0x25);
                        tagChars[12] = (char) (tagChars[11] ^ 0xb);
                        tagChars[3] = (char) (tagChars[7] ^ 0xc);
                        tagChars[0] = (char) (tagChars[6] ^ 0xf);
                        tagChars[8] = (char) (tagChars[9] ^ 7);
                        tagChars[2] = (char) (tagChars[10] ^ 8);
                        tagChars[13] = (char) (tagChars[7] ^ 0x1b);
                        tagChars[1] = (char) (tagChars[10] ^ 4);
                        String tag = new String(tagChars).intern();
                        char[] messageChars = new char[19];
                        messageChars[11] = (char) (0x6193 ^ 0x61e1);
                        messageChars[13] = (char) (messageChars[11] ^ 0x1b);
                        messageChars[16] = (char) (messageChars[13] ^ 0x2c);
                        messageChars[10] = (char) (messageChars[16] ^ 0x2a);
                        messageChars[5] = (char) (messageChars[16] ^ 0x20);
                        messageChars[18] = (char) (messageChars[10] ^ 0xb);
                        messageChars[7] = (char) (messageChars[10] ^ 0x3d);
                        messageChars[1] = (char) (messageChars[16] ^ 0x2b);
                        messageChars[15] = (char) (messageChars[11] ^ 0x15);
                        messageChars[14] = (char) (messageChars[13] ^ 7);
                        messageChars[17] = (char) (messageChars[10] ^ 1);
                        messageChars[6] = (char) (messageChars[14] ^ 1);
                        messageChars[9] = (char) (messageChars[15] ^ 4);
                        messageChars[3] = (char) (messageChars[10] ^ 6);
                        messageChars[2] = (char) (messageChars[16] ^ 0x13);
                        messageChars[0] = (char) (messageChars[3] ^ 0x26);
                        messageChars[8] = (char) (messageChars[9] ^ 6);
                        messageChars[4] = (char) (messageChars[15] ^ 3);
                        messageChars[12] = (char) (messageChars[0] ^ 0x2b);
                        logMessage(tag, new String(messageChars).intern());
                    }

                    @UiThread
                    @Override
                    public void onOrientationChanged(int orientation) {
                        char[] formatChars = new char[24];
                        formatChars[9] = (char) (0xfffffb8b ^ 0xfffffbff);
                        formatChars[11] = (char) (formatChars[9] ^ 0x1b);
                        formatChars[13] = (char) (formatChars[11] ^ 0x2c);
                        formatChars[17] = (char) (formatChars[9] ^ 0x13);
                        formatChars[19] = (char) (formatChars[11] ^ 0xb);
                        formatChars[12] = (char) (formatChars[9] ^ 0x1a);
                        formatChars[10] = (char) (formatChars[19] ^ 0xd);
                        formatChars[6] = (char) (formatChars[13] ^ 0x2d);
                        formatChars[4] = (char) (formatChars[11] ^ 6);
                        formatChars[21] = (char) (formatChars[11] ^ 0x4f);
                        formatChars[16] = (char) (formatChars[13] ^ 0x2d);
                        formatChars[18] = (char) (formatChars[6] ^ 0xb);
                        formatChars[15] = (char) (formatChars[19] ^ 5);
                        formatChars[7] = (char) (formatChars[12] ^ 0x1a);
                        formatChars[20] = (char) (formatChars[19] ^ 0x5e);
                        formatChars[8] = (char) (formatChars[4] ^ 8);
                        formatChars[14] = (char) (formatChars[11] ^ 7);
                        formatChars[2] = (char) (formatChars[17] ^ 0x28);
                        formatChars[0] = (char) (formatChars[9] ^ 0x3b);
                        formatChars[1] = (char) (formatChars[2] ^ 0x21);
                        formatChars[3] = (char) (formatChars[0] ^ 0x3d);
                        formatChars[23] = (char) (formatChars[10] ^ 0x1a);
                        formatChars[22] = (char) (formatChars[15] ^ 0x44);
                        formatChars[5] = (char) (formatChars[2] ^ 0x2a);
                        String message = String.format(new String(formatChars).intern(), orientation);
                        char[] tagChars = new char[14];
                        tagChars[2] = (char) (0xffffd374 ^ 0xffffd319);
                        tagChars[6] = (char) (tagChars[2] ^ 0x21);
                        tagChars[7] = (char) (tagChars[2] ^ 4);
                        tagChars[5] = (char) (tagChars[6] ^ 0x2d);
                        tagChars[8] = (char) (tagChars[2] ^ 0x1e);
                        tagChars[1] = (char) (tagChars[6] ^ 0x2d);
                        tagChars[9] = (char) (tagChars[1] ^ 0x15);
                        tagChars[12] = (char) (tagChars[1] ^ 4);
                        tagChars[3] = (char) (tagChars[9] ^ 0x11);
                        tagChars[10] = (char) (tagChars[9] ^ 0x11);
                        tagChars[11] = (char) (tagChars[5] ^ 0xf);
                        tagChars[4] = (char) (tagChars[9] ^ 6);
                        tagChars[0] = (char) (tagChars[7] ^ 0x2a);
                        tagChars[13] = (char) (tagChars[3] ^ 0x17);
                        logMessage(new String(tagChars).intern(), message);
                    }

                    @Override
                    public void onVideoTaken(@NonNull VideoResult videoResult) {
                        super.onVideoTaken(videoResult);
                        char[] messageChars = new char[12];
                        messageChars[0] = (char) (0xffffbe50 ^ 0xffffbe1f);
                        messageChars[9] = (char) (messageChars[0] ^ 0x24);
                        messageChars[6] = (char) (messageChars[9] ^ 4);
                        messageChars[4] = (char) (messageChars[9] ^ 0xf);
                        messageChars[2] = (char) (messageChars[0] ^ 0x19);
                        messageChars[3] = (char) (messageChars[4] ^ 0xd);
                        messageChars[10] = (char) (messageChars[3] ^ 0xc);
                        messageChars[11] = (char) (messageChars[10] ^ 0xb);
                        messageChars[5] = (char) (messageChars[10] ^ 0);
                        messageChars[8] = (char) (messageChars[4] ^ 5);
                        messageChars[7] = (char) (messageChars[11] ^ 0x3a);
                        messageChars[1] = (char) (messageChars[0] ^ 0x21);
                        // The message is built before the tag here, the reverse of the other
                        // handlers; both are only used for the log call below.
                        String message = new String(messageChars).intern();
                        char[] tagChars = new char[14];
                        tagChars[11] = (char) (0x984 ^ 0x9ea);
                        tagChars[5] = (char) (tagChars[11] ^ 0xf);
                        tagChars[7] = (char) (tagChars[11] ^ 7);
                        tagChars[3] = (char) (tagChars[11] ^ 0xb);
                        tagChars[9] = (char) (tagChars[7] ^ 0x1d);
                        tagChars[12] = (char) (tagChars[5] ^ 4);
                        tagChars[1] = (char) (tagChars[7] ^ 8);
                        tagChars[10] = (char) (tagChars[1] ^ 4);
                        tagChars[2] = (char) (tagChars[11] ^ 3);
                        tagChars[13] = (char) (tagChars[1] ^ 0x13);
                        tagChars[0] = (char) (tagChars[2] ^ 0x2e);
                        tagChars[6] = (char) (tagChars[2] ^ 0x21);
                        tagChars[4] = (char) (tagChars[5] ^ 0x13);
                        tagChars[8] = (char) (tagChars[5] ^ 0x12);
                        String tag = new String(tagChars).intern();
                        logMessage(tag, message);
                        // The field is copied into a local so that the state check and all the
                        // setters act on one object, even if the executor thread stores a newer
                        // result while this runs.
                        final HologramResult currentResult = result;
                        // The clip is delivered only when the most recent result is non-null and
                        // its state is ok. For example, if a later frame changed the state to
                        // something other than ok before the file arrived, the else branch runs
                        // and no callback fires.
                        if (currentResult != null &&
                                currentResult.getState().isOk()) {
                            // The path and length come from the recorded File. File.length gives
                            // the size in bytes, or 0 if the file cannot be read.
                            currentResult.setVideoFilePath(videoResult.getFile().getPath());
                            currentResult.setVideoFileLength(videoResult.getFile().length());
                            // Bit rate, frame rate and pixel size are copied from the camera's
                            // VideoResult, so they describe the clip as actually encoded.
                            currentResult.setVideoBitRate(videoResult.getVideoBitRate());
                            currentResult.setVideoFrameRate(videoResult.getVideoFrameRate());
                            currentResult.setVideoHeight(videoResult.getSize().getHeight());
                            currentResult.setVideoWidth(videoResult.getSize().getWidth());
                            if (callback != null) {
                                // The listener gets the same HologramResult object that is held in
                                // the field, now carrying the video data.
                                callback.onVideoTaken(currentResult);
                            }
                        } else {
                            // This branch covers a null result or a result that is not ok. It logs
                            // a fixed 50-character message under the same tag.
                            char[] errorChars = new char[50];
                            errorChars[45] = (char) (0x35aa ^ 0x35cf);
                            errorChars[30] = (char) (errorChars[45] ^ 0x10);
                            errorChars[42] = (char) (errorChars[30] ^ 0x19);
                            errorChars[3] = (char) (errorChars[30] ^ 0x1c);
                            errorChars[27] = (char) (errorChars[30] ^ 1);
                            errorChars[40] = (char) (errorChars[42] ^ 0xa);
                            errorChars[5] = (char) (errorChars[27] ^ 0x11);
                            errorChars[34] = (char) (errorChars[40] ^ 0x13);
                            errorChars[17] = (char) (errorChars[27] ^ 0x1a);
                            errorChars[26] = (char) (errorChars[45] ^ 0xc);
                            errorChars[48] = (char) (errorChars[26] ^ 5);
                            errorChars[38] = (char) (errorChars[48] ^ 0x1f);
                            errorChars[24] = (char) (errorChars[34] ^ 0x55);
                            errorChars[15] = (char) (errorChars[30] ^ 0x36);
                            errorChars[29] = (char) (errorChars[48] ^ 3);
                            errorChars[35] = (char) (errorChars[17] ^ 0xd);
                            errorChars[22] = (char) (errorChars[48] ^ 9);
                            errorChars[13] = (char) (errorChars[34] ^ 0x58);
                            errorChars[16] = (char) (errorChars[17] ^ 0xf);
                            errorChars[36] = (char) (errorChars[16] ^ 2);
                            errorChars[4] = (char) (errorChars[35] ^ 7);
                            errorChars[37] = (char) (errorChars[48] ^ 9);
                            errorChars[20] = (char) (errorChars[40] ^ 0xa);
                            errorChars[28] = (char) (errorChars[17] ^ 6);
                            errorChars[32] = (char) (errorChars[13] ^ 0xd);
                            errorChars[14] = (char) (errorChars[3] ^ 0x49);
                            errorChars[1] = (char) (errorChars[16] ^ 0xf);
                            errorChars[0] = (char) (errorChars[14] ^ 0x6f);
                            errorChars[49] = (char) (errorChars[29] ^ 0x1b);
                            errorChars[2] = (char) (errorChars[17] ^ 0x38);
                            errorChars[11] = (char) (errorChars[37] ^ 0xb);
                            errorChars[8] = (char) (errorChars[28] ^ 9);
                            errorChars[43] = (char) (errorChars[49] ^ 0x54);
                            errorChars[19] = (char) (errorChars[48] ^ 9);
                            errorChars[47] = (char) (errorChars[15] ^ 0x36);
                            errorChars[44] = (char) (errorChars[1] ^ 0x1c);
                            errorChars[33] = (char) (errorChars[14] ^ 0x53);
                            errorChars[18] = (char) (errorChars[49] ^ 0x17);
                            errorChars[31] = (char) (errorChars[48] ^ 0x18);
                            errorChars[21] = (char) (errorChars[15] ^ 0x2f);
                            errorChars[12] = (char) (errorChars[30] ^ 0x55);
                            errorChars[25] = (char) (errorChars[33] ^ 4);
                            errorChars[23] = (char) (errorChars[47] ^ 0x11);
                            errorChars[41] = (char) (errorChars[22] ^ 0x10);
                            errorChars[39] = (char) (errorChars[24] ^ 0x53);
                            errorChars[9] = (char) (errorChars[26] ^ 2);
                            errorChars[6] = (char) (errorChars[29] ^ 0);
                            errorChars[46] = (char) (errorChars[28] ^ 0x1b);
                            errorChars[10] = (char) (errorChars[19] ^ 0);
                            errorChars[7] = (char) (errorChars[26] ^ 0x3d);
                            logMessage(tag, new String(errorChars).intern());
                            // This uses the same 300 ms main-thread delay as
                            // onVideoRecordingStart, so busyAction is cleared after a rejected
                            // clip as well.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> busyAction = false, 300);
                        }
                    }
                });
        // Registered on every resume. Frames that arrive before the verifier reports initialized
        // are skipped entirely rather than queued.
        cameraView.addFrameProcessor(frame -> {
            // Frames are processed only once the verifier is initialized.
            if (documentVerifier.isInitialized()) {
                // processFrame belongs to the base view; the per-frame work in this class is in
                // executeProcessFrameAsyncTask.
                processFrame(frame);
            }
        });
    }

    /**
     * Set the callback for SDK state events.
     *
     * @param callback The callback object
     */
    public void setCallback(@Nullable HologramView.Callback callback) {
        // Replaces any earlier listener. Passing null detaches it, after which errors, state
        // changes and video results are silently dropped.
        this.callback = callback;
    }

    /**
     * Narrows the accepted documents to the front side before handing them to the base view. Each
     * filter keeps its role and country, but its page is replaced by DocumentPage.FRONT_SIDE
     * whatever page it named. For example, two filters for the same role and country that differ
     * only by page become two identical front-side filters; duplicates are not removed.
     */
    @Override
    public void setDocumentAcceptableInput(@NonNull DocumentAcceptableInput input)
            throws ZenIdException {
        final List<DocumentAcceptableInput.Filter> filters = new ArrayList<>();
        // If there is no list of possible documents, the loop is skipped and the base view
        // receives an input with an empty filter list rather than null.
        if (input.getPossibleDocuments() != null) {
            for (DocumentAcceptableInput.Filter filter : input.getPossibleDocuments()) {
                filters.add(new DocumentAcceptableInput.Filter(
                                filter.getDocumentRole(),
                                DocumentPage.FRONT_SIDE,
                                filter.getDocumentCountry()));
            }
        }
        // The base view's version of this method performs the rest of the processing for the
        // rebuilt input. It can throw ZenIdException, which propagates to the caller.
        super.setDocumentAcceptableInput(new DocumentAcceptableInput(filters));
    }

    /**
     * Initialize the view.
     *
     * @param context Context reference.
     * @param attrs   Attributes passed to the view.
     */
    public HologramView(@NonNull Context context,
                        @Nullable AttributeSet attrs) {
        // The base view builds cameraView first, and the rest of this constructor configures it.
        super(context, attrs);
        checkTakingPictureOrVideo();
        // The cast relies on the singleton returning a DocumentVerifier for that class key; if it
        // returns another type, the constructor fails with ClassCastException.
        documentVerifier = (DocumentVerifier) ZenId.get().getVerifier(DocumentVerifier.class);
        // The reset runs on the executor. A failure there is reported on the UI thread through
        // onZenIdException, not thrown in this constructor.
        EXECUTOR_SERVICE.submit(() -> {
            try {
                // The verifier is reset before any use, but asynchronously, so construction does
                // not wait for the reset to finish.
                documentVerifier.reset();
            } catch (ZenIdException exception) {
                post(() -> onZenIdException(exception));
            }
        });
        // The back camera is used, and the flash is set to TORCH, which keeps the light on
        // continuously instead of firing it only for a capture.
        cameraView.setFacing(Facing.BACK);
        cameraView.setFlash(Flash.TORCH);
        try {
            // A failure while applying video settings is turned into an unchecked exception, so
            // the view fails to construct instead of reporting through Callback.onError.
            updateVideoSettings();
        } catch (ZenIdException exception) {
            throw new RuntimeException(exception);
        }
        callback = null;
        // Recording writes a video snapshot of the preview into the file returned by
        // FileUtils.getVideoFile. Stopping calls stopVideo, after which the camera reports the
        // clip through the listener's onVideoTaken.
        videoCallback = new HologramView.VideoCallback() {
            @Override
            public void startVideoRecording() {
                cameraView.takeVideoSnapshot(FileUtils.getVideoFile(getContext()));
            }

            @Override
            public void stopVideoRecording() {
                cameraView.stopVideo();
            }
        };
    }

    /**
     * Updates hologram settings.
     *
     * @param settings Settings for hologram.
     */
    public void setHologramSettings(@NonNull HologramSettings settings) throws ZenIdException {
        // Only the aiming circle and outline flags are read from the settings and passed to the
        // verifier. The call runs synchronously on the calling thread, and any ZenIdException
        // reaches the caller.
        final boolean enableAimingCircle = settings.isEnableAimingCircle();
        final boolean drawOutline = settings.isDrawOutline();
        documentVerifier.updateHologramSettings(enableAimingCircle, drawOutline);
    }

    /**
     * Class for async task processing frame.
     */
    private class ProcessFrameDoInBackground implements Runnable {
        /**
         * The frame is held only for the duration of run. The submitting thread stays blocked
         * until run has finished with it.
         */
        @NonNull
        private final Frame frame;

        /**
         * Runs on the thread that submits the task, not on the executor. It stores the frame and
         * logs its width and height through a runtime-built format string and tag.
         */
        ProcessFrameDoInBackground(@NonNull Frame frame) {
            this.frame = frame;
            char[] formatChars = new char[24];
            formatChars[1] = (char) (0xfffff3ee ^ 0xfffff39c);
            formatChars[15] = (char) (formatChars[1] ^ 0x13);
            formatChars[20] = (char) (formatChars[1] ^ 0x48);
            formatChars[7] = (char) (formatChars[15] ^ 0x5b);
            formatChars[9] = (char) (formatChars[20] ^ 0x1f);
            formatChars[22] = (char) (formatChars[20] ^ 0x1f);
            formatChars[8] = (char) (formatChars[22] ^ 5);
            formatChars[2] = (char) (formatChars[7] ^ 0x5b);
            formatChars[19] = (char) (formatChars[8] ^ 0x48);
            formatChars[0] = (char) (formatChars[15] ^ 0x27);
            formatChars[10] = (char) (formatChars[15] ^ 0x12);
            formatChars[4] = (char) (formatChars[7] ^ 0x5f);
            formatChars[11] = (char) (formatChars[20] ^ 0x16);
            formatChars[23] = (char) (formatChars[9] ^ 0x56);
            formatChars[14] = (char) (formatChars[4] ^ 0x17);
            formatChars[13] = (char) (formatChars[7] ^ 0x7c);
            formatChars[18] = (char) (formatChars[14] ^ 0x5c);
            formatChars[6] = (char) (formatChars[4] ^ 0x12);
            formatChars[5] = (char) (formatChars[1] ^ 0x5c);
            formatChars[16] = (char) (formatChars[10] ^ 0x1e);
            formatChars[21] = (char) (formatChars[8] ^ 0);
            formatChars[12] = (char) (formatChars[4] ^ 0x45);
            formatChars[17] = (char) (formatChars[20] ^ 0x5f);
            formatChars[3] = (char) (formatChars[15] ^ 0xc);
            final String
                    message =
                    String.format(new String(formatChars).intern(),
                            frame.getSize().getWidth(),
                            frame.getSize().getHeight());
            char[] tagChars = new char[26];
            tagChars[3] = (char) (0xffffb537 ^ 0xffffb554);
            tagChars[24] = (char) (tagChars[3] ^ 0xd);
            tagChars[23] = (char) (tagChars[24] ^ 0x1b);
            tagChars[6] = (char) (tagChars[3] ^ 0x10);
            tagChars[1] = (char) (tagChars[3] ^ 0x11);
            tagChars[18] = (char) (tagChars[1] ^ 0x11);
            tagChars[5] = (char) (tagChars[18] ^ 0x10);
            tagChars[21] = (char) (tagChars[6] ^ 1);
            tagChars[16] = (char) (tagChars[6] ^ 0x31);
            tagChars[2] = (char) (tagChars[18] ^ 0xc);
            tagChars[20] = (char) (tagChars[24] ^ 9);
            tagChars[14] = (char) (tagChars[2] ^ 0x26);
            tagChars[0] = (char) (tagChars[14] ^ 0x19);
            tagChars[8] = (char) (tagChars[2] ^ 0x1d);
            tagChars[17] = (char) (tagChars[1] ^ 0x13);
            tagChars[13] = (char) (tagChars[2] ^ 0);
            tagChars[22] = (char) (tagChars[24] ^ 1);
            tagChars[7] = (char) (tagChars[16] ^ 4);
            tagChars[19] = (char) (tagChars[23] ^ 0x1e);
            tagChars[25] = (char) (tagChars[14] ^ 0x2d);
            tagChars[9] = (char) (tagChars[16] ^ 0x23);
            tagChars[4] = (char) (tagChars[13] ^ 0xa);
            tagChars[12] = (char) (tagChars[21] ^ 0x36);
            tagChars[11] = (char) (tagChars[7] ^ 0x23);
            tagChars[15] = (char) (tagChars[20] ^ 9);
            tagChars[10] = (char) (tagChars[17] ^ 0xc);
            logMessage(new String(tagChars).intern(), message);
        }

        /**
         * The latch is counted down before posting, so the blocked caller is released as soon as
         * the verifier call ends. When paused is set, the UI step is skipped, but the result field
         * has still been updated.
         */
        private void runOnPostExecute() {
            countDownLatch.countDown();
            if (!paused) {
                post(new ProcessFrameOnPostExecute());
            }
        }

        /**
         * Counts down the latch in the error path as well, so a failing verifier call still
         * releases the caller. The exception is posted to the UI thread only if the view is not
         * paused.
         */
        private void runOnPostExecute(@NonNull ZenIdException exception) {
            countDownLatch.countDown();
            if (!paused) {
                post(new ProcessFrameOnPostExecute(exception));
            }
        }

        /**
         * Runs on EXECUTOR_SERVICE. It logs the frame's rotations, runs the hologram check with
         * the view's current size, scale type and acceptable-input JSON, and then hands the
         * outcome to runOnPostExecute.
         */
        @Override
        public void run() {
            char[] formatChars = new char[38];
            formatChars[7] = (char) (0xffffdca5 ^ 0xffffdccb);
            formatChars[27] = (char) (formatChars[7] ^ 0);
            formatChars[22] = (char) (formatChars[27] ^ 0x1a);
            formatChars[34] = (char) (formatChars[22] ^ 0x4e);
            formatChars[20] = (char) (formatChars[27] ^ 0x3c);
            formatChars[28] = (char) (formatChars[22] ^ 0x20);
            formatChars[13] = (char) (formatChars[28] ^ 0x26);
            formatChars[10] = (char) (formatChars[34] ^ 0x6f);
            formatChars[9] = (char) (formatChars[20] ^ 0x3d);
            formatChars[8] = (char) (formatChars[13] ^ 0x26);
            formatChars[23] = (char) (formatChars[22] ^ 0x15);
            formatChars[18] = (char) (formatChars[22] ^ 0x58);
            formatChars[21] = (char) (formatChars[7] ^ 1);
            formatChars[15] = (char) (formatChars[9] ^ 0x4f);
            formatChars[0] = (char) (formatChars[23] ^ 0x33);
            formatChars[26] = (char) (formatChars[22] ^ 0x1b);
            formatChars[5] = (char) (formatChars[26] ^ 6);
            formatChars[4] = (char) (formatChars[9] ^ 0x1b);
            formatChars[6] = (char) (formatChars[7] ^ 1);
            formatChars[30] = (char) (formatChars[9] ^ 0x39);
            formatChars[14] = (char) (formatChars[10] ^ 0x6f);
            formatChars[29] = (char) (formatChars[18] ^ 0x43);
            formatChars[24] = (char) (formatChars[10] ^ 0x21);
            formatChars[33] = (char) (formatChars[10] ^ 0x22);
            formatChars[12] = (char) (formatChars[26] ^ 0xa);
            formatChars[2] = (char) (formatChars[5] ^ 0x1d);
            formatChars[16] = (char) (formatChars[26] ^ 0x4a);
            formatChars[19] = (char) (formatChars[23] ^ 0x41);
            formatChars[32] = (char) (formatChars[8] ^ 0x31);
            formatChars[3] = (char) (formatChars[20] ^ 0x33);
            formatChars[31] = (char) (formatChars[23] ^ 8);
            formatChars[17] = (char) (formatChars[4] ^ 7);
            formatChars[25] = (char) (formatChars[4] ^ 0x1d);
            formatChars[36] = (char) (formatChars[3] ^ 0x44);
            formatChars[35] = (char) (formatChars[5] ^ 0x49);
            formatChars[11] = (char) (formatChars[21] ^ 0x1c);
            formatChars[1] = (char) (formatChars[7] ^ 1);
            formatChars[37] = (char) (formatChars[27] ^ 0x1d);
            // Both rotation values are put into one log line, first the rotation to the user and
            // then the rotation to the view.
            final String
                    message =
                    String.format(
                            new String(formatChars).intern(),
                            frame.getRotationToUser(),
                            frame.getRotationToView());
            char[] tagChars = new char[26];
            tagChars[11] = (char) (0xffffa42e ^ 0xffffa44b);
            tagChars[20] = (char) (tagChars[11] ^ 2);
            tagChars[2] = (char) (tagChars[20] ^ 8);
            tagChars[21] = (char) (tagChars[20] ^ 0x15);
            tagChars[16] = (char) (tagChars[20] ^ 0x25);
            tagChars[25] = (char) (tagChars[20] ^ 3);
            tagChars[1] = (char) (tagChars[11] ^ 0x17);
            tagChars[12] = (char) (tagChars[1] ^ 0x36);
            tagChars[5] = (char) (tagChars[12] ^ 0x37);
            tagChars[4] = (char) (tagChars[12] ^ 0x21);
            tagChars[6] = (char) (tagChars[11] ^ 0x16);
            tagChars[14] = (char) (tagChars[2] ^ 0x26);
            tagChars[3] = (char) (tagChars[4] ^ 6);
            tagChars[13] = (char) (tagChars[14] ^ 0x26);
            tagChars[17] = (char) (tagChars[2] ^ 0xe);
            tagChars[9] = (char) (tagChars[21] ^ 0x13);
            tagChars[15] = (char) (tagChars[11] ^ 0xb);
            tagChars[8] = (char) (tagChars[17] ^ 0x13);
            tagChars[19] = (char) (tagChars[8] ^ 0x19);
            tagChars[23] = (char) (tagChars[3] ^ 0x16);
            tagChars[7] = (char) (tagChars[4] ^ 0x23);
            tagChars[24] = (char) (tagChars[1] ^ 0x1c);
            tagChars[10] = (char) (tagChars[9] ^ 0xc);
            tagChars[18] = (char) (tagChars[8] ^ 0x11);
            tagChars[0] = (char) (tagChars[18] ^ 0x33);
            tagChars[22] = (char) (tagChars[11] ^ 0xa);
            logMessage(new String(tagChars).intern(), message);
            // The measured width and height are read here on the executor thread, at the time the
            // frame is processed, not when the frame was captured.
            final Viewport viewport = new Viewport(getMeasuredWidth(), getMeasuredHeight());
            try {
                // The new result replaces the field before the UI step is posted.
                // ProcessFrameOnPostExecute and onVideoTaken read it from there rather than
                // receiving it as an argument.
                result =
                        documentVerifier.processHologramFrame(
                                frame,
                                viewport,
                                getScaleType(),
                                acceptableInputJson);
                // The frame data is cast to android.media.Image and closed once the verifier has
                // returned, which frees the image buffer. This happens only when the call
                // succeeds.
                frame.<Image>getData().close();
                runOnPostExecute();
            } catch (ZenIdException exception) {
                // No result is stored on failure, so the field keeps the previous frame's outcome.
                runOnPostExecute(exception);
            }
        }
    }

    /**
     * Delivers the frame processing result on the UI thread.
     */
    private class ProcessFrameOnPostExecute implements Runnable {
        /**
         * Null for a successful frame; otherwise, the error from the verifier call that posted
         * this runnable.
         */
        @Nullable
        private final ZenIdException exception;

        /**
         * Constructor.
         *
         * @param exception Occurred exception.
         */
        public ProcessFrameOnPostExecute(@Nullable ZenIdException exception) {
            // Used when the verifier call failed. Run then reports the error and does not touch
            // result.
            this.exception = exception;
        }

        /**
         * Constructor.
         */
        public ProcessFrameOnPostExecute() {
            // Used after a successful verifier call. Run then reads the state from result.
            this.exception = null;
        }

        /**
         * Runs on the UI thread. It either reports an error or logs the new state, notifies the
         * listener and then chooses among start recording, stop recording or clearing busyAction.
         */
        @Override
        public void run() {
            // The method returns early after reporting the error, so no state is read and
            // busyAction is left unchanged.
            if (exception != null) {
                if (callback != null) {
                    callback.onError(exception);
                }
                return;
            }
            // The state comes from the shared field when this runs. The latch has already released
            // the frame caller, so a later frame may have replaced result by then, and the state
            // seen here can belong to that later frame.
            final HologramState state = result.getState();
            char[] formatChars = new char[9];
            formatChars[7] = (char) (0xffffa134 ^ 0xffffa111);
            formatChars[3] = (char) (formatChars[7] ^ 0x51);
            formatChars[5] = (char) (formatChars[3] ^ 0x4e);
            formatChars[1] = (char) (formatChars[5] ^ 0x4e);
            formatChars[8] = (char) (formatChars[7] ^ 0x56);
            formatChars[2] = (char) (formatChars[7] ^ 0x44);
            formatChars[6] = (char) (formatChars[2] ^ 0x41);
            formatChars[0] = (char) (formatChars[8] ^ 0x20);
            formatChars[4] = (char) (formatChars[6] ^ 0x45);
            // state.toString is put into a short format string for the log line. The tag built
            // below is reused for the start and stop messages.
            final String message = String.format(new String(formatChars).intern(), state.toString());
            char[] tagChars = new char[25];
            tagChars[21] = (char) (0xffffa6c9 ^ 0xffffa6aa);
            tagChars[9] = (char) (tagChars[21] ^ 2);
            tagChars[8] = (char) (tagChars[21] ^ 0x11);
            tagChars[7] = (char) (tagChars[9] ^ 0x27);
            tagChars[2] = (char) (tagChars[21] ^ 0xc);
            tagChars[0] = (char) (tagChars[2] ^ 0x3f);
            tagChars[11] = (char) (tagChars[21] ^ 6);
            tagChars[1] = (char) (tagChars[8] ^ 0);
            tagChars[24] = (char) (tagChars[2] ^ 0xa);
            tagChars[15] = (char) (tagChars[2] ^ 0);
            tagChars[17] = (char) (tagChars[9] ^ 0x15);
            tagChars[6] = (char) (tagChars[9] ^ 0x12);
            tagChars[5] = (char) (tagChars[9] ^ 0x12);
            tagChars[18] = (char) (tagChars[6] ^ 0x36);
            tagChars[4] = (char) (tagChars[15] ^ 0xa);
            tagChars[10] = (char) (tagChars[11] ^ 8);
            tagChars[22] = (char) (tagChars[24] ^ 0x10);
            tagChars[23] = (char) (tagChars[4] ^ 0x11);
            tagChars[13] = (char) (tagChars[4] ^ 0xb);
            tagChars[14] = (char) (tagChars[5] ^ 0x23);
            tagChars[20] = (char) (tagChars[2] ^ 0xa);
            tagChars[19] = (char) (tagChars[18] ^ 0x3d);
            tagChars[16] = (char) (tagChars[7] ^ 0x35);
            tagChars[12] = (char) (tagChars[19] ^ 0x37);
            tagChars[3] = (char) (tagChars[24] ^ 6);
            final String tag = new String(tagChars).intern();
            logMessage(tag, message);

            // The listener is told about every successfully processed frame before any recording
            // decision is made.
            if (callback != null) {
                callback.onStateChanged(state);
            }

            // Recording starts only when both canStartRecording and the tilt state hold. For
            // example, a tilt state while canStartRecording is false falls through to the isOk
            // check, and if that also fails, busyAction is cleared.
            if (canStartRecording() && state.isTilt()) {
                char[] startChars = new char[21];
                startChars[4] = (char) (0xffff9093 ^ 0xffff90e7);
                startChars[10] = (char) (startChars[4] ^ 6);
                startChars[16] = (char) (startChars[10] ^ 4);
                startChars[20] = (char) (startChars[4] ^ 0x1b);
                startChars[13] = (char) (startChars[10] ^ 0x1c);
                startChars[17] = (char) (startChars[20] ^ 6);
                startChars[2] = (char) (startChars[16] ^ 0x17);
                startChars[12] = (char) (startChars[20] ^ 6);
                startChars[14] = (char) (startChars[12] ^ 0xe);
                startChars[3] = (char) (startChars[10] ^ 0);
                startChars[5] = (char) (startChars[17] ^ 0x49);
                startChars[0] = (char) (startChars[10] ^ 0x21);
                startChars[11] = (char) (startChars[13] ^ 0xa);
                startChars[15] = (char) (startChars[2] ^ 0x41);
                startChars[7] = (char) (startChars[14] ^ 2);
                startChars[18] = (char) (startChars[2] ^ 5);
                startChars[19] = (char) (startChars[5] ^ 0x45);
                startChars[6] = (char) (startChars[4] ^ 6);
                startChars[8] = (char) (startChars[3] ^ 0x11);
                startChars[9] = (char) (startChars[13] ^ 1);
                startChars[1] = (char) (startChars[20] ^ 0x1b);
                logMessage(tag, new String(startChars).intern());
                // Recording is started through videoCallback before the listener is notified. The
                // camera's own onVideoRecordingStart event follows later through the listener.
                videoCallback.startVideoRecording();
                if (callback != null) {
                    callback.onVideoRecordingStart();
                }

            } else if (state.isOk()) {
                char[] stopChars = new char[35];
                stopChars[16] = (char) (0xffff9344 ^ 0xffff9330);
                stopChars[6] = (char) (stopChars[16] ^ 0x11);
                stopChars[4] = (char) (stopChars[6] ^ 0x16);
                stopChars[5] = (char) (stopChars[4] ^ 7);
                stopChars[24] = (char) (stopChars[16] ^ 6);
                stopChars[8] = (char) (stopChars[5] ^ 7);
                stopChars[28] = (char) (stopChars[6] ^ 2);
                stopChars[23] = (char) (stopChars[28] ^ 8);
                stopChars[10] = (char) (stopChars[6] ^ 0x2a);
                stopChars[15] = (char) (stopChars[23] ^ 0x3c);
                stopChars[34] = (char) (stopChars[5] ^ 0x1b);
                stopChars[2] = (char) (stopChars[28] ^ 0xb);
                stopChars[33] = (char) (stopChars[10] ^ 0x2a);
                stopChars[12] = (char) (stopChars[2] ^ 0x4c);
                stopChars[18] = (char) (stopChars[28] ^ 0x17);
                stopChars[13] = (char) (stopChars[2] ^ 0x41);
                stopChars[22] = (char) (stopChars[24] ^ 0x11);
                stopChars[1] = (char) (stopChars[33] ^ 9);
                stopChars[29] = (char) (stopChars[28] ^ 0x47);
                stopChars[3] = (char) (stopChars[6] ^ 0x45);
                stopChars[26] = (char) (stopChars[2] ^ 5);
                stopChars[7] = (char) (stopChars[26] ^ 0x19);
                stopChars[25] = (char) (stopChars[18] ^ 0x14);
                stopChars[17] = (char) (stopChars[22] ^ 0xc);
                stopChars[19] = (char) (stopChars[10] ^ 0x6f);
                stopChars[27] = (char) (stopChars[1] ^ 2);
                stopChars[9] = (char) (stopChars[23] ^ 0x4f);
                stopChars[14] = (char) (stopChars[16] ^ 0x54);
                stopChars[31] = (char) (stopChars[18] ^ 0x19);
                stopChars[20] = (char) (stopChars[7] ^ 2);
                stopChars[30] = (char) (stopChars[25] ^ 0x12);
                stopChars[11] = (char) (stopChars[28] ^ 0x2c);
                stopChars[32] = (char) (stopChars[30] ^ 0x12);
                stopChars[0] = (char) (stopChars[1] ^ 0x2d);
                stopChars[21] = (char) (stopChars[15] ^ 0x36);
                logMessage(tag, new String(stopChars).intern());
                // Stopping hands off to the camera, whose onVideoTaken handler attaches the file
                // to the result and notifies the listener if the state is still ok.
                videoCallback.stopVideoRecording();
            } else {
                // Any other state, and a tilt while canStartRecording is false unless the state is
                // also ok, clears busyAction at once on the UI thread.
                busyAction = false;
            }
        }
    }
}
