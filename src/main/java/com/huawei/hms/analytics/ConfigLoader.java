/*
 * Turns a stored JSON configuration text into a CacheConfig and tracks when the configuration was
 * last requested. loadConfig reads the saved text through EventSender.getString and passes it to
 * parseConfig. parseConfig reads the interval, then parseEventGroups and parseBlockList fill the
 * list fields, and fillTimestamp supplies a timestamp and token. The helpers change both the
 * CacheConfig and the JSONObject they are given: they shorten long arrays and add missing
 * timestamp or token fields. When fillTimestamp had to create values, parseConfig stores the
 * amended JSON back. Separately, refreshConfig asks isConfigExpired whether a stored time is over
 * 30 minutes old and, if so, calls saveConfig, which queues a ConfigRunnable and records the new
 * time.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.framework.config.IConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the class holds no state of its own; every piece of state lives in
 * EventSender storage, the CacheConfig being built, or the JSONObject being parsed. loadConfig and
 * saveConfig are synchronized on the class object, so those two never overlap with each other, but
 * parseConfig and refreshConfig take no lock.
 */
public final class ConfigLoader {

    /**
     * Copies the string array stored under one key into cacheConfig.blockList. A missing key only
     * logs at debug level. An empty array changes nothing. Any JSONException, such as a non-array
     * value or a bad element, is caught and logged, and the method returns normally so parsing of
     * the other sections continues. The block list is assigned only after every element has been
     * read, so a failure midway never leaves a partial list in cacheConfig.
     */
    private static void parseBlockList(CacheConfig cacheConfig, JSONObject jSONObject) {
        // The string built from this array is the log tag for every HiLog call in this method.
        char[] cArr = new char[9];
        cArr[6] = (char) (2937 ^ 2872);
        cArr[7] = (char) (cArr[6] ^ 49);
        cArr[0] = (char) (cArr[7] ^ 31);
        cArr[5] = (char) (cArr[0] ^ 10);
        cArr[4] = (char) (cArr[6] ^ 47);
        cArr[8] = (char) (cArr[0] ^ 6);
        cArr[3] = (char) (cArr[4] ^ 7);
        cArr[2] = (char) (cArr[5] ^ 9);
        cArr[1] = (char) (cArr[3] ^ 7);
        String intern = new String(cArr).intern();
        // The string built from this array is the JSON key of the block list; it is used for the
        // lookup, the read and the write-back below.
        char[] cArr2 = new char[12];
        cArr2[8] = (char) (3063 ^ 2962);
        cArr2[5] = (char) (cArr2[8] ^ 9);
        cArr2[1] = (char) (cArr2[5] ^ 5);
        cArr2[9] = (char) (cArr2[8] ^ 19);
        cArr2[2] = (char) (cArr2[1] ^ 26);
        cArr2[3] = (char) (cArr2[1] ^ 8);
        cArr2[0] = (char) (cArr2[1] ^ 13);
        cArr2[10] = (char) (cArr2[8] ^ 17);
        cArr2[4] = (char) (cArr2[9] ^ 20);
        cArr2[7] = (char) (cArr2[0] ^ 59);
        cArr2[11] = (char) (cArr2[4] ^ 17);
        cArr2[6] = (char) (cArr2[9] ^ 19);
        String intern2 = new String(cArr2).intern();
        try {
            // An absent key is treated as "no block list configured", not as an error, so
            // cacheConfig.blockList keeps whatever value it had.
            if (!jSONObject.has(intern2)) {
                char[] cArr3 = new char[23];
                cArr3[8] = (char) (12526 ^ 12426);
                cArr3[20] = (char) (cArr3[8] ^ 10);
                cArr3[2] = (char) (cArr3[20] ^ 26);
                cArr3[0] = (char) (cArr3[8] ^ 42);
                cArr3[7] = (char) (cArr3[0] ^ 110);
                cArr3[10] = (char) (cArr3[7] ^ 83);
                cArr3[1] = (char) (cArr3[2] ^ 27);
                cArr3[5] = (char) (cArr3[2] ^ 21);
                cArr3[17] = (char) (cArr3[2] ^ 17);
                cArr3[19] = (char) (cArr3[8] ^ 1);
                cArr3[16] = (char) (cArr3[10] ^ 83);
                cArr3[6] = (char) (cArr3[17] ^ 22);
                cArr3[3] = (char) (cArr3[2] ^ 84);
                cArr3[18] = (char) (cArr3[6] ^ 5);
                cArr3[21] = (char) (cArr3[19] ^ 17);
                cArr3[15] = (char) (cArr3[5] ^ 5);
                cArr3[4] = (char) (cArr3[21] ^ 28);
                cArr3[9] = (char) (cArr3[4] ^ 1);
                cArr3[14] = (char) (cArr3[9] ^ 12);
                cArr3[22] = (char) (cArr3[7] ^ 83);
                cArr3[11] = (char) (cArr3[15] ^ 5);
                cArr3[13] = (char) (cArr3[1] ^ 3);
                cArr3[12] = (char) (cArr3[2] ^ 22);
                HiLog.d(intern, new String(cArr3).intern());
                return;
            }
            // getJSONArray throws JSONException when the value is not an array, which sends
            // control to the catch block and leaves blockList untouched.
            JSONArray jSONArray = jSONObject.getJSONArray(intern2);
            // The container is created before the length check but is attached to cacheConfig only
            // when entries were actually read.
            CacheConfig.ConfigBlockList configBlockList = new CacheConfig.ConfigBlockList();
            int length = jSONArray.length();
            if (length != 0) {
                // Lists longer than 1000 entries are cut down and written back
                if (length > 1000) {
                    char[] cArr4 = new char[28];
                    cArr4[5] = (char) (-7960 ^ -8063);
                    cArr4[16] = (char) (cArr4[5] ^ 7);
                    cArr4[20] = (char) (cArr4[5] ^ 26);
                    cArr4[22] = (char) (cArr4[16] ^ 20);
                    cArr4[25] = (char) (cArr4[22] ^ 19);
                    cArr4[9] = (char) (cArr4[20] ^ 31);
                    cArr4[8] = (char) (cArr4[16] ^ 12);
                    cArr4[0] = (char) (cArr4[5] ^ 46);
                    cArr4[6] = (char) (cArr4[22] ^ 9);
                    cArr4[10] = (char) (cArr4[25] ^ 12);
                    cArr4[19] = (char) (cArr4[20] ^ 83);
                    cArr4[26] = (char) (cArr4[5] ^ 26);
                    cArr4[23] = (char) (cArr4[19] ^ 69);
                    cArr4[21] = (char) (cArr4[22] ^ 19);
                    cArr4[11] = (char) (cArr4[10] ^ 1);
                    cArr4[12] = (char) (cArr4[10] ^ 69);
                    cArr4[15] = (char) (cArr4[25] ^ 12);
                    cArr4[18] = (char) (cArr4[25] ^ 26);
                    cArr4[13] = (char) (cArr4[12] ^ 69);
                    cArr4[2] = (char) (cArr4[5] ^ 29);
                    cArr4[27] = (char) (cArr4[5] ^ 73);
                    cArr4[14] = (char) (cArr4[10] ^ 19);
                    cArr4[3] = (char) (cArr4[21] ^ 73);
                    cArr4[1] = (char) (cArr4[20] ^ 22);
                    cArr4[17] = (char) (cArr4[21] ^ 29);
                    cArr4[4] = (char) (cArr4[15] ^ 1);
                    cArr4[24] = (char) (cArr4[19] ^ 0);
                    cArr4[7] = (char) (cArr4[11] ^ 5);
                    String intern3 = new String(cArr4).intern();
                    // The warning text joins a fixed prefix, the original array length and a fixed
                    // suffix, so the log shows how many entries were received before trimming.
                    StringBuilder append = new StringBuilder(intern3).append(length);
                    char[] cArr5 = new char[16];
                    cArr5[15] = (char) (8530 ^ 8572);
                    cArr5[5] = (char) (cArr5[15] ^ 75);
                    cArr5[12] = (char) (cArr5[15] ^ 67);
                    cArr5[7] = (char) (cArr5[5] ^ 1);
                    cArr5[4] = (char) (cArr5[7] ^ 7);
                    cArr5[10] = (char) (cArr5[5] ^ 9);
                    cArr5[1] = (char) (cArr5[4] ^ 67);
                    cArr5[11] = (char) (cArr5[1] ^ 73);
                    cArr5[2] = (char) (cArr5[11] ^ 44);
                    cArr5[3] = (char) (cArr5[5] ^ 29);
                    cArr5[6] = (char) (cArr5[1] ^ 69);
                    cArr5[14] = (char) (cArr5[15] ^ 90);
                    cArr5[13] = (char) (cArr5[14] ^ 29);
                    cArr5[0] = (char) (cArr5[11] ^ 71);
                    cArr5[8] = (char) (cArr5[5] ^ 22);
                    cArr5[9] = (char) (cArr5[1] ^ 0);
                    HiLog.w(intern, append.append(new String(cArr5).intern()).toString());
                    // The shortened array replaces the original in jSONObject, so if parseConfig
                    // later stores this JSON the trimmed list is what gets saved. For example, an
                    // array of 1500 entries logs 1500, is written back shortened, and only entries
                    // 0 to 999 are read below.
                    jSONArray = JsonUtils2.limitJsonArray(jSONArray);
                    jSONObject.put(intern2, jSONArray);
                    // The loop bound is set to the limit directly instead of being re-read from
                    // the returned array, so the loop reads exactly indices 0 to 999.
                    length = 1000;
                }
                List<String> arrayList = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    // If reading any element throws, the whole list is abandoned through the catch
                    // block; entries already collected in arrayList are discarded because they
                    // were not yet assigned.
                    arrayList.add(jSONArray.getString(i));
                }
                if (arrayList.size() > 0) {
                    configBlockList.blocks = arrayList;
                    cacheConfig.blockList = configBlockList;
                }
            }
        } catch (JSONException e) {
            // This warning is the only trace of a malformed block list; the method then returns
            // normally and parseConfig carries on with the timestamp step.
            char[] cArr6 = new char[25];
            cArr6[7] = (char) (4837 ^ 4737);
            cArr6[14] = (char) (cArr6[7] ^ 13);
            cArr6[5] = (char) (cArr6[14] ^ 5);
            cArr6[24] = (char) (cArr6[14] ^ 7);
            cArr6[1] = (char) (cArr6[14] ^ 0);
            cArr6[19] = (char) (cArr6[7] ^ 16);
            cArr6[11] = (char) (cArr6[5] ^ 24);
            cArr6[3] = (char) (cArr6[5] ^ 13);
            cArr6[0] = (char) (cArr6[5] ^ 8);
            cArr6[6] = (char) (cArr6[3] ^ 4);
            cArr6[10] = (char) (cArr6[7] ^ 18);
            cArr6[21] = (char) (cArr6[6] ^ 15);
            cArr6[23] = (char) (cArr6[19] ^ 27);
            cArr6[20] = (char) (cArr6[5] ^ 76);
            cArr6[8] = (char) (cArr6[14] ^ 73);
            cArr6[22] = (char) (cArr6[11] ^ 7);
            cArr6[15] = (char) (cArr6[8] ^ 83);
            cArr6[13] = (char) (cArr6[0] ^ 68);
            cArr6[4] = (char) (cArr6[20] ^ 66);
            cArr6[2] = (char) (cArr6[22] ^ 0);
            cArr6[16] = (char) (cArr6[15] ^ 83);
            cArr6[17] = (char) (cArr6[16] ^ 78);
            cArr6[9] = (char) (cArr6[15] ^ 22);
            cArr6[18] = (char) (cArr6[11] ^ 27);
            cArr6[12] = (char) (cArr6[19] ^ 7);
            HiLog.w(intern, new String(cArr6).intern());
        }
    }

    /**
     * j is compared against a previously stored time in milliseconds, so callers must pass a value
     * on the same clock, such as System.currentTimeMillis(). For example, with a stored time of
     * 1,000,000 and j of 2,900,001, the difference is 1,900,001, which exceeds 1,800,000, so
     * saveConfig runs and records j. The check and the save are two separate calls, and only
     * saveConfig holds the class lock.
     */
    public static void refreshConfig(Context context, IConfig iConfig, long j) {
        if (isConfigExpired(context, j)) {
            saveConfig(context, iConfig, j);
        }
    }

    /**
     * Returns null when nothing usable is stored, that is, when the text is null or empty.
     * Otherwise it returns whatever parseConfig yields, which is also null when the text is not
     * valid JSON or lacks the interval. The method is synchronized on the class, which serializes
     * it against saveConfig.
     */
    public static synchronized CacheConfig loadConfig(Context context) {
        // The two strings built from this array and the next one are the lookup arguments passed
        // with the context to EventSender.getString.
        char[] cArr = new char[9];
        cArr[3] = (char) (3468 ^ 3566);
        cArr[1] = (char) (cArr[3] ^ 14);
        cArr[2] = (char) (cArr[1] ^ 3);
        cArr[5] = (char) (cArr[2] ^ 3);
        cArr[0] = (char) (cArr[2] ^ 8);
        cArr[7] = (char) (cArr[3] ^ 20);
        cArr[4] = (char) (cArr[1] ^ 13);
        cArr[6] = (char) (cArr[1] ^ 51);
        cArr[8] = (char) (cArr[4] ^ 83);
        String intern = new String(cArr).intern();
        char[] cArr2 = new char[19];
        cArr2[17] = (char) (9582 ^ 9480);
        cArr2[15] = (char) (cArr2[17] ^ 15);
        cArr2[0] = (char) (cArr2[15] ^ 0);
        cArr2[11] = (char) (cArr2[15] ^ 12);
        cArr2[18] = (char) (cArr2[15] ^ 6);
        cArr2[16] = (char) (cArr2[0] ^ 7);
        cArr2[13] = (char) (cArr2[18] ^ 27);
        cArr2[6] = (char) (cArr2[18] ^ 12);
        cArr2[1] = (char) (cArr2[0] ^ 7);
        cArr2[10] = (char) (cArr2[18] ^ 25);
        cArr2[8] = (char) (cArr2[1] ^ 49);
        cArr2[14] = (char) (cArr2[16] ^ 49);
        cArr2[9] = (char) (cArr2[10] ^ 19);
        cArr2[12] = (char) (cArr2[16] ^ 0);
        cArr2[2] = (char) (cArr2[9] ^ 22);
        cArr2[4] = (char) (cArr2[11] ^ 4);
        cArr2[3] = (char) (cArr2[17] ^ 18);
        cArr2[7] = (char) (cArr2[8] ^ 58);
        cArr2[5] = (char) (cArr2[16] ^ 0);
        String intern2 = new String(cArr2).intern();
        char[] cArr3 = new char[0];
        // The default value is built from a zero-length char array, so a missing entry comes back
        // as an empty string and is rejected by the isEmpty check below.
        String string = EventSender.getString(context, intern, intern2, new String(cArr3).intern());
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return parseConfig(context, string);
    }

    /**
     * Builds cacheConfig.eventGroups from an array of objects. Each object supplies a required
     * name string and a required nested array of item objects. Each item object contributes two
     * long values read with optLong, which yield 0 when a field is absent or not numeric. A group
     * is added only when its nested array is non-empty. A JSONException aborts the loop, but
     * groups added before the failure stay in cacheConfig.eventGroups while hasEventGroups is left
     * unset, because the flag is assigned only after the loop completes.
     */
    private static void parseEventGroups(CacheConfig cacheConfig, JSONObject jSONObject) {
        // The string from this array is the log tag for this method's HiLog calls.
        char[] cArr = new char[9];
        cArr[0] = (char) (5920 ^ 5967);
        cArr[2] = (char) (cArr[0] ^ 3);
        cArr[3] = (char) (cArr[2] ^ 5);
        cArr[7] = (char) (cArr[2] ^ 28);
        cArr[8] = (char) (cArr[2] ^ 5);
        cArr[6] = (char) (cArr[2] ^ 45);
        cArr[1] = (char) (cArr[0] ^ 1);
        cArr[4] = (char) (cArr[2] ^ 2);
        cArr[5] = (char) (cArr[3] ^ 12);
        String intern = new String(cArr).intern();
        // The string from this array is the JSON key under which the group array is looked up,
        // read and written back.
        char[] cArr2 = new char[13];
        cArr2[9] = (char) (-11014 ^ -11105);
        cArr2[6] = (char) (cArr2[9] ^ 58);
        cArr2[2] = (char) (cArr2[6] ^ 51);
        cArr2[0] = (char) (cArr2[6] ^ 48);
        cArr2[4] = (char) (cArr2[2] ^ 2);
        cArr2[3] = (char) (cArr2[6] ^ 54);
        cArr2[8] = (char) (cArr2[6] ^ 41);
        cArr2[1] = (char) (cArr2[8] ^ 24);
        cArr2[7] = (char) (cArr2[3] ^ 12);
        cArr2[12] = (char) (cArr2[8] ^ 5);
        cArr2[10] = (char) (cArr2[1] ^ 0);
        cArr2[11] = (char) (cArr2[6] ^ 43);
        cArr2[5] = (char) (cArr2[1] ^ 11);
        String intern2 = new String(cArr2).intern();
        try {
            // A missing group array is logged at debug level and leaves eventGroups and
            // hasEventGroups unchanged.
            if (!jSONObject.has(intern2)) {
                char[] cArr3 = new char[21];
                cArr3[6] = (char) (-13829 ^ -13944);
                cArr3[16] = (char) (cArr3[6] ^ 5);
                cArr3[1] = (char) (cArr3[16] ^ 25);
                cArr3[3] = (char) (cArr3[1] ^ 79);
                cArr3[5] = (char) (cArr3[3] ^ 65);
                cArr3[12] = (char) (cArr3[16] ^ 24);
                cArr3[13] = (char) (cArr3[6] ^ 22);
                cArr3[11] = (char) (cArr3[6] ^ 26);
                cArr3[20] = (char) (cArr3[11] ^ 26);
                cArr3[10] = (char) (cArr3[12] ^ 2);
                cArr3[19] = (char) (cArr3[3] ^ 84);
                cArr3[18] = (char) (cArr3[20] ^ 29);
                cArr3[8] = (char) (cArr3[6] ^ 28);
                cArr3[9] = (char) (cArr3[1] ^ 1);
                cArr3[15] = (char) (cArr3[18] ^ 11);
                cArr3[0] = (char) (cArr3[12] ^ 32);
                cArr3[7] = (char) (cArr3[10] ^ 76);
                cArr3[14] = (char) (cArr3[5] ^ 65);
                cArr3[2] = (char) (cArr3[12] ^ 26);
                cArr3[17] = (char) (cArr3[2] ^ 17);
                cArr3[4] = (char) (cArr3[10] ^ 4);
                HiLog.d(intern, new String(cArr3).intern());
                return;
            }
            JSONArray jSONArray = jSONObject.getJSONArray(intern2);
            int length = jSONArray.length();
            if (length != 0) {
                // Lists longer than 1000 entries are cut down and written back
                if (length > 1000) {
                    char[] cArr4 = new char[26];
                    cArr4[14] = (char) (-2360 ^ -2394);
                    cArr4[22] = (char) (cArr4[14] ^ 78);
                    cArr4[5] = (char) (cArr4[22] ^ 78);
                    cArr4[15] = (char) (cArr4[5] ^ 26);
                    cArr4[8] = (char) (cArr4[22] ^ 78);
                    cArr4[18] = (char) (cArr4[5] ^ 29);
                    cArr4[4] = (char) (cArr4[22] ^ 79);
                    cArr4[6] = (char) (cArr4[8] ^ 2);
                    cArr4[12] = (char) (cArr4[22] ^ 86);
                    cArr4[16] = (char) (cArr4[14] ^ 29);
                    cArr4[25] = (char) (cArr4[15] ^ 84);
                    cArr4[19] = (char) (cArr4[6] ^ 5);
                    cArr4[2] = (char) (cArr4[12] ^ 2);
                    cArr4[20] = (char) (cArr4[14] ^ 20);
                    cArr4[9] = (char) (cArr4[5] ^ 11);
                    cArr4[0] = (char) (cArr4[15] ^ 51);
                    cArr4[10] = (char) (cArr4[16] ^ 83);
                    cArr4[1] = (char) (cArr4[8] ^ 11);
                    cArr4[17] = (char) (cArr4[18] ^ 83);
                    cArr4[21] = (char) (cArr4[10] ^ 69);
                    cArr4[23] = (char) (cArr4[16] ^ 26);
                    cArr4[11] = (char) (cArr4[10] ^ 69);
                    cArr4[13] = (char) (cArr4[14] ^ 11);
                    cArr4[7] = (char) (cArr4[10] ^ 73);
                    cArr4[24] = (char) (cArr4[6] ^ 31);
                    cArr4[3] = (char) (cArr4[24] ^ 83);
                    String intern3 = new String(cArr4).intern();
                    // The warning text embeds the received length, for example 1200, before the
                    // array is shortened to the first 1000 groups and stored back into jSONObject.
                    StringBuilder append = new StringBuilder(intern3).append(length);
                    char[] cArr5 = new char[16];
                    cArr5[9] = (char) (17721 ^ 17689);
                    cArr5[8] = (char) (cArr5[9] ^ 83);
                    cArr5[5] = (char) (cArr5[8] ^ 22);
                    cArr5[12] = (char) (cArr5[8] ^ 30);
                    cArr5[10] = (char) (cArr5[9] ^ 76);
                    cArr5[7] = (char) (cArr5[8] ^ 23);
                    cArr5[15] = (char) (cArr5[7] ^ 74);
                    cArr5[4] = (char) (cArr5[5] ^ 6);
                    cArr5[14] = (char) (cArr5[9] ^ 84);
                    cArr5[11] = (char) (cArr5[12] ^ 4);
                    cArr5[13] = (char) (cArr5[15] ^ 71);
                    cArr5[6] = (char) (cArr5[12] ^ 8);
                    cArr5[2] = (char) (cArr5[5] ^ 32);
                    cArr5[1] = (char) (cArr5[4] ^ 67);
                    cArr5[3] = (char) (cArr5[1] ^ 88);
                    cArr5[0] = (char) (cArr5[12] ^ 67);
                    HiLog.w(intern, append.append(new String(cArr5).intern()).toString());
                    jSONArray = JsonUtils2.limitJsonArray(jSONArray);
                    jSONObject.put(intern2, jSONArray);
                    length = 1000;
                }
                for (int i = 0; i < length; i++) {
                    // getJSONObject throws when an element is not an object, which ends parsing of
                    // the whole section through the catch block.
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    CacheConfig.EventGroup eventGroup = new CacheConfig.EventGroup();
                    char[] cArr6 = new char[8];
                    cArr6[6] = (char) (11438 ^ 11463);
                    cArr6[3] = (char) (cArr6[6] ^ 7);
                    cArr6[1] = (char) (cArr6[3] ^ 24);
                    cArr6[5] = (char) (cArr6[6] ^ 54);
                    cArr6[7] = (char) (cArr6[3] ^ 10);
                    cArr6[2] = (char) (cArr6[3] ^ 11);
                    cArr6[0] = (char) (cArr6[2] ^ 0);
                    cArr6[4] = (char) (cArr6[5] ^ 43);
                    // getString makes the name mandatory: a group without this field throws and
                    // stops the loop, unlike the item fields below, which fall back to 0.
                    eventGroup.name = jSONObject2.getString(new String(cArr6).intern());
                    char[] cArr7 = new char[11];
                    cArr7[8] = (char) (13338 ^ 13437);
                    cArr7[10] = (char) (cArr7[8] ^ 20);
                    cArr7[5] = (char) (cArr7[10] ^ 1);
                    cArr7[6] = (char) (cArr7[5] ^ 19);
                    cArr7[1] = (char) (cArr7[5] ^ 27);
                    cArr7[4] = (char) (cArr7[8] ^ 56);
                    cArr7[2] = (char) (cArr7[5] ^ 31);
                    cArr7[0] = (char) (cArr7[2] ^ 25);
                    cArr7[3] = (char) (cArr7[0] ^ 17);
                    cArr7[7] = (char) (cArr7[10] ^ 29);
                    cArr7[9] = (char) (cArr7[6] ^ 4);
                    // The nested item array is also mandatory; if it is absent or is not an array,
                    // the resulting JSONException ends the loop.
                    JSONArray jSONArray2 = jSONObject2.getJSONArray(new String(cArr7).intern());
                    // A group whose item array is empty is dropped entirely, so every group that
                    // reaches cacheConfig has at least one item.
                    if (jSONArray2.length() != 0) {
                        for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                            JSONObject jSONObject3 = jSONArray2.getJSONObject(i2);
                            CacheConfig.EventItem eventItem = new CacheConfig.EventItem();
                            char[] cArr9 = new char[5];
                            cArr9[0] = (char) (-17740 ^ -17721);
                            cArr9[2] = (char) (cArr9[0] ^ 18);
                            cArr9[3] = (char) (cArr9[0] ^ 1);
                            cArr9[4] = (char) (cArr9[0] ^ 7);
                            cArr9[1] = (char) (cArr9[4] ^ 0);
                            // optLong returns 0 when the field is missing or cannot be read as a
                            // number, so a malformed item still counts and carries 0.
                            eventItem.firstValue = jSONObject3.optLong(new String(cArr9).intern());
                            // The same local variable is reused to build the key for the second
                            // value; only the three-character string made here is used from this
                            // point on.
                            cArr9 = new char[3];
                            cArr9[1] = (char) (-958 ^ -980);
                            cArr9[0] = (char) (cArr9[1] ^ 11);
                            cArr9[2] = (char) (cArr9[1] ^ 10);
                            eventItem.secondValue = jSONObject3.optLong(new String(cArr9).intern());
                            // The items list is created lazily on the first item, so groups that
                            // never get here keep a null list; those groups are never added
                            // anyway.
                            if (eventGroup.items == null) {
                                eventGroup.items = new ArrayList<>();
                            }
                            eventGroup.items.add(eventItem);
                        }
                        // eventGroups stays null until the first group with items arrives, so it
                        // is either null or a non-empty list.
                        if (cacheConfig.eventGroups == null) {
                            cacheConfig.eventGroups = new ArrayList<>();
                        }
                        cacheConfig.eventGroups.add(eventGroup);
                    }
                }
                // The flag depends on the list existing, not on this call having added to it. For
                // example, with three groups where the second has an empty item array, two groups
                // are added and the flag becomes true. If every group is empty, eventGroups stays
                // null and the flag is not touched.
                if (cacheConfig.eventGroups != null) {
                    cacheConfig.hasEventGroups = true;
                }
            }
        } catch (JSONException e) {
            // Any JSON failure in this section is logged as a warning and swallowed, so
            // parseConfig still goes on to the block list and the timestamp.
            char[] cArr10 = new char[30];
            cArr10[18] = (char) (22441 ^ 22470);
            cArr10[5] = (char) (cArr10[18] ^ 1);
            cArr10[28] = (char) (cArr10[5] ^ 1);
            cArr10[10] = (char) (cArr10[28] ^ 25);
            cArr10[19] = (char) (cArr10[28] ^ 1);
            cArr10[27] = (char) (cArr10[10] ^ 31);
            cArr10[16] = (char) (cArr10[18] ^ 5);
            cArr10[9] = (char) (cArr10[5] ^ 11);
            cArr10[15] = (char) (cArr10[5] ^ 78);
            cArr10[4] = (char) (cArr10[19] ^ 15);
            cArr10[7] = (char) (cArr10[18] ^ 10);
            cArr10[21] = (char) (cArr10[27] ^ 12);
            cArr10[2] = (char) (cArr10[15] ^ 83);
            cArr10[17] = (char) (cArr10[18] ^ 28);
            cArr10[24] = (char) (cArr10[16] ^ 15);
            cArr10[26] = (char) (cArr10[27] ^ 29);
            cArr10[25] = (char) (cArr10[5] ^ 30);
            cArr10[6] = (char) (cArr10[16] ^ 9);
            cArr10[20] = (char) (cArr10[24] ^ 69);
            cArr10[13] = (char) (cArr10[4] ^ 21);
            cArr10[1] = (char) (cArr10[19] ^ 0);
            cArr10[11] = (char) (cArr10[9] ^ 0);
            cArr10[14] = (char) (cArr10[15] ^ 83);
            cArr10[23] = (char) (cArr10[24] ^ 6);
            cArr10[3] = (char) (cArr10[11] ^ 17);
            cArr10[8] = (char) (cArr10[19] ^ 78);
            cArr10[22] = (char) (cArr10[24] ^ 29);
            cArr10[0] = (char) (cArr10[4] ^ 8);
            cArr10[12] = (char) (cArr10[22] ^ 22);
            cArr10[29] = (char) (cArr10[14] ^ 29);
            HiLog.w(intern, new String(cArr10).intern());
        }
    }

    /**
     * Builds a fresh CacheConfig on every call. Only invalid JSON text or a missing or non-numeric
     * interval field makes it return null, because the three helpers catch their own JSON errors.
     * The steps run in a fixed order: interval, event groups, block list, timestamp. The
     * write-back at the end therefore stores the JSON after both arrays have been trimmed and any
     * missing timestamp or token has been added.
     */
    public static CacheConfig parseConfig(Context context, String str) {
        CacheConfig cacheConfig = new CacheConfig();
        try {
            JSONObject jSONObject = new JSONObject(str);
            char[] cArr = new char[14];
            cArr[10] = (char) (25914 ^ 25928);
            cArr[13] = (char) (cArr[10] ^ 30);
            cArr[3] = (char) (cArr[13] ^ 30);
            cArr[9] = (char) (cArr[10] ^ 23);
            cArr[8] = (char) (cArr[3] ^ 6);
            cArr[0] = (char) (cArr[3] ^ 3);
            cArr[4] = (char) (cArr[10] ^ 11);
            cArr[2] = (char) (cArr[8] ^ 17);
            cArr[5] = (char) (cArr[9] ^ 58);
            cArr[12] = (char) (cArr[10] ^ 19);
            cArr[1] = (char) (cArr[0] ^ 4);
            cArr[11] = (char) (cArr[12] ^ 23);
            cArr[7] = (char) (cArr[10] ^ 28);
            cArr[6] = (char) (cArr[4] ^ 16);
            // Interval is given in seconds, at least 1800, and kept in milliseconds
            cacheConfig.intervalMillis = Math.max(1800L, jSONObject.getLong(new String(cArr).intern())) * 1000L;
            parseEventGroups(cacheConfig, jSONObject);
            parseBlockList(cacheConfig, jSONObject);
            // Storing only when values were created means the next parse of the stored text finds
            // both fields and reuses the same timestamp and token instead of generating new ones
            // each time.
            if (!fillTimestamp(cacheConfig, jSONObject)) {
                // The two strings built from this array and the next are the storage arguments
                // passed to EventSender.putString along with the amended JSON text.
                char[] cArr2 = new char[9];
                cArr2[2] = (char) (14103 ^ 14200);
                cArr2[8] = (char) (cArr2[2] ^ 93);
                cArr2[6] = (char) (cArr2[2] ^ 48);
                cArr2[5] = (char) (cArr2[2] ^ 3);
                cArr2[1] = (char) (cArr2[2] ^ 3);
                cArr2[0] = (char) (cArr2[2] ^ 8);
                cArr2[4] = (char) (cArr2[2] ^ 14);
                cArr2[3] = (char) (cArr2[2] ^ 13);
                cArr2[7] = (char) (cArr2[0] ^ 17);
                String intern = new String(cArr2).intern();
                char[] cArr3 = new char[19];
                cArr3[13] = (char) (20306 ^ 20262);
                cArr3[5] = (char) (cArr3[13] ^ 26);
                cArr3[11] = (char) (cArr3[5] ^ 11);
                cArr3[2] = (char) (cArr3[11] ^ 22);
                cArr3[3] = (char) (cArr3[2] ^ 7);
                cArr3[6] = (char) (cArr3[2] ^ 16);
                cArr3[14] = (char) (cArr3[6] ^ 60);
                cArr3[17] = (char) (cArr3[2] ^ 21);
                cArr3[7] = (char) (cArr3[5] ^ 11);
                cArr3[1] = (char) (cArr3[2] ^ 29);
                cArr3[18] = (char) (cArr3[6] ^ 12);
                cArr3[16] = (char) (cArr3[7] ^ 11);
                cArr3[8] = (char) (cArr3[16] ^ 49);
                cArr3[0] = (char) (cArr3[2] ^ 26);
                cArr3[9] = (char) (cArr3[0] ^ 12);
                cArr3[10] = (char) (cArr3[9] ^ 19);
                cArr3[12] = (char) (cArr3[3] ^ 26);
                cArr3[15] = (char) (cArr3[11] ^ 12);
                cArr3[4] = (char) (cArr3[17] ^ 7);
                String intern2 = new String(cArr3).intern();
                EventSender.putString(context, intern, intern2, jSONObject.toString());
            }
            return cacheConfig;
        } catch (JSONException e) {
            // The partly filled cacheConfig is discarded, so callers see either a config that has
            // at least an interval, or null.
            return null;
        }
    }

    /**
     * Submits a ConfigRunnable for iConfig to the network pool and then immediately records j. The
     * time is stored as soon as the task is queued, not when it finishes, so a failing background
     * task still pushes back the next expiry check by 30 minutes. The method is synchronized with
     * loadConfig on the class object.
     */
    public static synchronized void saveConfig(Context context, IConfig iConfig, long j) {
        CallbackManager.getNetworkPool().execute(new ConfigRunnable(iConfig));
        // The strings built from this array and the next are the storage arguments for
        // EventSender.putLong; isConfigExpired reads the stored time back through
        // EventSender.getLong.
        char[] cArr = new char[18];
        cArr[7] = (char) (-22728 ^ -22707);
        cArr[4] = (char) (cArr[7] ^ 6);
        cArr[11] = (char) (cArr[7] ^ 20);
        cArr[14] = (char) (cArr[11] ^ 21);
        cArr[8] = (char) (cArr[11] ^ 17);
        cArr[1] = (char) (cArr[8] ^ 17);
        cArr[17] = (char) (cArr[4] ^ 22);
        cArr[13] = (char) (cArr[14] ^ 43);
        cArr[6] = (char) (cArr[7] ^ 42);
        cArr[15] = (char) (cArr[8] ^ 25);
        cArr[16] = (char) (cArr[13] ^ 50);
        cArr[5] = (char) (cArr[1] ^ 21);
        cArr[12] = (char) (cArr[4] ^ 23);
        cArr[10] = (char) (cArr[13] ^ 48);
        cArr[2] = (char) (cArr[12] ^ 16);
        cArr[3] = (char) (cArr[14] ^ 17);
        cArr[0] = (char) (cArr[8] ^ 28);
        cArr[9] = (char) (cArr[3] ^ 9);
        String intern = new String(cArr).intern();
        char[] cArr2 = new char[27];
        cArr2[18] = (char) (29879 ^ 29904);
        cArr2[14] = (char) (cArr2[18] ^ 56);
        cArr2[11] = (char) (cArr2[18] ^ 2);
        cArr2[12] = (char) (cArr2[18] ^ 9);
        cArr2[4] = (char) (cArr2[18] ^ 6);
        cArr2[26] = (char) (cArr2[12] ^ 11);
        cArr2[15] = (char) (cArr2[11] ^ 17);
        cArr2[3] = (char) (cArr2[15] ^ 0);
        cArr2[9] = (char) (cArr2[18] ^ 2);
        cArr2[23] = (char) (cArr2[26] ^ 17);
        cArr2[20] = (char) (cArr2[9] ^ 0);
        cArr2[16] = (char) (cArr2[15] ^ 6);
        cArr2[25] = (char) (cArr2[11] ^ 8);
        cArr2[13] = (char) (cArr2[9] ^ 17);
        cArr2[7] = (char) (cArr2[4] ^ 4);
        cArr2[19] = (char) (cArr2[26] ^ 2);
        cArr2[21] = (char) (cArr2[19] ^ 21);
        cArr2[5] = (char) (cArr2[11] ^ 11);
        cArr2[10] = (char) (cArr2[4] ^ 23);
        cArr2[24] = (char) (cArr2[15] ^ 29);
        cArr2[2] = (char) (cArr2[7] ^ 22);
        cArr2[0] = (char) (cArr2[7] ^ 12);
        cArr2[8] = (char) (cArr2[2] ^ 44);
        cArr2[1] = (char) (cArr2[18] ^ 9);
        cArr2[6] = (char) (cArr2[21] ^ 17);
        cArr2[17] = (char) (cArr2[19] ^ 14);
        cArr2[22] = (char) (cArr2[10] ^ 41);
        EventSender.putLong(context, intern, new String(cArr2).intern(), j);
    }

    // True when more than 30 minutes have passed since the stored time
    private static boolean isConfigExpired(Context context, long j) {
        char[] cArr = new char[18];
        cArr[10] = (char) (-16303 ^ -16322);
        cArr[5] = (char) (cArr[10] ^ 27);
        cArr[3] = (char) (cArr[10] ^ 10);
        cArr[1] = (char) (cArr[10] ^ 14);
        cArr[8] = (char) (cArr[1] ^ 17);
        cArr[12] = (char) (cArr[10] ^ 11);
        cArr[13] = (char) (cArr[1] ^ 62);
        cArr[7] = (char) (cArr[5] ^ 1);
        cArr[0] = (char) (cArr[1] ^ 13);
        cArr[2] = (char) (cArr[0] ^ 24);
        cArr[16] = (char) (cArr[5] ^ 25);
        cArr[15] = (char) (cArr[5] ^ 29);
        cArr[4] = (char) (cArr[5] ^ 7);
        cArr[11] = (char) (cArr[13] ^ 62);
        cArr[17] = (char) (cArr[10] ^ 10);
        cArr[6] = (char) (cArr[13] ^ 0);
        cArr[9] = (char) (cArr[0] ^ 0);
        cArr[14] = (char) (cArr[17] ^ 17);
        String intern = new String(cArr).intern();
        char[] cArr2 = new char[27];
        cArr2[11] = (char) (31958 ^ 31923);
        cArr2[6] = (char) (cArr2[11] ^ 6);
        cArr2[19] = (char) (cArr2[6] ^ 4);
        cArr2[7] = (char) (cArr2[6] ^ 6);
        cArr2[10] = (char) (cArr2[19] ^ 17);
        cArr2[15] = (char) (cArr2[19] ^ 19);
        cArr2[5] = (char) (cArr2[15] ^ 26);
        cArr2[23] = (char) (cArr2[7] ^ 17);
        cArr2[18] = (char) (cArr2[7] ^ 2);
        cArr2[12] = (char) (cArr2[15] ^ 26);
        cArr2[26] = (char) (cArr2[19] ^ 2);
        cArr2[3] = (char) (cArr2[12] ^ 26);
        cArr2[13] = (char) (cArr2[6] ^ 23);
        cArr2[1] = (char) (cArr2[18] ^ 9);
        cArr2[14] = (char) (cArr2[7] ^ 58);
        cArr2[4] = (char) (cArr2[10] ^ 23);
        cArr2[22] = (char) (cArr2[12] ^ 49);
        cArr2[25] = (char) (cArr2[18] ^ 10);
        cArr2[9] = (char) (cArr2[11] ^ 0);
        cArr2[2] = (char) (cArr2[12] ^ 29);
        cArr2[17] = (char) (cArr2[15] ^ 29);
        cArr2[8] = (char) (cArr2[17] ^ 54);
        cArr2[20] = (char) (cArr2[17] ^ 12);
        cArr2[16] = (char) (cArr2[17] ^ 27);
        cArr2[24] = (char) (cArr2[12] ^ 7);
        cArr2[0] = (char) (cArr2[17] ^ 0);
        cArr2[21] = (char) (cArr2[19] ^ 21);
        // Worked numbers: with j = 10,000,000 and a stored value of 8,000,000, the difference is
        // 2,000,000, so the result is true. A difference of exactly 1,800,000 returns false,
        // because the comparison is strict.
        return j - EventSender.getLong(context, intern, new String(cArr2).intern()) > 1800000L;
    }

    // Returns true if both values were already present; otherwise fills in fresh ones and returns false
    private static boolean fillTimestamp(CacheConfig cacheConfig, JSONObject jSONObject) {
        // The key built from this array holds the timestamp; the six-character key built next
        // holds the token.
        char[] cArr = new char[9];
        cArr[0] = (char) (4806 ^ 4786);
        cArr[6] = (char) (cArr[0] ^ 21);
        cArr[5] = (char) (cArr[6] ^ 21);
        cArr[4] = (char) (cArr[0] ^ 7);
        cArr[1] = (char) (cArr[6] ^ 8);
        cArr[7] = (char) (cArr[0] ^ 25);
        cArr[8] = (char) (cArr[5] ^ 4);
        cArr[2] = (char) (cArr[5] ^ 25);
        cArr[3] = (char) (cArr[7] ^ 8);
        String intern = new String(cArr).intern();
        boolean has = jSONObject.has(intern);
        char[] cArr2 = new char[6];
        cArr2[0] = (char) (25860 ^ 25974);
        cArr2[4] = (char) (cArr2[0] ^ 29);
        cArr2[5] = (char) (cArr2[4] ^ 1);
        cArr2[2] = (char) (cArr2[4] ^ 8);
        cArr2[3] = (char) (cArr2[4] ^ 6);
        cArr2[1] = (char) (cArr2[0] ^ 23);
        String intern2 = new String(cArr2).intern();
        // Both fields must be present to be reused. If only one of them exists, both are generated
        // again and overwrite the stored pair.
        if (has && jSONObject.has(intern2)) {
            // optLong yields 0 if the stored timestamp is not numeric, so a damaged value is read
            // as 0 rather than being regenerated.
            cacheConfig.timestamp = jSONObject.optLong(intern);
            cacheConfig.token = jSONObject.optString(intern2);
            return true;
        }
        // New values are the current wall-clock time plus a token read from the shared analytics
        // settings; this path needs AnalyticsInstance to hold its settings and config.
        long currentTimeMillis = System.currentTimeMillis();
        AnalyticsConfig2 config = AnalyticsInstance.getInstance().settings.config;
        char[] cArr3 = new char[20];
        cArr3[12] = (char) (18367 ^ 18385);
        cArr3[1] = (char) (cArr3[12] ^ 1);
        cArr3[6] = (char) (cArr3[1] ^ 10);
        cArr3[17] = (char) (cArr3[1] ^ 27);
        cArr3[0] = (char) (cArr3[17] ^ 43);
        cArr3[10] = (char) (cArr3[0] ^ 60);
        cArr3[5] = (char) (cArr3[17] ^ 26);
        cArr3[13] = (char) (cArr3[0] ^ 57);
        cArr3[11] = (char) (cArr3[1] ^ 0);
        cArr3[9] = (char) (cArr3[10] ^ 60);
        cArr3[3] = (char) (cArr3[10] ^ 6);
        cArr3[7] = (char) (cArr3[6] ^ 22);
        cArr3[8] = (char) (cArr3[9] ^ 44);
        cArr3[4] = (char) (cArr3[10] ^ 13);
        cArr3[2] = (char) (cArr3[11] ^ 31);
        cArr3[16] = (char) (cArr3[12] ^ 49);
        cArr3[19] = (char) (cArr3[7] ^ 20);
        cArr3[14] = (char) (cArr3[7] ^ 26);
        cArr3[18] = (char) (cArr3[17] ^ 21);
        cArr3[15] = (char) (cArr3[7] ^ 20);
        String stringInThreadPool = config.getStringInThreadPool(new String(cArr3).intern());
        try {
            // The new values go into jSONObject so that parseConfig can store them. If the first
            // put throws, the second is skipped, and only the warning below records it.
            jSONObject.put(intern, currentTimeMillis);
            jSONObject.put(intern2, stringInThreadPool);
        } catch (JSONException e) {
            char[] cArr4 = new char[9];
            cArr4[1] = (char) (873 ^ 775);
            cArr4[7] = (char) (cArr4[1] ^ 30);
            cArr4[6] = (char) (cArr4[7] ^ 49);
            cArr4[5] = (char) (cArr4[7] ^ 21);
            cArr4[4] = (char) (cArr4[1] ^ 0);
            cArr4[8] = (char) (cArr4[4] ^ 7);
            cArr4[2] = (char) (cArr4[1] ^ 2);
            cArr4[3] = (char) (cArr4[4] ^ 7);
            cArr4[0] = (char) (cArr4[7] ^ 31);
            String intern3 = new String(cArr4).intern();
            char[] cArr5 = new char[18];
            cArr5[10] = (char) (32724 ^ 32684);
            cArr5[1] = (char) (cArr5[10] ^ 11);
            cArr5[17] = (char) (cArr5[10] ^ 22);
            cArr5[5] = (char) (cArr5[17] ^ 30);
            cArr5[0] = (char) (cArr5[1] ^ 25);
            cArr5[8] = (char) (cArr5[0] ^ 74);
            cArr5[7] = (char) (cArr5[10] ^ 12);
            cArr5[4] = (char) (cArr5[7] ^ 84);
            cArr5[16] = (char) (cArr5[1] ^ 28);
            cArr5[6] = (char) (cArr5[5] ^ 5);
            cArr5[13] = (char) (cArr5[5] ^ 0);
            cArr5[15] = (char) (cArr5[5] ^ 25);
            cArr5[2] = (char) (cArr5[17] ^ 1);
            cArr5[11] = (char) (cArr5[17] ^ 13);
            cArr5[3] = (char) (cArr5[2] ^ 1);
            cArr5[14] = (char) (cArr5[3] ^ 26);
            cArr5[9] = (char) (cArr5[4] ^ 69);
            cArr5[12] = (char) (cArr5[6] ^ 16);
            HiLog.w(intern3, new String(cArr5).intern());
        }
        // The CacheConfig fields are set even when the puts failed, so the returned config always
        // carries the fresh token and time, and false still makes parseConfig write the JSON back.
        cacheConfig.token = stringInThreadPool;
        cacheConfig.timestamp = currentTimeMillis;
        return false;
    }
}
