/*
 * Connects the document verifier API to a native library that holds its state behind the handle
 * nativePtr. startInitialization runs DocumentVerifierInitTask on a thread pool, and the task sets
 * nativePtr in one of two ways. If a packaged resource exists, it copies that resource to private
 * storage and passes the copy's path to nativeInit2; otherwise it calls nativeInit with only the
 * asset manager. After that, query, hologram and frame methods pass nativePtr to their native
 * counterparts, most of them after assertInitialized. The four hasFrontSide and hasBackSide
 * overloads each wrap a one-filter DocumentAcceptableInput, turn it into JSON and ask
 * acceptableInputCheck, which is the same path isDocumentAcceptableInputValid takes with a
 * caller-supplied input.
 */
package cz.ralnono.zenid.sdk.internal;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import cz.ralnono.zenid.sdk.DocumentAcceptableInput;
import cz.ralnono.zenid.sdk.DocumentCountry;
import cz.ralnono.zenid.sdk.DocumentPage;
import cz.ralnono.zenid.sdk.DocumentPictureResult;
import cz.ralnono.zenid.sdk.DocumentPictureState;
import cz.ralnono.zenid.sdk.DocumentRole;
import cz.ralnono.zenid.sdk.DocumentVerifier;
import cz.ralnono.zenid.sdk.HologramResult;
import cz.ralnono.zenid.sdk.ImageFormat;
import cz.ralnono.zenid.sdk.NfcKey;
import cz.ralnono.zenid.sdk.ScaleType;
import cz.ralnono.zenid.sdk.Verifier;
import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.ZenIdException;
import com.otaliastudios.cameraview.frame.Frame;
import cz.ralnono.zenid.sdk.internal.util.FileUtils;
import cz.ralnono.zenid.sdk.internal.util.JsonUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseNativeVerifier, which supplies nativePtr, logMessage, assertInitialized and the
 * overridden native hooks near the end. This class only fills the handle during initialization and
 * forwards calls with it. Because every native call takes the handle explicitly, a call made
 * before initialization has stored it passes whatever value the field holds at that moment.
 */
public class DocumentNativeVerifier extends BaseNativeVerifier implements DocumentVerifier {

    private static final String TAG = "DOCUMENT_NATIVE_VERIFIER";

    /**
     * A non-static inner task, so doInBackground can assign the enclosing verifier's nativePtr
     * directly. Its work runs on a background thread and its completion runs on the main thread.
     */
    private final class DocumentVerifierInitTask extends BaseInitAsyncTask {

        /**
         * Holds a failure from nativeInit or nativeInit2. It is written on the worker thread in
         * doInBackground and read in onPostExecute, which AsyncTask runs on the main thread after
         * the background work has finished. It stays null when initialization succeeds.
         */
        private ZenIdException exception;

        /**
         * Hands the callback to BaseInitAsyncTask, which exposes it as initCallback for
         * onPostExecute.
         */
        public DocumentVerifierInitTask(Verifier.InitCallback initCallback) {
            super(initCallback);
        }

