/*
 * A TimerTask whose run flushes pending analytics reports through AnalyticsReporter.flushReport.
 * Any Exception from the flush is caught, and a debug message is passed to SafeLogger.logDebug
 * instead of letting the exception escape. The log tag and message are built only on that failure
 * path, so a successful run does nothing beyond the flush. Whoever schedules this task decides how
 * often it runs.
 */
package com.huawei.hms.mlkit.common.analytics;

import java.util.TimerTask;

/**
 * Timer task that flushes pending analytics reports.
 */
public final class ReportTask extends TimerTask {
    @Override
    public final void run() {
        // Catching Exception matters here, because an exception thrown out of a TimerTask's run
        // ends the java.util.Timer thread and cancels every other task scheduled on it.
        try {
            AnalyticsReporter.flushReport();
        } catch (Exception e) {
            // The tag is assembled only when the flush fails. Each element is XORed from an
            // element set earlier, so the assignment order must stay as written.
            char[] cs = new char[13];
            cs[5] = (char) (0xffffff10 ^ 0xffffff5f);
            cs[0] = (char) (cs[5] ^ 7);
            cs[8] = (char) (cs[0] ^ 0x2d);
            cs[4] = (char) (cs[5] ^ 0x28);
            cs[7] = (char) (cs[5] ^ 0x1d);
            cs[1] = (char) (cs[5] ^ 0x2e);
            cs[11] = (char) (cs[0] ^ 0x3a);
            cs[6] = (char) (cs[11] ^ 0x1c);
            cs[3] = (char) (cs[7] ^ 0x3d);
            cs[10] = (char) (cs[5] ^ 0x20);
            cs[12] = (char) (cs[7] ^ 0x26);
            cs[2] = (char) (cs[12] ^ 0x38);
            cs[9] = (char) (cs[4] ^ 0x17);
            String tag = new String(cs).intern();
            // Only a fixed message is built; the caught exception is not included in it.
            char[] cs1 = new char[33];
            cs1[32] = (char) (0x16b6 ^ 0x16d7);
            cs1[4] = (char) (cs1[32] ^ 4);
            cs1[9] = (char) (cs1[32] ^ 0x41);
            cs1[27] = (char) (cs1[32] ^ 0x12);
            cs1[16] = (char) (cs1[4] ^ 0x45);
            cs1[31] = (char) (cs1[16] ^ 0x54);
            cs1[10] = (char) (cs1[31] ^ 6);
            cs1[14] = (char) (cs1[31] ^ 6);
            cs1[26] = (char) (cs1[9] ^ 0x43);
            cs1[17] = (char) (cs1[16] ^ 0x48);
            cs1[12] = (char) (cs1[14] ^ 2);
            cs1[23] = (char) (cs1[4] ^ 0x1c);
            cs1[0] = (char) (cs1[27] ^ 0x35);
            cs1[21] = (char) (cs1[26] ^ 2);
            cs1[5] = (char) (cs1[16] ^ 0x44);
            cs1[8] = (char) (cs1[17] ^ 7);
            cs1[3] = (char) (cs1[14] ^ 0x1e);
            cs1[24] = (char) (cs1[23] ^ 0xd);
            cs1[22] = (char) (cs1[23] ^ 0x15);
            cs1[25] = (char) (cs1[9] ^ 0x49);
            cs1[18] = (char) (cs1[16] ^ 0x49);
            cs1[20] = (char) (cs1[8] ^ 1);
            cs1[29] = (char) (cs1[10] ^ 0x16);
            cs1[19] = (char) (cs1[10] ^ 0x13);
            cs1[2] = (char) (cs1[3] ^ 5);
            cs1[7] = (char) (cs1[0] ^ 0x32);
            cs1[15] = (char) (cs1[7] ^ 0);
            cs1[11] = (char) (cs1[18] ^ 0xc);
            cs1[30] = (char) (cs1[7] ^ 0x15);
            cs1[13] = (char) (cs1[19] ^ 0xe);
            cs1[1] = (char) (cs1[7] ^ 0x15);
            cs1[28] = (char) (cs1[7] ^ 0x54);
            cs1[6] = (char) (cs1[16] ^ 0);
            SafeLogger.logDebug(tag, new String(cs1).intern());
        }
    }
}
