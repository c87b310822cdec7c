/*
 * Reads and writes records kept as single separator-joined strings through EventSender.
 * appendRecord builds one string from a tag, the event parts and the current time in milliseconds,
 * then stores it under its own preference name and key without reading any earlier value first.
 * readPrimaryRecords and readSecondaryRecords each load a string from their own name and key pair
 * and split it on a one-character record separator. They return an empty array when nothing is
 * stored.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.text.TextUtils;

/**
 * 以分隔符拼接的记录的读写
 */
public final class RecordStore {
    /**
     * 读取第一组记录
     */
    public static String[] readPrimaryRecords(Context context) {
        // Key and preference name are built character by character, each value XOR-derived from
        // one assigned earlier, so the order of these lines must be kept.
        char[] keyChars = new char[15];
        keyChars[3] = (char) (0xffffbab8 ^ 0xffffbae7);
        keyChars[0] = (char) (keyChars[3] ^ 0x33);
        keyChars[8] = (char) (keyChars[3] ^ 0x3c);
        keyChars[7] = (char) (keyChars[3] ^ 0x36);
        keyChars[1] = (char) (keyChars[0] ^ 0xf);
        keyChars[13] = (char) (keyChars[3] ^ 0x32);
        keyChars[11] = (char) (keyChars[8] ^ 0x17);
        keyChars[6] = (char) (keyChars[11] ^ 0x18);
        keyChars[12] = (char) (keyChars[0] ^ 5);
        keyChars[9] = (char) (keyChars[11] ^ 0xd);
        keyChars[4] = (char) (keyChars[8] ^ 0x13);
        keyChars[5] = (char) (keyChars[4] ^ 0x1f);
        keyChars[14] = (char) (keyChars[13] ^ 8);
        keyChars[2] = (char) (keyChars[1] ^ 0x17);
        keyChars[10] = (char) (keyChars[6] ^ 0x33);
        String key = new String(keyChars).intern();
        // Empty default: a missing key and an empty stored value both end in the empty-array
        // branch.
        String defaultValue = new String(new char[0]).intern();
        char[] prefNameChars = new char[18];
        prefNameChars[3] = (char) (0xffffc63e ^ 0xffffc65b);
        prefNameChars[2] = (char) (prefNameChars[3] ^ 0x11);
        prefNameChars[17] = (char) (prefNameChars[2] ^ 0x11);
        prefNameChars[5] = (char) (prefNameChars[2] ^ 0);
        prefNameChars[12] = (char) (prefNameChars[3] ^ 1);
        prefNameChars[16] = (char) (prefNameChars[3] ^ 8);
        prefNameChars[1] = (char) (prefNameChars[2] ^ 0x15);
        prefNameChars[15] = (char) (prefNameChars[2] ^ 0x1d);
        prefNameChars[13] = (char) (prefNameChars[15] ^ 0x36);
        prefNameChars[7] = (char) (prefNameChars[1] ^ 0x14);
        prefNameChars[6] = (char) (prefNameChars[5] ^ 0x2b);
        prefNameChars[10] = (char) (prefNameChars[1] ^ 0xe);
        prefNameChars[4] = (char) (prefNameChars[5] ^ 7);
        prefNameChars[8] = (char) (prefNameChars[4] ^ 3);
        prefNameChars[9] = (char) (prefNameChars[16] ^ 1);
        prefNameChars[14] = (char) (prefNameChars[2] ^ 0);
        prefNameChars[11] = (char) (prefNameChars[4] ^ 0x12);
        prefNameChars[0] = (char) (prefNameChars[9] ^ 0);
        String prefName = new String(prefNameChars).intern();

        String strValue = EventSender.getString(context, prefName, key, defaultValue);
        // 为空，返回空数据
        if (TextUtils.isEmpty(strValue)) {
            // A zero-length array rather than null, so callers can loop over the result without a
            // null check.
            return new String[0];
        }
        // The separator is made on each call from an XOR of two constants, and reads split
        // correctly only if the writer used the same character.
        String splitRecord = new String(new char[]{(char) (0xffff93b2 ^ 0xffff93ed)}).intern();
        // String.split treats the separator as a regular expression and drops trailing empty
        // strings, so a stored value of a, sep, b, sep gives two elements, not three.
        String[] records = strValue.split(splitRecord);
        return records;
    }

