/*
 * Fetches two configuration values for the current site from a server and keeps them in a per-site
 * cached JSON entry that is reused while it is still fresh. klm() first calls ijk(), which reads
 * the cached entry and, if it is recent enough, applies its values to the app config as a side
 * effect. Only when ijk() reports that a refresh is needed does klm() call into the superclass to
 * start the request. onSuccess applies the values from an HTTP 200 body and writes the entry back
 * with a random extra delay and a write time. lmn() adds headers, including one taken from a map
 * looked up by the key given to the constructor.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.core.transport.net.Response;
import com.huawei.hms.analytics.framework.config.IConfig;

import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request subclass of ci; the state object, method string and URL suffix that ci needs are all
 * fixed per class and built by the static helpers below.
 */
public final class cf extends ci {
    /**
     * Key given to the constructor; lmn() passes it to the static lmn(String) to find an optional
     * header value. It may be null, in which case that header is skipped.
     */
    private String lmn;

    /**
     * The superclass is built first, so lmn is still null during super(); anything ci runs from
     * its constructor would see no key yet.
     */
    public cf(String key, IConfig config) {
        super(createState(), buildRequestMethod(), buildUrlSuffix(), config);
        this.lmn = key;
    }

    // The arguments of the super constructor are built in static helpers so they exist before super() runs.
    private static cj createState() {
        // Each character is an XOR of a seed constant or of a character set earlier, so the
        // assignments depend on one another and their order must be kept when editing.
        char[] chars = new char[20];
        chars[5] = (char) (19540 ^ 19510);
        chars[12] = (char) (chars[5] ^ 65);
        chars[9] = (char) (chars[12] ^ 104);
        chars[7] = (char) (chars[9] ^ 34);
        chars[11] = (char) (chars[12] ^ 90);
        chars[10] = (char) (chars[9] ^ 46);
        chars[19] = (char) (chars[12] ^ 70);
        chars[1] = (char) (chars[9] ^ 46);
        chars[17] = (char) (chars[9] ^ 62);
        chars[4] = (char) (chars[12] ^ 86);
        chars[15] = (char) (chars[4] ^ 16);
        chars[8] = (char) (chars[7] ^ 10);
        chars[16] = (char) (chars[7] ^ 10);
        chars[14] = (char) (chars[8] ^ 27);
        chars[13] = (char) (chars[15] ^ 0);
        chars[6] = (char) (chars[9] ^ 39);
        chars[18] = (char) (chars[5] ^ 22);
        chars[3] = (char) (chars[17] ^ 37);
        chars[0] = (char) (chars[7] ^ 46);
        chars[2] = (char) (chars[0] ^ 51);
        // The interned name is handed to ck.lmn, which returns the cj state object the superclass
        // stores.
        return ck.lmn(new String(chars).intern());
    }

    /**
     * Same XOR-chain scheme as createState, producing the four-character string passed to ci as
     * its second argument.
     */
    private static String buildRequestMethod() {
        char[] chars = new char[4];
        chars[2] = (char) (17082 ^ 17129);
        chars[1] = (char) (chars[2] ^ 28);
        chars[0] = (char) (chars[1] ^ 31);
        chars[3] = (char) (chars[0] ^ 4);
        return new String(chars).intern();
    }

    /**
     * Thirteen-character suffix built the same way and passed to ci as its third argument.
     */
    private static String buildUrlSuffix() {
        char[] chars = new char[13];
        chars[0] = (char) (3857 ^ 3902);
        chars[12] = (char) (chars[0] ^ 86);
        chars[9] = (char) (chars[0] ^ 76);
        chars[10] = (char) (chars[9] ^ 40);
        chars[7] = (char) (chars[9] ^ 15);
        chars[2] = (char) (chars[12] ^ 28);
        chars[8] = (char) (chars[0] ^ 70);
        chars[1] = (char) (chars[10] ^ 44);
        chars[6] = (char) (chars[12] ^ 27);
        chars[11] = (char) (chars[8] ^ 12);
        chars[4] = (char) (chars[2] ^ 53);
        chars[5] = (char) (chars[6] ^ 23);
        chars[3] = (char) (chars[5] ^ 1);
        return new String(chars).intern();
    }

