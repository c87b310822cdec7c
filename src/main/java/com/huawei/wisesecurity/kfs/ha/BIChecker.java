/*
 * Decides whether BI reporting may run, reading switches, device facts, a secure setting and
 * system-style properties. isBiEnabled drives everything. It checks an instance switch and the
 * manufacturer, then reads the secure setting through the ContentResolver and caches it in a
 * static field. The region test combines two properties, read through a reflective static lookup,
 * with the default locale country, and it decides how the cached value is read. Every string it
 * compares or logs is assembled at runtime from XOR chains of char constants. Failures are logged
 * and turned into defaults, so no exception leaves isBiEnabled from the reflective lookup or a
 * missing setting.
 */
package com.huawei.wisesecurity.kfs.ha;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.huawei.wisesecurity.kfs.log.KfsLog;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

/**
 * Decides whether BI reporting may run. The checks go in a fixed order: the local switch, then the
 * manufacturer, then a null context, then a secure setting, then the region. The first check that
 * decides returns.
 */
class BIChecker {
    /**
     * The logger for every branch that reports its outcome. It is not null-checked here, so a null
     * logger fails only when one of those logging paths runs.
     */
    private final KfsLog log;
    /**
     * Per-instance switch, starting true. The only assignment after that is disableBi's false, so
     * once it is off it stays off for this instance's lifetime.
     */
    private boolean enabled = true;
    /**
     * Static, so every instance shares one cached value. It is written by isBiEnabled each time
     * it reads the setting, and without synchronization.
     */
    private static int settingValue = -1; // -1 until the secure setting has been read

    /**
     * Stores the logger only. No property or setting is read until isBiEnabled is called, so
     * construction has no side effects.
     */
    public BIChecker(KfsLog log) {
        this.log = log;
    }

    /**
     * The last fallback in isInTargetRegion. Locales without a country give an empty string, which
     * that method treats as "not in the region".
     */
    private String getDeviceCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * The second source in isInTargetRegion, consulted only when the primary property is empty.
     */
    private String readFallbackProperty() {
        // The seed is computed here and passed in, and every character of the key derives from it
        // through XOR. Changing either the expression or the chain changes the whole key. The
        // empty default means a failed lookup reads as "unset".
        String propertyKey = new String(buildFallbackKeyChars((0x5eb6c56b ^ 0x1f3cca02) - 21)).intern();
        String defaultValue = new String(new char[0]).intern();
        return lookupValue(propertyKey, defaultValue);
    }

    /**
     * The first source in isInTargetRegion, matched against the region code as a whole value
     * rather than as a substring.
     */
    private String readPrimaryProperty() {
        // As with the fallback key, the whole property name follows from this computed seed. The
        // empty default lets isInTargetRegion move on to the next source on failure.
        String propertyKey = new String(buildPrimaryKeyChars((0x584b6d3 ^ 0x5bc33af2) - 122)).intern();
        String defaultValue = new String(new char[0]).intern();
        return lookupValue(propertyKey, defaultValue);
    }

