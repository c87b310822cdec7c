/*
 * Collects device and network identifiers for analytics: a value read by reflection from a system
 * class, the telephony device ID, the hardware serial number, and the mobile country and network
 * codes. Each lookup ends in a string or a pair of strings. It falls back to empty strings when a
 * permission check through DataChecker fails, when a system service is missing, or when one of the
 * caught exceptions is thrown, and several of these failures are logged through Logger instead of
 * rethrown. Class, method, service and permission names, log tags and messages are rebuilt at run
 * time from char arrays filled by XOR chains, either inline or through the private decode helpers
 * that take a key. getSerialNumber hands off to readSerialFallback when the build field is
 * unusable. The class keeps no fields, so its static methods need no setup and can be called in
 * any order.
 */
package com.huawei.hianalytics.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Pair;

import com.huawei.hianalytics.core.common.base.DeviceInfoBase;
import com.huawei.hianalytics.check.DataChecker;
import com.huawei.hianalytics.core.common.log.Logger;

import java.lang.reflect.InvocationTargetException;

/**
 * None of the shown methods use anything inherited from DeviceInfoBase. Every method is static and
 * builds its strings afresh on each call, so nothing is cached between calls.
 */
public class DeviceIdentity extends DeviceInfoBase {
    // Looks up a system class by reflection and returns the value of its static no-argument method.
    public static String queryIdentifier() {
        // Builds the log tag used by both the success log and the failure warning in this method.
        // Entries are filled out of index order, and each line reads an entry set above it. Moving
        // a line ahead of its source would make it read the default zero char and silently change
        // the tag.
        char[] tagChars = new char[6];
        // The two constants share the same high bits, so the XOR cancels them and only the low 16
        // bits reach the char cast. The other paired constants in this class work the same way.
        tagChars[0] = (char) (0xffffd580 ^ 0xffffd5e8);
        tagChars[4] = (char) (tagChars[0] ^ 0xc);
        tagChars[1] = (char) (tagChars[0] ^ 5);
        tagChars[3] = (char) (tagChars[4] ^ 0x37);
        tagChars[2] = (char) (tagChars[4] ^ 0x17);
        tagChars[5] = (char) (tagChars[0] ^ 3);
        String tag = new String(tagChars).intern();
        // result starts as the interned empty string and is replaced only if the reflective call
        // in the try returns. Every catch leaves it untouched, so a caught failure yields an empty
        // string rather than null.
        String result = new String(new char[0]).intern();
        // Assigned by whichever catch block runs and read only by the warning after the try, so
        // the success path never needs it.
        String message;

        try {
            // The class name comes from decodeClassName, with its key given as a constant
            // expression evaluated here. A different key would not throw inside the decoder. It
            // would just produce a different 29-character name for Class.forName to look up.
            Class<?> cls = Class.forName(new String(decodeClassName((0x16b9463c ^ 0x3971632b) - 110)).intern());
            // Builds the 7-character method name. Each line reads an entry already set above it,
            // so the order of these assignments matters as much as the constants.
            char[] methodChars = new char[7];
            methodChars[3] = (char) (0xffff8354 ^ 0xffff8301);
            methodChars[1] = (char) (methodChars[3] ^ 0x30);
            methodChars[2] = (char) (methodChars[1] ^ 0x11);
            methodChars[0] = (char) (methodChars[2] ^ 0x13);
            methodChars[6] = (char) (methodChars[3] ^ 0x11);
            methodChars[5] = (char) (methodChars[2] ^ 0x3d);
            methodChars[4] = (char) (methodChars[6] ^ 0);
            // getMethod with no parameter types matches only a public method taking no arguments,
            // and invoke(null) passes no receiver. The target is therefore expected to be static.
            // Its return value is cast to String, so a null return from that method comes back to
            // the caller as null.
            result = (String) cls.getMethod(new String(methodChars).intern()).invoke(null);
            // The success message is built only after invoke has returned. Any exception above
            // skips it, so the info log appears only when a value was actually obtained.
            char[] msgChars = new char[15];
            msgChars[7] = (char) (0x1e34 ^ 0x1e14);
            msgChars[14] = (char) (msgChars[7] ^ 0x53);
            msgChars[11] = (char) (msgChars[7] ^ 0x43);
            msgChars[6] = (char) (msgChars[11] ^ 0x27);
            msgChars[1] = (char) (msgChars[6] ^ 0x21);
            msgChars[10] = (char) (msgChars[7] ^ 0x43);
            msgChars[13] = (char) (msgChars[6] ^ 0x37);
            msgChars[12] = (char) (msgChars[13] ^ 0x16);
            msgChars[2] = (char) (msgChars[13] ^ 7);
            msgChars[3] = (char) (msgChars[6] ^ 0x11);
            msgChars[4] = (char) (msgChars[12] ^ 0x21);
            msgChars[0] = (char) (msgChars[4] ^ 0x23);
            msgChars[9] = (char) (msgChars[4] ^ 0x31);
            msgChars[5] = (char) (msgChars[1] ^ 0x2c);
            msgChars[8] = (char) (msgChars[1] ^ 0x16);
            Logger.info(tag, new String(msgChars).intern());
            // Returning inside the try skips the shared warning after the catch blocks.
            return result;
        } catch (ClassNotFoundException e) {
            // Fixed 28-character message for the case where the class lookup finds nothing.
            char[] msgChars = new char[28];
            msgChars[24] = (char) (0xffffff67 ^ 0xffffff0e);
            msgChars[7] = (char) (msgChars[24] ^ 0x49);
            msgChars[10] = (char) (msgChars[24] ^ 0x1d);
            msgChars[18] = (char) (msgChars[10] ^ 0x1b);
            msgChars[6] = (char) (msgChars[24] ^ 0x2d);
            msgChars[26] = (char) (msgChars[24] ^ 0xc);
            msgChars[15] = (char) (msgChars[26] ^ 0xc);
            msgChars[20] = (char) (msgChars[18] ^ 0xa);
            msgChars[16] = (char) (msgChars[10] ^ 0x1a);
            msgChars[12] = (char) (msgChars[6] ^ 0x2b);
            msgChars[17] = (char) (msgChars[20] ^ 0x13);
            msgChars[5] = (char) (msgChars[17] ^ 0x3f);
            msgChars[14] = (char) (msgChars[20] ^ 0x45);
            msgChars[22] = (char) (msgChars[10] ^ 0x12);
            msgChars[25] = (char) (msgChars[26] ^ 9);
            msgChars[0] = (char) (msgChars[10] ^ 0x13);
            msgChars[11] = (char) (msgChars[26] ^ 0xd);
            msgChars[3] = (char) (msgChars[14] ^ 0x75);
            msgChars[8] = (char) (msgChars[14] ^ 0x4d);
            msgChars[21] = (char) (msgChars[25] ^ 0x4c);
            msgChars[9] = (char) (msgChars[24] ^ 0xc);
            msgChars[4] = (char) (msgChars[20] ^ 0x21);
            msgChars[23] = (char) (msgChars[3] ^ 0x34);
            msgChars[2] = (char) (msgChars[7] ^ 0x54);
            msgChars[1] = (char) (msgChars[9] ^ 0);
            msgChars[27] = (char) (msgChars[0] ^ 3);
            msgChars[19] = (char) (msgChars[12] ^ 4);
            msgChars[13] = (char) (msgChars[25] ^ 8);
            message = new String(msgChars).intern();
        } catch (AndroidRuntimeException e) {
            // Fixed 67-character message for the platform runtime failure case. Like the other
            // builders, every index from 0 to 66 is assigned exactly once before the String is
            // created.
            char[] msgChars = new char[67];
            msgChars[58] = (char) (0xffffc222 ^ 0xffffc267);
            msgChars[3] = (char) (msgChars[58] ^ 0x10);
            msgChars[26] = (char) (msgChars[3] ^ 0x3b);
            msgChars[24] = (char) (msgChars[3] ^ 7);
            msgChars[11] = (char) (msgChars[58] ^ 0x30);
            msgChars[31] = (char) (msgChars[11] ^ 0x30);
            msgChars[44] = (char) (msgChars[3] ^ 0x14);
            msgChars[64] = (char) (msgChars[44] ^ 0x28);
            msgChars[66] = (char) (msgChars[31] ^ 0x2b);
            msgChars[56] = (char) (msgChars[64] ^ 4);
            msgChars[51] = (char) (msgChars[64] ^ 0x3b);
            msgChars[55] = (char) (msgChars[3] ^ 0x3c);
            msgChars[40] = (char) (msgChars[58] ^ 0x65);
            msgChars[63] = (char) (msgChars[26] ^ 0x1a);
            msgChars[25] = (char) (msgChars[56] ^ 0x18);
            msgChars[28] = (char) (msgChars[58] ^ 0x2c);
            msgChars[14] = (char) (msgChars[26] ^ 0xa);
            msgChars[37] = (char) (msgChars[24] ^ 0x3b);
            msgChars[8] = (char) (msgChars[24] ^ 0x35);
            msgChars[57] = (char) (msgChars[58] ^ 0x20);
            msgChars[53] = (char) (msgChars[56] ^ 3);
            msgChars[20] = (char) (msgChars[3] ^ 0x30);
            msgChars[27] = (char) (msgChars[55] ^ 0x1d);
            msgChars[43] = (char) (msgChars[20] ^ 0x45);
            msgChars[18] = (char) (msgChars[25] ^ 0x1c);
            msgChars[46] = (char) (msgChars[3] ^ 0x31);
            msgChars[65] = (char) (msgChars[18] ^ 6);
            msgChars[61] = (char) (msgChars[58] ^ 0x20);
            msgChars[21] = (char) (msgChars[43] ^ 0x44);
            msgChars[16] = (char) (msgChars[43] ^ 0x46);
            msgChars[19] = (char) (msgChars[26] ^ 2);
            msgChars[17] = (char) (msgChars[46] ^ 5);
            msgChars[38] = (char) (msgChars[26] ^ 1);
            msgChars[60] = (char) (msgChars[58] ^ 0x26);
            msgChars[15] = (char) (msgChars[20] ^ 0x45);
            msgChars[47] = (char) (msgChars[8] ^ 0x15);
            msgChars[34] = (char) (msgChars[8] ^ 2);
            msgChars[42] = (char) (msgChars[66] ^ 0x1d);
            msgChars[49] = (char) (msgChars[34] ^ 0xc);
            msgChars[52] = (char) (msgChars[65] ^ 0x1a);
            msgChars[12] = (char) (msgChars[53] ^ 0xa);
            msgChars[10] = (char) (msgChars[43] ^ 0x54);
            msgChars[35] = (char) (msgChars[47] ^ 2);
            msgChars[2] = (char) (msgChars[14] ^ 0x10);
            msgChars[13] = (char) (msgChars[43] ^ 0x49);
            msgChars[6] = (char) (msgChars[18] ^ 0x2d);
            msgChars[39] = (char) (msgChars[27] ^ 0x1a);
            msgChars[5] = (char) (msgChars[6] ^ 0xd);
            msgChars[54] = (char) (msgChars[31] ^ 0x31);
            msgChars[33] = (char) (msgChars[39] ^ 0xd);
            msgChars[0] = (char) (msgChars[15] ^ 0x47);
            msgChars[23] = (char) (msgChars[51] ^ 0x72);
            msgChars[9] = (char) (msgChars[19] ^ 9);
            msgChars[48] = (char) (msgChars[18] ^ 6);
            msgChars[36] = (char) (msgChars[5] ^ 0x3d);
            msgChars[7] = (char) (msgChars[20] ^ 0x45);
            msgChars[1] = (char) (msgChars[27] ^ 0x11);
            msgChars[4] = (char) (msgChars[57] ^ 0x21);
            msgChars[59] = (char) (msgChars[21] ^ 0x1c);
            msgChars[50] = (char) (msgChars[36] ^ 0x10);
            msgChars[41] = (char) (msgChars[18] ^ 0);
            msgChars[30] = (char) (msgChars[23] ^ 0x45);
            msgChars[22] = (char) (msgChars[16] ^ 0x4a);
            msgChars[45] = (char) (msgChars[10] ^ 0x1a);
            msgChars[62] = (char) (msgChars[16] ^ 0x16);
            msgChars[32] = (char) (msgChars[20] ^ 0x1d);
            msgChars[29] = (char) (msgChars[64] ^ 4);
            message = new String(msgChars).intern();
        } catch (NoSuchMethodException e) {
            // Fixed 52-character message for the missing-method case.
            char[] msgChars = new char[52];
            msgChars[30] = (char) (0xffffa9de ^ 0xffffa9fe);
            msgChars[3] = (char) (msgChars[30] ^ 0x75);
            msgChars[1] = (char) (msgChars[3] ^ 0x30);
            msgChars[33] = (char) (msgChars[30] ^ 0x73);
            msgChars[36] = (char) (msgChars[3] ^ 0x3d);
            msgChars[10] = (char) (msgChars[33] ^ 0x27);
            msgChars[11] = (char) (msgChars[30] ^ 0x48);
            msgChars[4] = (char) (msgChars[11] ^ 0x2c);
            msgChars[45] = (char) (msgChars[33] ^ 0x30);
            msgChars[50] = (char) (msgChars[4] ^ 0x2b);
            msgChars[40] = (char) (msgChars[11] ^ 0);
            msgChars[24] = (char) (msgChars[10] ^ 0x1d);
            msgChars[42] = (char) (msgChars[4] ^ 0x20);
            msgChars[29] = (char) (msgChars[3] ^ 0x6f);
            msgChars[13] = (char) (msgChars[29] ^ 0x5e);
            msgChars[25] = (char) (msgChars[24] ^ 5);
            msgChars[18] = (char) (msgChars[45] ^ 0xc);
            msgChars[35] = (char) (msgChars[25] ^ 0xf);
            msgChars[0] = (char) (msgChars[29] ^ 0x5d);
            msgChars[23] = (char) (msgChars[33] ^ 0x32);
            msgChars[39] = (char) (msgChars[25] ^ 0x18);
            msgChars[7] = (char) (msgChars[45] ^ 0x43);
            msgChars[16] = (char) (msgChars[24] ^ 7);
            msgChars[14] = (char) (msgChars[1] ^ 0x45);
            msgChars[51] = (char) (msgChars[16] ^ 0);
            msgChars[32] = (char) (msgChars[18] ^ 0);
            msgChars[17] = (char) (msgChars[51] ^ 0x18);
            msgChars[43] = (char) (msgChars[32] ^ 0x2a);
            msgChars[6] = (char) (msgChars[3] ^ 0x11);
            msgChars[20] = (char) (msgChars[16] ^ 0xb);
            msgChars[38] = (char) (msgChars[17] ^ 0x13);
            msgChars[2] = (char) (msgChars[39] ^ 0);
            msgChars[15] = (char) (msgChars[25] ^ 5);
            msgChars[22] = (char) (msgChars[0] ^ 1);
            msgChars[12] = (char) (msgChars[11] ^ 7);
            msgChars[31] = (char) (msgChars[2] ^ 0x3a);
            msgChars[8] = (char) (msgChars[18] ^ 2);
            msgChars[49] = (char) (msgChars[22] ^ 0xf);
            msgChars[19] = (char) (msgChars[11] ^ 3);
            msgChars[9] = (char) (msgChars[19] ^ 0xe);
            msgChars[5] = (char) (msgChars[25] ^ 0x25);
            msgChars[21] = (char) (msgChars[13] ^ 0x44);
            msgChars[34] = (char) (msgChars[11] ^ 0x1d);
            msgChars[28] = (char) (msgChars[0] ^ 0x47);
            msgChars[26] = (char) (msgChars[49] ^ 0xc);
            msgChars[44] = (char) (msgChars[9] ^ 0x1d);
            msgChars[41] = (char) (msgChars[11] ^ 7);
            msgChars[47] = (char) (msgChars[6] ^ 0x34);
            msgChars[37] = (char) (msgChars[18] ^ 0x22);
            msgChars[46] = (char) (msgChars[35] ^ 6);
            msgChars[48] = (char) (msgChars[20] ^ 0x11);
            msgChars[27] = (char) (msgChars[16] ^ 0xa);
            message = new String(msgChars).intern();
        } catch (IllegalAccessException e) {
            // Fixed 54-character message for the access failure.
            char[] msgChars = new char[54];
            msgChars[3] = (char) (0xffffe13a ^ 0xffffe16f);
            msgChars[21] = (char) (msgChars[3] ^ 0x75);
            msgChars[47] = (char) (msgChars[21] ^ 0x43);
            msgChars[34] = (char) (msgChars[21] ^ 0x45);
            msgChars[20] = (char) (msgChars[34] ^ 0);
            msgChars[28] = (char) (msgChars[3] ^ 0x75);
            msgChars[29] = (char) (msgChars[21] ^ 0x1a);
            msgChars[50] = (char) (msgChars[29] ^ 0x4e);
            msgChars[40] = (char) (msgChars[50] ^ 0x17);
            msgChars[11] = (char) (msgChars[28] ^ 0x48);
            msgChars[35] = (char) (msgChars[40] ^ 4);
            msgChars[46] = (char) (msgChars[3] ^ 0x2d);
            msgChars[0] = (char) (msgChars[3] ^ 0x32);
            msgChars[44] = (char) (msgChars[40] ^ 0x10);
            msgChars[48] = (char) (msgChars[34] ^ 0);
            msgChars[18] = (char) (msgChars[35] ^ 8);
            msgChars[53] = (char) (msgChars[29] ^ 0x54);
            msgChars[17] = (char) (msgChars[18] ^ 0x19);
            msgChars[19] = (char) (msgChars[50] ^ 0x1f);
            msgChars[14] = (char) (msgChars[46] ^ 0x58);
            msgChars[12] = (char) (msgChars[11] ^ 7);
            msgChars[5] = (char) (msgChars[46] ^ 0x31);
            msgChars[39] = (char) (msgChars[18] ^ 0x2e);
            msgChars[42] = (char) (msgChars[12] ^ 0xa);
            msgChars[8] = (char) (msgChars[18] ^ 2);
            msgChars[26] = (char) (msgChars[3] ^ 0x30);
            msgChars[33] = (char) (msgChars[42] ^ 9);
            msgChars[41] = (char) (msgChars[17] ^ 0x15);
            msgChars[27] = (char) (msgChars[5] ^ 0x2d);
            msgChars[36] = (char) (msgChars[34] ^ 4);
            msgChars[49] = (char) (msgChars[18] ^ 0x1f);
            msgChars[43] = (char) (msgChars[29] ^ 0x49);
            msgChars[32] = (char) (msgChars[0] ^ 0xb);
            msgChars[7] = (char) (msgChars[32] ^ 0x4c);
            msgChars[45] = (char) (msgChars[44] ^ 0x36);
            msgChars[31] = (char) (msgChars[49] ^ 0x39);
            msgChars[51] = (char) (msgChars[12] ^ 6);
            msgChars[24] = (char) (msgChars[41] ^ 0xa);
            msgChars[1] = (char) (msgChars[26] ^ 0);
            msgChars[16] = (char) (msgChars[21] ^ 0x4e);
            msgChars[13] = (char) (msgChars[43] ^ 0x17);
            msgChars[10] = (char) (msgChars[27] ^ 0x10);
            msgChars[9] = (char) (msgChars[43] ^ 0x16);
            msgChars[30] = (char) (msgChars[5] ^ 0x69);
            msgChars[15] = (char) (msgChars[46] ^ 0x11);
            msgChars[25] = (char) (msgChars[18] ^ 3);
            msgChars[38] = (char) (msgChars[12] ^ 0x4f);
            msgChars[6] = (char) (msgChars[3] ^ 0x11);
            msgChars[23] = (char) (msgChars[31] ^ 0x28);
            msgChars[37] = (char) (msgChars[35] ^ 0xb);
            msgChars[52] = (char) (msgChars[30] ^ 0x4f);
            msgChars[22] = (char) (msgChars[39] ^ 0x27);
            msgChars[4] = (char) (msgChars[35] ^ 0x23);
            msgChars[2] = (char) (msgChars[6] ^ 0x30);
            message = new String(msgChars).intern();
        } catch (IllegalArgumentException e) {
            // Fixed 56-character message for the argument mismatch case.
            char[] msgChars = new char[56];
            msgChars[46] = (char) (0xffffb93f ^ 0xffffb94b);
            msgChars[9] = (char) (msgChars[46] ^ 0x11);
            msgChars[15] = (char) (msgChars[46] ^ 0x1d);
            msgChars[4] = (char) (msgChars[46] ^ 0x30);
            msgChars[21] = (char) (msgChars[46] ^ 0x54);
            msgChars[3] = (char) (msgChars[46] ^ 0x21);
            msgChars[53] = (char) (msgChars[46] ^ 0x1d);
            msgChars[13] = (char) (msgChars[46] ^ 0x10);
            msgChars[20] = (char) (msgChars[13] ^ 1);
            msgChars[34] = (char) (msgChars[13] ^ 1);
            msgChars[2] = (char) (msgChars[53] ^ 0x1d);
            msgChars[12] = (char) (msgChars[3] ^ 0x3a);
            msgChars[48] = (char) (msgChars[13] ^ 0x1c);
            msgChars[44] = (char) (msgChars[53] ^ 0xc);
            msgChars[11] = (char) (msgChars[21] ^ 0x48);
            msgChars[43] = (char) (msgChars[44] ^ 8);
            msgChars[32] = (char) (msgChars[44] ^ 9);
            msgChars[10] = (char) (msgChars[12] ^ 0x1b);
            msgChars[18] = (char) (msgChars[13] ^ 0xb);
            msgChars[28] = (char) (msgChars[3] ^ 0x75);
            msgChars[30] = (char) (msgChars[15] ^ 0x49);
            msgChars[51] = (char) (msgChars[9] ^ 0x15);
            msgChars[33] = (char) (msgChars[32] ^ 0);
            msgChars[37] = (char) (msgChars[3] ^ 0x39);
            msgChars[24] = (char) (msgChars[21] ^ 0x49);
            msgChars[22] = (char) (msgChars[53] ^ 0xf);
            msgChars[23] = (char) (msgChars[51] ^ 0x11);
            msgChars[54] = (char) (msgChars[37] ^ 3);
            msgChars[39] = (char) (msgChars[51] ^ 0x31);
            msgChars[8] = (char) (msgChars[30] ^ 0x4d);
            msgChars[55] = (char) (msgChars[9] ^ 0xb);
            msgChars[49] = (char) (msgChars[3] ^ 0x36);
            msgChars[17] = (char) (msgChars[46] ^ 2);
            msgChars[6] = (char) (msgChars[39] ^ 5);
            msgChars[1] = (char) (msgChars[49] ^ 6);
            msgChars[41] = (char) (msgChars[51] ^ 0x17);
            msgChars[47] = (char) (msgChars[21] ^ 0x65);
            msgChars[16] = (char) (msgChars[43] ^ 3);
            msgChars[52] = (char) (msgChars[4] ^ 0x30);
            msgChars[31] = (char) (msgChars[51] ^ 0x39);
            msgChars[38] = (char) (msgChars[37] ^ 0x4c);
            msgChars[35] = (char) (msgChars[33] ^ 0xb);
            msgChars[5] = (char) (msgChars[18] ^ 0x26);
            msgChars[27] = (char) (msgChars[4] ^ 0x20);
            msgChars[19] = (char) (msgChars[15] ^ 2);
            msgChars[40] = (char) (msgChars[2] ^ 6);
            msgChars[0] = (char) (msgChars[54] ^ 8);
            msgChars[36] = (char) (msgChars[54] ^ 0xe);
            msgChars[26] = (char) (msgChars[2] ^ 0x11);
            msgChars[45] = (char) (msgChars[52] ^ 0x1a);
            msgChars[14] = (char) (msgChars[37] ^ 0x4c);
            msgChars[42] = (char) (msgChars[9] ^ 0x10);
            msgChars[50] = (char) (msgChars[31] ^ 0x2c);
            msgChars[7] = (char) (msgChars[51] ^ 0x50);
            msgChars[29] = (char) (msgChars[30] ^ 0x1a);
            msgChars[25] = (char) (msgChars[3] ^ 0x39);
            message = new String(msgChars).intern();
        } catch (InvocationTargetException e) {
            // Fixed 56-character message for a failure inside the target method.
            char[] msgChars = new char[56];
            msgChars[46] = (char) (0x503d ^ 0x5049);
            msgChars[23] = (char) (msgChars[46] ^ 0x15);
            msgChars[33] = (char) (msgChars[23] ^ 0x17);
            msgChars[5] = (char) (msgChars[46] ^ 0x3d);
            msgChars[0] = (char) (msgChars[46] ^ 0x13);
            msgChars[24] = (char) (msgChars[0] ^ 0xe);
            msgChars[37] = (char) (msgChars[0] ^ 0x13);
            msgChars[31] = (char) (msgChars[0] ^ 0x2e);
            msgChars[53] = (char) (msgChars[0] ^ 0xe);
            msgChars[8] = (char) (msgChars[46] ^ 0x19);
            msgChars[42] = (char) (msgChars[0] ^ 6);
            msgChars[10] = (char) (msgChars[31] ^ 0x3d);
            msgChars[52] = (char) (msgChars[5] ^ 0x3d);
            msgChars[22] = (char) (msgChars[31] ^ 0x2f);
            msgChars[6] = (char) (msgChars[31] ^ 0xd);
            msgChars[9] = (char) (msgChars[22] ^ 3);
            msgChars[18] = (char) (msgChars[23] ^ 0xe);
            msgChars[40] = (char) (msgChars[37] ^ 0x1a);
            msgChars[2] = (char) (msgChars[24] ^ 0x1d);
            msgChars[35] = (char) (msgChars[46] ^ 0x17);
            msgChars[7] = (char) (msgChars[24] ^ 0x49);
            msgChars[12] = (char) (msgChars[46] ^ 0x1b);
            msgChars[30] = (char) (msgChars[53] ^ 0x49);
            msgChars[29] = (char) (msgChars[24] ^ 0x53);
            msgChars[51] = (char) (msgChars[2] ^ 4);
            msgChars[26] = (char) (msgChars[8] ^ 8);
            msgChars[44] = (char) (msgChars[7] ^ 0x47);
            msgChars[55] = (char) (msgChars[8] ^ 3);
            msgChars[54] = (char) (msgChars[12] ^ 0);
            msgChars[27] = (char) (msgChars[35] ^ 7);
            msgChars[13] = (char) (msgChars[6] ^ 0x20);
            msgChars[19] = (char) (msgChars[31] ^ 0x22);
            msgChars[16] = (char) (msgChars[37] ^ 0x1a);
            msgChars[15] = (char) (msgChars[22] ^ 0xf);
            msgChars[21] = (char) (msgChars[22] ^ 0x46);
            msgChars[43] = (char) (msgChars[15] ^ 0x1b);
            msgChars[14] = (char) (msgChars[19] ^ 0x4b);
            msgChars[36] = (char) (msgChars[35] ^ 2);
            msgChars[50] = (char) (msgChars[22] ^ 3);
            msgChars[11] = (char) (msgChars[21] ^ 0x48);
            msgChars[32] = (char) (msgChars[43] ^ 0x1c);
            msgChars[38] = (char) (msgChars[55] ^ 7);
            msgChars[45] = (char) (msgChars[10] ^ 0x11);
            msgChars[4] = (char) (msgChars[51] ^ 0x34);
            msgChars[49] = (char) (msgChars[37] ^ 0x17);
            msgChars[17] = (char) (msgChars[33] ^ 0);
            msgChars[48] = (char) (msgChars[52] ^ 0xc);
            msgChars[41] = (char) (msgChars[0] ^ 0x33);
            msgChars[20] = (char) (msgChars[22] ^ 3);
            msgChars[25] = (char) (msgChars[6] ^ 0x28);
            msgChars[28] = (char) (msgChars[15] ^ 0x49);
            msgChars[34] = (char) (msgChars[28] ^ 0x4f);
            msgChars[39] = (char) (msgChars[21] ^ 0x4f);
            msgChars[47] = (char) (msgChars[28] ^ 0x65);
            msgChars[1] = (char) (msgChars[55] ^ 0xb);
            msgChars[3] = (char) (msgChars[27] ^ 0x31);
            message = new String(msgChars).intern();
        }

        // The single warning shared by every caught failure. It uses the tag built at the top of
        // the method, and afterwards result is still the empty string.
        Logger.warn(tag, message);
        return result;
    }

