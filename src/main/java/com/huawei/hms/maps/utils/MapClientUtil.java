/*
 * Finds the app id for the maps client and supplies small checks used around it: a system property
 * lookup, a coordinate bounding-box test and a country-code check. getAppId tries up to three
 * sources in turn and returns the first non-empty one. The last source, getMetaDataAppId, reads
 * the application's manifest meta-data. Every key, prefix and code string is rebuilt at run time
 * from char arrays by chained XOR. The two private builders turn a seed into a 27-character array,
 * so each caller's seed expression fixes which string it gets.
 */
package com.huawei.hms.maps.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.common.util.AGCUtils;
import com.huawei.hms.framework.common.SystemPropUtils;

public class MapClientUtil {
    /**
     * Get hms app id from metadata
     *
     * @param context Context
     * @return hms app id
     */
    private static String getMetaDataAppId(Context context) {
        // Default result, the empty string, returned when the meta-data key is absent.
        String appId = new String(new char[0]).intern();
        try {
            PackageManager pm = context.getPackageManager();
            // Looks up this package's own ApplicationInfo with GET_META_DATA; without that flag
            // metaData would not be filled in.
            ApplicationInfo ai = pm.getApplicationInfo(
                    context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data; bundle.get then throws
            // NullPointerException, which the RuntimeException branch below turns into an empty
            // result.
            Bundle bundle = ai.metaData;
            // Java binds subtraction tighter than XOR, so the seed is (80 - 820731608) ^
            // 0xc0e7390d; any change to this expression changes all 27 characters of the key.
            Object tmp = bundle.get(new String(buildSeededCharsAlt(80 - 820731608 ^ 0xc0e7390d)).intern());
            if (tmp == null) {
                return appId;
            }
            // String.valueOf turns a non-string meta-data value, such as a number parsed from the
            // manifest, into text instead of failing a cast.
            appId = String.valueOf(tmp);
            // Each element is derived from element 4 or from one already derived from it, so
            // element 4 must be assigned first and the order of these lines kept.
            char[] prefixChars = new char[6];
            prefixChars[4] = (char) (0xffffa967 ^ 0xffffa903);
            prefixChars[5] = (char) (prefixChars[4] ^ 0x59);
            prefixChars[2] = (char) (prefixChars[4] ^ 0x14);
            prefixChars[0] = (char) (prefixChars[4] ^ 5);
            prefixChars[3] = (char) (prefixChars[5] ^ 0x54);
            prefixChars[1] = (char) (prefixChars[4] ^ 0x14);
            // The strip length of 6 equals the length of prefixChars; if the prefix changes, the
            // substring index must change with it.
            if (appId.startsWith(new String(prefixChars).intern())) {
                appId = appId.substring(6);
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // Both a missing package and any runtime failure, including a null bundle, yield the
            // empty string, so callers never see an exception from this lookup.
            return new String(new char[0]).intern();
        }

        return appId;
    }

    /**
     * Get hms app id
     *
     * @param context Context
     * @return hms app id
     */
    public static String getAppId(Context context) {
        // The 13-character key is built outward from element 12; every line reads only elements
        // assigned on earlier lines, so reordering them corrupts the key.
        char[] keyChars = new char[13];
        keyChars[12] = (char) (0xfffff690 ^ 0xfffff6f4);
        keyChars[7] = (char) (keyChars[12] ^ 5);
        keyChars[10] = (char) (keyChars[12] ^ 0x3b);
        keyChars[0] = (char) (keyChars[12] ^ 7);
        keyChars[5] = (char) (keyChars[12] ^ 0x10);
        keyChars[6] = (char) (keyChars[7] ^ 0x4e);
        keyChars[11] = (char) (keyChars[12] ^ 0xd);
        keyChars[9] = (char) (keyChars[7] ^ 0x11);
        keyChars[3] = (char) (keyChars[6] ^ 0x4a);
        keyChars[8] = (char) (keyChars[6] ^ 0x5f);
        keyChars[1] = (char) (keyChars[12] ^ 8);
        keyChars[2] = (char) (keyChars[8] ^ 0x19);
        keyChars[4] = (char) (keyChars[0] ^ 0xd);
        // First source: AgcCoreUtil looked up with the rebuilt key; it wins whenever it returns a
        // non-empty value.
        String appId = AgcCoreUtil.getString(context, new String(keyChars).intern());
        // TextUtils.isEmpty treats both null and "" as missing, so either result moves on to the
        // next source.
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        }

        // Second source, consulted only when the first gave nothing.
        appId = AGCUtils.getAppId(context);
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        }

        // Last resort; returns the empty string rather than null when the meta-data has no usable
        // id.
        return getMetaDataAppId(context);
    }

