/*
 * Serves as the Android Application object: it runs bootstrap code when the class loads, sets up
 * logging, time zone, device info, session tracking, an SDK and maps in onCreate, and exposes
 * itself through a static instance. Other components reach the preferences provider and the
 * client, session, startup and app services through getSystemService, which compares the requested
 * name against strings built at runtime from XORed char values and returns fields held here.
 * Whether the build is debuggable is read from the package flags once and cached. onTrimMemory
 * drops the app service and clears the infrastructure instance cache as memory pressure rises.
 */
package eu.inmite.android.rbcz.mobilbank;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.multidex.MultiDex;

import com.dortevik.revelocksdklib.SdkManager;
import com.evnorix.rbcz.composable.feature.map.MapInitializer;
import com.evnorix.rbcz.util.DateTimeUtils;
import com.evnorix.rbcz.util.Logger;
import com.evnorix.rbcz.utils.AppDefaults;
import com.evnorix.rbcz.utils.DeviceInfo;

import eu.inmite.android.rbcz.mobilbank.rest.InfrastructureFactory;
import eu.inmite.android.rbcz.mobilbank.session.SessionTracker;
import eu.inmite.android.rbcz.mobilbank.utils.ApplicationHelper;

import session.SessionManager;
import appinit.AppInitializer;
import startup.StartupService;
import resources.AppResources;
import client.ClientContext;
import setup.AppSetup;

import bootstrap.Bootstrap;

import java.util.TimeZone;

/**
 * Implementing CameraXConfig.Provider lets CameraX ask the Application for its configuration
 * instead of needing one passed in before the first camera use.
 */
public class SPBApplication extends BaseApplication implements CameraXConfig.Provider {
    /**
     * Set in onCreate, so it is null for any caller that runs before the Application has been
     * created.
     */
    private static SPBApplication instance;
    /**
     * Built on the first getResources call and reused afterwards, so every caller shares one
     * wrapper.
     */
    private AppResources resourcesWrapper;
    /**
     * Created lazily by getSystemService on the first lookup of its name; getPreferencesKey and
     * hasStoredSettings read through this same field.
     */
    private PreferencesProvider preferencesProvider;
    /**
     * Package-private so code in this package can assign it; getSystemService returns the field as
     * it currently stands.
     */
    ClientService clientService;
    StartupService startupService;
    /**
     * Set to null by onTrimMemory once the level reaches TRIM_MEMORY_MODERATE, after which its
     * lookup yields null until something assigns it again.
     */
    AppService appService;
    SessionManager sessionManager;
    private ClientContext appState;
    SdkManager sdkManager;
    /**
     * A null Boolean means the flag has not been computed yet; isDebuggable fills it on the first
     * call and reuses it afterwards.
     */
    private Boolean debuggable = null;

    public static SPBApplication getInstance() {
        return instance;
    }

    static {
        // Runs once, when the class is loaded, which happens before attachBaseContext or onCreate
        // of any instance.
        Bootstrap.init();
    }

    /**
     * Build-type answers are fixed constants here: only production, and through it release, report
     * true.
     */
    public static boolean isStagingBuild() {
        return false;
    }

    @Deprecated
    public static boolean isLegacyBuild() {
        return false;
    }

    public static boolean isTestBuild() {
        return false;
    }

    public static boolean isProductionBuild() {
        return true;
    }

    public static boolean isReleaseBuild() {
        // Delegates to isProductionBuild, so release and production always agree and both are
        // true.
        return isProductionBuild();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed after super so the base context exists; classes held in secondary dex files
        // cannot load until this has run.
        MultiDex.install(this);

    }

    /**
     * Returns the provider's stored locale, using the provider that getSystemService creates and
     * caches.
     */
    public String getPreferencesKey() {
        return preferencesProvider.getStoredLocale();
    }

    public ClientContext getAppState() {
        return appState;
    }