        /**
         * Chooses how to create the native engine by whether the app has a particular resource. A
         * failure is never thrown out of this method: it is stored in the exception field, and the
         * method still returns true.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            // The application context comes from the ZenId singleton rather than from the caller,
            // so ZenId must already be set up before initialization starts.
            ZenId zenId = ZenId.get();
            Context context = zenId.getApplicationContext();
            // The asset manager goes to both native init variants so that native code can read
            // bundled model files directly.
            AssetManager assetManager = context.getAssets();
            Resources resources = context.getResources();
            // Builds the three-character resource type for the lookup below. The first character
            // comes from a constant XOR, and each later one comes from an already-set character,
            // so the assignment order must be kept.
            char[] typeChars = new char[3];
            typeChars[1] = (char) (0x5de ^ 0x5bf);
            typeChars[0] = (char) (typeChars[1] ^ 0x13);
            typeChars[2] = (char) (typeChars[0] ^ 5);
            String resourceType = new String(typeChars).intern();
            // The lookup uses the app's own package name, so only resources packaged with the host
            // app are found.
            String packageName = context.getPackageName();
            // Builds the 15-character resource name. Every position depends, through a chain of
            // XORs, on the single constant assigned to nameChars[2], so each line must run after
            // the line that sets the index it reads.
            char[] nameChars = new char[15];
            nameChars[2] = (char) (0x7782 ^ 0x77f8);
            nameChars[9] = (char) (nameChars[2] ^ 0x1f);
            nameChars[10] = (char) (nameChars[2] ^ 0x1e);
            nameChars[0] = (char) (nameChars[10] ^ 9);
            nameChars[12] = (char) (nameChars[10] ^ 5);
            nameChars[7] = (char) (nameChars[9] ^ 0xc);
            nameChars[14] = (char) (nameChars[12] ^ 0);
            nameChars[3] = (char) (nameChars[12] ^ 0x3e);
            nameChars[5] = (char) (nameChars[10] ^ 0x16);
            nameChars[8] = (char) (nameChars[14] ^ 0xf);
            nameChars[4] = (char) (nameChars[5] ^ 6);
            nameChars[1] = (char) (nameChars[8] ^ 0x1c);
            nameChars[13] = (char) (nameChars[5] ^ 6);
            nameChars[11] = (char) (nameChars[9] ^ 1);
            nameChars[6] = (char) (nameChars[0] ^ 0xc);
            // Resources.getIdentifier returns 0 when no resource with that name and type exists in
            // the package. That zero is what sends control to the plain nativeInit branch.
            int fileResId = resources.getIdentifier(new String(nameChars).intern(), resourceType, packageName);
            // A resource was found, so its contents become the config file for nativeInit2.
            if (fileResId != 0) {
                // Builds the 24-character label passed to logMessage below. Like the other strings
                // here, it is rebuilt on every call and interned, so repeated runs share one
                // String instance.
                char[] labelChars = new char[24];
                labelChars[2] = (char) (0xffffbf72 ^ 0xffffbf11);
                labelChars[3] = (char) (labelChars[2] ^ 0x16);
                labelChars[9] = (char) (labelChars[2] ^ 6);
                labelChars[1] = (char) (labelChars[3] ^ 0x1a);
                labelChars[7] = (char) (labelChars[2] ^ 0x17);
                labelChars[12] = (char) (labelChars[7] ^ 0x12);
                labelChars[19] = (char) (labelChars[2] ^ 0x17);
                labelChars[8] = (char) (labelChars[12] ^ 0x30);
                labelChars[15] = (char) (labelChars[7] ^ 6);
                labelChars[14] = (char) (labelChars[7] ^ 0x11);
                labelChars[6] = (char) (labelChars[14] ^ 0xb);
                labelChars[20] = (char) (labelChars[19] ^ 0x20);
                labelChars[18] = (char) (labelChars[12] ^ 0xf);
                labelChars[5] = (char) (labelChars[6] ^ 0xb);
                labelChars[10] = (char) (labelChars[6] ^ 0x1c);
                labelChars[23] = (char) (labelChars[12] ^ 0xd);
                labelChars[21] = (char) (labelChars[5] ^ 4);
                labelChars[13] = (char) (labelChars[20] ^ 0x3d);
                labelChars[16] = (char) (labelChars[14] ^ 0x2c);
                labelChars[22] = (char) (labelChars[20] ^ 0x27);
                labelChars[4] = (char) (labelChars[8] ^ 0x3b);
                labelChars[0] = (char) (labelChars[3] ^ 0x31);
                labelChars[17] = (char) (labelChars[6] ^ 0);
                labelChars[11] = (char) (labelChars[3] ^ 0x1c);
                String label = new String(labelChars).intern();
                // Builds the 42-character detail text for the same log entry. All its characters
                // derive from the constant put in detailChars[4].
                char[] detailChars = new char[42];
                detailChars[4] = (char) (0xffffaa78 ^ 0xffffaa11);
                detailChars[21] = (char) (detailChars[4] ^ 0x1d);
                detailChars[27] = (char) (detailChars[21] ^ 0x54);
                detailChars[37] = (char) (detailChars[27] ^ 0x4f);
                detailChars[3] = (char) (detailChars[4] ^ 0xd);
                detailChars[13] = (char) (detailChars[21] ^ 6);
                detailChars[19] = (char) (detailChars[13] ^ 0x16);
                detailChars[18] = (char) (detailChars[19] ^ 0);
                detailChars[26] = (char) (detailChars[13] ^ 0x1c);
                detailChars[31] = (char) (detailChars[3] ^ 0x44);
                detailChars[24] = (char) (detailChars[19] ^ 6);
                detailChars[16] = (char) (detailChars[18] ^ 0xa);
                detailChars[20] = (char) (detailChars[27] ^ 0x41);
                detailChars[0] = (char) (detailChars[24] ^ 0x2e);
                detailChars[35] = (char) (detailChars[20] ^ 0x41);
                detailChars[14] = (char) (detailChars[18] ^ 5);
                detailChars[12] = (char) (detailChars[3] ^ 0x10);
                detailChars[34] = (char) (detailChars[19] ^ 0x27);
                detailChars[11] = (char) (detailChars[0] ^ 0x62);
                detailChars[41] = (char) (detailChars[12] ^ 0x11);
                detailChars[38] = (char) (detailChars[26] ^ 0xa);
                detailChars[2] = (char) (detailChars[21] ^ 0x15);
                detailChars[28] = (char) (detailChars[38] ^ 2);
                detailChars[7] = (char) (detailChars[14] ^ 0x41);
                detailChars[17] = (char) (detailChars[4] ^ 0xc);
                detailChars[15] = (char) (detailChars[14] ^ 8);
                detailChars[30] = (char) (detailChars[38] ^ 0x16);
                detailChars[29] = (char) (detailChars[34] ^ 0x2c);
                detailChars[36] = (char) (detailChars[7] ^ 0x4d);
                detailChars[25] = (char) (detailChars[28] ^ 0xf);
                detailChars[9] = (char) (detailChars[18] ^ 0x16);
                detailChars[6] = (char) (detailChars[27] ^ 0x47);
                detailChars[8] = (char) (detailChars[13] ^ 0x1f);
                detailChars[40] = (char) (detailChars[37] ^ 3);
                detailChars[23] = (char) (detailChars[38] ^ 0x4a);
                detailChars[32] = (char) (detailChars[41] ^ 0x2b);
                detailChars[22] = (char) (detailChars[34] ^ 0x22);
                detailChars[33] = (char) (detailChars[6] ^ 0x21);
                detailChars[1] = (char) (detailChars[6] ^ 8);
                detailChars[39] = (char) (detailChars[25] ^ 0x1c);
                detailChars[5] = (char) (detailChars[3] ^ 0xa);
                detailChars[10] = (char) (detailChars[12] ^ 0xe);
                String detail = new String(detailChars).intern();
                // Builds the 24-character tag for the log call. Its chain is rooted at
                // tagChars[7].
                char[] tagChars = new char[24];
                tagChars[7] = (char) (0xffff89e1 ^ 0xffff89b5);
                tagChars[17] = (char) (tagChars[7] ^ 0x11);
                tagChars[2] = (char) (tagChars[17] ^ 6);
                tagChars[13] = (char) (tagChars[7] ^ 2);
                tagChars[22] = (char) (tagChars[17] ^ 0);
                tagChars[18] = (char) (tagChars[22] ^ 0x17);
                tagChars[0] = (char) (tagChars[18] ^ 0x16);
                tagChars[6] = (char) (tagChars[18] ^ 0x1c);
                tagChars[16] = (char) (tagChars[7] ^ 2);
                tagChars[12] = (char) (tagChars[0] ^ 0xd);
                tagChars[14] = (char) (tagChars[22] ^ 0);
                tagChars[19] = (char) (tagChars[22] ^ 0xc);
                tagChars[20] = (char) (tagChars[14] ^ 3);
                tagChars[9] = (char) (tagChars[0] ^ 0xa);
                tagChars[11] = (char) (tagChars[2] ^ 0x17);
                tagChars[4] = (char) (tagChars[22] ^ 8);
                tagChars[10] = (char) (tagChars[9] ^ 0xf);
                tagChars[21] = (char) (tagChars[18] ^ 0x1b);
                tagChars[1] = (char) (tagChars[2] ^ 0xc);
                tagChars[15] = (char) (tagChars[19] ^ 0x16);
                tagChars[23] = (char) (tagChars[1] ^ 0x1d);
                tagChars[8] = (char) (tagChars[20] ^ 0x19);
                tagChars[5] = (char) (tagChars[8] ^ 0x1a);
                tagChars[3] = (char) (tagChars[2] ^ 0x16);
                // The log entry is written before the copy and the native call, so it appears even
                // if either of them fails.
                logMessage(new String(tagChars).intern(), label, detail);
                // Passes a key computed from integer constants to buildChars. Each file-name
                // character depends on that key through chars[10], so changing any of the three
                // terms changes the whole name.
                char[] fileNameChars = buildChars(2029375678 - 1568440369 + 79);
                String fileName = new String(fileNameChars).intern();
                // Builds the eight-character directory name given to FileUtils. The chain starts
                // from the constant in dirChars[4].
                char[] dirChars = new char[8];
                dirChars[4] = (char) (0x3da1 ^ 0x3dcc);
                dirChars[6] = (char) (dirChars[4] ^ 3);
                dirChars[7] = (char) (dirChars[6] ^ 0x1a);
                dirChars[5] = (char) (dirChars[4] ^ 8);
                dirChars[1] = (char) (dirChars[4] ^ 2);
                dirChars[0] = (char) (dirChars[7] ^ 0x30);
                dirChars[3] = (char) (dirChars[6] ^ 0x1b);
                dirChars[2] = (char) (dirChars[4] ^ 0xe);
                // Copies the found resource into the app's private storage under the built file
                // and directory names. The returned path is what nativeInit2 receives, because
                // native code reads a file path rather than a resource id.
                final String cfgFileName = FileUtils.copyFileToPrivateStorage(context, fileResId, fileName,
                        new String(dirChars).intern());
                try {
                    // On success this replaces the enclosing verifier's handle. If the call
                    // throws, this statement does not assign nativePtr.
                    nativePtr = nativeInit2(assetManager, cfgFileName);
                } catch (ZenIdException e) {
                    // The exception is kept instead of rethrown so that the callback can report it
                    // from onPostExecute on the main thread.
                    exception = e;
                }
            } else {
                // No resource was found, so the engine is created from the assets alone.
                try {
                    nativePtr = nativeInit(assetManager);
                } catch (ZenIdException e) {
                    exception = e;
                }
            }
            // Returns true even when exception is set. The callback learns of a failure only from
            // the exception field in onPostExecute, not from this return value.
            return true;
        }

        /**
         * Calls the base handling with the value from doInBackground first, then reports a stored
         * failure through onInitializationFailed. A failed start therefore reaches both the base
         * handler and the failure callback, in that order.
         */
        @Override
        protected void onPostExecute(Boolean initSuccessful) {
            super.onPostExecute(initSuccessful);
            if (exception != null) {
                initCallback.onInitializationFailed(exception);
            }
        }

        // Builds the chars of the file name handed to FileUtils from the given key
        private char[] buildChars(int key) {
            // Fills 19 characters in a fixed order. chars[10] comes straight from the key, and
            // every other entry is an XOR of an entry already set, for example chars[6] is
            // chars[10] XOR 5. Reordering the lines would make some entries read zeros from unset
            // slots.
            char[] chars = new char[19];
            chars[10] = (char) (0x50b8 ^ key);
            chars[6] = (char) (chars[10] ^ 5);
            chars[13] = (char) (chars[6] ^ 0x15);
            chars[5] = (char) (chars[10] ^ 0x16);
            chars[2] = (char) (chars[10] ^ 0x1e);
            chars[12] = (char) (chars[10] ^ 5);
            chars[3] = (char) (chars[5] ^ 0x2d);
            chars[8] = (char) (chars[5] ^ 0x1c);
            chars[17] = (char) (chars[12] ^ 8);
            chars[0] = (char) (chars[8] ^ 3);
            chars[11] = (char) (chars[12] ^ 5);
            chars[4] = (char) (chars[17] ^ 0x1d);
            chars[7] = (char) (chars[0] ^ 4);
            chars[18] = (char) (chars[5] ^ 0x1c);
            chars[15] = (char) (chars[6] ^ 0x4f);
            chars[1] = (char) (chars[8] ^ 0x1c);
            chars[14] = (char) (chars[0] ^ 0xc);
            chars[9] = (char) (chars[18] ^ 0xb);
            chars[16] = (char) (chars[9] ^ 7);
            return chars;
        }

    }

