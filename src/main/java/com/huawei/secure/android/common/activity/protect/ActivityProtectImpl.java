package com.huawei.secure.android.common.activity.protect;

import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.huawei.secure.android.common.activity.LogUtil;

import java.lang.reflect.Field;

/**
 * Hooks run around a Message. Each one reads a token field from message.obj by reflection and
 * hands that token to replaceActivityToken. Failures are logged under TAG and never rethrown.
 */
public class ActivityProtectImpl implements IActivityProtect {
    private static final String TAG = "c";

    /**
     * The class name comes from decodeChars, and the method names are built char by char. Any
     * reflection failure is thrown to the caller. If the no-arg method returns null,
     * invoke.getClass() throws NullPointerException.
     */
    private void replaceActivityToken(IBinder iBinder) throws Exception {
        Class cls = Class.forName(new String(
                decodeChars(1929545581 - 1107020974 - 12)).intern());
        // These arguments must stay in the same order as the parameter types at line 33: IBinder,
        // int, Intent, int. The Integer values are unboxed by invoke, and the Intent slot is
        // passed as null.
        Object[] objArr = {iBinder, Integer.valueOf(0), null, Integer.valueOf(0)};
        Class[] clsArr = new Class[0];
        // Each char after the first is an XOR of one assigned earlier, so the statement order
        // matters. Reading an entry before it is set would use '\0'.
        char[] cArr = new char[10];
        cArr[0] = (char) (0xffff913f ^ 0xffff9158);
        cArr[7] = (char) (cArr[0] ^ '\u0012');
        cArr[9] = (char) (cArr[0] ^ '\u0013');
        cArr[3] = (char) (cArr[7] ^ '1');
        cArr[6] = (char) (cArr[7] ^ 20);
        cArr[1] = (char) (cArr[9] ^ 17);
        cArr[5] = (char) (cArr[1] ^ 3);
        cArr[8] = (char) (cArr[3] ^ '(');
        cArr[2] = (char) (cArr[0] ^ '\u0013');
        cArr[4] = (char) (cArr[6] ^ 4);
        // invoke(null) only works if the method is static. getDeclaredMethod ignores inherited
        // methods, and no setAccessible is called, so the method must already be accessible.
        Object invoke = cls.getDeclaredMethod(new String(cArr).intern(), clsArr).invoke(null);
        Class cls2 = invoke.getClass();
        Class[] clsArr2 = {IBinder.class, Integer.TYPE, Intent.class, Integer.TYPE};
        char[] cArr2 = new char[14];
        cArr2[6] = (char) (0xffffa582 ^ 0xffffa5c3);
        cArr2[3] = (char) (cArr2[6] ^ '(');
        cArr2[1] = (char) (cArr2[6] ^ '(');
        cArr2[13] = (char) (cArr2[6] ^ '8');
        cArr2[5] = (char) (cArr2[3] ^ 1);
        cArr2[4] = (char) (cArr2[6] ^ '2');
        cArr2[9] = (char) (cArr2[6] ^ '(');
        cArr2[8] = (char) (cArr2[6] ^ '5');
        cArr2[2] = (char) (cArr2[8] ^ 26);
        cArr2[11] = (char) (cArr2[9] ^ 0);
        cArr2[10] = (char) (cArr2[2] ^ 24);
        cArr2[0] = (char) (cArr2[2] ^ '\b');
        cArr2[7] = (char) (cArr2[8] ^ 23);
        cArr2[12] = (char) (cArr2[9] ^ 29);
        // The lookup uses the runtime class of the returned object, so a method declared only on a
        // superclass is not found.
        cls2.getDeclaredMethod(new String(cArr2).intern(), clsArr2).invoke(invoke, objArr);
    }

