/*
 * Decides whether a remote switch setting must be fetched, and records the answer in the shared
 * app configuration taken from the InstanceHolder singleton. send first calls needsRefresh, which
 * reads a cached JSON array from local storage; if the array's first entry carries a timestamp
 * less than a day old, the network call is skipped and that entry's flag is applied to
 * remoteSwitchOn. Otherwise the inherited TransportTask send runs, and the result arrives in
 * onSuccess or onFailure, which both record a result code. On HTTP 200, onSuccess reads the first
 * object of an array in the body, sets remoteSwitchOn from its flag, stamps it with the current
 * time and writes the array to local storage. Each string the class uses is built at runtime from
 * a char array filled by XOR chains.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.core.transport.net.Response;
import com.huawei.hms.analytics.framework.config.IConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single-purpose transport task whose request identity (state key, code and path) is fixed by
 * the static builders below and whose send and response hooks manage the cached switch state.
 */
public final class ConfigChecker extends TransportTask {
    public ConfigChecker(IConfig iConfig) {
        // The builders are static because they run before the superclass constructor has finished,
        // so they cannot touch instance state. The state key goes through ReportStateFactory,
        // while the code and path are passed as plain strings.
        super(ReportStateFactory.create(buildStateKey()), buildCode(), buildPath(), iConfig);
    }

    /**
     * Produces the key for the report state. One slot is seeded from a constant XOR pair, and
     * every other slot is derived from a slot filled earlier, so the order of these assignments
     * cannot be changed without changing the result.
     */
    private static String buildStateKey() {
        char[] stateKeyChars = new char[21];
        stateKeyChars[18] = (char) (0xffffcf82 ^ 0xffffcff7);
        stateKeyChars[6] = (char) (stateKeyChars[18] ^ 0x11);
        stateKeyChars[3] = (char) (stateKeyChars[6] ^ 0x2b);
        stateKeyChars[1] = (char) (stateKeyChars[6] ^ 1);
        stateKeyChars[8] = (char) (stateKeyChars[1] ^ 0x12);
        stateKeyChars[5] = (char) (stateKeyChars[6] ^ 0xd);
        stateKeyChars[13] = (char) (stateKeyChars[5] ^ 0x4a);
        stateKeyChars[12] = (char) (stateKeyChars[8] ^ 0x1f);
        stateKeyChars[2] = (char) (stateKeyChars[3] ^ 0x3b);
        stateKeyChars[4] = (char) (stateKeyChars[2] ^ 0x15);
        stateKeyChars[17] = (char) (stateKeyChars[3] ^ 0x2c);
        stateKeyChars[16] = (char) (stateKeyChars[17] ^ 6);
        stateKeyChars[14] = (char) (stateKeyChars[18] ^ 0x10);
        stateKeyChars[15] = (char) (stateKeyChars[12] ^ 0x10);
        stateKeyChars[19] = (char) (stateKeyChars[6] ^ 0x10);
        stateKeyChars[7] = (char) (stateKeyChars[2] ^ 0x27);
        stateKeyChars[10] = (char) (stateKeyChars[6] ^ 0x10);
        stateKeyChars[11] = (char) (stateKeyChars[18] ^ 0x16);
        stateKeyChars[20] = (char) (stateKeyChars[3] ^ 0x2a);
        stateKeyChars[0] = (char) (stateKeyChars[15] ^ 0x3f);
        stateKeyChars[9] = (char) (stateKeyChars[14] ^ 0xc);
        // intern() returns the canonical pooled instance, so repeated constructions share one
        // String object.
        return new String(stateKeyChars).intern();
    }

    /**
     * Produces the three-character code passed to the superclass. Slot 0 is computed first because
     * the other two slots are derived from it.
     */
    private static String buildCode() {
        char[] codeChars = new char[3];
        codeChars[0] = (char) (0x5516 ^ 0x5551);
        codeChars[2] = (char) (codeChars[0] ^ 0x13);
        codeChars[1] = (char) (codeChars[0] ^ 2);
        return new String(codeChars).intern();
    }