    public SdkManager getSdkManager() {
       return sdkManager;
    }

    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        // Camera2's default configuration is handed to CameraX whenever it asks this provider.
        return Camera2Config.defaultConfig();
    }

    @Override
    public Resources getResources() {
        // Wraps super.getResources() instead of this override, so building the wrapper does not
        // recurse into itself.
        if (resourcesWrapper == null) {
            resourcesWrapper = AppResources.wrap(super.getResources(), this);
        }
        return resourcesWrapper;
    }

    @Override
    public Object getSystemService(final String name) {
        // Each supported name is assembled from XORed char values right before it is compared, and
        // the checks run in a fixed order; the first name that matches wins, and later names are
        // not built at all.
        char[] preferencesName = new char[11];
        preferencesName[0] = (char) (0xffff95c0 ^ 0xffff95b0);
        preferencesName[7] = (char) (preferencesName[0] ^ 0x1e);
        preferencesName[4] = (char) (preferencesName[0] ^ 0x15);
        preferencesName[3] = (char) (preferencesName[4] ^ 3);
        preferencesName[10] = (char) (preferencesName[0] ^ 3);
        preferencesName[6] = (char) (preferencesName[7] ^ 0xb);
        preferencesName[8] = (char) (preferencesName[4] ^ 6);
        preferencesName[5] = (char) (preferencesName[8] ^ 0x11);
        preferencesName[9] = (char) (preferencesName[8] ^ 6);
        preferencesName[1] = (char) (preferencesName[3] ^ 0x14);
        preferencesName[2] = (char) (preferencesName[4] ^ 0);
        // Compares by equals, so intern() does not affect the outcome; a request for any other
        // name moves on to the next check.
        if (new String(preferencesName).intern().equals(name)) {
            // Created on the first matching lookup and then returned for every later one, so all
            // callers share one provider.
            if (preferencesProvider == null) {
                preferencesProvider = new PreferencesProvider(this);

            }
            return preferencesProvider;

        }
        char[] clientServiceName = new char[10];
        clientServiceName[3] = (char) (0xffffb83a ^ 0xffffb84a);
        clientServiceName[1] = (char) (clientServiceName[3] ^ 0x19);
        clientServiceName[8] = (char) (clientServiceName[1] ^ 0xc);
        clientServiceName[5] = (char) (clientServiceName[3] ^ 4);
        clientServiceName[9] = (char) (clientServiceName[1] ^ 0x1b);
        clientServiceName[0] = (char) (clientServiceName[5] ^ 0x10);
        clientServiceName[2] = (char) (clientServiceName[0] ^ 0x17);
        clientServiceName[7] = (char) (clientServiceName[5] ^ 0x1c);
        clientServiceName[6] = (char) (clientServiceName[3] ^ 0x13);
        clientServiceName[4] = (char) (clientServiceName[6] ^ 2);
        if (new String(clientServiceName).intern().equals(name)) {
            return clientService;

        }
        char[] sessionManagerName = new char[7];
        sessionManagerName[5] = (char) (0xfffff1e4 ^ 0xfffff18b);
        sessionManagerName[6] = (char) (sessionManagerName[5] ^ 1);
        sessionManagerName[4] = (char) (sessionManagerName[5] ^ 6);
        sessionManagerName[1] = (char) (sessionManagerName[6] ^ 0xb);
        sessionManagerName[3] = (char) (sessionManagerName[5] ^ 0x1c);
        sessionManagerName[2] = (char) (sessionManagerName[6] ^ 0x1d);
        sessionManagerName[0] = (char) (sessionManagerName[6] ^ 0x1d);
        // This name and the one checked next both resolve to the same sessionManager field.
        if (new String(sessionManagerName).intern().equals(name)) {
            return sessionManager;

        }
        char[] sessionManagerAltName = new char[12];
        sessionManagerAltName[3] = (char) (0xffffa4ca ^ 0xffffa4af);
        sessionManagerAltName[7] = (char) (sessionManagerAltName[3] ^ 0x16);
        sessionManagerAltName[9] = (char) (sessionManagerAltName[3] ^ 0xc);
        sessionManagerAltName[2] = (char) (sessionManagerAltName[3] ^ 0x13);
        sessionManagerAltName[10] = (char) (sessionManagerAltName[7] ^ 0x1c);
        sessionManagerAltName[1] = (char) (sessionManagerAltName[3] ^ 0xc);
        sessionManagerAltName[5] = (char) (sessionManagerAltName[1] ^ 0x1a);
        sessionManagerAltName[6] = (char) (sessionManagerAltName[2] ^ 0x13);
        sessionManagerAltName[8] = (char) (sessionManagerAltName[3] ^ 0x16);
        sessionManagerAltName[4] = (char) (sessionManagerAltName[9] ^ 0x36);
        sessionManagerAltName[11] = (char) (sessionManagerAltName[9] ^ 7);
        sessionManagerAltName[0] = (char) (sessionManagerAltName[4] ^ 0x33);
        // A second name for the session manager; callers that use either name get the same object.
        if (new String(sessionManagerAltName).intern().equals(name)) {
            return sessionManager;

        }
        char[] startupServiceName = new char[3];
        startupServiceName[1] = (char) (0x5dde ^ 0x5dab);
        startupServiceName[2] = (char) (startupServiceName[1] ^ 6);
        startupServiceName[0] = (char) (startupServiceName[2] ^ 0x11);
        // Returns the startupService field directly, the same object that onCreate initialises.
        if (new String(startupServiceName).intern().equals(name)) {
            return startupService;

        }
        char[] appServiceName = new char[15];
        appServiceName[6] = (char) (0x5213 ^ 0x527d);
        appServiceName[13] = (char) (appServiceName[6] ^ 0xd);
        appServiceName[3] = (char) (appServiceName[6] ^ 0xb);
        appServiceName[8] = (char) (appServiceName[3] ^ 0x36);
        appServiceName[9] = (char) (appServiceName[8] ^ 0x36);
        appServiceName[11] = (char) (appServiceName[8] ^ 0x25);
        appServiceName[14] = (char) (appServiceName[9] ^ 0);
        appServiceName[1] = (char) (appServiceName[9] ^ 0xc);
        appServiceName[5] = (char) (appServiceName[14] ^ 0x1c);
        appServiceName[10] = (char) (appServiceName[9] ^ 0x17);
        appServiceName[0] = (char) (appServiceName[11] ^ 2);
        appServiceName[2] = (char) (appServiceName[0] ^ 0x19);
        appServiceName[4] = (char) (appServiceName[0] ^ 0x27);
        appServiceName[12] = (char) (appServiceName[3] ^ 0xc);
        appServiceName[7] = (char) (appServiceName[14] ^ 6);
        if (new String(appServiceName).intern().equals(name)) {
            // Returns the current appService, which is null after onTrimMemory has run at
            // TRIM_MEMORY_MODERATE or higher.
            return appService;

        }
        // Any name that matches none of the checks above is resolved by the platform's normal
        // system service lookup.
        return super.getSystemService(name);
    }

    public boolean isDebuggable() {
        // The log tag is rebuilt on every call, even when the cached result makes it unnecessary.
        char[] tagChars = new char[9];
        tagChars[2] = (char) (0xffffd18d ^ 0xffffd1a0);
        tagChars[0] = (char) (tagChars[2] ^ 0x5f);
        tagChars[4] = (char) (tagChars[0] ^ 0x1d);
        tagChars[5] = (char) (tagChars[2] ^ 0x4f);
        tagChars[6] = (char) (tagChars[5] ^ 0xb);
        tagChars[3] = (char) (tagChars[6] ^ 4);
        tagChars[7] = (char) (tagChars[6] ^ 5);
        tagChars[8] = (char) (tagChars[5] ^ 7);
        tagChars[1] = (char) (tagChars[6] ^ 0xb);
        final String tag = new String(tagChars).intern();
        // Runs the package lookup only once; after either path below assigns the field, later
        // calls skip straight to the return.
        if (debuggable == null) {
            try {
                final PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
                // Masks the manifest flags with FLAG_DEBUGGABLE (bit value 2); for example, flags
                // 0x3 & 2 = 2, which is non-zero, so the build counts as debuggable, while flags
                // 0x1 & 2 = 0 gives false.
                debuggable = (0 != (pi.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));

                // isProductionBuild is always true here, so a warning is logged whenever the
                // package is not debuggable; the message is a format string that takes the
                // package's versionName as its argument.
                if (!debuggable && isProductionBuild()) {
                    char[] messageChars = new char[14];
                    messageChars[9] = (char) (0xffffe66e ^ 0xffffe601);
                    messageChars[2] = (char) (messageChars[9] ^ 0x1f);
                    messageChars[6] = (char) (messageChars[9] ^ 0x1d);
                    messageChars[8] = (char) (messageChars[6] ^ 0x1b);
                    messageChars[5] = (char) (messageChars[9] ^ 0xa);
                    messageChars[13] = (char) (messageChars[8] ^ 0x1a);
                    messageChars[4] = (char) (messageChars[9] ^ 0x19);
                    messageChars[11] = (char) (messageChars[9] ^ 0x4f);
                    messageChars[3] = (char) (messageChars[11] ^ 0);
                    messageChars[12] = (char) (messageChars[2] ^ 0x55);
                    messageChars[1] = (char) (messageChars[2] ^ 0);
                    messageChars[0] = (char) (messageChars[8] ^ 0x28);
                    messageChars[7] = (char) (messageChars[0] ^ 0x32);
                    messageChars[10] = (char) (messageChars[6] ^ 0x1c);
                    Logger.warn(tag, String.format(new String(messageChars).intern(), pi.versionName));
                }

            } catch (final PackageManager.NameNotFoundException e) {
                // If the package cannot be found, an error is logged with the exception and false
                // is cached, so the lookup is not retried on later calls.
                char[] messageChars = new char[24];
                messageChars[9] = (char) (0xffffdb62 ^ 0xffffdb42);
                messageChars[19] = (char) (messageChars[9] ^ 0);
                messageChars[16] = (char) (messageChars[19] ^ 0x42);
                messageChars[5] = (char) (messageChars[9] ^ 0x44);
                messageChars[10] = (char) (messageChars[5] ^ 3);
                messageChars[23] = (char) (messageChars[10] ^ 0);
                messageChars[18] = (char) (messageChars[5] ^ 3);
                messageChars[13] = (char) (messageChars[5] ^ 0x44);
                messageChars[21] = (char) (messageChars[16] ^ 0xe);
                messageChars[1] = (char) (messageChars[21] ^ 0xd);
                messageChars[2] = (char) (messageChars[5] ^ 0xd);
                messageChars[8] = (char) (messageChars[13] ^ 0x4f);
                messageChars[4] = (char) (messageChars[16] ^ 7);
                messageChars[3] = (char) (messageChars[4] ^ 9);
                messageChars[17] = (char) (messageChars[18] ^ 0x12);
                messageChars[20] = (char) (messageChars[13] ^ 0x46);
                messageChars[12] = (char) (messageChars[16] ^ 0x16);
                messageChars[7] = (char) (messageChars[16] ^ 0x16);
                messageChars[11] = (char) (messageChars[10] ^ 2);
                messageChars[14] = (char) (messageChars[11] ^ 1);
                messageChars[15] = (char) (messageChars[20] ^ 3);
                messageChars[22] = (char) (messageChars[14] ^ 5);
                messageChars[0] = (char) (messageChars[13] ^ 0x46);
                messageChars[6] = (char) (messageChars[8] ^ 0x4f);
                Logger.error(tag, new String(messageChars).intern(), e);
                debuggable = false;
            }
        }
        // Both the success path and the catch path assign debuggable before reaching this point,
        // so the unboxing does not see null.
        return debuggable.booleanValue();
    }

    public boolean hasStoredSettings() {
        // Answers from the provider's promo-shown flag, using the same provider instance that
        // getSystemService caches.
        return preferencesProvider.isPromoShown();
    }

    @Deprecated
    public void setAppState(final ClientContext appState) {
        // Every call logs a warning under a four-character tag before the new state replaces the
        // previous one.
        char[] tagChars = new char[4];
        tagChars[3] = (char) (0xffffee16 ^ 0xffffee59);
        tagChars[2] = (char) (tagChars[3] ^ 9);
        tagChars[1] = (char) (tagChars[3] ^ 1);
        tagChars[0] = (char) (tagChars[2] ^ 0xf);
        String tag = new String(tagChars).intern();
        char[] messageChars = new char[63];
        messageChars[30] = (char) (0xffffb8ee ^ 0xffffb89a);
        messageChars[33] = (char) (messageChars[30] ^ 0);
        messageChars[53] = (char) (messageChars[30] ^ 0xc);
        messageChars[51] = (char) (messageChars[53] ^ 0xc);
        messageChars[40] = (char) (messageChars[33] ^ 0x17);
        messageChars[49] = (char) (messageChars[53] ^ 0x17);
        messageChars[8] = (char) (messageChars[49] ^ 0xc);
        messageChars[11] = (char) (messageChars[30] ^ 0x1d);
        messageChars[29] = (char) (messageChars[11] ^ 7);
        messageChars[16] = (char) (messageChars[30] ^ 0x11);
        messageChars[58] = (char) (messageChars[11] ^ 0x1a);
        messageChars[22] = (char) (messageChars[29] ^ 2);
        messageChars[39] = (char) (messageChars[11] ^ 4);
        messageChars[35] = (char) (messageChars[53] ^ 0x51);
        messageChars[25] = (char) (messageChars[58] ^ 0x1d);
        messageChars[44] = (char) (messageChars[16] ^ 0xc);
        messageChars[38] = (char) (messageChars[58] ^ 0x53);
        messageChars[60] = (char) (messageChars[8] ^ 0x10);
        messageChars[50] = (char) (messageChars[16] ^ 0xb);
        messageChars[15] = (char) (messageChars[39] ^ 0x1e);
        messageChars[18] = (char) (messageChars[33] ^ 0x39);
        messageChars[9] = (char) (messageChars[49] ^ 0xe);
        messageChars[21] = (char) (messageChars[33] ^ 0x37);
        messageChars[20] = (char) (messageChars[30] ^ 0x1c);
        messageChars[62] = (char) (messageChars[29] ^ 0x1a);
        messageChars[4] = (char) (messageChars[49] ^ 0x1f);
        messageChars[48] = (char) (messageChars[22] ^ 0x2f);
        messageChars[7] = (char) (messageChars[16] ^ 0xc);
        messageChars[23] = (char) (messageChars[48] ^ 0x2a);
        messageChars[10] = (char) (messageChars[35] ^ 0x5d);
        messageChars[36] = (char) (messageChars[50] ^ 0x4e);
        messageChars[17] = (char) (messageChars[62] ^ 0);
        messageChars[55] = (char) (messageChars[40] ^ 0x43);
        messageChars[2] = (char) (messageChars[4] ^ 0x32);
        messageChars[32] = (char) (messageChars[62] ^ 0xc);
        messageChars[5] = (char) (messageChars[36] ^ 0x50);
        messageChars[43] = (char) (messageChars[44] ^ 5);
        messageChars[6] = (char) (messageChars[33] ^ 0x18);
        messageChars[37] = (char) (messageChars[15] ^ 0x5e);
        messageChars[46] = (char) (messageChars[5] ^ 0x1e);
        messageChars[26] = (char) (messageChars[38] ^ 0x54);
        messageChars[1] = (char) (messageChars[49] ^ 0x3f);
        messageChars[27] = (char) (messageChars[9] ^ 0x22);
        messageChars[34] = (char) (messageChars[6] ^ 0x44);
        messageChars[54] = (char) (messageChars[18] ^ 0x39);
        messageChars[12] = (char) (messageChars[46] ^ 1);
        messageChars[52] = (char) (messageChars[11] ^ 0xc);
        messageChars[57] = (char) (messageChars[21] ^ 0x22);
        messageChars[0] = (char) (messageChars[11] ^ 0x3a);
        messageChars[28] = (char) (messageChars[34] ^ 0x47);
        messageChars[59] = (char) (messageChars[1] ^ 0x70);
        messageChars[14] = (char) (messageChars[9] ^ 0x4f);
        messageChars[24] = (char) (messageChars[10] ^ 0x11);
        messageChars[31] = (char) (messageChars[40] ^ 6);
        messageChars[47] = (char) (messageChars[34] ^ 0x5c);
        messageChars[45] = (char) (messageChars[27] ^ 0x26);
        messageChars[42] = (char) (messageChars[35] ^ 0x6a);
        messageChars[56] = (char) (messageChars[24] ^ 0x12);
        messageChars[61] = (char) (messageChars[10] ^ 0x11);
        messageChars[41] = (char) (messageChars[53] ^ 0x10);
        messageChars[13] = (char) (messageChars[1] ^ 0x3e);
        messageChars[3] = (char) (messageChars[16] ^ 0x24);
        messageChars[19] = (char) (messageChars[46] ^ 0xd);
        Logger.warn(tag, new String(messageChars).intern());
        // The stored reference is what getAppState returns afterwards; passing null clears it.
        this.appState = appState;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the new configuration to AppInitializer only after the framework has applied it
        // through super.
        AppInitializer.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is published right after super, so the initialisation steps that follow,
        // and anything they call, can use getInstance.
        instance = this;
        // AppInitializer is initialised with the app defaults before any other step here, so the
        // steps below run after it.
        AppInitializer.init(this, AppDefaults.get());
        // Logging is switched off after AppInitializer.init, so output from that call happens
        // before this level is applied.
        Logger.setLevel(Logger.Level.NONE);
        // Stores the device's own time zone ID first; swapping this line with the next would store
        // the app's fixed zone instead of the device's.
        PreferencesProvider.from(this).setAddress(TimeZone.getDefault().getID());
        // From here on, code that relies on the JVM default time zone uses
        // DateTimeUtils.DEFAULT_TIME_ZONE rather than the device setting.
        TimeZone.setDefault(DateTimeUtils.DEFAULT_TIME_ZONE);
        // Receives the base context rather than the Application itself.
        DeviceInfo.init(getBaseContext());
        // Hands the Application to the startup service held in the field that getSystemService
        // also returns.
        startupService.init(this);
        ApplicationHelper.init(this);
        SessionTracker.INSTANCE.init(this);
        // App setup runs after the helpers and session tracking above have been initialised; the
        // SDK and the map initializer come after it.
        AppSetup.run(this);
        initSdk();
        MapInitializer.init(this);
    }

    @Override
    public void onTerminate() {
        // Releases AppInitializer before the framework's own teardown; Android does not call
        // onTerminate on production devices, so this step is not guaranteed to run.
        AppInitializer.release();
        super.onTerminate();
    }

    private void initSdk() {
        // The manager is bound to the Application first; the customer ID has to be set on that
        // instance before start is called.
        sdkManager = SdkManager.bindApplication(this);
        char[] chars = new char[9];
        chars[3] = (char) (0x6c30 ^ 0x6c4a);
        chars[8] = (char) (chars[3] ^ 0x1e);
        chars[1] = (char) (chars[3] ^ 0x18);
        chars[4] = (char) (chars[3] ^ 0x57);
        chars[0] = (char) (chars[8] ^ 0x36);
        chars[2] = (char) (chars[0] ^ 0x31);
        chars[5] = (char) (chars[3] ^ 0xa);
        chars[7] = (char) (chars[1] ^ 0xd);
        chars[6] = (char) (chars[2] ^ 0x11);
        // The customer ID is assembled from XORed char values and interned before it is passed to
        // the SDK.
        sdkManager.setCustomerId(new String(chars).intern());
        sdkManager.start();
    }

    @Override
    @TargetApi(14)
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // TRIM_MEMORY_MODERATE (60) is above TRIM_MEMORY_UI_HIDDEN (20), so at level 60 or 80 both
        // blocks run, while at 40 only the second one does.
        if (level >= TRIM_MEMORY_MODERATE) {
            char[] chars = new char[50];
            chars[43] = (char) (0x33bd ^ 0x339d);
            chars[46] = (char) (chars[43] ^ 0x56);
            chars[24] = (char) (chars[46] ^ 0x56);
            chars[20] = (char) (chars[24] ^ 0x54);
            chars[44] = (char) (chars[20] ^ 0x18);
            chars[30] = (char) (chars[24] ^ 0x59);
            chars[29] = (char) (chars[30] ^ 0xb);
            chars[7] = (char) (chars[46] ^ 0x56);
            chars[39] = (char) (chars[43] ^ 0x52);
            chars[47] = (char) (chars[24] ^ 0x45);
            chars[35] = (char) (chars[30] ^ 0x34);
            chars[8] = (char) (chars[35] ^ 0x2c);
            chars[1] = (char) (chars[35] ^ 0x23);
            chars[31] = (char) (chars[8] ^ 0x4d);
            chars[12] = (char) (chars[46] ^ 0x12);
            chars[40] = (char) (chars[43] ^ 0x41);
            chars[27] = (char) (chars[31] ^ 0x41);
            chars[33] = (char) (chars[12] ^ 0x5a);
            chars[18] = (char) (chars[29] ^ 0x1d);
            chars[38] = (char) (chars[40] ^ 4);
            chars[3] = (char) (chars[47] ^ 0x17);
            chars[11] = (char) (chars[35] ^ 0x28);
            chars[23] = (char) (chars[31] ^ 0x41);
            chars[32] = (char) (chars[46] ^ 0x56);
            chars[36] = (char) (chars[47] ^ 0xa);
            chars[37] = (char) (chars[27] ^ 9);
            chars[19] = (char) (chars[11] ^ 0x45);
            chars[9] = (char) (chars[8] ^ 0x12);
            chars[45] = (char) (chars[9] ^ 0x16);
            chars[6] = (char) (chars[40] ^ 5);
            chars[34] = (char) (chars[46] ^ 0x56);
            chars[49] = (char) (chars[3] ^ 0x52);
            chars[10] = (char) (chars[1] ^ 5);
            chars[15] = (char) (chars[3] ^ 1);
            chars[28] = (char) (chars[11] ^ 0xa);
            chars[13] = (char) (chars[38] ^ 0x45);
            chars[26] = (char) (chars[46] ^ 0x13);
            chars[48] = (char) (chars[23] ^ 1);
            chars[5] = (char) (chars[27] ^ 4);
            chars[25] = (char) (chars[46] ^ 0x1b);
            chars[41] = (char) (chars[48] ^ 0x18);
            chars[42] = (char) (chars[18] ^ 0xa);
            chars[16] = (char) (chars[10] ^ 0x4b);
            chars[22] = (char) (chars[32] ^ 0x49);
            chars[4] = (char) (chars[41] ^ 0x1b);
            chars[0] = (char) (chars[40] ^ 0);
            chars[14] = (char) (chars[42] ^ 0x10);
            chars[17] = (char) (chars[15] ^ 7);
            chars[21] = (char) (chars[9] ^ 1);
            chars[2] = (char) (chars[43] ^ 0x44);
            // The debug line is this fixed prefix followed by the numeric trim level.
            final String prefix = new String(chars).intern();
            Logger.debug(prefix + level);
            // Dropping the reference releases the app service to the garbage collector unless
            // something else still holds it.
            appService = null;
        }
        // Reached for every level from TRIM_MEMORY_UI_HIDDEN upward, including the levels that
        // already ran the block above; for example, level 20 runs only this block.
        if (level >= TRIM_MEMORY_UI_HIDDEN) {
            char[] chars = new char[51];
            chars[34] = (char) (0xffffd1a1 ^ 0xffffd181);
            chars[24] = (char) (chars[34] ^ 0);
            chars[5] = (char) (chars[34] ^ 0x49);
            chars[8] = (char) (chars[24] ^ 0x41);
            chars[28] = (char) (chars[5] ^ 6);
            chars[40] = (char) (chars[34] ^ 0x44);
            chars[48] = (char) (chars[5] ^ 0xc);
            chars[26] = (char) (chars[40] ^ 1);
            chars[49] = (char) (chars[26] ^ 9);
            chars[25] = (char) (chars[28] ^ 2);
            chars[10] = (char) (chars[49] ^ 7);
            chars[43] = (char) (chars[40] ^ 0xa);
            chars[6] = (char) (chars[10] ^ 0xf);
            chars[31] = (char) (chars[25] ^ 0x41);
            chars[3] = (char) (chars[26] ^ 0x17);
            chars[14] = (char) (chars[40] ^ 0x11);
            chars[13] = (char) (chars[8] ^ 0x41);
            chars[0] = (char) (chars[5] ^ 8);
            chars[45] = (char) (chars[26] ^ 9);
            chars[21] = (char) (chars[6] ^ 0x16);
            chars[39] = (char) (chars[14] ^ 0x1c);
            chars[46] = (char) (chars[45] ^ 9);
            chars[35] = (char) (chars[45] ^ 0x39);
            chars[22] = (char) (chars[48] ^ 0xc);
            chars[38] = (char) (chars[13] ^ 0x68);
            chars[16] = (char) (chars[8] ^ 0x41);
            chars[30] = (char) (chars[6] ^ 0x1d);
            chars[20] = (char) (chars[21] ^ 6);
            chars[2] = (char) (chars[43] ^ 0xa);
            chars[7] = (char) (chars[22] ^ 0x49);
            chars[33] = (char) (chars[0] ^ 0x5f);
            chars[44] = (char) (chars[24] ^ 0);
            chars[42] = (char) (chars[10] ^ 0xe);
            chars[15] = (char) (chars[38] ^ 0x3b);
            chars[23] = (char) (chars[5] ^ 4);
            chars[12] = (char) (chars[2] ^ 0);
            chars[19] = (char) (chars[21] ^ 0x52);
            chars[11] = (char) (chars[28] ^ 0xa);
            chars[50] = (char) (chars[21] ^ 0x52);
            chars[37] = (char) (chars[48] ^ 0x45);
            chars[32] = (char) (chars[16] ^ 0);
            chars[9] = (char) (chars[21] ^ 1);
            chars[47] = (char) (chars[40] ^ 0x12);
            chars[4] = (char) (chars[30] ^ 0x16);
            chars[41] = (char) (chars[3] ^ 0x16);
            chars[1] = (char) (chars[31] ^ 0x42);
            chars[36] = (char) (chars[43] ^ 0x27);
            chars[29] = (char) (chars[33] ^ 0x4c);
            chars[17] = (char) (chars[37] ^ 0x54);
            chars[18] = (char) (chars[50] ^ 0x4f);
            chars[27] = (char) (chars[13] ^ 0x4d);
            final String prefix = new String(chars).intern();
            Logger.debug(prefix + level);
            // Clears the infrastructure factory's cached instances, so they are created again the
            // next time they are needed.
            InfrastructureFactory.clearInstanceCache();
        }
    }
}
