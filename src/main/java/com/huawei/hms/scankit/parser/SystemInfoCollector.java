/*
 * Gathers values about the host app and device into a Bundle for a caller. buildBundle is the sole
 * public method: it resolves the Context from a weak reference, then stores six values under keys
 * assembled at run time from character arrays. It calls the private helpers for the app label and
 * a secure-settings flag, and CountryCodeResolver2 for the country. The helper methods that take
 * an int each rebuild a fixed character array from that seed, and every caller passes a constant
 * expression, so their output never varies. Because the Context is held weakly, the collector does
 * not keep it alive and yields null once it is gone.
 */
package com.huawei.hms.scankit.parser;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import java.lang.ref.WeakReference;

public class SystemInfoCollector {
    private static final String TAG = "a";
    /**
     * Held weakly so that this object never extends the Context's lifetime, which means
     * buildBundle must cope with the reference clearing.
     */
    private WeakReference<Context> contextRef;

    public SystemInfoCollector(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public Bundle buildBundle() {
        // Read once into a local so the Context cannot vanish partway through building.
        Context context = this.contextRef.get();
        // Callers must handle a null Bundle, which is returned when the Context has been
        // collected.
        if (context == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        // getPackageName is called twice. When it returns null, a fixed 30-character name from
        // defaultPackageName is used in its place.
        String packageName = (context.getPackageName() == null ? String.copyValueOf(defaultPackageName(918754334 - -1155499943 + 55)).intern() : context.getPackageName());
        char[] packageKeyChars = new char[11];
        // Each key array starts from one XOR of two literals, and every other slot is XORed from a
        // slot set earlier, so the order of these assignments matters.
        packageKeyChars[5] = (char) (0x239 ^ 0x25e);
        packageKeyChars[2] = (char) (packageKeyChars[5] ^ 4);
        packageKeyChars[4] = (char) (packageKeyChars[2] ^ 2);
        packageKeyChars[10] = (char) (packageKeyChars[4] ^ 4);
        packageKeyChars[1] = (char) (packageKeyChars[2] ^ 2);
        packageKeyChars[9] = (char) (packageKeyChars[10] ^ 8);
        packageKeyChars[8] = (char) (packageKeyChars[1] ^ 0);
        packageKeyChars[7] = (char) (packageKeyChars[10] ^ 43);
        packageKeyChars[3] = (char) (packageKeyChars[5] ^ 12);
        packageKeyChars[6] = (char) (packageKeyChars[7] ^ 43);
        packageKeyChars[0] = (char) (packageKeyChars[6] ^ 21);
        bundle.putString(String.copyValueOf(packageKeyChars).intern(), packageName);
        char[] constantKeyChars = new char[5];
        constantKeyChars[0] = (char) (0x77f1 ^ 0x7790);
        constantKeyChars[1] = (char) (constantKeyChars[0] ^ 17);
        constantKeyChars[4] = (char) (constantKeyChars[1] ^ 20);
        constantKeyChars[3] = (char) (constantKeyChars[0] ^ 8);
        constantKeyChars[2] = (char) (constantKeyChars[4] ^ 20);
        // Subtraction binds tighter than XOR, so the seed is (114 - 1160752775) ^ 0xdf6e3f43. The
        // stored value is a fixed 24-character string.
        bundle.putString(String.copyValueOf(constantKeyChars).intern(), String.copyValueOf(constantValue(114 - 1160752775 ^ 0xdf6e3f43)).intern());
        String deviceModel = getDeviceModel();
        // The 53-character key comes from deviceModelKey and pairs with the constant string
        // returned by getDeviceModel.
        char[] modelKeyChars = deviceModelKey(272552468 - -21963623 - 119);
        bundle.putString(String.copyValueOf(modelKeyChars).intern(), deviceModel);
        // Empty when the package lookup fails.
        String appLabel = getAppLabel(context);
        char[] appLabelKeyChars = new char[7];
        appLabelKeyChars[1] = (char) (0x5b63 ^ 0x5b13);
        appLabelKeyChars[2] = (char) (appLabelKeyChars[1] ^ 0);
        appLabelKeyChars[0] = (char) (appLabelKeyChars[2] ^ 17);
        appLabelKeyChars[5] = (char) (appLabelKeyChars[1] ^ 29);
        appLabelKeyChars[4] = (char) (appLabelKeyChars[1] ^ 17);
        appLabelKeyChars[3] = (char) (appLabelKeyChars[4] ^ 47);
        appLabelKeyChars[6] = (char) (appLabelKeyChars[2] ^ 21);
        bundle.putString(String.copyValueOf(appLabelKeyChars).intern(), appLabel);
        // Stored as a boolean, not a string, so readers must use getBoolean for this key.
        boolean isAdbEnabled = isAdbEnabled(context);
        char[] adbKeyChars = new char[6];
        adbKeyChars[2] = (char) (0x796c ^ 0x7909);
        adbKeyChars[0] = (char) (adbKeyChars[2] ^ 10);
        adbKeyChars[3] = (char) (adbKeyChars[0] ^ 1);
        adbKeyChars[1] = (char) (adbKeyChars[3] ^ 30);
        adbKeyChars[4] = (char) (adbKeyChars[0] ^ 39);
        adbKeyChars[5] = (char) (adbKeyChars[2] ^ 4);
        bundle.putBoolean(String.copyValueOf(adbKeyChars).intern(), isAdbEnabled);
        // A new resolver is built on every call, and its result is stored as returned, even if
        // null.
        String countryCode = new CountryCodeResolver2(context, false).getCountryCode();
        char[] countryKeyChars = new char[11];
        countryKeyChars[4] = (char) (0x5957 ^ 0x5923);
        countryKeyChars[2] = (char) (countryKeyChars[4] ^ 1);
        countryKeyChars[6] = (char) (countryKeyChars[2] ^ 12);
        countryKeyChars[7] = (char) (countryKeyChars[4] ^ 55);
        countryKeyChars[10] = (char) (countryKeyChars[4] ^ 17);
        countryKeyChars[5] = (char) (countryKeyChars[6] ^ 11);
        countryKeyChars[9] = (char) (countryKeyChars[6] ^ 29);
        countryKeyChars[1] = (char) (countryKeyChars[7] ^ 44);
        countryKeyChars[0] = (char) (countryKeyChars[1] ^ 12);
        countryKeyChars[8] = (char) (countryKeyChars[10] ^ 10);
        countryKeyChars[3] = (char) (countryKeyChars[1] ^ 1);
        bundle.putString(String.copyValueOf(countryKeyChars).intern(), countryCode);
        return bundle;
    }

    /**
     * Reads nothing from the device. It joins a fixed 19-character prefix to the 9-character
     * deviceModelSuffix output, always giving the same 28-character string.
     */
    String getDeviceModel() {
        char[] prefixChars = new char[19];
        prefixChars[14] = (char) (0x3871 ^ 0x3802);
        prefixChars[10] = (char) (prefixChars[14] ^ 1);
        prefixChars[8] = (char) (prefixChars[14] ^ 7);
        prefixChars[17] = (char) (prefixChars[8] ^ 26);
        prefixChars[6] = (char) (prefixChars[17] ^ 30);
        prefixChars[16] = (char) (prefixChars[8] ^ 27);
        prefixChars[0] = (char) (prefixChars[14] ^ 30);
        prefixChars[11] = (char) (prefixChars[17] ^ 67);
        prefixChars[18] = (char) (prefixChars[10] ^ 72);
        prefixChars[7] = (char) (prefixChars[11] ^ 88);
        prefixChars[12] = (char) (prefixChars[8] ^ 2);
        prefixChars[2] = (char) (prefixChars[0] ^ 64);
        prefixChars[9] = (char) (prefixChars[10] ^ 23);
        prefixChars[4] = (char) (prefixChars[11] ^ 66);
        prefixChars[5] = (char) (prefixChars[4] ^ 2);
        prefixChars[3] = (char) (prefixChars[5] ^ 14);
        prefixChars[13] = (char) (prefixChars[4] ^ 6);
        prefixChars[15] = (char) (prefixChars[2] ^ 68);
        prefixChars[1] = (char) (prefixChars[12] ^ 26);
        String prefix = String.valueOf(prefixChars);
        // Parsed as (-61 - 1993042598) ^ 0x91553774, since subtraction binds tighter than XOR.
        char[] suffixChars = deviceModelSuffix(-61 - 1993042598 ^ 0x91553774);
        return prefix + String.valueOf(suffixChars);
    }

    private String getAppLabel(Context context) {
        String label;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flag 0 requests no extra package details. Only applicationInfo is used, and the
            // CharSequence from loadLabel is turned into a String.
            label = packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields an empty label rather than an exception, so buildBundle
            // always gets a value.
            char[] emptyChars = new char[0];
            label = String.copyValueOf(emptyChars).intern();
        }
        return label;
    }

    private boolean isAdbEnabled(Context context) {
        // Reads the integer setting whose 22-character name is assembled below. A missing setting
        // defaults to 0, and only a stored 1 counts as true, so any other number gives false.
        ContentResolver contentResolver = context.getContentResolver();
        char[] settingChars = new char[22];
        settingChars[0] = (char) (0xffffffc8 ^ 0xffffffa0);
        settingChars[19] = (char) (settingChars[0] ^ 9);
        settingChars[5] = (char) (settingChars[0] ^ 24);
        settingChars[14] = (char) (settingChars[19] ^ 2);
        settingChars[3] = (char) (settingChars[14] ^ 2);
        settingChars[18] = (char) (settingChars[14] ^ 23);
        settingChars[9] = (char) (settingChars[18] ^ 21);
        settingChars[12] = (char) (settingChars[19] ^ 21);
        settingChars[4] = (char) (settingChars[12] ^ 4);
        settingChars[15] = (char) (settingChars[18] ^ 7);
        settingChars[8] = (char) (settingChars[5] ^ 30);
        settingChars[11] = (char) (settingChars[18] ^ 13);
        settingChars[16] = (char) (settingChars[14] ^ 60);
        settingChars[1] = (char) (settingChars[18] ^ 3);
        settingChars[6] = (char) (settingChars[19] ^ 62);
        settingChars[17] = (char) (settingChars[18] ^ 7);
        settingChars[10] = (char) (settingChars[16] ^ 51);
        settingChars[2] = (char) (settingChars[3] ^ 62);
        settingChars[7] = (char) (settingChars[5] ^ 17);
        settingChars[21] = (char) (settingChars[15] ^ 22);
        settingChars[20] = (char) (settingChars[14] ^ 23);
        settingChars[13] = (char) (settingChars[6] ^ 54);
        return Settings.Secure.getInt(contentResolver, String.copyValueOf(settingChars).intern(), 0) == 1;
    }

    /**
     * The output depends only on i: slot 12 is i XORed with a fixed mask and the other 29 slots
     * follow from it, so a different seed changes every character.
     */
    private char[] defaultPackageName(int i) {
        char[] chars = new char[30];
        chars[12] = (char) (0xffff9b88 ^ i);
        chars[1] = (char) (chars[12] ^ 21);
        chars[24] = (char) (chars[1] ^ 4);
        chars[28] = (char) (chars[1] ^ 12);
        chars[26] = (char) (chars[1] ^ 15);
        chars[2] = (char) (chars[1] ^ 12);
        chars[23] = (char) (chars[24] ^ 2);
        chars[17] = (char) (chars[12] ^ 90);
        chars[9] = (char) (chars[12] ^ 26);
        chars[5] = (char) (chars[23] ^ 6);
        chars[6] = (char) (chars[26] ^ 64);
        chars[3] = (char) (chars[26] ^ 11);
        chars[10] = (char) (chars[2] ^ 3);
        chars[19] = (char) (chars[9] ^ 15);
        chars[29] = (char) (chars[28] ^ 8);
        chars[0] = (char) (chars[2] ^ 14);
        chars[27] = (char) (chars[29] ^ 4);
        chars[8] = (char) (chars[29] ^ 4);
        chars[18] = (char) (chars[6] ^ 94);
        chars[22] = (char) (chars[26] ^ 15);
        chars[25] = (char) (chars[22] ^ 79);
        chars[7] = (char) (chars[8] ^ 2);
        chars[11] = (char) (chars[2] ^ 2);
        chars[14] = (char) (chars[26] ^ 9);
        chars[13] = (char) (chars[29] ^ 75);
        chars[4] = (char) (chars[10] ^ 28);
        chars[21] = (char) (chars[22] ^ 10);
        chars[16] = (char) (chars[4] ^ 6);
        chars[20] = (char) (chars[1] ^ 2);
        chars[15] = (char) (chars[3] ^ 0);
        return chars;
    }

    /**
     * Uses the same scheme with 24 slots, seeded at slot 13.
     */
    private char[] constantValue(int i) {
        char[] chars = new char[24];
        chars[13] = (char) (i ^ 0x6edb);
        chars[11] = (char) (chars[13] ^ 27);
        chars[10] = (char) (chars[13] ^ 93);
        chars[12] = (char) (chars[13] ^ 30);
        chars[20] = (char) (chars[11] ^ 5);
        chars[7] = (char) (chars[11] ^ 31);
        chars[2] = (char) (chars[20] ^ 0);
        chars[4] = (char) (chars[12] ^ 5);
        chars[3] = (char) (chars[4] ^ 70);
        chars[15] = (char) (chars[7] ^ 26);
        chars[9] = (char) (chars[20] ^ 4);
        chars[8] = (char) (chars[15] ^ 8);
        chars[19] = (char) (chars[11] ^ 9);
        chars[21] = (char) (chars[8] ^ 0);
        chars[18] = (char) (chars[15] ^ 14);
        chars[22] = (char) (chars[7] ^ 5);
        chars[14] = (char) (chars[13] ^ 93);
        chars[23] = (char) (chars[7] ^ 22);
        chars[0] = (char) (chars[15] ^ 14);
        chars[1] = (char) (chars[0] ^ 12);
        chars[5] = (char) (chars[19] ^ 20);
        chars[16] = (char) (chars[14] ^ 66);
        chars[17] = (char) (chars[20] ^ 67);
        chars[6] = (char) (chars[9] ^ 8);
        return chars;
    }

    /**
     * Uses the same scheme with 53 slots, seeded at slot 20, and its result serves as a Bundle
     * key.
     */
    private char[] deviceModelKey(int i) {
        char[] chars = new char[53];
        chars[20] = (char) (i ^ 0xfffff570);
        chars[2] = (char) (chars[20] ^ 25);
        chars[37] = (char) (chars[2] ^ 64);
        chars[21] = (char) (chars[2] ^ 67);
        chars[40] = (char) (chars[21] ^ 67);
        chars[19] = (char) (chars[20] ^ 26);
        chars[0] = (char) (chars[37] ^ 78);
        chars[31] = (char) (chars[19] ^ 15);
        chars[24] = (char) (chars[40] ^ 31);
        chars[27] = (char) (chars[20] ^ 23);
        chars[26] = (char) (chars[0] ^ 10);
        chars[10] = (char) (chars[21] ^ 0);
        chars[7] = (char) (chars[20] ^ 3);
        chars[8] = (char) (chars[37] ^ 72);
        chars[11] = (char) (chars[10] ^ 70);
        chars[52] = (char) (chars[27] ^ 13);
        chars[15] = (char) (chars[19] ^ 13);
        chars[29] = (char) (chars[26] ^ 71);
        chars[42] = (char) (chars[15] ^ 22);
        chars[17] = (char) (chars[20] ^ 29);
        chars[4] = (char) (chars[0] ^ 11);
        chars[45] = (char) (chars[27] ^ 17);
        chars[3] = (char) (chars[42] ^ 91);
        chars[51] = (char) (chars[20] ^ 27);
        chars[50] = (char) (chars[29] ^ 71);
        chars[49] = (char) (chars[17] ^ 26);
        chars[28] = (char) (chars[31] ^ 4);
        chars[5] = (char) (chars[0] ^ 22);
        chars[12] = (char) (chars[27] ^ 14);
        chars[33] = (char) (chars[21] ^ 75);
        chars[36] = (char) (chars[15] ^ 15);
        chars[34] = (char) (chars[19] ^ 84);
        chars[38] = (char) (chars[17] ^ 10);
        chars[18] = (char) (chars[28] ^ 0);
        chars[13] = (char) (chars[45] ^ 1);
        chars[30] = (char) (chars[33] ^ 11);
        chars[22] = (char) (chars[36] ^ 31);
        chars[32] = (char) (chars[37] ^ 64);
        chars[16] = (char) (chars[15] ^ 15);
        chars[41] = (char) (chars[37] ^ 93);
        chars[23] = (char) (chars[13] ^ 22);
        chars[25] = (char) (chars[15] ^ 21);
        chars[44] = (char) (chars[51] ^ 10);
        chars[6] = (char) (chars[49] ^ 18);
        chars[48] = (char) (chars[32] ^ 4);
        chars[43] = (char) (chars[18] ^ 17);
        chars[35] = (char) (chars[5] ^ 24);
        chars[14] = (char) (chars[0] ^ 77);
        chars[9] = (char) (chars[32] ^ 4);
        chars[46] = (char) (chars[18] ^ 72);
        chars[47] = (char) (chars[25] ^ 0);
        chars[1] = (char) (chars[33] ^ 10);
        chars[39] = (char) (chars[43] ^ 27);
        return chars;
    }

    /**
     * Uses the same scheme with 9 slots, seeded at slot 7, and getDeviceModel appends it to its
     * prefix.
     */
    private char[] deviceModelSuffix(int i) {
        char[] chars = new char[9];
        chars[7] = (char) (i ^ 0xffffa259);
        chars[4] = (char) (chars[7] ^ 0);
        chars[2] = (char) (chars[7] ^ 8);
        chars[3] = (char) (chars[4] ^ 30);
        chars[0] = (char) (chars[7] ^ 2);
        chars[8] = (char) (chars[0] ^ 2);
        chars[1] = (char) (chars[0] ^ 28);
        chars[5] = (char) (chars[2] ^ 22);
        chars[6] = (char) (chars[4] ^ 3);
        return chars;
    }
}
