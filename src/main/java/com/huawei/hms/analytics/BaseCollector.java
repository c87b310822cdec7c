/*
 * Builds upload payloads from values held in a BundleReader and keeps a local history of event and
 * error JSON records. collect reads two strings and one int from store and wraps them, with the
 * given config, in an EventPayload. report appends the event and the optional error to arrays
 * saved under two keys, trimming a long history through parseRecordArray, then writes both arrays
 * back in one EventSender call. Neither store nor context is assigned in this class, so a subclass
 * has to set them before collect or report runs.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报收集器的基类
 */
public abstract class BaseCollector implements Collector {
    /**
     * Read in collect; a null store makes collect throw NullPointerException.
     */
    protected BundleReader store;
    /**
     * Passed to EventSender for every read and write of the saved arrays.
     */
    protected Context context;
    /**
     * Set once by the constructor and not read by any method in this class.
     */
    protected String tag;

    public BaseCollector() {
        // Each character is computed by XOR from one set earlier, so the assignment order has to
        // stay as it is; the first value assigned is index 1.
        char[] tagChars = new char[15];
        tagChars[1] = (char) (0x526b ^ 0x520a);
        tagChars[4] = (char) (tagChars[1] ^ 0x22);
        tagChars[3] = (char) (tagChars[1] ^ 4);
        tagChars[5] = (char) (tagChars[3] ^ 4);
        tagChars[11] = (char) (tagChars[3] ^ 1);
        tagChars[7] = (char) (tagChars[5] ^ 0x11);
        tagChars[2] = (char) (tagChars[3] ^ 0x16);
        tagChars[13] = (char) (tagChars[4] ^ 0x26);
        tagChars[10] = (char) (tagChars[13] ^ 0xb);
        tagChars[9] = (char) (tagChars[4] ^ 0x22);
        tagChars[12] = (char) (tagChars[1] ^ 0xd);
        tagChars[8] = (char) (tagChars[4] ^ 0xb);
        tagChars[14] = (char) (tagChars[11] ^ 0x16);
        tagChars[0] = (char) (tagChars[9] ^ 0x23);
        tagChars[6] = (char) (tagChars[9] ^ 0xc);
        tag = new String(tagChars).intern();
    }

    /**
     * 解析已保存的事件数组，解析失败时返回空数组
     *
     * @param str 已保存的 JSON 数组字符串
     *
     * @return 事件数组
     */
    static private JSONArray parseRecordArray(String str) {
        // Trims by at most one entry: with 20 or more saved records the list is sorted by
        // TimestampComparator and the element that sorts first is removed. With exactly 20 saved,
        // 19 remain and the caller's append brings it back to 20; with 25 saved only one goes,
        // leaving 25 after the append.
        JSONArray result;
        try {
            result = new JSONArray(str);
            // 达到 20 条时，排序后移除第一条
            int size = result.length();
            if (size >= 20) {
                List<JSONObject> objects = JsonUtils2.toJsonObjectList(result);
                Collections.sort(objects, new SortComparators.TimestampComparator());
                int num = objects.size();
                // Rechecked on the converted list, so the removal only happens when that list
                // still holds 20 or more objects.
                if (num >= 20) {
                    objects.remove(0);
                }
                result = JsonUtils2.toJsonArray(objects);
            }
        } catch (JSONException ex) {
            result = new JSONArray();
        }
        return result;
    }

