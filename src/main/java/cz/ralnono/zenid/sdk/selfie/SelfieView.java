/*
 * Runs front-camera selfie capture. Each frame is checked by a shared SelfieVerifier on a
 * background executor, and the SelfieState or ZenIdException is posted back to the UI thread. An
 * OK state becomes a signed image written to private app storage and reported as a SelfieResult.
 * executeProcessFrameAsyncTask blocks its caller on a CountDownLatch until the background task has
 * finished with the frame. Results reach the app only through the optional Callback, and nothing
 * is posted while the view is paused. Construction fails unless the screen is in portrait
 * orientation.
 */
package cz.ralnono.zenid.sdk.selfie;

import android.media.Image;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import cz.ralnono.zenid.sdk.BaseView;
import cz.ralnono.zenid.sdk.Verifier;
import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.frame.Frame;
import cz.ralnono.zenid.sdk.internal.util.FileUtils;
import cz.ralnono.zenid.sdk.internal.util.ScreenOrientationUtils;
import cz.ralnono.zenid.sdk.selfie.internal.SelfieNativeVerifier;

import java.util.concurrent.CountDownLatch;

/**
 * The verifier lookup, camera setup and frame pipeline are all wired in the constructor, so a
 * usable instance exists only when it was created in portrait orientation.
 */
public class SelfieView extends BaseView {

    private static final String TAG = "SELFIE_VIEW";
    /**
     * Shared SDK verifier obtained from ZenId. It is assigned only in the portrait branch, which
     * compiles because the other branch always throws.
     */
    private final SelfieVerifier selfieVerifier;
    /**
     * Replaced on each executeProcessFrameAsyncTask call. The background task counts down
     * whichever latch is in this field when it finishes, and that releases the waiting caller.
     */
    private CountDownLatch countDownLatch;
    /**
     * Optional listener that stays null until setCallback is called. Every delivery path in this
     * class checks it for null, so results and errors are dropped while it is unset.
     */
    private Callback callback;

