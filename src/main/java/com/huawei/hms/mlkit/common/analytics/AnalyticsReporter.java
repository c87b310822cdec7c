/*
 * Configures HiAnalytics with a collect URL and forwards analytics events and flush requests to
 * it. initialize checks its inputs, builds a HiAnalyticsConf from the first URL and reports
 * success as a boolean. reportEvent formats the event code and map into a text line, hands it to
 * SafeLogger, then passes the event to HiAnalytics.onEvent. flushReport calls
 * HiAnalytics.onReport; ReportTask calls it from a timer task. The log tags and messages are
 * assembled from char arrays in which each character is derived by XOR from one set earlier.
 */
package com.huawei.hms.mlkit.common.analytics;

import android.content.Context;

import com.huawei.hianalytics.scankit.HiAnalytics;
import com.huawei.hianalytics.scankit.HiAnalyticsConf;
import com.huawei.hianalytics.scankit.HiAnalyticsTools;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * AnalyticsReporter for reporting event log.
 */
public final class AnalyticsReporter {
    /**
     * Created eagerly when the class loads. volatile makes any reassignment of the field visible
     * to other threads without extra locking.
     */
    public static volatile AnalyticsReporter instance = new AnalyticsReporter();

    /**
     * Initializes HiAnalytics with the first collect URL for both report types.
     */
    public static boolean initialize(Context context, List<String> urls) {
        // Builds the tag shared by both log calls in this method. The XOR chain depends on the
        // order of assignment, because each element reads one already set.
        char[] cs = new char[13];
        cs[7] = (char) (0xffffe8cd ^ 0xffffe8a8);
        cs[2] = (char) (cs[7] ^ 0x29);
        cs[3] = (char) (cs[2] ^ 0x23);
        cs[11] = (char) (cs[7] ^ 0xa);
        cs[6] = (char) (cs[3] ^ 0x17);
        cs[0] = (char) (cs[2] ^ 4);
        cs[1] = (char) (cs[2] ^ 0x2d);
        cs[10] = (char) (cs[7] ^ 0x11);
        cs[8] = (char) (cs[11] ^ 0xc);
        cs[9] = (char) (cs[11] ^ 0x1a);
        cs[4] = (char) (cs[3] ^ 8);
        cs[5] = (char) (cs[2] ^ 9);
        cs[12] = (char) (cs[6] ^ 0xa);
        String logTag = new String(cs).intern();
        // If context is null or the list is empty, a debug message is passed to SafeLogger and the
        // method returns false without touching HiAnalytics. A null urls list is not checked and
        // throws NullPointerException when isEmpty is called.
        if (context == null || urls.isEmpty()) {
            char[] cs1 = new char[83];
            cs1[13] = (char) (0x727a ^ 0x721d);
            cs1[32] = (char) (cs1[13] ^ 0xe);
            cs1[61] = (char) (cs1[13] ^ 6);
            cs1[75] = (char) (cs1[61] ^ 0x12);
            cs1[37] = (char) (cs1[61] ^ 8);
            cs1[10] = (char) (cs1[13] ^ 0x14);
            cs1[43] = (char) (cs1[61] ^ 8);
            cs1[68] = (char) (cs1[43] ^ 0xc);
            cs1[66] = (char) (cs1[43] ^ 0);
            cs1[29] = (char) (cs1[43] ^ 0xc);
            cs1[6] = (char) (cs1[32] ^ 0x10);
            cs1[55] = (char) (cs1[10] ^ 7);
            cs1[69] = (char) (cs1[43] ^ 0x3c);
            cs1[58] = (char) (cs1[10] ^ 1);
            cs1[62] = (char) (cs1[37] ^ 0x3a);
            cs1[12] = (char) (cs1[43] ^ 6);
            cs1[70] = (char) (cs1[61] ^ 0x13);
            cs1[52] = (char) (cs1[62] ^ 0x27);
            cs1[30] = (char) (cs1[58] ^ 0x3b);
            cs1[46] = (char) (cs1[55] ^ 0x10);
            cs1[7] = (char) (cs1[75] ^ 7);
            cs1[42] = (char) (cs1[55] ^ 0x15);
            cs1[36] = (char) (cs1[68] ^ 9);
            cs1[73] = (char) (cs1[32] ^ 0x49);
            cs1[11] = (char) (cs1[6] ^ 0x35);
            cs1[25] = (char) (cs1[62] ^ 0x36);
            cs1[67] = (char) (cs1[13] ^ 4);
            cs1[82] = (char) (cs1[66] ^ 0x47);
            cs1[18] = (char) (cs1[30] ^ 0x3c);
            cs1[59] = (char) (cs1[75] ^ 0x53);
            cs1[33] = (char) (cs1[18] ^ 1);
            cs1[80] = (char) (cs1[25] ^ 0x11);
            cs1[51] = (char) (cs1[43] ^ 7);
            cs1[65] = (char) (cs1[30] ^ 0x3f);
            cs1[22] = (char) (cs1[37] ^ 0x49);
            cs1[1] = (char) (cs1[11] ^ 0x25);
            cs1[3] = (char) (cs1[37] ^ 7);
            cs1[49] = (char) (cs1[29] ^ 6);
            cs1[44] = (char) (cs1[67] ^ 0xf);
            cs1[28] = (char) (cs1[18] ^ 1);
            cs1[77] = (char) (cs1[36] ^ 9);
            cs1[31] = (char) (cs1[3] ^ 0);
            cs1[38] = (char) (cs1[32] ^ 0x13);
            cs1[54] = (char) (cs1[59] ^ 0x58);
            cs1[34] = (char) (cs1[12] ^ 6);
            cs1[78] = (char) (cs1[49] ^ 0xe);
            cs1[71] = (char) (cs1[1] ^ 5);
            cs1[16] = (char) (cs1[28] ^ 0x11);
            cs1[14] = (char) (cs1[62] ^ 0x16);
            cs1[17] = (char) (cs1[61] ^ 2);
            cs1[48] = (char) (cs1[17] ^ 0x43);
            cs1[2] = (char) (cs1[43] ^ 8);
            cs1[39] = (char) (cs1[73] ^ 0x45);
            cs1[63] = (char) (cs1[34] ^ 0xc);
            cs1[4] = (char) (cs1[49] ^ 2);
            cs1[27] = (char) (cs1[67] ^ 0x16);
            cs1[23] = (char) (cs1[51] ^ 0xb);
            cs1[19] = (char) (cs1[32] ^ 0x1d);
            cs1[26] = (char) (cs1[1] ^ 0xa);
            cs1[0] = (char) (cs1[2] ^ 0x29);
            cs1[60] = (char) (cs1[29] ^ 0xd);
            cs1[9] = (char) (cs1[69] ^ 0x36);
            cs1[56] = (char) (cs1[46] ^ 0x44);
            cs1[24] = (char) (cs1[67] ^ 0x1b);
            cs1[76] = (char) (cs1[54] ^ 0x58);
            cs1[5] = (char) (cs1[56] ^ 0x4c);
            cs1[35] = (char) (cs1[54] ^ 0x19);
            cs1[41] = (char) (cs1[38] ^ 0x1c);
            cs1[81] = (char) (cs1[10] ^ 0xa);
            cs1[50] = (char) (cs1[77] ^ 0xa);
            cs1[64] = (char) (cs1[29] ^ 0x17);
            cs1[53] = (char) (cs1[51] ^ 0xb);
            cs1[45] = (char) (cs1[1] ^ 0xc);
            cs1[40] = (char) (cs1[39] ^ 0x45);
            cs1[79] = (char) (cs1[73] ^ 0x50);
            cs1[47] = (char) (cs1[51] ^ 0x42);
            cs1[74] = (char) (cs1[79] ^ 0x19);
            cs1[72] = (char) (cs1[9] ^ 0x10);
            cs1[15] = (char) (cs1[66] ^ 0x11);
            cs1[20] = (char) (cs1[35] ^ 0xe);
            cs1[8] = (char) (cs1[49] ^ 0xa);
            cs1[57] = (char) (cs1[13] ^ 8);
            cs1[21] = (char) (cs1[74] ^ 0x1b);
            SafeLogger.logDebug(logTag, new String(cs1).intern());
            return false;
        }
        // Logging is enabled in HiAnalyticsTools before the configuration is built.
        HiAnalyticsTools.enableLog();
        // Only urls.get(0) is read; later entries are ignored. The same URL is set for both report
        // types 1 and 0, and IMEI and UUID collection are turned off. For example, urls = [a, b]
        // configures both types to send to a.
        new HiAnalyticsConf.Builder(context).setEnableImei(false).setEnableUUID(false)
                .setCollectURL(1, urls.get(0)).setCollectURL(0, urls.get(0)).create();
        // Builds the message that is passed to SafeLogger.logError after the configuration has
        // been created.
        char[] cs1 = new char[53];
        cs1[16] = (char) (0x6281 ^ 0x62e4);
        cs1[41] = (char) (cs1[16] ^ 0xc);
        cs1[14] = (char) (cs1[16] ^ 0x20);
        cs1[47] = (char) (cs1[16] ^ 0x10);
        cs1[20] = (char) (cs1[14] ^ 0x2a);
        cs1[23] = (char) (cs1[16] ^ 0);
        cs1[36] = (char) (cs1[23] ^ 9);
        cs1[2] = (char) (cs1[47] ^ 0x14);
        cs1[12] = (char) (cs1[16] ^ 0xa);
        cs1[13] = (char) (cs1[47] ^ 0x12);
        cs1[27] = (char) (cs1[41] ^ 0x1c);
        cs1[10] = (char) (cs1[47] ^ 6);
        cs1[48] = (char) (cs1[14] ^ 0x26);
        cs1[50] = (char) (cs1[2] ^ 4);
        cs1[33] = (char) (cs1[10] ^ 7);
        cs1[24] = (char) (cs1[47] ^ 0xd);
        cs1[40] = (char) (cs1[13] ^ 0x47);
        cs1[43] = (char) (cs1[36] ^ 5);
        cs1[45] = (char) (cs1[50] ^ 0x45);
        cs1[15] = (char) (cs1[12] ^ 0x17);
        cs1[0] = (char) (cs1[12] ^ 0x27);
        cs1[3] = (char) (cs1[14] ^ 0x2b);
        cs1[25] = (char) (cs1[48] ^ 6);
        cs1[39] = (char) (cs1[20] ^ 0xa);
        cs1[49] = (char) (cs1[36] ^ 0xf);
        cs1[28] = (char) (cs1[25] ^ 0x11);
        cs1[44] = (char) (cs1[14] ^ 0x31);
        cs1[37] = (char) (cs1[0] ^ 0x21);
        cs1[6] = (char) (cs1[25] ^ 0x1c);
        cs1[9] = (char) (cs1[36] ^ 0xf);
        cs1[46] = (char) (cs1[13] ^ 0x14);
        cs1[52] = (char) (cs1[49] ^ 0x10);
        cs1[26] = (char) (cs1[13] ^ 4);
        cs1[19] = (char) (cs1[52] ^ 7);
        cs1[38] = (char) (cs1[28] ^ 0xe);
        cs1[21] = (char) (cs1[45] ^ 0x52);
        cs1[17] = (char) (cs1[16] ^ 6);
        cs1[42] = (char) (cs1[44] ^ 0x1a);
        cs1[32] = (char) (cs1[0] ^ 0x21);
        cs1[1] = (char) (cs1[39] ^ 0xc);
        cs1[5] = (char) (cs1[19] ^ 0x18);
        cs1[18] = (char) (cs1[40] ^ 0x55);
        cs1[34] = (char) (cs1[9] ^ 0xa);
        cs1[22] = (char) (cs1[27] ^ 0x55);
        cs1[51] = (char) (cs1[24] ^ 0xb);
        cs1[4] = (char) (cs1[21] ^ 0x13);
        cs1[31] = (char) (cs1[10] ^ 0x1d);
        cs1[35] = (char) (cs1[12] ^ 0xe);
        cs1[30] = (char) (cs1[19] ^ 0x3d);
        cs1[11] = (char) (cs1[37] ^ 0x25);
        cs1[7] = (char) (cs1[41] ^ 0x1d);
        cs1[29] = (char) (cs1[26] ^ 6);
        cs1[8] = (char) (cs1[15] ^ 0x11);
        SafeLogger.logError(logTag, new String(cs1).intern());
        // Nothing in this class records that initialization succeeded, so each later call runs the
        // builder again with whatever list it receives.
        return true;
    }