    // Calls a static (String, String) -> String method by reflection; returns the default on failure.
    private String lookupValue(String key, String defaultValue) {
        try {
            // The class name is rebuilt on every call rather than cached, so each lookup repeats
            // the reflection. A ClassNotFoundException from here is caught below.
            Class<?> lookupClass = Class.forName(new String(buildClassNameChars((0x5bafe231 ^ 0x526b147) + 96)).intern());
            // The three-character method name is built from one constant, and the other two
            // characters are XOR offsets of the first.
            char[] methodName = new char[3];
            methodName[0] = (char) (0xffffac4a ^ 0xffffac2d);
            methodName[1] = (char) (methodName[0] ^ 2);
            methodName[2] = (char) (methodName[0] ^ 0x13);
            // The receiver passed to invoke is ignored for a static method. A non-String result
            // raises ClassCastException and is caught. A null result passes the cast and is
            // returned as null, which the TextUtils.isEmpty checks in callers treat like an empty
            // value.
            return (String) lookupClass.getDeclaredMethod(new String(methodName).intern(), String.class, String.class)
                    .invoke(lookupClass, key, defaultValue);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | IllegalArgumentException | InvocationTargetException | ClassCastException e) {
            // The exceptions are grouped so that any failure in locating, accessing or running the
            // method, or in casting its result, takes this single path back to the caller's
            // default.
            KfsLog kfsLog = log;
            char[] msg = new char[57];
            msg[24] = (char) (0x1a8 ^ 0x1c1);
            msg[33] = (char) (msg[24] ^ 7);
            msg[20] = (char) (msg[24] ^ 0xd);
            msg[6] = (char) (msg[33] ^ 0xb);
            msg[7] = (char) (msg[20] ^ 0x14);
            msg[15] = (char) (msg[33] ^ 0xd);
            msg[35] = (char) (msg[7] ^ 0x4a);
            msg[54] = (char) (msg[15] ^ 6);
            msg[14] = (char) (msg[35] ^ 0x59);
            msg[51] = (char) (msg[15] ^ 0x11);
            msg[44] = (char) (msg[15] ^ 6);
            msg[18] = (char) (msg[15] ^ 0x11);
            msg[11] = (char) (msg[20] ^ 0xa);
            msg[50] = (char) (msg[24] ^ 0xc);
            msg[19] = (char) (msg[20] ^ 1);
            msg[16] = (char) (msg[33] ^ 0x1b);
            msg[46] = (char) (msg[18] ^ 0x22);
            msg[4] = (char) (msg[46] ^ 0x28);
            msg[29] = (char) (msg[7] ^ 0x15);
            msg[40] = (char) (msg[15] ^ 0x30);
            msg[30] = (char) (msg[18] ^ 0x13);
            msg[9] = (char) (msg[6] ^ 0xc);
            msg[13] = (char) (msg[6] ^ 0xa);
            msg[42] = (char) (msg[30] ^ 0x12);
            msg[32] = (char) (msg[54] ^ 0xc);
            msg[8] = (char) (msg[6] ^ 0x11);
            msg[55] = (char) (msg[44] ^ 0x16);
            msg[39] = (char) (msg[18] ^ 6);
            msg[52] = (char) (msg[11] ^ 0x1a);
            msg[0] = (char) (msg[9] ^ 0x28);
            msg[17] = (char) (msg[18] ^ 0);
            msg[37] = (char) (msg[24] ^ 0xe);
            msg[22] = (char) (msg[24] ^ 0x1e);
            msg[43] = (char) (msg[39] ^ 0);
            msg[41] = (char) (msg[15] ^ 0x1a);
            msg[56] = (char) (msg[35] ^ 0);
            msg[25] = (char) (msg[15] ^ 0xf);
            msg[21] = (char) (msg[42] ^ 0x53);
            msg[31] = (char) (msg[39] ^ 0x10);
            msg[23] = (char) (msg[6] ^ 0xd);
            msg[26] = (char) (msg[54] ^ 0);
            msg[53] = (char) (msg[43] ^ 0x1d);
            msg[3] = (char) (msg[31] ^ 1);
            msg[49] = (char) (msg[25] ^ 0x1c);
            msg[38] = (char) (msg[31] ^ 1);
            msg[27] = (char) (msg[38] ^ 0x45);
            msg[28] = (char) (msg[29] ^ 0x17);
            msg[12] = (char) (msg[40] ^ 0x73);
            msg[2] = (char) (msg[41] ^ 0x59);
            msg[48] = (char) (msg[53] ^ 6);
            msg[10] = (char) (msg[44] ^ 0xa);
            msg[1] = (char) (msg[38] ^ 0xb);
            msg[34] = (char) (msg[3] ^ 2);
            msg[45] = (char) (msg[1] ^ 3);
            msg[47] = (char) (msg[40] ^ 0x21);
            msg[36] = (char) (msg[53] ^ 0x49);
            msg[5] = (char) (msg[34] ^ 4);
            // The requested key is appended to the fixed text, so the log shows which property
            // lookup failed.
            String message = new String(msg).intern() + key;
            char[] tag = new char[9];
            tag[5] = (char) (0xffffad7e ^ 0xffffad1d);
            tag[3] = (char) (tag[5] ^ 0xb);
            tag[1] = (char) (tag[3] ^ 0x21);
            tag[7] = (char) (tag[3] ^ 0xd);
            tag[2] = (char) (tag[3] ^ 0x2b);
            tag[8] = (char) (tag[2] ^ 0x31);
            tag[0] = (char) (tag[5] ^ 0x21);
            tag[4] = (char) (tag[2] ^ 0x26);
            tag[6] = (char) (tag[3] ^ 3);
            // Logged at error level, unlike the informational logs in isBiEnabled.
            kfsLog.e(new String(tag).intern(), message);
            // Returning the caller's default, the empty string for both property readers, makes a
            // failed lookup behave like an unset property.
            return defaultValue;
        }
    }