    @Override
    public final EventPayload collect(ServiceConfig payload) {
        // The three store keys are built the same way as the tag, each character XOR-derived from
        // an earlier one.
        char[] tokenKeyChars = new char[11];
        tokenKeyChars[1] = (char) (0x2a4 ^ 0x2d4);
        tokenKeyChars[3] = (char) (tokenKeyChars[1] ^ 3);
        tokenKeyChars[6] = (char) (tokenKeyChars[1] ^ 0x1d);
        tokenKeyChars[5] = (char) (tokenKeyChars[6] ^ 0x32);
        tokenKeyChars[10] = (char) (tokenKeyChars[6] ^ 9);
        tokenKeyChars[2] = (char) (tokenKeyChars[6] ^ 0x18);
        tokenKeyChars[4] = (char) (tokenKeyChars[2] ^ 0x1d);
        tokenKeyChars[9] = (char) (tokenKeyChars[10] ^ 0xd);
        tokenKeyChars[7] = (char) (tokenKeyChars[6] ^ 0x1e);
        tokenKeyChars[0] = (char) (tokenKeyChars[2] ^ 0x2a);
        tokenKeyChars[8] = (char) (tokenKeyChars[7] ^ 0x14);
        String token = this.store.getStringValue(new String(tokenKeyChars).intern());
        char[] sessionKeyChars = new char[14];
        sessionKeyChars[7] = (char) (0xffffd729 ^ 0xffffd744);
        sessionKeyChars[11] = (char) (sessionKeyChars[7] ^ 0x14);
        sessionKeyChars[2] = (char) (sessionKeyChars[11] ^ 0xc);
        sessionKeyChars[3] = (char) (sessionKeyChars[7] ^ 0x1e);
        sessionKeyChars[5] = (char) (sessionKeyChars[7] ^ 0x32);
        sessionKeyChars[12] = (char) (sessionKeyChars[5] ^ 0x2f);
        sessionKeyChars[6] = (char) (sessionKeyChars[5] ^ 0x3c);
        sessionKeyChars[9] = (char) (sessionKeyChars[11] ^ 0x26);
        sessionKeyChars[8] = (char) (sessionKeyChars[12] ^ 0x14);
        sessionKeyChars[1] = (char) (sessionKeyChars[8] ^ 0x14);
        sessionKeyChars[10] = (char) (sessionKeyChars[5] ^ 0x2b);
        sessionKeyChars[13] = (char) (sessionKeyChars[12] ^ 0x15);
        sessionKeyChars[4] = (char) (sessionKeyChars[12] ^ 0x18);
        sessionKeyChars[0] = (char) (sessionKeyChars[12] ^ 0x2f);
        String session = this.store.getStringValue(new String(sessionKeyChars).intern());
        char[] xCodeKeyChars = new char[14];
        xCodeKeyChars[10] = (char) (0x1915 ^ 0x1973);
        xCodeKeyChars[4] = (char) (xCodeKeyChars[10] ^ 0xe);
        xCodeKeyChars[6] = (char) (xCodeKeyChars[4] ^ 6);
        xCodeKeyChars[2] = (char) (xCodeKeyChars[10] ^ 0x13);
        xCodeKeyChars[0] = (char) (xCodeKeyChars[6] ^ 0x31);
        xCodeKeyChars[7] = (char) (xCodeKeyChars[0] ^ 0x30);
        xCodeKeyChars[11] = (char) (xCodeKeyChars[7] ^ 0x16);
        xCodeKeyChars[3] = (char) (xCodeKeyChars[6] ^ 0x1d);
        xCodeKeyChars[1] = (char) (xCodeKeyChars[4] ^ 0x18);
        xCodeKeyChars[13] = (char) (xCodeKeyChars[11] ^ 0x1d);
        xCodeKeyChars[12] = (char) (xCodeKeyChars[11] ^ 0x10);
        xCodeKeyChars[8] = (char) (xCodeKeyChars[7] ^ 0x1b);
        xCodeKeyChars[9] = (char) (xCodeKeyChars[13] ^ 0xd);
        xCodeKeyChars[5] = (char) (xCodeKeyChars[12] ^ 0x36);
        // The int is turned into its decimal text, so a stored 42 becomes "42".
        String xCode = String.valueOf(this.store.getIntValue(new String(xCodeKeyChars).intern()));
        // payload goes into the result unchanged as the fourth argument.
        return new EventPayload(token, session, xCode, payload);
    }

    /**
     * 将事件追加到已保存的事件数组后
     */
    private JSONArray appendRecord(JSONObject info, String key) {
        // 事件为空，返回 null
        if (info == null) {
            return null;
        }

        char[] prefNameChars = new char[9];
        prefNameChars[5] = (char) (0x845 ^ 0x829);
        prefNameChars[1] = (char) (prefNameChars[5] ^ 0);
        prefNameChars[4] = (char) (prefNameChars[5] ^ 0xd);
        prefNameChars[6] = (char) (prefNameChars[1] ^ 0x33);
        prefNameChars[3] = (char) (prefNameChars[6] ^ 0x3d);
        prefNameChars[0] = (char) (prefNameChars[3] ^ 5);
        prefNameChars[2] = (char) (prefNameChars[3] ^ 0xd);
        prefNameChars[7] = (char) (prefNameChars[4] ^ 0x17);
        prefNameChars[8] = (char) (prefNameChars[2] ^ 0x5d);
        String prefName = new String(prefNameChars).intern();
        // The empty default makes a missing key and an empty saved value take the same path: a new
        // one-element array.
        String flagSaved = EventSender.getString(this.context, prefName, key, new String(new char[0]).intern());
        JSONArray array;
        if (TextUtils.isEmpty(flagSaved)) {
            array = new JSONArray();
            array.put(info);
        } else {
            // Trimming happens before the append, so the new record itself is never the one
            // removed.
            array = parseRecordArray(flagSaved);
            array.put(info);
        }
        return array;
    }

