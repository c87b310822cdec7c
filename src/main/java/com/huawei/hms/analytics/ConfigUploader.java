/*
 * Requests configuration from a server as a transport task and applies the reply to the shared
 * analytics instance. The constructor gives the base class a report state, two tags and the given
 * config, all built from char arrays at construction time, and then starts a token fetch. Each
 * callback sets the task's result code: onFailure uses the error code, and onSuccess uses the HTTP
 * status. Only for status 200 does onSuccess replace or clear the cached config held by
 * AnalyticsInstance. When a newly loaded config is enabled, the optional listener2 is notified.
 */
package com.huawei.hms.analytics;

import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.core.transport.net.Response;
import com.huawei.hms.analytics.framework.config.IConfig;

/**
 * The task to request configure from server
 */
public final class ConfigUploader extends TransportTask {
    /**
     * Optional callback that only onSuccess reads. When it is null, a successful load of an
     * enabled config notifies nobody. There is no setter, so callers assign the public field
     * directly.
     */
    public UploadListener listener2;

    /**
     * Creates the task
     *
     * @param config The configure information
     */
    public ConfigUploader(IConfig config) {
        // The three helpers run before the base constructor, because a super argument list may
        // call only static methods. Each builds its string afresh on every construction and
        // interns it, so repeated tasks share one String instance per value.
        super(createReportState(), createTag(), createSecondTag(), config);
        // A new TokenFetcher is created and fetchToken is called after the base class is
        // initialised. The fetcher is not stored, so this task keeps no reference to it.
        new TokenFetcher().fetchToken();
    }

    /**
     * Builds the 31-char event name passed to ApiEventReporter.createEventInfo. The returned
     * ReportState becomes the base task's report state.
     */
    private static ReportState createReportState() {
        // Each element is set by XOR with a constant or with an element assigned above it, so the
        // statements depend on their order. Moving one ahead of the element it reads would make it
        // read the default zero char and change the string. All 31 slots are assigned before the
        // String is made.
        char[] cArr = new char[31];
        cArr[3] = (char)(0xfb0 ^ 0xff9);
        cArr[29] = (char)(cArr[3] ^ 0x3d);
        cArr[9] = (char)(cArr[29] ^ 0x17);
        cArr[14] = (char)(cArr[9] ^ 0xd);
        cArr[18] = (char)(cArr[14] ^ 0x1f);
        cArr[22] = (char)(cArr[14] ^ 0x1a);
        cArr[7] = (char)(cArr[3] ^ 0x28);
        cArr[19] = (char)(cArr[14] ^ 0x1b);
        cArr[21] = (char)(cArr[19] ^ 0x6);
        cArr[28] = (char)(cArr[21] ^ 0x6);
        cArr[16] = (char)(cArr[7] ^ 0x33);
        cArr[27] = (char)(cArr[28] ^ 0x16);
        cArr[25] = (char)(cArr[27] ^ 0x1b);
        cArr[13] = (char)(cArr[3] ^ 0x2c);
        cArr[20] = (char)(cArr[29] ^ 0x11);
        cArr[23] = (char)(cArr[22] ^ 0x57);
        cArr[1] = (char)(cArr[16] ^ 0x17);
        cArr[4] = (char)(cArr[16] ^ 0x3c);
        cArr[10] = (char)(cArr[7] ^ 0x4);
        cArr[11] = (char)(cArr[21] ^ 0x36);
        cArr[0] = (char)(cArr[11] ^ 0x2);
        cArr[26] = (char)(cArr[22] ^ 0x11);
        cArr[5] = (char)(cArr[1] ^ 0x36);
        cArr[24] = (char)(cArr[0] ^ 0x22);
        cArr[15] = (char)(cArr[29] ^ 0x0);
        cArr[8] = (char)(cArr[10] ^ 0xb);
        cArr[2] = (char)(cArr[28] ^ 0x21);
        cArr[12] = (char)(cArr[22] ^ 0x2);
        cArr[17] = (char)(cArr[3] ^ 0x2c);
        cArr[30] = (char)(cArr[7] ^ 0x4);
        cArr[6] = (char)(cArr[17] ^ 0x11);
        // intern() returns the pooled instance, so equal names built by separate tasks are the
        // same object.
        return ApiEventReporter.createEventInfo(new String(cArr).intern());
    }

