/*
 * Receives broadcasts and forwards qualifying push intents to r.a. onReceive ignores null inputs
 * and intents whose string extra cannot be read. It then seeds ResourceLoaderUtil with the
 * application context if none is set, and compares the action with two names built at run time.
 * The second name is accepted only while HwBuildEx.VERSION.EMUI_SDK_INT is below 10.
 * dispatchPushMessage then requires one extra, and a second extra as well when g.a(context) is
 * false, before calling r.a. Every string constant here is assembled from char arrays filled by
 * XOR chains, inline or in the two private builders.
 */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.hms.android.HwBuildEx;
import com.huawei.hms.push.g;
import com.huawei.hms.push.r;
import com.huawei.hms.utils.ResourceLoaderUtil;

public class PushMsgReceiver extends BroadcastReceiver {
    /**
     * Static, so it touches no receiver state. It returns quietly when an extra check fails
     * instead of throwing.
     */
    private static void dispatchPushMessage(Context context, Intent intent) {
        // Name of the extra that any dispatch needs. cs[1] is seeded from two constants, and every
        // other entry is XORed from one already set, so the assignment order fixes the text.
        char[] cs = new char[13];
        cs[1] = (char) (0xffffb32e ^ 0xffffb34b);
        cs[4] = (char) (cs[1] ^ 0x16);
        cs[0] = (char) (cs[1] ^ 0x16);
        cs[12] = (char) (cs[1] ^ 0xa);
        cs[10] = (char) (cs[1] ^ 0xb);
        cs[8] = (char) (cs[1] ^ 0x3a);
        cs[2] = (char) (cs[1] ^ 9);
        cs[5] = (char) (cs[8] ^ 0x37);
        cs[6] = (char) (cs[8] ^ 0x30);
        cs[11] = (char) (cs[6] ^ 9);
        cs[9] = (char) (cs[10] ^ 7);
        cs[3] = (char) (cs[11] ^ 0);
        cs[7] = (char) (cs[2] ^ 0x1b);
        if (intent.hasExtra(new String(cs).intern())) {
            // When g.a(context) is true the second check is skipped and the intent goes straight
            // to r.a. Otherwise the intent must also carry the extra named by cs2.
            if (!g.a(context)) {
                StringBuilder stringBuilder = new StringBuilder().append(context.getPackageName());
                char[] cs1 = new char[30];
                cs1[17] = (char) (0xfffffcee ^ 0xfffffc80);
                cs1[27] = (char) (cs1[17] ^ 1);
                cs1[8] = (char) (cs1[27] ^ 0x4f);
                cs1[19] = (char) (cs1[8] ^ 0x54);
                cs1[29] = (char) (cs1[8] ^ 0xe);
                cs1[9] = (char) (cs1[8] ^ 0x44);
                cs1[3] = (char) (cs1[19] ^ 7);
                cs1[12] = (char) (cs1[9] ^ 0x14);
                cs1[4] = (char) (cs1[27] ^ 0xe);
                cs1[25] = (char) (cs1[19] ^ 0);
                cs1[26] = (char) (cs1[12] ^ 0x19);
                cs1[7] = (char) (cs1[19] ^ 0x11);
                cs1[5] = (char) (cs1[27] ^ 0xd);
                cs1[23] = (char) (cs1[19] ^ 0x17);
                cs1[20] = (char) (cs1[23] ^ 0xa);
                cs1[2] = (char) (cs1[7] ^ 0xc);
                cs1[0] = (char) (cs1[12] ^ 0x50);
                cs1[18] = (char) (cs1[0] ^ 0x4f);
                cs1[13] = (char) (cs1[0] ^ 0x4c);
                cs1[22] = (char) (cs1[29] ^ 0x47);
                cs1[10] = (char) (cs1[7] ^ 0xc);
                cs1[14] = (char) (cs1[0] ^ 0x41);
                cs1[1] = (char) (cs1[5] ^ 6);
                cs1[21] = (char) (cs1[13] ^ 0xa);
                cs1[11] = (char) (cs1[13] ^ 0x1f);
                cs1[24] = (char) (cs1[22] ^ 8);
                cs1[28] = (char) (cs1[13] ^ 2);
                cs1[6] = (char) (cs1[5] ^ 0xe);
                cs1[15] = (char) (cs1[27] ^ 0x16);
                cs1[16] = (char) (cs1[4] ^ 0x41);
                stringBuilder.append(new String(cs1).intern());
                // Name of the extra required on the path where g.a(context) is false, built with
                // the same XOR chain.
                char[] cs2 = new char[17];
                cs2[8] = (char) (0xffffd2b7 ^ 0xffffd2e8);
                cs2[5] = (char) (cs2[8] ^ 0x37);
                cs2[11] = (char) (cs2[8] ^ 0x3a);
                cs2[13] = (char) (cs2[5] ^ 0x1c);
                cs2[14] = (char) (cs2[13] ^ 0x2b);
                cs2[16] = (char) (cs2[11] ^ 1);
                cs2[9] = (char) (cs2[14] ^ 0x3a);
                cs2[3] = (char) (cs2[8] ^ 0x39);
                cs2[2] = (char) (cs2[16] ^ 8);
                cs2[12] = (char) (cs2[9] ^ 0xb);
                cs2[15] = (char) (cs2[16] ^ 0xd);
                cs2[6] = (char) (cs2[9] ^ 0xa);
                cs2[4] = (char) (cs2[16] ^ 0x17);
                cs2[1] = (char) (cs2[2] ^ 9);
                cs2[0] = (char) (cs2[12] ^ 0x1d);
                cs2[7] = (char) (cs2[9] ^ 0x12);
                cs2[10] = (char) (cs2[16] ^ 0x12);
                if (!intent.hasExtra(new String(cs2).intern())) {
                    return;
                }
            }
            // Reached only when the first extra exists and either g.a(context) was true or the
            // second extra was found.
            r.a(context, intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // If either the context or the intent is null, the call ends with nothing done.
        if (intent != null && context != null) {
            StringBuilder stringBuilder = new StringBuilder();
            char[] cs = new char[39];
            cs[3] = (char) (0x4e56 ^ 0x4e3e);
            cs[33] = (char) (cs[3] ^ 6);
            cs[25] = (char) (cs[3] ^ 0x1b);
            cs[8] = (char) (cs[3] ^ 0xd);
            cs[2] = (char) (cs[3] ^ 0x1b);
            cs[11] = (char) (cs[8] ^ 0);
            cs[27] = (char) (cs[11] ^ 4);
            cs[12] = (char) (cs[11] ^ 0x45);
            cs[15] = (char) (cs[8] ^ 0xa);
            cs[38] = (char) (cs[2] ^ 0x49);
            cs[18] = (char) (cs[3] ^ 0xb);
            cs[30] = (char) (cs[25] ^ 0x5f);
            cs[21] = (char) (cs[11] ^ 0x11);
            cs[34] = (char) (cs[12] ^ 0x54);
            cs[14] = (char) (cs[8] ^ 0x17);
            cs[37] = (char) (cs[21] ^ 0);
            cs[24] = (char) (cs[33] ^ 0xb);
            cs[26] = (char) (cs[34] ^ 7);
            cs[31] = (char) (cs[12] ^ 0);
            cs[36] = (char) (cs[38] ^ 0x54);
            cs[28] = (char) (cs[37] ^ 0x13);
            cs[32] = (char) (cs[11] ^ 0x2c);
            cs[7] = (char) (cs[3] ^ 0xb);
            cs[4] = (char) (cs[27] ^ 0x41);
            cs[1] = (char) (cs[7] ^ 0x16);
            cs[22] = (char) (cs[34] ^ 0x54);
            cs[20] = (char) (cs[37] ^ 7);
            cs[19] = (char) (cs[24] ^ 4);
            cs[17] = (char) (cs[7] ^ 7);
            cs[9] = (char) (cs[14] ^ 0x1b);
            cs[29] = (char) (cs[25] ^ 0x16);
            cs[35] = (char) (cs[1] ^ 0x10);
            cs[16] = (char) (cs[2] ^ 0x12);
            cs[0] = (char) (cs[7] ^ 0x13);
            cs[6] = (char) (cs[18] ^ 6);
            cs[13] = (char) (cs[38] ^ 0x58);
            cs[5] = (char) (cs[34] ^ 6);
            cs[10] = (char) (cs[11] ^ 0x13);
            cs[23] = (char) (cs[29] ^ 8);
            stringBuilder.append(new String(cs).intern()).append(intent.getAction());
            char[] cs1 = new char[9];
            cs1[6] = (char) (0x778d ^ 0x77e0);
            cs1[0] = (char) (cs1[6] ^ 0x4d);
            cs1[7] = (char) (cs1[6] ^ 8);
            cs1[3] = (char) (cs1[0] ^ 0x47);
            cs1[4] = (char) (cs1[0] ^ 0x6e);
            cs1[1] = (char) (cs1[0] ^ 0x50);
            cs1[2] = (char) (cs1[6] ^ 6);
            cs1[5] = (char) (cs1[4] ^ 0x2f);
            cs1[8] = (char) (cs1[2] ^ 0x51);
            stringBuilder.append(new String(cs1).intern()).append(context.getPackageName());
            try {
                // Reading an extra fails on malformed intents; such intents are ignored.
                char[] cs2 = new char[10];
                // Name of the extra probed below. Its value is discarded; only whether reading it
                // throws decides whether processing goes on.
                cs2[5] = (char) (0x1b4f ^ 0x1b21);
                cs2[4] = (char) (cs2[5] ^ 0x27);
                cs2[0] = (char) (cs2[5] ^ 0x3a);
                cs2[8] = (char) (cs2[5] ^ 0);
                cs2[2] = (char) (cs2[0] ^ 0x27);
                cs2[9] = (char) (cs2[2] ^ 7);
                cs2[6] = (char) (cs2[2] ^ 7);
                cs2[1] = (char) (cs2[6] ^ 0x11);
                cs2[3] = (char) (cs2[6] ^ 0);
                cs2[7] = (char) (cs2[1] ^ 0);
                intent.getStringExtra(new String(cs2).intern());
            } catch (Exception e) {
                return;
            }
            String action = intent.getAction();
            // Set only when empty, and with the application context rather than the context handed
            // to this receiver. A context stored earlier is never replaced.
            if (ResourceLoaderUtil.getmContext() == null) {
                ResourceLoaderUtil.setmContext(context.getApplicationContext());
            }
            // Because && binds tighter than ||, the EMUI_SDK_INT < 10 test applies only to the
            // legacy action; the first action dispatches at any EMUI level. A null action matches
            // neither, since String.equals(null) is false. The int arguments serve only as XOR
            // keys for the builders.
            if (new String(buildActionChars(513814153 - -1526209320 + 121)).intern().equals(action) || new String(buildLegacyActionChars(432653284 + 354259760 - 58)).intern().equals(action) && HwBuildEx.VERSION.EMUI_SDK_INT < 10) {
                dispatchPushMessage(context, intent);
            }
        }
    }

    /**
     * Builds the legacy action name. cs[6] is 0x56bb XORed with i and cast to char, so only the
     * low 16 bits of i affect the result, and each other entry is XORed from one already set. Each
     * call returns a new array, which onReceive turns into an interned String.
     */
    private char[] buildLegacyActionChars(int i) {
        char[] cs = new char[29];
        cs[6] = (char) (0x56bb ^ i);
        cs[16] = (char) (cs[6] ^ 0x15);
        cs[28] = (char) (cs[16] ^ 0x3c);
        cs[1] = (char) (cs[28] ^ 0x27);
        cs[21] = (char) (cs[1] ^ 6);
        cs[10] = (char) (cs[6] ^ 0x4f);
        cs[11] = (char) (cs[1] ^ 6);
        cs[5] = (char) (cs[21] ^ 0x1c);
        cs[17] = (char) (cs[28] ^ 0x66);
        cs[19] = (char) (cs[5] ^ 0x16);
        cs[27] = (char) (cs[1] ^ 0x3c);
        cs[22] = (char) (cs[5] ^ 0x1a);
        cs[20] = (char) (cs[17] ^ 0x5a);
        cs[2] = (char) (cs[21] ^ 4);
        cs[0] = (char) (cs[16] ^ 0x17);
        cs[3] = (char) (cs[11] ^ 0x47);
        cs[9] = (char) (cs[5] ^ 0x1c);
        cs[25] = (char) (cs[10] ^ 0x7e);
        cs[13] = (char) (cs[0] ^ 0x17);
        cs[23] = (char) (cs[13] ^ 0x1a);
        cs[14] = (char) (cs[20] ^ 0x11);
        cs[26] = (char) (cs[14] ^ 0x30);
        cs[18] = (char) (cs[17] ^ 0x4f);
        cs[24] = (char) (cs[27] ^ 0x7d);
        cs[4] = (char) (cs[1] ^ 7);
        cs[8] = (char) (cs[25] ^ 0x35);
        cs[12] = (char) (cs[9] ^ 7);
        cs[15] = (char) (cs[10] ^ 0x40);
        cs[7] = (char) (cs[4] ^ 0x1f);
        return cs;
    }

    /**
     * Builds the main action name the same way, seeded at cs[25] from 0x4a7a XORed with i, where
     * only the low 16 bits of i count after the char cast. Each later entry reads one filled
     * before it, so the assignment order fixes all 42 chars.
     */
    private char[] buildActionChars(int i) {
        char[] cs = new char[42];
        cs[25] = (char) (0x4a7a ^ i);
        cs[2] = (char) (cs[25] ^ 0x3d);
        cs[24] = (char) (cs[2] ^ 0x43);
        cs[39] = (char) (cs[24] ^ 0x67);
        cs[21] = (char) (cs[25] ^ 0x39);
        cs[16] = (char) (cs[25] ^ 0x24);
        cs[36] = (char) (cs[39] ^ 7);
        cs[15] = (char) (cs[36] ^ 0x20);
        cs[14] = (char) (cs[24] ^ 0x4b);
        cs[0] = (char) (cs[24] ^ 0x4d);
        cs[5] = (char) (cs[25] ^ 0x25);
        cs[26] = (char) (cs[0] ^ 0x36);
        cs[6] = (char) (cs[21] ^ 8);
        cs[20] = (char) (cs[25] ^ 0x24);
        cs[33] = (char) (cs[5] ^ 0x34);
        cs[12] = (char) (cs[24] ^ 0x40);
        cs[3] = (char) (cs[20] ^ 0x5a);
        cs[27] = (char) (cs[5] ^ 0x26);
        cs[1] = (char) (cs[36] ^ 0x21);
        cs[23] = (char) (cs[6] ^ 0xf);
        cs[30] = (char) (cs[33] ^ 5);
        cs[18] = (char) (cs[16] ^ 0x15);
        cs[41] = (char) (cs[30] ^ 0x1d);
        cs[32] = (char) (cs[14] ^ 0x29);
        cs[34] = (char) (cs[39] ^ 0x10);
        cs[4] = (char) (cs[21] ^ 1);
        cs[10] = (char) (cs[25] ^ 0x7e);
        cs[17] = (char) (cs[10] ^ 0);
        cs[29] = (char) (cs[2] ^ 0x32);
        cs[19] = (char) (cs[30] ^ 0x27);
        cs[31] = (char) (cs[36] ^ 0xb);
        cs[40] = (char) (cs[20] ^ 0x32);
        cs[22] = (char) (cs[25] ^ 0x3f);
        cs[8] = (char) (cs[34] ^ 0x3c);
        cs[38] = (char) (cs[25] ^ 4);
        cs[28] = (char) (cs[12] ^ 0x26);
        cs[13] = (char) (cs[24] ^ 0x5a);
        cs[11] = (char) (cs[15] ^ 7);
        cs[7] = (char) (cs[28] ^ 0x3f);
        cs[9] = (char) (cs[20] ^ 0x1d);
        cs[35] = (char) (cs[30] ^ 0x1b);
        cs[37] = (char) (cs[23] ^ 0x21);
        return cs;
    }
}