    /**
     * Produces the 42-character request path. Slot 12 is the seed, and each later line reads only
     * slots that were already assigned, so reordering the lines would read unset (zero) chars.
     */
    private static String buildPath() {
        char[] pathChars = new char[42];
        pathChars[12] = (char) (0xffff8516 ^ 0xffff8566);
        pathChars[36] = (char) (pathChars[12] ^ 0x14);
        pathChars[1] = (char) (pathChars[36] ^ 5);
        pathChars[30] = (char) (pathChars[12] ^ 0x15);
        pathChars[27] = (char) (pathChars[30] ^ 2);
        pathChars[26] = (char) (pathChars[27] ^ 0xe);
        pathChars[37] = (char) (pathChars[36] ^ 0x3b);
        pathChars[22] = (char) (pathChars[37] ^ 0x3c);
        pathChars[10] = (char) (pathChars[36] ^ 0x4b);
        pathChars[41] = (char) (pathChars[30] ^ 2);
        pathChars[18] = (char) (pathChars[36] ^ 2);
        pathChars[3] = (char) (pathChars[30] ^ 4);
        pathChars[8] = (char) (pathChars[30] ^ 6);
        pathChars[38] = (char) (pathChars[8] ^ 5);
        pathChars[4] = (char) (pathChars[26] ^ 5);
        pathChars[39] = (char) (pathChars[1] ^ 0xd);
        pathChars[35] = (char) (pathChars[39] ^ 5);
        pathChars[21] = (char) (pathChars[12] ^ 0x4f);
        pathChars[19] = (char) (pathChars[36] ^ 0xd);
        pathChars[20] = (char) (pathChars[12] ^ 0x17);
        pathChars[40] = (char) (pathChars[30] ^ 4);
        pathChars[33] = (char) (pathChars[21] ^ 0x50);
        pathChars[11] = (char) (pathChars[33] ^ 0xe);
        pathChars[24] = (char) (pathChars[12] ^ 0x1e);
        pathChars[23] = (char) (pathChars[41] ^ 8);
        pathChars[28] = (char) (pathChars[3] ^ 0x3e);
        pathChars[34] = (char) (pathChars[20] ^ 6);
        pathChars[0] = (char) (pathChars[40] ^ 0x4e);
        pathChars[15] = (char) (pathChars[33] ^ 0xc);
        pathChars[7] = (char) (pathChars[0] ^ 0x46);
        pathChars[25] = (char) (pathChars[30] ^ 3);
        pathChars[16] = (char) (pathChars[39] ^ 3);
        pathChars[32] = (char) (pathChars[36] ^ 0x59);
        pathChars[6] = (char) (pathChars[25] ^ 0x12);
        pathChars[29] = (char) (pathChars[25] ^ 0xd);
        pathChars[5] = (char) (pathChars[37] ^ 0x26);
        pathChars[14] = (char) (pathChars[16] ^ 0x40);
        pathChars[31] = (char) (pathChars[18] ^ 0x1f);
        pathChars[2] = (char) (pathChars[8] ^ 0xd);
        pathChars[17] = (char) (pathChars[25] ^ 8);
        pathChars[13] = (char) (pathChars[29] ^ 2);
        pathChars[9] = (char) (pathChars[21] ^ 0x4c);
        return new String(pathChars).intern();
    }

