/*
 * Runs a camera preview that feeds frames to the document verifier and reports each outcome
 * through a callback. The constructor sets the camera to back-facing picture mode with flash and
 * audio off. It registers a frame processor that passes frames on only once the verifier is
 * initialized. executeProcessFrameAsyncTask submits a ProcessFrameDoInBackground to the shared
 * executor and blocks on a fresh CountDownLatch. The background task stores the verifier's answer
 * in the shared result field, saves the image file, closes the frame's Image, counts the latch
 * down and posts ProcessFrameOnPostExecute to the UI thread unless the view is paused. The UI step
 * turns the state into onStateChanged and onPictureTaken calls with an NfcStatus, or clears
 * busyAction so scanning goes on.
 */
package cz.ralnono.zenid.sdk;

import android.media.Image;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.frame.Frame;
import cz.ralnono.zenid.sdk.internal.NfcCoreLibStatus;
import cz.ralnono.zenid.sdk.internal.Viewport;
import cz.ralnono.zenid.sdk.internal.util.FileUtils;
import cz.ralnono.zenid.sdk.internal.util.FrameUtils;

import java.util.concurrent.CountDownLatch;

/**
 * Inherits the camera view, executor, paused and busyAction fields from BaseDocumentView and
 * supplies only the document-specific verifier, frame handling and callback mapping.
 */
public class DocumentPictureView extends BaseDocumentView {
    private static final String TAG = "DOCUMENT_PICTURE_VIEW";

    /**
     * Runs on EXECUTOR_SERVICE for exactly one frame and is the only writer of the result field in
     * this class; a ProcessFrameOnPostExecute reads that field on the UI thread.
     */
    private class ProcessFrameDoInBackground implements Runnable {
        /**
         * Held until run finishes, because both the file written in the match-found case and the
         * final close need the frame's Image data.
         */
        private final Frame frame;