    /**
     * Suppresses lint warnings about reading a hardware identifier and about a permission not
     * visibly granted. The permission is instead checked at run time through DataChecker just
     * below.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceId(Context context) {
        // The permission name comes from decodeDeviceIdPermission. When DataChecker reports it
        // denied, the method returns the empty string at once, without touching TelephonyManager
        // and without logging anything.
        boolean denied = DataChecker.isPermissionDenied(
                context, new String(decodeDeviceIdPermission(2051404962 - 1122038077 - 6)).intern());
        String deviceId = new String(new char[0]).intern();
        if (denied) {
            return deviceId;
        } else {
            try {
                // Builds the 5-character service name for getSystemService. The result is cast to
                // TelephonyManager, so a name that returned a different kind of service would fail
                // that cast with an exception not caught here.
                char[] serviceChars = new char[5];
                serviceChars[4] = (char) (0xfffff4bf ^ 0xfffff4da);
                serviceChars[0] = (char) (serviceChars[4] ^ 0x15);
                serviceChars[1] = (char) (serviceChars[4] ^ 0xd);
                serviceChars[2] = (char) (serviceChars[1] ^ 7);
                serviceChars[3] = (char) (serviceChars[1] ^ 6);
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getSystemService(new String(serviceChars).intern());
                // getSystemService can return null, and in that case deviceId stays the empty
                // string.
                if (telephonyManager != null) {
                    // TelephonyManager.getDeviceId may itself return null, so this success path
                    // can hand null back to the caller even though the denied and failure paths
                    // return an empty string.
                    deviceId = telephonyManager.getDeviceId();
                }
            } catch (SecurityException e) {
                // The tag is rebuilt locally because this method keeps no tag of its own outside
                // the catch. The order rule of the other builders applies here too.
                char[] tagChars = new char[6];
                tagChars[5] = (char) (0x69e2 ^ 0x6989);
                tagChars[1] = (char) (tagChars[5] ^ 6);
                tagChars[4] = (char) (tagChars[5] ^ 0xf);
                tagChars[0] = (char) (tagChars[1] ^ 5);
                tagChars[2] = (char) (tagChars[1] ^ 0x1e);
                tagChars[3] = (char) (tagChars[1] ^ 0x3e);
                String tag = new String(tagChars).intern();
                // Fixed 34-character error message. Every index from 0 to 33 is assigned before
                // use.
                char[] msgChars = new char[34];
                msgChars[11] = (char) (0xffffa3de ^ 0xffffa3fe);
                msgChars[24] = (char) (msgChars[11] ^ 0x52);
                msgChars[14] = (char) (msgChars[11] ^ 0x43);
                msgChars[25] = (char) (msgChars[24] ^ 0x1f);
                msgChars[22] = (char) (msgChars[25] ^ 0x1d);
                msgChars[28] = (char) (msgChars[24] ^ 1);
                msgChars[5] = (char) (msgChars[28] ^ 5);
                msgChars[18] = (char) (msgChars[28] ^ 0x16);
                msgChars[20] = (char) (msgChars[18] ^ 0x11);
                msgChars[19] = (char) (msgChars[22] ^ 0x13);
                msgChars[26] = (char) (msgChars[24] ^ 0x1b);
                msgChars[23] = (char) (msgChars[14] ^ 6);
                msgChars[31] = (char) (msgChars[23] ^ 0xb);
                msgChars[32] = (char) (msgChars[31] ^ 0x1d);
                msgChars[10] = (char) (msgChars[32] ^ 0x37);
                msgChars[6] = (char) (msgChars[22] ^ 0x19);
                msgChars[12] = (char) (msgChars[28] ^ 0x3a);
                msgChars[4] = (char) (msgChars[20] ^ 0x11);
                msgChars[33] = (char) (msgChars[23] ^ 0x44);
                msgChars[2] = (char) (msgChars[31] ^ 0x1a);
                msgChars[16] = (char) (msgChars[12] ^ 0x3b);
                msgChars[29] = (char) (msgChars[20] ^ 0x1d);
                msgChars[1] = (char) (msgChars[26] ^ 0xc);
                msgChars[0] = (char) (msgChars[2] ^ 0x13);
                msgChars[21] = (char) (msgChars[31] ^ 0x4e);
                msgChars[30] = (char) (msgChars[21] ^ 0x4f);
                msgChars[8] = (char) (msgChars[10] ^ 0x21);
                msgChars[3] = (char) (msgChars[2] ^ 0x30);
                msgChars[17] = (char) (msgChars[23] ^ 0x17);
                msgChars[27] = (char) (msgChars[16] ^ 1);
                msgChars[9] = (char) (msgChars[33] ^ 0x68);
                msgChars[13] = (char) (msgChars[33] ^ 0x4f);
                msgChars[15] = (char) (msgChars[13] ^ 1);
                msgChars[7] = (char) (msgChars[18] ^ 6);
                Logger.error(tag, new String(msgChars).intern());
            }

            // Reached both after a successful read and after a caught SecurityException.
            return deviceId;
        }
    }

    /**
     * The context is not read here. It is only forwarded to readSerialFallback when Build.SERIAL
     * is unusable.
     */
    public static String getSerialNumber(Context context) {
        // Build.SERIAL is tried first. A null or empty value, or one equal to the fixed
        // placeholder below, sends the lookup to readSerialFallback.
        String serialNumber = Build.SERIAL;
        if (!TextUtils.isEmpty(serialNumber)) {
            // Builds the fixed 7-character value that marks the build field as unusable. Because
            // the check uses equalsIgnoreCase, any upper- or lower-case spelling of it counts as a
            // miss.
            char[] invalidSerialChars = new char[7];
            invalidSerialChars[3] = (char) (0x6fa0 ^ 0x6fce);
            invalidSerialChars[1] = (char) (invalidSerialChars[3] ^ 0);
            invalidSerialChars[4] = (char) (invalidSerialChars[3] ^ 1);
            invalidSerialChars[6] = (char) (invalidSerialChars[3] ^ 0);
            invalidSerialChars[5] = (char) (invalidSerialChars[3] ^ 0x19);
            invalidSerialChars[0] = (char) (invalidSerialChars[5] ^ 2);
            invalidSerialChars[2] = (char) (invalidSerialChars[3] ^ 5);
            if (!serialNumber.equalsIgnoreCase(new String(invalidSerialChars).intern())) {
                return serialNumber;
            }
        }
        // Reached for an empty field or for the placeholder value, and the fallback's result is
        // returned as is.
        return readSerialFallback(context);
    }