    /**
     * Returns true when a network fetch is needed: when nothing is cached, when the cache cannot
     * be parsed, or when its timestamp is more than a day old. As a side effect it may set
     * appConfig.remoteSwitchOn to true, but it never sets it to false. It has no effect on the
     * cache except removing a cache entry it cannot parse.
     */
    private static boolean needsRefresh() {
        // Reads the shared config each time rather than caching it, so it sees the context and
        // switch state that are current for the singleton.
        AppConfig appConfig = InstanceHolder.getInstance().appConfig;
        Context context = appConfig.context;
        char[] defaultChars = new char[0];
        String defaultValue = new String(defaultChars).intern();
        char[] fileNameChars = new char[9];
        fileNameChars[4] = (char) (0xffffa8fd ^ 0xffffa89c);
        fileNameChars[5] = (char) (fileNameChars[4] ^ 0xd);
        fileNameChars[0] = (char) (fileNameChars[5] ^ 0xb);
        fileNameChars[8] = (char) (fileNameChars[0] ^ 0x55);
        fileNameChars[6] = (char) (fileNameChars[8] ^ 0x6d);
        fileNameChars[1] = (char) (fileNameChars[8] ^ 0x5e);
        fileNameChars[3] = (char) (fileNameChars[4] ^ 3);
        fileNameChars[7] = (char) (fileNameChars[0] ^ 0x11);
        fileNameChars[2] = (char) (fileNameChars[7] ^ 0x19);
        String fileName = new String(fileNameChars).intern();
        char[] keyChars = new char[15];
        keyChars[2] = (char) (0xffffc72f ^ 0xffffc74b);
        keyChars[7] = (char) (keyChars[2] ^ 0x10);
        keyChars[9] = (char) (keyChars[7] ^ 0x1c);
        keyChars[6] = (char) (keyChars[7] ^ 0x1d);
        keyChars[3] = (char) (keyChars[7] ^ 0x2b);
        keyChars[13] = (char) (keyChars[9] ^ 0xe);
        keyChars[12] = (char) (keyChars[13] ^ 8);
        keyChars[5] = (char) (keyChars[2] ^ 0x13);
        keyChars[0] = (char) (keyChars[13] ^ 9);
        keyChars[4] = (char) (keyChars[6] ^ 0x1a);
        keyChars[10] = (char) (keyChars[5] ^ 0x28);
        keyChars[11] = (char) (keyChars[3] ^ 0x36);
        keyChars[14] = (char) (keyChars[10] ^ 0x30);
        keyChars[1] = (char) (keyChars[12] ^ 7);
        keyChars[8] = (char) (keyChars[6] ^ 0xa);
        String key = new String(keyChars).intern();
        // Looks up the cached JSON text by file name and key, falling back to the value built
        // above when the entry is absent.
        String cached = StorageUtils.getString(context, fileName, key, defaultValue);
        // A null or empty result means there is no prior answer, so a fetch is required.
        if (TextUtils.isEmpty(cached)) {
            return true;
        }
        try {
            // Only the first element of the array is consulted. An empty array makes
            // getJSONObject(0) throw JSONException, which is handled by the catch below.
            JSONObject jSONObject = new JSONArray(cached).getJSONObject(0);
            char[] timeKeyChars = new char[9];
            timeKeyChars[7] = (char) (0x241f ^ 0x2472);
            timeKeyChars[6] = (char) (timeKeyChars[7] ^ 0xc);
            timeKeyChars[4] = (char) (timeKeyChars[6] ^ 0x12);
            timeKeyChars[3] = (char) (timeKeyChars[7] ^ 8);
            timeKeyChars[1] = (char) (timeKeyChars[3] ^ 0xc);
            timeKeyChars[8] = (char) (timeKeyChars[4] ^ 3);
            timeKeyChars[2] = (char) (timeKeyChars[1] ^ 4);
            timeKeyChars[5] = (char) (timeKeyChars[8] ^ 4);
            timeKeyChars[0] = (char) (timeKeyChars[5] ^ 0);
            // getLong throws JSONException if the timestamp field is missing or not numeric.
            // Example: a value saved at 10:00 and checked at 10:01 the next day gives a difference
            // of 86,460,000 ms, which exceeds 86,400,000 ms and forces a refresh. A difference of
            // exactly 86,400,000 ms does not force one, because the comparison is strict.
            long savedTime = jSONObject.getLong(new String(timeKeyChars).intern());
            // cached result is only trusted for one day
            if (System.currentTimeMillis() - savedTime > 86400000L) {
                return true;
            }
            char[] flagKeyChars = new char[12];
            flagKeyChars[9] = (char) (0x163b ^ 0x1657);
            flagKeyChars[1] = (char) (flagKeyChars[9] ^ 3);
            flagKeyChars[2] = (char) (flagKeyChars[1] ^ 1);
            flagKeyChars[7] = (char) (flagKeyChars[2] ^ 0x18);
            flagKeyChars[5] = (char) (flagKeyChars[9] ^ 0xb);
            flagKeyChars[6] = (char) (flagKeyChars[2] ^ 0x31);
            flagKeyChars[0] = (char) (flagKeyChars[6] ^ 0x3c);
            flagKeyChars[11] = (char) (flagKeyChars[1] ^ 0xa);
            flagKeyChars[3] = (char) (flagKeyChars[11] ^ 3);
            flagKeyChars[8] = (char) (flagKeyChars[1] ^ 0xe);
            flagKeyChars[10] = (char) (flagKeyChars[0] ^ 0x16);
            flagKeyChars[4] = (char) (flagKeyChars[9] ^ 5);
            // The flag is read only after the age check passes, so a stale entry never changes the
            // switch.
            String flag = jSONObject.getString(new String(flagKeyChars).intern());
            char[] expectedChars = new char[4];
            expectedChars[2] = (char) (0xffffc71e ^ 0xffffc76b);
            expectedChars[0] = (char) (expectedChars[2] ^ 1);
            expectedChars[1] = (char) (expectedChars[2] ^ 7);
            expectedChars[3] = (char) (expectedChars[2] ^ 0x10);
            // A match turns the switch on. A mismatch leaves remoteSwitchOn at whatever value it
            // already had, instead of clearing it.
            if (flag.equals(new String(expectedChars).intern())) {
                appConfig.remoteSwitchOn = true;
            }
            // A fresh, parseable entry means no request is sent, whichever way the flag compared.
            return false;
        } catch (JSONException e) {
            // The unreadable entry is deleted so the next check starts from an empty cache, and a
            // fetch is requested to replace it.
            StorageUtils.remove(appConfig.context, fileName, new String[]{key});
            return true;
        }
    }

