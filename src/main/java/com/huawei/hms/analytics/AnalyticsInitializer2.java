/*
 * Starts an analytics configuration session and stops it again. The constructor builds a
 * ConfigSessionTask from the singleton's settings config, a report handler and a ConfigEntryWriter
 * callback. Depending on the singleton's enabled setting and a services availability check,
 * initialize either only logs, reports an error through that callback, or issues an asynchronous
 * write through the worker's API client. It then waits up to 500 milliseconds on the worker's
 * latch and sets the initialized flag from the enabled setting, and release clears that flag.
 * ConfigEntryWriter turns completion and error outcomes into reported events, and every log text
 * and event name is assembled at run time from XOR-combined character codes.
 */
package com.huawei.hms.analytics;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.framework.config.IConfig;
import com.huawei.hms.api.HuaweiMobileServicesUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Each instance creates one worker and reuses it for every initialize and release call made on it.
 */
public final class AnalyticsInitializer2 {

    /**
     * Session worker holding the config, context, API client, callback, state and latch that
     * initialize reads and writes; it is created once in the constructor and never replaced.
     */
    private final ConfigSessionTask worker;

    /**
     * True only after an initialize pass that ended with the singleton's enabled setting true;
     * initialize skips its guarded body while it is set, and release resets it.
     */
    private boolean initialized;

    /**
     * Callback given to the worker: each outcome builds an event record through
     * ApiEventReporter.createEventInfo under its own fixed name, sets the record's separator field
     * and reports it.
     */
    static final class ConfigEntryWriter implements ReportState.ReportCallback {
        @Override
        public final void onComplete() {
            // The event name is an 11-character string: one character comes from an XOR of two
            // constants and each other character is XORed from one already set, so the order of
            // assignments matters.
            char[] chars = new char[11];
            chars[9] = (char) (0x3719 ^ 0x377a);
            chars[3] = (char) (chars[9] ^ 7);
            chars[4] = (char) (chars[3] ^ 0x37);
            chars[0] = (char) (chars[3] ^ 0x26);
            chars[8] = (char) (chars[4] ^ 0x3a);
            chars[5] = (char) (chars[3] ^ 1);
            chars[1] = (char) (chars[9] ^ 0xa);
            chars[7] = (char) (chars[3] ^ 0x12);
            chars[2] = (char) (chars[8] ^ 7);
            chars[10] = (char) (chars[5] ^ 0);
            chars[6] = (char) (chars[7] ^ 4);
            ReportState reportState = ApiEventReporter.createEventInfo(new String(chars).intern());
            char[] chars1 = new char[1];
            // The separator for this event is a single fixed character, unlike onError, which
            // stores the caller's text.
            chars1[0] = (char) (0xfffffd30 ^ 0xfffffd00);
            reportState.separator = new String(chars1).intern();
            ApiEventReporter.reportEvent(reportState);
        }

        @Override
        public final void onError(String str) {
            // Same construction as onComplete but with different constants, giving a separate
            // 11-character event name for errors.
            char[] chars = new char[11];
            chars[1] = (char) (0x3bff ^ 0x3b96);
            chars[10] = (char) (chars[1] ^ 0xc);
            chars[7] = (char) (chars[1] ^ 0x1f);
            chars[8] = (char) (chars[1] ^ 0);
            chars[4] = (char) (chars[7] ^ 0x25);
            chars[6] = (char) (chars[4] ^ 0x21);
            chars[9] = (char) (chars[8] ^ 0xa);
            chars[2] = (char) (chars[10] ^ 0xb);
            chars[0] = (char) (chars[8] ^ 0x2b);
            chars[5] = (char) (chars[6] ^ 0x17);
            chars[3] = (char) (chars[9] ^ 7);
            ReportState reportState = ApiEventReporter.createEventInfo(new String(chars).intern());
            // The caller's text goes into the separator field unchanged; initialize itself passes
            // a one-character constant here when the services check fails.
            reportState.separator = str;
            ApiEventReporter.reportEvent(reportState);
        }
    }

    /**
     * Reads settings.config from the AnalyticsInstance singleton, so the singleton's settings must
     * exist before construction; initialize later overwrites the worker's config with its own
     * argument.
     */
    public AnalyticsInitializer2(final ReportHandler reportHandler) {
        this.worker = new ConfigSessionTask(AnalyticsInstance.getInstance().settings.config, reportHandler, new ConfigEntryWriter());
    }

