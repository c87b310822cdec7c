/*
 * Gets two kinds of values: the string returned by a static method reached through reflection, and
 * the mobile country and network codes split out of the current network operator. Every class
 * name, method name, permission, service name, log tag and log message here is built at run time
 * from a char array filled by XOR chains, not written as a literal. getMccMncPair runs a
 * permission check first and only then hands off to getMobileNetworkCountyCode, which reads
 * TelephonyManager. On the failures the code handles, callers get zero-length strings instead of
 * an exception. All methods are static and keep no state between calls.
 */
package com.huawei.hms.hatool;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Pair;

import java.lang.reflect.InvocationTargetException;

/**
 * Declares no fields, so its static helpers can be called in any order and from any thread without
 * shared state inside this class.
 */
public class DeviceInfoHelper extends DeviceInfoUtil2 {
    /**
     * Invokes a static no-argument method looked up by reflection and returns its string result,
     * or an empty string if the lookup or the call fails.
     */
    public static String getReflectedProperty() {
        // The six tag characters are filled out of index order. Each slot after the first is the
        // XOR of a slot set earlier, so reordering these statements would read a still-zero char
        // and change the tag. The tag is used both by the success call and by the failure call at
        // the end of the method.
        char[] tagChars = new char[6];
        tagChars[0] = (char) (0x55f2 ^ 0x559a);
        tagChars[5] = (char) (tagChars[0] ^ 3);
        tagChars[1] = (char) (tagChars[5] ^ 6);
        tagChars[2] = (char) (tagChars[5] ^ 0x18);
        tagChars[3] = (char) (tagChars[0] ^ 0x3b);
        tagChars[4] = (char) (tagChars[3] ^ 0x37);
        // intern() returns the pooled instance for this text, so repeated calls give the same
        // String object rather than a new one each time.
        String tag = new String(tagChars).intern();
        // Starts as a zero-length string. It is reassigned only after invoke returns, so every
        // caught failure path still returns this starting value.
        String propertyValue = new String(new char[0]).intern();
        // Subtraction binds tighter than ^, so the seed is (-123 - 637818852) XORed with the hex
        // constant. buildClassNameChars keeps only the low 16 bits of its first XOR when it casts
        // to char.
        String className = new String(buildClassNameChars(-123 - 637818852 ^ 0xe1a3e216)).intern();
        String errorMessage;
        try {
            // Class.forName throws ClassNotFoundException when no class of that name can be
            // loaded. That case is handled by the first catch below.
            Class<?> targetClass = Class.forName(className);
            // The seven method-name slots are all written. As with the tag, slot 1 is seeded from
            // a constant and each later slot XORs one already set, so the order of the statements
            // matters.
            char[] methodNameChars = new char[7];
            methodNameChars[1] = (char) (0xffffe2a5 ^ 0xffffe2c0);
            methodNameChars[4] = (char) (methodNameChars[1] ^ 0x21);
            methodNameChars[5] = (char) (methodNameChars[1] ^ 0x2c);
            methodNameChars[3] = (char) (methodNameChars[1] ^ 0x30);
            methodNameChars[0] = (char) (methodNameChars[3] ^ 0x32);
            methodNameChars[6] = (char) (methodNameChars[1] ^ 0x21);
            methodNameChars[2] = (char) (methodNameChars[4] ^ 0x30);
            String methodName = new String(methodNameChars).intern();
            // getMethod with no parameter types looks up a public method taking no arguments.
            // invoke(null) passes no receiver, which works for a static method. The Object result
            // is cast to String, so a null return comes back from this method unchanged.
            propertyValue = (String) targetClass.getMethod(methodName).invoke(null);
            // This fifteen-char text is built only on the success path, after the value has been
            // obtained.
            char[] successChars = new char[15];
            successChars[2] = (char) (0xffffdd6e ^ 0xffffdd1a);
            successChars[6] = (char) (successChars[2] ^ 0x30);
            successChars[0] = (char) (successChars[2] ^ 0x13);
            successChars[10] = (char) (successChars[2] ^ 0x17);
            successChars[4] = (char) (successChars[2] ^ 0x30);
            successChars[5] = (char) (successChars[6] ^ 0xd);
            successChars[11] = (char) (successChars[5] ^ 0x2a);
            successChars[14] = (char) (successChars[5] ^ 0x3a);
            successChars[9] = (char) (successChars[11] ^ 0x16);
            successChars[12] = (char) (successChars[0] ^ 2);
            successChars[13] = (char) (successChars[5] ^ 0x3a);
            successChars[1] = (char) (successChars[13] ^ 0x16);
            successChars[8] = (char) (successChars[13] ^ 0);
            successChars[7] = (char) (successChars[13] ^ 0x53);
            successChars[3] = (char) (successChars[2] ^ 0x21);
            // Calls Logger3.c, not the Logger3.f used for failures, with the shared tag and the
            // success text, then returns at once. The shared failure logging below is therefore
            // skipped.
            Logger3.c(tag, new String(successChars).intern());
            return propertyValue;
        } catch (ClassNotFoundException e) {
            // Reached when Class.forName cannot load the class. propertyValue has not been
            // touched, so the method will return the zero-length value.
            char[] messageChars = new char[28];
            messageChars[4] = (char) (0x6e90 ^ 0x6ed4);
            messageChars[20] = (char) (messageChars[4] ^ 0x21);
            messageChars[13] = (char) (messageChars[20] ^ 1);
            messageChars[16] = (char) (messageChars[4] ^ 0x2a);
            messageChars[10] = (char) (messageChars[16] ^ 0x1a);
            messageChars[8] = (char) (messageChars[10] ^ 0x19);
            messageChars[12] = (char) (messageChars[20] ^ 0xa);
            messageChars[2] = (char) (messageChars[16] ^ 0x1a);
            messageChars[11] = (char) (messageChars[20] ^ 0xd);
            messageChars[23] = (char) (messageChars[13] ^ 5);
            messageChars[9] = (char) (messageChars[12] ^ 0xa);
            messageChars[5] = (char) (messageChars[10] ^ 0x3d);
            messageChars[19] = (char) (messageChars[4] ^ 0x2f);
            messageChars[25] = (char) (messageChars[4] ^ 0x28);
            messageChars[26] = (char) (messageChars[16] ^ 0xb);
            messageChars[15] = (char) (messageChars[13] ^ 0xd);
            messageChars[14] = (char) (messageChars[2] ^ 0x54);
            messageChars[21] = (char) (messageChars[25] ^ 0x4c);
            messageChars[7] = (char) (messageChars[4] ^ 0x64);
            messageChars[24] = (char) (messageChars[2] ^ 0x1d);
            messageChars[0] = (char) (messageChars[2] ^ 0x13);
            messageChars[1] = (char) (messageChars[25] ^ 9);
            messageChars[6] = (char) (messageChars[11] ^ 0x2c);
            messageChars[22] = (char) (messageChars[20] ^ 3);
            messageChars[17] = (char) (messageChars[0] ^ 0x11);
            messageChars[27] = (char) (messageChars[4] ^ 0x20);
            messageChars[3] = (char) (messageChars[25] ^ 0x39);
            messageChars[18] = (char) (messageChars[10] ^ 0x1b);
            // Each catch block assigns errorMessage. Java requires this so that the variable is
            // definitely assigned when the single logging call after the try statement reads it.
            errorMessage = new String(messageChars).intern();
        } catch (AndroidRuntimeException e) {
            // Handles AndroidRuntimeException from any step inside the try. As an unchecked
            // exception it does not need to be declared by the reflective calls to be caught here.
            char[] messageChars = new char[67];
            // Slot 61 is the seed for this 67-char message. Every other slot is derived from one
            // already written, so the statements must stay in this order.
            messageChars[61] = (char) (0x3668 ^ 0x360d);
            messageChars[52] = (char) (messageChars[61] ^ 0x10);
            messageChars[57] = (char) (messageChars[52] ^ 0x10);
            messageChars[62] = (char) (messageChars[61] ^ 0x15);
            messageChars[22] = (char) (messageChars[61] ^ 0x49);
            messageChars[30] = (char) (messageChars[57] ^ 0);
            messageChars[51] = (char) (messageChars[30] ^ 0x37);
            messageChars[11] = (char) (messageChars[62] ^ 5);
            messageChars[40] = (char) (messageChars[30] ^ 0x45);
            messageChars[43] = (char) (messageChars[40] ^ 0);
            messageChars[36] = (char) (messageChars[52] ^ 1);
            messageChars[4] = (char) (messageChars[43] ^ 0x64);
            messageChars[49] = (char) (messageChars[57] ^ 0xc);
            messageChars[12] = (char) (messageChars[36] ^ 0x10);
            messageChars[44] = (char) (messageChars[61] ^ 0x24);
            messageChars[41] = (char) (messageChars[36] ^ 0x1d);
            messageChars[66] = (char) (messageChars[40] ^ 0x4e);
            messageChars[18] = (char) (messageChars[4] ^ 0x2d);
            messageChars[32] = (char) (messageChars[44] ^ 0x39);
            messageChars[31] = (char) (messageChars[61] ^ 0x20);
            messageChars[7] = (char) (messageChars[43] ^ 0);
            messageChars[9] = (char) (messageChars[30] ^ 0);
            messageChars[58] = (char) (messageChars[36] ^ 0x31);
            messageChars[24] = (char) (messageChars[22] ^ 0x7e);
            messageChars[21] = (char) (messageChars[52] ^ 0x11);
            messageChars[8] = (char) (messageChars[62] ^ 0x17);
            messageChars[56] = (char) (messageChars[52] ^ 0x18);
            messageChars[48] = (char) (messageChars[11] ^ 0x1a);
            messageChars[26] = (char) (messageChars[30] ^ 0xb);
            messageChars[23] = (char) (messageChars[4] ^ 0x64);
            messageChars[3] = (char) (messageChars[31] ^ 0x10);
            messageChars[27] = (char) (messageChars[18] ^ 0x1d);
            messageChars[6] = (char) (messageChars[40] ^ 0x64);
            messageChars[0] = (char) (messageChars[6] ^ 0x23);
            messageChars[1] = (char) (messageChars[0] ^ 2);
            messageChars[54] = (char) (messageChars[44] ^ 0x35);
            messageChars[33] = (char) (messageChars[43] ^ 0x43);
            messageChars[28] = (char) (messageChars[1] ^ 0xc);
            messageChars[45] = (char) (messageChars[30] ^ 0xb);
            messageChars[2] = (char) (messageChars[3] ^ 0x21);
            messageChars[64] = (char) (messageChars[2] ^ 0x1d);
            messageChars[42] = (char) (messageChars[48] ^ 0x1c);
            messageChars[25] = (char) (messageChars[12] ^ 0x11);
            messageChars[19] = (char) (messageChars[52] ^ 0x19);
            messageChars[46] = (char) (messageChars[27] ^ 0x10);
            messageChars[50] = (char) (messageChars[9] ^ 1);
            messageChars[37] = (char) (messageChars[24] ^ 0x3b);
            messageChars[17] = (char) (messageChars[64] ^ 8);
            messageChars[55] = (char) (messageChars[46] ^ 0xd);
            messageChars[53] = (char) (messageChars[22] ^ 0x42);
            messageChars[10] = (char) (messageChars[45] ^ 0x1a);
            messageChars[60] = (char) (messageChars[24] ^ 0x31);
            messageChars[59] = (char) (messageChars[22] ^ 0x54);
            messageChars[16] = (char) (messageChars[66] ^ 8);
            messageChars[34] = (char) (messageChars[16] ^ 3);
            messageChars[65] = (char) (messageChars[24] ^ 0x3d);
            messageChars[38] = (char) (messageChars[48] ^ 0);
            messageChars[39] = (char) (messageChars[48] ^ 1);
            messageChars[47] = (char) (messageChars[32] ^ 0xa);
            messageChars[35] = (char) (messageChars[37] ^ 0x19);
            messageChars[5] = (char) (messageChars[26] ^ 0x27);
            messageChars[29] = (char) (messageChars[64] ^ 4);
            messageChars[14] = (char) (messageChars[32] ^ 0x1c);
            messageChars[20] = (char) (messageChars[16] ^ 3);
            messageChars[63] = (char) (messageChars[18] ^ 0x1d);
            messageChars[15] = (char) (messageChars[19] ^ 0x4c);
            messageChars[13] = (char) (messageChars[57] ^ 0xc);
            errorMessage = new String(messageChars).intern();
        } catch (NoSuchMethodException e) {
            // Reached when getMethod finds no public method with that name taking no arguments.
            // The class did load, but the value remains zero-length.
            char[] messageChars = new char[52];
            messageChars[34] = (char) (0x7571 ^ 0x7504);
            messageChars[46] = (char) (messageChars[34] ^ 0x10);
            messageChars[2] = (char) (messageChars[34] ^ 1);
            messageChars[23] = (char) (messageChars[46] ^ 4);
            messageChars[7] = (char) (messageChars[46] ^ 0x45);
            messageChars[35] = (char) (messageChars[34] ^ 0x16);
            messageChars[25] = (char) (messageChars[23] ^ 0xd);
            messageChars[49] = (char) (messageChars[2] ^ 0x1d);
            messageChars[30] = (char) (messageChars[34] ^ 0x55);
            messageChars[36] = (char) (messageChars[49] ^ 1);
            messageChars[16] = (char) (messageChars[34] ^ 0x1b);
            messageChars[15] = (char) (messageChars[30] ^ 0x49);
            messageChars[22] = (char) (messageChars[23] ^ 7);
            messageChars[33] = (char) (messageChars[15] ^ 0x3a);
            messageChars[1] = (char) (messageChars[30] ^ 0x45);
            messageChars[20] = (char) (messageChars[7] ^ 0x45);
            messageChars[12] = (char) (messageChars[20] ^ 0xa);
            messageChars[8] = (char) (messageChars[33] ^ 0x3e);
            messageChars[37] = (char) (messageChars[12] ^ 0x22);
            messageChars[42] = (char) (messageChars[1] ^ 1);
            messageChars[41] = (char) (messageChars[25] ^ 3);
            messageChars[11] = (char) (messageChars[23] ^ 9);
            messageChars[29] = (char) (messageChars[49] ^ 0x53);
            messageChars[10] = (char) (messageChars[15] ^ 0x1d);
            messageChars[4] = (char) (messageChars[1] ^ 0x21);
            messageChars[43] = (char) (messageChars[29] ^ 0x7f);
            messageChars[39] = (char) (messageChars[41] ^ 0x1b);
            messageChars[50] = (char) (messageChars[11] ^ 7);
            messageChars[3] = (char) (messageChars[43] ^ 0x10);
            messageChars[27] = (char) (messageChars[2] ^ 0x10);
            messageChars[0] = (char) (messageChars[36] ^ 0xf);
            messageChars[40] = (char) (messageChars[0] ^ 0xf);
            messageChars[19] = (char) (messageChars[40] ^ 3);
            messageChars[9] = (char) (messageChars[39] ^ 0x11);
            messageChars[51] = (char) (messageChars[11] ^ 6);
            messageChars[5] = (char) (messageChars[40] ^ 0x21);
            messageChars[28] = (char) (messageChars[36] ^ 0x48);
            messageChars[17] = (char) (messageChars[7] ^ 0x56);
            messageChars[24] = (char) (messageChars[27] ^ 0xd);
            messageChars[18] = (char) (messageChars[15] ^ 6);
            messageChars[47] = (char) (messageChars[29] ^ 0x4a);
            messageChars[38] = (char) (messageChars[51] ^ 0xb);
            messageChars[32] = (char) (messageChars[38] ^ 0xa);
            messageChars[21] = (char) (messageChars[30] ^ 0);
            messageChars[44] = (char) (messageChars[16] ^ 0x16);
            messageChars[31] = (char) (messageChars[21] ^ 0x6e);
            messageChars[14] = (char) (messageChars[11] ^ 0x48);
            messageChars[45] = (char) (messageChars[44] ^ 0x1b);
            messageChars[48] = (char) (messageChars[9] ^ 0x11);
            messageChars[6] = (char) (messageChars[25] ^ 0x28);
            messageChars[13] = (char) (messageChars[28] ^ 0x44);
            messageChars[26] = (char) (messageChars[24] ^ 0xc);
            errorMessage = new String(messageChars).intern();
        } catch (IllegalAccessException e) {
            // Reached when Method.invoke reports the method as inaccessible under Java access
            // rules.
            char[] messageChars = new char[54];
            messageChars[53] = (char) (0xffff8e90 ^ 0xffff8efe);
            messageChars[30] = (char) (messageChars[53] ^ 0x4e);
            messageChars[3] = (char) (messageChars[30] ^ 0x75);
            messageChars[45] = (char) (messageChars[3] ^ 0x10);
            messageChars[0] = (char) (messageChars[53] ^ 9);
            messageChars[32] = (char) (messageChars[53] ^ 2);
            messageChars[7] = (char) (messageChars[45] ^ 0x65);
            messageChars[14] = (char) (messageChars[7] ^ 0);
            messageChars[37] = (char) (messageChars[32] ^ 0);
            messageChars[4] = (char) (messageChars[3] ^ 0x11);
            messageChars[1] = (char) (messageChars[3] ^ 0x30);
            messageChars[49] = (char) (messageChars[7] ^ 0x50);
            messageChars[9] = (char) (messageChars[0] ^ 2);
            messageChars[47] = (char) (messageChars[53] ^ 0xd);
            messageChars[20] = (char) (messageChars[9] ^ 0);
            messageChars[28] = (char) (messageChars[45] ^ 0x65);
            messageChars[21] = (char) (messageChars[14] ^ 0);
            messageChars[31] = (char) (messageChars[53] ^ 0x27);
            messageChars[52] = (char) (messageChars[4] ^ 0x2b);
            messageChars[13] = (char) (messageChars[28] ^ 0x44);
            messageChars[29] = (char) (messageChars[7] ^ 0x1a);
            messageChars[11] = (char) (messageChars[31] ^ 0x21);
            messageChars[41] = (char) (messageChars[52] ^ 0xc);
            messageChars[10] = (char) (messageChars[30] ^ 0x54);
            messageChars[39] = (char) (messageChars[9] ^ 0x24);
            messageChars[51] = (char) (messageChars[52] ^ 6);
            messageChars[35] = (char) (messageChars[29] ^ 0x5d);
            messageChars[5] = (char) (messageChars[21] ^ 0x69);
            messageChars[26] = (char) (messageChars[35] ^ 2);
            messageChars[18] = (char) (messageChars[20] ^ 0xa);
            messageChars[8] = (char) (messageChars[1] ^ 8);
            messageChars[17] = (char) (messageChars[41] ^ 0x15);
            messageChars[15] = (char) (messageChars[21] ^ 0x49);
            messageChars[44] = (char) (messageChars[13] ^ 0x17);
            messageChars[43] = (char) (messageChars[45] ^ 0x36);
            messageChars[34] = (char) (messageChars[53] ^ 0xb);
            messageChars[50] = (char) (messageChars[34] ^ 0x11);
            messageChars[25] = (char) (messageChars[17] ^ 0x1a);
            messageChars[36] = (char) (messageChars[9] ^ 4);
            messageChars[42] = (char) (messageChars[5] ^ 0x2c);
            messageChars[40] = (char) (messageChars[7] ^ 0x43);
            messageChars[6] = (char) (messageChars[4] ^ 0);
            messageChars[24] = (char) (messageChars[0] ^ 0xe);
            messageChars[22] = (char) (messageChars[35] ^ 1);
            messageChars[48] = (char) (messageChars[15] ^ 0xc);
            messageChars[12] = (char) (messageChars[49] ^ 0x1f);
            messageChars[38] = (char) (messageChars[22] ^ 0x46);
            messageChars[23] = (char) (messageChars[30] ^ 0x41);
            messageChars[46] = (char) (messageChars[11] ^ 0x10);
            messageChars[19] = (char) (messageChars[11] ^ 3);
            messageChars[16] = (char) (messageChars[50] ^ 0x1a);
            messageChars[27] = (char) (messageChars[3] ^ 0x31);
            messageChars[2] = (char) (messageChars[47] ^ 0x17);
            messageChars[33] = (char) (messageChars[39] ^ 0x2d);
            errorMessage = new String(messageChars).intern();
        } catch (IllegalArgumentException e) {
            // Reached when invoke rejects its arguments, for example a null receiver passed to a
            // method that needs an instance of the class.
            char[] messageChars = new char[56];
            messageChars[52] = (char) (0xffffc980 ^ 0xffffc9f4);
            messageChars[51] = (char) (messageChars[52] ^ 4);
            messageChars[17] = (char) (messageChars[51] ^ 6);
            messageChars[15] = (char) (messageChars[51] ^ 0x19);
            messageChars[42] = (char) (messageChars[17] ^ 3);
            messageChars[4] = (char) (messageChars[15] ^ 0x2d);
            messageChars[35] = (char) (messageChars[52] ^ 0x13);
            messageChars[12] = (char) (messageChars[35] ^ 8);
            messageChars[16] = (char) (messageChars[35] ^ 9);
            messageChars[38] = (char) (messageChars[35] ^ 0x47);
            messageChars[32] = (char) (messageChars[16] ^ 2);
            messageChars[6] = (char) (messageChars[32] ^ 0x28);
            messageChars[37] = (char) (messageChars[38] ^ 0x4c);
            messageChars[10] = (char) (messageChars[17] ^ 2);
            messageChars[28] = (char) (messageChars[51] ^ 0x50);
            messageChars[48] = (char) (messageChars[37] ^ 0x14);
            messageChars[46] = (char) (messageChars[52] ^ 0);
            messageChars[31] = (char) (messageChars[12] ^ 0x26);
            messageChars[3] = (char) (messageChars[6] ^ 0x11);
            messageChars[33] = (char) (messageChars[37] ^ 0);
            messageChars[41] = (char) (messageChars[38] ^ 0x47);
            messageChars[19] = (char) (messageChars[48] ^ 0x13);
            messageChars[53] = (char) (messageChars[3] ^ 0x3c);
            messageChars[45] = (char) (messageChars[4] ^ 0x2a);
            messageChars[34] = (char) (messageChars[4] ^ 0x21);
            messageChars[21] = (char) (messageChars[38] ^ 0);
            messageChars[36] = (char) (messageChars[52] ^ 0x15);
            messageChars[2] = (char) (messageChars[53] ^ 0x1d);
            messageChars[8] = (char) (messageChars[45] ^ 3);
            messageChars[27] = (char) (messageChars[52] ^ 0x10);
            messageChars[7] = (char) (messageChars[41] ^ 0x47);
            messageChars[26] = (char) (messageChars[51] ^ 0x15);
            messageChars[47] = (char) (messageChars[28] ^ 0x65);
            messageChars[30] = (char) (messageChars[21] ^ 0);
            messageChars[49] = (char) (messageChars[10] ^ 0x17);
            messageChars[1] = (char) (messageChars[27] ^ 1);
            messageChars[11] = (char) (messageChars[38] ^ 0x48);
            messageChars[44] = (char) (messageChars[47] ^ 0x20);
            messageChars[18] = (char) (messageChars[44] ^ 0xa);
            messageChars[23] = (char) (messageChars[33] ^ 0xd);
            messageChars[9] = (char) (messageChars[11] ^ 0xd);
            messageChars[39] = (char) (messageChars[23] ^ 0x20);
            messageChars[22] = (char) (messageChars[42] ^ 0x13);
            messageChars[14] = (char) (messageChars[2] ^ 0x54);
            messageChars[43] = (char) (messageChars[1] ^ 8);
            messageChars[50] = (char) (messageChars[12] ^ 0xa);
            messageChars[5] = (char) (messageChars[48] ^ 0x31);
            messageChars[55] = (char) (messageChars[2] ^ 0x1a);
            messageChars[24] = (char) (messageChars[50] ^ 0xc);
            messageChars[40] = (char) (messageChars[38] ^ 0x52);
            messageChars[0] = (char) (messageChars[42] ^ 0x12);
            messageChars[20] = (char) (messageChars[47] ^ 0x20);
            messageChars[29] = (char) (messageChars[3] ^ 0x6f);
            messageChars[25] = (char) (messageChars[36] ^ 0xd);
            messageChars[54] = (char) (messageChars[22] ^ 9);
            messageChars[13] = (char) (messageChars[48] ^ 0x1c);
            errorMessage = new String(messageChars).intern();
        } catch (InvocationTargetException e) {
            // InvocationTargetException wraps anything the invoked method itself threw. Exception
            // types not caught here, such as a ClassCastException from the String cast, propagate
            // to the caller.
            char[] messageChars = new char[56];
            messageChars[34] = (char) (0xa6 ^ 0xc9);
            messageChars[8] = (char) (messageChars[34] ^ 2);
            messageChars[55] = (char) (messageChars[8] ^ 3);
            messageChars[33] = (char) (messageChars[34] ^ 0x19);
            messageChars[43] = (char) (messageChars[8] ^ 0x1f);
            messageChars[29] = (char) (messageChars[55] ^ 0x54);
            messageChars[54] = (char) (messageChars[29] ^ 0x55);
            messageChars[32] = (char) (messageChars[8] ^ 3);
            messageChars[22] = (char) (messageChars[43] ^ 0x14);
            messageChars[1] = (char) (messageChars[55] ^ 0xb);
            messageChars[18] = (char) (messageChars[8] ^ 2);
            messageChars[30] = (char) (messageChars[8] ^ 0x4d);
            messageChars[53] = (char) (messageChars[34] ^ 6);
            messageChars[21] = (char) (messageChars[8] ^ 0x4d);
            messageChars[15] = (char) (messageChars[55] ^ 7);
            messageChars[5] = (char) (messageChars[34] ^ 0x26);
            messageChars[51] = (char) (messageChars[30] ^ 0x50);
            messageChars[7] = (char) (messageChars[53] ^ 0x49);
            messageChars[44] = (char) (messageChars[7] ^ 0x47);
            messageChars[42] = (char) (messageChars[1] ^ 4);
            messageChars[25] = (char) (messageChars[51] ^ 0x1c);
            messageChars[41] = (char) (messageChars[30] ^ 0x74);
            messageChars[52] = (char) (messageChars[21] ^ 0x54);
            messageChars[13] = (char) (messageChars[22] ^ 2);
            messageChars[17] = (char) (messageChars[15] ^ 0x1f);
            messageChars[16] = (char) (messageChars[1] ^ 0xb);
            messageChars[9] = (char) (messageChars[43] ^ 0x17);
            messageChars[40] = (char) (messageChars[42] ^ 0xf);
            messageChars[31] = (char) (messageChars[17] ^ 0x3f);
            messageChars[11] = (char) (messageChars[18] ^ 7);
            messageChars[39] = (char) (messageChars[30] ^ 0x4f);
            messageChars[12] = (char) (messageChars[16] ^ 1);
            messageChars[38] = (char) (messageChars[44] ^ 0xe);
            messageChars[36] = (char) (messageChars[5] ^ 0x28);
            messageChars[49] = (char) (messageChars[13] ^ 7);
            messageChars[37] = (char) (messageChars[39] ^ 0x1b);
            messageChars[3] = (char) (messageChars[18] ^ 0x3a);
            messageChars[20] = (char) (messageChars[1] ^ 0);
            messageChars[48] = (char) (messageChars[18] ^ 0x17);
            messageChars[10] = (char) (messageChars[40] ^ 0x1a);
            messageChars[14] = (char) (messageChars[9] ^ 0x45);
            messageChars[0] = (char) (messageChars[13] ^ 3);
            messageChars[23] = (char) (messageChars[37] ^ 0x15);
            messageChars[2] = (char) (messageChars[1] ^ 0x11);
            messageChars[46] = (char) (messageChars[18] ^ 0x1b);
            messageChars[28] = (char) (messageChars[38] ^ 0x49);
            messageChars[4] = (char) (messageChars[32] ^ 0x2a);
            messageChars[50] = (char) (messageChars[0] ^ 2);
            messageChars[19] = (char) (messageChars[15] ^ 2);
            messageChars[35] = (char) (messageChars[43] ^ 0x11);
            messageChars[47] = (char) (messageChars[36] ^ 0x24);
            messageChars[26] = (char) (messageChars[41] ^ 0x31);
            messageChars[27] = (char) (messageChars[52] ^ 0x10);
            messageChars[45] = (char) (messageChars[29] ^ 0x5f);
            messageChars[6] = (char) (messageChars[23] ^ 0x25);
            messageChars[24] = (char) (messageChars[46] ^ 0x1d);
            errorMessage = new String(messageChars).intern();
        }
        // All six catch paths join here. Logger3.f gets the same tag as the success path, plus the
        // message chosen by whichever catch ran.
        Logger3.f(tag, errorMessage);
        // The value is still the zero-length string from the start, because the failing call
        // always happens before the assignment from invoke.
        return propertyValue;
    }