        @Override
        public void run() {
            // The log format is built one character at a time, with each entry XOR-derived from an
            // entry set earlier, so the assignments cannot be reordered without changing the text.
            char[] formatChars = new char[38];
            formatChars[35] = (char) (0x72f3 ^ 0x72d3);
            formatChars[16] = (char) (formatChars[35] ^ 5);
            formatChars[5] = (char) (formatChars[35] ^ 0x49);
            formatChars[34] = (char) (formatChars[35] ^ 0x1a);
            formatChars[18] = (char) (formatChars[5] ^ 0x45);
            formatChars[23] = (char) (formatChars[5] ^ 8);
            formatChars[26] = (char) (formatChars[18] ^ 0x43);
            formatChars[4] = (char) (formatChars[23] ^ 0x15);
            formatChars[12] = (char) (formatChars[16] ^ 0x40);
            formatChars[0] = (char) (formatChars[18] ^ 0x7e);
            formatChars[11] = (char) (formatChars[18] ^ 0x5f);
            formatChars[8] = (char) (formatChars[34] ^ 0x6e);
            formatChars[7] = (char) (formatChars[5] ^ 7);
            formatChars[6] = (char) (formatChars[5] ^ 6);
            formatChars[1] = (char) (formatChars[34] ^ 0x55);
            formatChars[32] = (char) (formatChars[34] ^ 0x5f);
            formatChars[2] = (char) (formatChars[1] ^ 0x1b);
            formatChars[29] = (char) (formatChars[6] ^ 0);
            formatChars[19] = (char) (formatChars[1] ^ 0x4f);
            formatChars[9] = (char) (formatChars[35] ^ 0x4f);
            formatChars[13] = (char) (formatChars[4] ^ 6);
            formatChars[25] = (char) (formatChars[1] ^ 6);
            formatChars[33] = (char) (formatChars[4] ^ 3);
            formatChars[27] = (char) (formatChars[25] ^ 7);
            formatChars[30] = (char) (formatChars[27] ^ 0x38);
            formatChars[3] = (char) (formatChars[9] ^ 0xe);
            formatChars[15] = (char) (formatChars[19] ^ 0);
            formatChars[31] = (char) (formatChars[27] ^ 7);
            formatChars[36] = (char) (formatChars[1] ^ 0x4a);
            formatChars[10] = (char) (formatChars[23] ^ 0x34);
            formatChars[22] = (char) (formatChars[29] ^ 0x1b);
            formatChars[28] = (char) (formatChars[9] ^ 0x3b);
            formatChars[24] = (char) (formatChars[25] ^ 0x1d);
            formatChars[14] = (char) (formatChars[16] ^ 0x1f);
            formatChars[17] = (char) (formatChars[8] ^ 0x27);
            formatChars[21] = (char) (formatChars[16] ^ 0x4a);
            formatChars[37] = (char) (formatChars[33] ^ 4);
            formatChars[20] = (char) (formatChars[34] ^ 0x68);

            // The log tag is assembled the same way; intern returns the canonical String instance,
            // so repeated runs share one tag object.
            char[] tagChars = new char[26];
            tagChars[25] = (char) (0x5847 ^ 0x5823);
            tagChars[5] = (char) (tagChars[25] ^ 0x17);
            tagChars[3] = (char) (tagChars[5] ^ 0x10);
            tagChars[0] = (char) (tagChars[5] ^ 0x23);
            tagChars[11] = (char) (tagChars[25] ^ 1);
            tagChars[16] = (char) (tagChars[11] ^ 0x27);
            tagChars[14] = (char) (tagChars[5] ^ 0x3a);
            tagChars[9] = (char) (tagChars[14] ^ 0x28);
            tagChars[23] = (char) (tagChars[11] ^ 0x10);
            tagChars[2] = (char) (tagChars[0] ^ 0x3f);
            tagChars[8] = (char) (tagChars[11] ^ 0x17);
            tagChars[15] = (char) (tagChars[0] ^ 0x3e);
            tagChars[21] = (char) (tagChars[14] ^ 0x3b);
            tagChars[12] = (char) (tagChars[11] ^ 0x21);
            tagChars[6] = (char) (tagChars[11] ^ 0x16);
            tagChars[22] = (char) (tagChars[21] ^ 0x1d);
            tagChars[18] = (char) (tagChars[6] ^ 0x10);
            tagChars[19] = (char) (tagChars[18] ^ 8);
            tagChars[24] = (char) (tagChars[11] ^ 0xb);
            tagChars[1] = (char) (tagChars[24] ^ 0x1c);
            tagChars[13] = (char) (tagChars[24] ^ 1);
            tagChars[20] = (char) (tagChars[21] ^ 0x15);
            tagChars[17] = (char) (tagChars[0] ^ 0x31);
            tagChars[4] = (char) (tagChars[16] ^ 0x27);
            tagChars[7] = (char) (tagChars[12] ^ 2);
            tagChars[10] = (char) (tagChars[23] ^ 0x18);
            String tag = new String(tagChars).intern();

            // The frame's rotation to the user and to the view are the two format arguments.
            logMessage(tag, String.format(new String(formatChars).intern(), frame.getRotationToUser(), frame.getRotationToView()));

            // The file writes and the NFC adapter lookup below all need a Context, so without one
            // the frame is logged and dropped before the verifier sees it.
            if (getContext() == null) {
                // Message for the missing-context case, built the same way as the tag.
                char[] nullContextChars = new char[16];
                nullContextChars[10] = (char) (0x31c8 ^ 0x31e8);
                nullContextChars[11] = (char) (nullContextChars[10] ^ 0x6e);
                nullContextChars[14] = (char) (nullContextChars[10] ^ 0x6c);
                nullContextChars[2] = (char) (nullContextChars[10] ^ 0x4e);
                nullContextChars[9] = (char) (nullContextChars[14] ^ 0x3f);
                nullContextChars[0] = (char) (nullContextChars[14] ^ 0xf);
                nullContextChars[3] = (char) (nullContextChars[11] ^ 0x3a);
                nullContextChars[7] = (char) (nullContextChars[14] ^ 0x6c);
                nullContextChars[12] = (char) (nullContextChars[10] ^ 0x75);
                nullContextChars[13] = (char) (nullContextChars[14] ^ 0);
                nullContextChars[1] = (char) (nullContextChars[11] ^ 0x21);
                nullContextChars[15] = (char) (nullContextChars[10] ^ 0xe);
                nullContextChars[8] = (char) (nullContextChars[12] ^ 0x3c);
                nullContextChars[4] = (char) (nullContextChars[12] ^ 0x30);
                nullContextChars[5] = (char) (nullContextChars[11] ^ 0x36);
                nullContextChars[6] = (char) (nullContextChars[5] ^ 0xc);
                logMessage(tag, new String(nullContextChars).intern());

                // Close image and end frame processing
                frame.<Image>getData().close();
                return;
            }

            // The verifier is given the view's current measured size; before the first layout pass
            // both values are 0.
            Viewport viewport = new Viewport(getMeasuredWidth(), getMeasuredHeight());

            // The verifier's answer replaces the shared result field. On failure the Image is
            // closed first, and the exception goes to the UI thread instead of a result.
            try {
                // Send picture frame to be processed
                result = documentVerifier.processDocumentPictureFrame(frame, viewport, getScaleType(), acceptableInputJson);
            }
            catch (ZenIdException exception) {

                // Close image and show the exception
                frame.<Image>getData().close();
                runOnPostExecute(exception);
                return;
            }

            // An OK state carries a finished capture, so both the signature and the signed image
            // are taken from the verifier.
            if (result.getState().isOk()) {
                try {
                    // Retrieve signature and set path to signed photo
                    result.setSignature(documentVerifier.getSignature());

                    // The signed image goes to app-private storage, and only the returned path is
                    // kept in the result for the callback.
                    String filePath = FileUtils.writeFileToPrivateStorage(getContext(), documentVerifier.getSignedImage());
                    result.setFilePath(filePath);
                }
                catch (ZenIdException exception) {

                    // Close image and show the exception
                    frame.<Image>getData().close();
                    runOnPostExecute(exception);
                    return;
                }
            }
            else if (result.getState().isNfc()) {

                // Check for the presence of NFC module
                if (NfcAdapter.getDefaultAdapter(getContext().getApplicationContext()) == null) {
                    // Message for a device without an NFC adapter. It is logged with the same tag
                    // as the rotation line.
                    char[] noNfcChars = new char[31];
                    noNfcChars[14] = (char) (0xbe0 ^ 0xb89);
                    noNfcChars[20] = (char) (noNfcChars[14] ^ 0x49);
                    noNfcChars[21] = (char) (noNfcChars[14] ^ 0xf);
                    noNfcChars[5] = (char) (noNfcChars[21] ^ 0x15);
                    noNfcChars[1] = (char) (noNfcChars[21] ^ 0x20);
                    noNfcChars[27] = (char) (noNfcChars[5] ^ 5);
                    noNfcChars[25] = (char) (noNfcChars[21] ^ 2);
                    noNfcChars[3] = (char) (noNfcChars[20] ^ 0);
                    noNfcChars[7] = (char) (noNfcChars[20] ^ 0x4e);
                    noNfcChars[2] = (char) (noNfcChars[27] ^ 0x35);
                    noNfcChars[4] = (char) (noNfcChars[1] ^ 0x2f);
                    noNfcChars[15] = (char) (noNfcChars[2] ^ 0x2f);
                    noNfcChars[22] = (char) (noNfcChars[2] ^ 0x2c);
                    noNfcChars[23] = (char) (noNfcChars[22] ^ 0x1d);
                    noNfcChars[13] = (char) (noNfcChars[20] ^ 0x41);
                    noNfcChars[8] = (char) (noNfcChars[23] ^ 0x1d);
                    noNfcChars[0] = (char) (noNfcChars[5] ^ 0x3d);
                    noNfcChars[18] = (char) (noNfcChars[25] ^ 8);
                    noNfcChars[6] = (char) (noNfcChars[23] ^ 0x52);
                    noNfcChars[11] = (char) (noNfcChars[6] ^ 0x41);
                    noNfcChars[12] = (char) (noNfcChars[1] ^ 0x30);
                    noNfcChars[24] = (char) (noNfcChars[7] ^ 0x4e);
                    noNfcChars[17] = (char) (noNfcChars[24] ^ 0x42);
                    noNfcChars[10] = (char) (noNfcChars[2] ^ 0x63);
                    noNfcChars[29] = (char) (noNfcChars[10] ^ 0x43);
                    noNfcChars[28] = (char) (noNfcChars[2] ^ 0x2a);
                    noNfcChars[16] = (char) (noNfcChars[15] ^ 0xd);
                    noNfcChars[26] = (char) (noNfcChars[12] ^ 0x13);
                    noNfcChars[19] = (char) (noNfcChars[1] ^ 0x23);
                    noNfcChars[30] = (char) (noNfcChars[5] ^ 0x16);
                    noNfcChars[9] = (char) (noNfcChars[18] ^ 0x18);
                    logMessage(tag, new String(noNfcChars).intern());

                    // With no adapter the verifier is told that NFC is unsupported, passing an
                    // empty payload. The result is then filled like the OK case, with signature
                    // and signed image, so the UI step can still report a picture.
                    try {
                        // Inform core about state of module
                        documentVerifier.processNfcResult("", NfcCoreLibStatus.DEVICE_DOES_NOT_SUPPORT_NFC);

                        // Set the result of signature and file path
                        result.setSignature(documentVerifier.getSignature());
                        // The same getContext() checked at the top of run is reused here, so a
                        // Context is present on this path.
                        String filePath = FileUtils.writeFileToPrivateStorage(getContext(), documentVerifier.getSignedImage());
                        result.setFilePath(filePath);
                    }
                    catch (ZenIdException exception) {

                        // Close image and show the exception
                        frame.<Image>getData().close();
                        runOnPostExecute(exception);
                        return;
                    }
                }
                else { // Setup for NFC process
                    // With an adapter present, only the preview image is saved and no signature is
                    // set, because the chip still has to be read.
                    try {
                        String filePath = FileUtils.writeFileToPrivateStorage(getContext(), documentVerifier.getImagePreview());
                        result.setFilePath(filePath);
                    }
                    catch (ZenIdException exception) {

                        // Close image and show the exception
                        frame.<Image>getData().close();
                        runOnPostExecute(exception);
                        return;
                    }
                }
            }
            else if (result.getState().isMatchFound() && shouldTakePicture) {

                // Set picture and filePath after processing the frame
                String filePath = FrameUtils.writeFrameToPrivateStorage(getContext(), frame);
                // The frame was written above, before the close that follows, because the write
                // reads the frame's data.
                result.setFilePath(filePath);
            }

            // Close the image
            frame.<Image>getData().close();

            // Format for the final log line, whose only argument is result.toString().
            char[] outputFormatChars = new char[10];
            outputFormatChars[9] = (char) (0x39c ^ 0x3ef);
            outputFormatChars[1] = (char) (outputFormatChars[9] ^ 0x16);
            outputFormatChars[4] = (char) (outputFormatChars[1] ^ 9);
            outputFormatChars[8] = (char) (outputFormatChars[9] ^ 0x56);
            outputFormatChars[6] = (char) (outputFormatChars[4] ^ 0x56);
            outputFormatChars[0] = (char) (outputFormatChars[8] ^ 0x77);
            outputFormatChars[7] = (char) (outputFormatChars[1] ^ 0x45);
            outputFormatChars[3] = (char) (outputFormatChars[9] ^ 6);
            outputFormatChars[5] = (char) (outputFormatChars[9] ^ 7);
            outputFormatChars[2] = (char) (outputFormatChars[9] ^ 0);
            logMessage(tag, String.format(new String(outputFormatChars).intern(), result.toString()));

            // Reached only after every branch above has finished its file work and the Image is
            // closed.
            runOnPostExecute();
        }