    /**
     * Returns the mobile country code as first and the mobile network code as second. Every other
     * outcome is a Pair of two empty strings, so neither the pair nor its parts is ever null.
     */
    public static Pair<String, String> getOperatorPair(Context context) {
        // The permission name comes from decodeOperatorPermission. A denial is logged as a warning
        // and returns before any telephony access.
        boolean denied = DataChecker.isPermissionDenied(
                context, new String(decodeOperatorPermission(-76 - 105382639 ^ 0xab99c546)).intern());
        String empty = new String(new char[0]).intern();
        if (denied) {
            // Builds the warning tag for the denied branch, each entry derived from one set above
            // it.
            char[] tagChars = new char[6];
            tagChars[4] = (char) (0x6e3a ^ 0x6e5e);
            tagChars[2] = (char) (tagChars[4] ^ 0x17);
            tagChars[1] = (char) (tagChars[2] ^ 0x1e);
            tagChars[5] = (char) (tagChars[2] ^ 0x18);
            tagChars[3] = (char) (tagChars[1] ^ 0x3e);
            tagChars[0] = (char) (tagChars[1] ^ 5);
            String tag = new String(tagChars).intern();
            // Fixed 34-character warning message for the denied permission.
            char[] msgChars = new char[34];
            msgChars[21] = (char) (0x7e1c ^ 0x7e7d);
            msgChars[20] = (char) (msgChars[21] ^ 0x17);
            msgChars[26] = (char) (msgChars[20] ^ 0x1f);
            msgChars[25] = (char) (msgChars[20] ^ 0x56);
            msgChars[15] = (char) (msgChars[25] ^ 0x70);
            msgChars[4] = (char) (msgChars[15] ^ 0x33);
            msgChars[19] = (char) (msgChars[15] ^ 0x70);
            msgChars[1] = (char) (msgChars[26] ^ 0xc);
            msgChars[33] = (char) (msgChars[26] ^ 0x10);
            msgChars[5] = (char) (msgChars[1] ^ 6);
            msgChars[7] = (char) (msgChars[20] ^ 0x18);
            msgChars[23] = (char) (msgChars[15] ^ 0x25);
            msgChars[11] = (char) (msgChars[26] ^ 0xa);
            msgChars[24] = (char) (msgChars[11] ^ 6);
            msgChars[3] = (char) (msgChars[20] ^ 0x3b);
            msgChars[27] = (char) (msgChars[15] ^ 0x23);
            msgChars[16] = (char) (msgChars[3] ^ 0x2c);
            msgChars[13] = (char) (msgChars[15] ^ 0x79);
            msgChars[8] = (char) (msgChars[25] ^ 0x44);
            msgChars[12] = (char) (msgChars[25] ^ 8);
            msgChars[29] = (char) (msgChars[4] ^ 6);
            msgChars[9] = (char) (msgChars[19] ^ 0x6d);
            msgChars[30] = (char) (msgChars[33] ^ 0x14);
            msgChars[31] = (char) (msgChars[26] ^ 0x19);
            msgChars[17] = (char) (msgChars[30] ^ 4);
            msgChars[10] = (char) (msgChars[12] ^ 0x46);
            msgChars[0] = (char) (msgChars[3] ^ 0x2a);
            msgChars[28] = (char) (msgChars[33] ^ 0x59);
            msgChars[6] = (char) (msgChars[33] ^ 0x38);
            msgChars[18] = (char) (msgChars[27] ^ 1);
            msgChars[32] = (char) (msgChars[20] ^ 2);
            msgChars[14] = (char) (msgChars[7] ^ 0x4e);
            msgChars[22] = (char) (msgChars[20] ^ 0x1a);
            msgChars[2] = (char) (msgChars[1] ^ 0x11);
            Logger.warn(tag, new String(msgChars).intern());
            // Both slots share the same interned empty string.
            return new Pair<>(empty, empty);
        } else {
            // Builds the 5-character service name. As in getDeviceId, the result is cast to
            // TelephonyManager.
            char[] serviceChars = new char[5];
            serviceChars[1] = (char) (0xffffc00c ^ 0xffffc064);
            serviceChars[2] = (char) (serviceChars[1] ^ 7);
            serviceChars[0] = (char) (serviceChars[1] ^ 0x18);
            serviceChars[4] = (char) (serviceChars[1] ^ 0xd);
            serviceChars[3] = (char) (serviceChars[4] ^ 0xb);
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(new String(serviceChars).intern());
            // A missing service gives the empty pair without logging.
            if (telephonyManager == null) {
                return new Pair<>(empty, empty);
            } else if (telephonyManager.getSimState() != 5) {
                // 5 is TelephonyManager.SIM_STATE_READY
                return new Pair<>(empty, empty);
            } else {
                // getNetworkOperator returns the country code digits followed by the network code
                // digits. An empty value ends in the empty pair at the bottom.
                String networkOperator = telephonyManager.getNetworkOperator();
                if (!TextUtils.isEmpty(networkOperator)) {
                    // Builds a fixed 4-character value. An operator string equal to it is treated
                    // as having no usable codes.
                    char[] invalidOperatorChars = new char[4];
                    invalidOperatorChars[0] = (char) (0xffffd79e ^ 0xffffd7f0);
                    invalidOperatorChars[2] = (char) (invalidOperatorChars[0] ^ 2);
                    invalidOperatorChars[1] = (char) (invalidOperatorChars[2] ^ 0x19);
                    invalidOperatorChars[3] = (char) (invalidOperatorChars[1] ^ 0x19);
                    // TextUtils.equals is null-safe and case-sensitive, unlike the serial
                    // comparison above.
                    if (!TextUtils.equals(networkOperator, new String(invalidOperatorChars).intern())) {
                        // Only strings longer than three characters are split. The first three
                        // become the country code and the rest the network code, so "12345" gives
                        // ("123", "45") and "123456" gives ("123", "456"). A string of exactly
                        // three characters has no network part and falls to the empty pair.
                        if (networkOperator.length() > 3) {
                            String mobileCountryCode = networkOperator.substring(0, 3);
                            String mobileNetworkCode = networkOperator.substring(3);
                            return new Pair<>(mobileCountryCode, mobileNetworkCode);
                        }

                        // Reached for non-empty operator strings of three characters or fewer that
                        // differ from the fixed value.
                        return new Pair<>(empty, empty);
                    }
                }

                // Reached for an empty operator string or one equal to the fixed 4-character
                // value.
                return new Pair<>(empty, empty);
            }
        }
    }

