/*
 * Requests a fresh cell-info update from the telephony service and blocks the calling thread for
 * at most one second until the system reports it. The anonymous callback and the waiting thread
 * meet on the static lock: the caller waits on it after sending the request, and the callback
 * calls notifyAll on it when the update arrives. The cell list passed to the callback is
 * discarded, so the method only paces the caller and returns nothing. Failures are logged and
 * swallowed.
 */
package com.huawei.location.crowdsourcing.common.util;

import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.telephony.TelephonyManager.CellInfoCallback;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

import com.huawei.location.lite.common.log.LogLocation;

import java.util.List;

/**
 * Wrap @link TelephonyManager#requestCellInfoUpdate to a single function
 */
class CellInfoRequester {
    /** lock, for wait/notify */
    private static final byte[] lock = new byte[0];

    /**
     * call for sdk version > 28
     *
     * @param telephonyManager TelephonyManager
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @RequiresPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
    static void requestCellInfo(TelephonyManager telephonyManager) {
        // Ignores the delivered list and only wakes whoever waits on the shared lock; because the
        // lock is static, an update for one caller also wakes every other thread waiting in this
        // method at the same moment.
        CellInfoCallback callback = new CellInfoCallback() {
            /**
             * call back
             *
             * @param cellInfo cell info
             */
            @Override
            public void onCellInfo(@NonNull List<CellInfo> cellInfo) {
                // The monitor must be held to call notifyAll; while the requester sits in wait()
                // the lock is released, so this block can enter.
                synchronized (CellInfoRequester.lock) {
                    CellInfoRequester.lock.notifyAll();
                }
            }
        };
        // The request is sent while the lock is already held, so a callback that arrives before
        // wait() starts blocks here until wait() releases the monitor, and its notification cannot
        // be lost.
        synchronized (lock) {
            try {
                // Runnable::run as the executor runs the callback directly on whatever thread the
                // telephony service delivers it on, with no extra handoff.
                telephonyManager.requestCellInfoUpdate(Runnable::run, callback);
                // Returns after the callback's notifyAll or after 1000 ms, whichever comes first,
                // and also on a spurious wakeup; the caller cannot tell which happened, so a slow
                // or missing update just costs up to one second.
                lock.wait(1000);
            } catch (InterruptedException e) {
                // The log tag and message are built at run time from chains of XOR-ed constants;
                // each element is derived from one set earlier, so the assignments must stay in
                // this order.
                char[] tagChars = new char[25];
                tagChars[13] = (char) (0x181e ^ 0x1857);
                tagChars[10] = (char) (tagChars[13] ^ 0x2c);
                tagChars[3] = (char) (tagChars[10] ^ 0x17);
                tagChars[8] = (char) (tagChars[10] ^ 0x1c);
                tagChars[7] = (char) (tagChars[13] ^ 0xb);
                tagChars[0] = (char) (tagChars[13] ^ 0x1b);
                tagChars[5] = (char) (tagChars[13] ^ 0x3a);
                tagChars[4] = (char) (tagChars[10] ^ 0);
                tagChars[14] = (char) (tagChars[7] ^ 0x2c);
                tagChars[1] = (char) (tagChars[5] ^ 0x16);
                tagChars[22] = (char) (tagChars[8] ^ 0x18);
                tagChars[12] = (char) (tagChars[10] ^ 9);
                tagChars[21] = (char) (tagChars[0] ^ 0x30);
                tagChars[20] = (char) (tagChars[10] ^ 9);
                tagChars[18] = (char) (tagChars[7] ^ 0x23);
                tagChars[24] = (char) (tagChars[5] ^ 0x18);
                tagChars[23] = (char) (tagChars[8] ^ 0x1a);
                tagChars[16] = (char) (tagChars[3] ^ 0x1d);
                tagChars[15] = (char) (tagChars[20] ^ 0xa);
                tagChars[19] = (char) (tagChars[3] ^ 0x1e);
                tagChars[17] = (char) (tagChars[1] ^ 0x26);
                tagChars[2] = (char) (tagChars[24] ^ 0xd);
                tagChars[9] = (char) (tagChars[3] ^ 0x31);
                tagChars[11] = (char) (tagChars[19] ^ 0);
                tagChars[6] = (char) (tagChars[24] ^ 3);
                char[] msgChars = new char[27];
                msgChars[10] = (char) (0xffffcc48 ^ 0xffffcc24);
                msgChars[26] = (char) (msgChars[10] ^ 0x4d);
                msgChars[18] = (char) (msgChars[26] ^ 0x44);
                msgChars[2] = (char) (msgChars[10] ^ 0x18);
                msgChars[5] = (char) (msgChars[10] ^ 9);
                msgChars[21] = (char) (msgChars[5] ^ 0x10);
                msgChars[23] = (char) (msgChars[5] ^ 0x11);
                msgChars[4] = (char) (msgChars[10] ^ 0xf);
                msgChars[6] = (char) (msgChars[26] ^ 0x4d);
                msgChars[1] = (char) (msgChars[10] ^ 9);
                msgChars[3] = (char) (msgChars[2] ^ 0x54);
                msgChars[12] = (char) (msgChars[6] ^ 9);
                msgChars[7] = (char) (msgChars[5] ^ 9);
                msgChars[25] = (char) (msgChars[26] ^ 0x45);
                msgChars[22] = (char) (msgChars[21] ^ 5);
                msgChars[9] = (char) (msgChars[23] ^ 7);
                msgChars[19] = (char) (msgChars[6] ^ 0x1e);
                msgChars[16] = (char) (msgChars[10] ^ 2);
                msgChars[13] = (char) (msgChars[10] ^ 0x1c);
                msgChars[24] = (char) (msgChars[7] ^ 9);
                msgChars[8] = (char) (msgChars[25] ^ 0x44);
                msgChars[14] = (char) (msgChars[23] ^ 0x54);
                msgChars[17] = (char) (msgChars[1] ^ 0x11);
                msgChars[11] = (char) (msgChars[3] ^ 0x45);
                msgChars[0] = (char) (msgChars[7] ^ 0x2b);
                msgChars[20] = (char) (msgChars[3] ^ 0x52);
                msgChars[15] = (char) (msgChars[25] ^ 0xd);
                // Logs through the project's LogLocation helper; the interned strings are the
                // assembled tag and message.
                LogLocation.c(new String(tagChars).intern(),
                    new String(msgChars).intern());
                // Restores the interrupt flag cleared by wait(), so code further up the stack can
                // still see that the thread was interrupted.
                Thread.currentThread().interrupt();
            } catch (Exception e) {
                // Any other exception, for example one thrown by requestCellInfoUpdate itself,
                // skips the wait entirely and is only logged, so the method returns at once.
                char[] tagChars = new char[25];
                tagChars[7] = (char) (0xffff9163 ^ 0xffff9121);
                tagChars[24] = (char) (tagChars[7] ^ 0x29);
                tagChars[4] = (char) (tagChars[7] ^ 0x27);
                tagChars[22] = (char) (tagChars[4] ^ 4);
                tagChars[15] = (char) (tagChars[24] ^ 0xd);
                tagChars[12] = (char) (tagChars[22] ^ 0xd);
                tagChars[20] = (char) (tagChars[4] ^ 9);
                tagChars[21] = (char) (tagChars[24] ^ 9);
                tagChars[11] = (char) (tagChars[12] ^ 0);
                tagChars[19] = (char) (tagChars[11] ^ 0);
                tagChars[9] = (char) (tagChars[11] ^ 0x2f);
                tagChars[2] = (char) (tagChars[12] ^ 0xa);
                tagChars[18] = (char) (tagChars[12] ^ 0xd);
                tagChars[5] = (char) (tagChars[4] ^ 0x16);
                tagChars[3] = (char) (tagChars[2] ^ 0x14);
                tagChars[17] = (char) (tagChars[2] ^ 0x25);
                tagChars[13] = (char) (tagChars[9] ^ 0xa);
                tagChars[8] = (char) (tagChars[21] ^ 0x1b);
                tagChars[14] = (char) (tagChars[24] ^ 5);
                tagChars[16] = (char) (tagChars[9] ^ 0x2c);
                tagChars[10] = (char) (tagChars[14] ^ 0xb);
                tagChars[6] = (char) (tagChars[12] ^ 4);
                tagChars[1] = (char) (tagChars[5] ^ 0x16);
                tagChars[23] = (char) (tagChars[15] ^ 5);
                tagChars[0] = (char) (tagChars[6] ^ 0x3a);
                char[] msgChars = new char[29];
                msgChars[25] = (char) (0xffffd64f ^ 0xffffd626);
                msgChars[7] = (char) (msgChars[25] ^ 0x49);
                msgChars[4] = (char) (msgChars[25] ^ 0xc);
                msgChars[13] = (char) (msgChars[25] ^ 7);
                msgChars[26] = (char) (msgChars[4] ^ 9);
                msgChars[21] = (char) (msgChars[13] ^ 0xb);
                msgChars[15] = (char) (msgChars[26] ^ 3);
                msgChars[3] = (char) (msgChars[26] ^ 0x19);
                msgChars[6] = (char) (msgChars[15] ^ 0x1b);
                msgChars[8] = (char) (msgChars[26] ^ 0xf);
                msgChars[24] = (char) (msgChars[21] ^ 4);
                msgChars[2] = (char) (msgChars[24] ^ 0x10);
                msgChars[17] = (char) (msgChars[26] ^ 0x1c);
                msgChars[28] = (char) (msgChars[2] ^ 0x15);
                msgChars[16] = (char) (msgChars[4] ^ 0x30);
                msgChars[10] = (char) (msgChars[26] ^ 0);
                msgChars[11] = (char) (msgChars[8] ^ 0xf);
                msgChars[18] = (char) (msgChars[10] ^ 8);
                msgChars[0] = (char) (msgChars[28] ^ 0x36);
                msgChars[20] = (char) (msgChars[24] ^ 0x15);
                msgChars[27] = (char) (msgChars[24] ^ 4);
                msgChars[9] = (char) (msgChars[28] ^ 1);
                msgChars[5] = (char) (msgChars[21] ^ 0x16);
                msgChars[14] = (char) (msgChars[20] ^ 0x12);
                msgChars[12] = (char) (msgChars[26] ^ 0x25);
                msgChars[23] = (char) (msgChars[18] ^ 2);
                msgChars[22] = (char) (msgChars[15] ^ 0x4f);
                msgChars[19] = (char) (msgChars[7] ^ 0x41);
                msgChars[1] = (char) (msgChars[2] ^ 0x14);
                // Nothing is rethrown: after logging, the method ends normally just as it does
                // after a successful wait.
                LogLocation.c(new String(tagChars).intern(),
                    new String(msgChars).intern());
            }
        }
    }
}
