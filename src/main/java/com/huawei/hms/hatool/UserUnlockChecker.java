/*
 * Reports whether the current user is unlocked through a single eagerly created instance. It asks
 * UserManager until the answer is first true, then returns that cached true without asking again.
 */
package com.huawei.hms.hatool;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.UserManager;

/**
 * 判断当前用户是否已解锁，解锁后结果会被缓存
 */
public class UserUnlockChecker {
    private static UserUnlockChecker instance = new UserUnlockChecker();
    /**
     * A false result is not final: each call queries again until it becomes true, after which it
     * stays true.
     */
    private boolean unlocked = false;
    /**
     * Captured once when the singleton is created; if SettingsStore has no context at that moment,
     * this stays null and isUserUnlocked always returns false.
     */
    private Context context = SettingsStore.getAppContext();

    private UserUnlockChecker() {}

    public static UserUnlockChecker getInstance() {
        return instance;
    }

    /**
     * UserManager.isUserUnlocked exists from API level 24, hence the target annotation.
     */
    @TargetApi(24)
    public boolean isUserUnlocked() {
        if (!unlocked) {
            Context context = this.context;
            if (context == null) {
                return false;
            }
            char[] serviceNameChars = new char[4];
            serviceNameChars[3] = (char) (0x31a6 ^ 0x31d4);
            serviceNameChars[2] = (char) (serviceNameChars[3] ^ 0x17);
            serviceNameChars[0] = (char) (serviceNameChars[3] ^ 7);
            serviceNameChars[1] = (char) (serviceNameChars[2] ^ 0x16);
            // The service name is built from characters; a null manager is treated as locked.
            UserManager userManager = (UserManager) context.getSystemService(new String(serviceNameChars).intern());
            if (userManager != null) {
                unlocked = userManager.isUserUnlocked();
            } else {
                unlocked = false;
            }
        }
        return unlocked;
    }
}
