/*
 * Builds two kinds of analytics event and passes each to HiAnalyticsUtil.onNewEvent.
 * reportEntryExit starts from a map built out of a ResponseHeader. reportEntryClient starts from
 * HiAnalyticsBase.getMapForBi for an API name, then adds the app id and a transaction id. Both add
 * a fixed three-character value, a version name when a version code is given, and a system
 * property value. Every map key, the property name and the event name are assembled at runtime
 * from char arrays, with a private helper supplying the 21-character property name for each
 * method.
 */
package com.huawei.hms.support.hianalytics;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.common.internal.ResponseHeader;
import com.huawei.hms.common.internal.TransactionIdCreater;
import com.huawei.hms.utils.Util;

import java.util.Map;

public class HiAnalyticsInnerClient extends HiAnalyticsBase {
    public static void reportEntryExit(Context context, ResponseHeader responseHeader, String versionCode) {
        HiAnalyticsUtil.getInstance();
        Map<String, String> mapFromRequestHeader = HiAnalyticsUtil.getMapFromRequestHeader(responseHeader);
        // Each char array is filled in a fixed order: one element comes from XORing two constants,
        // and every later element is XORed from one already set. Moving a line above the line that
        // sets its source would read a zero char and change the string. XOR with 0, as in chars[1]
        // = chars[6] ^ 0, simply copies an element.
        char[] chars = new char[9];
        chars[4] = (char) (0x2bd0 ^ 0x2bb3);
        chars[6] = (char) (chars[4] ^ 0xa);
        chars[2] = (char) (chars[6] ^ 0x1b);
        chars[8] = (char) (chars[4] ^ 0xd);
        chars[5] = (char) (chars[2] ^ 6);
        chars[3] = (char) (chars[5] ^ 0x11);
        chars[1] = (char) (chars[6] ^ 0);
        chars[0] = (char) (chars[3] ^ 1);
        chars[7] = (char) (chars[6] ^ 6);
        // intern() returns the pooled instance, so every call yields the same String object for
        // this key.
        String key = new String(chars).intern();
        chars = new char[3];
        chars[0] = (char) (0xffffa12b ^ 0xffffa159);
        chars[2] = (char) (chars[0] ^ 2);
        chars[1] = (char) (chars[0] ^ 1);
        mapFromRequestHeader.put(key, new String(chars).intern());
        // A null or empty versionCode skips the version entry entirely, so the event map then has
        // no key for it rather than an empty value.
        if (!TextUtils.isEmpty(versionCode)) {
            String versionName = HiAnalyticsUtil.versionCodeToName(versionCode);
            chars = new char[7];
            chars[2] = (char) (0xffffff84 ^ 0xfffffff6);
            chars[1] = (char) (chars[2] ^ 0x17);
            chars[5] = (char) (chars[2] ^ 0x1d);
            chars[0] = (char) (chars[1] ^ 0x13);
            chars[6] = (char) (chars[5] ^ 1);
            chars[4] = (char) (chars[5] ^ 6);
            chars[3] = (char) (chars[6] ^ 0x1d);
            mapFromRequestHeader.put(new String(chars).intern(), versionName);
        }
        // The argument is folded from constants before the call, and the helper XORs it into a
        // char. Only the low 16 bits of the result reach the array, so any int with the same low
        // 16 bits gives the same name.
        chars = decodeCharsFromKey((0x6a5704cc ^ 0x25f294af) - 64);
        String propertyKey = new String(chars).intern();
        // A zero-length array gives the empty string, which is passed as the second argument to
        // getSystemProperties.
        chars = new char[0];
        String systemProperties = Util.getSystemProperties(propertyKey, new String(chars).intern());
        chars = new char[9];
        chars[0] = (char) (0x28c2 ^ 0x28b2);
        chars[6] = (char) (chars[0] ^ 9);
        chars[3] = (char) (chars[0] ^ 0x1e);
        chars[7] = (char) (chars[3] ^ 0x1e);
        chars[8] = (char) (chars[0] ^ 0x15);
        chars[2] = (char) (chars[7] ^ 0x1f);
        chars[4] = (char) (chars[2] ^ 0xa);
        chars[5] = (char) (chars[7] ^ 0x24);
        chars[1] = (char) (chars[7] ^ 0x18);
        // The property value is stored whatever getSystemProperties returned, with no emptiness
        // check unlike the version entry.
        mapFromRequestHeader.put(new String(chars).intern(), systemProperties);
        HiAnalyticsUtil analyticsUtil = HiAnalyticsUtil.getInstance();
        // The event name is 23 characters, built the same way, with chars[13] as the only element
        // taken from constants.
        chars = new char[23];
        chars[13] = (char) (0x7b14 ^ 0x7b55);
        chars[20] = (char) (chars[13] ^ 0xd);
        chars[3] = (char) (chars[20] ^ 0x13);
        chars[9] = (char) (chars[13] ^ 0);
        chars[16] = (char) (chars[3] ^ 0);
        chars[2] = (char) (chars[13] ^ 0x12);
        chars[6] = (char) (chars[20] ^ 7);
        chars[14] = (char) (chars[16] ^ 0xf);
        chars[11] = (char) (chars[9] ^ 4);
        chars[0] = (char) (chars[3] ^ 0x17);
        chars[22] = (char) (chars[14] ^ 0x14);
        chars[21] = (char) (chars[22] ^ 1);
        chars[10] = (char) (chars[6] ^ 0x18);
        chars[5] = (char) (chars[11] ^ 1);
        chars[12] = (char) (chars[16] ^ 0);
        chars[8] = (char) (chars[10] ^ 0x11);
        chars[19] = (char) (chars[14] ^ 0x1c);
        chars[1] = (char) (chars[11] ^ 8);
        chars[7] = (char) (chars[16] ^ 0);
        chars[15] = (char) (chars[7] ^ 0x16);
        chars[17] = (char) (chars[5] ^ 7);
        chars[18] = (char) (chars[14] ^ 0x11);
        chars[4] = (char) (chars[10] ^ 0);
        // onNewEvent receives the same map object that was filled above, with no copy made here.
        analyticsUtil.onNewEvent(context, new String(chars).intern(), mapFromRequestHeader);
    }