    /**
     * Delegates with null attributes, so the portrait check and camera setup are the same as for
     * an inflated view.
     */
    public SelfieView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Everything below runs during construction, so the orientation failure surfaces to whoever
     * creates or inflates the view.
     */
    public SelfieView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        // Portrait is a precondition. In any other orientation, construction throws a
        // RuntimeException before any camera configuration happens.
        if (ScreenOrientationUtils.isPortrait(getContext())) {
            // The verifier is looked up by the SelfieNativeVerifier class key and cast to
            // SelfieVerifier. The cast throws ClassCastException if the registered object does not
            // implement that interface.
            selfieVerifier = (SelfieVerifier) ZenId.get().getVerifier(SelfieNativeVerifier.class);

            // The reset is submitted to the shared executor, so the constructor returns without
            // waiting for it.
            EXECUTOR_SERVICE.submit(() -> {
                try {
                    selfieVerifier.reset();
                } catch (ZenIdException e) {
                    // A Runnable cannot throw the checked ZenIdException, so it is reported on the
                    // UI thread instead.
                    post(() -> onZenIdException(e));
                }
            });

            // Picture mode, flash off and the front camera are fixed here, and this class offers
            // no way to choose another lens.
            this.cameraView.setMode(Mode.PICTURE);
            this.cameraView.setFlash(Flash.OFF);
            this.cameraView.setFacing(Facing.FRONT);
            // Frames that arrive while isInitialized is false are skipped rather than queued, so
            // early frames after creation may never be analysed.
            this.cameraView.addFrameProcessor(frame -> {
                if (selfieVerifier.isInitialized()) {
                    processFrame(frame);
                }
            });
            // Any callback must be attached afterwards through setCallback.
            callback = null;
        } else {
            // Non-portrait path: the exception message is assembled character by character at
            // runtime and then thrown, so no view is produced in this orientation.
            char[] messageChars = new char[34];
            messageChars[28] = (char) (0xfffff1d3 ^ 0xfffff1f3);
            messageChars[3] = (char) (messageChars[28] ^ 0x46);
            messageChars[13] = (char) (messageChars[3] ^ 0x17);
            messageChars[24] = (char) (messageChars[3] ^ 0x14);
            messageChars[10] = (char) (messageChars[3] ^ 0x46);
            messageChars[14] = (char) (messageChars[24] ^ 7);
            messageChars[30] = (char) (messageChars[13] ^ 0x1e);
            messageChars[33] = (char) (messageChars[10] ^ 1);
            messageChars[15] = (char) (messageChars[28] ^ 0x49);
            messageChars[5] = (char) (messageChars[13] ^ 0x14);
            messageChars[26] = (char) (messageChars[15] ^ 0);
            messageChars[1] = (char) (messageChars[5] ^ 0);
            messageChars[16] = (char) (messageChars[3] ^ 0x14);
            messageChars[6] = (char) (messageChars[30] ^ 0x39);
            messageChars[32] = (char) (messageChars[5] ^ 0);
            messageChars[20] = (char) (messageChars[28] ^ 0x50);
            messageChars[22] = (char) (messageChars[1] ^ 0x17);
            messageChars[31] = (char) (messageChars[10] ^ 0x44);
            messageChars[8] = (char) (messageChars[13] ^ 0x14);
            messageChars[0] = (char) (messageChars[33] ^ 0x72);
            messageChars[21] = (char) (messageChars[6] ^ 0x39);
            messageChars[17] = (char) (messageChars[15] ^ 0xc);
            messageChars[23] = (char) (messageChars[16] ^ 6);
            messageChars[29] = (char) (messageChars[3] ^ 0xb);
            messageChars[2] = (char) (messageChars[26] ^ 5);
            messageChars[4] = (char) (messageChars[3] ^ 0xf);
            messageChars[27] = (char) (messageChars[3] ^ 0x12);
            messageChars[9] = (char) (messageChars[13] ^ 6);
            messageChars[11] = (char) (messageChars[21] ^ 0x1d);
            messageChars[19] = (char) (messageChars[29] ^ 0x4d);
            messageChars[12] = (char) (messageChars[16] ^ 0x17);
            messageChars[7] = (char) (messageChars[17] ^ 0xc);
            messageChars[18] = (char) (messageChars[27] ^ 7);
            messageChars[25] = (char) (messageChars[10] ^ 0x41);
            throw new RuntimeException(new String(messageChars).intern());
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops all delivery. The field is read by
     * runnables posted to this view and by onZenIdException.
     */
    public void setCallback(final Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    protected String getViewTag() {
        // The tag text is rebuilt from a fixed array on every call and then interned, so repeated
        // calls return the same String instance.
        char[] tagChars = new char[11];
        tagChars[4] = (char) (0x5b1b ^ 0x5b52);
        tagChars[2] = (char) (tagChars[4] ^ 5);
        tagChars[3] = (char) (tagChars[2] ^ 0xa);
        tagChars[5] = (char) (tagChars[4] ^ 0xc);
        tagChars[0] = (char) (tagChars[4] ^ 0x1a);
        tagChars[1] = (char) (tagChars[5] ^ 0);
        tagChars[8] = (char) (tagChars[3] ^ 0xf);
        tagChars[10] = (char) (tagChars[0] ^ 4);
        tagChars[9] = (char) (tagChars[1] ^ 0);
        tagChars[7] = (char) (tagChars[3] ^ 0x10);
        tagChars[6] = (char) (tagChars[10] ^ 8);
        return new String(tagChars).intern();
    }

    /**
     * Hands BaseView the same shared verifier that this class uses for frames and results.
     */
    @Override
    protected Verifier getVerifier() {
        return selfieVerifier;
    }

    @Override
    protected void executeProcessFrameAsyncTask(Frame frame) {
        // A fresh one-count latch is created for each call. It must be stored before the task is
        // submitted, because the task reads this field when it finishes.
        countDownLatch = new CountDownLatch(1);

        final ProcessFrameDoInBackground processFrameDoInBackground = new ProcessFrameDoInBackground(frame);
        // The background task verifies the frame, closes its Image, counts the latch down and
        // posts the outcome.
        EXECUTOR_SERVICE.submit(processFrameDoInBackground);

        try {
            // Blocks the calling thread until the background task releases the latch. The method
            // therefore returns only after this frame has been verified or has failed, and each
            // caller has at most one frame in flight.
            countDownLatch.await();
        } catch (InterruptedException e) {
            // An interrupt while waiting is rethrown unchecked. The submitted task keeps running
            // and may still post its result.
            throw new RuntimeException(e);
        }
    }

    /**
     * Both lifecycle methods only defer to BaseView. The annotations let a Lifecycle that this
     * view observes call them on resume and on pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Errors from the constructor's reset task arrive here through post. With no callback set,
     * they are discarded.
     */
    @Override
    protected void onZenIdException(ZenIdException e) {
        if (callback != null) {
            callback.onError(e);
        }
    }

    /**
     * In this class, every call to these methods comes from a runnable posted to this view, so
     * each one runs on the UI thread.
     */
    public interface Callback {
        /**
         * Picture was taken
         *
         * @param selfieResult contains the file path with the face on it and the algorithm signature
         */
        void onPictureTaken(SelfieResult selfieResult);

        /**
         * Called in case of an error
         *
         * @param e SDK exception
         */
        void onError(ZenIdException e);

        /**
         * When the face on the frame changes state
         *
         * @param state Current face state
         */
        void onStateChanged(SelfieState state);
    }

    /**
     * Runs on the shared executor. It verifies one frame, closes the frame's Image, releases the
     * latch and hands the outcome to the UI thread.
     */
    private class ProcessFrameDoInBackground implements Runnable {

        private final Frame frame;

        /**
         * Logs the frame's width and height using a tag and a format string both built at runtime.
         * This happens on the submitting thread, before the task is queued.
         */
        ProcessFrameDoInBackground(Frame frame) {
            this.frame = frame;
            char[] formatChars = new char[24];
            formatChars[9] = (char) (0xffffc7c4 ^ 0xffffc7e1);
            formatChars[13] = (char) (formatChars[9] ^ 0x63);
            formatChars[19] = (char) (formatChars[9] ^ 0x4d);
            formatChars[15] = (char) (formatChars[13] ^ 0x27);
            formatChars[10] = (char) (formatChars[19] ^ 0x1b);
            formatChars[18] = (char) (formatChars[13] ^ 0x68);
            formatChars[22] = (char) (formatChars[18] ^ 0xb);
            formatChars[5] = (char) (formatChars[10] ^ 0x5d);
            formatChars[17] = (char) (formatChars[9] ^ 0x40);
            formatChars[12] = (char) (formatChars[13] ^ 0x66);
            formatChars[1] = (char) (formatChars[17] ^ 0x17);
            formatChars[20] = (char) (formatChars[19] ^ 0x52);
            formatChars[2] = (char) (formatChars[13] ^ 0x27);
            formatChars[11] = (char) (formatChars[19] ^ 0x44);
            formatChars[14] = (char) (formatChars[17] ^ 0x17);
            formatChars[16] = (char) (formatChars[18] ^ 0x43);
            formatChars[3] = (char) (formatChars[19] ^ 5);
            formatChars[7] = (char) (formatChars[10] ^ 0x49);
            formatChars[23] = (char) (formatChars[7] ^ 0x49);
            formatChars[6] = (char) (formatChars[13] ^ 0x31);
            formatChars[21] = (char) (formatChars[23] ^ 0x53);
            formatChars[8] = (char) (formatChars[18] ^ 0xe);
            formatChars[0] = (char) (formatChars[8] ^ 0x66);
            formatChars[4] = (char) (formatChars[19] ^ 0xd);
            char[] tagChars = new char[26];
            tagChars[22] = (char) (0xffffd001 ^ 0xffffd06e);
            tagChars[10] = (char) (tagChars[22] ^ 2);
            tagChars[23] = (char) (tagChars[22] ^ 0x1a);
            tagChars[7] = (char) (tagChars[23] ^ 0x33);
            tagChars[24] = (char) (tagChars[23] ^ 0x1b);
            tagChars[12] = (char) (tagChars[23] ^ 0x31);
            tagChars[15] = (char) (tagChars[22] ^ 1);
            tagChars[3] = (char) (tagChars[22] ^ 0xc);
            tagChars[18] = (char) (tagChars[22] ^ 0xc);
            tagChars[1] = (char) (tagChars[3] ^ 0x11);
            tagChars[25] = (char) (tagChars[23] ^ 0x11);
            tagChars[6] = (char) (tagChars[18] ^ 0x10);
            tagChars[13] = (char) (tagChars[15] ^ 1);
            tagChars[14] = (char) (tagChars[25] ^ 0x2d);
            tagChars[21] = (char) (tagChars[24] ^ 0x1c);
            tagChars[4] = (char) (tagChars[10] ^ 8);
            tagChars[5] = (char) (tagChars[12] ^ 0x37);
            tagChars[0] = (char) (tagChars[5] ^ 0x23);
            tagChars[19] = (char) (tagChars[6] ^ 0x18);
            tagChars[2] = (char) (tagChars[7] ^ 0x29);
            tagChars[11] = (char) (tagChars[1] ^ 0x17);
            tagChars[16] = (char) (tagChars[15] ^ 0x2c);
            tagChars[9] = (char) (tagChars[6] ^ 0x12);
            tagChars[8] = (char) (tagChars[13] ^ 0x1d);
            tagChars[20] = (char) (tagChars[0] ^ 0x37);
            tagChars[17] = (char) (tagChars[24] ^ 0xf);
            logMessage(new String(tagChars).intern(), String.format(new String(formatChars).intern(), frame.getSize().getWidth(), frame.getSize().getHeight()));
        }

        /**
         * On normal completion or a ZenIdException, one of the overloads below counts the latch
         * down and posts the outcome.
         */
        @Override
        public void run() {
            try {
                // If this throws ZenIdException, the close and the state path are skipped and only
                // the error path runs.
                final SelfieState selfieState = selfieVerifier.processFrame(frame);
                // The frame's data is read as an android.media.Image and closed after verification
                // has used it. This happens before the latch is released, so the blocked caller
                // resumes only after the close.
                frame.<Image>getData().close();
                runOnPostExecute(selfieState);
            } catch (ZenIdException e) {
                runOnPostExecute(e);
            }
        }

        /**
         * The count-down comes first and does not depend on paused, so the waiting caller is
         * released even when nothing is posted.
         */
        private void runOnPostExecute(SelfieState selfieState) {
            countDownLatch.countDown();

            // paused is inherited state. While it is true, this frame's state is dropped: no
            // callback runs, nothing is logged by the posting runnable, and busyAction is not
            // touched.
            if (!paused) {
                post(new ProcessFrameOnPostExecute(selfieState));
            }
        }

        /**
         * Failures follow the same order: the caller is released first, then the error is posted
         * to the UI thread unless the view is paused.
         */
        private void runOnPostExecute(ZenIdException e) {
            countDownLatch.countDown();

            if (!paused) {
                post(new ProcessFrameOnPostExecute(e));
            }
        }
    }

    /**
     * Carries one outcome to the UI thread. The constructor that ran decides which of state and
     * exception is set; the other stays null.
     */
    private class ProcessFrameOnPostExecute implements Runnable {

        private final SelfieState state;
        private final ZenIdException exception;

        /**
         * Logs the state's name using a runtime-built tag and format. This runs on the background
         * thread when the runnable is created, not when it runs.
         */
        public ProcessFrameOnPostExecute(SelfieState state) {
            this.state = state;
            this.exception = null;
            char[] formatChars = new char[17];
            formatChars[14] = (char) (0xffffdaaf ^ 0xffffda8f);
            formatChars[12] = (char) (formatChars[14] ^ 0x45);
            formatChars[11] = (char) (formatChars[14] ^ 0x54);
            formatChars[8] = (char) (formatChars[12] ^ 0);
            formatChars[2] = (char) (formatChars[8] ^ 0x35);
            formatChars[3] = (char) (formatChars[2] ^ 0x3f);
            formatChars[6] = (char) (formatChars[12] ^ 0x20);
            formatChars[16] = (char) (formatChars[3] ^ 0x1c);
            formatChars[9] = (char) (formatChars[11] ^ 0x17);
            formatChars[15] = (char) (formatChars[11] ^ 0x51);
            formatChars[5] = (char) (formatChars[2] ^ 0x24);
            formatChars[13] = (char) (formatChars[2] ^ 0x6a);
            formatChars[0] = (char) (formatChars[15] ^ 0x6a);
            formatChars[10] = (char) (formatChars[11] ^ 1);
            formatChars[7] = (char) (formatChars[13] ^ 0x42);
            formatChars[4] = (char) (formatChars[14] ^ 0x53);
            formatChars[1] = (char) (formatChars[12] ^ 0xb);
            char[] tagChars = new char[26];
            tagChars[17] = (char) (0xffffadea ^ 0xffffad8b);
            tagChars[24] = (char) (tagChars[17] ^ 0xf);
            tagChars[19] = (char) (tagChars[24] ^ 5);
            tagChars[13] = (char) (tagChars[19] ^ 4);
            tagChars[12] = (char) (tagChars[19] ^ 0x2f);
            tagChars[22] = (char) (tagChars[19] ^ 4);
            tagChars[7] = (char) (tagChars[19] ^ 0x2d);
            tagChars[5] = (char) (tagChars[17] ^ 0x12);
            tagChars[1] = (char) (tagChars[22] ^ 0x1d);
            tagChars[15] = (char) (tagChars[5] ^ 0x1d);
            tagChars[4] = (char) (tagChars[17] ^ 4);
            tagChars[3] = (char) (tagChars[15] ^ 0xd);
            tagChars[11] = (char) (tagChars[4] ^ 0);
            tagChars[25] = (char) (tagChars[12] ^ 0x20);
            tagChars[18] = (char) (tagChars[22] ^ 0xc);
            tagChars[0] = (char) (tagChars[19] ^ 0x3b);
            tagChars[8] = (char) (tagChars[12] ^ 0x36);
            tagChars[16] = (char) (tagChars[1] ^ 0x30);
            tagChars[20] = (char) (tagChars[17] ^ 6);
            tagChars[14] = (char) (tagChars[3] ^ 0x2a);
            tagChars[21] = (char) (tagChars[14] ^ 0x3b);
            tagChars[9] = (char) (tagChars[21] ^ 0x13);
            tagChars[23] = (char) (tagChars[19] ^ 0x1e);
            tagChars[6] = (char) (tagChars[20] ^ 0x14);
            tagChars[2] = (char) (tagChars[22] ^ 0);
            tagChars[10] = (char) (tagChars[24] ^ 3);
            logMessage(new String(tagChars).intern(), String.format(new String(formatChars).intern(), state.toString()));
        }

        /**
         * Logs the exception's message in the same way, also at creation time on the background
         * thread.
         */
        public ProcessFrameOnPostExecute(ZenIdException e) {
            this.state = null;
            this.exception = e;
            char[] formatChars = new char[17];
            formatChars[8] = (char) (0x50c1 ^ 0x50a4);
            formatChars[4] = (char) (formatChars[8] ^ 0x16);
            formatChars[11] = (char) (formatChars[8] ^ 0x11);
            formatChars[3] = (char) (formatChars[4] ^ 0x1c);
            formatChars[5] = (char) (formatChars[3] ^ 0x1b);
            formatChars[13] = (char) (formatChars[3] ^ 0x55);
            formatChars[12] = (char) (formatChars[8] ^ 0);
            formatChars[6] = (char) (formatChars[13] ^ 0x7f);
            formatChars[15] = (char) (formatChars[13] ^ 0x1f);
            formatChars[10] = (char) (formatChars[15] ^ 0x50);
            formatChars[9] = (char) (formatChars[8] ^ 6);
            formatChars[16] = (char) (formatChars[13] ^ 0x49);
            formatChars[2] = (char) (formatChars[10] ^ 0x25);
            formatChars[0] = (char) (formatChars[16] ^ 0x3c);
            formatChars[1] = (char) (formatChars[4] ^ 0x1d);
            formatChars[14] = (char) (formatChars[0] ^ 0x6f);
            formatChars[7] = (char) (formatChars[8] ^ 0x1d);
            char[] tagChars = new char[26];
            tagChars[17] = (char) (0x7bf ^ 0x7de);
            tagChars[12] = (char) (tagChars[17] ^ 0x25);
            tagChars[9] = (char) (tagChars[17] ^ 0);
            tagChars[2] = (char) (tagChars[12] ^ 0x2b);
            tagChars[0] = (char) (tagChars[2] ^ 0x3f);
            tagChars[16] = (char) (tagChars[0] ^ 0x12);
            tagChars[20] = (char) (tagChars[2] ^ 8);
            tagChars[8] = (char) (tagChars[17] ^ 0x13);
            tagChars[5] = (char) (tagChars[9] ^ 0x12);
            tagChars[3] = (char) (tagChars[12] ^ 0x27);
            tagChars[21] = (char) (tagChars[0] ^ 0x22);
            tagChars[23] = (char) (tagChars[5] ^ 6);
            tagChars[14] = (char) (tagChars[5] ^ 0x3a);
            tagChars[10] = (char) (tagChars[16] ^ 0x2f);
            tagChars[4] = (char) (tagChars[17] ^ 4);
            tagChars[11] = (char) (tagChars[9] ^ 4);
            tagChars[19] = (char) (tagChars[14] ^ 0x22);
            tagChars[1] = (char) (tagChars[16] ^ 0x30);
            tagChars[18] = (char) (tagChars[17] ^ 2);
            tagChars[15] = (char) (tagChars[17] ^ 0xf);
            tagChars[25] = (char) (tagChars[3] ^ 7);
            tagChars[24] = (char) (tagChars[18] ^ 0xd);
            tagChars[13] = (char) (tagChars[5] ^ 0x1c);
            tagChars[6] = (char) (tagChars[20] ^ 0x14);
            tagChars[7] = (char) (tagChars[18] ^ 0x25);
            tagChars[22] = (char) (tagChars[2] ^ 0);
            logMessage(new String(tagChars).intern(), String.format(new String(formatChars).intern(), e.getMessage()));
        }

        @Override
        public void run() {
            // Error outcome: it is reported and the method stops, so no state change is announced
            // and busyAction is left as it is.
            if (exception != null) {
                if (callback != null) {
                    callback.onError(exception);
                }
                return;
            }

            // Every state is announced before any picture handling, so for the same frame
            // onStateChanged(OK) comes before onPictureTaken.
            if (callback != null) {
                callback.onStateChanged(state);
            }

            // An OK state finishes the capture. The verifier supplies a signature and signed image
            // bytes, the bytes are written to private storage, and the result carries their file
            // path.
            if (state.isOk()) {
                try {
                    SelfieResult selfieResult = new SelfieResult();
                    // The signature and image are fetched from the verifier here on the UI thread,
                    // after the OK state was produced, not from the frame itself.
                    selfieResult.setSignature(selfieVerifier.getSignature());
                    byte[] civBytes = selfieVerifier.getSignedImage();
                    // If any call in this block throws ZenIdException, no picture is reported and
                    // the error goes to onError instead.
                    final String filePath = FileUtils.writeFileToPrivateStorage(getContext(), civBytes);
                    selfieResult.setFilePath(filePath);
                    // Logs the finished result, using its string form as the argument, with a tag
                    // and format built at runtime.
                    char[] tagChars = new char[25];
                    tagChars[8] = (char) (0xffffca96 ^ 0xffffcae4);
                    tagChars[16] = (char) (tagChars[8] ^ 1);
                    tagChars[3] = (char) (tagChars[16] ^ 0x10);
                    tagChars[20] = (char) (tagChars[3] ^ 6);
                    tagChars[14] = (char) (tagChars[8] ^ 0x22);
                    tagChars[13] = (char) (tagChars[16] ^ 0x1d);
                    tagChars[11] = (char) (tagChars[8] ^ 0x17);
                    tagChars[24] = (char) (tagChars[3] ^ 6);
                    tagChars[1] = (char) (tagChars[20] ^ 0x17);
                    tagChars[12] = (char) (tagChars[16] ^ 0x3c);
                    tagChars[22] = (char) (tagChars[20] ^ 0x10);
                    tagChars[23] = (char) (tagChars[11] ^ 0x11);
                    tagChars[2] = (char) (tagChars[12] ^ 0x20);
                    tagChars[19] = (char) (tagChars[22] ^ 0xd);
                    tagChars[18] = (char) (tagChars[2] ^ 0x2a);
                    tagChars[10] = (char) (tagChars[13] ^ 3);
                    tagChars[7] = (char) (tagChars[11] ^ 0x23);
                    tagChars[0] = (char) (tagChars[19] ^ 0x28);
                    tagChars[6] = (char) (tagChars[13] ^ 0x1d);
                    tagChars[15] = (char) (tagChars[18] ^ 0x2a);
                    tagChars[9] = (char) (tagChars[12] ^ 0x2e);
                    tagChars[4] = (char) (tagChars[14] ^ 0x35);
                    tagChars[21] = (char) (tagChars[12] ^ 0x2c);
                    tagChars[17] = (char) (tagChars[15] ^ 0x1b);
                    tagChars[5] = (char) (tagChars[3] ^ 0x10);
                    char[] formatChars = new char[10];
                    formatChars[6] = (char) (0x7a53 ^ 0x7a69);
                    formatChars[9] = (char) (formatChars[6] ^ 0x49);
                    formatChars[0] = (char) (formatChars[6] ^ 0x68);
                    formatChars[5] = (char) (formatChars[9] ^ 7);
                    formatChars[7] = (char) (formatChars[5] ^ 0x54);
                    formatChars[1] = (char) (formatChars[7] ^ 0x45);
                    formatChars[4] = (char) (formatChars[0] ^ 0x3e);
                    formatChars[3] = (char) (formatChars[1] ^ 0x10);
                    formatChars[8] = (char) (formatChars[9] ^ 0x56);
                    formatChars[2] = (char) (formatChars[7] ^ 0x53);
                    logMessage(new String(tagChars).intern(), String.format(new String(formatChars).intern(), selfieResult));

                    if (callback != null) {
                        callback.onPictureTaken(selfieResult);
                    }
                } catch (ZenIdException e) {
                    // After a failure here busyAction is not reset, just as after a successful
                    // capture.
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            } else {
                // Only non-OK states clear the inherited busyAction flag. The OK branch leaves it
                // unchanged whether it succeeds or fails.
                SelfieView.this.busyAction = false;
            }
        }
    }
}
