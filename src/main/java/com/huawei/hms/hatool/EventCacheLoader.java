/*
 * Loads cached event records from preference storage and turns each stored JSON array into a list
 * of EventCacheRecord, keyed by a string. loadEvents reads every entry of a storage channel, drops
 * keys that are not in the expanded registered set, then parses each string value. loadFromStorage
 * reads one value and files its records under the channel name. loadMergedEvents picks one of
 * these two paths depending on the channel and prefix, loads two fixed keys and joins the results
 * with mergeMaps. All parsing goes through parseEventList, which writes into a caller-supplied map
 * and skips empty or malformed input instead of throwing.
 */
package com.huawei.hms.hatool;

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

/**
 * 事件缓存加载工具类
 */
public class EventCacheLoader {
    /**
     * 读取channel下保存的全部条目，只保留已注册的key并解析
     *
     * @param context context
     * @param channel  channel
     * @return 事件缓存map，context为空时返回null
     */
    public static Map<String, List<EventCacheRecord>> loadEvents(Context context, String channel) {
        Map<String, ?> rawMap;
        // A null context yields null rather than an empty map; loadMergedEvents replaces that null
        // with an empty map before merging.
        if (null == context) {
            return null;
        }

        // Filtering happens in place on the map returned here, so only keys that survive
        // retainAllowedKeys reach parseEntries.
        rawMap = PreferenceHelper.getAllPreferences(context, channel);
        retainAllowedKeys(rawMap);

        // The result is keyed by the stored preference keys, and a key whose value is empty or
        // malformed JSON does not appear in it.
        return parseEntries(rawMap);
    }

    /**
     * 读取channel下key对应的内容并解析
     *
     * @param context context
     * @param key  key
     * @param channel  channel
     * @return 事件缓存map
     */
    public static Map<String, List<EventCacheRecord>> loadFromStorage(
        Context context, String key, String channel) {
        // The empty default means a missing key takes the same early-return path in parseEventList
        // as an empty stored value.
        String rawContent = PreferenceHelper.getString(
            context, key, channel, "");

        Map<String, List<EventCacheRecord>> result = new HashMap<>();
        // Records are filed under channel, not under key, so the returned map holds at most one
        // entry, named after the channel. It is empty when the value is missing, empty, not a JSON
        // array, or an empty array.
        parseEventList(channel, rawContent, result);

        return result;
    }