    /**
     * The order of entries differs from reportEntryExit: appId and the transaction id go in before
     * the fixed value, version and property. The base map comes from getMapForBi with the API
     * name, not from a header.
     */
    public static void reportEntryClient(Context context, String apiName, String appId, String transactionId, String versionCode) {
        Map<String, String> mapForBi = HiAnalyticsBase.getMapForBi(context, apiName);
        char[] chars = new char[5];
        chars[1] = (char) (0xffffcf3a ^ 0xffffcf4a);
        chars[3] = (char) (chars[1] ^ 0x19);
        chars[0] = (char) (chars[1] ^ 0x11);
        chars[2] = (char) (chars[3] ^ 0x19);
        chars[4] = (char) (chars[0] ^ 5);
        mapForBi.put(new String(chars).intern(), appId);
        // Fall back to a generated transaction id when none was supplied
        String resolvedTransactionId = TextUtils.isEmpty(transactionId) ? TransactionIdCreater.getId(appId, apiName) : transactionId;
        chars = new char[7];
        chars[4] = (char) (0x7400 ^ 0x7473);
        chars[0] = (char) (chars[4] ^ 7);
        chars[3] = (char) (chars[4] ^ 0x1d);
        chars[2] = (char) (chars[4] ^ 0x12);
        chars[6] = (char) (chars[4] ^ 0x17);
        chars[1] = (char) (chars[2] ^ 0x13);
        chars[5] = (char) (chars[6] ^ 0x2d);
        // The resolved id, not the raw argument, is stored, so an empty transactionId is replaced
        // by TransactionIdCreater.getId(appId, apiName) before it reaches the map.
        mapForBi.put(new String(chars).intern(), resolvedTransactionId);
        chars = new char[9];
        chars[5] = (char) (0xffffbc9f ^ 0xffffbceb);
        chars[8] = (char) (chars[5] ^ 0x1a);
        chars[3] = (char) (chars[8] ^ 0xb);
        chars[4] = (char) (chars[3] ^ 6);
        chars[0] = (char) (chars[5] ^ 0x10);
        chars[7] = (char) (chars[8] ^ 1);
        chars[6] = (char) (chars[8] ^ 7);
        chars[2] = (char) (chars[0] ^ 0x16);
        chars[1] = (char) (chars[8] ^ 7);
        String key = new String(chars).intern();
        chars = new char[3];
        chars[0] = (char) (0xfffffa24 ^ 0xfffffa56);
        chars[2] = (char) (chars[0] ^ 3);
        chars[1] = (char) (chars[2] ^ 0x14);
        // The key and the three-character value are built in separate arrays. The chars variable
        // is reassigned between them, so key must be captured as a String first.
        mapForBi.put(key, new String(chars).intern());
        if (!TextUtils.isEmpty(versionCode)) {
            String versionName = HiAnalyticsUtil.versionCodeToName(versionCode);
            chars = new char[7];
            chars[4] = (char) (0xffffb991 ^ 0xffffb9f8);
            chars[5] = (char) (chars[4] ^ 6);
            chars[3] = (char) (chars[5] ^ 0x1c);
            chars[0] = (char) (chars[3] ^ 5);
            chars[2] = (char) (chars[3] ^ 1);
            chars[1] = (char) (chars[2] ^ 0x17);
            chars[6] = (char) (chars[5] ^ 1);
            mapForBi.put(new String(chars).intern(), versionName);
        }
        // Java precedence groups this as (12 - 1590260772) ^ 0xff52bfc0, since subtraction binds
        // tighter than XOR. Adding parentheses around the XOR would change the seed and therefore
        // the property name.
        chars = decodeCharsFromSeed(12 - 1590260772 ^ 0xff52bfc0);
        String propertyKey = new String(chars).intern();
        chars = new char[0];
        String systemProperties = Util.getSystemProperties(propertyKey, new String(chars).intern());
        chars = new char[9];
        chars[8] = (char) (0xffffee3b ^ 0xffffee5e);
        chars[0] = (char) (chars[8] ^ 0x15);
        chars[5] = (char) (chars[0] ^ 0x24);
        chars[7] = (char) (chars[8] ^ 0x15);
        chars[4] = (char) (chars[5] ^ 0x31);
        chars[2] = (char) (chars[8] ^ 0xa);
        chars[3] = (char) (chars[7] ^ 0x1e);
        chars[6] = (char) (chars[3] ^ 0x17);
        chars[1] = (char) (chars[5] ^ 0x3c);
        // As in reportEntryExit, the property value is stored unconditionally.
        mapForBi.put(new String(chars).intern(), systemProperties);
        HiAnalyticsUtil analyticsUtil = HiAnalyticsUtil.getInstance();
        chars = new char[23];
        chars[5] = (char) (0x5380 ^ 0x53c4);
        chars[21] = (char) (chars[5] ^ 1);
        chars[2] = (char) (chars[21] ^ 0x16);
        chars[8] = (char) (chars[2] ^ 0x11);
        chars[18] = (char) (chars[2] ^ 0x12);
        chars[17] = (char) (chars[18] ^ 2);
        chars[19] = (char) (chars[2] ^ 0x1f);
        chars[1] = (char) (chars[21] ^ 8);
        chars[3] = (char) (chars[5] ^ 0x1b);
        chars[11] = (char) (chars[3] ^ 0x1a);
        chars[6] = (char) (chars[1] ^ 6);
        chars[13] = (char) (chars[17] ^ 2);
        chars[7] = (char) (chars[17] ^ 0x1c);
        chars[20] = (char) (chars[3] ^ 0x13);
        chars[15] = (char) (chars[2] ^ 0x1a);
        chars[12] = (char) (chars[8] ^ 0x1d);
        chars[4] = (char) (chars[5] ^ 0x17);
        chars[10] = (char) (chars[7] ^ 0xc);
        chars[22] = (char) (chars[21] ^ 1);
        chars[16] = (char) (chars[19] ^ 0x13);
        chars[14] = (char) (chars[16] ^ 0xf);
        chars[0] = (char) (chars[1] ^ 5);
        chars[9] = (char) (chars[21] ^ 4);
        // Both report methods end by looking up the singleton anew and handing over the event name
        // with the filled map.
        analyticsUtil.onNewEvent(context, new String(chars).intern(), mapForBi);
    }