    // Returns true when the cached values are missing, unreadable or too old; fresh ones are applied.
    private boolean ijk() {
        // Application-wide config object from the av singleton; it supplies the Android context
        // and receives the values applied below.
        ax appConfig = av.lmn().lmn;
        Context context = appConfig.ghi;
        // The cache is keyed by site, so switching site reads a different entry.
        String site = ijk.getSite();
        char[] emptyChars = new char[0];
        String defaultValue = new String(emptyChars).intern();
        char[] cacheNameChars = new char[10];
        cacheNameChars[1] = (char) (1700 ^ 1750);
        cacheNameChars[5] = (char) (cacheNameChars[1] ^ 17);
        cacheNameChars[3] = (char) (cacheNameChars[5] ^ 21);
        cacheNameChars[0] = (char) (cacheNameChars[3] ^ 38);
        cacheNameChars[4] = (char) (cacheNameChars[3] ^ 23);
        cacheNameChars[2] = (char) (cacheNameChars[5] ^ 10);
        cacheNameChars[6] = (char) (cacheNameChars[2] ^ 16);
        cacheNameChars[7] = (char) (cacheNameChars[6] ^ 38);
        cacheNameChars[8] = (char) (cacheNameChars[7] ^ 18);
        cacheNameChars[9] = (char) (cacheNameChars[4] ^ 56);
        String cacheName = new String(cacheNameChars).intern();
        // Reads the stored JSON text for this site from the named cache, with the string built
        // above as the fallback.
        String cached = dv.klm(context, cacheName, site, defaultValue);
        // Nothing stored for this site means there is nothing to reuse, so a fetch is requested.
        if (TextUtils.isEmpty(cached)) {
            return true;
        }
        try {
            // getString and getLong throw JSONException when a field is missing or of the wrong
            // type; every such failure lands in the catch below.
            JSONObject json = new JSONObject(cached);
            char[] maxAgeKeyChars = new char[12];
            maxAgeKeyChars[9] = (char) (45391 ^ 45369);
            maxAgeKeyChars[5] = (char) (maxAgeKeyChars[9] ^ 24);
            maxAgeKeyChars[6] = (char) (maxAgeKeyChars[9] ^ 2);
            maxAgeKeyChars[11] = (char) (maxAgeKeyChars[6] ^ 24);
            maxAgeKeyChars[3] = (char) (maxAgeKeyChars[11] ^ 9);
            maxAgeKeyChars[0] = (char) (maxAgeKeyChars[3] ^ 17);
            maxAgeKeyChars[2] = (char) (maxAgeKeyChars[11] ^ 1);
            maxAgeKeyChars[8] = (char) (maxAgeKeyChars[6] ^ 6);
            maxAgeKeyChars[7] = (char) (maxAgeKeyChars[2] ^ 8);
            maxAgeKeyChars[4] = (char) (maxAgeKeyChars[5] ^ 39);
            maxAgeKeyChars[10] = (char) (maxAgeKeyChars[5] ^ 15);
            maxAgeKeyChars[1] = (char) (maxAgeKeyChars[4] ^ 32);
            String maxAgeText = json.getString(new String(maxAgeKeyChars).intern());
            char[] savedAtKeyChars = new char[11];
            savedAtKeyChars[7] = (char) (48253 ^ 48169);
            savedAtKeyChars[9] = (char) (savedAtKeyChars[7] ^ 57);
            savedAtKeyChars[2] = (char) (savedAtKeyChars[9] ^ 28);
            savedAtKeyChars[4] = (char) (savedAtKeyChars[2] ^ 20);
            savedAtKeyChars[10] = (char) (savedAtKeyChars[7] ^ 49);
            savedAtKeyChars[6] = (char) (savedAtKeyChars[7] ^ 32);
            savedAtKeyChars[1] = (char) (savedAtKeyChars[6] ^ 17);
            savedAtKeyChars[3] = (char) (savedAtKeyChars[4] ^ 16);
            savedAtKeyChars[5] = (char) (savedAtKeyChars[2] ^ 2);
            savedAtKeyChars[8] = (char) (savedAtKeyChars[9] ^ 4);
            savedAtKeyChars[0] = (char) (savedAtKeyChars[9] ^ 31);
            long savedAt = json.getLong(new String(savedAtKeyChars).intern());
            char[] mainKeyChars = new char[9];
            mainKeyChars[5] = (char) (61932 ^ 61839);
            mainKeyChars[3] = (char) (mainKeyChars[5] ^ 15);
            mainKeyChars[4] = (char) (mainKeyChars[3] ^ 5);
            mainKeyChars[2] = (char) (mainKeyChars[3] ^ 14);
            mainKeyChars[7] = (char) (mainKeyChars[4] ^ 12);
            mainKeyChars[8] = (char) (mainKeyChars[7] ^ 28);
            mainKeyChars[0] = (char) (mainKeyChars[7] ^ 21);
            mainKeyChars[1] = (char) (mainKeyChars[8] ^ 12);
            mainKeyChars[6] = (char) (mainKeyChars[7] ^ 46);
            String mainValue = json.getString(new String(mainKeyChars).intern());
            char[] extraKeyChars = new char[14];
            extraKeyChars[2] = (char) (49510 ^ 49412);
            extraKeyChars[0] = (char) (extraKeyChars[2] ^ 18);
            extraKeyChars[9] = (char) (extraKeyChars[0] ^ 2);
            extraKeyChars[7] = (char) (extraKeyChars[9] ^ 4);
            extraKeyChars[10] = (char) (extraKeyChars[7] ^ 5);
            extraKeyChars[8] = (char) (extraKeyChars[7] ^ 19);
            extraKeyChars[11] = (char) (extraKeyChars[0] ^ 25);
            extraKeyChars[13] = (char) (extraKeyChars[7] ^ 24);
            extraKeyChars[6] = (char) (extraKeyChars[8] ^ 58);
            extraKeyChars[4] = (char) (extraKeyChars[7] ^ 19);
            extraKeyChars[12] = (char) (extraKeyChars[0] ^ 31);
            extraKeyChars[5] = (char) (extraKeyChars[7] ^ 15);
            extraKeyChars[3] = (char) (extraKeyChars[5] ^ 18);
            extraKeyChars[1] = (char) (extraKeyChars[8] ^ 16);
            String extraValue = json.getString(new String(extraKeyChars).intern());
            // The stored max age is text, so a non-numeric value throws NumberFormatException
            // here, which the catch also handles.
            long maxAge = Long.parseLong(maxAgeText);
            boolean fresh = false;
            // Fresh when the entry's age is no more than the max age. Example: saved at 1,000,000
            // ms, now 1,500,000 ms, max age 600,000 gives an age of 500,000, so the entry is
            // fresh. A saved time later than now gives a negative age and also counts as fresh.
            if (System.currentTimeMillis() - savedAt <= maxAge) {
                // Applying the values here means a fresh cache makes a network request
                // unnecessary, but it also makes ijk() change state rather than only query it.
                appConfig.lmn(ijk.getSite(), mainValue);
                appConfig.klm(ijk.getSite(), extraValue);
                fresh = true;
            }
            // Inverted so the return value means "fetch needed": false only on the fresh path
            // above.
            return !fresh;
        } catch (Throwable throwable) {
            dv.lmn(appConfig.ghi, cacheName, new String[]{ijk.getSite()});
            dr.lmn(throwable);
            return true;
        }
    }

