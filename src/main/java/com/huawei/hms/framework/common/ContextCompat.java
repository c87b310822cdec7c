/*
 * Wraps a handful of Android Context calls (permission check, device-protected storage, system
 * service lookup, receiver registration and removal, and starting a service) so that a null
 * context or a RuntimeException from the platform ends in a log entry and a fallback value instead
 * of a crash. Most methods follow one pattern: build a log tag, call through to the Context when
 * it is non-null, catch RuntimeException and report it with Logger.e, or report the null context
 * with Logger.w. The methods are static and share no mutable state, so they can be called in any
 * order.
 */
package com.huawei.hms.framework.common;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

/**
 * All members are static and the Context is passed in on every call, so nothing is held between
 * calls.
 */
public class ContextCompat {
    private static final String TAG = "ContextCompat";

    /**
     * Returns true only when both arguments are non-null and the platform reports the permission
     * as granted to the current process; a null argument, a denial or a thrown RuntimeException
     * all give false.
     */
    public static boolean checkSelfPermission(Context context, String permission) {
        // The tag is built in a 13-slot char array where only the first assignment uses two
        // constants and every later slot is derived by XOR from a slot set before it. The lines
        // therefore depend on their order: moving one above the slot it reads would pick up the
        // default zero char and change the text.
        char[] tagChars = new char[13];
        tagChars[4] = (char) (0xffffe7c2 ^ 0xffffe7a7);
        tagChars[3] = (char) (tagChars[4] ^ 0x11);
        tagChars[12] = (char) (tagChars[4] ^ 0x11);
        tagChars[10] = (char) (tagChars[12] ^ 4);
        tagChars[7] = (char) (tagChars[3] ^ 0x37);
        tagChars[1] = (char) (tagChars[7] ^ 0x2c);
        tagChars[6] = (char) (tagChars[3] ^ 0);
        tagChars[8] = (char) (tagChars[3] ^ 0x1b);
        tagChars[0] = (char) (tagChars[1] ^ 0x2c);
        tagChars[5] = (char) (tagChars[8] ^ 0x17);
        tagChars[2] = (char) (tagChars[8] ^ 1);
        tagChars[9] = (char) (tagChars[7] ^ 0x2e);
        tagChars[11] = (char) (tagChars[3] ^ 0x15);
        // intern hands back the pooled instance, so repeated calls reuse one String object per
        // distinct text rather than keeping many equal copies alive.
        String tag = new String(tagChars).intern();
        // Starting at false means the catch path below falls through to return false without
        // setting anything.
        boolean ret = false;
        // Both inputs must be non-null to reach the platform; either one being null skips straight
        // to the warning after this block.
        if (context != null && permission != null) {
            try {
                // Context.checkPermission returns 0 (PackageManager.PERMISSION_GRANTED) when
                // granted and -1 when denied. Passing this process's own pid and uid checks the
                // caller itself. For example, a granted permission yields 0, so ret becomes true;
                // a denied one yields -1, so ret stays false.
                if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == 0) {
                    ret = true;
                }
            } catch (RuntimeException e) {
                // The 33-char message is assembled with the same slot-by-slot dependency rule as
                // the tag. Logger.e also receives the caught exception, so the failure's cause
                // goes to the log along with the text.
                char[] msgChars = new char[33];
                msgChars[26] = (char) (0x2b39 ^ 0x2b6a);
                msgChars[5] = (char) (msgChars[26] ^ 0x2a);
                msgChars[2] = (char) (msgChars[26] ^ 0x32);
                msgChars[25] = (char) (msgChars[5] ^ 0x14);
                msgChars[16] = (char) (msgChars[26] ^ 0x15);
                msgChars[24] = (char) (msgChars[5] ^ 0x1c);
                msgChars[20] = (char) (msgChars[16] ^ 0x15);
                msgChars[29] = (char) (msgChars[26] ^ 0x25);
                msgChars[30] = (char) (msgChars[24] ^ 0);
                msgChars[31] = (char) (msgChars[5] ^ 0xb);
                msgChars[17] = (char) (msgChars[30] ^ 0x17);
                msgChars[19] = (char) (msgChars[25] ^ 0);
                msgChars[3] = (char) (msgChars[24] ^ 9);
                msgChars[7] = (char) (msgChars[26] ^ 0x36);
                msgChars[6] = (char) (msgChars[16] ^ 0x36);
                msgChars[32] = (char) (msgChars[7] ^ 0x5f);
                msgChars[18] = (char) (msgChars[26] ^ 0x3c);
                msgChars[13] = (char) (msgChars[20] ^ 0x21);
                msgChars[14] = (char) (msgChars[29] ^ 0x19);
                msgChars[9] = (char) (msgChars[31] ^ 0);
                msgChars[1] = (char) (msgChars[29] ^ 0x13);
                msgChars[28] = (char) (msgChars[5] ^ 0xb);
                msgChars[0] = (char) (msgChars[32] ^ 0x5e);
                msgChars[23] = (char) (msgChars[25] ^ 0x19);
                msgChars[22] = (char) (msgChars[25] ^ 0x1e);
                msgChars[8] = (char) (msgChars[18] ^ 0x4f);
                msgChars[11] = (char) (msgChars[7] ^ 0x11);
                msgChars[27] = (char) (msgChars[30] ^ 0);
                msgChars[21] = (char) (msgChars[13] ^ 0xb);
                msgChars[15] = (char) (msgChars[1] ^ 0x12);
                msgChars[4] = (char) (msgChars[6] ^ 0x24);
                msgChars[10] = (char) (msgChars[8] ^ 0x45);
                msgChars[12] = (char) (msgChars[1] ^ 0xd);
                Logger.e(tag, new String(msgChars).intern(), e);
            }
            // Returning inside the non-null branch keeps the warning below limited to calls with a
            // null context or null permission.
            return ret;
        }
        // Only reached when context or permission is null; a shorter 13-char message is built and
        // logged as a warning instead of an error.
        char[] msgChars = new char[13];
        msgChars[11] = (char) (0xfffff976 ^ 0xfffff91a);
        msgChars[6] = (char) (msgChars[11] ^ 5);
        msgChars[8] = (char) (msgChars[11] ^ 0x4c);
        msgChars[7] = (char) (msgChars[11] ^ 0x1f);
        msgChars[2] = (char) (msgChars[11] ^ 0x1e);
        msgChars[12] = (char) (msgChars[2] ^ 0x1e);
        msgChars[1] = (char) (msgChars[11] ^ 0xd);
        msgChars[10] = (char) (msgChars[7] ^ 6);
        msgChars[3] = (char) (msgChars[2] ^ 0x13);
        msgChars[4] = (char) (msgChars[12] ^ 1);
        msgChars[0] = (char) (msgChars[2] ^ 2);
        msgChars[5] = (char) (msgChars[0] ^ 0x50);
        msgChars[9] = (char) (msgChars[7] ^ 0x1d);
        Logger.w(tag, new String(msgChars).intern());
        // A null input gives the same false as a denied permission, so callers cannot tell the two
        // apart from the return value.
        return false;
    }

    /**
     * For a non-null context, this returns Context.createDeviceProtectedStorageContext, whose
     * files live in storage that is readable before the user first unlocks the device. Unlike the
     * other wrappers, there is no try/catch here, so any RuntimeException from that call reaches
     * the caller unchanged.
     */
    public static Context getProtectedStorageContext(Context context) {
        if (context != null) {
            return context.createDeviceProtectedStorageContext();
        }
        // Null-context path: the tag is built here rather than at the top of the method, so the
        // non-null path returns without assembling any strings.
        char[] tagChars = new char[13];
        tagChars[5] = (char) (0xed2 ^ 0xeaa);
        tagChars[3] = (char) (tagChars[5] ^ 0xc);
        tagChars[4] = (char) (tagChars[5] ^ 0x1d);
        tagChars[12] = (char) (tagChars[3] ^ 0);
        tagChars[6] = (char) (tagChars[12] ^ 0);
        tagChars[9] = (char) (tagChars[3] ^ 0x19);
        tagChars[10] = (char) (tagChars[6] ^ 4);
        tagChars[7] = (char) (tagChars[4] ^ 0x26);
        tagChars[11] = (char) (tagChars[10] ^ 0x11);
        tagChars[1] = (char) (tagChars[3] ^ 0x1b);
        tagChars[0] = (char) (tagChars[11] ^ 0x22);
        tagChars[8] = (char) (tagChars[9] ^ 2);
        tagChars[2] = (char) (tagChars[10] ^ 0x1e);
        String tag = new String(tagChars).intern();
        // A 15-char warning message, built in dependency order like the tag.
        char[] msgChars = new char[15];
        msgChars[14] = (char) (0xffffe305 ^ 0xffffe369);
        msgChars[13] = (char) (msgChars[14] ^ 0);
        msgChars[10] = (char) (msgChars[14] ^ 0x4c);
        msgChars[0] = (char) (msgChars[13] ^ 0xf);
        msgChars[12] = (char) (msgChars[14] ^ 0x19);
        msgChars[11] = (char) (msgChars[0] ^ 0xd);
        msgChars[4] = (char) (msgChars[13] ^ 9);
        msgChars[9] = (char) (msgChars[12] ^ 6);
        msgChars[3] = (char) (msgChars[14] ^ 0x18);
        msgChars[1] = (char) (msgChars[13] ^ 3);
        msgChars[6] = (char) (msgChars[14] ^ 0x18);
        msgChars[2] = (char) (msgChars[12] ^ 0x1b);
        msgChars[7] = (char) (msgChars[12] ^ 0x55);
        msgChars[5] = (char) (msgChars[7] ^ 0x58);
        msgChars[8] = (char) (msgChars[10] ^ 0x49);
        Logger.w(tag, new String(msgChars).intern());
        // Callers must check for null before using the returned Context.
        return null;
    }

    /**
     * Returns whatever Context.getSystemService gives for the name. It returns null when the
     * context is null or the call throws. serviceName is passed through without any check of its
     * own.
     */
    public static Object getSystemService(Context context, String serviceName) {
        char[] tagChars = new char[13];
        tagChars[4] = (char) (0x4592 ^ 0x45f7);
        tagChars[8] = (char) (tagChars[4] ^ 0xa);
        tagChars[3] = (char) (tagChars[4] ^ 0x11);
        tagChars[6] = (char) (tagChars[8] ^ 0x1b);
        tagChars[0] = (char) (tagChars[8] ^ 0x2c);
        tagChars[12] = (char) (tagChars[4] ^ 0x11);
        tagChars[11] = (char) (tagChars[8] ^ 0xe);
        tagChars[2] = (char) (tagChars[4] ^ 0xb);
        tagChars[5] = (char) (tagChars[0] ^ 0x3b);
        tagChars[9] = (char) (tagChars[2] ^ 3);
        tagChars[1] = (char) (tagChars[8] ^ 0);
        tagChars[7] = (char) (tagChars[1] ^ 0x2c);
        tagChars[10] = (char) (tagChars[8] ^ 0x1f);
        String tag = new String(tagChars).intern();
        // Stays null on both failure paths, so null is returned whether the context was missing,
        // the lookup threw, or the platform itself had no such service.
        Object ret = null;
        if (context != null) {
            try {
                ret = context.getSystemService(serviceName);
            } catch (RuntimeException e) {
                // A 19-char error message; the exception is passed along so its stack goes to the
                // log.
                char[] msgChars = new char[19];
                msgChars[8] = (char) (0x6c78 ^ 0x6c0a);
                msgChars[12] = (char) (msgChars[8] ^ 0x52);
                msgChars[18] = (char) (msgChars[12] ^ 0x1a);
                msgChars[0] = (char) (msgChars[12] ^ 0x73);
                msgChars[7] = (char) (msgChars[12] ^ 0x45);
                msgChars[3] = (char) (msgChars[0] ^ 0x27);
                msgChars[10] = (char) (msgChars[18] ^ 0x5f);
                msgChars[11] = (char) (msgChars[18] ^ 0x48);
                msgChars[17] = (char) (msgChars[8] ^ 0);
                msgChars[2] = (char) (msgChars[3] ^ 7);
                msgChars[13] = (char) (msgChars[10] ^ 0);
                msgChars[9] = (char) (msgChars[18] ^ 0x4c);
                msgChars[6] = (char) (msgChars[0] ^ 0);
                msgChars[4] = (char) (msgChars[18] ^ 0x5f);
                msgChars[16] = (char) (msgChars[7] ^ 0xa);
                msgChars[5] = (char) (msgChars[0] ^ 0x3e);
                msgChars[1] = (char) (msgChars[18] ^ 0x43);
                msgChars[14] = (char) (msgChars[18] ^ 0x48);
                msgChars[15] = (char) (msgChars[1] ^ 0xb);
                Logger.e(tag, new String(msgChars).intern(), e);
            }
        } else {
            // A null context is reported as a warning, not an error, and ret keeps its initial
            // null.
            char[] msgChars = new char[15];
            msgChars[7] = (char) (0xffffce55 ^ 0xffffce75);
            msgChars[9] = (char) (msgChars[7] ^ 0x53);
            msgChars[2] = (char) (msgChars[7] ^ 0x4e);
            msgChars[5] = (char) (msgChars[2] ^ 0x16);
            msgChars[4] = (char) (msgChars[2] ^ 0xb);
            msgChars[1] = (char) (msgChars[9] ^ 0x1c);
            msgChars[8] = (char) (msgChars[9] ^ 0x1a);
            msgChars[12] = (char) (msgChars[2] ^ 0x1b);
            msgChars[10] = (char) (msgChars[12] ^ 0x55);
            msgChars[0] = (char) (msgChars[5] ^ 0x1b);
            msgChars[13] = (char) (msgChars[2] ^ 2);
            msgChars[6] = (char) (msgChars[4] ^ 0x11);
            msgChars[3] = (char) (msgChars[2] ^ 0x1a);
            msgChars[14] = (char) (msgChars[13] ^ 0);
            msgChars[11] = (char) (msgChars[5] ^ 0x16);
            Logger.w(tag, new String(msgChars).intern());
        }
        return ret;
    }

    /**
     * Registers the receiver for broadcasts matching the filter and returns the current sticky
     * Intent if one matches, else null. Because null is also returned on a null context or an
     * exception, a null result alone does not show that registration failed.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        char[] tagChars = new char[13];
        tagChars[1] = (char) (0xffffe748 ^ 0xffffe727);
        tagChars[10] = (char) (tagChars[1] ^ 0x1f);
        tagChars[12] = (char) (tagChars[1] ^ 0x1b);
        tagChars[2] = (char) (tagChars[10] ^ 0x1e);
        tagChars[9] = (char) (tagChars[12] ^ 0x19);
        tagChars[11] = (char) (tagChars[10] ^ 0x11);
        tagChars[7] = (char) (tagChars[10] ^ 0x33);
        tagChars[0] = (char) (tagChars[2] ^ 0x2d);
        tagChars[8] = (char) (tagChars[10] ^ 0x1f);
        tagChars[3] = (char) (tagChars[11] ^ 0x15);
        tagChars[4] = (char) (tagChars[10] ^ 0x15);
        tagChars[5] = (char) (tagChars[0] ^ 0x3b);
        tagChars[6] = (char) (tagChars[9] ^ 0x19);
        String tag = new String(tagChars).intern();
        // Default result for every path that does not reach a successful registration.
        Intent ret = null;
        if (context != null) {
            try {
                // Runs on the caller's thread; onReceive for this overload is delivered on the
                // main thread.
                ret = context.registerReceiver(receiver, filter);
            } catch (RuntimeException e) {
                // A 33-char error message built in dependency order and logged together with the
                // thrown exception.
                char[] msgChars = new char[33];
                msgChars[16] = (char) (0xffff91d0 ^ 0xffff9196);
                msgChars[21] = (char) (msgChars[16] ^ 0x3f);
                msgChars[28] = (char) (msgChars[21] ^ 0xb);
                msgChars[6] = (char) (msgChars[28] ^ 2);
                msgChars[14] = (char) (msgChars[28] ^ 0x1d);
                msgChars[19] = (char) (msgChars[28] ^ 0x1f);
                msgChars[0] = (char) (msgChars[19] ^ 9);
                msgChars[15] = (char) (msgChars[28] ^ 5);
                msgChars[29] = (char) (msgChars[14] ^ 0x19);
                msgChars[8] = (char) (msgChars[16] ^ 0x66);
                msgChars[25] = (char) (msgChars[21] ^ 0x14);
                msgChars[17] = (char) (msgChars[8] ^ 0x52);
                msgChars[23] = (char) (msgChars[6] ^ 4);
                msgChars[4] = (char) (msgChars[6] ^ 0x24);
                msgChars[31] = (char) (msgChars[4] ^ 0x26);
                msgChars[13] = (char) (msgChars[14] ^ 0x1d);
                msgChars[3] = (char) (msgChars[29] ^ 0x1a);
                msgChars[26] = (char) (msgChars[14] ^ 0x3c);
                msgChars[9] = (char) (msgChars[28] ^ 0);
                msgChars[22] = (char) (msgChars[4] ^ 0x27);
                msgChars[1] = (char) (msgChars[25] ^ 8);
                msgChars[11] = (char) (msgChars[22] ^ 7);
                msgChars[20] = (char) (msgChars[19] ^ 0x3e);
                msgChars[30] = (char) (msgChars[0] ^ 1);
                msgChars[7] = (char) (msgChars[16] ^ 0x23);
                msgChars[5] = (char) (msgChars[26] ^ 0x2a);
                msgChars[12] = (char) (msgChars[29] ^ 0x1e);
                msgChars[10] = (char) (msgChars[14] ^ 0xa);
                msgChars[32] = (char) (msgChars[17] ^ 0x48);
                msgChars[2] = (char) (msgChars[7] ^ 4);
                msgChars[24] = (char) (msgChars[0] ^ 1);
                msgChars[18] = (char) (msgChars[7] ^ 0xa);
                msgChars[27] = (char) (msgChars[12] ^ 0xd);
                Logger.e(tag, new String(msgChars).intern(), e);
            }
        } else {
            // Null-context path: nothing is registered, a warning is logged, and null is returned.
            char[] msgChars = new char[15];
            msgChars[1] = (char) (0xffff9dea ^ 0xffff9d85);
            msgChars[11] = (char) (msgChars[1] ^ 1);
            msgChars[7] = (char) (msgChars[11] ^ 0x4e);
            msgChars[10] = (char) (msgChars[1] ^ 0x4f);
            msgChars[8] = (char) (msgChars[7] ^ 0x49);
            msgChars[2] = (char) (msgChars[1] ^ 1);
            msgChars[0] = (char) (msgChars[1] ^ 0xc);
            msgChars[4] = (char) (msgChars[1] ^ 0xa);
            msgChars[5] = (char) (msgChars[7] ^ 0x58);
            msgChars[12] = (char) (msgChars[11] ^ 0x1b);
            msgChars[6] = (char) (msgChars[0] ^ 0x17);
            msgChars[14] = (char) (msgChars[11] ^ 2);
            msgChars[3] = (char) (msgChars[5] ^ 0xc);
            msgChars[13] = (char) (msgChars[3] ^ 0x18);
            msgChars[9] = (char) (msgChars[11] ^ 0x1d);
            Logger.w(tag, new String(msgChars).intern());
        }
        return ret;
    }

    /**
     * Starts or delivers to a service and returns its ComponentName, or null if no matching
     * service exists. Platform refusals thrown as RuntimeException, such as IllegalStateException
     * for disallowed background starts or SecurityException, are caught and logged, and null is
     * returned for them as well.
     */
    public static ComponentName startService(Context context, Intent service) {
        char[] tagChars = new char[13];
        tagChars[10] = (char) (0xfffff240 ^ 0xfffff230);
        tagChars[4] = (char) (tagChars[10] ^ 0x15);
        tagChars[9] = (char) (tagChars[10] ^ 0x1d);
        tagChars[1] = (char) (tagChars[10] ^ 0x1f);
        tagChars[8] = (char) (tagChars[10] ^ 0x1f);
        tagChars[11] = (char) (tagChars[4] ^ 4);
        tagChars[5] = (char) (tagChars[4] ^ 0x1d);
        tagChars[2] = (char) (tagChars[1] ^ 1);
        tagChars[6] = (char) (tagChars[4] ^ 0x11);
        tagChars[3] = (char) (tagChars[11] ^ 0x15);
        tagChars[0] = (char) (tagChars[8] ^ 0x2c);
        tagChars[12] = (char) (tagChars[10] ^ 4);
        tagChars[7] = (char) (tagChars[0] ^ 0);
        String tag = new String(tagChars).intern();
        // Null unless the platform call both runs and returns a component.
        ComponentName ret = null;
        if (context != null) {
            try {
                ret = context.startService(service);
            } catch (RuntimeException e) {
                // A 19-char error message; the exception is forwarded so the cause of the refused
                // start is kept in the log.
                char[] msgChars = new char[19];
                msgChars[3] = (char) (0x40e4 ^ 0x4090);
                msgChars[6] = (char) (msgChars[3] ^ 0x27);
                msgChars[0] = (char) (msgChars[6] ^ 0);
                msgChars[12] = (char) (msgChars[0] ^ 0x73);
                msgChars[13] = (char) (msgChars[3] ^ 0x11);
                msgChars[2] = (char) (msgChars[6] ^ 0x20);
                msgChars[5] = (char) (msgChars[3] ^ 0x19);
                msgChars[7] = (char) (msgChars[3] ^ 0x11);
                msgChars[14] = (char) (msgChars[13] ^ 0x17);
                msgChars[17] = (char) (msgChars[7] ^ 0x17);
                msgChars[1] = (char) (msgChars[0] ^ 0x2a);
                msgChars[4] = (char) (msgChars[5] ^ 8);
                msgChars[11] = (char) (msgChars[4] ^ 0x17);
                msgChars[8] = (char) (msgChars[12] ^ 0x52);
                msgChars[15] = (char) (msgChars[13] ^ 0x17);
                msgChars[16] = (char) (msgChars[0] ^ 0x3c);
                msgChars[10] = (char) (msgChars[11] ^ 0x17);
                msgChars[18] = (char) (msgChars[3] ^ 0x4e);
                msgChars[9] = (char) (msgChars[0] ^ 0x25);
                Logger.e(tag, new String(msgChars).intern(), e);
            }
        } else {
            // With no context nothing is started; a 15-char warning is built and ret stays null.
            char[] msgChars = new char[15];
            msgChars[7] = (char) (0xfffff3d4 ^ 0xfffff3f4);
            msgChars[6] = (char) (msgChars[7] ^ 0x54);
            msgChars[1] = (char) (msgChars[6] ^ 0x1b);
            msgChars[14] = (char) (msgChars[1] ^ 3);
            msgChars[0] = (char) (msgChars[1] ^ 0xc);
            msgChars[4] = (char) (msgChars[14] ^ 9);
            msgChars[10] = (char) (msgChars[7] ^ 0);
            msgChars[5] = (char) (msgChars[1] ^ 0x17);
            msgChars[12] = (char) (msgChars[4] ^ 0x10);
            msgChars[3] = (char) (msgChars[4] ^ 0x11);
            msgChars[11] = (char) (msgChars[10] ^ 0x4e);
            msgChars[13] = (char) (msgChars[7] ^ 0x4c);
            msgChars[8] = (char) (msgChars[7] ^ 0x49);
            msgChars[2] = (char) (msgChars[12] ^ 0x1b);
            msgChars[9] = (char) (msgChars[10] ^ 0x53);
            Logger.w(tag, new String(msgChars).intern());
        }
        return ret;
    }

    /**
     * Removes a receiver registered through either registerReceiver overload. There is no return
     * value, so a failure shows only in the log. Context.unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, and that is caught here, so
     * a second removal logs an error rather than crashing.
     */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        char[] tagChars = new char[13];
        tagChars[8] = (char) (0xffffc5a7 ^ 0xffffc5c8);
        tagChars[12] = (char) (tagChars[8] ^ 0x1b);
        tagChars[0] = (char) (tagChars[12] ^ 0x37);
        tagChars[1] = (char) (tagChars[0] ^ 0x2c);
        tagChars[7] = (char) (tagChars[0] ^ 0);
        tagChars[11] = (char) (tagChars[8] ^ 0xe);
        tagChars[10] = (char) (tagChars[7] ^ 0x33);
        tagChars[4] = (char) (tagChars[11] ^ 4);
        tagChars[5] = (char) (tagChars[8] ^ 0x17);
        tagChars[6] = (char) (tagChars[7] ^ 0x37);
        tagChars[2] = (char) (tagChars[10] ^ 0x1e);
        tagChars[3] = (char) (tagChars[12] ^ 0);
        tagChars[9] = (char) (tagChars[7] ^ 0x2e);
        String tag = new String(tagChars).intern();
        // With a null context the receiver stays registered wherever it was registered; only the
        // warning below is emitted.
        if (context != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (RuntimeException e) {
                // A 19-char error message, logged with the exception raised by the unregister
                // call.
                char[] msgChars = new char[19];
                msgChars[1] = (char) (0x6355 ^ 0x632c);
                msgChars[16] = (char) (msgChars[1] ^ 0x16);
                msgChars[0] = (char) (msgChars[1] ^ 0x2a);
                msgChars[13] = (char) (msgChars[16] ^ 0xa);
                msgChars[8] = (char) (msgChars[16] ^ 0x1d);
                msgChars[14] = (char) (msgChars[1] ^ 0xb);
                msgChars[4] = (char) (msgChars[13] ^ 0);
                msgChars[6] = (char) (msgChars[4] ^ 0x36);
                msgChars[5] = (char) (msgChars[4] ^ 8);
                msgChars[15] = (char) (msgChars[14] ^ 0);
                msgChars[2] = (char) (msgChars[4] ^ 0x16);
                msgChars[3] = (char) (msgChars[2] ^ 7);
                msgChars[7] = (char) (msgChars[4] ^ 0);
                msgChars[9] = (char) (msgChars[1] ^ 0xf);
                msgChars[11] = (char) (msgChars[0] ^ 0x21);
                msgChars[10] = (char) (msgChars[3] ^ 0x11);
                msgChars[18] = (char) (msgChars[11] ^ 0x48);
                msgChars[12] = (char) (msgChars[14] ^ 0x52);
                msgChars[17] = (char) (msgChars[16] ^ 0x1d);
                Logger.e(tag, new String(msgChars).intern(), e);
            }
        } else {
            // Warning path for a null context; the method returns right after logging.
            char[] msgChars = new char[15];
            msgChars[4] = (char) (0xffffcc52 ^ 0xffffcc37);
            msgChars[5] = (char) (msgChars[4] ^ 0x1d);
            msgChars[12] = (char) (msgChars[5] ^ 0xd);
            msgChars[2] = (char) (msgChars[12] ^ 0x1b);
            msgChars[11] = (char) (msgChars[12] ^ 0x1b);
            msgChars[9] = (char) (msgChars[11] ^ 0x1d);
            msgChars[10] = (char) (msgChars[5] ^ 0x58);
            msgChars[13] = (char) (msgChars[11] ^ 2);
            msgChars[1] = (char) (msgChars[4] ^ 0xa);
            msgChars[14] = (char) (msgChars[13] ^ 0);
            msgChars[8] = (char) (msgChars[2] ^ 7);
            msgChars[7] = (char) (msgChars[5] ^ 0x58);
            msgChars[3] = (char) (msgChars[5] ^ 0xc);
            msgChars[6] = (char) (msgChars[7] ^ 0x54);
            msgChars[0] = (char) (msgChars[4] ^ 6);
            Logger.w(tag, new String(msgChars).intern());
        }
    }

    /**
     * Like the three-argument form, but broadcastPermission limits delivery to senders holding
     * that permission (null means no restriction), and scheduler picks the Handler whose thread
     * runs onReceive (null means the main thread).
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        char[] tagChars = new char[13];
        tagChars[12] = (char) (0xffffab78 ^ 0xffffab0c);
        tagChars[8] = (char) (tagChars[12] ^ 0x1b);
        tagChars[11] = (char) (tagChars[12] ^ 0x15);
        tagChars[3] = (char) (tagChars[11] ^ 0x15);
        tagChars[4] = (char) (tagChars[8] ^ 0xa);
        tagChars[6] = (char) (tagChars[8] ^ 0x1b);
        tagChars[2] = (char) (tagChars[4] ^ 0xb);
        tagChars[5] = (char) (tagChars[6] ^ 0xc);
        tagChars[0] = (char) (tagChars[5] ^ 0x3b);
        tagChars[1] = (char) (tagChars[5] ^ 0x17);
        tagChars[7] = (char) (tagChars[8] ^ 0x2c);
        tagChars[9] = (char) (tagChars[7] ^ 0x2e);
        tagChars[10] = (char) (tagChars[5] ^ 8);
        String tag = new String(tagChars).intern();
        // Null unless registration succeeds and a matching sticky broadcast exists.
        Intent ret = null;
        if (context != null) {
            try {
                // All four arguments are passed through unchanged, so their validation is left to
                // the platform, and any RuntimeException it throws is caught below.
                ret = context.registerReceiver(receiver, filter, broadcastPermission, scheduler);
            } catch (RuntimeException e) {
                // A 33-char error message, assembled slot by slot in the order its dependencies
                // require, then logged along with the exception.
                char[] msgChars = new char[33];
                msgChars[9] = (char) (0x7fb6 ^ 0x7fc4);
                msgChars[7] = (char) (msgChars[9] ^ 0x17);
                msgChars[13] = (char) (msgChars[9] ^ 0);
                msgChars[10] = (char) (msgChars[7] ^ 0);
                msgChars[4] = (char) (msgChars[13] ^ 0x26);
                msgChars[2] = (char) (msgChars[13] ^ 0x13);
                msgChars[31] = (char) (msgChars[9] ^ 0);
                msgChars[12] = (char) (msgChars[9] ^ 0x1a);
                msgChars[18] = (char) (msgChars[7] ^ 0xa);
                msgChars[24] = (char) (msgChars[7] ^ 0);
                msgChars[32] = (char) (msgChars[10] ^ 0x5f);
                msgChars[0] = (char) (msgChars[13] ^ 0x16);
                msgChars[20] = (char) (msgChars[24] ^ 0x36);
                msgChars[28] = (char) (msgChars[7] ^ 0x17);
                msgChars[6] = (char) (msgChars[10] ^ 0x15);
                msgChars[23] = (char) (msgChars[4] ^ 0x20);
                msgChars[25] = (char) (msgChars[20] ^ 0x3e);
                msgChars[26] = (char) (msgChars[25] ^ 0x3e);
                msgChars[1] = (char) (msgChars[24] ^ 0);
                msgChars[16] = (char) (msgChars[20] ^ 0x15);
                msgChars[21] = (char) (msgChars[7] ^ 0x1c);
                msgChars[27] = (char) (msgChars[26] ^ 0x36);
                msgChars[17] = (char) (msgChars[21] ^ 0xb);
                msgChars[14] = (char) (msgChars[9] ^ 0x1d);
                msgChars[11] = (char) (msgChars[25] ^ 0x19);
                msgChars[15] = (char) (msgChars[26] ^ 0x24);
                msgChars[5] = (char) (msgChars[28] ^ 0xb);
                msgChars[19] = (char) (msgChars[23] ^ 0x19);
                msgChars[3] = (char) (msgChars[0] ^ 8);
                msgChars[30] = (char) (msgChars[4] ^ 0x31);
                msgChars[22] = (char) (msgChars[18] ^ 0x1c);
                msgChars[8] = (char) (msgChars[30] ^ 0x45);
                msgChars[29] = (char) (msgChars[18] ^ 0x19);
                Logger.e(tag, new String(msgChars).intern(), e);
            }
        } else {
            // A 15-char warning for the null-context case; nothing is registered.
            char[] msgChars = new char[15];
            msgChars[13] = (char) (0xffff86c9 ^ 0xffff86a5);
            msgChars[5] = (char) (msgChars[13] ^ 0x14);
            msgChars[8] = (char) (msgChars[13] ^ 5);
            msgChars[0] = (char) (msgChars[13] ^ 0xf);
            msgChars[1] = (char) (msgChars[8] ^ 6);
            msgChars[2] = (char) (msgChars[1] ^ 1);
            msgChars[9] = (char) (msgChars[13] ^ 0x1f);
            msgChars[14] = (char) (msgChars[1] ^ 3);
            msgChars[3] = (char) (msgChars[0] ^ 0x17);
            msgChars[6] = (char) (msgChars[9] ^ 7);
            msgChars[4] = (char) (msgChars[8] ^ 0xc);
            msgChars[12] = (char) (msgChars[2] ^ 0x1b);
            msgChars[10] = (char) (msgChars[2] ^ 0x4e);
            msgChars[7] = (char) (msgChars[14] ^ 0x4c);
            msgChars[11] = (char) (msgChars[2] ^ 0);
            Logger.w(tag, new String(msgChars).intern());
        }
        // Returns the sticky Intent, or null for no match, a null context or a caught exception.
        return ret;
    }
}