    /**
     * 加载两类事件缓存，合并后返回
     *
     * @param context context
     * @param prefix  prefix
     * @param channel  channel
     * @return 合并后的事件缓存map
     */
    public static Map<String, List<EventCacheRecord>> loadMergedEvents(
        Context context, String prefix, String channel) {
        // Builds a fixed 7-character channel name at run time; when the caller's channel equals
        // it, the per-prefix storage path below is not used.
        char[] channelChars = new char[7];
        channelChars[5] = (char) (0xffff9a84 ^ 0xffff9af4);
        channelChars[3] = (char) (channelChars[5] ^ 4);
        channelChars[4] = (char) (channelChars[3] ^ 0xd);
        channelChars[0] = (char) (channelChars[4] ^ 0x18);
        channelChars[2] = (char) (channelChars[3] ^ 0x18);
        channelChars[1] = (char) (channelChars[5] ^ 0x1c);
        channelChars[6] = (char) (channelChars[4] ^ 0x1c);
        boolean isSpecialChannel = new String(channelChars).intern().equals(channel);
        // Builds the fixed key that is read second; in the else branch it is passed to loadEvents
        // as the storage channel name.
        char[] secondaryKeyChars = new char[11];
        secondaryKeyChars[0] = (char) (0x77f6 ^ 0x7795);
        secondaryKeyChars[1] = (char) (secondaryKeyChars[0] ^ 2);
        secondaryKeyChars[5] = (char) (secondaryKeyChars[0] ^ 7);
        secondaryKeyChars[4] = (char) (secondaryKeyChars[0] ^ 6);
        secondaryKeyChars[8] = (char) (secondaryKeyChars[4] ^ 0x57);
        secondaryKeyChars[2] = (char) (secondaryKeyChars[8] ^ 0x51);
        secondaryKeyChars[6] = (char) (secondaryKeyChars[5] ^ 0x3b);
        secondaryKeyChars[9] = (char) (secondaryKeyChars[1] ^ 0x3e);
        secondaryKeyChars[3] = (char) (secondaryKeyChars[8] ^ 0x5a);
        secondaryKeyChars[10] = (char) (secondaryKeyChars[3] ^ 0x59);
        secondaryKeyChars[7] = (char) (secondaryKeyChars[6] ^ 0x29);
        String secondaryKey = new String(secondaryKeyChars).intern();
        // Builds the fixed key that is read first; its result goes into mergeMaps as the first
        // argument, so on a key clash the secondary result wins.
        char[] primaryKeyChars = new char[9];
        primaryKeyChars[5] = (char) (0xffff9f6d ^ 0xffff9f1b);
        primaryKeyChars[7] = (char) (primaryKeyChars[5] ^ 0x29);
        primaryKeyChars[8] = (char) (primaryKeyChars[7] ^ 0x6e);
        primaryKeyChars[1] = (char) (primaryKeyChars[8] ^ 0x45);
        primaryKeyChars[4] = (char) (primaryKeyChars[7] ^ 0);
        primaryKeyChars[2] = (char) (primaryKeyChars[8] ^ 0x50);
        primaryKeyChars[6] = (char) (primaryKeyChars[4] ^ 0x6d);
        primaryKeyChars[0] = (char) (primaryKeyChars[5] ^ 5);
        primaryKeyChars[3] = (char) (primaryKeyChars[8] ^ 0x45);
        String primaryKey = new String(primaryKeyChars).intern();
        Map<String, List<EventCacheRecord>> primaryEvents;
        Map<String, List<EventCacheRecord>> secondaryEvents;

        // A channel that is not the fixed one, combined with a non-empty prefix, reads one value
        // per key from the storage named by appendSegment(prefix, channel). The fixed channel, or
        // a null or empty prefix, instead reads all registered entries from storages named by the
        // two fixed keys, and channel is not used for loading.
        if (!isSpecialChannel && !TextUtils.isEmpty(prefix)) {
            String segmentedChannel = HaUtil.appendSegment(prefix, channel);
            // loadFromStorage never returns null, so this path needs no null check, and both
            // results are keyed by segmentedChannel.
            primaryEvents = loadFromStorage(context, primaryKey, segmentedChannel);
            secondaryEvents = loadFromStorage(context, secondaryKey, segmentedChannel);
        } else {
            // Emits an info log, with tag and message built from character arrays, each time this
            // branch runs.
            char[] tagChars = new char[6];
            tagChars[5] = (char) (0xffffa681 ^ 0xffffa6ea);
            tagChars[1] = (char) (tagChars[5] ^ 6);
            tagChars[4] = (char) (tagChars[1] ^ 9);
            tagChars[2] = (char) (tagChars[4] ^ 0x17);
            tagChars[0] = (char) (tagChars[1] ^ 5);
            tagChars[3] = (char) (tagChars[0] ^ 0x3b);
            String logTag = new String(tagChars).intern();
            char[] messageChars = new char[22];
            messageChars[14] = (char) (0x12e0 ^ 0x12c0);
            messageChars[17] = (char) (messageChars[14] ^ 0x43);
            messageChars[3] = (char) (messageChars[14] ^ 0x44);
            messageChars[15] = (char) (messageChars[3] ^ 0x16);
            messageChars[16] = (char) (messageChars[3] ^ 1);
            messageChars[0] = (char) (messageChars[15] ^ 0);
            messageChars[11] = (char) (messageChars[14] ^ 0x45);
            messageChars[12] = (char) (messageChars[0] ^ 0x1c);
            messageChars[5] = (char) (messageChars[3] ^ 5);
            messageChars[2] = (char) (messageChars[3] ^ 5);
            messageChars[21] = (char) (messageChars[17] ^ 0x10);
            messageChars[6] = (char) (messageChars[5] ^ 0xd);
            messageChars[18] = (char) (messageChars[12] ^ 1);
            messageChars[4] = (char) (messageChars[17] ^ 0x43);
            messageChars[10] = (char) (messageChars[16] ^ 0x13);
            messageChars[7] = (char) (messageChars[17] ^ 0xf);
            messageChars[9] = (char) (messageChars[3] ^ 1);
            messageChars[20] = (char) (messageChars[14] ^ 0x44);
            messageChars[8] = (char) (messageChars[7] ^ 0x4c);
            messageChars[19] = (char) (messageChars[18] ^ 0x1d);
            messageChars[13] = (char) (messageChars[21] ^ 7);
            messageChars[1] = (char) (messageChars[21] ^ 0x16);
            Logger3.logInfo(logTag, new String(messageChars).intern());
            // Here the fixed keys act as storage channel names, so every registered key stored
            // under each of them is loaded.
            primaryEvents = loadEvents(context, primaryKey);
            secondaryEvents = loadEvents(context, secondaryKey);
            // loadEvents returns null only for a null context. Both nulls are replaced because
            // mergeMaps calls size() on each argument.
            if (primaryEvents == null) {
                primaryEvents = new HashMap<>();
            }
            if (secondaryEvents == null) {
                secondaryEvents = new HashMap<>();
            }
        }
        return mergeMaps(primaryEvents, secondaryEvents);
    }

