/*
 * Collects app and device strings for callers: the host package name, its version name, one
 * manifest meta-data value, one secure setting, and text returned by static methods of classes
 * looked up by name through reflection. Every literal it needs (class names, method name, keys,
 * tags and messages) is built at run time from char arrays filled by XOR chains, and the private
 * helpers at the bottom return such arrays from a seed. Reflected lookups run getRomVersion or
 * getSystemProperty → getStringWithFallback → getStringOrDefault → invokeStaticMethodByName →
 * invokeStaticMethod. Reflection failures end as null or a default value rather than an exception
 * reaching the public methods, and a tag and message go to static methods of class z. The class
 * has no fields, so its methods may be called in any order.
 */
package com.huawei.hms.hatool;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Declared abstract and holding only static members, so it is used through its static methods and
 * never needs an instance.
 */
public abstract class DeviceInfoUtil2 {

    /**
     * Checked exception used only inside this class: invokeStaticMethod throws it for bad input,
     * and invokeStaticMethodByName catches it, so it never leaves the public methods.
     */
    private static class ReflectException extends Exception {
        ReflectException(String str) {
            super(str);
        }
    }

    /**
     * Returns a string read through a reflected static call, or Build.DISPLAY when that string is
     * empty. Key and class name come from romKeyChars and romClassChars, and the call passes "" as
     * its default, so an absent value and a failed lookup both come back as "". The value found,
     * after a fixed prefix, is passed to z.c under a six-char tag. When it is empty, Build.DISPLAY
     * replaces it and a second message carrying that value goes to z.c as well.
     */
    public static String getRomVersion() {
        // The parenthesised seed is an int constant; only its low 16 bits reach the characters,
        // because romKeyChars casts each XOR result to char.
        char[] keyChars = romKeyChars((0x40cd4ee1 ^ 0x40f57132) + 118);
        // intern() returns the pooled String with the same characters, so the key passed on equals
        // what new String(keyChars) would give.
        String key = new String(keyChars).intern();
        // An empty default makes a missing value and a failed lookup look the same; both lead to
        // the Build.DISPLAY branch below.
        String defaultValue = "";
        // Additive operators run left to right, so both subtractions finish before the seed is
        // passed.
        char[] classChars = romClassChars(787562884 - 658970523 - 120);
        // getStringOrDefault hands back this default whenever the reflected call yields null,
        // which includes a class or method that cannot be found.
        String romVersion = getStringOrDefault(new String(classChars).intern(), key, defaultValue);
        // Fill order is not index order. Only slot 13 comes from constants, and every other slot
        // is XORed from a slot set earlier, so moving a line above the one that sets its source
        // would read an unset zero char. All 33 slots end up set.
        char[] prefixChars = new char[33];
        prefixChars[13] = (char) (0x540a ^ 0x5463);
        prefixChars[21] = (char) (prefixChars[13] ^ 0xc);
        prefixChars[1] = (char) (prefixChars[21] ^ 0x1c);
        prefixChars[32] = (char) (prefixChars[21] ^ 0x45);
        prefixChars[8] = (char) (prefixChars[1] ^ 0x16);
        prefixChars[12] = (char) (prefixChars[8] ^ 0x1b);
        prefixChars[7] = (char) (prefixChars[1] ^ 0xb);
        prefixChars[26] = (char) (prefixChars[13] ^ 4);
        prefixChars[17] = (char) (prefixChars[8] ^ 0x17);
        prefixChars[25] = (char) (prefixChars[12] ^ 0x1b);
        prefixChars[19] = (char) (prefixChars[17] ^ 0x58);
        prefixChars[20] = (char) (prefixChars[12] ^ 0x13);
        prefixChars[30] = (char) (prefixChars[32] ^ 0x52);
        prefixChars[18] = (char) (prefixChars[32] ^ 0x1a);
        prefixChars[16] = (char) (prefixChars[21] ^ 0x20);
        prefixChars[2] = (char) (prefixChars[16] ^ 0x36);
        prefixChars[5] = (char) (prefixChars[21] ^ 8);
        prefixChars[6] = (char) (prefixChars[5] ^ 0x3d);
        prefixChars[11] = (char) (prefixChars[1] ^ 0xb);
        prefixChars[29] = (char) (prefixChars[2] ^ 0x16);
        prefixChars[23] = (char) (prefixChars[30] ^ 0x52);
        prefixChars[4] = (char) (prefixChars[25] ^ 0xa);
        prefixChars[31] = (char) (prefixChars[32] ^ 0x1a);
        prefixChars[3] = (char) (prefixChars[11] ^ 6);
        prefixChars[14] = (char) (prefixChars[3] ^ 0x11);
        prefixChars[0] = (char) (prefixChars[1] ^ 0x2a);
        prefixChars[22] = (char) (prefixChars[0] ^ 0x27);
        prefixChars[15] = (char) (prefixChars[32] ^ 0x53);
        prefixChars[27] = (char) (prefixChars[1] ^ 0x26);
        prefixChars[28] = (char) (prefixChars[32] ^ 0x56);
        prefixChars[10] = (char) (prefixChars[6] ^ 0x35);
        prefixChars[24] = (char) (prefixChars[28] ^ 4);
        prefixChars[9] = (char) (prefixChars[22] ^ 4);
        // The prefix is joined to whatever value came back, so an empty lookup yields a message
        // made of the prefix alone.
        String logMessage = new String(prefixChars).intern() + romVersion;
        // Six-char tag built the same way from one constant; the same tag serves both z.c calls in
        // this method.
        char[] tagChars = new char[6];
        tagChars[5] = (char) (0xffffdeaa ^ 0xffffdec1);
        tagChars[2] = (char) (tagChars[5] ^ 0x18);
        tagChars[4] = (char) (tagChars[2] ^ 0x17);
        tagChars[3] = (char) (tagChars[4] ^ 0x37);
        tagChars[0] = (char) (tagChars[4] ^ 0xc);
        tagChars[1] = (char) (tagChars[5] ^ 6);
        String tag = new String(tagChars).intern();
        // This call happens on every run, before the empty check, so z.c sees the looked-up value
        // even when it is about to be replaced.
        z.c(tag, logMessage);
        // TextUtils.isEmpty is true for null and for "". getStringOrDefault cannot return null
        // here because its default is "", so in practice this branch is taken for "".
        if (TextUtils.isEmpty(romVersion)) {
            // Build.DISPLAY is returned as it is, without checking it for emptiness.
            romVersion = Build.DISPLAY;
            // Thirty-one-char second message, joined with the fallback value and passed to z.c
            // with the same tag.
            char[] chars = new char[31];
            chars[27] = (char) (0xffffd166 ^ 0xffffd103);
            chars[2] = (char) (chars[27] ^ 0x16);
            chars[3] = (char) (chars[27] ^ 0x11);
            chars[8] = (char) (chars[27] ^ 0xa);
            // XOR with 0 copies a slot, so slots 15 and 2 hold the same char; the lines setting
            // slots 19 and 29 do the same.
            chars[15] = (char) (chars[2] ^ 0);
            chars[24] = (char) (chars[27] ^ 8);
            chars[22] = (char) (chars[8] ^ 0x1d);
            chars[4] = (char) (chars[22] ^ 0x17);
            chars[5] = (char) (chars[27] ^ 8);
            chars[13] = (char) (chars[3] ^ 0x1d);
            chars[0] = (char) (chars[24] ^ 0x3e);
            chars[26] = (char) (chars[8] ^ 0x19);
            chars[1] = (char) (chars[5] ^ 0x14);
            chars[18] = (char) (chars[24] ^ 0xa);
            chars[16] = (char) (chars[3] ^ 0x4e);
            chars[29] = (char) (chars[16] ^ 0);
            chars[7] = (char) (chars[18] ^ 0x15);
            chars[11] = (char) (chars[15] ^ 1);
            chars[17] = (char) (chars[2] ^ 0x53);
            chars[28] = (char) (chars[13] ^ 0x1b);
            chars[14] = (char) (chars[22] ^ 0x17);
            chars[23] = (char) (chars[17] ^ 0x4f);
            chars[21] = (char) (chars[13] ^ 0x49);
            chars[12] = (char) (chars[18] ^ 0x13);
            chars[9] = (char) (chars[24] ^ 0x1d);
            chars[25] = (char) (chars[24] ^ 0x32);
            chars[10] = (char) (chars[7] ^ 0x17);
            chars[19] = (char) (chars[10] ^ 0);
            chars[20] = (char) (chars[0] ^ 0x27);
            chars[30] = (char) (chars[3] ^ 0x54);
            chars[6] = (char) (chars[13] ^ 0x39);
            z.c(tag, new String(chars).intern() + romVersion);
        }
        // Either the non-empty lookup result or Build.DISPLAY.
        return romVersion;
    }