    @Override
    public final void send() {
        // A recent cached answer short-circuits the request: only a debug line is logged, and
        // neither the superclass send nor the response callbacks run.
        if (!needsRefresh()) {
            char[] tagChars = new char[10];
            tagChars[8] = (char) (0xffff94a9 ^ 0xffff94c8);
            tagChars[2] = (char) (tagChars[8] ^ 0x10);
            tagChars[6] = (char) (tagChars[8] ^ 0x15);
            tagChars[5] = (char) (tagChars[2] ^ 2);
            tagChars[4] = (char) (tagChars[6] ^ 0x11);
            tagChars[1] = (char) (tagChars[6] ^ 0x11);
            tagChars[7] = (char) (tagChars[6] ^ 0x36);
            tagChars[9] = (char) (tagChars[6] ^ 7);
            tagChars[3] = (char) (tagChars[4] ^ 0x10);
            tagChars[0] = (char) (tagChars[2] ^ 0x23);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[24];
            messageChars[6] = (char) (0x88 ^ 0xec);
            messageChars[22] = (char) (messageChars[6] ^ 7);
            messageChars[17] = (char) (messageChars[22] ^ 0x43);
            messageChars[12] = (char) (messageChars[22] ^ 0x43);
            messageChars[0] = (char) (messageChars[6] ^ 0xa);
            messageChars[5] = (char) (messageChars[22] ^ 6);
            messageChars[7] = (char) (messageChars[6] ^ 0x44);
            messageChars[20] = (char) (messageChars[7] ^ 0x49);
            messageChars[11] = (char) (messageChars[5] ^ 6);
            messageChars[18] = (char) (messageChars[6] ^ 0x17);
            messageChars[14] = (char) (messageChars[11] ^ 2);
            messageChars[16] = (char) (messageChars[6] ^ 0);
            messageChars[13] = (char) (messageChars[20] ^ 6);
            messageChars[4] = (char) (messageChars[13] ^ 0xa);
            messageChars[19] = (char) (messageChars[13] ^ 0x18);
            messageChars[9] = (char) (messageChars[5] ^ 0x1c);
            messageChars[2] = (char) (messageChars[20] ^ 0x49);
            messageChars[21] = (char) (messageChars[22] ^ 0x17);
            messageChars[10] = (char) (messageChars[20] ^ 7);
            messageChars[8] = (char) (messageChars[9] ^ 0xa);
            messageChars[3] = (char) (messageChars[11] ^ 0xd);
            messageChars[23] = (char) (messageChars[16] ^ 0xc);
            messageChars[1] = (char) (messageChars[0] ^ 1);
            messageChars[15] = (char) (messageChars[4] ^ 0xc);
            // Debug-level log with a fixed message. It carries no data from the cache.
            HiLog.d(tag, new String(messageChars).intern());
            return;
        }
        // Delegates to TransportTask. The outcome is delivered later through onSuccess or
        // onFailure.
        super.send();
    }

