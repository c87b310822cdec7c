/*
 * Resolves identifier strings for a pair of string keys. It prefers values already supplied by
 * CacheValueReader or RuleAccessor and otherwise falls back to values kept in stores reached
 * through SettingsStore and ServiceRegistry. resolveDeviceId logs a property and then delegates to
 * loadCachedId. resolveIdByType compares its second argument against four strings built from
 * character codes, delegates to loadStoredId on any match, and otherwise logs the unmatched value
 * and returns an empty string. Values filled into the stores stay there, so later calls reuse
 * them.
 */
package com.huawei.hms.hatool;

import android.content.Context;
import android.text.TextUtils;

public abstract class DeviceIdResolver2 {
    /**
     * A non-empty value from CacheValueReader.getValue is returned directly. Otherwise a tag and a
     * message are built and passed to Logger3.setProperty, and the result comes from loadCachedId,
     * which can still be an empty string.
     */
    public static String resolveDeviceId(Context context, String str, String str2) {
        if (!TextUtils.isEmpty(CacheValueReader.getValue(str, str2))) {
            return CacheValueReader.getValue(str, str2);
        }
        // The six-character tag and the 36-character string below are computed at run time by
        // chained XOR on character codes. Each element depends on elements set earlier, so the
        // order of assignments must be kept when editing.
        char[] chars = new char[6];
        chars[3] = (char) (0xffffe946 ^ 0xffffe915);
        chars[4] = (char) (chars[3] ^ 0x37);
        chars[0] = (char) (chars[4] ^ 0xc);
        chars[1] = (char) (chars[0] ^ 5);
        chars[5] = (char) (chars[3] ^ 0x38);
        chars[2] = (char) (chars[4] ^ 0x17);
        String tag = new String(chars).intern();
        chars = new char[36];
        chars[27] = (char) (0x6fb ^ 0x69c);
        chars[5] = (char) (chars[27] ^ 3);
        chars[19] = (char) (chars[27] ^ 0);
        chars[11] = (char) (chars[27] ^ 3);
        chars[10] = (char) (chars[27] ^ 0x2e);
        chars[23] = (char) (chars[5] ^ 0xb);
        chars[9] = (char) (chars[10] ^ 0x2d);
        chars[18] = (char) (chars[5] ^ 0x44);
        chars[14] = (char) (chars[5] ^ 0x5e);
        chars[32] = (char) (chars[10] ^ 0x39);
        chars[34] = (char) (chars[23] ^ 0x47);
        chars[20] = (char) (chars[10] ^ 0x2c);
        chars[13] = (char) (chars[14] ^ 0x13);
        chars[0] = (char) (chars[10] ^ 0x2e);
        chars[3] = (char) (chars[18] ^ 0x61);
        chars[25] = (char) (chars[3] ^ 0x27);
        chars[4] = (char) (chars[20] ^ 0xb);
        chars[15] = (char) (chars[13] ^ 9);
        chars[35] = (char) (chars[13] ^ 0);
        chars[21] = (char) (chars[14] ^ 0x4e);
        chars[6] = (char) (chars[35] ^ 0x5b);
        chars[29] = (char) (chars[4] ^ 0x17);
        chars[30] = (char) (chars[23] ^ 0x3b);
        chars[12] = (char) (chars[25] ^ 0x4e);
        chars[28] = (char) (chars[5] ^ 0x26);
        chars[31] = (char) (chars[14] ^ 0x43);
        chars[2] = (char) (chars[14] ^ 0x4e);
        chars[8] = (char) (chars[29] ^ 0x10);
        chars[7] = (char) (chars[12] ^ 0x47);
        chars[22] = (char) (chars[19] ^ 0x24);
        chars[26] = (char) (chars[21] ^ 0x1d);
        chars[24] = (char) (chars[7] ^ 1);
        chars[16] = (char) (chars[13] ^ 0x5d);
        chars[17] = (char) (chars[29] ^ 0x16);
        chars[33] = (char) (chars[3] ^ 0x24);
        chars[1] = (char) (chars[16] ^ 0x11);
        Logger3.setProperty(tag, new String(chars).intern());
        return loadCachedId(context, str, str2);
    }