    /**
     * Second source for the serial number, called only from getSerialNumber. It logs a debug line
     * on every call before any check. It then returns the empty string for a null context or a
     * denied permission, and otherwise reads Build.getSerial().
     */
    private static String readSerialFallback(Context context) {
        // Fixed 24-character debug message, written at the start of every call whatever the
        // outcome.
        char[] msgChars = new char[24];
        msgChars[9] = (char) (0x20c2 ^ 0x20e2);
        msgChars[17] = (char) (msgChars[9] ^ 0x45);
        msgChars[22] = (char) (msgChars[9] ^ 0x44);
        msgChars[0] = (char) (msgChars[22] ^ 3);
        msgChars[7] = (char) (msgChars[17] ^ 4);
        msgChars[5] = (char) (msgChars[22] ^ 0x16);
        msgChars[2] = (char) (msgChars[9] ^ 0x54);
        msgChars[16] = (char) (msgChars[7] ^ 0x19);
        msgChars[11] = (char) (msgChars[9] ^ 0);
        msgChars[20] = (char) (msgChars[11] ^ 0x54);
        msgChars[3] = (char) (msgChars[17] ^ 0x36);
        msgChars[1] = (char) (msgChars[9] ^ 0x45);
        msgChars[15] = (char) (msgChars[17] ^ 0);
        msgChars[4] = (char) (msgChars[0] ^ 2);
        msgChars[10] = (char) (msgChars[15] ^ 0x5f);
        msgChars[8] = (char) (msgChars[1] ^ 9);
        msgChars[19] = (char) (msgChars[10] ^ 0x4f);
        msgChars[12] = (char) (msgChars[0] ^ 0xe);
        msgChars[18] = (char) (msgChars[2] ^ 0x17);
        msgChars[14] = (char) (msgChars[18] ^ 0x43);
        msgChars[6] = (char) (msgChars[5] ^ 0x1b);
        msgChars[23] = (char) (msgChars[17] ^ 0x4b);
        msgChars[13] = (char) (msgChars[19] ^ 6);
        msgChars[21] = (char) (msgChars[6] ^ 0xc);
        String message = new String(msgChars).intern();
        // Tag shared by the debug line and the SecurityException warning in this method.
        char[] tagChars = new char[6];
        tagChars[0] = (char) (0xffffddb3 ^ 0xffffdddb);
        tagChars[5] = (char) (tagChars[0] ^ 3);
        tagChars[2] = (char) (tagChars[5] ^ 0x18);
        tagChars[1] = (char) (tagChars[0] ^ 5);
        tagChars[4] = (char) (tagChars[1] ^ 9);
        tagChars[3] = (char) (tagChars[5] ^ 0x38);
        String tag = new String(tagChars).intern();
        Logger.debug(tag, message);
        String serialNumber = new String(new char[0]).intern();
        // Checked first so a null context never reaches DataChecker. The result is then the empty
        // string, with only the debug line logged.
        if (context == null) {
            return serialNumber;
        } else if (DataChecker.isPermissionDenied(context, new String(decodeSerialPermission(94 - 1457071979 ^ 0xfcc88a8d)).intern())) {
            return serialNumber;
        } else {
            try {
                // Build.getSerial() throws SecurityException when the caller lacks the needed
                // permission. The catch logs a warning and leaves serialNumber as the empty
                // string.
                serialNumber = Build.getSerial();
            } catch (SecurityException e) {
                // Fixed 34-character warning message, logged with the tag built at the top of this
                // method.
                char[] errorChars = new char[34];
                errorChars[7] = (char) (0x5f68 ^ 0x5f09);
                errorChars[17] = (char) (errorChars[7] ^ 0x13);
                errorChars[15] = (char) (errorChars[7] ^ 0xe);
                errorChars[22] = (char) (errorChars[15] ^ 0x1f);
                errorChars[32] = (char) (errorChars[15] ^ 0x1c);
                errorChars[8] = (char) (errorChars[17] ^ 0x1e);
                errorChars[19] = (char) (errorChars[15] ^ 0xc);
                errorChars[33] = (char) (errorChars[19] ^ 0x42);
                errorChars[0] = (char) (errorChars[19] ^ 4);
                errorChars[5] = (char) (errorChars[33] ^ 0x53);
                errorChars[31] = (char) (errorChars[7] ^ 0xf);
                errorChars[16] = (char) (errorChars[7] ^ 0x13);
                errorChars[23] = (char) (errorChars[33] ^ 0x44);
                errorChars[10] = (char) (errorChars[23] ^ 0x4c);
                errorChars[14] = (char) (errorChars[8] ^ 0xf);
                errorChars[30] = (char) (errorChars[7] ^ 0xe);
                errorChars[29] = (char) (errorChars[0] ^ 0xe);
                errorChars[11] = (char) (errorChars[16] ^ 0x52);
                errorChars[1] = (char) (errorChars[10] ^ 0x4c);
                errorChars[12] = (char) (errorChars[7] ^ 0x28);
                errorChars[13] = (char) (errorChars[30] ^ 1);
                errorChars[24] = (char) (errorChars[11] ^ 0x52);
                errorChars[2] = (char) (errorChars[7] ^ 0x15);
                errorChars[4] = (char) (errorChars[23] ^ 0);
                errorChars[25] = (char) (errorChars[17] ^ 0x1f);
                errorChars[27] = (char) (errorChars[23] ^ 0x16);
                errorChars[21] = (char) (errorChars[0] ^ 0x47);
                errorChars[26] = (char) (errorChars[7] ^ 8);
                errorChars[6] = (char) (errorChars[27] ^ 0x1a);
                errorChars[20] = (char) (errorChars[29] ^ 0x1d);
                errorChars[3] = (char) (errorChars[10] ^ 0x7a);
                errorChars[28] = (char) (errorChars[21] ^ 0x53);
                errorChars[9] = (char) (errorChars[20] ^ 0x5c);
                errorChars[18] = (char) (errorChars[9] ^ 0x4d);
                Logger.warn(tag, new String(errorChars).intern());
            }

            // Reached both after a successful read and after a caught SecurityException.
            return serialNumber;
        }
    }