    @Override
    public final void onFailure(int i) {
        char[] messageChars = new char[35];
        messageChars[12] = (char) (0xffff8733 ^ 0xffff8754);
        messageChars[0] = (char) (messageChars[12] ^ 0x20);
        messageChars[20] = (char) (messageChars[0] ^ 0x2e);
        messageChars[19] = (char) (messageChars[0] ^ 0x33);
        messageChars[4] = (char) (messageChars[0] ^ 0x28);
        messageChars[31] = (char) (messageChars[19] ^ 0x10);
        messageChars[21] = (char) (messageChars[4] ^ 0);
        messageChars[3] = (char) (messageChars[19] ^ 0x54);
        messageChars[30] = (char) (messageChars[4] ^ 0);
        messageChars[32] = (char) (messageChars[0] ^ 0x22);
        messageChars[7] = (char) (messageChars[32] ^ 1);
        messageChars[9] = (char) (messageChars[20] ^ 0xf);
        messageChars[16] = (char) (messageChars[32] ^ 6);
        messageChars[2] = (char) (messageChars[31] ^ 0x30);
        messageChars[10] = (char) (messageChars[20] ^ 5);
        messageChars[29] = (char) (messageChars[30] ^ 0x2c);
        messageChars[15] = (char) (messageChars[9] ^ 0x1e);
        messageChars[6] = (char) (messageChars[10] ^ 5);
        messageChars[17] = (char) (messageChars[10] ^ 9);
        messageChars[18] = (char) (messageChars[9] ^ 0x16);
        messageChars[25] = (char) (messageChars[18] ^ 2);
        messageChars[24] = (char) (messageChars[21] ^ 0xa);
        messageChars[11] = (char) (messageChars[21] ^ 0xe);
        messageChars[34] = (char) (messageChars[20] ^ 0x49);
        messageChars[5] = (char) (messageChars[4] ^ 0xe);
        messageChars[28] = (char) (messageChars[10] ^ 0x1e);
        messageChars[26] = (char) (messageChars[19] ^ 6);
        messageChars[1] = (char) (messageChars[20] ^ 0x2c);
        messageChars[22] = (char) (messageChars[24] ^ 0xb);
        messageChars[8] = (char) (messageChars[18] ^ 0x50);
        messageChars[14] = (char) (messageChars[16] ^ 6);
        messageChars[33] = (char) (messageChars[26] ^ 0x48);
        messageChars[13] = (char) (messageChars[8] ^ 0);
        messageChars[27] = (char) (messageChars[5] ^ 0xe);
        messageChars[23] = (char) (messageChars[31] ^ 0x48);
        // The numeric failure code is appended to the fixed message text, so the log line ends
        // with the value of i.
        String message = new String(messageChars).intern().concat(String.valueOf(i));
        char[] tagChars = new char[10];
        tagChars[6] = (char) (0x496e ^ 0x491a);
        tagChars[0] = (char) (tagChars[6] ^ 0x26);
        tagChars[2] = (char) (tagChars[6] ^ 5);
        tagChars[1] = (char) (tagChars[0] ^ 0x37);
        tagChars[9] = (char) (tagChars[2] ^ 2);
        tagChars[7] = (char) (tagChars[6] ^ 0x36);
        tagChars[3] = (char) (tagChars[1] ^ 0x10);
        tagChars[8] = (char) (tagChars[2] ^ 0x10);
        tagChars[4] = (char) (tagChars[1] ^ 0);
        tagChars[5] = (char) (tagChars[0] ^ 0x21);
        HiLog.e(new String(tagChars).intern(), message);
        // Records the code on the task so the superclass can report the outcome.
        setResultCode(i);
    }

