/*
 * Records paired entry and exit analytics events for an API call. The reportEntry overloads fill
 * in the app id and version code and then reach the four-argument reportEntry. That method builds
 * an attribute map, sends one event, and returns a transaction id. The reportExit overloads reach
 * the seven-argument reportExit in the same way, and a caller passes that transaction id back to
 * it, so both events share one id. Each map starts from HiAnalyticsBase.getMapForBi, gets its
 * extra fields with keys assembled character by character, and goes to
 * HiAnalyticsUtil.getInstance().onNewEvent.
 */
package com.huawei.hms.support.hianalytics;

import android.content.Context;

import com.huawei.hms.common.internal.TransactionIdCreater;
import com.huawei.hms.utils.Util;

import java.util.Map;

/**
 * All members are static, so the class keeps no state between an entry call and its exit call; the
 * only link between the two is the transaction id that the caller carries from one to the other.
 */
public class HiAnalyticsClient extends HiAnalyticsBase {
    /**
     * Uses the app id from Util.getAppId and a fixed version code of 0, so the version field is
     * whatever versionCodeToName makes of the string "0".
     */
    @Deprecated
    public static String reportEntry(Context context, String str) {
        return reportEntry(context, str, Util.getAppId(context), 0);
    }

    /**
     * Same as the six-argument reportExit with a version code of 0, and the app id is taken from
     * the context.
     */
    public static void reportExit(Context context, String str, String str2, int i, int i2) {
        reportExit(context, str, str2, Util.getAppId(context), i, i2, 0);
    }

    /**
     * Like the deprecated form, but the caller supplies the version code that is converted into
     * the version field.
     */
    public static String reportEntry(Context context, String str, int i) {
        return reportEntry(context, str, Util.getAppId(context), i);
    }

    /**
     * Resolves the app id from the context, then delegates with the codes and the version code in
     * the same order.
     */
    public static void reportExit(Context context, String str, String str2, int i, int i2, int i3) {
        reportExit(context, str, str2, Util.getAppId(context), i, i2, i3);
    }

