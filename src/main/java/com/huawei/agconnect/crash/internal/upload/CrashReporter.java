/*
 * Collects crash records stored on disk, turns each into a ReportRequest and sends it after
 * attaching a credential token. A single CrashReporter owns a background HandlerThread, and
 * postDelayedReport schedules one ReportTask on it. That task reads Java crash files, then native
 * crash files, then cached log files, builds one request per parseable record and hands it to
 * reportEvent together with the file it came from. reportEvent fetches tokens, calls
 * CrashReportUploader and, when both k() checks pass, deletes that file; the outcome is fed into a
 * TaskCompletionSource whose Task is returned. Once the crash files are handed off, the task trims
 * the Java and native crash stores to ten files each.
 */
package com.huawei.agconnect.crash.internal.upload;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.common.api.Logger;
import com.huawei.agconnect.core.service.auth.CredentialsProvider;
import com.huawei.agconnect.core.service.auth.Token;
import com.huawei.agconnect.crash.internal.AGConnectNativeCrash;
import com.huawei.agconnect.crash.internal.AGConnectNativeInfo;
import com.huawei.agconnect.crash.internal.CrashFileStore;
import com.huawei.agconnect.crash.internal.bean.Event;
import com.huawei.agconnect.crash.internal.bean.EventBody;
import com.huawei.agconnect.crash.internal.bean.LogInfo;
import com.huawei.agconnect.crash.internal.bean.StackInfo;
import com.huawei.agconnect.crash.internal.bean.StatusInfo;
import com.huawei.agconnect.crash.internal.log.LogCache;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hmf.tasks.TaskExecutors;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

/**
 * Process-wide reporter: the eager static instance means the constructor, and so the background
 * thread, runs exactly once, when the class is first initialised.
 */
public class CrashReporter {
    /**
     * Built during class initialisation, so getInstance never returns null and never races to
     * create a second HandlerThread.
     */
    private static final CrashReporter instance = new CrashReporter();

    /**
     * Bound to the Looper of the thread started in the constructor; postDelayedReport clears it
     * after its first use, so a null value marks "report already scheduled".
     */
    private Handler handler;

    /**
     * Builds the thread name from a chain of XOR steps, starts a HandlerThread with it and binds
     * the handler to that thread's Looper.
     */
    private CrashReporter() {
        char[] threadNameChars = new char[19];
        threadNameChars[5] = (char) (0xffff8320 ^ 0xffff8344);
        threadNameChars[6] = (char) (threadNameChars[5] ^ 0x49);
        threadNameChars[16] = (char) (threadNameChars[6] ^ 0x48);
        threadNameChars[17] = (char) (threadNameChars[5] ^ 5);
        threadNameChars[8] = (char) (threadNameChars[5] ^ 0x16);
        threadNameChars[1] = (char) (threadNameChars[16] ^ 0x15);
        threadNameChars[11] = (char) (threadNameChars[5] ^ 0xc);
        threadNameChars[10] = (char) (threadNameChars[17] ^ 0x12);
        threadNameChars[3] = (char) (threadNameChars[1] ^ 0x1f);
        threadNameChars[7] = (char) (threadNameChars[8] ^ 0x11);
        threadNameChars[9] = (char) (threadNameChars[16] ^ 4);
        threadNameChars[2] = (char) (threadNameChars[5] ^ 8);
        threadNameChars[18] = (char) (threadNameChars[9] ^ 5);
        threadNameChars[14] = (char) (threadNameChars[6] ^ 0x45);
        threadNameChars[0] = (char) (threadNameChars[8] ^ 7);
        threadNameChars[12] = (char) (threadNameChars[14] ^ 0x45);
        threadNameChars[4] = (char) (threadNameChars[14] ^ 9);
        threadNameChars[15] = (char) (threadNameChars[8] ^ 0);
        threadNameChars[13] = (char) (threadNameChars[8] ^ 6);
        // The name is interned so the same String instance is reused; it only labels the thread
        // and has no effect on scheduling.
        HandlerThread thread = new HandlerThread(new String(threadNameChars).intern());
        // start must come before getLooper; on an unstarted HandlerThread getLooper returns null,
        // and the Handler below would then have no looper to post to.
        thread.start();
        Looper looper = thread.getLooper();
        handler = new Handler(looper);
    }

    /**
     * Always returns the single instance made at class load; ReportTask reaches reportEvent
     * through this accessor.
     */
    public static CrashReporter getInstance() {
        return instance;
    }

