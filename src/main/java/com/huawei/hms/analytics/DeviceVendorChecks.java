/*
 * Static checks that decide from Build.MANUFACTURER, and for some checks a property lookup, which
 * kind of device the app runs on. Each manufacturer name is rebuilt at runtime from a constant and
 * chained XOR steps and then compared case-insensitively. Where a check falls back to a property,
 * it reads it through ApplicationProvider.getStringOrDefault with an empty default and treats any
 * non-empty value as a match. hasConfiguredAppId instead reads tracingId from the
 * AnalyticsInstance singleton's settings. No state is kept between calls.
 */
package com.huawei.hms.analytics;

import android.os.Build;
import android.text.TextUtils;

public final class DeviceVendorChecks {

    /**
     * True when the manufacturer matches the built name or, failing that, when the property named
     * by vendorDevicePropertyKey holds any non-empty value; false only when both miss.
     */
    public static boolean isVendorDevice() {
        char[] manufacturer = new char[6];
        manufacturer[4] = (char) (0x3f04 ^ 0x3f49);
        manufacturer[5] = (char) (manufacturer[4] ^ 4);
        manufacturer[1] = (char) (manufacturer[5] ^ 0);
        manufacturer[3] = (char) (manufacturer[5] ^ 6);
        manufacturer[2] = (char) (manufacturer[4] ^ 0xc);
        manufacturer[0] = (char) (manufacturer[5] ^ 0x11);
        // Calling equalsIgnoreCase on the built name with MANUFACTURER as the argument means a
        // null MANUFACTURER just fails the match and moves on to the property check instead of
        // throwing.
        if (!new String(manufacturer).intern().equalsIgnoreCase(Build.MANUFACTURER)) {
            String propertyKey = new String(vendorDevicePropertyKey(1657832411 - 844899677 + 82)).intern();
            String EMPTY = "";
            // With an empty default, a missing value and an empty one are treated alike and both
            // give false.
            if (TextUtils.isEmpty(ApplicationProvider.getStringOrDefault(propertyKey, EMPTY))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same two-step rule as isVendorDevice, with a four-character name and its own property key.
     */
    public static boolean isHonorDevice() {
        char[] manufacturer = new char[4];
        manufacturer[2] = (char) (0xffff95c1 ^ 0xffff9597);
        manufacturer[3] = (char) (manufacturer[2] ^ 0x19);
        manufacturer[0] = (char) (manufacturer[3] ^ 0x19);
        manufacturer[1] = (char) (manufacturer[2] ^ 0x1f);
        if (!new String(manufacturer).intern().equalsIgnoreCase(Build.MANUFACTURER)) {
            String propertyKey = new String(honorDevicePropertyKey((0x435bc9b0 ^ 0x12475841) - 35)).intern();
            String EMPTY = "";
            if (TextUtils.isEmpty(ApplicationProvider.getStringOrDefault(propertyKey, EMPTY))) {
                return false;
            }
        }
        return true;
    }

    /**
     * No property fallback: only a case-insensitive match of the ten-character name returns true.
     */
    public static boolean isVendorManufacturer() {
        char[] manufacturer = new char[10];
        manufacturer[9] = (char) (0x6bba ^ 0x6bf1);
        manufacturer[0] = (char) (manufacturer[9] ^ 9);
        manufacturer[3] = (char) (manufacturer[9] ^ 8);
        manufacturer[1] = (char) (manufacturer[9] ^ 7);
        manufacturer[8] = (char) (manufacturer[3] ^ 0x11);
        manufacturer[7] = (char) (manufacturer[1] ^ 0xd);
        manufacturer[4] = (char) (manufacturer[1] ^ 7);
        manufacturer[2] = (char) (manufacturer[4] ^ 0xa);
        manufacturer[5] = (char) (manufacturer[7] ^ 0x12);
        manufacturer[6] = (char) (manufacturer[5] ^ 0x1b);
        return new String(manufacturer).intern().equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Tries two names in turn and then a property; it returns true at the first match, so a device
     * matching the first name never reads the property.
     */
    public static boolean isKnownVendor(){
        // MANUFACTURER is read once into a local so both comparisons see the same value.
        String manufacturer = Build.MANUFACTURER;
        char[] first = new char[4];
        first[3] = (char) (0xffffda75 ^ 0xffffda3a);
        first[1] = (char) (first[3] ^ 0x1f);
        first[2] = (char) (first[1] ^ 0);
        first[0] = (char) (first[3] ^ 0);
        if (!new String(first).intern().equalsIgnoreCase(manufacturer)) {
            char[] second = new char[6];
            second[0] = (char) (0xffff9950 ^ 0xffff9902);
            second[4] = (char) (second[0] ^ 0x1f);
            second[1] = (char) (second[4] ^ 8);
            second[3] = (char) (second[1] ^ 9);
            second[2] = (char) (second[3] ^ 0xd);
            second[5] = (char) (second[2] ^ 4);
            if (!new String(second).intern().equalsIgnoreCase(manufacturer)) {
                String propertyKey = new String(knownVendorPropertyKey((0x619c7ff7 ^ 0x4b6d28b3) + 121)).intern();
                String EMPTY = "";
                if (TextUtils.isEmpty(ApplicationProvider.getStringOrDefault(propertyKey, EMPTY))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean hasConfiguredAppId() {
        // Relies on getInstance() and its settings being non-null; any non-empty tracingId gives
        // true, while null or "" gives false.
        return !TextUtils.isEmpty(AnalyticsInstance.getInstance().settings.tracingId);
    }

    /**
     * Like isKnownVendor but with no property fallback: false unless one of the two names matches.
     */
    public static boolean isSupportedVendor() {
        String manufacturer = Build.MANUFACTURER;
        char[] first = new char[6];
        first[5] = (char) (0x4fa9 ^ 0x4fe0);
        first[3] = (char) (first[5] ^ 0x1e);
        first[2] = (char) (first[5] ^ 8);
        first[1] = (char) (first[5] ^ 0x1c);
        first[0] = (char) (first[2] ^ 9);
        first[4] = (char) (first[1] ^ 0x10);
        if (!new String(first).intern().equalsIgnoreCase(manufacturer)) {
            char[] second = new char[5];
            second[4] = (char) (0xffffc307 ^ 0xffffc355);
            second[0] = (char) (second[4] ^ 0x1a);
            second[3] = (char) (second[0] ^ 7);
            second[2] = (char) (second[3] ^ 1);
            second[1] = (char) (second[4] ^ 0x1d);
            if (!new String(second).intern().equalsIgnoreCase(manufacturer)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the property key for isVendorDevice; key feeds only the seed a[20], and every other
     * entry derives from one already set, so reordering these lines could leave zero chars.
     */
    private static char[] vendorDevicePropertyKey(int key) {
        char[] a = new char[23];
        a[20] = (char) (0x5eb1 ^ key);
        a[18] = (char) (a[20] ^ 0x4f);
        a[22] = (char) (a[20] ^ 4);
        a[21] = (char) (a[18] ^ 0x43);
        a[9] = (char) (a[18] ^ 0x47);
        a[2] = (char) (a[18] ^ 0);
        a[4] = (char) (a[9] ^ 0);
        a[11] = (char) (a[9] ^ 0x1f);
        a[7] = (char) (a[20] ^ 0x4f);
        a[14] = (char) (a[22] ^ 0x16);
        a[12] = (char) (a[14] ^ 0x16);
        a[8] = (char) (a[22] ^ 0x10);
        a[3] = (char) (a[7] ^ 0x43);
        a[10] = (char) (a[7] ^ 0);
        a[16] = (char) (a[10] ^ 0x41);
        a[5] = (char) (a[7] ^ 0x5b);
        a[0] = (char) (a[18] ^ 0x5c);
        a[15] = (char) (a[22] ^ 0xc);
        a[13] = (char) (a[0] ^ 0);
        a[19] = (char) (a[3] ^ 3);
        a[17] = (char) (a[21] ^ 3);
        a[1] = (char) (a[4] ^ 6);
        a[6] = (char) (a[18] ^ 0x47);
        return a;
    }

    /**
     * Property key for isKnownVendor, seeded at a[12] from key, with the remaining entries chained
     * off earlier ones.
     */
    private static char[] knownVendorPropertyKey(int key) {
        char[] a = new char[24];
        a[12] = (char) (0x57ce ^ key);
        a[22] = (char) (a[12] ^ 0x1c);
        a[10] = (char) (a[12] ^ 0x16);
        a[14] = (char) (a[10] ^ 0xa);
        a[16] = (char) (a[22] ^ 0x41);
        a[4] = (char) (a[10] ^ 0x10);
        a[19] = (char) (a[16] ^ 0x5e);
        a[18] = (char) (a[14] ^ 0x1f);
        a[2] = (char) (a[22] ^ 0x41);
        a[0] = (char) (a[10] ^ 0x17);
        a[9] = (char) (a[10] ^ 0x13);
        a[15] = (char) (a[0] ^ 0x1c);
        a[11] = (char) (a[22] ^ 0x1d);
        a[1] = (char) (a[9] ^ 0x19);
        a[3] = (char) (a[0] ^ 0x10);
        a[6] = (char) (a[0] ^ 0x1e);
        a[8] = (char) (a[2] ^ 0);
        a[20] = (char) (a[0] ^ 0x1d);
        a[13] = (char) (a[4] ^ 0x1c);
        a[23] = (char) (a[0] ^ 0x1f);
        a[7] = (char) (a[6] ^ 8);
        a[5] = (char) (a[1] ^ 6);
        a[17] = (char) (a[10] ^ 0xa);
        a[21] = (char) (a[20] ^ 0x1d);
        return a;
    }

    /**
     * Property key for isHonorDevice; the cast to char keeps only the low 16 bits of the seed XOR
     * at a[3].
     */
    private static char[] honorDevicePropertyKey(int key) {
        char[] a = new char[18];
        a[3] = (char) (0xffff91b8 ^ key);
        a[12] = (char) (a[3] ^ 0x13);
        a[1] = (char) (a[3] ^ 0x19);
        a[9] = (char) (a[12] ^ 0x16);
        a[10] = (char) (a[3] ^ 0x58);
        a[11] = (char) (a[9] ^ 5);
        a[14] = (char) (a[3] ^ 5);
        a[6] = (char) (a[14] ^ 0x1c);
        a[2] = (char) (a[14] ^ 0x5d);
        a[16] = (char) (a[2] ^ 0x41);
        a[17] = (char) (a[3] ^ 0x18);
        a[5] = (char) (a[16] ^ 0x19);
        a[7] = (char) (a[14] ^ 0x5d);
        a[0] = (char) (a[10] ^ 0x5c);
        a[13] = (char) (a[17] ^ 0x1c);
        a[15] = (char) (a[16] ^ 6);
        a[4] = (char) (a[16] ^ 6);
        a[8] = (char) (a[2] ^ 0x41);
        return a;
    }

}
