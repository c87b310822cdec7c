/*
 * Chooses which analytics site and service URLs the SDK uses, and keeps that choice in the shared
 * settings under one config key. initialize creates the single instance and calls
 * startSiteRequest. That method reads the primary records and either reuses a site code under 24
 * hours old or sends a ServiceUrlRequest whose callback stores a fresh code. handleSiteCode then
 * either fetches the site and URLs from GrsUrlFetcher, falling back to RecordStore's secondary
 * records, or works out the site locally from the requested or default site in
 * resolveAndPersistSite. Whenever the stored site changes, the old config goes to the component's
 * deleteByConfig and ConfigLoader records the switch.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.framework.config.IConfig;

import java.util.Random;

/**
 * One instance serves every call, and each initialize resets requestedSite, loaded and
 * cachedSiteInfo before any other method reads them, so those fields always reflect the latest
 * request.
 */
public final class SiteConfigLoader {
    /**
     * Created lazily by initialize and reused by every later call; the constructor is private, so
     * this is the only way an instance is made.
     */
    private static SiteConfigLoader instance;
    /**
     * Primary records read at the start of each request: entry 0 is a site code and entry 1 is a
     * millisecond timestamp in decimal. An empty array means nothing is cached.
     */
    private String[] cachedSiteInfo;
    /**
     * Copied from FlagRegistry.isSwitchOn on each request; when true, restoreFromCache returns at
     * once and leaves the settings untouched.
     */
    private boolean loaded;
    /**
     * Site passed to initialize; null or empty means the settings' defaultSite is used wherever a
     * site has to be chosen.
     */
    private String requestedSite;
    /**
     * Taken from AnalyticsInstance when the instance is built; every method reaches the Android
     * context and the settings (config map, defaultSite, siteUrls) through it.
     */
    final AppConfig sdkContext = AnalyticsInstance.getInstance().sdkConfigHolder;
    /**
     * Single key shared by settings.getConfig/putConfig, the ComponentRegistry2 lookup in
     * saveConfig and, with a suffix, the EventSender key in resolveAndPersistSite.
     */
    private final String configKey;

    /**
     * Builds configKey once, character by character: the slot at index 10 is computed first and
     * every other slot is XORed from an already filled slot, so the assignments must keep this
     * order.
     */
    private SiteConfigLoader() {
        char[] keyChars = new char[20];
        keyChars[10] = (char) (0xbbe ^ 0xbdd);
        keyChars[4] = (char) (keyChars[10] ^ 0xd);
        keyChars[2] = (char) (keyChars[4] ^ 0x1e);
        keyChars[15] = (char) (keyChars[10] ^ 4);
        keyChars[5] = (char) (keyChars[15] ^ 9);
        keyChars[19] = (char) (keyChars[15] ^ 0);
        keyChars[7] = (char) (keyChars[10] ^ 0x10);
        keyChars[8] = (char) (keyChars[5] ^ 0x1d);
        keyChars[13] = (char) (keyChars[15] ^ 1);
        keyChars[11] = (char) (keyChars[19] ^ 8);
        keyChars[18] = (char) (keyChars[15] ^ 6);
        keyChars[17] = (char) (keyChars[4] ^ 0x1a);
        keyChars[0] = (char) (keyChars[4] ^ 0x31);
        keyChars[3] = (char) (keyChars[7] ^ 0x16);
        keyChars[12] = (char) (keyChars[5] ^ 0);
        keyChars[1] = (char) (keyChars[8] ^ 0x1c);
        keyChars[16] = (char) (keyChars[11] ^ 0x30);
        keyChars[9] = (char) (keyChars[10] ^ 0x3c);
        keyChars[6] = (char) (keyChars[16] ^ 0x3a);
        keyChars[14] = (char) (keyChars[7] ^ 0x1a);
        configKey = new String(keyChars).intern();
    }