    /**
     * Delegates to SystemPropUtils.getProperty with a three-character name and a 27-character
     * string, both rebuilt here, plus the caller's key and default.
     */
    public static String getSystemProperties(String key, String defValue) {
        char[] methodChars = new char[3];
        // Element 0 comes from a fixed XOR and elements 1 and 2 from element 0, so element 0 must
        // be set first.
        methodChars[0] = (char) (0x6b65 ^ 0x6b02);
        methodChars[1] = (char) (methodChars[0] ^ 2);
        methodChars[2] = (char) (methodChars[0] ^ 0x13);
        String methodName = new String(methodChars).intern();
        return SystemPropUtils.getProperty(methodName, key,
                new String(buildSeededChars(94 - 1143357033 ^ 0xf5eca8c1)).intern(), defValue);
    }


    /**
     * Bounds are inclusive: a point exactly on an edge counts as inside. Example: lng 140.0
     * exceeds 137.8347, so the result is true; lng 100.0, lat 30.0 lies inside, so false. A NaN
     * coordinate fails every comparison, so it returns false.
     */
    public static boolean isOutOfChina(double lng, double lat) {
        return lng < 72.004D || lng > 137.8347D || lat < 0.8293D || lat > 55.8271D;
    }


    /**
     * Verify that countryCode is a valid string
     *
     * @param countryCode region code
     * @return true or false
     */
    public static boolean validCountryCode(String countryCode) {
        // Null and empty input are rejected before any comparison.
        if (TextUtils.isEmpty(countryCode)) {
            return false;
        }
        // Each candidate is a two-character string, and equals is case-sensitive, so only an exact
        // match is accepted.
        char[] firstCode = new char[2];
        firstCode[1] = (char) (0xffffbfb4 ^ 0xffffbffa);
        firstCode[0] = (char) (firstCode[1] ^ 0xd);
        // The nested ifs check four fixed codes in turn; matching any one skips the rest and falls
        // through to return true.
        if (!countryCode.equals(new String(firstCode).intern())) {
            char[] secondCode = new char[2];
            secondCode[1] = (char) (0x267d ^ 0x2638);
            secondCode[0] = (char) (secondCode[1] ^ 1);
            if (!countryCode.equals(new String(secondCode).intern())) {
                char[] thirdCode = new char[2];
                thirdCode[1] = (char) (0x64a5 ^ 0x64e2);
                thirdCode[0] = (char) (thirdCode[1] ^ 0x14);
                if (!countryCode.equals(new String(thirdCode).intern())) {
                    char[] fourthCode = new char[2];
                    fourthCode[0] = (char) (0x2623 ^ 0x2671);
                    fourthCode[1] = (char) (fourthCode[0] ^ 7);
                    if (!countryCode.equals(new String(fourthCode).intern())) {
                        // Only reached when no code matched; the 13-character log tag is built
                        // from element 7 outward.
                        char[] tagChars = new char[13];
                        tagChars[7] = (char) (0x7441 ^ 0x742f);
                        tagChars[10] = (char) (tagChars[7] ^ 0x1a);
                        tagChars[3] = (char) (tagChars[10] ^ 0x37);
                        tagChars[6] = (char) (tagChars[3] ^ 0x26);
                        tagChars[12] = (char) (tagChars[7] ^ 2);
                        tagChars[5] = (char) (tagChars[6] ^ 0xc);
                        tagChars[4] = (char) (tagChars[7] ^ 2);
                        tagChars[1] = (char) (tagChars[5] ^ 8);
                        tagChars[2] = (char) (tagChars[10] ^ 4);
                        tagChars[9] = (char) (tagChars[3] ^ 0x16);
                        tagChars[8] = (char) (tagChars[4] ^ 0x18);
                        tagChars[0] = (char) (tagChars[9] ^ 0x18);
                        tagChars[11] = (char) (tagChars[2] ^ 0x19);
                        String tag = new String(tagChars).intern();
                        // The 50-character log message is built starting from element 31; every
                        // element is assigned before it is read as a source.
                        char[] messageChars = new char[50];
                        messageChars[31] = (char) (0x7ff5 ^ 0x7f9c);
                        messageChars[11] = (char) (messageChars[31] ^ 8);
                        messageChars[5] = (char) (messageChars[11] ^ 8);
                        messageChars[38] = (char) (messageChars[11] ^ 0x41);
                        messageChars[43] = (char) (messageChars[5] ^ 0x2c);
                        messageChars[37] = (char) (messageChars[43] ^ 0x20);
                        messageChars[29] = (char) (messageChars[37] ^ 0x16);
                        messageChars[2] = (char) (messageChars[11] ^ 0x17);
                        messageChars[45] = (char) (messageChars[11] ^ 0x32);
                        messageChars[36] = (char) (messageChars[29] ^ 0x17);
                        messageChars[42] = (char) (messageChars[31] ^ 0x2d);
                        messageChars[18] = (char) (messageChars[42] ^ 0x12);
                        messageChars[12] = (char) (messageChars[42] ^ 0x29);
                        messageChars[24] = (char) (messageChars[18] ^ 0x20);
                        messageChars[10] = (char) (messageChars[12] ^ 0x1f);
                        messageChars[14] = (char) (messageChars[43] ^ 0x31);
                        messageChars[7] = (char) (messageChars[11] ^ 0x41);
                        messageChars[0] = (char) (messageChars[24] ^ 0x3f);
                        messageChars[28] = (char) (messageChars[14] ^ 0x11);
                        messageChars[35] = (char) (messageChars[38] ^ 0x55);
                        messageChars[19] = (char) (messageChars[2] ^ 0x17);
                        messageChars[20] = (char) (messageChars[37] ^ 9);
                        messageChars[41] = (char) (messageChars[2] ^ 0x3077);
                        messageChars[46] = (char) (messageChars[7] ^ 0x67);
                        messageChars[8] = (char) (messageChars[24] ^ 6);
                        messageChars[40] = (char) (messageChars[31] ^ 0x27);
                        messageChars[26] = (char) (messageChars[0] ^ 0x25);
                        messageChars[34] = (char) (messageChars[40] ^ 0x22);
                        messageChars[17] = (char) (messageChars[7] ^ 0xc);
                        messageChars[39] = (char) (messageChars[11] ^ 0x22);
                        messageChars[32] = (char) (messageChars[34] ^ 2);
                        messageChars[22] = (char) (messageChars[37] ^ 1);
                        messageChars[15] = (char) (messageChars[43] ^ 0x20);
                        messageChars[48] = (char) (messageChars[12] ^ 0x3f);
                        messageChars[25] = (char) (messageChars[43] ^ 0x24);
                        messageChars[13] = (char) (messageChars[40] ^ 0x2b);
                        messageChars[9] = (char) (messageChars[35] ^ 0x14);
                        messageChars[21] = (char) (messageChars[42] ^ 0x2d);
                        messageChars[4] = (char) (messageChars[28] ^ 9);
                        messageChars[3] = (char) (messageChars[18] ^ 0x37);
                        messageChars[47] = (char) (messageChars[10] ^ 0x3073);
                        messageChars[27] = (char) (messageChars[32] ^ 0x1b);
                        messageChars[30] = (char) (messageChars[14] ^ 0x54);
                        messageChars[23] = (char) (messageChars[15] ^ 0x45);
                        messageChars[49] = (char) (messageChars[4] ^ 0x39);
                        messageChars[1] = (char) (messageChars[10] ^ 0x1c);
                        messageChars[6] = (char) (messageChars[49] ^ 0x31);
                        messageChars[33] = (char) (messageChars[17] ^ 0x4f);
                        messageChars[16] = (char) (messageChars[19] ^ 0x13);
                        messageChars[44] = (char) (messageChars[8] ^ 0x3071);
                        // The mismatch is logged at info level before rejecting the code.
                        LogM.i(tag, new String(messageChars).intern());
                        return false;
                    }
                }
            }
        }
        // Reached only when countryCode equals one of the four codes.
        return true;
    }