    // The decoders below rebuild their string from the given XOR key.
    private static char[] decodeOperatorPermission(int key) {
        // Used only by getOperatorPair. The only step that reads the key is the first assignment,
        // and each later entry XORs an entry set above it. So every output char equals the key's
        // low 16 bits XORed with a fixed per-position constant. Keys that differ only above bit
        // 15, such as 0x10005 and 5, give identical output, and a wrong key gives 35 different
        // chars without any error.
        char[] chars = new char[35];
        chars[25] = (char) (0x39cb ^ key);
        chars[5] = (char) (chars[25] ^ 0x21);
        chars[14] = (char) (chars[5] ^ 0x1a);
        chars[0] = (char) (chars[25] ^ 0x29);
        chars[11] = (char) (chars[0] ^ 0xc);
        chars[18] = (char) (chars[0] ^ 0x4f);
        chars[6] = (char) (chars[14] ^ 0x17);
        chars[27] = (char) (chars[14] ^ 0x3d);
        chars[26] = (char) (chars[6] ^ 0x2b);
        chars[21] = (char) (chars[25] ^ 9);
        chars[22] = (char) (chars[18] ^ 0x6a);
        chars[19] = (char) (chars[21] ^ 0x13);
        chars[13] = (char) (chars[27] ^ 0x3d);
        chars[32] = (char) (chars[25] ^ 9);
        chars[1] = (char) (chars[27] ^ 0x20);
        chars[12] = (char) (chars[6] ^ 0xd);
        chars[24] = (char) (chars[5] ^ 0x39);
        chars[34] = (char) (chars[14] ^ 0x36);
        chars[7] = (char) (chars[34] ^ 0x6b);
        chars[10] = (char) (chars[27] ^ 0x3c);
        chars[31] = (char) (chars[1] ^ 0x3a);
        chars[17] = (char) (chars[31] ^ 0x3a);
        chars[30] = (char) (chars[18] ^ 0x7d);
        chars[23] = (char) (chars[17] ^ 0x31);
        chars[33] = (char) (chars[10] ^ 0x26);
        chars[15] = (char) (chars[24] ^ 0x39);
        chars[20] = (char) (chars[34] ^ 0);
        chars[16] = (char) (chars[15] ^ 6);
        chars[3] = (char) (chars[22] ^ 0x36);
        chars[2] = (char) (chars[10] ^ 0x16);
        chars[8] = (char) (chars[26] ^ 0x3f);
        chars[29] = (char) (chars[15] ^ 0x36);
        chars[9] = (char) (chars[22] ^ 0x21);
        chars[28] = (char) (chars[0] ^ 0x24);
        chars[4] = (char) (chars[5] ^ 6);
        return chars;
    }