    /**
     * Resolves the region in a fixed priority of primary property, then fallback property, then
     * locale country. The first non-empty source alone decides. For example, a non-empty primary
     * value that differs from the region code returns false even if the fallback property would
     * have matched.
     */
    private boolean isInTargetRegion() {
        String primaryValue = readPrimaryProperty();
        boolean primaryEmpty = TextUtils.isEmpty(primaryValue);
        char[] regionChars = new char[2];
        regionChars[0] = (char) (0xffff8bbf ^ 0xffff8bdc);
        regionChars[1] = (char) (regionChars[0] ^ 0xd);
        // The two-character region code shared by all three comparisons.
        String region = new String(regionChars).intern();
        if (!primaryEmpty) {
            // Case-insensitive whole-value equality, so a primary value with extra characters
            // around the code does not match.
            return region.equalsIgnoreCase(primaryValue);
        }
        String fallbackValue = readFallbackProperty();
        if (!TextUtils.isEmpty(fallbackValue)) {
            // Here the match is a substring test on the lower-cased (Locale.US) fallback value, so
            // a longer value that contains the code anywhere counts as a match.
            return fallbackValue.toLowerCase(Locale.US).contains(region);
        }
        String country = getDeviceCountry();
        if (!TextUtils.isEmpty(country)) {
            // Same whole-value, case-insensitive comparison as the primary property.
            return region.equalsIgnoreCase(country);
        }
        // Reached only when both properties and the country are empty.
        return false;
    }