    /**
     * Returns false only when GrsUrlFetcher yields no pair; the pair's first item is taken as the
     * site and its second as the URL array.
     */
    private boolean updateFromServer() {
        Pair serviceUrls = new GrsUrlFetcher(sdkContext.context).getServiceUrls();
        if (serviceUrls == null) {
            return false;
        }
        IConfig iConfig = sdkContext.settings.getConfig(configKey);
        IConfig siteConfig = new SiteConfig((String) serviceUrls.first, (String[]) serviceUrls.second);
        // A switch is handled only when a config was already stored and its site differs from the
        // fetched one. On a first run with nothing stored, the new config is just saved.
        if (iConfig != null && !((String) serviceUrls.first).equals(iConfig.getSite())) {
            // The outgoing config, not the new one, is handed to deleteByConfig, while the switch
            // is recorded against the new config.
            saveConfig(iConfig);
            ConfigLoader.recordSiteSwitch(sdkContext.context, siteConfig, System.currentTimeMillis());
        }
        // The new config replaces the stored one and is also written to the secondary records,
        // which restoreFromCache reads later when the server is unreachable.
        sdkContext.settings.putConfig(configKey, siteConfig);
        RecordStore.writeSecondaryRecords(sdkContext.context, siteConfig.getSite(), siteConfig.getServiceUrls());
        return true;
    }

    /**
     * Uses the requested site or, if that is empty, the default site; the URLs come from siteUrls
     * and are null for a site missing from that map.
     */
    private IConfig buildCurrentConfig() {
        if (TextUtils.isEmpty(requestedSite)) {
            String defaultSite = sdkContext.settings.defaultSite;
            return new SiteConfig(defaultSite, sdkContext.settings.siteUrls.get(defaultSite));
        }
        return new SiteConfig(requestedSite, sdkContext.settings.siteUrls.get(requestedSite));
    }

    /**
     * Fallback after updateFromServer fails: it rebuilds the config from the secondary records,
     * the ones updateFromServer writes in this class.
     */
    private void restoreFromCache() {
        if (loaded) {
            return;
        }
        String[] stringArray = RecordStore.readSecondaryRecords(sdkContext.context);
        // A non-empty array must hold at least two entries, the site and the joined URLs, or
        // indexing entry 1 throws.
        if (stringArray.length != 0) {
            String site = stringArray[0];
            String urls = stringArray[1];
            char[] separatorChars = {(char) (0xffff9054 ^ 0xffff9078)};
            // String.split treats the one-character separator as a regular expression. For
            // example, a stored value holding two URLs joined by that character yields a
            // two-element array.
            String[] urlArray = urls.split(new String(separatorChars).intern());
            sdkContext.settings.putConfig(configKey, new SiteConfig(site, urlArray));
            return;
        }
        // With no secondary records there is nothing to restore, so an IllegalArgumentException
        // with a built message is thrown. On the request-failure path it is caught and logged.
        char[] chars = new char[32];
        chars[8] = (char) (0xffff9d6c ^ 0xffff9d1e);
        chars[27] = (char) (chars[8] ^ 0x1e);
        chars[13] = (char) (chars[27] ^ 0x18);
        chars[14] = (char) (chars[13] ^ 0x54);
        chars[29] = (char) (chars[8] ^ 0x10);
        chars[17] = (char) (chars[29] ^ 6);
        chars[6] = (char) (chars[13] ^ 0);
        chars[4] = (char) (chars[6] ^ 0x15);
        chars[11] = (char) (chars[14] ^ 0x4f);
        chars[23] = (char) (chars[4] ^ 0);
        chars[26] = (char) (chars[29] ^ 0xb);
        chars[15] = (char) (chars[27] ^ 0xd);
        chars[3] = (char) (chars[29] ^ 0xe);
        chars[1] = (char) (chars[27] ^ 3);
        chars[30] = (char) (chars[1] ^ 3);
        chars[28] = (char) (chars[14] ^ 0x41);
        chars[31] = (char) (chars[30] ^ 9);
        chars[5] = (char) (chars[11] ^ 0x1c);
        chars[12] = (char) (chars[8] ^ 0);
        chars[20] = (char) (chars[26] ^ 0x1a);
        chars[10] = (char) (chars[14] ^ 0x50);
        chars[24] = (char) (chars[30] ^ 0x1a);
        chars[19] = (char) (chars[4] ^ 4);
        chars[0] = (char) (chars[27] ^ 0x22);
        chars[7] = (char) (chars[23] ^ 0x41);
        chars[2] = (char) (chars[29] ^ 0x42);
        chars[16] = (char) (chars[30] ^ 8);
        chars[18] = (char) (chars[11] ^ 0x1d);
        chars[22] = (char) (chars[3] ^ 0x4c);
        chars[21] = (char) (chars[4] ^ 0x12);
        chars[25] = (char) (chars[14] ^ 0x41);
        chars[9] = (char) (chars[22] ^ 0x45);
        throw new IllegalArgumentException(new String(chars).intern());
    }