        /**
         * Runs on the thread that calls executeProcessFrameAsyncTask, so the frame-size log line
         * appears before the task is queued.
         */
        ProcessFrameDoInBackground(Frame frame) {
            this.frame = frame;

            // Format for the size log line, built by XOR chaining like the other messages; its two
            // arguments are the frame width and height.
            char[] formatChars = new char[24];
            formatChars[0] = (char) (0xc08 ^ 0xc4e);
            formatChars[3] = (char) (formatChars[0] ^ 0x2b);
            formatChars[17] = (char) (formatChars[0] ^ 0x23);
            formatChars[15] = (char) (formatChars[3] ^ 0xc);
            formatChars[19] = (char) (formatChars[17] ^ 0xd);
            formatChars[11] = (char) (formatChars[3] ^ 0x41);
            formatChars[20] = (char) (formatChars[17] ^ 0x5f);
            formatChars[18] = (char) (formatChars[3] ^ 0x43);
            formatChars[14] = (char) (formatChars[19] ^ 0x1a);
            formatChars[23] = (char) (formatChars[20] ^ 0x49);
            formatChars[7] = (char) (formatChars[18] ^ 0x14);
            formatChars[2] = (char) (formatChars[18] ^ 0x4f);
            formatChars[21] = (char) (formatChars[7] ^ 0x1a);
            formatChars[13] = (char) (formatChars[14] ^ 0x34);
            formatChars[9] = (char) (formatChars[13] ^ 0x63);
            formatChars[5] = (char) (formatChars[11] ^ 2);
            formatChars[10] = (char) (formatChars[9] ^ 0x56);
            formatChars[16] = (char) (formatChars[7] ^ 0x57);
            formatChars[1] = (char) (formatChars[10] ^ 1);
            formatChars[6] = (char) (formatChars[1] ^ 5);
            formatChars[8] = (char) (formatChars[10] ^ 0x53);
            formatChars[22] = (char) (formatChars[9] ^ 0);
            formatChars[12] = (char) (formatChars[10] ^ 0x53);
            formatChars[4] = (char) (formatChars[11] ^ 0x49);
            String message = String.format(new String(formatChars).intern(), frame.getSize().getWidth(), frame.getSize().getHeight());

            // Tag for the size log line, built the same way and interned.
            char[] tagChars = new char[26];
            tagChars[24] = (char) (0xffff95c1 ^ 0xffff95af);
            tagChars[1] = (char) (tagChars[24] ^ 0x1c);
            tagChars[2] = (char) (tagChars[24] ^ 1);
            tagChars[18] = (char) (tagChars[2] ^ 0xc);
            tagChars[14] = (char) (tagChars[18] ^ 0x2a);
            tagChars[10] = (char) (tagChars[1] ^ 0x1f);
            tagChars[6] = (char) (tagChars[10] ^ 0x1e);
            tagChars[15] = (char) (tagChars[18] ^ 0xd);
            tagChars[12] = (char) (tagChars[10] ^ 0x29);
            tagChars[7] = (char) (tagChars[1] ^ 0x34);
            tagChars[20] = (char) (tagChars[14] ^ 0x2e);
            tagChars[5] = (char) (tagChars[24] ^ 0x1d);
            tagChars[23] = (char) (tagChars[10] ^ 0x18);
            tagChars[11] = (char) (tagChars[5] ^ 0x16);
            tagChars[9] = (char) (tagChars[20] ^ 6);
            tagChars[22] = (char) (tagChars[1] ^ 0x1d);
            tagChars[4] = (char) (tagChars[15] ^ 0xb);
            tagChars[8] = (char) (tagChars[2] ^ 0x1d);
            tagChars[25] = (char) (tagChars[5] ^ 0x17);
            tagChars[0] = (char) (tagChars[24] ^ 0x3e);
            tagChars[21] = (char) (tagChars[8] ^ 0);
            tagChars[16] = (char) (tagChars[14] ^ 0xb);
            tagChars[13] = (char) (tagChars[2] ^ 0);
            tagChars[19] = (char) (tagChars[16] ^ 0x29);
            tagChars[17] = (char) (tagChars[25] ^ 5);
            tagChars[3] = (char) (tagChars[25] ^ 7);
            logMessage(new String(tagChars).intern(), message);
        }

