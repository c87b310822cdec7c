/*
 * Reads the analytics site and settings from the app configuration, then picks one device-specific
 * client to fetch the tag, URL and region values stored in the shared AnalyticsInstance store.
 * init runs a fixed sequence of gates: the site must match one of four built codes, collection
 * must be enabled, and a day must have passed since the last refresh. Only then does it choose a
 * handler from the device maker and vendor checks, and either connect it, report it unavailable,
 * or blank the values. The handler is kept in a static field, so later calls reuse it. The chosen
 * clients receive the singleton as their ConnectionCallback, whose updateSettings writes the
 * results back into the store.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.framework.config.IConfig;

public final class ConfigInitializer implements AnalyticsService.ConnectionCallback {
    
    /**
     * Single callback object handed to every client constructor, so all handlers report back into
     * the same updateSettings.
     */
    private static final ConfigInitializer INSTANCE     = new ConfigInitializer();
    
    /**
     * Shared across calls and never reset here; once set, the maker and vendor checks below are
     * skipped on later refreshes.
     */
    private static ChainedServiceHandler   strategy;
    
    /**
     * Writes all three store fields together, so each caller sets or clears tag, URL and region as
     * one set instead of leaving stale pieces behind.
     */
    private static void applyValues(String tag, String url, String region) {
        AnalyticsInstance.getInstance().store.tag = tag;
        AnalyticsInstance.getInstance().store.url = url;
        AnalyticsInstance.getInstance().store.region = region;
    }
    
    public static void init(Context ctx, IConfig config) {
        // The start message is assembled at run time from XOR constants; each entry after index 11
        // is derived from an earlier one, so changing one constant shifts every entry that depends
        // on it.
        char[] startChars = new char[14];
        startChars[11] = (char) (0x4bc1 ^ 0x4ba0);
        startChars[4] = (char) (startChars[11] ^ 0x15);
        startChars[6] = (char) (startChars[11] ^ 6);
        startChars[7] = (char) (startChars[6] ^ 2);
        startChars[5] = (char) (startChars[4] ^ 0x54);
        startChars[0] = (char) (startChars[7] ^ 0x16);
        startChars[8] = (char) (startChars[0] ^ 7);
        startChars[3] = (char) (startChars[7] ^ 0x17);
        startChars[2] = (char) (startChars[5] ^ 0x41);
        startChars[13] = (char) (startChars[11] ^ 5);
        startChars[1] = (char) (startChars[3] ^ 6);
        startChars[10] = (char) (startChars[13] ^ 0xb);
        startChars[9] = (char) (startChars[7] ^ 0x45);
        startChars[12] = (char) (startChars[10] ^ 6);
        String startMessage = new String(startChars).intern();
        // The log tag is built the same way from one seed character; it is reused by every log
        // call in init.
        char[] tagChars = new char[6];
        tagChars[2] = (char) (0xffffa2ba ^ 0xffffa2d3);
        tagChars[4] = (char) (tagChars[2] ^ 0x24);
        tagChars[1] = (char) (tagChars[2] ^ 8);
        tagChars[0] = (char) (tagChars[2] ^ 6);
        tagChars[3] = (char) (tagChars[2] ^ 0xd);
        tagChars[5] = (char) (tagChars[0] ^ 8);
        String TAG = new String(tagChars).intern();
        HiLog.d(TAG, startMessage);
        
        boolean accepted;
        // The site is read once for the first comparison, but the later branches call getSite
        // again; a null site fails every equals check and ends in the rejected branch rather than
        // throwing.
        String site = config.getSite();
        char[] siteChars1 = new char[2];
        siteChars1[1] = (char) (0x4581 ^ 0x45cf);
        siteChars1[0] = (char) (siteChars1[1] ^ 0xd);
        // The first three site codes are accepted outright, without any extra check.
        if (new String(siteChars1).intern().equals(site)) {
            accepted = true;
        } else {
            char[] siteChars2 = new char[2];
            siteChars2[1] = (char) (0xffff8f28 ^ 0xffff8f7d);
            siteChars2[0] = (char) (siteChars2[1] ^ 7);
            if (new String(siteChars2).intern().equals(config.getSite())) {
                accepted = true;
            } else {
                char[] siteChars3 = new char[2];
                siteChars3[1] = (char) (0xffffe944 ^ 0xffffe903);
                siteChars3[0] = (char) (siteChars3[1] ^ 0x14);
                if (new String(siteChars3).intern().equals(config.getSite())) {
                    accepted = true;
                } else {
                    char[] siteChars4 = new char[2];
                    siteChars4[1] = (char) (0x6622 ^ 0x6667);
                    siteChars4[0] = (char) (siteChars4[1] ^ 1);
                    // For the fourth code, acceptance depends on ConfigChecker: send runs first,
                    // and only then is store.configured read, so the result reflects whatever send
                    // left in the store.
                    if (new String(siteChars4).intern().equals(config.getSite())) {
                        new ConfigChecker(config).send();
                        accepted = AnalyticsInstance.getInstance().store.configured;
                    } else {
                        accepted = false;
                    }
                }
            }
        }
        // A rejected site clears tag, URL and region to null, not to empty strings, logs one info
        // line and stops before the enabled flag or the refresh timer is consulted.
        if (!accepted) {
            applyValues(null, null, null);
            // The 52-entry message array is filled through a chain of XORs rooted at index 45;
            // only its final contents are logged.
            char[] noSiteChars = new char[52];
            noSiteChars[45] = (char) (0xffffc027 ^ 0xffffc042);
            noSiteChars[18] = (char) (noSiteChars[45] ^ 0x45);
            noSiteChars[4] = (char) (noSiteChars[45] ^ 6);
            noSiteChars[23] = (char) (noSiteChars[4] ^ 0x43);
            noSiteChars[26] = (char) (noSiteChars[45] ^ 0x11);
            noSiteChars[12] = (char) (noSiteChars[26] ^ 0x17);
            noSiteChars[38] = (char) (noSiteChars[23] ^ 0x49);
            noSiteChars[51] = (char) (noSiteChars[12] ^ 0x4d);
            noSiteChars[48] = (char) (noSiteChars[12] ^ 0xa);
            noSiteChars[0] = (char) (noSiteChars[26] ^ 0x20);
            noSiteChars[37] = (char) (noSiteChars[4] ^ 2);
            noSiteChars[31] = (char) (noSiteChars[4] ^ 0x13);
            noSiteChars[15] = (char) (noSiteChars[18] ^ 0x46);
            noSiteChars[41] = (char) (noSiteChars[26] ^ 0x17);
            noSiteChars[29] = (char) (noSiteChars[38] ^ 0x1c);
            noSiteChars[6] = (char) (noSiteChars[38] ^ 0x1b);
            noSiteChars[36] = (char) (noSiteChars[26] ^ 0x1b);
            noSiteChars[20] = (char) (noSiteChars[4] ^ 0xc);
            noSiteChars[11] = (char) (noSiteChars[12] ^ 0x43);
            noSiteChars[39] = (char) (noSiteChars[36] ^ 0xb);
            noSiteChars[10] = (char) (noSiteChars[0] ^ 0x20);
            noSiteChars[34] = (char) (noSiteChars[48] ^ 0x1d);
            noSiteChars[42] = (char) (noSiteChars[0] ^ 0x3b);
            noSiteChars[24] = (char) (noSiteChars[10] ^ 0x1a);
            noSiteChars[22] = (char) (noSiteChars[45] ^ 0x16);
            noSiteChars[49] = (char) (noSiteChars[18] ^ 0x4f);
            noSiteChars[32] = (char) (noSiteChars[18] ^ 0x4f);
            noSiteChars[16] = (char) (noSiteChars[24] ^ 7);
            noSiteChars[28] = (char) (noSiteChars[34] ^ 7);
            noSiteChars[43] = (char) (noSiteChars[31] ^ 0x1c);
            noSiteChars[14] = (char) (noSiteChars[42] ^ 1);
            noSiteChars[1] = (char) (noSiteChars[42] ^ 7);
            noSiteChars[35] = (char) (noSiteChars[43] ^ 0x4c);
            noSiteChars[27] = (char) (noSiteChars[28] ^ 0x53);
            noSiteChars[30] = (char) (noSiteChars[45] ^ 0x15);
            noSiteChars[19] = (char) (noSiteChars[43] ^ 8);
            noSiteChars[9] = (char) (noSiteChars[43] ^ 2);
            noSiteChars[33] = (char) (noSiteChars[41] ^ 0x11);
            noSiteChars[7] = (char) (noSiteChars[23] ^ 0x52);
            noSiteChars[13] = (char) (noSiteChars[10] ^ 0x1b);
            noSiteChars[50] = (char) (noSiteChars[42] ^ 1);
            noSiteChars[47] = (char) (noSiteChars[38] ^ 0x1d);
            noSiteChars[46] = (char) (noSiteChars[19] ^ 7);
            noSiteChars[17] = (char) (noSiteChars[18] ^ 0x47);
            noSiteChars[25] = (char) (noSiteChars[30] ^ 0x1f);
            noSiteChars[40] = (char) (noSiteChars[0] ^ 0x74);
            noSiteChars[5] = (char) (noSiteChars[23] ^ 0x55);
            noSiteChars[44] = (char) (noSiteChars[0] ^ 0x38);
            noSiteChars[21] = (char) (noSiteChars[22] ^ 0x16);
            noSiteChars[2] = (char) (noSiteChars[31] ^ 0x15);
            noSiteChars[8] = (char) (noSiteChars[39] ^ 1);
            noSiteChars[3] = (char) (noSiteChars[14] ^ 0x4e);
            HiLog.i(TAG, new String(noSiteChars).intern());
            return;
        }
        
        // Past the site gate, the enabled flag is read straight from the store; this method never
        // sets it.
        boolean enabled = AnalyticsInstance.getInstance().store.enabled;
        // Shared empty string, used both for blanking the three values and as the second argument
        // of the system property lookup further down.
        String emptyChars = new String(new char[0]).intern();
        // When collection is disabled, the values become empty strings instead of nulls and an
        // info message is logged; the refresh time is left untouched, so a later call re-enters
        // this check first.
        if (!enabled) {
            applyValues(emptyChars, emptyChars, emptyChars);
            char[] disabledChars = new char[24];
            disabledChars[1] = (char) (0x5c2 ^ 0x5b6);
            disabledChars[2] = (char) (disabledChars[1] ^ 0x1b);
            disabledChars[12] = (char) (disabledChars[2] ^ 0xa);
            disabledChars[18] = (char) (disabledChars[1] ^ 0x54);
            disabledChars[21] = (char) (disabledChars[1] ^ 0x1d);
            disabledChars[9] = (char) (disabledChars[1] ^ 0x1b);
            disabledChars[22] = (char) (disabledChars[1] ^ 0x10);
            disabledChars[19] = (char) (disabledChars[18] ^ 0x4f);
            disabledChars[20] = (char) (disabledChars[22] ^ 5);
            disabledChars[15] = (char) (disabledChars[12] ^ 0xc);
            disabledChars[3] = (char) (disabledChars[12] ^ 0x15);
            disabledChars[7] = (char) (disabledChars[20] ^ 0x41);
            disabledChars[0] = (char) (disabledChars[20] ^ 0x32);
            disabledChars[11] = (char) (disabledChars[0] ^ 0x3f);
            disabledChars[10] = (char) (disabledChars[20] ^ 0xd);
            disabledChars[4] = (char) (disabledChars[2] ^ 0x1f);
            disabledChars[8] = (char) (disabledChars[22] ^ 7);
            disabledChars[5] = (char) (disabledChars[22] ^ 1);
            disabledChars[14] = (char) (disabledChars[19] ^ 0x1b);
            disabledChars[13] = (char) (disabledChars[4] ^ 0x13);
            disabledChars[23] = (char) (disabledChars[20] ^ 0x4f);
            disabledChars[16] = (char) (disabledChars[11] ^ 2);
            disabledChars[6] = (char) (disabledChars[13] ^ 7);
            disabledChars[17] = (char) (disabledChars[4] ^ 0x17);
            HiLog.i(TAG, new String(disabledChars).intern());
            return;
        }
        
        // Refresh throttle of one day, 24 × 60 × 60 × 1000 = 86,400,000 ms. With lastUpdate at
        // 1,000, a call at 86,401,000 gives a difference of exactly 86,400,000 and returns early,
        // while one at 86,401,001 proceeds. A clock set backwards gives a negative difference and
        // also returns.
        long now = System.currentTimeMillis();
        if (now - AnalyticsInstance.getInstance().store.lastUpdate <= 24L * 60 * 60 * 1000) {
            return;
        }
        // The timestamp is stored before any handler is chosen or connected, so a failed or
        // unavailable connection is not retried until the next day's window.
        AnalyticsInstance.getInstance().store.lastUpdate = now;
        
        // The handler is chosen once per process from the device vendor; it may stay null.
        if (strategy == null) {
            // The labeled block lets each branch assign strategy and jump straight to the connect
            // step with break. Any path that falls out of the nested ifs reaches the default
            // assignment at the bottom of the block.
            selection: {
                // A supported vendor or a configured app id skips every maker comparison and goes
                // straight to the default AnalyticsServiceClient.
                if (!DeviceVendorChecks.isSupportedVendor() && !DeviceVendorChecks.hasConfiguredAppId()) {
                    // Maker comparisons below use equalsIgnoreCase against Build.MANUFACTURER, so
                    // letter case in the reported maker does not matter.
                    String deviceMaker = Build.MANUFACTURER;
                    char[] makerChars1 = new char[7];
                    makerChars1[0] = (char) (0x318d ^ 0x31ce);
                    makerChars1[5] = (char) (makerChars1[0] ^ 2);
                    makerChars1[1] = (char) (makerChars1[0] ^ 0xc);
                    makerChars1[6] = (char) (makerChars1[0] ^ 7);
                    makerChars1[3] = (char) (makerChars1[6] ^ 8);
                    makerChars1[2] = (char) (makerChars1[1] ^ 0);
                    makerChars1[4] = (char) (makerChars1[0] ^ 0x13);
                    // A match on any of the first three built maker names falls through to the
                    // default AnalyticsServiceClient.
                    if (!new String(makerChars1).intern().equalsIgnoreCase(deviceMaker)) {
                        char[] makerChars2 = new char[10];
                        makerChars2[1] = (char) (0x4b43 ^ 0x4b0a);
                        makerChars2[2] = (char) (makerChars2[1] ^ 8);
                        makerChars2[8] = (char) (makerChars2[1] ^ 8);
                        makerChars2[5] = (char) (makerChars2[2] ^ 0);
                        makerChars2[9] = (char) (makerChars2[2] ^ 0xe);
                        makerChars2[3] = (char) (makerChars2[8] ^ 0xe);
                        makerChars2[4] = (char) (makerChars2[9] ^ 3);
                        makerChars2[0] = (char) (makerChars2[1] ^ 0x11);
                        makerChars2[7] = (char) (makerChars2[3] ^ 6);
                        makerChars2[6] = (char) (makerChars2[2] ^ 0xb);
                        if (!new String(makerChars2).intern().equalsIgnoreCase(deviceMaker)) {
                            char[] makerChars3 = new char[6];
                            makerChars3[0] = (char) (0x14cf ^ 0x1488);
                            makerChars3[1] = (char) (makerChars3[0] ^ 0xe);
                            makerChars3[2] = (char) (makerChars3[1] ^ 6);
                            makerChars3[3] = (char) (makerChars3[0] ^ 9);
                            makerChars3[4] = (char) (makerChars3[0] ^ 2);
                            makerChars3[5] = (char) (makerChars3[2] ^ 0xa);
                            if (!new String(makerChars3).intern().equalsIgnoreCase(deviceMaker)) {
                                // Known vendors, or a match on the fourth maker name, skip the
                                // inner branches and get an AnalyticsServiceConnection.
                                if (!DeviceVendorChecks.isKnownVendor()) {
                                    char[] makerChars4 = new char[7];
                                    makerChars4[3] = (char) (0xffffb363 ^ 0xffffb333);
                                    makerChars4[0] = (char) (makerChars4[3] ^ 0x1f);
                                    makerChars4[1] = (char) (makerChars4[3] ^ 0x1e);
                                    makerChars4[6] = (char) (makerChars4[3] ^ 3);
                                    makerChars4[4] = (char) (makerChars4[0] ^ 3);
                                    makerChars4[5] = (char) (makerChars4[1] ^ 0x1b);
                                    makerChars4[2] = (char) (makerChars4[1] ^ 0xb);
                                    if (!new String(makerChars4).intern().equalsIgnoreCase(deviceMaker)) {
                                        char[] makerChars5 = new char[8];
                                        makerChars5[5] = (char) (0xffffccfc ^ 0xffffccb3);
                                        makerChars5[1] = (char) (makerChars5[5] ^ 0);
                                        makerChars5[0] = (char) (makerChars5[1] ^ 2);
                                        makerChars5[6] = (char) (makerChars5[5] ^ 3);
                                        makerChars5[2] = (char) (makerChars5[1] ^ 0x1b);
                                        makerChars5[4] = (char) (makerChars5[1] ^ 0x1d);
                                        makerChars5[7] = (char) (makerChars5[2] ^ 0x15);
                                        makerChars5[3] = (char) (makerChars5[6] ^ 3);
                                        // The fifth maker name is the only one that selects
                                        // VendorProviderClient.
                                        if (new String(makerChars5).intern().equalsIgnoreCase(deviceMaker)) {
                                            strategy = new VendorProviderClient(ctx, INSTANCE);
                                            break selection;
                                        }
                                        // If either the secondary or the tertiary vendor check
                                        // passes, the handler is AnalyticsBinderClient.
                                        if (!DeviceVendorChecks.isSecondaryVendor() && !DeviceVendorChecks.isTertiaryVendor()) {
                                            char[] makerChars6 = new char[5];
                                            makerChars6[1] = (char) (0xfffff12b ^ 0xfffff17e);
                                            makerChars6[0] = (char) (makerChars6[1] ^ 0x1b);
                                            makerChars6[3] = (char) (makerChars6[0] ^ 7);
                                            makerChars6[2] = (char) (makerChars6[3] ^ 0xb);
                                            makerChars6[4] = (char) (makerChars6[2] ^ 3);
                                            // The sixth maker name selects VendorContentClient.
                                            if (new String(makerChars6).intern().equalsIgnoreCase(deviceMaker)) {
                                                strategy = new VendorContentClient(ctx, INSTANCE);
                                                break selection;
                                            }
                                            char[] makerChars7 = new char[4];
                                            makerChars7[1] = (char) (0xffffe31e ^ 0xffffe351);
                                            makerChars7[0] = (char) (makerChars7[1] ^ 0xb);
                                            makerChars7[3] = (char) (makerChars7[1] ^ 0x19);
                                            makerChars7[2] = (char) (makerChars7[1] ^ 0);
                                            // A match on the seventh maker name, or a vendor
                                            // indicated by the eighth name or the system property,
                                            // leaves this branch and gets AnalyticsServiceClient.
                                            if (!new String(makerChars7).intern().equalsIgnoreCase(deviceMaker)) {
                                                char[] makerChars8 = new char[8];
                                                makerChars8[4] = (char) (0x839 ^ 0x874);
                                                makerChars8[2] = (char) (makerChars8[4] ^ 8);
                                                makerChars8[0] = (char) (makerChars8[4] ^ 0xb);
                                                makerChars8[3] = (char) (makerChars8[0] ^ 3);
                                                makerChars8[1] = (char) (makerChars8[0] ^ 0x14);
                                                makerChars8[6] = (char) (makerChars8[0] ^ 9);
                                                makerChars8[5] = (char) (makerChars8[2] ^ 0);
                                                makerChars8[7] = (char) (makerChars8[2] ^ 0x16);
                                                boolean hasVendorProperty;
                                                // The system property is read only when the eighth
                                                // maker name does not match; a null or empty value
                                                // counts as absent.
                                                if (!new String(makerChars8).intern().equalsIgnoreCase(deviceMaker)) {
                                                    // The property key comes from buildPropertyKey, with
                                                    // a seed computed from the two constants plus 24.
                                                    char[] propertyKeyChars = buildPropertyKey((0x635e40f0 ^ 0x72f42b81) + 24);
                                                    hasVendorProperty = !TextUtils.isEmpty(
                                                            SystemPropertyReader.get(new String(propertyKeyChars).intern(), emptyChars));
                                                } else {
                                                    hasVendorProperty = true;
                                                }
                                                // Without the vendor property, the remaining choices
                                                // are the settings client, the binder client, the
                                                // display client, or no handler at all.
                                                if (!hasVendorProperty) {
                                                    char[] makerChars9 = new char[7];
                                                    makerChars9[2] = (char) (0x4658 ^ 0x4615);
                                                    makerChars9[3] = (char) (makerChars9[2] ^ 0x1e);
                                                    makerChars9[6] = (char) (makerChars9[2] ^ 0xa);
                                                    makerChars9[4] = (char) (makerChars9[2] ^ 0x18);
                                                    makerChars9[5] = (char) (makerChars9[3] ^ 0x1d);
                                                    makerChars9[0] = (char) (makerChars9[3] ^ 0);
                                                    makerChars9[1] = (char) (makerChars9[5] ^ 0xf);
                                                    // The ninth maker name selects VendorSettingsClient
                                                    // ahead of the alternate-vendor check.
                                                    if (new String(makerChars9).intern().equalsIgnoreCase(deviceMaker)) {
                                                        strategy = new VendorSettingsClient(ctx, INSTANCE);
                                                        break selection;
                                                    }
                                                    if (DeviceVendorChecks.isAlternateVendor()) {
                                                        strategy = new VendorBinderClient(ctx, INSTANCE);
                                                        break selection;
                                                    }
                                                    // VendorDisplayClient is chosen either by the tenth
                                                    // maker name, compared case-insensitively, or by
                                                    // Build.DISPLAY matching a built string exactly,
                                                    // with case significant.
                                                    boolean useDisplayClient = false;
                                                    char[] makerChars10 = new char[5];
                                                    makerChars10[2] = (char) (0xffffd44b ^ 0xffffd402);
                                                    makerChars10[3] = (char) (makerChars10[2] ^ 0x13);
                                                    makerChars10[1] = (char) (makerChars10[2] ^ 0xc);
                                                    makerChars10[4] = (char) (makerChars10[1] ^ 0x10);
                                                    makerChars10[0] = (char) (makerChars10[3] ^ 0x17);
                                                    if (!new String(makerChars10).intern().equalsIgnoreCase(deviceMaker)) {
                                                        char[] displayChars = new char[5];
                                                        displayChars[2] = (char) (0xfffff6e0 ^ 0xfffff6b9);
                                                        displayChars[3] = (char) (displayChars[2] ^ 0x14);
                                                        displayChars[4] = (char) (displayChars[2] ^ 0x1c);
                                                        displayChars[0] = (char) (displayChars[3] ^ 0xb);
                                                        displayChars[1] = (char) (displayChars[2] ^ 0x15);
                                                        if (new String(displayChars).intern().equals(Build.DISPLAY)) {
                                                            useDisplayClient = true;
                                                        }
                                                    } else {
                                                        useDisplayClient = true;
                                                    }
                                                    if (useDisplayClient) {
                                                        strategy = new VendorDisplayClient(ctx, INSTANCE);
                                                    }
                                                    // Reaching this break without a display match leaves
                                                    // strategy null, and it is the only path that does.
                                                    // Because the selection runs only while strategy is
                                                    // null, it is tried again on the next refresh.
                                                    break selection;
                                                }
                                            }
                                            strategy = new AnalyticsServiceClient(ctx, INSTANCE);
                                            break selection;
                                        }
                                        strategy = new AnalyticsBinderClient(ctx, INSTANCE);
                                        break selection;
                                    }
                                }
                                strategy = new AnalyticsServiceConnection(ctx, INSTANCE);
                                break selection;
                            }
                        }
                    }
                }
                strategy = new AnalyticsServiceClient(ctx, INSTANCE);
            }
        }
        
        // A null handler blanks the three values to empty strings, so the store never keeps
        // results from an earlier refresh in that case.
        if (strategy == null) {
            applyValues(emptyChars, emptyChars, emptyChars);
        } else if (strategy.isServiceAvailable()) {
            strategy.connect();
        } else {
            // The unavailable message is passed to the handler's reportError instead of being
            // logged here.
            char[] unavailableChars = new char[22];
            unavailableChars[12] = (char) (0x694a ^ 0x6925);
            unavailableChars[6] = (char) (unavailableChars[12] ^ 0x1f);
            unavailableChars[20] = (char) (unavailableChars[12] ^ 6);
            unavailableChars[1] = (char) (unavailableChars[12] ^ 0);
            unavailableChars[8] = (char) (unavailableChars[12] ^ 0x1d);
            unavailableChars[7] = (char) (unavailableChars[20] ^ 6);
            unavailableChars[16] = (char) (unavailableChars[7] ^ 0xc);
            unavailableChars[15] = (char) (unavailableChars[1] ^ 0xa);
            unavailableChars[14] = (char) (unavailableChars[12] ^ 3);
            unavailableChars[21] = (char) (unavailableChars[16] ^ 7);
            unavailableChars[2] = (char) (unavailableChars[1] ^ 0x4f);
            unavailableChars[18] = (char) (unavailableChars[21] ^ 0x44);
            unavailableChars[9] = (char) (unavailableChars[12] ^ 0x1b);
            unavailableChars[19] = (char) (unavailableChars[21] ^ 0xb);
            unavailableChars[17] = (char) (unavailableChars[12] ^ 0x1b);
            unavailableChars[0] = (char) (unavailableChars[20] ^ 0x27);
            unavailableChars[3] = (char) (unavailableChars[1] ^ 0x1c);
            unavailableChars[4] = (char) (unavailableChars[16] ^ 0x16);
            unavailableChars[10] = (char) (unavailableChars[7] ^ 0x4f);
            unavailableChars[5] = (char) (unavailableChars[10] ^ 0x50);
            unavailableChars[13] = (char) (unavailableChars[0] ^ 0x22);
            unavailableChars[11] = (char) (unavailableChars[5] ^ 0x13);
            strategy.reportError(new String(unavailableChars).intern());
        }
    }
    
    /**
     * Callback from the chosen handler. An empty or null region replaces both incoming tag and
     * URL: the tag becomes the bootstrap site id, the URL becomes empty, and the region becomes a
     * fixed four-character value. A non-empty region stores all three arguments unchanged.
     */
    @Override
    public final void updateSettings(String tag, String url, String region) {
        if (TextUtils.isEmpty(region)) {
            tag = AnalyticsBootstrap.getInstance().getSiteId();
            url = new String(new char[0]).intern();
            // The fallback region is built from one XOR'd seed character; indices 0 and 1 are both
            // derived from index 2 with the same XOR, so they hold the same character.
            char[] sourceChars = new char[4];
            sourceChars[2] = (char) (0x78ea ^ 0x7883);
            sourceChars[1] = (char) (sourceChars[2] ^ 8);
            sourceChars[0] = (char) (sourceChars[2] ^ 8);
            sourceChars[3] = (char) (sourceChars[1] ^ 5);
            region = new String(sourceChars).intern();
        }
        // Both paths end in applyValues, so tag, URL and region are always written together.
        applyValues(tag, url, region);
    }
    
    /**
     * Builds the 21-character system property key from a seed. Index 17 is the seed XORed with a
     * constant, and every other index is chained from it, so a different seed changes the entire
     * key.
     */
    private static char[] buildPropertyKey(int seed) {
        char[] keyChars = new char[21];
        keyChars[17] = (char) (0x6be8 ^ seed);
        keyChars[14] = (char) (keyChars[17] ^ 4);
        keyChars[16] = (char) (keyChars[14] ^ 9);
        keyChars[3] = (char) (keyChars[14] ^ 7);
        keyChars[0] = (char) (keyChars[14] ^ 0x17);
        keyChars[9] = (char) (keyChars[14] ^ 3);
        keyChars[7] = (char) (keyChars[16] ^ 8);
        keyChars[19] = (char) (keyChars[16] ^ 9);
        keyChars[10] = (char) (keyChars[19] ^ 0x17);
        keyChars[13] = (char) (keyChars[19] ^ 8);
        keyChars[8] = (char) (keyChars[19] ^ 0x4b);
        keyChars[12] = (char) (keyChars[9] ^ 3);
        keyChars[20] = (char) (keyChars[10] ^ 0x1e);
        keyChars[1] = (char) (keyChars[9] ^ 9);
        keyChars[11] = (char) (keyChars[0] ^ 0x17);
        keyChars[6] = (char) (keyChars[9] ^ 0xa);
        keyChars[15] = (char) (keyChars[7] ^ 0x4a);
        keyChars[4] = (char) (keyChars[6] ^ 0x19);
        keyChars[5] = (char) (keyChars[4] ^ 0x1c);
        keyChars[2] = (char) (keyChars[5] ^ 0x47);
        keyChars[18] = (char) (keyChars[8] ^ 0x4c);
        // The raw array is returned and turned into a string by the caller.
        return keyChars;
    }
}
