/*
 * Routes four activity lifecycle callbacks, each given an android.os.Message, to one reflective
 * call that passes an IBinder token to an object obtained at run time. Each callback logs an info
 * message, takes the IBinder from msg.obj and hands it to protectActivityToken. The enable
 * callback reads the binder from a declared field of msg.obj, while the disable, start and stop
 * callbacks cast msg.obj directly. protectActivityToken loads a class by name, calls a static
 * no-argument method on it to get a target object, and invokes a four-argument method on that
 * target. Any exception from these steps is caught in the callback and only logged, so callers
 * never see a failure.
 */
package com.huawei.secure.android.common.activity.protect;

import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.huawei.secure.android.common.activity.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Holds no instance state, so one instance can serve every callback, and the callbacks can be
 * called in any order.
 */
public class ActivityProtectGuard implements IActivityProtect {
    /**
     * Log tag shared by every LogUtil.i and LogUtil.e call in this class.
     */
    private static final String TAG;

    static {
        TAG = "b";
    }

    /**
     * Handles the enable case, where the binder is not msg.obj itself but a field inside it; a
     * failure at any step ends in a single error log.
     */
    @Override
    public void onActivityEnable(Message msg) {
        // Each character is XORed from a constant or from an earlier slot, so a slot must be set
        // before a later line reads it; moving these lines would read a zero char and change the
        // text.
        char[] msgChars = new char[22];
        msgChars[8] = (char) (0xffff9c0c ^ 0xffff9c79);
        msgChars[13] = (char) (msgChars[8] ^ 0x16);
        msgChars[14] = (char) (msgChars[13] ^ 0x17);
        msgChars[4] = (char) (msgChars[14] ^ 7);
        msgChars[5] = (char) (msgChars[13] ^ 0xb);
        msgChars[1] = (char) (msgChars[8] ^ 0x1c);
        msgChars[3] = (char) (msgChars[5] ^ 1);
        msgChars[0] = (char) (msgChars[5] ^ 0xe);
        msgChars[2] = (char) (msgChars[1] ^ 7);
        msgChars[16] = (char) (msgChars[3] ^ 0x1f);
        msgChars[7] = (char) (msgChars[16] ^ 0x17);
        msgChars[15] = (char) (msgChars[0] ^ 0xf);
        msgChars[6] = (char) (msgChars[4] ^ 0x3f);
        msgChars[10] = (char) (msgChars[15] ^ 0xa);
        msgChars[12] = (char) (msgChars[7] ^ 0x20);
        msgChars[9] = (char) (msgChars[4] ^ 0x1d);
        msgChars[11] = (char) (msgChars[0] ^ 0xe);
        msgChars[17] = (char) (msgChars[2] ^ 7);
        msgChars[18] = (char) (msgChars[2] ^ 0x1a);
        msgChars[20] = (char) (msgChars[7] ^ 0x5b);
        msgChars[19] = (char) (msgChars[10] ^ 0x1a);
        msgChars[21] = (char) (msgChars[1] ^ 0x49);
        // The message is logged before the binder is touched, so it appears even when extraction
        // or the reflective call fails.
        LogUtil.i(TAG, new String(msgChars).intern());
        try {
            // If msg.obj is null, the getClass call below throws NullPointerException, and the
            // catch turns it into an error log.
            Object obj = msg.obj;
            char[] fieldChars = new char[5];
            fieldChars[2] = (char) (0x3f89 ^ 0x3fe2);
            fieldChars[1] = (char) (fieldChars[2] ^ 4);
            fieldChars[4] = (char) (fieldChars[1] ^ 1);
            fieldChars[0] = (char) (fieldChars[1] ^ 0x1b);
            fieldChars[3] = (char) (fieldChars[2] ^ 0xe);
            // getDeclaredField looks only at fields declared by the runtime class of msg.obj, not
            // inherited ones, so an object whose class only inherits the field makes this throw
            // NoSuchFieldException.
            final Field field = obj.getClass().getDeclaredField(new String(fieldChars).intern());
            // getDeclaredField also returns non-public fields, and field.get on one of them throws
            // IllegalAccessException unless access is enabled here first.
            field.setAccessible(true);
            // A field value that is not an IBinder fails the cast with ClassCastException; a null
            // value passes the cast and reaches the reflective call as a null token.
            protectActivityToken((IBinder) field.get(obj));
        } catch (Exception e) {
            // Catching Exception covers reflection failures, bad casts, nulls and anything
            // protectActivityToken throws; only a fixed message is logged, not the exception or
            // its stack trace.
            char[] errChars = new char[31];
            errChars[17] = (char) (0xffffabf3 ^ 0xffffab9a);
            errChars[7] = (char) (errChars[17] ^ 8);
            errChars[29] = (char) (errChars[17] ^ 7);
            errChars[26] = (char) (errChars[29] ^ 0x1a);
            errChars[14] = (char) (errChars[7] ^ 0x15);
            errChars[5] = (char) (errChars[29] ^ 6);
            errChars[18] = (char) (errChars[14] ^ 0);
            errChars[22] = (char) (errChars[18] ^ 0xc);
            errChars[12] = (char) (errChars[29] ^ 0x2f);
            errChars[24] = (char) (errChars[14] ^ 0x11);
            errChars[8] = (char) (errChars[5] ^ 0x1d);
            errChars[20] = (char) (errChars[12] ^ 0x61);
            errChars[4] = (char) (errChars[7] ^ 0x12);
            errChars[15] = (char) (errChars[18] ^ 0x1d);
            errChars[30] = (char) (errChars[8] ^ 0x55);
            errChars[28] = (char) (errChars[14] ^ 0x1b);
            errChars[3] = (char) (errChars[14] ^ 0x1d);
            errChars[27] = (char) (errChars[24] ^ 0xc);
            errChars[16] = (char) (errChars[30] ^ 0x56);
            errChars[10] = (char) (errChars[16] ^ 0x15);
            errChars[19] = (char) (errChars[17] ^ 0x10);
            errChars[2] = (char) (errChars[5] ^ 6);
            errChars[13] = (char) (errChars[4] ^ 0x10);
            errChars[1] = (char) (errChars[15] ^ 0);
            errChars[23] = (char) (errChars[7] ^ 2);
            errChars[21] = (char) (errChars[13] ^ 6);
            errChars[11] = (char) (errChars[24] ^ 0xd);
            errChars[0] = (char) (errChars[22] ^ 0x1e);
            errChars[6] = (char) (errChars[4] ^ 0x3f);
            errChars[9] = (char) (errChars[2] ^ 0);
            errChars[25] = (char) (errChars[0] ^ 0x16);
            // After the error log the method returns normally, so the caller cannot tell success
            // from failure.
            LogUtil.e(TAG, new String(errChars).intern());
        }

    }