    /**
     * Returns at once with the Task of a fresh TaskCompletionSource; the work happens in two
     * chained completion listeners (token fetch, then upload), which call source.d or source.c.
     * reportFile may be null; when it is given, it is deleted only after both the token step and
     * the upload step report k() as true.
     */
    public Task<Void> reportEvent(final Context context, final ReportRequest request, final File reportFile) {
        // Tag and message are built by the two static helpers from seed expressions; each helper
        // derives all its characters from one seeded slot.
        Logger.i(new String(buildTagChars(1668112376 - 969873796 - 60)).intern(),
                new String(buildMessageChars(-123 - 1359524406 ^ 0xd5dee779)).intern());
        // Looked up on every call rather than cached, so each report asks the current AGConnect
        // instance for its provider.
        CredentialsProvider credentialsProvider =
                AGConnectInstance.getInstance().getService(CredentialsProvider.class);
        // One completion source per call; each branch in the listeners below ends by calling d or
        // c on it exactly once, except when reportFile deletion only logs and then still reaches
        // d.
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // The token result is handled on the TaskExecutors.b() executor, not on the caller's
        // thread.
        credentialsProvider.getTokens().addOnCompleteListener(
                TaskExecutors.b(), new OnCompleteListener<Token>() {
                    @Override
                    public void onComplete(Task<Token> task) {
                        // Log message and tag for the token callback are rebuilt on every callback
                        // from XOR chains seeded by a fixed constant.
                        char[] messageChars = new char[23];
                        messageChars[8] = (char) (0xffffe035 ^ 0xffffe041);
                        messageChars[15] = (char) (messageChars[8] ^ 0x12);
                        messageChars[5] = (char) (messageChars[8] ^ 0x1d);
                        messageChars[3] = (char) (messageChars[5] ^ 0x2a);
                        messageChars[10] = (char) (messageChars[5] ^ 6);
                        messageChars[0] = (char) (messageChars[15] ^ 1);
                        messageChars[17] = (char) (messageChars[8] ^ 0x1a);
                        messageChars[11] = (char) (messageChars[15] ^ 0xd);
                        messageChars[20] = (char) (messageChars[0] ^ 0xf);
                        messageChars[2] = (char) (messageChars[10] ^ 0x1b);
                        messageChars[14] = (char) (messageChars[0] ^ 0x47);
                        messageChars[18] = (char) (messageChars[3] ^ 0x2a);
                        messageChars[6] = (char) (messageChars[20] ^ 0xd);
                        messageChars[4] = (char) (messageChars[18] ^ 5);
                        messageChars[1] = (char) (messageChars[20] ^ 0xd);
                        messageChars[12] = (char) (messageChars[8] ^ 0x11);
                        messageChars[7] = (char) (messageChars[14] ^ 0x4e);
                        messageChars[19] = (char) (messageChars[5] ^ 0x1a);
                        messageChars[13] = (char) (messageChars[11] ^ 5);
                        messageChars[22] = (char) (messageChars[5] ^ 0xd);
                        messageChars[9] = (char) (messageChars[7] ^ 0x3a);
                        messageChars[16] = (char) (messageChars[22] ^ 0xd);
                        messageChars[21] = (char) (messageChars[20] ^ 0xd);
                        String message = new String(messageChars).intern();
                        char[] tagChars = new char[10];
                        tagChars[8] = (char) (0x370e ^ 0x3762);
                        tagChars[2] = (char) (tagChars[8] ^ 0);
                        tagChars[7] = (char) (tagChars[2] ^ 5);
                        tagChars[0] = (char) (tagChars[7] ^ 0x3c);
                        tagChars[1] = (char) (tagChars[8] ^ 0x1c);
                        tagChars[4] = (char) (tagChars[2] ^ 0xd);
                        tagChars[3] = (char) (tagChars[4] ^ 0xe);
                        tagChars[9] = (char) (tagChars[2] ^ 9);
                        tagChars[5] = (char) (tagChars[4] ^ 5);
                        tagChars[6] = (char) (tagChars[1] ^ 0x36);
                        String TAG = new String(tagChars).intern();
                        Logger.i(TAG, message);
                        // The token branch: only when k() is true does the method read the result
                        // and go on to upload; otherwise the token task's exception is passed
                        // straight to source.c.
                        if (task.k()) {
                            char[] debugChars = new char[22];
                            debugChars[20] = (char) (0x305a ^ 0x3029);
                            debugChars[10] = (char) (debugChars[20] ^ 0x1c);
                            debugChars[11] = (char) (debugChars[20] ^ 0x18);
                            debugChars[3] = (char) (debugChars[20] ^ 0x30);
                            debugChars[18] = (char) (debugChars[20] ^ 0x10);
                            debugChars[14] = (char) (debugChars[10] ^ 0x4f);
                            debugChars[19] = (char) (debugChars[14] ^ 0x45);
                            debugChars[12] = (char) (debugChars[18] ^ 6);
                            debugChars[21] = (char) (debugChars[11] ^ 0x18);
                            debugChars[6] = (char) (debugChars[19] ^ 0);
                            debugChars[13] = (char) (debugChars[19] ^ 0xb);
                            debugChars[0] = (char) (debugChars[20] ^ 0x14);
                            debugChars[7] = (char) (debugChars[11] ^ 5);
                            debugChars[5] = (char) (debugChars[19] ^ 0xc);
                            debugChars[15] = (char) (debugChars[14] ^ 0x53);
                            debugChars[4] = (char) (debugChars[14] ^ 0x4c);
                            debugChars[9] = (char) (debugChars[19] ^ 0x31);
                            debugChars[1] = (char) (debugChars[14] ^ 0x45);
                            debugChars[8] = (char) (debugChars[11] ^ 0x1f);
                            debugChars[2] = (char) (debugChars[12] ^ 0x11);
                            debugChars[17] = (char) (debugChars[2] ^ 0x17);
                            debugChars[16] = (char) (debugChars[3] ^ 0x36);
                            Logger.d(TAG, new String(debugChars).intern());
                            // The token string is copied into the request before upload, so the
                            // uploader sees the credential on the same ReportRequest object the
                            // caller built.
                            Token accsessToken = task.getResult();
                            request.setToken(accsessToken.getTokenString());
                            // Chains the upload; its listener also runs on TaskExecutors.b() and
                            // is the only place where reportFile is touched.
                            CrashReportUploader.getInstance().upload(context, request).addOnCompleteListener(
                                    TaskExecutors.b(), new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(Task<Void> task) {
                                            // Rebuilds its own message and tag strings
                                            // independently of the outer callback's, each from its
                                            // own XOR chain.
                                            char[] messageChars = new char[15];
                                            messageChars[6] = (char) (0xffffd498 ^ 0xffffd4b8);
                                            messageChars[5] = (char) (messageChars[6] ^ 0x44);
                                            messageChars[7] = (char) (messageChars[5] ^ 2);
                                            messageChars[0] = (char) (messageChars[5] ^ 0x11);
                                            messageChars[2] = (char) (messageChars[5] ^ 8);
                                            messageChars[4] = (char) (messageChars[6] ^ 0x41);
                                            messageChars[9] = (char) (messageChars[4] ^ 0xf);
                                            messageChars[8] = (char) (messageChars[4] ^ 8);
                                            messageChars[12] = (char) (messageChars[9] ^ 6);
                                            messageChars[11] = (char) (messageChars[4] ^ 0x12);
                                            messageChars[10] = (char) (messageChars[12] ^ 1);
                                            messageChars[13] = (char) (messageChars[8] ^ 0xc);
                                            messageChars[3] = (char) (messageChars[4] ^ 0xe);
                                            messageChars[14] = (char) (messageChars[4] ^ 5);
                                            messageChars[1] = (char) (messageChars[13] ^ 0x15);
                                            String message = new String(messageChars).intern();
                                            char[] tagChars = new char[10];
                                            tagChars[3] = (char) (0xfffff5fb ^ 0xfffff594);
                                            tagChars[2] = (char) (tagChars[3] ^ 3);
                                            tagChars[1] = (char) (tagChars[2] ^ 0x1c);
                                            tagChars[6] = (char) (tagChars[3] ^ 0x29);
                                            tagChars[0] = (char) (tagChars[6] ^ 0x13);
                                            tagChars[5] = (char) (tagChars[1] ^ 0x14);
                                            tagChars[7] = (char) (tagChars[0] ^ 0x3c);
                                            tagChars[8] = (char) (tagChars[0] ^ 0x39);
                                            tagChars[4] = (char) (tagChars[7] ^ 8);
                                            tagChars[9] = (char) (tagChars[5] ^ 1);
                                            String TAG = new String(tagChars).intern();
                                            Logger.i(TAG, message);
                                            // Upload branch: on k() true the file is removed and
                                            // source.d(null) is called; on false an error is
                                            // logged and the upload exception goes to source.c.
                                            if (task.k()) {
                                                char[] successChars = new char[14];
                                                successChars[12] = (char) (0x65e4 ^ 0x6597);
                                                successChars[4] = (char) (successChars[12] ^ 0x12);
                                                successChars[11] = (char) (successChars[12] ^ 0x16);
                                                successChars[2] = (char) (successChars[4] ^ 0xd);
                                                successChars[6] = (char) (successChars[11] ^ 0x45);
                                                successChars[9] = (char) (successChars[2] ^ 0xf);
                                                successChars[5] = (char) (successChars[6] ^ 0x44);
                                                successChars[10] = (char) (successChars[12] ^ 0x10);
                                                successChars[0] = (char) (successChars[10] ^ 0x16);
                                                successChars[3] = (char) (successChars[12] ^ 0x1c);
                                                successChars[1] = (char) (successChars[0] ^ 5);
                                                successChars[7] = (char) (successChars[0] ^ 6);
                                                successChars[13] = (char) (successChars[4] ^ 0x12);
                                                successChars[8] = (char) (successChars[1] ^ 5);
                                                Logger.i(TAG, new String(successChars).intern());
                                                // A null reportFile skips deletion entirely; a
                                                // failed delete is only logged and does not change
                                                // the outcome passed to source.d, so the file stays
                                                // on disk and may be read again by a later
                                                // ReportTask.
                                                if (reportFile != null && !reportFile.delete()) {
                                                    char[] deleteFailChars = new char[18];
                                                    deleteFailChars[8] = (char) (0x69d5 ^ 0x69bc);
                                                    deleteFailChars[10] = (char) (deleteFailChars[8] ^ 0xc);
                                                    deleteFailChars[6] = (char) (deleteFailChars[8] ^ 0x49);
                                                    deleteFailChars[1] = (char) (deleteFailChars[8] ^ 0xc);
                                                    deleteFailChars[17] = (char) (deleteFailChars[6] ^ 0x44);
                                                    deleteFailChars[7] = (char) (deleteFailChars[10] ^ 3);
                                                    deleteFailChars[0] = (char) (deleteFailChars[6] ^ 0x44);
                                                    deleteFailChars[11] = (char) (deleteFailChars[7] ^ 0x46);
                                                    deleteFailChars[16] = (char) (deleteFailChars[1] ^ 0);
                                                    deleteFailChars[4] = (char) (deleteFailChars[7] ^ 0x12);
                                                    deleteFailChars[5] = (char) (deleteFailChars[10] ^ 0);
                                                    deleteFailChars[12] = (char) (deleteFailChars[1] ^ 3);
                                                    deleteFailChars[15] = (char) (deleteFailChars[8] ^ 5);
                                                    deleteFailChars[13] = (char) (deleteFailChars[17] ^ 5);
                                                    deleteFailChars[14] = (char) (deleteFailChars[12] ^ 0xf);
                                                    deleteFailChars[2] = (char) (deleteFailChars[5] ^ 9);
                                                    deleteFailChars[3] = (char) (deleteFailChars[10] ^ 0);
                                                    deleteFailChars[9] = (char) (deleteFailChars[16] ^ 9);
                                                    Logger.e(TAG, new String(deleteFailChars).intern());
                                                }
                                                // Reached whether or not the delete succeeded, as
                                                // long as the upload branch took the k() true path.
                                                source.d(null);
                                            } else {
                                                char[] failChars = new char[13];
                                                failChars[2] = (char) (0x2733 ^ 0x275f);
                                                failChars[0] = (char) (failChars[2] ^ 0x19);
                                                failChars[8] = (char) (failChars[0] ^ 0x14);
                                                failChars[10] = (char) (failChars[8] ^ 0xd);
                                                failChars[6] = (char) (failChars[10] ^ 0x4c);
                                                failChars[5] = (char) (failChars[10] ^ 8);
                                                failChars[9] = (char) (failChars[10] ^ 5);
                                                failChars[11] = (char) (failChars[10] ^ 9);
                                                failChars[3] = (char) (failChars[10] ^ 3);
                                                failChars[4] = (char) (failChars[8] ^ 0);
                                                failChars[12] = (char) (failChars[4] ^ 5);
                                                failChars[1] = (char) (failChars[5] ^ 0x14);
                                                failChars[7] = (char) (failChars[6] ^ 0x46);
                                                Logger.e(TAG, new String(failChars).intern());
                                                // Passes the upload task's own exception, so the
                                                // caller of reportEvent sees the uploader's failure
                                                // rather than a new one; reportFile is kept.
                                                source.c(task.getException());
                                            }
                                        }
                                    });
                        } else {
                            // Token fetch took the other branch: no upload is tried, reportFile is
                            // kept, and the token task's exception is forwarded.
                            source.c(task.getException());
                        }
                    }
                });
        // Callers get this Task immediately; ReportTask ignores it, so its loops never wait for
        // one upload before starting the next.
        return source.getTask();
    }

    /**
     * Schedules a delayed upload of the cached crash files.
     * Only the first invocation takes effect; later calls do nothing.
     */
    public void postDelayedReport(Context context) {
        // Acts as a one-shot guard: the first call finds the handler set, posts, then nulls it;
        // every later call sees null and returns.
        if (handler != null) {
            // The delay is 5000 ms, counted from this call on the reporter's background looper;
            // the task then runs on that thread, not the caller's.
            handler.postDelayed(new ReportTask(context), 5000);
            // Dropping the reference stops later posts, but the HandlerThread started in the
            // constructor keeps running.
            handler = null;
        }
    }

    /**
     * Fills ten characters where slot 2 is seed XOR a fixed constant and every other slot is
     * derived from it by further XORs, so the seed alone decides the whole text.
     */
    private static char[] buildTagChars(int seed) {
        char[] chars = new char[10];
        chars[2] = (char) (0x4654 ^ seed);
        chars[8] = (char) (chars[2] ^ 0);
        chars[4] = (char) (chars[2] ^ 0xd);
        chars[0] = (char) (chars[8] ^ 0x39);
        chars[5] = (char) (chars[0] ^ 0x31);
        chars[3] = (char) (chars[4] ^ 0xe);
        chars[9] = (char) (chars[3] ^ 0xa);
        chars[6] = (char) (chars[8] ^ 0x2a);
        chars[1] = (char) (chars[8] ^ 0x1c);
        chars[7] = (char) (chars[5] ^ 0xd);
        return chars;
    }

    /**
     * Same pattern with sixteen characters: slot 13 comes from the seed, and all others are XORed
     * from it or from slots already filled, so the assignment order matters.
     */
    private static char[] buildMessageChars(int seed) {
        char[] chars = new char[16];
        chars[13] = (char) (0xffffaa57 ^ seed);
        chars[9] = (char) (chars[13] ^ 0xa);
        chars[11] = (char) (chars[9] ^ 0x18);
        chars[2] = (char) (chars[9] ^ 7);
        chars[6] = (char) (chars[9] ^ 0x3f);
        chars[3] = (char) (chars[13] ^ 0xe);
        chars[1] = (char) (chars[9] ^ 0x1b);
        chars[4] = (char) (chars[2] ^ 0xd);
        chars[14] = (char) (chars[3] ^ 0x1d);
        chars[8] = (char) (chars[4] ^ 0x12);
        chars[5] = (char) (chars[2] ^ 8);
        chars[15] = (char) (chars[6] ^ 0x20);
        chars[12] = (char) (chars[1] ^ 4);
        chars[10] = (char) (chars[3] ^ 0x4f);
        chars[7] = (char) (chars[4] ^ 0);
        chars[0] = (char) (chars[13] ^ 0x14);
        return chars;
    }

    /**
     * Delayed task
     */
    private static final class ReportTask implements Runnable {
        /**
         * Kept for the file loaders, the ReportRequest constructor and reportEvent, all of which
         * run later on the handler thread.
         */
        private final Context context;

        ReportTask(Context context) {
            this.context = context;
        }

        /**
         * Runs once on the reporter's HandlerThread: sends Java crash records, then native crash
         * records, then trims both crash stores and finally sends cached logs. Each file is read
         * with l1() on a buffered Okio source, and unreadable or unparseable entries are skipped.
         */
        @Override
        public void run() {
            // The false flag selects this set from CrashFileStore; trimOldFiles later calls
            // loadFiles with true.
            List<File> javaList = CrashFileStore.INSTANCE.loadFiles(context, false);
            char[] messageChars = new char[25];
            messageChars[22] = (char) (0x6a73 ^ 0x6a09);
            messageChars[6] = (char) (messageChars[22] ^ 0x5a);
            messageChars[0] = (char) (messageChars[22] ^ 0xf);
            messageChars[21] = (char) (messageChars[6] ^ 0x49);
            messageChars[17] = (char) (messageChars[21] ^ 0x1a);
            messageChars[10] = (char) (messageChars[6] ^ 0x53);
            messageChars[23] = (char) (messageChars[22] ^ 0x1f);
            messageChars[1] = (char) (messageChars[17] ^ 3);
            messageChars[20] = (char) (messageChars[6] ^ 0x53);
            messageChars[4] = (char) (messageChars[0] ^ 0x14);
            messageChars[16] = (char) (messageChars[6] ^ 0x45);
            messageChars[12] = (char) (messageChars[4] ^ 0x41);
            messageChars[5] = (char) (messageChars[12] ^ 0x44);
            messageChars[14] = (char) (messageChars[6] ^ 0x49);
            messageChars[24] = (char) (messageChars[21] ^ 0x53);
            messageChars[13] = (char) (messageChars[21] ^ 0xf);
            messageChars[8] = (char) (messageChars[0] ^ 7);
            messageChars[18] = (char) (messageChars[14] ^ 0x45);
            messageChars[19] = (char) (messageChars[22] ^ 0x5a);
            messageChars[7] = (char) (messageChars[21] ^ 0xa);
            messageChars[9] = (char) (messageChars[8] ^ 0x13);
            messageChars[15] = (char) (messageChars[17] ^ 0x1f);
            messageChars[2] = (char) (messageChars[8] ^ 0x1e);
            messageChars[11] = (char) (messageChars[20] ^ 0x1b);
            messageChars[3] = (char) (messageChars[16] ^ 0xa);
            // The logged message ends with the number of files just loaded, e.g. three files gives
            // the built prefix followed by 3.
            String message = new String(messageChars).intern() + javaList.size();
            char[] tagChars = new char[10];
            tagChars[2] = (char) (0x5695 ^ 0x56f9);
            tagChars[8] = (char) (tagChars[2] ^ 0);
            tagChars[4] = (char) (tagChars[8] ^ 0xd);
            tagChars[1] = (char) (tagChars[2] ^ 0x1c);
            tagChars[5] = (char) (tagChars[4] ^ 5);
            tagChars[3] = (char) (tagChars[2] ^ 3);
            tagChars[9] = (char) (tagChars[1] ^ 0x15);
            tagChars[7] = (char) (tagChars[4] ^ 8);
            tagChars[6] = (char) (tagChars[1] ^ 0x36);
            tagChars[0] = (char) (tagChars[4] ^ 0x34);
            String TAG = new String(tagChars).intern();
            Logger.i(TAG, message);
            // Each file is passed to reportEvent as reportFile, so a record whose upload path
            // succeeds is deleted by reportEvent, not here.
            for (final File file : javaList) {
                String json;
                // try-with-resources closes the Okio source even when reading throws.
                try (BufferedSource fileSource = Okio.buffer(Okio.source(file))) {
                    json = fileSource.l1();
                } catch (IOException e) {
                    // An I/O error skips the file without deleting it, so it stays on disk for a
                    // later run.
                    continue;
                }
                // A null result also skips the file and leaves it on disk.
                if (json == null) {
                    continue;
                }
                // Records that EventBody.creatByJson cannot turn into a body are skipped and left
                // in place as well.
                EventBody eventBody = EventBody.creatByJson(json);
                if (eventBody == null) {
                    continue;
                }
                // A fresh request per file, so tokens set by earlier reportEvent calls are never
                // shared between records.
                ReportRequest request = new ReportRequest(context);
                request.fillFromEvent(eventBody);
                // Does not wait for the returned Task; the next file is read while earlier reports
                // are still in progress.
                CrashReporter.getInstance().reportEvent(context, request, file);
            }

            // One AGConnectNativeCrash serves both the file listing and the shared event body
            // below.
            final AGConnectNativeCrash nativeCrash = new AGConnectNativeCrash(context);
            List<File> nativeList = nativeCrash.loadFile(context, false);
            // No native files means no collectInfo call; the trim and log-upload steps still run
            // before returning, so both exits of run do the same cleanup.
            if (nativeList.size() <= 0) {
                trimOldFiles(context);
                uploadCachedLogs();
                return;
            }
            // Called once before the loop, and only when there is at least one native file;
            // getEventBody is read after it.
            nativeCrash.collectInfo();
            // A single EventBody and a single Event are reused for every native file: each
            // iteration overwrites summary, time, logs, status, user, type and stack before
            // filling a new request.
            EventBody eventBodyNative = nativeCrash.getEventBody();
            for (File file : nativeList) {
                String json = null;
                // Unlike the Java loop, an IOException here is swallowed and json stays null, so
                // the null check below skips the file in both cases.
                try (BufferedSource fileSource = Okio.buffer(Okio.source(file))) {
                    json = fileSource.l1();
                } catch (IOException ignored) {}
                if (json == null) {
                    continue;
                }

                // A native file whose text cannot be parsed is removed here rather than left for
                // the next run; a failed delete is only logged.
                AGConnectNativeInfo aGConnectNativeInfo = AGConnectNativeInfo.creatByJson(json);
                if (aGConnectNativeInfo == null) {
                    if (file != null && !file.delete()) {
                        char[] deleteFailChars = new char[40];
                        deleteFailChars[17] = (char) (0x4084 ^ 0x40a4);
                        deleteFailChars[20] = (char) (deleteFailChars[17] ^ 0x44);
                        deleteFailChars[30] = (char) (deleteFailChars[20] ^ 0xd);
                        deleteFailChars[21] = (char) (deleteFailChars[20] ^ 0x44);
                        deleteFailChars[11] = (char) (deleteFailChars[20] ^ 2);
                        deleteFailChars[25] = (char) (deleteFailChars[20] ^ 1);
                        deleteFailChars[33] = (char) (deleteFailChars[25] ^ 0x45);
                        deleteFailChars[37] = (char) (deleteFailChars[11] ^ 0xa);
                        deleteFailChars[13] = (char) (deleteFailChars[11] ^ 0xf);
                        deleteFailChars[29] = (char) (deleteFailChars[21] ^ 0x46);
                        deleteFailChars[14] = (char) (deleteFailChars[30] ^ 5);
                        deleteFailChars[4] = (char) (deleteFailChars[14] ^ 0x18);
                        deleteFailChars[6] = (char) (deleteFailChars[20] ^ 0xe);
                        deleteFailChars[27] = (char) (deleteFailChars[17] ^ 0x45);
                        deleteFailChars[1] = (char) (deleteFailChars[11] ^ 0x14);
                        deleteFailChars[38] = (char) (deleteFailChars[11] ^ 3);
                        deleteFailChars[0] = (char) (deleteFailChars[38] ^ 6);
                        deleteFailChars[16] = (char) (deleteFailChars[30] ^ 0xd);
                        deleteFailChars[7] = (char) (deleteFailChars[29] ^ 0x15);
                        deleteFailChars[26] = (char) (deleteFailChars[37] ^ 0x18);
                        deleteFailChars[5] = (char) (deleteFailChars[21] ^ 0);
                        deleteFailChars[22] = (char) (deleteFailChars[1] ^ 0x16);
                        deleteFailChars[19] = (char) (deleteFailChars[0] ^ 0xd);
                        deleteFailChars[12] = (char) (deleteFailChars[27] ^ 4);
                        deleteFailChars[31] = (char) (deleteFailChars[29] ^ 0xa);
                        deleteFailChars[32] = (char) (deleteFailChars[33] ^ 0x45);
                        deleteFailChars[2] = (char) (deleteFailChars[31] ^ 9);
                        deleteFailChars[34] = (char) (deleteFailChars[33] ^ 0x46);
                        deleteFailChars[10] = (char) (deleteFailChars[32] ^ 0x45);
                        deleteFailChars[18] = (char) (deleteFailChars[13] ^ 8);
                        deleteFailChars[3] = (char) (deleteFailChars[0] ^ 2);
                        deleteFailChars[24] = (char) (deleteFailChars[27] ^ 9);
                        deleteFailChars[23] = (char) (deleteFailChars[4] ^ 0x11);
                        deleteFailChars[28] = (char) (deleteFailChars[3] ^ 0x41);
                        deleteFailChars[9] = (char) (deleteFailChars[0] ^ 0xd);
                        deleteFailChars[39] = (char) (deleteFailChars[20] ^ 0);
                        deleteFailChars[15] = (char) (deleteFailChars[3] ^ 4);
                        deleteFailChars[36] = (char) (deleteFailChars[38] ^ 0xc);
                        deleteFailChars[8] = (char) (deleteFailChars[16] ^ 0xb);
                        deleteFailChars[35] = (char) (deleteFailChars[6] ^ 0xb);
                        Logger.e(TAG, new String(deleteFailChars).intern());
                    }
                    // Skips to the next file, so the shared Event keeps the values of the last
                    // parsed file until overwritten.
                    continue;
                }
                String summary = aGConnectNativeInfo.getSummary();
                long eventtime = aGConnectNativeInfo.getEventtime();
                List<LogInfo> logInfos = aGConnectNativeInfo.getLogInfos();
                List<StatusInfo> statusInfos = aGConnectNativeInfo.getStatusInfos();
                String userId = aGConnectNativeInfo.getUserId();
                // All five fields are set from this file before fillFromEvent runs, so values from
                // an earlier file are replaced rather than mixed in.
                Event event = eventBodyNative.getEvent();
                event.setSummary(summary);
                event.setEventtime(eventtime);
                event.setLogInfos(logInfos);
                event.setStatusInfos(statusInfos);
                event.setUserId(userId);
                // The event type is a three-character string built by XOR from one constant and is
                // the same for every native record.
                char[] typeChars = new char[3];
                typeChars[0] = (char) (0x3677 ^ 0x3639);
                typeChars[1] = (char) (typeChars[0] ^ 0xa);
                typeChars[2] = (char) (typeChars[1] ^ 0xf);
                event.setType(new String(typeChars).intern());
                // The stack list always has exactly one entry, using the summary as its message
                // and the parsed stack text.
                StackInfo stackInfo = new StackInfo();
                stackInfo.setMessage(summary);
                String stack = aGConnectNativeInfo.getStack();
                stackInfo.setStack(stack);
                List<StackInfo> stackInfoList = new ArrayList<>();
                stackInfoList.add(stackInfo);
                event.setStack(stackInfoList);
                // Filled right after the shared Event is updated and before the next iteration
                // changes it.
                ReportRequest request = new ReportRequest(context);
                request.fillFromEvent(eventBodyNative);
                CrashReporter.getInstance().reportEvent(context, request, file);
            }
            // Runs after every native file has been handed to reportEvent; since those uploads are
            // still in progress, files not yet deleted by reportEvent are also counted by the
            // trim.
            trimOldFiles(context);
            uploadCachedLogs();
        }

        /**
         * Keeps at most ten files in each of two lists: the CrashFileStore list loaded with true
         * and the native list loaded with false. Files beyond ten are deleted from the front of
         * each list, in the order the loader returns them.
         */
        private void trimOldFiles(Context context) {
            char[] tagChars = new char[10];
            tagChars[6] = (char) (0x5fe5 ^ 0x5fa3);
            tagChars[8] = (char) (tagChars[6] ^ 0x2a);
            tagChars[5] = (char) (tagChars[8] ^ 8);
            tagChars[3] = (char) (tagChars[6] ^ 0x29);
            tagChars[0] = (char) (tagChars[6] ^ 0x13);
            tagChars[7] = (char) (tagChars[5] ^ 0xd);
            tagChars[9] = (char) (tagChars[7] ^ 0xc);
            tagChars[1] = (char) (tagChars[5] ^ 0x14);
            tagChars[4] = (char) (tagChars[1] ^ 0x11);
            tagChars[2] = (char) (tagChars[5] ^ 8);
            String TAG = new String(tagChars).intern();

            // The true flag selects a different set from the false call in run.
            List<File> oldList = CrashFileStore.INSTANCE.loadFiles(context, true);
            // The number of files over the limit; for 13 files this is 3, and for 10 or fewer it
            // is zero or negative, so the loop below does not run.
            int xTrim = oldList.size() - 10;
            // Deletes indices 0 to xTrim - 1, e.g. indices 0, 1 and 2 of 13, leaving the last ten
            // entries of the list.
            for (int i = 0; i < xTrim; i++) {
                // A failed delete is logged and the loop moves on; it is not retried, so that file
                // stays and the list may keep more than ten.
                if (!oldList.get(i).delete()) {
                    char[] deleteFailChars = new char[18];
                    deleteFailChars[14] = (char) (0xffff9da2 ^ 0xffff9dcb);
                    deleteFailChars[1] = (char) (deleteFailChars[14] ^ 0xc);
                    deleteFailChars[12] = (char) (deleteFailChars[14] ^ 0xf);
                    deleteFailChars[5] = (char) (deleteFailChars[12] ^ 3);
                    deleteFailChars[8] = (char) (deleteFailChars[1] ^ 0xc);
                    deleteFailChars[3] = (char) (deleteFailChars[1] ^ 0);
                    deleteFailChars[13] = (char) (deleteFailChars[14] ^ 8);
                    deleteFailChars[0] = (char) (deleteFailChars[5] ^ 1);
                    deleteFailChars[4] = (char) (deleteFailChars[5] ^ 0x11);
                    deleteFailChars[6] = (char) (deleteFailChars[14] ^ 0x49);
                    deleteFailChars[9] = (char) (deleteFailChars[6] ^ 0x4c);
                    deleteFailChars[10] = (char) (deleteFailChars[6] ^ 0x45);
                    deleteFailChars[7] = (char) (deleteFailChars[1] ^ 3);
                    deleteFailChars[16] = (char) (deleteFailChars[13] ^ 4);
                    deleteFailChars[17] = (char) (deleteFailChars[12] ^ 2);
                    deleteFailChars[15] = (char) (deleteFailChars[3] ^ 9);
                    deleteFailChars[11] = (char) (deleteFailChars[17] ^ 0x44);
                    deleteFailChars[2] = (char) (deleteFailChars[15] ^ 0);
                    Logger.e(TAG, new String(deleteFailChars).intern());
                }
            }

            // A new AGConnectNativeCrash is created just to list files; collectInfo is not needed
            // for trimming.
            List<File> newLists = new AGConnectNativeCrash(context).loadFile(context, false);
            // Same rule as above for the native list: 12 files give xTrim 2, so the first two
            // entries are deleted.
            xTrim = newLists.size() - 10;
            for (int i = 0; i < xTrim; i++) {
                if (!newLists.get(i).delete()) {
                    char[] deleteFailChars = new char[25];
                    deleteFailChars[10] = (char) (0xffffdc38 ^ 0xffffdc51);
                    deleteFailChars[20] = (char) (deleteFailChars[10] ^ 8);
                    deleteFailChars[7] = (char) (deleteFailChars[20] ^ 0xf);
                    deleteFailChars[21] = (char) (deleteFailChars[20] ^ 8);
                    deleteFailChars[6] = (char) (deleteFailChars[20] ^ 0x41);
                    deleteFailChars[3] = (char) (deleteFailChars[20] ^ 4);
                    deleteFailChars[24] = (char) (deleteFailChars[10] ^ 0xd);
                    deleteFailChars[17] = (char) (deleteFailChars[6] ^ 0x45);
                    deleteFailChars[9] = (char) (deleteFailChars[20] ^ 0x15);
                    deleteFailChars[8] = (char) (deleteFailChars[24] ^ 5);
                    deleteFailChars[4] = (char) (deleteFailChars[6] ^ 0x54);
                    deleteFailChars[0] = (char) (deleteFailChars[24] ^ 0);
                    deleteFailChars[2] = (char) (deleteFailChars[9] ^ 0x18);
                    deleteFailChars[1] = (char) (deleteFailChars[9] ^ 0x11);
                    deleteFailChars[15] = (char) (deleteFailChars[17] ^ 0xc);
                    deleteFailChars[11] = (char) (deleteFailChars[6] ^ 0x56);
                    deleteFailChars[23] = (char) (deleteFailChars[4] ^ 0x11);
                    deleteFailChars[5] = (char) (deleteFailChars[7] ^ 0xb);
                    deleteFailChars[14] = (char) (deleteFailChars[0] ^ 2);
                    deleteFailChars[22] = (char) (deleteFailChars[5] ^ 9);
                    deleteFailChars[19] = (char) (deleteFailChars[15] ^ 0xf);
                    deleteFailChars[16] = (char) (deleteFailChars[5] ^ 9);
                    deleteFailChars[12] = (char) (deleteFailChars[9] ^ 0x11);
                    deleteFailChars[18] = (char) (deleteFailChars[4] ^ 0x54);
                    deleteFailChars[13] = (char) (deleteFailChars[14] ^ 0x46);
                    Logger.e(TAG, new String(deleteFailChars).intern());
                }
            }
        }

        /**
         * Sends every file from LogCache the same way as Java crash files: read, parse into
         * EventBody, build a request, pass the file to reportEvent for deletion after upload.
         */
        private void uploadCachedLogs() {
            // The file list comes from the LogCache singleton at the moment this runs, after the
            // crash trimming.
            for (File file : LogCache.getInstance().getFiles()) {
                String json = null;
                try (BufferedSource fileSource = Okio.buffer(Okio.source(file))) {
                    json = fileSource.l1();
                } catch (IOException ignored) {}
                // Unreadable files, and those whose read gave null, are skipped and stay in the
                // cache.
                if (json == null) {
                    continue;
                }
                // Files that do not parse into an EventBody are skipped and kept as well.
                EventBody eventBody = EventBody.creatByJson(json);
                if (eventBody == null) {
                    continue;
                }
                ReportRequest request = new ReportRequest(context);
                request.fillFromEvent(eventBody);
                // As in the other loops, the returned Task is not awaited, so all cached logs are
                // handed off back to back.
                CrashReporter.getInstance().reportEvent(context, request, file);
            }
        }
    }
}
