/*
 * Wraps a few Android platform queries for the location code: a files path in device-protected
 * storage, one package-manager system feature, two global settings, a secure setting with an
 * optional sub-setting, and a one-time registration of a screen status broadcast receiver. Each
 * public method builds its log tag and log text at run time from char arrays filled by chains of
 * XOR steps, logs through LogLocation, and returns a plain value. The feature and settings checks
 * return false for a null context, and failed lookups are logged rather than thrown. The settings
 * readers keep no state and can be called in any order. Only registerScreenStatusReceiver touches
 * shared state, the receiverRegistered flag, and it does so under the class lock. Three private
 * helpers turn an int key into the feature name and the two receiver actions.
 */
package com.huawei.location.lite.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.android.receiver.ScreenStatusBroadcastReceiver;
import com.huawei.location.lite.common.log.LogLocation;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every member is static, so both fields are process-wide and shared by all callers; there is no
 * per-instance state to set up before calling any method.
 */
public class LocationUtil {
    /**
     * Guards registerScreenStatusReceiver. It starts false and is set true only after
     * registerReceiver has returned; once it is true, later calls log and return early. get and
     * set are separate calls, so the check-then-set is made atomic by the synchronized method, not
     * by the AtomicBoolean alone.
     */
    private static AtomicBoolean receiverRegistered = new AtomicBoolean(false);
    private static volatile int status = 0;

    /**
     * Returns the canonical path of the app's files directory inside device-protected storage, the
     * Direct Boot area that can be used before the user first unlocks the device. Only the
     * IOException from getCanonicalPath is caught. A null context, or any other runtime failure in
     * the chain, propagates to the caller.
     */
    public static String getDeviceProtectedFilesPath(Context context) {
        try {
            // getCanonicalPath resolves symbolic links and "." or ".." segments, and that
            // file-system work is what can raise the IOException handled below. On success the
            // caller gets an absolute path string.
            return context.createDeviceProtectedStorageContext().getFilesDir().getCanonicalPath();
        } catch (IOException e) {
            char[] tagChars = new char[12];
            // Both operands carry the same upper 16 bits, so those bits cancel under XOR and the
            // cast to char loses nothing.
            tagChars[10] = (char) (0xffffc391 ^ 0xffffc3f8);
            // XOR with 0 copies a slot, so indexes 5 and 10 of the tag always hold the same
            // character.
            tagChars[5] = (char) (tagChars[10] ^ 0);
            tagChars[9] = (char) (tagChars[5] ^ 0x1d);
            tagChars[0] = (char) (tagChars[5] ^ 0x25);
            tagChars[3] = (char) (tagChars[10] ^ 8);
            tagChars[1] = (char) (tagChars[9] ^ 0x1b);
            tagChars[2] = (char) (tagChars[9] ^ 0x17);
            tagChars[4] = (char) (tagChars[10] ^ 0x1d);
            tagChars[8] = (char) (tagChars[0] ^ 0x19);
            tagChars[11] = (char) (tagChars[3] ^ 0xd);
            tagChars[7] = (char) (tagChars[0] ^ 0x22);
            tagChars[6] = (char) (tagChars[4] ^ 0x1b);
            // intern() returns the pooled instance, so every failing call logs under the same
            // String object instead of allocating a new tag each time.
            String tag = new String(tagChars).intern();
            // The 31-char error text uses the same seeded, ordered chain. Only this fixed text
            // reaches the logger; the caught IOException object is not passed along.
            char[] messageChars = new char[31];
            messageChars[16] = (char) (0x17a4 ^ 0x1784);
            messageChars[19] = (char) (messageChars[16] ^ 0);
            messageChars[7] = (char) (messageChars[16] ^ 0x4e);
            messageChars[22] = (char) (messageChars[19] ^ 0x65);
            messageChars[1] = (char) (messageChars[22] ^ 0x20);
            messageChars[12] = (char) (messageChars[16] ^ 0x70);
            messageChars[3] = (char) (messageChars[19] ^ 0x63);
            messageChars[17] = (char) (messageChars[7] ^ 7);
            messageChars[6] = (char) (messageChars[1] ^ 0xa);
            messageChars[18] = (char) (messageChars[17] ^ 0x1a);
            messageChars[24] = (char) (messageChars[17] ^ 0xa);
            messageChars[23] = (char) (messageChars[3] ^ 0x3b);
            messageChars[28] = (char) (messageChars[23] ^ 0x11);
            messageChars[4] = (char) (messageChars[1] ^ 4);
            messageChars[20] = (char) (messageChars[22] ^ 0xc);
            messageChars[11] = (char) (messageChars[23] ^ 0x14);
            messageChars[29] = (char) (messageChars[3] ^ 0x2c);
            messageChars[13] = (char) (messageChars[17] ^ 8);
            messageChars[10] = (char) (messageChars[13] ^ 0);
            messageChars[0] = (char) (messageChars[1] ^ 2);
            messageChars[26] = (char) (messageChars[18] ^ 3);
            messageChars[15] = (char) (messageChars[24] ^ 0xb);
            messageChars[25] = (char) (messageChars[20] ^ 0x2c);
            messageChars[2] = (char) (messageChars[24] ^ 0x17);
            messageChars[21] = (char) (messageChars[2] ^ 0x3b);
            messageChars[9] = (char) (messageChars[19] ^ 0x43);
            messageChars[5] = (char) (messageChars[11] ^ 2);
            messageChars[27] = (char) (messageChars[0] ^ 0x13);
            messageChars[30] = (char) (messageChars[10] ^ 0xf);
            messageChars[8] = (char) (messageChars[19] ^ 0x49);
            messageChars[14] = (char) (messageChars[16] ^ 0x54);
            // Logged at error level before returning, so the failure is visible even when the
            // caller quietly treats null as "no path".
            LogLocation.error(tag, new String(messageChars).intern());
            // null is the only failure signal here, so callers that build file paths from the
            // result have to handle it.
            return null;
        }
    }