    /**
     * Builds 27 characters from one seed: element 13 is 0x6947 XOR seed, truncated to 16 bits by
     * the char cast, and every other element is a fixed XOR of an element already set. The output
     * depends only on the seed.
     */
    private static char[] buildSeededChars(int seed) {
        char[] chars = new char[27];
        chars[13] = (char) (0x6947 ^ seed);
        chars[25] = (char) (chars[13] ^ 0x16);
        chars[23] = (char) (chars[25] ^ 17);
        chars[5] = (char) (chars[25] ^ 12);
        chars[18] = (char) (chars[5] ^ 27);
        chars[22] = (char) (chars[5] ^ 27);
        chars[7] = (char) (chars[13] ^ 93);
        chars[6] = (char) (chars[13] ^ 23);
        chars[12] = (char) (chars[18] ^ 11);
        chars[17] = (char) (chars[13] ^ 35);
        chars[24] = (char) (chars[13] ^ 26);
        chars[16] = (char) (chars[25] ^ 8);
        chars[26] = (char) (chars[25] ^ 22);
        chars[15] = (char) (chars[23] ^ 17);
        chars[3] = (char) (chars[6] ^ 22);
        chars[10] = (char) (chars[17] ^ 0x7e);
        chars[0] = (char) (chars[18] ^ 19);
        chars[4] = (char) (chars[0] ^ 14);
        chars[19] = (char) (chars[16] ^ 2);
        chars[11] = (char) (chars[15] ^ 54);
        chars[2] = (char) (chars[15] ^ 1);
        chars[20] = (char) (chars[17] ^ 32);
        chars[9] = (char) (chars[12] ^ 10);
        chars[1] = (char) (chars[4] ^ 1);
        chars[8] = (char) (chars[3] ^ 29);
        chars[21] = (char) (chars[2] ^ 1);
        chars[14] = (char) (chars[3] ^ 6);
        return chars;
    }

