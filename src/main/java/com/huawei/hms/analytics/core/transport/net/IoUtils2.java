/*
 * Closes a stream or other resource without letting a close failure reach the caller. A null
 * argument is ignored. An IOException from close is turned into a warning log, built from a tag
 * and message assembled at run time. Only IOException is caught, so an unchecked exception thrown
 * by close still goes to the caller.
 */
package com.huawei.hms.analytics.core.transport.net;

import com.huawei.hms.analytics.core.log.HiLog;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils2 {

    /**
     * Meant for cleanup paths such as finally blocks, where a second exception from close would
     * hide the first one or stop later cleanup. Calling it more than once on the same object
     * depends on that object's own close behaviour.
     */
    public static void closeQuietly(Closeable closeable) {
        // A null check lets callers pass a resource that may never have been opened, without
        // guarding it themselves.
        if (closeable != null) {
            try {
                // If close succeeds nothing is logged, and the method returns normally whether or
                // not it failed.
                closeable.close();
            } catch (IOException e) {
                // log tag and message are assembled at runtime
                char[] cArr = new char[14];
                cArr[6] = (char) ((43204 ^ 43152) ^ cArr[6]);
                cArr[7] = (char) (cArr[6] ^ 59);
                cArr[11] = (char) (cArr[6] ^ 31);
                cArr[8] = (char) (cArr[7] ^ 0);
                cArr[13] = (char) (cArr[8] ^ 27);
                cArr[2] = (char) (cArr[8] ^ 29);
                cArr[3] = (char) (cArr[6] ^ 49);
                cArr[10] = (char) (cArr[3] ^ 22);
                cArr[4] = (char) (cArr[13] ^ 21);
                cArr[5] = (char) (cArr[3] ^ 8);
                cArr[1] = (char) (cArr[2] ^ 6);
                cArr[9] = (char) (cArr[1] ^ 24);
                cArr[12] = (char) (cArr[10] ^ 26);
                cArr[0] = (char) (cArr[4] ^ 50);
                String intern = new String(cArr).intern();
                char[] cArr2 = new char[53];
                cArr2[29] = (char) ((11238 ^ 11144) ^ cArr2[29]);
                cArr2[9] = (char) (cArr2[29] ^ 26);
                cArr2[47] = (char) (cArr2[9] ^ 17);
                cArr2[18] = (char) (cArr2[9] ^ 23);
                cArr2[5] = (char) (cArr2[47] ^ 52);
                cArr2[51] = (char) (cArr2[9] ^ 17);
                cArr2[36] = (char) (cArr2[47] ^ 11);
                cArr2[30] = (char) (cArr2[36] ^ 78);
                cArr2[13] = (char) (cArr2[30] ^ 9);
                cArr2[20] = (char) (cArr2[29] ^ 30);
                cArr2[43] = (char) (cArr2[51] ^ 6);
                cArr2[50] = (char) (cArr2[43] ^ 15);
                cArr2[35] = (char) (cArr2[47] ^ 12);
                cArr2[25] = (char) (cArr2[13] ^ 9);
                cArr2[45] = (char) (cArr2[47] ^ 10);
                cArr2[38] = (char) (cArr2[9] ^ 84);
                cArr2[22] = (char) (cArr2[35] ^ 0);
                cArr2[4] = (char) (cArr2[47] ^ 0);
                cArr2[12] = (char) (cArr2[5] ^ 121);
                cArr2[1] = (char) (cArr2[45] ^ 3);
                cArr2[34] = (char) (cArr2[25] ^ 83);
                cArr2[2] = (char) (cArr2[9] ^ 27);
                cArr2[40] = (char) (cArr2[29] ^ 6);
                cArr2[10] = (char) (cArr2[22] ^ 5);
                cArr2[17] = (char) (cArr2[35] ^ 17);
                cArr2[37] = (char) (cArr2[2] ^ 8);
                cArr2[15] = (char) (cArr2[4] ^ 69);
                cArr2[42] = (char) (cArr2[25] ^ 0);
                cArr2[24] = (char) (cArr2[25] ^ 78);
                cArr2[39] = (char) (cArr2[50] ^ 24);
                cArr2[31] = (char) (cArr2[9] ^ 23);
                cArr2[27] = (char) (cArr2[25] ^ 72);
                cArr2[7] = (char) (cArr2[38] ^ 73);
                cArr2[28] = (char) (cArr2[31] ^ 6);
                cArr2[32] = (char) (cArr2[20] ^ 28);
                cArr2[0] = (char) (cArr2[12] ^ 75);
                cArr2[52] = (char) (cArr2[36] ^ 79);
                cArr2[16] = (char) (cArr2[31] ^ 38);
                cArr2[11] = (char) (cArr2[47] ^ 28);
                cArr2[14] = (char) (cArr2[15] ^ 26);
                cArr2[23] = (char) (cArr2[24] ^ 1);
                cArr2[3] = (char) (cArr2[43] ^ 16);
                cArr2[46] = (char) (cArr2[32] ^ 31);
                cArr2[49] = (char) (cArr2[20] ^ 18);
                cArr2[21] = (char) (cArr2[29] ^ 26);
                cArr2[41] = (char) (cArr2[28] ^ 0);
                cArr2[26] = (char) (cArr2[45] ^ 24);
                cArr2[8] = (char) (cArr2[9] ^ 17);
                cArr2[33] = (char) (cArr2[26] ^ 24);
                cArr2[48] = (char) (cArr2[14] ^ 91);
                cArr2[6] = (char) (cArr2[27] ^ 29);
                cArr2[44] = (char) (cArr2[6] ^ 25);
                cArr2[19] = (char) (cArr2[3] ^ 22);
                // Logs at warning level and then falls out of the catch, so the IOException is
                // neither rethrown nor passed to the log call and its details are not recorded.
                HiLog.w(intern, new String(cArr2).intern());
            }
        }
    }
}
