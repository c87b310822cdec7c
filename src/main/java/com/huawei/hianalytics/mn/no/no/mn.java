/*
 * Collects identifying strings about the running app and device and returns them to callers. pq
 * reads one manifest meta-data entry, capped at 256 characters. no(Context) returns the package
 * version name, op reads one Settings.Secure value, and mn(Context) returns the package name.
 * no(), mn() and mn(String, String) get their values by reflection: the private mn(String, String,
 * String) builds a two-String call, the className overload loads the class, and the Class overload
 * checks the arguments and invokes the method, with every failure becoming null and then the
 * fallback. Almost every piece of text is assembled at runtime from char arrays by XOR chains. No
 * fields exist, so calls share no state and need no particular order.
 */
package com.huawei.hianalytics.mn.no.no;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Abstract with only static members, so callers use it without creating an instance; nothing here
 * depends on per-object state.
 */
public abstract class mn {

    /**
     * Checked exception for argument-shape errors found before any reflective lookup. It is thrown
     * only by the Class-based invoker and caught only by the className overload, which turns it
     * into a null result, so it never reaches public callers.
     */
    static class mn_2 extends Exception {
        /**
         * Passes the runtime-built message through to Exception; the catching overload ignores it
         * and reports its own fixed text.
         */
        mn_2(String message) {
            super(message);
        }
    }

