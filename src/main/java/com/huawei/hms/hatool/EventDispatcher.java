/*
 * Static entry point for reporting events. Every public call first resolves an AppCacheManager
 * from EngineHolder, and reporting and flushing also need AnalyticsSwitch to be enabled before
 * anything is forwarded to that manager. Event types 0 and 1 are forwarded; any other type only
 * produces a debug log line. The manager is cached on the first successful lookup, so EngineHolder
 * must be populated before the first call, and a later replacement there is not seen by these
 * methods.
 */
package com.huawei.hms.hatool;

import android.content.Context;

import java.util.LinkedHashMap;

/**
 * 事件上报入口, 转交给 AppCacheManager 处理
 */
public abstract class EventDispatcher {

    /**
     * Synchronized so concurrent first calls read the holder under one lock; the holder is
     * consulted only while the cache is null, so the first non-null manager seen is kept from then
     * on.
     */
    private static synchronized AppCacheManager getDelegate() {
        if (delegate == null) {
            delegate = EngineHolder.getInstance().getEngine();
        }
        return delegate;
    }

    /**
     * Null until a manager is first found; it is assigned only inside getDelegate.
     */
    private static AppCacheManager delegate;

    // 只接受类型 0 和 1, 其余类型仅记录日志
    public static void reportEventImmediate(int type, String tag, LinkedHashMap<String, String> map) {
        // With no manager registered the call returns silently, before the switch or the type is
        // checked.
        if (getDelegate() == null) {
            return;
        }
        // Reports are dropped while the analytics switch is off; this check runs after the lookup,
        // so the manager may already be cached even when nothing is sent.
        if (!AnalyticsSwitch.getInstance().isEnabled()) {
            return;
        }
        // Example: type 5 with a manager present and the switch on skips forwarding and logs the
        // built message followed by "5".
        if (type == 0 || type == 1) {
            getDelegate().reportEventImmediate(type, tag, map);
        } else {
            // The 41 message characters and the 6 tag characters are computed at runtime, each
            // entry XORed from one assigned earlier, so these statements must keep their order.
            char[] msgChars = new char[41];
            msgChars[35] = (char) (0xffff8683 ^ 0xffff86f7);
            msgChars[5] = (char) (msgChars[35] ^ 0);
            msgChars[31] = (char) (msgChars[5] ^ 0x1a);
            msgChars[22] = (char) (msgChars[35] ^ 0x18);
            msgChars[16] = (char) (msgChars[31] ^ 9);
            msgChars[20] = (char) (msgChars[5] ^ 0x17);
            msgChars[10] = (char) (msgChars[5] ^ 0x1a);
            msgChars[36] = (char) (msgChars[10] ^ 0x17);
            msgChars[9] = (char) (msgChars[22] ^ 0x4c);
            msgChars[29] = (char) (msgChars[20] ^ 0x11);
            msgChars[34] = (char) (msgChars[20] ^ 0x4d);
            msgChars[8] = (char) (msgChars[16] ^ 2);
            msgChars[17] = (char) (msgChars[34] ^ 0x4b);
            msgChars[7] = (char) (msgChars[29] ^ 2);
            msgChars[25] = (char) (msgChars[36] ^ 0x1a);
            msgChars[12] = (char) (msgChars[7] ^ 0x50);
            msgChars[15] = (char) (msgChars[25] ^ 0xd);
            msgChars[24] = (char) (msgChars[22] ^ 9);
            msgChars[39] = (char) (msgChars[20] ^ 0x59);
            msgChars[14] = (char) (msgChars[39] ^ 0x55);
            msgChars[23] = (char) (msgChars[8] ^ 9);
            msgChars[11] = (char) (msgChars[17] ^ 0xa);
            msgChars[32] = (char) (msgChars[10] ^ 9);
            msgChars[30] = (char) (msgChars[15] ^ 0xf);
            msgChars[6] = (char) (msgChars[12] ^ 0x59);
            msgChars[28] = (char) (msgChars[12] ^ 0);
            msgChars[0] = (char) (msgChars[29] ^ 0x36);
            msgChars[13] = (char) (msgChars[34] ^ 0x42);
            msgChars[19] = (char) (msgChars[34] ^ 0xe);
            msgChars[21] = (char) (msgChars[32] ^ 8);
            msgChars[4] = (char) (msgChars[20] ^ 0x43);
            msgChars[3] = (char) (msgChars[23] ^ 0xd);
            msgChars[40] = (char) (msgChars[14] ^ 0x4f);
            msgChars[37] = (char) (msgChars[29] ^ 2);
            msgChars[18] = (char) (msgChars[14] ^ 0x1d);
            msgChars[27] = (char) (msgChars[25] ^ 0x10);
            msgChars[38] = (char) (msgChars[15] ^ 0xb);
            msgChars[26] = (char) (msgChars[19] ^ 0x54);
            msgChars[1] = (char) (msgChars[17] ^ 4);
            msgChars[2] = (char) (msgChars[37] ^ 4);
            msgChars[33] = (char) (msgChars[6] ^ 0x1c);
            // The numeric type is appended after the fixed text, giving one debug line per
            // rejected call.
            String message = new String(msgChars).intern() + type;
            char[] tagChars = new char[6];
            tagChars[4] = (char) (0x50d9 ^ 0x50bd);
            tagChars[1] = (char) (tagChars[4] ^ 9);
            tagChars[0] = (char) (tagChars[1] ^ 5);
            tagChars[3] = (char) (tagChars[0] ^ 0x3b);
            tagChars[2] = (char) (tagChars[0] ^ 0x1b);
            tagChars[5] = (char) (tagChars[4] ^ 0xf);
            Logger3.d(new String(tagChars).intern(), message);
        }
    }

