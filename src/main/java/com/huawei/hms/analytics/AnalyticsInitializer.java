/*
 * Runs one collection pass from a bundle reader. It stores the referrer, then tries to use the
 * referrer itself as a JSON config, which a ConfigFetcher reports directly. Otherwise it picks a
 * collector by device vendor, collects a ServiceConfig, requests the JSON config for it, reports
 * both, and passes that JSON to reportEvent. reportEvent then either saves the config as an event
 * through a registered component when a global switch is on, or initializes HiAnalytics with a
 * stored preference value, or without one when that value is empty. Every method is static and no
 * state is kept between calls, so startCollection alone fixes the order of steps.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;

import org.json.JSONObject;

// 收集初始化主编排器。读取referrer配置，调用收集器，
// 解析服务配置JSON，并完成上报或实例初始化。

public final class AnalyticsInitializer {

    /**
     * Has two exclusive outcomes chosen by FlagRegistry.isSwitchOn(): saving the config as an
     * event, or initializing HiAnalytics. The method never does both in one call.
     */
    private static void reportEvent(Context context, JSONObject config) {
        if (FlagRegistry.isSwitchOn()) {
            // These assignments must keep their order, because each entry after chars[0] reads one
            // set earlier; an entry read before it is set would still be zero.
            char[] chars = new char[20];
            chars[0] = (char) (0x525c ^ 0x5203);
            chars[4] = (char) (chars[0] ^ 0x31);
            chars[18] = (char) (chars[4] ^ 0xf);
            chars[1] = (char) (chars[0] ^ 0x30);
            chars[19] = (char) (chars[0] ^ 0x38);
            chars[5] = (char) (chars[19] ^ 9);
            chars[3] = (char) (chars[19] ^ 2);
            chars[16] = (char) (chars[4] ^ 0x31);
            chars[13] = (char) (chars[0] ^ 0x39);
            chars[9] = (char) (chars[3] ^ 0x3a);
            chars[14] = (char) (chars[16] ^ 0x36);
            chars[17] = (char) (chars[19] ^ 0x13);
            chars[8] = (char) (chars[18] ^ 0x12);
            chars[2] = (char) (chars[19] ^ 0x17);
            chars[10] = (char) (chars[17] ^ 0x17);
            chars[11] = (char) (chars[10] ^ 0xc);
            chars[15] = (char) (chars[17] ^ 0x13);
            chars[7] = (char) (chars[18] ^ 0x12);
            chars[6] = (char) (chars[19] ^ 2);
            chars[12] = (char) (chars[0] ^ 0x31);
            // The component is looked up by a 20-character name. If it is missing or not an
            // AnalyticsSettings, nothing is saved and the method still returns below without
            // touching HiAnalytics.
            ReportHandler reportHandler = ComponentRegistry2.getInstance().getComponent(new String(chars).intern());

            if (reportHandler instanceof AnalyticsSettings) {
                char[] chars1 = {(char) (0x5de8 ^ 0x5d9c)};
                // Removing this one-character key changes the caller's JSONObject, the same object
                // startCollection passed to collector.report. That report has already run, so only
                // the saved copy loses the key.
                config.remove(new String(chars1).intern());

                AnalyticsSettings settings = (AnalyticsSettings) reportHandler;
                char[] chars2 = new char[18];
                chars2[16] = (char) (0x1a87 ^ 0x1ae4);
                chars2[6] = (char) (chars2[16] ^ 0xa);
                chars2[8] = (char) (chars2[16] ^ 0xd);
                chars2[10] = (char) (chars2[8] ^ 0x1b);
                chars2[2] = (char) (chars2[10] ^ 0x14);
                chars2[17] = (char) (chars2[10] ^ 0x1e);
                chars2[5] = (char) (chars2[8] ^ 0xf);
                chars2[1] = (char) (chars2[5] ^ 0x22);
                chars2[4] = (char) (chars2[16] ^ 0x13);
                chars2[3] = (char) (chars2[1] ^ 0x2e);
                chars2[12] = (char) (chars2[3] ^ 5);
                chars2[11] = (char) (chars2[12] ^ 0x1b);
                chars2[15] = (char) (chars2[8] ^ 7);
                chars2[0] = (char) (chars2[8] ^ 0x4a);
                chars2[7] = (char) (chars2[17] ^ 0xc);
                chars2[9] = (char) (chars2[16] ^ 0x33);
                chars2[14] = (char) (chars2[6] ^ 5);
                chars2[13] = (char) (chars2[8] ^ 0x2d);
                String key = new String(chars2).intern();

                // The same key string is both the save key and the name inside EventRecord2, and
                // the timestamp is the wall-clock time of the save.
                settings.saveEvent(key, new EventRecord2(key, config), System.currentTimeMillis());
            }
            // Returning here keeps the switch-on path from ever reaching the HiAnalytics
            // initialization below.
            return;
        }

        char[] chars = new char[27];
        chars[23] = (char) (0xa1f ^ 0xa78);
        chars[24] = (char) (chars[23] ^ 0xe);
        chars[20] = (char) (chars[23] ^ 0x38);
        chars[1] = (char) (chars[24] ^ 6);
        chars[12] = (char) (chars[23] ^ 9);
        chars[7] = (char) (chars[24] ^ 0x1a);
        chars[21] = (char) (chars[1] ^ 0x1d);
        chars[5] = (char) (chars[24] ^ 7);
        chars[25] = (char) (chars[20] ^ 0x30);
        chars[13] = (char) (chars[21] ^ 0x14);
        chars[2] = (char) (chars[21] ^ 2);
        chars[19] = (char) (chars[21] ^ 0x15);
        chars[4] = (char) (chars[24] ^ 7);
        chars[26] = (char) (chars[19] ^ 9);
        chars[0] = (char) (chars[23] ^ 0x38);
        chars[16] = (char) (chars[23] ^ 0x38);
        chars[3] = (char) (chars[4] ^ 0xb);
        chars[8] = (char) (chars[21] ^ 1);
        chars[14] = (char) (chars[21] ^ 0x1b);
        chars[10] = (char) (chars[25] ^ 0xc);
        chars[9] = (char) (chars[25] ^ 0x30);
        chars[18] = (char) (chars[0] ^ 0x3e);
        chars[11] = (char) (chars[23] ^ 8);
        chars[6] = (char) (chars[26] ^ 0xb);
        chars[15] = (char) (chars[26] ^ 9);
        chars[17] = (char) (chars[15] ^ 0x13);
        chars[22] = (char) (chars[12] ^ 0xb);
        String key = new String(chars).intern();
        // A zero-length array gives the default, so a missing preference reads back as empty and
        // goes to the branch without a value.
        char[] chars1 = new char[0];
        String defaultValue = new String(chars1).intern();
        char[] chars2 = new char[10];
        chars2[8] = (char) (0x2245 ^ 0x2208);
        chars2[4] = (char) (chars2[8] ^ 0x2c);
        chars2[9] = (char) (chars2[4] ^ 0x38);
        chars2[0] = (char) (chars2[9] ^ 9);
        chars2[6] = (char) (chars2[9] ^ 0x20);
        chars2[3] = (char) (chars2[9] ^ 0x2f);
        chars2[5] = (char) (chars2[9] ^ 0x3a);
        chars2[7] = (char) (chars2[6] ^ 0x26);
        chars2[1] = (char) (chars2[7] ^ 0x2d);
        chars2[2] = (char) (chars2[6] ^ 0x10);
        // Reads a stored string using a 10-character name and the 27-character key built above.
        String value = PreferenceStore.getString(context, new String(chars2).intern(), key, defaultValue);
        // TextUtils.isEmpty treats both null and zero-length as empty, so either case initializes
        // HiAnalytics from the context alone.
        if (TextUtils.isEmpty(value)) {
            HiAnalytics.getInstance(context);
            return;
        }
        // Only a non-empty stored value reaches this overload.
        HiAnalytics.getInstance(context, value);
    }

    /**
     * Non-Huawei devices get a ConfigFetcher, the same type startCollection uses for the referrer
     * path; Huawei devices get the reflection-based collector.
     */
    private static Collector createCollector(BundleReader bundleReader, Context context) {
        if (!DeviceVendorChecks.isHuaweiDevice()) {
            return new ConfigFetcher(bundleReader, context);
        }
        return new ReflectiveCollector(bundleReader, context);
    }

    /**
     * Returns a config only when the referrer is non-empty, at most 20480 characters, parses as a
     * JSON object and contains one specific key. For example, "{}" parses but lacks the key and
     * logs a warning, text like "abc" fails to parse and logs a different warning, and 20481
     * characters returns null without logging.
     */
    private static JSONObject loadConfig(BundleReader bundleReader) {
        char[] chars = new char[7];
        chars[3] = (char) (0xffffe780 ^ 0xffffe7c3);
        chars[6] = (char) (chars[3] ^ 0x33);
        chars[5] = (char) (chars[3] ^ 0x2e);
        chars[2] = (char) (chars[5] ^ 5);
        chars[4] = (char) (chars[5] ^ 0xc);
        chars[0] = (char) (chars[6] ^ 0x20);
        chars[1] = (char) (chars[5] ^ 0x1e);
        String tag = new String(chars).intern();
        // The lookup happens after startCollection has stored the referrer from the same bundle
        // reader.
        String referrer = ReferrerResolver.lookupReferrer(bundleReader);

        // Length is checked before parsing, so very long input is never handed to JSONObject.
        if (TextUtils.isEmpty(referrer) || referrer.length() > 20480) {
            return null;
        }

        try {
            JSONObject config = new JSONObject(referrer);
            char[] chars1 = {(char) (0xffffdc5d ^ 0xffffdc29)};
            // Only the key's presence is tested, not its value; any value lets the whole object be
            // returned.
            if (config.has(new String(chars1).intern())) {
                return config;
            }
            char[] chars2 = new char[24];
            chars2[6] = (char) (0x10b1 ^ 0x10dc);
            chars2[20] = (char) (chars2[6] ^ 4);
            chars2[5] = (char) (chars2[20] ^ 0);
            chars2[22] = (char) (chars2[20] ^ 0xe);
            chars2[18] = (char) (chars2[6] ^ 0x1e);
            chars2[1] = (char) (chars2[20] ^ 1);
            chars2[23] = (char) (chars2[1] ^ 0x46);
            chars2[2] = (char) (chars2[5] ^ 0xc);
            chars2[3] = (char) (chars2[6] ^ 0x4d);
            chars2[21] = (char) (chars2[23] ^ 0x40);
            chars2[14] = (char) (chars2[22] ^ 0x14);
            chars2[0] = (char) (chars2[1] ^ 0x3c);
            chars2[4] = (char) (chars2[20] ^ 0x1d);
            chars2[10] = (char) (chars2[4] ^ 0x11);
            chars2[8] = (char) (chars2[2] ^ 0x45);
            chars2[15] = (char) (chars2[21] ^ 0x4e);
            chars2[12] = (char) (chars2[1] ^ 0x48);
            chars2[11] = (char) (chars2[0] ^ 0x2d);
            chars2[9] = (char) (chars2[11] ^ 0x12);
            chars2[13] = (char) (chars2[5] ^ 0);
            chars2[16] = (char) (chars2[6] ^ 0);
            chars2[7] = (char) (chars2[1] ^ 0xd);
            chars2[19] = (char) (chars2[4] ^ 7);
            chars2[17] = (char) (chars2[4] ^ 0x1d);
            // After this warning, control falls through to the shared null return.
            HiLog.w(tag, new String(chars2).intern());
        } catch (Throwable e) {
            char[] chars3 = new char[37];
            chars3[1] = (char) (0xffffa55a ^ 0xffffa509);
            chars3[22] = (char) (chars3[1] ^ 0x27);
            chars3[2] = (char) (chars3[1] ^ 0x1c);
            chars3[29] = (char) (chars3[22] ^ 0x15);
            chars3[15] = (char) (chars3[22] ^ 0x32);
            chars3[27] = (char) (chars3[1] ^ 0x21);
            chars3[10] = (char) (chars3[2] ^ 0x26);
            chars3[30] = (char) (chars3[22] ^ 0);
            chars3[17] = (char) (chars3[2] ^ 0x26);
            chars3[16] = (char) (chars3[15] ^ 0x27);
            chars3[36] = (char) (chars3[16] ^ 0x4f);
            chars3[0] = (char) (chars3[22] ^ 0x3e);
            chars3[26] = (char) (chars3[17] ^ 6);
            chars3[12] = (char) (chars3[30] ^ 0x1a);
            chars3[14] = (char) (chars3[16] ^ 0x41);
            chars3[19] = (char) (chars3[12] ^ 0xb);
            chars3[9] = (char) (chars3[36] ^ 0x5a);
            chars3[28] = (char) (chars3[16] ^ 0xc);
            chars3[25] = (char) (chars3[0] ^ 0x2c);
            chars3[21] = (char) (chars3[2] ^ 0x6f);
            chars3[24] = (char) (chars3[36] ^ 0xe);
            chars3[5] = (char) (chars3[17] ^ 0x11);
            chars3[31] = (char) (chars3[22] ^ 0x54);
            chars3[8] = (char) (chars3[22] ^ 4);
            chars3[7] = (char) (chars3[2] ^ 0x2a);
            chars3[34] = (char) (chars3[14] ^ 0x4f);
            chars3[13] = (char) (chars3[12] ^ 0x54);
            chars3[3] = (char) (chars3[28] ^ 0x23);
            chars3[11] = (char) (chars3[13] ^ 0x55);
            chars3[35] = (char) (chars3[22] ^ 0x1a);
            chars3[18] = (char) (chars3[34] ^ 3);
            chars3[6] = (char) (chars3[9] ^ 0x17);
            chars3[4] = (char) (chars3[26] ^ 0x2a);
            chars3[20] = (char) (chars3[27] ^ 0x16);
            chars3[23] = (char) (chars3[25] ^ 9);
            chars3[33] = (char) (chars3[25] ^ 0x15);
            chars3[32] = (char) (chars3[22] ^ 0x3e);
            HiLog.w(tag, new String(chars3).intern());
        }
        return null;
    }

    /**
     * A null bundle reader ends the pass before anything is stored, collected or reported.
     */
    public static void startCollection(Context context, BundleReader bundleReader) {
        if (bundleReader == null) return;

        // Runs before any other early return, so the referrer is stored even when no config comes
        // of this pass.
        ReferrerResolver.storeReferrerFromBundle(bundleReader);

        // 尝试从referrer加载配置
        JSONObject config = loadConfig(bundleReader);
        // The referrer path reports the config with a null second argument and returns, so
        // reportEvent never runs for a config that came from the referrer.
        if (config != null) {
            ConfigFetcher fetcher = new ConfigFetcher(bundleReader, context);
            fetcher.report(config, null);
            return;
        }

        // 创建收集器，获取服务配置
        Collector collector = createCollector(bundleReader, context);
        // A null ServiceConfig ends the pass with nothing reported.
        ServiceConfig serviceConfig = collector.collect();
        if (serviceConfig == null) return;

        // 解析配置
        JSONObject jsonConfig = collector.requestConfig(serviceConfig).getConfigJson();

        // The ServiceConfig is reported as JSON together with the requested config. If
        // getConfigJson returned null, report still receives it, while processConfig then skips
        // reportEvent.
        collector.report(serviceConfig.toJsonObject(), jsonConfig);

        // 事件上报
        processConfig(context, jsonConfig);
    }

    /**
     * 解析配置后的处理步骤: 对JSON配置执行上报或实例初始化
     */
    private static void processConfig(Context context, JSONObject jsonObject) {
        // A null config stops here, so reportEvent can rely on a non-null object.
        if (jsonObject == null) return;
        reportEvent(context, jsonObject);
    }
}