    /**
     * Dispatch uses exact, case-sensitive equality between str2 and each built string, checked in
     * turn. A null str2 throws NullPointerException at the first equals call. All four matches
     * lead to the same loadStoredId call with unchanged arguments.
     */
    public static String resolveIdByType(Context context, String str, String str2) {
        char[] chars = new char[4];
        chars[3] = (char) (0x23fa ^ 0x2388);
        chars[2] = (char) (chars[3] ^ 0x17);
        chars[1] = (char) (chars[2] ^ 0x15);
        chars[0] = (char) (chars[3] ^ 0x1d);
        if (str2.equals(new String(chars).intern())) {
            return loadStoredId(context, str, str2);
        }
        chars = new char[5];
        chars[1] = (char) (0x48ef ^ 0x488e);
        chars[3] = (char) (chars[1] ^ 0xf);
        chars[0] = (char) (chars[3] ^ 3);
        chars[4] = (char) (chars[0] ^ 0x19);
        chars[2] = (char) (chars[0] ^ 4);
        if (str2.equals(new String(chars).intern())) {
            return loadStoredId(context, str, str2);
        }
        chars = new char[11];
        chars[7] = (char) (0xffffb182 ^ 0xffffb1f4);
        chars[6] = (char) (chars[7] ^ 0x1f);
        chars[0] = (char) (chars[7] ^ 0x12);
        chars[8] = (char) (chars[6] ^ 8);
        chars[5] = (char) (chars[0] ^ 0x16);
        chars[2] = (char) (chars[8] ^ 7);
        chars[10] = (char) (chars[5] ^ 0xb);
        chars[1] = (char) (chars[8] ^ 8);
        chars[4] = (char) (chars[2] ^ 0x16);
        chars[3] = (char) (chars[4] ^ 0x16);
        chars[9] = (char) (chars[5] ^ 0x11);
        if (str2.equals(new String(chars).intern())) {
            return loadStoredId(context, str, str2);
        }
        chars = new char[6];
        chars[3] = (char) (0x4598 ^ 0x45f1);
        chars[2] = (char) (chars[3] ^ 0xc);
        chars[1] = (char) (chars[2] ^ 0x17);
        chars[0] = (char) (chars[1] ^ 2);
        chars[4] = (char) (chars[2] ^ 0xb);
        chars[5] = (char) (chars[4] ^ 0x1d);
        if (str2.equals(new String(chars).intern())) {
            return loadStoredId(context, str, str2);
        }
        // No type matched. A 28-character prefix is built, the unmatched str2 is appended to it,
        // and the text is logged through Logger3.setValue under a six-character tag before the
        // empty result is returned.
        chars = new char[28];
        chars[19] = (char) (0xffffa395 ^ 0xffffa3fc);
        chars[0] = (char) (chars[19] ^ 0xe);
        chars[3] = (char) (chars[19] ^ 0x2a);
        chars[14] = (char) (chars[19] ^ 0x20);
        chars[10] = (char) (chars[3] ^ 0x6b);
        chars[17] = (char) (chars[14] ^ 0x28);
        chars[5] = (char) (chars[14] ^ 0x28);
        chars[18] = (char) (chars[17] ^ 0xd);
        chars[8] = (char) (chars[0] ^ 2);
        chars[27] = (char) (chars[10] ^ 8);
        chars[2] = (char) (chars[5] ^ 0x15);
        chars[23] = (char) (chars[3] ^ 0x3a);
        chars[9] = (char) (chars[14] ^ 0x25);
        chars[26] = (char) (chars[9] ^ 0x56);
        chars[7] = (char) (chars[10] ^ 0x46);
        chars[22] = (char) (chars[8] ^ 0x11);
        chars[6] = (char) (chars[23] ^ 0x17);
        chars[20] = (char) (chars[9] ^ 8);
        chars[15] = (char) (chars[17] ^ 0xf);
        chars[12] = (char) (chars[9] ^ 0x56);
        chars[16] = (char) (chars[23] ^ 0xf);
        chars[24] = (char) (chars[14] ^ 0x39);
        chars[21] = (char) (chars[6] ^ 0x4e);
        chars[1] = (char) (chars[22] ^ 0x11);
        chars[25] = (char) (chars[24] ^ 0x15);
        chars[4] = (char) (chars[17] ^ 9);
        chars[11] = (char) (chars[6] ^ 0x47);
        chars[13] = (char) (chars[5] ^ 0x41);
        String message = new String(chars).intern() + str2;
        chars = new char[6];
        chars[5] = (char) (0x5d55 ^ 0x5d3e);
        chars[1] = (char) (chars[5] ^ 6);
        chars[3] = (char) (chars[5] ^ 0x38);
        chars[0] = (char) (chars[5] ^ 3);
        chars[2] = (char) (chars[5] ^ 0x18);
        chars[4] = (char) (chars[5] ^ 0xf);
        Logger3.setValue(new String(chars).intern(), message);
        return new String(new char[0]).intern();
    }

    /**
     * Returns empty when CacheValueReader reports no value for the key pair. Otherwise, if
     * SettingsStore has no package name yet, the Android ID is read and passed to the shared
     * store's setTag. The method then returns whatever SettingsStore.getPackageName() yields after
     * that step.
     */
    private static String loadCachedId(Context context, String str, String str2) {
        if (!CacheValueReader.hasValue(str, str2)) {
            return new String(new char[0]).intern();
        }
        if (TextUtils.isEmpty(SettingsStore.getPackageName())) {
            String androidId = DeviceInfoUtil2.getAndroidId(context);
            ServiceRegistry.getInstance().getStore().setTag(androidId);
        }
        return SettingsStore.getPackageName();
    }

    /**
     * A non-empty RuleAccessor.getValue2 result takes precedence. Otherwise the token on the
     * shared AppConfig store is filled from the app's metadata and then returned. Later calls find
     * the stored token and skip reading the metadata.
     */
    private static String loadStoredId(Context context, String str, String str2) {
        if (!TextUtils.isEmpty(RuleAccessor.getValue2(str, str2))) {
            return RuleAccessor.getValue2(str, str2);
        }
        AppConfig store = ServiceRegistry.getInstance().getStore();
        if (TextUtils.isEmpty(store.getToken())) {
            String appMetaData = DeviceInfoUtil2.getAppMetaData(context);
            char[] chars = new char[7];
            chars[0] = (char) (0xffff9a1e ^ 0xffff9a7d);
            chars[3] = (char) (chars[0] ^ 0xd);
            chars[6] = (char) (chars[0] ^ 0xf);
            chars[2] = (char) (chars[6] ^ 0xd);
            chars[5] = (char) (chars[6] ^ 9);
            chars[4] = (char) (chars[0] ^ 0xd);
            chars[1] = (char) (chars[4] ^ 6);
            // The metadata is checked by ParamValidator.isWithinLength under a built name, with a
            // limit of 256. A value that fails the check is replaced by an empty string. Because
            // the token then stays empty, the next call reads the metadata again.
            if (!ParamValidator.isWithinLength(new String(chars).intern(), appMetaData, 256)) {
                appMetaData = "";
            }
            store.setToken(appMetaData);
        }
        return store.getToken();
    }
}