    /**
     * Returns the value stored under a fixed key in the klm map of the entry av holds for the
     * given key. It returns null for a null key, a null map, or an absent entry.
     */
    private static String lmn(String key) {
        if (key == null) {
            return null;
        }
        av instance = av.lmn();
        Map<String, String> map = instance.lmn(key).klm;
        if (map == null) {
            return null;
        }
        char[] keyChars = new char[14];
        keyChars[12] = (char) (7852 ^ 7887);
        keyChars[4] = (char) (keyChars[12] ^ 7);
        keyChars[11] = (char) (keyChars[12] ^ 10);
        keyChars[6] = (char) (keyChars[4] ^ 73);
        keyChars[1] = (char) (keyChars[6] ^ 76);
        keyChars[2] = (char) (keyChars[4] ^ 73);
        keyChars[7] = (char) (keyChars[6] ^ 94);
        keyChars[9] = (char) (keyChars[6] ^ 95);
        keyChars[5] = (char) (keyChars[4] ^ 15);
        keyChars[3] = (char) (keyChars[1] ^ 18);
        keyChars[13] = (char) (keyChars[3] ^ 22);
        keyChars[10] = (char) (keyChars[6] ^ 91);
        keyChars[8] = (char) (keyChars[10] ^ 19);
        keyChars[0] = (char) (keyChars[11] ^ 1);
        return map.get(new String(keyChars).intern());
    }

