/*
 * Handles activity lifecycle messages by taking a binder token out of each message's payload and
 * using it to ask the system activity manager, through reflection, to end the matching activity.
 * Start messages read the token from one field of message.obj and call finishWithToken directly.
 * Pause, resume and stop messages log a line and delegate to finishFromMessage, which reads a
 * differently named field before calling the same routine. finishWithToken gets a manager object
 * from a no-argument static method on ActivityManager and then invokes a four-parameter method on
 * that object's own class. Reflection failures are logged rather than rethrown, and no state is
 * shared besides the log tag.
 */
package com.huawei.secure.android.common.activity.protect;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.huawei.secure.android.common.activity.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stateless apart from the constant tag, so one instance can serve any number of messages.
 */
public class ActivityTokenProtector implements IActivityProtect {
    /**
     * Log tag shared by every info and error call in this class; it is set once in the static
     * initializer below.
     */
    private static final String TAG;

    static {
        TAG = "d";
    }

    @Override
    public void handleStartActivity(Message message) {
        String tag = TAG;
        // Each slot of the message is derived by XOR from a slot filled earlier, so the order of
        // these assignments matters: moving a line above the one that sets its source would read
        // the default zero char.
        char[] chars = new char[22];
        chars[5] = (char) (0x2b1 ^ 0x2d9);
        chars[11] = (char) (chars[5] ^ 0);
        chars[7] = (char) (chars[11] ^ 9);
        chars[19] = (char) (chars[5] ^ 0x11);
        chars[21] = (char) (chars[7] ^ 0x41);
        chars[16] = (char) (chars[21] ^ 0x56);
        chars[18] = (char) (chars[5] ^ 0x1c);
        chars[3] = (char) (chars[7] ^ 8);
        chars[8] = (char) (chars[5] ^ 0x1d);
        chars[4] = (char) (chars[5] ^ 0x1b);
        chars[14] = (char) (chars[5] ^ 0x1c);
        chars[2] = (char) (chars[8] ^ 0x1b);
        chars[9] = (char) (chars[5] ^ 6);
        chars[6] = (char) (chars[14] ^ 0x38);
        chars[1] = (char) (chars[16] ^ 0x1f);
        chars[20] = (char) (chars[11] ^ 0x52);
        chars[10] = (char) (chars[19] ^ 0x1a);
        chars[15] = (char) (chars[1] ^ 0);
        chars[17] = (char) (chars[4] ^ 0x1a);
        chars[12] = (char) (chars[5] ^ 0x29);
        chars[13] = (char) (chars[18] ^ 0x17);
        chars[0] = (char) (chars[11] ^ 0xe);
        // intern() returns the canonical pooled instance of the assembled text.
        LogUtil.info(tag, new String(chars).intern());
        try {
            // A null message.obj makes getClass throw NullPointerException, which lands in the
            // catch block below and is logged instead of escaping the handler.
            Object obj = message.obj;
            Class<?> objClass = obj.getClass();
            // Five-character name of the payload field that holds the token on the start path;
            // finishFromMessage reads a field with a different name.
            char[] fieldChars = new char[5];
            fieldChars[4] = (char) (0xffff8385 ^ 0xffff83eb);
            fieldChars[2] = (char) (fieldChars[4] ^ 5);
            fieldChars[1] = (char) (fieldChars[2] ^ 4);
            fieldChars[3] = (char) (fieldChars[2] ^ 0xe);
            fieldChars[0] = (char) (fieldChars[3] ^ 0x11);
            // getDeclaredField searches only the payload's exact runtime class, not its
            // superclasses, so a field inherited by a subclass payload gives NoSuchFieldException.
            Field field = objClass.getDeclaredField(new String(fieldChars).intern());
            // Without this, field.get throws IllegalAccessException when the field is not
            // accessible from this class.
            field.setAccessible(true);
            // A field value that is not an IBinder makes the cast throw ClassCastException; that
            // and any exception from finishWithToken are caught below.
            this.finishWithToken((IBinder) field.get(obj));
            return;
        }
        catch (Exception e) {
            // Only Exception is caught on this path, so an Error raised during reflection still
            // reaches the caller, unlike finishFromMessage, which catches Throwable.
            String errorTag = TAG;
            char[] errorChars = new char[31];
            errorChars[28] = (char) (0x4cbc ^ 0x4cd3);
            errorChars[3] = (char) (errorChars[28] ^ 6);
            errorChars[5] = (char) (errorChars[28] ^ 7);
            errorChars[8] = (char) (errorChars[3] ^ 0x1c);
            errorChars[20] = (char) (errorChars[28] ^ 0x4f);
            errorChars[4] = (char) (errorChars[5] ^ 0x1b);
            errorChars[9] = (char) (errorChars[8] ^ 0x1b);
            errorChars[2] = (char) (errorChars[20] ^ 0x4e);
            errorChars[14] = (char) (errorChars[3] ^ 0x1d);
            errorChars[18] = (char) (errorChars[14] ^ 0);
            errorChars[15] = (char) (errorChars[4] ^ 0x1a);
            errorChars[12] = (char) (errorChars[14] ^ 0x35);
            errorChars[19] = (char) (errorChars[2] ^ 0x17);
            errorChars[24] = (char) (errorChars[3] ^ 0xc);
            errorChars[7] = (char) (errorChars[14] ^ 0x15);
            errorChars[27] = (char) (errorChars[3] ^ 0);
            errorChars[21] = (char) (errorChars[4] ^ 0x16);
            errorChars[11] = (char) (errorChars[12] ^ 0x29);
            errorChars[29] = (char) (errorChars[3] ^ 7);
            errorChars[16] = (char) (errorChars[5] ^ 0x1e);
            errorChars[1] = (char) (errorChars[16] ^ 0x1f);
            errorChars[17] = (char) (errorChars[5] ^ 1);
            errorChars[25] = (char) (errorChars[5] ^ 0x18);
            errorChars[23] = (char) (errorChars[17] ^ 0xa);
            errorChars[13] = (char) (errorChars[24] ^ 6);
            errorChars[26] = (char) (errorChars[27] ^ 0x1d);
            errorChars[10] = (char) (errorChars[26] ^ 0x17);
            errorChars[6] = (char) (errorChars[7] ^ 0x2d);
            errorChars[22] = (char) (errorChars[2] ^ 0x16);
            errorChars[30] = (char) (errorChars[7] ^ 0x41);
            errorChars[0] = (char) (errorChars[7] ^ 7);
            // Returns normally after logging, so the caller cannot tell a failed finish from a
            // successful one.
            LogUtil.error(errorTag, new String(errorChars).intern());
            return;
        }
    }

