package com.huawei.location.activity.model;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.PermissionUtil;
import com.huawei.location.lite.common.util.ROMUtil;
import java.io.File;
import java.io.IOException;

public class LocationUtil2 {


    public static boolean isLocationPermissionDenied() {
        try {
            // On API 30 and below this method always reports not denied, and no permission is
            // looked up.
            if (Build.VERSION.SDK_INT <= 30) {
                return false;
            }
            // Only non-Huawei devices on API 31+ consult the permission state. Huawei devices fall
            // through to false.
            if (!ROMUtil.isHuaweiDevice()) {
                Context context = ContextUtil.getContext();
                // The permission name comes from decodeChars with this computed argument. Keep the
                // expression as is, because a different value gives a different name.
                char[] chars = decodeChars(799577378 + 161943699 - 25);
                return !PermissionUtil.checkPermission(context, new String(chars).intern());
            }
            return false;
        } catch (Exception e) {
            char[] chars = new char[17];
            // Each character is XORed from one seed or from an entry assigned earlier in this
            // block. Changing the order of these assignments, or any constant, changes the
            // resulting log tag.
            chars[5] = (char) (0x21c3 ^ 0x21aa);
            chars[11] = (char) (chars[5] ^ 12);
            chars[15] = (char) (chars[11] ^ 12);
            chars[14] = (char) (chars[15] ^ 29);
            chars[7] = (char) (chars[5] ^ 7);
            chars[1] = (char) (chars[5] ^ 6);
            chars[0] = (char) (chars[7] ^ 34);
            chars[16] = (char) (chars[7] ^ 2);
            chars[8] = (char) (chars[7] ^ 39);
            chars[13] = (char) (chars[5] ^ 60);
            chars[12] = (char) (chars[15] ^ 27);
            chars[4] = (char) (chars[11] ^ 17);
            chars[6] = (char) (chars[15] ^ 6);
            chars[3] = (char) (chars[14] ^ 21);
            chars[10] = (char) (chars[5] ^ 7);
            chars[2] = (char) (chars[12] ^ 17);
            chars[9] = (char) (chars[14] ^ 26);
            String tag = new String(chars).intern();
            // Same scheme as the tag: one seed at index 12, then each entry derived from an
            // already-set one, so the order of lines matters.
            char[] chars1 = new char[38];
            chars1[12] = (char) (0x2e61 ^ 0x2e0c);
            chars1[4] = (char) (chars1[12] ^ 6);
            chars1[25] = (char) (chars1[12] ^ 4);
            chars1[3] = (char) (chars1[25] ^ 10);
            chars1[20] = (char) (chars1[3] ^ 17);
            chars1[11] = (char) (chars1[4] ^ 2);
            chars1[32] = (char) (chars1[20] ^ 23);
            chars1[27] = (char) (chars1[20] ^ 28);
            chars1[14] = (char) (chars1[12] ^ 25);
            chars1[24] = (char) (chars1[12] ^ 30);
            chars1[1] = (char) (chars1[27] ^ 6);
            chars1[28] = (char) (chars1[14] ^ 84);
            chars1[31] = (char) (chars1[27] ^ 13);
            chars1[0] = (char) (chars1[4] ^ 8);
            chars1[13] = (char) (chars1[28] ^ 65);
            chars1[10] = (char) (chars1[13] ^ 25);
            chars1[35] = (char) (chars1[32] ^ 12);
            chars1[7] = (char) (chars1[1] ^ 24);
            chars1[19] = (char) (chars1[11] ^ 12);
            chars1[23] = (char) (chars1[1] ^ 27);
            chars1[6] = (char) (chars1[20] ^ 2);
            chars1[15] = (char) (chars1[20] ^ 23);
            chars1[26] = (char) (chars1[32] ^ 10);
            chars1[34] = (char) (chars1[20] ^ 6);
            chars1[5] = (char) (chars1[35] ^ 40);
            chars1[16] = (char) (chars1[25] ^ 5);
            chars1[37] = (char) (chars1[1] ^ 6);
            chars1[22] = (char) (chars1[35] ^ 0);
            chars1[30] = (char) (chars1[23] ^ 11);
            chars1[17] = (char) (chars1[15] ^ 28);
            chars1[9] = (char) (chars1[14] ^ 27);
            chars1[33] = (char) (chars1[26] ^ 31);
            chars1[8] = (char) (chars1[16] ^ 30);
            chars1[18] = (char) (chars1[5] ^ 17);
            chars1[2] = (char) (chars1[13] ^ 4);
            chars1[21] = (char) (chars1[12] ^ 0);
            chars1[36] = (char) (chars1[35] ^ 6);
            chars1[29] = (char) (chars1[35] ^ 12);
            LogLocation.error(tag, new String(chars1).intern());
            // Any exception during the check counts as denied. Callers therefore see a failure as
            // a missing permission, not as granted.
            return true;
        }
    }