    /**
     * Asks the package manager whether it advertises one system feature, whose name comes from
     * featureNameChars. The context is null-checked before any platform call, and the answer is
     * logged at info level after a fixed prefix.
     */
    public static boolean hasSystemFeature(Context context) {
        // The tag is built before the null check because the error path and the success path both
        // log under it.
        char[] tagChars = new char[12];
        tagChars[7] = (char) (0xffffa3ba ^ 0xffffa3d4);
        tagChars[10] = (char) (tagChars[7] ^ 7);
        tagChars[5] = (char) (tagChars[10] ^ 0);
        tagChars[3] = (char) (tagChars[5] ^ 8);
        tagChars[8] = (char) (tagChars[3] ^ 0x34);
        tagChars[2] = (char) (tagChars[10] ^ 0xa);
        tagChars[11] = (char) (tagChars[10] ^ 5);
        tagChars[9] = (char) (tagChars[2] ^ 0x17);
        tagChars[1] = (char) (tagChars[8] ^ 0x3a);
        tagChars[0] = (char) (tagChars[2] ^ 0x2f);
        tagChars[4] = (char) (tagChars[8] ^ 0x21);
        tagChars[6] = (char) (tagChars[0] ^ 0x23);
        String tag = new String(tagChars).intern();
        // A null context is logged and answered with false. From the return value alone, a caller
        // cannot tell "no context" apart from "feature absent".
        if (context == null) {
            // 28-char error text, built with the same ordered XOR chain: slot 5 is seeded first,
            // and each following line reads only slots set above it.
            char[] messageChars = new char[28];
            messageChars[5] = (char) (0x47b9 ^ 0x47e9);
            messageChars[12] = (char) (messageChars[5] ^ 0x70);
            messageChars[11] = (char) (messageChars[5] ^ 0x24);
            messageChars[8] = (char) (messageChars[5] ^ 0x23);
            messageChars[0] = (char) (messageChars[5] ^ 0x39);
            messageChars[23] = (char) (messageChars[0] ^ 0x49);
            messageChars[13] = (char) (messageChars[0] ^ 0x2a);
            messageChars[17] = (char) (messageChars[8] ^ 0x16);
            messageChars[24] = (char) (messageChars[12] ^ 0x4e);
            messageChars[10] = (char) (messageChars[23] ^ 0x4e);
            messageChars[3] = (char) (messageChars[23] ^ 0x4c);
            messageChars[18] = (char) (messageChars[0] ^ 0x11);
            messageChars[7] = (char) (messageChars[17] ^ 0);
            messageChars[21] = (char) (messageChars[10] ^ 7);
            messageChars[2] = (char) (messageChars[10] ^ 0x2c);
            messageChars[26] = (char) (messageChars[12] ^ 0x4c);
            messageChars[22] = (char) (messageChars[21] ^ 0x1a);
            messageChars[16] = (char) (messageChars[7] ^ 0x11);
            messageChars[9] = (char) (messageChars[24] ^ 0xb);
            messageChars[15] = (char) (messageChars[16] ^ 0x1a);
            messageChars[25] = (char) (messageChars[3] ^ 0x19);
            messageChars[20] = (char) (messageChars[11] ^ 0x54);
            messageChars[19] = (char) (messageChars[22] ^ 7);
            messageChars[1] = (char) (messageChars[20] ^ 0x53);
            messageChars[6] = (char) (messageChars[22] ^ 1);
            messageChars[14] = (char) (messageChars[22] ^ 0x1c);
            messageChars[4] = (char) (messageChars[25] ^ 0x10);
            messageChars[27] = (char) (messageChars[12] ^ 0x4c);
            LogLocation.error(tag, new String(messageChars).intern());
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        // The key is a constant expression that is folded at compile time. featureNameChars XORs
        // it with its own constant to seed slot 9, and every other character derives from that
        // slot. Changing either number therefore changes the whole name, and the check would then
        // ask about a different feature.
        char[] featureChars = featureNameChars((0x48d63810 ^ 0x4faab63f) - 71);
        // PackageManager.hasSystemFeature takes the name as a plain String. A name the device does
        // not list returns false rather than throwing, so a wrongly built name would show up only
        // as a false result.
        boolean hasSystemFeature = packageManager.hasSystemFeature(new String(featureChars).intern());
        // 29-char info prefix. The boolean is appended by string concatenation, so the logged line
        // ends in "true" or "false".
        char[] resultChars = new char[29];
        resultChars[3] = (char) (0xe1 ^ 0x8d);
        resultChars[24] = (char) (resultChars[3] ^ 0x18);
        resultChars[19] = (char) (resultChars[24] ^ 6);
        resultChars[5] = (char) (resultChars[3] ^ 0x3c);
        resultChars[22] = (char) (resultChars[24] ^ 0x11);
        resultChars[12] = (char) (resultChars[24] ^ 0x54);
        resultChars[17] = (char) (resultChars[5] ^ 0x35);
        resultChars[7] = (char) (resultChars[19] ^ 0x17);
        resultChars[11] = (char) (resultChars[7] ^ 0x11);
        resultChars[1] = (char) (resultChars[17] ^ 0x16);
        resultChars[26] = (char) (resultChars[22] ^ 0xc);
        resultChars[15] = (char) (resultChars[11] ^ 0x36);
        resultChars[23] = (char) (resultChars[11] ^ 0x1a);
        resultChars[0] = (char) (resultChars[23] ^ 7);
        resultChars[28] = (char) (resultChars[23] ^ 0x4e);
        resultChars[6] = (char) (resultChars[5] ^ 0x22);
        resultChars[14] = (char) (resultChars[24] ^ 7);
        resultChars[16] = (char) (resultChars[22] ^ 9);
        resultChars[13] = (char) (resultChars[7] ^ 0xc);
        resultChars[20] = (char) (resultChars[7] ^ 0);
        resultChars[10] = (char) (resultChars[0] ^ 7);
        resultChars[27] = (char) (resultChars[26] ^ 0x1a);
        resultChars[21] = (char) (resultChars[26] ^ 0x1a);
        resultChars[25] = (char) (resultChars[26] ^ 0x49);
        resultChars[8] = (char) (resultChars[0] ^ 0x1a);
        resultChars[4] = (char) (resultChars[7] ^ 0);
        resultChars[2] = (char) (resultChars[0] ^ 0x2b);
        resultChars[9] = (char) (resultChars[14] ^ 0x16);
        resultChars[18] = (char) (resultChars[10] ^ 0x3e);
        LogLocation.info(tag, new String(resultChars).intern() + hasSystemFeature);
        // The same value that was logged is returned, so the log line and the caller always agree.
        return hasSystemFeature;
    }

    /**
     * Reads one Settings.Global integer and counts only the value 1 as enabled. A missing setting
     * does not throw here, because the three-argument getInt returns the supplied default of -1
     * instead.
     */
    public static boolean isGlobalSettingEnabled(Context context) {
        // Stays false for the whole method. It only feeds the fallback side of the ternary below.
        boolean result = false;
        char[] tagChars = new char[12];
        tagChars[10] = (char) (0xffffae35 ^ 0xffffae5c);
        tagChars[11] = (char) (tagChars[10] ^ 5);
        tagChars[9] = (char) (tagChars[11] ^ 0x18);
        tagChars[0] = (char) (tagChars[10] ^ 0x25);
        tagChars[4] = (char) (tagChars[11] ^ 0x18);
        tagChars[7] = (char) (tagChars[10] ^ 7);
        tagChars[8] = (char) (tagChars[0] ^ 0x19);
        tagChars[3] = (char) (tagChars[0] ^ 0x2d);
        tagChars[6] = (char) (tagChars[3] ^ 0xe);
        tagChars[5] = (char) (tagChars[10] ^ 0);
        tagChars[1] = (char) (tagChars[6] ^ 0);
        tagChars[2] = (char) (tagChars[8] ^ 0x36);
        String tag = new String(tagChars).intern();
        // A null context is rejected before getContentResolver would be called, so the answer is
        // false and an error is logged.
        if (context == null) {
            // 34-char error text, seeded at slot 22. As elsewhere, each following line reads only
            // a slot assigned on an earlier line.
            char[] messageChars = new char[34];
            messageChars[22] = (char) (0x30a ^ 0x37e);
            messageChars[24] = (char) (messageChars[22] ^ 0xc);
            messageChars[3] = (char) (messageChars[24] ^ 0x14);
            messageChars[19] = (char) (messageChars[24] ^ 0x3b);
            messageChars[29] = (char) (messageChars[24] ^ 0x58);
            messageChars[26] = (char) (messageChars[29] ^ 0);
            messageChars[15] = (char) (messageChars[3] ^ 0);
            messageChars[0] = (char) (messageChars[24] ^ 0x11);
            messageChars[28] = (char) (messageChars[22] ^ 7);
            messageChars[7] = (char) (messageChars[29] ^ 0x4f);
            messageChars[4] = (char) (messageChars[26] ^ 0x55);
            messageChars[10] = (char) (messageChars[15] ^ 4);
            messageChars[8] = (char) (messageChars[15] ^ 3);
            messageChars[23] = (char) (messageChars[0] ^ 0xc);
            messageChars[16] = (char) (messageChars[22] ^ 0x11);
            messageChars[1] = (char) (messageChars[29] ^ 0x53);
            messageChars[25] = (char) (messageChars[0] ^ 0x1d);
            messageChars[33] = (char) (messageChars[3] ^ 0);
            messageChars[17] = (char) (messageChars[7] ^ 0xb);
            messageChars[18] = (char) (messageChars[29] ^ 0);
            messageChars[12] = (char) (messageChars[16] ^ 0xb);
            messageChars[20] = (char) (messageChars[8] ^ 0);
            messageChars[2] = (char) (messageChars[18] ^ 0x62);
            messageChars[27] = (char) (messageChars[17] ^ 0xd);
            messageChars[6] = (char) (messageChars[22] ^ 0x36);
            messageChars[32] = (char) (messageChars[22] ^ 0x18);
            messageChars[9] = (char) (messageChars[15] ^ 0x18);
            messageChars[30] = (char) (messageChars[2] ^ 0x2c);
            messageChars[14] = (char) (messageChars[15] ^ 0xe);
            messageChars[21] = (char) (messageChars[7] ^ 1);
            messageChars[11] = (char) (messageChars[19] ^ 6);
            messageChars[5] = (char) (messageChars[24] ^ 0x1d);
            messageChars[31] = (char) (messageChars[23] ^ 0x10);
            messageChars[13] = (char) (messageChars[15] ^ 0xd);
            LogLocation.error(tag, new String(messageChars).intern());
            return false;
        }
        ContentResolver contentResolver = context.getContentResolver();
        // 12-char settings key, built with the same ordered XOR chain as the tags. Changing any
        // constant here changes which global setting is read, with no error raised.
        char[] keyChars = new char[12];
        keyChars[9] = (char) (0xffffdbe4 ^ 0xffffdbbb);
        keyChars[8] = (char) (keyChars[9] ^ 0x37);
        keyChars[2] = (char) (keyChars[9] ^ 0x2a);
        keyChars[7] = (char) (keyChars[8] ^ 0x1c);
        keyChars[3] = (char) (keyChars[7] ^ 0x11);
        keyChars[11] = (char) (keyChars[7] ^ 0x1a);
        keyChars[6] = (char) (keyChars[7] ^ 0x1b);
        keyChars[5] = (char) (keyChars[7] ^ 0x1b);
        keyChars[1] = (char) (keyChars[9] ^ 0x33);
        keyChars[4] = (char) (keyChars[3] ^ 0x11);
        keyChars[0] = (char) (keyChars[3] ^ 7);
        keyChars[10] = (char) (keyChars[3] ^ 0xa);
        // Worked cases: if the setting is absent, value is -1; if 0 is stored, it is 0; if 1 is
        // stored, it is 1. A stored string that does not parse as an integer also yields the -1
        // default with this overload.
        int value = Settings.Global.getInt(contentResolver, new String(keyChars).intern(), -1);
        // result is still false here, so enabled is simply value == 1. For example -1 gives false,
        // 0 gives false, 1 gives true, and 2 gives false.
        boolean enabled = value == 1 ? true : result;
        // 35-char prefix for the info log. The raw value is appended, so a logged -1 means either
        // the default was used or -1 was actually stored.
        char[] valueChars = new char[35];
        valueChars[24] = (char) (0x1505 ^ 0x156c);
        valueChars[6] = (char) (valueChars[24] ^ 0x2b);
        valueChars[1] = (char) (valueChars[6] ^ 0x31);
        valueChars[4] = (char) (valueChars[24] ^ 0x1c);
        valueChars[11] = (char) (valueChars[6] ^ 7);
        valueChars[34] = (char) (valueChars[1] ^ 0x53);
        valueChars[30] = (char) (valueChars[4] ^ 0x10);
        valueChars[13] = (char) (valueChars[24] ^ 8);
        valueChars[22] = (char) (valueChars[34] ^ 0x41);
        valueChars[8] = (char) (valueChars[22] ^ 0xe);
        valueChars[5] = (char) (valueChars[4] ^ 0x10);
        valueChars[33] = (char) (valueChars[11] ^ 0x36);
        valueChars[7] = (char) (valueChars[33] ^ 0x1c);
        valueChars[15] = (char) (valueChars[30] ^ 9);
        valueChars[26] = (char) (valueChars[7] ^ 1);
        valueChars[20] = (char) (valueChars[34] ^ 0x4f);
        valueChars[23] = (char) (valueChars[20] ^ 0x1b);
        valueChars[12] = (char) (valueChars[26] ^ 0);
        valueChars[27] = (char) (valueChars[24] ^ 0x24);
        valueChars[21] = (char) (valueChars[22] ^ 2);
        valueChars[3] = (char) (valueChars[23] ^ 0x18);
        valueChars[17] = (char) (valueChars[21] ^ 7);
        valueChars[19] = (char) (valueChars[13] ^ 0xd);
        valueChars[18] = (char) (valueChars[27] ^ 0x6d);
        valueChars[9] = (char) (valueChars[23] ^ 0);
        valueChars[32] = (char) (valueChars[24] ^ 0);
        valueChars[14] = (char) (valueChars[1] ^ 0x11);
        valueChars[31] = (char) (valueChars[27] ^ 0x6d);
        valueChars[28] = (char) (valueChars[19] ^ 3);
        valueChars[0] = (char) (valueChars[15] ^ 5);
        valueChars[10] = (char) (valueChars[0] ^ 1);
        valueChars[25] = (char) (valueChars[31] ^ 0x4f);
        valueChars[16] = (char) (valueChars[1] ^ 0x16);
        valueChars[29] = (char) (valueChars[23] ^ 0x10);
        valueChars[2] = (char) (valueChars[27] ^ 0xf);
        // The raw value is logged rather than the boolean, which keeps the stored number visible
        // when diagnosing a false result.
        LogLocation.info(tag, new String(valueChars).intern() + value);
        return enabled;
    }

    public static boolean isSecureModeEnabled(Context context) {
        // Passes true, so a mode of 3 counts only when the sub-setting also reads 1. An absent
        // sub-setting also counts, because that read defaults to 1.
        return checkSecureMode(context, true);
    }

    /**
     * Reads a secure setting; when checkSubSetting is set, a mode value of 3 also
     * requires a second secure setting to be 1.
     */
    public static boolean checkSecureMode(Context context, boolean checkSubSetting) {
        // The tag comes first because every exit path logs under it: the missing-setting error,
        // the value logs, and the null-context error at the end.
        char[] tagChars = new char[12];
        tagChars[3] = (char) (0x57da ^ 0x57bb);
        tagChars[0] = (char) (tagChars[3] ^ 0x2d);
        tagChars[6] = (char) (tagChars[3] ^ 0xe);
        tagChars[7] = (char) (tagChars[0] ^ 0x22);
        tagChars[5] = (char) (tagChars[0] ^ 0x25);
        tagChars[10] = (char) (tagChars[7] ^ 7);
        tagChars[1] = (char) (tagChars[0] ^ 0x23);
        tagChars[9] = (char) (tagChars[0] ^ 0x38);
        tagChars[2] = (char) (tagChars[6] ^ 0xc);
        tagChars[11] = (char) (tagChars[5] ^ 5);
        tagChars[4] = (char) (tagChars[6] ^ 0x1b);
        tagChars[8] = (char) (tagChars[5] ^ 0x3c);
        String tag = new String(tagChars).intern();
        // Set true only in the sub-setting branch. On every other path it keeps its false value.
        boolean result = false;
        // Holds whichever error text is logged on the two failing exits, the missing-setting case
        // and the null-context case.
        String message;
        // With a non-null context, every path inside this block returns. The code after the block
        // is therefore reached only when context is null.
        if (context != null) {
            int value;
            try {
                ContentResolver contentResolver = context.getContentResolver();
                // 13-char secure settings key, seeded at slot 9. The remaining lines derive from
                // slots 8, 9 and 12 and must keep this order.
                char[] keyChars = new char[13];
                keyChars[9] = (char) (0x1693 ^ 0x16fe);
                keyChars[8] = (char) (keyChars[9] ^ 0x32);
                keyChars[1] = (char) (keyChars[8] ^ 0x30);
                keyChars[2] = (char) (keyChars[9] ^ 0xe);
                keyChars[3] = (char) (keyChars[8] ^ 0x3e);
                keyChars[0] = (char) (keyChars[9] ^ 1);
                keyChars[11] = (char) (keyChars[8] ^ 0x3b);
                keyChars[12] = (char) (keyChars[8] ^ 0x3a);
                keyChars[6] = (char) (keyChars[8] ^ 0x30);
                keyChars[10] = (char) (keyChars[6] ^ 0);
                keyChars[5] = (char) (keyChars[9] ^ 4);
                keyChars[4] = (char) (keyChars[12] ^ 0x11);
                keyChars[7] = (char) (keyChars[12] ^ 0xb);
                // The two-argument getInt has no default. An absent or non-integer setting throws
                // SettingNotFoundException, which is caught below, so value is definitely assigned
                // once the try completes.
                value = Settings.Secure.getInt(contentResolver, new String(keyChars).intern());
            } catch (Settings.SettingNotFoundException e) {
                // A missing mode setting ends the call with false whatever checkSubSetting is,
                // after logging this 42-char error text.
                char[] errorChars = new char[42];
                errorChars[26] = (char) (0xffffbbb8 ^ 0xffffbbd7);
                errorChars[0] = (char) (errorChars[26] ^ 6);
                errorChars[10] = (char) (errorChars[0] ^ 0x2c);
                errorChars[24] = (char) (errorChars[26] ^ 8);
                errorChars[39] = (char) (errorChars[10] ^ 0x2c);
                errorChars[35] = (char) (errorChars[0] ^ 0xa);
                errorChars[4] = (char) (errorChars[26] ^ 0xc);
                errorChars[7] = (char) (errorChars[0] ^ 0);
                errorChars[27] = (char) (errorChars[10] ^ 0x31);
                errorChars[34] = (char) (errorChars[10] ^ 0x3d);
                errorChars[30] = (char) (errorChars[24] ^ 0x12);
                errorChars[14] = (char) (errorChars[7] ^ 5);
                errorChars[20] = (char) (errorChars[7] ^ 0x1d);
                errorChars[3] = (char) (errorChars[30] ^ 0x1a);
                errorChars[15] = (char) (errorChars[14] ^ 9);
                errorChars[19] = (char) (errorChars[0] ^ 0xc);
                errorChars[36] = (char) (errorChars[30] ^ 0x10);
                errorChars[2] = (char) (errorChars[14] ^ 0x20);
                errorChars[41] = (char) (errorChars[3] ^ 1);
                errorChars[33] = (char) (errorChars[20] ^ 0x31);
                errorChars[21] = (char) (errorChars[0] ^ 0x1d);
                errorChars[18] = (char) (errorChars[21] ^ 0x27);
                errorChars[40] = (char) (errorChars[35] ^ 0xc);
                errorChars[8] = (char) (errorChars[21] ^ 0x1b);
                errorChars[22] = (char) (errorChars[20] ^ 0x1d);
                errorChars[5] = (char) (errorChars[24] ^ 6);
                errorChars[13] = (char) (errorChars[35] ^ 1);
                errorChars[9] = (char) (errorChars[5] ^ 0xf);
                errorChars[25] = (char) (errorChars[18] ^ 0x1d);
                errorChars[11] = (char) (errorChars[5] ^ 0xf);
                errorChars[29] = (char) (errorChars[3] ^ 0);
                errorChars[37] = (char) (errorChars[13] ^ 0x12);
                errorChars[1] = (char) (errorChars[27] ^ 7);
                errorChars[28] = (char) (errorChars[15] ^ 0x23);
                errorChars[6] = (char) (errorChars[9] ^ 0x1a);
                errorChars[12] = (char) (errorChars[26] ^ 0xe);
                errorChars[17] = (char) (errorChars[27] ^ 0x54);
                errorChars[31] = (char) (errorChars[18] ^ 0x3d);
                errorChars[16] = (char) (errorChars[40] ^ 0xb);
                errorChars[23] = (char) (errorChars[17] ^ 0x4e);
                errorChars[38] = (char) (errorChars[17] ^ 0x54);
                errorChars[32] = (char) (errorChars[24] ^ 3);
                message = new String(errorChars).intern();
                LogLocation.error(tag, message);
                return false;
            }
            // 34-char prefix. The mode value is logged before any decision, so the raw number
            // appears even when the method goes on to return false.
            char[] valueChars = new char[34];
            valueChars[23] = (char) (0x67b2 ^ 0x67db);
            valueChars[30] = (char) (valueChars[23] ^ 0x49);
            valueChars[13] = (char) (valueChars[30] ^ 0x42);
            valueChars[26] = (char) (valueChars[30] ^ 0x6d);
            valueChars[18] = (char) (valueChars[30] ^ 0x4c);
            valueChars[15] = (char) (valueChars[26] ^ 0x28);
            valueChars[7] = (char) (valueChars[26] ^ 0x24);
            valueChars[32] = (char) (valueChars[15] ^ 0x16);
            valueChars[28] = (char) (valueChars[18] ^ 8);
            valueChars[9] = (char) (valueChars[26] ^ 0x23);
            valueChars[8] = (char) (valueChars[18] ^ 3);
            valueChars[33] = (char) (valueChars[9] ^ 0x4e);
            valueChars[4] = (char) (valueChars[13] ^ 1);
            valueChars[20] = (char) (valueChars[26] ^ 0x2e);
            valueChars[31] = (char) (valueChars[15] ^ 0xc);
            valueChars[0] = (char) (valueChars[26] ^ 0x24);
            valueChars[1] = (char) (valueChars[32] ^ 0);
            valueChars[3] = (char) (valueChars[1] ^ 0x1c);
            valueChars[11] = (char) (valueChars[18] ^ 2);
            valueChars[16] = (char) (valueChars[32] ^ 0x17);
            valueChars[21] = (char) (valueChars[1] ^ 0x12);
            valueChars[2] = (char) (valueChars[9] ^ 0x22);
            valueChars[12] = (char) (valueChars[18] ^ 0xd);
            valueChars[19] = (char) (valueChars[11] ^ 1);
            valueChars[17] = (char) (valueChars[4] ^ 0x43);
            valueChars[25] = (char) (valueChars[7] ^ 7);
            valueChars[14] = (char) (valueChars[18] ^ 0);
            valueChars[5] = (char) (valueChars[9] ^ 0xf);
            valueChars[29] = (char) (valueChars[7] ^ 0xc);
            valueChars[10] = (char) (valueChars[2] ^ 9);
            valueChars[22] = (char) (valueChars[4] ^ 0x17);
            valueChars[24] = (char) (valueChars[26] ^ 0x22);
            valueChars[6] = (char) (valueChars[2] ^ 0x38);
            valueChars[27] = (char) (valueChars[20] ^ 0xc);
            LogLocation.info(tag, new String(valueChars).intern() + value);
            // With checkSubSetting, only mode 3 triggers the second lookup. Any other mode skips
            // it and returns the untouched false result.
            if (checkSubSetting) {
                if (value == 3) {
                    // Fetched again because the earlier resolver variable was declared inside the
                    // try block and is out of scope here.
                    ContentResolver contentResolver = context.getContentResolver();
                    // 26-char key of the sub-setting. Its length differs from the 13-char mode
                    // key, so the two reads use different settings.
                    char[] subKeyChars = new char[26];
                    subKeyChars[17] = (char) (0x2ccc ^ 0x2ca3);
                    subKeyChars[9] = (char) (subKeyChars[17] ^ 1);
                    subKeyChars[6] = (char) (subKeyChars[9] ^ 1);
                    subKeyChars[8] = (char) (subKeyChars[6] ^ 0xa);
                    subKeyChars[19] = (char) (subKeyChars[8] ^ 0x3a);
                    subKeyChars[7] = (char) (subKeyChars[19] ^ 0x2f);
                    subKeyChars[13] = (char) (subKeyChars[19] ^ 0x3c);
                    subKeyChars[20] = (char) (subKeyChars[7] ^ 3);
                    subKeyChars[16] = (char) (subKeyChars[13] ^ 0xa);
                    subKeyChars[15] = (char) (subKeyChars[17] ^ 0x1b);
                    subKeyChars[14] = (char) (subKeyChars[7] ^ 0x11);
                    subKeyChars[25] = (char) (subKeyChars[9] ^ 6);
                    subKeyChars[18] = (char) (subKeyChars[7] ^ 0x1e);
                    subKeyChars[1] = (char) (subKeyChars[19] ^ 0x36);
                    subKeyChars[0] = (char) (subKeyChars[13] ^ 5);
                    subKeyChars[5] = (char) (subKeyChars[8] ^ 0x3a);
                    subKeyChars[3] = (char) (subKeyChars[14] ^ 0x12);
                    subKeyChars[22] = (char) (subKeyChars[0] ^ 0xf);
                    subKeyChars[11] = (char) (subKeyChars[7] ^ 0x1c);
                    subKeyChars[2] = (char) (subKeyChars[3] ^ 1);
                    subKeyChars[10] = (char) (subKeyChars[2] ^ 0x2d);
                    subKeyChars[21] = (char) (subKeyChars[10] ^ 0x28);
                    subKeyChars[23] = (char) (subKeyChars[21] ^ 3);
                    subKeyChars[4] = (char) (subKeyChars[2] ^ 6);
                    subKeyChars[12] = (char) (subKeyChars[19] ^ 0x30);
                    subKeyChars[24] = (char) (subKeyChars[6] ^ 0xc);
                    // This read defaults to 1, so an absent sub-setting counts as satisfied.
                    // Worked cases with mode 3: sub-setting absent gives 1 and true; 1 gives true;
                    // 0 gives false; 2 gives false.
                    int subValue = Settings.Secure.getInt(contentResolver, new String(subKeyChars).intern(), 1);
                    // 28-char prefix; the sub-setting value is logged before the comparison.
                    char[] subValueChars = new char[28];
                    subValueChars[26] = (char) (0xffffbaaa ^ 0xffffbad9);
                    subValueChars[22] = (char) (subValueChars[26] ^ 0x16);
                    subValueChars[16] = (char) (subValueChars[26] ^ 0x17);
                    subValueChars[20] = (char) (subValueChars[16] ^ 0x16);
                    subValueChars[25] = (char) (subValueChars[26] ^ 0x1a);
                    subValueChars[14] = (char) (subValueChars[16] ^ 8);
                    subValueChars[15] = (char) (subValueChars[16] ^ 1);
                    subValueChars[2] = (char) (subValueChars[16] ^ 0x28);
                    subValueChars[4] = (char) (subValueChars[22] ^ 6);
                    subValueChars[9] = (char) (subValueChars[14] ^ 2);
                    subValueChars[12] = (char) (subValueChars[2] ^ 0x2d);
                    subValueChars[6] = (char) (subValueChars[22] ^ 0x11);
                    subValueChars[1] = (char) (subValueChars[25] ^ 0x1a);
                    subValueChars[23] = (char) (subValueChars[22] ^ 1);
                    subValueChars[27] = (char) (subValueChars[14] ^ 0x4c);
                    subValueChars[21] = (char) (subValueChars[12] ^ 4);
                    subValueChars[19] = (char) (subValueChars[4] ^ 4);
                    subValueChars[5] = (char) (subValueChars[19] ^ 6);
                    subValueChars[17] = (char) (subValueChars[4] ^ 0x43);
                    subValueChars[18] = (char) (subValueChars[15] ^ 4);
                    subValueChars[24] = (char) (subValueChars[19] ^ 0x47);
                    subValueChars[13] = (char) (subValueChars[17] ^ 0x42);
                    subValueChars[8] = (char) (subValueChars[24] ^ 0x4f);
                    subValueChars[0] = (char) (subValueChars[23] ^ 0xd);
                    subValueChars[10] = (char) (subValueChars[15] ^ 0x20);
                    subValueChars[11] = (char) (subValueChars[4] ^ 0xd);
                    subValueChars[7] = (char) (subValueChars[21] ^ 0xc);
                    subValueChars[3] = (char) (subValueChars[10] ^ 0x2a);
                    LogLocation.info(tag, new String(subValueChars).intern() + subValue);
                    // Only exactly 1 passes; any other stored integer leaves result false.
                    if (subValue == 1) {
                        result = true;
                    }
                }
                // Returns from inside the checkSubSetting branch, so the mode-only rule below
                // never applies when the flag is true.
                return result;
            }
            // Without the sub-setting check, the mode alone decides: 3 gives true and any other
            // value gives false. result is still false on this path.
            return value == 3 ? true : result;
        }
        // Null-context path: a 33-char error text seeded at slot 32, stored in message and logged
        // before returning false.
        char[] nullChars = new char[33];
        nullChars[32] = (char) (0xffff9813 ^ 0xffff987f);
        nullChars[28] = (char) (nullChars[32] ^ 0x4c);
        nullChars[22] = (char) (nullChars[28] ^ 0x45);
        nullChars[24] = (char) (nullChars[32] ^ 0x18);
        nullChars[16] = (char) (nullChars[28] ^ 0x44);
        nullChars[31] = (char) (nullChars[16] ^ 8);
        nullChars[1] = (char) (nullChars[32] ^ 0x1f);
        nullChars[21] = (char) (nullChars[32] ^ 0x18);
        nullChars[29] = (char) (nullChars[31] ^ 2);
        nullChars[15] = (char) (nullChars[29] ^ 0xb);
        nullChars[7] = (char) (nullChars[1] ^ 0x1a);
        nullChars[12] = (char) (nullChars[16] ^ 5);
        nullChars[18] = (char) (nullChars[24] ^ 0x37);
        nullChars[10] = (char) (nullChars[12] ^ 0x24);
        nullChars[5] = (char) (nullChars[16] ^ 5);
        nullChars[2] = (char) (nullChars[7] ^ 0x25);
        nullChars[13] = (char) (nullChars[24] ^ 0x16);
        nullChars[17] = (char) (nullChars[5] ^ 0x41);
        nullChars[4] = (char) (nullChars[10] ^ 0x26);
        nullChars[23] = (char) (nullChars[29] ^ 0x16);
        nullChars[9] = (char) (nullChars[12] ^ 0xf);
        nullChars[26] = (char) (nullChars[13] ^ 0xb);
        nullChars[11] = (char) (nullChars[15] ^ 0xb);
        nullChars[25] = (char) (nullChars[17] ^ 0);
        nullChars[0] = (char) (nullChars[22] ^ 0xc);
        nullChars[20] = (char) (nullChars[25] ^ 0x4e);
        nullChars[3] = (char) (nullChars[29] ^ 1);
        nullChars[19] = (char) (nullChars[26] ^ 6);
        nullChars[30] = (char) (nullChars[25] ^ 0x55);
        nullChars[8] = (char) (nullChars[21] ^ 0x1b);
        nullChars[27] = (char) (nullChars[18] ^ 0x30);
        nullChars[6] = (char) (nullChars[28] ^ 0x54);
        nullChars[14] = (char) (nullChars[20] ^ 2);
        message = new String(nullChars).intern();
        LogLocation.error(tag, message);
        return false;
    }

    /**
     * Like isGlobalSettingEnabled, but it uses the getInt overload without a default. An absent or
     * non-integer setting throws, is logged as an error, and leaves the answer false. Only a
     * stored 1 gives true.
     */
    public static boolean isGlobalSwitchOn(Context context) {
        // The tag is built before the null check because both the error exits and the value log
        // use it.
        char[] tagChars = new char[12];
        tagChars[7] = (char) (0x43c ^ 0x452);
        tagChars[3] = (char) (tagChars[7] ^ 0xf);
        tagChars[9] = (char) (tagChars[3] ^ 0x15);
        tagChars[4] = (char) (tagChars[7] ^ 0x1a);
        tagChars[1] = (char) (tagChars[9] ^ 0x1b);
        tagChars[8] = (char) (tagChars[1] ^ 0x3a);
        tagChars[11] = (char) (tagChars[4] ^ 0x18);
        tagChars[10] = (char) (tagChars[4] ^ 0x1d);
        tagChars[2] = (char) (tagChars[10] ^ 0xa);
        tagChars[6] = (char) (tagChars[7] ^ 1);
        tagChars[5] = (char) (tagChars[11] ^ 5);
        tagChars[0] = (char) (tagChars[9] ^ 0x38);
        String tag = new String(tagChars).intern();
        boolean result = false;
        // A null context is answered with false before any resolver call; the 32-char text below
        // is logged as an error.
        if (context == null) {
            char[] messageChars = new char[32];
            messageChars[2] = (char) (0xffffa522 ^ 0xffffa571);
            messageChars[3] = (char) (messageChars[2] ^ 0x30);
            messageChars[9] = (char) (messageChars[2] ^ 0x16);
            messageChars[5] = (char) (messageChars[3] ^ 0xd);
            messageChars[18] = (char) (messageChars[2] ^ 0x3c);
            messageChars[17] = (char) (messageChars[3] ^ 0x20);
            messageChars[11] = (char) (messageChars[5] ^ 0xf);
            messageChars[22] = (char) (messageChars[11] ^ 0x19);
            messageChars[16] = (char) (messageChars[18] ^ 0x4f);
            messageChars[23] = (char) (messageChars[5] ^ 0x1a);
            messageChars[24] = (char) (messageChars[23] ^ 0x54);
            messageChars[30] = (char) (messageChars[18] ^ 3);
            messageChars[10] = (char) (messageChars[18] ^ 1);
            messageChars[31] = (char) (messageChars[30] ^ 0);
            messageChars[4] = (char) (messageChars[23] ^ 0x15);
            messageChars[8] = (char) (messageChars[30] ^ 9);
            messageChars[29] = (char) (messageChars[17] ^ 0x36);
            messageChars[6] = (char) (messageChars[11] ^ 0x23);
            messageChars[27] = (char) (messageChars[6] ^ 0x62);
            messageChars[14] = (char) (messageChars[11] ^ 4);
            messageChars[0] = (char) (messageChars[9] ^ 0x2c);
            messageChars[25] = (char) (messageChars[11] ^ 8);
            messageChars[20] = (char) (messageChars[4] ^ 0x15);
            messageChars[21] = (char) (messageChars[16] ^ 0x45);
            messageChars[26] = (char) (messageChars[9] ^ 0x36);
            messageChars[15] = (char) (messageChars[24] ^ 0x44);
            messageChars[1] = (char) (messageChars[23] ^ 7);
            messageChars[7] = (char) (messageChars[27] ^ 0x4c);
            messageChars[19] = (char) (messageChars[0] ^ 7);
            messageChars[12] = (char) (messageChars[27] ^ 0x42);
            messageChars[28] = (char) (messageChars[15] ^ 0xa);
            messageChars[13] = (char) (messageChars[6] ^ 0x2e);
            LogLocation.error(tag, new String(messageChars).intern());
            return false;
        }
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // 23-char global key. Its length differs from the 12-char key in
            // isGlobalSettingEnabled, so the two methods read different settings.
            char[] keyChars = new char[23];
            keyChars[9] = (char) (0x323 ^ 0x342);
            keyChars[22] = (char) (keyChars[9] ^ 5);
            keyChars[12] = (char) (keyChars[9] ^ 0);
            keyChars[15] = (char) (keyChars[9] ^ 0x3e);
            keyChars[4] = (char) (keyChars[9] ^ 0x12);
            keyChars[13] = (char) (keyChars[15] ^ 0x26);
            keyChars[14] = (char) (keyChars[4] ^ 0);
            keyChars[20] = (char) (keyChars[12] ^ 0xd);
            keyChars[8] = (char) (keyChars[12] ^ 0x3e);
            keyChars[6] = (char) (keyChars[20] ^ 0xd);
            keyChars[2] = (char) (keyChars[8] ^ 0x3a);
            keyChars[19] = (char) (keyChars[8] ^ 0x3d);
            keyChars[17] = (char) (keyChars[22] ^ 0xa);
            keyChars[11] = (char) (keyChars[13] ^ 0xe);
            keyChars[1] = (char) (keyChars[14] ^ 0x1f);
            keyChars[7] = (char) (keyChars[11] ^ 0x19);
            keyChars[0] = (char) (keyChars[11] ^ 0x15);
            keyChars[10] = (char) (keyChars[11] ^ 0x1b);
            keyChars[3] = (char) (keyChars[19] ^ 0x3d);
            keyChars[21] = (char) (keyChars[7] ^ 0xb);
            keyChars[18] = (char) (keyChars[14] ^ 0x12);
            keyChars[16] = (char) (keyChars[15] ^ 0x3a);
            keyChars[5] = (char) (keyChars[16] ^ 6);
            // Throws SettingNotFoundException when the setting is absent. Control then jumps to
            // the catch block, skipping both the comparison and the info log.
            int value = Settings.Global.getInt(contentResolver, new String(keyChars).intern());
            // A stored 1 gives true. 0, -1 or any other stored integer leaves result false.
            if (value == 1) {
                result = true;
            }
            // The info log sits inside the try, so it appears only when the setting exists. A
            // missing setting produces only the error line.
            char[] valueChars = new char[33];
            valueChars[25] = (char) (0x4c7a ^ 0x4c37);
            valueChars[0] = (char) (valueChars[25] ^ 0x24);
            valueChars[1] = (char) (valueChars[0] ^ 0x1a);
            valueChars[8] = (char) (valueChars[0] ^ 0xc);
            valueChars[30] = (char) (valueChars[1] ^ 0x1a);
            valueChars[32] = (char) (valueChars[8] ^ 0x45);
            valueChars[31] = (char) (valueChars[1] ^ 0);
            valueChars[14] = (char) (valueChars[25] ^ 0x28);
            valueChars[17] = (char) (valueChars[1] ^ 0x1f);
            valueChars[12] = (char) (valueChars[1] ^ 0x11);
            valueChars[9] = (char) (valueChars[25] ^ 8);
            valueChars[11] = (char) (valueChars[12] ^ 3);
            valueChars[5] = (char) (valueChars[8] ^ 0xb);
            valueChars[24] = (char) (valueChars[30] ^ 7);
            valueChars[21] = (char) (valueChars[12] ^ 0x16);
            valueChars[10] = (char) (valueChars[21] ^ 0x1a);
            valueChars[22] = (char) (valueChars[32] ^ 0x49);
            valueChars[29] = (char) (valueChars[10] ^ 0x4e);
            valueChars[6] = (char) (valueChars[32] ^ 0x62);
            valueChars[2] = (char) (valueChars[25] ^ 0x1e);
            valueChars[26] = (char) (valueChars[32] ^ 0x4f);
            valueChars[4] = (char) (valueChars[11] ^ 0);
            valueChars[18] = (char) (valueChars[1] ^ 0x1c);
            valueChars[15] = (char) (valueChars[24] ^ 0xa);
            valueChars[19] = (char) (valueChars[0] ^ 0xa);
            valueChars[13] = (char) (valueChars[30] ^ 5);
            valueChars[23] = (char) (valueChars[6] ^ 0x2d);
            valueChars[20] = (char) (valueChars[2] ^ 0x32);
            valueChars[7] = (char) (valueChars[17] ^ 0);
            valueChars[28] = (char) (valueChars[4] ^ 4);
            valueChars[3] = (char) (valueChars[18] ^ 0xc);
            valueChars[27] = (char) (valueChars[15] ^ 0);
            valueChars[16] = (char) (valueChars[18] ^ 0x4f);
            LogLocation.info(tag, new String(valueChars).intern() + value);
        } catch (Settings.SettingNotFoundException e) {
            // 41-char error text, seeded at slot 10. As in the other chains, reordering these
            // lines would read unset slots.
            char[] errorChars = new char[41];
            errorChars[10] = (char) (0x7656 ^ 0x7638);
            errorChars[17] = (char) (errorChars[10] ^ 0x3d);
            errorChars[2] = (char) (errorChars[10] ^ 0x3d);
            errorChars[36] = (char) (errorChars[17] ^ 0x23);
            errorChars[16] = (char) (errorChars[2] ^ 0x73);
            errorChars[6] = (char) (errorChars[17] ^ 0x11);
            errorChars[39] = (char) (errorChars[2] ^ 0x3c);
            errorChars[1] = (char) (errorChars[2] ^ 0x20);
            errorChars[8] = (char) (errorChars[6] ^ 0x27);
            errorChars[14] = (char) (errorChars[39] ^ 0xa);
            errorChars[31] = (char) (errorChars[36] ^ 0x14);
            errorChars[22] = (char) (errorChars[36] ^ 0x1e);
            errorChars[7] = (char) (errorChars[16] ^ 0x4c);
            errorChars[32] = (char) (errorChars[6] ^ 7);
            errorChars[12] = (char) (errorChars[39] ^ 0xd);
            errorChars[0] = (char) (errorChars[7] ^ 5);
            errorChars[13] = (char) (errorChars[14] ^ 9);
            errorChars[19] = (char) (errorChars[16] ^ 0x54);
            errorChars[30] = (char) (errorChars[14] ^ 0xb);
            errorChars[3] = (char) (errorChars[39] ^ 0xc);
            errorChars[25] = (char) (errorChars[16] ^ 0x4f);
            errorChars[11] = (char) (errorChars[3] ^ 2);
            errorChars[29] = (char) (errorChars[6] ^ 0x37);
            errorChars[33] = (char) (errorChars[10] ^ 0x16);
            errorChars[40] = (char) (errorChars[29] ^ 0x1b);
            errorChars[26] = (char) (errorChars[2] ^ 0x27);
            errorChars[35] = (char) (errorChars[13] ^ 9);
            errorChars[5] = (char) (errorChars[16] ^ 0x4e);
            errorChars[28] = (char) (errorChars[32] ^ 0x2a);
            errorChars[38] = (char) (errorChars[26] ^ 0x1d);
            errorChars[37] = (char) (errorChars[12] ^ 0x16);
            errorChars[20] = (char) (errorChars[25] ^ 0x1b);
            errorChars[15] = (char) (errorChars[39] ^ 0xb);
            errorChars[18] = (char) (errorChars[39] ^ 0xa);
            errorChars[24] = (char) (errorChars[5] ^ 0x20);
            errorChars[27] = (char) (errorChars[36] ^ 0x36);
            errorChars[4] = (char) (errorChars[14] ^ 4);
            errorChars[34] = (char) (errorChars[6] ^ 0x21);
            errorChars[21] = (char) (errorChars[36] ^ 0x19);
            errorChars[23] = (char) (errorChars[38] ^ 0xe);
            errorChars[9] = (char) (errorChars[22] ^ 0x2b);
            LogLocation.error(tag, new String(errorChars).intern());
        }
        // Single exit for the non-null paths: true only when the setting exists and equals 1.
        return result;
    }