    /**
     * Returns the transaction id it generated, which the caller must pass as str2 to reportExit so
     * the exit event carries the same id.
     */
    public static String reportEntry(Context context, String str, String str2, int i) {
        // The id is derived from the app id str2 and the API name str, so it is created before the
        // map, and the same value is both stored in the map and returned.
        String id = TransactionIdCreater.getId(str2, str);
        // The map from getMapForBi is changed in place; each later put on an existing key replaces
        // that value, so the fields added here win over base entries with the same key.
        Map<String, String> mapForBi = HiAnalyticsBase.getMapForBi(context, str);
        // Map keys and the event name are assembled from XOR-encoded characters.
        char[] appIdKey = new char[5];
        appIdKey[4] = (char) (0x3137 ^ 0x3153);
        appIdKey[2] = (char) (appIdKey[4] ^ 0x14);
        appIdKey[1] = (char) (appIdKey[4] ^ 0x14);
        appIdKey[0] = (char) (appIdKey[1] ^ 0x11);
        appIdKey[3] = (char) (appIdKey[2] ^ 0x19);
        mapForBi.put(new String(appIdKey).intern(), str2);
        char[] transIdKey = new char[7];
        transIdKey[1] = (char) (0x4d2b ^ 0x4d59);
        transIdKey[0] = (char) (transIdKey[1] ^ 6);
        transIdKey[5] = (char) (transIdKey[1] ^ 0x3b);
        transIdKey[6] = (char) (transIdKey[5] ^ 0x2d);
        transIdKey[2] = (char) (transIdKey[6] ^ 5);
        transIdKey[4] = (char) (transIdKey[5] ^ 0x3a);
        transIdKey[3] = (char) (transIdKey[0] ^ 0x1a);
        mapForBi.put(new String(transIdKey).intern(), id);
        char[] typeKeyChars = new char[9];
        typeKeyChars[2] = (char) (0x5034 ^ 0x5046);
        typeKeyChars[1] = (char) (typeKeyChars[2] ^ 0x1b);
        typeKeyChars[6] = (char) (typeKeyChars[2] ^ 0x1b);
        typeKeyChars[3] = (char) (typeKeyChars[1] ^ 0xc);
        typeKeyChars[4] = (char) (typeKeyChars[3] ^ 6);
        typeKeyChars[5] = (char) (typeKeyChars[6] ^ 0x1d);
        typeKeyChars[8] = (char) (typeKeyChars[2] ^ 0x1c);
        typeKeyChars[0] = (char) (typeKeyChars[6] ^ 0xd);
        typeKeyChars[7] = (char) (typeKeyChars[6] ^ 6);
        String typeKey = new String(typeKeyChars).intern();
        char[] typeValue = new char[3];
        // Both operands share their upper bits, so those cancel in the XOR, and the char cast
        // keeps only the low 16 bits.
        typeValue[0] = (char) (0x45c1 ^ 0x45b3);
        typeValue[2] = (char) (typeValue[0] ^ 3);
        typeValue[1] = (char) (typeValue[0] ^ 0x17);
        mapForBi.put(typeKey, new String(typeValue).intern());
        // The int version code goes through String.valueOf first, so a code of 0 is passed as "0"
        // and versionCodeToName works only on the decimal text.
        String str3 = HiAnalyticsUtil.versionCodeToName(String.valueOf(i));
        char[] versionKey = new char[7];
        versionKey[3] = (char) (0x2d75 ^ 0x2d06);
        versionKey[1] = (char) (versionKey[3] ^ 0x16);
        versionKey[4] = (char) (versionKey[1] ^ 0xc);
        versionKey[6] = (char) (versionKey[1] ^ 0xb);
        versionKey[2] = (char) (versionKey[3] ^ 1);
        versionKey[0] = (char) (versionKey[2] ^ 4);
        versionKey[5] = (char) (versionKey[1] ^ 0xa);
        mapForBi.put(new String(versionKey).intern(), str3);
        // The argument is a constant int expression that wraps on overflow and is fixed at compile
        // time; xorKeyChars XORs it into its first element, so changing the expression changes all
        // 21 characters.
        char[] propertyNameChars = xorKeyChars(-50 - 2045221018 ^ 0xca8ccce1);
        String propertyName = new String(propertyNameChars).intern();
        char[] emptyChars = new char[0];
        // The second argument is a string built from a zero-length array, and whatever
        // getSystemProperties returns is stored as is under the key built below.
        String systemProperties = Util.getSystemProperties(propertyName, new String(emptyChars).intern());
        char[] propertyKey = new char[9];
        propertyKey[2] = (char) (0xfffff4d3 ^ 0xfffff4bc);
        propertyKey[8] = (char) (propertyKey[2] ^ 0xa);
        propertyKey[4] = (char) (propertyKey[2] ^ 0xa);
        propertyKey[6] = (char) (propertyKey[4] ^ 0x1c);
        propertyKey[5] = (char) (propertyKey[8] ^ 0x31);
        propertyKey[7] = (char) (propertyKey[4] ^ 0x15);
        propertyKey[1] = (char) (propertyKey[4] ^ 0xd);
        propertyKey[3] = (char) (propertyKey[8] ^ 0xb);
        propertyKey[0] = (char) (propertyKey[2] ^ 0x1f);
        mapForBi.put(new String(propertyKey).intern(), systemProperties);
        // The helper is fetched only after the map is complete, so onNewEvent receives every field
        // added above in a single call.
        HiAnalyticsUtil analyticsInstance = HiAnalyticsUtil.getInstance();
        char[] eventName = new char[22];
        eventName[6] = (char) (0x38bb ^ 0x38f0);
        eventName[8] = (char) (eventName[6] ^ 0);
        eventName[13] = (char) (eventName[6] ^ 0x1b);
        eventName[16] = (char) (eventName[8] ^ 8);
        eventName[9] = (char) (eventName[6] ^ 2);
        eventName[17] = (char) (eventName[13] ^ 0x11);
        eventName[21] = (char) (eventName[9] ^ 0xd);
        eventName[4] = (char) (eventName[8] ^ 0x18);
        eventName[7] = (char) (eventName[6] ^ 0x14);
        eventName[19] = (char) (eventName[8] ^ 7);
        eventName[2] = (char) (eventName[7] ^ 0xc);
        eventName[12] = (char) (eventName[2] ^ 0x12);
        eventName[10] = (char) (eventName[19] ^ 0x18);
        eventName[11] = (char) (eventName[2] ^ 0xc);
        eventName[18] = (char) (eventName[6] ^ 7);
        eventName[1] = (char) (eventName[7] ^ 0x12);
        eventName[0] = (char) (eventName[8] ^ 3);
        eventName[3] = (char) (eventName[11] ^ 0);
        eventName[5] = (char) (eventName[6] ^ 0xf);
        eventName[14] = (char) (eventName[12] ^ 8);
        eventName[15] = (char) (eventName[19] ^ 0x13);
        eventName[20] = (char) (eventName[0] ^ 0xd);
        // The event name is built the same way as the keys and is interned, so repeated calls pass
        // the same String instance.
        analyticsInstance.onNewEvent(context, new String(eventName).intern(), mapForBi);
        return id;
    }

