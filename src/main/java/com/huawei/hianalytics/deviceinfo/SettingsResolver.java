/*
 * Resolves identifier values for a caller tag and key. resolveByKey accepts four fixed keys and
 * routes each to loadStoredValue. loadStoredValue prefers a NetworkStats preset; otherwise it
 * reads the secondary id on the AppInfo from SettingsManager, filling it from DeviceInfo when it
 * is empty. loadValue prefers an AuthChecker preset; otherwise it logs a warning and falls back to
 * loadCachedValue, which checks AuthChecker.isAllowed and fills the primary id from DeviceInfo
 * when ContextHolder reports none. Every path returns a String, with "" standing for no value.
 */
package com.huawei.hianalytics.deviceinfo;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hianalytics.check.ParamChecker;
import com.huawei.hianalytics.core.settings.AuthChecker;
import com.huawei.hianalytics.core.settings.ContextHolder;
import com.huawei.hianalytics.core.settings.NetworkStats;
import com.huawei.hianalytics.core.common.log.Logger;
import com.huawei.hianalytics.report.config.AppInfo;
import com.huawei.hianalytics.report.config.SettingsManager;

public abstract class SettingsResolver
{
    // Only a fixed set of keys is served from the stored value; any other key is logged and yields "".
    public static String resolveByKey(Context context, String serviceTag, String key)
    {
        // Each key is assembled at run time by an XOR chain in which every element after the first
        // is derived from one already assigned, so the assignments must keep this order; the same
        // scheme builds every string below.
        char[] cs = new char[4];
        cs[2] = (char) (0xfffffc74 ^ 0xfffffc11);
        cs[1] = (char) (cs[2] ^ 0x15);
        cs[0] = (char) (cs[1] ^ 0x1f);
        cs[3] = (char) (cs[1] ^ 2);
        // intern() yields the canonical instance, but equals compares contents, so a key matches
        // whatever its origin.
        if (key.equals(new String(cs).intern()))
        {
            return loadStoredValue(context, serviceTag, key);
        }
        char[] cs1 = new char[5];
        cs1[4] = (char) (0xf3 ^ 0x87);
        cs1[1] = (char) (cs1[4] ^ 0x15);
        cs1[0] = (char) (cs1[1] ^ 0xc);
        cs1[3] = (char) (cs1[4] ^ 0x1a);
        cs1[2] = (char) (cs1[0] ^ 4);
        if (key.equals(new String(cs1).intern()))
        {
            return loadStoredValue(context, serviceTag, key);
        }
        char[] cs2 = new char[11];
        cs2[3] = (char) (0xffffaefa ^ 0xffffae9c);
        cs2[2] = (char) (cs2[3] ^ 0);
        cs2[6] = (char) (cs2[3] ^ 0xf);
        cs2[10] = (char) (cs2[6] ^ 0x10);
        cs2[9] = (char) (cs2[2] ^ 5);
        cs2[8] = (char) (cs2[10] ^ 0x18);
        cs2[7] = (char) (cs2[2] ^ 0x10);
        cs2[4] = (char) (cs2[2] ^ 0x16);
        cs2[5] = (char) (cs2[2] ^ 0x14);
        cs2[0] = (char) (cs2[10] ^ 0x1d);
        cs2[1] = (char) (cs2[2] ^ 0xf);
        if (key.equals(new String(cs2).intern()))
        {
            return loadStoredValue(context, serviceTag, key);
        }
        char[] cs3 = new char[6];
        cs3[5] = (char) (0x3355 ^ 0x3326);
        cs3[0] = (char) (cs3[5] ^ 3);
        cs3[2] = (char) (cs3[0] ^ 0x15);
        cs3[4] = (char) (cs3[5] ^ 0x1d);
        cs3[1] = (char) (cs3[2] ^ 0x17);
        cs3[3] = (char) (cs3[2] ^ 0xc);
        if (key.equals(new String(cs3).intern()))
        {
            return loadStoredValue(context, serviceTag, key);
        }
        char[] cs4 = new char[28];
        cs4[14] = (char) (0xe38 ^ 0xe71);
        cs4[16] = (char) (cs4[14] ^ 0x3f);
        cs4[15] = (char) (cs4[14] ^ 0x27);
        cs4[23] = (char) (cs4[15] ^ 0x17);
        cs4[22] = (char) (cs4[23] ^ 0xd);
        cs4[7] = (char) (cs4[16] ^ 0x18);
        cs4[2] = (char) (cs4[14] ^ 0x3d);
        cs4[9] = (char) (cs4[22] ^ 0x18);
        cs4[11] = (char) (cs4[9] ^ 0x45);
        cs4[4] = (char) (cs4[15] ^ 6);
        cs4[10] = (char) (cs4[16] ^ 0x5e);
        cs4[25] = (char) (cs4[16] ^ 0x13);
        cs4[18] = (char) (cs4[7] ^ 2);
        cs4[13] = (char) (cs4[14] ^ 0x69);
        cs4[5] = (char) (cs4[11] ^ 0x48);
        cs4[20] = (char) (cs4[10] ^ 0x4c);
        cs4[6] = (char) (cs4[10] ^ 0x46);
        cs4[26] = (char) (cs4[11] ^ 0x13);
        cs4[19] = (char) (cs4[7] ^ 7);
        cs4[12] = (char) (cs4[2] ^ 0x4e);
        cs4[8] = (char) (cs4[23] ^ 0x1c);
        cs4[27] = (char) (cs4[19] ^ 0x49);
        cs4[17] = (char) (cs4[23] ^ 0x18);
        cs4[24] = (char) (cs4[15] ^ 0x1e);
        cs4[3] = (char) (cs4[12] ^ 0x79);
        cs4[1] = (char) (cs4[24] ^ 0x15);
        cs4[21] = (char) (cs4[8] ^ 0x45);
        cs4[0] = (char) (cs4[12] ^ 0x5d);
        // Keys that match none of the four fall through to here, and the log message is a fixed
        // prefix followed by the rejected key.
        String message = new String(cs4).intern().concat(key);
        char[] cs5 = new char[6];
        cs5[5] = (char) (0xffff8db2 ^ 0xffff8dd9);
        cs5[1] = (char) (cs5[5] ^ 6);
        cs5[2] = (char) (cs5[5] ^ 0x18);
        cs5[4] = (char) (cs5[2] ^ 0x17);
        cs5[3] = (char) (cs5[4] ^ 0x37);
        cs5[0] = (char) (cs5[2] ^ 0x1b);
        Logger.error(new String(cs5).intern(), message);
        // Callers cannot tell an unsupported key from an empty stored value, since both come back
        // as "".
        return "";
    }
    private static String loadCachedValue(Context context, String serviceTag, String key)
    {
        // Without permission for this tag and key the method returns "" and never calls
        // DeviceInfo.
        if (AuthChecker.isAllowed(serviceTag, key))
        {
            // DeviceInfo is asked only while ContextHolder reports the primary id as empty. The
            // fetched value is written to the AppInfo held by SettingsManager, while the result is
            // read back from ContextHolder.
            if (TextUtils.isEmpty(ContextHolder.getPrimaryId()))
            {
                String anId = DeviceInfo.getPrimaryId(context);
                SettingsManager.getInstance()
                        .getAppInfo()
                        .setPrimaryId(anId);
            }
            return ContextHolder.getPrimaryId();
        }
        return "";
    }