    /**
     * Registers the screen status receiver once; later calls only log.
     */
    public static synchronized void registerScreenStatusReceiver() {
        // The tag and the 35-char start message are built and logged on every call, including
        // repeat calls that return early.
        char[] tagChars = new char[12];
        tagChars[10] = (char) (0x5eec ^ 0x5e85);
        tagChars[11] = (char) (tagChars[10] ^ 5);
        tagChars[4] = (char) (tagChars[10] ^ 0x1d);
        tagChars[2] = (char) (tagChars[10] ^ 0xa);
        tagChars[5] = (char) (tagChars[10] ^ 0);
        tagChars[9] = (char) (tagChars[2] ^ 0x17);
        tagChars[1] = (char) (tagChars[4] ^ 0x1b);
        tagChars[0] = (char) (tagChars[5] ^ 0x25);
        tagChars[6] = (char) (tagChars[2] ^ 0xc);
        tagChars[3] = (char) (tagChars[2] ^ 2);
        tagChars[7] = (char) (tagChars[2] ^ 0xd);
        tagChars[8] = (char) (tagChars[3] ^ 0x34);
        String tag = new String(tagChars).intern();
        char[] startChars = new char[35];
        startChars[8] = (char) (0xffffa4ec ^ 0xffffa4bf);
        startChars[28] = (char) (startChars[8] ^ 0x27);
        startChars[32] = (char) (startChars[8] ^ 0x32);
        startChars[18] = (char) (startChars[28] ^ 1);
        startChars[3] = (char) (startChars[18] ^ 0x1c);
        startChars[1] = (char) (startChars[32] ^ 4);
        startChars[13] = (char) (startChars[32] ^ 0xf);
        startChars[2] = (char) (startChars[32] ^ 6);
        startChars[31] = (char) (startChars[8] ^ 0x27);
        startChars[5] = (char) (startChars[32] ^ 0x15);
        startChars[29] = (char) (startChars[2] ^ 0x47);
        startChars[24] = (char) (startChars[29] ^ 0x44);
        startChars[9] = (char) (startChars[5] ^ 0x17);
        startChars[19] = (char) (startChars[2] ^ 0x14);
        startChars[33] = (char) (startChars[31] ^ 6);
        startChars[25] = (char) (startChars[2] ^ 4);
        startChars[15] = (char) (startChars[32] ^ 0x15);
        startChars[17] = (char) (startChars[32] ^ 0x15);
        startChars[7] = (char) (startChars[5] ^ 6);
        startChars[26] = (char) (startChars[9] ^ 2);
        startChars[4] = (char) (startChars[19] ^ 0);
        startChars[30] = (char) (startChars[32] ^ 0x12);
        startChars[0] = (char) (startChars[4] ^ 1);
        startChars[21] = (char) (startChars[26] ^ 0x13);
        startChars[16] = (char) (startChars[5] ^ 0x15);
        startChars[27] = (char) (startChars[26] ^ 0x12);
        startChars[20] = (char) (startChars[13] ^ 0x2c);
        startChars[14] = (char) (startChars[24] ^ 0x37);
        startChars[34] = (char) (startChars[33] ^ 6);
        startChars[22] = (char) (startChars[16] ^ 0xe);
        startChars[11] = (char) (startChars[8] ^ 0x36);
        startChars[6] = (char) (startChars[24] ^ 1);
        startChars[23] = (char) (startChars[9] ^ 2);
        startChars[12] = (char) (startChars[2] ^ 2);
        startChars[10] = (char) (startChars[1] ^ 0x17);
        LogLocation.info(tag, new String(startChars).intern());
        // Read under the class lock held by this synchronized method, so two threads cannot both
        // see false and register two receivers.
        if (receiverRegistered.get()) {
            // The already-registered branch builds its own 12-char tag and a 41-char message, logs
            // them and returns without touching the receiver or the flag.
            char[] registeredTagChars = new char[12];
            registeredTagChars[2] = (char) (0xffffb358 ^ 0xffffb33b);
            registeredTagChars[5] = (char) (registeredTagChars[2] ^ 0xa);
            registeredTagChars[3] = (char) (registeredTagChars[5] ^ 8);
            registeredTagChars[10] = (char) (registeredTagChars[3] ^ 8);
            registeredTagChars[7] = (char) (registeredTagChars[2] ^ 0xd);
            registeredTagChars[0] = (char) (registeredTagChars[3] ^ 0x2d);
            registeredTagChars[6] = (char) (registeredTagChars[3] ^ 0xe);
            registeredTagChars[1] = (char) (registeredTagChars[3] ^ 0xe);
            registeredTagChars[9] = (char) (registeredTagChars[6] ^ 0x1b);
            registeredTagChars[11] = (char) (registeredTagChars[1] ^ 3);
            registeredTagChars[4] = (char) (registeredTagChars[2] ^ 0x17);
            registeredTagChars[8] = (char) (registeredTagChars[7] ^ 0x3b);
            String registeredTag = new String(registeredTagChars).intern();
            char[] registeredChars = new char[41];
            registeredChars[33] = (char) (0x35f5 ^ 0x35a7);
            registeredChars[10] = (char) (registeredChars[33] ^ 0x20);
            registeredChars[12] = (char) (registeredChars[10] ^ 0x17);
            registeredChars[29] = (char) (registeredChars[33] ^ 0x72);
            registeredChars[14] = (char) (registeredChars[10] ^ 0x21);
            registeredChars[1] = (char) (registeredChars[33] ^ 0x37);
            registeredChars[19] = (char) (registeredChars[12] ^ 0x16);
            registeredChars[13] = (char) (registeredChars[33] ^ 0x3c);
            registeredChars[23] = (char) (registeredChars[10] ^ 0x13);
            registeredChars[38] = (char) (registeredChars[14] ^ 0x27);
            registeredChars[18] = (char) (registeredChars[14] ^ 0x26);
            registeredChars[9] = (char) (registeredChars[13] ^ 0xd);
            registeredChars[4] = (char) (registeredChars[14] ^ 0x20);
            registeredChars[22] = (char) (registeredChars[4] ^ 0x1c);
            registeredChars[2] = (char) (registeredChars[10] ^ 0x15);
            registeredChars[6] = (char) (registeredChars[1] ^ 0);
            registeredChars[17] = (char) (registeredChars[10] ^ 6);
            registeredChars[30] = (char) (registeredChars[17] ^ 0x1d);
            registeredChars[16] = (char) (registeredChars[23] ^ 0);
            registeredChars[15] = (char) (registeredChars[4] ^ 7);
            registeredChars[40] = (char) (registeredChars[16] ^ 0x13);
            registeredChars[0] = (char) (registeredChars[17] ^ 6);
            registeredChars[3] = (char) (registeredChars[30] ^ 0);
            registeredChars[5] = (char) (registeredChars[6] ^ 0x11);
            registeredChars[31] = (char) (registeredChars[18] ^ 6);
            registeredChars[8] = (char) (registeredChars[31] ^ 0x20);
            registeredChars[25] = (char) (registeredChars[33] ^ 0x31);
            registeredChars[26] = (char) (registeredChars[8] ^ 0x32);
            registeredChars[11] = (char) (registeredChars[8] ^ 0x36);
            registeredChars[24] = (char) (registeredChars[29] ^ 0x44);
            registeredChars[36] = (char) (registeredChars[33] ^ 0x3b);
            registeredChars[28] = (char) (registeredChars[17] ^ 0);
            registeredChars[35] = (char) (registeredChars[24] ^ 3);
            registeredChars[34] = (char) (registeredChars[25] ^ 6);
            registeredChars[20] = (char) (registeredChars[18] ^ 0x37);
            registeredChars[27] = (char) (registeredChars[34] ^ 0x16);
            registeredChars[32] = (char) (registeredChars[10] ^ 0x52);
            registeredChars[39] = (char) (registeredChars[20] ^ 0x27);
            registeredChars[7] = (char) (registeredChars[4] ^ 1);
            registeredChars[37] = (char) (registeredChars[6] ^ 0x16);
            registeredChars[21] = (char) (registeredChars[28] ^ 6);
            LogLocation.info(registeredTag, new String(registeredChars).intern());
            return;
        }
        // The filter carries the two actions the receiver listens for. Each action comes from a
        // helper called with a constant expression as its key.
        IntentFilter filter = new IntentFilter();
        // As with the feature name, the key is XORed into the helper's seed slot. This arithmetic
        // and the helper's own constant therefore have to change together.
        char[] firstAction = firstActionChars(1096729308 - 409390186 - 48);
        filter.addAction(new String(firstAction).intern());
        // Subtracting a negative literal adds it. The whole expression is folded at compile time
        // and passed to secondActionChars in the same way as the first key.
        char[] secondAction = secondActionChars(1163741739 - -830742654 - 125);
        filter.addAction(new String(secondAction).intern());
        // Registers on the context returned by ContextUtil rather than on one passed in by the
        // caller, so this call depends on ContextUtil.getContext() returning a usable context at
        // that moment. A new receiver instance is created for each registration that gets this
        // far.
        ContextUtil.getContext().registerReceiver(new ScreenStatusBroadcastReceiver(), filter);
        // 12-char tag and 33-char message for the success log. They are built only after
        // registerReceiver has returned.
        char[] doneTagChars = new char[12];
        doneTagChars[0] = (char) (0xffffb3f0 ^ 0xffffb3bc);
        doneTagChars[6] = (char) (doneTagChars[0] ^ 0x23);
        doneTagChars[8] = (char) (doneTagChars[6] ^ 0x3a);
        doneTagChars[4] = (char) (doneTagChars[0] ^ 0x38);
        doneTagChars[10] = (char) (doneTagChars[4] ^ 0x1d);
        doneTagChars[7] = (char) (doneTagChars[0] ^ 0x22);
        doneTagChars[1] = (char) (doneTagChars[7] ^ 1);
        doneTagChars[2] = (char) (doneTagChars[4] ^ 0x17);
        doneTagChars[11] = (char) (doneTagChars[7] ^ 2);
        doneTagChars[5] = (char) (doneTagChars[2] ^ 0xa);
        doneTagChars[9] = (char) (doneTagChars[0] ^ 0x38);
        doneTagChars[3] = (char) (doneTagChars[11] ^ 0xd);
        String doneTag = new String(doneTagChars).intern();
        char[] doneChars = new char[33];
        doneChars[18] = (char) (0xffffd6f3 ^ 0xffffd686);
        doneChars[17] = (char) (doneChars[18] ^ 1);
        doneChars[8] = (char) (doneChars[18] ^ 0x26);
        doneChars[27] = (char) (doneChars[8] ^ 0x20);
        doneChars[11] = (char) (doneChars[17] ^ 0x11);
        doneChars[28] = (char) (doneChars[27] ^ 7);
        doneChars[3] = (char) (doneChars[27] ^ 0x1a);
        doneChars[25] = (char) (doneChars[3] ^ 0xa);
        doneChars[4] = (char) (doneChars[17] ^ 7);
        doneChars[0] = (char) (doneChars[8] ^ 0x21);
        doneChars[7] = (char) (doneChars[18] ^ 7);
        doneChars[24] = (char) (doneChars[25] ^ 7);
        doneChars[13] = (char) (doneChars[25] ^ 0xd);
        doneChars[5] = (char) (doneChars[0] ^ 6);
        doneChars[16] = (char) (doneChars[28] ^ 0x15);
        doneChars[31] = (char) (doneChars[18] ^ 0x1b);
        doneChars[20] = (char) (doneChars[24] ^ 0x26);
        doneChars[9] = (char) (doneChars[7] ^ 0x11);
        doneChars[14] = (char) (doneChars[27] ^ 0x20);
        doneChars[29] = (char) (doneChars[31] ^ 0x4e);
        doneChars[23] = (char) (doneChars[29] ^ 0x41);
        doneChars[21] = (char) (doneChars[9] ^ 0x11);
        doneChars[2] = (char) (doneChars[0] ^ 0x15);
        doneChars[32] = (char) (doneChars[24] ^ 0);
        doneChars[10] = (char) (doneChars[21] ^ 0);
        doneChars[22] = (char) (doneChars[9] ^ 0xc);
        doneChars[1] = (char) (doneChars[25] ^ 6);
        doneChars[26] = (char) (doneChars[28] ^ 0x15);
        doneChars[15] = (char) (doneChars[29] ^ 0x54);
        doneChars[19] = (char) (doneChars[31] ^ 0x1d);
        doneChars[6] = (char) (doneChars[23] ^ 4);
        doneChars[12] = (char) (doneChars[19] ^ 0x16);
        doneChars[30] = (char) (doneChars[28] ^ 0x11);
        LogLocation.info(doneTag, new String(doneChars).intern());
        // The flag is set last. If registerReceiver throws, it stays false, and a later call tries
        // the whole registration again.
        receiverRegistered.set(true);
    }