    /**
     * Builds the three-char first tag for the base constructor. Index 2 is seeded from a constant
     * and indices 0 and 1 chain from it, so index 2 must be set first.
     */
    private static String createTag() {
        char[] cArr = new char[3];
        cArr[2] = (char)(0xffffda97 ^ 0xffffdac3);
        cArr[0] = (char)(cArr[2] ^ 0x13);
        cArr[1] = (char)(cArr[0] ^ 0x2);
        return new String(cArr).intern();
    }

    /**
     * Builds the 28-char second tag with the same ordered XOR chain, seeded at index 17. Each of
     * the 28 slots is assigned before the String is made.
     */
    private static String createSecondTag() {
        char[] cArr = new char[28];
        cArr[17] = (char)(0x18d9 ^ 0x18bc);
        cArr[0] = (char)(cArr[17] ^ 0x4a);
        cArr[8] = (char)(cArr[17] ^ 0x6);
        cArr[6] = (char)(cArr[0] ^ 0x5b);
        cArr[5] = (char)(cArr[0] ^ 0x56);
        cArr[14] = (char)(cArr[17] ^ 0x4a);
        cArr[3] = (char)(cArr[8] ^ 0x2);
        cArr[19] = (char)(cArr[0] ^ 0x5b);
        cArr[2] = (char)(cArr[19] ^ 0x1a);
        cArr[26] = (char)(cArr[17] ^ 0xb);
        cArr[1] = (char)(cArr[0] ^ 0x4e);
        cArr[24] = (char)(cArr[0] ^ 0x43);
        cArr[27] = (char)(cArr[14] ^ 0x4a);
        cArr[16] = (char)(cArr[8] ^ 0x15);
        cArr[18] = (char)(cArr[8] ^ 0xd);
        cArr[25] = (char)(cArr[14] ^ 0x46);
        cArr[20] = (char)(cArr[27] ^ 0x16);
        cArr[12] = (char)(cArr[2] ^ 0x1e);
        cArr[22] = (char)(cArr[16] ^ 0x19);
        cArr[7] = (char)(cArr[2] ^ 0x7);
        cArr[23] = (char)(cArr[6] ^ 0x1a);
        cArr[9] = (char)(cArr[16] ^ 0x5);
        cArr[4] = (char)(cArr[26] ^ 0x2);
        cArr[15] = (char)(cArr[26] ^ 0xb);
        cArr[13] = (char)(cArr[27] ^ 0xc);
        cArr[10] = (char)(cArr[0] ^ 0x0);
        cArr[11] = (char)(cArr[24] ^ 0xd);
        cArr[21] = (char)(cArr[11] ^ 0x4e);
        return new String(cArr).intern();
    }

    /**
     * Delegates straight to TransportTask.send, so sending behaves exactly as in the base class.
     */
    @Override
    public final void send() {
        super.send();
    }

