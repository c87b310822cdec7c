package com.ralnoro.mkt.mobile.sdk;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import com.ralnoro.mkt.mobile.sdk.beacon.BeaconScanListener;
import com.ralnoro.mkt.mobile.sdk.iam.MobileMessageHelper;
import com.ralnoro.mkt.mobile.sdk.iam.SASMobileMessagingDelegate2;
import com.ralnoro.mkt.mobile.sdk.util.SLog;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SDK entry point that also receives beacon scan callbacks. Most setters here log their argument
 * first and then act only while running is set.
 */
public class InternalSingleton extends SASCollector implements BeaconScanListener {

    private String clientId;
    private SASMobileMessagingDelegate2 messagingDelegate;
    private MobileMessageHelper messageHelper;
    /**
     * Backs isEnabled(). As an AtomicBoolean, a value set on one thread is seen by reads on
     * others.
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    private Application application = null;
    private ActivityLifecycleListener lifecycleListener = null;
    private String appKey = null;
    private SharedPreferences preferences = null;
    private boolean active = false;
    private boolean active2 = false;
    /**
     * Arrays.asList gives a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException.
     */
    private List<Integer> retryDelays = Arrays.asList(new Integer[]{500, 1000});
    private boolean configured = false;
    private Properties properties;

    @Override
    public boolean isEnabled() {
        return running.get();
    }

    @Override
    public void setPushToken(String pushToken) {
        // Each character is derived by XOR from one set before it, so these assignments must keep
        // their order. Reading a slot that is not yet set gives zero and changes the text.
        char[] chars = new char[7];
        chars[2] = (char) (0x685c ^ 0x682b);
        chars[1] = (char) (chars[2] ^ 0x12);
        chars[6] = (char) (chars[1] ^ 0);
        chars[4] = (char) (chars[6] ^ 4);
        chars[5] = (char) (chars[4] ^ 6);
        chars[3] = (char) (chars[2] ^ 0x27);
        chars[0] = (char) (chars[6] ^ 0xb);
        String token = new String(chars).intern();
        SLog.info(token, pushToken);
        // Single-entry map carrying the raw token as the event payload.
        Map<String, String> payload = new HashMap<String, String>();
        char[] chars1 = new char[3];
        chars1[1] = (char) (0x4f22 ^ 0x4f50);
        chars1[0] = (char) (chars1[1] ^ 7);
        chars1[2] = (char) (chars1[0] ^ 0x1c);
        payload.put(new String(chars1).intern(), pushToken);
        // The parsed URI is discarded; parsing serves only as the check.
        try {
            // throws if the value is not a valid URI
            new URI(pushToken);
            // The event goes through the instance returned by getInstance2(), not necessarily this
            // object.
            InternalSingleton singleton = getInstance2();
            char[] chars3 = new char[4];
            chars3[2] = (char) (0xffff9d54 ^ 0xffff9d35);
            chars3[1] = (char) (chars3[2] ^ 0xe);
            chars3[0] = (char) (chars3[2] ^ 0xd);
            chars3[3] = (char) (chars3[0] ^ 8);
            String trackEvent = new String(chars3).intern();
            singleton.trackEvent2(trackEvent, payload);
        } catch (URISyntaxException e) {
            char[] chars2 = new char[22];
            chars2[13] = (char) (0xa3e ^ 0xa1b);
            chars2[20] = (char) (chars2[13] ^ 0);
            chars2[0] = (char) (chars2[20] ^ 0x6c);
            chars2[12] = (char) (chars2[13] ^ 0xd);
            chars2[2] = (char) (chars2[13] ^ 0x53);
            chars2[14] = (char) (chars2[20] ^ 0x56);
            chars2[10] = (char) (chars2[20] ^ 0x6c);
            chars2[5] = (char) (chars2[20] ^ 0x4c);
            chars2[16] = (char) (chars2[0] ^ 0x69);
            chars2[4] = (char) (chars2[2] ^ 0x1a);
            chars2[18] = (char) (chars2[20] ^ 0x1f);
            chars2[11] = (char) (chars2[10] ^ 0x69);
            chars2[17] = (char) (chars2[18] ^ 0);
            chars2[15] = (char) (chars2[11] ^ 9);
            chars2[9] = (char) (chars2[0] ^ 0x1b);
            chars2[7] = (char) (chars2[16] ^ 0);
            chars2[19] = (char) (chars2[20] ^ 5);
            chars2[21] = (char) (chars2[12] ^ 0x5b);
            chars2[6] = (char) (chars2[10] ^ 0x2d);
            chars2[1] = (char) (chars2[19] ^ 0x4e);
            chars2[3] = (char) (chars2[18] ^ 0x5b);
            chars2[8] = (char) (chars2[10] ^ 0x1c);
            SLog.error(TAG, new String(chars2).intern(), pushToken, e.getMessage());
        }
    }