    private static char[] decodeClassName(int key) {
        // Used only by queryIdentifier, and the result feeds Class.forName. All 29 entries are
        // assigned, each from one set above it, so the whole name shifts with the single key
        // through the first line.
        char[] chars = new char[29];
        // The char cast keeps only the low 16 bits of the XOR, and every other entry inherits that
        // value through the chain.
        chars[28] = (char) (0x24d1 ^ key);
        chars[26] = (char) (chars[28] ^ 0x1c);
        chars[25] = (char) (chars[28] ^ 0x14);
        chars[20] = (char) (chars[26] ^ 0x17);
        chars[21] = (char) (chars[25] ^ 0x42);
        chars[15] = (char) (chars[26] ^ 0xb);
        chars[10] = (char) (chars[28] ^ 0x56);
        chars[4] = (char) (chars[28] ^ 0x10);
        chars[24] = (char) (chars[21] ^ 0x47);
        chars[19] = (char) (chars[15] ^ 0);
        chars[7] = (char) (chars[25] ^ 0x1b);
        chars[18] = (char) (chars[7] ^ 0x59);
        chars[17] = (char) (chars[21] ^ 0x4a);
        chars[12] = (char) (chars[4] ^ 6);
        chars[11] = (char) (chars[19] ^ 0xe);
        chars[2] = (char) (chars[7] ^ 0x1a);
        chars[3] = (char) (chars[12] ^ 0x40);
        chars[16] = (char) (chars[28] ^ 0x11);
        chars[8] = (char) (chars[16] ^ 0xc);
        chars[9] = (char) (chars[28] ^ 0x11);
        chars[5] = (char) (chars[15] ^ 0x1a);
        chars[14] = (char) (chars[20] ^ 1);
        chars[22] = (char) (chars[28] ^ 0x3a);
        chars[6] = (char) (chars[2] ^ 0xc);
        chars[0] = (char) (chars[24] ^ 0xa);
        chars[27] = (char) (chars[19] ^ 0x2a);
        chars[13] = (char) (chars[4] ^ 0xc);
        chars[1] = (char) (chars[26] ^ 0xb);
        chars[23] = (char) (chars[6] ^ 0x14);
        return chars;
    }