    /**
     * Handles the disable case, where msg.obj is expected to be the IBinder token itself.
     */
    @Override
    public void onActivityDisable(Message msg) {
        // Built by the same ordered XOR chain as the other messages, starting from its own
        // constant.
        char[] msgChars = new char[22];
        msgChars[12] = (char) (0x29f4 ^ 0x29b5);
        msgChars[14] = (char) (msgChars[12] ^ 0x35);
        msgChars[18] = (char) (msgChars[12] ^ 0x35);
        msgChars[4] = (char) (msgChars[14] ^ 7);
        msgChars[0] = (char) (msgChars[4] ^ 0x15);
        msgChars[16] = (char) (msgChars[14] ^ 2);
        msgChars[20] = (char) (msgChars[0] ^ 0x5c);
        msgChars[19] = (char) (msgChars[12] ^ 0x38);
        msgChars[9] = (char) (msgChars[20] ^ 0x4f);
        msgChars[6] = (char) (msgChars[20] ^ 0x68);
        msgChars[5] = (char) (msgChars[0] ^ 0xe);
        msgChars[3] = (char) (msgChars[6] ^ 0x3b);
        msgChars[1] = (char) (msgChars[4] ^ 0x1a);
        msgChars[11] = (char) (msgChars[16] ^ 0x13);
        msgChars[21] = (char) (msgChars[14] ^ 0x54);
        msgChars[8] = (char) (msgChars[20] ^ 0x49);
        msgChars[2] = (char) (msgChars[5] ^ 6);
        msgChars[10] = (char) (msgChars[20] ^ 0x57);
        msgChars[15] = (char) (msgChars[12] ^ 0x28);
        msgChars[17] = (char) (msgChars[12] ^ 0x28);
        msgChars[13] = (char) (msgChars[3] ^ 0xa);
        msgChars[7] = (char) (msgChars[11] ^ 0);
        LogUtil.i(TAG, new String(msgChars).intern());
        try {
            // A msg.obj of another type throws ClassCastException here, before any reflection
            // runs; a null msg.obj casts without error and is passed on as a null token.
            protectActivityToken((IBinder) msg.obj);
        } catch (Exception e) {
            char[] errChars = new char[31];
            errChars[5] = (char) (0xffff9334 ^ 0xffff935c);
            errChars[23] = (char) (errChars[5] ^ 0xb);
            errChars[8] = (char) (errChars[23] ^ 0x10);
            errChars[19] = (char) (errChars[8] ^ 0xa);
            errChars[2] = (char) (errChars[5] ^ 6);
            errChars[17] = (char) (errChars[8] ^ 0x1a);
            errChars[30] = (char) (errChars[23] ^ 0x43);
            errChars[6] = (char) (errChars[30] ^ 0x72);
            errChars[20] = (char) (errChars[2] ^ 0x4e);
            errChars[16] = (char) (errChars[19] ^ 0xf);
            errChars[22] = (char) (errChars[16] ^ 0xe);
            errChars[15] = (char) (errChars[16] ^ 0x1f);
            errChars[28] = (char) (errChars[19] ^ 0x16);
            errChars[18] = (char) (errChars[6] ^ 0x26);
            errChars[11] = (char) (errChars[8] ^ 0x16);
            errChars[13] = (char) (errChars[19] ^ 0x1a);
            errChars[3] = (char) (errChars[11] ^ 0xc);
            errChars[0] = (char) (errChars[19] ^ 0x1f);
            errChars[14] = (char) (errChars[18] ^ 0);
            errChars[9] = (char) (errChars[30] ^ 0x55);
            errChars[24] = (char) (errChars[20] ^ 0x45);
            errChars[27] = (char) (errChars[20] ^ 0x49);
            errChars[26] = (char) (errChars[6] ^ 0x26);
            errChars[29] = (char) (errChars[28] ^ 1);
            errChars[21] = (char) (errChars[26] ^ 0x11);
            errChars[10] = (char) (errChars[27] ^ 4);
            errChars[4] = (char) (errChars[2] ^ 0x1d);
            errChars[12] = (char) (errChars[17] ^ 0x28);
            errChars[7] = (char) (errChars[15] ^ 0xc);
            errChars[1] = (char) (errChars[29] ^ 7);
            errChars[25] = (char) (errChars[18] ^ 4);
            LogUtil.e(TAG, new String(errChars).intern());
        }

    }