    /**
     * 返回mcc和mnc集合，集合第一个为mcc，第二个为mnc。
     */
    public static Pair<String, String> getMccMncPair(Context context) {
        // The permission name comes from buildPermissionChars. Parentheses make the XOR of the two
        // hex constants happen first, and 116 is added to that result to form the seed.
        boolean lacksPermission = CacheCheckUtils.lacksPermission(context,
                new String(buildPermissionChars((0x1ebcd2a2 ^ 0x671b746a) + 116)).intern());
        // One interned zero-length string is used for both halves of the fallback pair.
        String emptyValue = new String(new char[0]).intern();
        // When the check reports true, the telephony lookup is skipped entirely. A tag and message
        // are passed to Logger3.f instead.
        if (lacksPermission) {
            // All six tag slots are filled, with slot 3 as the seed. Each later slot XORs one
            // already assigned, so the order matters.
            char[] tagChars = new char[6];
            tagChars[3] = (char) (0x5698 ^ 0x56cb);
            tagChars[4] = (char) (tagChars[3] ^ 0x37);
            tagChars[1] = (char) (tagChars[4] ^ 9);
            tagChars[5] = (char) (tagChars[3] ^ 0x38);
            tagChars[0] = (char) (tagChars[1] ^ 5);
            tagChars[2] = (char) (tagChars[1] ^ 0x1e);
            String tag = new String(tagChars).intern();
            // The 34-char message starts from slot 5, and every later slot depends on an earlier
            // one. Moving any statement above the one it reads would leave a zero char in the
            // text.
            char[] messageChars = new char[34];
            messageChars[5] = (char) (0xffffec8d ^ 0xffffecee);
            messageChars[16] = (char) (messageChars[5] ^ 2);
            messageChars[3] = (char) (messageChars[5] ^ 0x2e);
            messageChars[22] = (char) (messageChars[16] ^ 0xd);
            messageChars[7] = (char) (messageChars[5] ^ 0xd);
            messageChars[11] = (char) (messageChars[16] ^ 2);
            messageChars[4] = (char) (messageChars[16] ^ 2);
            messageChars[24] = (char) (messageChars[16] ^ 4);
            messageChars[14] = (char) (messageChars[3] ^ 0x6d);
            messageChars[26] = (char) (messageChars[5] ^ 0xa);
            messageChars[18] = (char) (messageChars[22] ^ 0x1e);
            messageChars[9] = (char) (messageChars[4] ^ 0x2e);
            messageChars[29] = (char) (messageChars[14] ^ 0x45);
            messageChars[0] = (char) (messageChars[9] ^ 0x2a);
            messageChars[13] = (char) (messageChars[11] ^ 0x4a);
            messageChars[32] = (char) (messageChars[24] ^ 0x11);
            messageChars[25] = (char) (messageChars[5] ^ 0x43);
            messageChars[2] = (char) (messageChars[7] ^ 0x1a);
            messageChars[21] = (char) (messageChars[5] ^ 2);
            messageChars[15] = (char) (messageChars[32] ^ 0x24);
            messageChars[12] = (char) (messageChars[2] ^ 0x5c);
            messageChars[33] = (char) (messageChars[32] ^ 0xd);
            messageChars[23] = (char) (messageChars[26] ^ 0x1c);
            messageChars[27] = (char) (messageChars[23] ^ 6);
            messageChars[6] = (char) (messageChars[2] ^ 0x35);
            messageChars[20] = (char) (messageChars[24] ^ 0x13);
            messageChars[8] = (char) (messageChars[5] ^ 7);
            messageChars[28] = (char) (messageChars[11] ^ 0x43);
            messageChars[1] = (char) (messageChars[32] ^ 0x11);
            messageChars[30] = (char) (messageChars[18] ^ 0x1f);
            messageChars[10] = (char) (messageChars[25] ^ 0x4e);
            messageChars[31] = (char) (messageChars[28] ^ 0x50);
            messageChars[17] = (char) (messageChars[13] ^ 0x40);
            messageChars[19] = (char) (messageChars[3] ^ 0x6d);
            Logger3.f(tag, new String(messageChars).intern());
            // Gives the same pair of zero-length strings as the telephony failures. A caller
            // cannot tell a failed permission check apart from missing operator data.
            return new Pair<>(emptyValue, emptyValue);
        }
        // Reached only after the check reports false. From here on, the result comes from
        // TelephonyManager alone.
        return getMobileNetworkCountyCode(context);
    }

