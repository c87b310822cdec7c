/*
 * Handles one kind of service broadcast. After a chain of checks, it copies selected values from a
 * bundle nested in the intent's extras into a new upload bundle, passes that bundle to a
 * registered report handler, and records the outcome as an API event. onReceive first checks that
 * the user is unlocked, that consent is set, that the FlagRegistry switch is on and that
 * isSafeIntent accepts the intent. It then needs a context and an intent, the context stored in
 * the SDK configuration, and an action equal to the string built by buildActionChars. It keeps the
 * nested version only if it matches one of four built-in strings, and forwards data only when the
 * nested package name equals the host app's package. Every text value, including log tags,
 * messages, bundle keys, the action and the result code, is rebuilt at run time from XOR chains
 * over char arrays and then interned.
 */
package com.huawei.hms.analytics.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.analytics.AnalyticsInstance;
import com.huawei.hms.analytics.ApiEventReporter;
import com.huawei.hms.analytics.BundleReader;
import com.huawei.hms.analytics.ComponentRegistry2;
import com.huawei.hms.analytics.CrashReporter;
import com.huawei.hms.analytics.FlagRegistry;
import com.huawei.hms.analytics.ReportHandler;
import com.huawei.hms.analytics.ReportState;
import com.huawei.hms.analytics.ReportValue;
import com.huawei.hms.analytics.UserUnlockState;
import com.huawei.hms.analytics.core.log.HiLog;

/**
 * The receiver has no fields, so each broadcast is handled on its own. All state it depends on
 * lives in the singletons it reads (AnalyticsInstance, UserUnlockState, ComponentRegistry2) and in
 * the static helpers FlagRegistry, ApiEventReporter and CrashReporter. Calls made during one
 * delivery cannot leave anything behind in this object for the next one.
 */