    /**
     * Same flow as onActivityDisable: log, cast msg.obj to IBinder, delegate, and log an error on
     * any exception.
     */
    @Override
    public void onActivityStart(Message msg) {
        char[] msgChars = new char[21];
        msgChars[14] = (char) (0x507e ^ 0x5017);
        msgChars[18] = (char) (msgChars[14] ^ 0x10);
        msgChars[12] = (char) (msgChars[14] ^ 0xa);
        msgChars[20] = (char) (msgChars[18] ^ 0x59);
        msgChars[2] = (char) (msgChars[12] ^ 0xd);
        msgChars[7] = (char) (msgChars[20] ^ 0x41);
        msgChars[5] = (char) (msgChars[18] ^ 0x11);
        msgChars[15] = (char) (msgChars[5] ^ 0x1e);
        msgChars[11] = (char) (msgChars[5] ^ 0x29);
        msgChars[1] = (char) (msgChars[11] ^ 0x28);
        msgChars[3] = (char) (msgChars[7] ^ 8);
        msgChars[4] = (char) (msgChars[2] ^ 0x1d);
        msgChars[17] = (char) (msgChars[14] ^ 0x1d);
        msgChars[16] = (char) (msgChars[5] ^ 1);
        msgChars[0] = (char) (msgChars[15] ^ 0x10);
        msgChars[13] = (char) (msgChars[0] ^ 0x12);
        msgChars[19] = (char) (msgChars[4] ^ 0x49);
        msgChars[8] = (char) (msgChars[16] ^ 0x1c);
        msgChars[9] = (char) (msgChars[15] ^ 5);
        msgChars[6] = (char) (msgChars[13] ^ 0x24);
        msgChars[10] = (char) (msgChars[20] ^ 0x45);
        LogUtil.i(TAG, new String(msgChars).intern());
        try {
            protectActivityToken((IBinder) msg.obj);
        } catch (Exception e) {
            // The error text has its own 30-char array and starting constant, so each callback
            // logs a different message on failure.
            char[] errChars = new char[30];
            errChars[15] = (char) (0xffffe8a2 ^ 0xffffe8d4);
            errChars[20] = (char) (errChars[15] ^ 0x13);
            errChars[3] = (char) (errChars[20] ^ 0xc);
            errChars[26] = (char) (errChars[15] ^ 0x1f);
            errChars[0] = (char) (errChars[26] ^ 0xf);
            errChars[23] = (char) (errChars[26] ^ 0xc);
            errChars[14] = (char) (errChars[26] ^ 0);
            errChars[11] = (char) (errChars[15] ^ 0x37);
            errChars[6] = (char) (errChars[3] ^ 0x39);
            errChars[21] = (char) (errChars[23] ^ 0x1d);
            errChars[28] = (char) (errChars[6] ^ 0x3e);
            errChars[13] = (char) (errChars[11] ^ 0x35);
            errChars[18] = (char) (errChars[6] ^ 0x29);
            errChars[27] = (char) (errChars[13] ^ 0x1b);
            errChars[4] = (char) (errChars[3] ^ 0x1a);
            errChars[25] = (char) (errChars[0] ^ 0x12);
            errChars[16] = (char) (errChars[21] ^ 0x11);
            errChars[2] = (char) (errChars[15] ^ 0x18);
            errChars[7] = (char) (errChars[21] ^ 0x19);
            errChars[29] = (char) (errChars[16] ^ 0x49);
            errChars[8] = (char) (errChars[16] ^ 0x1c);
            errChars[24] = (char) (errChars[25] ^ 4);
            errChars[9] = (char) (errChars[6] ^ 0x23);
            errChars[17] = (char) (errChars[13] ^ 0);
            errChars[19] = (char) (errChars[25] ^ 0x54);
            errChars[10] = (char) (errChars[16] ^ 0xc);
            errChars[12] = (char) (errChars[28] ^ 0xd);
            errChars[22] = (char) (errChars[0] ^ 5);
            errChars[5] = (char) (errChars[27] ^ 7);
            errChars[1] = (char) (errChars[16] ^ 0);
            LogUtil.e(TAG, new String(errChars).intern());
        }
    }