        /**
         * The latch is released first so the thread blocked in executeProcessFrameAsyncTask
         * resumes even when no UI work follows. While paused, the outcome is dropped and no
         * callback fires for this frame.
         */
        private void runOnPostExecute() {
            countDownLatch.countDown();
            if (!paused) {
                post(new ProcessFrameOnPostExecute());
            }
        }

        /**
         * Same release-then-post order as the success variant, but the posted runnable carries the
         * exception and reports only onError.
         */
        private void runOnPostExecute(ZenIdException exception) {
            countDownLatch.countDown();
            if (!paused) {
                post(new ProcessFrameOnPostExecute(exception));
            }
        }
    }

    /**
     * Runs on the UI thread via post. It reads the result field written by the background task,
     * which finished writing before posting.
     */
    private class ProcessFrameOnPostExecute implements Runnable {
        /**
         * A null value means a normal result; a non-null value means the background step failed
         * and result must not be read.
         */
        private final ZenIdException exception;

        @Override
        public void run() {

            // On error no state change is reported and busyAction is not cleared here.
            if (exception != null) {
                if (callback != null) callback.onError(exception);
                return;
            }

            // The state of the result is read once and then used for logging, the state callback
            // and the branch choice.
            DocumentPictureState state = result.getState();

            // Format for the state log line, whose argument is the state's string form.
            char[] formatChars = new char[9];
            formatChars[0] = (char) (0xffffb067 ^ 0xffffb034);
            formatChars[3] = (char) (formatChars[0] ^ 0x27);
            formatChars[4] = (char) (formatChars[0] ^ 0x36);
            formatChars[1] = (char) (formatChars[3] ^ 0);
            formatChars[2] = (char) (formatChars[1] ^ 0x15);
            formatChars[8] = (char) (formatChars[0] ^ 0x20);
            formatChars[5] = (char) (formatChars[8] ^ 0x49);
            formatChars[6] = (char) (formatChars[2] ^ 0x41);
            formatChars[7] = (char) (formatChars[3] ^ 0x51);
            String message = String.format(new String(formatChars).intern(), state.toString());

            // Tag for the UI-side log lines, built by the same XOR chaining.
            char[] tagChars = new char[25];
            tagChars[15] = (char) (0x226 ^ 0x249);
            tagChars[6] = (char) (tagChars[15] ^ 0x1c);
            tagChars[21] = (char) (tagChars[6] ^ 0x10);
            tagChars[8] = (char) (tagChars[15] ^ 0x1d);
            tagChars[11] = (char) (tagChars[15] ^ 0xa);
            tagChars[1] = (char) (tagChars[11] ^ 0x17);
            tagChars[0] = (char) (tagChars[6] ^ 0x23);
            tagChars[12] = (char) (tagChars[6] ^ 0x3c);
            tagChars[17] = (char) (tagChars[0] ^ 0x24);
            tagChars[7] = (char) (tagChars[12] ^ 9);
            tagChars[3] = (char) (tagChars[21] ^ 0);
            tagChars[13] = (char) (tagChars[1] ^ 0x1c);
            tagChars[9] = (char) (tagChars[12] ^ 0x2e);
            tagChars[16] = (char) (tagChars[11] ^ 0x16);
            tagChars[2] = (char) (tagChars[3] ^ 0xc);
            tagChars[22] = (char) (tagChars[15] ^ 0x1a);
            tagChars[24] = (char) (tagChars[16] ^ 0x16);
            tagChars[4] = (char) (tagChars[21] ^ 6);
            tagChars[14] = (char) (tagChars[7] ^ 0x16);
            tagChars[20] = (char) (tagChars[11] ^ 0);
            tagChars[10] = (char) (tagChars[22] ^ 0x18);
            tagChars[18] = (char) (tagChars[10] ^ 0x28);
            tagChars[19] = (char) (tagChars[8] ^ 0xa);
            tagChars[23] = (char) (tagChars[6] ^ 7);
            tagChars[5] = (char) (tagChars[4] ^ 0x16);
            String tag = new String(tagChars).intern();

            // Each outcome, including the no-picture case, is reported through onStateChanged
            // before any onPictureTaken call, so the callback sees the state first.
            logMessage(tag, message);

            // Report the new state
            if (callback != null) callback.onStateChanged(state);

            // Check for state
            if (state.isOk()) {
                // isNfcValidatorEnabled can throw, which is why the OK branch is wrapped. For
                // example, enabled gives SAMPLE_WITHOUT_CHIP and disabled gives
                // NFC_VALIDATOR_DISABLED.
                try {
                    if (documentVerifier.isNfcValidatorEnabled()) {
                        if (callback != null) callback.onPictureTaken(result, NfcStatus.SAMPLE_WITHOUT_CHIP);
                    }
                    else {
                        if (callback != null) callback.onPictureTaken(result, NfcStatus.NFC_VALIDATOR_DISABLED);
                    }
                }
                catch (ZenIdException exception) {
                    if (callback != null) callback.onError(exception);
                }
            }
            else if (state.isNfc()) {
                // The adapter is checked again on the UI thread and picks the status passed with
                // the picture. No adapter gives DEVICE_DOES_NOT_SUPPORT_NFC, which matches the
                // signed-image result built in the background; an adapter gives NFC_REQUIRED.
                if (NfcAdapter.getDefaultAdapter(getContext().getApplicationContext()) == null) {
                    // Message for the missing-adapter case, built the same way as the background
                    // one.
                    char[] noNfcChars = new char[31];
                    noNfcChars[16] = (char) (0xffffaf50 ^ 0xffffaf31);
                    noNfcChars[9] = (char) (noNfcChars[16] ^ 0x15);
                    noNfcChars[4] = (char) (noNfcChars[16] ^ 8);
                    noNfcChars[18] = (char) (noNfcChars[9] ^ 0x18);
                    noNfcChars[22] = (char) (noNfcChars[9] ^ 0x1b);
                    noNfcChars[5] = (char) (noNfcChars[18] ^ 0x1f);
                    noNfcChars[17] = (char) (noNfcChars[22] ^ 0xd);
                    noNfcChars[13] = (char) (noNfcChars[5] ^ 0x12);
                    noNfcChars[14] = (char) (noNfcChars[16] ^ 8);
                    noNfcChars[20] = (char) (noNfcChars[5] ^ 0x53);
                    noNfcChars[24] = (char) (noNfcChars[16] ^ 0x41);
                    noNfcChars[3] = (char) (noNfcChars[18] ^ 0x4c);
                    noNfcChars[15] = (char) (noNfcChars[24] ^ 0x4c);
                    noNfcChars[21] = (char) (noNfcChars[15] ^ 0xa);
                    noNfcChars[7] = (char) (noNfcChars[24] ^ 0x4e);
                    noNfcChars[28] = (char) (noNfcChars[18] ^ 5);
                    noNfcChars[6] = (char) (noNfcChars[9] ^ 0x54);
                    noNfcChars[27] = (char) (noNfcChars[9] ^ 2);
                    noNfcChars[29] = (char) (noNfcChars[20] ^ 0x43);
                    noNfcChars[8] = (char) (noNfcChars[6] ^ 0x4f);
                    noNfcChars[10] = (char) (noNfcChars[20] ^ 0);
                    noNfcChars[11] = (char) (noNfcChars[27] ^ 0x17);
                    noNfcChars[2] = (char) (noNfcChars[6] ^ 0x63);
                    noNfcChars[26] = (char) (noNfcChars[4] ^ 0xc);
                    noNfcChars[23] = (char) (noNfcChars[14] ^ 0x1b);
                    noNfcChars[1] = (char) (noNfcChars[6] ^ 0x66);
                    noNfcChars[0] = (char) (noNfcChars[5] ^ 0x3d);
                    noNfcChars[25] = (char) (noNfcChars[3] ^ 0x44);
                    noNfcChars[12] = (char) (noNfcChars[14] ^ 0x1f);
                    noNfcChars[19] = (char) (noNfcChars[17] ^ 7);
                    noNfcChars[30] = (char) (noNfcChars[2] ^ 0x26);
                    logMessage(tag, new String(noNfcChars).intern());
                    // NFC is not present on device
                    if (callback != null) callback.onPictureTaken(result, NfcStatus.DEVICE_DOES_NOT_SUPPORT_NFC);
                }
                else {
                    // NFC reading is required
                    if (callback != null) callback.onPictureTaken(result, NfcStatus.NFC_REQUIRED);
                }
            }
            else {
                // This branch covers every state that is neither OK nor NFC.
                try {
                    // All three conditions must hold for a picture. For example, a match with
                    // shouldTakePicture true but the validator enabled only clears busyAction,
                    // even though the background step already wrote the frame file. Paths that
                    // report a picture leave busyAction as it was.
                    if (state.isMatchFound() && shouldTakePicture && !documentVerifier.isNfcValidatorEnabled()) {
                        if (callback != null) callback.onPictureTaken(result, NfcStatus.SAMPLE_WITHOUT_CHIP);
                    }
                    else {
                        // Otherwise keep processing frames
                        busyAction = false;
                    }
                }
                catch (ZenIdException exception) {
                    if (callback != null) callback.onError(exception);
                }
            }
        }