    /**
     * The error request to server, and the error code set to result code
     *
     * @param errorCode The error code
     */
    @Override
    public final void onFailure(int errorCode) {
        // Builds a 40-char message prefix with the same ordered XOR chain, seeded at index 31.
        char[] cArr = new char[40];
        cArr[31] = (char)(0xffff9a10 ^ 0xffff9a62);
        cArr[19] = (char)(cArr[31] ^ 0x17);
        cArr[21] = (char)(cArr[19] ^ 0x6);
        cArr[25] = (char)(cArr[31] ^ 0x1b);
        cArr[13] = (char)(cArr[21] ^ 0x6);
        cArr[2] = (char)(cArr[19] ^ 0x31);
        cArr[22] = (char)(cArr[25] ^ 0xc);
        cArr[9] = (char)(cArr[31] ^ 0x1c);
        cArr[28] = (char)(cArr[19] ^ 0x49);
        cArr[0] = (char)(cArr[31] ^ 0x35);
        cArr[27] = (char)(cArr[13] ^ 0xb);
        cArr[38] = (char)(cArr[9] ^ 0x54);
        cArr[10] = (char)(cArr[25] ^ 0xa);
        cArr[20] = (char)(cArr[28] ^ 0x54);
        cArr[17] = (char)(cArr[2] ^ 0x20);
        cArr[24] = (char)(cArr[25] ^ 0x1d);
        cArr[34] = (char)(cArr[10] ^ 0x20);
        cArr[3] = (char)(cArr[24] ^ 0x54);
        cArr[14] = (char)(cArr[22] ^ 0x13);
        cArr[32] = (char)(cArr[27] ^ 0x1);
        cArr[1] = (char)(cArr[2] ^ 0x11);
        cArr[6] = (char)(cArr[20] ^ 0xb);
        cArr[37] = (char)(cArr[19] ^ 0x0);
        cArr[18] = (char)(cArr[37] ^ 0x45);
        cArr[26] = (char)(cArr[19] ^ 0xa);
        cArr[11] = (char)(cArr[38] ^ 0x5f);
        cArr[7] = (char)(cArr[9] ^ 0x1a);
        cArr[30] = (char)(cArr[6] ^ 0x1);
        cArr[35] = (char)(cArr[28] ^ 0x43);
        cArr[36] = (char)(cArr[27] ^ 0xa);
        cArr[15] = (char)(cArr[9] ^ 0xb);
        cArr[33] = (char)(cArr[10] ^ 0x11);
        cArr[16] = (char)(cArr[9] ^ 0x0);
        cArr[4] = (char)(cArr[2] ^ 0x3d);
        cArr[8] = (char)(cArr[34] ^ 0x22);
        cArr[23] = (char)(cArr[2] ^ 0x24);
        cArr[5] = (char)(cArr[20] ^ 0x16);
        cArr[29] = (char)(cArr[38] ^ 0x5f);
        cArr[39] = (char)(cArr[17] ^ 0x54);
        cArr[12] = (char)(cArr[20] ^ 0x58);
        // The error code is appended in decimal after the prefix. For example, errorCode -1 yields
        // the prefix followed by "-1".
        String message = new String(cArr).intern().concat(String.valueOf(errorCode));
        // A 15-char log tag, built separately from the tags given to the base class.
        char[] tagChars = new char[15];
        tagChars[13] = (char)(0xffff9176 ^ 0xffff9105);
        tagChars[14] = (char)(tagChars[13] ^ 0x7);
        tagChars[10] = (char)(tagChars[14] ^ 0x5);
        tagChars[3] = (char)(tagChars[14] ^ 0x0);
        tagChars[6] = (char)(tagChars[10] ^ 0x12);
        tagChars[5] = (char)(tagChars[13] ^ 0x1d);
        tagChars[0] = (char)(tagChars[3] ^ 0x3d);
        tagChars[2] = (char)(tagChars[6] ^ 0x10);
        tagChars[8] = (char)(tagChars[6] ^ 0x31);
        tagChars[7] = (char)(tagChars[8] ^ 0x37);
        tagChars[1] = (char)(tagChars[13] ^ 0x1d);
        tagChars[11] = (char)(tagChars[14] ^ 0x1);
        tagChars[4] = (char)(tagChars[3] ^ 0x15);
        tagChars[9] = (char)(tagChars[5] ^ 0xb);
        tagChars[12] = (char)(tagChars[6] ^ 0x6);
        // Logs at warning level, whereas onSuccess logs its messages at info level.
        HiLog.w(new String(tagChars).intern(), message);
        // The failure code becomes the task's result code, the same value that onSuccess fills
        // with the HTTP status.
        setResultCode(errorCode);
    }