    /**
     * Catching Throwable means that a null message.obj, a missing field, a bad cast, or even an
     * Error is logged and swallowed. onBefore, onAfter and onError therefore never see a failure.
     */
    private void replaceTokenFromMessage(Message message) {
        try {
            Object obj = message.obj;
            Class cls = obj.getClass();
            char[] cArr = new char[4];
            cArr[1] = (char) (0xffff8f8c ^ 0xffff8ffe);
            cArr[2] = (char) (cArr[1] ^ 21);
            cArr[3] = (char) (cArr[2] ^ 86);
            cArr[0] = (char) (cArr[1] ^ 19);
            Field declaredField = cls.getDeclaredField(new String(cArr).intern());
            // This is needed when the field is not public. Without it, get() throws
            // IllegalAccessException.
            declaredField.setAccessible(true);
            // A field that does not hold an IBinder throws ClassCastException here. A null value
            // is passed on unchanged.
            replaceActivityToken((IBinder) declaredField.get(obj));
        } catch (Throwable th) {
            String str = TAG;
            char[] cArr2 = new char[26];
            cArr2[2] = (char) (0xffffd6c5 ^ 0xffffd6ab);
            cArr2[17] = (char) (cArr2[2] ^ '\r');
            cArr2[11] = (char) (cArr2[17] ^ 17);
            cArr2[14] = (char) (cArr2[11] ^ 82);
            cArr2[25] = (char) (cArr2[2] ^ 78);
            cArr2[16] = (char) (cArr2[2] ^ 22);
            cArr2[19] = (char) (cArr2[2] ^ 30);
            cArr2[6] = (char) (cArr2[17] ^ '0');
            cArr2[24] = (char) (cArr2[19] ^ 'P');
            cArr2[9] = (char) (cArr2[19] ^ 21);
            cArr2[13] = (char) (cArr2[9] ^ 22);
            cArr2[15] = (char) (cArr2[16] ^ 29);
            cArr2[20] = (char) (cArr2[13] ^ 7);
            cArr2[4] = (char) (cArr2[14] ^ 'S');
            cArr2[8] = (char) (cArr2[9] ^ '\b');
            cArr2[5] = (char) (cArr2[2] ^ 6);
            cArr2[1] = (char) (cArr2[9] ^ '\f');
            cArr2[22] = (char) (cArr2[5] ^ 7);
            cArr2[3] = (char) (cArr2[8] ^ 4);
            cArr2[0] = (char) (cArr2[13] ^ 21);
            cArr2[21] = (char) (cArr2[5] ^ 1);
            cArr2[7] = (char) (cArr2[16] ^ 23);
            cArr2[18] = (char) (cArr2[4] ^ 22);
            cArr2[10] = (char) (cArr2[14] ^ 'a');
            cArr2[12] = (char) (cArr2[11] ^ 21);
            cArr2[23] = (char) (cArr2[12] ^ 9);
            LogUtil.error(str, new String(cArr2).intern());
        }
    }

    @Override
    public void protectActivity(Message message) {
        String str = TAG;
        char[] cArr = new char[22];
        cArr[18] = (char) (0xffffc28d ^ 0xffffc2f9);
        cArr[4] = (char) (cArr[18] ^ 7);
        cArr[17] = (char) (cArr[18] ^ 29);
        cArr[15] = (char) (cArr[18] ^ 29);
        cArr[3] = (char) (cArr[4] ^ 26);
        cArr[21] = (char) (cArr[15] ^ 'I');
        cArr[11] = (char) (cArr[17] ^ 1);
        cArr[5] = (char) (cArr[17] ^ 1);
        cArr[6] = (char) (cArr[11] ^ '$');
        cArr[2] = (char) (cArr[21] ^ 'N');
        cArr[12] = (char) (cArr[6] ^ 13);
        cArr[14] = (char) (cArr[5] ^ 28);
        cArr[9] = (char) (cArr[5] ^ 6);
        cArr[1] = (char) (cArr[4] ^ 26);
        cArr[20] = (char) (cArr[6] ^ 'v');
        cArr[13] = (char) (cArr[17] ^ '\n');
        cArr[7] = (char) (cArr[21] ^ 'A');
        cArr[16] = (char) (cArr[14] ^ 2);
        cArr[0] = (char) (cArr[9] ^ '\b');
        cArr[8] = (char) (cArr[0] ^ 19);
        cArr[10] = (char) (cArr[1] ^ '\n');
        cArr[19] = (char) (cArr[6] ^ '5');
        LogUtil.info(str, new String(cArr).intern());
        try {
            Object obj = message.obj;
            Class cls = obj.getClass();
            char[] cArr2 = new char[5];
            cArr2[0] = (char) (0x48e ^ 0x4fa);
            cArr2[1] = (char) (cArr2[0] ^ 27);
            cArr2[3] = (char) (cArr2[0] ^ 17);
            cArr2[2] = (char) (cArr2[3] ^ 14);
            cArr2[4] = (char) (cArr2[2] ^ 5);
            Field declaredField = cls.getDeclaredField(new String(cArr2).intern());
            declaredField.setAccessible(true);
            replaceActivityToken((IBinder) declaredField.get(obj));
        } catch (Exception e) {
            String str2 = TAG;
            char[] cArr3 = new char[31];
            cArr3[7] = (char) (0xfffffe65 ^ 0xfffffe04);
            cArr3[2] = (char) (cArr3[7] ^ 15);
            cArr3[28] = (char) (cArr3[7] ^ 14);
            cArr3[18] = (char) (cArr3[2] ^ 26);
            cArr3[16] = (char) (cArr3[7] ^ 23);
            cArr3[12] = (char) (cArr3[7] ^ ' ');
            cArr3[4] = (char) (cArr3[16] ^ 5);
            cArr3[24] = (char) (cArr3[18] ^ 17);
            cArr3[21] = (char) (cArr3[2] ^ 11);
            cArr3[26] = (char) (cArr3[16] ^ 2);
            cArr3[23] = (char) (cArr3[21] ^ 6);
            cArr3[11] = (char) (cArr3[2] ^ 6);
            cArr3[6] = (char) (cArr3[7] ^ '-');
            cArr3[17] = (char) (cArr3[24] ^ '\f');
            cArr3[20] = (char) (cArr3[2] ^ 'N');
            cArr3[10] = (char) (cArr3[28] ^ '\f');
            cArr3[15] = (char) (cArr3[24] ^ '\f');
            cArr3[29] = (char) (cArr3[11] ^ 6);
            cArr3[19] = (char) (cArr3[15] ^ 16);
            cArr3[30] = (char) (cArr3[17] ^ 73);
            cArr3[5] = (char) (cArr3[30] ^ 72);
            cArr3[8] = (char) (cArr3[11] ^ 29);
            cArr3[1] = (char) (cArr3[21] ^ '\f');
            cArr3[27] = (char) (cArr3[10] ^ '\n');
            cArr3[3] = (char) (cArr3[19] ^ 16);
            cArr3[14] = (char) (cArr3[19] ^ '\r');
            cArr3[25] = (char) (cArr3[3] ^ 25);
            cArr3[13] = (char) (cArr3[26] ^ 23);
            cArr3[9] = (char) (cArr3[12] ^ '/');
            cArr3[0] = (char) (cArr3[23] ^ 5);
            cArr3[22] = (char) (cArr3[4] ^ 11);
            LogUtil.error(str2, new String(cArr3).intern());
        }
    }