    /**
     * Shared by the pause, resume and stop handlers: reads the token from a four-character field
     * of message.obj and finishes the activity it identifies.
     */
    private void finishFromMessage(Message message) {
        try {
            Object obj = message.obj;
            Class<?> objClass = obj.getClass();
            char[] fieldChars = new char[4];
            fieldChars[0] = (char) (0xffffb424 ^ 0xffffb445);
            fieldChars[3] = (char) (fieldChars[0] ^ 0x50);
            fieldChars[1] = (char) (fieldChars[0] ^ 0x13);
            fieldChars[2] = (char) (fieldChars[0] ^ 6);
            // Same lookup as in handleStartActivity but with another field name; the field must be
            // declared on message.obj's own class.
            Field field = objClass.getDeclaredField(new String(fieldChars).intern());
            field.setAccessible(true);
            this.finishWithToken((IBinder) field.get(obj));
            return;
        }
        catch (Throwable e) {
            // Because Throwable is caught, errors from reflection also end here, and this method
            // never throws to the lifecycle handlers.
            String tag = TAG;
            char[] chars = new char[31];
            chars[25] = (char) (0xffffdaa5 ^ 0xffffdad5);
            chars[13] = (char) (chars[25] ^ 0x13);
            chars[9] = (char) (chars[25] ^ 0x1e);
            chars[20] = (char) (chars[25] ^ 0x50);
            chars[0] = (char) (chars[20] ^ 0x46);
            chars[12] = (char) (chars[13] ^ 0x22);
            chars[17] = (char) (chars[20] ^ 0x49);
            chars[4] = (char) (chars[13] ^ 0x10);
            chars[6] = (char) (chars[25] ^ 0x3c);
            chars[11] = (char) (chars[9] ^ 6);
            chars[29] = (char) (chars[6] ^ 0x22);
            chars[7] = (char) (chars[11] ^ 9);
            chars[10] = (char) (chars[6] ^ 0x2f);
            chars[14] = (char) (chars[20] ^ 0x54);
            chars[5] = (char) (chars[25] ^ 0x18);
            chars[16] = (char) (chars[6] ^ 0x3a);
            chars[22] = (char) (chars[4] ^ 0xb);
            chars[8] = (char) (chars[14] ^ 1);
            chars[27] = (char) (chars[10] ^ 0xa);
            chars[3] = (char) (chars[22] ^ 0x11);
            chars[2] = (char) (chars[13] ^ 0xd);
            chars[30] = (char) (chars[13] ^ 0x43);
            chars[21] = (char) (chars[27] ^ 0xc);
            chars[28] = (char) (chars[11] ^ 7);
            chars[18] = (char) (chars[11] ^ 0x1c);
            chars[26] = (char) (chars[2] ^ 0x1a);
            chars[24] = (char) (chars[3] ^ 0xc);
            chars[15] = (char) (chars[10] ^ 0xa);
            chars[23] = (char) (chars[8] ^ 0x16);
            chars[19] = (char) (chars[26] ^ 0xd);
            chars[1] = (char) (chars[14] ^ 0x1d);
            LogUtil.error(tag, new String(chars).intern());
            return;
        }
    }