    /**
     * Removes, in place, every entry whose key is not in the expanded set of registered keys.
     * Removal goes through the iterator, so the loop does not fail with a
     * ConcurrentModificationException. If the expanded set is empty, every entry is removed.
     */
    private static void retainAllowedKeys(Map<String, ?> entries) {
        Iterator<?> iterator = entries.entrySet().iterator();
        Set<String> allowedKeys = HaUtil.expandKeys(SettingsStore.getRegisteredKeys());

        while (iterator.hasNext()) {
            Map.Entry<?, ?> record = (Map.Entry<?, ?>) iterator.next();

            if (!allowedKeys.contains(record.getKey())) {
                iterator.remove();
            }
        }
    }

    /**
     * Parses each entry's string value as a JSON array of records, keyed by the entry's own key;
     * values of other types, such as numbers or booleans, are skipped. Example: entries
     * a="[{...}]", b=5 and c="" give a map holding only a, because b is not a string and c is
     * empty.
     */
    private static Map<String, List<EventCacheRecord>> parseEntries(Map<String, ?> rawEntries) {
        Map<String, List<EventCacheRecord>> result = new HashMap<>();

        for (Map.Entry<String, ?> entry : rawEntries.entrySet()) {
            String eventName = entry.getKey();

            if (entry.getValue() instanceof String) {
                parseEventList(eventName, (String) entry.getValue(), result);
            }
        }

        return result;
    }

    /**
     * Joins two maps of record lists. When exactly one side is empty, the other map itself is
     * returned, not a copy, so callers may receive the very map that was passed in. When both are
     * empty, a fresh map is returned.
     */
    private static Map<String, List<EventCacheRecord>> mergeMaps(Map<String, List<EventCacheRecord>> first,
                                                                 Map<String, List<EventCacheRecord>> second) {
        final Map<String, List<EventCacheRecord>> result;

        if (first.size() == 0 && second.size() == 0) {
            return new HashMap<>();
        }
        if (first.size() == 0) {
            return second;
        }
        if (second.size() == 0) {
            return first;
        }

        // A new map is filled from first and then overlaid with second, so a key present in both
        // keeps second's list. For example, first {x:[r1]} and second {x:[r2], y:[r3]} give
        // {x:[r2], y:[r3]}; lists are replaced, not concatenated.
        result = new HashMap<>(first);
        result.putAll(second);
        return result;
    }