    /**
     * Runs the guarded setup only while not initialized; any exception inside the try, including
     * interruption of the latch wait, is caught and logged as a warning instead of propagating to
     * the caller.
     */
    public final void initialize(IConfig iConfig) {
        // Log tag for the messages inside the guarded block, built from 18 characters by the
        // chained XOR scheme.
        char[] chars = new char[18];
        chars[13] = (char) (0xffffffa4 ^ 0xffffffc5);
        chars[5] = (char) (chars[13] ^ 0x17);
        chars[12] = (char) (chars[5] ^ 0x1b);
        chars[6] = (char) (chars[5] ^ 0x1f);
        chars[10] = (char) (chars[5] ^ 0x19);
        chars[3] = (char) (chars[6] ^ 0xc);
        chars[0] = (char) (chars[5] ^ 0x3e);
        chars[14] = (char) (chars[12] ^ 3);
        chars[16] = (char) (chars[3] ^ 0);
        chars[4] = (char) (chars[3] ^ 0x17);
        chars[7] = (char) (chars[14] ^ 0xd);
        chars[11] = (char) (chars[6] ^ 4);
        chars[2] = (char) (chars[3] ^ 0x36);
        chars[17] = (char) (chars[2] ^ 0x21);
        chars[8] = (char) (chars[16] ^ 0);
        chars[9] = (char) (chars[6] ^ 0x2a);
        chars[1] = (char) (chars[10] ^ 0x2e);
        chars[15] = (char) (chars[14] ^ 0xa);
        String intern = new String(chars).intern();
        char[] chars2 = new char[12];
        chars2[6] = (char) (0xffffae8f ^ 0xffffaeea);
        chars2[11] = (char) (chars2[6] ^ 1);
        chars2[9] = (char) (chars2[6] ^ 0xc);
        chars2[8] = (char) (chars2[9] ^ 0xb);
        chars2[1] = (char) (chars2[6] ^ 0);
        chars2[5] = (char) (chars2[8] ^ 1);
        chars2[10] = (char) (chars2[8] ^ 0xc);
        chars2[3] = (char) (chars2[6] ^ 0x13);
        chars2[2] = (char) (chars2[11] ^ 0x16);
        chars2[7] = (char) (chars2[9] ^ 0x49);
        chars2[4] = (char) (chars2[7] ^ 0x49);
        chars2[0] = (char) (chars2[9] ^ 0x1a);
        String intern2 = new String(chars2).intern();
        char[] chars3 = new char[14];
        chars3[11] = (char) (0xfffff87f ^ 0xfffff817);
        chars3[7] = (char) (chars3[11] ^ 0x3f);
        chars3[12] = (char) (chars3[7] ^ 0x32);
        chars3[1] = (char) (chars3[12] ^ 0);
        chars3[13] = (char) (chars3[12] ^ 0x17);
        chars3[8] = (char) (chars3[13] ^ 0x13);
        chars3[10] = (char) (chars3[7] ^ 0x34);
        chars3[2] = (char) (chars3[7] ^ 0x25);
        chars3[6] = (char) (chars3[11] ^ 0xd);
        chars3[4] = (char) (chars3[8] ^ 8);
        chars3[5] = (char) (chars3[4] ^ 0xa);
        chars3[9] = (char) (chars3[6] ^ 0x11);
        chars3[0] = (char) (chars3[11] ^ 0x3b);
        chars3[3] = (char) (chars3[9] ^ 2);
        // This second tag is used for the entry debug message and again for the warning in the
        // catch block.
        String logTag = new String(chars3).intern();
        // Logged on every call, before the initialized check, so repeated calls still leave a
        // debug trace.
        HiLog.d(logTag, intern2);
        try {
            if (!this.initialized) {
                // The argument replaces the worker's config before any branch runs, including the
                // branches that never use it.
                this.worker.config = iConfig;
                // Informational message logged once the config is stored, under the block's tag.
                char[] chars4 = new char[22];
                chars4[18] = (char) (0x78e3 ^ 0x788d);
                chars4[1] = (char) (chars4[18] ^ 7);
                chars4[14] = (char) (chars4[1] ^ 0x49);
                chars4[6] = (char) (chars4[1] ^ 0x1b);
                chars4[20] = (char) (chars4[6] ^ 0x1c);
                chars4[12] = (char) (chars4[6] ^ 0x1b);
                chars4[11] = (char) (chars4[12] ^ 0x49);
                chars4[9] = (char) (chars4[14] ^ 0x43);
                chars4[8] = (char) (chars4[1] ^ 0);
                chars4[17] = (char) (chars4[14] ^ 0x4e);
                chars4[21] = (char) (chars4[17] ^ 9);
                chars4[10] = (char) (chars4[20] ^ 0xb);
                chars4[2] = (char) (chars4[20] ^ 0);
                chars4[19] = (char) (chars4[20] ^ 7);
                chars4[0] = (char) (chars4[1] ^ 0xb);
                chars4[7] = (char) (chars4[8] ^ 0x1f);
                chars4[5] = (char) (chars4[10] ^ 0);
                chars4[13] = (char) (chars4[6] ^ 1);
                chars4[16] = (char) (chars4[7] ^ 3);
                chars4[3] = (char) (chars4[5] ^ 1);
                chars4[4] = (char) (chars4[1] ^ 0x3a);
                chars4[15] = (char) (chars4[4] ^ 0x21);
                HiLog.i(intern, new String(chars4).intern());
                // When the singleton already reports enabled, only a 43-character informational
                // message is logged and no write is issued; initialized then becomes true below.
                if (AnalyticsInstance.getInstance().settings.enabled) {
                    char[] chars5 = new char[43];
                    chars5[15] = (char) (0xffffe7bf ^ 0xffffe7de);
                    chars5[11] = (char) (chars5[15] ^ 0);
                    chars5[40] = (char) (chars5[15] ^ 0xf);
                    chars5[14] = (char) (chars5[40] ^ 0xb);
                    chars5[18] = (char) (chars5[11] ^ 0x41);
                    chars5[35] = (char) (chars5[15] ^ 0x15);
                    chars5[27] = (char) (chars5[14] ^ 0);
                    chars5[6] = (char) (chars5[35] ^ 0x11);
                    chars5[24] = (char) (chars5[40] ^ 0x4e);
                    chars5[31] = (char) (chars5[11] ^ 0);
                    chars5[8] = (char) (chars5[14] ^ 0xc);
                    chars5[16] = (char) (chars5[11] ^ 5);
                    chars5[12] = (char) (chars5[15] ^ 0xd);
                    chars5[4] = (char) (chars5[27] ^ 0xc);
                    chars5[33] = (char) (chars5[16] ^ 0x10);
                    chars5[39] = (char) (chars5[24] ^ 0x49);
                    chars5[29] = (char) (chars5[24] ^ 0);
                    chars5[26] = (char) (chars5[31] ^ 9);
                    chars5[21] = (char) (chars5[26] ^ 6);
                    chars5[42] = (char) (chars5[12] ^ 0x42);
                    chars5[10] = (char) (chars5[26] ^ 0x48);
                    chars5[25] = (char) (chars5[33] ^ 3);
                    chars5[3] = (char) (chars5[11] ^ 0x17);
                    chars5[13] = (char) (chars5[42] ^ 0x5c);
                    chars5[30] = (char) (chars5[25] ^ 0);
                    chars5[19] = (char) (chars5[6] ^ 7);
                    chars5[2] = (char) (chars5[14] ^ 0x17);
                    chars5[36] = (char) (chars5[33] ^ 0x1b);
                    chars5[20] = (char) (chars5[2] ^ 0x1b);
                    chars5[23] = (char) (chars5[15] ^ 0x4d);
                    chars5[1] = (char) (chars5[13] ^ 0x17);
                    chars5[37] = (char) (chars5[23] ^ 0xc);
                    chars5[34] = (char) (chars5[21] ^ 0x4e);
                    chars5[5] = (char) (chars5[13] ^ 0x11);
                    chars5[22] = (char) (chars5[14] ^ 1);
                    chars5[32] = (char) (chars5[6] ^ 0xb);
                    chars5[28] = (char) (chars5[30] ^ 0x19);
                    chars5[0] = (char) (chars5[15] ^ 0x32);
                    chars5[41] = (char) (chars5[11] ^ 5);
                    chars5[17] = (char) (chars5[27] ^ 0x1c);
                    chars5[7] = (char) (chars5[35] ^ 0x54);
                    chars5[38] = (char) (chars5[19] ^ 0);
                    chars5[9] = (char) (chars5[32] ^ 0x1d);
                    HiLog.i(intern, new String(chars5).intern());
                } else if (HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(this.worker.context, 40000000) != 0) {
                    char[] chars6 = new char[6];
                    chars6[1] = (char) (0x47e ^ 0x43b);
                    chars6[4] = (char) (chars6[1] ^ 0x75);
                    chars6[0] = (char) (chars6[1] ^ 0xc);
                    chars6[2] = (char) (chars6[1] ^ 0x68);
                    chars6[3] = (char) (chars6[0] ^ 0x79);
                    chars6[5] = (char) (chars6[4] ^ 5);
                    String intern3 = new String(chars6).intern();
                    char[] chars7 = new char[46];
                    chars7[42] = (char) (0x3874 ^ 0x3854);
                    chars7[18] = (char) (chars7[42] ^ 0x44);
                    chars7[15] = (char) (chars7[42] ^ 0x45);
                    chars7[16] = (char) (chars7[18] ^ 0x44);
                    chars7[35] = (char) (chars7[16] ^ 0);
                    chars7[39] = (char) (chars7[35] ^ 0x54);
                    chars7[2] = (char) (chars7[42] ^ 0x53);
                    chars7[22] = (char) (chars7[35] ^ 0x52);
                    chars7[26] = (char) (chars7[35] ^ 0x73);
                    chars7[41] = (char) (chars7[18] ^ 0xb);
                    chars7[24] = (char) (chars7[42] ^ 0x68);
                    chars7[20] = (char) (chars7[18] ^ 0x48);
                    chars7[21] = (char) (chars7[18] ^ 0xb);
                    chars7[1] = (char) (chars7[26] ^ 0x3a);
                    chars7[43] = (char) (chars7[16] ^ 0x4c);
                    chars7[19] = (char) (chars7[16] ^ 0x4b);
                    chars7[14] = (char) (chars7[1] ^ 0x1b);
                    chars7[9] = (char) (chars7[43] ^ 1);
                    chars7[44] = (char) (chars7[22] ^ 0x1d);
                    chars7[27] = (char) (chars7[35] ^ 0);
                    chars7[23] = (char) (chars7[16] ^ 0);
                    chars7[17] = (char) (chars7[43] ^ 0x1f);
                    chars7[34] = (char) (chars7[18] ^ 0xa);
                    chars7[4] = (char) (chars7[20] ^ 0x45);
                    chars7[36] = (char) (chars7[39] ^ 0x1d);
                    chars7[6] = (char) (chars7[41] ^ 8);
                    chars7[7] = (char) (chars7[22] ^ 0x52);
                    chars7[31] = (char) (chars7[21] ^ 0x1c);
                    chars7[45] = (char) (chars7[24] ^ 0x3f);
                    chars7[0] = (char) (chars7[18] ^ 0x29);
                    chars7[8] = (char) (chars7[24] ^ 0x20);
                    chars7[11] = (char) (chars7[41] ^ 0x4f);
                    chars7[40] = (char) (chars7[23] ^ 0x4f);
                    chars7[33] = (char) (chars7[22] ^ 0x1d);
                    chars7[38] = (char) (chars7[36] ^ 0x49);
                    chars7[32] = (char) (chars7[2] ^ 0x1a);
                    chars7[13] = (char) (chars7[22] ^ 0x1d);
                    chars7[25] = (char) (chars7[23] ^ 0x6d);
                    chars7[10] = (char) (chars7[14] ^ 1);
                    chars7[30] = (char) (chars7[43] ^ 0x1e);
                    chars7[3] = (char) (chars7[24] ^ 0x3b);
                    chars7[28] = (char) (chars7[11] ^ 0x56);
                    chars7[29] = (char) (chars7[20] ^ 0x49);
                    chars7[37] = (char) (chars7[15] ^ 0x16);
                    chars7[5] = (char) (chars7[13] ^ 1);
                    chars7[12] = (char) (chars7[45] ^ 0x14);
                    // The warning carries two message parts, both built locally, under the block's
                    // tag.
                    HiLog.w(intern, intern3, new String(chars7).intern());
                    final ReportState.ReportCallback reportCallback = this.worker.callback;
                    // The callback may be null, so it is checked first; with no callback the
                    // failure is only logged.
                    if (reportCallback != null) {
                        char[] chars8 = new char[1];
                        chars8[0] = (char) (0x625c ^ 0x626f);
                        reportCallback.onError(new String(chars8).intern());
                    }
                } else {
                    // Remaining case: the services check returned zero and the singleton is not
                    // enabled. The worker's state gets the config first, then a fresh single-count
                    // latch is created so the wait below starts closed.
                    this.worker.state.config = this.worker.config;
                    this.worker.latch = new CountDownLatch(1);
                    // The call name comes from decodeChars with a seed computed from constants,
                    // and the second argument is an empty string built from a zero-length array.
                    Task task = this.worker.apiClient.doWrite(
                            new AnalyticsApiCall(new String(decodeChars(59 - 392253173 ^ 0xabf6773c)).intern(), new String(new char[0]).intern()));
                    // Two listener objects are attached to the returned task by chained calls;
                    // both hold the worker's callback and the same latch the wait below blocks on,
                    // and the second also receives the task, context and worker.
                    task.c(
                            new ConfigSessionTask.SuccessListener(this.worker.callback, this.worker.latch)).e(
                            new ConfigSessionTask.FailureListener(task, this.worker.context, this.worker, this.worker.callback, this.worker.latch));
                }
                // Give the asynchronous write a short time to complete
                CountDownLatch countDownLatch = this.worker.latch;
                // The latch is whatever the worker holds now; the first two branches do not
                // replace it here, and a null latch means no wait at all.
                if (countDownLatch != null) {
                    // The wait is bounded: await returns false after 500 ms if the count never
                    // reached zero, and that result is ignored, so initialize continues either
                    // way.
                    countDownLatch.await(500, TimeUnit.MILLISECONDS);
                }
                // The flag follows the singleton's enabled setting, not the branch taken; if that
                // setting is still false here, the next call runs the guarded body again.
                this.initialized = AnalyticsInstance.getInstance().settings.enabled;
            }
        } catch (final Exception e) {
            // Warning text for the catch block, logged under the entry tag rather than the block's
            // tag; the exception itself is not passed to the log.
            char[] chars9 = new char[22];
            chars9[18] = (char) (0x8cd ^ 0x8b9);
            chars9[0] = (char) (chars9[18] ^ 7);
            chars9[10] = (char) (chars9[18] ^ 0x1a);
            chars9[15] = (char) (chars9[0] ^ 0x10);
            chars9[4] = (char) (chars9[15] ^ 0xa);
            chars9[7] = (char) (chars9[0] ^ 0x53);
            chars9[1] = (char) (chars9[4] ^ 0xc);
            chars9[6] = (char) (chars9[15] ^ 6);
            chars9[17] = (char) (chars9[18] ^ 4);
            chars9[20] = (char) (chars9[15] ^ 0xc);
            chars9[8] = (char) (chars9[17] ^ 0x12);
            chars9[5] = (char) (chars9[4] ^ 0xa);
            chars9[16] = (char) (chars9[18] ^ 0x11);
            chars9[12] = (char) (chars9[15] ^ 0x43);
            chars9[2] = (char) (chars9[0] ^ 1);
            chars9[13] = (char) (chars9[2] ^ 0x17);
            chars9[11] = (char) (chars9[2] ^ 0x16);
            chars9[19] = (char) (chars9[0] ^ 0x1a);
            chars9[14] = (char) (chars9[13] ^ 0x1d);
            chars9[3] = (char) (chars9[19] ^ 0x1f);
            chars9[21] = (char) (chars9[5] ^ 0xd);
            chars9[9] = (char) (chars9[15] ^ 0xa);
            HiLog.w(logTag, new String(chars9).intern());
        }
    }