    // Obtains an activity manager instance via a static method and reflectively invokes
    // a hidden method on it with (token, 0, null, 0).
    private void finishWithToken(IBinder iBinder) throws Exception {
        // Arguments are in the same order as classArray below: the token, the int 0, a null Intent
        // and the int 0 again. Both zeros autobox to Integer, which Method.invoke unboxes for the
        // int parameters.
        Object[] objectArray = new Object[]{iBinder, 0, null, 0};
        // Name of the static getter on ActivityManager, built with the same chained XOR steps as
        // the log strings.
        char[] getterChars = new char[10];
        getterChars[2] = (char) (0x699c ^ 0x69e8);
        getterChars[8] = (char) (getterChars[2] ^ 0x17);
        getterChars[6] = (char) (getterChars[2] ^ 2);
        getterChars[7] = (char) (getterChars[6] ^ 0x1f);
        getterChars[0] = (char) (getterChars[2] ^ 0x13);
        getterChars[4] = (char) (getterChars[7] ^ 0xc);
        getterChars[1] = (char) (getterChars[2] ^ 0x11);
        getterChars[9] = (char) (getterChars[8] ^ 6);
        getterChars[3] = (char) (getterChars[6] ^ 0x25);
        getterChars[5] = (char) (getterChars[1] ^ 0x17);
        // The getter takes no parameters and is invoked with a null receiver because it is static.
        // If it returns null, getClass on the next line throws NullPointerException, which reaches
        // the caller's catch block.
        Object activityManager = ActivityManager.class.getDeclaredMethod(new String(getterChars).intern(), new Class[0]).invoke(null, new Object[0]);
        // The method is resolved on the returned object's runtime class, and getDeclaredMethod
        // does not see methods inherited from that class's superclasses.
        Class<?> managerClass = activityManager.getClass();
        char[] methodChars = new char[14];
        methodChars[4] = (char) (0x250a ^ 0x2579);
        methodChars[6] = (char) (methodChars[4] ^ 0x32);
        methodChars[3] = (char) (methodChars[6] ^ 0x28);
        methodChars[11] = (char) (methodChars[4] ^ 0x1a);
        methodChars[9] = (char) (methodChars[3] ^ 0);
        methodChars[5] = (char) (methodChars[6] ^ 0x29);
        methodChars[12] = (char) (methodChars[5] ^ 0x1c);
        methodChars[0] = (char) (methodChars[12] ^ 0x12);
        methodChars[8] = (char) (methodChars[3] ^ 0x1d);
        methodChars[13] = (char) (methodChars[11] ^ 0x10);
        methodChars[10] = (char) (methodChars[4] ^ 5);
        methodChars[7] = (char) (methodChars[10] ^ 0x15);
        methodChars[1] = (char) (methodChars[0] ^ 0xf);
        methodChars[2] = (char) (methodChars[11] ^ 7);
        String methodName = new String(methodChars).intern();
        // The parameter types must match exactly and in this order for getDeclaredMethod to
        // resolve. Integer.TYPE is the primitive int class, not Integer.
        Class[] classArray = new Class[]{IBinder.class, Integer.TYPE, Intent.class, Integer.TYPE};
        Method method = managerClass.getDeclaredMethod(methodName, classArray);
        // Allows the call to go through even when the method is not public.
        method.setAccessible(true);
        // An exception thrown by the invoked method arrives wrapped in InvocationTargetException
        // and propagates to the caller of finishWithToken.
        method.invoke(activityManager, objectArray);
    }