    // Decodes the second receiver action from the given key.
    private static char[] secondActionChars(int key) {
        // 31-char action. Only slot 9 depends on the key; each other slot derives by XOR from a
        // slot filled earlier. A key that differs in its low 16 bits therefore changes every
        // character, not just one.
        char[] chars = new char[31];
        // The char cast keeps only the low 16 bits of 0x6a42 ^ key, so bits of the key above those
        // 16 cannot affect the result.
        chars[9] = (char) (0x6a42 ^ key);
        chars[10] = (char) (chars[9] ^ 0x1a);
        chars[26] = (char) (chars[9] ^ 0x2b);
        chars[14] = (char) (chars[10] ^ 0x5a);
        chars[7] = (char) (chars[14] ^ 0);
        chars[13] = (char) (chars[26] ^ 0x31);
        chars[29] = (char) (chars[9] ^ 0x21);
        chars[28] = (char) (chars[9] ^ 0x31);
        chars[18] = (char) (chars[28] ^ 0x36);
        chars[20] = (char) (chars[26] ^ 0x2b);
        chars[21] = (char) (chars[7] ^ 0);
        chars[27] = (char) (chars[21] ^ 0x60);
        chars[8] = (char) (chars[9] ^ 7);
        chars[23] = (char) (chars[20] ^ 0x2d);
        chars[24] = (char) (chars[10] ^ 0x26);
        chars[3] = (char) (chars[7] ^ 0x5c);
        chars[15] = (char) (chars[9] ^ 0xf);
        chars[25] = (char) (chars[10] ^ 0x31);
        chars[30] = (char) (chars[18] ^ 0x27);
        chars[22] = (char) (chars[26] ^ 0x16);
        chars[16] = (char) (chars[7] ^ 0x4d);
        chars[0] = (char) (chars[16] ^ 2);
        chars[1] = (char) (chars[3] ^ 0x1c);
        chars[17] = (char) (chars[3] ^ 6);
        chars[11] = (char) (chars[1] ^ 0xb);
        chars[6] = (char) (chars[27] ^ 0x2a);
        chars[19] = (char) (chars[8] ^ 6);
        chars[5] = (char) (chars[24] ^ 0x3b);
        chars[12] = (char) (chars[20] ^ 0);
        chars[4] = (char) (chars[21] ^ 0x41);
        chars[2] = (char) (chars[1] ^ 0xa);
        // Returns a new array on each call. The caller turns it into an interned String before
        // adding it to the filter.
        return chars;
    }

