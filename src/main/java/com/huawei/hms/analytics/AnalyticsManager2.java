/*
 * Wraps an AnalyticsStore built from a Context and supplies two stateless task listeners whose
 * only work is writing to HiLog. SuccessLogger logs a task's String result at info level, and
 * FailureLogger logs a prefixed exception message at error level. Neither listener reads or
 * changes the helper field, so either can be attached to a task without an AnalyticsManager2
 * instance.
 */
package com.huawei.hms.analytics;

import android.content.Context;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.analytics.core.log.HiLog;

public final class AnalyticsManager2 {

    /**
     * Public and not final, so callers can read or replace the store after construction; the
     * constructor sets it exactly once.
     */
    public AnalyticsStore helper;

    public AnalyticsManager2(Context context) {
        this.helper = new AnalyticsStore(context);
    }

    /**
     * Static nested class, so it holds no reference to an outer AnalyticsManager2 and can be
     * created on its own.
     */
    public static final class SuccessLogger implements OnSuccessListener {

        @Override
        public final void onSuccess(Object obj) {
            // The task result must be a String; any other non-null type fails here with
            // ClassCastException before anything is logged.
            String str = (String) obj;
            // The log tag is built at runtime: cArr[2] is seeded first and every other slot is an
            // XOR of a slot filled earlier, so reordering these lines would read slots that are
            // still zero.
            char[] cArr = new char[18];
            // fill array
            cArr[2] = (char) (0x45b1 ^ 0x45fe);
            cArr[12] = (char) (cArr[2] ^ 7);
            cArr[10] = (char) (cArr[12] ^ 0x24);
            cArr[15] = (char) (cArr[10] ^ 8);
            cArr[14] = (char) (cArr[12] ^ 0x24);
            cArr[9] = (char) (cArr[2] ^ 0x2d);
            cArr[4] = (char) (cArr[9] ^ 0x11);
            cArr[5] = (char) (cArr[9] ^ 0x07);
            cArr[11] = (char) (cArr[9] ^ 0x07);
            cArr[3] = (char) (cArr[5] ^ 0x07);
            cArr[7] = (char) (cArr[5] ^ 0x13);
            cArr[8] = (char) (cArr[7] ^ 0x17);
            cArr[6] = (char) (cArr[15] ^ 0x16);
            cArr[16] = (char) (cArr[11] ^ 0x00);
            cArr[17] = (char) (cArr[2] ^ 0x3d);
            cArr[0] = (char) (cArr[2] ^ 0x07);
            cArr[1] = (char) (cArr[4] ^ 0x32);
            cArr[13] = (char) (cArr[7] ^ 0x19);
            HiLog.i(new String(cArr).intern(), str);
        }
    }

    public static final class FailureLogger implements OnFailureListener {

        @Override
        public final void onFailure(Exception exception) {
            // The message prefix is built the same way, seeded from cArr[21], and each later line
            // depends on a slot assigned above it.
            char[] cArr = new char[23];
            // fill array
            cArr[21] = (char) (0xfffff762 ^ 0xfffff70e);
            cArr[1] = (char) (cArr[21] ^ 0x0d);
            cArr[22] = (char) (cArr[21] ^ 0x42);
            cArr[5] = (char) (cArr[21] ^ 0x02);
            cArr[7] = (char) (cArr[21] ^ 0x18);
            cArr[14] = (char) (cArr[7] ^ 0x35);
            cArr[17] = (char) (cArr[21] ^ 0x4c);
            cArr[13] = (char) (cArr[22] ^ 0x5a);
            cArr[9] = (char) (cArr[14] ^ 0x27);
            cArr[2] = (char) (cArr[13] ^ 0x07);
            cArr[19] = (char) (cArr[17] ^ 0x41);
            cArr[18] = (char) (cArr[1] ^ 0x07);
            cArr[4] = (char) (cArr[22] ^ 0x0e);
            cArr[15] = (char) (cArr[4] ^ 0x70);
            cArr[3] = (char) (cArr[5] ^ 0x05);
            cArr[8] = (char) (cArr[17] ^ 0x49);
            cArr[12] = (char) (cArr[15] ^ 0x39);
            cArr[11] = (char) (cArr[19] ^ 0x2a);
            cArr[16] = (char) (cArr[12] ^ 0x39);
            cArr[20] = (char) (cArr[13] ^ 0x1d);
            cArr[10] = (char) (cArr[13] ^ 0x0d);
            cArr[0] = (char) (cArr[22] ^ 0x7a);
            cArr[6] = (char) (cArr[15] ^ 0x3f);
            String intern = new String(cArr).intern();
            // A null exception message is appended as the literal text "null", so the error line
            // is still written; a null exception throws NullPointerException instead.
            String message = new StringBuilder(intern).append(exception.getMessage()).toString();
            // The error tag uses a separate array seeded from cArr2[17], with the same
            // fill-before-read order rule.
            char[] cArr2 = new char[18];
            // fill array
            cArr2[17] = (char) (0xffff83ac ^ 0xffff83de);
            cArr2[2] = (char) (cArr2[17] ^ 0x3d);
            cArr2[8] = (char) (cArr2[17] ^ 0x13);
            cArr2[5] = (char) (cArr2[17] ^ 0x17);
            cArr2[16] = (char) (cArr2[8] ^ 0x04);
            cArr2[3] = (char) (cArr2[5] ^ 0x07);
            cArr2[7] = (char) (cArr2[3] ^ 0x14);
            cArr2[0] = (char) (cArr2[17] ^ 0x3a);
            cArr2[14] = (char) (cArr2[0] ^ 0x24);
            cArr2[12] = (char) (cArr2[14] ^ 0x24);
            cArr2[13] = (char) (cArr2[5] ^ 0x0a);
            cArr2[6] = (char) (cArr2[7] ^ 0x04);
            cArr2[4] = (char) (cArr2[6] ^ 0x01);
            cArr2[1] = (char) (cArr2[0] ^ 0x09);
            cArr2[11] = (char) (cArr2[12] ^ 0x2d);
            cArr2[15] = (char) (cArr2[6] ^ 0x16);
            cArr2[10] = (char) (cArr2[5] ^ 0x09);
            cArr2[9] = (char) (cArr2[2] ^ 0x2d);
            HiLog.e(new String(cArr2).intern(), message);
        }
    }
}
