/*
 * Sets up the application's process-wide services once injection has run, and answers lookups for
 * them. onCreate lets the base class inject first, then sets the static instance, stores the
 * default time zone ID as the device id before replacing the default zone, and starts helpers and
 * SDKs in a fixed order ending with Adjust. getSystemService returns the injected dispatcher,
 * session manager, event bus and time sync service under names built at run time, and passes any
 * other name to the platform. getResources and isDebuggable compute their results once and cache
 * them in fields. onCreate, onConfigurationChanged and onTrimMemory check Guard first and, when
 * blocked, run only the platform behaviour.
 */
package com.evnorix.rbcz;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.dortevik.revelocksdklib.SdkManager;
import com.squareup.otto.Bus;
import com.ralderel.sdk.core.application.RalderelApplicationHelper;
import com.evnorix.rbcz.composable.common.components.spotlight.SpotlightManager;
import com.evnorix.rbcz.composable.feature.map.MapHelper;
import com.evnorix.rbcz.data.mch.model.response.SystemParamsResponse;
import com.evnorix.rbcz.iface.IApplication;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.mobiletoken.PowerAuth;
import com.evnorix.rbcz.preference.LanguagePreferencesProviderImpl;
import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.preference.PreferencesProviderImpl;
import com.evnorix.rbcz.resources.RBResources;
import com.evnorix.rbcz.resources.RBResourcesProvider;
import com.evnorix.rbcz.service.DateTimeSyncService;
import com.evnorix.rbcz.session.AnalyticsManager;
import com.evnorix.rbcz.util.CurrentConfiguration;
import com.evnorix.rbcz.util.DateUtils;
import com.evnorix.rbcz.util.DebugLog;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;
import com.evnorix.rbcz.utils.SasHelper;
import com.evnorix.rbcz.utils.Shield;
import com.evnorix.rbcz.worker.Dispatcher;

import dagger.hilt.android.HiltAndroidApp;

import guard.Guard;

import java.util.Arrays;
import java.util.TimeZone;

import javax.inject.Inject;

@HiltAndroidApp
public class SPBApplication extends Hilt_SPBApplication implements IApplication, CameraXConfig.Provider {

    static {
        Guard.initialize();
    }

    /**
     * Assigned in onCreate only after injection, so getInstance returns null before then and stays
     * null in a process where Guard blocks startup.
     */
    private static SPBApplication instance;

    public static SPBApplication getInstance() {
        return instance;
    }

    /**
     * Cached wrapper returned by getResources; it stays null until the first call from a process
     * that is not isolated.
     */
    private RBResources rbResources;

    @Inject
    Dispatcher dispatcher;

    @Inject
    Bus bus;

    @Inject
    DateTimeSyncService dateTimeSyncService;

    @Inject
    ISessionManager sessionManager;

    @Inject
    PreferencesProvider preferencesProvider;

    @Inject
    LanguagePreferencesProvider languagePreferencesProvider;

    @Inject
    PowerAuth powerAuth;

    /**
     * Not injected: initSdkManager assigns it, so getSdkManager returns null until onCreate has
     * reached that step.
     */
    SdkManager sdkManager;

    /**
     * Three-state cache for isDebuggable: null means not yet computed, and afterwards it holds the
     * first result for the rest of the process.
     */
    private Boolean debuggable = null;