    /**
     * Logs a fixed message, then finishes the activity whose token finishFromMessage reads; the
     * message is not otherwise inspected.
     */
    @Override
    public void handlePauseActivity(Message message) {
        String tag = TAG;
        char[] chars = new char[22];
        chars[7] = (char) (0x5ed0 ^ 0x5eb5);
        chars[3] = (char) (chars[7] ^ 0xc);
        chars[10] = (char) (chars[3] ^ 4);
        chars[16] = (char) (chars[3] ^ 0x1f);
        chars[4] = (char) (chars[3] ^ 0x1a);
        chars[20] = (char) (chars[4] ^ 0x49);
        chars[8] = (char) (chars[20] ^ 0x49);
        chars[11] = (char) (chars[16] ^ 0x13);
        chars[13] = (char) (chars[16] ^ 0x15);
        chars[12] = (char) (chars[7] ^ 0x24);
        chars[9] = (char) (chars[12] ^ 0x34);
        chars[5] = (char) (chars[20] ^ 0x52);
        chars[0] = (char) (chars[5] ^ 0xe);
        chars[21] = (char) (chars[3] ^ 0x49);
        chars[17] = (char) (chars[4] ^ 0x1a);
        chars[15] = (char) (chars[4] ^ 0x1a);
        chars[1] = (char) (chars[12] ^ 0x28);
        chars[6] = (char) (chars[9] ^ 0x27);
        chars[18] = (char) (chars[20] ^ 0x4e);
        chars[2] = (char) (chars[0] ^ 8);
        chars[14] = (char) (chars[20] ^ 0x4e);
        chars[19] = (char) (chars[18] ^ 0xd);
        LogUtil.info(tag, new String(chars).intern());
        // Runs after the info log, so the log entry is written even when the token lookup fails.
        this.finishFromMessage(message);
    }

    /**
     * Same pattern as the pause handler with its own log message; resume, pause and stop all end
     * in finishFromMessage.
     */
    @Override
    public void handleResumeActivity(Message message) {
        String tag = TAG;
        char[] chars = new char[21];
        chars[17] = (char) (0x3e37 ^ 0x3e43);
        chars[8] = (char) (chars[17] ^ 1);
        chars[7] = (char) (chars[8] ^ 0x14);
        chars[1] = (char) (chars[17] ^ 0x1d);
        chars[14] = (char) (chars[17] ^ 0x1d);
        chars[11] = (char) (chars[14] ^ 0x28);
        chars[4] = (char) (chars[8] ^ 6);
        chars[13] = (char) (chars[11] ^ 0x35);
        chars[9] = (char) (chars[11] ^ 0x32);
        chars[3] = (char) (chars[7] ^ 8);
        chars[10] = (char) (chars[17] ^ 0x11);
        chars[20] = (char) (chars[4] ^ 0x53);
        chars[6] = (char) (chars[11] ^ 0x11);
        chars[16] = (char) (chars[10] ^ 0xc);
        chars[2] = (char) (chars[6] ^ 0x3e);
        chars[19] = (char) (chars[20] ^ 0x1a);
        chars[12] = (char) (chars[19] ^ 0x59);
        chars[15] = (char) (chars[10] ^ 0x13);
        chars[18] = (char) (chars[12] ^ 0x1a);
        chars[5] = (char) (chars[9] ^ 0x1b);
        chars[0] = (char) (chars[14] ^ 0xf);
        LogUtil.info(tag, new String(chars).intern());
        this.finishFromMessage(message);
    }

    /**
     * Logs a 20-character message and finishes through finishFromMessage, so any failure is logged
     * there rather than thrown.
     */
    @Override
    public void handleStopActivity(Message message) {
        String tag = TAG;
        char[] chars = new char[20];
        chars[10] = (char) (0x7b72 ^ 0x7b33);
        chars[8] = (char) (chars[10] ^ 0x2e);
        chars[16] = (char) (chars[10] ^ 0x35);
        chars[4] = (char) (chars[8] ^ 0x1c);
        chars[18] = (char) (chars[8] ^ 0x55);
        chars[19] = (char) (chars[18] ^ 0x1a);
        chars[5] = (char) (chars[18] ^ 0x52);
        chars[13] = (char) (chars[18] ^ 0x53);
        chars[6] = (char) (chars[13] ^ 0x3a);
        chars[11] = (char) (chars[6] ^ 0x30);
        chars[14] = (char) (chars[10] ^ 0x37);
        chars[0] = (char) (chars[5] ^ 0xe);
        chars[9] = (char) (chars[8] ^ 0x1f);
        chars[12] = (char) (chars[11] ^ 0x17);
        chars[3] = (char) (chars[0] ^ 0xf);
        chars[17] = (char) (chars[6] ^ 0x2a);
        chars[1] = (char) (chars[6] ^ 0x3a);
        chars[15] = (char) (chars[9] ^ 0x19);
        chars[7] = (char) (chars[13] ^ 0x1d);
        chars[2] = (char) (chars[0] ^ 8);
        LogUtil.info(tag, new String(chars).intern());
        this.finishFromMessage(message);
    }
}
