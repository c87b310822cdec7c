package com.ralnoro.mkt.mobile.sdk;

import android.app.Activity;
import android.app.Application;
import com.ralnoro.mkt.mobile.sdk.beacon.BeaconScanListener;
import com.ralnoro.mkt.mobile.sdk.domain.SessionData;
import com.ralnoro.mkt.mobile.sdk.iam.SASMobileMessagingDelegate2;
import com.ralnoro.mkt.mobile.sdk.id.IDProvider;
import com.ralnoro.mkt.mobile.sdk.tasks.SASCollectorExecutor;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

/**
 * Collector implementation that also receives beacon scan callbacks; the app id, messaging
 * delegate and properties are read through it.
 */
public class InternalSingleton extends SASCollector implements BeaconScanListener {

    private Application application = null;
    private String clientId = null;
    private IDProvider idProvider = null;

    private SessionData sessionData = null;
    private SASMobileMessagingDelegate2 messagingDelegate;
    private boolean active2 = false;

    private SASCollectorExecutor executor = new SASCollectorExecutor();

    @Override
    public String getAppId() {
        return clientId;
    }

    /**
     * Runs the action only through a live activity. With no current activity, or one finishing or
     * destroyed, the action is dropped and just a notice is logged, so callers get no guarantee it
     * runs.
     */
    public void runOnUiThread(Runnable action) {
        Activity activity = getCurrentActivity();
        if ((activity != null) &&
                !activity.isFinishing() &&
                !activity.isDestroyed()) {
            activity.runOnUiThread(action);
        } else {
            String tag = SASCollector.TAG;
            Object[] args = new Object[0];
            // assemble the log message character by character
            char[] chars = new char[59];
            // Each entry is XORed from an entry set on an earlier line, so these lines must keep
            // their order; moving one above its source would read an unset '\0'.
            chars[4] = (char) (0x4fe2 ^ 0x4f87);
            chars[35] = (char) (chars[4] ^ 9);
            chars[3] = (char) (chars[4] ^ 0x17);
            chars[55] = (char) (chars[35] ^ 0xd);
            chars[40] = (char) (chars[55] ^ 0x41);
            chars[16] = (char) (chars[3] ^ 0x52);
            chars[19] = (char) (chars[40] ^ 0);
            chars[52] = (char) (chars[16] ^ 0x55);
            chars[47] = (char) (chars[40] ^ 0x45);
            chars[36] = (char) (chars[47] ^ 0);
            chars[22] = (char) (chars[35] ^ 0x18);
            chars[32] = (char) (chars[16] ^ 0x4e);
            chars[29] = (char) (chars[4] ^ 0x49);
            chars[10] = (char) (chars[32] ^ 0x1a);
            chars[44] = (char) (chars[16] ^ 0x43);
            chars[25] = (char) (chars[35] ^ 0xd);
            chars[9] = (char) (chars[22] ^ 0x17);
            chars[43] = (char) (chars[52] ^ 0x10);
            chars[46] = (char) (chars[55] ^ 0x15);
            chars[23] = (char) (chars[47] ^ 0x45);
            chars[27] = (char) (chars[46] ^ 0x1d);
            chars[54] = (char) (chars[29] ^ 0x48);
            chars[15] = (char) (chars[36] ^ 0x1c);
            chars[5] = (char) (chars[10] ^ 0x1a);
            chars[41] = (char) (chars[43] ^ 0);
            chars[42] = (char) (chars[46] ^ 0xc);
            chars[28] = (char) (chars[16] ^ 0x44);
            chars[31] = (char) (chars[55] ^ 0x14);
            chars[48] = (char) (chars[52] ^ 0x55);
            chars[37] = (char) (chars[19] ^ 0);
            chars[53] = (char) (chars[44] ^ 0x13);
            chars[14] = (char) (chars[25] ^ 0x15);
            chars[12] = (char) (chars[37] ^ 0x56);
            chars[26] = (char) (chars[9] ^ 0xf);
            chars[34] = (char) (chars[35] ^ 0xe);
            chars[2] = (char) (chars[37] ^ 0x52);
            chars[20] = (char) (chars[47] ^ 0xb);
            chars[39] = (char) (chars[3] ^ 0x1d);
            chars[0] = (char) (chars[54] ^ 0x27);
            chars[17] = (char) (chars[25] ^ 8);
            chars[57] = (char) (chars[32] ^ 0xb);
            chars[45] = (char) (chars[20] ^ 0x1b);
            chars[8] = (char) (chars[29] ^ 0x6d);
            chars[33] = (char) (chars[57] ^ 4);
            chars[11] = (char) (chars[3] ^ 0x1b);
            chars[18] = (char) (chars[54] ^ 0x17);
            chars[58] = (char) (chars[48] ^ 0xe);
            chars[6] = (char) (chars[46] ^ 0);
            chars[51] = (char) (chars[11] ^ 0x49);
            chars[49] = (char) (chars[18] ^ 0x26);
            chars[24] = (char) (chars[22] ^ 2);
            chars[21] = (char) (chars[48] ^ 0x4f);
            chars[30] = (char) (chars[44] ^ 0x43);
            chars[56] = (char) (chars[23] ^ 0x54);
            chars[50] = (char) (chars[11] ^ 0x20);
            chars[1] = (char) (chars[15] ^ 0xc);
            chars[7] = (char) (chars[56] ^ 0x54);
            chars[38] = (char) (chars[4] ^ 0x11);
            chars[13] = (char) (chars[9] ^ 0xa);
            SLog.notice(tag, new String(chars).intern(), args);
        }
    }

    @Override
    public SASMobileMessagingDelegate2 getMessagingDelegate(){
        return messagingDelegate;
    }


    @Override
    public String getAccountId() {
        // The key is computed at run time; the XOR inside the parentheses happens before adding
        // 71.
        char[] c0 = keyCharsFor((0xfb49b8f ^ 0x2a04b58b) + 71);
        String s0 = new String(c0).intern();

        // Returns null when the property is absent, since null is passed as the default.
        String accountId = readProperty(s0, null);

        return accountId;
    }

    @Override
    public String getUserId() {
        // Subtraction binds tighter than XOR here, so this is (43 - 2073041631) ^ 0x91b94424.
        char[] c0 = charsFor(43 - 2073041631 ^ 0x91b94424);
        String s0 = new String(c0).intern();

        // Null when no user id has been stored.
        String userId = readProperty(s0, null);

        return userId;
    }

}