    /**
     * Unlike reportEntry, this method creates no id: str2 must be the value an earlier reportEntry
     * returned, str3 is the app id, i and i2 are two result codes, and i3 is the version code.
     */
    public static void reportExit(Context context, String str, String str2, String str3, int i, int i2, int i3) {
        // A new base map is fetched for this call, so no fields from the entry event carry over
        // except through the arguments.
        Map<String, String> mapForBi = HiAnalyticsBase.getMapForBi(context, str);
        char[] appIdKey = new char[5];
        appIdKey[1] = (char) (0x4869 ^ 0x4819);
        appIdKey[0] = (char) (appIdKey[1] ^ 0x11);
        appIdKey[4] = (char) (appIdKey[1] ^ 0x14);
        appIdKey[2] = (char) (appIdKey[4] ^ 0x14);
        appIdKey[3] = (char) (appIdKey[2] ^ 0x19);
        mapForBi.put(new String(appIdKey).intern(), str3);
        char[] transIdKey = new char[7];
        transIdKey[6] = (char) (0xffffca31 ^ 0xffffca55);
        transIdKey[2] = (char) (transIdKey[6] ^ 5);
        transIdKey[4] = (char) (transIdKey[2] ^ 0x12);
        transIdKey[1] = (char) (transIdKey[2] ^ 0x13);
        transIdKey[3] = (char) (transIdKey[1] ^ 0x1c);
        transIdKey[0] = (char) (transIdKey[4] ^ 7);
        transIdKey[5] = (char) (transIdKey[0] ^ 0x3d);
        // Stores the caller's str2 instead of a new id, and this is what lets the exit event be
        // matched to its entry event.
        mapForBi.put(new String(transIdKey).intern(), str2);
        char[] typeKeyChars = new char[9];
        typeKeyChars[5] = (char) (0x62e1 ^ 0x6295);
        typeKeyChars[3] = (char) (typeKeyChars[5] ^ 0x11);
        typeKeyChars[4] = (char) (typeKeyChars[5] ^ 0x17);
        typeKeyChars[8] = (char) (typeKeyChars[5] ^ 0x1a);
        typeKeyChars[0] = (char) (typeKeyChars[3] ^ 1);
        typeKeyChars[7] = (char) (typeKeyChars[5] ^ 0x1b);
        typeKeyChars[2] = (char) (typeKeyChars[3] ^ 0x17);
        typeKeyChars[1] = (char) (typeKeyChars[7] ^ 6);
        typeKeyChars[6] = (char) (typeKeyChars[4] ^ 0xa);
        String typeKey = new String(typeKeyChars).intern();
        char[] typeValue = new char[3];
        typeValue[0] = (char) (0xffffaa8e ^ 0xffffaafc);
        typeValue[2] = (char) (typeValue[0] ^ 2);
        typeValue[1] = (char) (typeValue[2] ^ 3);
        mapForBi.put(typeKey, new String(typeValue).intern());
        // The first code is recorded as decimal text, so a value of -1 becomes "-1", with no range
        // check.
        String firstCode = String.valueOf(i);
        char[] firstCodeKey = new char[10];
        firstCodeKey[9] = (char) (0x5675 ^ 0x5610);
        firstCodeKey[0] = (char) (firstCodeKey[9] ^ 0x16);
        firstCodeKey[4] = (char) (firstCodeKey[0] ^ 6);
        firstCodeKey[3] = (char) (firstCodeKey[0] ^ 7);
        firstCodeKey[5] = (char) (firstCodeKey[4] ^ 6);
        firstCodeKey[7] = (char) (firstCodeKey[9] ^ 0xa);
        firstCodeKey[8] = (char) (firstCodeKey[0] ^ 0x17);
        firstCodeKey[2] = (char) (firstCodeKey[4] ^ 0x14);
        firstCodeKey[1] = (char) (firstCodeKey[4] ^ 1);
        firstCodeKey[6] = (char) (firstCodeKey[7] ^ 0x2c);
        mapForBi.put(new String(firstCodeKey).intern(), firstCode);
        // The second code is converted the same way and stored under its own six-character key.
        String secondCode = String.valueOf(i2);
        char[] secondCodeKey = new char[6];
        secondCodeKey[3] = (char) (0xffffc61a ^ 0xffffc66f);
        secondCodeKey[2] = (char) (secondCodeKey[3] ^ 6);
        secondCodeKey[1] = (char) (secondCodeKey[3] ^ 0x10);
        secondCodeKey[0] = (char) (secondCodeKey[2] ^ 1);
        secondCodeKey[5] = (char) (secondCodeKey[2] ^ 7);
        secondCodeKey[4] = (char) (secondCodeKey[5] ^ 0x18);
        mapForBi.put(new String(secondCodeKey).intern(), secondCode);
        // The version handling matches reportEntry, but it uses i3, the last parameter.
        String versionName = HiAnalyticsUtil.versionCodeToName(String.valueOf(i3));
        char[] versionKey = new char[7];
        versionKey[4] = (char) (0xffff8f1d ^ 0xffff8f74);
        versionKey[2] = (char) (versionKey[4] ^ 0x1b);
        versionKey[3] = (char) (versionKey[4] ^ 0x1a);
        versionKey[5] = (char) (versionKey[3] ^ 0x1c);
        versionKey[0] = (char) (versionKey[5] ^ 0x19);
        versionKey[1] = (char) (versionKey[4] ^ 0xc);
        versionKey[6] = (char) (versionKey[0] ^ 0x18);
        mapForBi.put(new String(versionKey).intern(), versionName);
        // The seed goes to xorNameChars instead of xorKeyChars; each helper has its own constant
        // and XOR chain, so the seed fits only the helper it is passed to.
        char[] propertyNameChars = xorNameChars(273388997 - -1864013749 + 101);
        String propertyName = new String(propertyNameChars).intern();
        char[] emptyChars = new char[0];
        // The property lookup happens again on each exit call, so the exit event reflects the
        // property value at that moment.
        String systemProperties = Util.getSystemProperties(propertyName, new String(emptyChars).intern());
        char[] propertyKey = new char[9];
        propertyKey[2] = (char) (0x556c ^ 0x5503);
        propertyKey[6] = (char) (propertyKey[2] ^ 0x16);
        propertyKey[4] = (char) (propertyKey[2] ^ 0xa);
        propertyKey[5] = (char) (propertyKey[6] ^ 0x2d);
        propertyKey[3] = (char) (propertyKey[6] ^ 0x17);
        propertyKey[8] = (char) (propertyKey[5] ^ 0x31);
        propertyKey[0] = (char) (propertyKey[8] ^ 0x15);
        propertyKey[1] = (char) (propertyKey[8] ^ 0xd);
        propertyKey[7] = (char) (propertyKey[8] ^ 0x15);
        mapForBi.put(new String(propertyKey).intern(), systemProperties);
        HiAnalyticsUtil analyticsInstance = HiAnalyticsUtil.getInstance();
        char[] eventName = new char[22];
        eventName[3] = (char) (0xffffa2d4 ^ 0xffffa28b);
        eventName[13] = (char) (eventName[3] ^ 0xf);
        eventName[12] = (char) (eventName[3] ^ 0x1e);
        eventName[10] = (char) (eventName[12] ^ 0x15);
        eventName[20] = (char) (eventName[13] ^ 0x15);
        eventName[18] = (char) (eventName[10] ^ 0x18);
        eventName[19] = (char) (eventName[13] ^ 0x1c);
        eventName[11] = (char) (eventName[20] ^ 0x1a);
        eventName[5] = (char) (eventName[18] ^ 8);
        eventName[9] = (char) (eventName[3] ^ 0x16);
        eventName[7] = (char) (eventName[13] ^ 0xf);
        eventName[14] = (char) (eventName[10] ^ 0x1d);
        eventName[15] = (char) (eventName[11] ^ 0);
        eventName[1] = (char) (eventName[11] ^ 0x12);
        eventName[16] = (char) (eventName[10] ^ 0x17);
        eventName[6] = (char) (eventName[14] ^ 2);
        eventName[21] = (char) (eventName[6] ^ 0xf);
        eventName[0] = (char) (eventName[20] ^ 0xd);
        eventName[8] = (char) (eventName[11] ^ 0x14);
        eventName[2] = (char) (eventName[15] ^ 0xc);
        eventName[17] = (char) (eventName[3] ^ 0x1e);
        eventName[4] = (char) (eventName[1] ^ 0x1e);
        // Sends the exit event with the finished map; this method returns nothing, so a caller
        // gets no confirmation that it was recorded.
        analyticsInstance.onNewEvent(context, new String(eventName).intern(), mapForBi);
    }