    /**
     * Passes -1 to clearType on the cached manager, under the same manager and switch checks as
     * the reporting methods.
     */
    public static void flush() {
        if (getDelegate() == null) {
            return;
        }
        if (!AnalyticsSwitch.getInstance().isEnabled()) {
            return;
        }
        getDelegate().clearType(-1);
    }

    // 只接受类型 0 和 1, 其余类型仅记录日志
    public static void reportEvent(int type, String tag, LinkedHashMap<String, String> map) {
        if (getDelegate() == null) {
            return;
        }
        if (!AnalyticsSwitch.getInstance().isEnabled()) {
            return;
        }
        if (type == 0 || type == 1) {
            getDelegate().reportEvent(type, tag, map);
        } else {
            // Built the same way as in reportEventImmediate: each character comes from one set
            // earlier, so reordering these assignments would change the text.
            char[] msgChars = new char[41];
            msgChars[29] = (char) (0x515b ^ 0x5129);
            msgChars[31] = (char) (msgChars[29] ^ 0x1c);
            msgChars[24] = (char) (msgChars[29] ^ 0x17);
            msgChars[19] = (char) (msgChars[29] ^ 0x52);
            msgChars[33] = (char) (msgChars[29] ^ 0x17);
            msgChars[0] = (char) (msgChars[33] ^ 0x21);
            msgChars[18] = (char) (msgChars[24] ^ 0x17);
            msgChars[17] = (char) (msgChars[0] ^ 0x21);
            msgChars[23] = (char) (msgChars[24] ^ 9);
            msgChars[27] = (char) (msgChars[29] ^ 1);
            msgChars[12] = (char) (msgChars[29] ^ 0x52);
            msgChars[9] = (char) (msgChars[0] ^ 0x64);
            msgChars[34] = (char) (msgChars[27] ^ 0x5d);
            msgChars[20] = (char) (msgChars[33] ^ 6);
            msgChars[4] = (char) (msgChars[9] ^ 0);
            msgChars[30] = (char) (msgChars[20] ^ 2);
            msgChars[8] = (char) (msgChars[9] ^ 0x45);
            msgChars[16] = (char) (msgChars[33] ^ 2);
            msgChars[10] = (char) (msgChars[19] ^ 0x4e);
            msgChars[28] = (char) (msgChars[0] ^ 0x64);
            msgChars[39] = (char) (msgChars[33] ^ 0x5f);
            msgChars[2] = (char) (msgChars[20] ^ 0x17);
            msgChars[25] = (char) (msgChars[31] ^ 0xd);
            msgChars[3] = (char) (msgChars[24] ^ 4);
            msgChars[14] = (char) (msgChars[8] ^ 0xa);
            msgChars[36] = (char) (msgChars[16] ^ 0x1e);
            msgChars[22] = (char) (msgChars[33] ^ 9);
            msgChars[5] = (char) (msgChars[8] ^ 0x11);
            msgChars[6] = (char) (msgChars[23] ^ 0x15);
            msgChars[37] = (char) (msgChars[34] ^ 0x5e);
            msgChars[15] = (char) (msgChars[33] ^ 0xb);
            msgChars[11] = (char) (msgChars[31] ^ 1);
            msgChars[35] = (char) (msgChars[3] ^ 0x15);
            msgChars[13] = (char) (msgChars[3] ^ 0xd);
            msgChars[1] = (char) (msgChars[13] ^ 0xd);
            msgChars[21] = (char) (msgChars[28] ^ 0x4f);
            msgChars[38] = (char) (msgChars[12] ^ 0x45);
            msgChars[7] = (char) (msgChars[18] ^ 2);
            msgChars[40] = (char) (msgChars[28] ^ 0);
            msgChars[26] = (char) (msgChars[8] ^ 0x11);
            msgChars[32] = (char) (msgChars[11] ^ 8);
            String message = new String(msgChars).intern() + type;
            char[] tagChars = new char[6];
            tagChars[0] = (char) (0x63dc ^ 0x63b4);
            tagChars[5] = (char) (tagChars[0] ^ 3);
            tagChars[2] = (char) (tagChars[5] ^ 0x18);
            tagChars[1] = (char) (tagChars[0] ^ 5);
            tagChars[4] = (char) (tagChars[5] ^ 0xf);
            tagChars[3] = (char) (tagChars[5] ^ 0x38);
            Logger3.d(new String(tagChars).intern(), message);
        }
    }

    /**
     * Reads EngineHolder directly instead of the cached delegate, so it turns true as soon as a
     * manager is set and does not consult AnalyticsSwitch.
     */
    public static boolean isEnabled() {
        return EngineHolder.getInstance().hasEngine();
    }

    /**
     * Unlike the other entry points, this skips the AnalyticsSwitch check and needs only a
     * registered manager.
     */
    @Deprecated
    public static void initialize(Context context, String appid, String channel) {
        if (getDelegate() != null) {
            getDelegate().reportWithContext(context, appid, channel);
        }
    }
}