    /**
     * Returns a new 21-element array on each call. chars[2] is the only element that depends on
     * key, as (char)(0xffff900d ^ key), and the other twenty are fixed XORs chained from it. The
     * whole output is therefore fixed by the low 16 bits of key.
     */
    private static char[] decodeCharsFromKey(int key) {
        char[] chars = new char[21];
        // The cast to char keeps only the low 16 bits, so the sign-extended high bits of the
        // constant are dropped.
        chars[2] = (char) (0xffff900d ^ key);
        chars[20] = (char) (chars[2] ^ 0x4b);
        chars[9] = (char) (chars[2] ^ 0x5a);
        chars[5] = (char) (chars[2] ^ 0x49);
        chars[3] = (char) (chars[20] ^ 9);
        chars[7] = (char) (chars[20] ^ 0x1c);
        chars[0] = (char) (chars[20] ^ 0x17);
        chars[10] = (char) (chars[0] ^ 0x17);
        chars[14] = (char) (chars[7] ^ 0xa);
        chars[12] = (char) (chars[9] ^ 0x5a);
        chars[11] = (char) (chars[9] ^ 0x19);
        chars[13] = (char) (chars[5] ^ 0x12);
        chars[8] = (char) (chars[11] ^ 0x1e);
        chars[15] = (char) (chars[3] ^ 9);
        chars[16] = (char) (chars[0] ^ 0);
        chars[4] = (char) (chars[16] ^ 0x1d);
        chars[18] = (char) (chars[16] ^ 0xb);
        chars[19] = (char) (chars[7] ^ 9);
        chars[1] = (char) (chars[14] ^ 0x1c);
        chars[6] = (char) (chars[14] ^ 0);
        chars[17] = (char) (chars[0] ^ 6);
        return chars;
    }