    /**
     * request to server successful
     *
     * @param response The response from server by request
     */
    @Override
    public final void onSuccess(Response response) {
        // The separator on reportInfo is replaced with a one-char string on every success,
        // whatever the HTTP code, before anything else is checked.
        reportInfo.separator = new String(new char[] {(char)(0x58cd ^ 0x58fd)}).intern();
        // The result code is the HTTP status for every response. A 404 reply records 404 here,
        // then skips the block below and leaves cacheConfig untouched.
        setResultCode(response.getHttpCode());
        // Only status 200 reads the body. Any other code, including other 2xx values such as 204,
        // ends the method once the result code is set.
        if (response.getHttpCode() == 200) {
            // A 34-char message prefix; the status code is appended to it for the info log.
            char[] messageChars = new char[34];
            messageChars[23] = (char)(0xffffa10f ^ 0xffffa17a);
            messageChars[7] = (char)(messageChars[23] ^ 0x1);
            messageChars[33] = (char)(messageChars[7] ^ 0x54);
            messageChars[10] = (char)(messageChars[23] ^ 0x16);
            messageChars[16] = (char)(messageChars[10] ^ 0xd);
            messageChars[28] = (char)(messageChars[7] ^ 0x1b);
            messageChars[4] = (char)(messageChars[33] ^ 0x49);
            messageChars[18] = (char)(messageChars[7] ^ 0x7);
            messageChars[15] = (char)(messageChars[33] ^ 0x45);
            messageChars[24] = (char)(messageChars[28] ^ 0x3);
            messageChars[6] = (char)(messageChars[18] ^ 0x0);
            messageChars[29] = (char)(messageChars[18] ^ 0x17);
            messageChars[21] = (char)(messageChars[6] ^ 0x16);
            messageChars[13] = (char)(messageChars[21] ^ 0x0);
            messageChars[31] = (char)(messageChars[15] ^ 0x45);
            messageChars[12] = (char)(messageChars[18] ^ 0x53);
            messageChars[2] = (char)(messageChars[7] ^ 0x0);
            messageChars[19] = (char)(messageChars[24] ^ 0x4c);
            messageChars[5] = (char)(messageChars[23] ^ 0x1b);
            messageChars[26] = (char)(messageChars[31] ^ 0x0);
            messageChars[0] = (char)(messageChars[24] ^ 0xb);
            messageChars[3] = (char)(messageChars[16] ^ 0x4e);
            messageChars[8] = (char)(messageChars[29] ^ 0x5);
            messageChars[1] = (char)(messageChars[6] ^ 0x16);
            messageChars[22] = (char)(messageChars[19] ^ 0x53);
            messageChars[17] = (char)(messageChars[12] ^ 0x54);
            messageChars[25] = (char)(messageChars[22] ^ 0x7);
            messageChars[14] = (char)(messageChars[0] ^ 0x11);
            messageChars[30] = (char)(messageChars[25] ^ 0x11);
            messageChars[11] = (char)(messageChars[12] ^ 0x45);
            messageChars[32] = (char)(messageChars[25] ^ 0x4e);
            messageChars[9] = (char)(messageChars[17] ^ 0x1a);
            messageChars[27] = (char)(messageChars[17] ^ 0x17);
            messageChars[20] = (char)(messageChars[10] ^ 0x11);
            // This runs only inside the 200 branch, so the appended code is always 200.
            String buffer = new StringBuilder(new String(messageChars).intern())
                .append(response.getHttpCode())
                .toString();
            char[] tagChars = new char[15];
            tagChars[10] = (char)(0x2a6a ^ 0x2a1b);
            tagChars[13] = (char)(tagChars[10] ^ 0x2);
            tagChars[9] = (char)(tagChars[10] ^ 0x14);
            tagChars[4] = (char)(tagChars[10] ^ 0x10);
            tagChars[11] = (char)(tagChars[4] ^ 0x14);
            tagChars[2] = (char)(tagChars[10] ^ 0x2);
            tagChars[5] = (char)(tagChars[4] ^ 0xf);
            tagChars[14] = (char)(tagChars[2] ^ 0x7);
            tagChars[1] = (char)(tagChars[2] ^ 0x1d);
            tagChars[3] = (char)(tagChars[13] ^ 0x7);
            tagChars[8] = (char)(tagChars[13] ^ 0x21);
            tagChars[6] = (char)(tagChars[11] ^ 0x16);
            tagChars[7] = (char)(tagChars[10] ^ 0x14);
            tagChars[0] = (char)(tagChars[14] ^ 0x3d);
            tagChars[12] = (char)(tagChars[10] ^ 0x14);
            // The same tag is reused for the empty-content message below.
            String tag = new String(tagChars).intern();
            HiLog.i(tag, buffer);
            // TextUtils.isEmpty treats both null and zero length as empty, so a missing body and a
            // blank one take the same path.
            String content = response.getContent();
            // config is the AppConfig of the AnalyticsInstance singleton. Its context is used for
            // storage and loading, and its cacheConfig field is the shared config that the
            // branches below change.
            AppConfig config = AnalyticsInstance.getInstance().config;
            // Empty content drops the cached config and clears the stored entries
            if (TextUtils.isEmpty(content)) {
                // A 31-char info message, logged before the cached config is dropped.
                char[] tipChars = new char[31];
                tipChars[15] = (char)(0xffffc31f ^ 0xffffc33f);
                tipChars[22] = (char)(tipChars[15] ^ 0x0);
                tipChars[16] = (char)(tipChars[15] ^ 0x43);
                tipChars[11] = (char)(tipChars[16] ^ 0x6);
                tipChars[6] = (char)(tipChars[16] ^ 0x0);
                tipChars[4] = (char)(tipChars[11] ^ 0x4);
                tipChars[28] = (char)(tipChars[16] ^ 0x13);
                tipChars[1] = (char)(tipChars[22] ^ 0x4e);
                tipChars[7] = (char)(tipChars[16] ^ 0x6);
                tipChars[24] = (char)(tipChars[6] ^ 0x10);
                tipChars[30] = (char)(tipChars[22] ^ 0x59);
                tipChars[9] = (char)(tipChars[30] ^ 0x1c);
                tipChars[29] = (char)(tipChars[15] ^ 0x54);
                tipChars[21] = (char)(tipChars[15] ^ 0x47);
                tipChars[14] = (char)(tipChars[29] ^ 0x7);
                tipChars[0] = (char)(tipChars[28] ^ 0x19);
                tipChars[18] = (char)(tipChars[7] ^ 0xb);
                tipChars[19] = (char)(tipChars[9] ^ 0x3);
                tipChars[20] = (char)(tipChars[9] ^ 0xc);
                tipChars[12] = (char)(tipChars[21] ^ 0x9);
                tipChars[25] = (char)(tipChars[18] ^ 0x4e);
                tipChars[10] = (char)(tipChars[11] ^ 0x13);
                tipChars[13] = (char)(tipChars[21] ^ 0x13);
                tipChars[26] = (char)(tipChars[20] ^ 0xc);
                tipChars[17] = (char)(tipChars[22] ^ 0x4f);
                tipChars[3] = (char)(tipChars[16] ^ 0x17);
                tipChars[5] = (char)(tipChars[13] ^ 0x1a);
                tipChars[23] = (char)(tipChars[5] ^ 0x7);
                tipChars[2] = (char)(tipChars[21] ^ 0x14);
                tipChars[27] = (char)(tipChars[11] ^ 0x8);
                tipChars[8] = (char)(tipChars[24] ^ 0x53);
                HiLog.i(tag, new String(tipChars).intern());
                // The in-memory config is set to null before storage is touched, so readers of
                // cacheConfig see no config from this point on.
                config.cacheConfig = null;
                // Exactly one key is removed; the array form matches the removeKeys parameter.
                String[] keys = new String[1];
                char[] keyChars = new char[19];
                keyChars[17] = (char)(0xffffa1c5 ^ 0xffffa1a3);
                keyChars[12] = (char)(keyChars[17] ^ 0x8);
                keyChars[5] = (char)(keyChars[17] ^ 0x8);
                keyChars[18] = (char)(keyChars[12] ^ 0x1);
                keyChars[13] = (char)(keyChars[17] ^ 0x12);
                keyChars[6] = (char)(keyChars[5] ^ 0xd);
                keyChars[11] = (char)(keyChars[13] ^ 0x11);
                keyChars[8] = (char)(keyChars[5] ^ 0x31);
                keyChars[7] = (char)(keyChars[18] ^ 0xa);
                keyChars[10] = (char)(keyChars[8] ^ 0x29);
                keyChars[0] = (char)(keyChars[12] ^ 0x7);
                keyChars[14] = (char)(keyChars[18] ^ 0x30);
                keyChars[1] = (char)(keyChars[14] ^ 0x31);
                keyChars[2] = (char)(keyChars[5] ^ 0x1d);
                keyChars[4] = (char)(keyChars[2] ^ 0x12);
                keyChars[15] = (char)(keyChars[5] ^ 0x7);
                keyChars[3] = (char)(keyChars[6] ^ 0x17);
                keyChars[16] = (char)(keyChars[8] ^ 0x31);
                keyChars[9] = (char)(keyChars[14] ^ 0x3a);
                keys[0] = new String(keyChars).intern();
                // A nine-char store name, passed to StorageUtils.removeKeys together with the app
                // context and the key array.
                char[] nameChars = new char[9];
                nameChars[3] = (char)(0xffff9d72 ^ 0xffff9d10);
                nameChars[5] = (char)(nameChars[3] ^ 0xe);
                nameChars[4] = (char)(nameChars[5] ^ 0xd);
                nameChars[8] = (char)(nameChars[4] ^ 0x53);
                nameChars[7] = (char)(nameChars[3] ^ 0x14);
                nameChars[2] = (char)(nameChars[3] ^ 0xd);
                nameChars[6] = (char)(nameChars[2] ^ 0x30);
                nameChars[1] = (char)(nameChars[6] ^ 0x33);
                nameChars[0] = (char)(nameChars[7] ^ 0x11);
                StorageUtils.removeKeys(config.context, new String(nameChars).intern(), keys);
                // Returning here skips loading, so an empty body never produces a new config and
                // never reaches listener2.
                return;
            }
            // ConfigLoader.load receives the raw body and the context. A null result means no
            // usable config was produced.
            CacheConfig cacheConfig = ConfigLoader.load(config.context, content);
            if (cacheConfig == null) {
                // On null the previous cacheConfig is left as it was, unlike the empty-body case,
                // which clears it. listener2 is not called.
                return;
            }
            // The loaded config replaces the shared one whether or not it is enabled, so a
            // disabled config still overwrites an enabled one.
            AnalyticsInstance.getInstance().config.cacheConfig = cacheConfig;
            // Only an enabled config triggers the listener. With enabled set to false, the new
            // config is stored but nobody is notified.
            if (cacheConfig.enabled) {
                // The field is read once into a local, so the null check and the call use the same
                // reference even if listener2 is reassigned between them.
                UploadListener listener = this.listener2;
                if (listener != null) {
                    listener.onComplete();
                }
            }
        }
    }

    /**
     * The listener when request to server by upload
     */
    public interface UploadListener {
        /**
         * To do after upload successful
         */
        void onComplete();
    }
}