    /**
     * A null context gives ""; otherwise the context's own package name, which getAppVersionName
     * passes on to look up this app's package info.
     */
    public static String getAppPackageName(Context context) {
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }

    /**
     * Checks its arguments, then resolves a public method by name and parameter types on clazz and
     * calls it with a null receiver, so it is meant for static methods. Bad input throws
     * ReflectException. Lookup and invoke errors pass a fixed message to z.f and return null, so a
     * null return means either failure or that the called method itself returned null.
     */
    private static Object invokeStaticMethod(Class clazz, String methodName, Class[] paramTypes, Object[] args) throws ReflectException {
        // Tag shared by every z.f call below, built from one constant and a chain of XOR steps
        // like the other tags.
        char[] tagChars = new char[6];
        tagChars[2] = (char) (0x76a ^ 0x719);
        tagChars[1] = (char) (tagChars[2] ^ 0x1e);
        tagChars[0] = (char) (tagChars[2] ^ 0x1b);
        tagChars[3] = (char) (tagChars[2] ^ 0x20);
        tagChars[4] = (char) (tagChars[0] ^ 0xc);
        tagChars[5] = (char) (tagChars[1] ^ 6);
        String tag = new String(tagChars).intern();
        // A null class skips all checks and falls through to the throw at the end of the method.
        if (clazz != null) {
            // Both arrays null is accepted: getMethod treats null parameter types as none and
            // invoke treats null args as none, so a no-argument method is called.
            if (paramTypes == null) {
                // Parameter types missing while arguments are given is rejected before any lookup.
                if (args != null) {
                    // Forty-two-char message for this rejection; it stays inside the exception and
                    // is not passed to z.
                    char[] chars = new char[42];
                    chars[35] = (char) (0xffffe22a ^ 0xffffe245);
                    chars[22] = (char) (chars[35] ^ 0x1b);
                    chars[30] = (char) (chars[35] ^ 0x4f);
                    chars[0] = (char) (chars[35] ^ 0x1f);
                    chars[25] = (char) (chars[22] ^ 0x15);
                    chars[27] = (char) (chars[25] ^ 0);
                    chars[12] = (char) (chars[35] ^ 0x1c);
                    chars[7] = (char) (chars[35] ^ 0x16);
                    chars[40] = (char) (chars[25] ^ 0xd);
                    chars[24] = (char) (chars[27] ^ 0x11);
                    chars[11] = (char) (chars[40] ^ 5);
                    chars[3] = (char) (chars[25] ^ 0);
                    chars[26] = (char) (chars[3] ^ 0x13);
                    chars[8] = (char) (chars[27] ^ 0x11);
                    chars[16] = (char) (chars[3] ^ 0xd);
                    chars[15] = (char) (chars[3] ^ 0x14);
                    chars[38] = (char) (chars[22] ^ 0x1a);
                    chars[17] = (char) (chars[16] ^ 0);
                    chars[28] = (char) (chars[8] ^ 0x1d);
                    chars[37] = (char) (chars[40] ^ 0x4c);
                    chars[32] = (char) (chars[37] ^ 0x53);
                    chars[2] = (char) (chars[26] ^ 0);
                    chars[23] = (char) (chars[16] ^ 0x4c);
                    chars[19] = (char) (chars[16] ^ 0x4c);
                    chars[6] = (char) (chars[8] ^ 0x24);
                    chars[29] = (char) (chars[19] ^ 0x53);
                    chars[39] = (char) (chars[6] ^ 0x21);
                    chars[18] = (char) (chars[8] ^ 0x5c);
                    chars[9] = (char) (chars[7] ^ 0x1c);
                    chars[33] = (char) (chars[37] ^ 0);
                    chars[34] = (char) (chars[23] ^ 0x4e);
                    chars[13] = (char) (chars[15] ^ 0x55);
                    chars[5] = (char) (chars[2] ^ 1);
                    chars[21] = (char) (chars[5] ^ 6);
                    chars[10] = (char) (chars[8] ^ 0x50);
                    chars[4] = (char) (chars[22] ^ 0x19);
                    chars[1] = (char) (chars[23] ^ 0x41);
                    chars[36] = (char) (chars[6] ^ 0x20);
                    chars[41] = (char) (chars[9] ^ 9);
                    chars[20] = (char) (chars[10] ^ 0x42);
                    chars[14] = (char) (chars[22] ^ 0x1a);
                    chars[31] = (char) (chars[6] ^ 0x3d);
                    String message = new String(chars).intern();
                    // invokeStaticMethodByName catches this and passes its own fixed text to z.f,
                    // so this message is not forwarded.
                    throw new ReflectException(message);
                }
            } else {
                // Parameter types given while args is null is rejected; the reverse case was
                // handled above.
                if (args == null) {
                    // Thirty-five-char message for the null-arguments case, built from one
                    // constant like the others.
                    char[] chars = new char[35];
                    chars[4] = (char) (0x2ae1 ^ 0x2a8c);
                    chars[0] = (char) (chars[4] ^ 0x1d);
                    chars[16] = (char) (chars[0] ^ 2);
                    chars[25] = (char) (chars[0] ^ 0x1c);
                    chars[11] = (char) (chars[25] ^ 3);
                    chars[27] = (char) (chars[25] ^ 0x4c);
                    chars[8] = (char) (chars[4] ^ 0x1d);
                    chars[10] = (char) (chars[16] ^ 0x52);
                    chars[34] = (char) (chars[10] ^ 0x45);
                    chars[5] = (char) (chars[0] ^ 3);
                    chars[6] = (char) (chars[8] ^ 0x24);
                    chars[18] = (char) (chars[5] ^ 0x1e);
                    chars[32] = (char) (chars[4] ^ 0xc);
                    chars[17] = (char) (chars[25] ^ 0xd);
                    chars[14] = (char) (chars[8] ^ 0);
                    chars[21] = (char) (chars[10] ^ 0x53);
                    chars[20] = (char) (chars[18] ^ 0x4d);
                    chars[26] = (char) (chars[11] ^ 0xb);
                    chars[13] = (char) (chars[32] ^ 0x41);
                    chars[2] = (char) (chars[27] ^ 0x52);
                    chars[31] = (char) (chars[4] ^ 0x1e);
                    chars[33] = (char) (chars[27] ^ 0x4d);
                    chars[22] = (char) (chars[8] ^ 0x18);
                    chars[24] = (char) (chars[27] ^ 0x55);
                    chars[3] = (char) (chars[4] ^ 0xc);
                    chars[7] = (char) (chars[18] ^ 0x14);
                    chars[15] = (char) (chars[34] ^ 4);
                    chars[1] = (char) (chars[25] ^ 0xd);
                    chars[30] = (char) (chars[15] ^ 0x41);
                    chars[23] = (char) (chars[6] ^ 0x3b);
                    chars[19] = (char) (chars[0] ^ 3);
                    chars[28] = (char) (chars[33] ^ 0xf);
                    chars[29] = (char) (chars[7] ^ 0x1c);
                    chars[9] = (char) (chars[24] ^ 0x10);
                    chars[12] = (char) (chars[6] ^ 0x26);
                    String message = new String(chars).intern();
                    throw new ReflectException(message);
                }
                // The counts must match. For example, two parameter types with one argument throw,
                // with a message that holds 2 and 1.
                if (paramTypes.length != args.length) {
                    // Fifteen-char prefix of the count-mismatch message.
                    char[] chars = new char[15];
                    chars[3] = (char) (0x3ac2 ^ 0x3aa3);
                    chars[4] = (char) (chars[3] ^ 0xc);
                    chars[8] = (char) (chars[3] ^ 0x11);
                    chars[1] = (char) (chars[4] ^ 0xc);
                    chars[9] = (char) (chars[8] ^ 0x15);
                    chars[0] = (char) (chars[8] ^ 0);
                    chars[14] = (char) (chars[3] ^ 0x5b);
                    chars[13] = (char) (chars[9] ^ 0xb);
                    chars[2] = (char) (chars[1] ^ 0x13);
                    chars[7] = (char) (chars[9] ^ 0x1c);
                    chars[5] = (char) (chars[2] ^ 1);
                    chars[12] = (char) (chars[3] ^ 4);
                    chars[6] = (char) (chars[4] ^ 0x39);
                    chars[10] = (char) (chars[4] ^ 0x4d);
                    chars[11] = (char) (chars[7] ^ 0x15);
                    String prefix = new String(chars).intern();
                    // The message is prefix + types count + middle text + args count; the int
                    // counts become text through string concatenation.
                    int length = paramTypes.length;
                    // Twenty-five-char text placed between the two counts.
                    char[] middleChars = new char[25];
                    middleChars[3] = (char) (0x43bd ^ 0x43d2);
                    middleChars[16] = (char) (middleChars[3] ^ 0x1d);
                    middleChars[22] = (char) (middleChars[3] ^ 0xa);
                    middleChars[6] = (char) (middleChars[16] ^ 0x16);
                    middleChars[1] = (char) (middleChars[3] ^ 0x1c);
                    middleChars[10] = (char) (middleChars[1] ^ 6);
                    middleChars[17] = (char) (middleChars[16] ^ 0x13);
                    middleChars[24] = (char) (middleChars[3] ^ 0x55);
                    middleChars[4] = (char) (middleChars[24] ^ 0x4f);
                    middleChars[21] = (char) (middleChars[6] ^ 8);
                    middleChars[18] = (char) (middleChars[21] ^ 1);
                    middleChars[11] = (char) (middleChars[3] ^ 0xe);
                    middleChars[19] = (char) (middleChars[10] ^ 6);
                    middleChars[2] = (char) (middleChars[24] ^ 0x52);
                    middleChars[8] = (char) (middleChars[21] ^ 9);
                    middleChars[20] = (char) (middleChars[3] ^ 0x41);
                    middleChars[0] = (char) (middleChars[19] ^ 0x53);
                    middleChars[9] = (char) (middleChars[4] ^ 4);
                    middleChars[5] = (char) (middleChars[0] ^ 0x4c);
                    middleChars[14] = (char) (middleChars[6] ^ 0x14);
                    middleChars[23] = (char) (middleChars[2] ^ 6);
                    middleChars[15] = (char) (middleChars[2] ^ 9);
                    middleChars[12] = (char) (middleChars[23] ^ 2);
                    middleChars[13] = (char) (middleChars[18] ^ 0x4d);
                    middleChars[7] = (char) (middleChars[11] ^ 0x41);
                    String message = prefix + length + new String(middleChars).intern() + args.length;
                    throw new ReflectException(message);
                }
            }
            // The outer try guards only getMethod; the inner try guards the call itself.
            try {
                // getMethod finds public methods only, including inherited ones; a method with
                // other access, or with different parameter types, raises NoSuchMethodException
                // here.
                Method method = clazz.getMethod(methodName, paramTypes);
                String message;
                // Each of the three catches below only picks a message; the single z.f call after
                // them sends it.
                try {
                    // A null receiver is how Method.invoke calls a static method, and its return
                    // value goes straight back to the caller.
                    return method.invoke(null, args);
                } catch (IllegalAccessException e) {
                    char[] chars = new char[43];
                    chars[6] = (char) (0x199b ^ 0x19c8);
                    chars[7] = (char) (chars[6] ^ 0x27);
                    chars[18] = (char) (chars[7] ^ 0x54);
                    chars[15] = (char) (chars[6] ^ 0x7b);
                    chars[1] = (char) (chars[7] ^ 0x1a);
                    chars[36] = (char) (chars[1] ^ 0xb);
                    chars[20] = (char) (chars[1] ^ 0xb);
                    chars[16] = (char) (chars[1] ^ 0x47);
                    chars[33] = (char) (chars[18] ^ 0x65);
                    chars[34] = (char) (chars[33] ^ 0x3d);
                    chars[35] = (char) (chars[7] ^ 0x17);
                    chars[9] = (char) (chars[35] ^ 0x17);
                    chars[17] = (char) (chars[6] ^ 0x69);
                    chars[10] = (char) (chars[9] ^ 0x1d);
                    chars[11] = (char) (chars[6] ^ 0x30);
                    chars[24] = (char) (chars[10] ^ 0xd);
                    chars[5] = (char) (chars[7] ^ 0x11);
                    chars[30] = (char) (chars[1] ^ 5);
                    chars[4] = (char) (chars[5] ^ 0xe);
                    chars[38] = (char) (chars[9] ^ 0);
                    chars[13] = (char) (chars[6] ^ 0x26);
                    chars[31] = (char) (chars[1] ^ 0xb);
                    chars[40] = (char) (chars[4] ^ 4);
                    chars[25] = (char) (chars[6] ^ 0x73);
                    chars[28] = (char) (chars[40] ^ 0x19);
                    chars[27] = (char) (chars[31] ^ 0xb);
                    chars[29] = (char) (chars[36] ^ 0xa);
                    chars[26] = (char) (chars[13] ^ 0x1c);
                    chars[23] = (char) (chars[16] ^ 0x46);
                    chars[0] = (char) (chars[26] ^ 0);
                    chars[19] = (char) (chars[24] ^ 9);
                    chars[12] = (char) (chars[31] ^ 0x23);
                    chars[2] = (char) (chars[17] ^ 0x4c);
                    chars[14] = (char) (chars[30] ^ 5);
                    chars[42] = (char) (chars[36] ^ 0x44);
                    chars[41] = (char) (chars[31] ^ 0xb);
                    chars[8] = (char) (chars[30] ^ 0xa);
                    chars[22] = (char) (chars[10] ^ 1);
                    chars[21] = (char) (chars[5] ^ 0x11);
                    chars[37] = (char) (chars[19] ^ 0x1d);
                    chars[3] = (char) (chars[9] ^ 0x1b);
                    chars[39] = (char) (chars[2] ^ 0x1f);
                    chars[32] = (char) (chars[21] ^ 0x54);
                    message = new String(chars).intern();
                } catch (IllegalArgumentException e) {
                    char[] chars = new char[36];
                    chars[27] = (char) (0x6cbc ^ 0x6cfd);
                    chars[3] = (char) (chars[27] ^ 0x2e);
                    chars[35] = (char) (chars[27] ^ 0x60);
                    chars[19] = (char) (chars[35] ^ 0x68);
                    chars[24] = (char) (chars[19] ^ 0x28);
                    chars[14] = (char) (chars[27] ^ 0x2f);
                    chars[31] = (char) (chars[24] ^ 0xc);
                    chars[15] = (char) (chars[27] ^ 0x69);
                    chars[17] = (char) (chars[35] ^ 0x1b);
                    chars[21] = (char) (chars[17] ^ 0x56);
                    chars[10] = (char) (chars[27] ^ 0x28);
                    chars[30] = (char) (chars[14] ^ 0x1b);
                    chars[8] = (char) (chars[14] ^ 0xf);
                    chars[0] = (char) (chars[8] ^ 8);
                    chars[16] = (char) (chars[0] ^ 0x40);
                    chars[11] = (char) (chars[21] ^ 0xf);
                    chars[6] = (char) (chars[19] ^ 0x1a);
                    chars[2] = (char) (chars[24] ^ 0x17);
                    chars[28] = (char) (chars[16] ^ 0x5b);
                    chars[26] = (char) (chars[24] ^ 0x41);
                    chars[5] = (char) (chars[11] ^ 6);
                    chars[29] = (char) (chars[11] ^ 4);
                    chars[9] = (char) (chars[31] ^ 0x19);
                    chars[1] = (char) (chars[10] ^ 7);
                    chars[18] = (char) (chars[3] ^ 0x4f);
                    chars[4] = (char) (chars[21] ^ 7);
                    chars[34] = (char) (chars[31] ^ 0x19);
                    chars[23] = (char) (chars[0] ^ 0xe);
                    chars[12] = (char) (chars[1] ^ 0x28);
                    chars[33] = (char) (chars[21] ^ 2);
                    chars[13] = (char) (chars[17] ^ 0x4f);
                    chars[25] = (char) (chars[18] ^ 0x4c);
                    chars[32] = (char) (chars[24] ^ 4);
                    chars[22] = (char) (chars[14] ^ 0xb);
                    chars[7] = (char) (chars[15] ^ 0x5c);
                    chars[20] = (char) (chars[8] ^ 0xd);
                    message = new String(chars).intern();
                } catch (InvocationTargetException e) {
                    char[] chars = new char[47];
                    chars[38] = (char) (0xffffc947 ^ 0xffffc93f);
                    chars[22] = (char) (chars[38] ^ 0x17);
                    chars[25] = (char) (chars[38] ^ 0xc);
                    chars[42] = (char) (chars[38] ^ 0xc);
                    chars[13] = (char) (chars[22] ^ 0x1a);
                    chars[45] = (char) (chars[42] ^ 0x1a);
                    chars[46] = (char) (chars[38] ^ 0x59);
                    chars[36] = (char) (chars[38] ^ 0x58);
                    chars[3] = (char) (chars[38] ^ 0x17);
                    chars[40] = (char) (chars[13] ^ 0x10);
                    chars[44] = (char) (chars[38] ^ 0x17);
                    chars[11] = (char) (chars[25] ^ 0x17);
                    chars[14] = (char) (chars[36] ^ 0x4e);
                    chars[41] = (char) (chars[11] ^ 0x13);
                    chars[33] = (char) (chars[45] ^ 9);
                    chars[28] = (char) (chars[11] ^ 0xd);
                    chars[20] = (char) (chars[22] ^ 1);
                    chars[27] = (char) (chars[33] ^ 8);
                    chars[10] = (char) (chars[14] ^ 7);
                    chars[43] = (char) (chars[11] ^ 0xa);
                    chars[2] = (char) (chars[14] ^ 0x18);
                    chars[15] = (char) (chars[41] ^ 0x58);
                    chars[5] = (char) (chars[46] ^ 0x44);
                    chars[24] = (char) (chars[13] ^ 0x14);
                    chars[6] = (char) (chars[14] ^ 0x3d);
                    chars[17] = (char) (chars[13] ^ 0x4f);
                    chars[29] = (char) (chars[38] ^ 0x58);
                    chars[35] = (char) (chars[3] ^ 0x1b);
                    chars[30] = (char) (chars[22] ^ 0x3b);
                    chars[16] = (char) (chars[14] ^ 0x47);
                    chars[8] = (char) (chars[15] ^ 0x49);
                    chars[23] = (char) (chars[6] ^ 0x30);
                    chars[31] = (char) (chars[28] ^ 0xf);
                    chars[34] = (char) (chars[5] ^ 0);
                    chars[12] = (char) (chars[13] ^ 0x33);
                    chars[32] = (char) (chars[28] ^ 0x1c);
                    chars[18] = (char) (chars[35] ^ 0x54);
                    chars[26] = (char) (chars[5] ^ 0xc);
                    chars[1] = (char) (chars[41] ^ 0x1e);
                    chars[39] = (char) (chars[14] ^ 0xd);
                    chars[4] = (char) (chars[29] ^ 0x4b);
                    chars[9] = (char) (chars[32] ^ 6);
                    chars[37] = (char) (chars[11] ^ 0x26);
                    chars[7] = (char) (chars[23] ^ 0x17);
                    chars[21] = (char) (chars[9] ^ 2);
                    chars[19] = (char) (chars[29] ^ 0x69);
                    chars[0] = (char) (chars[40] ^ 0xc);
                    message = new String(chars).intern();
                }
                // Reached only after one of the three catches, because a successful invoke has
                // already returned.
                z.f(tag, message);
                // Caller cannot tell this failure from a method that returned null.
                return null;
            } catch (NoSuchMethodException e) {
                char[] chars = new char[51];
                chars[42] = (char) (0xffff9808 ^ 0xffff9828);
                chars[45] = (char) (chars[42] ^ 0x54);
                chars[35] = (char) (chars[45] ^ 0x3a);
                chars[26] = (char) (chars[45] ^ 0x39);
                chars[14] = (char) (chars[45] ^ 0x1a);
                chars[22] = (char) (chars[35] ^ 0x60);
                chars[50] = (char) (chars[26] ^ 0x6c);
                chars[24] = (char) (chars[42] ^ 0x45);
                chars[29] = (char) (chars[14] ^ 6);
                chars[37] = (char) (chars[45] ^ 0x54);
                chars[31] = (char) (chars[35] ^ 0x2a);
                chars[8] = (char) (chars[35] ^ 0x2f);
                chars[13] = (char) (chars[31] ^ 0x11);
                chars[2] = (char) (chars[45] ^ 2);
                chars[30] = (char) (chars[42] ^ 0x4f);
                chars[23] = (char) (chars[50] ^ 0x46);
                chars[18] = (char) (chars[13] ^ 0x55);
                chars[44] = (char) (chars[24] ^ 0);
                chars[43] = (char) (chars[29] ^ 0x25);
                chars[48] = (char) (chars[26] ^ 0x29);
                chars[28] = (char) (chars[13] ^ 1);
                chars[49] = (char) (chars[29] ^ 0x48);
                chars[12] = (char) (chars[48] ^ 0x22);
                chars[0] = (char) (chars[42] ^ 0x49);
                chars[1] = (char) (chars[37] ^ 0x4e);
                chars[3] = (char) (chars[48] ^ 0xb);
                chars[27] = (char) (chars[45] ^ 0x11);
                chars[40] = (char) (chars[42] ^ 0x43);
                chars[7] = (char) (chars[18] ^ 0x54);
                chars[47] = (char) (chars[31] ^ 0xb);
                chars[10] = (char) (chars[28] ^ 0x1d);
                chars[38] = (char) (chars[26] ^ 0x1e);
                chars[32] = (char) (chars[45] ^ 0x5c);
                chars[17] = (char) (chars[2] ^ 0x4c);
                chars[34] = (char) (chars[0] ^ 0x45);
                chars[39] = (char) (chars[17] ^ 0x4f);
                chars[11] = (char) (chars[40] ^ 0);
                chars[20] = (char) (chars[40] ^ 0xf);
                chars[36] = (char) (chars[11] ^ 0xc);
                chars[25] = (char) (chars[50] ^ 0x55);
                chars[46] = (char) (chars[7] ^ 0x1c);
                chars[5] = (char) (chars[2] ^ 0x13);
                chars[33] = (char) (chars[0] ^ 0x40);
                chars[4] = (char) (chars[5] ^ 0xe);
                chars[19] = (char) (chars[40] ^ 0);
                chars[15] = (char) (chars[7] ^ 0x5c);
                chars[16] = (char) (chars[20] ^ 0x45);
                chars[6] = (char) (chars[34] ^ 0x7f);
                chars[21] = (char) (chars[39] ^ 6);
                chars[9] = (char) (chars[21] ^ 7);
                chars[41] = (char) (chars[25] ^ 0x1c);
                z.f(tag, new String(chars).intern());
            }
            // Shared null return for the NoSuchMethodException path.
            return null;
        }
        // Reached only with a null clazz. invokeStaticMethodByName never passes null here, because
        // Class.forName throws instead of returning null.
        char[] chars = new char[32];
        chars[8] = (char) (0x147c ^ 0x145c);
        chars[9] = (char) (chars[8] ^ 0x4e);
        chars[20] = (char) (chars[8] ^ 0x4f);
        chars[6] = (char) (chars[9] ^ 7);
        chars[5] = (char) (chars[8] ^ 0);
        chars[0] = (char) (chars[9] ^ 0xd);
        chars[14] = (char) (chars[0] ^ 0xa);
        chars[4] = (char) (chars[6] ^ 0x1a);
        chars[26] = (char) (chars[9] ^ 0x1a);
        chars[28] = (char) (chars[14] ^ 0xa);
        chars[27] = (char) (chars[0] ^ 0xa);
        chars[30] = (char) (chars[8] ^ 0x55);
        chars[31] = (char) (chars[28] ^ 0xd);
        chars[29] = (char) (chars[14] ^ 0x2f);
        chars[24] = (char) (chars[9] ^ 0x1a);
        chars[2] = (char) (chars[28] ^ 2);
        chars[10] = (char) (chars[24] ^ 1);
        chars[15] = (char) (chars[14] ^ 7);
        chars[7] = (char) (chars[29] ^ 0x35);
        chars[11] = (char) (chars[20] ^ 3);
        chars[3] = (char) (chars[14] ^ 0x1a);
        chars[21] = (char) (chars[8] ^ 0x4b);
        chars[12] = (char) (chars[26] ^ 0x18);
        chars[22] = (char) (chars[0] ^ 6);
        chars[16] = (char) (chars[3] ^ 0x53);
        chars[23] = (char) (chars[27] ^ 0x3a);
        chars[17] = (char) (chars[4] ^ 0x1a);
        chars[19] = (char) (chars[27] ^ 0x1f);
        chars[18] = (char) (chars[22] ^ 0xb);
        chars[25] = (char) (chars[23] ^ 0x32);
        chars[1] = (char) (chars[12] ^ 0);
        chars[13] = (char) (chars[12] ^ 0x4c);
        String message = new String(chars).intern();
        // The null-class case described above.
        throw new ReflectException(message);
    }

