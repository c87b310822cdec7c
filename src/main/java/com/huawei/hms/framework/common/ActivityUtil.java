/*
 * Provides two static Android helpers that each return a fallback value instead of throwing. One
 * builds a PendingIntent that launches a chain of activities, and the other reports whether the
 * calling app's process is currently in the foreground. Neither keeps any state between calls.
 * Each call rebuilds its log tag and any log messages it needs from character arrays before
 * logging through Logger. Both helpers handle a null Context by returning their fallback (null or
 * false) without touching the platform.
 */
package com.huawei.hms.framework.common;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Static-only utility; its methods share no fields, so calls need no particular order and can run
 * on any thread.
 */
public class ActivityUtil {

    private static final String TAG = "ActivityUtil";

    /**
     * Wraps PendingIntent.getActivities so that callers get null rather than an exception. The
     * result is null when context is null or when the platform call throws a RuntimeException.
     * Otherwise it is whatever the platform returns for requestCode, intents and flags, which are
     * passed through unchanged.
     */
    public static PendingIntent getActivities(Context context, int requestCode, Intent[] intents, int flags) {
        // log tag and messages are assembled from XOR-encoded characters at runtime
        char[] tagChars = new char[12];
        tagChars[10] = (char) (0xffff86f9 ^ 0xffff8690);
        tagChars[6] = (char) (tagChars[10] ^ 0x1d);
        tagChars[0] = (char) (tagChars[6] ^ 0x35);
        tagChars[4] = (char) (tagChars[0] ^ 0x37);
        tagChars[9] = (char) (tagChars[6] ^ 0);
        tagChars[8] = (char) (tagChars[0] ^ 0x14);
        tagChars[5] = (char) (tagChars[9] ^ 0x1d);
        tagChars[1] = (char) (tagChars[10] ^ 0xa);
        tagChars[2] = (char) (tagChars[9] ^ 0);
        tagChars[3] = (char) (tagChars[5] ^ 0);
        tagChars[11] = (char) (tagChars[4] ^ 0x1a);
        tagChars[7] = (char) (tagChars[9] ^ 0xd);
        // The tag is rebuilt on every call. Interning makes repeated calls hand Logger the same
        // pooled String instance.
        String tag = new String(tagChars).intern();
        // Stays null on both failure paths, so the null check and the catch block can share this
        // one return value.
        PendingIntent pdIntent = null;
        if (null == context) {
            // This message is assembled only on the null-context path, so a normal call does no
            // work for it.
            char[] messageChars = new char[15];
            messageChars[5] = (char) (0xffffbd5d ^ 0xffffbd25);
            messageChars[3] = (char) (messageChars[5] ^ 0xc);
            messageChars[12] = (char) (messageChars[3] ^ 1);
            messageChars[0] = (char) (messageChars[12] ^ 0x16);
            messageChars[8] = (char) (messageChars[0] ^ 0xa);
            messageChars[2] = (char) (messageChars[5] ^ 0x16);
            messageChars[4] = (char) (messageChars[0] ^ 6);
            messageChars[10] = (char) (messageChars[3] ^ 0x54);
            messageChars[1] = (char) (messageChars[5] ^ 0x17);
            messageChars[7] = (char) (messageChars[5] ^ 0x58);
            messageChars[13] = (char) (messageChars[3] ^ 0x18);
            messageChars[14] = (char) (messageChars[4] ^ 9);
            messageChars[6] = (char) (messageChars[7] ^ 0x54);
            messageChars[9] = (char) (messageChars[14] ^ 0x1f);
            messageChars[11] = (char) (messageChars[13] ^ 2);
            Logger.w(tag, new String(messageChars).intern());
            // Returns before the platform is ever called, because PendingIntent.getActivities
            // needs a real Context.
            return pdIntent;
        }

        try {
            // requestCode and flags are forwarded as given. Per the platform API, a matching
            // requestCode and intents can return or update an existing PendingIntent rather than a
            // new one, depending on flags.
            pdIntent = PendingIntent.getActivities(context, requestCode, intents, flags);
        } catch (RuntimeException e) {
            char[] messageChars = new char[33];
            messageChars[16] = (char) (0x3743 ^ 0x3705);
            messageChars[2] = (char) (messageChars[16] ^ 0x27);
            messageChars[8] = (char) (messageChars[2] ^ 0x41);
            messageChars[31] = (char) (messageChars[2] ^ 0x13);
            messageChars[12] = (char) (messageChars[16] ^ 0x2e);
            messageChars[6] = (char) (messageChars[8] ^ 0x50);
            messageChars[5] = (char) (messageChars[12] ^ 0x11);
            messageChars[19] = (char) (messageChars[8] ^ 0x4d);
            messageChars[4] = (char) (messageChars[2] ^ 0x35);
            messageChars[1] = (char) (messageChars[2] ^ 4);
            messageChars[25] = (char) (messageChars[1] ^ 8);
            messageChars[24] = (char) (messageChars[16] ^ 0x23);
            messageChars[14] = (char) (messageChars[2] ^ 0xe);
            messageChars[28] = (char) (messageChars[1] ^ 0x17);
            messageChars[17] = (char) (messageChars[28] ^ 0);
            messageChars[0] = (char) (messageChars[4] ^ 0x30);
            messageChars[15] = (char) (messageChars[2] ^ 0x16);
            messageChars[18] = (char) (messageChars[2] ^ 0xe);
            messageChars[21] = (char) (messageChars[19] ^ 0x14);
            messageChars[9] = (char) (messageChars[19] ^ 0x1f);
            messageChars[26] = (char) (messageChars[9] ^ 0x21);
            messageChars[3] = (char) (messageChars[17] ^ 0x1e);
            messageChars[32] = (char) (messageChars[9] ^ 0x48);
            messageChars[22] = (char) (messageChars[15] ^ 4);
            messageChars[13] = (char) (messageChars[18] ^ 0x1d);
            messageChars[11] = (char) (messageChars[13] ^ 6);
            messageChars[20] = (char) (messageChars[4] ^ 7);
            messageChars[29] = (char) (messageChars[12] ^ 0x1e);
            messageChars[10] = (char) (messageChars[31] ^ 0x17);
            messageChars[27] = (char) (messageChars[9] ^ 0x17);
            messageChars[7] = (char) (messageChars[2] ^ 4);
            messageChars[23] = (char) (messageChars[22] ^ 7);
            messageChars[30] = (char) (messageChars[25] ^ 8);
            // Logged at error level with the throwable attached, unlike the null-context case,
            // which logs a warning with no exception.
            Logger.e(tag, new String(messageChars).intern(), e);
        }
        // Either the PendingIntent from the platform or null, when the platform call threw.
        return pdIntent;
    }

