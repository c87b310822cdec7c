/*
 * Holds process-wide analytics switches in static state. A key-to-Boolean map is filled by putFlag
 * and read by getCachedFlag, isFlagTrue and isSwitchOn, and two one-way markers record that a
 * check has run and that a failure occurred. isAnalyticsEnabled does not use that map: it reads
 * two booleans from a named store through EventSender, using the context held by the
 * AnalyticsContext singleton, so that singleton's initializer must be set before it is called.
 * Because everything is static, every caller in the process shares the same entries and markers.
 */
package com.huawei.hms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {
    /**
     * Shared by all callers. Entries may map to null, which getCachedFlag and isFlagTrue treat
     * differently.
     */
    private static final Map<String, Boolean> flagCache = new HashMap();
    /**
     * Set only by markChecked. Nothing here clears it, so once true it stays true for the life of
     * the process.
     */
    private static boolean checked = false;
    /**
     * Set only by markFailed and, like checked, never reset here.
     */
    private static boolean failed = false;

    /**
     * Decodes a store name and two keys, then reads both keys through EventSender. The first key
     * defaults to true when absent.
     */
    public static boolean isAnalyticsEnabled() {
        Context ctx = AnalyticsContext.getInstance().initializer.context;
        char[] cArr = new char[9];
        cArr[7] = (char) (21090 ^ 21012);
        cArr[4] = (char) (cArr[7] ^ 23);
        cArr[2] = (char) (cArr[7] ^ 25);
        cArr[3] = (char) (cArr[7] ^ 20);
        cArr[0] = (char) (cArr[2] ^ 8);
        cArr[8] = (char) (cArr[7] ^ 68);
        cArr[5] = (char) (cArr[2] ^ 3);
        cArr[1] = (char) (cArr[3] ^ 14);
        cArr[6] = (char) (cArr[8] ^ 109);
        String fileName = new String(cArr).intern();
        char[] cArr2 = new char[20];
        cArr2[14] = (char) (28328 ^ 28358);
        cArr2[16] = (char) (cArr2[14] ^ 12);
        cArr2[7] = (char) (cArr2[16] ^ 27);
        cArr2[15] = (char) (cArr2[16] ^ 3);
        cArr2[9] = (char) (cArr2[7] ^ 16);
        cArr2[6] = (char) (cArr2[9] ^ 5);
        cArr2[5] = (char) (cArr2[15] ^ 0);
        cArr2[18] = (char) (cArr2[16] ^ 7);
        cArr2[2] = (char) (cArr2[5] ^ 62);
        cArr2[19] = (char) (cArr2[18] ^ 1);
        cArr2[13] = (char) (cArr2[18] ^ 0);
        cArr2[3] = (char) (cArr2[13] ^ 4);
        cArr2[10] = (char) (cArr2[7] ^ 26);
        cArr2[8] = (char) (cArr2[19] ^ 16);
        cArr2[4] = (char) (cArr2[19] ^ 10);
        cArr2[1] = (char) (cArr2[7] ^ 10);
        cArr2[11] = (char) (cArr2[4] ^ 29);
        cArr2[17] = (char) (cArr2[11] ^ 31);
        cArr2[0] = (char) (cArr2[19] ^ 13);
        cArr2[12] = (char) (cArr2[9] ^ 54);
        // This is read before the explicit key is checked, so it is fetched even when the explicit
        // value decides the result. Example: neither key is stored, so this yields the default
        // true and the method returns false.
        boolean analyticsAvailable = EventSender.getBoolean(ctx, fileName, new String(cArr2).intern(), true);
        char[] cArr3 = new char[22];
        cArr3[17] = (char) (-649 ^ -746);
        cArr3[2] = (char) (cArr3[17] ^ 62);
        cArr3[3] = (char) (cArr3[17] ^ 19);
        cArr3[6] = (char) (cArr3[17] ^ 21);
        cArr3[7] = (char) (cArr3[2] ^ 45);
        cArr3[15] = (char) (cArr3[7] ^ 23);
        cArr3[9] = (char) (cArr3[7] ^ 17);
        cArr3[13] = (char) (cArr3[7] ^ 28);
        cArr3[14] = (char) (cArr3[13] ^ 49);
        cArr3[0] = (char) (cArr3[15] ^ 12);
        cArr3[1] = (char) (cArr3[17] ^ 18);
        cArr3[10] = (char) (cArr3[3] ^ 6);
        cArr3[5] = (char) (cArr3[9] ^ 16);
        cArr3[12] = (char) (cArr3[6] ^ 27);
        cArr3[19] = (char) (cArr3[13] ^ 2);
        cArr3[21] = (char) (cArr3[15] ^ 1);
        cArr3[18] = (char) (cArr3[17] ^ 3);
        cArr3[16] = (char) (cArr3[17] ^ 15);
        cArr3[20] = (char) (cArr3[13] ^ 11);
        cArr3[4] = (char) (cArr3[17] ^ 4);
        cArr3[11] = (char) (cArr3[21] ^ 13);
        cArr3[8] = (char) (cArr3[4] ^ 12);
        String flagKey = new String(cArr3).intern();
        // A stored explicit value wins; otherwise the first flag is inverted.
        if (EventSender.contains(ctx, fileName, flagKey)) {
            return EventSender.getBoolean(ctx, fileName, flagKey, false);
        }
        return !analyticsAvailable;
    }

    public static void markFailed() {
        failed = true;
    }

    public static boolean isFailed() {
        return failed;
    }

    public static void markChecked() {
        checked = true;
    }

    /**
     * Returns null both when the key is absent and when it was stored as null, so callers cannot
     * tell the two apart.
     */
    public static Boolean getCachedFlag(String key) {
        if (flagCache.containsKey(key)) {
            return flagCache.get(key);
        }
        return null;
    }

    /**
     * Overwrites any previous value. Null is allowed and makes the key present but false to
     * isFlagTrue.
     */
    public static void putFlag(String key, Boolean value) {
        flagCache.put(key, value);
    }

    public static boolean isChecked() {
        return checked;
    }

    /**
     * Decodes a fixed key and answers from flagCache through isFlagTrue, so the result is false
     * until putFlag has stored true for that key.
     */
    public static boolean isSwitchOn() {
        char[] cArr = new char[20];
        cArr[1] = (char) (29110 ^ 29145);
        cArr[8] = (char) (cArr[1] ^ 28);
        cArr[5] = (char) (cArr[1] ^ 1);
        cArr[13] = (char) (cArr[8] ^ 21);
        cArr[19] = (char) (cArr[8] ^ 20);
        cArr[17] = (char) (cArr[19] ^ 19);
        cArr[18] = (char) (cArr[13] ^ 7);
        cArr[3] = (char) (cArr[5] ^ 11);
        cArr[4] = (char) (cArr[3] ^ 11);
        cArr[12] = (char) (cArr[8] ^ 29);
        cArr[14] = (char) (cArr[5] ^ 7);
        cArr[11] = (char) (cArr[8] ^ 28);
        cArr[15] = (char) (cArr[12] ^ 9);
        cArr[7] = (char) (cArr[14] ^ 26);
        cArr[2] = (char) (cArr[7] ^ 3);
        cArr[0] = (char) (cArr[3] ^ 58);
        cArr[6] = (char) (cArr[17] ^ 17);
        cArr[16] = (char) (cArr[6] ^ 58);
        cArr[10] = (char) (cArr[3] ^ 6);
        cArr[9] = (char) (cArr[6] ^ 58);
        return isFlagTrue(new String(cArr).intern());
    }

    /**
     * A missing key, a null value and a stored false all give false; only a stored true gives
     * true.
     */
    public static boolean isFlagTrue(String key) {
        if (flagCache.containsKey(key)) {
            Boolean val = flagCache.get(key);
            if (val == null) {
                return false;
            }
            return val;
        }
        return false;
    }
}