    @Override
    public void onBefore(Message message) {
        String str = TAG;
        char[] cArr = new char[22];
        cArr[1] = (char) (0x50c3 ^ 0x50aa);
        cArr[4] = (char) (cArr[1] ^ 26);
        cArr[9] = (char) (cArr[1] ^ 28);
        cArr[19] = (char) (cArr[4] ^ 10);
        cArr[8] = (char) (cArr[1] ^ 26);
        cArr[3] = (char) (cArr[1] ^ 0);
        cArr[16] = (char) (cArr[1] ^ '\u001f');
        cArr[18] = (char) (cArr[3] ^ 29);
        cArr[7] = (char) (cArr[18] ^ 17);
        cArr[17] = (char) (cArr[1] ^ 0);
        cArr[15] = (char) (cArr[19] ^ 16);
        cArr[20] = (char) (cArr[18] ^ 'N');
        cArr[6] = (char) (cArr[3] ^ ';');
        cArr[5] = (char) (cArr[17] ^ 1);
        cArr[2] = (char) (cArr[15] ^ 7);
        cArr[12] = (char) (cArr[15] ^ '(');
        cArr[14] = (char) (cArr[9] ^ 1);
        cArr[13] = (char) (cArr[2] ^ 13);
        cArr[0] = (char) (cArr[4] ^ 21);
        cArr[21] = (char) (cArr[0] ^ 'F');
        cArr[10] = (char) (cArr[4] ^ 30);
        cArr[11] = (char) (cArr[1] ^ '\f');
        LogUtil.info(str, new String(cArr).intern());
        replaceTokenFromMessage(message);
    }

    @Override
    public void onAfter(Message message) {
        String str = TAG;
        char[] cArr = new char[21];
        cArr[16] = (char) (0x3a1b ^ 0x3a72);
        cArr[15] = (char) (cArr[16] ^ 31);
        cArr[19] = (char) (cArr[16] ^ 'S');
        cArr[1] = (char) (cArr[15] ^ 31);
        cArr[9] = (char) (cArr[19] ^ 'I');
        cArr[7] = (char) (cArr[16] ^ 8);
        cArr[4] = (char) (cArr[9] ^ 0);
        cArr[14] = (char) (cArr[9] ^ 26);
        cArr[13] = (char) (cArr[9] ^ 7);
        cArr[3] = (char) (cArr[1] ^ 0);
        cArr[5] = (char) (cArr[16] ^ 1);
        cArr[20] = (char) (cArr[1] ^ 'I');
        cArr[17] = (char) (cArr[14] ^ 29);
        cArr[8] = (char) (cArr[16] ^ 28);
        cArr[12] = (char) (cArr[13] ^ 23);
        cArr[18] = (char) (cArr[15] ^ 15);
        cArr[11] = (char) (cArr[4] ^ '2');
        cArr[2] = (char) (cArr[20] ^ 'N');
        cArr[0] = (char) (cArr[15] ^ 16);
        cArr[10] = (char) (cArr[17] ^ 17);
        cArr[6] = (char) (cArr[3] ^ '9');
        LogUtil.info(str, new String(cArr).intern());
        replaceTokenFromMessage(message);
    }