    /**
     * Seed config for the ServiceUrlRequest: the stored config if one exists, otherwise the same
     * requested-or-default choice that buildCurrentConfig makes.
     */
    private IConfig getCachedOrDefaultConfig() {
        IConfig iConfig = sdkContext.settings.getConfig(configKey);
        if (iConfig == null) {
            String site = requestedSite;
            if (TextUtils.isEmpty(site)) {
                site = sdkContext.settings.defaultSite;
            }
            return new SiteConfig(site, sdkContext.settings.siteUrls.get(site));
        }
        return iConfig;
    }

    private void startSiteRequest(String site) {
        // All three fields are reset before any branch runs, so the cache check and callbacks
        // below see only this request's values.
        loaded = FlagRegistry.isSwitchOn();
        requestedSite = site;
        cachedSiteInfo = RecordStore.readPrimaryRecords(sdkContext.context);
        // A fresh cache skips the network entirely and goes straight to handleSiteCode with the
        // cached code.
        if (!isCacheExpired()) {
            applyCachedSite();
            return;
        }
        // The result arrives in handleResult as a success flag plus a site code; which branch runs
        // decides whether a new record is written before the code is handled.
        new ServiceUrlRequest(getCachedOrDefaultConfig()) {
            @Override
            public final void handleResult(boolean success, String siteCode) {
                if (success) {
                    Context context = SiteConfigLoader.this.sdkContext.context;
                    // Expiry offset: nextInt(1380) gives 0 to 1379 whole minutes, so the stamp
                    // lies at most 82,740,000 ms past now; a draw of 10 adds 600,000 ms.
                    char[] separatorChars = {(char) (0x69af ^ 0x69f0)};
                    // site code followed by a timestamp spread randomly over the next minutes
                    String record = siteCode + new String(separatorChars).intern()
                            + (System.currentTimeMillis() + new Random().nextInt(1380) * 60000L);
                    // File name and key for EventSender are assembled the same way as configKey,
                    // each slot XORed from an earlier one, so the order of assignments matters.
                    char[] fileChars = new char[18];
                    fileChars[15] = (char) (0xffffb212 ^ 0xffffb27b);
                    fileChars[16] = (char) (fileChars[15] ^ 4);
                    fileChars[11] = (char) (fileChars[15] ^ 8);
                    fileChars[14] = (char) (fileChars[15] ^ 0x1d);
                    fileChars[8] = (char) (fileChars[15] ^ 0x19);
                    fileChars[9] = (char) (fileChars[8] ^ 0x1c);
                    fileChars[17] = (char) (fileChars[8] ^ 0x15);
                    fileChars[10] = (char) (fileChars[16] ^ 2);
                    fileChars[12] = (char) (fileChars[16] ^ 9);
                    fileChars[1] = (char) (fileChars[9] ^ 0xd);
                    fileChars[5] = (char) (fileChars[17] ^ 0x11);
                    fileChars[4] = (char) (fileChars[10] ^ 0x1c);
                    fileChars[7] = (char) (fileChars[12] ^ 0x11);
                    fileChars[6] = (char) (fileChars[17] ^ 0x3a);
                    fileChars[0] = (char) (fileChars[15] ^ 5);
                    fileChars[2] = (char) (fileChars[6] ^ 0x2b);
                    fileChars[3] = (char) (fileChars[15] ^ 0xc);
                    fileChars[13] = (char) (fileChars[2] ^ 0x2b);
                    String fileName = new String(fileChars).intern();
                    char[] keyChars = new char[15];
                    keyChars[5] = (char) (0x662d ^ 0x6642);
                    keyChars[2] = (char) (keyChars[5] ^ 0x1b);
                    keyChars[11] = (char) (keyChars[2] ^ 0);
                    keyChars[7] = (char) (keyChars[5] ^ 6);
                    keyChars[8] = (char) (keyChars[5] ^ 0xc);
                    keyChars[14] = (char) (keyChars[8] ^ 6);
                    keyChars[6] = (char) (keyChars[5] ^ 3);
                    keyChars[9] = (char) (keyChars[7] ^ 0x10);
                    keyChars[12] = (char) (keyChars[9] ^ 0x10);
                    keyChars[1] = (char) (keyChars[6] ^ 0xf);
                    keyChars[4] = (char) (keyChars[9] ^ 9);
                    keyChars[10] = (char) (keyChars[6] ^ 0x33);
                    keyChars[0] = (char) (keyChars[10] ^ 0x33);
                    keyChars[3] = (char) (keyChars[11] ^ 0x2b);
                    keyChars[13] = (char) (keyChars[12] ^ 4);
                    // The record is written before handleSiteCode runs, so it is stored even if
                    // handling the code later throws.
                    EventSender.write(context, fileName, new String(keyChars).intern(), record);
                    SiteConfigLoader.this.handleSiteCode(siteCode);
                    return;
                }
                // On failure the older cached code is tried first. An IllegalArgumentException
                // from restoreFromCache or resolveAndPersistSite along that path is logged with
                // its message, and a direct local resolve follows.
                try {
                    SiteConfigLoader.this.applyCachedSite();
                } catch (IllegalArgumentException illegalArgumentException) {
                    char[] tagChars = new char[10];
                    tagChars[9] = (char) (0xffff9da0 ^ 0xffff9dd3);
                    tagChars[6] = (char) (tagChars[9] ^ 7);
                    tagChars[8] = (char) (tagChars[9] ^ 0x12);
                    tagChars[4] = (char) (tagChars[9] ^ 0x16);
                    tagChars[5] = (char) (tagChars[9] ^ 0);
                    tagChars[0] = (char) (tagChars[6] ^ 0x26);
                    tagChars[2] = (char) (tagChars[5] ^ 2);
                    tagChars[1] = (char) (tagChars[2] ^ 0x14);
                    tagChars[3] = (char) (tagChars[4] ^ 0x10);
                    tagChars[7] = (char) (tagChars[3] ^ 0x37);
                    HiLog.i(new String(tagChars).intern(), illegalArgumentException.getMessage());
                    SiteConfigLoader.this.resolveAndPersistSite();
                }
            }
        }.send();
    }