        /**
         * Used for normal outcomes; the null exception selects the result path in run.
         */
        public ProcessFrameOnPostExecute() {
            this.exception = null;
        }

        /**
         * Used when the background step failed; run then reports only onError.
         */
        public ProcessFrameOnPostExecute(ZenIdException exception) {
            this.exception = exception;
        }
    }

    /**
     * Replaced with a new count-1 latch on each executeProcessFrameAsyncTask call and counted down
     * by that frame's background task.
     */
    private CountDownLatch countDownLatch;

    /**
     * False from construction and set true only by activateTakeNextDocumentPicture when the NFC
     * validator is disabled. Both the background and UI steps require it before a match counts as
     * a picture.
     */
    private boolean shouldTakePicture;
    /**
     * Written on the executor thread and read on the UI thread after the post that follows the
     * write.
     */
    private DocumentPictureResult result;

    /**
     * Receives outcomes on the UI thread, because every call site is inside
     * ProcessFrameOnPostExecute or onZenIdException.
     */
    public interface Callback {
        /**
         * Called once per processed frame that reaches the UI step without an exception, before
         * any onPictureTaken for that frame.
         */
        void onStateChanged(DocumentPictureState state);
        /**
         * The status tells whether an NFC chip read must follow, is impossible on this device, or
         * is not needed.
         */
        void onPictureTaken(DocumentPictureResult result, NfcStatus status);
        /**
         * Gets verifier exceptions from the background step, the UI step and the base view's error
         * path.
         */
        void onError(ZenIdException exception);
    }

