/*
 * Loads cached report events from key/value stores and turns each stored JSON array text into a
 * list of event records keyed by its store key. The whole-store path reads every entry of a named
 * store, removes keys that are not in a collected-name set, and then parses each String value. The
 * single-key path reads one stored string for a given key and parses it into a new map. The public
 * merge entry point picks one of these paths for two stores whose names are built at run time,
 * then joins the two resulting maps, keeping the lists of the first store as the base.
 */
package com.huawei.hianalytics.mn.no.pq;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

import com.huawei.hianalytics.report.json.pq;

/**
 * 加载上报缓存数据
 */
public class qr {

    /**
     * 加载全部缓存数据
     * 会按白名单过滤，只保留白名单中的键
     */
    public static Map<String, List<pq>> mn(Context context, String dns) {
        // A null context yields null rather than an empty map; the merge entry point checks for
        // null and turns it into an empty map.
        if (context == null) {
            return null;
        }
        // The returned map is filtered in place by the next call, so its entry-set iterator must
        // support remove; after filtering, only entries whose value is a String are converted.
        Map<String, ?> sharedPreferences = com.huawei.hianalytics.mn.no.uv.mn.no(context, dns);
        mn(sharedPreferences);
        return no(sharedPreferences);
    }

    /**
     * 加载指定渠道的缓存数据
     *
     * @param context 上下文
     * @param dns 缓存名
     * @param channel 渠道名
     */
    public static Map<String, List<pq>> no(Context context, String dns, String channel) {
        // An empty string is passed as the fourth argument; if the text that comes back is empty,
        // the parse step adds nothing and the caller gets an empty map.
        String tc = com.huawei.hianalytics.mn.no.uv.mn.no(context, dns, channel, new String(new char[0]).intern());
        HashMap<String, List<pq>> result = new HashMap<>();
        // The result has at most one entry, keyed by channel, holding the records parsed from tc.
        mn(channel, tc, result);
        return result;
    }