    /**
     * Stops the worker only when initialized, so a call before initialize or a repeated call does
     * nothing.
     */
    public final void release() {
        try {
            if (this.initialized) {
                // The flag is cleared only after worker.release returns, so if it throws, the flag
                // stays true and a later release tries again.
                this.worker.release();
                this.initialized = false;
            }
        } catch (Exception e) {
            // Tag and message for the failure warning are both built here by the XOR scheme, and
            // the exception is dropped after logging.
            char[] chars = new char[14];
            chars[7] = (char) (0xffffd62b ^ 0xffffd67c);
            chars[8] = (char) (chars[7] ^ 0x36);
            chars[3] = (char) (chars[7] ^ 0x21);
            chars[9] = (char) (chars[8] ^ 0x15);
            chars[0] = (char) (chars[7] ^ 4);
            chars[10] = (char) (chars[7] ^ 0x34);
            chars[2] = (char) (chars[10] ^ 0x11);
            chars[11] = (char) (chars[3] ^ 0x1e);
            chars[12] = (char) (chars[8] ^ 4);
            chars[4] = (char) (chars[10] ^ 0xa);
            chars[6] = (char) (chars[10] ^ 6);
            chars[13] = (char) (chars[11] ^ 0x1a);
            chars[1] = (char) (chars[13] ^ 0x17);
            chars[5] = (char) (chars[11] ^ 0xb);
            String intern = new String(chars).intern();
            char[] chars2 = new char[24];
            chars2[23] = (char) (0x78d2 ^ 0x78bc);
            chars2[15] = (char) (chars2[23] ^ 0xb);
            chars2[1] = (char) (chars2[23] ^ 0xb);
            chars2[3] = (char) (chars2[1] ^ 0x13);
            chars2[14] = (char) (chars2[15] ^ 0x45);
            chars2[13] = (char) (chars2[23] ^ 0xa);
            chars2[0] = (char) (chars2[15] ^ 0x16);
            chars2[20] = (char) (chars2[14] ^ 0x54);
            chars2[12] = (char) (chars2[3] ^ 0x18);
            chars2[2] = (char) (chars2[23] ^ 0x1c);
            chars2[8] = (char) (chars2[1] ^ 0x10);
            chars2[21] = (char) (chars2[14] ^ 0x49);
            chars2[4] = (char) (chars2[20] ^ 0x1d);
            chars2[7] = (char) (chars2[12] ^ 0x4e);
            chars2[19] = (char) (chars2[13] ^ 0x14);
            chars2[6] = (char) (chars2[21] ^ 0xc);
            chars2[17] = (char) (chars2[8] ^ 0x16);
            chars2[16] = (char) (chars2[19] ^ 8);
            chars2[18] = (char) (chars2[23] ^ 0xb);
            chars2[10] = (char) (chars2[19] ^ 0x12);
            chars2[9] = (char) (chars2[4] ^ 7);
            chars2[11] = (char) (chars2[0] ^ 0x1a);
            chars2[22] = (char) (chars2[11] ^ 6);
            chars2[5] = (char) (chars2[3] ^ 0x15);
            HiLog.w(intern, new String(chars2).intern());
        }
    }