    /**
     * Stop handler with the same flow as the start and disable handlers; only the logged texts
     * differ.
     */
    @Override
    public void onActivityStop(Message msg) {
        char[] msgChars = new char[20];
        msgChars[13] = (char) (0xffff9d29 ^ 0xffff9d40);
        msgChars[18] = (char) (msgChars[13] ^ 0x53);
        msgChars[9] = (char) (msgChars[13] ^ 0x19);
        msgChars[3] = (char) (msgChars[9] ^ 0x19);
        msgChars[14] = (char) (msgChars[3] ^ 0x1f);
        msgChars[0] = (char) (msgChars[9] ^ 0x16);
        msgChars[4] = (char) (msgChars[0] ^ 0x15);
        msgChars[1] = (char) (msgChars[0] ^ 0xf);
        msgChars[5] = (char) (msgChars[1] ^ 1);
        msgChars[16] = (char) (msgChars[1] ^ 0x1d);
        msgChars[6] = (char) (msgChars[14] ^ 0x25);
        msgChars[2] = (char) (msgChars[3] ^ 7);
        msgChars[19] = (char) (msgChars[14] ^ 0x56);
        msgChars[11] = (char) (msgChars[0] ^ 5);
        msgChars[10] = (char) (msgChars[1] ^ 0x28);
        msgChars[12] = (char) (msgChars[11] ^ 0x17);
        msgChars[17] = (char) (msgChars[12] ^ 0xd);
        msgChars[15] = (char) (msgChars[6] ^ 0x3a);
        msgChars[8] = (char) (msgChars[4] ^ 0x1c);
        msgChars[7] = (char) (msgChars[2] ^ 0x1a);
        LogUtil.i(TAG, new String(msgChars).intern());
        try {
            // Lookup failures such as ClassNotFoundException or NoSuchMethodException arrive here
            // as they are, while an exception thrown inside an invoked method arrives wrapped in
            // InvocationTargetException; the catch handles both the same way.
            protectActivityToken((IBinder) msg.obj);
        } catch (Exception e) {
            char[] errChars = new char[30];
            errChars[10] = (char) (0x5c68 ^ 0x5c29);
            errChars[9] = (char) (errChars[10] ^ 0x31);
            errChars[8] = (char) (errChars[10] ^ 0x2e);
            errChars[0] = (char) (errChars[10] ^ 0x27);
            errChars[16] = (char) (errChars[8] ^ 0x1b);
            errChars[13] = (char) (errChars[9] ^ 0x19);
            errChars[2] = (char) (errChars[0] ^ 8);
            errChars[4] = (char) (errChars[9] ^ 3);
            errChars[27] = (char) (errChars[4] ^ 0x1c);
            errChars[6] = (char) (errChars[27] ^ 0x3c);
            errChars[7] = (char) (errChars[4] ^ 7);
            errChars[23] = (char) (errChars[0] ^ 3);
            errChars[14] = (char) (errChars[16] ^ 2);
            errChars[28] = (char) (errChars[13] ^ 7);
            errChars[24] = (char) (errChars[2] ^ 0x1e);
            errChars[5] = (char) (errChars[2] ^ 6);
            errChars[3] = (char) (errChars[24] ^ 0x19);
            errChars[11] = (char) (errChars[28] ^ 0xd);
            errChars[12] = (char) (errChars[6] ^ 0x27);
            errChars[22] = (char) (errChars[23] ^ 6);
            errChars[21] = (char) (errChars[4] ^ 0xb);
            errChars[17] = (char) (errChars[13] ^ 0x10);
            errChars[15] = (char) (errChars[16] ^ 0x1d);
            errChars[1] = (char) (errChars[28] ^ 7);
            errChars[20] = (char) (errChars[12] ^ 0x11);
            errChars[25] = (char) (errChars[12] ^ 0);
            errChars[19] = (char) (errChars[12] ^ 0x54);
            errChars[29] = (char) (errChars[28] ^ 0x4e);
            errChars[26] = (char) (errChars[21] ^ 0x11);
            errChars[18] = (char) (errChars[16] ^ 0x54);
            LogUtil.e(TAG, new String(errChars).intern());
        }
    }