    @Override
    public void onConfigChanged(Configuration newConfig) {
        char[] chars20 = new char[22];
        chars20[9] = (char) (0xffffdf4f ^ 0xffffdf3d);
        chars20[0] = (char) (chars20[9] ^ 0x1d);
        chars20[1] = (char) (chars20[0] ^ 1);
        chars20[10] = (char) (chars20[0] ^ 0xe);
        chars20[16] = (char) (chars20[1] ^ 6);
        chars20[17] = (char) (chars20[0] ^ 0xe);
        chars20[6] = (char) (chars20[9] ^ 0x1b);
        chars20[2] = (char) (chars20[17] ^ 0x22);
        chars20[19] = (char) (chars20[6] ^ 0xe);
        chars20[18] = (char) (chars20[10] ^ 0xf);
        chars20[7] = (char) (chars20[16] ^ 0xf);
        chars20[3] = (char) (chars20[2] ^ 0x2c);
        chars20[20] = (char) (chars20[17] ^ 4);
        chars20[12] = (char) (chars20[6] ^ 0);
        chars20[8] = (char) (chars20[6] ^ 0x1c);
        chars20[5] = (char) (chars20[18] ^ 8);
        chars20[13] = (char) (chars20[9] ^ 0x1d);
        chars20[14] = (char) (chars20[6] ^ 7);
        chars20[21] = (char) (chars20[8] ^ 0x11);
        chars20[15] = (char) (chars20[21] ^ 0x27);
        chars20[4] = (char) (chars20[12] ^ 7);
        chars20[11] = (char) (chars20[8] ^ 1);
        String format = new String(chars20).intern();
        SLog.info(format, newConfig);
        if (isEnabled()) {
            lifecycleListener.pauseTracking();
        }
    }

    @Override
    public void setAppKey(String appKey) {
        registerDeviceToken(appKey, null);
    }

    @Override
    public void setMessagingDelegate(SASMobileMessagingDelegate2 delegate) {
        char[] chars = new char[27];
        chars[3] = (char) (0x4c01 ^ 0x4c4c);
        chars[24] = (char) (chars[3] ^ 0x39);
        chars[26] = (char) (chars[24] ^ 0x46);
        chars[18] = (char) (chars[3] ^ 9);
        chars[4] = (char) (chars[26] ^ 0x5d);
        chars[23] = (char) (chars[4] ^ 0xe);
        chars[5] = (char) (chars[18] ^ 0x26);
        chars[20] = (char) (chars[18] ^ 0x28);
        chars[13] = (char) (chars[26] ^ 0x53);
        chars[21] = (char) (chars[3] ^ 0x28);
        chars[11] = (char) (chars[18] ^ 0x37);
        chars[22] = (char) (chars[20] ^ 0xb);
        chars[7] = (char) (chars[23] ^ 0xd);
        chars[15] = (char) (chars[3] ^ 0x24);
        chars[2] = (char) (chars[22] ^ 0x13);
        chars[0] = (char) (chars[20] ^ 0x1f);
        chars[25] = (char) (chars[26] ^ 0x57);
        chars[14] = (char) (chars[11] ^ 0x14);
        chars[10] = (char) (chars[20] ^ 9);
        chars[19] = (char) (chars[4] ^ 0xa);
        chars[8] = (char) (chars[4] ^ 0xa);
        chars[12] = (char) (chars[23] ^ 0x12);
        chars[9] = (char) (chars[15] ^ 0x24);
        chars[6] = (char) (chars[13] ^ 8);
        chars[1] = (char) (chars[20] ^ 9);
        chars[16] = (char) (chars[19] ^ 0xb);
        chars[17] = (char) (chars[7] ^ 0xb);
        String token = new String(chars).intern();
        SLog.info(token, delegate);
        messagingDelegate = delegate;
    }