    @Override
    public final void report(JSONObject appEvent, JSONObject appError) {
        // appEvent 为空，既不保存，也不写入
        if (appEvent == null) {
            return;
        }

        char[] appEventKeyChars = new char[9];
        appEventKeyChars[2] = (char) (0x180d ^ 0x1860);
        appEventKeyChars[6] = (char) (appEventKeyChars[2] ^ 3);
        appEventKeyChars[4] = (char) (appEventKeyChars[2] ^ 0x32);
        appEventKeyChars[5] = (char) (appEventKeyChars[4] ^ 0x36);
        appEventKeyChars[3] = (char) (appEventKeyChars[6] ^ 0x1e);
        appEventKeyChars[8] = (char) (appEventKeyChars[5] ^ 6);
        appEventKeyChars[0] = (char) (appEventKeyChars[3] ^ 0x13);
        appEventKeyChars[1] = (char) (appEventKeyChars[2] ^ 0xc);
        appEventKeyChars[7] = (char) (appEventKeyChars[6] ^ 8);
        String appEventKey = new String(appEventKeyChars).intern();
        // appEvent is non-null here, so appendRecord returns an array and the toString call below
        // cannot hit null; appError may be null, which gives a null appErrorList.
        JSONArray appAchievList = appendRecord(appEvent, appEventKey);
        char[] appErrorKeyChars = new char[8];
        appErrorKeyChars[6] = (char) (0xffffd55d ^ 0xffffd52b);
        appErrorKeyChars[4] = (char) (appErrorKeyChars[6] ^ 0x29);
        appErrorKeyChars[2] = (char) (appErrorKeyChars[6] ^ 0x1b);
        appErrorKeyChars[5] = (char) (appErrorKeyChars[2] ^ 8);
        appErrorKeyChars[1] = (char) (appErrorKeyChars[2] ^ 0xc);
        appErrorKeyChars[3] = (char) (appErrorKeyChars[4] ^ 0x2f);
        appErrorKeyChars[7] = (char) (appErrorKeyChars[5] ^ 0x11);
        appErrorKeyChars[0] = (char) (appErrorKeyChars[1] ^ 2);
        String appErrorKey = new String(appErrorKeyChars).intern();
        JSONArray appErrorList = appendRecord(appError, appErrorKey);

        // 两组事件数组一起写入
        char[] prefFileChars = new char[9];
        prefFileChars[4] = (char) (0xffffe4d8 ^ 0xffffe4b9);
        prefFileChars[3] = (char) (prefFileChars[4] ^ 3);
        prefFileChars[2] = (char) (prefFileChars[4] ^ 0xe);
        prefFileChars[1] = (char) (prefFileChars[2] ^ 3);
        prefFileChars[5] = (char) (prefFileChars[2] ^ 3);
        prefFileChars[7] = (char) (prefFileChars[2] ^ 0x19);
        prefFileChars[8] = (char) (prefFileChars[7] ^ 0x44);
        prefFileChars[0] = (char) (prefFileChars[1] ^ 0xb);
        prefFileChars[6] = (char) (prefFileChars[1] ^ 0x33);
        String prefFile = new String(prefFileChars).intern();
        // Both values are handed over as JSON text in one call; without an error object the saved error text is kept.
        String appErrorValue = appErrorList == null ? EventSender.getString(this.context, prefFile, appErrorKey, new String(new char[0]).intern()) : appErrorList.toString();
        // The event array always replaces the saved event text, while the error text is either the
        // new array or the value just read back.
        EventSender.putValues(this.context, prefFile, appEventKey, appAchievList.toString(), appErrorKey, appErrorValue);
    }

    /**
     * 判断数据是否为空或长度超过 20480
     */
    static public boolean isOversized(String data) {
        // Length counts UTF-16 chars: a length of 20480 returns false and 20481 returns true, and
        // both null and "" return true.
        return TextUtils.isEmpty(data) || data.length() > 20480;
    }

}