    // Builds an encoded character sequence from the given seed value
    private char[] decodeChars(int intern) {
        // Returns a new 31-character array on each call: element 23 is a fixed constant XORed with
        // the seed and cast to char, so only the seed's low 16 bits matter, and every other
        // element is derived from one assigned before it.
        char[] chars3 = new char[31];
        chars3[23] = (char) (0xffffc60e ^ intern);
        chars3[21] = (char) (chars3[23] ^ 0x31);
        chars3[18] = (char) (chars3[23] ^ 0x1d);
        chars3[27] = (char) (chars3[21] ^ 0x33);
        chars3[9] = (char) (chars3[21] ^ 0x26);
        chars3[7] = (char) (chars3[9] ^ 0x17);
        chars3[25] = (char) (chars3[23] ^ 0x11);
        chars3[26] = (char) (chars3[21] ^ 0x37);
        chars3[0] = (char) (chars3[25] ^ 0xd);
        chars3[15] = (char) (chars3[18] ^ 5);
        chars3[11] = (char) (chars3[23] ^ 0x5a);
        chars3[13] = (char) (chars3[7] ^ 0x1a);
        chars3[1] = (char) (chars3[7] ^ 0x1d);
        chars3[2] = (char) (chars3[15] ^ 0xd);
        chars3[4] = (char) (chars3[26] ^ 0x13);
        chars3[16] = (char) (chars3[2] ^ 0x18);
        chars3[14] = (char) (chars3[11] ^ 0x4f);
        chars3[20] = (char) (chars3[7] ^ 7);
        chars3[30] = (char) (chars3[14] ^ 4);
        chars3[22] = (char) (chars3[1] ^ 0x1f);
        chars3[10] = (char) (chars3[21] ^ 0x36);
        chars3[28] = (char) (chars3[22] ^ 0x1f);
        chars3[12] = (char) (chars3[0] ^ 9);
        chars3[8] = (char) (chars3[18] ^ 0);
        chars3[5] = (char) (chars3[1] ^ 5);
        chars3[29] = (char) (chars3[2] ^ 2);
        chars3[17] = (char) (chars3[0] ^ 0x1c);
        chars3[19] = (char) (chars3[23] ^ 0x17);
        chars3[3] = (char) (chars3[15] ^ 2);
        chars3[24] = (char) (chars3[1] ^ 0x3a);
        chars3[6] = (char) (chars3[30] ^ 0x1c);
        return chars3;
    }
}