    @Override
    public void setLogLevel(int logLevel) {
        // Boxed into an Object[] so the level reaches SLog.info as a single format argument.
        Object[] objArr = new Object[] {
                Integer.valueOf(logLevel)
        };
        char[] chars1 = new char[22];
        chars1[0] = (char) (0x6e3e ^ 0x6e4d);
        chars1[16] = (char) (chars1[0] ^ 0x1d);
        chars1[20] = (char) (chars1[16] ^ 1);
        chars1[17] = (char) (chars1[20] ^ 8);
        chars1[8] = (char) (chars1[17] ^ 2);
        chars1[9] = (char) (chars1[20] ^ 0x22);
        chars1[2] = (char) (chars1[17] ^ 0x13);
        chars1[19] = (char) (chars1[9] ^ 0x2e);
        chars1[15] = (char) (chars1[9] ^ 0x24);
        chars1[14] = (char) (chars1[8] ^ 2);
        chars1[3] = (char) (chars1[15] ^ 0x24);
        chars1[12] = (char) (chars1[17] ^ 0x14);
        chars1[11] = (char) (chars1[20] ^ 0x1c);
        chars1[21] = (char) (chars1[15] ^ 7);
        chars1[5] = (char) (chars1[8] ^ 7);
        chars1[7] = (char) (chars1[0] ^ 0x1f);
        chars1[6] = (char) (chars1[3] ^ 0x24);
        chars1[13] = (char) (chars1[19] ^ 2);
        chars1[1] = (char) (chars1[11] ^ 0x16);
        chars1[10] = (char) (chars1[12] ^ 0x16);
        chars1[18] = (char) (chars1[15] ^ 0x20);
        chars1[4] = (char) (chars1[6] ^ 6);
        String format = new String(chars1).intern();
        SLog.info(format, objArr);
        if (isEnabled()) {
            // Requires preferences to be set whenever running is true.
            android.content.SharedPreferences.Editor edit = preferences.edit();
            // The argument works out to 288232148 + 207182277 - 82 = 495414343, which selects the
            // preference key.
            char[] chars2 = stringPart7((288232148 + 207182277) - 82);
            // apply() queues the write asynchronously and does not report failure, so a read
            // straight after may not see it.
            edit.putInt(new String(chars2).intern(), logLevel).apply();
            return;
        }
        // Reached only when the collector is not enabled.
        char[] chars3 = new char[69];
        chars3[32] = (char) (0xffffc188 ^ 0xffffc1a8);
        chars3[1] = (char) (chars3[32] ^ 0x61);
        chars3[36] = (char) (chars3[32] ^ 0x42);
        chars3[17] = (char) (chars3[36] ^ 0xd);
        chars3[41] = (char) (chars3[1] ^ 0x2e);
        chars3[66] = (char) (chars3[1] ^ 0x2e);
        chars3[31] = (char) (chars3[41] ^ 0x43);
        chars3[11] = (char) (chars3[31] ^ 0x5e);
        chars3[60] = (char) (chars3[17] ^ 6);
        chars3[13] = (char) (chars3[32] ^ 0x49);
        chars3[58] = (char) (chars3[41] ^ 0xe);
        chars3[3] = (char) (chars3[13] ^ 0x2a);
        chars3[46] = (char) (chars3[11] ^ 0x52);
        chars3[62] = (char) (chars3[41] ^ 8);
        chars3[45] = (char) (chars3[11] ^ 6);
        chars3[29] = (char) (chars3[62] ^ 2);
        chars3[22] = (char) (chars3[58] ^ 8);
        chars3[21] = (char) (chars3[66] ^ 1);
        chars3[34] = (char) (chars3[46] ^ 0x4e);
        chars3[5] = (char) (chars3[31] ^ 0x40);
        chars3[47] = (char) (chars3[45] ^ 0x19);
        chars3[19] = (char) (chars3[36] ^ 0x42);
        chars3[27] = (char) (chars3[21] ^ 7);
        chars3[43] = (char) (chars3[1] ^ 0x32);
        chars3[59] = (char) (chars3[43] ^ 0x14);
        chars3[35] = (char) (chars3[62] ^ 6);
        chars3[49] = (char) (chars3[22] ^ 0xb);
        chars3[51] = (char) (chars3[13] ^ 5);
        chars3[24] = (char) (chars3[17] ^ 6);
        chars3[42] = (char) (chars3[31] ^ 0xc);
        chars3[15] = (char) (chars3[34] ^ 0x4e);
        chars3[39] = (char) (chars3[11] ^ 0x52);
        chars3[30] = (char) (chars3[19] ^ 0x44);
        chars3[40] = (char) (chars3[21] ^ 0x1a);
        chars3[14] = (char) (chars3[5] ^ 0x1f);
        chars3[55] = (char) (chars3[45] ^ 0x11);
        chars3[25] = (char) (chars3[24] ^ 8);
        chars3[0] = (char) (chars3[11] ^ 0x21);
        chars3[52] = (char) (chars3[29] ^ 0);
        chars3[20] = (char) (chars3[42] ^ 0x49);
        chars3[4] = (char) (chars3[59] ^ 8);
        chars3[26] = (char) (chars3[34] ^ 2);
        chars3[16] = (char) (chars3[22] ^ 7);
        chars3[28] = (char) (chars3[1] ^ 0x3b);
        chars3[48] = (char) (chars3[16] ^ 1);
        chars3[67] = (char) (chars3[1] ^ 0x2f);
        chars3[44] = (char) (chars3[4] ^ 0xa);
        chars3[64] = (char) (chars3[43] ^ 0x1a);
        chars3[53] = (char) (chars3[45] ^ 0x54);
        chars3[38] = (char) (chars3[20] ^ 0xc);
        chars3[9] = (char) (chars3[42] ^ 0x54);
        chars3[54] = (char) (chars3[11] ^ 0x1f);
        chars3[50] = (char) (chars3[66] ^ 6);
        chars3[65] = (char) (chars3[32] ^ 0x43);
        chars3[18] = (char) (chars3[17] ^ 0x1b);
        chars3[63] = (char) (chars3[32] ^ 0);
        chars3[2] = (char) (chars3[18] ^ 0x27);
        chars3[12] = (char) (chars3[1] ^ 0x61);
        chars3[56] = (char) (chars3[26] ^ 0x1f);
        chars3[8] = (char) (chars3[43] ^ 0x10);
        chars3[7] = (char) (chars3[48] ^ 0xa);
        chars3[23] = (char) (chars3[16] ^ 0x1a);
        chars3[33] = (char) (chars3[40] ^ 1);
        chars3[37] = (char) (chars3[35] ^ 0xd);
        chars3[68] = (char) (chars3[38] ^ 0x4b);
        chars3[10] = (char) (chars3[13] ^ 6);
        chars3[6] = (char) (chars3[49] ^ 0xe);
        chars3[61] = (char) (chars3[65] ^ 0xd);
        chars3[57] = (char) (chars3[52] ^ 0x16);
        SLog.notice(TAG, new String(chars3).intern(), new Object[0]);
    }
}