    /**
     * 获取mcc,mnc值
     *
     * @param context
     * @return Pair<mcc, mnc>
     */
    private static Pair<String, String> getMobileNetworkCountyCode(Context context) {
        // This shared zero-length value fills both halves of the pair on each early return in this
        // method.
        String emptyValue = new String(new char[0]).intern();
        // The five service-name slots are all written, with slot 3 as the seed. The others each
        // derive from slot 3 and must follow its assignment.
        char[] serviceNameChars = new char[5];
        serviceNameChars[3] = (char) (0xffff9d1b ^ 0xffff9d75);
        serviceNameChars[0] = (char) (serviceNameChars[3] ^ 0x1e);
        serviceNameChars[1] = (char) (serviceNameChars[3] ^ 6);
        serviceNameChars[4] = (char) (serviceNameChars[3] ^ 0xb);
        serviceNameChars[2] = (char) (serviceNameChars[3] ^ 1);
        // getSystemService returns Object, so the cast decides the type. The null check below
        // covers a service lookup that returns nothing.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(new String(serviceNameChars).intern());
        // Returning early here prevents a NullPointerException on the getSimState call below.
        if (telephonyManager == null) {
            return new Pair<>(emptyValue, emptyValue);
        }
        // only if Sim state is ready, can networkOperator be acquired
        if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return new Pair<>(emptyValue, emptyValue);
        }
        // getNetworkOperator gives the operator code as one string. The mcc and mnc are cut from
        // it below.
        String networkOperatorCode = telephonyManager.getNetworkOperator();
        // TextUtils.isEmpty is true for both null and zero-length strings, so either one falls
        // through to the final empty pair.
        if (!TextUtils.isEmpty(networkOperatorCode)) {
            // A four-char operator value is built here. When the operator code matches it, the
            // result is treated as having no data.
            char[] excludedOperatorChars = new char[4];
            excludedOperatorChars[1] = (char) (0xd72 ^ 0xd07);
            excludedOperatorChars[2] = (char) (excludedOperatorChars[1] ^ 0x19);
            excludedOperatorChars[0] = (char) (excludedOperatorChars[2] ^ 2);
            excludedOperatorChars[3] = (char) (excludedOperatorChars[2] ^ 0);
            // TextUtils.equals is null-safe and compares by content, so the interned copy matches
            // any equal operator string.
            if (!TextUtils.equals(networkOperatorCode, new String(excludedOperatorChars).intern())) {
                // The first three characters become the mcc and the rest the mnc. For example,
                // "46001" gives the pair ("460", "01").
                int offset = 3;
                // The length must be strictly greater than three, so the mnc is never empty. An
                // operator string of exactly "460" gives the empty pair instead of ("460", "").
                if (networkOperatorCode.length() > offset) {
                    String mcc = networkOperatorCode.substring(0, offset);
                    String mnc = networkOperatorCode.substring(offset);
                    return new Pair<>(mcc, mnc);
                }
                // Covers operator strings of three characters or fewer that were not the excluded
                // value.
                return new Pair<>(emptyValue, emptyValue);
            }
        }
        // Reached when the operator code is null, zero-length, or equal to the excluded value.
        return new Pair<>(emptyValue, emptyValue);
    }

    // Builds the name of the class looked up in getReflectedProperty.
    private static char[] buildClassNameChars(int seed) {
        // Each of the 29 indexes 0 through 28 is assigned exactly once, so no zero char is left in
        // the returned array.
        char[] chars = new char[29];
        chars[14] = (char) (0x45c5 ^ seed);
        chars[3] = (char) (chars[14] ^ 0x5c);
        chars[13] = (char) (chars[3] ^ 0x4a);
        chars[16] = (char) (chars[14] ^ 0x1b);
        chars[7] = (char) (chars[3] ^ 0x59);
        chars[8] = (char) (chars[14] ^ 0x17);
        chars[4] = (char) (chars[8] ^ 0xd);
        chars[5] = (char) (chars[8] ^ 0x10);
        chars[21] = (char) (chars[16] ^ 0x47);
        chars[17] = (char) (chars[16] ^ 0xd);
        chars[23] = (char) (chars[21] ^ 0x5b);
        chars[10] = (char) (chars[8] ^ 0x4b);
        chars[9] = (char) (chars[10] ^ 0x47);
        chars[18] = (char) (chars[16] ^ 0x47);
        chars[12] = (char) (chars[3] ^ 0x40);
        chars[26] = (char) (chars[7] ^ 0x13);
        chars[20] = (char) (chars[17] ^ 0x17);
        chars[11] = (char) (chars[20] ^ 0x12);
        chars[22] = (char) (chars[12] ^ 0x2c);
        chars[0] = (char) (chars[3] ^ 0x4d);
        chars[19] = (char) (chars[22] ^ 0x2d);
        chars[25] = (char) (chars[18] ^ 0x42);
        chars[24] = (char) (chars[4] ^ 1);
        chars[27] = (char) (chars[12] ^ 0x2b);
        chars[6] = (char) (chars[25] ^ 0xd);
        chars[1] = (char) (chars[8] ^ 0xa);
        chars[2] = (char) (chars[12] ^ 3);
        chars[15] = (char) (chars[19] ^ 0);
        chars[28] = (char) (chars[9] ^ 0x11);
        return chars;
    }

    // Builds the permission name checked in getMccMncPair.
    private static char[] buildPermissionChars(int seed) {
        // Each of the 35 indexes 0 through 34 is written once. Slot 1 takes the seed, and every
        // other slot depends on it through XOR chains, so the assignment order matters.
        char[] chars = new char[35];
        // The (char) cast drops the 0xffff high half of the XOR result, leaving only its low 16
        // bits as the first character value.
        chars[1] = (char) (0xffffa752 ^ seed);
        chars[30] = (char) (chars[1] ^ 0x3d);
        chars[6] = (char) (chars[1] ^ 0xa);
        chars[27] = (char) (chars[1] ^ 0x20);
        chars[8] = (char) (chars[1] ^ 0x1e);
        chars[9] = (char) (chars[1] ^ 0xb);
        chars[18] = (char) (chars[6] ^ 0x4a);
        chars[33] = (char) (chars[9] ^ 0x31);
        chars[25] = (char) (chars[27] ^ 6);
        chars[32] = (char) (chars[30] ^ 0x12);
        chars[23] = (char) (chars[27] ^ 0x11);
        chars[0] = (char) (chars[8] ^ 0x11);
        chars[17] = (char) (chars[8] ^ 0x1e);
        chars[29] = (char) (chars[0] ^ 0x3e);
        chars[16] = (char) (chars[1] ^ 1);
        chars[10] = (char) (chars[8] ^ 2);
        chars[24] = (char) (chars[33] ^ 4);
        chars[19] = (char) (chars[18] ^ 0x7c);
        chars[26] = (char) (chars[29] ^ 0x10);
        chars[31] = (char) (chars[9] ^ 0x31);
        chars[34] = (char) (chars[33] ^ 0x11);
        chars[3] = (char) (chars[17] ^ 0x1c);
        chars[4] = (char) (chars[34] ^ 0x2a);
        chars[21] = (char) (chars[3] ^ 0x33);
        chars[12] = (char) (chars[10] ^ 0x1b);
        chars[20] = (char) (chars[26] ^ 0xa);
        chars[5] = (char) (chars[4] ^ 6);
        chars[2] = (char) (chars[33] ^ 0x30);
        chars[13] = (char) (chars[27] ^ 0x3d);
        chars[14] = (char) (chars[31] ^ 0x27);
        chars[11] = (char) (chars[3] ^ 0x1f);
        chars[7] = (char) (chars[29] ^ 0x71);
        chars[15] = (char) (chars[6] ^ 0xd);
        chars[28] = (char) (chars[23] ^ 0x1a);
        chars[22] = (char) (chars[30] ^ 0x17);
        return chars;
    }
}