    /**
     * Starts a fetch only when ijk() says the cache is missing, stale or unreadable. Calling ijk()
     * already applies fresh cached values, so the fresh branch only logs.
     */
    @Override
    public final void klm() {
        if (ijk()) {
            Context context = av.lmn().lmn.ghi;
            // One-element array handed to dv.lmn together with a separately built cache name
            // before the request is started.
            String[] entries = new String[1];
            char[] entryChars = new char[9];
            entryChars[4] = (char) (37879 ^ 37800);
            entryChars[7] = (char) (entryChars[4] ^ 57);
            entryChars[0] = (char) (entryChars[7] ^ 22);
            entryChars[8] = (char) (entryChars[7] ^ 9);
            entryChars[5] = (char) (entryChars[8] ^ 6);
            entryChars[2] = (char) (entryChars[7] ^ 4);
            entryChars[6] = (char) (entryChars[5] ^ 7);
            entryChars[1] = (char) (entryChars[6] ^ 27);
            entryChars[3] = (char) (entryChars[7] ^ 45);
            entries[0] = new String(entryChars).intern();
            char[] cacheNameChars = new char[10];
            cacheNameChars[6] = (char) (38077 ^ 38084);
            cacheNameChars[7] = (char) (cacheNameChars[6] ^ 38);
            cacheNameChars[1] = (char) (cacheNameChars[7] ^ 45);
            cacheNameChars[3] = (char) (cacheNameChars[7] ^ 41);
            cacheNameChars[8] = (char) (cacheNameChars[1] ^ 63);
            cacheNameChars[4] = (char) (cacheNameChars[7] ^ 62);
            cacheNameChars[9] = (char) (cacheNameChars[4] ^ 56);
            cacheNameChars[0] = (char) (cacheNameChars[4] ^ 49);
            cacheNameChars[5] = (char) (cacheNameChars[7] ^ 60);
            cacheNameChars[2] = (char) (cacheNameChars[0] ^ 57);
            dv.lmn(context, new String(cacheNameChars).intern(), entries);
            // The superclass request is started only on this branch and only after the dv.lmn call
            // above; the method returns so the debug log below is skipped.
            super.klm();
            return;
        }
        // Fresh-cache branch: values were already applied inside ijk(), so only a debug line is
        // written.
        char[] tagChars = new char[10];
        tagChars[3] = (char) (22546 ^ 22631);
        tagChars[4] = (char) (tagChars[3] ^ 16);
        tagChars[6] = (char) (tagChars[3] ^ 1);
        tagChars[2] = (char) (tagChars[4] ^ 20);
        tagChars[0] = (char) (tagChars[3] ^ 39);
        tagChars[8] = (char) (tagChars[2] ^ 16);
        tagChars[9] = (char) (tagChars[0] ^ 33);
        tagChars[5] = (char) (tagChars[8] ^ 18);
        tagChars[1] = (char) (tagChars[5] ^ 22);
        tagChars[7] = (char) (tagChars[1] ^ 39);
        String tag = new String(tagChars).intern();
        char[] messageChars = new char[20];
        messageChars[15] = (char) (16709 ^ 16679);
        messageChars[16] = (char) (messageChars[15] ^ 66);
        messageChars[10] = (char) (messageChars[16] ^ 78);
        messageChars[2] = (char) (messageChars[16] ^ 0);
        messageChars[18] = (char) (messageChars[10] ^ 11);
        messageChars[14] = (char) (messageChars[2] ^ 85);
        messageChars[5] = (char) (messageChars[16] ^ 69);
        messageChars[7] = (char) (messageChars[2] ^ 0);
        messageChars[8] = (char) (messageChars[2] ^ 83);
        messageChars[9] = (char) (messageChars[14] ^ 12);
        messageChars[1] = (char) (messageChars[9] ^ 22);
        messageChars[6] = (char) (messageChars[10] ^ 10);
        messageChars[4] = (char) (messageChars[6] ^ 1);
        messageChars[12] = (char) (messageChars[1] ^ 79);
        messageChars[17] = (char) (messageChars[16] ^ 75);
        messageChars[11] = (char) (messageChars[15] ^ 1);
        messageChars[3] = (char) (messageChars[18] ^ 11);
        messageChars[13] = (char) (messageChars[7] ^ 80);
        messageChars[0] = (char) (messageChars[3] ^ 0);
        messageChars[19] = (char) (messageChars[5] ^ 28);
        HiLog.d(tag, new String(messageChars).intern());
    }

    /**
     * Request failure: logs an error whose text ends with the numeric code i, then passes i to the
     * inherited lmn(int), the same hook onSuccess calls with the HTTP status.
     */
    @Override
    public final void onFailure(int i) {
        char[] prefixChars = new char[33];
        prefixChars[24] = (char) (32455 ^ 32437);
        prefixChars[19] = (char) (prefixChars[24] ^ 29);
        prefixChars[17] = (char) (prefixChars[19] ^ 27);
        prefixChars[13] = (char) (prefixChars[17] ^ 12);
        prefixChars[7] = (char) (prefixChars[13] ^ 88);
        prefixChars[10] = (char) (prefixChars[7] ^ 89);
        prefixChars[28] = (char) (prefixChars[19] ^ 0);
        prefixChars[4] = (char) (prefixChars[19] ^ 31);
        prefixChars[1] = (char) (prefixChars[13] ^ 61);
        prefixChars[14] = (char) (prefixChars[19] ^ 12);
        prefixChars[8] = (char) (prefixChars[13] ^ 19);
        prefixChars[2] = (char) (prefixChars[13] ^ 44);
        prefixChars[20] = (char) (prefixChars[24] ^ 28);
        prefixChars[26] = (char) (prefixChars[14] ^ 17);
        prefixChars[22] = (char) (prefixChars[7] ^ 69);
        prefixChars[25] = (char) (prefixChars[26] ^ 29);
        prefixChars[6] = (char) (prefixChars[24] ^ 16);
        prefixChars[30] = (char) (prefixChars[6] ^ 7);
        prefixChars[18] = (char) (prefixChars[2] ^ 61);
        prefixChars[29] = (char) (prefixChars[14] ^ 7);
        prefixChars[12] = (char) (prefixChars[14] ^ 6);
        prefixChars[21] = (char) (prefixChars[6] ^ 78);
        prefixChars[11] = (char) (prefixChars[7] ^ 0);
        prefixChars[3] = (char) (prefixChars[7] ^ 0);
        prefixChars[32] = (char) (prefixChars[1] ^ 101);
        prefixChars[5] = (char) (prefixChars[26] ^ 7);
        prefixChars[16] = (char) (prefixChars[13] ^ 8);
        prefixChars[15] = (char) (prefixChars[29] ^ 1);
        prefixChars[27] = (char) (prefixChars[32] ^ 99);
        prefixChars[23] = (char) (prefixChars[24] ^ 0);
        prefixChars[0] = (char) (prefixChars[18] ^ 46);
        prefixChars[9] = (char) (prefixChars[12] ^ 0);
        prefixChars[31] = (char) (prefixChars[27] ^ 121);
        // The code is appended after the fixed prefix; String.valueOf turns the int into its
        // decimal text.
        String message = new String(prefixChars).intern().concat(String.valueOf(i));
        char[] tagChars = new char[10];
        tagChars[1] = (char) (54328 ^ 54365);
        tagChars[3] = (char) (tagChars[1] ^ 16);
        tagChars[6] = (char) (tagChars[1] ^ 17);
        tagChars[7] = (char) (tagChars[1] ^ 39);
        tagChars[2] = (char) (tagChars[1] ^ 20);
        tagChars[0] = (char) (tagChars[7] ^ 16);
        tagChars[9] = (char) (tagChars[1] ^ 22);
        tagChars[4] = (char) (tagChars[3] ^ 16);
        tagChars[8] = (char) (tagChars[0] ^ 51);
        tagChars[5] = (char) (tagChars[4] ^ 22);
        HiLog.e(new String(tagChars).intern(), message);
        lmn(i);
    }

