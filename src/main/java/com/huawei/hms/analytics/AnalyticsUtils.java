/*
 * Reads AGConnect options and turns a delimited string of names into a filtered array. loadOptions
 * prefers the options of an existing AGConnectInstance; otherwise it logs a warning and falls back
 * to AGConnectServicesConfig, and if that class is absent at runtime it logs a second warning and
 * returns null. parseEventNames splits its input and rejects entries with one prefix. It adds a
 * second prefix where missing and keeps only entries DomainMatcher accepts. putNonEmpty lets
 * callers skip storing empty results.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.AGConnectOptions;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.analytics.core.log.HiLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AnalyticsUtils {

    /**
     * Callers must handle a null return, which happens only when no instance exists and the
     * fallback class cannot be loaded.
     */
    static AGConnectOptions loadOptions(Context context) {
        AGConnectInstance instance = AGConnectInstance.getInstance();
        // When an instance is present its options are returned directly and nothing is logged.
        if (instance != null) {
            return instance.getOptions();
        }
        // Warning text assembled by chained XOR from cArr[2]; each slot must be assigned before a
        // later line reads it.
        char[] cArr = new char[46];
        // fill array
        cArr[2] = (char) (0xffffbe50 ^ 0xffffbe13);
        cArr[18] = (char) (cArr[2] ^ 0x2a);
        cArr[36] = (char) (cArr[2] ^ 0x20);
        cArr[45] = (char) (cArr[36] ^ 0x04);
        cArr[31] = (char) (cArr[36] ^ 0x10);
        cArr[42] = (char) (cArr[18] ^ 0x07);
        cArr[1] = (char) (cArr[36] ^ 0x04);
        cArr[35] = (char) (cArr[31] ^ 0x1a);
        cArr[4] = (char) (cArr[2] ^ 0x2d);
        cArr[3] = (char) (cArr[45] ^ 0x08);
        cArr[12] = (char) (cArr[31] ^ 0x07);
        cArr[32] = (char) (cArr[3] ^ 0x0a);
        cArr[39] = (char) (cArr[12] ^ 0x54);
        cArr[37] = (char) (cArr[39] ^ 0x45);
        cArr[28] = (char) (cArr[32] ^ 0x00);
        cArr[15] = (char) (cArr[28] ^ 0x06);
        cArr[24] = (char) (cArr[2] ^ 0x2f);
        cArr[19] = (char) (cArr[45] ^ 0x14);
        cArr[25] = (char) (cArr[36] ^ 0x4f);
        cArr[20] = (char) (cArr[45] ^ 0x47);
        cArr[23] = (char) (cArr[18] ^ 0x05);
        cArr[22] = (char) (cArr[35] ^ 0x1c);
        cArr[10] = (char) (cArr[31] ^ 0x1d);
        cArr[41] = (char) (cArr[39] ^ 0x4f);
        cArr[27] = (char) (cArr[32] ^ 0x02);
        cArr[30] = (char) (cArr[41] ^ 0x4f);
        cArr[21] = (char) (cArr[32] ^ 0x0b);
        cArr[38] = (char) (cArr[39] ^ 0x53);
        cArr[26] = (char) (cArr[19] ^ 0x53);
        cArr[13] = (char) (cArr[15] ^ 0x02);
        cArr[29] = (char) (cArr[15] ^ 0x17);
        cArr[16] = (char) (cArr[24] ^ 0x09);
        cArr[0] = (char) (cArr[28] ^ 0x04);
        cArr[33] = (char) (cArr[29] ^ 0x06);
        cArr[9] = (char) (cArr[41] ^ 0x26);
        cArr[43] = (char) (cArr[22] ^ 0x13);
        cArr[11] = (char) (cArr[37] ^ 0x16);
        cArr[34] = (char) (cArr[13] ^ 0x17);
        cArr[40] = (char) (cArr[18] ^ 0x0a);
        cArr[6] = (char) (cArr[13] ^ 0x04);
        cArr[7] = (char) (cArr[33] ^ 0x11);
        cArr[17] = (char) (cArr[39] ^ 0x00);
        cArr[8] = (char) (cArr[16] ^ 0x11);
        cArr[44] = (char) (cArr[19] ^ 0x1a);
        cArr[5] = (char) (cArr[20] ^ 0x4e);
        cArr[14] = (char) (cArr[10] ^ 0x00);
        String intern = new String(cArr).intern();

        // This tag is kept in intern2 and reused for both warnings on the fallback path.
        char[] cArr2 = new char[10];
        // fill array
        cArr2[1] = (char) (0xffff99f3 ^ 0xffff9980);
        cArr2[4] = (char) (cArr2[1] ^ 0x23);
        cArr2[6] = (char) (cArr2[4] ^ 0x22);
        cArr2[0] = (char) (cArr2[6] ^ 0x18);
        cArr2[8] = (char) (cArr2[4] ^ 0x35);
        cArr2[3] = (char) (cArr2[1] ^ 0x1d);
        cArr2[9] = (char) (cArr2[4] ^ 0x23);
        cArr2[5] = (char) (cArr2[3] ^ 0x0f);
        cArr2[7] = (char) (cArr2[6] ^ 0x01);
        cArr2[2] = (char) (cArr2[7] ^ 0x1c);
        String intern2 = new String(cArr2).intern();
        HiLog.w(intern2, intern);
        try {
            return AGConnectServicesConfig.fromContext(context);
        } catch (NoClassDefFoundError e) {
            char[] cArr3 = new char[35];
            // fill array
            cArr3[16] = (char) (0xffffa937 ^ 0xffffa952);
            cArr3[9] = (char) (cArr3[16] ^ 0x45);
            cArr3[3] = (char) (cArr3[16] ^ 0x0a);
            cArr3[0] = (char) (cArr3[9] ^ 0x61);
            cArr3[28] = (char) (cArr3[9] ^ 0x54);
            cArr3[10] = (char) (cArr3[9] ^ 0x73);
            cArr3[23] = (char) (cArr3[16] ^ 0x0c);
            cArr3[30] = (char) (cArr3[0] ^ 0x27);
            cArr3[7] = (char) (cArr3[9] ^ 0x43);
            cArr3[8] = (char) (cArr3[30] ^ 0x12);
            cArr3[25] = (char) (cArr3[0] ^ 0x61);
            cArr3[24] = (char) (cArr3[25] ^ 0x47);
            cArr3[4] = (char) (cArr3[23] ^ 0x07);
            cArr3[20] = (char) (cArr3[30] ^ 0x09);
            cArr3[29] = (char) (cArr3[7] ^ 0x43);
            cArr3[2] = (char) (cArr3[30] ^ 0x25);
            cArr3[14] = (char) (cArr3[7] ^ 0x0a);
            cArr3[11] = (char) (cArr3[2] ^ 0x26);
            cArr3[34] = (char) (cArr3[20] ^ 0x0b);
            cArr3[27] = (char) (cArr3[2] ^ 0x2c);
            cArr3[32] = (char) (cArr3[11] ^ 0x10);
            cArr3[21] = (char) (cArr3[3] ^ 0x01);
            cArr3[1] = (char) (cArr3[24] ^ 0x20);
            cArr3[33] = (char) (cArr3[28] ^ 0x1a);
            cArr3[13] = (char) (cArr3[30] ^ 0x10);
            cArr3[18] = (char) (cArr3[29] ^ 0x00);
            cArr3[5] = (char) (cArr3[21] ^ 0x00);
            cArr3[12] = (char) (cArr3[13] ^ 0x04);
            cArr3[15] = (char) (cArr3[24] ^ 0x04);
            cArr3[26] = (char) (cArr3[11] ^ 0x0b);
            cArr3[6] = (char) (cArr3[2] ^ 0x26);
            cArr3[19] = (char) (cArr3[27] ^ 0x2c);
            cArr3[22] = (char) (cArr3[4] ^ 0x08);
            cArr3[31] = (char) (cArr3[18] ^ 0x4f);
            cArr3[17] = (char) (cArr3[4] ^ 0x1d);
            String intern3 = new String(cArr3).intern();
            HiLog.w(intern2, intern3);
            return null;
        }
    }

    /**
     * An empty array leaves the map untouched, so an earlier value for the key survives and no key
     * maps to zero elements. For example, ("k", {}) changes nothing, while ("k", {"a"}) replaces
     * any existing entry. A null array throws NullPointerException on length.
     */
    static void putNonEmpty(Map<String, String[]> map, String str, String[] strArr) {
        if (strArr.length > 0) {
            map.put(str, strArr);
        }
    }

    static String[] parseEventNames(String str) {
        String str2;
        // Null and empty input both return an empty array without logging, since TextUtils.isEmpty
        // treats null as empty.
        if (TextUtils.isEmpty(str)) {
            return new String[0];
        }
        char[] cArr = {(char) (0xffffed45 ^ 0xffffed69)};
        String intern = new String(cArr).intern();
        // split treats the one-character separator as a regular expression and drops trailing
        // empty pieces, so input ending in the separator adds no extra entry. A leading separator
        // still yields an empty first entry.
        String[] str3 = str.split(intern);
        // Raw List; only Strings are ever added, which keeps the cast on return valid.
        List arrayList = new ArrayList();
        for (String str4 : str3) {
            // prefix checks use the lower-case form, the original entry is kept
            String lowerCase = str4.toLowerCase(Locale.US);
            // The seven-character rejected prefix is rebuilt on every loop pass, seeded from
            // cArr2[5].
            char[] cArr2 = new char[7];
            // fill array
            cArr2[5] = (char) (0x66bc ^ 0x6693);
            cArr2[0] = (char) (cArr2[5] ^ 0x47);
            cArr2[3] = (char) (cArr2[0] ^ 0x18);
            cArr2[6] = (char) (cArr2[5] ^ 0x00);
            cArr2[2] = (char) (cArr2[3] ^ 0x04);
            cArr2[1] = (char) (cArr2[5] ^ 0x5b);
            cArr2[4] = (char) (cArr2[6] ^ 0x15);
            String intern2 = new String(cArr2).intern();
            // Entries matching this prefix are logged at error level and skipped; they never reach
            // DomainMatcher or the result.
            if (lowerCase.startsWith(intern2)) {
                // Tag and message for the rejection log, each built by the same seed-then-XOR
                // pattern.
                char[] cArr3 = new char[10];
                // fill array
                cArr3[4] = (char) (0xffffe686 ^ 0xffffe6d6);
                cArr3[1] = (char) (cArr3[4] ^ 0x23);
                cArr3[6] = (char) (cArr3[4] ^ 0x22);
                cArr3[3] = (char) (cArr3[1] ^ 0x1d);
                cArr3[7] = (char) (cArr3[3] ^ 0x1d);
                cArr3[9] = (char) (cArr3[1] ^ 0x00);
                cArr3[2] = (char) (cArr3[9] ^ 0x1c);
                cArr3[5] = (char) (cArr3[6] ^ 0x13);
                cArr3[0] = (char) (cArr3[6] ^ 0x18);
                cArr3[8] = (char) (cArr3[9] ^ 0x16);
                String intern3 = new String(cArr3).intern();
                char[] cArr4 = new char[27];
                // fill array
                cArr4[14] = (char) (0xffffdaef ^ 0xffffda87);
                cArr4[9] = (char) (cArr4[14] ^ 0x1c);
                cArr4[7] = (char) (cArr4[14] ^ 0x06);
                cArr4[25] = (char) (cArr4[14] ^ 0x07);
                cArr4[5] = (char) (cArr4[7] ^ 0x0f);
                cArr4[3] = (char) (cArr4[9] ^ 0x54);
                cArr4[18] = (char) (cArr4[25] ^ 0x4f);
                cArr4[1] = (char) (cArr4[7] ^ 0x3c);
                cArr4[6] = (char) (cArr4[7] ^ 0x00);
                cArr4[21] = (char) (cArr4[18] ^ 0x4f);
                cArr4[8] = (char) (cArr4[25] ^ 0x00);
                cArr4[12] = (char) (cArr4[18] ^ 0x45);
                cArr4[24] = (char) (cArr4[9] ^ 0x17);
                cArr4[13] = (char) (cArr4[25] ^ 0x4f);
                cArr4[17] = (char) (cArr4[13] ^ 0x50);
                cArr4[16] = (char) (cArr4[14] ^ 0x1c);
                cArr4[23] = (char) (cArr4[13] ^ 0x4f);
                cArr4[19] = (char) (cArr4[1] ^ 0x22);
                cArr4[0] = (char) (cArr4[24] ^ 0x36);
                cArr4[2] = (char) (cArr4[21] ^ 0x23);
                cArr4[26] = (char) (cArr4[19] ^ 0x1c);
                cArr4[15] = (char) (cArr4[8] ^ 0x1b);
                cArr4[20] = (char) (cArr4[7] ^ 0x1c);
                cArr4[22] = (char) (cArr4[1] ^ 0x26);
                cArr4[10] = (char) (cArr4[8] ^ 0x4f);
                cArr4[4] = (char) (cArr4[22] ^ 0x17);
                cArr4[11] = (char) (cArr4[4] ^ 0x01);
                String intern4 = new String(cArr4).intern();
                HiLog.e(intern3, intern4);
            } else {
                // The eight-character required prefix is built here and kept in str2 for both the
                // test and the concatenation.
                char[] cArr5 = new char[8];
                // fill array
                cArr5[6] = (char) (0xffff80e2 ^ 0xffff80cd);
                cArr5[3] = (char) (cArr5[6] ^ 0x5f);
                cArr5[5] = (char) (cArr5[3] ^ 0x4a);
                cArr5[7] = (char) (cArr5[5] ^ 0x15);
                cArr5[2] = (char) (cArr5[3] ^ 0x04);
                cArr5[0] = (char) (cArr5[5] ^ 0x52);
                cArr5[1] = (char) (cArr5[2] ^ 0x00);
                cArr5[4] = (char) (cArr5[3] ^ 0x03);
                str2 = new String(cArr5).intern();
                // The test uses the lower-case form, but the prefix is prepended to the original
                // text, so an entry that already has the prefix keeps its own casing. An entry "x"
                // without it becomes str2 plus "x", nine characters long.
                if (!lowerCase.startsWith(str2)) {
                    str4 = str2.concat(str4);
                }
                // The filter runs on the possibly prefixed entry; entries it refuses are dropped
                // without any log.
                if (DomainMatcher.matchesAnyPattern(str4)) {
                    arrayList.add(str4);
                }
            }
        }
        // Kept entries stay in input order, and the array is sized exactly to the list, so a fully
        // filtered input returns a zero-length array.
        return (String[]) arrayList.toArray(new String[arrayList.size()]);
    }
}