    /**
     * Same scheme as decodeCharsFromKey but seeded at chars[9] with 0x345c ^ seed. It returns a
     * fresh 21-element array that depends only on the low 16 bits of seed.
     */
    private static char[] decodeCharsFromSeed(int seed) {
        char[] chars = new char[21];
        chars[9] = (char) (0x345c ^ seed);
        chars[5] = (char) (chars[9] ^ 0x13);
        chars[11] = (char) (chars[9] ^ 0x19);
        chars[13] = (char) (chars[11] ^ 0x18);
        chars[15] = (char) (chars[5] ^ 2);
        // chars[0] depends on chars[13], which depends on chars[11]. These three lines must stay
        // in this order, as must every later line that reads an element set above it.
        chars[0] = (char) (chars[13] ^ 7);
        chars[16] = (char) (chars[9] ^ 6);
        chars[19] = (char) (chars[0] ^ 2);
        chars[18] = (char) (chars[9] ^ 0xd);
        chars[8] = (char) (chars[5] ^ 0x14);
        chars[10] = (char) (chars[18] ^ 0x1c);
        chars[3] = (char) (chars[19] ^ 0x1c);
        chars[2] = (char) (chars[5] ^ 0x49);
        chars[4] = (char) (chars[10] ^ 0xa);
        chars[7] = (char) (chars[9] ^ 0xd);
        chars[12] = (char) (chars[7] ^ 0x57);
        chars[1] = (char) (chars[2] ^ 0x41);
        chars[6] = (char) (chars[12] ^ 0x5d);
        chars[14] = (char) (chars[0] ^ 1);
        chars[17] = (char) (chars[11] ^ 0x19);
        chars[20] = (char) (chars[5] ^ 2);
        return chars;
    }
}
