package com.huawei.hianalytics.check;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.UserManager;

import com.huawei.hianalytics.core.context.ContextHolder;

/**
 * Process-wide cache of whether the current user's storage is unlocked. Once the answer is true,
 * it is never queried again.
 */
public class UserUnlockChecker {

    /**
     * Created when the class loads, so the context is read only once, at that moment.
     */
    private static UserUnlockChecker instance = new UserUnlockChecker();

    private boolean unlocked = false;

    private Context context;

    /**
     * If ContextHolder has no context yet, context stays null for good and isUnlocked always
     * returns false.
     */
    private UserUnlockChecker() {
        context = ContextHolder.getContext();
    }

    public static UserUnlockChecker getInstance() {
        return instance;
    }

    /**
     * Check if the user is unlocked
     *
     * @return true if the user is unlocked, false if the user is locked
     */
    @TargetApi(Build.VERSION_CODES.N)
    public boolean isUnlocked() {

        // Only a false result triggers a new query, and the field only ever changes from false to
        // true. Calls are not synchronized, so concurrent callers may each query UserManager.
        if (!unlocked) {
            // Returns false here without caching it, so a later call retries the query.
            if (context == null) {
                return false;
            }
            char[] cArr = new char[4];
            // fill array
            cArr[1] = (char) (0xffffc289 ^ 0xffffc2fa);
            cArr[3] = (char) (cArr[1] ^ 1);
            cArr[2] = (char) (cArr[1] ^ 22);
            cArr[0] = (char) (cArr[1] ^ 6);
            // build result and make sure string get interned
            UserManager um = (UserManager) context.getSystemService(new String(cArr).intern());
            // UserManager.isUserUnlocked exists from API 24. @TargetApi only silences lint and
            // does not guard the call on older platforms.
            if (um != null) {
                unlocked = um.isUserUnlocked();
            } else {
                unlocked = false;
            }
        }

        return unlocked;
    }
}