    /**
     * Handles any HTTP response. The shared state string and lmn(code) are updated for every
     * status, but the body is only read, applied and cached for status 200. Parse errors and other
     * throwables are logged, and nothing is stored in those cases.
     */
    @Override
    public final void onSuccess(Response response) {
        char[] jitterKeyChars = new char[12];
        jitterKeyChars[0] = (char) (55712 ^ 55764);
        jitterKeyChars[11] = (char) (jitterKeyChars[0] ^ 24);
        jitterKeyChars[1] = (char) (jitterKeyChars[11] ^ 5);
        jitterKeyChars[4] = (char) (jitterKeyChars[11] ^ 37);
        jitterKeyChars[5] = (char) (jitterKeyChars[11] ^ 2);
        jitterKeyChars[8] = (char) (jitterKeyChars[0] ^ 6);
        jitterKeyChars[7] = (char) (jitterKeyChars[8] ^ 23);
        jitterKeyChars[6] = (char) (jitterKeyChars[0] ^ 0);
        jitterKeyChars[9] = (char) (jitterKeyChars[5] ^ 24);
        jitterKeyChars[2] = (char) (jitterKeyChars[5] ^ 3);
        jitterKeyChars[10] = (char) (jitterKeyChars[6] ^ 21);
        jitterKeyChars[3] = (char) (jitterKeyChars[11] ^ 9);
        String jitterKey = new String(jitterKeyChars).intern();
        char[] tagChars = new char[10];
        tagChars[0] = (char) (25462 ^ 25380);
        tagChars[9] = (char) (tagChars[0] ^ 33);
        tagChars[6] = (char) (tagChars[9] ^ 7);
        tagChars[2] = (char) (tagChars[6] ^ 5);
        tagChars[1] = (char) (tagChars[6] ^ 17);
        tagChars[5] = (char) (tagChars[6] ^ 7);
        tagChars[8] = (char) (tagChars[5] ^ 18);
        tagChars[7] = (char) (tagChars[2] ^ 51);
        tagChars[3] = (char) (tagChars[7] ^ 55);
        tagChars[4] = (char) (tagChars[8] ^ 4);
        String tag = new String(tagChars).intern();
        // ikl is the cj state held by the superclass; replacing its lmn string here happens before
        // the status check, so it changes even for non-200 replies.
        cj state = this.ikl;
        char[] stateChars = new char[1];
        stateChars[0] = (char) (32091 ^ 32107);
        state.lmn = new String(stateChars).intern();
        // Called with the real status before any body parsing, so a later parse failure does not
        // skip it.
        lmn(response.getHttpCode());
        try {
            // Any status other than 200 ends the method here with no log and no cache write.
            if (response.getHttpCode() == 200) {
                char[] prefixChars = new char[26];
                prefixChars[9] = (char) (2368 ^ 2341);
                prefixChars[4] = (char) (prefixChars[9] ^ 21);
                prefixChars[3] = (char) (prefixChars[4] ^ 80);
                prefixChars[19] = (char) (prefixChars[4] ^ 19);
                prefixChars[14] = (char) (prefixChars[3] ^ 83);
                prefixChars[17] = (char) (prefixChars[19] ^ 23);
                prefixChars[6] = (char) (prefixChars[3] ^ 66);
                prefixChars[21] = (char) (prefixChars[19] ^ 7);
                prefixChars[11] = (char) (prefixChars[17] ^ 84);
                prefixChars[8] = (char) (prefixChars[9] ^ 14);
                prefixChars[18] = (char) (prefixChars[19] ^ 67);
                prefixChars[1] = (char) (prefixChars[19] ^ 6);
                prefixChars[15] = (char) (prefixChars[3] ^ 85);
                prefixChars[24] = (char) (prefixChars[8] ^ 81);
                prefixChars[13] = (char) (prefixChars[18] ^ 69);
                prefixChars[20] = (char) (prefixChars[15] ^ 26);
                prefixChars[10] = (char) (prefixChars[15] ^ 12);
                prefixChars[22] = (char) (prefixChars[20] ^ 10);
                prefixChars[16] = (char) (prefixChars[10] ^ 21);
                prefixChars[23] = (char) (prefixChars[1] ^ 69);
                prefixChars[25] = (char) (prefixChars[8] ^ 75);
                prefixChars[2] = (char) (prefixChars[9] ^ 17);
                prefixChars[5] = (char) (prefixChars[20] ^ 26);
                prefixChars[7] = (char) (prefixChars[15] ^ 85);
                prefixChars[12] = (char) (prefixChars[24] ^ 72);
                prefixChars[0] = (char) (prefixChars[23] ^ 71);
                HiLog.i(tag, new StringBuilder(new String(prefixChars).intern()).append(response.getHttpCode()).toString());
                String content = response.getContent();
                JSONObject json = new JSONObject(content);
                char[] mainKeyChars = new char[9];
                mainKeyChars[4] = (char) (60690 ^ 60795);
                mainKeyChars[5] = (char) (mainKeyChars[4] ^ 10);
                mainKeyChars[6] = (char) (mainKeyChars[4] ^ 34);
                mainKeyChars[8] = (char) (mainKeyChars[6] ^ 50);
                mainKeyChars[2] = (char) (mainKeyChars[8] ^ 27);
                mainKeyChars[1] = (char) (mainKeyChars[8] ^ 12);
                mainKeyChars[3] = (char) (mainKeyChars[2] ^ 14);
                mainKeyChars[7] = (char) (mainKeyChars[3] ^ 9);
                mainKeyChars[0] = (char) (mainKeyChars[7] ^ 21);
                // getString throws JSONException if the field is absent, which goes to the
                // JSONException handler rather than the empty check below.
                String mainValue = json.getString(new String(mainKeyChars).intern());
                char[] extraKeyChars = new char[14];
                extraKeyChars[9] = (char) (51848 ^ 51962);
                extraKeyChars[11] = (char) (extraKeyChars[9] ^ 27);
                extraKeyChars[13] = (char) (extraKeyChars[11] ^ 7);
                extraKeyChars[5] = (char) (extraKeyChars[11] ^ 16);
                extraKeyChars[4] = (char) (extraKeyChars[9] ^ 23);
                extraKeyChars[8] = (char) (extraKeyChars[11] ^ 12);
                extraKeyChars[6] = (char) (extraKeyChars[4] ^ 58);
                extraKeyChars[7] = (char) (extraKeyChars[11] ^ 31);
                extraKeyChars[2] = (char) (extraKeyChars[9] ^ 16);
                extraKeyChars[0] = (char) (extraKeyChars[11] ^ 25);
                extraKeyChars[1] = (char) (extraKeyChars[6] ^ 42);
                extraKeyChars[3] = (char) (extraKeyChars[0] ^ 27);
                extraKeyChars[12] = (char) (extraKeyChars[9] ^ 29);
                extraKeyChars[10] = (char) (extraKeyChars[1] ^ 6);
                String extraValue = json.getString(new String(extraKeyChars).intern());
                // Both values must be non-empty; if either is empty, an error is logged and
                // neither is applied nor cached.
                if (TextUtils.isEmpty(mainValue) || TextUtils.isEmpty(extraValue)) {
                    char[] missingChars = new char[27];
                    missingChars[1] = (char) (2360 ^ 2381);
                    missingChars[4] = (char) (missingChars[1] ^ 30);
                    missingChars[14] = (char) (missingChars[4] ^ 24);
                    missingChars[2] = (char) (missingChars[1] ^ 23);
                    missingChars[0] = (char) (missingChars[4] ^ 27);
                    missingChars[25] = (char) (missingChars[0] ^ 4);
                    missingChars[13] = (char) (missingChars[14] ^ 1);
                    missingChars[7] = (char) (missingChars[25] ^ 84);
                    missingChars[22] = (char) (missingChars[14] ^ 22);
                    missingChars[9] = (char) (missingChars[22] ^ 23);
                    missingChars[17] = (char) (missingChars[13] ^ 28);
                    missingChars[11] = (char) (missingChars[9] ^ 4);
                    missingChars[23] = (char) (missingChars[14] ^ 30);
                    missingChars[19] = (char) (missingChars[23] ^ 4);
                    missingChars[21] = (char) (missingChars[19] ^ 73);
                    missingChars[20] = (char) (missingChars[19] ^ 26);
                    missingChars[24] = (char) (missingChars[11] ^ 6);
                    missingChars[8] = (char) (missingChars[11] ^ 25);
                    missingChars[18] = (char) (missingChars[0] ^ 80);
                    missingChars[6] = (char) (missingChars[20] ^ 10);
                    missingChars[16] = (char) (missingChars[6] ^ 22);
                    missingChars[15] = (char) (missingChars[21] ^ 73);
                    missingChars[12] = (char) (missingChars[16] ^ 10);
                    missingChars[3] = (char) (missingChars[23] ^ 77);
                    missingChars[10] = (char) (missingChars[8] ^ 79);
                    missingChars[5] = (char) (missingChars[0] ^ 21);
                    missingChars[26] = (char) (missingChars[7] ^ 89);
                    HiLog.e(tag, new String(missingChars).intern());
                    return;
                }
                // Adds a random delay of whole minutes to the value stored under this key.
                long jitter = ((long) new Random().nextInt(1380)) * 60000;
                // nextInt(1380) gives 0 to 1379 whole minutes, so 0 to 82,740,000 ms is added.
                // Example: a draw of 30 adds 1,800,000, turning a stored "3600000" into 5,400,000.
                // The sum is stored back as a number, replacing the text. A non-numeric original
                // throws NumberFormatException, handled by the Throwable catch.
                json.put(jitterKey, jitter + Long.parseLong(json.getString(jitterKey)));
                char[] timeKeyChars = new char[11];
                timeKeyChars[1] = (char) (60738 ^ 60711);
                timeKeyChars[7] = (char) (timeKeyChars[1] ^ 49);
                timeKeyChars[9] = (char) (timeKeyChars[1] ^ 8);
                timeKeyChars[0] = (char) (timeKeyChars[7] ^ 38);
                timeKeyChars[10] = (char) (timeKeyChars[0] ^ 23);
                timeKeyChars[3] = (char) (timeKeyChars[9] ^ 24);
                timeKeyChars[5] = (char) (timeKeyChars[10] ^ 22);
                timeKeyChars[4] = (char) (timeKeyChars[1] ^ 0);
                timeKeyChars[8] = (char) (timeKeyChars[3] ^ 28);
                timeKeyChars[6] = (char) (timeKeyChars[0] ^ 6);
                timeKeyChars[2] = (char) (timeKeyChars[4] ^ 20);
                // Records the write time in the JSON before it is saved, giving the stored entry a
                // timestamp.
                json.put(new String(timeKeyChars).intern(), System.currentTimeMillis());
                ax appConfig = av.lmn().lmn;
                // Only the main value is trimmed before being applied; the copy inside the saved
                // JSON keeps the untrimmed text.
                appConfig.lmn(ijk.getSite(), mainValue.trim());
                appConfig.klm(ijk.getSite(), extraValue);
                Context context = appConfig.ghi;
                char[] cacheNameChars = new char[10];
                cacheNameChars[0] = (char) (1398 ^ 1318);
                cacheNameChars[1] = (char) (cacheNameChars[0] ^ 34);
                cacheNameChars[8] = (char) (cacheNameChars[0] ^ 29);
                cacheNameChars[2] = (char) (cacheNameChars[0] ^ 57);
                cacheNameChars[3] = (char) (cacheNameChars[0] ^ 38);
                cacheNameChars[6] = (char) (cacheNameChars[1] ^ 11);
                cacheNameChars[9] = (char) (cacheNameChars[6] ^ 32);
                cacheNameChars[5] = (char) (cacheNameChars[8] ^ 46);
                cacheNameChars[4] = (char) (cacheNameChars[5] ^ 2);
                cacheNameChars[7] = (char) (cacheNameChars[1] ^ 45);
                // The whole modified JSON, including the jitter and timestamp, is saved as text
                // under the current site.
                dv.lmn(context, new String(cacheNameChars).intern(), ijk.getSite(), json.toString());
            }
        } catch (JSONException e) {
            char[] errorChars = new char[26];
            errorChars[25] = (char) (53065 ^ 53031);
            errorChars[14] = (char) (errorChars[25] ^ 1);
            errorChars[7] = (char) (errorChars[14] ^ 79);
            errorChars[10] = (char) (errorChars[7] ^ 89);
            errorChars[11] = (char) (errorChars[25] ^ 66);
            errorChars[0] = (char) (errorChars[14] ^ 40);
            errorChars[22] = (char) (errorChars[7] ^ 84);
            errorChars[9] = (char) (errorChars[10] ^ 28);
            errorChars[6] = (char) (errorChars[11] ^ 78);
            errorChars[2] = (char) (errorChars[9] ^ 49);
            errorChars[17] = (char) (errorChars[14] ^ 10);
            errorChars[18] = (char) (errorChars[7] ^ 88);
            errorChars[16] = (char) (errorChars[7] ^ 0);
            errorChars[4] = (char) (errorChars[22] ^ 4);
            errorChars[19] = (char) (errorChars[6] ^ 1);
            errorChars[21] = (char) (errorChars[18] ^ 8);
            errorChars[15] = (char) (errorChars[0] ^ 41);
            errorChars[20] = (char) (errorChars[2] ^ 49);
            errorChars[24] = (char) (errorChars[19] ^ 12);
            errorChars[13] = (char) (errorChars[21] ^ 3);
            errorChars[23] = (char) (errorChars[13] ^ 26);
            errorChars[5] = (char) (errorChars[10] ^ 12);
            errorChars[3] = (char) (errorChars[22] ^ 84);
            errorChars[8] = (char) (errorChars[20] ^ 14);
            errorChars[12] = (char) (errorChars[22] ^ 30);
            errorChars[1] = (char) (errorChars[19] ^ 38);
            HiLog.e(tag, new String(errorChars).intern());
        } catch (Throwable throwable) {
            char[] failureChars = new char[22];
            failureChars[2] = (char) (65172 ^ 65216);
            failureChars[13] = (char) (failureChars[2] ^ 44);
            failureChars[3] = (char) (failureChars[13] ^ 88);
            failureChars[19] = (char) (failureChars[3] ^ 79);
            failureChars[20] = (char) (failureChars[2] ^ 58);
            failureChars[21] = (char) (failureChars[13] ^ 88);
            failureChars[1] = (char) (failureChars[19] ^ 42);
            failureChars[0] = (char) (failureChars[13] ^ 63);
            failureChars[12] = (char) (failureChars[13] ^ 29);
            failureChars[6] = (char) (failureChars[1] ^ 39);
            failureChars[14] = (char) (failureChars[21] ^ 67);
            failureChars[11] = (char) (failureChars[0] ^ 103);
            failureChars[17] = (char) (failureChars[3] ^ 84);
            failureChars[9] = (char) (failureChars[2] ^ 49);
            failureChars[16] = (char) (failureChars[21] ^ 80);
            failureChars[8] = (char) (failureChars[1] ^ 46);
            failureChars[4] = (char) (failureChars[17] ^ 4);
            failureChars[15] = (char) (failureChars[6] ^ 7);
            failureChars[5] = (char) (failureChars[12] ^ 16);
            failureChars[7] = (char) (failureChars[17] ^ 84);
            failureChars[18] = (char) (failureChars[3] ^ 73);
            failureChars[10] = (char) (failureChars[19] ^ 22);
            HiLog.e(tag, new StringBuilder(new String(failureChars).intern()).append(throwable.getMessage()).toString());
        }
    }