    /**
     * Compares Build.MANUFACTURER with a six-character name built from one constant.
     * equalsIgnoreCase returns false for a null manufacturer rather than throwing.
     */
    private boolean isExpectedManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        char[] expected = new char[6];
        expected[0] = (char) (0x350d ^ 0x3545);
        expected[5] = (char) (expected[0] ^ 1);
        expected[2] = (char) (expected[0] ^ 9);
        expected[1] = (char) (expected[2] ^ 0x14);
        expected[3] = (char) (expected[0] ^ 0x1f);
        expected[4] = (char) (expected[2] ^ 4);
        return new String(expected).intern().equalsIgnoreCase(manufacturer);
    }

    /**
     * Static writer for the shared cache. It is called only after Settings.Secure.getInt succeeds,
     * so a failed read never overwrites the last stored value.
     */
    private static void setSettingValue(int value) {
        BIChecker.settingValue = value;
    }

    /**
     * The decision for callers. Checks stop at the first that returns, and only the last stage,
     * reached with a non-null context, touches the ContentResolver and the region.
     */
    public boolean isBiEnabled(Context context) {
        char[] tagChars = new char[9];
        tagChars[2] = (char) (0xffffcc8c ^ 0xffffcccf);
        tagChars[3] = (char) (tagChars[2] ^ 0x2b);
        tagChars[7] = (char) (tagChars[3] ^ 0xd);
        tagChars[1] = (char) (tagChars[3] ^ 0x21);
        tagChars[8] = (char) (tagChars[2] ^ 0x31);
        tagChars[5] = (char) (tagChars[3] ^ 0xb);
        tagChars[4] = (char) (tagChars[2] ^ 0x26);
        tagChars[6] = (char) (tagChars[4] ^ 0xe);
        tagChars[0] = (char) (tagChars[3] ^ 0x2a);
        // One tag shared by every log call in this method.
        String tag = new String(tagChars).intern();
        // A disabled instance returns false before the manufacturer or any setting is read, so
        // disableBi also stops the setting cache from being updated by this instance.
        if (!enabled) {
            char[] msg = new char[31];
            msg[7] = (char) (0xffffde04 ^ 0xffffde61);
            msg[2] = (char) (msg[7] ^ 7);
            msg[20] = (char) (msg[2] ^ 7);
            msg[25] = (char) (msg[2] ^ 0x42);
            msg[13] = (char) (msg[7] ^ 0x45);
            msg[14] = (char) (msg[7] ^ 0xa);
            msg[21] = (char) (msg[7] ^ 0x15);
            msg[5] = (char) (msg[21] ^ 0x13);
            msg[28] = (char) (msg[7] ^ 0x45);
            msg[3] = (char) (msg[5] ^ 6);
            msg[0] = (char) (msg[20] ^ 0xa);
            msg[26] = (char) (msg[13] ^ 0x49);
            msg[24] = (char) (msg[0] ^ 0x1b);
            msg[1] = (char) (msg[25] ^ 0x4f);
            msg[6] = (char) (msg[13] ^ 0x48);
            msg[17] = (char) (msg[7] ^ 0x49);
            msg[12] = (char) (msg[1] ^ 0x1c);
            msg[29] = (char) (msg[1] ^ 0);
            msg[18] = (char) (msg[29] ^ 0x4f);
            msg[4] = (char) (msg[29] ^ 0x4f);
            msg[10] = (char) (msg[7] ^ 0x45);
            msg[8] = (char) (msg[12] ^ 0x10);
            msg[23] = (char) (msg[10] ^ 0x52);
            msg[22] = (char) (msg[17] ^ 0x43);
            msg[16] = (char) (msg[5] ^ 5);
            msg[19] = (char) (msg[6] ^ 0x1a);
            msg[27] = (char) (msg[5] ^ 0x10);
            msg[30] = (char) (msg[29] ^ 1);
            msg[11] = (char) (msg[28] ^ 0x49);
            msg[9] = (char) (msg[17] ^ 0x47);
            msg[15] = (char) (msg[4] ^ 0x46);
            log.i(tag, new String(msg).intern());
            return false;
        }
        // Devices from other manufacturers are refused outright. The secure setting and region are
        // never consulted for them.
        if (!isExpectedManufacturer()) {
            char[] msg = new char[31];
            msg[16] = (char) (0x6546 ^ 0x6523);
            msg[5] = (char) (msg[16] ^ 0x10);
            msg[1] = (char) (msg[16] ^ 0xa);
            msg[27] = (char) (msg[16] ^ 0x16);
            msg[6] = (char) (msg[27] ^ 0x12);
            msg[2] = (char) (msg[6] ^ 0x15);
            msg[3] = (char) (msg[16] ^ 0x45);
            msg[20] = (char) (msg[1] ^ 0xa);
            msg[12] = (char) (msg[16] ^ 0);
            msg[7] = (char) (msg[5] ^ 2);
            msg[28] = (char) (msg[5] ^ 0x55);
            msg[13] = (char) (msg[2] ^ 2);
            msg[9] = (char) (msg[3] ^ 0x49);
            msg[29] = (char) (msg[16] ^ 0xa);
            msg[15] = (char) (msg[12] ^ 6);
            msg[19] = (char) (msg[28] ^ 0x52);
            msg[0] = (char) (msg[28] ^ 0x4e);
            msg[17] = (char) (msg[7] ^ 0x5b);
            msg[8] = (char) (msg[2] ^ 0x11);
            msg[26] = (char) (msg[9] ^ 0);
            msg[11] = (char) (msg[1] ^ 0xb);
            msg[30] = (char) (msg[17] ^ 0x42);
            msg[4] = (char) (msg[3] ^ 0x48);
            msg[14] = (char) (msg[3] ^ 0x49);
            msg[22] = (char) (msg[26] ^ 6);
            msg[21] = (char) (msg[29] ^ 0x1f);
            msg[23] = (char) (msg[2] ^ 6);
            msg[25] = (char) (msg[21] ^ 0x50);
            msg[10] = (char) (msg[15] ^ 0x43);
            msg[24] = (char) (msg[11] ^ 0x10);
            msg[18] = (char) (msg[22] ^ 0x4f);
            log.i(tag, new String(msg).intern());
            return false;
        }
        // With no context there is no way to read the setting, and this returns true without a
        // region check, so a null context allows reporting on the expected manufacturer.
        if (context == null) {
            return true;
        }
        // The secure setting decides, in the target region and outside it.
        char[] regionMsg = new char[12];
        regionMsg[5] = (char) (0x7918 ^ 0x7970);
        regionMsg[11] = (char) (regionMsg[5] ^ 0x25);
        regionMsg[0] = (char) (regionMsg[5] ^ 6);
        regionMsg[10] = (char) (regionMsg[11] ^ 2);
        regionMsg[3] = (char) (regionMsg[11] ^ 0x6d);
        regionMsg[1] = (char) (regionMsg[3] ^ 0x4f);
        regionMsg[4] = (char) (regionMsg[1] ^ 0x2c);
        regionMsg[9] = (char) (regionMsg[3] ^ 0x72);
        regionMsg[2] = (char) (regionMsg[10] ^ 0x3b);
        regionMsg[8] = (char) (regionMsg[3] ^ 0x41);
        regionMsg[7] = (char) (regionMsg[5] ^ 6);
        regionMsg[6] = (char) (regionMsg[7] ^ 7);
        // This log runs before the setting is read, so it appears even when the read then fails.
        log.i(tag, new String(regionMsg).intern());
        // Reads the secure setting and caches it in the static field before logging it.
        try {
            // getContentResolver is called on the given context, so any context whose resolver can
            // read Settings.Secure works here.
            ContentResolver contentResolver = context.getContentResolver();
            char[] settingName = new char[22];
            settingName[9] = (char) (0x1e04 ^ 0x1e65);
            settingName[10] = (char) (settingName[9] ^ 0xd);
            settingName[21] = (char) (settingName[10] ^ 9);
            settingName[8] = (char) (settingName[10] ^ 2);
            settingName[6] = (char) (settingName[10] ^ 0x33);
            settingName[12] = (char) (settingName[9] ^ 0x15);
            settingName[0] = (char) (settingName[6] ^ 0x37);
            settingName[4] = (char) (settingName[12] ^ 4);
            settingName[13] = (char) (settingName[6] ^ 0x36);
            settingName[15] = (char) (settingName[6] ^ 0x2c);
            settingName[5] = (char) (settingName[9] ^ 0x11);
            settingName[16] = (char) (settingName[13] ^ 0x36);
            settingName[2] = (char) (settingName[8] ^ 0x31);
            settingName[7] = (char) (settingName[0] ^ 9);
            settingName[3] = (char) (settingName[5] ^ 0x11);
            settingName[20] = (char) (settingName[6] ^ 0x2b);
            settingName[14] = (char) (settingName[7] ^ 2);
            settingName[1] = (char) (settingName[4] ^ 7);
            settingName[17] = (char) (settingName[2] ^ 0x2c);
            settingName[18] = (char) (settingName[16] ^ 0x2b);
            settingName[11] = (char) (settingName[12] ^ 0xd);
            settingName[19] = (char) (settingName[10] ^ 0xd);
            // Settings.Secure.getInt without a default throws SettingNotFoundException when the
            // name is absent or its value is not an integer, which sends control to the catch
            // below.
            setSettingValue(Settings.Secure.getInt(contentResolver, new String(settingName).intern()));
            char[] valueMsg = new char[32];
            valueMsg[26] = (char) (0xffff9472 ^ 0xffff9407);
            valueMsg[10] = (char) (valueMsg[26] ^ 0x19);
            valueMsg[28] = (char) (valueMsg[10] ^ 0x4c);
            valueMsg[25] = (char) (valueMsg[28] ^ 0x4c);
            valueMsg[0] = (char) (valueMsg[28] ^ 0x48);
            valueMsg[9] = (char) (valueMsg[28] ^ 0x41);
            valueMsg[16] = (char) (valueMsg[10] ^ 0x33);
            valueMsg[5] = (char) (valueMsg[16] ^ 0x2f);
            valueMsg[31] = (char) (valueMsg[10] ^ 0x4c);
            valueMsg[12] = (char) (valueMsg[16] ^ 0x2b);
            valueMsg[24] = (char) (valueMsg[25] ^ 0xd);
            valueMsg[23] = (char) (valueMsg[25] ^ 0x1a);
            valueMsg[7] = (char) (valueMsg[31] ^ 0x41);
            valueMsg[11] = (char) (valueMsg[7] ^ 0x18);
            valueMsg[17] = (char) (valueMsg[31] ^ 0x53);
            valueMsg[19] = (char) (valueMsg[24] ^ 0);
            valueMsg[2] = (char) (valueMsg[26] ^ 0x2a);
            valueMsg[15] = (char) (valueMsg[28] ^ 0x53);
            valueMsg[22] = (char) (valueMsg[2] ^ 0x7f);
            valueMsg[14] = (char) (valueMsg[15] ^ 0x10);
            valueMsg[6] = (char) (valueMsg[19] ^ 0x3e);
            valueMsg[1] = (char) (valueMsg[24] ^ 0x16);
            valueMsg[30] = (char) (valueMsg[17] ^ 0);
            valueMsg[18] = (char) (valueMsg[9] ^ 0x15);
            valueMsg[21] = (char) (valueMsg[22] ^ 0x45);
            valueMsg[4] = (char) (valueMsg[21] ^ 0x15);
            valueMsg[29] = (char) (valueMsg[17] ^ 0x1a);
            valueMsg[3] = (char) (valueMsg[4] ^ 0x11);
            valueMsg[20] = (char) (valueMsg[10] ^ 0x18);
            valueMsg[8] = (char) (valueMsg[7] ^ 0xf);
            valueMsg[13] = (char) (valueMsg[6] ^ 0x36);
            valueMsg[27] = (char) (valueMsg[19] ^ 4);
            // The value is logged from the static field, not from the getInt result, so it shows
            // whatever the shared cache holds at that moment.
            log.i(tag, new String(valueMsg).intern() + settingValue);
        } catch (Settings.SettingNotFoundException e) {
            // An absent or unreadable setting allows reporting outside the target region only,
            // and leaves the cached value unchanged.
            char[] msg = new char[15];
            msg[1] = (char) (0xffff873b ^ 0xffff875e);
            msg[5] = (char) (msg[1] ^ 0x2a);
            msg[2] = (char) (msg[1] ^ 0x11);
            msg[6] = (char) (msg[1] ^ 0x27);
            msg[10] = (char) (msg[1] ^ 4);
            msg[8] = (char) (msg[6] ^ 0x62);
            msg[14] = (char) (msg[1] ^ 1);
            msg[13] = (char) (msg[8] ^ 0x45);
            msg[9] = (char) (msg[6] ^ 0x24);
            msg[12] = (char) (msg[1] ^ 9);
            msg[3] = (char) (msg[5] ^ 0x6f);
            msg[11] = (char) (msg[8] ^ 0x49);
            msg[7] = (char) (msg[14] ^ 0x21);
            msg[4] = (char) (msg[5] ^ 0);
            msg[0] = (char) (msg[14] ^ 0x23);
            log.i(tag, new String(msg).intern());
            // Example: a missing setting with the primary property equal to the region code
            // returns false, and with every region source empty it returns true.
            return !isInTargetRegion();
        }
        // In the target region only the value 0 allows reporting.
        if (isInTargetRegion()) {
            // Example: a cached value of 0 returns true here, while 1, 2 or -1 return false.
            return settingValue == 0;
        }
        // Outside the region only 1 refuses. A value of 0 or 2 returns true here, while 2 would
        // have returned false inside the region.
        return settingValue != 1;
    }

    /**
     * Affects only this instance. Other BIChecker instances keep their own switch, though they
     * share the cached setting value.
     */
    public void disableBi() {
        enabled = false;
    }

    /**
     * Builds the 17-character fallback property key. Only key[15] uses the seed directly, and
     * every other character is a fixed XOR of an earlier-built one, so the chain order must be
     * kept.
     */
    private char[] buildFallbackKeyChars(int seed) {
        char[] key = new char[17];
        key[15] = (char) (0xf38 ^ seed);
        key[9] = (char) (key[15] ^ 0x18);
        key[13] = (char) (key[15] ^ 0xf);
        key[1] = (char) (key[13] ^ 0xc);
        key[7] = (char) (key[13] ^ 0x16);
        key[11] = (char) (key[9] ^ 0x18);
        key[16] = (char) (key[15] ^ 9);
        key[5] = (char) (key[11] ^ 3);
        key[8] = (char) (key[11] ^ 0xf);
        key[2] = (char) (key[13] ^ 0x4d);
        key[4] = (char) (key[16] ^ 0x17);
        key[14] = (char) (key[5] ^ 0xe);
        key[6] = (char) (key[11] ^ 8);
        key[10] = (char) (key[6] ^ 0x4a);
        key[12] = (char) (key[16] ^ 0xa);
        key[0] = (char) (key[7] ^ 7);
        key[3] = (char) (key[10] ^ 0x5e);
        return key;
    }

    /**
     * Builds the 27-character class name passed to Class.forName. Only name[7] takes the seed, and
     * the rest follow by fixed XOR steps from characters already assigned.
     */
    private char[] buildClassNameChars(int seed) {
        char[] name = new char[27];
        name[7] = (char) (0x53f8 ^ seed);
        name[20] = (char) (name[7] ^ 0x5e);
        name[10] = (char) (name[7] ^ 0);
        name[2] = (char) (name[20] ^ 0x14);
        name[14] = (char) (name[10] ^ 0x5a);
        name[19] = (char) (name[7] ^ 0x41);
        name[21] = (char) (name[20] ^ 0x15);
        name[18] = (char) (name[19] ^ 0x1d);
        name[11] = (char) (name[19] ^ 0x3c);
        name[5] = (char) (name[18] ^ 0x1b);
        name[22] = (char) (name[5] ^ 0x1b);
        name[25] = (char) (name[18] ^ 0x17);
        name[16] = (char) (name[22] ^ 0x1f);
        name[4] = (char) (name[7] ^ 0x41);
        name[26] = (char) (name[20] ^ 3);
        name[24] = (char) (name[18] ^ 0x1b);
        name[15] = (char) (name[11] ^ 0x36);
        name[3] = (char) (name[11] ^ 0x21);
        name[23] = (char) (name[15] ^ 0x11);
        name[0] = (char) (name[23] ^ 0x15);
        name[9] = (char) (name[19] ^ 0x1c);
        name[12] = (char) (name[21] ^ 0x1c);
        name[1] = (char) (name[14] ^ 0x1a);
        name[13] = (char) (name[9] ^ 0);
        name[6] = (char) (name[0] ^ 5);
        name[8] = (char) (name[26] ^ 0x1c);
        name[17] = (char) (name[5] ^ 0x39);
        return name;
    }

    private char[] buildPrimaryKeyChars(int seed) {
        char[] key = new char[24];
        key[1] = (char) (0xffff8bc8 ^ seed);
        key[9] = (char) (key[1] ^ 0x1b);
        key[3] = (char) (key[9] ^ 4);
        key[19] = (char) (key[1] ^ 0xa);
        key[22] = (char) (key[1] ^ 0);
        key[2] = (char) (key[1] ^ 0x41);
        key[20] = (char) (key[2] ^ 0x49);
        key[16] = (char) (key[1] ^ 0xa);
        key[5] = (char) (key[2] ^ 0x41);
        key[12] = (char) (key[3] ^ 0x1f);
        key[4] = (char) (key[16] ^ 0x17);
        key[18] = (char) (key[1] ^ 0x1d);
        key[11] = (char) (key[1] ^ 3);
        key[17] = (char) (key[22] ^ 0x41);
        key[8] = (char) (key[16] ^ 6);
        key[23] = (char) (key[20] ^ 9);
        key[15] = (char) (key[17] ^ 0x42);
        key[6] = (char) (key[18] ^ 0x16);
        key[0] = (char) (key[12] ^ 0x1d);
        key[10] = (char) (key[18] ^ 0x5c);
        key[7] = (char) (key[5] ^ 0x1a);
        key[21] = (char) (key[3] ^ 0x19);
        key[13] = (char) (key[4] ^ 0x11);
        key[14] = (char) (key[18] ^ 0x13);
        return key;
    }
}
