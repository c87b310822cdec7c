/*
 * Implements an Android Service that is never bound and exists to be put into the foreground on
 * request. onStartCommand logs, then reads a notification id and a Notification from the start
 * intent, and calls startForeground only when the id is non-zero and the Notification is present.
 * Otherwise it only logs. onDestroy logs, removes the foreground state and its notification, then
 * hands off to the base class. Log tags and messages are built at runtime from chained XOR over
 * char arrays rather than from literals.
 */
package com.huawei.location.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.secure.android.common.intent.SafeIntent;

public class BackGroundService extends Service {
    private static final String TAG = "BackGroundService";

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
    }

    @Override // android.app.Service
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public void onDestroy() {
        // Builds the log tag at runtime. Each slot is derived by XOR from a constant pair or from
        // a slot assigned earlier, so reordering these lines would read an unset char 0.
        char[] cArr0 = new char[17];
        cArr0[6] = (char) (0xffffef95 ^ 0xffffeffa);
        cArr0[16] = (char) (cArr0[6] ^ 10);
        cArr0[13] = (char) (cArr0[6] ^ 25);
        cArr0[7] = (char) (cArr0[6] ^ 26);
        cArr0[11] = (char) (cArr0[16] ^ 0);
        cArr0[1] = (char) (cArr0[16] ^ 4);
        cArr0[5] = (char) (cArr0[7] ^ 7);
        cArr0[3] = (char) (cArr0[16] ^ 14);
        cArr0[10] = (char) (cArr0[7] ^ 38);
        cArr0[2] = (char) (cArr0[3] ^ 8);
        cArr0[8] = (char) (cArr0[13] ^ 24);
        cArr0[4] = (char) (cArr0[10] ^ 20);
        cArr0[9] = (char) (cArr0[3] ^ 15);
        cArr0[15] = (char) (cArr0[9] ^ 7);
        cArr0[12] = (char) (cArr0[5] ^ 0);
        cArr0[0] = (char) (cArr0[13] ^ 52);
        cArr0[14] = (char) (cArr0[8] ^ 7);
        String tag = new String(cArr0).intern();
        // Message text for the destroy log, built with the same ordered XOR chain.
        char[] cArr = new char[27];
        cArr[18] = (char) (0x61ff ^ 0x6190);
        cArr[17] = (char) (cArr[18] ^ 79);
        cArr[15] = (char) (cArr[17] ^ 67);
        cArr[24] = (char) (cArr[15] ^ 17);
        cArr[6] = (char) (cArr[24] ^ 29);
        cArr[21] = (char) (cArr[6] ^ 10);
        cArr[26] = (char) (cArr[21] ^ 28);
        cArr[13] = (char) (cArr[18] ^ 25);
        cArr[25] = (char) (cArr[24] ^ 29);
        cArr[2] = (char) (cArr[21] ^ 6);
        cArr[19] = (char) (cArr[25] ^ 1);
        cArr[0] = (char) (cArr[19] ^ 44);
        cArr[16] = (char) (cArr[26] ^ 28);
        cArr[10] = (char) (cArr[26] ^ 42);
        cArr[4] = (char) (cArr[15] ^ 36);
        cArr[8] = (char) (cArr[26] ^ 23);
        cArr[12] = (char) (cArr[21] ^ 23);
        cArr[7] = (char) (cArr[21] ^ 16);
        cArr[23] = (char) (cArr[2] ^ 23);
        cArr[3] = (char) (cArr[24] ^ 25);
        cArr[20] = (char) (cArr[2] ^ 39);
        cArr[14] = (char) (cArr[2] ^ 10);
        cArr[5] = (char) (cArr[4] ^ 53);
        cArr[22] = (char) (cArr[26] ^ 10);
        cArr[9] = (char) (cArr[7] ^ 17);
        cArr[1] = (char) (cArr[16] ^ 4);
        cArr[11] = (char) (cArr[3] ^ 14);
        LogLocation.info(tag, new String(cArr).intern());
        // Passing true drops the foreground state and also removes the notification posted by
        // startForeground. If the service never entered the foreground, this call leaves nothing
        // behind.
        stopForeground(true);
        // Called last, after the foreground state is cleared, so base-class teardown runs on a
        // service that is already out of the foreground.
        super.onDestroy();
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        // Message for the start log, assembled by the chained-XOR scheme. Slot order matters as in
        // the other builders.
        char[] cArr = new char[32];
        cArr[9] = (char) (0xffffc45c ^ 0xffffc438);
        cArr[1] = (char) (cArr[9] ^ 5);
        cArr[16] = (char) (cArr[9] ^ 1);
        cArr[2] = (char) (cArr[16] ^ 6);
        cArr[31] = (char) (cArr[1] ^ 5);
        cArr[20] = (char) (cArr[31] ^ 55);
        cArr[11] = (char) (cArr[2] ^ 6);
        cArr[23] = (char) (cArr[31] ^ 22);
        cArr[0] = (char) (cArr[23] ^ 48);
        cArr[15] = (char) (cArr[9] ^ 7);
        cArr[8] = (char) (cArr[31] ^ 10);
        cArr[18] = (char) (cArr[8] ^ 1);
        cArr[4] = (char) (cArr[18] ^ 40);
        cArr[30] = (char) (cArr[1] ^ 15);
        cArr[21] = (char) (cArr[16] ^ 17);
        cArr[10] = (char) (cArr[1] ^ 50);
        cArr[25] = (char) (cArr[4] ^ 4);
        cArr[13] = (char) (cArr[18] ^ 25);
        cArr[27] = (char) (cArr[21] ^ 25);
        cArr[28] = (char) (cArr[9] ^ 9);
        cArr[12] = (char) (cArr[30] ^ 28);
        cArr[17] = (char) (cArr[1] ^ 65);
        cArr[14] = (char) (cArr[10] ^ 58);
        cArr[22] = (char) (cArr[23] ^ 19);
        cArr[26] = (char) (cArr[9] ^ 11);
        cArr[5] = (char) (cArr[10] ^ 33);
        cArr[24] = (char) (cArr[13] ^ 2);
        cArr[6] = (char) (cArr[21] ^ 27);
        cArr[7] = (char) (cArr[6] ^ 26);
        cArr[3] = (char) (cArr[23] ^ 25);
        cArr[29] = (char) (cArr[24] ^ 21);
        cArr[19] = (char) (cArr[30] ^ 0);
        String message = new String(cArr).intern();
        // The tag built here is kept in a local and reused for the fallback log further down.
        char[] cArr2 = new char[17];
        cArr2[12] = (char) (0xffffadaf ^ 0xffffaddd);
        cArr2[7] = (char) (cArr2[12] ^ 7);
        cArr2[8] = (char) (cArr2[12] ^ 28);
        cArr2[14] = (char) (cArr2[8] ^ 7);
        cArr2[6] = (char) (cArr2[7] ^ 26);
        cArr2[15] = (char) (cArr2[7] ^ 22);
        cArr2[2] = (char) (cArr2[7] ^ 22);
        cArr2[11] = (char) (cArr2[6] ^ 10);
        cArr2[1] = (char) (cArr2[7] ^ 20);
        cArr2[13] = (char) (cArr2[15] ^ 21);
        cArr2[10] = (char) (cArr2[14] ^ 58);
        cArr2[4] = (char) (cArr2[14] ^ 46);
        cArr2[16] = (char) (cArr2[4] ^ 34);
        cArr2[9] = (char) (cArr2[14] ^ 13);
        cArr2[0] = (char) (cArr2[16] ^ 39);
        cArr2[5] = (char) (cArr2[7] ^ 7);
        cArr2[3] = (char) (cArr2[11] ^ 14);
        String tag = new String(cArr2).intern();
        LogLocation.info(tag, message);
        if (intent != null) {
            // SafeIntent wraps the raw intent for the extra lookups below.
            SafeIntent safeIntent = new SafeIntent(intent);
            char[] cArr3 = new char[14];
            cArr3[12] = (char) (0xfffff319 ^ 0xfffff350);
            cArr3[8] = (char) (cArr3[12] ^ 61);
            cArr3[2] = (char) (cArr3[8] ^ 0);
            cArr3[1] = (char) (cArr3[8] ^ 27);
            cArr3[13] = (char) (cArr3[12] ^ 45);
            cArr3[4] = (char) (cArr3[12] ^ 47);
            cArr3[6] = (char) (cArr3[2] ^ 23);
            cArr3[11] = (char) (cArr3[6] ^ 13);
            cArr3[5] = (char) (cArr3[11] ^ 7);
            cArr3[7] = (char) (cArr3[12] ^ 40);
            cArr3[3] = (char) (cArr3[12] ^ 32);
            cArr3[10] = (char) (cArr3[11] ^ 1);
            cArr3[0] = (char) (cArr3[3] ^ 7);
            cArr3[9] = (char) (cArr3[6] ^ 10);
            // Extra key built by the same XOR chain. A missing extra gives the default 0, which
            // the check below treats as "no id".
            int notificationId = safeIntent.getIntExtra(new String(cArr3).intern(), 0);
            char[] cArr4 = new char[12];
            cArr4[3] = (char) (0x35b5 ^ 0x35dc);
            cArr4[2] = (char) (cArr4[3] ^ 29);
            cArr4[1] = (char) (cArr4[3] ^ 6);
            cArr4[5] = (char) (cArr4[3] ^ 0);
            cArr4[6] = (char) (cArr4[3] ^ 10);
            cArr4[8] = (char) (cArr4[2] ^ 0);
            cArr4[4] = (char) (cArr4[2] ^ 18);
            cArr4[7] = (char) (cArr4[3] ^ 8);
            cArr4[10] = (char) (cArr4[2] ^ 27);
            cArr4[0] = (char) (cArr4[4] ^ 8);
            cArr4[11] = (char) (cArr4[8] ^ 26);
            cArr4[9] = (char) (cArr4[3] ^ 0);
            // The cast assumes any extra under this key is a Notification. A different Parcelable
            // type stored there would throw ClassCastException here, while a missing extra gives
            // null.
            Notification notification = (Notification) safeIntent.getParcelableExtra(new String(cArr4).intern());
            // Both values are required because Android's startForeground does not accept an id of
            // 0 and needs a real Notification. For example, id 0 with a valid notification, or id
            // 5 with no notification, both go to the else branch.
            if (notificationId != 0 && notification != null) {
                // The id identifies the posted notification, and a later stopForeground(true) in
                // onDestroy removes it.
                startForeground(notificationId, notification);
            } else {
                // Only logs that the service could not go to the foreground. The service keeps
                // running as a started service either way.
                char[] cArr6 = new char[39];
                cArr6[19] = (char) (0x246e ^ 0x2401);
                cArr6[2] = (char) (cArr6[19] ^ 27);
                cArr6[8] = (char) (cArr6[2] ^ 0);
                cArr6[12] = (char) (cArr6[8] ^ 61);
                cArr6[38] = (char) (cArr6[19] ^ 22);
                cArr6[20] = (char) (cArr6[19] ^ 27);
                cArr6[15] = (char) (cArr6[20] ^ 27);
                cArr6[7] = (char) (cArr6[19] ^ 14);
                cArr6[37] = (char) (cArr6[8] ^ 0);
                cArr6[26] = (char) (cArr6[37] ^ 0);
                cArr6[1] = (char) (cArr6[19] ^ 0);
                cArr6[16] = (char) (cArr6[19] ^ 29);
                cArr6[4] = (char) (cArr6[19] ^ 9);
                cArr6[34] = (char) (cArr6[26] ^ 17);
                cArr6[30] = (char) (cArr6[38] ^ 89);
                cArr6[6] = (char) (cArr6[4] ^ 5);
                cArr6[14] = (char) (cArr6[26] ^ 84);
                cArr6[22] = (char) (cArr6[14] ^ 70);
                cArr6[10] = (char) (cArr6[6] ^ 12);
                cArr6[17] = (char) (cArr6[34] ^ 69);
                cArr6[25] = (char) (cArr6[4] ^ 7);
                cArr6[28] = (char) (cArr6[6] ^ 12);
                cArr6[32] = (char) (cArr6[10] ^ 28);
                cArr6[33] = (char) (cArr6[7] ^ 65);
                cArr6[31] = (char) (cArr6[17] ^ 73);
                cArr6[18] = (char) (cArr6[32] ^ 29);
                cArr6[24] = (char) (cArr6[2] ^ 23);
                cArr6[3] = (char) (cArr6[18] ^ 7);
                cArr6[5] = (char) (cArr6[17] ^ 73);
                cArr6[21] = (char) (cArr6[14] ^ 73);
                cArr6[27] = (char) (cArr6[28] ^ 6);
                cArr6[36] = (char) (cArr6[30] ^ 80);
                cArr6[9] = (char) (cArr6[12] ^ 32);
                cArr6[23] = (char) (cArr6[1] ^ 6);
                cArr6[35] = (char) (cArr6[24] ^ 14);
                cArr6[13] = (char) (cArr6[4] ^ 2);
                cArr6[0] = (char) (cArr6[28] ^ 1);
                cArr6[29] = (char) (cArr6[19] ^ 1);
                cArr6[11] = (char) (cArr6[5] ^ 7);
                LogLocation.info(tag, new String(cArr6).intern());
            }
        }
        // 0 is the value of Service.START_STICKY_COMPATIBILITY. It lets the system restart the
        // service after it is killed, without promising that onStartCommand is called again with
        // an intent.
        return 0;
    }
}