    /**
     * Runs the reflective chain shared by all four callbacks and throws on the first failed step
     * instead of handling it, so error reporting is left to each caller.
     */
    private void protectActivityToken(final IBinder token) throws Exception {
        // Obtain an object through a static accessor by reflection, then pass the binder to one of its methods.
        final Class<?> holderClass = Class.forName(new String(decodeChars((0x7e83a29c ^ 0x4d314661) + 17)).intern());
        // Name of the static no-argument accessor on the loaded class, ten characters long,
        // assembled by the same XOR chain as the log messages.
        char[] getterChars = new char[10];
        getterChars[8] = (char) (0x714e ^ 0x7122);
        getterChars[1] = (char) (getterChars[8] ^ 9);
        getterChars[6] = (char) (getterChars[8] ^ 0xd);
        getterChars[4] = (char) (getterChars[8] ^ 9);
        getterChars[2] = (char) (getterChars[4] ^ 0x11);
        getterChars[5] = (char) (getterChars[4] ^ 3);
        getterChars[9] = (char) (getterChars[1] ^ 0x11);
        getterChars[0] = (char) (getterChars[8] ^ 0xb);
        getterChars[7] = (char) (getterChars[2] ^ 1);
        getterChars[3] = (char) (getterChars[4] ^ 0x21);
        // getDeclaredMethod with no parameter types matches only a no-argument method declared
        // directly on that class; a method inherited from a superclass is not found and
        // NoSuchMethodException is thrown.
        final Method getter = holderClass.getDeclaredMethod(new String(getterChars).intern());
        // Passing null as the receiver works only for a static method; an instance method would
        // make invoke throw NullPointerException. A null return value would fail at getClass
        // below.
        final Object target = getter.invoke(null);

        // Name of the fourteen-character method that receives the token, built in the same way.
        char[] methodChars = new char[14];
        methodChars[7] = (char) (0x626a ^ 0x6209);
        methodChars[9] = (char) (methodChars[7] ^ 0xa);
        methodChars[2] = (char) (methodChars[7] ^ 0xd);
        methodChars[8] = (char) (methodChars[9] ^ 0x1d);
        methodChars[4] = (char) (methodChars[9] ^ 0x1a);
        methodChars[12] = (char) (methodChars[7] ^ 0x17);
        methodChars[1] = (char) (methodChars[8] ^ 0x1d);
        methodChars[6] = (char) (methodChars[4] ^ 0x32);
        methodChars[10] = (char) (methodChars[9] ^ 0x1f);
        methodChars[3] = (char) (methodChars[4] ^ 0x1a);
        methodChars[11] = (char) (methodChars[12] ^ 0x1d);
        methodChars[13] = (char) (methodChars[10] ^ 0xf);
        methodChars[0] = (char) (methodChars[4] ^ 0x15);
        methodChars[5] = (char) (methodChars[8] ^ 0x1c);
        // The lookup uses the runtime class of target, so it finds only methods that class itself
        // declares, matched by the exact parameter types; Integer.TYPE and Boolean.TYPE denote the
        // primitive int and boolean parameters.
        final Method targetMethod = target.getClass().getDeclaredMethod(new String(methodChars).intern(),
                IBinder.class, Integer.TYPE, Intent.class, Boolean.TYPE);
        // Reflection unboxes Integer 0 and Boolean false into the primitive parameters, and the
        // Intent argument is null. The return value is discarded, so only side effects of the call
        // matter.
        targetMethod.invoke(target, token, Integer.valueOf(0), null, Boolean.valueOf(false));
    }