    /**
     * Loads the class by name with Class.forName and passes it to invokeStaticMethod. A class that
     * is not found, or a ReflectException, becomes a fixed message for z.f and a null return, so
     * callers see null for every failure handled here.
     */
    private static Object invokeStaticMethodByName(String className, String methodName, Class[] paramTypes, Object[] args) {
        // Six-char tag used by both catch paths below.
        char[] tagChars = new char[6];
        tagChars[0] = (char) (0x72aa ^ 0x72c2);
        tagChars[1] = (char) (tagChars[0] ^ 5);
        tagChars[2] = (char) (tagChars[1] ^ 0x1e);
        tagChars[5] = (char) (tagChars[2] ^ 0x18);
        tagChars[3] = (char) (tagChars[0] ^ 0x3b);
        tagChars[4] = (char) (tagChars[3] ^ 0x37);
        String tag = new String(tagChars).intern();
        String message;
        try {
            // Single-argument Class.forName also initialises the class, so its static initialiser
            // runs on first use; ClassNotFoundException is the lookup failure caught here.
            return invokeStaticMethod(Class.forName(className), methodName, paramTypes, args);
        } catch (ClassNotFoundException e) {
            char[] chars = new char[34];
            chars[15] = (char) (0xffff8585 ^ 0xffff85ad);
            chars[22] = (char) (chars[15] ^ 0x4e);
            chars[18] = (char) (chars[22] ^ 0x28);
            chars[5] = (char) (chars[15] ^ 0x4d);
            chars[12] = (char) (chars[15] ^ 0x6e);
            chars[14] = (char) (chars[15] ^ 0x46);
            chars[26] = (char) (chars[5] ^ 1);
            chars[4] = (char) (chars[14] ^ 5);
            chars[10] = (char) (chars[22] ^ 0xf);
            chars[25] = (char) (chars[15] ^ 0x46);
            chars[16] = (char) (chars[12] ^ 0x6f);
            chars[31] = (char) (chars[25] ^ 0x1d);
            chars[33] = (char) (chars[16] ^ 8);
            chars[13] = (char) (chars[15] ^ 0x5d);
            chars[30] = (char) (chars[4] ^ 0xa);
            chars[17] = (char) (chars[30] ^ 0x41);
            chars[1] = (char) (chars[18] ^ 0x20);
            chars[24] = (char) (chars[14] ^ 0x1b);
            chars[32] = (char) (chars[31] ^ 0);
            chars[7] = (char) (chars[1] ^ 0x1a);
            chars[21] = (char) (chars[4] ^ 0x4b);
            chars[9] = (char) (chars[4] ^ 0x1f);
            chars[2] = (char) (chars[17] ^ 0x56);
            chars[19] = (char) (chars[12] ^ 0x29);
            chars[29] = (char) (chars[32] ^ 0x1f);
            chars[0] = (char) (chars[4] ^ 2);
            chars[23] = (char) (chars[25] ^ 1);
            chars[3] = (char) (chars[10] ^ 6);
            chars[8] = (char) (chars[33] ^ 0x40);
            chars[6] = (char) (chars[19] ^ 0x3c);
            chars[20] = (char) (chars[4] ^ 0x1f);
            chars[11] = (char) (chars[33] ^ 0x42);
            chars[28] = (char) (chars[19] ^ 0xc);
            chars[27] = (char) (chars[11] ^ 0x43);
            message = new String(chars).intern();
        } catch (ReflectException e) {
            char[] chars = new char[50];
            chars[42] = (char) (0xffffedda ^ 0xffffedb9);
            chars[17] = (char) (chars[42] ^ 0x59);
            chars[8] = (char) (chars[17] ^ 0x5b);
            chars[13] = (char) (chars[42] ^ 0x16);
            chars[0] = (char) (chars[8] ^ 8);
            chars[7] = (char) (chars[42] ^ 0x17);
            chars[4] = (char) (chars[8] ^ 0xa);
            chars[32] = (char) (chars[8] ^ 0xe);
            chars[49] = (char) (chars[13] ^ 0x55);
            chars[46] = (char) (chars[13] ^ 0x1c);
            chars[12] = (char) (chars[32] ^ 0x29);
            chars[29] = (char) (chars[13] ^ 0x16);
            chars[5] = (char) (chars[0] ^ 0xc);
            chars[34] = (char) (chars[8] ^ 0x41);
            chars[9] = (char) (chars[5] ^ 0x11);
            chars[25] = (char) (chars[46] ^ 0x49);
            chars[10] = (char) (chars[4] ^ 2);
            chars[14] = (char) (chars[9] ^ 0x1a);
            chars[1] = (char) (chars[5] ^ 0xb);
            chars[41] = (char) (chars[34] ^ 0x58);
            chars[3] = (char) (chars[29] ^ 0xc);
            chars[6] = (char) (chars[5] ^ 0x36);
            chars[35] = (char) (chars[46] ^ 0xa);
            chars[44] = (char) (chars[42] ^ 0x13);
            chars[26] = (char) (chars[35] ^ 5);
            chars[19] = (char) (chars[25] ^ 0x73);
            chars[2] = (char) (chars[44] ^ 6);
            chars[38] = (char) (chars[41] ^ 0x14);
            chars[27] = (char) (chars[42] ^ 0x16);
            chars[39] = (char) (chars[34] ^ 0);
            chars[36] = (char) (chars[13] ^ 0x14);
            chars[43] = (char) (chars[19] ^ 0x36);
            chars[18] = (char) (chars[43] ^ 0x45);
            chars[20] = (char) (chars[39] ^ 0x54);
            chars[37] = (char) (chars[34] ^ 0x4c);
            chars[21] = (char) (chars[0] ^ 8);
            chars[11] = (char) (chars[32] ^ 0xc);
            chars[33] = (char) (chars[36] ^ 0xf);
            chars[48] = (char) (chars[2] ^ 0x18);
            chars[16] = (char) (chars[12] ^ 0x6f);
            chars[47] = (char) (chars[39] ^ 0x4f);
            chars[30] = (char) (chars[12] ^ 0x32);
            chars[22] = (char) (chars[11] ^ 0x17);
            chars[28] = (char) (chars[10] ^ 7);
            chars[31] = (char) (chars[37] ^ 5);
            chars[24] = (char) (chars[9] ^ 0x17);
            chars[45] = (char) (chars[39] ^ 0x54);
            chars[23] = (char) (chars[28] ^ 7);
            chars[15] = (char) (chars[3] ^ 0x47);
            chars[40] = (char) (chars[25] ^ 0x65);
            message = new String(chars).intern();
        }
        // Both catch paths end here; the success path has already returned inside the try.
        z.f(tag, message);
        return null;
    }