    /**
     * Returns true only when some running process has a name exactly equal to this app's package
     * name and an importance exactly equal to IMPORTANCE_FOREGROUND. A null context, a null
     * service, a failed or null process list, or no such process all give false.
     */
    public static boolean isForeground(Context context) {
        char[] tagChars = new char[12];
        tagChars[2] = (char) (0xffffb34f ^ 0xffffb33b);
        tagChars[5] = (char) (tagChars[2] ^ 0x1d);
        tagChars[11] = (char) (tagChars[2] ^ 0x18);
        tagChars[4] = (char) (tagChars[11] ^ 0x1a);
        tagChars[7] = (char) (tagChars[5] ^ 0x10);
        tagChars[10] = (char) (tagChars[2] ^ 0x1d);
        tagChars[0] = (char) (tagChars[5] ^ 0x28);
        tagChars[1] = (char) (tagChars[4] ^ 0x15);
        tagChars[9] = (char) (tagChars[10] ^ 0x1d);
        tagChars[3] = (char) (tagChars[1] ^ 0xa);
        tagChars[6] = (char) (tagChars[1] ^ 0x17);
        tagChars[8] = (char) (tagChars[10] ^ 0x3c);
        String tag = new String(tagChars).intern();
        // A null context skips every lookup and leads straight to the final return false.
        if (context != null) {
            // The system service name is assembled here with the same slot-by-slot XOR chain as
            // the tag, so the order of these assignments matters in the same way.
            char[] serviceChars = new char[8];
            serviceChars[6] = (char) (0xffffd938 ^ 0xffffd94c);
            serviceChars[2] = (char) (serviceChars[6] ^ 0);
            serviceChars[3] = (char) (serviceChars[2] ^ 0x1d);
            serviceChars[5] = (char) (serviceChars[3] ^ 0);
            serviceChars[1] = (char) (serviceChars[2] ^ 0x17);
            serviceChars[7] = (char) (serviceChars[1] ^ 0x1a);
            serviceChars[0] = (char) (serviceChars[6] ^ 0x15);
            serviceChars[4] = (char) (serviceChars[1] ^ 0x15);
            // The service comes through ContextCompat and is cast to ActivityManager. A null
            // result is handled by the check just below.
            ActivityManager activityManager = (ActivityManager) ContextCompat.getSystemService(context,
                    new String(serviceChars).intern());
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> appProcesses = null;
                try {
                    // The platform can throw here, and it can also return null. Both outcomes are
                    // handled so that the method can only end in false instead of propagating.
                    appProcesses = activityManager.getRunningAppProcesses();
                } catch (RuntimeException e) {
                    char[] messageChars = new char[56];
                    messageChars[20] = (char) (0x54c0 ^ 0x54b5);
                    messageChars[35] = (char) (messageChars[20] ^ 6);
                    messageChars[4] = (char) (messageChars[20] ^ 3);
                    messageChars[52] = (char) (messageChars[20] ^ 0x1a);
                    messageChars[50] = (char) (messageChars[20] ^ 1);
                    messageChars[36] = (char) (messageChars[20] ^ 0x10);
                    messageChars[13] = (char) (messageChars[50] ^ 0x11);
                    messageChars[12] = (char) (messageChars[52] ^ 8);
                    messageChars[29] = (char) (messageChars[50] ^ 0x24);
                    messageChars[54] = (char) (messageChars[13] ^ 0x5f);
                    messageChars[2] = (char) (messageChars[29] ^ 0x24);
                    messageChars[9] = (char) (messageChars[35] ^ 0x12);
                    messageChars[8] = (char) (messageChars[12] ^ 0x2a);
                    messageChars[46] = (char) (messageChars[54] ^ 0x42);
                    messageChars[17] = (char) (messageChars[13] ^ 0);
                    messageChars[43] = (char) (messageChars[12] ^ 0x15);
                    messageChars[22] = (char) (messageChars[8] ^ 0x23);
                    messageChars[18] = (char) (messageChars[29] ^ 0x24);
                    messageChars[24] = (char) (messageChars[43] ^ 0x1c);
                    messageChars[53] = (char) (messageChars[13] ^ 0xb);
                    messageChars[16] = (char) (messageChars[43] ^ 0x15);
                    messageChars[21] = (char) (messageChars[12] ^ 9);
                    messageChars[31] = (char) (messageChars[46] ^ 0x17);
                    messageChars[27] = (char) (messageChars[2] ^ 4);
                    messageChars[1] = (char) (messageChars[31] ^ 0xc);
                    messageChars[39] = (char) (messageChars[2] ^ 0x1b);
                    messageChars[48] = (char) (messageChars[12] ^ 2);
                    messageChars[3] = (char) (messageChars[16] ^ 0xe);
                    messageChars[0] = (char) (messageChars[21] ^ 0xf);
                    messageChars[51] = (char) (messageChars[18] ^ 0x1d);
                    messageChars[32] = (char) (messageChars[27] ^ 0x13);
                    messageChars[6] = (char) (messageChars[32] ^ 0x17);
                    messageChars[23] = (char) (messageChars[22] ^ 7);
                    messageChars[49] = (char) (messageChars[9] ^ 0x11);
                    messageChars[33] = (char) (messageChars[9] ^ 4);
                    messageChars[45] = (char) (messageChars[52] ^ 0xa);
                    messageChars[44] = (char) (messageChars[23] ^ 0x49);
                    messageChars[14] = (char) (messageChars[0] ^ 0x13);
                    messageChars[40] = (char) (messageChars[18] ^ 0x17);
                    messageChars[19] = (char) (messageChars[31] ^ 0x3d);
                    messageChars[10] = (char) (messageChars[32] ^ 0xd);
                    messageChars[34] = (char) (messageChars[46] ^ 0xb);
                    messageChars[11] = (char) (messageChars[1] ^ 2);
                    messageChars[28] = (char) (messageChars[23] ^ 0x19);
                    messageChars[25] = (char) (messageChars[11] ^ 6);
                    messageChars[7] = (char) (messageChars[3] ^ 0x10);
                    messageChars[37] = (char) (messageChars[50] ^ 7);
                    messageChars[55] = (char) (messageChars[36] ^ 0x45);
                    messageChars[30] = (char) (messageChars[32] ^ 0x11);
                    messageChars[26] = (char) (messageChars[12] ^ 0x26);
                    messageChars[38] = (char) (messageChars[3] ^ 0x49);
                    messageChars[15] = (char) (messageChars[33] ^ 0x45);
                    messageChars[5] = (char) (messageChars[52] ^ 6);
                    messageChars[41] = (char) (messageChars[13] ^ 6);
                    messageChars[42] = (char) (messageChars[9] ^ 0x14);
                    messageChars[47] = (char) (messageChars[18] ^ 0x17);
                    // Logged as a warning with the exception attached. appProcesses stays null, so
                    // the loop below is skipped and the method returns false.
                    Logger.w(tag, new String(messageChars).intern(), e);
                }
                // Covers a null list from the platform as well as the null left behind by the
                // catch block.
                if (appProcesses != null) {
                    // Scans in list order and returns on the first process that matches both name
                    // and importance. Later entries are never examined after that.
                    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                        // Requires an exact string match. For example, with package
                        // "com.example.app", a process named "com.example.app:push" does not match
                        // and is skipped. A null processName is checked first so that equals is
                        // never called on null.
                        if (appProcess.processName != null && appProcess.processName.equals(context.getPackageName())) {
                            // Requires exact equality with the foreground constant. A matching
                            // process that reports any other importance, such as a visible or
                            // service level, does not count, and the loop moves on.
                            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                // This message is built only on the success path, just before the
                                // verbose log and the true result.
                                char[] messageChars = new char[17];
                                messageChars[1] = (char) (0xffffe83f ^ 0xffffe84c);
                                messageChars[13] = (char) (messageChars[1] ^ 7);
                                messageChars[14] = (char) (messageChars[13] ^ 6);
                                messageChars[7] = (char) (messageChars[1] ^ 1);
                                messageChars[12] = (char) (messageChars[14] ^ 0x52);
                                messageChars[10] = (char) (messageChars[13] ^ 0x1a);
                                messageChars[3] = (char) (messageChars[7] ^ 0x1d);
                                messageChars[15] = (char) (messageChars[10] ^ 0x1b);
                                messageChars[6] = (char) (messageChars[14] ^ 0x15);
                                messageChars[8] = (char) (messageChars[1] ^ 0x1c);
                                messageChars[16] = (char) (messageChars[1] ^ 0x16);
                                messageChars[9] = (char) (messageChars[13] ^ 1);
                                messageChars[0] = (char) (messageChars[3] ^ 6);
                                messageChars[11] = (char) (messageChars[0] ^ 0xd);
                                messageChars[2] = (char) (messageChars[9] ^ 0x33);
                                messageChars[5] = (char) (messageChars[11] ^ 1);
                                messageChars[4] = (char) (messageChars[9] ^ 7);
                                Logger.v(tag, new String(messageChars).intern());
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // Reached when context or the service is null, when the process list is null or failed, or
        // when no process matches both the package name and foreground importance.
        return false;
    }
}