    /**
     * Parses raw as a JSON array of record objects and stores the parsed list in ouput under key,
     * overwriting any earlier entry for that key. Nothing is stored when raw is null or empty, is
     * not a valid JSON array, or is an empty array. No exception reaches the caller.
     */
    private static void parseEventList(String key, String raw, Map<String, List<EventCacheRecord>> ouput) {
        char[] tagChars = new char[6];
        tagChars[3] = (char) (0x1e57 ^ 0x1e04);
        tagChars[0] = (char) (tagChars[3] ^ 0x3b);
        tagChars[2] = (char) (tagChars[3] ^ 0x20);
        tagChars[5] = (char) (tagChars[3] ^ 0x38);
        tagChars[4] = (char) (tagChars[3] ^ 0x37);
        tagChars[1] = (char) (tagChars[2] ^ 0x1e);
        String logTag = new String(tagChars).intern();
        final List<EventCacheRecord> eventList = new ArrayList<>();
        JSONArray jsonArray;

        try {
            // TextUtils.isEmpty covers both null and the empty string, so neither reaches the
            // JSONArray constructor.
            if (TextUtils.isEmpty(raw)) {
                return;
            }
            // Text that is not a JSON array throws JSONException, which is logged as an error and
            // ends the method without touching ouput.
            jsonArray = new JSONArray(raw);
        } catch (JSONException e) {
            char[] messageChars = new char[57];
            messageChars[43] = (char) (0xfffff5a1 ^ 0xfffff5cf);
            messageChars[28] = (char) (messageChars[43] ^ 0x17);
            messageChars[1] = (char) (messageChars[43] ^ 6);
            messageChars[15] = (char) (messageChars[28] ^ 0x17);
            messageChars[33] = (char) (messageChars[15] ^ 0x20);
            messageChars[18] = (char) (messageChars[1] ^ 7);
            messageChars[29] = (char) (messageChars[18] ^ 0x43);
            messageChars[45] = (char) (messageChars[33] ^ 0x26);
            messageChars[26] = (char) (messageChars[18] ^ 0x1d);
            messageChars[51] = (char) (messageChars[33] ^ 0x3e);
            messageChars[31] = (char) (messageChars[26] ^ 0x21);
            messageChars[47] = (char) (messageChars[1] ^ 0x1b);
            messageChars[30] = (char) (messageChars[18] ^ 0x25);
            messageChars[5] = (char) (messageChars[51] ^ 0x15);
            messageChars[32] = (char) (messageChars[18] ^ 0x20);
            messageChars[38] = (char) (messageChars[18] ^ 0xa);
            messageChars[56] = (char) (messageChars[31] ^ 0x37);
            messageChars[37] = (char) (messageChars[30] ^ 0x29);
            messageChars[35] = (char) (messageChars[37] ^ 0x26);
            messageChars[46] = (char) (messageChars[31] ^ 0x32);
            messageChars[36] = (char) (messageChars[37] ^ 0x1b);
            messageChars[41] = (char) (messageChars[38] ^ 0xc);
            messageChars[44] = (char) (messageChars[31] ^ 0x73);
            messageChars[19] = (char) (messageChars[32] ^ 0x6f);
            messageChars[52] = (char) (messageChars[47] ^ 3);
            messageChars[24] = (char) (messageChars[18] ^ 0x2e);
            messageChars[39] = (char) (messageChars[52] ^ 0);
            messageChars[3] = (char) (messageChars[41] ^ 7);
            messageChars[48] = (char) (messageChars[32] ^ 0x6f);
            messageChars[8] = (char) (messageChars[38] ^ 0xb);
            messageChars[0] = (char) (messageChars[48] ^ 0x77);
            messageChars[4] = (char) (messageChars[31] ^ 0x73);
            messageChars[12] = (char) (messageChars[24] ^ 0x35);
            messageChars[17] = (char) (messageChars[41] ^ 0x1d);
            messageChars[16] = (char) (messageChars[52] ^ 0x50);
            messageChars[49] = (char) (messageChars[28] ^ 0x11);
            messageChars[23] = (char) (messageChars[52] ^ 0x3e);
            messageChars[40] = (char) (messageChars[46] ^ 0x15);
            messageChars[21] = (char) (messageChars[23] ^ 0x1d);
            messageChars[27] = (char) (messageChars[18] ^ 0xe);
            messageChars[22] = (char) (messageChars[56] ^ 0x2b);
            messageChars[25] = (char) (messageChars[48] ^ 0x52);
            messageChars[20] = (char) (messageChars[16] ^ 0x6a);
            messageChars[34] = (char) (messageChars[52] ^ 0x50);
            messageChars[54] = (char) (messageChars[36] ^ 0x16);
            messageChars[10] = (char) (messageChars[48] ^ 0x53);
            messageChars[55] = (char) (messageChars[54] ^ 0xb);
            messageChars[13] = (char) (messageChars[19] ^ 0x55);
            messageChars[6] = (char) (messageChars[4] ^ 0x56);
            messageChars[42] = (char) (messageChars[28] ^ 0x16);
            messageChars[53] = (char) (messageChars[5] ^ 0);
            messageChars[7] = (char) (messageChars[6] ^ 0x13);
            messageChars[9] = (char) (messageChars[48] ^ 0x54);
            messageChars[14] = (char) (messageChars[25] ^ 0);
            messageChars[2] = (char) (messageChars[41] ^ 0xc);
            messageChars[11] = (char) (messageChars[8] ^ 0x4e);
            messageChars[50] = (char) (messageChars[53] ^ 4);
            Logger3.logError(logTag, new String(messageChars).intern());
            return;
        }

        // An empty array returns before the put, so it leaves no key at all, unlike an array whose
        // elements all fail to parse.
        if (jsonArray.length() == 0) {
            return;
        }

        // Each element is parsed on its own; a failing element is logged and skipped, and the loop
        // continues. Example: an array holding an object, a number and an object gives two
        // records, because getJSONObject throws JSONException for the number.
        for (int i = 0; i < jsonArray.length(); i++) {
            // A new record is made for each element and added only after fromJsonObject returns,
            // so a partly filled record from a failed parse is never kept.
            EventCacheRecord record = new EventCacheRecord();

            try {
                record.fromJsonObject(jsonArray.getJSONObject(i));
                eventList.add(record);
            } catch (JSONException ex) {
                char[] messageChars = new char[70];
                messageChars[31] = (char) (0x4dd3 ^ 0x4db6);
                messageChars[51] = (char) (messageChars[31] ^ 0x45);
                messageChars[42] = (char) (messageChars[51] ^ 0x4f);
                messageChars[17] = (char) (messageChars[42] ^ 0x1f);
                messageChars[10] = (char) (messageChars[51] ^ 0x54);
                messageChars[32] = (char) (messageChars[10] ^ 0x15);
                messageChars[58] = (char) (messageChars[42] ^ 0x2b);
                messageChars[19] = (char) (messageChars[32] ^ 4);
                messageChars[40] = (char) (messageChars[17] ^ 0x50);
                messageChars[43] = (char) (messageChars[58] ^ 0x36);
                messageChars[56] = (char) (messageChars[19] ^ 4);
                messageChars[13] = (char) (messageChars[58] ^ 0x2a);
                messageChars[49] = (char) (messageChars[40] ^ 0x52);
                messageChars[5] = (char) (messageChars[40] ^ 0x65);
                messageChars[35] = (char) (messageChars[31] ^ 0x45);
                messageChars[46] = (char) (messageChars[32] ^ 4);
                messageChars[9] = (char) (messageChars[51] ^ 0x50);
                messageChars[44] = (char) (messageChars[13] ^ 0x4e);
                messageChars[68] = (char) (messageChars[43] ^ 0);
                messageChars[57] = (char) (messageChars[51] ^ 0x44);
                messageChars[0] = (char) (messageChars[31] ^ 0x2f);
                messageChars[47] = (char) (messageChars[43] ^ 2);
                messageChars[66] = (char) (messageChars[68] ^ 0x11);
                messageChars[36] = (char) (messageChars[47] ^ 0x14);
                messageChars[64] = (char) (messageChars[51] ^ 0x72);
                messageChars[41] = (char) (messageChars[51] ^ 0x46);
                messageChars[69] = (char) (messageChars[42] ^ 0xb);
                messageChars[53] = (char) (messageChars[56] ^ 0x41);
                messageChars[34] = (char) (messageChars[69] ^ 1);
                messageChars[20] = (char) (messageChars[64] ^ 0x3c);
                messageChars[29] = (char) (messageChars[20] ^ 0xd);
                messageChars[22] = (char) (messageChars[36] ^ 0);
                messageChars[7] = (char) (messageChars[56] ^ 2);
                messageChars[45] = (char) (messageChars[51] ^ 0x52);
                messageChars[25] = (char) (messageChars[69] ^ 0xc);
                messageChars[37] = (char) (messageChars[47] ^ 0x11);
                messageChars[39] = (char) (messageChars[32] ^ 0);
                messageChars[50] = (char) (messageChars[39] ^ 0x15);
                messageChars[60] = (char) (messageChars[36] ^ 0x10);
                messageChars[33] = (char) (messageChars[32] ^ 0x15);
                messageChars[4] = (char) (messageChars[5] ^ 0x65);
                messageChars[52] = (char) (messageChars[58] ^ 0x69);
                messageChars[6] = (char) (messageChars[69] ^ 0x1c);
                messageChars[16] = (char) (messageChars[52] ^ 0x4c);
                messageChars[30] = (char) (messageChars[17] ^ 2);
                messageChars[18] = (char) (messageChars[60] ^ 4);
                messageChars[38] = (char) (messageChars[17] ^ 4);
                messageChars[26] = (char) (messageChars[30] ^ 0x17);
                messageChars[61] = (char) (messageChars[25] ^ 9);
                messageChars[54] = (char) (messageChars[60] ^ 6);
                messageChars[11] = (char) (messageChars[9] ^ 0x19);
                messageChars[67] = (char) (messageChars[43] ^ 0x1d);
                messageChars[48] = (char) (messageChars[35] ^ 0x4f);
                messageChars[3] = (char) (messageChars[22] ^ 0x2a);
                messageChars[59] = (char) (messageChars[61] ^ 0);
                messageChars[62] = (char) (messageChars[67] ^ 0x3b);
                messageChars[12] = (char) (messageChars[30] ^ 0x1d);
                messageChars[14] = (char) (messageChars[0] ^ 0x6a);
                messageChars[23] = (char) (messageChars[48] ^ 0x4f);
                messageChars[24] = (char) (messageChars[41] ^ 0x11);
                messageChars[65] = (char) (messageChars[50] ^ 0x11);
                messageChars[2] = (char) (messageChars[48] ^ 0x20);
                messageChars[28] = (char) (messageChars[43] ^ 0x52);
                messageChars[15] = (char) (messageChars[26] ^ 0xd);
                messageChars[63] = (char) (messageChars[9] ^ 0x1f);
                messageChars[1] = (char) (messageChars[14] ^ 0x73);
                messageChars[55] = (char) (messageChars[32] ^ 4);
                messageChars[27] = (char) (messageChars[31] ^ 0xb);
                messageChars[8] = (char) (messageChars[31] ^ 0);
                messageChars[21] = (char) (messageChars[11] ^ 0xc);
                Logger3.logError(logTag, new String(messageChars).intern());
            }
        }
        // The put happens even when every element failed, so key can map to an empty list.
        ouput.put(key, eventList);
    }
}