    // Invokes a static method reflectively; invalid arguments throw, invocation failures are logged and yield null.
    private static Object mn(Class clazz, String methodName, Class[] parameterTypes, Object[] args) throws mn_2 {
        // The tag is assembled one character at a time. Each element after the first is read from
        // an element already written, so the statements must keep this order; moving one above its
        // source would read the default '\0' and silently change the tag.
        char[] tagChars = new char[6];
        // Both operands share their high bits, which cancel in the XOR, so the cast to char loses
        // nothing; the five later characters all follow from this one.
        tagChars[5] = (char) (0xffffabd4 ^ 0xffffabbf);
        tagChars[2] = (char) (tagChars[5] ^ 24);
        tagChars[0] = (char) (tagChars[5] ^ 3);
        tagChars[3] = (char) (tagChars[2] ^ 32);
        tagChars[4] = (char) (tagChars[5] ^ 15);
        tagChars[1] = (char) (tagChars[0] ^ 5);
        // intern() makes repeated calls hand the same canonical String instance to qr.mn.op, so
        // building the tag on every call does not keep duplicate copies in the pool.
        String tag = new String(tagChars).intern();
        // A null class is rejected here so that the caller gets a mn_2 with a message instead of a
        // NullPointerException from getMethod below.
        if (clazz == null) {
            // The 32-character message is built only on this failure path, so successful calls
            // never pay for it.
            char[] messageChars = new char[32];
            messageChars[20] = (char) (0x2910 ^ 0x297f);
            messageChars[5] = (char) (messageChars[20] ^ 79);
            messageChars[7] = (char) (messageChars[5] ^ 83);
            messageChars[19] = (char) (messageChars[5] ^ 86);
            messageChars[12] = (char) (messageChars[19] ^ 26);
            messageChars[14] = (char) (messageChars[19] ^ 31);
            messageChars[30] = (char) (messageChars[19] ^ 3);
            messageChars[25] = (char) (messageChars[14] ^ 8);
            messageChars[6] = (char) (messageChars[12] ^ 5);
            messageChars[29] = (char) (messageChars[30] ^ 51);
            messageChars[3] = (char) (messageChars[7] ^ 0);
            messageChars[27] = (char) (messageChars[19] ^ 31);
            messageChars[22] = (char) (messageChars[20] ^ 10);
            messageChars[10] = (char) (messageChars[3] ^ 6);
            messageChars[21] = (char) (messageChars[6] ^ 2);
            messageChars[4] = (char) (messageChars[19] ^ 5);
            messageChars[24] = (char) (messageChars[4] ^ 7);
            messageChars[13] = (char) (messageChars[21] ^ 75);
            messageChars[8] = (char) (messageChars[7] ^ 83);
            messageChars[1] = (char) (messageChars[4] ^ 31);
            messageChars[23] = (char) (messageChars[13] ^ 115);
            messageChars[17] = (char) (messageChars[21] ^ 2);
            messageChars[15] = (char) (messageChars[19] ^ 24);
            messageChars[26] = (char) (messageChars[1] ^ 24);
            messageChars[11] = (char) (messageChars[7] ^ 31);
            messageChars[31] = (char) (messageChars[3] ^ 29);
            messageChars[28] = (char) (messageChars[6] ^ 10);
            messageChars[0] = (char) (messageChars[3] ^ 16);
            messageChars[2] = (char) (messageChars[10] ^ 20);
            messageChars[16] = (char) (messageChars[12] ^ 76);
            messageChars[9] = (char) (messageChars[7] ^ 29);
            messageChars[18] = (char) (messageChars[8] ^ 78);
            throw new mn_2(new String(messageChars).intern());
        }
        // Null parameter types mean a no-argument method. getMethod treats a null type array as
        // empty, but only null args are accepted with it, because any non-null args array would
        // not match a method that takes none.
        if (parameterTypes == null) {
            if (args != null) {
                // Built only when types are null but arguments were supplied; every index is
                // filled from a value written earlier in the sequence.
                char[] messageChars = new char[42];
                messageChars[0] = (char) (0x4ef4 ^ 0x4e84);
                messageChars[31] = (char) (messageChars[0] ^ 25);
                messageChars[27] = (char) (messageChars[0] ^ 17);
                messageChars[6] = (char) (messageChars[27] ^ 53);
                messageChars[39] = (char) (messageChars[27] ^ 20);
                messageChars[28] = (char) (messageChars[31] ^ 4);
                messageChars[20] = (char) (messageChars[31] ^ 11);
                messageChars[26] = (char) (messageChars[20] ^ 16);
                messageChars[23] = (char) (messageChars[39] ^ 85);
                messageChars[21] = (char) (messageChars[0] ^ 5);
                messageChars[1] = (char) (messageChars[26] ^ 19);
                messageChars[5] = (char) (messageChars[0] ^ 3);
                messageChars[33] = (char) (messageChars[6] ^ 116);
                messageChars[29] = (char) (messageChars[26] ^ 1);
                messageChars[24] = (char) (messageChars[1] ^ 17);
                messageChars[38] = (char) (messageChars[23] ^ 78);
                messageChars[9] = (char) (messageChars[5] ^ 22);
                messageChars[14] = (char) (messageChars[28] ^ 3);
                messageChars[30] = (char) (messageChars[6] ^ 116);
                messageChars[2] = (char) (messageChars[26] ^ 0);
                messageChars[18] = (char) (messageChars[20] ^ 78);
                messageChars[16] = (char) (messageChars[26] ^ 30);
                messageChars[22] = (char) (messageChars[18] ^ 88);
                messageChars[40] = (char) (messageChars[6] ^ 56);
                messageChars[35] = (char) (messageChars[23] ^ 79);
                messageChars[32] = (char) (messageChars[14] ^ 29);
                messageChars[11] = (char) (messageChars[26] ^ 27);
                messageChars[13] = (char) (messageChars[2] ^ 82);
                messageChars[37] = (char) (messageChars[40] ^ 76);
                messageChars[7] = (char) (messageChars[1] ^ 24);
                messageChars[3] = (char) (messageChars[33] ^ 65);
                messageChars[10] = (char) (messageChars[21] ^ 85);
                messageChars[36] = (char) (messageChars[33] ^ 84);
                messageChars[34] = (char) (messageChars[2] ^ 28);
                messageChars[25] = (char) (messageChars[16] ^ 13);
                messageChars[8] = (char) (messageChars[32] ^ 3);
                messageChars[15] = (char) (messageChars[16] ^ 25);
                messageChars[17] = (char) (messageChars[24] ^ 28);
                messageChars[41] = (char) (messageChars[11] ^ 5);
                messageChars[19] = (char) (messageChars[28] ^ 77);
                messageChars[4] = (char) (messageChars[5] ^ 30);
                messageChars[12] = (char) (messageChars[23] ^ 83);
                throw new mn_2(new String(messageChars).intern());
            }
        } else if (args == null) {
            // Message text for the missing-arguments case, again assembled in dependency order
            // before it is thrown.
            char[] messageChars = new char[35];
            messageChars[32] = (char) (0x2afa ^ 0x2a9b);
            messageChars[28] = (char) (messageChars[32] ^ 3);
            messageChars[2] = (char) (messageChars[28] ^ 16);
            messageChars[4] = (char) (messageChars[32] ^ 12);
            messageChars[30] = (char) (messageChars[4] ^ 77);
            messageChars[7] = (char) (messageChars[2] ^ 11);
            messageChars[20] = (char) (messageChars[28] ^ 66);
            messageChars[33] = (char) (messageChars[28] ^ 15);
            messageChars[15] = (char) (messageChars[7] ^ 24);
            messageChars[8] = (char) (messageChars[32] ^ 17);
            messageChars[12] = (char) (messageChars[7] ^ 11);
            messageChars[16] = (char) (messageChars[20] ^ 82);
            messageChars[14] = (char) (messageChars[8] ^ 0);
            messageChars[11] = (char) (messageChars[16] ^ 29);
            messageChars[22] = (char) (messageChars[33] ^ 5);
            messageChars[1] = (char) (messageChars[2] ^ 19);
            messageChars[18] = (char) (messageChars[11] ^ 2);
            messageChars[31] = (char) (messageChars[12] ^ 1);
            messageChars[10] = (char) (messageChars[15] ^ 65);
            messageChars[26] = (char) (messageChars[30] ^ 68);
            messageChars[17] = (char) (messageChars[14] ^ 17);
            messageChars[27] = (char) (messageChars[11] ^ 79);
            messageChars[3] = (char) (messageChars[31] ^ 18);
            messageChars[24] = (char) (messageChars[18] ^ 24);
            messageChars[9] = (char) (messageChars[7] ^ 28);
            messageChars[23] = (char) (messageChars[28] ^ 13);
            messageChars[13] = (char) (messageChars[8] ^ 80);
            messageChars[0] = (char) (messageChars[11] ^ 31);
            messageChars[29] = (char) (messageChars[28] ^ 7);
            messageChars[25] = (char) (messageChars[33] ^ 1);
            messageChars[5] = (char) (messageChars[8] ^ 3);
            messageChars[34] = (char) (messageChars[0] ^ 21);
            messageChars[19] = (char) (messageChars[8] ^ 3);
            messageChars[21] = (char) (messageChars[8] ^ 3);
            messageChars[6] = (char) (messageChars[0] ^ 36);
            throw new mn_2(new String(messageChars).intern());
        } else if (parameterTypes.length != args.length) {
            // Prefix for the length-mismatch message; the counts themselves are appended at run
            // time.
            char[] prefixChars = new char[15];
            prefixChars[13] = (char) (0xffffc4cb ^ 0xffffc4a5);
            prefixChars[0] = (char) (prefixChars[13] ^ 30);
            prefixChars[3] = (char) (prefixChars[13] ^ 15);
            prefixChars[10] = (char) (prefixChars[0] ^ 80);
            prefixChars[12] = (char) (prefixChars[13] ^ 11);
            prefixChars[11] = (char) (prefixChars[0] ^ 28);
            prefixChars[8] = (char) (prefixChars[12] ^ 21);
            prefixChars[1] = (char) (prefixChars[13] ^ 15);
            prefixChars[7] = (char) (prefixChars[3] ^ 24);
            prefixChars[5] = (char) (prefixChars[13] ^ 29);
            prefixChars[6] = (char) (prefixChars[10] ^ 116);
            prefixChars[4] = (char) (prefixChars[8] ^ 29);
            prefixChars[9] = (char) (prefixChars[6] ^ 49);
            prefixChars[14] = (char) (prefixChars[4] ^ 87);
            prefixChars[2] = (char) (prefixChars[5] ^ 1);
            // Text placed between the two counts, so the final message reads prefix, type count,
            // separator, argument count.
            char[] separatorChars = new char[25];
            separatorChars[4] = (char) (0xfffff47f ^ 0xfffff40a);
            separatorChars[21] = (char) (separatorChars[4] ^ 25);
            separatorChars[8] = (char) (separatorChars[4] ^ 16);
            separatorChars[20] = (char) (separatorChars[8] ^ 75);
            separatorChars[19] = (char) (separatorChars[21] ^ 31);
            separatorChars[5] = (char) (separatorChars[20] ^ 66);
            separatorChars[9] = (char) (separatorChars[19] ^ 2);
            separatorChars[15] = (char) (separatorChars[4] ^ 20);
            separatorChars[24] = (char) (separatorChars[19] ^ 73);
            separatorChars[11] = (char) (separatorChars[21] ^ 13);
            separatorChars[23] = (char) (separatorChars[11] ^ 15);
            separatorChars[14] = (char) (separatorChars[11] ^ 17);
            separatorChars[7] = (char) (separatorChars[14] ^ 80);
            separatorChars[22] = (char) (separatorChars[7] ^ 69);
            separatorChars[16] = (char) (separatorChars[8] ^ 23);
            separatorChars[17] = (char) (separatorChars[8] ^ 4);
            separatorChars[0] = (char) (separatorChars[11] ^ 65);
            separatorChars[10] = (char) (separatorChars[20] ^ 91);
            separatorChars[12] = (char) (separatorChars[4] ^ 25);
            separatorChars[6] = (char) (separatorChars[15] ^ 5);
            separatorChars[1] = (char) (separatorChars[19] ^ 0);
            separatorChars[13] = (char) (separatorChars[6] ^ 68);
            separatorChars[3] = (char) (separatorChars[9] ^ 30);
            separatorChars[2] = (char) (separatorChars[19] ^ 27);
            separatorChars[18] = (char) (separatorChars[24] ^ 87);
            // For two declared types and one argument, the message is the prefix, then 2, then the
            // separator, then 1; the two interned parts are joined through a StringBuilder.
            throw new mn_2(new StringBuilder(new String(prefixChars).intern()).append(parameterTypes.length).append(new String(separatorChars).intern()).append(args.length).toString());
        }
        // getMethod finds only public methods, inherited ones included, and needs an exact match
        // of the parameter types, so a method declared with Object parameters is not found by
        // String types.
        try {
            Method method = clazz.getMethod(methodName, parameterTypes);
            try {
                // The receiver is null, so the target must be a static method. On success its
                // return value is passed back unchanged, which may itself be null.
                return method.invoke(null, args);
            } catch (IllegalAccessException e) {
                // Fixed 43-character message for the access failure; no detail from the exception
                // is included.
                char[] messageChars = new char[43];
                messageChars[13] = (char) (0x2f79 ^ 0x2f0c);
                messageChars[42] = (char) (messageChars[13] ^ 84);
                messageChars[18] = (char) (messageChars[13] ^ 85);
                messageChars[35] = (char) (messageChars[42] ^ 66);
                messageChars[32] = (char) (messageChars[18] ^ 0);
                messageChars[0] = (char) (messageChars[13] ^ 28);
                messageChars[2] = (char) (messageChars[35] ^ 21);
                messageChars[23] = (char) (messageChars[0] ^ 6);
                messageChars[16] = (char) (messageChars[2] ^ 95);
                messageChars[39] = (char) (messageChars[42] ^ 72);
                messageChars[29] = (char) (messageChars[39] ^ 6);
                messageChars[3] = (char) (messageChars[0] ^ 6);
                messageChars[27] = (char) (messageChars[16] ^ 71);
                messageChars[10] = (char) (messageChars[13] ^ 28);
                messageChars[20] = (char) (messageChars[42] ^ 68);
                messageChars[40] = (char) (messageChars[16] ^ 70);
                messageChars[26] = (char) (messageChars[13] ^ 28);
                messageChars[34] = (char) (messageChars[27] ^ 22);
                messageChars[7] = (char) (messageChars[20] ^ 17);
                messageChars[14] = (char) (messageChars[7] ^ 26);
                messageChars[1] = (char) (messageChars[20] ^ 11);
                messageChars[5] = (char) (messageChars[32] ^ 69);
                messageChars[31] = (char) (messageChars[39] ^ 12);
                messageChars[25] = (char) (messageChars[7] ^ 84);
                messageChars[21] = (char) (messageChars[2] ^ 2);
                messageChars[6] = (char) (messageChars[40] ^ 60);
                messageChars[36] = (char) (messageChars[1] ^ 11);
                messageChars[12] = (char) (messageChars[20] ^ 35);
                messageChars[11] = (char) (messageChars[31] ^ 6);
                messageChars[24] = (char) (messageChars[3] ^ 11);
                messageChars[19] = (char) (messageChars[36] ^ 8);
                messageChars[9] = (char) (messageChars[7] ^ 0);
                messageChars[4] = (char) (messageChars[20] ^ 14);
                messageChars[17] = (char) (messageChars[7] ^ 78);
                messageChars[41] = (char) (messageChars[32] ^ 78);
                messageChars[8] = (char) (messageChars[41] ^ 15);
                messageChars[38] = (char) (messageChars[9] ^ 0);
                messageChars[30] = (char) (messageChars[25] ^ 75);
                messageChars[33] = (char) (messageChars[35] ^ 38);
                messageChars[15] = (char) (messageChars[36] ^ 77);
                messageChars[22] = (char) (messageChars[36] ^ 13);
                messageChars[28] = (char) (messageChars[10] ^ 31);
                messageChars[37] = (char) (messageChars[23] ^ 31);
                // Only the fixed tag and text reach qr.mn.op; the caught exception and its message
                // are dropped.
                com.huawei.hianalytics.mn.no.qr.mn.op(tag, new String(messageChars).intern());
                return null;
            } catch (IllegalArgumentException e) {
                // 36-character message for the argument-type failure, assembled in dependency
                // order.
                char[] messageChars = new char[36];
                messageChars[23] = (char) (0x3835 ^ 0x3852);
                messageChars[20] = (char) (messageChars[23] ^ 11);
                messageChars[21] = (char) (messageChars[23] ^ 11);
                messageChars[17] = (char) (messageChars[21] ^ 86);
                messageChars[34] = (char) (messageChars[23] ^ 19);
                messageChars[12] = (char) (messageChars[21] ^ 42);
                messageChars[6] = (char) (messageChars[17] ^ 105);
                messageChars[4] = (char) (messageChars[17] ^ 81);
                messageChars[5] = (char) (messageChars[23] ^ 2);
                messageChars[19] = (char) (messageChars[12] ^ 15);
                messageChars[11] = (char) (messageChars[20] ^ 15);
                messageChars[25] = (char) (messageChars[4] ^ 7);
                messageChars[35] = (char) (messageChars[6] ^ 114);
                messageChars[14] = (char) (messageChars[17] ^ 84);
                messageChars[10] = (char) (messageChars[5] ^ 12);
                messageChars[26] = (char) (messageChars[10] ^ 73);
                messageChars[28] = (char) (messageChars[35] ^ 83);
                messageChars[31] = (char) (messageChars[28] ^ 31);
                messageChars[1] = (char) (messageChars[25] ^ 2);
                messageChars[8] = (char) (messageChars[31] ^ 12);
                messageChars[7] = (char) (messageChars[21] ^ 24);
                messageChars[18] = (char) (messageChars[14] ^ 78);
                messageChars[9] = (char) (messageChars[14] ^ 26);
                messageChars[30] = (char) (messageChars[25] ^ 25);
                messageChars[22] = (char) (messageChars[28] ^ 23);
                messageChars[16] = (char) (messageChars[17] ^ 19);
                messageChars[3] = (char) (messageChars[31] ^ 2);
                messageChars[13] = (char) (messageChars[26] ^ 85);
                messageChars[24] = (char) (messageChars[26] ^ 65);
                messageChars[2] = (char) (messageChars[8] ^ 23);
                messageChars[33] = (char) (messageChars[3] ^ 1);
                messageChars[32] = (char) (messageChars[18] ^ 69);
                messageChars[15] = (char) (messageChars[30] ^ 93);
                messageChars[27] = (char) (messageChars[9] ^ 53);
                messageChars[29] = (char) (messageChars[30] ^ 18);
                messageChars[0] = (char) (messageChars[8] ^ 8);
                // As with the other catch clauses, reports the fixed text and then yields null
                // instead of rethrowing.
                com.huawei.hianalytics.mn.no.qr.mn.op(tag, new String(messageChars).intern());
                return null;
            } catch (InvocationTargetException e) {
                // 47-character text reported when the target method threw.
                char[] messageChars = new char[47];
                messageChars[11] = (char) (0x78cc ^ 0x78af);
                messageChars[18] = (char) (messageChars[11] ^ 67);
                messageChars[24] = (char) (messageChars[18] ^ 65);
                messageChars[42] = (char) (messageChars[18] ^ 84);
                messageChars[20] = (char) (messageChars[24] ^ 15);
                messageChars[29] = (char) (messageChars[20] ^ 78);
                messageChars[4] = (char) (messageChars[24] ^ 10);
                messageChars[3] = (char) (messageChars[4] ^ 4);
                messageChars[30] = (char) (messageChars[24] ^ 53);
                messageChars[41] = (char) (messageChars[20] ^ 30);
                messageChars[34] = (char) (messageChars[18] ^ 69);
                messageChars[25] = (char) (messageChars[18] ^ 84);
                messageChars[36] = (char) (messageChars[41] ^ 80);
                messageChars[46] = (char) (messageChars[4] ^ 74);
                messageChars[28] = (char) (messageChars[41] ^ 30);
                messageChars[14] = (char) (messageChars[25] ^ 26);
                messageChars[6] = (char) (messageChars[11] ^ 48);
                messageChars[26] = (char) (messageChars[20] ^ 7);
                messageChars[33] = (char) (messageChars[28] ^ 9);
                messageChars[5] = (char) (messageChars[6] ^ 54);
                messageChars[8] = (char) (messageChars[33] ^ 6);
                messageChars[9] = (char) (messageChars[30] ^ 32);
                messageChars[0] = (char) (messageChars[24] ^ 8);
                messageChars[19] = (char) (messageChars[29] ^ 105);
                messageChars[31] = (char) (messageChars[42] ^ 21);
                messageChars[12] = (char) (messageChars[29] ^ 102);
                messageChars[44] = (char) (messageChars[9] ^ 27);
                messageChars[37] = (char) (messageChars[31] ^ 36);
                messageChars[43] = (char) (messageChars[9] ^ 29);
                messageChars[13] = (char) (messageChars[5] ^ 16);
                messageChars[45] = (char) (messageChars[14] ^ 0);
                messageChars[2] = (char) (messageChars[3] ^ 25);
                messageChars[40] = (char) (messageChars[2] ^ 19);
                messageChars[32] = (char) (messageChars[37] ^ 55);
                messageChars[7] = (char) (messageChars[43] ^ 29);
                messageChars[35] = (char) (messageChars[44] ^ 27);
                messageChars[1] = (char) (messageChars[46] ^ 79);
                messageChars[21] = (char) (messageChars[11] ^ 21);
                messageChars[17] = (char) (messageChars[0] ^ 83);
                messageChars[38] = (char) (messageChars[19] ^ 49);
                messageChars[16] = (char) (messageChars[28] ^ 71);
                messageChars[39] = (char) (messageChars[0] ^ 10);
                messageChars[27] = (char) (messageChars[40] ^ 10);
                messageChars[15] = (char) (messageChars[33] ^ 79);
                messageChars[23] = (char) (messageChars[24] ^ 2);
                messageChars[10] = (char) (messageChars[12] ^ 47);
                messageChars[22] = (char) (messageChars[27] ^ 0);
                // Reported under the same tag as the other failures in this method, so only the
                // message text tells the cases apart.
                com.huawei.hianalytics.mn.no.qr.mn.op(tag, new String(messageChars).intern());
                return null;
            }
        } catch (NoSuchMethodException e) {
            // 51-character message for the missing-method case, built only when the lookup fails.
            char[] messageChars = new char[51];
            messageChars[35] = (char) (0xffff9a5b ^ 0xffff9a15);
            messageChars[21] = (char) (messageChars[35] ^ 61);
            messageChars[9] = (char) (messageChars[21] ^ 7);
            messageChars[43] = (char) (messageChars[9] ^ 57);
            messageChars[8] = (char) (messageChars[9] ^ 21);
            messageChars[5] = (char) (messageChars[9] ^ 17);
            messageChars[1] = (char) (messageChars[35] ^ 32);
            messageChars[31] = (char) (messageChars[35] ^ 42);
            messageChars[48] = (char) (messageChars[35] ^ 42);
            messageChars[30] = (char) (messageChars[21] ^ 28);
            messageChars[18] = (char) (messageChars[1] ^ 78);
            messageChars[7] = (char) (messageChars[48] ^ 16);
            messageChars[33] = (char) (messageChars[9] ^ 93);
            messageChars[42] = (char) (messageChars[7] ^ 84);
            messageChars[49] = (char) (messageChars[48] ^ 68);
            messageChars[17] = (char) (messageChars[49] ^ 26);
            messageChars[29] = (char) (messageChars[1] ^ 6);
            messageChars[38] = (char) (messageChars[8] ^ 50);
            messageChars[26] = (char) (messageChars[29] ^ 37);
            messageChars[37] = (char) (messageChars[7] ^ 84);
            messageChars[46] = (char) (messageChars[9] ^ 28);
            messageChars[15] = (char) (messageChars[7] ^ 92);
            messageChars[44] = (char) (messageChars[37] ^ 69);
            messageChars[6] = (char) (messageChars[44] ^ 54);
            messageChars[3] = (char) (messageChars[7] ^ 27);
            messageChars[39] = (char) (messageChars[21] ^ 6);
            messageChars[12] = (char) (messageChars[49] ^ 102);
            messageChars[50] = (char) (messageChars[37] ^ 1);
            messageChars[20] = (char) (messageChars[50] ^ 77);
            messageChars[16] = (char) (messageChars[15] ^ 1);
            messageChars[23] = (char) (messageChars[12] ^ 33);
            messageChars[32] = (char) (messageChars[42] ^ 8);
            messageChars[27] = (char) (messageChars[43] ^ 40);
            messageChars[47] = (char) (messageChars[30] ^ 0);
            messageChars[28] = (char) (messageChars[21] ^ 7);
            messageChars[45] = (char) (messageChars[1] ^ 26);
            messageChars[11] = (char) (messageChars[47] ^ 12);
            messageChars[41] = (char) (messageChars[31] ^ 12);
            messageChars[10] = (char) (messageChars[8] ^ 8);
            messageChars[2] = (char) (messageChars[43] ^ 59);
            messageChars[0] = (char) (messageChars[32] ^ 65);
            messageChars[13] = (char) (messageChars[6] ^ 38);
            messageChars[22] = (char) (messageChars[21] ^ 93);
            messageChars[36] = (char) (messageChars[18] ^ 79);
            messageChars[14] = (char) (messageChars[42] ^ 78);
            messageChars[4] = (char) (messageChars[12] ^ 45);
            messageChars[34] = (char) (messageChars[31] ^ 72);
            messageChars[25] = (char) (messageChars[7] ^ 0);
            messageChars[19] = (char) (messageChars[13] ^ 22);
            messageChars[40] = (char) (messageChars[10] ^ 10);
            messageChars[24] = (char) (messageChars[30] ^ 10);
            // Lookup failure becomes null like the invocation failures, so every failure path of
            // this method except the argument checks ends in null.
            com.huawei.hianalytics.mn.no.qr.mn.op(tag, new String(messageChars).intern());
            return null;
        }
    }