    /**
     * Builds the 33-character class name for Class.forName. Only chars[0] uses key, and every
     * other slot is XORed from chars[0] directly or through a chain, so a change of key by some
     * XOR mask changes every character by that same mask.
     */
    private char[] decodeChars(final int key) {
        char[] chars = new char[33];
        // The cast to char keeps only the low 16 bits of the XOR, so the high bits of the constant
        // and of key do not affect the result.
        chars[0] = (char) (0xffffe56f ^ key);
        chars[18] = (char) (chars[0] ^ 0x15);
        chars[16] = (char) (chars[18] ^ 2);
        chars[8] = (char) (chars[18] ^ 0x15);
        chars[29] = (char) (chars[18] ^ 0);
        chars[11] = (char) (chars[16] ^ 0x58);
        chars[7] = (char) (chars[16] ^ 0x58);
        chars[19] = (char) (chars[29] ^ 0xd);
        chars[9] = (char) (chars[16] ^ 6);
        chars[4] = (char) (chars[11] ^ 0x41);
        chars[14] = (char) (chars[7] ^ 0x5a);
        chars[3] = (char) (chars[16] ^ 4);
        chars[21] = (char) (chars[0] ^ 0);
        chars[25] = (char) (chars[16] ^ 0x13);
        chars[24] = (char) (chars[3] ^ 0x15);
        chars[10] = (char) (chars[19] ^ 9);
        chars[2] = (char) (chars[8] ^ 5);
        chars[26] = (char) (chars[3] ^ 0);
        chars[28] = (char) (chars[3] ^ 0x13);
        chars[23] = (char) (chars[26] ^ 0x13);
        chars[27] = (char) (chars[3] ^ 0x3c);
        chars[31] = (char) (chars[14] ^ 2);
        chars[20] = (char) (chars[0] ^ 0x2c);
        chars[30] = (char) (chars[2] ^ 0xd);
        chars[32] = (char) (chars[0] ^ 4);
        chars[15] = (char) (chars[32] ^ 0xc);
        chars[1] = (char) (chars[27] ^ 0x20);
        chars[5] = (char) (chars[1] ^ 7);
        chars[17] = (char) (chars[1] ^ 7);
        chars[6] = (char) (chars[20] ^ 0x29);
        chars[22] = (char) (chars[14] ^ 0x1a);
        chars[13] = (char) (chars[10] ^ 0x13);
        chars[12] = (char) (chars[32] ^ 0x24);
        // A new array is returned on each call, and the caller wraps it in a String and interns it
        // before loading the class.
        return chars;
    }
}
