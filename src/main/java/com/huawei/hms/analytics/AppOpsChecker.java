/*
 * Checks that a permission is granted to a pid and uid and, when the permission maps to an app op,
 * that the op is allowed for the caller's package. Results are 0 when allowed, and -1 when the
 * permission is denied, the context is null or no package exists for the uid. The result is -2
 * when the op is not allowed or AppOpsManager is unavailable.
 */
package com.huawei.hms.analytics;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;

public final class AppOpsChecker {

    public static int checkOpPermission(Context context, String str, int pid, int uid) {
        if (context == null) {
            return -1;
        }
        if(context.checkPermission(str, pid, uid) == -1) {
            return -1;
        }
        String op = permissionToOp(str);
        if(op == null) {
            return  0;
        }
        String realPackageName = context.getPackageName();
        if(realPackageName == null) {
            PackageManager manager = context.getPackageManager();
            String[]  packageNames = manager.getPackagesForUid(uid);
            if(packageNames == null || packageNames.length <= 0) {
                return -1;
            }
            realPackageName = packageNames[0];
        }
        // Any mode other than 0 from noteProxyOpNoThrow becomes -2, including the -2 that
        // noteProxyOp gives when AppOpsManager is missing.
        int res = noteProxyOp(context, op, realPackageName);
        if(res != 0) {
            return  -2;
        }
        return  0;
    }

    private static int noteProxyOp(Context context, String op, String packageName) {
        AppOpsManager opsManager = context.getSystemService(AppOpsManager.class);
        if(opsManager == null) {
            return -2;
        }
        return opsManager.noteProxyOpNoThrow(op, packageName);

    }

    private static String permissionToOp(String str) {
        return AppOpsManager.permissionToOp(str);
    }
}