    /**
     * 加载两份缓存数据并合并
     */
    public static Map<String, List<pq>> mn(Context context, String dns, String channel) {
        // A fixed tag is assembled at run time and compared with channel; a match, or an empty
        // dns, sends control to the whole-store branch instead of the per-key branch.
        char[] fixedTagChars = new char[7];
        fixedTagChars[5] = (char) (0xffffe085 ^ 0xffffe0f5);
        fixedTagChars[6] = (char) (fixedTagChars[5] ^ 0x15);
        fixedTagChars[2] = (char) (fixedTagChars[6] ^ 9);
        fixedTagChars[4] = (char) (fixedTagChars[2] ^ 0x15);
        fixedTagChars[1] = (char) (fixedTagChars[6] ^ 9);
        fixedTagChars[3] = (char) (fixedTagChars[4] ^ 0xd);
        fixedTagChars[0] = (char) (fixedTagChars[5] ^ 0x11);
        // Calling equals on the built string means a null channel simply fails the match instead
        // of throwing.
        boolean matchesFixedTag = new String(fixedTagChars).intern().equals(channel);
        // Both branches read the same two stores; the first store's map becomes the base for the
        // merge and the second store's lists are appended to it.
        char[] secondSpChars = new char[11];
        secondSpChars[9] = (char) (0xffffc632 ^ 0xffffc66d);
        secondSpChars[3] = (char) (secondSpChars[9] ^ 0x37);
        secondSpChars[2] = (char) (secondSpChars[3] ^ 0xb);
        secondSpChars[7] = (char) (secondSpChars[2] ^ 0x15);
        secondSpChars[4] = (char) (secondSpChars[9] ^ 0x3a);
        secondSpChars[6] = (char) (secondSpChars[7] ^ 0x29);
        secondSpChars[0] = (char) (secondSpChars[9] ^ 0x3c);
        secondSpChars[1] = (char) (secondSpChars[2] ^ 2);
        secondSpChars[5] = (char) (secondSpChars[4] ^ 1);
        secondSpChars[10] = (char) (secondSpChars[1] ^ 0x50);
        secondSpChars[8] = (char) (secondSpChars[1] ^ 0x53);
        String secondSpName = new String(secondSpChars).intern();
        char[] firstSpChars = new char[9];
        firstSpChars[7] = (char) (0xffffdcac ^ 0xffffdcf3);
        firstSpChars[0] = (char) (firstSpChars[7] ^ 0x2c);
        firstSpChars[3] = (char) (firstSpChars[7] ^ 0x2b);
        firstSpChars[1] = (char) (firstSpChars[7] ^ 0x2b);
        firstSpChars[5] = (char) (firstSpChars[7] ^ 0x29);
        firstSpChars[4] = (char) (firstSpChars[7] ^ 0);
        firstSpChars[2] = (char) (firstSpChars[1] ^ 0x15);
        firstSpChars[8] = (char) (firstSpChars[7] ^ 0x6e);
        firstSpChars[6] = (char) (firstSpChars[3] ^ 0x46);
        String firstSpName = new String(firstSpChars).intern();
        Map<String, List<pq>> manAndAutAll;
        Map<String, List<pq>> onlyCurChannl;
        // Per-key branch: both reads use the same derived key eventSp, so each returned map holds
        // at most that one key, and the merge then joins their two lists under it.
        if (!matchesFixedTag && !TextUtils.isEmpty(dns)) {
            String eventSp = com.huawei.hianalytics.mn.no.b.qr.mn(dns, channel);
            manAndAutAll = no(context, firstSpName, eventSp);
            onlyCurChannl = no(context, secondSpName, eventSp);
        } else {
            // The whole-store branch first builds a tag and message at run time and hands them to
            // qr.mn.no, then reads both stores in full.
            char[] logTagChars = new char[12];
            logTagChars[6] = (char) (0xffffdf85 ^ 0xffffdfe4);
            logTagChars[9] = (char) (logTagChars[6] ^ 6);
            logTagChars[0] = (char) (logTagChars[9] ^ 0x22);
            logTagChars[1] = (char) (logTagChars[6] ^ 0x17);
            logTagChars[3] = (char) (logTagChars[6] ^ 0xf);
            logTagChars[5] = (char) (logTagChars[0] ^ 8);
            logTagChars[11] = (char) (logTagChars[3] ^ 0x1c);
            logTagChars[10] = (char) (logTagChars[3] ^ 0xb);
            logTagChars[8] = (char) (logTagChars[6] ^ 0);
            logTagChars[2] = (char) (logTagChars[9] ^ 2);
            logTagChars[7] = (char) (logTagChars[1] ^ 0x18);
            logTagChars[4] = (char) (logTagChars[5] ^ 0x39);
            String logTag = new String(logTagChars).intern();
            char[] logMsgChars = new char[22];
            logMsgChars[9] = (char) (0x58a9 ^ 0x58cc);
            logMsgChars[17] = (char) (logMsgChars[9] ^ 6);
            logMsgChars[13] = (char) (logMsgChars[17] ^ 0x17);
            logMsgChars[5] = (char) (logMsgChars[13] ^ 0x15);
            logMsgChars[11] = (char) (logMsgChars[5] ^ 4);
            logMsgChars[6] = (char) (logMsgChars[17] ^ 0xf);
            logMsgChars[19] = (char) (logMsgChars[11] ^ 0x17);
            logMsgChars[20] = (char) (logMsgChars[6] ^ 8);
            logMsgChars[1] = (char) (logMsgChars[6] ^ 9);
            logMsgChars[18] = (char) (logMsgChars[9] ^ 0xa);
            logMsgChars[8] = (char) (logMsgChars[9] ^ 0x45);
            logMsgChars[14] = (char) (logMsgChars[18] ^ 0x4f);
            logMsgChars[2] = (char) (logMsgChars[6] ^ 0xd);
            logMsgChars[7] = (char) (logMsgChars[5] ^ 0xd);
            logMsgChars[21] = (char) (logMsgChars[8] ^ 0x53);
            logMsgChars[12] = (char) (logMsgChars[18] ^ 1);
            logMsgChars[3] = (char) (logMsgChars[13] ^ 0x10);
            logMsgChars[0] = (char) (logMsgChars[1] ^ 0x17);
            logMsgChars[10] = (char) (logMsgChars[14] ^ 0x56);
            logMsgChars[4] = (char) (logMsgChars[7] ^ 0x4c);
            logMsgChars[16] = (char) (logMsgChars[12] ^ 0xb);
            logMsgChars[15] = (char) (logMsgChars[13] ^ 6);
            com.huawei.hianalytics.mn.no.qr.mn.no(logTag, new String(logMsgChars).intern());
            // Each full read passes through the collected-name filter before parsing, so keys
            // outside that set never appear in either map.
            manAndAutAll = mn(context, firstSpName);
            onlyCurChannl = mn(context, secondSpName);
            // Either map is null only when context is null; an empty map is returned then, so the
            // merge never receives null.
            if (manAndAutAll == null || onlyCurChannl == null) {
                return new HashMap<>();
            }
        }
        // The returned map may be one of the inputs itself when the other input is empty, and its
        // lists may have been extended in place.
        return mn(manAndAutAll, onlyCurChannl);
    }