    /**
     * Fills a 21-element array whose first assigned element is the constant XOR seed, and each
     * later element is XORed from one already set; an element is read only after it has been
     * assigned.
     */
    private static char[] xorKeyChars(int seed) {
        char[] chars = new char[21];
        chars[20] = (char) (0xffffabb0 ^ seed);
        chars[9] = (char) (chars[20] ^ 0x11);
        chars[17] = (char) (chars[9] ^ 0);
        chars[1] = (char) (chars[9] ^ 0x1b);
        chars[12] = (char) (chars[1] ^ 0x41);
        chars[5] = (char) (chars[12] ^ 0x49);
        chars[2] = (char) (chars[20] ^ 0x4b);
        chars[10] = (char) (chars[9] ^ 0x11);
        chars[4] = (char) (chars[12] ^ 0x41);
        chars[7] = (char) (chars[4] ^ 0x16);
        chars[14] = (char) (chars[7] ^ 0xa);
        chars[8] = (char) (chars[9] ^ 7);
        chars[16] = (char) (chars[17] ^ 6);
        chars[0] = (char) (chars[4] ^ 0x1d);
        chars[6] = (char) (chars[17] ^ 7);
        chars[15] = (char) (chars[2] ^ 0x4b);
        chars[18] = (char) (chars[1] ^ 0x16);
        chars[3] = (char) (chars[1] ^ 3);
        chars[19] = (char) (chars[18] ^ 9);
        chars[13] = (char) (chars[19] ^ 5);
        chars[11] = (char) (chars[6] ^ 0x1e);
        return chars;
    }