    private static char[] decodeSerialPermission(int key) {
        // Used only by readSerialFallback for its permission check. It follows the same pattern:
        // one key-dependent seed, then 34 entries each XORed from an earlier one, covering every
        // index from 0 to 34.
        char[] chars = new char[35];
        // Changing this seed constant or the caller's key changes all 35 characters at once, since
        // every later line derives from this entry.
        chars[3] = (char) (0x520c ^ key);
        chars[20] = (char) (chars[3] ^ 0x37);
        chars[33] = (char) (chars[3] ^ 0x26);
        chars[12] = (char) (chars[33] ^ 0x3d);
        chars[4] = (char) (chars[20] ^ 0x2a);
        chars[10] = (char) (chars[4] ^ 0x1d);
        chars[14] = (char) (chars[12] ^ 0x1a);
        chars[31] = (char) (chars[20] ^ 0x11);
        chars[19] = (char) (chars[31] ^ 6);
        chars[27] = (char) (chars[14] ^ 0x3d);
        chars[15] = (char) (chars[33] ^ 0x3d);
        chars[0] = (char) (chars[12] ^ 8);
        chars[32] = (char) (chars[10] ^ 0x33);
        chars[1] = (char) (chars[3] ^ 0x1c);
        chars[6] = (char) (chars[27] ^ 0x2a);
        chars[8] = (char) (chars[12] ^ 0x19);
        chars[11] = (char) (chars[33] ^ 0x39);
        chars[24] = (char) (chars[14] ^ 0x23);
        chars[16] = (char) (chars[27] ^ 0x21);
        chars[7] = (char) (chars[12] ^ 0x47);
        chars[30] = (char) (chars[3] ^ 0x21);
        chars[5] = (char) (chars[33] ^ 0x3d);
        chars[26] = (char) (chars[6] ^ 0x2b);
        chars[34] = (char) (chars[27] ^ 0xb);
        chars[25] = (char) (chars[24] ^ 0x18);
        chars[13] = (char) (chars[14] ^ 0);
        chars[9] = (char) (chars[13] ^ 0x16);
        chars[18] = (char) (chars[16] ^ 0x41);
        chars[23] = (char) (chars[8] ^ 0x2f);
        chars[22] = (char) (chars[9] ^ 0x21);
        chars[29] = (char) (chars[7] ^ 0x71);
        chars[21] = (char) (chars[11] ^ 0x2c);
        chars[17] = (char) (chars[24] ^ 0x3e);
        chars[28] = (char) (chars[9] ^ 0x20);
        chars[2] = (char) (chars[0] ^ 5);
        return chars;
    }