    /**
     * Obtained once from the ZenId singleton's registry by class and shared by all frames of this
     * view.
     */
    private final DocumentVerifier documentVerifier;
    /**
     * May stay null; every call site checks it, so outcomes are silently dropped until setCallback
     * is called.
     */
    private Callback callback;

    /**
     * Delegates with no attributes, for views created in code.
     */
    public DocumentPictureView(Context context) {
        this(context, null);
    }

    /**
     * The superclass constructor runs first and provides cameraView and EXECUTOR_SERVICE, which
     * the setup below uses.
     */
    public DocumentPictureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The returned verifier is cast to DocumentVerifier, so it depends on the registry
        // returning that type for this key.
        documentVerifier = (DocumentVerifier) ZenId.get().getVerifier(DocumentVerifier.class);
        // The reset runs on the executor, not the UI thread, so the constructor returns before it
        // completes.
        EXECUTOR_SERVICE.submit(() -> {
            try {
                documentVerifier.reset();
            }
            catch (ZenIdException exception) {
                // ZenIdException is checked and the lambda cannot throw it, so it is reported on
                // the UI thread through the same path as the base view's errors.
                post(() -> onZenIdException(exception));
            }
        });

        // Picture taking stays off until it is explicitly activated.
        shouldTakePicture = false;

        // Document capture uses the rear camera in picture mode with flash and audio off.
        cameraView.setMode(Mode.PICTURE);
        cameraView.setFlash(Flash.OFF);
        cameraView.setFacing(Facing.BACK);
        cameraView.setAudio(Audio.OFF);

        // Process frame listener
        cameraView.clearFrameProcessors();
        // Clearing first means that, when the constructor ends, this lambda is the only frame
        // processor. Frames that arrive before the verifier reports initialized are skipped.
        cameraView.addFrameProcessor(frame -> {
            // Frames are passed on only after the verifier reports it is ready; earlier frames
            // produce no processing or callbacks.
            if (documentVerifier.isInitialized()) {
                processFrame(frame);
            }
        });