    final void resolveAndPersistSite() {
        // A non-empty requested site must appear in PatternConstants.tokenList. Otherwise an
        // IllegalArgumentException is thrown before any setting or file is changed, while an empty
        // site passes and means the default.
        if (!TextUtils.isEmpty(requestedSite) && !PatternConstants.tokenList.contains(requestedSite)) {
            char[] chars = new char[43];
            chars[41] = (char) (0xffff9574 ^ 0xffff9511);
            chars[13] = (char) (chars[41] ^ 0x10);
            chars[20] = (char) (chars[41] ^ 1);
            chars[2] = (char) (chars[13] ^ 0x10);
            chars[37] = (char) (chars[41] ^ 3);
            chars[14] = (char) (chars[2] ^ 0xb);
            chars[31] = (char) (chars[13] ^ 0x55);
            chars[8] = (char) (chars[37] ^ 0xf);
            chars[0] = (char) (chars[37] ^ 0x32);
            chars[7] = (char) (chars[8] ^ 0x1f);
            chars[36] = (char) (chars[37] ^ 0x46);
            chars[39] = (char) (chars[13] ^ 0x1c);
            chars[24] = (char) (chars[0] ^ 0x3a);
            chars[19] = (char) (chars[7] ^ 0x19);
            chars[35] = (char) (chars[2] ^ 0x11);
            chars[21] = (char) (chars[13] ^ 0x10);
            chars[42] = (char) (chars[0] ^ 0x30);
            chars[33] = (char) (chars[35] ^ 0x1a);
            chars[6] = (char) (chars[14] ^ 0x1c);
            chars[30] = (char) (chars[39] ^ 0x45);
            chars[12] = (char) (chars[31] ^ 0x4f);
            chars[27] = (char) (chars[12] ^ 3);
            chars[34] = (char) (chars[24] ^ 7);
            chars[11] = (char) (chars[14] ^ 0x2d);
            chars[40] = (char) (chars[20] ^ 8);
            chars[1] = (char) (chars[11] ^ 0x2b);
            chars[3] = (char) (chars[33] ^ 0x4e);
            chars[25] = (char) (chars[41] ^ 0x13);
            chars[32] = (char) (chars[30] ^ 0x45);
            chars[28] = (char) (chars[31] ^ 0x49);
            chars[16] = (char) (chars[28] ^ 0x1b);
            chars[15] = (char) (chars[24] ^ 0x1a);
            chars[18] = (char) (chars[1] ^ 0x2b);
            chars[23] = (char) (chars[39] ^ 0);
            chars[4] = (char) (chars[31] ^ 0x53);
            chars[29] = (char) (chars[1] ^ 0xc);
            chars[26] = (char) (chars[37] ^ 7);
            chars[5] = (char) (chars[30] ^ 0x49);
            chars[22] = (char) (chars[37] ^ 0x46);
            chars[10] = (char) (chars[12] ^ 0xa);
            chars[38] = (char) (chars[7] ^ 0x17);
            chars[9] = (char) (chars[30] ^ 0x4f);
            chars[17] = (char) (chars[13] ^ 0xc);
            throw new IllegalArgumentException(new String(chars).intern());
        }
        // The previous site is taken from the stored config; only when the settings hold none is
        // the value last written to the file under configKey plus keySuffix read, with an empty
        // default.
        IConfig iConfig = sdkContext.settings.getConfig(configKey);
        char[] suffixChars = new char[7];
        suffixChars[3] = (char) (0xffffba58 ^ 0xffffba3f);
        suffixChars[5] = (char) (suffixChars[3] ^ 8);
        suffixChars[0] = (char) (suffixChars[3] ^ 0x38);
        suffixChars[1] = (char) (suffixChars[3] ^ 0x15);
        suffixChars[6] = (char) (suffixChars[0] ^ 0x31);
        suffixChars[2] = (char) (suffixChars[1] ^ 0x17);
        suffixChars[4] = (char) (suffixChars[1] ^ 0x1b);
        String keySuffix = new String(suffixChars).intern();
        char[] fileChars = new char[10];
        fileChars[4] = (char) (0x772b ^ 0x774a);
        fileChars[5] = (char) (fileChars[4] ^ 2);
        fileChars[3] = (char) (fileChars[5] ^ 0x15);
        fileChars[1] = (char) (fileChars[5] ^ 0x11);
        fileChars[2] = (char) (fileChars[1] ^ 0x1b);
        fileChars[9] = (char) (fileChars[3] ^ 0x2f);
        fileChars[8] = (char) (fileChars[3] ^ 0x3b);
        fileChars[6] = (char) (fileChars[9] ^ 0x20);
        fileChars[0] = (char) (fileChars[8] ^ 0x1d);
        fileChars[7] = (char) (fileChars[2] ^ 0x36);
        String fileName = new String(fileChars).intern();
        String site;
        if (iConfig != null) {
            site = iConfig.getSite();
        } else {
            char[] emptyChars = new char[0];
            site = EventSender.read(sdkContext.context, fileName, configKey + keySuffix, new String(emptyChars).intern());
        }
        IConfig currentConfig = buildCurrentConfig();
        // Worked case: previous site X, requested site Y allowed by tokenList. Here currentConfig
        // holds Y, X differs, so X's config is deleted and a switch to Y is recorded. An empty
        // previous site skips both steps.
        if (!TextUtils.isEmpty(site) && !site.equals(currentConfig.getSite())) {
            if (iConfig == null) {
                // When only the file held the previous site, a config for it is rebuilt from
                // siteUrls so deleteByConfig still gets a full config.
                iConfig = new SiteConfig(site, sdkContext.settings.siteUrls.get(site));
            }
            saveConfig(iConfig);
            ConfigLoader.recordSiteSwitch(sdkContext.context, currentConfig, System.currentTimeMillis());
        }
        // Runs whether or not the site changed. It stores the current config and writes its site
        // to the file, so the next run's fallback read sees it as the previous site.
        sdkContext.settings.putConfig(configKey, currentConfig);
        EventSender.write(sdkContext.context, fileName, configKey + keySuffix, currentConfig.getSite());
    }