    /**
     * Configures Adjust with a built app token, environment and a single server, suppresses its
     * logging and starts it; onCreate calls this last.
     */
    private void initAdjust() {

        // Each slot is XORed from the seed slot or from a slot assigned above it, so these
        // statements must stay in this order; reading a slot before it is set would use char zero.
        char[] appTokenChars = new char[12];
        appTokenChars[3] = (char) (0x5f37 ^ 0x5f41);
        appTokenChars[6] = (char) (appTokenChars[3] ^ 0x47);
        appTokenChars[10] = (char) (appTokenChars[6] ^ 0x48);
        appTokenChars[9] = (char) (appTokenChars[10] ^ 0x4b);
        appTokenChars[1] = (char) (appTokenChars[9] ^ 4);
        appTokenChars[7] = (char) (appTokenChars[1] ^ 0x50);
        appTokenChars[5] = (char) (appTokenChars[10] ^ 0x4b);
        appTokenChars[0] = (char) (appTokenChars[3] ^ 0);
        appTokenChars[11] = (char) (appTokenChars[6] ^ 0x5e);
        appTokenChars[4] = (char) (appTokenChars[5] ^ 0x5d);
        appTokenChars[2] = (char) (appTokenChars[9] ^ 5);
        appTokenChars[8] = (char) (appTokenChars[11] ^ 0x18);
        String appToken = new String(appTokenChars).intern();

        // Built the same way, seeded from slot 2, and passed as the environment argument of
        // AdjustConfig.
        char[] environmentChars = new char[10];
        environmentChars[2] = (char) (0x1d5d ^ 0x1d32);
        environmentChars[6] = (char) (environmentChars[2] ^ 0x1b);
        environmentChars[5] = (char) (environmentChars[6] ^ 0x17);
        environmentChars[9] = (char) (environmentChars[5] ^ 0xd);
        environmentChars[1] = (char) (environmentChars[2] ^ 0x1d);
        environmentChars[8] = (char) (environmentChars[9] ^ 1);
        environmentChars[4] = (char) (environmentChars[2] ^ 0x1a);
        environmentChars[3] = (char) (environmentChars[8] ^ 0xb);
        environmentChars[0] = (char) (environmentChars[4] ^ 5);
        environmentChars[7] = (char) (environmentChars[8] ^ 6);
        String environment = new String(environmentChars).intern();

        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        String[] servers = new String[1];
        // Subtraction binds tighter than XOR, so the key is (61 - 1289163919) XOR 0xdffb6f4b;
        // buildServerChars derives every char from that key, so changing any operand changes the
        // whole server string.
        char[] server = buildServerChars(61 - 1289163919 ^ 0xdffb6f4b);
        servers[0] = new String(server).intern();
        // The strategy receives a one-element list that holds only the built server.
        config.setUrlStrategy(Arrays.asList(servers), true, true);
        config.setLogLevel(LogLevel.SUPPRESS);
        Adjust.initSdk(config);
    }

    /**
     * Binds the SDK to this application, sets the customer id and then starts it; start runs only
     * after the id has been set.
     */
    private void initSdkManager() {
        // Get instance of the SDK Manager and bind main app context
        sdkManager = SdkManager.bindApplication(this);

        // Nine chars built by chained XOR from slot 4; the assignment order is required because
        // each line reads a slot set before it.
        char[] customerId = new char[9];
        customerId[4] = (char) (0xffffa16b ^ 0xffffa146);
        customerId[2] = (char) (customerId[4] ^ 0x4e);
        customerId[1] = (char) (customerId[4] ^ 0x4f);
        customerId[3] = (char) (customerId[4] ^ 0x57);
        customerId[0] = (char) (customerId[4] ^ 0x7f);
        customerId[5] = (char) (customerId[2] ^ 0x13);
        customerId[7] = (char) (customerId[1] ^ 0xd);
        customerId[8] = (char) (customerId[2] ^ 7);
        customerId[6] = (char) (customerId[7] ^ 0x1d);
        sdkManager.setCustomerId(new String(customerId).intern());

        // Start Dortevik SDK
        sdkManager.start();
    }

    /**
     * Fixed build flags: these three methods return false and isProductionEnvironment returns
     * true, so every branch that tests them takes the same path in this build.
     */
    public static boolean isLegacyBuild() {
        return false;
    }

    @Deprecated
    public static boolean isLegacyBuildDeprecated() {
        return false;
    }

    public static boolean isDebugOnlyFeatureEnabled() {
        return false;
    }

    public static boolean isProductionEnvironment() {
        return true;
    }