    public static String loadValue(Context context, String serviceTag, String key)
    {
        // A non-empty preset short-circuits the rest; getPresetValue is called a second time to
        // produce the return value.
        if (!TextUtils.isEmpty(AuthChecker.getPresetValue(serviceTag, key)))
        {
            return AuthChecker.getPresetValue(serviceTag, key);
        }
        // These XOR steps give the same characters as the error tag in resolveByKey, so both
        // messages log under one tag.
        char[] cs = new char[6];
        cs[5] = (char) (0xffff8224 ^ 0xffff824f);
        cs[1] = (char) (cs[5] ^ 6);
        cs[2] = (char) (cs[5] ^ 0x18);
        cs[0] = (char) (cs[5] ^ 3);
        cs[3] = (char) (cs[0] ^ 0x3b);
        cs[4] = (char) (cs[3] ^ 0x37);
        String tag = new String(cs).intern();
        char[] cs1 = new char[36];
        cs1[11] = (char) (0xffff982a ^ 0xffff984e);
        cs1[12] = (char) (cs1[11] ^ 0x4c);
        cs1[23] = (char) (cs1[12] ^ 0x47);
        cs1[32] = (char) (cs1[23] ^ 0x1f);
        cs1[1] = (char) (cs1[12] ^ 0x4d);
        cs1[27] = (char) (cs1[11] ^ 3);
        cs1[4] = (char) (cs1[12] ^ 0x46);
        cs1[33] = (char) (cs1[12] ^ 0x4d);
        cs1[10] = (char) (cs1[27] ^ 0x2e);
        cs1[31] = (char) (cs1[23] ^ 0x16);
        cs1[9] = (char) (cs1[11] ^ 0);
        cs1[18] = (char) (cs1[31] ^ 0x59);
        cs1[16] = (char) (cs1[33] ^ 0x11);
        cs1[34] = (char) (cs1[32] ^ 0x58);
        cs1[15] = (char) (cs1[31] ^ 0x59);
        cs1[25] = (char) (cs1[15] ^ 0x46);
        cs1[35] = (char) (cs1[10] ^ 0x60);
        cs1[13] = (char) (cs1[12] ^ 1);
        cs1[0] = (char) (cs1[9] ^ 3);
        cs1[6] = (char) (cs1[32] ^ 2);
        cs1[26] = (char) (cs1[9] ^ 0xd);
        cs1[30] = (char) (cs1[10] ^ 0x1d);
        cs1[7] = (char) (cs1[23] ^ 0);
        cs1[19] = (char) (cs1[35] ^ 0x4e);
        cs1[2] = (char) (cs1[1] ^ 0x11);
        cs1[24] = (char) (cs1[31] ^ 0x17);
        cs1[28] = (char) (cs1[6] ^ 0x30);
        cs1[29] = (char) (cs1[32] ^ 9);
        cs1[17] = (char) (cs1[27] ^ 8);
        cs1[20] = (char) (cs1[25] ^ 3);
        cs1[5] = (char) (cs1[20] ^ 1);
        cs1[3] = (char) (cs1[19] ^ 0x26);
        cs1[22] = (char) (cs1[3] ^ 2);
        cs1[21] = (char) (cs1[33] ^ 0x11);
        cs1[14] = (char) (cs1[4] ^ 0x54);
        cs1[8] = (char) (cs1[33] ^ 0xc);
        // Every call without a preset logs this warning before the fallback.
        Logger.warn(tag, new String(cs1).intern());
        return loadCachedValue(context, serviceTag, key);
    }
    private static String loadStoredValue(Context context, String requester, String key)
    {
        // NetworkStats supplies the preset here; TextUtils.isEmpty treats null like "", so only a
        // null or empty preset falls through to the stored secondary id.
        if (!TextUtils.isEmpty(NetworkStats.getPresetValue(requester, key)))
        {
            return NetworkStats.getPresetValue(requester, key);
        }
        AppInfo hav = SettingsManager.getInstance()
                .getAppInfo();
        // Whenever the stored secondary id reads as empty, DeviceInfo is asked again, so an id
        // rejected below is looked up afresh on the next call.
        if (TextUtils.isEmpty(hav.getSecondaryId()))
        {
            String nid = DeviceInfo.getSecondaryId(context);
            char[] cs = new char[7];
            cs[0] = (char) (0x1a35 ^ 0x1a56);
            cs[1] = (char) (cs[0] ^ 0xb);
            cs[2] = (char) (cs[0] ^ 2);
            cs[6] = (char) (cs[0] ^ 0xf);
            cs[3] = (char) (cs[0] ^ 0xd);
            cs[4] = (char) (cs[1] ^ 6);
            cs[5] = (char) (cs[0] ^ 6);
            // checkLength is given a label, the id and a limit of 256; an id it rejects is
            // replaced by "" before being stored.
            if (!ParamChecker
                    .checkLength(new String(cs).intern(), nid, 256))
            {
                nid = "";
            }
            hav.setSecondaryId(nid);
        }
        // The result is read back from AppInfo rather than taken from nid, so the caller sees
        // whatever setSecondaryId kept.
        return hav.getSecondaryId();
    }

}