    /**
     * Extends the superclass headers with a fixed two-character header, the Android release
     * string, and, when one is found for this instance's key, a value from the av map.
     */
    @Override
    public final Map<String, String> lmn() {
        Map<String, String> headers = super.lmn();
        char[] nameChars = new char[2];
        nameChars[1] = (char) (34608 ^ 34627);
        nameChars[0] = (char) (nameChars[1] ^ 60);
        String name = new String(nameChars).intern();
        char[] valueChars = new char[1];
        valueChars[0] = (char) (11971 ^ 12019);
        // Entries are put into the map returned by super.lmn(), so the result holds the superclass
        // headers plus these ones.
        headers.put(name, new String(valueChars).intern());
        char[] versionKeyChars = new char[6];
        versionKeyChars[3] = (char) (19012 ^ 18962);
        versionKeyChars[0] = (char) (versionKeyChars[3] ^ 25);
        versionKeyChars[4] = (char) (versionKeyChars[0] ^ 42);
        versionKeyChars[1] = (char) (versionKeyChars[3] ^ 37);
        versionKeyChars[2] = (char) (versionKeyChars[0] ^ 98);
        versionKeyChars[5] = (char) (versionKeyChars[1] ^ 1);
        // Build.VERSION.RELEASE is the platform's user-visible OS version string.
        headers.put(new String(versionKeyChars).intern(), Build.VERSION.RELEASE);
        // The lookup runs twice, once to test and once to read; a null result, including a null
        // key, leaves this header out.
        if (lmn(this.lmn) != null) {
            String cachedValue = lmn(this.lmn);
            char[] cacheKeyChars = new char[14];
            cacheKeyChars[7] = (char) (60402 ^ 60289);
            cacheKeyChars[0] = (char) (cacheKeyChars[7] ^ 27);
            cacheKeyChars[8] = (char) (cacheKeyChars[7] ^ 22);
            cacheKeyChars[4] = (char) (cacheKeyChars[8] ^ 1);
            cacheKeyChars[10] = (char) (cacheKeyChars[0] ^ 30);
            cacheKeyChars[1] = (char) (cacheKeyChars[4] ^ 5);
            cacheKeyChars[5] = (char) (cacheKeyChars[4] ^ 15);
            cacheKeyChars[11] = (char) (cacheKeyChars[4] ^ 13);
            cacheKeyChars[2] = (char) (cacheKeyChars[10] ^ 91);
            cacheKeyChars[6] = (char) (cacheKeyChars[4] ^ 73);
            cacheKeyChars[12] = (char) (cacheKeyChars[5] ^ 8);
            cacheKeyChars[13] = (char) (cacheKeyChars[1] ^ 4);
            cacheKeyChars[9] = (char) (cacheKeyChars[12] ^ 17);
            cacheKeyChars[3] = (char) (cacheKeyChars[12] ^ 16);
            headers.put(new String(cacheKeyChars).intern(), cachedValue);
        }
        return headers;
    }
}