    /**
     * Supplies the tag the base class asks for. It is built anew from an XOR chain rooted at
     * tagChars[15] on each call, and intern makes every call return the same canonical String.
     */
    @Override
    protected String getVerifierTag() {
        char[] tagChars = new char[24];
        tagChars[15] = (char) (0x63a5 ^ 0x63fa);
        tagChars[11] = (char) (tagChars[15] ^ 0xb);
        tagChars[9] = (char) (tagChars[15] ^ 0x11);
        tagChars[3] = (char) (tagChars[15] ^ 0xa);
        tagChars[14] = (char) (tagChars[9] ^ 0xb);
        tagChars[1] = (char) (tagChars[11] ^ 0x1b);
        tagChars[17] = (char) (tagChars[14] ^ 0);
        tagChars[7] = (char) (tagChars[11] ^ 0);
        tagChars[12] = (char) (tagChars[7] ^ 0x1d);
        tagChars[10] = (char) (tagChars[1] ^ 0xe);
        tagChars[23] = (char) (tagChars[14] ^ 0x17);
        tagChars[16] = (char) (tagChars[3] ^ 3);
        tagChars[8] = (char) (tagChars[1] ^ 0x10);
        tagChars[5] = (char) (tagChars[1] ^ 0xa);
        tagChars[20] = (char) (tagChars[17] ^ 3);
        tagChars[19] = (char) (tagChars[7] ^ 0x1d);
        tagChars[0] = (char) (tagChars[15] ^ 0x1b);
        tagChars[13] = (char) (tagChars[10] ^ 0x17);
        tagChars[21] = (char) (tagChars[23] ^ 0x1b);
        tagChars[18] = (char) (tagChars[15] ^ 0xd);
        tagChars[22] = (char) (tagChars[10] ^ 4);
        tagChars[2] = (char) (tagChars[16] ^ 0x15);
        tagChars[4] = (char) (tagChars[14] ^ 8);
        tagChars[6] = (char) (tagChars[7] ^ 0x1a);
        return new String(tagChars).intern();
    }

