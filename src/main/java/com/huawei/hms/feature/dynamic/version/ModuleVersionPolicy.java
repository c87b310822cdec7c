/*
 * Chooses which of two descriptions of a dynamic module to load, the one reported remotely or the
 * one found locally, by comparing the version integer each Bundle holds. getModuleInfo first asks
 * DynamicModule for the remote Bundle and keeps any LoadingException instead of letting it escape.
 * It then fetches the local Bundle, logs both versions, and returns the local Bundle when its
 * version is positive and at least the remote one. Otherwise it rethrows the saved exception if
 * the remote lookup failed, and returns the remote Bundle if that lookup succeeded. The class
 * keeps no state between calls beyond its constant log tag.
 */
package com.huawei.hms.feature.dynamic.version;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.common.util.Logger;
import com.huawei.hms.feature.dynamic.DynamicModule;

/**
 * Implements DynamicModule.VersionPolicy so the module loader can ask it which Bundle to use; it
 * has no instance fields, so one instance can serve any number of calls.
 */
public class ModuleVersionPolicy implements DynamicModule.VersionPolicy {
    /**
     * Tag passed to every Logger call in getModuleInfo; assigned once, in the static initializer
     * below.
     */
    public static final String TAG;

    static {
        TAG = "c";
    }

    /**
     * Returns the Bundle to load moduleName from. Worked cases: local 5 and remote 3 returns the
     * local Bundle; local 3 and remote 5 returns the remote one; local 0 and remote 4 returns the
     * remote one, since a local version of 0 is never chosen; local 0 with a failed remote lookup
     * throws. Equal positive versions, such as 4 and 4, favour the local Bundle.
     */
    @Override
    public Bundle getModuleInfo(Context context, String moduleName) throws DynamicModule.LoadingException {
        // Stays null when the remote lookup succeeds; after a failure it holds the exception that
        // is thrown later if the local module cannot be used.
        DynamicModule.LoadingException loadingException;
        // Either the remote result or, after a failure, an empty Bundle, so the version reads
        // further down always have an object to read from.
        Bundle remoteModuleInfo;
        // Reused for the warning and both version log lines; a fresh builder is created before
        // each message.
        StringBuilder stringBuilder;
        try {
            remoteModuleInfo = DynamicModule.getRemoteModuleInfo(context, moduleName);
            // Null here tells the later check that the remote lookup did not fail.
            loadingException = null;
        } catch (DynamicModule.LoadingException e) {
            // An empty Bundle makes getInt on the remote version key return 0, which is what sends
            // this failure path to the throw below when the local Bundle is not chosen.
            remoteModuleInfo = new Bundle();
            // Copies the caught exception's message and, when it has one, its Bundle into a new
            // exception that is kept for later.
            if (e.getBundle() != null) {
                loadingException = new DynamicModule.LoadingException(e.getMessage(), e.getBundle());
            } else {
                loadingException = new DynamicModule.LoadingException(e.getMessage());
            }
            // The warning text is built at run time: each character comes from XORing a constant
            // or an earlier entry, so the entries must be filled in the order written, because
            // later ones read earlier ones.
            char[] warningPrefix = new char[31];
            warningPrefix[23] = (char) (0xffffb6b9 ^ 0xffffb6df);
            warningPrefix[5] = (char) (warningPrefix[23] ^ 3);
            warningPrefix[1] = (char) (warningPrefix[5] ^ 0);
            warningPrefix[24] = (char) (warningPrefix[1] ^ 4);
            warningPrefix[0] = (char) (warningPrefix[1] ^ 0x22);
            warningPrefix[20] = (char) (warningPrefix[5] ^ 3);
            warningPrefix[30] = (char) (warningPrefix[20] ^ 0x46);
            warningPrefix[29] = (char) (warningPrefix[0] ^ 0x7d);
            warningPrefix[16] = (char) (warningPrefix[24] ^ 4);
            warningPrefix[4] = (char) (warningPrefix[29] ^ 0x48);
            warningPrefix[19] = (char) (warningPrefix[1] ^ 0xb);
            warningPrefix[21] = (char) (warningPrefix[1] ^ 0xa);
            warningPrefix[13] = (char) (warningPrefix[0] ^ 0x23);
            warningPrefix[8] = (char) (warningPrefix[24] ^ 0x15);
            warningPrefix[17] = (char) (warningPrefix[29] ^ 0x1a);
            warningPrefix[11] = (char) (warningPrefix[21] ^ 2);
            warningPrefix[3] = (char) (warningPrefix[8] ^ 0x54);
            warningPrefix[9] = (char) (warningPrefix[24] ^ 4);
            warningPrefix[27] = (char) (warningPrefix[20] ^ 3);
            warningPrefix[2] = (char) (warningPrefix[5] ^ 0x11);
            warningPrefix[15] = (char) (warningPrefix[11] ^ 1);
            warningPrefix[26] = (char) (warningPrefix[27] ^ 9);
            warningPrefix[25] = (char) (warningPrefix[19] ^ 7);
            warningPrefix[7] = (char) (warningPrefix[0] ^ 0x28);
            warningPrefix[12] = (char) (warningPrefix[20] ^ 9);
            warningPrefix[6] = (char) (warningPrefix[11] ^ 0);
            warningPrefix[10] = (char) (warningPrefix[2] ^ 0x54);
            warningPrefix[22] = (char) (warningPrefix[30] ^ 0);
            warningPrefix[14] = (char) (warningPrefix[6] ^ 0x18);
            warningPrefix[28] = (char) (warningPrefix[4] ^ 0x16);
            warningPrefix[18] = (char) (warningPrefix[19] ^ 7);
            // Suffix appended after the caught exception's message, built the same way as the
            // prefix above.
            char[] warningSuffix = new char[21];
            warningSuffix[1] = (char) (0x2781 ^ 0x27a1);
            warningSuffix[8] = (char) (warningSuffix[1] ^ 0);
            warningSuffix[18] = (char) (warningSuffix[1] ^ 0x41);
            warningSuffix[13] = (char) (warningSuffix[18] ^ 0x18);
            warningSuffix[16] = (char) (warningSuffix[13] ^ 0x16);
            warningSuffix[2] = (char) (warningSuffix[8] ^ 0x54);
            warningSuffix[4] = (char) (warningSuffix[13] ^ 0);
            warningSuffix[14] = (char) (warningSuffix[13] ^ 0x59);
            warningSuffix[12] = (char) (warningSuffix[1] ^ 0x52);
            warningSuffix[10] = (char) (warningSuffix[1] ^ 0x55);
            warningSuffix[5] = (char) (warningSuffix[10] ^ 0x55);
            warningSuffix[0] = (char) (warningSuffix[13] ^ 0x57);
            warningSuffix[7] = (char) (warningSuffix[14] ^ 0x4f);
            warningSuffix[6] = (char) (warningSuffix[14] ^ 0x54);
            warningSuffix[9] = (char) (warningSuffix[10] ^ 4);
            warningSuffix[17] = (char) (warningSuffix[18] ^ 2);
            warningSuffix[20] = (char) (warningSuffix[9] ^ 0x5f);
            warningSuffix[11] = (char) (warningSuffix[1] ^ 0x45);
            warningSuffix[15] = (char) (warningSuffix[20] ^ 0x42);
            warningSuffix[19] = (char) (warningSuffix[1] ^ 0x4c);
            warningSuffix[3] = (char) (warningSuffix[19] ^ 0x1e);
            stringBuilder = new StringBuilder();
            stringBuilder.append(new String(warningPrefix).intern());
            stringBuilder.append(e.getMessage());
            stringBuilder.append(new String(warningSuffix).intern());
            // The failure is only logged as a warning at this point; whether it propagates is
            // decided once the local version is known.
            Logger.w(TAG, stringBuilder.toString());
        }
        // The local lookup runs whether or not the remote one threw, so a usable local module can
        // still be returned after a remote failure.
        Bundle localModuleInfo = DynamicModule.getLocalModuleInfo(context, moduleName);
        // Prefix of the info line that reports the remote version.
        char[] remoteLogPrefix = new char[29];
        remoteLogPrefix[22] = (char) (0xffffb455 ^ 0xffffb438);
        remoteLogPrefix[18] = (char) (remoteLogPrefix[22] ^ 2);
        remoteLogPrefix[15] = (char) (remoteLogPrefix[22] ^ 0x1f);
        remoteLogPrefix[13] = (char) (remoteLogPrefix[15] ^ 0x14);
        remoteLogPrefix[19] = (char) (remoteLogPrefix[13] ^ 0x12);
        remoteLogPrefix[25] = (char) (remoteLogPrefix[19] ^ 1);
        remoteLogPrefix[11] = (char) (remoteLogPrefix[25] ^ 0x55);
        remoteLogPrefix[8] = (char) (remoteLogPrefix[18] ^ 6);
        remoteLogPrefix[28] = (char) (remoteLogPrefix[22] ^ 0x4d);
        remoteLogPrefix[0] = (char) (remoteLogPrefix[13] ^ 0x32);
        remoteLogPrefix[1] = (char) (remoteLogPrefix[8] ^ 1);
        remoteLogPrefix[2] = (char) (remoteLogPrefix[0] ^ 0x31);
        remoteLogPrefix[3] = (char) (remoteLogPrefix[15] ^ 0x52);
        remoteLogPrefix[5] = (char) (remoteLogPrefix[22] ^ 8);
        remoteLogPrefix[17] = (char) (remoteLogPrefix[18] ^ 2);
        remoteLogPrefix[16] = (char) (remoteLogPrefix[3] ^ 0x45);
        remoteLogPrefix[27] = (char) (remoteLogPrefix[1] ^ 0xd);
        remoteLogPrefix[20] = (char) (remoteLogPrefix[22] ^ 8);
        remoteLogPrefix[10] = (char) (remoteLogPrefix[8] ^ 7);
        remoteLogPrefix[9] = (char) (remoteLogPrefix[25] ^ 0x1a);
        remoteLogPrefix[7] = (char) (remoteLogPrefix[15] ^ 1);
        remoteLogPrefix[6] = (char) (remoteLogPrefix[22] ^ 0x1f);
        remoteLogPrefix[4] = (char) (remoteLogPrefix[7] ^ 5);
        remoteLogPrefix[24] = (char) (remoteLogPrefix[18] ^ 0xb);
        remoteLogPrefix[14] = (char) (remoteLogPrefix[19] ^ 0x54);
        remoteLogPrefix[26] = (char) (remoteLogPrefix[4] ^ 0x1a);
        remoteLogPrefix[12] = (char) (remoteLogPrefix[25] ^ 0x1a);
        remoteLogPrefix[23] = (char) (remoteLogPrefix[0] ^ 0x3b);
        remoteLogPrefix[21] = (char) (remoteLogPrefix[1] ^ 0x48);
        // Single-character separator placed between the module name and the version in both
        // version log lines.
        char[] separatorChars = {(char) (0x173a ^ 0x1700)};
        String separator = new String(separatorChars).intern();
        // Key under which the remote Bundle stores its version; it has 14 characters and the local
        // key 20, so each Bundle is read with its own key.
        char[] remoteVersionKeyChars = new char[14];
        remoteVersionKeyChars[8] = (char) (0xffffaee2 ^ 0xffffae87);
        remoteVersionKeyChars[5] = (char) (remoteVersionKeyChars[8] ^ 0);
        remoteVersionKeyChars[6] = (char) (remoteVersionKeyChars[5] ^ 0x3a);
        remoteVersionKeyChars[0] = (char) (remoteVersionKeyChars[6] ^ 0x32);
        remoteVersionKeyChars[9] = (char) (remoteVersionKeyChars[6] ^ 0x2d);
        remoteVersionKeyChars[2] = (char) (remoteVersionKeyChars[5] ^ 1);
        remoteVersionKeyChars[1] = (char) (remoteVersionKeyChars[9] ^ 0x1d);
        remoteVersionKeyChars[7] = (char) (remoteVersionKeyChars[1] ^ 0x19);
        remoteVersionKeyChars[13] = (char) (remoteVersionKeyChars[8] ^ 0xb);
        remoteVersionKeyChars[11] = (char) (remoteVersionKeyChars[9] ^ 0x1b);
        remoteVersionKeyChars[3] = (char) (remoteVersionKeyChars[8] ^ 0x10);
        remoteVersionKeyChars[10] = (char) (remoteVersionKeyChars[6] ^ 0x2c);
        remoteVersionKeyChars[4] = (char) (remoteVersionKeyChars[2] ^ 8);
        remoteVersionKeyChars[12] = (char) (remoteVersionKeyChars[2] ^ 0xb);
        String remoteVersionKey = new String(remoteVersionKeyChars).intern();
        stringBuilder = new StringBuilder();
        stringBuilder.append(new String(remoteLogPrefix).intern());
        stringBuilder.append(moduleName);
        stringBuilder.append(separator);
        // Bundle.getInt returns 0 for a missing key, so after a failed remote lookup this line
        // logs 0.
        stringBuilder.append(remoteModuleInfo.getInt(remoteVersionKey));
        Logger.i(TAG, stringBuilder.toString());
        // Prefix of the matching info line for the local version.
        char[] localLogPrefix = new char[28];
        localLogPrefix[0] = (char) (0x7cf0 ^ 0x7ca4);
        localLogPrefix[21] = (char) (localLogPrefix[0] ^ 0x39);
        localLogPrefix[14] = (char) (localLogPrefix[0] ^ 0x74);
        localLogPrefix[16] = (char) (localLogPrefix[14] ^ 0x4f);
        localLogPrefix[2] = (char) (localLogPrefix[16] ^ 0xa);
        localLogPrefix[12] = (char) (localLogPrefix[14] ^ 0x4f);
        localLogPrefix[9] = (char) (localLogPrefix[16] ^ 0);
        localLogPrefix[11] = (char) (localLogPrefix[21] ^ 0x4d);
        localLogPrefix[25] = (char) (localLogPrefix[12] ^ 3);
        localLogPrefix[15] = (char) (localLogPrefix[21] ^ 1);
        localLogPrefix[3] = (char) (localLogPrefix[25] ^ 0x4c);
        localLogPrefix[17] = (char) (localLogPrefix[14] ^ 0x43);
        localLogPrefix[27] = (char) (localLogPrefix[3] ^ 0);
        localLogPrefix[22] = (char) (localLogPrefix[0] ^ 0x3b);
        localLogPrefix[8] = (char) (localLogPrefix[2] ^ 0xc);
        localLogPrefix[6] = (char) (localLogPrefix[15] ^ 0x1e);
        localLogPrefix[5] = (char) (localLogPrefix[27] ^ 0x45);
        localLogPrefix[13] = (char) (localLogPrefix[5] ^ 3);
        localLogPrefix[10] = (char) (localLogPrefix[3] ^ 0x4e);
        localLogPrefix[20] = (char) (localLogPrefix[0] ^ 0x74);
        localLogPrefix[19] = (char) (localLogPrefix[2] ^ 9);
        localLogPrefix[7] = (char) (localLogPrefix[21] ^ 0x1e);
        localLogPrefix[18] = (char) (localLogPrefix[15] ^ 0xd);
        localLogPrefix[23] = (char) (localLogPrefix[0] ^ 0x30);
        localLogPrefix[24] = (char) (localLogPrefix[6] ^ 7);
        localLogPrefix[1] = (char) (localLogPrefix[13] ^ 0xe);
        localLogPrefix[4] = (char) (localLogPrefix[23] ^ 0x12);
        localLogPrefix[26] = (char) (localLogPrefix[5] ^ 0);
        // Key for the version in the local Bundle, built in the same dependent order as the other
        // character arrays.
        char[] localVersionKeyChars = new char[20];
        localVersionKeyChars[11] = (char) (0xfffff178 ^ 0xfffff11d);
        localVersionKeyChars[18] = (char) (localVersionKeyChars[11] ^ 0xa);
        localVersionKeyChars[6] = (char) (localVersionKeyChars[18] ^ 2);
        localVersionKeyChars[19] = (char) (localVersionKeyChars[18] ^ 1);
        localVersionKeyChars[15] = (char) (localVersionKeyChars[11] ^ 0x17);
        localVersionKeyChars[13] = (char) (localVersionKeyChars[6] ^ 0x1b);
        localVersionKeyChars[17] = (char) (localVersionKeyChars[15] ^ 0x1b);
        localVersionKeyChars[12] = (char) (localVersionKeyChars[11] ^ 0x3a);
        localVersionKeyChars[9] = (char) (localVersionKeyChars[6] ^ 0x18);
        localVersionKeyChars[7] = (char) (localVersionKeyChars[19] ^ 1);
        localVersionKeyChars[1] = (char) (localVersionKeyChars[7] ^ 0);
        localVersionKeyChars[2] = (char) (localVersionKeyChars[1] ^ 0xc);
        localVersionKeyChars[14] = (char) (localVersionKeyChars[7] ^ 0xa);
        localVersionKeyChars[5] = (char) (localVersionKeyChars[14] ^ 0x3a);
        localVersionKeyChars[16] = (char) (localVersionKeyChars[9] ^ 6);
        localVersionKeyChars[4] = (char) (localVersionKeyChars[9] ^ 0x19);
        localVersionKeyChars[0] = (char) (localVersionKeyChars[7] ^ 3);
        localVersionKeyChars[3] = (char) (localVersionKeyChars[13] ^ 0x17);
        localVersionKeyChars[8] = (char) (localVersionKeyChars[11] ^ 1);
        localVersionKeyChars[10] = (char) (localVersionKeyChars[5] ^ 0x33);
        String localVersionKey = new String(localVersionKeyChars).intern();
        stringBuilder = new StringBuilder();
        stringBuilder.append(new String(localLogPrefix).intern());
        stringBuilder.append(moduleName);
        stringBuilder.append(separator);
        // Logs 0 when the local Bundle has no entry for the key.
        stringBuilder.append(localModuleInfo.getInt(localVersionKey));
        Logger.i(TAG, stringBuilder.toString());
        // Prefer the local module when its version is set and not older than the remote one
        if (localModuleInfo.getInt(localVersionKey) > 0 && localModuleInfo.getInt(localVersionKey) >= remoteModuleInfo.getInt(remoteVersionKey)) {
            // Message logged when the local Bundle wins the comparison.
            char[] localResultChars = new char[25];
            localResultChars[14] = (char) (0x5efd ^ 0x5e92);
            localResultChars[13] = (char) (localResultChars[14] ^ 2);
            localResultChars[15] = (char) (localResultChars[13] ^ 9);
            localResultChars[12] = (char) (localResultChars[13] ^ 0x4d);
            localResultChars[2] = (char) (localResultChars[14] ^ 0);
            localResultChars[6] = (char) (localResultChars[14] ^ 0x4f);
            localResultChars[20] = (char) (localResultChars[14] ^ 6);
            localResultChars[3] = (char) (localResultChars[13] ^ 2);
            localResultChars[8] = (char) (localResultChars[6] ^ 0x4f);
            localResultChars[24] = (char) (localResultChars[2] ^ 0x41);
            localResultChars[4] = (char) (localResultChars[2] ^ 0x1c);
            localResultChars[17] = (char) (localResultChars[13] ^ 1);
            localResultChars[11] = (char) (localResultChars[8] ^ 3);
            localResultChars[22] = (char) (localResultChars[8] ^ 9);
            localResultChars[9] = (char) (localResultChars[6] ^ 0x43);
            localResultChars[23] = (char) (localResultChars[12] ^ 0x4f);
            localResultChars[7] = (char) (localResultChars[4] ^ 0x1f);
            localResultChars[10] = (char) (localResultChars[7] ^ 0xd);
            localResultChars[5] = (char) (localResultChars[10] ^ 4);
            localResultChars[19] = (char) (localResultChars[6] ^ 0);
            localResultChars[21] = (char) (localResultChars[22] ^ 8);
            localResultChars[1] = (char) (localResultChars[3] ^ 7);
            localResultChars[0] = (char) (localResultChars[15] ^ 0x27);
            localResultChars[16] = (char) (localResultChars[22] ^ 0x13);
            localResultChars[18] = (char) (localResultChars[12] ^ 0x45);
            Logger.i(TAG, new String(localResultChars).intern());
            // Returning here skips the failure check, so a remote error never reaches the caller
            // when a positive local version is at least the remote version.
            return localModuleInfo;
        }
        // Reached when the local version is 0 or less, or older than the remote version. After a
        // remote failure the remote version reads 0, so the saved exception is thrown; after a
        // successful remote lookup nothing is thrown here, even if its version is 0.
        if (loadingException != null && remoteModuleInfo.getInt(remoteVersionKey) == 0) {
            throw loadingException;
        }
        // Message logged just before the remote Bundle is returned.
        char[] remoteResultChars = new char[26];
        remoteResultChars[10] = (char) (0x7ab2 ^ 0x7add);
        remoteResultChars[16] = (char) (remoteResultChars[10] ^ 0xb);
        remoteResultChars[1] = (char) (remoteResultChars[16] ^ 0xc);
        remoteResultChars[15] = (char) (remoteResultChars[1] ^ 7);
        remoteResultChars[19] = (char) (remoteResultChars[1] ^ 0xd);
        remoteResultChars[11] = (char) (remoteResultChars[1] ^ 0x1c);
        remoteResultChars[6] = (char) (remoteResultChars[1] ^ 0x48);
        remoteResultChars[5] = (char) (remoteResultChars[10] ^ 0xa);
        remoteResultChars[7] = (char) (remoteResultChars[1] ^ 0x1a);
        remoteResultChars[13] = (char) (remoteResultChars[5] ^ 0x45);
        remoteResultChars[9] = (char) (remoteResultChars[13] ^ 0x4d);
        remoteResultChars[25] = (char) (remoteResultChars[5] ^ 0x4b);
        remoteResultChars[23] = (char) (remoteResultChars[5] ^ 3);
        remoteResultChars[14] = (char) (remoteResultChars[15] ^ 2);
        remoteResultChars[0] = (char) (remoteResultChars[19] ^ 0x26);
        remoteResultChars[24] = (char) (remoteResultChars[16] ^ 0xb);
        remoteResultChars[8] = (char) (remoteResultChars[11] ^ 0x11);
        remoteResultChars[18] = (char) (remoteResultChars[19] ^ 9);
        remoteResultChars[17] = (char) (remoteResultChars[19] ^ 0x10);
        remoteResultChars[20] = (char) (remoteResultChars[18] ^ 0x4c);
        remoteResultChars[3] = (char) (remoteResultChars[6] ^ 0x4f);
        remoteResultChars[22] = (char) (remoteResultChars[3] ^ 1);
        remoteResultChars[21] = (char) (remoteResultChars[11] ^ 0x1d);
        remoteResultChars[4] = (char) (remoteResultChars[8] ^ 0x16);
        remoteResultChars[2] = (char) (remoteResultChars[25] ^ 0x41);
        remoteResultChars[12] = (char) (remoteResultChars[21] ^ 0xc);
        Logger.i(TAG, new String(remoteResultChars).intern());
        // This can be a Bundle whose version reads 0 when the remote lookup succeeded but neither
        // side reported a positive version; it is returned as it is.
        return remoteModuleInfo;
    }
}