        // No listener is attached until setCallback.
        callback = null;
    }

    /**
     * Routes base-view and reset errors to the same onError used by frame processing.
     */
    @Override
    protected void onZenIdException(ZenIdException exception) {
        if (callback != null) callback.onError(exception);
    }

    /**
     * Lets the base view drive this document verifier.
     */
    @Override
    protected Verifier getVerifier() {
        return documentVerifier;
    }

    /**
     * The tag is rebuilt on every call, but intern makes each call return the same String
     * instance.
     */
    @Override
    protected String getViewTag() {
        // Tag text assembled by XOR chaining from a single seed entry.
        char[] tagChars = new char[21];
        tagChars[4] = (char) (0xffffdea2 ^ 0xffffdeef);
        tagChars[20] = (char) (tagChars[4] ^ 0x1a);
        tagChars[0] = (char) (tagChars[20] ^ 0x13);
        tagChars[2] = (char) (tagChars[4] ^ 0xe);
        tagChars[14] = (char) (tagChars[2] ^ 0x11);
        tagChars[10] = (char) (tagChars[0] ^ 0xd);
        tagChars[11] = (char) (tagChars[14] ^ 0x11);
        tagChars[1] = (char) (tagChars[0] ^ 0xb);
        tagChars[19] = (char) (tagChars[11] ^ 6);
        tagChars[17] = (char) (tagChars[20] ^ 1);
        tagChars[12] = (char) (tagChars[10] ^ 0x1d);
        tagChars[8] = (char) (tagChars[19] ^ 0x1a);
        tagChars[15] = (char) (tagChars[20] ^ 0x12);
        tagChars[9] = (char) (tagChars[2] ^ 0x13);
        tagChars[13] = (char) (tagChars[12] ^ 1);
        tagChars[5] = (char) (tagChars[15] ^ 0);
        tagChars[18] = (char) (tagChars[4] ^ 4);
        tagChars[3] = (char) (tagChars[5] ^ 0x10);
        tagChars[16] = (char) (tagChars[17] ^ 9);
        tagChars[6] = (char) (tagChars[11] ^ 0xd);
        tagChars[7] = (char) (tagChars[17] ^ 2);
        return new String(tagChars).intern();
    }

    // ------------------------------------------------
    // Methods
    // ------------------------------------------------

    public boolean isNfcValidatorEnabled() throws ZenIdException {
        // Forwards the verifier's flag directly, and any ZenIdException it throws reaches the
        // caller.
        return documentVerifier.isNfcValidatorEnabled();
    }

    /**
     * Sets the callback that receives state changes, taken pictures and errors.
     * @see DocumentPictureView.Callback
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Applies the given settings to the document verifier.
     * @param documentPictureSettings The document picture settings to be applied
     * @throws ZenIdException If the verifier fails to update its settings
     */
    public void setDocumentPictureSettings(@NonNull DocumentPictureSettings documentPictureSettings) throws ZenIdException {
        // Only these three flags are taken from the settings object.
        boolean enableAimingCircle = documentPictureSettings.isEnableAimingCircle();
        boolean showTimer = documentPictureSettings.isShowTimer();
        boolean drawOutline = documentPictureSettings.isDrawOutline();

        // The verifier receives the flags in the order aiming circle, timer, outline, which must
        // match updateSettings' parameter order.
        documentVerifier.updateSettings(enableAimingCircle, showTimer, drawOutline);
    }

    /**
     * Activates taking of the next document picture.
     * @throws NfcValidatorException If the NFC validator is enabled
     * @throws ZenIdException If the NFC validator state cannot be read
     */
    public void activateTakeNextDocumentPicture() throws NfcValidatorException, ZenIdException {

        // Check if the nfc is required at this point
        if (!isNfcValidatorEnabled()) {
            // The flag takes effect on the next frame whose state is a match.
            shouldTakePicture = true;
        }
        else {
            // Message for the refusal, built one character at a time like the log strings. While
            // the NFC validator is enabled the flag is left unchanged and the caller gets
            // NfcValidatorException.
            char[] messageChars = new char[87];
            messageChars[1] = (char) (0x72c1 ^ 0x72ae);
            messageChars[77] = (char) (messageChars[1] ^ 0x1c);
            messageChars[30] = (char) (messageChars[77] ^ 0xb);
            messageChars[56] = (char) (messageChars[77] ^ 0x53);
            messageChars[55] = (char) (messageChars[1] ^ 1);
            messageChars[15] = (char) (messageChars[56] ^ 0x45);
            messageChars[40] = (char) (messageChars[30] ^ 0x28);
            messageChars[66] = (char) (messageChars[55] ^ 0x18);
            messageChars[50] = (char) (messageChars[1] ^ 1);
            messageChars[17] = (char) (messageChars[77] ^ 7);
            messageChars[83] = (char) (messageChars[66] ^ 0x1a);
            messageChars[36] = (char) (messageChars[1] ^ 2);
            messageChars[25] = (char) (messageChars[56] ^ 0x41);
            messageChars[43] = (char) (messageChars[56] ^ 0x54);
            messageChars[57] = (char) (messageChars[66] ^ 1);
            messageChars[85] = (char) (messageChars[56] ^ 0x44);
            messageChars[7] = (char) (messageChars[56] ^ 0);
            messageChars[38] = (char) (messageChars[83] ^ 2);
            messageChars[13] = (char) (messageChars[38] ^ 0xc);
            messageChars[80] = (char) (messageChars[85] ^ 0xa);
            messageChars[45] = (char) (messageChars[66] ^ 4);
            messageChars[32] = (char) (messageChars[66] ^ 0x32);
            messageChars[74] = (char) (messageChars[13] ^ 0x10);
            messageChars[79] = (char) (messageChars[80] ^ 0xb);
            messageChars[2] = (char) (messageChars[57] ^ 2);
            messageChars[27] = (char) (messageChars[55] ^ 0xb);
            messageChars[78] = (char) (messageChars[25] ^ 0x41);
            messageChars[0] = (char) (messageChars[79] ^ 0x3c);
            messageChars[61] = (char) (messageChars[32] ^ 0x64);
            messageChars[86] = (char) (messageChars[43] ^ 0x5a);
            messageChars[51] = (char) (messageChars[50] ^ 0xd);
            messageChars[6] = (char) (messageChars[86] ^ 0x4b);
            messageChars[46] = (char) (messageChars[78] ^ 0x45);
            messageChars[39] = (char) (messageChars[83] ^ 0x18);
            messageChars[49] = (char) (messageChars[7] ^ 0x55);
            messageChars[76] = (char) (messageChars[46] ^ 0xc);
            messageChars[5] = (char) (messageChars[78] ^ 0x52);
            messageChars[18] = (char) (messageChars[57] ^ 0x18);
            messageChars[84] = (char) (messageChars[46] ^ 0);
            messageChars[11] = (char) (messageChars[43] ^ 0x54);
            messageChars[44] = (char) (messageChars[61] ^ 0x55);
            messageChars[23] = (char) (messageChars[61] ^ 0);
            messageChars[4] = (char) (messageChars[38] ^ 0xf);
            messageChars[26] = (char) (messageChars[84] ^ 0xe);
            messageChars[65] = (char) (messageChars[1] ^ 0x4f);
            messageChars[14] = (char) (messageChars[61] ^ 0x4c);
            messageChars[33] = (char) (messageChars[7] ^ 0x4f);
            messageChars[12] = (char) (messageChars[23] ^ 0x41);
            messageChars[69] = (char) (messageChars[38] ^ 7);
            messageChars[42] = (char) (messageChars[84] ^ 6);
            messageChars[16] = (char) (messageChars[4] ^ 0x41);
            messageChars[62] = (char) (messageChars[77] ^ 0x3d);
            messageChars[70] = (char) (messageChars[26] ^ 0xf);
            messageChars[34] = (char) (messageChars[65] ^ 0x43);
            messageChars[29] = (char) (messageChars[44] ^ 0x10);
            messageChars[31] = (char) (messageChars[39] ^ 0);
            messageChars[10] = (char) (messageChars[84] ^ 0x11);
            messageChars[64] = (char) (messageChars[26] ^ 0x28);
            messageChars[67] = (char) (messageChars[50] ^ 0xf);
            messageChars[72] = (char) (messageChars[15] ^ 0x11);
            messageChars[37] = (char) (messageChars[66] ^ 0x13);
            messageChars[52] = (char) (messageChars[12] ^ 0x15);
            messageChars[22] = (char) (messageChars[17] ^ 0x11);
            messageChars[81] = (char) (messageChars[13] ^ 3);
            messageChars[53] = (char) (messageChars[6] ^ 0xc);
            messageChars[71] = (char) (messageChars[11] ^ 0x41);
            messageChars[9] = (char) (messageChars[27] ^ 0xa);
            messageChars[48] = (char) (messageChars[45] ^ 0x14);
            messageChars[8] = (char) (messageChars[34] ^ 0xd);
            messageChars[21] = (char) (messageChars[69] ^ 0x1a);
            messageChars[68] = (char) (messageChars[39] ^ 0x18);
            messageChars[63] = (char) (messageChars[70] ^ 0x22);
            messageChars[20] = (char) (messageChars[21] ^ 6);
            messageChars[59] = (char) (messageChars[23] ^ 0x45);
            messageChars[47] = (char) (messageChars[0] ^ 0x79);
            messageChars[54] = (char) (messageChars[79] ^ 0xa);
            messageChars[28] = (char) (messageChars[52] ^ 0x3a);
            messageChars[3] = (char) (messageChars[4] ^ 0x41);
            messageChars[73] = (char) (messageChars[86] ^ 0x41);
            messageChars[19] = (char) (messageChars[73] ^ 0x4f);
            messageChars[60] = (char) (messageChars[65] ^ 0x4e);
            messageChars[24] = (char) (messageChars[45] ^ 0x26);
            messageChars[82] = (char) (messageChars[16] ^ 0x42);
            messageChars[75] = (char) (messageChars[70] ^ 0x44);
            messageChars[58] = (char) (messageChars[34] ^ 0xb);
            messageChars[41] = (char) (messageChars[5] ^ 0x1b);
            messageChars[35] = (char) (messageChars[67] ^ 0x14);
            // Reached only when the validator is enabled, so shouldTakePicture keeps its previous
            // value.
            throw new NfcValidatorException(new String(messageChars).intern());
        }
    }

    /**
     * Processes the frame on the background executor and waits until processing finishes.
     */
    @Override
    protected void executeProcessFrameAsyncTask(Frame frame) {
        // A new latch for each frame, released once by that frame's background task.
        countDownLatch = new CountDownLatch(1);
        // The task is constructed here, on the calling thread, before it is queued.
        EXECUTOR_SERVICE.submit(new ProcessFrameDoInBackground(frame));

        try {
            // Blocks the calling thread until the background task counts down, so frames are
            // processed one at a time. The UI callback is posted separately and may run after this
            // returns.
            countDownLatch.await();
        }
        catch (InterruptedException e) {
            // An interrupt while waiting is rethrown unchecked, leaving the background task
            // running.
            throw new RuntimeException(e);
        }
    }

    // ------------------------------------------------
    // Lifecycle events
    // ------------------------------------------------

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onResume() {
        // Delegates to the base view; the annotation marks this for ON_RESUME dispatch when the
        // view is observed by a lifecycle.
        super.onResume();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onPause() {
        // Delegates to the base view, which owns the paused flag that runOnPostExecute checks
        // before posting.
        super.onPause();
    }
}