    private static char[] decodeDeviceIdPermission(int key) {
        // Used only by getDeviceId for its permission check. All 35 entries are assigned, each
        // from one set above it, so reordering a line that reads a later-set entry would turn it
        // into the default zero char.
        char[] chars = new char[35];
        // The seed mixes the constant with the caller's key. As in the other decoders, only the
        // key's low 16 bits matter after the char cast.
        chars[20] = (char) (0x31a ^ key);
        chars[10] = (char) (chars[20] ^ 0x37);
        chars[13] = (char) (chars[20] ^ 0x36);
        chars[27] = (char) (chars[20] ^ 0xb);
        chars[18] = (char) (chars[10] ^ 0x5c);
        chars[33] = (char) (chars[13] ^ 0x27);
        chars[4] = (char) (chars[33] ^ 0x3b);
        chars[15] = (char) (chars[33] ^ 0x3d);
        chars[1] = (char) (chars[27] ^ 0x20);
        chars[26] = (char) (chars[20] ^ 0xa);
        chars[31] = (char) (chars[27] ^ 0x1a);
        chars[28] = (char) (chars[15] ^ 0x2c);
        chars[11] = (char) (chars[33] ^ 0x39);
        chars[14] = (char) (chars[1] ^ 0x1d);
        chars[6] = (char) (chars[11] ^ 9);
        chars[12] = (char) (chars[1] ^ 7);
        chars[29] = (char) (chars[4] ^ 0x30);
        chars[19] = (char) (chars[1] ^ 0x3c);
        chars[7] = (char) (chars[15] ^ 0x47);
        chars[16] = (char) (chars[28] ^ 0x2a);
        chars[9] = (char) (chars[19] ^ 0x37);
        chars[2] = (char) (chars[15] ^ 0xd);
        chars[34] = (char) (chars[11] ^ 0x28);
        chars[8] = (char) (chars[11] ^ 0x1d);
        chars[3] = (char) (chars[19] ^ 0x20);
        chars[32] = (char) (chars[3] ^ 0x33);
        chars[5] = (char) (chars[34] ^ 0x2c);
        chars[0] = (char) (chars[15] ^ 8);
        chars[25] = (char) (chars[7] ^ 0x66);
        chars[22] = (char) (chars[16] ^ 0x2b);
        chars[23] = (char) (chars[22] ^ 0x1b);
        chars[17] = (char) (chars[25] ^ 0x26);
        chars[30] = (char) (chars[31] ^ 7);
        chars[24] = (char) (chars[4] ^ 0x3f);
        chars[21] = (char) (chars[17] ^ 0x2f);
        return chars;
    }
}