    // Loads the class by name and invokes the static method; failures are logged and yield null.
    private static Object mn(String className, String methodName, Class[] parameterTypes, Object[] args) {
        // This overload uses its own tag, built separately from the one in the Class-based
        // invoker, in the same write-before-read order.
        char[] tagChars = new char[6];
        tagChars[3] = (char) (0x64 ^ 0x37);
        tagChars[5] = (char) (tagChars[3] ^ 56);
        tagChars[4] = (char) (tagChars[3] ^ 55);
        tagChars[0] = (char) (tagChars[3] ^ 59);
        tagChars[1] = (char) (tagChars[4] ^ 9);
        tagChars[2] = (char) (tagChars[3] ^ 32);
        String tag = new String(tagChars).intern();
        // Set by whichever catch runs; the shared report below then handles both failure kinds
        // with a single call.
        String message;
        try {
            // Class.forName(String) loads and initialises the class with the caller's loader, so
            // static initialisers of the target run on the first successful lookup.
            return mn(Class.forName(className), methodName, parameterTypes, args);
        } catch (ClassNotFoundException e) {
            // Message for a class that cannot be found, assembled into the shared variable rather
            // than reported here.
            char[] messageChars = new char[34];
            messageChars[17] = (char) (0xfffff61d ^ 0xfffff63d);
            messageChars[33] = (char) (messageChars[17] ^ 1);
            messageChars[29] = (char) (messageChars[33] ^ 77);
            messageChars[10] = (char) (messageChars[33] ^ 72);
            messageChars[12] = (char) (messageChars[33] ^ 103);
            messageChars[15] = (char) (messageChars[29] ^ 68);
            messageChars[7] = (char) (messageChars[12] ^ 50);
            messageChars[23] = (char) (messageChars[12] ^ 41);
            messageChars[28] = (char) (messageChars[29] ^ 15);
            messageChars[6] = (char) (messageChars[10] ^ 58);
            messageChars[27] = (char) (messageChars[7] ^ 84);
            messageChars[13] = (char) (messageChars[6] ^ 38);
            messageChars[32] = (char) (messageChars[27] ^ 83);
            messageChars[11] = (char) (messageChars[12] ^ 37);
            messageChars[8] = (char) (messageChars[27] ^ 65);
            messageChars[31] = (char) (messageChars[10] ^ 26);
            messageChars[21] = (char) (messageChars[6] ^ 115);
            messageChars[9] = (char) (messageChars[32] ^ 7);
            messageChars[5] = (char) (messageChars[23] ^ 10);
            messageChars[26] = (char) (messageChars[27] ^ 68);
            messageChars[1] = (char) (messageChars[26] ^ 10);
            messageChars[18] = (char) (messageChars[26] ^ 42);
            messageChars[30] = (char) (messageChars[23] ^ 14);
            messageChars[4] = (char) (messageChars[33] ^ 74);
            messageChars[20] = (char) (messageChars[31] ^ 7);
            messageChars[2] = (char) (messageChars[5] ^ 19);
            messageChars[25] = (char) (messageChars[30] ^ 15);
            messageChars[14] = (char) (messageChars[2] ^ 24);
            messageChars[16] = (char) (messageChars[31] ^ 90);
            messageChars[19] = (char) (messageChars[26] ^ 11);
            messageChars[3] = (char) (messageChars[23] ^ 0);
            messageChars[0] = (char) (messageChars[8] ^ 8);
            messageChars[24] = (char) (messageChars[6] ^ 38);
            messageChars[22] = (char) (messageChars[1] ^ 8);
            message = new String(messageChars).intern();
        } catch (mn_2 e) {
            // 50-character replacement text for the argument-shape failure.
            char[] messageChars = new char[50];
            messageChars[8] = (char) (0xfffff3e0 ^ 0xfffff381);
            messageChars[34] = (char) (messageChars[8] ^ 65);
            messageChars[12] = (char) (messageChars[8] ^ 39);
            messageChars[32] = (char) (messageChars[8] ^ 14);
            messageChars[22] = (char) (messageChars[8] ^ 21);
            messageChars[9] = (char) (messageChars[12] ^ 50);
            messageChars[10] = (char) (messageChars[32] ^ 6);
            messageChars[41] = (char) (messageChars[12] ^ 62);
            messageChars[30] = (char) (messageChars[34] ^ 84);
            messageChars[15] = (char) (messageChars[12] ^ 110);
            messageChars[39] = (char) (messageChars[32] ^ 79);
            messageChars[24] = (char) (messageChars[41] ^ 27);
            messageChars[31] = (char) (messageChars[39] ^ 73);
            messageChars[33] = (char) (messageChars[12] ^ 40);
            messageChars[28] = (char) (messageChars[31] ^ 7);
            messageChars[45] = (char) (messageChars[33] ^ 26);
            messageChars[21] = (char) (messageChars[22] ^ 21);
            messageChars[27] = (char) (messageChars[15] ^ 93);
            messageChars[23] = (char) (messageChars[24] ^ 10);
            messageChars[46] = (char) (messageChars[8] ^ 8);
            messageChars[4] = (char) (messageChars[24] ^ 8);
            messageChars[29] = (char) (messageChars[22] ^ 23);
            messageChars[6] = (char) (messageChars[30] ^ 39);
            messageChars[16] = (char) (messageChars[45] ^ 93);
            messageChars[5] = (char) (messageChars[21] ^ 4);
            messageChars[20] = (char) (messageChars[15] ^ 92);
            messageChars[7] = (char) (messageChars[10] ^ 29);
            messageChars[37] = (char) (messageChars[24] ^ 15);
            messageChars[14] = (char) (messageChars[27] ^ 27);
            messageChars[3] = (char) (messageChars[22] ^ 27);
            messageChars[35] = (char) (messageChars[20] ^ 23);
            messageChars[38] = (char) (messageChars[21] ^ 13);
            messageChars[48] = (char) (messageChars[24] ^ 13);
            messageChars[40] = (char) (messageChars[8] ^ 36);
            messageChars[17] = (char) (messageChars[3] ^ 85);
            messageChars[43] = (char) (messageChars[14] ^ 11);
            messageChars[18] = (char) (messageChars[39] ^ 0);
            messageChars[25] = (char) (messageChars[45] ^ 84);
            messageChars[13] = (char) (messageChars[29] ^ 22);
            messageChars[1] = (char) (messageChars[13] ^ 27);
            messageChars[49] = (char) (messageChars[1] ^ 78);
            messageChars[2] = (char) (messageChars[7] ^ 2);
            messageChars[42] = (char) (messageChars[15] ^ 75);
            messageChars[47] = (char) (messageChars[27] ^ 26);
            messageChars[19] = (char) (messageChars[21] ^ 50);
            messageChars[36] = (char) (messageChars[33] ^ 15);
            messageChars[26] = (char) (messageChars[42] ^ 5);
            messageChars[11] = (char) (messageChars[33] ^ 13);
            messageChars[0] = (char) (messageChars[38] ^ 5);
            messageChars[44] = (char) (messageChars[18] ^ 80);
            message = new String(messageChars).intern();
        }
        // Reached only after a caught failure, because the successful path returns from inside the
        // try; both failures report through qr.mn.op and return null.
        com.huawei.hianalytics.mn.no.qr.mn.op(tag, message);
        return null;
    }