    // Copies the file at str2 into an app-private directory as str and loads it from there.
    public static boolean loadNativeLibrary2(Context context, String str, String str2) {
        char[] chars;
        // The source path is resolved canonically before copying, so relative paths and symlinks
        // in str2 point at the real file.
        File file = new File(str2);
        // z becomes true only after System.load returns without throwing. Every failure path
        // returns false.
        boolean z = false;
        try {
            chars = new char[4];
            chars[1] = (char) (0xffff9af1 ^ 0xffff9a98);
            chars[0] = (char) (chars[1] ^ 5);
            chars[2] = (char) (chars[0] ^ 14);
            chars[3] = (char) (chars[1] ^ 26);
            // The target directory name is built at run time from an XOR chain. getDir with mode 0
            // creates the directory if needed and keeps it private to the app. Appending str
            // directly means the library lands directly under that directory.
            String targetPath = context.getDir(new String(chars).intern(), 0).getCanonicalPath() + File.separator + str;
            File file2 = new File(targetPath);
            StringBuilder sb = new StringBuilder();
            char[] chars2 = new char[5];
            chars2[2] = (char) (0x5288 ^ 0x52eb);
            chars2[1] = (char) (chars2[2] ^ 17);
            chars2[0] = (char) (chars2[2] ^ 16);
            chars2[4] = (char) (chars2[2] ^ 67);
            chars2[3] = (char) (chars2[2] ^ 89);
            sb.append(new String(chars2).intern());
            sb.append(file.getCanonicalPath());
            char[] separatorChars = {(char) (0xe ^ 0x22)};
            sb.append(new String(separatorChars).intern());
            sb.append(targetPath);
            // Loading happens only when copyFile2 reports success, so a failed or partial copy is
            // never handed to System.load.
            boolean copyFile2 = copyFile2(file.getCanonicalPath(), file2.getCanonicalPath());
            StringBuilder sb2 = new StringBuilder();
            char[] chars3 = new char[4];
            chars3[2] = (char) (0x2123 ^ 0x2157);
            chars3[1] = (char) (chars3[2] ^ 17);
            chars3[0] = (char) (chars3[2] ^ 6);
            chars3[3] = (char) (chars3[0] ^ 79);
            sb2.append(new String(chars3).intern());
            sb2.append(copyFile2);
            if (copyFile2) {
                // System.load needs an absolute path. targetPath is built from a canonical path,
                // which satisfies that.
                System.load(targetPath);
                z = true;
            }
            return z;
        } catch (IOException e) {
            StringBuilder sb3 = new StringBuilder();
            chars = new char[21];
            chars[13] = (char) (0xffffb36d ^ 0xffffb34d);
            chars[20] = (char) (chars[13] ^ 0);
            chars[3] = (char) (chars[20] ^ 68);
            chars[19] = (char) (chars[20] ^ 26);
            chars[0] = (char) (chars[19] ^ 86);
            chars[12] = (char) (chars[0] ^ 30);
            chars[8] = (char) (chars[20] ^ 69);
            chars[11] = (char) (chars[19] ^ 83);
            chars[4] = (char) (chars[0] ^ 76);
            chars[18] = (char) (chars[12] ^ 0);
            chars[2] = (char) (chars[20] ^ 65);
            chars[17] = (char) (chars[18] ^ 29);
            chars[14] = (char) (chars[4] ^ 69);
            chars[15] = (char) (chars[14] ^ 23);
            chars[9] = (char) (chars[17] ^ 79);
            chars[6] = (char) (chars[3] ^ 13);
            chars[7] = (char) (chars[6] ^ 5);
            chars[16] = (char) (chars[15] ^ 0);
            chars[1] = (char) (chars[11] ^ 6);
            chars[10] = (char) (chars[0] ^ 8);
            chars[5] = (char) (chars[6] ^ 15);

            sb3.append(new String(chars).intern());
            sb3.append(e.getMessage());
            return z;
        } catch (UnsatisfiedLinkError e2) {
            StringBuilder sb4 = new StringBuilder();
            chars = new char[14];
            chars[3] = (char) (0xffff8119 ^ 0xffff8178);
            chars[2] = (char) (chars[3] ^ 23);
            chars[4] = (char) (chars[2] ^ 26);
            chars[7] = (char) (chars[3] ^ 65);
            chars[11] = (char) (chars[4] ^ 9);
            chars[10] = (char) (chars[2] ^ 26);
            chars[9] = (char) (chars[11] ^ 12);
            chars[6] = (char) (chars[9] ^ 13);
            chars[8] = (char) (chars[2] ^ 16);
            chars[12] = (char) (chars[4] ^ 86);
            chars[1] = (char) (chars[2] ^ 24);
            chars[0] = (char) (chars[11] ^ 12);
            chars[13] = (char) (chars[3] ^ 65);
            chars[5] = (char) (chars[8] ^ 15);

            sb4.append(new String(chars).intern());
            sb4.append(e2.getMessage());
        }
        return z;
    }


