/*
 * Singleton that reports whether the current user is unlocked, keeping the last answer from
 * UserManager in one field shared by all callers.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.os.UserManager;

/**
 * 判断用户是否已解锁
 *
 */
public final class UserUnlockState {
    private static final UserUnlockState INSTANCE = new UserUnlockState();
    private boolean unlocked = false;

    public static UserUnlockState getInstance() {
        return INSTANCE;
    }

    /**
     * Only true sticks: once it is seen, later calls return true even with a null context, while a
     * false result is asked of UserManager again on the next call.
     */
    public final boolean isUserUnlocked(Context context) {
        // 若已解锁，返回真
        if (unlocked) {
            return true;
        }
        // 若传入空，返回假
        if (context == null) {
            return false;
        }
        // 若获取 UserManager 为空，设为假，否则记录其解锁状态
        char[] serviceNameChars = new char[4];
        serviceNameChars[3] = (char) (0xffffd48b ^ 0xffffd4f9);
        serviceNameChars[1] = (char) (serviceNameChars[3] ^ 1);
        serviceNameChars[2] = (char) (serviceNameChars[1] ^ 0x16);
        serviceNameChars[0] = (char) (serviceNameChars[2] ^ 0x10);
        String serviceName = new String(serviceNameChars).intern();
        // The service name is built from XOR-derived characters, and the returned service is cast
        // to UserManager.
        UserManager userManager = (UserManager) context.getSystemService(serviceName);
        if (userManager != null) {
            unlocked = userManager.isUserUnlocked();
        } else {
            unlocked = false;
        }
        return unlocked;
    }
}