    /**
     * Works the same way as xorKeyChars but with its own starting constant and chain, so the two
     * helpers give different arrays from the same seed.
     */
    private static char[] xorNameChars(int seed) {
        char[] chars = new char[21];
        // Element 8 is the root of the chain, and every other element depends on it directly or
        // indirectly, so the result depends entirely on the seed.
        chars[8] = (char) (0x2dac ^ seed);
        chars[5] = (char) (chars[8] ^ 0x14);
        chars[18] = (char) (chars[8] ^ 0xa);
        chars[2] = (char) (chars[8] ^ 0x5d);
        chars[12] = (char) (chars[5] ^ 0x49);
        chars[9] = (char) (chars[12] ^ 0x5a);
        chars[0] = (char) (chars[9] ^ 6);
        chars[6] = (char) (chars[9] ^ 7);
        chars[11] = (char) (chars[9] ^ 0x19);
        chars[16] = (char) (chars[5] ^ 0x15);
        chars[13] = (char) (chars[6] ^ 6);
        chars[14] = (char) (chars[13] ^ 6);
        chars[1] = (char) (chars[14] ^ 0x1c);
        chars[15] = (char) (chars[18] ^ 0x1c);
        chars[19] = (char) (chars[13] ^ 5);
        chars[7] = (char) (chars[12] ^ 0x57);
        chars[3] = (char) (chars[16] ^ 0x1e);
        chars[20] = (char) (chars[9] ^ 0x11);
        chars[4] = (char) (chars[2] ^ 0x41);
        chars[17] = (char) (chars[9] ^ 0);
        chars[10] = (char) (chars[16] ^ 0x17);
        return chars;
    }
}