    /**
     * Returns the manifest meta-data value under a runtime-built key, or a built-in default. The
     * default is prepared first so that a missing entry, an over-long value and a lookup failure
     * all return it. The context must be non-null, since it is used without a check.
     */
    public static String pq(Context context) {
        // Seven-character default value; it is kept whenever the meta-data read does not produce a
        // usable string.
        char[] defaultChars = new char[7];
        defaultChars[2] = (char) (0x1445 ^ 0x142e);
        defaultChars[1] = (char) (defaultChars[2] ^ 5);
        defaultChars[5] = (char) (defaultChars[2] ^ 28);
        defaultChars[6] = (char) (defaultChars[1] ^ 0);
        defaultChars[0] = (char) (defaultChars[6] ^ 59);
        defaultChars[3] = (char) (defaultChars[5] ^ 25);
        defaultChars[4] = (char) (defaultChars[0] ^ 58);
        String value = new String(defaultChars).intern();
        try {
            // 128 is PackageManager.GET_META_DATA; without it the returned ApplicationInfo carries
            // no metaData bundle and the default would always be used.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            // Either null leaves the default in place; the negated OR reads as "both present".
            if (!(applicationInfo == null || applicationInfo.metaData == null)) {
                // Seven-character meta-data key, assembled in the same write-before-read order as
                // the other arrays.
                char[] keyChars = new char[7];
                keyChars[4] = (char) (0xffffb20d ^ 0xffffb243);
                keyChars[5] = (char) (keyChars[4] ^ 11);
                keyChars[3] = (char) (keyChars[4] ^ 0);
                keyChars[2] = (char) (keyChars[3] ^ 15);
                keyChars[6] = (char) (keyChars[2] ^ 13);
                keyChars[0] = (char) (keyChars[6] ^ 15);
                keyChars[1] = (char) (keyChars[2] ^ 9);
                // Bundle.get returns an Object, so a value stored as a number or boolean in the
                // manifest is still accepted through toString below.
                Object obj = applicationInfo.metaData.get(new String(keyChars).intern());
                if (obj != null) {
                    String text = obj.toString();
                    // The limit is inclusive: a 256-character value is used, while a 257-character
                    // one is ignored and the default is returned.
                    if (text.length() <= 256) {
                        value = text;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Tag built only on this error path, separately from the message that follows.
            char[] tagChars = new char[6];
            tagChars[0] = (char) (0x136f ^ 0x1307);
            tagChars[2] = (char) (tagChars[0] ^ 27);
            tagChars[3] = (char) (tagChars[2] ^ 32);
            tagChars[5] = (char) (tagChars[2] ^ 24);
            tagChars[4] = (char) (tagChars[2] ^ 23);
            tagChars[1] = (char) (tagChars[4] ^ 9);
            String tag = new String(tagChars).intern();
            // 45-character text passed to qr.mn.op together with the tag above.
            char[] messageChars = new char[45];
            messageChars[4] = (char) (0xffffe194 ^ 0xffffe1fc);
            messageChars[38] = (char) (messageChars[4] ^ 7);
            messageChars[35] = (char) (messageChars[4] ^ 28);
            messageChars[3] = (char) (messageChars[4] ^ 43);
            messageChars[21] = (char) (messageChars[38] ^ 4);
            messageChars[41] = (char) (messageChars[38] ^ 10);
            messageChars[18] = (char) (messageChars[38] ^ 31);
            messageChars[0] = (char) (messageChars[41] ^ 2);
            messageChars[9] = (char) (messageChars[35] ^ 24);
            messageChars[26] = (char) (messageChars[35] ^ 21);
            messageChars[39] = (char) (messageChars[35] ^ 6);
            messageChars[43] = (char) (messageChars[9] ^ 24);
            messageChars[5] = (char) (messageChars[4] ^ 9);
            messageChars[42] = (char) (messageChars[43] ^ 23);
            messageChars[16] = (char) (messageChars[38] ^ 10);
            messageChars[12] = (char) (messageChars[43] ^ 78);
            messageChars[28] = (char) (messageChars[42] ^ 6);
            messageChars[27] = (char) (messageChars[9] ^ 1);
            messageChars[40] = (char) (messageChars[28] ^ 23);
            messageChars[8] = (char) (messageChars[0] ^ 2);
            messageChars[15] = (char) (messageChars[28] ^ 13);
            messageChars[6] = (char) (messageChars[39] ^ 28);
            messageChars[2] = (char) (messageChars[35] ^ 0);
            messageChars[24] = (char) (messageChars[38] ^ 10);
            messageChars[37] = (char) (messageChars[6] ^ 13);
            messageChars[14] = (char) (messageChars[35] ^ 32);
            messageChars[25] = (char) (messageChars[5] ^ 47);
            messageChars[23] = (char) (messageChars[25] ^ 41);
            messageChars[17] = (char) (messageChars[4] ^ 72);
            messageChars[10] = (char) (messageChars[8] ^ 77);
            messageChars[33] = (char) (messageChars[16] ^ 11);
            messageChars[31] = (char) (messageChars[24] ^ 22);
            messageChars[11] = (char) (messageChars[42] ^ 74);
            messageChars[36] = (char) (messageChars[42] ^ 67);
            messageChars[44] = (char) (messageChars[25] ^ 111);
            messageChars[22] = (char) (messageChars[3] ^ 34);
            messageChars[20] = (char) (messageChars[31] ^ 16);
            messageChars[7] = (char) (messageChars[38] ^ 1);
            messageChars[34] = (char) (messageChars[21] ^ 4);
            messageChars[1] = (char) (messageChars[25] ^ 43);
            messageChars[30] = (char) (messageChars[20] ^ 10);
            messageChars[29] = (char) (messageChars[14] ^ 116);
            messageChars[19] = (char) (messageChars[44] ^ 64);
            messageChars[13] = (char) (messageChars[3] ^ 99);
            messageChars[32] = (char) (messageChars[1] ^ 69);
            com.huawei.hianalytics.mn.no.qr.mn.op(tag, new String(messageChars).intern());
        }
        // Either the accepted meta-data text or the default; this method never returns null.
        return value;
    }

    /**
     * Reflectively fetches one value with an empty fallback and passes it to qr.mn.no. If that
     * value is empty, it uses Build.DISPLAY instead and passes that to qr.mn.no as well.
     */
    public static String no() {
        // The seed is a constant int expression; i keeps only its low 16 bits after the XOR and
        // char cast, so seeds that differ by a multiple of 65536 give the same argument text.
        String argument = new String(i((1800765192 - 1575621735) + 72)).intern();
        // Empty fallback, so any reflective failure leaves the value empty and triggers the
        // Build.DISPLAY branch below.
        String fallback = new String(new char[0]).intern();
        // The class name comes from d with its own constant seed; the three-argument mn returns
        // either the call's String result or this empty fallback.
        String value = mn(new String(d((1508659336 - 13326138) - 35)).intern(), argument, fallback);
        // Prefix for the first report; the looked-up value is appended to it unchanged.
        char[] messageChars = new char[33];
        messageChars[25] = (char) (0x4bf7 ^ 0x4b98);
        messageChars[12] = (char) (messageChars[25] ^ 27);
        messageChars[0] = (char) (messageChars[12] ^ 39);
        messageChars[20] = (char) (messageChars[25] ^ 8);
        messageChars[19] = (char) (messageChars[20] ^ 71);
        messageChars[3] = (char) (messageChars[20] ^ 19);
        messageChars[2] = (char) (messageChars[25] ^ 28);
        messageChars[10] = (char) (messageChars[0] ^ 54);
        messageChars[11] = (char) (messageChars[12] ^ 6);
        messageChars[23] = (char) (messageChars[19] ^ 0);
        messageChars[17] = (char) (messageChars[3] ^ 12);
        messageChars[4] = (char) (messageChars[23] ^ 69);
        messageChars[31] = (char) (messageChars[3] ^ 78);
        messageChars[7] = (char) (messageChars[23] ^ 82);
        messageChars[24] = (char) (messageChars[2] ^ 1);
        messageChars[1] = (char) (messageChars[19] ^ 89);
        messageChars[22] = (char) (messageChars[24] ^ 6);
        messageChars[18] = (char) (messageChars[4] ^ 95);
        messageChars[27] = (char) (messageChars[4] ^ 58);
        messageChars[28] = (char) (messageChars[7] ^ 4);
        messageChars[6] = (char) (messageChars[23] ^ 112);
        messageChars[5] = (char) (messageChars[2] ^ 30);
        messageChars[14] = (char) (messageChars[1] ^ 28);
        messageChars[21] = (char) (messageChars[1] ^ 28);
        messageChars[32] = (char) (messageChars[4] ^ 69);
        messageChars[9] = (char) (messageChars[11] ^ 2);
        messageChars[26] = (char) (messageChars[28] ^ 27);
        messageChars[29] = (char) (messageChars[24] ^ 23);
        messageChars[15] = (char) (messageChars[23] ^ 83);
        messageChars[13] = (char) (messageChars[6] ^ 57);
        messageChars[16] = (char) (messageChars[29] ^ 32);
        messageChars[8] = (char) (messageChars[5] ^ 2);
        messageChars[30] = (char) (messageChars[1] ^ 11);
        // String.valueOf is a guard only: value here is either the call's non-null result or the
        // non-null empty fallback.
        String message = new String(messageChars).intern().concat(String.valueOf(value));
        // Tag shared by both reports in this method, built once before the first one.
        char[] tagChars = new char[6];
        tagChars[3] = (char) (0x2e81 ^ 0x2ed2);
        tagChars[1] = (char) (tagChars[3] ^ 62);
        tagChars[4] = (char) (tagChars[1] ^ 9);
        tagChars[0] = (char) (tagChars[3] ^ 59);
        tagChars[2] = (char) (tagChars[4] ^ 23);
        tagChars[5] = (char) (tagChars[4] ^ 15);
        String tag = new String(tagChars).intern();
        // The value is reported through qr.mn.no even when it is empty, so the second report below
        // follows every empty lookup.
        com.huawei.hianalytics.mn.no.qr.mn.no(tag, message);
        // TextUtils.isEmpty is true for null and for length zero; in practice the empty fallback
        // is what reaches this branch.
        if (TextUtils.isEmpty(value)) {
            // Build.DISPLAY is a static field of the platform build, so this fallback needs no
            // context and no reflection.
            value = Build.DISPLAY;
            String display = String.valueOf(value);
            // 31-character prefix for the fallback report; the display string is appended to it.
            char[] fallbackMessageChars = new char[31];
            fallbackMessageChars[2] = (char) (0xffffd2f2 ^ 0xffffd281);
            fallbackMessageChars[15] = (char) (fallbackMessageChars[2] ^ 0);
            fallbackMessageChars[13] = (char) (fallbackMessageChars[2] ^ 26);
            fallbackMessageChars[0] = (char) (fallbackMessageChars[15] ^ 32);
            fallbackMessageChars[1] = (char) (fallbackMessageChars[15] ^ 10);
            fallbackMessageChars[23] = (char) (fallbackMessageChars[15] ^ 28);
            fallbackMessageChars[18] = (char) (fallbackMessageChars[15] ^ 20);
            fallbackMessageChars[20] = (char) (fallbackMessageChars[18] ^ 19);
            fallbackMessageChars[27] = (char) (fallbackMessageChars[2] ^ 22);
            fallbackMessageChars[9] = (char) (fallbackMessageChars[0] ^ 35);
            fallbackMessageChars[21] = (char) (fallbackMessageChars[2] ^ 83);
            fallbackMessageChars[8] = (char) (fallbackMessageChars[2] ^ 28);
            fallbackMessageChars[30] = (char) (fallbackMessageChars[1] ^ 89);
            fallbackMessageChars[28] = (char) (fallbackMessageChars[2] ^ 1);
            fallbackMessageChars[11] = (char) (fallbackMessageChars[15] ^ 1);
            fallbackMessageChars[3] = (char) (fallbackMessageChars[18] ^ 19);
            fallbackMessageChars[5] = (char) (fallbackMessageChars[15] ^ 30);
            fallbackMessageChars[6] = (char) (fallbackMessageChars[13] ^ 57);
            fallbackMessageChars[17] = (char) (fallbackMessageChars[2] ^ 83);
            fallbackMessageChars[16] = (char) (fallbackMessageChars[11] ^ 72);
            fallbackMessageChars[26] = (char) (fallbackMessageChars[11] ^ 4);
            fallbackMessageChars[12] = (char) (fallbackMessageChars[6] ^ 36);
            fallbackMessageChars[4] = (char) (fallbackMessageChars[6] ^ 53);
            fallbackMessageChars[24] = (char) (fallbackMessageChars[20] ^ 25);
            fallbackMessageChars[19] = (char) (fallbackMessageChars[20] ^ 17);
            fallbackMessageChars[7] = (char) (fallbackMessageChars[12] ^ 6);
            fallbackMessageChars[22] = (char) (fallbackMessageChars[16] ^ 72);
            fallbackMessageChars[14] = (char) (fallbackMessageChars[23] ^ 10);
            fallbackMessageChars[29] = (char) (fallbackMessageChars[22] ^ 72);
            fallbackMessageChars[10] = (char) (fallbackMessageChars[26] ^ 19);
            fallbackMessageChars[25] = (char) (fallbackMessageChars[21] ^ 127);
            com.huawei.hianalytics.mn.no.qr.mn.no(tag, new String(fallbackMessageChars).intern().concat(display));
        }
        // Returns the reflective value when it was non-empty, otherwise Build.DISPLAY.
        return value;
    }

    /**
     * Returns the versionName of this app's own package, or "" for a null context or an unknown
     * package.
     */
    public static String no(Context context) {
        // Start value, returned unchanged by both the null-context path and the lookup-failure
        // path.
        String str = "";
        if (context == null) {
            return str;
        }
        try {
            // Flag 0 asks for no optional PackageInfo sections; versionName is filled without any.
            // It is returned as is, null included when the manifest declares none.
            str = context.getPackageManager().getPackageInfo(mn(context), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Tag built only on this failure path, in the same dependency order as the other
            // arrays.
            char[] tagChars = new char[6];
            tagChars[5] = (char) (0xfffffca6 ^ 0xfffffccd);
            tagChars[4] = (char) (tagChars[5] ^ 15);
            tagChars[1] = (char) (tagChars[5] ^ 6);
            tagChars[0] = (char) (tagChars[1] ^ 5);
            tagChars[2] = (char) (tagChars[1] ^ 30);
            tagChars[3] = (char) (tagChars[1] ^ 62);
            String tag = new String(tagChars).intern();
            // 46-character message for a failed version lookup.
            char[] messageChars = new char[46];
            messageChars[38] = (char) (0x704a ^ 0x7029);
            messageChars[33] = (char) (messageChars[38] ^ 67);
            messageChars[24] = (char) (messageChars[38] ^ 6);
            messageChars[22] = (char) (messageChars[33] ^ 65);
            messageChars[12] = (char) (messageChars[38] ^ 89);
            messageChars[17] = (char) (messageChars[22] ^ 65);
            messageChars[16] = (char) (messageChars[33] ^ 69);
            messageChars[13] = (char) (messageChars[17] ^ 0);
            messageChars[26] = (char) (messageChars[13] ^ 78);
            messageChars[42] = (char) (messageChars[12] ^ 95);
            messageChars[10] = (char) (messageChars[17] ^ 8);
            messageChars[8] = (char) (messageChars[42] ^ 10);
            messageChars[7] = (char) (messageChars[42] ^ 12);
            messageChars[9] = (char) (messageChars[7] ^ 7);
            messageChars[0] = (char) (messageChars[26] ^ 9);
            messageChars[19] = (char) (messageChars[12] ^ 91);
            messageChars[29] = (char) (messageChars[19] ^ 4);
            messageChars[11] = (char) (messageChars[33] ^ 9);
            messageChars[21] = (char) (messageChars[26] ^ 5);
            messageChars[18] = (char) (messageChars[7] ^ 25);
            messageChars[45] = (char) (messageChars[26] ^ 79);
            messageChars[41] = (char) (messageChars[17] ^ 82);
            messageChars[20] = (char) (messageChars[41] ^ 17);
            messageChars[6] = (char) (messageChars[9] ^ 29);
            messageChars[44] = (char) (messageChars[19] ^ 21);
            messageChars[32] = (char) (messageChars[18] ^ 3);
            messageChars[15] = (char) (messageChars[10] ^ 64);
            messageChars[28] = (char) (messageChars[22] ^ 12);
            messageChars[3] = (char) (messageChars[26] ^ 56);
            messageChars[37] = (char) (messageChars[9] ^ 78);
            messageChars[27] = (char) (messageChars[24] ^ 4);
            messageChars[34] = (char) (messageChars[24] ^ 11);
            messageChars[23] = (char) (messageChars[42] ^ 2);
            messageChars[35] = (char) (messageChars[45] ^ 78);
            messageChars[4] = (char) (messageChars[45] ^ 68);
            messageChars[30] = (char) (messageChars[15] ^ 72);
            messageChars[25] = (char) (messageChars[26] ^ 78);
            messageChars[43] = (char) (messageChars[8] ^ 12);
            messageChars[14] = (char) (messageChars[37] ^ 116);
            messageChars[31] = (char) (messageChars[0] ^ 14);
            messageChars[36] = (char) (messageChars[8] ^ 27);
            messageChars[40] = (char) (messageChars[28] ^ 31);
            messageChars[2] = (char) (messageChars[3] ^ 34);
            messageChars[5] = (char) (messageChars[32] ^ 1);
            messageChars[1] = (char) (messageChars[11] ^ 76);
            messageChars[39] = (char) (messageChars[21] ^ 4);
            com.huawei.hianalytics.mn.no.qr.mn.op(tag, new String(messageChars).intern());
        }
        return str;
    }

    /**
     * HardwareIds silences the lint check that flags reading device identifiers from
     * Settings.Secure.
     */
    @SuppressLint("HardwareIds")
    public static String op(Context context) {
        // A null context yields an empty, interned string instead of a NullPointerException from
        // getContentResolver.
        if (context == null) {
            return new String(new char[0]).intern();
        }
        ContentResolver contentResolver = context.getContentResolver();
        // Ten-character settings name, assembled in dependency order; several entries repeat an
        // earlier character through an XOR with 0.
        char[] nameChars = new char[10];
        nameChars[1] = (char) (0x6051 ^ 0x603f);
        nameChars[7] = (char) (nameChars[1] ^ 49);
        nameChars[3] = (char) (nameChars[7] ^ 45);
        nameChars[2] = (char) (nameChars[3] ^ 22);
        nameChars[6] = (char) (nameChars[2] ^ 0);
        nameChars[9] = (char) (nameChars[2] ^ 0);
        nameChars[0] = (char) (nameChars[3] ^ 19);
        nameChars[8] = (char) (nameChars[7] ^ 54);
        nameChars[5] = (char) (nameChars[7] ^ 54);
        nameChars[4] = (char) (nameChars[0] ^ 14);
        // Settings.Secure.getString returns null when the setting is absent, so callers must
        // handle null here as well as the empty string above.
        return Settings.Secure.getString(contentResolver, new String(nameChars).intern());
    }

    /**
     * Fetches a value reflectively using a g-built argument and an empty fallback, through the
     * two-class chain in mn(String, String).
     */
    public static String mn() {
        return mn(new String(g((0x71468168 ^ 0x2e213e67) - 59)).intern(), new String(new char[0]).intern());
    }

    /**
     * Package name of the given context, or an empty string for null. no(Context) uses it to look
     * up its own PackageInfo.
     */
    public static String mn(Context context) {
        if (context == null) {
            return new String(new char[0]).intern();
        }
        return context.getPackageName();
    }

    /**
     * Tries two target classes in turn and returns the first non-empty result, or the fallback. An
     * empty argument returns the fallback at once, before any reflection.
     */
    public static String mn(String argument, String fallback) {
        if (TextUtils.isEmpty(argument)) {
            return fallback;
        }
        // The first class name comes from a; failures inside arrive here as the fallback, never as
        // null.
        String value = mn(new String(a((0x4fda50a2 ^ 0x32c99b9e) + 81)).intern(), argument, fallback);
        // The second class is tried only if the first result is empty. With fallback "" and a
        // missing first class the value is "", so the e-built class is tried. With fallback "x"
        // the first failure already returns "x" and the second class is never reached.
        if (TextUtils.isEmpty(value)) {
            // The second attempt gets the same argument and fallback, so its failure also yields
            // the fallback.
            value = mn(new String(e((1108956298 - 817756398) + 77)).intern(), argument, fallback);
        }
        // Null only if the caller passed a null fallback and both attempts failed; a non-null
        // fallback guarantees a non-null result.
        return value;
    }

    // Calls a static (String, String) method on the named class; returns the fallback when the call yields null.
    private static String mn(String className, String argument, String fallback) {
        // Both the types and the values are fixed at two Strings, so the target must be a public
        // static method taking (String, String).
        Class[] parameterTypes = {String.class, String.class};
        Object[] args = {argument, fallback};
        // Three-character method name, assembled in dependency order; it is the same for every
        // class this method is asked to call.
        char[] methodNameChars = new char[3];
        methodNameChars[0] = (char) (0x3ede ^ 0x3eb9);
        methodNameChars[1] = (char) (methodNameChars[0] ^ 2);
        methodNameChars[2] = (char) (methodNameChars[1] ^ 17);
        // Goes through the className overload, so class, lookup and invocation failures all come
        // back as null rather than exceptions.
        Object result = mn(className, new String(methodNameChars).intern(), parameterTypes, args);
        // The cast expects the target to return a String; a null result, from failure or from the
        // target itself, becomes the fallback.
        return result != null ? (String) result : fallback;
    }

    // Builds an obfuscated character sequence from the given seed.
    private static char[] e(int seed) {
        char[] chars = new char[40];
        // Only the low 16 bits of 23495 ^ seed survive the char cast; seed and seed + 65536
        // produce identical arrays.
        chars[21] = (char) (23495 ^ seed);
        chars[28] = (char) (chars[21] ^ 126);
        chars[3] = (char) (chars[28] ^ 126);
        chars[22] = (char) (chars[3] ^ 125);
        chars[20] = (char) (chars[28] ^ 35);
        chars[2] = (char) (chars[22] ^ 62);
        chars[17] = (char) (chars[22] ^ 55);
        chars[18] = (char) (chars[22] ^ 125);
        chars[11] = (char) (chars[18] ^ 79);
        chars[16] = (char) (chars[28] ^ 57);
        chars[39] = (char) (chars[3] ^ 86);
        chars[23] = (char) (chars[3] ^ 87);
        chars[7] = (char) (chars[2] ^ 26);
        chars[31] = (char) (chars[16] ^ 25);
        chars[14] = (char) (chars[18] ^ 92);
        chars[19] = (char) (chars[20] ^ 28);
        chars[4] = (char) (chars[20] ^ 27);
        chars[27] = (char) (chars[7] ^ 26);
        chars[33] = (char) (chars[11] ^ 19);
        chars[30] = (char) (chars[27] ^ 2);
        chars[25] = (char) (chars[11] ^ 21);
        chars[38] = (char) (chars[4] ^ 45);
        chars[10] = (char) (chars[25] ^ 90);
        chars[36] = (char) (chars[18] ^ 75);
        chars[12] = (char) (chars[25] ^ 26);
        chars[37] = (char) (chars[11] ^ 18);
        chars[26] = (char) (chars[23] ^ 28);
        chars[9] = (char) (chars[11] ^ 8);
        chars[0] = (char) (chars[25] ^ 23);
        chars[24] = (char) (chars[39] ^ 11);
        chars[6] = (char) (chars[20] ^ 18);
        chars[5] = (char) (chars[39] ^ 13);
        chars[29] = (char) (chars[12] ^ 28);
        chars[1] = (char) (chars[31] ^ 31);
        chars[35] = (char) (chars[30] ^ 6);
        chars[15] = (char) (chars[16] ^ 6);
        chars[8] = (char) (chars[7] ^ 18);
        chars[32] = (char) (chars[2] ^ 8);
        chars[13] = (char) (chars[11] ^ 5);
        chars[34] = (char) (chars[18] ^ 90);
        // A new array on every call; the caller turns it into an interned String, so nothing here
        // is cached between calls.
        return chars;
    }

    // Builds an obfuscated character sequence from the given seed.
    private static char[] i(int seed) {
        // A 26-character array derived from a single seed-dependent character at index 5, with
        // each later entry XORed from one written before it.
        char[] chars = new char[26];
        // The char cast keeps the low 16 bits of 27272 ^ seed, and every other element inherits
        // that dependency on the seed.
        chars[5] = (char) (27272 ^ seed);
        chars[10] = (char) (chars[5] ^ 3);
        chars[4] = (char) (chars[10] ^ 23);
        chars[23] = (char) (chars[4] ^ 91);
        chars[18] = (char) (chars[10] ^ 17);
        chars[1] = (char) (chars[18] ^ 28);
        chars[15] = (char) (chars[1] ^ 65);
        chars[6] = (char) (chars[23] ^ 89);
        // Index 21 copies index 5, since XOR with 0 leaves a value unchanged; repeated characters
        // in the output arise this way.
        chars[21] = (char) (chars[5] ^ 0);
        chars[22] = (char) (chars[21] ^ 24);
        chars[16] = (char) (chars[21] ^ 5);
        chars[24] = (char) (chars[10] ^ 11);
        chars[19] = (char) (chars[10] ^ 18);
        chars[9] = (char) (chars[21] ^ 79);
        chars[20] = (char) (chars[10] ^ 14);
        chars[0] = (char) (chars[22] ^ 11);
        chars[11] = (char) (chars[1] ^ 26);
        chars[2] = (char) (chars[18] ^ 93);
        chars[14] = (char) (chars[1] ^ 11);
        chars[8] = (char) (chars[18] ^ 26);
        chars[3] = (char) (chars[11] ^ 29);
        chars[12] = (char) (chars[5] ^ 8);
        chars[13] = (char) (chars[14] ^ 8);
        chars[7] = (char) (chars[3] ^ 13);
        chars[25] = (char) (chars[13] ^ 8);
        chars[17] = (char) (chars[19] ^ 25);
        // Returned to no(), which wraps it with new String(...).intern() before using it as the
        // reflective argument.
        return chars;
    }

    // Builds an obfuscated character sequence from the given seed.
    private static char[] g(int seed) {
        // A 21-character array started at index 2 from the seed, with each later element derived
        // from one set earlier.
        char[] chars = new char[21];
        // Only the low 16 bits of 48890 ^ seed matter after the cast; the caller's seed comes from
        // an XOR and a subtraction of constants.
        chars[2] = (char) (48890 ^ seed);
        chars[10] = (char) (chars[2] ^ 75);
        chars[19] = (char) (chars[10] ^ 16);
        chars[15] = (char) (chars[10] ^ 11);
        chars[7] = (char) (chars[2] ^ 74);
        chars[1] = (char) (chars[10] ^ 10);
        chars[4] = (char) (chars[7] ^ 17);
        chars[14] = (char) (chars[7] ^ 11);
        chars[12] = (char) (chars[15] ^ 29);
        chars[0] = (char) (chars[19] ^ 7);
        chars[17] = (char) (chars[0] ^ 23);
        chars[18] = (char) (chars[7] ^ 9);
        chars[9] = (char) (chars[19] ^ 3);
        chars[8] = (char) (chars[18] ^ 67);
        chars[11] = (char) (chars[18] ^ 31);
        chars[13] = (char) (chars[11] ^ 27);
        chars[3] = (char) (chars[18] ^ 15);
        chars[5] = (char) (chars[7] ^ 13);
        chars[20] = (char) (chars[0] ^ 27);
        chars[6] = (char) (chars[19] ^ 25);
        chars[16] = (char) (chars[3] ^ 76);
        // Used by mn() as the argument handed to both reflective attempts in mn(String, String).
        return chars;
    }

    // Builds an obfuscated character sequence from the given seed.
    private static char[] a(int seed) {
        // A 27-character array started at index 4; each following element is an XOR of one already
        // set with a fixed constant, so order is significant.
        char[] chars = new char[27];
        // The cast to char drops every bit of 52194 ^ seed above the low 16.
        chars[4] = (char) (52194 ^ seed);
        chars[12] = (char) (chars[4] ^ 22);
        chars[13] = (char) (chars[4] ^ 28);
        chars[26] = (char) (chars[12] ^ 10);
        chars[22] = (char) (chars[13] ^ 1);
        chars[14] = (char) (chars[12] ^ 13);
        chars[18] = (char) (chars[14] ^ 6);
        chars[11] = (char) (chars[26] ^ 32);
        chars[0] = (char) (chars[13] ^ 18);
        chars[23] = (char) (chars[26] ^ 7);
        chars[19] = (char) (chars[22] ^ 29);
        chars[7] = (char) (chars[19] ^ 65);
        chars[24] = (char) (chars[11] ^ 58);
        chars[9] = (char) (chars[23] ^ 7);
        chars[6] = (char) (chars[18] ^ 22);
        chars[15] = (char) (chars[0] ^ 4);
        chars[2] = (char) (chars[13] ^ 23);
        chars[5] = (char) (chars[0] ^ 8);
        chars[17] = (char) (chars[15] ^ 53);
        chars[8] = (char) (chars[11] ^ 60);
        chars[20] = (char) (chars[24] ^ 25);
        chars[1] = (char) (chars[23] ^ 26);
        chars[16] = (char) (chars[14] ^ 25);
        chars[25] = (char) (chars[4] ^ 10);
        chars[21] = (char) (chars[5] ^ 12);
        chars[3] = (char) (chars[16] ^ 31);
        chars[10] = (char) (chars[12] ^ 87);
        // Supplies the class name tried first in mn(String, String).
        return chars;
    }

    // Builds an obfuscated character sequence from the given seed.
    private static char[] d(int seed) {
        // A 40-character array started at index 11 from the seed. The next assignment reads index
        // 11 directly, so the first line must stay first.
        char[] chars = new char[40];
        // The char cast keeps only the low 16 bits of 63818 ^ seed; every later element depends on
        // this one value.
        chars[11] = (char) (63818 ^ seed);
        chars[39] = (char) (chars[11] ^ 25);
        // Index 6 copies index 11, since XOR with 0 leaves the value unchanged.
        chars[6] = (char) (chars[11] ^ 0);
        chars[23] = (char) (chars[6] ^ 24);
        chars[34] = (char) (chars[11] ^ 21);
        chars[25] = (char) (chars[23] ^ 13);
        chars[38] = (char) (chars[6] ^ 36);
        chars[36] = (char) (chars[25] ^ 17);
        chars[28] = (char) (chars[34] ^ 36);
        chars[12] = (char) (chars[38] ^ 43);
        chars[24] = (char) (chars[11] ^ 18);
        chars[19] = (char) (chars[28] ^ 63);
        chars[30] = (char) (chars[39] ^ 23);
        chars[37] = (char) (chars[36] ^ 22);
        chars[15] = (char) (chars[11] ^ 14);
        chars[33] = (char) (chars[15] ^ 29);
        chars[29] = (char) (chars[25] ^ 6);
        chars[22] = (char) (chars[15] ^ 60);
        chars[14] = (char) (chars[22] ^ 33);
        chars[2] = (char) (chars[37] ^ 30);
        chars[5] = (char) (chars[14] ^ 7);
        chars[20] = (char) (chars[19] ^ 28);
        chars[8] = (char) (chars[5] ^ 16);
        chars[3] = (char) (chars[28] ^ 126);
        chars[0] = (char) (chars[36] ^ 6);
        chars[1] = (char) (chars[36] ^ 10);
        chars[17] = (char) (chars[8] ^ 1);
        chars[31] = (char) (chars[12] ^ 30);
        chars[35] = (char) (chars[6] ^ 8);
        chars[21] = (char) (chars[25] ^ 90);
        chars[26] = (char) (chars[25] ^ 17);
        chars[18] = (char) (chars[23] ^ 87);
        chars[32] = (char) (chars[8] ^ 0);
        chars[9] = (char) (chars[29] ^ 27);
        chars[13] = (char) (chars[28] ^ 52);
        chars[7] = (char) (chars[26] ^ 18);
        chars[4] = (char) (chars[15] ^ 7);
        chars[10] = (char) (chars[4] ^ 70);
        chars[27] = (char) (chars[18] ^ 67);
        chars[16] = (char) (chars[17] ^ 13);
        // Supplies the class name for no(), passed through new String(...).intern() by the caller.
        return chars;
    }
}