    /**
     * Uses the primary records loaded by startSiteRequest, so it must not run before that method
     * has set cachedSiteInfo.
     */
    final void applyCachedSite() {
        String[] stringArray = cachedSiteInfo;
        if (stringArray.length == 0) {
            resolveAndPersistSite();
            return;
        }
        handleSiteCode(stringArray[0]);
    }

    private boolean isCacheExpired() {
        // With a stamp of 10,000,000 ms, the entry counts as expired once now exceeds 96,400,000
        // ms; the comparison is strict, so exactly 24 hours later it is still fresh.
        if (cachedSiteInfo.length == 0) {
            return true;
        }
        return System.currentTimeMillis() - Long.parseLong(cachedSiteInfo[1]) > 86400000L;
    }

    /**
     * Passes the given config to the component registered under configKey for deletion; callers
     * hand it the outgoing config when the site changes.
     */
    private void saveConfig(IConfig iConfig) {
        ComponentRegistry2.getInstance().getComponent(configKey).deleteByConfig(iConfig);
    }

    final void handleSiteCode(String siteCode) {
        char[] codeChars = {(char) (0x4f73 ^ 0x4f43)};
        // The code is compared with a fixed one-character string; only this match triggers the
        // server fetch, and every other code resolves the site locally.
        boolean isServerCode = siteCode.equals(new String(codeChars).intern());
        // Log tag shared by both warnings below, built slot by slot like the other strings.
        char[] tagChars = new char[16];
        tagChars[15] = (char) (0x6a54 ^ 0x6a30);
        tagChars[11] = (char) (tagChars[15] ^ 0x1d);
        tagChars[9] = (char) (tagChars[11] ^ 0x16);
        tagChars[4] = (char) (tagChars[15] ^ 0x10);
        tagChars[12] = (char) (tagChars[11] ^ 0x31);
        tagChars[0] = (char) (tagChars[11] ^ 0x35);
        tagChars[8] = (char) (tagChars[0] ^ 0x1c);
        tagChars[13] = (char) (tagChars[9] ^ 0xe);
        tagChars[2] = (char) (tagChars[12] ^ 0x2b);
        tagChars[7] = (char) (tagChars[4] ^ 0x1a);
        tagChars[1] = (char) (tagChars[8] ^ 0x3f);
        tagChars[5] = (char) (tagChars[2] ^ 0xa);
        tagChars[14] = (char) (tagChars[8] ^ 0x3e);
        tagChars[10] = (char) (tagChars[5] ^ 5);
        tagChars[3] = (char) (tagChars[1] ^ 0xe);
        tagChars[6] = (char) (tagChars[3] ^ 0xe);
        String tag = new String(tagChars).intern();
        if (isServerCode) {
            // A failed fetch is logged and then answered from the secondary records;
            // restoreFromCache may throw if those are empty.
            if (!updateFromServer()) {
                char[] messageChars = new char[18];
                messageChars[17] = (char) (0x6644 ^ 0x6620);
                messageChars[13] = (char) (messageChars[17] ^ 5);
                messageChars[6] = (char) (messageChars[17] ^ 0x15);
                messageChars[3] = (char) (messageChars[17] ^ 0x44);
                messageChars[1] = (char) (messageChars[13] ^ 0x13);
                messageChars[12] = (char) (messageChars[6] ^ 0x17);
                messageChars[7] = (char) (messageChars[6] ^ 4);
                messageChars[2] = (char) (messageChars[1] ^ 1);
                messageChars[8] = (char) (messageChars[2] ^ 0x16);
                messageChars[11] = (char) (messageChars[12] ^ 0x46);
                messageChars[14] = (char) (messageChars[3] ^ 0x49);
                messageChars[16] = (char) (messageChars[12] ^ 3);
                messageChars[4] = (char) (messageChars[1] ^ 0);
                messageChars[15] = (char) (messageChars[8] ^ 9);
                messageChars[5] = (char) (messageChars[4] ^ 0x17);
                messageChars[9] = (char) (messageChars[17] ^ 0x17);
                messageChars[10] = (char) (messageChars[13] ^ 0x15);
                messageChars[0] = (char) (messageChars[9] ^ 0x34);
                HiLog.w(tag, new String(messageChars).intern());
                restoreFromCache();
            }
        } else {
            char[] otherCodeChars = {(char) (0x18c2 ^ 0x18f0)};
            // A warning is logged only for a second fixed one-character code while a non-default
            // site was requested. The local resolve that follows runs for every code that reaches
            // this branch.
            if (siteCode.equals(new String(otherCodeChars).intern())
                    && !TextUtils.isEmpty(requestedSite)
                    && !requestedSite.equals(sdkContext.settings.defaultSite)) {
                char[] warningChars = new char[81];
                warningChars[44] = (char) (0xffff8d37 ^ 0xffff8d59);
                warningChars[4] = (char) (warningChars[44] ^ 2);
                warningChars[70] = (char) (warningChars[44] ^ 0x1c);
                warningChars[24] = (char) (warningChars[4] ^ 5);
                warningChars[14] = (char) (warningChars[4] ^ 3);
                warningChars[17] = (char) (warningChars[14] ^ 0xc);
                warningChars[75] = (char) (warningChars[24] ^ 0xc);
                warningChars[41] = (char) (warningChars[70] ^ 0x17);
                warningChars[22] = (char) (warningChars[24] ^ 7);
                warningChars[36] = (char) (warningChars[41] ^ 0x45);
                warningChars[66] = (char) (warningChars[75] ^ 0xc);
                warningChars[50] = (char) (warningChars[66] ^ 4);
                warningChars[42] = (char) (warningChars[24] ^ 0x1b);
                warningChars[2] = (char) (warningChars[66] ^ 0xc);
                warningChars[0] = (char) (warningChars[42] ^ 0x26);
                warningChars[28] = (char) (warningChars[24] ^ 8);
                warningChars[11] = (char) (warningChars[4] ^ 2);
                warningChars[76] = (char) (warningChars[11] ^ 0x1c);
                warningChars[46] = (char) (warningChars[76] ^ 0x52);
                warningChars[5] = (char) (warningChars[70] ^ 0x1d);
                warningChars[53] = (char) (warningChars[42] ^ 0x1a);
                warningChars[29] = (char) (warningChars[24] ^ 0x1d);
                warningChars[61] = (char) (warningChars[66] ^ 0x1d);
                warningChars[49] = (char) (warningChars[53] ^ 7);
                warningChars[51] = (char) (warningChars[17] ^ 0x43);
                warningChars[38] = (char) (warningChars[75] ^ 0xc);
                warningChars[37] = (char) (warningChars[44] ^ 0xa);
                warningChars[7] = (char) (warningChars[24] ^ 8);
                warningChars[71] = (char) (warningChars[66] ^ 8);
                warningChars[25] = (char) (warningChars[24] ^ 0xe);
                warningChars[35] = (char) (warningChars[4] ^ 0x1f);
                warningChars[27] = (char) (warningChars[2] ^ 0x17);
                warningChars[31] = (char) (warningChars[2] ^ 0xa);
                warningChars[54] = (char) (warningChars[5] ^ 0xa);
                warningChars[68] = (char) (warningChars[2] ^ 0x45);
                warningChars[78] = (char) (warningChars[66] ^ 0xc);
                warningChars[19] = (char) (warningChars[75] ^ 0x45);
                warningChars[18] = (char) (warningChars[38] ^ 0x10);
                warningChars[48] = (char) (warningChars[53] ^ 0x1a);
                warningChars[32] = (char) (warningChars[41] ^ 0xb);
                warningChars[39] = (char) (warningChars[5] ^ 9);
                warningChars[79] = (char) (warningChars[70] ^ 0x16);
                warningChars[57] = (char) (warningChars[79] ^ 0xd);
                warningChars[34] = (char) (warningChars[70] ^ 0x1b);
                warningChars[20] = (char) (warningChars[79] ^ 7);
                warningChars[65] = (char) (warningChars[18] ^ 0x59);
                warningChars[55] = (char) (warningChars[0] ^ 0x74);
                warningChars[67] = (char) (warningChars[28] ^ 0x12);
                warningChars[45] = (char) (warningChars[7] ^ 0x15);
                warningChars[47] = (char) (warningChars[79] ^ 2);
                warningChars[69] = (char) (warningChars[2] ^ 0x11);
                warningChars[9] = (char) (warningChars[14] ^ 6);
                warningChars[58] = (char) (warningChars[61] ^ 0);
                warningChars[59] = (char) (warningChars[9] ^ 0xc);
                warningChars[21] = (char) (warningChars[29] ^ 0x1b);
                warningChars[16] = (char) (warningChars[21] ^ 6);
                warningChars[23] = (char) (warningChars[28] ^ 7);
                warningChars[74] = (char) (warningChars[2] ^ 3);
                warningChars[77] = (char) (warningChars[75] ^ 0x17);
                warningChars[12] = (char) (warningChars[49] ^ 0x4f);
                warningChars[52] = (char) (warningChars[70] ^ 6);
                warningChars[72] = (char) (warningChars[58] ^ 0x1a);
                warningChars[43] = (char) (warningChars[65] ^ 0x45);
                warningChars[3] = (char) (warningChars[5] ^ 0x4f);
                warningChars[80] = (char) (warningChars[27] ^ 0x5c);
                warningChars[40] = (char) (warningChars[7] ^ 7);
                warningChars[6] = (char) (warningChars[80] ^ 0x4d);
                warningChars[1] = (char) (warningChars[9] ^ 1);
                warningChars[13] = (char) (warningChars[58] ^ 4);
                warningChars[56] = (char) (warningChars[7] ^ 0x12);
                warningChars[26] = (char) (warningChars[40] ^ 0x13);
                warningChars[73] = (char) (warningChars[45] ^ 7);
                warningChars[8] = (char) (warningChars[57] ^ 0x1d);
                warningChars[30] = (char) (warningChars[42] ^ 0x1b);
                warningChars[60] = (char) (warningChars[45] ^ 0x54);
                warningChars[33] = (char) (warningChars[35] ^ 0x53);
                warningChars[62] = (char) (warningChars[56] ^ 0x1b);
                warningChars[64] = (char) (warningChars[50] ^ 0x19);
                warningChars[15] = (char) (warningChars[67] ^ 0x1f);
                warningChars[10] = (char) (warningChars[28] ^ 0xe);
                warningChars[63] = (char) (warningChars[54] ^ 4);
                HiLog.w(tag, new String(warningChars).intern());
            }
            // Reached for any code other than the server code, so the requested-site check and the
            // local resolve always follow the optional warning.
            resolveAndPersistSite();
        }
    }

    /**
     * Each call reruns the whole request with the new site, even when an instance already exists.
     */
    public static void initialize(String site) {
        if (instance == null) {
            instance = new SiteConfigLoader();
        }
        instance.startSiteRequest(site);
    }
}