    /**
     * 写入一条记录：标签、拼接后的事件和当前时间
     */
    public static void appendRecord(Context context, String tag, String[] event) {
        // Each separator is a one-character string computed from an XOR of two constants.
        String splitRecord = new String(new char[]{(char) (0x6dd1 ^ 0x6d8e)}).intern();
        String eventSpLitter = new String(new char[]{(char) (0x5bc0 ^ 0x5bec)}).intern();

        // Layout is tag, record separator, the event parts joined by FileUtils2.join with
        // eventSpLitter, record separator, then the millis; tag T with parts x and y gives T, sep,
        // x, eventSpLitter, y, sep, time. A tag or part that contains the record separator gives
        // extra fields when this text is split on it.
        String content = tag + splitRecord + FileUtils2.join(eventSpLitter, event) + splitRecord + System.currentTimeMillis();
        char[] prefNameChars = new char[18];
        prefNameChars[10] = (char) (0xffffa45f ^ 0xffffa430);
        prefNameChars[3] = (char) (prefNameChars[10] ^ 0xa);
        prefNameChars[6] = (char) (prefNameChars[10] ^ 0x30);
        prefNameChars[7] = (char) (prefNameChars[3] ^ 0x10);
        prefNameChars[11] = (char) (prefNameChars[6] ^ 0x3e);
        prefNameChars[17] = (char) (prefNameChars[11] ^ 4);
        prefNameChars[8] = (char) (prefNameChars[17] ^ 0x15);
        prefNameChars[9] = (char) (prefNameChars[3] ^ 9);
        prefNameChars[5] = (char) (prefNameChars[11] ^ 0x15);
        prefNameChars[12] = (char) (prefNameChars[9] ^ 8);
        prefNameChars[2] = (char) (prefNameChars[5] ^ 0);
        prefNameChars[15] = (char) (prefNameChars[17] ^ 0xc);
        prefNameChars[0] = (char) (prefNameChars[6] ^ 0x33);
        prefNameChars[1] = (char) (prefNameChars[10] ^ 0xe);
        prefNameChars[4] = (char) (prefNameChars[15] ^ 0x1a);
        prefNameChars[14] = (char) (prefNameChars[0] ^ 0x18);
        prefNameChars[16] = (char) (prefNameChars[8] ^ 0x1d);
        prefNameChars[13] = (char) (prefNameChars[3] ^ 0x3a);
        String prefName = new String(prefNameChars).intern();
        char[] keyChars = new char[12];
        keyChars[3] = (char) (0xd0a ^ 0xd55);
        keyChars[8] = (char) (keyChars[3] ^ 0x3c);
        keyChars[6] = (char) (keyChars[8] ^ 0x11);
        keyChars[0] = (char) (keyChars[3] ^ 0x38);
        keyChars[9] = (char) (keyChars[6] ^ 0x1d);
        keyChars[11] = (char) (keyChars[8] ^ 5);
        keyChars[5] = (char) (keyChars[9] ^ 0xa);
        keyChars[2] = (char) (keyChars[6] ^ 1);
        keyChars[7] = (char) (keyChars[2] ^ 0x2c);
        keyChars[1] = (char) (keyChars[2] ^ 1);
        keyChars[10] = (char) (keyChars[8] ^ 0xd);
        keyChars[4] = (char) (keyChars[6] ^ 1);
        String key = new String(keyChars).intern();
        // One putString call writes the whole record under a single key.
        EventSender.putString(context, prefName, key, content);
    }

    /**
     * 读取第二组记录
     */
    public static String[] readSecondaryRecords(Context context) {
        // Same steps as readPrimaryRecords, but with a different key and preference name built the
        // same way.
        char[] keyChars = new char[12];
        keyChars[5] = (char) (0x5c31 ^ 0x5c54);
        keyChars[6] = (char) (keyChars[5] ^ 0x17);
        keyChars[4] = (char) (keyChars[5] ^ 0x16);
        keyChars[8] = (char) (keyChars[4] ^ 0x10);
        keyChars[3] = (char) (keyChars[8] ^ 0x3c);
        keyChars[7] = (char) (keyChars[5] ^ 0x3a);
        keyChars[0] = (char) (keyChars[6] ^ 0x15);
        keyChars[9] = (char) (keyChars[3] ^ 0x30);
        keyChars[10] = (char) (keyChars[4] ^ 0x1d);
        keyChars[2] = (char) (keyChars[10] ^ 0x1d);
        keyChars[11] = (char) (keyChars[10] ^ 8);
        keyChars[1] = (char) (keyChars[5] ^ 0x17);
        String key = new String(keyChars).intern();
        String defaultValue = new String(new char[0]).intern();
        char[] prefNameChars = new char[18];
        prefNameChars[4] = (char) (0x1631 ^ 0x1642);
        prefNameChars[13] = (char) (prefNameChars[4] ^ 0x2c);
        prefNameChars[16] = (char) (prefNameChars[13] ^ 0x32);
        prefNameChars[9] = (char) (prefNameChars[4] ^ 0x1f);
        prefNameChars[12] = (char) (prefNameChars[9] ^ 8);
        prefNameChars[5] = (char) (prefNameChars[13] ^ 0x2b);
        prefNameChars[8] = (char) (prefNameChars[9] ^ 0x1c);
        prefNameChars[7] = (char) (prefNameChars[9] ^ 0x19);
        prefNameChars[11] = (char) (prefNameChars[7] ^ 0x14);
        prefNameChars[6] = (char) (prefNameChars[12] ^ 0x3b);
        prefNameChars[17] = (char) (prefNameChars[9] ^ 9);
        prefNameChars[14] = (char) (prefNameChars[16] ^ 0x19);
        prefNameChars[10] = (char) (prefNameChars[13] ^ 0x30);
        prefNameChars[1] = (char) (prefNameChars[11] ^ 0);
        prefNameChars[2] = (char) (prefNameChars[12] ^ 0x10);
        prefNameChars[0] = (char) (prefNameChars[16] ^ 1);
        prefNameChars[3] = (char) (prefNameChars[6] ^ 0x3a);
        prefNameChars[15] = (char) (prefNameChars[7] ^ 0x1c);
        String prefName = new String(prefNameChars).intern();

        String strValue = EventSender.getString(context, prefName, key, defaultValue);
        // 为空，返回空数据
        if (TextUtils.isEmpty(strValue)) {
            // As in readPrimaryRecords, nothing stored yields an empty array instead of null.
            return new String[0];
        }
        String splitRecord = new String(new char[]{(char) (0xffffa617 ^ 0xffffa648)}).intern();
        // Trailing empty fields are dropped by split here too, and a stored value that holds no
        // separator comes back as a one-element array with the whole string.
        String[] records = strValue.split(splitRecord);
        return records;
    }

}