    @Override
    public final void onSuccess(Response response) {
        // reportInfo is the state object inherited from TransportTask, created from the state key
        // passed in the constructor. Its separator is set to a one-character string before the
        // result code is recorded.
        ReportState state = this.reportInfo;
        char[] separatorChars = {(char) (0x81b ^ 0x82b)};
        state.separator = new String(separatorChars).intern();
        // The HTTP code is recorded for every response, including ones that are not 200. Only a
        // 200 response goes on to parse the body.
        setResultCode(response.getHttpCode());
        AppConfig appConfig = InstanceHolder.getInstance().appConfig;
        // For any other status the method ends here, leaving remoteSwitchOn and the cache
        // unchanged.
        if (response.getHttpCode() == 200) {
            char[] prefixChars = new char[28];
            prefixChars[3] = (char) (0xffff8f90 ^ 0xffff8fb0);
            prefixChars[10] = (char) (prefixChars[3] ^ 0x4c);
            prefixChars[27] = (char) (prefixChars[10] ^ 0x4c);
            prefixChars[5] = (char) (prefixChars[3] ^ 0x41);
            prefixChars[25] = (char) (prefixChars[5] ^ 0x41);
            prefixChars[12] = (char) (prefixChars[27] ^ 0x47);
            prefixChars[26] = (char) (prefixChars[27] ^ 0x1a);
            prefixChars[16] = (char) (prefixChars[26] ^ 0x49);
            prefixChars[21] = (char) (prefixChars[3] ^ 0x43);
            prefixChars[9] = (char) (prefixChars[12] ^ 1);
            prefixChars[19] = (char) (prefixChars[12] ^ 0x13);
            prefixChars[0] = (char) (prefixChars[21] ^ 4);
            prefixChars[14] = (char) (prefixChars[9] ^ 0x14);
            prefixChars[24] = (char) (prefixChars[9] ^ 3);
            prefixChars[20] = (char) (prefixChars[0] ^ 0x47);
            prefixChars[22] = (char) (prefixChars[5] ^ 0xe);
            prefixChars[17] = (char) (prefixChars[25] ^ 0x55);
            prefixChars[13] = (char) (prefixChars[21] ^ 0x43);
            prefixChars[11] = (char) (prefixChars[26] ^ 0x5b);
            prefixChars[2] = (char) (prefixChars[17] ^ 1);
            prefixChars[4] = (char) (prefixChars[16] ^ 0x1c);
            prefixChars[6] = (char) (prefixChars[14] ^ 0x1b);
            prefixChars[23] = (char) (prefixChars[20] ^ 0x44);
            prefixChars[18] = (char) (prefixChars[21] ^ 0xf);
            prefixChars[8] = (char) (prefixChars[22] ^ 0x30);
            prefixChars[15] = (char) (prefixChars[23] ^ 1);
            prefixChars[7] = (char) (prefixChars[14] ^ 0x16);
            prefixChars[1] = (char) (prefixChars[24] ^ 0);
            String prefix = new String(prefixChars).intern();
            // The info log line is the fixed prefix followed by the HTTP code, which is always 200
            // in this branch.
            String message = new StringBuilder(prefix).append(response.getHttpCode()).toString();
            char[] tagChars = new char[10];
            tagChars[4] = (char) (0xfffffdd1 ^ 0xfffffdb4);
            tagChars[2] = (char) (tagChars[4] ^ 0x14);
            tagChars[1] = (char) (tagChars[4] ^ 0);
            tagChars[9] = (char) (tagChars[1] ^ 0x16);
            tagChars[3] = (char) (tagChars[4] ^ 0x10);
            tagChars[8] = (char) (tagChars[2] ^ 0x10);
            tagChars[6] = (char) (tagChars[2] ^ 5);
            tagChars[0] = (char) (tagChars[2] ^ 0x23);
            tagChars[5] = (char) (tagChars[1] ^ 0x16);
            tagChars[7] = (char) (tagChars[6] ^ 0x36);
            HiLog.i(new String(tagChars).intern(), message);
            // The body must be a JSON object that contains an array under the key built below. If
            // the body is not valid JSON, or that key is missing, a JSONException is thrown and
            // handled by the catch at the end.
            String content = response.getContent();
            try {
                JSONObject jSONObject = new JSONObject(content);
                char[] arrayKeyChars = new char[10];
                arrayKeyChars[8] = (char) (0xfffff96e ^ 0xfffff91d);
                arrayKeyChars[1] = (char) (arrayKeyChars[8] ^ 0x1c);
                arrayKeyChars[4] = (char) (arrayKeyChars[8] ^ 0x1a);
                arrayKeyChars[7] = (char) (arrayKeyChars[1] ^ 6);
                arrayKeyChars[3] = (char) (arrayKeyChars[8] ^ 0x15);
                arrayKeyChars[5] = (char) (arrayKeyChars[7] ^ 0xe);
                arrayKeyChars[2] = (char) (arrayKeyChars[1] ^ 1);
                arrayKeyChars[9] = (char) (arrayKeyChars[8] ^ 7);
                arrayKeyChars[0] = (char) (arrayKeyChars[2] ^ 0xd);
                arrayKeyChars[6] = (char) (arrayKeyChars[5] ^ 0x2b);
                // getJSONArray throws if the key is absent or its value is not an array, so both
                // cases end with the switch turned off.
                JSONArray jSONArray = jSONObject.getJSONArray(new String(arrayKeyChars).intern());
                // An empty array is accepted silently. The switch keeps its current value and
                // nothing is written to storage.
                if (jSONArray.length() > 0) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(0);
                    char[] flagKeyChars = new char[12];
                    flagKeyChars[2] = (char) (0x4ff5 ^ 0x4f9b);
                    flagKeyChars[9] = (char) (flagKeyChars[2] ^ 2);
                    flagKeyChars[4] = (char) (flagKeyChars[9] ^ 5);
                    flagKeyChars[11] = (char) (flagKeyChars[2] ^ 0xb);
                    flagKeyChars[7] = (char) (flagKeyChars[4] ^ 0x1f);
                    flagKeyChars[6] = (char) (flagKeyChars[2] ^ 0x31);
                    flagKeyChars[1] = (char) (flagKeyChars[6] ^ 0x30);
                    flagKeyChars[10] = (char) (flagKeyChars[11] ^ 0x10);
                    flagKeyChars[0] = (char) (flagKeyChars[10] ^ 0x16);
                    flagKeyChars[3] = (char) (flagKeyChars[10] ^ 0x13);
                    flagKeyChars[5] = (char) (flagKeyChars[9] ^ 0xb);
                    flagKeyChars[8] = (char) (flagKeyChars[3] ^ 7);
                    // As in needsRefresh, only the first object in the array is used. A missing
                    // flag field throws and falls into the catch.
                    String flag = jSONObject2.getString(new String(flagKeyChars).intern());
                    char[] expectedChars = new char[4];
                    expectedChars[3] = (char) (0x1f17 ^ 0x1f72);
                    expectedChars[2] = (char) (expectedChars[3] ^ 0x10);
                    expectedChars[1] = (char) (expectedChars[3] ^ 0x17);
                    expectedChars[0] = (char) (expectedChars[2] ^ 1);
                    // Unlike needsRefresh, a fresh response can turn the switch off as well as on,
                    // because the comparison result is assigned directly.
                    appConfig.remoteSwitchOn = flag.equals(new String(expectedChars).intern());
                    char[] timeKeyChars = new char[9];
                    timeKeyChars[8] = (char) (0xfffff9a8 ^ 0xfffff9d8);
                    timeKeyChars[0] = (char) (timeKeyChars[8] ^ 4);
                    timeKeyChars[7] = (char) (timeKeyChars[8] ^ 0x1d);
                    timeKeyChars[3] = (char) (timeKeyChars[7] ^ 8);
                    timeKeyChars[6] = (char) (timeKeyChars[0] ^ 0x15);
                    timeKeyChars[5] = (char) (timeKeyChars[3] ^ 0x11);
                    timeKeyChars[4] = (char) (timeKeyChars[3] ^ 0x16);
                    timeKeyChars[2] = (char) (timeKeyChars[0] ^ 0x19);
                    timeKeyChars[1] = (char) (timeKeyChars[3] ^ 0xc);
                    // The timestamp is added to the object that the array holds, so it is included
                    // when the whole array is serialized below. needsRefresh compares exactly this
                    // kind of timestamp against its one-day window.
                    jSONObject2.put(new String(timeKeyChars).intern(), System.currentTimeMillis());
                    Context context = appConfig.context;
                    char[] fileNameChars = new char[9];
                    fileNameChars[6] = (char) (0x519b ^ 0x51c4);
                    fileNameChars[8] = (char) (fileNameChars[6] ^ 0x6d);
                    fileNameChars[1] = (char) (fileNameChars[8] ^ 0x5e);
                    fileNameChars[0] = (char) (fileNameChars[8] ^ 0x55);
                    fileNameChars[3] = (char) (fileNameChars[6] ^ 0x3d);
                    fileNameChars[4] = (char) (fileNameChars[8] ^ 0x53);
                    fileNameChars[5] = (char) (fileNameChars[1] ^ 0);
                    fileNameChars[7] = (char) (fileNameChars[8] ^ 0x44);
                    fileNameChars[2] = (char) (fileNameChars[0] ^ 8);
                    String fileName = new String(fileNameChars).intern();
                    char[] keyChars = new char[15];
                    keyChars[12] = (char) (0xffff9360 ^ 0xffff930e);
                    keyChars[11] = (char) (keyChars[12] ^ 7);
                    keyChars[1] = (char) (keyChars[11] ^ 0);
                    keyChars[13] = (char) (keyChars[11] ^ 0xf);
                    keyChars[14] = (char) (keyChars[11] ^ 6);
                    keyChars[5] = (char) (keyChars[14] ^ 0x18);
                    keyChars[9] = (char) (keyChars[12] ^ 6);
                    keyChars[10] = (char) (keyChars[1] ^ 0x36);
                    keyChars[3] = (char) (keyChars[1] ^ 0x36);
                    keyChars[6] = (char) (keyChars[11] ^ 0);
                    keyChars[4] = (char) (keyChars[6] ^ 0x1a);
                    keyChars[7] = (char) (keyChars[3] ^ 0x2b);
                    keyChars[0] = (char) (keyChars[4] ^ 0x1c);
                    keyChars[2] = (char) (keyChars[5] ^ 0x13);
                    keyChars[8] = (char) (keyChars[12] ^ 0xd);
                    // The whole array is stored, with the timestamp added to its first element,
                    // replacing any previous value under this file name and key.
                    StorageUtils.putString(context, fileName, new String(keyChars).intern(), jSONArray.toString());
                }
                // Reached after a successful parse, whether or not anything was written to
                // storage.
                return;
            } catch (JSONException e) {
                // Any parse problem in a 200 body disables the remote switch. Nothing is written,
                // so any existing cache entry stays as it was.
                appConfig.remoteSwitchOn = false;
                return;
            }
        }
    }
}