public class HiAnalyticsSvcEvtReceiver extends BroadcastReceiver {
    /**
     * Handle message
     *
     * @param context Context.
     * @param intent Intent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Builds the first info message one element at a time. One element comes from XOR-ing two
        // int constants, and every later element is XOR-ed from an element set on an earlier line.
        // The assignment order therefore matters: moving a line above the element it reads would
        // make it read the zero default. Every string in this file is built the same way.
        char[] receiveMsgChars = new char[20];
        // The two constants share the same upper bits, so the XOR cancels them and leaves a small
        // value. The char cast then keeps only the low 16 bits, so the sign-extended form of the
        // constants has no effect.
        receiveMsgChars[3] = (char) (0xffffba57 ^ 0xffffba32);
        receiveMsgChars[18] = (char) (receiveMsgChars[3] ^ 0xb);
        receiveMsgChars[10] = (char) (receiveMsgChars[3] ^ 0xc);
        receiveMsgChars[16] = (char) (receiveMsgChars[3] ^ 0xb);
        receiveMsgChars[8] = (char) (receiveMsgChars[16] ^ 0xb);
        receiveMsgChars[15] = (char) (receiveMsgChars[16] ^ 0);
        receiveMsgChars[7] = (char) (receiveMsgChars[15] ^ 0x18);
        receiveMsgChars[12] = (char) (receiveMsgChars[7] ^ 0x56);
        receiveMsgChars[11] = (char) (receiveMsgChars[18] ^ 0x1d);
        receiveMsgChars[13] = (char) (receiveMsgChars[11] ^ 1);
        receiveMsgChars[0] = (char) (receiveMsgChars[8] ^ 0xa);
        receiveMsgChars[9] = (char) (receiveMsgChars[11] ^ 0x53);
        receiveMsgChars[19] = (char) (receiveMsgChars[8] ^ 2);
        receiveMsgChars[6] = (char) (receiveMsgChars[10] ^ 0);
        receiveMsgChars[2] = (char) (receiveMsgChars[16] ^ 0x3c);
        receiveMsgChars[17] = (char) (receiveMsgChars[7] ^ 0x1f);
        receiveMsgChars[14] = (char) (receiveMsgChars[12] ^ 0x55);
        receiveMsgChars[5] = (char) (receiveMsgChars[8] ^ 0);
        receiveMsgChars[1] = (char) (receiveMsgChars[10] ^ 7);
        receiveMsgChars[4] = (char) (receiveMsgChars[12] ^ 0x43);
        // intern() returns the pooled canonical copy of the built text. The freshly constructed
        // String is dropped, and later broadcasts get the same instance back.
        String receiveMsg = new String(receiveMsgChars).intern();
        // Builds the log tag used by the gating checks at the top of this method and by the catch
        // block at the end. The later processing stages log under a second tag built further down.
        char[] tagChars = new char[25];
        tagChars[23] = (char) (0x6f8 ^ 0x69d);
        tagChars[13] = (char) (tagChars[23] ^ 6);
        tagChars[24] = (char) (tagChars[13] ^ 0x11);
        tagChars[19] = (char) (tagChars[13] ^ 0);
        tagChars[17] = (char) (tagChars[23] ^ 0x24);
        tagChars[9] = (char) (tagChars[17] ^ 0x22);
        tagChars[16] = (char) (tagChars[13] ^ 0x17);
        tagChars[12] = (char) (tagChars[24] ^ 4);
        tagChars[10] = (char) (tagChars[12] ^ 5);
        tagChars[18] = (char) (tagChars[17] ^ 0x22);
        tagChars[1] = (char) (tagChars[24] ^ 0x1b);
        tagChars[7] = (char) (tagChars[23] ^ 0x11);
        tagChars[20] = (char) (tagChars[23] ^ 0);
        tagChars[14] = (char) (tagChars[17] ^ 4);
        tagChars[4] = (char) (tagChars[19] ^ 2);
        tagChars[22] = (char) (tagChars[12] ^ 2);
        tagChars[5] = (char) (tagChars[17] ^ 0x2d);
        tagChars[15] = (char) (tagChars[14] ^ 0x33);
        tagChars[21] = (char) (tagChars[7] ^ 4);
        tagChars[11] = (char) (tagChars[20] ^ 0x36);
        tagChars[8] = (char) (tagChars[20] ^ 0xc);
        tagChars[2] = (char) (tagChars[17] ^ 0);
        tagChars[0] = (char) (tagChars[7] ^ 0x3c);
        tagChars[3] = (char) (tagChars[2] ^ 0x2f);
        tagChars[6] = (char) (tagChars[5] ^ 0x15);
        String TAG = new String(tagChars).intern();
        // This line runs before any check, so every delivered broadcast leaves this info line,
        // even one that is dropped right after it.
        HiLog.i(TAG, receiveMsg);
        // Everything after the first log sits in one try block that catches Throwable. On Android,
        // an exception escaping onReceive would bring down the host process, so failures here are
        // only logged and passed to CrashReporter.
        try {
            // Unlock state is checked first. When the user has not unlocked the device, none of
            // the branches below run, stop keeps its initial true value, and the method returns
            // without logging a warning.
            boolean inRunning = UserUnlockState.getInstance().isUserUnlocked(context);
            // stop starts true and is cleared in only one branch. The locked case and every failed
            // check therefore end at the single return below, and none of them creates an API
            // event.
            boolean stop = true;
            if (inRunning) {
                // Consent gate, read from the shared SDK configuration. When agreed is false, a
                // warning is logged and the broadcast is ignored before the switch or the intent
                // is looked at.
                if (!AnalyticsInstance.getInstance().config.agreed) {
                    char[] notAgreedChars = new char[27];
                    notAgreedChars[16] = (char) (0xffffdb8f ^ 0xffffdbea);
                    notAgreedChars[10] = (char) (notAgreedChars[16] ^ 0x16);
                    notAgreedChars[9] = (char) (notAgreedChars[10] ^ 0x10);
                    notAgreedChars[25] = (char) (notAgreedChars[16] ^ 0x16);
                    notAgreedChars[6] = (char) (notAgreedChars[10] ^ 0xa);
                    notAgreedChars[23] = (char) (notAgreedChars[25] ^ 0x12);
                    notAgreedChars[11] = (char) (notAgreedChars[23] ^ 0x24);
                    notAgreedChars[1] = (char) (notAgreedChars[10] ^ 0);
                    notAgreedChars[22] = (char) (notAgreedChars[1] ^ 0x15);
                    notAgreedChars[7] = (char) (notAgreedChars[10] ^ 7);
                    notAgreedChars[19] = (char) (notAgreedChars[10] ^ 0x1a);
                    notAgreedChars[0] = (char) (notAgreedChars[9] ^ 0xa);
                    notAgreedChars[20] = (char) (notAgreedChars[6] ^ 0xa);
                    notAgreedChars[8] = (char) (notAgreedChars[19] ^ 0);
                    notAgreedChars[3] = (char) (notAgreedChars[23] ^ 0xf);
                    notAgreedChars[21] = (char) (notAgreedChars[6] ^ 0x59);
                    notAgreedChars[17] = (char) (notAgreedChars[19] ^ 0xd);
                    notAgreedChars[13] = (char) (notAgreedChars[21] ^ 0x41);
                    notAgreedChars[24] = (char) (notAgreedChars[23] ^ 0xd);
                    notAgreedChars[2] = (char) (notAgreedChars[9] ^ 0x22);
                    notAgreedChars[14] = (char) (notAgreedChars[17] ^ 6);
                    notAgreedChars[18] = (char) (notAgreedChars[1] ^ 0x53);
                    notAgreedChars[15] = (char) (notAgreedChars[0] ^ 5);
                    notAgreedChars[5] = (char) (notAgreedChars[24] ^ 0);
                    notAgreedChars[12] = (char) (notAgreedChars[13] ^ 0xf);
                    notAgreedChars[4] = (char) (notAgreedChars[23] ^ 0);
                    notAgreedChars[26] = (char) (notAgreedChars[16] ^ 0);
                    // Logged as a warning under the first tag. Processing stops afterwards because
                    // stop is still true.
                    HiLog.w(TAG, new String(notAgreedChars).intern());
                } else if (!FlagRegistry.isSwitchOn()) {
                    // Reached only when consent is given but the FlagRegistry switch is off. The
                    // broadcast is dropped after this warning, and isSafeIntent is never called on
                    // this path.
                    char[] switchOffChars = new char[20];
                    switchOffChars[7] = (char) (0x5a3e ^ 0x5a4d);
                    switchOffChars[10] = (char) (switchOffChars[7] ^ 0x1d);
                    switchOffChars[6] = (char) (switchOffChars[10] ^ 0x1d);
                    switchOffChars[11] = (char) (switchOffChars[6] ^ 0x1a);
                    switchOffChars[5] = (char) (switchOffChars[10] ^ 0xb);
                    switchOffChars[4] = (char) (switchOffChars[6] ^ 0x1d);
                    switchOffChars[1] = (char) (switchOffChars[6] ^ 3);
                    switchOffChars[18] = (char) (switchOffChars[10] ^ 0xb);
                    switchOffChars[17] = (char) (switchOffChars[7] ^ 0x1f);
                    switchOffChars[9] = (char) (switchOffChars[11] ^ 0);
                    switchOffChars[19] = (char) (switchOffChars[1] ^ 0x14);
                    switchOffChars[14] = (char) (switchOffChars[10] ^ 8);
                    switchOffChars[3] = (char) (switchOffChars[10] ^ 0);
                    switchOffChars[2] = (char) (switchOffChars[18] ^ 0);
                    switchOffChars[12] = (char) (switchOffChars[19] ^ 0x10);
                    switchOffChars[13] = (char) (switchOffChars[7] ^ 0x53);
                    switchOffChars[0] = (char) (switchOffChars[13] ^ 0x4f);
                    switchOffChars[8] = (char) (switchOffChars[12] ^ 0x54);
                    switchOffChars[16] = (char) (switchOffChars[6] ^ 0x1a);
                    switchOffChars[15] = (char) (switchOffChars[3] ^ 0xf);
                    // A second warning-only exit; stop is untouched.
                    HiLog.w(TAG, new String(switchOffChars).intern());
                } else if (!isSafeIntent(intent)) {
                    // The only path that lets processing continue. It requires an unlocked user,
                    // consent, the switch on, and a false result from isSafeIntent, which means
                    // the intent was accepted by that method.
                    stop = false;
                } else {
                    // Reached when isSafeIntent returns true. That happens for a null intent, for
                    // a SafeIntent whose isUnsafe() is true, and for a plain intent whose extras
                    // threw when read. Only a warning is logged, and stop stays true.
                    char[] unsafeChars = new char[13];
                    unsafeChars[12] = (char) (0x4c23 ^ 0x4c41);
                    unsafeChars[9] = (char) (unsafeChars[12] ^ 0x20);
                    unsafeChars[1] = (char) (unsafeChars[9] ^ 0x23);
                    unsafeChars[10] = (char) (unsafeChars[9] ^ 0x2d);
                    unsafeChars[6] = (char) (unsafeChars[10] ^ 0xa);
                    unsafeChars[5] = (char) (unsafeChars[9] ^ 0x36);
                    unsafeChars[3] = (char) (unsafeChars[6] ^ 0x2c);
                    unsafeChars[2] = (char) (unsafeChars[10] ^ 0x1c);
                    unsafeChars[4] = (char) (unsafeChars[10] ^ 1);
                    unsafeChars[0] = (char) (unsafeChars[4] ^ 6);
                    unsafeChars[8] = (char) (unsafeChars[12] ^ 0x16);
                    unsafeChars[11] = (char) (unsafeChars[9] ^ 0x2f);
                    unsafeChars[7] = (char) (unsafeChars[12] ^ 0xc);
                    HiLog.w(TAG, new String(unsafeChars).intern());
                }
            }
            // Single exit for the locked case and for every rejected check above. Nothing has been
            // reported to ApiEventReporter at this point.
            if (stop) {
                return;
            }
            // Second log tag. Every log call from here to the end of the try block uses it; the
            // catch block still uses the first tag.
            char[] tag1Chars = new char[20];
            tag1Chars[2] = (char) (0xffff9a30 ^ 0xffff9a53);
            tag1Chars[5] = (char) (tag1Chars[2] ^ 0x17);
            tag1Chars[14] = (char) (tag1Chars[5] ^ 0x3c);
            tag1Chars[17] = (char) (tag1Chars[2] ^ 7);
            tag1Chars[15] = (char) (tag1Chars[2] ^ 0xc);
            tag1Chars[10] = (char) (tag1Chars[17] ^ 0xd);
            tag1Chars[18] = (char) (tag1Chars[10] ^ 0xc);
            tag1Chars[11] = (char) (tag1Chars[5] ^ 2);
            tag1Chars[7] = (char) (tag1Chars[2] ^ 6);
            tag1Chars[4] = (char) (tag1Chars[18] ^ 0x13);
            tag1Chars[1] = (char) (tag1Chars[5] ^ 2);
            tag1Chars[19] = (char) (tag1Chars[4] ^ 4);
            tag1Chars[6] = (char) (tag1Chars[15] ^ 0x3d);
            tag1Chars[9] = (char) (tag1Chars[5] ^ 0x11);
            tag1Chars[16] = (char) (tag1Chars[7] ^ 9);
            tag1Chars[12] = (char) (tag1Chars[6] ^ 0x37);
            tag1Chars[3] = (char) (tag1Chars[4] ^ 0x33);
            tag1Chars[8] = (char) (tag1Chars[19] ^ 0x11);
            tag1Chars[0] = (char) (tag1Chars[11] ^ 0x25);
            tag1Chars[13] = (char) (tag1Chars[14] ^ 0x3a);
            String TAG1 = new String(tag1Chars).intern();
            // Argument guard, logged at error level rather than warning. Like the earlier exits,
            // it returns before any ReportState exists, so no API event is recorded.
            if (context == null || intent == null) {
                char[] nullArgsChars = new char[25];
                nullArgsChars[2] = (char) (0x4128 ^ 0x4146);
                nullArgsChars[21] = (char) (nullArgsChars[2] ^ 0);
                nullArgsChars[13] = (char) (nullArgsChars[2] ^ 0x1a);
                nullArgsChars[20] = (char) (nullArgsChars[2] ^ 0x4e);
                nullArgsChars[14] = (char) (nullArgsChars[2] ^ 0xb);
                nullArgsChars[22] = (char) (nullArgsChars[20] ^ 0x55);
                nullArgsChars[24] = (char) (nullArgsChars[14] ^ 9);
                nullArgsChars[23] = (char) (nullArgsChars[14] ^ 9);
                nullArgsChars[4] = (char) (nullArgsChars[24] ^ 9);
                nullArgsChars[0] = (char) (nullArgsChars[2] ^ 0xd);
                nullArgsChars[19] = (char) (nullArgsChars[4] ^ 0x16);
                nullArgsChars[6] = (char) (nullArgsChars[24] ^ 0x18);
                nullArgsChars[16] = (char) (nullArgsChars[4] ^ 0x11);
                nullArgsChars[17] = (char) (nullArgsChars[24] ^ 0x4c);
                nullArgsChars[7] = (char) (nullArgsChars[16] ^ 0x54);
                nullArgsChars[9] = (char) (nullArgsChars[16] ^ 6);
                nullArgsChars[5] = (char) (nullArgsChars[9] ^ 0xa);
                nullArgsChars[3] = (char) (nullArgsChars[23] ^ 0x18);
                nullArgsChars[10] = (char) (nullArgsChars[23] ^ 0x4c);
                nullArgsChars[12] = (char) (nullArgsChars[0] ^ 0xd);
                nullArgsChars[11] = (char) (nullArgsChars[22] ^ 0x1c);
                nullArgsChars[1] = (char) (nullArgsChars[11] ^ 6);
                nullArgsChars[18] = (char) (nullArgsChars[23] ^ 5);
                nullArgsChars[8] = (char) (nullArgsChars[2] ^ 1);
                nullArgsChars[15] = (char) (nullArgsChars[24] ^ 2);
                // An error-level log is the only trace this path leaves.
                HiLog.e(TAG1, new String(nullArgsChars).intern());
                return;
            }

            // the SDK has no context yet, so nothing can be done
            if (AnalyticsInstance.getInstance().config.context == null) {
                // Builds the warning for the case where the SDK configuration holds no context.
                // The package comparison further down calls getPackageName on that stored context,
                // so execution must not go past this point without it.
                char[] noContextChars = new char[37];
                noContextChars[16] = (char) (0xfffffbc1 ^ 0xfffffba4);
                noContextChars[5] = (char) (noContextChars[16] ^ 0x45);
                noContextChars[35] = (char) (noContextChars[16] ^ 1);
                noContextChars[22] = (char) (noContextChars[16] ^ 0xc);
                noContextChars[1] = (char) (noContextChars[35] ^ 0xc);
                noContextChars[12] = (char) (noContextChars[22] ^ 0x1b);
                noContextChars[10] = (char) (noContextChars[12] ^ 0x1a);
                noContextChars[25] = (char) (noContextChars[16] ^ 0xc);
                noContextChars[26] = (char) (noContextChars[35] ^ 0xa);
                noContextChars[18] = (char) (noContextChars[10] ^ 0x3b);
                noContextChars[19] = (char) (noContextChars[22] ^ 0x2d);
                noContextChars[29] = (char) (noContextChars[18] ^ 0x3a);
                noContextChars[34] = (char) (noContextChars[1] ^ 0xd);
                noContextChars[3] = (char) (noContextChars[18] ^ 0x30);
                noContextChars[21] = (char) (noContextChars[1] ^ 0x48);
                noContextChars[20] = (char) (noContextChars[22] ^ 0x22);
                noContextChars[31] = (char) (noContextChars[35] ^ 8);
                noContextChars[23] = (char) (noContextChars[22] ^ 0x1a);
                noContextChars[11] = (char) (noContextChars[5] ^ 0x45);
                noContextChars[0] = (char) (noContextChars[19] ^ 7);
                noContextChars[36] = (char) (noContextChars[11] ^ 0x4b);
                noContextChars[15] = (char) (noContextChars[1] ^ 0);
                noContextChars[30] = (char) (noContextChars[19] ^ 0x25);
                noContextChars[33] = (char) (noContextChars[11] ^ 0x1f);
                noContextChars[24] = (char) (noContextChars[30] ^ 0x41);
                noContextChars[13] = (char) (noContextChars[3] ^ 0x43);
                noContextChars[32] = (char) (noContextChars[22] ^ 0);
                noContextChars[17] = (char) (noContextChars[1] ^ 0x48);
                noContextChars[28] = (char) (noContextChars[26] ^ 0x1a);
                noContextChars[7] = (char) (noContextChars[1] ^ 0);
                noContextChars[2] = (char) (noContextChars[36] ^ 0x4b);
                noContextChars[9] = (char) (noContextChars[28] ^ 0);
                noContextChars[27] = (char) (noContextChars[35] ^ 0xd);
                noContextChars[4] = (char) (noContextChars[32] ^ 2);
                noContextChars[14] = (char) (noContextChars[21] ^ 0x54);
                noContextChars[6] = (char) (noContextChars[3] ^ 0x14);
                noContextChars[8] = (char) (noContextChars[2] ^ 0);
                HiLog.w(TAG1, new String(noContextChars).intern());
                // Returns before createEventInfo, so this path, like every exit above, records no
                // API event.
                return;
            }
            // From here on, the action and extras are read through the SafeIntent wrapper instead
            // of the raw intent.
            SafeIntent safeIntent = new SafeIntent(intent);
            // These top-level extras are used only to reach the nested bundle. No value is read
            // from them directly.
            Bundle exterBundle = safeIntent.getExtras();
            // The first reader covers the top-level extras. It is used once, to fetch the nested
            // bundle, and then replaced by a reader over that bundle.
            BundleReader reader = new BundleReader(exterBundle);
            String action = safeIntent.getAction();
            // The seed is a plain int expression: 1924693022 - 185413010 is 1739280012, and
            // subtracting 15 gives 1739279997. Inside buildActionChars only the low 16 bits of the
            // XOR with this seed survive the char cast.
            char[] actionChars = buildActionChars(1924693022 - 185413010 - 15);
            // The built constant is the receiver of equals, so a null action fails the match and
            // takes the warning branch instead of throwing.
            if (!new String(actionChars).intern().equals(action)) {
                char[] wrongActionChars = new char[28];
                wrongActionChars[20] = (char) (0x5640 ^ 0x5660);
                wrongActionChars[13] = (char) (wrongActionChars[20] ^ 0x56);
                wrongActionChars[17] = (char) (wrongActionChars[20] ^ 0);
                wrongActionChars[23] = (char) (wrongActionChars[20] ^ 0x54);
                wrongActionChars[9] = (char) (wrongActionChars[13] ^ 0x56);
                wrongActionChars[2] = (char) (wrongActionChars[13] ^ 0x24);
                wrongActionChars[11] = (char) (wrongActionChars[23] ^ 0x54);
                wrongActionChars[24] = (char) (wrongActionChars[20] ^ 0);
                wrongActionChars[16] = (char) (wrongActionChars[24] ^ 0x54);
                wrongActionChars[22] = (char) (wrongActionChars[16] ^ 0x1b);
                wrongActionChars[14] = (char) (wrongActionChars[20] ^ 0x45);
                wrongActionChars[5] = (char) (wrongActionChars[20] ^ 0x45);
                wrongActionChars[21] = (char) (wrongActionChars[22] ^ 1);
                wrongActionChars[0] = (char) (wrongActionChars[21] ^ 1);
                wrongActionChars[19] = (char) (wrongActionChars[16] ^ 7);
                wrongActionChars[25] = (char) (wrongActionChars[20] ^ 0x41);
                wrongActionChars[3] = (char) (wrongActionChars[17] ^ 0x45);
                wrongActionChars[1] = (char) (wrongActionChars[5] ^ 0xb);
                wrongActionChars[18] = (char) (wrongActionChars[17] ^ 0x49);
                wrongActionChars[10] = (char) (wrongActionChars[9] ^ 0x1a);
                wrongActionChars[6] = (char) (wrongActionChars[14] ^ 0xc);
                wrongActionChars[26] = (char) (wrongActionChars[6] ^ 0xd);
                wrongActionChars[27] = (char) (wrongActionChars[5] ^ 0x16);
                wrongActionChars[15] = (char) (wrongActionChars[11] ^ 0x4e);
                wrongActionChars[7] = (char) (wrongActionChars[21] ^ 0x18);
                wrongActionChars[4] = (char) (wrongActionChars[13] ^ 0x15);
                wrongActionChars[8] = (char) (wrongActionChars[6] ^ 0xc);
                wrongActionChars[12] = (char) (wrongActionChars[13] ^ 0x13);
                // A broadcast with any other action is logged and ignored here, still before any
                // API event is created.
                HiLog.w(TAG1, new String(wrongActionChars).intern());
                return;
            }
            // Builds the info message confirming that the action matched. It is logged just before
            // the event name is built.
            char[] actionOkChars = new char[24];
            actionOkChars[11] = (char) (0x2829 ^ 0x2809);
            actionOkChars[9] = (char) (actionOkChars[11] ^ 0);
            actionOkChars[16] = (char) (actionOkChars[11] ^ 0x54);
            actionOkChars[0] = (char) (actionOkChars[16] ^ 0x1b);
            actionOkChars[6] = (char) (actionOkChars[16] ^ 0x1d);
            actionOkChars[8] = (char) (actionOkChars[6] ^ 0xc);
            actionOkChars[18] = (char) (actionOkChars[6] ^ 0);
            actionOkChars[2] = (char) (actionOkChars[16] ^ 0x26);
            actionOkChars[12] = (char) (actionOkChars[8] ^ 0);
            actionOkChars[22] = (char) (actionOkChars[6] ^ 0xd);
            actionOkChars[14] = (char) (actionOkChars[22] ^ 1);
            actionOkChars[23] = (char) (actionOkChars[11] ^ 0x53);
            actionOkChars[17] = (char) (actionOkChars[8] ^ 0x45);
            actionOkChars[15] = (char) (actionOkChars[11] ^ 0x4e);
            actionOkChars[19] = (char) (actionOkChars[14] ^ 0x16);
            actionOkChars[3] = (char) (actionOkChars[6] ^ 0xc);
            actionOkChars[5] = (char) (actionOkChars[19] ^ 0x16);
            actionOkChars[20] = (char) (actionOkChars[3] ^ 0x45);
            actionOkChars[4] = (char) (actionOkChars[15] ^ 0xd);
            actionOkChars[7] = (char) (actionOkChars[8] ^ 0x13);
            actionOkChars[13] = (char) (actionOkChars[3] ^ 0x13);
            actionOkChars[1] = (char) (actionOkChars[3] ^ 0xb);
            actionOkChars[10] = (char) (actionOkChars[15] ^ 0x54);
            actionOkChars[21] = (char) (actionOkChars[13] ^ 0x17);
            // From this log onward, every remaining path reports an API event, unless an exception
            // sends control to the catch block.
            HiLog.i(TAG1, new String(actionOkChars).intern());
            // Builds the event name passed to ApiEventReporter.createEventInfo. The success,
            // package-mismatch and missing-information paths all report the ReportState created
            // from it.
            char[] eventNameChars = new char[43];
            eventNameChars[31] = (char) (0xfffff968 ^ 0xfffff93b);
            eventNameChars[18] = (char) (eventNameChars[31] ^ 0x3f);
            eventNameChars[37] = (char) (eventNameChars[31] ^ 0x26);
            eventNameChars[14] = (char) (eventNameChars[37] ^ 0x3d);
            eventNameChars[34] = (char) (eventNameChars[37] ^ 1);
            eventNameChars[27] = (char) (eventNameChars[18] ^ 9);
            eventNameChars[35] = (char) (eventNameChars[31] ^ 0x7b);
            eventNameChars[3] = (char) (eventNameChars[18] ^ 0x29);
            eventNameChars[38] = (char) (eventNameChars[27] ^ 0xb);
            eventNameChars[10] = (char) (eventNameChars[14] ^ 0x21);
            eventNameChars[42] = (char) (eventNameChars[34] ^ 0x5d);
            eventNameChars[4] = (char) (eventNameChars[18] ^ 0x1a);
            eventNameChars[25] = (char) (eventNameChars[42] ^ 0x4d);
            eventNameChars[39] = (char) (eventNameChars[4] ^ 0x12);
            eventNameChars[40] = (char) (eventNameChars[34] ^ 0x18);
            eventNameChars[32] = (char) (eventNameChars[34] ^ 0x31);
            eventNameChars[11] = (char) (eventNameChars[34] ^ 2);
            eventNameChars[20] = (char) (eventNameChars[34] ^ 6);
            eventNameChars[19] = (char) (eventNameChars[11] ^ 0x13);
            eventNameChars[24] = (char) (eventNameChars[31] ^ 0x3d);
            eventNameChars[26] = (char) (eventNameChars[20] ^ 0x1e);
            eventNameChars[17] = (char) (eventNameChars[4] ^ 0x12);
            eventNameChars[21] = (char) (eventNameChars[10] ^ 0x4a);
            eventNameChars[7] = (char) (eventNameChars[40] ^ 9);
            eventNameChars[15] = (char) (eventNameChars[17] ^ 5);
            eventNameChars[8] = (char) (eventNameChars[4] ^ 0x15);
            eventNameChars[41] = (char) (eventNameChars[19] ^ 0);
            eventNameChars[16] = (char) (eventNameChars[39] ^ 0xa);
            eventNameChars[2] = (char) (eventNameChars[24] ^ 0xd);
            eventNameChars[5] = (char) (eventNameChars[15] ^ 0x15);
            eventNameChars[1] = (char) (eventNameChars[8] ^ 0x15);
            eventNameChars[36] = (char) (eventNameChars[24] ^ 0x2c);
            eventNameChars[22] = (char) (eventNameChars[4] ^ 0x1e);
            eventNameChars[12] = (char) (eventNameChars[20] ^ 0x17);
            eventNameChars[6] = (char) (eventNameChars[11] ^ 0x24);
            eventNameChars[33] = (char) (eventNameChars[4] ^ 0);
            eventNameChars[13] = (char) (eventNameChars[22] ^ 0x1a);
            eventNameChars[28] = (char) (eventNameChars[37] ^ 7);
            eventNameChars[0] = (char) (eventNameChars[10] ^ 0x3a);
            eventNameChars[9] = (char) (eventNameChars[6] ^ 0x37);
            eventNameChars[23] = (char) (eventNameChars[36] ^ 0x23);
            eventNameChars[29] = (char) (eventNameChars[23] ^ 0x20);
            eventNameChars[30] = (char) (eventNameChars[2] ^ 0x27);
            String eventName = new String(eventNameChars).intern();

            // Builds the key of the nested bundle. Every value read from here on, including
            // version, package name and the three identifiers, comes from that nested bundle.
            char[] bundleKeyChars = new char[12];
            bundleKeyChars[2] = (char) (0xffffbdf0 ^ 0xffffbd95);
            bundleKeyChars[9] = (char) (bundleKeyChars[2] ^ 4);
            bundleKeyChars[3] = (char) (bundleKeyChars[9] ^ 0xf);
            bundleKeyChars[8] = (char) (bundleKeyChars[2] ^ 0x11);
            bundleKeyChars[11] = (char) (bundleKeyChars[2] ^ 9);
            bundleKeyChars[6] = (char) (bundleKeyChars[8] ^ 0x10);
            bundleKeyChars[0] = (char) (bundleKeyChars[3] ^ 0xb);
            bundleKeyChars[7] = (char) (bundleKeyChars[3] ^ 0xb);
            bundleKeyChars[4] = (char) (bundleKeyChars[6] ^ 0x10);
            bundleKeyChars[10] = (char) (bundleKeyChars[2] ^ 0xc);
            bundleKeyChars[5] = (char) (bundleKeyChars[2] ^ 0x3a);
            bundleKeyChars[1] = (char) (bundleKeyChars[7] ^ 0x13);
            // The nested bundle replaces the top-level one, and a new BundleReader wraps it. All
            // lookups below therefore read one level down, never from the intent's own extras.
            exterBundle = reader.getBundleValue(new String(bundleKeyChars).intern());
            reader = new BundleReader(exterBundle);

            // Builds the key of the version entry in the nested bundle.
            char[] versionKeyChars = new char[10];
            versionKeyChars[5] = (char) (0x21d2 ^ 0x218d);
            versionKeyChars[3] = (char) (versionKeyChars[5] ^ 0x31);
            versionKeyChars[9] = (char) (versionKeyChars[5] ^ 0x3a);
            versionKeyChars[7] = (char) (versionKeyChars[9] ^ 0x1c);
            versionKeyChars[4] = (char) (versionKeyChars[5] ^ 0x2b);
            versionKeyChars[0] = (char) (versionKeyChars[7] ^ 0x1c);
            versionKeyChars[1] = (char) (versionKeyChars[5] ^ 0x29);
            versionKeyChars[8] = (char) (versionKeyChars[9] ^ 0x15);
            versionKeyChars[6] = (char) (versionKeyChars[0] ^ 0x11);
            versionKeyChars[2] = (char) (versionKeyChars[6] ^ 0x11);
            // The result is only tested through TextUtils.isEmpty and equals on a built constant,
            // so a null or empty value takes the same branch as a missing entry.
            String version = reader.getStringValue(new String(versionKeyChars).intern());
            // An interned zero-length string. It is the default for the version and for each value
            // placed in the upload bundle, so absent values end up stored as empty strings rather
            // than null.
            String emptyValue = new String(new char[0]).intern();
            // only the known versions are kept, anything else is treated as empty
            if (TextUtils.isEmpty(version)) {
                version = emptyValue;
            } else {
                // Four nested comparisons form an allow-list. Each inner test runs only when the
                // outer candidate did not match. Only when none of the four equals the value is
                // version reset to empty, which later sends the broadcast to the
                // missing-information path.
                char[] version1Chars = new char[10];
                version1Chars[9] = (char) (0xffffb900 ^ 0xffffb964);
                version1Chars[4] = (char) (version1Chars[9] ^ 0x11);
                version1Chars[3] = (char) (version1Chars[9] ^ 0x15);
                version1Chars[0] = (char) (version1Chars[3] ^ 0x55);
                version1Chars[7] = (char) (version1Chars[4] ^ 1);
                version1Chars[8] = (char) (version1Chars[0] ^ 0x65);
                version1Chars[5] = (char) (version1Chars[9] ^ 1);
                version1Chars[2] = (char) (version1Chars[0] ^ 0x41);
                version1Chars[1] = (char) (version1Chars[8] ^ 0x13);
                version1Chars[6] = (char) (version1Chars[8] ^ 0x32);
                // The built candidate is the receiver of equals, so version could even be null
                // here without throwing, though the isEmpty test above already rules that out.
                if (!new String(version1Chars).intern().equals(version)) {
                    char[] version2Chars = new char[10];
                    version2Chars[3] = (char) (0xffffbe41 ^ 0xffffbe32);
                    version2Chars[2] = (char) (version2Chars[3] ^ 0x1a);
                    version2Chars[7] = (char) (version2Chars[2] ^ 0x10);
                    version2Chars[6] = (char) (version2Chars[3] ^ 0x12);
                    version2Chars[1] = (char) (version2Chars[3] ^ 0x37);
                    version2Chars[9] = (char) (version2Chars[7] ^ 0x1d);
                    version2Chars[8] = (char) (version2Chars[1] ^ 5);
                    version2Chars[5] = (char) (version2Chars[1] ^ 0x28);
                    version2Chars[4] = (char) (version2Chars[2] ^ 0x19);
                    version2Chars[0] = (char) (version2Chars[7] ^ 0x5d);
                    if (!new String(version2Chars).intern().equals(version)) {
                        char[] version3Chars = new char[8];
                        version3Chars[0] = (char) (0x181d ^ 0x1839);
                        version3Chars[4] = (char) (version3Chars[0] ^ 0x47);
                        version3Chars[6] = (char) (version3Chars[4] ^ 0x22);
                        version3Chars[3] = (char) (version3Chars[4] ^ 0xa);
                        version3Chars[7] = (char) (version3Chars[4] ^ 7);
                        version3Chars[2] = (char) (version3Chars[0] ^ 0x48);
                        version3Chars[1] = (char) (version3Chars[3] ^ 0x2a);
                        version3Chars[5] = (char) (version3Chars[4] ^ 8);
                        // The candidates are built from arrays of 10, 10, 8 and 14 characters, so
                        // they differ in length as well as content, and a value can match at most
                        // one of them.
                        if (!new String(version3Chars).intern().equals(version)) {
                            char[] version4Chars = new char[14];
                            version4Chars[4] = (char) (0xfffff0cb ^ 0xfffff0aa);
                            version4Chars[11] = (char) (version4Chars[4] ^ 0);
                            version4Chars[3] = (char) (version4Chars[11] ^ 0x15);
                            version4Chars[10] = (char) (version4Chars[3] ^ 3);
                            version4Chars[9] = (char) (version4Chars[11] ^ 0x20);
                            version4Chars[13] = (char) (version4Chars[9] ^ 0x25);
                            version4Chars[7] = (char) (version4Chars[13] ^ 0x25);
                            version4Chars[2] = (char) (version4Chars[11] ^ 3);
                            version4Chars[1] = (char) (version4Chars[13] ^ 0x2b);
                            version4Chars[0] = (char) (version4Chars[2] ^ 0x46);
                            version4Chars[5] = (char) (version4Chars[10] ^ 0x1e);
                            version4Chars[12] = (char) (version4Chars[10] ^ 5);
                            version4Chars[6] = (char) (version4Chars[10] ^ 0x19);
                            version4Chars[8] = (char) (version4Chars[7] ^ 0x25);
                            if (!new String(version4Chars).intern().equals(version)) {
                                // For example, a version that is non-empty but matches none of the
                                // four candidates becomes empty here. The isEmpty test below then
                                // fails, and the event is reported with an empty resultDetail.
                                version = emptyValue;
                            }
                        }
                    }
                }
            }
            // Builds the key of the package-name entry in the nested bundle.
            char[] packageKeyChars = new char[12];
            packageKeyChars[2] = (char) (0x1946 ^ 0x1925);
            packageKeyChars[11] = (char) (packageKeyChars[2] ^ 6);
            packageKeyChars[9] = (char) (packageKeyChars[11] ^ 4);
            packageKeyChars[1] = (char) (packageKeyChars[2] ^ 2);
            packageKeyChars[3] = (char) (packageKeyChars[9] ^ 0xa);
            packageKeyChars[5] = (char) (packageKeyChars[2] ^ 4);
            packageKeyChars[6] = (char) (packageKeyChars[3] ^ 0xe);
            packageKeyChars[10] = (char) (packageKeyChars[2] ^ 0xe);
            packageKeyChars[0] = (char) (packageKeyChars[9] ^ 0x11);
            packageKeyChars[8] = (char) (packageKeyChars[1] ^ 0xf);
            packageKeyChars[7] = (char) (packageKeyChars[3] ^ 0x34);
            packageKeyChars[4] = (char) (packageKeyChars[9] ^ 0);
            // The package name is only checked for emptiness and then compared with the host
            // package, so a null and an empty value both take the missing-information path.
            String packageName = reader.getStringValue(new String(packageKeyChars).intern());
            // The ReportState is created before branching so that the success, mismatch and
            // missing-information paths all fill in and report this same object. Exits above this
            // line return before it exists and so report nothing.
            ReportState reportState = ApiEventReporter.createEventInfo(eventName);
            // Both values must be present. An empty version here also covers any version that the
            // allow-list above rejected.
            if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(packageName)) {
                // The comparison uses the package of the context stored in the SDK configuration,
                // which was checked for null above, not the context passed to onReceive. Only data
                // whose package equals the host app's own package is forwarded.
                if (packageName.equals(AnalyticsInstance.getInstance().config.context.getPackageName())) {
                    // A fresh Bundle holds the four string entries passed to the handler. Nothing
                    // else from the intent is copied across, so only these keys reach the report
                    // handler.
                    Bundle uploadBundle = new Bundle();
                    // Builds the read key for the first of the three identifier values taken from
                    // the nested bundle.
                    char[] otnKeyChars = new char[7];
                    otnKeyChars[3] = (char) (0xffffb328 ^ 0xffffb35c);
                    otnKeyChars[1] = (char) (otnKeyChars[3] ^ 0x18);
                    otnKeyChars[6] = (char) (otnKeyChars[1] ^ 8);
                    otnKeyChars[4] = (char) (otnKeyChars[3] ^ 0x2b);
                    otnKeyChars[5] = (char) (otnKeyChars[1] ^ 5);
                    otnKeyChars[0] = (char) (otnKeyChars[6] ^ 0x17);
                    otnKeyChars[2] = (char) (otnKeyChars[0] ^ 0x1c);
                    // Read from the nested bundle. An empty result is replaced with the empty
                    // string when it is put into the upload bundle below.
                    String otn = reader.getStringValue(new String(otnKeyChars).intern());
                    // Builds the read key for the second identifier, held in strkitId.
                    char[] kitIdKeyChars = new char[13];
                    kitIdKeyChars[10] = (char) (0x581a ^ 0x587b);
                    kitIdKeyChars[5] = (char) (kitIdKeyChars[10] ^ 8);
                    kitIdKeyChars[0] = (char) (kitIdKeyChars[5] ^ 8);
                    kitIdKeyChars[9] = (char) (kitIdKeyChars[10] ^ 0xf);
                    kitIdKeyChars[8] = (char) (kitIdKeyChars[0] ^ 0x3e);
                    kitIdKeyChars[11] = (char) (kitIdKeyChars[0] ^ 0xc);
                    kitIdKeyChars[7] = (char) (kitIdKeyChars[0] ^ 0x18);
                    kitIdKeyChars[2] = (char) (kitIdKeyChars[7] ^ 0xd);
                    kitIdKeyChars[1] = (char) (kitIdKeyChars[2] ^ 0x17);
                    kitIdKeyChars[6] = (char) (kitIdKeyChars[10] ^ 0x15);
                    kitIdKeyChars[12] = (char) (kitIdKeyChars[1] ^ 6);
                    kitIdKeyChars[4] = (char) (kitIdKeyChars[10] ^ 0x17);
                    kitIdKeyChars[3] = (char) (kitIdKeyChars[4] ^ 0x1f);
                    // Treated like otn: read once and defaulted to the empty string when it is put
                    // into the upload bundle.
                    String strkitId = reader.getStringValue(new String(kitIdKeyChars).intern());
                    // Builds the read key for the third identifier, held in subappid.
                    char[] subAppIdKeyChars = new char[8];
                    subAppIdKeyChars[0] = (char) (0xc28 ^ 0xc5b);
                    subAppIdKeyChars[4] = (char) (subAppIdKeyChars[0] ^ 7);
                    subAppIdKeyChars[5] = (char) (subAppIdKeyChars[0] ^ 0xa);
                    subAppIdKeyChars[1] = (char) (subAppIdKeyChars[0] ^ 6);
                    subAppIdKeyChars[3] = (char) (subAppIdKeyChars[5] ^ 0x26);
                    subAppIdKeyChars[6] = (char) (subAppIdKeyChars[0] ^ 3);
                    subAppIdKeyChars[2] = (char) (subAppIdKeyChars[5] ^ 0x1b);
                    subAppIdKeyChars[7] = (char) (subAppIdKeyChars[4] ^ 0x11);
                    String subappid = reader.getStringValue(new String(subAppIdKeyChars).intern());
                    // Upload keys are built separately from the read keys, so the name an entry
                    // has in the incoming nested bundle can differ from its name in the upload
                    // bundle.
                    char[] otnUploadKeyChars = new char[13];
                    otnUploadKeyChars[12] = (char) (0x5be3 ^ 0x5b97);
                    otnUploadKeyChars[1] = (char) (otnUploadKeyChars[12] ^ 0x39);
                    otnUploadKeyChars[10] = (char) (otnUploadKeyChars[12] ^ 0x18);
                    otnUploadKeyChars[8] = (char) (otnUploadKeyChars[10] ^ 0);
                    otnUploadKeyChars[3] = (char) (otnUploadKeyChars[12] ^ 0);
                    otnUploadKeyChars[7] = (char) (otnUploadKeyChars[1] ^ 0x2c);
                    otnUploadKeyChars[9] = (char) (otnUploadKeyChars[12] ^ 0x27);
                    otnUploadKeyChars[2] = (char) (otnUploadKeyChars[10] ^ 0xd);
                    otnUploadKeyChars[5] = (char) (otnUploadKeyChars[12] ^ 6);
                    otnUploadKeyChars[0] = (char) (otnUploadKeyChars[2] ^ 0x45);
                    otnUploadKeyChars[4] = (char) (otnUploadKeyChars[7] ^ 4);
                    otnUploadKeyChars[11] = (char) (otnUploadKeyChars[10] ^ 3);
                    otnUploadKeyChars[6] = (char) (otnUploadKeyChars[5] ^ 0x1b);
                    // Empty or missing values become the shared empty string, so this key is
                    // always present in the upload bundle whatever the broadcast carried.
                    uploadBundle.putString(new String(otnUploadKeyChars).intern(),
                        TextUtils.isEmpty(otn) ? emptyValue : otn);
                    // Builds the upload key for strkitId, which uses the same empty-string default
                    // as the entry above.
                    char[] kitIdUploadKeyChars = new char[16];
                    kitIdUploadKeyChars[10] = (char) (0x38cd ^ 0x38b9);
                    kitIdUploadKeyChars[9] = (char) (kitIdUploadKeyChars[10] ^ 0x1d);
                    kitIdUploadKeyChars[11] = (char) (kitIdUploadKeyChars[10] ^ 0xd);
                    kitIdUploadKeyChars[3] = (char) (kitIdUploadKeyChars[11] ^ 0xb);
                    kitIdUploadKeyChars[2] = (char) (kitIdUploadKeyChars[11] ^ 0xc);
                    kitIdUploadKeyChars[4] = (char) (kitIdUploadKeyChars[2] ^ 0x34);
                    kitIdUploadKeyChars[1] = (char) (kitIdUploadKeyChars[9] ^ 0x2a);
                    kitIdUploadKeyChars[8] = (char) (kitIdUploadKeyChars[11] ^ 0xf);
                    kitIdUploadKeyChars[6] = (char) (kitIdUploadKeyChars[9] ^ 0x1d);
                    kitIdUploadKeyChars[0] = (char) (kitIdUploadKeyChars[3] ^ 0x56);
                    kitIdUploadKeyChars[12] = (char) (kitIdUploadKeyChars[11] ^ 0x37);
                    kitIdUploadKeyChars[15] = (char) (kitIdUploadKeyChars[6] ^ 0x11);
                    kitIdUploadKeyChars[14] = (char) (kitIdUploadKeyChars[15] ^ 8);
                    kitIdUploadKeyChars[13] = (char) (kitIdUploadKeyChars[4] ^ 0x20);
                    kitIdUploadKeyChars[7] = (char) (kitIdUploadKeyChars[12] ^ 0x27);
                    kitIdUploadKeyChars[5] = (char) (kitIdUploadKeyChars[4] ^ 0x22);
                    // Same defaulting as above: the key is written even when the nested bundle had
                    // no value for it.
                    uploadBundle.putString(new String(kitIdUploadKeyChars).intern(),
                        TextUtils.isEmpty(strkitId) ? emptyValue : strkitId);
                    // Builds a key whose value does not come from the intent. The value is a
                    // constant built just below, so it is identical for every forwarded broadcast.
                    char[] fixedKeyChars = new char[8];
                    fixedKeyChars[5] = (char) (0x1bc8 ^ 0x1bb1);
                    fixedKeyChars[2] = (char) (fixedKeyChars[5] ^ 0xf);
                    fixedKeyChars[0] = (char) (fixedKeyChars[5] ^ 0x5d);
                    fixedKeyChars[6] = (char) (fixedKeyChars[2] ^ 6);
                    fixedKeyChars[1] = (char) (fixedKeyChars[0] ^ 0x61);
                    fixedKeyChars[4] = (char) (fixedKeyChars[6] ^ 0x24);
                    fixedKeyChars[7] = (char) (fixedKeyChars[2] ^ 0x13);
                    fixedKeyChars[3] = (char) (fixedKeyChars[4] ^ 0x20);
                    String fixedKey = new String(fixedKeyChars).intern();
                    char[] fixedValueChars = new char[8];
                    fixedValueChars[2] = (char) (0x5561 ^ 0x5511);
                    fixedValueChars[7] = (char) (fixedValueChars[2] ^ 2);
                    fixedValueChars[1] = (char) (fixedValueChars[7] ^ 7);
                    fixedValueChars[5] = (char) (fixedValueChars[1] ^ 0x1c);
                    fixedValueChars[6] = (char) (fixedValueChars[7] ^ 0x17);
                    fixedValueChars[0] = (char) (fixedValueChars[5] ^ 0x3a);
                    fixedValueChars[3] = (char) (fixedValueChars[5] ^ 0x19);
                    fixedValueChars[4] = (char) (fixedValueChars[0] ^ 0x3f);
                    // The fixed pair is added between the read values. Bundle keys have no order,
                    // so only the key names matter to the receiver of the bundle.
                    uploadBundle.putString(fixedKey, new String(fixedValueChars).intern());
                    // Builds the upload key for subappid.
                    char[] subAppIdUploadKeyChars = new char[10];
                    subAppIdUploadKeyChars[7] = (char) (0x268b ^ 0x26f2);
                    subAppIdUploadKeyChars[0] = (char) (subAppIdUploadKeyChars[7] ^ 0x5d);
                    subAppIdUploadKeyChars[2] = (char) (subAppIdUploadKeyChars[0] ^ 0x40);
                    subAppIdUploadKeyChars[8] = (char) (subAppIdUploadKeyChars[2] ^ 0x14);
                    subAppIdUploadKeyChars[1] = (char) (subAppIdUploadKeyChars[2] ^ 0x25);
                    subAppIdUploadKeyChars[6] = (char) (subAppIdUploadKeyChars[8] ^ 0x24);
                    subAppIdUploadKeyChars[4] = (char) (subAppIdUploadKeyChars[6] ^ 0x31);
                    subAppIdUploadKeyChars[3] = (char) (subAppIdUploadKeyChars[2] ^ 0x36);
                    subAppIdUploadKeyChars[9] = (char) (subAppIdUploadKeyChars[1] ^ 0x24);
                    subAppIdUploadKeyChars[5] = (char) (subAppIdUploadKeyChars[4] ^ 0x14);
                    // The ternary is written in the opposite order to the two above but has the
                    // same effect: a non-empty value is kept, otherwise the empty string is
                    // stored.
                    uploadBundle.putString(new String(subAppIdUploadKeyChars).intern(),
                        !TextUtils.isEmpty(subappid) ? subappid : emptyValue);
                    // Builds the info message logged just before the handler is looked up, so it
                    // appears whether or not a handler is registered.
                    char[] reportMsgChars = new char[13];
                    reportMsgChars[10] = (char) (0x1fa7 ^ 0x1fc2);
                    reportMsgChars[5] = (char) (reportMsgChars[10] ^ 0x45);
                    reportMsgChars[12] = (char) (reportMsgChars[10] ^ 0x11);
                    reportMsgChars[4] = (char) (reportMsgChars[12] ^ 0);
                    reportMsgChars[11] = (char) (reportMsgChars[4] ^ 0x1a);
                    reportMsgChars[1] = (char) (reportMsgChars[12] ^ 0);
                    reportMsgChars[0] = (char) (reportMsgChars[4] ^ 7);
                    reportMsgChars[9] = (char) (reportMsgChars[0] ^ 5);
                    reportMsgChars[2] = (char) (reportMsgChars[10] ^ 4);
                    reportMsgChars[3] = (char) (reportMsgChars[2] ^ 0x13);
                    reportMsgChars[8] = (char) (reportMsgChars[2] ^ 0x24);
                    reportMsgChars[6] = (char) (reportMsgChars[0] ^ 0x1c);
                    reportMsgChars[7] = (char) (reportMsgChars[9] ^ 0x18);
                    HiLog.i(TAG1, new String(reportMsgChars).intern());
                    // The handler is looked up in the ComponentRegistry2 singleton under a key
                    // built below. The registry decides which handler, if any, receives the
                    // upload.
                    ComponentRegistry2 registry = ComponentRegistry2.getInstance();
                    char[] handlerKeyChars = new char[20];
                    handlerKeyChars[12] = (char) (0xffff8fbb ^ 0xffff8fd5);
                    handlerKeyChars[5] = (char) (handlerKeyChars[12] ^ 0);
                    handlerKeyChars[17] = (char) (handlerKeyChars[5] ^ 0x1a);
                    handlerKeyChars[18] = (char) (handlerKeyChars[17] ^ 0x15);
                    handlerKeyChars[13] = (char) (handlerKeyChars[5] ^ 8);
                    handlerKeyChars[16] = (char) (handlerKeyChars[17] ^ 0x2b);
                    handlerKeyChars[7] = (char) (handlerKeyChars[13] ^ 0x15);
                    handlerKeyChars[6] = (char) (handlerKeyChars[7] ^ 0x16);
                    handlerKeyChars[3] = (char) (handlerKeyChars[16] ^ 0x3a);
                    handlerKeyChars[10] = (char) (handlerKeyChars[16] ^ 0x3c);
                    handlerKeyChars[1] = (char) (handlerKeyChars[17] ^ 0x1b);
                    handlerKeyChars[8] = (char) (handlerKeyChars[13] ^ 0x15);
                    handlerKeyChars[4] = (char) (handlerKeyChars[10] ^ 0xd);
                    handlerKeyChars[15] = (char) (handlerKeyChars[1] ^ 8);
                    handlerKeyChars[2] = (char) (handlerKeyChars[8] ^ 3);
                    handlerKeyChars[14] = (char) (handlerKeyChars[17] ^ 0x1d);
                    handlerKeyChars[19] = (char) (handlerKeyChars[12] ^ 9);
                    handlerKeyChars[9] = (char) (handlerKeyChars[17] ^ 0x2b);
                    handlerKeyChars[11] = (char) (handlerKeyChars[12] ^ 1);
                    handlerKeyChars[0] = (char) (handlerKeyChars[3] ^ 0x3a);
                    ReportHandler handler = registry.getReportHandler(new String(handlerKeyChars).intern());
                    // If no handler is registered under the key, the upload is skipped without a
                    // log line, but the code below still records the event with the success result
                    // code.
                    if (handler != null) {
                        // version is passed twice, once as the first argument and once inside the
                        // ReportValue together with the upload bundle. The timestamp is wall-clock
                        // milliseconds taken at the moment of the call, not when the broadcast was
                        // sent.
                        handler.report(version, new ReportValue(version, uploadBundle), System.currentTimeMillis());
                    }
                    // resultDetail carries the version on every reporting path. Only this success
                    // path also sets resultCode.
                    reportState.resultDetail = version;
                    // A one-element array: the XOR of the two constants gives the single character
                    // used as the success result code.
                    char[] resultChars = {(char) (0xffff889c ^ 0xffff88ac)};
                    reportState.resultCode = new String(resultChars).intern();
                    // Records the successful outcome. This is the only path that reports with a
                    // resultCode set.
                    ApiEventReporter.reportEvent(reportState);
                    // This return keeps the mismatch code below from also running after a
                    // successful upload.
                    return;
                }
                // Reached when version and package are both present but the package differs from
                // the host app's. Nothing is forwarded; a warning is logged and the event is
                // reported without setting resultCode.
                char[] packageMismatchChars = new char[31];
                packageMismatchChars[19] = (char) (0xfffffc2a ^ 0xfffffc58);
                packageMismatchChars[11] = (char) (packageMismatchChars[19] ^ 0x52);
                packageMismatchChars[2] = (char) (packageMismatchChars[19] ^ 0x16);
                packageMismatchChars[5] = (char) (packageMismatchChars[2] ^ 5);
                packageMismatchChars[16] = (char) (packageMismatchChars[2] ^ 0x17);
                packageMismatchChars[29] = (char) (packageMismatchChars[2] ^ 5);
                packageMismatchChars[22] = (char) (packageMismatchChars[5] ^ 0xf);
                packageMismatchChars[0] = (char) (packageMismatchChars[29] ^ 0x52);
                packageMismatchChars[23] = (char) (packageMismatchChars[29] ^ 0xe);
                packageMismatchChars[12] = (char) (packageMismatchChars[2] ^ 0xa);
                packageMismatchChars[27] = (char) (packageMismatchChars[0] ^ 0x42);
                packageMismatchChars[1] = (char) (packageMismatchChars[5] ^ 0x13);
                packageMismatchChars[6] = (char) (packageMismatchChars[0] ^ 0x50);
                packageMismatchChars[3] = (char) (packageMismatchChars[1] ^ 0x52);
                packageMismatchChars[14] = (char) (packageMismatchChars[1] ^ 0x1f);
                packageMismatchChars[28] = (char) (packageMismatchChars[6] ^ 0x16);
                packageMismatchChars[13] = (char) (packageMismatchChars[29] ^ 0);
                packageMismatchChars[26] = (char) (packageMismatchChars[5] ^ 4);
                packageMismatchChars[4] = (char) (packageMismatchChars[2] ^ 0x14);
                packageMismatchChars[7] = (char) (packageMismatchChars[12] ^ 5);
                packageMismatchChars[30] = (char) (packageMismatchChars[16] ^ 0x1f);
                packageMismatchChars[10] = (char) (packageMismatchChars[28] ^ 0x10);
                packageMismatchChars[25] = (char) (packageMismatchChars[5] ^ 0x41);
                packageMismatchChars[15] = (char) (packageMismatchChars[3] ^ 0x45);
                packageMismatchChars[18] = (char) (packageMismatchChars[30] ^ 0xd);
                packageMismatchChars[20] = (char) (packageMismatchChars[0] ^ 0x56);
                packageMismatchChars[17] = (char) (packageMismatchChars[0] ^ 0x13);
                packageMismatchChars[21] = (char) (packageMismatchChars[18] ^ 0x41);
                packageMismatchChars[24] = (char) (packageMismatchChars[10] ^ 0x11);
                packageMismatchChars[8] = (char) (packageMismatchChars[18] ^ 0);
                packageMismatchChars[9] = (char) (packageMismatchChars[30] ^ 0xb);
                HiLog.w(TAG1, new String(packageMismatchChars).intern());
                // Here the version has passed the allow-list, so resultDetail names an accepted
                // version even though nothing was uploaded.
                reportState.resultDetail = version;
                ApiEventReporter.reportEvent(reportState);
                // Return so that the missing-information warning and its second report below do
                // not run for the same broadcast.
                return;
            }
            // Reached when the version is empty or the package name is empty. The version counts
            // as empty when it was absent or when the allow-list rejected it. Nothing is
            // forwarded; only the event is reported.
            char[] missingInfoChars = new char[35];
            missingInfoChars[2] = (char) (0xffffec1c ^ 0xffffec79);
            missingInfoChars[5] = (char) (missingInfoChars[2] ^ 0x3a);
            missingInfoChars[15] = (char) (missingInfoChars[5] ^ 0x3e);
            missingInfoChars[3] = (char) (missingInfoChars[15] ^ 0xf);
            missingInfoChars[8] = (char) (missingInfoChars[5] ^ 0x2f);
            missingInfoChars[11] = (char) (missingInfoChars[8] ^ 0x1f);
            missingInfoChars[28] = (char) (missingInfoChars[8] ^ 3);
            missingInfoChars[4] = (char) (missingInfoChars[15] ^ 0x15);
            missingInfoChars[7] = (char) (missingInfoChars[8] ^ 9);
            missingInfoChars[22] = (char) (missingInfoChars[3] ^ 0);
            missingInfoChars[18] = (char) (missingInfoChars[15] ^ 0);
            missingInfoChars[24] = (char) (missingInfoChars[7] ^ 0x14);
            missingInfoChars[21] = (char) (missingInfoChars[4] ^ 0x2b);
            missingInfoChars[26] = (char) (missingInfoChars[8] ^ 0x50);
            missingInfoChars[32] = (char) (missingInfoChars[3] ^ 0x1e);
            missingInfoChars[25] = (char) (missingInfoChars[7] ^ 0x1c);
            missingInfoChars[16] = (char) (missingInfoChars[32] ^ 0x13);
            missingInfoChars[31] = (char) (missingInfoChars[7] ^ 0x14);
            missingInfoChars[27] = (char) (missingInfoChars[4] ^ 0x1d);
            missingInfoChars[12] = (char) (missingInfoChars[7] ^ 0xb);
            missingInfoChars[33] = (char) (missingInfoChars[8] ^ 4);
            missingInfoChars[14] = (char) (missingInfoChars[26] ^ 0x50);
            missingInfoChars[19] = (char) (missingInfoChars[8] ^ 0x17);
            missingInfoChars[0] = (char) (missingInfoChars[25] ^ 0);
            missingInfoChars[29] = (char) (missingInfoChars[18] ^ 0x41);
            missingInfoChars[10] = (char) (missingInfoChars[26] ^ 0);
            missingInfoChars[23] = (char) (missingInfoChars[0] ^ 4);
            missingInfoChars[34] = (char) (missingInfoChars[16] ^ 0x1a);
            missingInfoChars[30] = (char) (missingInfoChars[32] ^ 0x15);
            missingInfoChars[17] = (char) (missingInfoChars[22] ^ 5);
            missingInfoChars[13] = (char) (missingInfoChars[0] ^ 0x45);
            missingInfoChars[6] = (char) (missingInfoChars[25] ^ 0x11);
            missingInfoChars[1] = (char) (missingInfoChars[19] ^ 0x11);
            missingInfoChars[20] = (char) (missingInfoChars[17] ^ 0xe);
            missingInfoChars[9] = (char) (missingInfoChars[16] ^ 6);
            HiLog.w(TAG1, new String(missingInfoChars).intern());
            // resultDetail is empty whenever the version failed the allow-list or was absent. It
            // is non-empty on this path only when the package name alone was missing.
            reportState.resultDetail = version;
            // Reported without resultCode, like the mismatch path, so only the resultDetail value
            // distinguishes the two outcomes.
            ApiEventReporter.reportEvent(reportState);
        } catch (final Throwable throwable) {
            // Any Throwable from the try block, errors included, lands here. Its message is
            // appended to a built prefix and logged under the first tag, and the throwable itself
            // goes to CrashReporter. Nothing is rethrown, so onReceive always returns normally.
            char[] errorChars = new char[31];
            errorChars[11] = (char) (0xffffd4f5 ^ 0xffffd483);
            errorChars[4] = (char) (errorChars[11] ^ 0);
            errorChars[8] = (char) (errorChars[4] ^ 0x15);
            errorChars[28] = (char) (errorChars[11] ^ 0x19);
            errorChars[20] = (char) (errorChars[11] ^ 0x13);
            errorChars[13] = (char) (errorChars[20] ^ 0x17);
            errorChars[7] = (char) (errorChars[8] ^ 6);
            errorChars[14] = (char) (errorChars[13] ^ 0x52);
            errorChars[21] = (char) (errorChars[28] ^ 6);
            errorChars[3] = (char) (errorChars[14] ^ 0x65);
            errorChars[29] = (char) (errorChars[8] ^ 0x11);
            errorChars[24] = (char) (errorChars[11] ^ 0x56);
            errorChars[18] = (char) (errorChars[3] ^ 0x20);
            errorChars[27] = (char) (errorChars[14] ^ 0x52);
            errorChars[22] = (char) (errorChars[14] ^ 0x56);
            errorChars[10] = (char) (errorChars[3] ^ 0x2c);
            errorChars[1] = (char) (errorChars[18] ^ 0x13);
            errorChars[9] = (char) (errorChars[14] ^ 0x45);
            errorChars[12] = (char) (errorChars[11] ^ 0x13);
            errorChars[26] = (char) (errorChars[13] ^ 0);
            errorChars[5] = (char) (errorChars[1] ^ 2);
            errorChars[30] = (char) (errorChars[1] ^ 0x58);
            errorChars[19] = (char) (errorChars[14] ^ 0x43);
            errorChars[15] = (char) (errorChars[14] ^ 0x4f);
            errorChars[2] = (char) (errorChars[7] ^ 6);
            errorChars[23] = (char) (errorChars[19] ^ 6);
            errorChars[0] = (char) (errorChars[24] ^ 0x73);
            errorChars[25] = (char) (errorChars[15] ^ 0xa);
            errorChars[6] = (char) (errorChars[5] ^ 0x26);
            errorChars[16] = (char) (errorChars[11] ^ 0x18);
            errorChars[17] = (char) (errorChars[9] ^ 0x37);
            String errorPrefix = new String(errorChars).intern();
            // getMessage() may return null; StringBuilder.append then writes the four characters
            // null after the prefix instead of failing.
            HiLog.w(TAG, new StringBuilder(errorPrefix).append(throwable.getMessage()).toString());
            // Runs after the log line, so the warning is written even if the crash report call
            // itself throws.
            CrashReporter.reportThrowable(throwable);
        }
    }

    /**
     * Returns true when the intent must be rejected and false when it may be processed; onReceive
     * continues only on false. A null intent is rejected. A SafeIntent instance is judged by its
     * own isUnsafe() result. Any other intent is accepted only if reading one string extra
     * completes without throwing.
     */
    private static boolean isSafeIntent(Intent intent) {
        // Starts as rejected, so both the null case and a throw inside the try leave true as the
        // result.
        boolean ifUnlegal = true;
        // Builds this method's own log tag, separate from the two tags used in onReceive.
        char[] tagChars = new char[25];
        tagChars[21] = (char) (0xffff9916 ^ 0xffff9966);
        tagChars[22] = (char) (tagChars[21] ^ 4);
        tagChars[12] = (char) (tagChars[22] ^ 2);
        tagChars[20] = (char) (tagChars[22] ^ 0x11);
        tagChars[6] = (char) (tagChars[20] ^ 0x1c);
        tagChars[24] = (char) (tagChars[12] ^ 4);
        tagChars[19] = (char) (tagChars[6] ^ 0x1a);
        tagChars[4] = (char) (tagChars[21] ^ 0x11);
        tagChars[23] = (char) (tagChars[22] ^ 0x11);
        tagChars[17] = (char) (tagChars[4] ^ 0x20);
        tagChars[9] = (char) (tagChars[4] ^ 2);
        tagChars[5] = (char) (tagChars[19] ^ 0xf);
        tagChars[0] = (char) (tagChars[19] ^ 0x2b);
        tagChars[8] = (char) (tagChars[9] ^ 0xa);
        tagChars[1] = (char) (tagChars[22] ^ 0x1d);
        tagChars[10] = (char) (tagChars[1] ^ 0x1a);
        tagChars[13] = (char) (tagChars[5] ^ 0xf);
        tagChars[2] = (char) (tagChars[1] ^ 0x28);
        tagChars[18] = (char) (tagChars[10] ^ 0x10);
        tagChars[15] = (char) (tagChars[9] ^ 0x15);
        tagChars[16] = (char) (tagChars[12] ^ 2);
        tagChars[3] = (char) (tagChars[15] ^ 0x18);
        tagChars[14] = (char) (tagChars[21] ^ 0x35);
        tagChars[7] = (char) (tagChars[15] ^ 2);
        tagChars[11] = (char) (tagChars[3] ^ 0x3d);
        String TAG = new String(tagChars).intern();

        // A null intent only logs a warning. The flag keeps its initial true value, so onReceive
        // drops the broadcast.
        if (intent == null) {
            char[] nullChars = new char[14];
            nullChars[8] = (char) (0x5ff9 ^ 0x5f8a);
            nullChars[2] = (char) (nullChars[8] ^ 7);
            nullChars[3] = (char) (nullChars[2] ^ 0x11);
            nullChars[1] = (char) (nullChars[2] ^ 0x1a);
            nullChars[11] = (char) (nullChars[2] ^ 1);
            nullChars[10] = (char) (nullChars[3] ^ 0xb);
            nullChars[6] = (char) (nullChars[8] ^ 0x53);
            nullChars[7] = (char) (nullChars[3] ^ 0xc);
            nullChars[9] = (char) (nullChars[1] ^ 0x4e);
            nullChars[13] = (char) (nullChars[10] ^ 2);
            nullChars[12] = (char) (nullChars[8] ^ 0x1f);
            nullChars[4] = (char) (nullChars[7] ^ 7);
            nullChars[5] = (char) (nullChars[7] ^ 0x1d);
            nullChars[0] = (char) (nullChars[10] ^ 7);
            HiLog.w(TAG, new String(nullChars).intern());
        } else if (intent instanceof SafeIntent) {
            // Builds an info message recording that the SafeIntent branch was taken, before the
            // decision is handed to the wrapper's own check.
            char[] typeChars = new char[11];
            typeChars[0] = (char) (0x386 ^ 0x3f5);
            typeChars[3] = (char) (typeChars[0] ^ 0x16);
            typeChars[6] = (char) (typeChars[0] ^ 0x1d);
            typeChars[10] = (char) (typeChars[6] ^ 0x1a);
            typeChars[2] = (char) (typeChars[6] ^ 8);
            typeChars[7] = (char) (typeChars[10] ^ 0);
            typeChars[4] = (char) (typeChars[0] ^ 0x53);
            typeChars[8] = (char) (typeChars[2] ^ 3);
            typeChars[1] = (char) (typeChars[3] ^ 4);
            typeChars[5] = (char) (typeChars[10] ^ 0x1d);
            typeChars[9] = (char) (typeChars[0] ^ 0x1d);
            HiLog.i(TAG, new String(typeChars).intern());
            SafeIntent safeIntent = (SafeIntent) intent;
            // The result is taken straight from isUnsafe() with no further check, so the wrapper
            // alone decides for this case.
            ifUnlegal = safeIntent.isUnsafe();
        } else {
            // For a plain Intent, reading any extra makes Android unparcel the whole extras
            // Bundle, which throws if the parcelled data cannot be read. The returned value is
            // ignored; only whether the call completes matters.
            try {
                char[] keyChars = new char[8];
                keyChars[3] = (char) (0xfffffe5d ^ 0xfffffe09);
                keyChars[0] = (char) (keyChars[3] ^ 0x15);
                keyChars[2] = (char) (keyChars[0] ^ 0x18);
                keyChars[1] = (char) (keyChars[2] ^ 0x17);
                keyChars[7] = (char) (keyChars[2] ^ 0x1e);
                keyChars[4] = (char) (keyChars[2] ^ 0x11);
                keyChars[6] = (char) (keyChars[7] ^ 9);
                keyChars[5] = (char) (keyChars[6] ^ 7);
                // A missing key is not a failure here: getStringExtra returns null for an absent
                // key, and the intent is still accepted.
                intent.getStringExtra(new String(keyChars).intern());
                // Reached only when the read completed, so only then is the intent accepted.
                ifUnlegal = false;
            } catch (Throwable e) {
                // the extras could not be read, so the intent stays marked as unsafe
            }
        }
        // true means reject and false means continue, which is why onReceive tests the negation to
        // clear stop.
        return ifUnlegal;
    }