    @Override
    public void onError(Message message) {
        String str = TAG;
        char[] cArr = new char[20];
        cArr[19] = (char) (0x1e26 ^ 0x1e06);
        cArr[0] = (char) (cArr[19] ^ 'F');
        cArr[5] = (char) (cArr[19] ^ 'H');
        cArr[4] = (char) (cArr[19] ^ 'S');
        cArr[11] = (char) (cArr[5] ^ 11);
        cArr[16] = (char) (cArr[0] ^ 18);
        cArr[14] = (char) (cArr[4] ^ 5);
        cArr[13] = (char) (cArr[16] ^ 29);
        cArr[10] = (char) (cArr[19] ^ 'a');
        cArr[7] = (char) (cArr[13] ^ 29);
        cArr[17] = (char) (cArr[11] ^ 26);
        cArr[15] = (char) (cArr[7] ^ 29);
        cArr[6] = (char) (cArr[4] ^ ' ');
        cArr[2] = (char) (cArr[15] ^ 7);
        cArr[9] = (char) (cArr[0] ^ 22);
        cArr[18] = (char) (cArr[7] ^ 'N');
        cArr[12] = (char) (cArr[11] ^ 23);
        cArr[1] = (char) (cArr[14] ^ 31);
        cArr[3] = (char) (cArr[6] ^ ':');
        cArr[8] = (char) (cArr[10] ^ 46);
        LogUtil.info(str, new String(cArr).intern());
        replaceTokenFromMessage(message);
    }

    // Builds a char array from the given seed; the seed only affects the low 16 bits.
    private char[] decodeChars(int i) {
        // Only cArr[12] reads the seed. Every other entry is an XOR chain from it, so changing the
        // seed flips the same bits in all 33 chars.
        char[] cArr = new char[33];
        cArr[12] = (char) (0xffffbaf2 ^ i);
        cArr[11] = (char) (cArr[12] ^ 111);
        cArr[18] = (char) (cArr[12] ^ 53);
        cArr[22] = (char) (cArr[12] ^ 47);
        cArr[31] = (char) (cArr[18] ^ 2);
        cArr[23] = (char) (cArr[22] ^ 15);
        cArr[28] = (char) (cArr[22] ^ 15);
        cArr[2] = (char) (cArr[31] ^ 18);
        cArr[6] = (char) (cArr[23] ^ 5);
        cArr[0] = (char) (cArr[18] ^ 21);
        cArr[24] = (char) (cArr[12] ^ 38);
        cArr[8] = (char) (cArr[0] ^ 0);
        cArr[29] = (char) (cArr[23] ^ 21);
        cArr[19] = (char) (cArr[24] ^ 30);
        cArr[9] = (char) (cArr[18] ^ 4);
        cArr[15] = (char) (cArr[2] ^ 13);
        cArr[16] = (char) (cArr[23] ^ 23);
        cArr[21] = (char) (cArr[9] ^ 17);
        cArr[14] = (char) (cArr[9] ^ 4);
        cArr[13] = (char) (cArr[0] ^ 2);
        cArr[3] = (char) (cArr[24] ^ 21);
        cArr[4] = (char) (cArr[0] ^ 14);
        cArr[27] = (char) (cArr[11] ^ '`');
        cArr[1] = (char) (cArr[4] ^ 1);
        cArr[17] = (char) (cArr[4] ^ 6);
        cArr[7] = (char) (cArr[22] ^ '@');
        cArr[26] = (char) (cArr[17] ^ 27);
        cArr[30] = (char) (cArr[27] ^ '\'');
        cArr[20] = (char) (cArr[14] ^ '9');
        cArr[5] = (char) (cArr[12] ^ '(');
        cArr[25] = (char) (cArr[14] ^ 17);
        cArr[10] = (char) (cArr[22] ^ 30);
        cArr[32] = (char) (cArr[16] ^ 19);
        return cArr;
    }
}