    /**
     * Report Event.
     */
    public static void reportEvent(int reportCode, String event, LinkedHashMap<String, String> reportMap) {
        // Builds the prefix that starts the report text, before the numeric code is appended.
        char[] cs = new char[5];
        cs[2] = (char) (0xfffffd70 ^ 0xfffffd00);
        cs[1] = (char) (cs[2] ^ 9);
        cs[3] = (char) (cs[2] ^ 0x15);
        cs[4] = (char) (cs[3] ^ 0x45);
        cs[0] = (char) (cs[4] ^ 0x54);
        StringBuilder sb = new StringBuilder(new String(cs).intern());
        // The report text is the prefix, then the decimal code, then a fixed separator, then the
        // map's toString. For example, code 5 with a map holding k→v gives prefix + "5" +
        // separator + "{k=v}". LinkedHashMap keeps insertion order, so the keys appear in the
        // order the caller added them.
        sb.append(reportCode);
        char[] cs1 = new char[10];
        cs1[2] = (char) (0xbd ^ 0xdc);
        cs1[1] = (char) (cs1[2] ^ 0xc);
        cs1[5] = (char) (cs1[2] ^ 0);
        cs1[9] = (char) (cs1[2] ^ 0x5b);
        cs1[6] = (char) (cs1[9] ^ 0x56);
        cs1[0] = (char) (cs1[5] ^ 0x41);
        cs1[8] = (char) (cs1[2] ^ 4);
        cs1[4] = (char) (cs1[1] ^ 0x3b);
        cs1[3] = (char) (cs1[2] ^ 0x11);
        cs1[7] = (char) (cs1[6] ^ 0x19);
        sb.append(new String(cs1).intern());
        String report = sb.append(reportMap).toString();
        char[] cs2 = new char[13];
        cs2[10] = (char) (0x3727 ^ 0x3753);
        cs2[0] = (char) (cs2[10] ^ 0x3c);
        cs2[8] = (char) (cs2[10] ^ 0x17);
        cs2[9] = (char) (cs2[8] ^ 0x16);
        cs2[6] = (char) (cs2[9] ^ 0xd);
        cs2[11] = (char) (cs2[10] ^ 0x1b);
        cs2[2] = (char) (cs2[9] ^ 0x39);
        cs2[1] = (char) (cs2[9] ^ 0x14);
        cs2[7] = (char) (cs2[2] ^ 0x29);
        cs2[3] = (char) (cs2[10] ^ 0x1b);
        cs2[12] = (char) (cs2[1] ^ 0x13);
        cs2[4] = (char) (cs2[0] ^ 0x2f);
        cs2[5] = (char) (cs2[0] ^ 0xd);
        // The tag here is built separately from the one in initialize. The report is passed to
        // SafeLogger.logError, whose shown body only copies the message.
        SafeLogger.logError(new String(cs2).intern(), report);
        // The same code, event name and map go to HiAnalytics unchanged; building the log text
        // above only reads the map.
        HiAnalytics.onEvent(reportCode, event, reportMap);
    }

    /**
     * Flushes pending reports.
     */
    public static void flushReport() {
        // Exceptions from onReport are not caught here; they reach the caller, and ReportTask.run
        // catches them.
        HiAnalytics.onReport();
    }
}