    /**
     * A null context returns "". Otherwise it reads versionName from the PackageInfo of this app's
     * own package. When the package is not found, a message goes to z.f and "" is returned.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        if (context == null) {
            return versionName;
        }
        try {
            // Flag value 16384 is passed to getPackageInfo unchanged. The package name comes from
            // getAppPackageName, which for a non-null context is context.getPackageName().
            versionName = context.getPackageManager().getPackageInfo(getAppPackageName(context), 16384).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The tag and message are built only when this exception occurs, so the success path
            // does no string building.
            char[] tagChars = new char[6];
            tagChars[0] = (char) (0xffffc196 ^ 0xffffc1fe);
            tagChars[2] = (char) (tagChars[0] ^ 0x1b);
            tagChars[3] = (char) (tagChars[0] ^ 0x3b);
            tagChars[5] = (char) (tagChars[0] ^ 3);
            tagChars[1] = (char) (tagChars[2] ^ 0x1e);
            tagChars[4] = (char) (tagChars[5] ^ 0xf);
            String tag = new String(tagChars).intern();
            char[] chars = new char[46];
            chars[11] = (char) (0x4af4 ^ 0x4add);
            chars[22] = (char) (chars[11] ^ 0x48);
            chars[28] = (char) (chars[11] ^ 0x44);
            chars[3] = (char) (chars[22] ^ 0x37);
            chars[26] = (char) (chars[28] ^ 3);
            chars[0] = (char) (chars[22] ^ 6);
            chars[44] = (char) (chars[0] ^ 0x13);
            chars[37] = (char) (chars[28] ^ 0x4d);
            chars[40] = (char) (chars[37] ^ 0x52);
            chars[25] = (char) (chars[44] ^ 0x54);
            chars[43] = (char) (chars[40] ^ 0x11);
            chars[4] = (char) (chars[44] ^ 0x11);
            chars[20] = (char) (chars[26] ^ 0xd);
            chars[1] = (char) (chars[40] ^ 0x17);
            chars[19] = (char) (chars[40] ^ 0x13);
            chars[38] = (char) (chars[11] ^ 0x4a);
            chars[23] = (char) (chars[20] ^ 4);
            chars[17] = (char) (chars[26] ^ 0x4e);
            chars[29] = (char) (chars[1] ^ 0);
            chars[36] = (char) (chars[26] ^ 0x1a);
            chars[35] = (char) (chars[25] ^ 0x4f);
            chars[16] = (char) (chars[20] ^ 6);
            chars[12] = (char) (chars[36] ^ 0x4e);
            chars[15] = (char) (chars[35] ^ 7);
            chars[5] = (char) (chars[43] ^ 0x11);
            chars[33] = (char) (chars[37] ^ 0);
            chars[18] = (char) (chars[43] ^ 0x13);
            chars[39] = (char) (chars[33] ^ 0x4f);
            chars[7] = (char) (chars[39] ^ 6);
            chars[30] = (char) (chars[37] ^ 0);
            chars[31] = (char) (chars[11] ^ 0x40);
            chars[2] = (char) (chars[1] ^ 0x11);
            chars[14] = (char) (chars[4] ^ 0x31);
            chars[6] = (char) (chars[30] ^ 0x53);
            chars[9] = (char) (chars[28] ^ 3);
            chars[10] = (char) (chars[29] ^ 0x4d);
            chars[21] = (char) (chars[23] ^ 0xc);
            chars[41] = (char) (chars[37] ^ 0x52);
            chars[34] = (char) (chars[23] ^ 9);
            chars[42] = (char) (chars[43] ^ 6);
            chars[13] = (char) (chars[28] ^ 0x4d);
            chars[27] = (char) (chars[5] ^ 0x13);
            chars[24] = (char) (chars[16] ^ 0);
            chars[8] = (char) (chars[25] ^ 0x4f);
            chars[32] = (char) (chars[10] ^ 0x5b);
            chars[45] = (char) (chars[42] ^ 0x44);
            z.f(tag, new String(chars).intern());
        }
        // Either the version name read from PackageInfo or "".
        return versionName;
    }

    /**
     * Starts from a seven-char default built below, then looks up one key in the app's manifest
     * meta-data bundle. A value that is found and is no longer than 256 characters replaces the
     * default. A missing package, bundle or key keeps the default. The context must be non-null,
     * since getPackageManager is called on it directly.
     */
    public static String getAppMetaData(Context context) {
        // Default result, built before the try so that every exit path has a value.
        char[] defaultChars = new char[7];
        defaultChars[2] = (char) (0xdf1 ^ 0xd9a);
        defaultChars[1] = (char) (defaultChars[2] ^ 5);
        defaultChars[6] = (char) (defaultChars[2] ^ 5);
        defaultChars[0] = (char) (defaultChars[1] ^ 0x3b);
        defaultChars[5] = (char) (defaultChars[6] ^ 0x19);
        defaultChars[4] = (char) (defaultChars[0] ^ 0x3a);
        defaultChars[3] = (char) (defaultChars[4] ^ 1);
        String value = new String(defaultChars).intern();
        try {
            // Flag value 128 is passed as it is; the metaData bundle of the returned info is read
            // below.
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), 128);
            // A missing package is reported by NameNotFoundException, caught below; this check
            // guards the null case as well.
            if (applicationInfo != null) {
                // A null bundle skips the key lookup and keeps the default.
                BaseBundle metaData = applicationInfo.metaData;
                if (metaData != null) {
                    // Seven-char meta-data key, built from one constant and XOR steps like the
                    // default value.
                    char[] keyChars = new char[7];
                    keyChars[0] = (char) (0x302f ^ 0x306c);
                    keyChars[6] = (char) (keyChars[0] ^ 0xf);
                    keyChars[5] = (char) (keyChars[6] ^ 9);
                    keyChars[2] = (char) (keyChars[5] ^ 4);
                    keyChars[3] = (char) (keyChars[6] ^ 2);
                    keyChars[4] = (char) (keyChars[2] ^ 0xf);
                    keyChars[1] = (char) (keyChars[0] ^ 0xb);
                    // BaseBundle.get returns whatever object is stored under the key, so numbers
                    // and booleans are accepted as well as strings and are turned into text by
                    // toString.
                    Object obj = metaData.get(new String(keyChars).intern());
                    if (obj != null) {
                        String string = obj.toString();
                        // Values longer than 256 characters are ignored
                        if (string.length() <= 256) {
                            // Boundary: a value of exactly 256 chars is kept; one of 257 is
                            // dropped and the default stays.
                            value = string;
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Missing package: a tag and message go to z.f and value keeps the default.
            char[] tagChars = new char[6];
            tagChars[0] = (char) (0xffffc35d ^ 0xffffc335);
            tagChars[5] = (char) (tagChars[0] ^ 3);
            tagChars[4] = (char) (tagChars[0] ^ 0xc);
            tagChars[3] = (char) (tagChars[4] ^ 0x37);
            tagChars[1] = (char) (tagChars[4] ^ 9);
            tagChars[2] = (char) (tagChars[4] ^ 0x17);
            String tag = new String(tagChars).intern();
            char[] chars = new char[45];
            chars[8] = (char) (0xffffa02c ^ 0xffffa049);
            chars[32] = (char) (chars[8] ^ 0x45);
            chars[34] = (char) (chars[8] ^ 0xa);
            chars[17] = (char) (chars[34] ^ 0x4f);
            chars[20] = (char) (chars[8] ^ 6);
            chars[42] = (char) (chars[8] ^ 6);
            chars[26] = (char) (chars[8] ^ 4);
            chars[27] = (char) (chars[26] ^ 0xc);
            chars[25] = (char) (chars[26] ^ 0x2f);
            chars[30] = (char) (chars[26] ^ 8);
            chars[37] = (char) (chars[20] ^ 0);
            chars[41] = (char) (chars[42] ^ 6);
            chars[13] = (char) (chars[37] ^ 0x43);
            chars[43] = (char) (chars[20] ^ 0x17);
            chars[28] = (char) (chars[20] ^ 6);
            chars[18] = (char) (chars[43] ^ 4);
            chars[40] = (char) (chars[42] ^ 0x11);
            chars[14] = (char) (chars[20] ^ 0x37);
            chars[38] = (char) (chars[17] ^ 0x4f);
            chars[36] = (char) (chars[37] ^ 0x43);
            chars[3] = (char) (chars[20] ^ 0x20);
            chars[16] = (char) (chars[13] ^ 0x45);
            chars[35] = (char) (chars[27] ^ 0x19);
            chars[11] = (char) (chars[28] ^ 0x4c);
            chars[9] = (char) (chars[3] ^ 0x2f);
            chars[33] = (char) (chars[38] ^ 1);
            chars[44] = (char) (chars[28] ^ 0x44);
            chars[15] = (char) (chars[8] ^ 0xd);
            chars[4] = (char) (chars[8] ^ 0xd);
            chars[21] = (char) (chars[34] ^ 4);
            chars[19] = (char) (chars[27] ^ 0xc);
            chars[22] = (char) (chars[44] ^ 0x40);
            chars[24] = (char) (chars[38] ^ 0xa);
            chars[7] = (char) (chars[26] ^ 0xf);
            chars[31] = (char) (chars[17] ^ 0x53);
            chars[10] = (char) (chars[21] ^ 0x43);
            chars[2] = (char) (chars[37] ^ 0x17);
            chars[39] = (char) (chars[19] ^ 0x13);
            chars[5] = (char) (chars[11] ^ 0x48);
            chars[6] = (char) (chars[39] ^ 0x1c);
            chars[12] = (char) (chars[10] ^ 0x12);
            chars[0] = (char) (chars[42] ^ 4);
            chars[1] = (char) (chars[17] ^ 0x45);
            chars[29] = (char) (chars[2] ^ 0x54);
            chars[23] = (char) (chars[30] ^ 0xe);
            z.f(tag, new String(chars).intern());
        }
        // Either the meta-data text or the built default.
        return value;
    }

    /**
     * Builds a key with defaultKeyChars and returns its reflected lookup through
     * getStringWithFallback with "" as the default, so callers get "" when neither class yields a
     * value.
     */
    public static String getSystemProperty() {
        // As with the other helpers, only the low 16 bits of this constant expression affect the
        // characters.
        char[] keyChars = defaultKeyChars((0x23cbcbb8 ^ 0x7d1b889e) + 115);
        String key = new String(keyChars).intern();
        // With an empty default, an empty first result triggers the second class lookup inside
        // getStringWithFallback.
        return getStringWithFallback(key, "");
    }

    /**
     * Returns one secure setting, named by a ten-char string, through Settings.Secure.getString; a
     * null context returns "" before the content resolver is used. The annotation only silences
     * the HardwareIds lint check for this method and does not change behaviour.
     */
    @SuppressLint("HardwareIds")
    public static String getSecureSettingString(Context context) {
        if (context == null) {
            return "";
        }
        ContentResolver contentResolver = context.getContentResolver();
        // Ten-char setting name; slot 1 is the root of the XOR chain and every other slot derives
        // from it.
        char[] nameChars = new char[10];
        nameChars[1] = (char) (0xffff8871 ^ 0xffff881f);
        nameChars[6] = (char) (nameChars[1] ^ 0xa);
        nameChars[7] = (char) (nameChars[1] ^ 0x31);
        nameChars[5] = (char) (nameChars[7] ^ 0x36);
        nameChars[4] = (char) (nameChars[6] ^ 0xb);
        nameChars[3] = (char) (nameChars[4] ^ 0x1d);
        nameChars[8] = (char) (nameChars[4] ^ 6);
        nameChars[0] = (char) (nameChars[5] ^ 8);
        nameChars[9] = (char) (nameChars[1] ^ 0xa);
        nameChars[2] = (char) (nameChars[3] ^ 0x16);
        // Settings.Secure.getString returns null when the setting is absent, and that null is
        // returned unchanged, unlike the "" of the null-context case.
        return Settings.Secure.getString(contentResolver, new String(nameChars).intern());
    }

    /**
     * Tries the key against two classes in turn, each through getStringOrDefault with the caller's
     * default. A null or empty key returns the default without any reflection. The second lookup
     * runs only when the first result is empty. For example, with default "x" a failed first
     * lookup returns "x", which is not empty, so the second class is never tried.
     */
    public static String getStringWithFallback(String key, String defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        // The seed is a compile-time int. Subtraction binds tighter than ^, so 86 - 1238090905 is
        // computed first and the XOR is applied to that result.
        char[] classChars = primaryClassChars(86 - 1238090905 ^ 0xb985dfc8);
        String value = getStringOrDefault(new String(classChars).intern(), key, defaultValue);
        // Retry through the second class when the first lookup yields nothing
        if (TextUtils.isEmpty(value)) {
            // Reached on an empty first result; the same key and default go to a second class
            // whose name comes from secondaryClassChars.
            char[] fallbackChars = secondaryClassChars(365588586 + 36357874 - 22);
            // A failed second lookup returns the caller's default, just as the first does.
            value = getStringOrDefault(new String(fallbackChars).intern(), key, defaultValue);
        }
        // The second result is returned as it is, even when it is also empty.
        return value;
    }

    /**
     * Calls a static method, named by three chars, that takes two Strings on the named class,
     * passing key and default as its two arguments. A null result, including every failure handled
     * by invokeStaticMethodByName, yields defaultValue; a non-null result is cast to String.
     */
    private static String getStringOrDefault(String className, String key, String defaultValue) {
        // Both arrays have length two, so the count check in invokeStaticMethod passes.
        Class[] paramTypes = {String.class, String.class};
        Object[] args = {key, defaultValue};
        // Method name built inline; the lookup needs a public method with exactly this name and
        // two String parameters.
        char[] methodChars = new char[3];
        methodChars[0] = (char) (0xd32 ^ 0xd55);
        methodChars[1] = (char) (methodChars[0] ^ 2);
        methodChars[2] = (char) (methodChars[1] ^ 0x11);
        Object result = invokeStaticMethodByName(className, new String(methodChars).intern(), paramTypes, args);
        // The cast expects the called method to return a String.
        return result != null ? (String) result : defaultValue;
    }

    // The following helpers rebuild encoded strings from a seed value.
    private static char[] primaryClassChars(int seed) {
        // Returns a new 27-char array holding the first class name tried by getStringWithFallback.
        // Slot 23 is constant ^ seed, and every other slot derives from a slot set earlier, so
        // each char is the low 16 bits of the seed XORed with a fixed value. Flipping one low bit
        // of the seed flips that bit in all 27 chars. Every slot is set.
        char[] cs = new char[27];
        // The (char) cast keeps only the low 16 bits, so the 0xffff high half of the constant and
        // the seed's high bits have no effect.
        cs[23] = (char) (0xffffe401 ^ seed);
        cs[25] = (char) (cs[23] ^ 0x11);
        cs[4] = (char) (cs[23] ^ 0x1b);
        // XOR with 0 copies slot 4, so slots 8 and 4 always hold the same char; slot 3 copies slot
        // 22 the same way.
        cs[8] = (char) (cs[4] ^ 0);
        cs[18] = (char) (cs[4] ^ 0x1d);
        cs[21] = (char) (cs[23] ^ 0x11);
        cs[26] = (char) (cs[25] ^ 0x16);
        cs[16] = (char) (cs[18] ^ 0x1f);
        cs[12] = (char) (cs[26] ^ 0xa);
        cs[20] = (char) (cs[21] ^ 0x15);
        cs[24] = (char) (cs[26] ^ 0x1a);
        cs[22] = (char) (cs[26] ^ 1);
        cs[2] = (char) (cs[18] ^ 0x16);
        cs[11] = (char) (cs[26] ^ 0x20);
        cs[9] = (char) (cs[24] ^ 0x1a);
        cs[17] = (char) (cs[16] ^ 0x3d);
        cs[7] = (char) (cs[20] ^ 0x5e);
        cs[10] = (char) (cs[20] ^ 0x5e);
        cs[0] = (char) (cs[9] ^ 0x12);
        cs[5] = (char) (cs[11] ^ 0x3a);
        cs[14] = (char) (cs[4] ^ 0x1b);
        cs[15] = (char) (cs[16] ^ 8);
        cs[19] = (char) (cs[16] ^ 2);
        cs[3] = (char) (cs[22] ^ 0);
        cs[6] = (char) (cs[26] ^ 0x17);
        cs[13] = (char) (cs[12] ^ 0xa);
        cs[1] = (char) (cs[18] ^ 0x1c);
        // A new array on every call, so a caller may change it without affecting later calls.
        return cs;
    }

    /**
     * Returns a new 26-char array holding getRomVersion's lookup key. Slot 2 takes the seed and
     * every other slot chains from a slot set earlier, so all 26 chars shift together with the
     * seed's low 16 bits. Every slot is set.
     */
    private static char[] romKeyChars(int seed) {
        char[] cs = new char[26];
        cs[2] = (char) (0x4067 ^ seed);
        cs[3] = (char) (cs[2] ^ 0x46);
        cs[21] = (char) (cs[3] ^ 9);
        cs[1] = (char) (cs[2] ^ 0x41);
        cs[7] = (char) (cs[3] ^ 0xd);
        cs[13] = (char) (cs[7] ^ 9);
        cs[0] = (char) (cs[1] ^ 0x1d);
        cs[20] = (char) (cs[1] ^ 3);
        cs[25] = (char) (cs[2] ^ 0x4a);
        cs[18] = (char) (cs[25] ^ 0x17);
        cs[16] = (char) (cs[21] ^ 5);
        cs[6] = (char) (cs[7] ^ 0x12);
        cs[19] = (char) (cs[7] ^ 0x15);
        cs[4] = (char) (cs[7] ^ 0x10);
        cs[11] = (char) (cs[19] ^ 5);
        cs[15] = (char) (cs[4] ^ 0x5b);
        cs[22] = (char) (cs[4] ^ 0xc);
        cs[12] = (char) (cs[11] ^ 0x1c);
        cs[24] = (char) (cs[11] ^ 0x1c);
        cs[14] = (char) (cs[18] ^ 0x17);
        cs[5] = (char) (cs[19] ^ 0x11);
        cs[10] = (char) (cs[5] ^ 3);
        cs[9] = (char) (cs[14] ^ 0x4a);
        cs[17] = (char) (cs[6] ^ 0x1e);
        cs[23] = (char) (cs[21] ^ 0x4f);
        cs[8] = (char) (cs[20] ^ 5);
        return cs;
    }

    /**
     * Returns a new 40-char array holding the second class name tried by getStringWithFallback.
     * Slot 26 is the root that takes the seed, and every other slot derives from a slot set before
     * it; all 40 are set.
     */
    private static char[] secondaryClassChars(int seed) {
        char[] cs = new char[40];
        cs[26] = (char) (0x3723 ^ seed);
        cs[7] = (char) (cs[26] ^ 0x12);
        cs[12] = (char) (cs[7] ^ 0x19);
        cs[35] = (char) (cs[7] ^ 0x1e);
        cs[9] = (char) (cs[12] ^ 7);
        cs[8] = (char) (cs[9] ^ 0xc);
        cs[10] = (char) (cs[12] ^ 0x40);
        cs[21] = (char) (cs[9] ^ 0x47);
        cs[29] = (char) (cs[21] ^ 0x5c);
        cs[30] = (char) (cs[8] ^ 0xa);
        cs[19] = (char) (cs[8] ^ 0xa);
        cs[25] = (char) (cs[8] ^ 0x11);
        cs[6] = (char) (cs[9] ^ 8);
        // XOR with 0 makes slot 14 a copy of slot 29; the chain still depends only on the seed.
        cs[14] = (char) (cs[29] ^ 0);
        cs[18] = (char) (cs[9] ^ 0x47);
        cs[16] = (char) (cs[26] ^ 0xc);
        cs[37] = (char) (cs[21] ^ 0x5d);
        cs[27] = (char) (cs[8] ^ 8);
        cs[33] = (char) (cs[25] ^ 6);
        cs[4] = (char) (cs[37] ^ 0x1b);
        cs[34] = (char) (cs[37] ^ 7);
        cs[5] = (char) (cs[29] ^ 7);
        cs[0] = (char) (cs[18] ^ 0x4d);
        cs[39] = (char) (cs[8] ^ 0x1d);
        cs[32] = (char) (cs[16] ^ 0xc);
        cs[22] = (char) (cs[16] ^ 0x3a);
        cs[38] = (char) (cs[12] ^ 0x2b);
        cs[20] = (char) (cs[7] ^ 4);
        cs[13] = (char) (cs[12] ^ 0xa);
        cs[3] = (char) (cs[39] ^ 0x56);
        cs[24] = (char) (cs[4] ^ 0x1b);
        cs[31] = (char) (cs[16] ^ 0x19);
        cs[11] = (char) (cs[30] ^ 0xe);
        cs[2] = (char) (cs[10] ^ 0x43);
        cs[28] = (char) (cs[3] ^ 0x7e);
        cs[1] = (char) (cs[21] ^ 0x41);
        cs[17] = (char) (cs[31] ^ 0x14);
        cs[15] = (char) (cs[20] ^ 0x1c);
        cs[23] = (char) (cs[4] ^ 0x11);
        cs[36] = (char) (cs[20] ^ 0x16);
        return cs;
    }

    /**
     * Returns a new 21-char array holding the key used by getSystemProperty. Slot 15 takes the
     * seed and every other slot derives from it, so the low 16 bits of the seed fix the whole key;
     * all 21 slots are set.
     */
    private static char[] defaultKeyChars(int seed) {
        char[] cs = new char[21];
        cs[15] = (char) (0x43f7 ^ seed);
        cs[4] = (char) (cs[15] ^ 0x1b);
        cs[12] = (char) (cs[15] ^ 0x1d);
        cs[19] = (char) (cs[15] ^ 0x1b);
        cs[18] = (char) (cs[19] ^ 0x18);
        cs[13] = (char) (cs[18] ^ 4);
        cs[3] = (char) (cs[19] ^ 0x17);
        cs[17] = (char) (cs[4] ^ 0x10);
        cs[14] = (char) (cs[4] ^ 0x1a);
        cs[10] = (char) (cs[12] ^ 0x16);
        cs[9] = (char) (cs[17] ^ 0x13);
        cs[1] = (char) (cs[10] ^ 0xa);
        cs[8] = (char) (cs[13] ^ 0x47);
        cs[6] = (char) (cs[9] ^ 0x1a);
        cs[0] = (char) (cs[14] ^ 0x1d);
        cs[11] = (char) (cs[17] ^ 0x17);
        cs[2] = (char) (cs[6] ^ 0x42);
        cs[7] = (char) (cs[18] ^ 9);
        cs[16] = (char) (cs[1] ^ 0x41);
        cs[20] = (char) (cs[4] ^ 0x1c);
        // Slot 5 copies slot 20 through XOR with 0.
        cs[5] = (char) (cs[20] ^ 0);
        return cs;
    }

    /**
     * Returns a new 40-char array holding the class name used by getRomVersion. Slot 4 takes the
     * seed and every other slot chains from a slot already set, so all 40 chars move together with
     * the seed's low 16 bits; all 40 are set.
     */
    private static char[] romClassChars(int seed) {
        char[] cs = new char[40];
        cs[4] = (char) (0x2919 ^ seed);
        cs[33] = (char) (cs[4] ^ 0x1a);
        cs[14] = (char) (cs[4] ^ 0x1a);
        cs[10] = (char) (cs[33] ^ 0x5c);
        cs[13] = (char) (cs[4] ^ 0xc);
        cs[23] = (char) (cs[13] ^ 0x1d);
        cs[17] = (char) (cs[33] ^ 0x16);
        cs[3] = (char) (cs[17] ^ 0x4a);
        cs[20] = (char) (cs[17] ^ 0x17);
        cs[30] = (char) (cs[4] ^ 7);
        cs[12] = (char) (cs[30] ^ 1);
        cs[36] = (char) (cs[4] ^ 0xd);
        cs[35] = (char) (cs[30] ^ 6);
        cs[6] = (char) (cs[23] ^ 0x18);
        cs[38] = (char) (cs[4] ^ 0x2d);
        cs[22] = (char) (cs[10] ^ 0x7d);
        // XOR with 0 copies slot 36 into slot 32; slots 26, 29 and 9 are copies made the same way.
        cs[32] = (char) (cs[36] ^ 0);
        cs[5] = (char) (cs[22] ^ 0x26);
        cs[28] = (char) (cs[13] ^ 0x34);
        cs[31] = (char) (cs[33] ^ 2);
        cs[27] = (char) (cs[17] ^ 9);
        cs[29] = (char) (cs[14] ^ 0);
        cs[39] = (char) (cs[6] ^ 0x19);
        cs[37] = (char) (cs[3] ^ 0x5d);
        cs[25] = (char) (cs[12] ^ 0x1a);
        cs[26] = (char) (cs[32] ^ 0);
        cs[1] = (char) (cs[35] ^ 6);
        cs[21] = (char) (cs[1] ^ 0x41);
        cs[34] = (char) (cs[27] ^ 0x19);
        cs[19] = (char) (cs[6] ^ 0xe);
        cs[15] = (char) (cs[25] ^ 0x1b);
        cs[8] = (char) (cs[21] ^ 0x4b);
        cs[11] = (char) (cs[28] ^ 0x31);
        cs[7] = (char) (cs[36] ^ 0x12);
        cs[0] = (char) (cs[30] ^ 0xc);
        cs[2] = (char) (cs[13] ^ 9);
        cs[18] = (char) (cs[22] ^ 0x7d);
        cs[9] = (char) (cs[35] ^ 0);
        cs[24] = (char) (cs[30] ^ 0x1c);
        cs[16] = (char) (cs[13] ^ 0xd);
        // The caller wraps the array in a new String and interns it, so this array is not kept.
        return cs;
    }
}