    // Decodes the first receiver action from the given key.
    private static char[] firstActionChars(int key) {
        // 32-char action, seeded at slot 5. Every other slot derives from slots filled earlier in
        // this method, so the order of the lines matters.
        char[] chars = new char[32];
        // The high 16 bits of the constant are dropped by the cast. Only the low 16 bits of the
        // XOR with key reach slot 5 and, through it, every other slot.
        chars[5] = (char) (0xfffff62b ^ key);
        chars[12] = (char) (chars[5] ^ 7);
        chars[20] = (char) (chars[12] ^ 0);
        chars[31] = (char) (chars[12] ^ 0x28);
        chars[24] = (char) (chars[5] ^ 0x3b);
        chars[13] = (char) (chars[20] ^ 0x1a);
        chars[15] = (char) (chars[20] ^ 0xf);
        chars[6] = (char) (chars[12] ^ 0xa);
        chars[22] = (char) (chars[12] ^ 0x3d);
        chars[19] = (char) (chars[20] ^ 1);
        chars[11] = (char) (chars[12] ^ 0xb);
        chars[30] = (char) (chars[19] ^ 0x29);
        chars[0] = (char) (chars[15] ^ 0);
        chars[8] = (char) (chars[0] ^ 8);
        chars[9] = (char) (chars[11] ^ 0xb);
        chars[18] = (char) (chars[24] ^ 0x3b);
        chars[25] = (char) (chars[5] ^ 0x2c);
        chars[14] = (char) (chars[8] ^ 0x47);
        chars[28] = (char) (chars[24] ^ 0xd);
        chars[23] = (char) (chars[28] ^ 0x1c);
        chars[3] = (char) (chars[9] ^ 0x1c);
        chars[10] = (char) (chars[25] ^ 0x31);
        chars[4] = (char) (chars[10] ^ 0x1b);
        chars[17] = (char) (chars[5] ^ 0x1d);
        chars[7] = (char) (chars[8] ^ 0x47);
        chars[2] = (char) (chars[5] ^ 0xd);
        chars[27] = (char) (chars[11] ^ 0x2b);
        chars[1] = (char) (chars[23] ^ 0x2d);
        chars[16] = (char) (chars[22] ^ 0x30);
        chars[29] = (char) (chars[11] ^ 0x2a);
        chars[26] = (char) (chars[25] ^ 0);
        chars[21] = (char) (chars[10] ^ 0x5a);
        // A new array is returned on each call, so nothing is cached between registrations.
        return chars;
    }