    /**
     * Same scheme as buildSeededChars, but with a different starting constant (0xffff981d into
     * element 11) and a different derivation chain, so the same seed gives different characters.
     */
    private static char[] buildSeededCharsAlt(int seed) {
        char[] chars = new char[27];
        chars[11] = (char) (0xffff981d ^ seed);
        chars[6] = (char) (chars[11] ^ 0x9);
        chars[2] = (char) (chars[6] ^ 0xc);
        chars[8] = (char) (chars[6] ^ 0x4);
        chars[25] = (char) (chars[8] ^ 0xc);
        chars[26] = (char) (chars[2] ^ 0x9);
        chars[23] = (char) (chars[6] ^ 17);
        chars[1] = (char) (chars[2] ^ 2);
        chars[3] = (char) (chars[8] ^ 75);
        chars[17] = (char) (chars[1] ^ 6);
        chars[18] = (char) (chars[8] ^ 0);
        chars[16] = (char) (chars[8] ^ 9);
        chars[10] = (char) (chars[17] ^ 71);
        chars[7] = (char) (chars[23] ^ 7);
        chars[20] = (char) (chars[8] ^ 17);
        chars[12] = (char) (chars[20] ^ 25);
        chars[14] = (char) (chars[3] ^ 0);
        chars[4] = (char) (chars[14] ^ 70);
        chars[21] = (char) (chars[25] ^ 71);
        chars[5] = (char) (chars[7] ^ 2);
        chars[19] = (char) (chars[23] ^ 30);
        chars[22] = (char) (chars[12] ^ 12);
        chars[24] = (char) (chars[6] ^ 17);
        chars[9] = (char) (chars[7] ^ 30);
        chars[0] = (char) (chars[21] ^ 77);
        chars[15] = (char) (chars[22] ^ 2);
        chars[13] = (char) (chars[3] ^ 93);
        return chars;
    }
}