    /**
     * Entries whose value is not a String are skipped without notice; each String value is parsed,
     * and a key whose text is empty or is not a JSON array gets no entry.
     */
    private static Map<String, List<pq>> no(Map<String, ?> values) {
        HashMap<String, List<pq>> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            String key = entry.getKey();
            if (entry.getValue() instanceof String) {
                mn(key, (String) entry.getValue(), result);
            }
        }
        return result;
    }

    /**
     * Merging favours customEventsMap: when both maps are non-empty, each custom key gets its own
     * list followed by the matching default list, and keys found only in defaultEventsMap are not
     * carried over. Example: custom {a:[x]} and default {a:[y], b:[z]} give {a:[x, y]}. The custom
     * lists are extended with addAll in place, so they are shared with the result.
     */
    private static Map<String, List<pq>> mn(
        Map<String, List<pq>> customEventsMap, Map<String, List<pq>> defaultEventsMap) {
        if (customEventsMap.size() == 0 && defaultEventsMap.size() == 0) {
            return new HashMap<>();
        }
        // When exactly one map is empty, the other map instance is returned unchanged instead of a
        // copy.
        if (customEventsMap.size() == 0) {
            return defaultEventsMap;
        }
        if (defaultEventsMap.size() == 0) {
            return customEventsMap;
        }
        Map<String, List<pq>> result = new HashMap<>();
        for (Map.Entry<String, List<pq>> entry : customEventsMap.entrySet()) {
            String key = entry.getKey();
            List<pq> value = entry.getValue();
            List<pq> other = defaultEventsMap.get(key);
            if (other != null) {
                value.addAll(other);
            }
            result.put(key, value);
        }
        return result;
    }

    /**
     * Parses jsonText as a JSON array into records and puts the list under key. Nothing is put for
     * empty text, unparsable text or an empty array. For a non-empty array the list is always put,
     * even if every element failed. Example: three elements where the second is not an object give
     * a list of two records.
     */
    private static void mn(String key, String jsonText, Map<String, List<pq>> map) {
        // This tag is shared by both failure branches below.
        char[] tagChars = new char[12];
        tagChars[3] = (char) (0xffffb716 ^ 0xffffb778);
        tagChars[11] = (char) (tagChars[3] ^ 0x1c);
        tagChars[0] = (char) (tagChars[3] ^ 0x2b);
        tagChars[7] = (char) (tagChars[0] ^ 0x2b);
        tagChars[9] = (char) (tagChars[0] ^ 0x22);
        tagChars[4] = (char) (tagChars[0] ^ 0x31);
        tagChars[10] = (char) (tagChars[7] ^ 0xb);
        tagChars[8] = (char) (tagChars[3] ^ 0xf);
        tagChars[2] = (char) (tagChars[8] ^ 4);
        tagChars[6] = (char) (tagChars[7] ^ 0xf);
        tagChars[1] = (char) (tagChars[6] ^ 0x17);
        tagChars[5] = (char) (tagChars[7] ^ 0x23);
        String tag = new String(tagChars).intern();
        List<pq> events = new ArrayList<>();
        JSONArray array;
        try {
            // The emptiness check runs before parsing, so null or empty text returns without
            // touching the map or calling the handler.
            if (TextUtils.isEmpty(jsonText)) {
                return;
            }
            array = new JSONArray(jsonText);
        } catch (JSONException e) {
            // On a parse failure the built tag and message go to qr.mn.op, and the method returns
            // without adding an entry for key.
            char[] msgChars = new char[57];
            msgChars[45] = (char) (0x2d8f ^ 0x2de7);
            msgChars[13] = (char) (msgChars[45] ^ 0x1d);
            msgChars[28] = (char) (msgChars[13] ^ 0xc);
            msgChars[54] = (char) (msgChars[13] ^ 0x1b);
            msgChars[0] = (char) (msgChars[28] ^ 0x2e);
            msgChars[34] = (char) (msgChars[45] ^ 0x48);
            msgChars[9] = (char) (msgChars[34] ^ 0x54);
            msgChars[47] = (char) (msgChars[45] ^ 0x1b);
            msgChars[14] = (char) (msgChars[34] ^ 0x52);
            msgChars[48] = (char) (msgChars[9] ^ 0x54);
            msgChars[22] = (char) (msgChars[45] ^ 0x27);
            msgChars[19] = (char) (msgChars[22] ^ 0x6f);
            msgChars[56] = (char) (msgChars[47] ^ 0x17);
            msgChars[27] = (char) (msgChars[28] ^ 0x18);
            msgChars[6] = (char) (msgChars[22] ^ 0x39);
            msgChars[18] = (char) (msgChars[47] ^ 0x1c);
            msgChars[31] = (char) (msgChars[13] ^ 0x26);
            msgChars[52] = (char) (msgChars[45] ^ 0x18);
            msgChars[17] = (char) (msgChars[52] ^ 4);
            msgChars[40] = (char) (msgChars[34] ^ 0x54);
            msgChars[33] = (char) (msgChars[48] ^ 0x6e);
            msgChars[15] = (char) (msgChars[14] ^ 0x1c);
            msgChars[8] = (char) (msgChars[52] ^ 0x1e);
            msgChars[50] = (char) (msgChars[13] ^ 0x14);
            msgChars[44] = (char) (msgChars[48] ^ 0);
            msgChars[20] = (char) (msgChars[6] ^ 0x3c);
            msgChars[38] = (char) (msgChars[14] ^ 0x17);
            msgChars[55] = (char) (msgChars[13] ^ 0x10);
            msgChars[37] = (char) (msgChars[48] ^ 0x43);
            msgChars[32] = (char) (msgChars[17] ^ 0x3b);
            msgChars[5] = (char) (msgChars[38] ^ 0);
            msgChars[41] = (char) (msgChars[55] ^ 0xc);
            msgChars[3] = (char) (msgChars[32] ^ 0x21);
            msgChars[51] = (char) (msgChars[50] ^ 0x11);
            msgChars[53] = (char) (msgChars[20] ^ 0x2f);
            msgChars[42] = (char) (msgChars[54] ^ 1);
            msgChars[43] = (char) (msgChars[8] ^ 0);
            msgChars[35] = (char) (msgChars[18] ^ 0x2a);
            msgChars[4] = (char) (msgChars[28] ^ 0x59);
            msgChars[46] = (char) (msgChars[3] ^ 0xf);
            msgChars[26] = (char) (msgChars[22] ^ 0x3d);
            msgChars[7] = (char) (msgChars[43] ^ 0xb);
            msgChars[39] = (char) (msgChars[44] ^ 0x50);
            msgChars[12] = (char) (msgChars[33] ^ 0x3a);
            msgChars[2] = (char) (msgChars[42] ^ 0xa);
            msgChars[29] = (char) (msgChars[44] ^ 0xc);
            msgChars[10] = (char) (msgChars[52] ^ 3);
            msgChars[36] = (char) (msgChars[28] ^ 1);
            msgChars[16] = (char) (msgChars[17] ^ 0x54);
            msgChars[25] = (char) (msgChars[20] ^ 0x38);
            msgChars[30] = (char) (msgChars[25] ^ 0x38);
            msgChars[23] = (char) (msgChars[9] ^ 0x3a);
            msgChars[24] = (char) (msgChars[35] ^ 4);
            msgChars[49] = (char) (msgChars[30] ^ 0x22);
            msgChars[21] = (char) (msgChars[33] ^ 0x1d);
            msgChars[11] = (char) (msgChars[8] ^ 0x4e);
            msgChars[1] = (char) (msgChars[37] ^ 0xb);
            com.huawei.hianalytics.mn.no.qr.mn.op(tag, new String(msgChars).intern());
            return;
        }
        // An empty array also leaves the map untouched, unlike an array whose elements all fail,
        // which still stores an empty list.
        if (array.length() == 0) {
            return;
        }
        // Failures are handled per element: getJSONObject throws for a non-object element and the
        // record's own mn may throw, and either failure drops only that element while the loop
        // continues.
        for (int i = 0; i < array.length(); i++) {
            pq eventRecord = new pq();
            // A record is added only after its mn call returns, so partly filled records are never
            // kept.
            try {
                eventRecord.mn(array.getJSONObject(i));
                events.add(eventRecord);
            } catch (JSONException e2) {
                char[] msgChars = new char[70];
                msgChars[61] = (char) (0x1727 ^ 0x1746);
                msgChars[57] = (char) (msgChars[61] ^ 5);
                msgChars[20] = (char) (msgChars[57] ^ 0xa);
                msgChars[24] = (char) (msgChars[20] ^ 0x19);
                msgChars[16] = (char) (msgChars[57] ^ 5);
                msgChars[4] = (char) (msgChars[20] ^ 0x4e);
                msgChars[50] = (char) (msgChars[4] ^ 0x54);
                msgChars[15] = (char) (msgChars[24] ^ 0x1f);
                msgChars[46] = (char) (msgChars[15] ^ 0xd);
                msgChars[23] = (char) (msgChars[16] ^ 0x41);
                msgChars[31] = (char) (msgChars[20] ^ 0xb);
                msgChars[10] = (char) (msgChars[16] ^ 0x15);
                msgChars[13] = (char) (msgChars[50] ^ 0x1a);
                msgChars[44] = (char) (msgChars[20] ^ 0x4e);
                msgChars[21] = (char) (msgChars[4] ^ 0x45);
                msgChars[47] = (char) (msgChars[20] ^ 0x1e);
                msgChars[58] = (char) (msgChars[21] ^ 0x21);
                msgChars[18] = (char) (msgChars[20] ^ 0x1e);
                msgChars[9] = (char) (msgChars[50] ^ 4);
                msgChars[56] = (char) (msgChars[4] ^ 0x41);
                msgChars[2] = (char) (msgChars[10] ^ 0x3b);
                msgChars[3] = (char) (msgChars[23] ^ 0x6e);
                msgChars[69] = (char) (msgChars[58] ^ 0x20);
                msgChars[40] = (char) (msgChars[10] ^ 0x54);
                msgChars[17] = (char) (msgChars[57] ^ 0x14);
                msgChars[45] = (char) (msgChars[3] ^ 0x3c);
                msgChars[42] = (char) (msgChars[45] ^ 0x1d);
                msgChars[54] = (char) (msgChars[24] ^ 5);
                msgChars[48] = (char) (msgChars[9] ^ 0x1f);
                msgChars[5] = (char) (msgChars[18] ^ 0x35);
                msgChars[64] = (char) (msgChars[31] ^ 0x37);
                msgChars[33] = (char) (msgChars[3] ^ 0x3a);
                msgChars[52] = (char) (msgChars[50] ^ 0x59);
                msgChars[19] = (char) (msgChars[23] ^ 0x45);
                msgChars[11] = (char) (msgChars[16] ^ 8);
                msgChars[0] = (char) (msgChars[18] ^ 0x3a);
                msgChars[36] = (char) (msgChars[69] ^ 0);
                msgChars[26] = (char) (msgChars[21] ^ 0);
                msgChars[62] = (char) (msgChars[52] ^ 0x79);
                msgChars[32] = (char) (msgChars[42] ^ 0xe);
                msgChars[29] = (char) (msgChars[45] ^ 0x11);
                msgChars[68] = (char) (msgChars[54] ^ 0);
                msgChars[55] = (char) (msgChars[32] ^ 4);
                msgChars[41] = (char) (msgChars[26] ^ 3);
                msgChars[35] = (char) (msgChars[20] ^ 0x4e);
                msgChars[22] = (char) (msgChars[64] ^ 0x36);
                msgChars[8] = (char) (msgChars[22] ^ 1);
                msgChars[6] = (char) (msgChars[22] ^ 0x1c);
                msgChars[59] = (char) (msgChars[36] ^ 5);
                msgChars[63] = (char) (msgChars[4] ^ 0x4f);
                msgChars[53] = (char) (msgChars[23] ^ 0);
                msgChars[38] = (char) (msgChars[46] ^ 0x11);
                msgChars[28] = (char) (msgChars[35] ^ 0);
                msgChars[12] = (char) (msgChars[45] ^ 0x1d);
                msgChars[30] = (char) (msgChars[64] ^ 0x20);
                msgChars[67] = (char) (msgChars[32] ^ 0xe);
                msgChars[65] = (char) (msgChars[6] ^ 0x1d);
                msgChars[51] = (char) (msgChars[22] ^ 0x44);
                msgChars[37] = (char) (msgChars[35] ^ 0x41);
                msgChars[49] = (char) (msgChars[52] ^ 0x5f);
                msgChars[60] = (char) (msgChars[22] ^ 0x10);
                msgChars[39] = (char) (msgChars[36] ^ 5);
                msgChars[1] = (char) (msgChars[62] ^ 7);
                msgChars[27] = (char) (msgChars[55] ^ 0xb);
                msgChars[66] = (char) (msgChars[8] ^ 6);
                msgChars[25] = (char) (msgChars[11] ^ 1);
                msgChars[14] = (char) (msgChars[31] ^ 0x45);
                msgChars[43] = (char) (msgChars[62] ^ 0x26);
                msgChars[34] = (char) (msgChars[50] ^ 0x11);
                msgChars[7] = (char) (msgChars[57] ^ 7);
                com.huawei.hianalytics.mn.no.qr.mn.op(tag, new String(msgChars).intern());
            }
        }
        // put replaces any list already stored under key in the shared map.
        map.put(key, events);
    }

    /**
     * 根据白名单过滤事件
     */
    private static void mn(Map<String, ?> sharedPreferences) {
        // Removal goes through the iterator, which avoids a ConcurrentModificationException while
        // iterating. The caller's map is changed in place, not copied.
        Iterator<? extends Map.Entry<String, ?>> it = sharedPreferences.entrySet().iterator();
        Set<String> collectedEventNames = com.huawei.hianalytics.mn.no.b.qr.mn(com.huawei.hianalytics.mn.mn.no_2.mn());
        while (it.hasNext()) {
            // Keys absent from the collected set are removed, so an empty set empties the whole
            // map.
            if (!collectedEventNames.contains(it.next().getKey())) {
                it.remove();
            }
        }
    }

}