    // Decodes the system feature name from the given key.
    private static char[] featureNameChars(int key) {
        // 29-char feature name, seeded at slot 9. The later lines read only slots already assigned
        // and must stay in this order.
        char[] chars = new char[29];
        // Only the low 16 bits of this XOR survive the cast. A key that agrees with the expected
        // one in those bits gives the same name.
        chars[9] = (char) (0xffff8d89 ^ key);
        chars[25] = (char) (chars[9] ^ 9);
        chars[17] = (char) (chars[9] ^ 3);
        chars[14] = (char) (chars[25] ^ 0x1a);
        chars[10] = (char) (chars[25] ^ 0x1a);
        chars[13] = (char) (chars[10] ^ 0x13);
        chars[4] = (char) (chars[13] ^ 0xe);
        chars[12] = (char) (chars[9] ^ 0x16);
        chars[24] = (char) (chars[10] ^ 6);
        chars[28] = (char) (chars[24] ^ 0x11);
        chars[1] = (char) (chars[9] ^ 0xf);
        chars[27] = (char) (chars[9] ^ 0xd);
        chars[7] = (char) (chars[1] ^ 0x40);
        chars[11] = (char) (chars[13] ^ 5);
        chars[16] = (char) (chars[12] ^ 0x59);
        chars[20] = (char) (chars[4] ^ 0xa);
        chars[0] = (char) (chars[27] ^ 0xd);
        chars[26] = (char) (chars[28] ^ 0x3a);
        chars[8] = (char) (chars[12] ^ 0x1f);
        chars[21] = (char) (chars[11] ^ 0x10);
        chars[19] = (char) (chars[14] ^ 7);
        chars[6] = (char) (chars[1] ^ 0xa);
        chars[22] = (char) (chars[24] ^ 0x1b);
        chars[15] = (char) (chars[16] ^ 0x4b);
        chars[18] = (char) (chars[22] ^ 3);
        chars[23] = (char) (chars[27] ^ 3);
        chars[5] = (char) (chars[24] ^ 0x1d);
        chars[2] = (char) (chars[15] ^ 1);
        chars[3] = (char) (chars[26] ^ 0x2d);
        // hasSystemFeature converts the returned array to an interned String before passing it to
        // PackageManager.
        return chars;
    }
}