    /**
     * Returns at once. Using THREAD_POOL_EXECUTOR instead of AsyncTask's default serial executor
     * keeps this task from waiting behind other AsyncTasks in the app, and the outcome arrives
     * through the callback.
     */
    @Override
    public void startInitialization(Verifier.InitCallback callback) {
        new DocumentVerifierInitTask(callback)
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Unlike most methods here, this one does not call assertInitialized first, so the handle is
     * passed to native code as it stands. The hasFrontSide, hasBackSide and
     * isDocumentAcceptableInputValid methods all end here.
     */
    @Override
    public boolean acceptableInputCheck(String json) throws ZenIdException {
        return nativeAcceptableInputCheck(nativePtr, json);
    }

    /**
     * Starts the native hologram phase, then logs. The log entry is written only when the native
     * call returned without throwing, because an exception skips the rest of the method.
     */
    @Override
    public void beginHologramVerification() throws ZenIdException {
        assertInitialized();
        nativeBeginHologramVerification(nativePtr);
        // Builds the 25-character label for the log entry. The XOR chain starts at labelChars[13].
        char[] labelChars = new char[25];
        labelChars[13] = (char) (0x3d54 ^ 0x3d02);
        labelChars[1] = (char) (labelChars[13] ^ 0x33);
        labelChars[6] = (char) (labelChars[1] ^ 0xa);
        labelChars[8] = (char) (labelChars[13] ^ 0x39);
        labelChars[22] = (char) (labelChars[1] ^ 0xc);
        labelChars[15] = (char) (labelChars[13] ^ 0x24);
        labelChars[5] = (char) (labelChars[1] ^ 0x2d);
        labelChars[23] = (char) (labelChars[5] ^ 0x27);
        labelChars[10] = (char) (labelChars[15] ^ 0);
        labelChars[11] = (char) (labelChars[23] ^ 0xe);
        labelChars[4] = (char) (labelChars[11] ^ 0xf);
        labelChars[18] = (char) (labelChars[1] ^ 0xc);
        labelChars[20] = (char) (labelChars[18] ^ 8);
        labelChars[14] = (char) (labelChars[11] ^ 4);
        labelChars[7] = (char) (labelChars[13] ^ 0x3a);
        labelChars[17] = (char) (labelChars[10] ^ 0x14);
        labelChars[0] = (char) (labelChars[17] ^ 0x24);
        labelChars[24] = (char) (labelChars[14] ^ 0xb);
        labelChars[12] = (char) (labelChars[15] ^ 0x1f);
        labelChars[19] = (char) (labelChars[15] ^ 0x11);
        labelChars[9] = (char) (labelChars[20] ^ 6);
        labelChars[21] = (char) (labelChars[18] ^ 0x1d);
        labelChars[3] = (char) (labelChars[8] ^ 6);
        labelChars[16] = (char) (labelChars[13] ^ 0x3f);
        labelChars[2] = (char) (labelChars[20] ^ 6);
        String label = new String(labelChars).intern();
        // Builds the 32-character detail string. Each entry derives from detailChars[3] through
        // earlier entries.
        char[] detailChars = new char[32];
        detailChars[3] = (char) (0x6e52 ^ 0x6e3b);
        detailChars[12] = (char) (detailChars[3] ^ 0x1b);
        detailChars[10] = (char) (detailChars[12] ^ 0x1d);
        detailChars[9] = (char) (detailChars[3] ^ 5);
        detailChars[17] = (char) (detailChars[3] ^ 0xc);
        detailChars[8] = (char) (detailChars[17] ^ 0xa);
        detailChars[29] = (char) (detailChars[10] ^ 0x1b);
        detailChars[20] = (char) (detailChars[8] ^ 9);
        detailChars[26] = (char) (detailChars[12] ^ 6);
        detailChars[11] = (char) (detailChars[20] ^ 1);
        detailChars[1] = (char) (detailChars[3] ^ 8);
        detailChars[24] = (char) (detailChars[26] ^ 0x54);
        detailChars[16] = (char) (detailChars[11] ^ 0x11);
        detailChars[2] = (char) (detailChars[17] ^ 0x11);
        detailChars[14] = (char) (detailChars[24] ^ 0x4d);
        detailChars[21] = (char) (detailChars[24] ^ 0x49);
        detailChars[5] = (char) (detailChars[24] ^ 0x45);
        detailChars[13] = (char) (detailChars[17] ^ 4);
        detailChars[7] = (char) (detailChars[11] ^ 0xf);
        detailChars[31] = (char) (detailChars[24] ^ 0x44);
        detailChars[19] = (char) (detailChars[2] ^ 0x1d);
        detailChars[4] = (char) (detailChars[8] ^ 0x19);
        detailChars[30] = (char) (detailChars[12] ^ 0x17);
        detailChars[25] = (char) (detailChars[2] ^ 7);
        detailChars[22] = (char) (detailChars[30] ^ 0);
        detailChars[18] = (char) (detailChars[13] ^ 0x13);
        detailChars[27] = (char) (detailChars[13] ^ 0);
        detailChars[23] = (char) (detailChars[3] ^ 0x1b);
        detailChars[28] = (char) (detailChars[11] ^ 0x15);
        detailChars[15] = (char) (detailChars[16] ^ 0x56);
        detailChars[6] = (char) (detailChars[17] ^ 0x45);
        detailChars[0] = (char) (detailChars[25] ^ 0x3d);
        String detail = new String(detailChars).intern();
        // Builds the 24-character tag for this log call.
        char[] tagChars = new char[24];
        tagChars[22] = (char) (0x1436 ^ 0x1473);
        tagChars[6] = (char) (tagChars[22] ^ 0xb);
        tagChars[2] = (char) (tagChars[22] ^ 6);
        tagChars[14] = (char) (tagChars[2] ^ 6);
        tagChars[10] = (char) (tagChars[22] ^ 4);
        tagChars[1] = (char) (tagChars[22] ^ 0xa);
        tagChars[19] = (char) (tagChars[2] ^ 0xa);
        tagChars[15] = (char) (tagChars[6] ^ 0x11);
        tagChars[12] = (char) (tagChars[19] ^ 0);
        tagChars[21] = (char) (tagChars[12] ^ 0);
        tagChars[13] = (char) (tagChars[21] ^ 0x1f);
        tagChars[5] = (char) (tagChars[1] ^ 0xa);
        tagChars[8] = (char) (tagChars[10] ^ 0x1e);
        tagChars[18] = (char) (tagChars[12] ^ 0x1b);
        tagChars[16] = (char) (tagChars[14] ^ 0x13);
        tagChars[23] = (char) (tagChars[5] ^ 0x17);
        tagChars[17] = (char) (tagChars[6] ^ 0xb);
        tagChars[20] = (char) (tagChars[18] ^ 0x14);
        tagChars[3] = (char) (tagChars[6] ^ 0x1b);
        tagChars[4] = (char) (tagChars[15] ^ 0x12);
        tagChars[9] = (char) (tagChars[16] ^ 0x18);
        tagChars[0] = (char) (tagChars[17] ^ 1);
        tagChars[11] = (char) (tagChars[2] ^ 0x17);
        tagChars[7] = (char) (tagChars[14] ^ 0x11);
        logMessage(new String(tagChars).intern(), label, detail);
    }

    /**
     * Ends the native hologram phase and then logs, with the same order and exception behaviour as
     * beginHologramVerification.
     */
    @Override
    public void endHologramVerification() throws ZenIdException {
        assertInitialized();
        nativeEndHologramVerification(nativePtr);
        // Builds the 23-character label. The chain is rooted at labelChars[3].
        char[] labelChars = new char[23];
        labelChars[3] = (char) (0xffff991c ^ 0xffff9954);
        labelChars[15] = (char) (labelChars[3] ^ 0x2e);
        labelChars[4] = (char) (labelChars[3] ^ 0x27);
        labelChars[5] = (char) (labelChars[3] ^ 0x24);
        labelChars[0] = (char) (labelChars[3] ^ 0xd);
        labelChars[19] = (char) (labelChars[3] ^ 0x3c);
        labelChars[21] = (char) (labelChars[15] ^ 9);
        labelChars[12] = (char) (labelChars[3] ^ 0x2d);
        labelChars[16] = (char) (labelChars[21] ^ 6);
        labelChars[17] = (char) (labelChars[5] ^ 0xf);
        labelChars[14] = (char) (labelChars[4] ^ 6);
        labelChars[1] = (char) (labelChars[16] ^ 7);
        labelChars[7] = (char) (labelChars[21] ^ 8);
        labelChars[13] = (char) (labelChars[19] ^ 6);
        labelChars[22] = (char) (labelChars[19] ^ 0x1a);
        labelChars[11] = (char) (labelChars[3] ^ 0x1e);
        labelChars[6] = (char) (labelChars[16] ^ 6);
        labelChars[18] = (char) (labelChars[0] ^ 0x24);
        labelChars[9] = (char) (labelChars[15] ^ 7);
        labelChars[20] = (char) (labelChars[18] ^ 8);
        labelChars[8] = (char) (labelChars[14] ^ 0x1b);
        labelChars[10] = (char) (labelChars[1] ^ 3);
        labelChars[2] = (char) (labelChars[21] ^ 0xb);
        String label = new String(labelChars).intern();
        // Builds the 32-character detail string, starting from detailChars[28].
        char[] detailChars = new char[32];
        detailChars[28] = (char) (0x743b ^ 0x744b);
        detailChars[10] = (char) (detailChars[28] ^ 0x1f);
        detailChars[26] = (char) (detailChars[28] ^ 4);
        detailChars[0] = (char) (detailChars[10] ^ 0x21);
        detailChars[17] = (char) (detailChars[26] ^ 0x11);
        detailChars[22] = (char) (detailChars[26] ^ 0x11);
        detailChars[8] = (char) (detailChars[17] ^ 0xa);
        detailChars[2] = (char) (detailChars[8] ^ 0x1b);
        detailChars[6] = (char) (detailChars[8] ^ 0x4f);
        detailChars[19] = (char) (detailChars[8] ^ 6);
        detailChars[21] = (char) (detailChars[26] ^ 0x1d);
        detailChars[31] = (char) (detailChars[28] ^ 0x14);
        detailChars[12] = (char) (detailChars[22] ^ 0x17);
        detailChars[5] = (char) (detailChars[21] ^ 0xc);
        detailChars[1] = (char) (detailChars[17] ^ 4);
        detailChars[11] = (char) (detailChars[2] ^ 0x13);
        detailChars[15] = (char) (detailChars[26] ^ 0x54);
        detailChars[7] = (char) (detailChars[2] ^ 0x1c);
        detailChars[16] = (char) (detailChars[17] ^ 0x13);
        detailChars[25] = (char) (detailChars[21] ^ 0x1a);
        detailChars[18] = (char) (detailChars[28] ^ 2);
        detailChars[4] = (char) (detailChars[7] ^ 0x1e);
        detailChars[14] = (char) (detailChars[11] ^ 0xa);
        detailChars[30] = (char) (detailChars[18] ^ 0x17);
        detailChars[3] = (char) (detailChars[21] ^ 0);
        detailChars[29] = (char) (detailChars[25] ^ 3);
        detailChars[20] = (char) (detailChars[22] ^ 3);
        detailChars[24] = (char) (detailChars[12] ^ 0x52);
        detailChars[13] = (char) (detailChars[2] ^ 0x15);
        detailChars[23] = (char) (detailChars[18] ^ 0);
        detailChars[9] = (char) (detailChars[5] ^ 9);
        detailChars[27] = (char) (detailChars[4] ^ 0x19);
        String detail = new String(detailChars).intern();
        // Builds the 24-character tag, starting from tagChars[4].
        char[] tagChars = new char[24];
        tagChars[4] = (char) (0xffffb0c9 ^ 0xffffb084);
        tagChars[19] = (char) (tagChars[4] ^ 4);
        tagChars[10] = (char) (tagChars[4] ^ 0xc);
        tagChars[12] = (char) (tagChars[19] ^ 0);
        tagChars[3] = (char) (tagChars[10] ^ 0x14);
        tagChars[1] = (char) (tagChars[4] ^ 2);
        tagChars[7] = (char) (tagChars[19] ^ 0x1d);
        tagChars[8] = (char) (tagChars[10] ^ 0x1e);
        tagChars[6] = (char) (tagChars[10] ^ 0xf);
        tagChars[22] = (char) (tagChars[10] ^ 4);
        tagChars[18] = (char) (tagChars[10] ^ 0x13);
        tagChars[21] = (char) (tagChars[12] ^ 0);
        tagChars[5] = (char) (tagChars[19] ^ 0xc);
        tagChars[11] = (char) (tagChars[4] ^ 0x19);
        tagChars[15] = (char) (tagChars[19] ^ 0x16);
        tagChars[17] = (char) (tagChars[21] ^ 0xc);
        tagChars[20] = (char) (tagChars[3] ^ 0x13);
        tagChars[2] = (char) (tagChars[12] ^ 0xa);
        tagChars[0] = (char) (tagChars[12] ^ 0xd);
        tagChars[13] = (char) (tagChars[5] ^ 0x13);
        tagChars[9] = (char) (tagChars[10] ^ 0xf);
        tagChars[23] = (char) (tagChars[6] ^ 0x1c);
        tagChars[14] = (char) (tagChars[6] ^ 0xb);
        tagChars[16] = (char) (tagChars[11] ^ 2);
        logMessage(new String(tagChars).intern(), label, detail);
    }

    /**
     * Returns the result object made by native code as it is, without any Java-side change.
     */
    @Override
    public DocumentPictureResult getDocumentPictureResult() throws ZenIdException {
        assertInitialized();
        return nativeGetDocumentResult(nativePtr);
    }

    /**
     * The preview arrives as a byte array produced natively. Its encoding is set by the native
     * side.
     */
    @Override
    public byte[] getImagePreview() throws ZenIdException {
        assertInitialized();
        return nativeGetImagePreview(nativePtr);
    }

    /**
     * The NFC key crosses the native boundary as JSON and is parsed here with
     * JsonUtils.readNfcKey.
     */
    @Override
    public NfcKey getNfcKeyJson() throws ZenIdException {
        assertInitialized();
        final String nfcKeyJson = nativeGetNfcKeyJson(nativePtr);
        try {
            return JsonUtils.readNfcKey(nfcKeyJson);
        } catch (IOException e) {
            // A parse failure is wrapped in an unchecked RuntimeException, so the method still
            // declares only ZenIdException and callers do not see a checked IOException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getNfcNumberOfReadingAttempts() throws ZenIdException {
        assertInitialized();
        return nativeGetNfcNumberOfReadingAttempts(nativePtr);
    }

    @Override
    public int getRequiredVideoFps() throws ZenIdException {
        assertInitialized();
        return nativeGetRequiredVideoFps(nativePtr);
    }

    @Override
    public int getRequiredVideoResolution() throws ZenIdException {
        assertInitialized();
        return nativeGetRequiredVideoResolution(nativePtr);
    }

    /**
     * Turns the native state number into the enum by position.
     */
    @Override
    public DocumentPictureState getState() throws ZenIdException {
        assertInitialized();
        int stateOrdinal = nativeGetState(nativePtr);
        // Indexes the enum's declaration order. If native code returns 2, the result is the third
        // DocumentPictureState constant. A negative number or one past the last constant throws
        // ArrayIndexOutOfBoundsException, so the Java enum order must match the native numbering.
        return DocumentPictureState.values()[stateOrdinal];
    }

    /**
     * Asks whether a back side would be accepted for the given filter index and country. It builds
     * a single filter with no role and with DocumentPage.BACK_SIDE, then lets acceptableInputCheck
     * decide.
     */
    @Override
    public boolean hasBackSide(@NonNull Integer filterIndex, @NonNull DocumentCountry country) throws ZenIdException {
        List<DocumentAcceptableInput.Filter> filters = new ArrayList<>();
        // This four-argument Filter constructor carries filterIndex and passes null for the role,
        // so the index alone identifies the document kind.
        filters.add(new DocumentAcceptableInput.Filter(null, DocumentPage.BACK_SIDE, country,filterIndex));

        DocumentAcceptableInput acceptableInput = new DocumentAcceptableInput(filters);
        // The empty starting value is never sent on, because the catch block always throws.
        // acceptableInputCheck therefore receives only successfully serialized JSON.
        String inputJson = "";
        try {
            inputJson = JsonUtils.write(acceptableInput);
        } catch (IOException e) {
            // Builds an 11-character label for the failure log. The log message is the exception's
            // own message, which may be null.
            char[] labelChars = new char[11];
            labelChars[0] = (char) (0xffff9f7f ^ 0xffff9f37);
            labelChars[1] = (char) (labelChars[0] ^ 0x29);
            labelChars[4] = (char) (labelChars[0] ^ 0x29);
            labelChars[8] = (char) (labelChars[4] ^ 8);
            labelChars[9] = (char) (labelChars[0] ^ 0x2c);
            labelChars[2] = (char) (labelChars[4] ^ 0x12);
            labelChars[3] = (char) (labelChars[0] ^ 0xa);
            labelChars[6] = (char) (labelChars[9] ^ 0xf);
            labelChars[10] = (char) (labelChars[2] ^ 0x16);
            labelChars[5] = (char) (labelChars[9] ^ 7);
            labelChars[7] = (char) (labelChars[1] ^ 0x32);
            String label = new String(labelChars).intern();
            String message = e.getMessage();
            // Builds the 24-character tag used when serialization fails.
            char[] tagChars = new char[24];
            tagChars[9] = (char) (0xffffb87f ^ 0xffffb831);
            tagChars[6] = (char) (tagChars[9] ^ 0);
            tagChars[23] = (char) (tagChars[9] ^ 0x1c);
            tagChars[12] = (char) (tagChars[23] ^ 0x1b);
            tagChars[5] = (char) (tagChars[9] ^ 0xb);
            tagChars[4] = (char) (tagChars[23] ^ 0x1f);
            tagChars[2] = (char) (tagChars[12] ^ 0xa);
            tagChars[1] = (char) (tagChars[6] ^ 1);
            tagChars[21] = (char) (tagChars[12] ^ 0);
            tagChars[7] = (char) (tagChars[1] ^ 0x1b);
            tagChars[18] = (char) (tagChars[6] ^ 0x1c);
            tagChars[14] = (char) (tagChars[18] ^ 0x17);
            tagChars[17] = (char) (tagChars[7] ^ 0x11);
            tagChars[13] = (char) (tagChars[4] ^ 0x1b);
            tagChars[20] = (char) (tagChars[12] ^ 0xf);
            tagChars[16] = (char) (tagChars[14] ^ 0x13);
            tagChars[22] = (char) (tagChars[13] ^ 0x13);
            tagChars[8] = (char) (tagChars[20] ^ 0x19);
            tagChars[0] = (char) (tagChars[5] ^ 1);
            tagChars[15] = (char) (tagChars[16] ^ 9);
            tagChars[19] = (char) (tagChars[15] ^ 0x16);
            tagChars[10] = (char) (tagChars[19] ^ 8);
            tagChars[3] = (char) (tagChars[22] ^ 0x10);
            tagChars[11] = (char) (tagChars[22] ^ 0x11);
            logMessage(new String(tagChars).intern(), label, message);
            // After logging, the IOException is rethrown unchecked, ending the call without a
            // result.
            throw new RuntimeException(e);
        }
        return acceptableInputCheck(inputJson);
    }

    /**
     * The role-based overload of the back-side check. It uses the three-argument Filter
     * constructor, which takes no filter index.
     */
    @Override
    public boolean hasBackSide(@NonNull DocumentRole documentRole, @NonNull DocumentCountry country) throws ZenIdException {
        List<DocumentAcceptableInput.Filter> filters = new ArrayList<>();
        filters.add(new DocumentAcceptableInput.Filter(
                documentRole,
                DocumentPage.BACK_SIDE,
                country
        ));

        DocumentAcceptableInput acceptableInput = new DocumentAcceptableInput(filters);
        // As in the index overload, a failed serialization always throws, so the empty default
        // never reaches native code.
        String inputJson = "";
        try {
            inputJson = JsonUtils.write(acceptableInput);
        } catch (IOException e) {
            // Builds the 11-character label for the serialization-failure log. The chain starts at
            // labelChars[4].
            char[] labelChars = new char[11];
            labelChars[4] = (char) (0x6974 ^ 0x6915);
            labelChars[3] = (char) (labelChars[4] ^ 0x23);
            labelChars[8] = (char) (labelChars[4] ^ 8);
            labelChars[1] = (char) (labelChars[4] ^ 0);
            labelChars[10] = (char) (labelChars[4] ^ 4);
            labelChars[6] = (char) (labelChars[8] ^ 2);
            labelChars[5] = (char) (labelChars[8] ^ 0xa);
            labelChars[0] = (char) (labelChars[1] ^ 0x29);
            labelChars[2] = (char) (labelChars[5] ^ 0x10);
            labelChars[7] = (char) (labelChars[1] ^ 0x32);
            labelChars[9] = (char) (labelChars[3] ^ 0x26);
            String label = new String(labelChars).intern();
            String message = e.getMessage();
            // Builds the 24-character tag. It is rooted at tagChars[5].
            char[] tagChars = new char[24];
            tagChars[5] = (char) (0xffffe450 ^ 0xffffe415);
            tagChars[17] = (char) (tagChars[5] ^ 0);
            tagChars[19] = (char) (tagChars[5] ^ 0xc);
            tagChars[6] = (char) (tagChars[5] ^ 0xb);
            tagChars[12] = (char) (tagChars[6] ^ 7);
            tagChars[7] = (char) (tagChars[12] ^ 0x1d);
            tagChars[3] = (char) (tagChars[6] ^ 0x1b);
            tagChars[11] = (char) (tagChars[7] ^ 0);
            tagChars[22] = (char) (tagChars[19] ^ 0xc);
            tagChars[14] = (char) (tagChars[17] ^ 0);
            tagChars[2] = (char) (tagChars[11] ^ 0x17);
            tagChars[16] = (char) (tagChars[14] ^ 0x13);
            tagChars[4] = (char) (tagChars[16] ^ 0x1b);
            tagChars[8] = (char) (tagChars[12] ^ 0x16);
            tagChars[1] = (char) (tagChars[22] ^ 0xa);
            tagChars[10] = (char) (tagChars[11] ^ 0x15);
            tagChars[18] = (char) (tagChars[16] ^ 4);
            tagChars[0] = (char) (tagChars[5] ^ 1);
            tagChars[23] = (char) (tagChars[18] ^ 0);
            tagChars[20] = (char) (tagChars[8] ^ 0x19);
            tagChars[9] = (char) (tagChars[23] ^ 0x1c);
            tagChars[13] = (char) (tagChars[10] ^ 0x17);
            tagChars[15] = (char) (tagChars[2] ^ 0x1c);
            tagChars[21] = (char) (tagChars[11] ^ 0x1d);
            logMessage(new String(tagChars).intern(), label, message);
            throw new RuntimeException(e);
        }
        // The boolean comes straight from the native acceptability check for the back-side filter.
        return acceptableInputCheck(inputJson);
    }

    /**
     * The front-side version of the index-based check. It differs from its back-side twin only in
     * DocumentPage.FRONT_SIDE.
     */
    @Override
    public boolean hasFrontSide(@NonNull Integer filterIndex, @NonNull DocumentCountry country) throws ZenIdException {
        List<DocumentAcceptableInput.Filter> filters = new ArrayList<>();
        filters.add(new DocumentAcceptableInput.Filter(
                null,
                DocumentPage.FRONT_SIDE,
                country,
                filterIndex
        ));

        DocumentAcceptableInput acceptableInput = new DocumentAcceptableInput(filters);
        String inputJson = "";
        try {
            inputJson = JsonUtils.write(acceptableInput);
        } catch (IOException e) {
            // Builds a 12-character label for the log written when the filter cannot be
            // serialized.
            char[] labelChars = new char[12];
            labelChars[10] = (char) (0xfffffb11 ^ 0xfffffb75);
            labelChars[3] = (char) (labelChars[10] ^ 0x22);
            labelChars[11] = (char) (labelChars[3] ^ 0x23);
            labelChars[6] = (char) (labelChars[10] ^ 0xa);
            labelChars[0] = (char) (labelChars[3] ^ 0xe);
            labelChars[1] = (char) (labelChars[6] ^ 0xf);
            labelChars[7] = (char) (labelChars[0] ^ 0x3c);
            labelChars[5] = (char) (labelChars[0] ^ 0x27);
            labelChars[8] = (char) (labelChars[0] ^ 0x1b);
            labelChars[4] = (char) (labelChars[5] ^ 0x1d);
            labelChars[9] = (char) (labelChars[4] ^ 0x1b);
            labelChars[2] = (char) (labelChars[11] ^ 0x16);
            String label = new String(labelChars).intern();
            String message = e.getMessage();
            // Builds the 24-character tag. The chain is rooted at tagChars[7].
            char[] tagChars = new char[24];
            tagChars[7] = (char) (0xfffffb87 ^ 0xfffffbd3);
            tagChars[3] = (char) (tagChars[7] ^ 1);
            tagChars[16] = (char) (tagChars[3] ^ 3);
            tagChars[14] = (char) (tagChars[16] ^ 0x13);
            tagChars[15] = (char) (tagChars[16] ^ 9);
            tagChars[5] = (char) (tagChars[7] ^ 0x11);
            tagChars[19] = (char) (tagChars[5] ^ 0xc);
            tagChars[11] = (char) (tagChars[5] ^ 0x11);
            tagChars[8] = (char) (tagChars[14] ^ 0x1a);
            tagChars[22] = (char) (tagChars[8] ^ 0x1a);
            tagChars[18] = (char) (tagChars[11] ^ 6);
            tagChars[12] = (char) (tagChars[18] ^ 0x1b);
            tagChars[20] = (char) (tagChars[19] ^ 0xf);
            tagChars[21] = (char) (tagChars[19] ^ 0);
            tagChars[4] = (char) (tagChars[16] ^ 0x1b);
            tagChars[9] = (char) (tagChars[22] ^ 0xb);
            tagChars[17] = (char) (tagChars[22] ^ 0);
            tagChars[13] = (char) (tagChars[21] ^ 0x1f);
            tagChars[6] = (char) (tagChars[16] ^ 0x18);
            tagChars[1] = (char) (tagChars[3] ^ 0x1a);
            tagChars[2] = (char) (tagChars[18] ^ 0x11);
            tagChars[0] = (char) (tagChars[1] ^ 0xb);
            tagChars[10] = (char) (tagChars[8] ^ 0x1e);
            tagChars[23] = (char) (tagChars[7] ^ 6);
            logMessage(new String(tagChars).intern(), label, message);
            throw new RuntimeException(e);
        }
        // Returns the native answer for one front-side filter with a null role and the given
        // index.
        return acceptableInputCheck(inputJson);
    }

    /**
     * The front-side, role-based check. It uses the three-argument Filter constructor without an
     * index.
     */
    @Override
    public boolean hasFrontSide(@NonNull DocumentRole documentRole, @NonNull DocumentCountry country) throws ZenIdException {
        List<DocumentAcceptableInput.Filter> filters = new ArrayList<>();
        filters.add(new DocumentAcceptableInput.Filter(
                documentRole,
                DocumentPage.FRONT_SIDE,
                country
        ));

        DocumentAcceptableInput acceptableInput = new DocumentAcceptableInput(filters);
        String inputJson = "";
        try {
            inputJson = JsonUtils.write(acceptableInput);
        } catch (IOException e) {
            // Builds the 12-character failure label, starting from labelChars[8].
            char[] labelChars = new char[12];
            labelChars[8] = (char) (0x44a6 ^ 0x44f5);
            labelChars[7] = (char) (labelChars[8] ^ 0x27);
            labelChars[4] = (char) (labelChars[8] ^ 0x21);
            labelChars[10] = (char) (labelChars[4] ^ 0x16);
            labelChars[1] = (char) (labelChars[7] ^ 0x15);
            labelChars[0] = (char) (labelChars[4] ^ 0x3a);
            labelChars[11] = (char) (labelChars[7] ^ 0x11);
            labelChars[6] = (char) (labelChars[7] ^ 0x1a);
            labelChars[9] = (char) (labelChars[7] ^ 0x1d);
            labelChars[3] = (char) (labelChars[8] ^ 0x15);
            labelChars[5] = (char) (labelChars[4] ^ 0x1d);
            labelChars[2] = (char) (labelChars[11] ^ 0x16);
            String label = new String(labelChars).intern();
            String message = e.getMessage();
            // Builds the 24-character tag, starting from tagChars[23].
            char[] tagChars = new char[24];
            tagChars[23] = (char) (0x6f99 ^ 0x6fcb);
            tagChars[21] = (char) (tagChars[23] ^ 0x1b);
            tagChars[14] = (char) (tagChars[23] ^ 0x17);
            tagChars[11] = (char) (tagChars[14] ^ 0x11);
            tagChars[2] = (char) (tagChars[11] ^ 0x17);
            tagChars[9] = (char) (tagChars[21] ^ 7);
            tagChars[1] = (char) (tagChars[9] ^ 1);
            tagChars[4] = (char) (tagChars[11] ^ 0x19);
            tagChars[0] = (char) (tagChars[14] ^ 1);
            tagChars[13] = (char) (tagChars[9] ^ 0x18);
            tagChars[6] = (char) (tagChars[14] ^ 0xb);
            tagChars[3] = (char) (tagChars[14] ^ 0x10);
            tagChars[16] = (char) (tagChars[9] ^ 0x18);
            tagChars[8] = (char) (tagChars[6] ^ 0x11);
            tagChars[17] = (char) (tagChars[0] ^ 1);
            tagChars[19] = (char) (tagChars[8] ^ 0x16);
            tagChars[20] = (char) (tagChars[16] ^ 0x10);
            tagChars[12] = (char) (tagChars[2] ^ 0xa);
            tagChars[18] = (char) (tagChars[2] ^ 0x11);
            tagChars[10] = (char) (tagChars[20] ^ 7);
            tagChars[15] = (char) (tagChars[3] ^ 0xa);
            tagChars[5] = (char) (tagChars[8] ^ 0x1a);
            tagChars[7] = (char) (tagChars[0] ^ 0x10);
            tagChars[22] = (char) (tagChars[7] ^ 0x11);
            logMessage(new String(tagChars).intern(), label, message);
            throw new RuntimeException(e);
        }
        return acceptableInputCheck(inputJson);
    }

    /**
     * Serializes the caller's acceptable-input description without adding or changing filters,
     * then asks native code whether it is valid. An empty filter list is sent as serialized, so
     * native code decides that case.
     */
    @Override
    public boolean isDocumentAcceptableInputValid(@NonNull DocumentAcceptableInput documentAcceptableInput) throws ZenIdException {
        String inputJson = "";
        try {
            inputJson = JsonUtils.write(documentAcceptableInput);
        } catch (IOException e) {
            // Builds the 30-character label used if serialization throws.
            char[] labelChars = new char[30];
            labelChars[20] = (char) (0x3849 ^ 0x3800);
            labelChars[12] = (char) (labelChars[20] ^ 0x2a);
            labelChars[13] = (char) (labelChars[12] ^ 6);
            labelChars[18] = (char) (labelChars[20] ^ 0x25);
            labelChars[9] = (char) (labelChars[13] ^ 0x11);
            labelChars[7] = (char) (labelChars[20] ^ 0x2c);
            labelChars[8] = (char) (labelChars[20] ^ 0x27);
            labelChars[27] = (char) (labelChars[12] ^ 0xf);
            labelChars[25] = (char) (labelChars[8] ^ 0x38);
            labelChars[5] = (char) (labelChars[8] ^ 0x1b);
            labelChars[11] = (char) (labelChars[5] ^ 0x16);
            labelChars[23] = (char) (labelChars[7] ^ 0x10);
            labelChars[19] = (char) (labelChars[8] ^ 0xb);
            labelChars[28] = (char) (labelChars[25] ^ 0x3f);
            labelChars[26] = (char) (labelChars[19] ^ 4);
            labelChars[24] = (char) (labelChars[28] ^ 0x1d);
            labelChars[14] = (char) (labelChars[12] ^ 0x13);
            labelChars[0] = (char) (labelChars[25] ^ 0x1f);
            labelChars[2] = (char) (labelChars[25] ^ 0x12);
            labelChars[10] = (char) (labelChars[24] ^ 0x35);
            labelChars[4] = (char) (labelChars[20] ^ 0x2a);
            labelChars[6] = (char) (labelChars[13] ^ 8);
            labelChars[15] = (char) (labelChars[10] ^ 0x35);
            labelChars[22] = (char) (labelChars[26] ^ 0x11);
            labelChars[21] = (char) (labelChars[13] ^ 0xb);
            labelChars[1] = (char) (labelChars[23] ^ 6);
            labelChars[16] = (char) (labelChars[10] ^ 0x20);
            labelChars[29] = (char) (labelChars[10] ^ 0x25);
            labelChars[3] = (char) (labelChars[6] ^ 2);
            labelChars[17] = (char) (labelChars[18] ^ 0xe);
            String label = new String(labelChars).intern();
            String message = e.getMessage();
            // Builds the 24-character tag, rooted at tagChars[11].
            char[] tagChars = new char[24];
            tagChars[11] = (char) (0x3ca6 ^ 0x3cf2);
            tagChars[16] = (char) (tagChars[11] ^ 2);
            tagChars[15] = (char) (tagChars[11] ^ 0xb);
            tagChars[21] = (char) (tagChars[11] ^ 0x1d);
            tagChars[18] = (char) (tagChars[11] ^ 6);
            tagChars[2] = (char) (tagChars[15] ^ 0x1c);
            tagChars[10] = (char) (tagChars[18] ^ 0x13);
            tagChars[0] = (char) (tagChars[2] ^ 7);
            tagChars[22] = (char) (tagChars[0] ^ 1);
            tagChars[19] = (char) (tagChars[21] ^ 0);
            tagChars[7] = (char) (tagChars[10] ^ 0x15);
            tagChars[12] = (char) (tagChars[0] ^ 0xd);
            tagChars[23] = (char) (tagChars[18] ^ 0);
            tagChars[8] = (char) (tagChars[2] ^ 0x1c);
            tagChars[17] = (char) (tagChars[21] ^ 0xc);
            tagChars[1] = (char) (tagChars[23] ^ 0x1d);
            tagChars[6] = (char) (tagChars[11] ^ 0x1a);
            tagChars[14] = (char) (tagChars[1] ^ 0xa);
            tagChars[3] = (char) (tagChars[22] ^ 0x10);
            tagChars[20] = (char) (tagChars[23] ^ 0x14);
            tagChars[5] = (char) (tagChars[12] ^ 0xc);
            tagChars[4] = (char) (tagChars[5] ^ 8);
            tagChars[9] = (char) (tagChars[17] ^ 0xb);
            tagChars[13] = (char) (tagChars[5] ^ 0x13);
            logMessage(new String(tagChars).intern(), label, message);
            // Wraps the serialization failure unchecked after logging, the same way the has-side
            // methods do.
            throw new RuntimeException(e);
        }
        return acceptableInputCheck(inputJson);
    }

    /**
     * Reads whether skipping NFC is allowed from the native configuration for this handle.
     */
    @Override
    public boolean isNfcSkipAllowed() throws ZenIdException {
        assertInitialized();
        return nativeGetNfcSkipAllowed(nativePtr);
    }

    /**
     * Reads whether the native NFC validator is turned on.
     */
    @Override
    public boolean isNfcValidatorEnabled() throws ZenIdException {
        assertInitialized();
        return nativeGetNfcIsEnabled(nativePtr);
    }

    /**
     * Processes one live camera frame for document capture. It collects the frame size, its
     * rotation to the view, the viewport size and the raw YUV planes, and native code returns the
     * picture result. The scale type crosses as an ordinal, so the ScaleType declaration order
     * must match what native code expects.
     */
    @Override
    public DocumentPictureResult processDocumentPictureFrame(
        Frame frame,
        Viewport viewport,
        ScaleType viewportScaleType,
        String frameSettings
    ) throws ZenIdException {
        assertInitialized();
        final int frameWidth = frame.getSize().getWidth();
        final int frameHeight = frame.getSize().getHeight();
        final int rotationToView = frame.getRotationToView();
        final int viewWidth = viewport.getWidth();
        final int viewHeight = viewport.getHeight();
        // ImagePlanes separates the frame into Y, U and V buffers with their strides. Passing the
        // strides lets native code step over row padding and interleaved chroma. For example, with
        // uvPixelStride 2, consecutive U samples are two bytes apart.
        final ImagePlanes imagePlanes = new ImagePlanes(frame);
        final ByteBuffer yPlane = imagePlanes.getYPlane();
        final ByteBuffer uPlane = imagePlanes.getUPlane();
        final ByteBuffer vPlane = imagePlanes.getVPlane();
        final int yRowStride = imagePlanes.getYRowStride();
        final int uvRowStride = imagePlanes.getUVRowStride();
        final int uvPixelStride = imagePlanes.getUVPixelStride();

        // Each frame is handed over as direct buffers plus geometry, so native code reads the
        // pixels in place.
        final DocumentPictureResult result = nativeProcessDocumentPictureFrame(
            nativePtr, yPlane, uPlane, vPlane,
            frameWidth, frameHeight,
            yRowStride, uvRowStride, uvPixelStride,
            rotationToView, viewWidth, viewHeight,
            viewportScaleType.ordinal(), frameSettings
        );

        return result;
    }

    /**
     * A test path that takes a caller-supplied byte array and explicit dimensions instead of a
     * camera Frame. It passes no rotation, and it sends ImageFormat.BGRA's ordinal in the last
     * native argument.
     */
    @Override
    public DocumentPictureResult processDocumentPictureFrameTest(
            byte[] data,
            int width,int height,int format,
            Viewport viewport,
            ScaleType viewportScaleType,
            String frameSettings) throws ZenIdException {
        assertInitialized();
        final int viewWidth = viewport.getWidth();
        final int viewHeight = viewport.getHeight();

        final DocumentPictureResult result =
                nativeProcessDocumentPictureFrameTest(nativePtr,data,width,height, format, viewWidth,viewHeight,
                        viewportScaleType.ordinal(), frameSettings,ImageFormat.BGRA.ordinal());

        return result;
    }

    /**
     * Processes one camera frame during hologram checking. It gathers the same frame data as
     * processDocumentPictureFrame but calls the hologram native method, so it depends on
     * beginHologramVerification having started that phase.
     */
    @Override
    public HologramResult processHologramFrame(
        Frame frame,
        Viewport viewport,
        ScaleType viewportScaleType,
        String frameSettings
    ) throws ZenIdException {
        assertInitialized();
        final int frameWidth = frame.getSize().getWidth();
        final int frameHeight = frame.getSize().getHeight();
        final int rotationToView = frame.getRotationToView();
        final int viewWidth = viewport.getWidth();
        final int viewHeight = viewport.getHeight();
        // Plane extraction here is the same as on the document path, so a change to ImagePlanes
        // affects both paths.
        final ImagePlanes imagePlanes = new ImagePlanes(frame);
        final ByteBuffer yPlane = imagePlanes.getYPlane();
        final ByteBuffer uPlane = imagePlanes.getUPlane();
        final ByteBuffer vPlane = imagePlanes.getVPlane();
        final int yRowStride = imagePlanes.getYRowStride();
        final int uvRowStride = imagePlanes.getUVRowStride();
        final int uvPixelStride = imagePlanes.getUVPixelStride();

        final HologramResult result = nativeProcessHologramFrame(
            nativePtr, yPlane, uPlane, vPlane,
            frameWidth, frameHeight,
            yRowStride, uvRowStride, uvPixelStride,
            rotationToView, viewWidth, viewHeight,
            viewportScaleType.ordinal(), frameSettings
        );

        return result;
    }

    /**
     * Reports an NFC read outcome for a document id. The status is sent as its enum ordinal, so
     * NfcCoreLibStatus order must match the native numbering.
     */
    @Override
    public void processNfcResult(String genericDocId, NfcCoreLibStatus rc) throws ZenIdException {
        assertInitialized();
        nativeProcessNfcResult(nativePtr, genericDocId, rc.ordinal());
    }

    /**
     * Passes the hologram photo and video switches through with no assertInitialized check.
     */
    @Override
    public void updateHologramSettings(boolean isPhotoEnabled, boolean isVideoEnabled) throws ZenIdException {
        nativeUpdateHologramSettings(nativePtr, isPhotoEnabled, isVideoEnabled);
    }

    /**
     * Passes the NFC, face-suggestion and back-side switches to native code, also without an
     * initialization check.
     */
    @Override
    public void updateSettings(
        boolean verifyNfc, boolean faceSuggest, boolean scanBackSide
    ) throws ZenIdException {
        nativeUpdateSettings(nativePtr, verifyNfc, faceSuggest, scanBackSide);
    }

    /*==== Native methods ====*/

    protected native boolean nativeAcceptableInputCheck(long nativePtr, String json) throws ZenIdException;
    
    /**
     * Opens the native hologram phase for the handle. beginHologramVerification is its only caller
     * here.
     */
    native void nativeBeginHologramVerification(long nativePtr) throws ZenIdException;
    
    native void nativeEndHologramVerification(long nativePtr) throws ZenIdException;
    
    protected native DocumentPictureResult nativeGetDocumentResult(long nativePtr) throws ZenIdException;
    
    protected native byte[] nativeGetImagePreview(long nativePtr) throws ZenIdException;
    
    protected native boolean nativeGetNfcIsEnabled(long nativePtr) throws ZenIdException;
    
    protected native String nativeGetNfcKeyJson(long nativePtr) throws ZenIdException;
    
    protected native int nativeGetNfcNumberOfReadingAttempts(long nativePtr) throws ZenIdException;
    
    protected native boolean nativeGetNfcSkipAllowed(long nativePtr) throws ZenIdException;
    
    protected native int nativeGetRequiredVideoFps(long nativePtr) throws ZenIdException;
    
    protected native int nativeGetRequiredVideoResolution(long nativePtr) throws ZenIdException;
    
    protected native int nativeGetState(long nativePtr) throws ZenIdException;

    /**
     * Creates the native engine from assets only and returns the handle stored in nativePtr. The
     * annotation marks it for a worker thread, which matches its use in doInBackground.
     */
    @WorkerThread
    native long nativeInit(AssetManager assetManager) throws ZenIdException;

    /**
     * Like nativeInit, but also reads the config file at cfgPath, the path produced by copying the
     * packaged resource.
     */
    @WorkerThread
    native long nativeInit2(AssetManager assetManager,String cfgPath) throws ZenIdException;

    native DocumentPictureResult nativeProcessDocumentPictureFrame(
        long nativePtr, ByteBuffer frameY, ByteBuffer frameU, ByteBuffer frameV,
        int frameWidth, int frameHeight,
        int yRowStride, int uvRowStride, int uvPixelStride,
        int frameRotationToScreen,
        int viewWidth, int viewHeight, int viewScaleType,
        String optionsJson
    ) throws ZenIdException;

    /**
     * The native declaration for the byte-array test path. It takes no plane strides and no
     * rotation, unlike the YUV entry points.
     */
    native DocumentPictureResult nativeProcessDocumentPictureFrameTest(
            long nativePtr, byte[] data,
            int frameWidth, int frameHeight, int stride,
            int viewWidth, int viewHeight, int viewScaleType,
            String optionsJson, int format
    ) throws ZenIdException;

    native HologramResult nativeProcessHologramFrame(
        long nativePtr, ByteBuffer frameY, ByteBuffer frameU, ByteBuffer frameV,
        int frameWidth, int frameHeight,
        int yRowStride, int uvRowStride, int uvPixelStride,
        int frameRotationToScreen,
        int viewWidth, int viewHeight, int viewScaleType,
        String optionsJson
    ) throws ZenIdException;

    protected native void nativeProcessNfcResult(long nativePtr, String genericDocId, int rc) throws ZenIdException;
    
    /**
     * Binds the base class's reset hook to this library's native implementation, so base-class
     * code reaches the document engine through the same handle.
     */
    @Override
    protected native void nativeReset(long nativePtr) throws ZenIdException;
    
    /**
     * Native render commands for the hologram overlay. Their size is limited by maxDotCount and
     * the hologram dimensions.
     */
    @Override
    protected native String nativeGetRenderCommands(long nativePtr, int maxDotCount, int hologramWidth, int hologramHeight) throws ZenIdException;
    
    /**
     * The signature and the signed image below come from the native engine for the same handle.
     */
    @Override
    protected native String nativeGetSignature(long nativePtr) throws ZenIdException;

    @Override
    protected native byte[] nativeGetSignedImage(long nativePtr) throws ZenIdException;

    @Override
    protected native void nativeSetDebugVisualization(long nativePtr, boolean debugVisualization) throws ZenIdException;
    
    /**
     * Native side of updateHologramSettings. It is given the two switches unchanged.
     */
    native void nativeUpdateHologramSettings(long nativePtr, boolean isPhotoEnabled, boolean isVideoEnabled) throws ZenIdException;
    
    /**
     * Native side of updateSettings. It takes the three switches in the same order as the Java
     * method.
     */
    native void nativeUpdateSettings(
        long nativePtr, boolean verifyNfc, boolean faceSuggest, boolean scanBackSide
    ) throws ZenIdException;

}