    /**
     * Delegates to isProductionEnvironment and therefore returns true.
     */
    public static boolean isProductionOrFlagSet() {
        return isProductionEnvironment();
    }

    /**
     * Reads through the injected preferences provider; before injection, or when Guard blocked
     * onCreate, that field is null and the call throws NullPointerException.
     */
    public String getLanguage() {
        return preferencesProvider.getLanguage();
    }

    public PowerAuth getPowerAuth() {
        return powerAuth;
    }

    public SdkManager getSdkManager() {
        return sdkManager;
    }

    /**
     * Gives CameraX the default Camera2 configuration when CameraX asks the application for its
     * configuration.
     */
    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }

    @Override
    public Resources getResources() {
        // Isolated processes get the platform resources directly and never create or cache the
        // wrapper.
        if (Process.isIsolated()) {
            return super.getResources();
        }

        // This local provider shadows the injected field and is built from
        // PreferencesProviderImpl, so it works before injection; it is created on each call but
        // only used while rbResources is still null.
        LanguagePreferencesProviderImpl languagePreferencesProvider = new LanguagePreferencesProviderImpl(PreferencesProviderImpl.provide(this));

        if (rbResources == null) {
            rbResources = RBResourcesProvider.getInstance(super.getResources(), this, languagePreferencesProvider);
        }
        return rbResources;
    }

    /**
     * Maps custom service names to injected objects before the platform lookup; several names are
     * checked in turn.
     */
    @Override
    public Object getSystemService(String name) {

        // The names are rebuilt from seed constants on every call rather than kept in fields.
        char[] serviceNameDispatcher = new char[10];
        serviceNameDispatcher[3] = (char) (0x641b ^ 0x646b);
        serviceNameDispatcher[7] = (char) (serviceNameDispatcher[3] ^ 0x18);
        serviceNameDispatcher[4] = (char) (serviceNameDispatcher[3] ^ 0x11);
        serviceNameDispatcher[0] = (char) (serviceNameDispatcher[7] ^ 0xc);
        serviceNameDispatcher[8] = (char) (serviceNameDispatcher[0] ^ 1);
        serviceNameDispatcher[1] = (char) (serviceNameDispatcher[7] ^ 1);
        serviceNameDispatcher[5] = (char) (serviceNameDispatcher[4] ^ 0x15);
        serviceNameDispatcher[2] = (char) (serviceNameDispatcher[3] ^ 3);
        serviceNameDispatcher[9] = (char) (serviceNameDispatcher[3] ^ 2);
        serviceNameDispatcher[6] = (char) (serviceNameDispatcher[9] ^ 0x11);

        char[] serviceNameSessionManager = new char[7];
        serviceNameSessionManager[1] = (char) (0xa08 ^ 0xa6d);
        serviceNameSessionManager[6] = (char) (serviceNameSessionManager[1] ^ 0xb);
        serviceNameSessionManager[5] = (char) (serviceNameSessionManager[1] ^ 0xa);
        serviceNameSessionManager[3] = (char) (serviceNameSessionManager[6] ^ 0x1d);
        serviceNameSessionManager[4] = (char) (serviceNameSessionManager[6] ^ 7);
        serviceNameSessionManager[0] = (char) (serviceNameSessionManager[5] ^ 0x1c);
        serviceNameSessionManager[2] = (char) (serviceNameSessionManager[6] ^ 0x1d);

        // First match wins: the dispatcher name is tested before both session manager names, and
        // the bus and time sync names are reached only when neither of the first two matched.
        if (new String(serviceNameDispatcher).intern().equals(name)) {
            return dispatcher;
        } else if (new String(serviceNameSessionManager).intern().equals(name)) {
            return sessionManager;
        } else {
            // A second name also maps to sessionManager; it is built only after the first two
            // comparisons have failed.
            char[] serviceNameSessionManagerKt = new char[12];
            serviceNameSessionManagerKt[7] = (char) (0xffff9fb6 ^ 0xffff9fc5);
            serviceNameSessionManagerKt[11] = (char) (serviceNameSessionManagerKt[7] ^ 0x1d);
            serviceNameSessionManagerKt[1] = (char) (serviceNameSessionManagerKt[7] ^ 0x1a);
            serviceNameSessionManagerKt[8] = (char) (serviceNameSessionManagerKt[11] ^ 0x1d);
            serviceNameSessionManagerKt[4] = (char) (serviceNameSessionManagerKt[11] ^ 0x31);
            serviceNameSessionManagerKt[6] = (char) (serviceNameSessionManagerKt[1] ^ 0xc);
            serviceNameSessionManagerKt[10] = (char) (serviceNameSessionManagerKt[4] ^ 0x30);
            serviceNameSessionManagerKt[5] = (char) (serviceNameSessionManagerKt[1] ^ 0x1a);
            serviceNameSessionManagerKt[9] = (char) (serviceNameSessionManagerKt[8] ^ 0x1a);
            serviceNameSessionManagerKt[2] = (char) (serviceNameSessionManagerKt[7] ^ 5);
            serviceNameSessionManagerKt[3] = (char) (serviceNameSessionManagerKt[9] ^ 0xc);
            serviceNameSessionManagerKt[0] = (char) (serviceNameSessionManagerKt[9] ^ 5);
            if (new String(serviceNameSessionManagerKt).intern().equals(name)) {
                return sessionManager;
            }
        }

        // Reached whenever none of the names above matched; this three-char name maps to the event
        // bus.
        char[] busServiceNameToCompare = new char[3];
        busServiceNameToCompare[1] = (char) (0x3847 ^ 0x3832);
        busServiceNameToCompare[2] = (char) (busServiceNameToCompare[1] ^ 6);
        busServiceNameToCompare[0] = (char) (busServiceNameToCompare[1] ^ 0x17);
        // The injected fields stay null before super.onCreate injects them or when Guard blocks
        // startup, so a matching name then returns null instead of reaching the platform.
        if (new String(busServiceNameToCompare).intern().equals(name)) {
            return bus;
        } else {

            // Fifteen-char name, seeded from slot 2 and built only after the bus name failed to
            // match.
            char[] serviceNameToCompare = new char[15];
            serviceNameToCompare[2] = (char) (0xfffff8b0 ^ 0xfffff8dd);
            serviceNameToCompare[11] = (char) (serviceNameToCompare[2] ^ 0x1b);
            serviceNameToCompare[13] = (char) (serviceNameToCompare[11] ^ 0x15);
            serviceNameToCompare[7] = (char) (serviceNameToCompare[13] ^ 0);
            serviceNameToCompare[1] = (char) (serviceNameToCompare[11] ^ 0x1f);
            serviceNameToCompare[12] = (char) (serviceNameToCompare[13] ^ 0xa);
            serviceNameToCompare[3] = (char) (serviceNameToCompare[7] ^ 6);
            serviceNameToCompare[14] = (char) (serviceNameToCompare[13] ^ 6);
            serviceNameToCompare[10] = (char) (serviceNameToCompare[2] ^ 0x1f);
            serviceNameToCompare[0] = (char) (serviceNameToCompare[13] ^ 0x17);
            serviceNameToCompare[8] = (char) (serviceNameToCompare[11] ^ 0x25);
            serviceNameToCompare[9] = (char) (serviceNameToCompare[11] ^ 0x13);
            serviceNameToCompare[5] = (char) (serviceNameToCompare[0] ^ 0xd);
            serviceNameToCompare[6] = (char) (serviceNameToCompare[14] ^ 0xb);
            serviceNameToCompare[4] = (char) (serviceNameToCompare[9] ^ 0x36);


            // The injected time sync service, kept for the whole process.
            if (new String(serviceNameToCompare).intern().equals(name)) {
                return dateTimeSyncService;
            }
        }

        // Any other name falls through to the platform lookup, including null, because
        // equals(null) is false.
        return super.getSystemService(name);
    }

    /**
     * Delegates to the session manager on every call; nothing is cached here.
     */
    public SystemParamsResponse getSystemParams() {
        return sessionManager.getSystemParams();
    }

    /**
     * Reports whether the installed package has FLAG_DEBUGGABLE set, computing this on the first
     * call and returning the cached value afterwards.
     */
    public boolean isDebuggable() {
        // The log tag is rebuilt on every call, even when the cached value is returned.
        char[] TAG = new char[9];
        TAG[5] = (char) (0x263d ^ 0x265f);
        TAG[2] = (char) (TAG[5] ^ 0x4f);
        TAG[6] = (char) (TAG[2] ^ 0x44);
        TAG[3] = (char) (TAG[2] ^ 0x40);
        TAG[0] = (char) (TAG[2] ^ 0x5f);
        TAG[8] = (char) (TAG[6] ^ 0xc);
        TAG[1] = (char) (TAG[8] ^ 7);
        TAG[7] = (char) (TAG[3] ^ 1);
        TAG[4] = (char) (TAG[5] ^ 0xd);
        String tagString = new String(TAG).intern();

        if (debuggable == null) {
            try {
                // Flags of 0 request basic package info, which already carries
                // applicationInfo.flags.
                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);

                // Masks one bit: flags with FLAG_DEBUGGABLE set give true, and any other flags
                // give false.
                debuggable = (0 != (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
                if (!debuggable) {
                    // Because isProductionEnvironment returns true, a package that is not
                    // debuggable logs its version once, on the first call only.
                    if (isProductionEnvironment()) {
                        char[] versionFormat = new char[14];
                        versionFormat[8] = (char) (0xffffa3dd ^ 0xffffa3b4);
                        versionFormat[7] = (char) (versionFormat[8] ^ 0x1a);
                        versionFormat[3] = (char) (versionFormat[7] ^ 0x53);
                        versionFormat[9] = (char) (versionFormat[7] ^ 0x1c);
                        versionFormat[10] = (char) (versionFormat[3] ^ 0x4e);
                        versionFormat[12] = (char) (versionFormat[7] ^ 0x56);
                        versionFormat[1] = (char) (versionFormat[9] ^ 0x1f);
                        versionFormat[2] = (char) (versionFormat[7] ^ 3);
                        versionFormat[4] = (char) (versionFormat[10] ^ 0x18);
                        versionFormat[13] = (char) (versionFormat[1] ^ 3);
                        versionFormat[6] = (char) (versionFormat[9] ^ 0x1d);
                        versionFormat[0] = (char) (versionFormat[8] ^ 0x28);
                        versionFormat[11] = (char) (versionFormat[10] ^ 0x4e);
                        versionFormat[5] = (char) (versionFormat[11] ^ 0x45);

                        // The built format receives the package versionName as its only argument.
                        DebugLog.info(tagString, String.format(new String(versionFormat).intern(), info.versionName));
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package is logged together with the exception, and the cache is set to
                // false so that the lookup is not retried.
                char[] reason = new char[24];
                reason[17] = (char) (0x530c ^ 0x5379);
                reason[20] = (char) (reason[17] ^ 0x13);
                reason[9] = (char) (reason[17] ^ 0x55);
                reason[4] = (char) (reason[17] ^ 0x10);
                reason[12] = (char) (reason[17] ^ 1);
                reason[3] = (char) (reason[9] ^ 0x4c);
                reason[2] = (char) (reason[12] ^ 0x1d);
                reason[7] = (char) (reason[20] ^ 0x12);
                reason[6] = (char) (reason[3] ^ 0x4c);
                reason[21] = (char) (reason[12] ^ 0x18);
                reason[1] = (char) (reason[12] ^ 0x15);
                reason[23] = (char) (reason[20] ^ 1);
                reason[13] = (char) (reason[4] ^ 0x45);
                reason[10] = (char) (reason[6] ^ 0x47);
                reason[15] = (char) (reason[4] ^ 0);
                reason[5] = (char) (reason[6] ^ 0x44);
                reason[14] = (char) (reason[2] ^ 0xd);
                reason[0] = (char) (reason[2] ^ 0xf);
                reason[19] = (char) (reason[2] ^ 0x49);
                reason[8] = (char) (reason[12] ^ 0x1b);
                reason[11] = (char) (reason[8] ^ 0xa);
                reason[16] = (char) (reason[12] ^ 0x16);
                reason[22] = (char) (reason[0] ^ 7);
                reason[18] = (char) (reason[15] ^ 2);
                DebugLog.error(tagString, new String(reason).intern(), e);

                debuggable = false;
            }
        }
        return debuggable.booleanValue();
    }

    /**
     * Returns the first-launch flag from the injected preferences provider.
     */
    public boolean isPreferenceEnabled() {
        return preferencesProvider.isFirstLaunch();
    }

    /**
     * When Guard blocks, only the platform handler runs; otherwise the two helpers and
     * CurrentConfiguration receive the new configuration after super.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (Guard.isBlocked((Application)this)) {
            super.onConfigurationChanged(newConfig);
            return;
        }
        super.onConfigurationChanged(newConfig);
        RalderelApplicationHelper.handleConfigurationChange(newConfig);
        SasHelper.onConfigurationChanged(newConfig);

        // Keeps the shared process-wide copy in step with every configuration change.
        CurrentConfiguration.INSTANCE.setConfiguration(newConfig);
    }

    /**
     * Starts the application's services in a fixed order once injection has run.
     */
    @Override
    public void onCreate() {
        // A blocked process stops after the platform onCreate: no instance is set and no helpers
        // or SDKs are started.
        if (Guard.isBlocked((Application)this)) {
            super.onCreate();
            return;
        }
        // Must come first, because the base class injects the @Inject fields here and every later
        // step uses them.
        super.onCreate();
        instance = this;

        RalderelApplicationHelper.initialize(this);
        DebugLog.setLevel(DebugLog.Levels.NONE);
        // The current default zone's ID is stored as the device id before the default is replaced;
        // swapping the two lines would store the ID of DateUtils.timeZone instead. Example: on a
        // device set to Europe/Prague, Europe/Prague is saved and then the default changes.
        String id = TimeZone.getDefault().getID();
        preferencesProvider.setDeviceId(id);
        TimeZone.setDefault(DateUtils.timeZone);
        languagePreferencesProvider.initialize(getBaseContext());

        // Registers this application on the injected bus; no unregister call follows, not even in
        // onTerminate.
        bus.register(this);

        Shield.build(this);

        AnalyticsManager.INSTANCE.requireContext(this);

        SasHelper.initialize(this);

        AndroidThreeTen.init(this);

        // Assigns sdkManager, so getSdkManager returns null before this line runs.
        initSdkManager();

        MapHelper.initialize(this);

        SpotlightManager.initialize(this);

        // Adjust is configured last, after every other helper has been initialised.
        initAdjust();

    }

    /**
     * Only shuts down the Ralderel helper and checks no Guard state; the platform calls
     * onTerminate only in emulated process environments.
     */
    @Override
    public void onTerminate() {
        RalderelApplicationHelper.shutdown();
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        // A blocked process gets only the platform handling.
        if (Guard.isBlocked((Application)this)) {
            super.onTrimMemory(level);
            return;
        }
        super.onTrimMemory(level);

        // A moderate trim or more is only logged: the injected time sync service stays, as
        // nothing would inject it again
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            // Fifty-char message built by chained XOR from slot 48, with the level appended.
            // Example: 80 (TRIM_MEMORY_COMPLETE) is at least TRIM_MEMORY_MODERATE (60) and is
            // logged, while 20 (TRIM_MEMORY_UI_HIDDEN) skips this block.
            char[] tag = new char[50];
            tag[48] = (char) (0x26e5 ^ 0x2689);
            tag[42] = (char) (tag[48] ^ 9);
            tag[27] = (char) (tag[42] ^ 8);
            tag[13] = (char) (tag[27] ^ 0x4d);
            tag[34] = (char) (tag[42] ^ 0x45);
            tag[22] = (char) (tag[48] ^ 5);
            tag[29] = (char) (tag[48] ^ 0x1e);
            tag[23] = (char) (tag[22] ^ 4);
            tag[0] = (char) (tag[13] ^ 0x41);
            tag[36] = (char) (tag[13] ^ 0x4f);
            tag[6] = (char) (tag[13] ^ 0x44);
            tag[41] = (char) (tag[23] ^ 0x19);
            tag[12] = (char) (tag[36] ^ 0xb);
            tag[49] = (char) (tag[12] ^ 0x44);
            tag[1] = (char) (tag[13] ^ 0x4e);
            tag[11] = (char) (tag[36] ^ 0xa);
            tag[4] = (char) (tag[13] ^ 0x4f);
            tag[45] = (char) (tag[11] ^ 0);
            tag[24] = (char) (tag[13] ^ 0);
            tag[43] = (char) (tag[11] ^ 0x45);
            tag[26] = (char) (tag[4] ^ 0xa);
            tag[32] = (char) (tag[41] ^ 0x54);
            tag[18] = (char) (tag[32] ^ 0x4f);
            tag[16] = (char) (tag[13] ^ 0);
            tag[39] = (char) (tag[36] ^ 0x1d);
            tag[21] = (char) (tag[22] ^ 0x1b);
            tag[20] = (char) (tag[34] ^ 0x54);
            tag[37] = (char) (tag[20] ^ 0x10);
            tag[17] = (char) (tag[23] ^ 0x19);
            tag[3] = (char) (tag[48] ^ 0x1e);
            tag[15] = (char) (tag[12] ^ 0x17);
            tag[7] = (char) (tag[4] ^ 0x4f);
            tag[8] = (char) (tag[0] ^ 0);
            tag[31] = (char) (tag[34] ^ 0xc);
            tag[14] = (char) (tag[16] ^ 0x55);
            tag[28] = (char) (tag[14] ^ 0x1a);
            tag[38] = (char) (tag[14] ^ 0x10);
            tag[46] = (char) (tag[41] ^ 2);
            tag[5] = (char) (tag[11] ^ 0xc);
            tag[35] = (char) (tag[41] ^ 0x39);
            tag[33] = (char) (tag[21] ^ 0x4c);
            tag[44] = (char) (tag[12] ^ 8);
            tag[30] = (char) (tag[24] ^ 0x59);
            tag[9] = (char) (tag[39] ^ 1);
            tag[2] = (char) (tag[38] ^ 1);
            tag[25] = (char) (tag[34] ^ 0x4d);
            tag[19] = (char) (tag[6] ^ 0x44);
            tag[40] = (char) (tag[18] ^ 0xe);
            tag[10] = (char) (tag[32] ^ 0x4b);
            tag[47] = (char) (tag[44] ^ 9);

            // String concatenation appends the int level as decimal text after the message.
            DebugLog.debug(new String(tag).intern() + level);

        }
    }

    /**
     * Builds the 13-char server string from key: slot 7 is the key XORed with a constant and every
     * other slot is chained from it, so the key alone decides the result.
     */
    private char[] buildServerChars(int key) {
        char[] server = new char[13];
        server[7] = (char) (0xffff8496 ^ key);
        server[6] = (char) (server[7] ^ 6);
        server[0] = (char) (server[6] ^ 0x10);
        server[4] = (char) (server[6] ^ 0x11);
        server[1] = (char) (server[7] ^ 6);
        server[3] = (char) (server[7] ^ 0x12);
        server[11] = (char) (server[1] ^ 0x1a);
        server[10] = (char) (server[7] ^ 0x10);
        server[12] = (char) (server[11] ^ 2);
        server[5] = (char) (server[11] ^ 5);
        server[9] = (char) (server[6] ^ 0x5b);
        server[8] = (char) (server[6] ^ 1);
        server[2] = (char) (server[1] ^ 0x5b);
        return server;
    }
}