    public static boolean isRequestExpired(RequestLocationUpdatesRequest request) {
        boolean z = false;
        // A null request is reported as false, with no log entry.
        if (request == null) {
            return false;
        }
        LocationRequest locationRequest = request.getLocationRequest();
        // The tag is built before the null check, so both warn branches below share it.
        char[] chars = new char[17];
        chars[12] = (char) (0x7e09 ^ 0x7e7b);
        chars[7] = (char) (chars[12] ^ 28);
        chars[6] = (char) (chars[7] ^ 1);
        chars[15] = (char) (chars[7] ^ 7);
        chars[11] = (char) (chars[15] ^ 12);
        chars[3] = (char) (chars[15] ^ 8);
        chars[5] = (char) (chars[3] ^ 8);
        chars[1] = (char) (chars[3] ^ 14);
        chars[10] = (char) (chars[7] ^ 0);
        chars[8] = (char) (chars[1] ^ 38);
        chars[14] = (char) (chars[11] ^ 17);
        chars[9] = (char) (chars[12] ^ 28);
        chars[13] = (char) (chars[7] ^ 59);
        chars[16] = (char) (chars[1] ^ 3);
        chars[0] = (char) (chars[7] ^ 34);
        chars[4] = (char) (chars[5] ^ 29);
        chars[2] = (char) (chars[13] ^ 54);
        String tag = new String(chars).intern();
        // A request without a LocationRequest is logged as a warning and returns false.
        if (locationRequest == null) {
            char[] chars1 = new char[53];
            chars1[20] = (char) (0xffffa8a7 ^ 0xffffa8c1);
            chars1[39] = (char) (chars1[20] ^ 3);
            chars1[42] = (char) (chars1[39] ^ 69);
            chars1[11] = (char) (chars1[39] ^ 17);
            chars1[32] = (char) (chars1[42] ^ 73);
            chars1[24] = (char) (chars1[20] ^ 3);
            chars1[19] = (char) (chars1[20] ^ 70);
            chars1[1] = (char) (chars1[20] ^ 14);
            chars1[4] = (char) (chars1[24] ^ 14);
            chars1[28] = (char) (chars1[1] ^ 7);
            chars1[6] = (char) (chars1[39] ^ 0);
            chars1[36] = (char) (chars1[1] ^ 13);
            chars1[13] = (char) (chars1[42] ^ 78);
            chars1[49] = (char) (chars1[4] ^ 10);
            chars1[18] = (char) (chars1[28] ^ 11);
            chars1[10] = (char) (chars1[4] ^ 24);
            chars1[43] = (char) (chars1[28] ^ 6);
            chars1[27] = (char) (chars1[1] ^ 4);
            chars1[2] = (char) (chars1[43] ^ 12);
            chars1[44] = (char) (chars1[43] ^ 26);
            chars1[0] = (char) (chars1[36] ^ 6);
            chars1[5] = (char) (chars1[28] ^ 61);
            chars1[33] = (char) (chars1[1] ^ 7);
            chars1[46] = (char) (chars1[6] ^ 12);
            chars1[26] = (char) (chars1[49] ^ 65);
            chars1[34] = (char) (chars1[6] ^ 11);
            chars1[15] = (char) (chars1[10] ^ 18);
            chars1[47] = (char) (chars1[20] ^ 8);
            chars1[22] = (char) (chars1[36] ^ 9);
            chars1[16] = (char) (chars1[13] ^ 2);
            chars1[51] = (char) (chars1[44] ^ 26);
            chars1[9] = (char) (chars1[19] ^ 69);
            chars1[38] = (char) (chars1[44] ^ 6);
            chars1[29] = (char) (chars1[13] ^ 13);
            chars1[40] = (char) (chars1[22] ^ 31);
            chars1[12] = (char) (chars1[27] ^ 37);
            chars1[30] = (char) (chars1[20] ^ 7);
            chars1[48] = (char) (chars1[36] ^ 19);
            chars1[21] = (char) (chars1[10] ^ 18);
            chars1[37] = (char) (chars1[48] ^ 7);
            chars1[50] = (char) (chars1[42] ^ 76);
            chars1[7] = (char) (chars1[19] ^ 81);
            chars1[3] = (char) (chars1[40] ^ 16);
            chars1[17] = (char) (chars1[28] ^ 6);
            chars1[25] = (char) (chars1[47] ^ 66);
            chars1[31] = (char) (chars1[22] ^ 24);
            chars1[41] = (char) (chars1[40] ^ 7);
            chars1[45] = (char) (chars1[9] ^ 69);
            chars1[8] = (char) (chars1[28] ^ 26);
            chars1[35] = (char) (chars1[1] ^ 58);
            chars1[14] = (char) (chars1[31] ^ 2);
            chars1[23] = (char) (chars1[42] ^ 83);
            chars1[52] = (char) (chars1[34] ^ 10);
            LogLocation.warn(tag, new String(chars1).intern());
            return false;
        } else if (locationRequest.getExpirationTime() >= SystemClock.elapsedRealtime()) {
            // True only when the request is within its expiration time and allows at least one
            // update. For example, expiration 10_000, now 9_000 and numUpdates 1 gives true.
            // numUpdates 0 gives false.
            return locationRequest.getNumUpdates() >= 1 ? true : z;
        } else {
            // Past the expiration time, for example now 10_001 against expiration 10_000, a
            // warning is logged and false is returned whatever numUpdates is.
            char[] chars2 = new char[52];
            chars2[27] = (char) (0x12bb ^ 0x12de);
            chars2[21] = (char) (chars2[27] ^ 4);
            chars2[29] = (char) (chars2[27] ^ 21);
            chars2[45] = (char) (chars2[27] ^ 12);
            chars2[39] = (char) (chars2[29] ^ 29);
            chars2[5] = (char) (chars2[29] ^ 34);
            chars2[22] = (char) (chars2[5] ^ 62);
            chars2[23] = (char) (chars2[45] ^ 26);
            chars2[49] = (char) (chars2[5] ^ 62);
            chars2[40] = (char) (chars2[23] ^ 22);
            chars2[18] = (char) (chars2[5] ^ 54);
            chars2[19] = (char) (chars2[23] ^ 83);
            chars2[41] = (char) (chars2[5] ^ 114);
            chars2[2] = (char) (chars2[23] ^ 22);
            chars2[31] = (char) (chars2[49] ^ 30);
            chars2[33] = (char) (chars2[21] ^ 21);
            chars2[4] = (char) (chars2[39] ^ 6);
            chars2[15] = (char) (chars2[21] ^ 0);
            chars2[35] = (char) (chars2[4] ^ 4);
            chars2[20] = (char) (chars2[29] ^ 22);
            chars2[3] = (char) (chars2[19] ^ 67);
            chars2[48] = (char) (chars2[27] ^ 4);
            chars2[14] = (char) (chars2[39] ^ 27);
            chars2[11] = (char) (chars2[22] ^ 24);
            chars2[30] = (char) (chars2[4] ^ 2);
            chars2[44] = (char) (chars2[45] ^ 73);
            chars2[0] = (char) (chars2[48] ^ 2);
            chars2[47] = (char) (chars2[27] ^ 19);
            chars2[25] = (char) (chars2[39] ^ 65);
            chars2[36] = (char) (chars2[20] ^ 8);
            chars2[26] = (char) (chars2[22] ^ 76);
            chars2[13] = (char) (chars2[20] ^ 8);
            chars2[34] = (char) (chars2[15] ^ 8);
            chars2[28] = (char) (chars2[45] ^ 17);
            chars2[10] = (char) (chars2[30] ^ 26);
            chars2[43] = (char) (chars2[41] ^ 83);
            chars2[12] = (char) (chars2[11] ^ 61);
            chars2[32] = (char) (chars2[41] ^ 65);
            chars2[6] = (char) (chars2[20] ^ 3);
            chars2[1] = (char) (chars2[33] ^ 28);
            chars2[50] = (char) (chars2[45] ^ 0);
            chars2[46] = (char) (chars2[15] ^ 15);
            chars2[24] = (char) (chars2[49] ^ 9);
            chars2[51] = (char) (chars2[3] ^ 7);
            chars2[42] = (char) (chars2[11] ^ 29);
            chars2[37] = (char) (chars2[23] ^ 39);
            chars2[17] = (char) (chars2[48] ^ 8);
            chars2[8] = (char) (chars2[39] ^ 24);
            chars2[7] = (char) (chars2[24] ^ 20);
            chars2[16] = (char) (chars2[12] ^ 37);
            chars2[38] = (char) (chars2[23] ^ 26);
            chars2[9] = (char) (chars2[39] ^ 8);
            LogLocation.warn(tag, new String(chars2).intern());
            return false;
        }
    }

}