    // builds the expected action characters from the given seed
    private char[] buildActionChars(int seed) {
        // Builds the 34 characters of the expected action. Only the first element depends on seed,
        // and every other element is XOR-ed from one set earlier, so a different seed shifts the
        // whole result and the action comparison in onReceive would fail. The raw array is
        // returned; the caller turns it into an interned String.
        char[] chars = new char[34];
        // 0x4e04 is small, so XOR with the seed leaves the seed's upper bits in place. The char
        // cast then drops everything above the low 16 bits, so only those bits of 1739279997
        // decide the result.
        chars[19] = (char) (0x4e04 ^ seed);
        chars[16] = (char) (chars[19] ^ 0x17);
        chars[20] = (char) (chars[16] ^ 0x1a);
        chars[3] = (char) (chars[16] ^ 0x40);
        chars[17] = (char) (chars[20] ^ 0x15);
        chars[12] = (char) (chars[19] ^ 0x14);
        chars[26] = (char) (chars[3] ^ 0x5e);
        chars[32] = (char) (chars[17] ^ 0xf);
        chars[10] = (char) (chars[32] ^ 0x40);
        chars[13] = (char) (chars[20] ^ 7);
        chars[33] = (char) (chars[26] ^ 4);
        chars[31] = (char) (chars[17] ^ 4);
        chars[29] = (char) (chars[3] ^ 0x4b);
        chars[28] = (char) (chars[31] ^ 0x4b);
        chars[11] = (char) (chars[13] ^ 0x1b);
        chars[6] = (char) (chars[19] ^ 0x18);
        chars[0] = (char) (chars[26] ^ 0x13);
        chars[27] = (char) (chars[29] ^ 0x16);
        chars[2] = (char) (chars[19] ^ 0x14);
        chars[9] = (char) (chars[13] ^ 0x1a);
        chars[30] = (char) (chars[0] ^ 0x15);
        chars[18] = (char) (chars[11] ^ 4);
        chars[22] = (char) (chars[16] ^ 0xd);
        chars[23] = (char) (chars[10] ^ 0x5d);
        chars[5] = (char) (chars[3] ^ 0x5b);
        chars[1] = (char) (chars[10] ^ 0x41);
        chars[25] = (char) (chars[10] ^ 0x5e);
        chars[21] = (char) (chars[12] ^ 4);
        chars[15] = (char) (chars[16] ^ 0xf);
        chars[24] = (char) (chars[12] ^ 0x43);
        chars[7] = (char) (chars[10] ^ 0x59);
        chars[4] = (char) (chars[20] ^ 0x1c);
        chars[14] = (char) (chars[27] ^ 0x5d);
        chars[8] = (char) (chars[26] ^ 0x15);
        return chars;
    }
}
