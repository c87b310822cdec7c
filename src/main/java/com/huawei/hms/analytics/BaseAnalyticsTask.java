/*
 * Performs the one-time start-up of an analytics task and then serves region-specific site URLs.
 * On the first `initialize` call that `FlagRegistry` reports as unchecked, it reads AGConnect
 * options into an `AnalyticsConfig2` and hands it to the subclass through `onConfigLoaded`. It
 * then publishes that config, together with many values from one preference file, into the
 * `AppConfig` shared through `AnalyticsInstance`. After that it starts a reporting thread,
 * restores the cached refresher configuration once and starts a token fetch. Every call, first or
 * not, starts sync for the channel, may replace the task's region with the configured default, and
 * may store a first-run timestamp. `getConfig` depends on the stored settings, so `initialize`
 * must have completed a first run before it is called. Option names, preference keys and messages
 * come from private helpers that rebuild char arrays from a seed.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.AGConnectOptions;
import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.framework.SyncManager;
import com.huawei.hms.analytics.framework.config.IConfig;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply `run()`, because the class implements `Runnable` without defining it, and they
 * also supply `onConfigLoaded`. `initialize`, `getConfig` and the two setters are final, so the
 * start-up order below cannot be overridden.
 */
public abstract class BaseAnalyticsTask implements Runnable {
    /**
     * Holds the listener set through `setCallback`. Nothing in this class reads it, so subclasses
     * decide when it is notified.
     */
    protected ReportState callback;

    /**
     * Holds the listener set through `setHandler`. Like `callback`, it is only stored here and
     * read by subclasses.
     */
    protected ConfigListener handler;

    /**
     * Used for loading the AGConnect options, for every `EventSender` preference call and for the
     * `ApplicationProvider` lookups in `initialize`.
     */
    protected Context context;

    /**
     * The id passed to the constructor. Inside the first-run block of `initialize` a local
     * variable with the same name shadows it. The `putSiteConfig` key and the final id check in
     * `initialize` use this field, not the id read from the options.
     */
    protected String appId;

    /**
     * Never null after construction: it is either empty or upper-cased. `initialize` may overwrite
     * it with the default region from the shared settings, and `getConfig` uses it to choose the
     * site URLs.
     */
    protected String region;

    /**
     * A reference copied from the `AnalyticsInstance` singleton in the constructor, so the task
     * keeps writing to that same object even if the singleton's field is later reassigned.
     * `initialize` publishes the settings and the persisted flags into it.
     */
    protected AppConfig sharedState;

    /**
     * Passed to `SyncManager.start` at the top of every `initialize` call.
     */
    protected String channelId;

    /**
     * Called with the configuration built from the AGConnect options,
     * before it is stored in the shared state.
     */
    public abstract void onConfigLoaded(AnalyticsConfig2 config);

    /**
     * Stores its arguments as given, except `region`, and validates none of them.
     */
    public BaseAnalyticsTask(Context context, String appId, String region, String channelId) {
        this.context = context;
        this.appId = appId;
        // A null or empty region becomes an empty string. Any other value is upper-cased with
        // `Locale.ENGLISH`, so the result does not depend on the device's default locale (for
        // example, a Turkish default locale would map "i" to a dotted capital). Example: "de"
        // becomes "DE".
        this.region = TextUtils.isEmpty(region)
            ? ""
            : region.toUpperCase(Locale.ENGLISH);
        sharedState = AnalyticsInstance.getInstance().appConfig;
        this.channelId = channelId;
    }

    /**
     * Site URLs for this task's region; falls back to the configured region.
     */
    public final IConfig getConfig() {
        // Reads the settings from the singleton on every call. It assumes `settings` is non-null,
        // which holds once `initialize` has assigned it during a first run.
        AnalyticsConfig2 settings = AnalyticsInstance.getInstance().appConfig.settings;
        // An empty region means the constructor received null or empty input. In that case the
        // configured default region and its URLs are used. Example: with `settings.region` equal
        // to R, the result is `SiteConfig(R, siteUrls.get(R))`.
        if (TextUtils.isEmpty(region)) {
            String defaultRegion = settings.region;
            return new SiteConfig(defaultRegion, settings.siteUrls.get(defaultRegion));
        }
        // A region that has its own entry in `siteUrls` keeps its own URLs.
        String[] urls = settings.siteUrls.get(region);
        if (urls != null) {
            return new SiteConfig(region, urls);
        }
        // An unknown region keeps its own code but borrows the default region's URLs. Example:
        // region Q, absent from the map, with default R, gives `SiteConfig(Q, urls of R)`. If the
        // default region also has no entry, `HashMap.get` returns null and that null is passed as
        // the URL array.
        return new SiteConfig(region, settings.siteUrls.get(settings.region));
    }

    /**
     * Throws `IllegalArgumentException` when the options cannot be loaded or their app id is
     * empty. Both checks happen before anything is published to the shared state or marked
     * checked.
     */
    public final void initialize() {
        // All of these strings are built before the checked test because the first-run block, the
        // refresher block and the final checks share them. Each helper returns a fresh array;
        // `intern()` returns the pooled `String` with the same characters. The seed is an `int`
        // expression that may wrap on overflow. Changing it changes the resulting key, so values
        // already stored under the old key would no longer be found.
        String globalIntervalKey = new String(globalIntervalKeyChars(-19 - 1453169782 ^ 0xe1011df7)).intern();
        String intervalKey = new String(intervalKeyChars(872741891 - -1186655691 + 122)).intern();
        // Sync is started on every call, including repeat calls that skip the first-run block.
        SyncManager.getInstance().start(channelId);
        // Read once here. `markChecked` is called only as the last step of the block, so an
        // exception thrown part-way leaves the flag unset and a later call repeats the whole
        // setup.
        boolean checked = FlagRegistry.isChecked();
        // `emptyValueChars` ignores its seed and returns a zero-length array, so `NONE` is an
        // empty string. It is used as the default for the string reads that pass it.
        String NONE = new String(emptyValueChars(-65 - 1650887501 ^ 0xb6be03ff)).intern();
        // Every `EventSender` call in this method targets this one preference file name.
        String PREF_FILE_NAME = new String(prefFileNameChars((0x7c0241ec ^ 0x586d07b) + 67)).intern();
        if (!checked) {
            // At this point app initialization hasn't happened
            // Initialize for the first time
            new AnalyticsUtils();
            // If `loadOptions` returns null, initialization stops with an exception and nothing
            // else below runs.
            AGConnectOptions options = AnalyticsUtils.loadOptions(context);
            if (null == options) {
                throw new IllegalArgumentException(
                    new String(missingOptionsMessageChars(2048692741 - 483451808 + 119)).intern());
            }
            // The API key is read with the one-argument `getString`, unlike the other option
            // values, which pass `NONE` as a default.
            String apiKey = options.getString(new String(apiKeyNameChars((0x2e27c406 ^ 0x1191724e) - 11)).intern());
            // From here on, `appId` means the id from the options, not the constructor's field.
            String appId = options.getString(new String(appIdNameChars(-68 - 1503083164 ^ 0xe600b622)).intern(), NONE);
            String locale = options.getString(new String(localeNameChars(92 - 925294099 ^ 0xe3c81e35)).intern(), NONE);
            String country = options.getString(new String(countryNameChars(775815350 - -1181119838 - 118)).intern(), NONE);
            // This region becomes the default region in the settings and also the map key for the
            // region event list. Unlike the task's own region, it is not upper-cased here.
            String region = options.getString(new String(regionNameChars(1322598773 - 207814699 + 51)).intern(), NONE);
            // An empty id is logged through `HiLog.e` with a tag, message and detail before the
            // exception is thrown. At this point nothing has been written to `sharedState`.
            if (TextUtils.isEmpty(appId)) {
                String message = new String(missingAppIdLogChars(2045224103 - 411543789 - 23)).intern();
                String detail = new String(missingAppIdLogDetailChars((0x1d2eddb3 ^ 0xa53af19) - 33)).intern();
                HiLog.e(new String(logTagChars(427037355 + 516969941 - 35)).intern(), message, detail);
                throw new IllegalArgumentException(
                    new String(missingAppIdMessageChars(-33 - 1215556917 ^ 0xa9d1d178)).intern());
            }

            // The config is completely filled in before `onConfigLoaded` sees it and before it is
            // assigned to `sharedState`.
            AnalyticsConfig2 config = new AnalyticsConfig2();
            // The region list is read with the one-argument `getString`, while the four site lists
            // below use `NONE` as their default. Each list then goes through `parseEventNames`.
            String regionEvents = options
                .getString(new String(regionEventsNameChars((0x7fcac6e5 ^ 0x568a38bd) - 89)).intern());
            String firstSiteEvents = options.getString(
                new String(firstSiteEventsNameChars((0x191bc8a7 ^ 0xe5e91d6) - 113)).intern(), NONE);
            String secondSiteEvents = options.getString(
                new String(secondSiteEventsNameChars(1757306260 + 276104417 - 29)).intern(), NONE);
            String thirdSiteEvents = options.getString(
                new String(thirdSiteEventsNameChars(679949722 - -1114868328 - 109)).intern(), NONE);
            String fourthSiteEvents = options.getString(
                new String(fourthSiteEventsNameChars(600818611 + 1398713505 - 1)).intern(), NONE);
            String[] regionEventNames = AnalyticsUtils.parseEventNames(regionEvents);
            // Each parsed array goes through `putNonEmpty` under its site code, and `putNonEmpty`
            // decides whether an entry is added. The region entry is added last, after the four
            // site entries.
            HashMap<String, String[]> eventsMap = new HashMap<>();
            AnalyticsUtils.putNonEmpty(eventsMap, new String(firstSiteCodeChars(445127101 + 1495542880 + 101)).intern(),
                AnalyticsUtils.parseEventNames(firstSiteEvents));
            AnalyticsUtils.putNonEmpty(eventsMap, new String(secondSiteCodeChars(109 - 958041235 ^ 0x81f13ac8)).intern(),
                AnalyticsUtils.parseEventNames(secondSiteEvents));
            AnalyticsUtils.putNonEmpty(eventsMap, new String(thirdSiteCodeChars(1038113676 - 605508880 + 80)).intern(),
                AnalyticsUtils.parseEventNames(thirdSiteEvents));
            AnalyticsUtils.putNonEmpty(eventsMap, new String(fourthSiteCodeChars(-128 - 99445909 ^ 0xe23d3f68)).intern(),
                AnalyticsUtils.parseEventNames(fourthSiteEvents));
            AnalyticsUtils.putNonEmpty(eventsMap, region, regionEventNames);
            // `getConfig` later looks up these arrays by region code.
            config.siteUrls = eventsMap;
            config.apiKey = apiKey;
            config.region = region;
            config.appId = appId;
            config.country = country;
            config.locale = locale;

            // The subclass hook runs before the config is published. If it throws, `settings` is
            // never stored and the checked flag stays unset.
            onConfigLoaded(config);
            sharedState.settings = config;
            // The version name read here is written to the preference file under `versionCodeKey`
            // and is also published to `sharedState.packageName` further down.
            String currentVersionCode = ApplicationProvider.getVersionName(this.context);
            String flag = EventSender.getString(context, PREF_FILE_NAME,
                new String(flagKeyChars(2120026919 - 930049421 - 74)).intern(), NONE);
            String versionCodeKey =
                new String(versionCodeKeyChars((0x5cf313b3 ^ 0x40b52c27) + 42)).intern();
            // The previous value is read before it is overwritten, so `lastVersionCode` holds the
            // value saved by the prior run (or `NONE` if nothing was stored), while the preference
            // now holds the current version.
            String lastVersionCode = EventSender.getString(context, PREF_FILE_NAME, versionCodeKey, NONE);
            EventSender.putString(context, PREF_FILE_NAME, versionCodeKey, currentVersionCode);
            // Defaults to true when the key has never been written.
            boolean isCollectingDefault =
                EventSender.getBoolean(context, PREF_FILE_NAME,
                    new String(collectingKeyChars(28 - 1974652089 ^ 0x977f7667)).intern(), true);
            String optOutKey = new String(optOutKeyChars(1237079786 - -869769448 + 23)).intern();
            // An explicitly stored opt-out value wins. Otherwise the result is the inverse of the
            // collecting flag. Example: with no stored opt-out and collecting true, the result is
            // false; with collecting stored as false, the result is true.
            boolean isOptOut =
                EventSender.contains(context, PREF_FILE_NAME, optOutKey) ? EventSender.getBoolean(context, PREF_FILE_NAME,
                    optOutKey, false) : !isCollectingDefault;
            // Defaults to false when unset and is published unchanged to
            // `sharedState.crashDefault`.
            boolean crashDefault = EventSender.getBoolean(context, PREF_FILE_NAME,
                new String(crashDefaultKeyChars(998646171 - 896963075 - 47)).intern(), false);
            // The stored model value, or `NONE`, is published to `sharedState.model` further down.
            String modelDefault = EventSender.getString(context, PREF_FILE_NAME,
                new String(modelKeyChars((0x1b1c83ca ^ 0x16b3211b) - 106)).intern(), NONE);
            // The lookup and save below are skipped whenever this key already exists in the
            // preference file.
            String apiOldKey = new String(apiOldKeyChars((0x1e57ceae ^ 0x68c22b99) + 126)).intern();
            if (!EventSender.contains(context, PREF_FILE_NAME, apiOldKey)) {
                String managementApiKey = ApplicationProvider.getAppIdFromConfig(context);
                if (!TextUtils.isEmpty(managementApiKey)) {
                    // Only a non-empty value that Validator.isOverLength(…, 256) does not report
                    // as over-long is upper-cased with Locale.ENGLISH, filtered and saved.
                    if (!Validator.isOverLength(managementApiKey, 256)) {
                        String oldApiKey = PreferencesStore.filterKnownKeys(managementApiKey.toUpperCase(Locale.ENGLISH));
                        PreferencesStore.saveKeyValue(context, oldApiKey);
                    }
                }
            }

            // The version name and the previous stored version are published together, after the
            // preference write that replaced the old one.
            sharedState.packageName = currentVersionCode;
            sharedState.lastVersionCode = lastVersionCode;
            // A non-empty value from `getDecodedConfigValue` takes precedence over the stored id.
            // The stored id is then reset to `NONE`, both in the preference file and in
            // `sharedState.appId`, and the decoded value becomes `sharedState.deviceId`.
            String deviceId = ApplicationProvider.getDecodedConfigValue(context);
            String storedAppIdKey = new String(storedAppIdKeyChars((0x64704494 ^ 0x482b5776) + 92)).intern();
            // `sharedState.appId` is first set from this stored value. It is cleared below only
            // when the decoded value is non-empty.
            String key = EventSender.getString(context, PREF_FILE_NAME, storedAppIdKey, NONE);
            sharedState.appId = key;
            if (!TextUtils.isEmpty(deviceId)) {
                if (!TextUtils.isEmpty(key)) {
                    // The reset write happens only when the stored value is non-empty.
                    EventSender.putString(context, PREF_FILE_NAME, storedAppIdKey, NONE);
                    sharedState.appId = NONE;
                }
                sharedState.deviceId = deviceId;
            }
            // This is the value read from the preference file before the version bookkeeping.
            sharedState.flag = flag;
            String initializedKey = new String(initializedKeyChars(1925058638 - 297057645 - 36)).intern();
            // A stored value takes precedence. Only when the key is absent does manifest metadata,
            // through `getMetaDataBoolean`, decide the flag.
            if (EventSender.contains(context, PREF_FILE_NAME, initializedKey)) {
                sharedState.initialized = EventSender.getBoolean(context, PREF_FILE_NAME, initializedKey, true);
            } else {
                sharedState.initialized = ApplicationProvider.getMetaDataBoolean(context,
                    new String(initializedMetaKeyChars(2040971996 - 317784851 - 14)).intern());
            }

            String switchKey = new String(switchKeyChars(512949874 - -552478372 + 116)).intern();
            // Same precedence as the initialized flag: the stored preference is used first, then
            // the metadata value.
            if (EventSender.contains(context, PREF_FILE_NAME, switchKey)) {
                sharedState.switchEnabled = EventSender.getBoolean(context, PREF_FILE_NAME, switchKey, true);
            } else {
                sharedState.switchEnabled = ApplicationProvider.getMetaDataBoolean(context,
                    new String(switchMetaKeyChars(44 - 693999426 ^ 0xd56321d7)).intern());
            }

            // These four values come from preference reads made earlier, and they are published
            // only after all of those reads finished.
            sharedState.collecting = isCollectingDefault;
            sharedState.crashReporting = isOptOut;
            sharedState.crashDefault = crashDefault;
            sharedState.model = modelDefault;
            // A non-empty result is read at index 0 and index 1, so `readSecondaryRecords` must
            // return either an empty array or at least two elements. A single element would throw
            // `ArrayIndexOutOfBoundsException`.
            String[] secondaryRecords = RecordStore.readSecondaryRecords(context);
            if (secondaryRecords.length != 0) {
                // Registered under the constructor's `appId` field through `this.appId`.
                // `String.split` treats its argument as a regular expression and drops trailing
                // empty strings.
                sharedState.settings.putSiteConfig(this.appId, new SiteConfig(secondaryRecords[0],
                    secondaryRecords[1].split(new String(separatorChars(1602834214 - 853110530 + 10)).intern())));
            }

            // The bootstrap is initialized before the report thread starts. The thread then runs
            // alongside the remaining steps, and `initialize` does not wait for it.
            AnalyticsBootstrap.getInstance().init(context);
            new Thread(new EventReportTask(context)).start();

            // Restore the cached remote configuration once, falling back to defaults
            ConfigRefresher refresher = ConfigRefresher.getInstance();
            // `loaded` is set before the cache is parsed, so a failed parse is not retried within
            // this process. The `loadDefaults` fallback below covers that case.
            if (!refresher.loaded) {
                refresher.loaded = true;
                // Reads the cache through the context held by the singleton's `AppConfig`, not
                // through this task's `context`, and deletes a bad cache through the same context.
                Context appContext = AnalyticsInstance.getInstance().appConfig.context;
                String cachedConfigKey = new String(cachedConfigKeyChars(1544912449 + 599229732 - 21)).intern();
                String cachedConfig = EventSender.getString(appContext, PREF_FILE_NAME, cachedConfigKey, NONE);
                boolean restored = false;
                // An empty cache and an unparsable one both leave `restored` false and so lead to
                // `loadDefaults`.
                if (!cachedConfig.isEmpty()) {
                    try {
                        // Of the calls in this block, only the `JSONObject` constructor declares
                        // `JSONException`; `has` and `optLong` do not. Any well-formed JSON object
                        // therefore reaches `restored = true`, even if it holds none of the keys
                        // checked below.
                        refresher.config = new JSONObject(cachedConfig);
                        if (refresher.config.has(new String(storedSwitchKeyChars(899959536 - 334943384 + 30)).intern())) {
                            // `applyStoredSwitch` runs only when the parsed config contains this
                            // key.
                            refresher.applyStoredSwitch();
                        }
                        // When this key is absent, the refresher is disabled. When it is present,
                        // the enabled state is left as it was.
                        if (!refresher.config.has(new String(enabledKeyChars(718271275 - 663951022 - 29)).intern())) {
                            ConfigRefresher.setEnabled(false);
                        }
                        if (refresher.config.has(intervalKey)) {
                            // The `has` check ensures the key exists, so the fallback of 60
                            // applies only when the stored value cannot be read as a long.
                            refresher.setInterval(refresher.config.optLong(intervalKey, 60L));
                        }
                        if (refresher.config.has(globalIntervalKey)) {
                            // Same pattern as the interval above, with 30 as the fallback when the
                            // value is not a number.
                            ConfigRefresher.setGlobalInterval(refresher.config.optLong(globalIntervalKey, 30L));
                        }
                        restored = true;
                    } catch (JSONException e) {
                        // When the constructor throws, the assignment to `refresher.config` never
                        // completes. The warning is logged and the cached entry is deleted, so the
                        // next process start falls back to defaults without parsing it again.
                        HiLog.w(new String(refreshLogTagChars(1998412151 - 1418441049 + 67)).intern(),
                            new String(invalidConfigMessageChars(-19 - 713663802 ^ 0xcd083c04)).intern());
                        EventSender.remove(appContext, PREF_FILE_NAME, new String[]{cachedConfigKey});
                    }
                }
                if (!restored) {
                    refresher.loadDefaults();
                }
            }
            // The token fetch starts only after the settings and shared state have been populated.
            new TokenFetcher().fetchToken();
            // Reached only when every step above completed without throwing. Later calls then skip
            // the whole block.
            FlagRegistry.markChecked();
        }

        // Runs on every call. When the task's region equals this constant, it is replaced by the
        // default region from the shared settings, so `settings` must already be set by this call
        // or by an earlier first run.
        if (new String(defaultRegionChars(1164063693 + 799138922 - 93)).intern().equals(region)) {
            region = sharedState.settings.region;
        }

        // Uses the constructor's `appId` field. For a matching id, the current wall-clock time in
        // milliseconds is stored, but only while the stored value is empty, so the first timestamp
        // is kept. Example: the first call stores the millis; a second call finds the value
        // non-empty and leaves it unchanged.
        if (new String(specialAppIdChars(1032187758 - -357905298 + 31)).intern().equals(appId)
            || AnalyticsConstants.nameList.contains(appId)) {
            String initialElapsedTimeKey =
                new String(initialTimeKeyChars(121 - 1802863100 ^ 0x8f87877b)).intern();
            String currentValue =
                EventSender.getString(context, PREF_FILE_NAME, initialElapsedTimeKey, NONE);
            if (TextUtils.isEmpty(currentValue)) {
                String aString = String.valueOf(System.currentTimeMillis());
                EventSender.putString(context, PREF_FILE_NAME, initialElapsedTimeKey, aString);
            }
        }
    }

    /**
     * Final, so subclasses cannot change how the callback is stored. A second call replaces the
     * first listener.
     */
    public final void setCallback(ReportState callback) {
        this.callback = callback;
    }

    /**
     * Final like `setCallback`. A later call replaces the earlier handler.
     */
    public final void setHandler(ConfigListener handler) {
        this.handler = handler;
    }

    /**
     * Builds the 22 characters of the preference key that records an explicit opt-out. One element
     * comes from the seed XORed with a constant, and the others are XORed from elements already
     * set. The `(char)` cast keeps only the low 16 bits of each `int` result.
     */
    private char[] optOutKeyChars(int seed)
    {
        char[] chars = new char[22];
        chars[20] = (char) (0xFFFFF78C ^ seed);
        // XOR with 0 copies an element, so these two positions always hold the same character
        // whatever the seed.
        chars[4] = (char) (chars[20] ^ 0);
        chars[11] = (char) (chars[4] ^ 12);
        chars[9] = (char) (chars[4] ^ 6);
        chars[7] = (char) (chars[9] ^ 17);
        chars[15] = (char) (chars[7] ^ 23);
        chars[21] = (char) (chars[20] ^ 1);
        chars[14] = (char) (chars[7] ^ 45);
        chars[5] = (char) (chars[4] ^ 22);
        chars[6] = (char) (chars[7] ^ 6);
        chars[0] = (char) (chars[14] ^ 54);
        chars[10] = (char) (chars[11] ^ 29);
        chars[3] = (char) (chars[6] ^ 6);
        chars[17] = (char) (chars[7] ^ 19);
        chars[19] = (char) (chars[14] ^ 51);
        chars[16] = (char) (chars[15] ^ 11);
        chars[2] = (char) (chars[20] ^ 58);
        chars[12] = (char) (chars[4] ^ 10);
        chars[1] = (char) (chars[19] ^ 31);
        chars[8] = (char) (chars[2] ^ 54);
        chars[18] = (char) (chars[19] ^ 14);
        chars[13] = (char) (chars[10] ^ 26);
        return chars;
    }

    /**
     * Ignores the seed and returns a zero-length array. This is the source of `NONE`.
     */
    private char[] emptyValueChars(int seed)
    {
        char[] chars = new char[0];
        return chars;
    }

    /**
     * Builds the 8-character preference key whose presence makes `initialize` skip the
     * `ApplicationProvider` lookup and save.
     */
    private char[] apiOldKeyChars(int seed)
    {
        char[] chars = new char[8];
        chars[7] = (char) (0xFFFFE5C6 ^ seed);
        // XOR with 0 makes positions 2 and 7 equal.
        chars[2] = (char) (chars[7] ^ 0);
        chars[6] = (char) (chars[7] ^ 28);
        chars[4] = (char) (chars[7] ^ 3);
        chars[3] = (char) (chars[7] ^ 44);
        chars[0] = (char) (chars[6] ^ 11);
        chars[5] = (char) (chars[4] ^ 2);
        chars[1] = (char) (chars[7] ^ 26);
        return chars;
    }

    /**
     * Builds the 10-character tag passed to `HiLog.e` when the options carry no app id. Position 7
     * copies position 1 through an XOR with 0.
     */
    private char[] logTagChars(int seed)
    {
        char[] chars = new char[10];
        chars[1] = (char) (0x682E ^ seed);
        chars[2] = (char) (chars[1] ^ 28);
        chars[0] = (char) (chars[1] ^ 25);
        chars[4] = (char) (chars[0] ^ 58);
        chars[3] = (char) (chars[4] ^ 62);
        chars[9] = (char) (chars[0] ^ 25);
        chars[7] = (char) (chars[1] ^ 0);
        chars[8] = (char) (chars[9] ^ 22);
        chars[5] = (char) (chars[1] ^ 18);
        chars[6] = (char) (chars[7] ^ 1);
        return chars;
    }

    /**
     * Builds the 15-character JSON key for the refresher interval, which is read with `optLong`
     * and a fallback of 60.
     */
    private char[] intervalKeyChars(int seed)
    {
        char[] chars = new char[15];
        chars[1] = (char) (0xFFFFEA26 ^ seed);
        chars[4] = (char) (chars[1] ^ 6);
        chars[2] = (char) (chars[1] ^ 61);
        chars[13] = (char) (chars[4] ^ 5);
        chars[6] = (char) (chars[1] ^ 10);
        chars[10] = (char) (chars[13] ^ 9);
        chars[5] = (char) (chars[1] ^ 11);
        chars[11] = (char) (chars[13] ^ 57);
        chars[8] = (char) (chars[2] ^ 63);
        chars[3] = (char) (chars[11] ^ 55);
        chars[12] = (char) (chars[13] ^ 4);
        chars[7] = (char) (chars[4] ^ 29);
        chars[0] = (char) (chars[6] ^ 11);
        chars[14] = (char) (chars[11] ^ 49);
        chars[9] = (char) (chars[13] ^ 8);
        return chars;
    }

    /**
     * Builds the 34-character option name for the second site's list. Positions 23 and 18, and 17
     * and 7, are pairwise equal through XOR with 0.
     */
    private char[] secondSiteEventsNameChars(int seed)
    {
        char[] chars = new char[34];
        chars[32] = (char) (0x623C ^ seed);
        chars[30] = (char) (chars[32] ^ 8);
        chars[8] = (char) (chars[30] ^ 13);
        chars[5] = (char) (chars[30] ^ 15);
        chars[18] = (char) (chars[32] ^ 7);
        chars[33] = (char) (chars[30] ^ 9);
        chars[12] = (char) (chars[30] ^ 21);
        chars[10] = (char) (chars[5] ^ 2);
        chars[23] = (char) (chars[18] ^ 0);
        chars[1] = (char) (chars[30] ^ 9);
        chars[0] = (char) (chars[23] ^ 16);
        chars[20] = (char) (chars[1] ^ 9);
        chars[21] = (char) (chars[8] ^ 13);
        chars[11] = (char) (chars[18] ^ 15);
        chars[4] = (char) (chars[20] ^ 5);
        chars[22] = (char) (chars[4] ^ 12);
        chars[26] = (char) (chars[11] ^ 30);
        chars[7] = (char) (chars[30] ^ 67);
        chars[27] = (char) (chars[7] ^ 112);
        chars[3] = (char) (chars[20] ^ 26);
        chars[28] = (char) (chars[21] ^ 25);
        chars[24] = (char) (chars[1] ^ 17);
        chars[25] = (char) (chars[28] ^ 26);
        chars[17] = (char) (chars[7] ^ 0);
        chars[29] = (char) (chars[11] ^ 30);
        chars[16] = (char) (chars[7] ^ 92);
        chars[14] = (char) (chars[0] ^ 26);
        chars[2] = (char) (chars[8] ^ 19);
        chars[13] = (char) (chars[28] ^ 1);
        chars[31] = (char) (chars[25] ^ 48);
        chars[9] = (char) (chars[21] ^ 2);
        chars[15] = (char) (chars[0] ^ 16);
        chars[6] = (char) (chars[25] ^ 10);
        chars[19] = (char) (chars[32] ^ 11);
        return chars;
    }

    /**
     * Builds the 34-character option name for the third site's list. Positions 18 and 5, and 15
     * and 18, are copies through XOR with 0.
     */
    private char[] thirdSiteEventsNameChars(int seed)
    {
        char[] chars = new char[34];
        chars[12] = (char) (0xFFFFBFEC ^ seed);
        chars[21] = (char) (chars[12] ^ 21);
        chars[5] = (char) (chars[12] ^ 26);
        chars[31] = (char) (chars[21] ^ 51);
        chars[18] = (char) (chars[5] ^ 0);
        chars[8] = (char) (chars[12] ^ 24);
        chars[20] = (char) (chars[8] ^ 13);
        chars[10] = (char) (chars[18] ^ 2);
        chars[3] = (char) (chars[10] ^ 23);
        chars[6] = (char) (chars[5] ^ 6);
        chars[9] = (char) (chars[12] ^ 23);
        chars[11] = (char) (chars[9] ^ 2);
        chars[7] = (char) (chars[3] ^ 89);
        chars[17] = (char) (chars[20] ^ 67);
        chars[24] = (char) (chars[7] ^ 91);
        chars[19] = (char) (chars[17] ^ 64);
        chars[23] = (char) (chars[11] ^ 15);
        chars[15] = (char) (chars[18] ^ 0);
        chars[14] = (char) (chars[3] ^ 31);
        chars[1] = (char) (chars[24] ^ 17);
        chars[2] = (char) (chars[3] ^ 4);
        chars[30] = (char) (chars[6] ^ 9);
        chars[32] = (char) (chars[30] ^ 30);
        chars[28] = (char) (chars[11] ^ 25);
        chars[22] = (char) (chars[15] ^ 6);
        chars[27] = (char) (chars[1] ^ 58);
        chars[4] = (char) (chars[19] ^ 6);
        chars[29] = (char) (chars[24] ^ 6);
        chars[25] = (char) (chars[6] ^ 10);
        chars[13] = (char) (chars[32] ^ 6);
        chars[33] = (char) (chars[12] ^ 12);
        chars[26] = (char) (chars[27] ^ 45);
        chars[0] = (char) (chars[27] ^ 44);
        chars[16] = (char) (chars[33] ^ 6);
        return chars;
    }

    /**
     * Builds the 6-character option name whose value becomes `config.region` and the key for the
     * region event list.
     */
    private char[] regionNameChars(int seed)
    {
        char[] chars = new char[6];
        chars[4] = (char) (0x4112 ^ seed);
        chars[0] = (char) (chars[4] ^ 29);
        chars[1] = (char) (chars[4] ^ 10);
        chars[5] = (char) (chars[0] ^ 28);
        chars[3] = (char) (chars[0] ^ 27);
        chars[2] = (char) (chars[5] ^ 9);
        return chars;
    }

    /**
     * Builds the 9-character preference file name shared by every `EventSender` call in
     * `initialize`. Changing the seed or any constant here would point all of those reads at a
     * different file.
     */
    private char[] prefFileNameChars(int seed)
    {
        char[] chars = new char[9];
        chars[3] = (char) (0xFFFF91B8 ^ seed);
        chars[7] = (char) (chars[3] ^ 20);
        chars[5] = (char) (chars[3] ^ 14);
        chars[8] = (char) (chars[7] ^ 68);
        chars[0] = (char) (chars[5] ^ 11);
        chars[2] = (char) (chars[3] ^ 13);
        chars[1] = (char) (chars[2] ^ 3);
        chars[4] = (char) (chars[8] ^ 83);
        chars[6] = (char) (chars[8] ^ 109);
        return chars;
    }

    /**
     * Builds the 21-character preference key for the crash default flag, which is read with a
     * fallback of false. Position 5 copies position 15.
     */
    private char[] crashDefaultKeyChars(int seed)
    {
        char[] chars = new char[21];
        chars[1] = (char) (0xFFFF8F1A ^ seed);
        chars[16] = (char) (chars[1] ^ 27);
        chars[11] = (char) (chars[16] ^ 1);
        chars[7] = (char) (chars[1] ^ 1);
        chars[14] = (char) (chars[7] ^ 45);
        chars[15] = (char) (chars[7] ^ 1);
        chars[5] = (char) (chars[15] ^ 0);
        chars[9] = (char) (chars[14] ^ 60);
        chars[4] = (char) (chars[14] ^ 58);
        chars[2] = (char) (chars[7] ^ 45);
        chars[3] = (char) (chars[1] ^ 1);
        chars[18] = (char) (chars[2] ^ 45);
        chars[20] = (char) (chars[3] ^ 22);
        chars[6] = (char) (chars[5] ^ 7);
        chars[10] = (char) (chars[7] ^ 6);
        chars[17] = (char) (chars[1] ^ 18);
        chars[13] = (char) (chars[20] ^ 10);
        chars[0] = (char) (chars[5] ^ 26);
        chars[12] = (char) (chars[18] ^ 29);
        chars[8] = (char) (chars[7] ^ 27);
        chars[19] = (char) (chars[15] ^ 22);
        return chars;
    }

    /**
     * Builds the 7-character preference key that stores the app version between runs, so the
     * previous value can be published as `lastVersionCode`.
     */
    private char[] versionCodeKeyChars(int seed)
    {
        char[] chars = new char[7];
        chars[2] = (char) (0x3FCE ^ seed);
        chars[6] = (char) (chars[2] ^ 2);
        chars[4] = (char) (chars[6] ^ 4);
        chars[1] = (char) (chars[2] ^ 0);
        chars[3] = (char) (chars[6] ^ 45);
        chars[5] = (char) (chars[3] ^ 58);
        chars[0] = (char) (chars[1] ^ 17);
        return chars;
    }

    /**
     * Builds the 41-character metadata name that `getMetaDataBoolean` reads when no stored
     * initialized flag exists. Positions 27 and 39, and 38 and 3, are equal by construction.
     */
    private char[] initializedMetaKeyChars(int seed)
    {
        char[] chars = new char[41];
        chars[11] = (char) (0xFFFFBFCF ^ seed);
        chars[21] = (char) (chars[11] ^ 26);
        chars[6] = (char) (chars[11] ^ 29);
        chars[31] = (char) (chars[21] ^ 1);
        chars[39] = (char) (chars[11] ^ 17);
        chars[27] = (char) (chars[11] ^ 17);
        chars[24] = (char) (chars[39] ^ 10);
        chars[18] = (char) (chars[21] ^ 1);
        chars[22] = (char) (chars[24] ^ 48);
        chars[3] = (char) (chars[27] ^ 9);
        chars[14] = (char) (chars[3] ^ 25);
        chars[15] = (char) (chars[18] ^ 28);
        chars[19] = (char) (chars[11] ^ 31);
        chars[5] = (char) (chars[21] ^ 26);
        chars[38] = (char) (chars[3] ^ 0);
        chars[1] = (char) (chars[27] ^ 11);
        chars[36] = (char) (chars[5] ^ 21);
        chars[29] = (char) (chars[39] ^ 17);
        chars[34] = (char) (chars[38] ^ 9);
        chars[4] = (char) (chars[31] ^ 22);
        chars[35] = (char) (chars[11] ^ 26);
        chars[12] = (char) (chars[11] ^ 43);
        chars[2] = (char) (chars[34] ^ 4);
        chars[25] = (char) (chars[11] ^ 24);
        chars[8] = (char) (chars[19] ^ 24);
        chars[0] = (char) (chars[12] ^ 62);
        chars[16] = (char) (chars[25] ^ 4);
        chars[30] = (char) (chars[21] ^ 7);
        chars[23] = (char) (chars[24] ^ 12);
        chars[10] = (char) (chars[31] ^ 6);
        chars[32] = (char) (chars[30] ^ 7);
        chars[9] = (char) (chars[36] ^ 10);
        chars[28] = (char) (chars[36] ^ 2);
        chars[33] = (char) (chars[23] ^ 60);
        chars[17] = (char) (chars[18] ^ 27);
        chars[13] = (char) (chars[11] ^ 4);
        chars[37] = (char) (chars[28] ^ 1);
        chars[7] = (char) (chars[0] ^ 2);
        chars[26] = (char) (chars[18] ^ 3);
        chars[20] = (char) (chars[29] ^ 17);
        chars[40] = (char) (chars[25] ^ 8);
        return chars;
    }

    /**
     * Builds the 13-character option name for the API key, which is read without a default.
     * Position 11 copies position 2.
     */
    private char[] apiKeyNameChars(int seed)
    {
        char[] chars = new char[13];
        chars[6] = (char) (0xFFFFB612 ^ seed);
        chars[2] = (char) (chars[6] ^ 70);
        chars[9] = (char) (chars[6] ^ 95);
        chars[4] = (char) (chars[6] ^ 65);
        chars[5] = (char) (chars[6] ^ 91);
        chars[7] = (char) (chars[6] ^ 78);
        chars[10] = (char) (chars[5] ^ 43);
        chars[12] = (char) (chars[9] ^ 20);
        chars[8] = (char) (chars[10] ^ 47);
        chars[1] = (char) (chars[7] ^ 13);
        chars[3] = (char) (chars[5] ^ 17);
        chars[0] = (char) (chars[7] ^ 2);
        chars[11] = (char) (chars[2] ^ 0);
        return chars;
    }

    /**
     * Builds the 2-character map key for the second site's list. The second character is a fixed
     * XOR of the first, so the seed alone decides both.
     */
    private char[] secondSiteCodeChars(int seed)
    {
        char[] chars = new char[2];
        chars[0] = (char) (0x4956 ^ seed);
        chars[1] = (char) (chars[0] ^ 1);
        return chars;
    }

    /**
     * Builds the 11-character preference key holding the stored id. It is cleared when a decoded
     * value is present.
     */
    private char[] storedAppIdKeyChars(int seed)
    {
        char[] chars = new char[11];
        chars[5] = (char) (0x1456 ^ seed);
        chars[3] = (char) (chars[5] ^ 55);
        chars[4] = (char) (chars[5] ^ 11);
        chars[6] = (char) (chars[3] ^ 62);
        chars[2] = (char) (chars[3] ^ 54);
        chars[0] = (char) (chars[5] ^ 9);
        chars[10] = (char) (chars[0] ^ 13);
        chars[1] = (char) (chars[4] ^ 19);
        chars[8] = (char) (chars[5] ^ 6);
        chars[9] = (char) (chars[4] ^ 6);
        chars[7] = (char) (chars[1] ^ 30);
        return chars;
    }

    /**
     * Builds the 20-character constant compared with the constructor's `appId` to decide whether
     * the first-run timestamp is recorded. Position 4 copies position 5.
     */
    private char[] specialAppIdChars(int seed)
    {
        char[] chars = new char[20];
        chars[12] = (char) (0x2371 ^ seed);
        chars[2] = (char) (chars[12] ^ 30);
        chars[11] = (char) (chars[2] ^ 31);
        chars[16] = (char) (chars[2] ^ 47);
        chars[13] = (char) (chars[11] ^ 9);
        chars[18] = (char) (chars[2] ^ 17);
        chars[14] = (char) (chars[18] ^ 8);
        chars[8] = (char) (chars[11] ^ 28);
        chars[3] = (char) (chars[2] ^ 21);
        chars[9] = (char) (chars[3] ^ 58);
        chars[1] = (char) (chars[8] ^ 28);
        chars[0] = (char) (chars[3] ^ 58);
        chars[15] = (char) (chars[3] ^ 2);
        chars[5] = (char) (chars[2] ^ 30);
        chars[17] = (char) (chars[16] ^ 43);
        chars[7] = (char) (chars[16] ^ 44);
        chars[19] = (char) (chars[12] ^ 9);
        chars[10] = (char) (chars[19] ^ 4);
        chars[6] = (char) (chars[12] ^ 11);
        chars[4] = (char) (chars[5] ^ 0);
        return chars;
    }

    /**
     * Builds the 15-character message of the exception thrown when `loadOptions` returns null.
     */
    private char[] missingOptionsMessageChars(int seed)
    {
        char[] chars = new char[15];
        chars[7] = (char) (0xFFFFAEFC ^ seed);
        chars[3] = (char) (chars[7] ^ 73);
        chars[2] = (char) (chars[3] ^ 29);
        chars[10] = (char) (chars[2] ^ 84);
        chars[0] = (char) (chars[3] ^ 6);
        chars[11] = (char) (chars[7] ^ 78);
        chars[8] = (char) (chars[2] ^ 29);
        chars[12] = (char) (chars[8] ^ 28);
        chars[9] = (char) (chars[8] ^ 26);
        chars[14] = (char) (chars[9] ^ 31);
        chars[13] = (char) (chars[10] ^ 76);
        chars[5] = (char) (chars[10] ^ 78);
        chars[6] = (char) (chars[0] ^ 28);
        chars[4] = (char) (chars[14] ^ 3);
        chars[1] = (char) (chars[13] ^ 28);
        return chars;
    }

    /**
     * Builds the 16-character option name for the country value copied into `config.country`.
     * Position 8 copies position 1.
     */
    private char[] countryNameChars(int seed)
    {
        char[] chars = new char[16];
        chars[1] = (char) (0x75F2 ^ seed);
        chars[10] = (char) (chars[1] ^ 9);
        chars[4] = (char) (chars[10] ^ 11);
        chars[6] = (char) (chars[4] ^ 65);
        chars[0] = (char) (chars[4] ^ 13);
        chars[14] = (char) (chars[0] ^ 10);
        chars[9] = (char) (chars[1] ^ 5);
        chars[12] = (char) (chars[10] ^ 17);
        chars[2] = (char) (chars[0] ^ 10);
        chars[8] = (char) (chars[1] ^ 0);
        chars[13] = (char) (chars[14] ^ 54);
        chars[5] = (char) (chars[9] ^ 29);
        chars[3] = (char) (chars[0] ^ 6);
        chars[15] = (char) (chars[0] ^ 7);
        chars[11] = (char) (chars[12] ^ 26);
        chars[7] = (char) (chars[6] ^ 76);
        return chars;
    }

    /**
     * Builds the 2-character map key for the first site's list, with the first character derived
     * from the second.
     */
    private char[] firstSiteCodeChars(int seed)
    {
        char[] chars = new char[2];
        chars[1] = (char) (0x46CC ^ seed);
        chars[0] = (char) (chars[1] ^ 13);
        return chars;
    }

    /**
     * Builds the 16-character preference key for the switch flag, which takes precedence over the
     * switch metadata. Several positions share one derivation from the same source element, so
     * they are equal.
     */
    private char[] switchKeyChars(int seed)
    {
        char[] chars = new char[16];
        chars[14] = (char) (0x25E3 ^ seed);
        chars[3] = (char) (chars[14] ^ 12);
        chars[10] = (char) (chars[3] ^ 58);
        chars[7] = (char) (chars[3] ^ 9);
        chars[2] = (char) (chars[3] ^ 58);
        chars[4] = (char) (chars[7] ^ 2);
        chars[15] = (char) (chars[4] ^ 10);
        chars[9] = (char) (chars[4] ^ 10);
        chars[5] = (char) (chars[3] ^ 4);
        chars[6] = (char) (chars[2] ^ 61);
        chars[13] = (char) (chars[14] ^ 26);
        chars[8] = (char) (chars[6] ^ 7);
        chars[1] = (char) (chars[2] ^ 44);
        chars[12] = (char) (chars[4] ^ 10);
        chars[11] = (char) (chars[9] ^ 5);
        chars[0] = (char) (chars[9] ^ 13);
        return chars;
    }

    /**
     * Builds the 28-character preference key for the initialized flag. Positions 27 and 22 both
     * copy position 8 through XOR with 0.
     */
    private char[] initializedKeyChars(int seed)
    {
        char[] chars = new char[28];
        chars[20] = (char) (0x52D3 ^ seed);
        chars[16] = (char) (chars[20] ^ 13);
        chars[21] = (char) (chars[20] ^ 49);
        chars[17] = (char) (chars[16] ^ 23);
        chars[8] = (char) (chars[20] ^ 11);
        chars[2] = (char) (chars[16] ^ 16);
        chars[27] = (char) (chars[8] ^ 0);
        chars[22] = (char) (chars[27] ^ 0);
        chars[5] = (char) (chars[16] ^ 23);
        chars[26] = (char) (chars[27] ^ 9);
        chars[10] = (char) (chars[20] ^ 49);
        chars[7] = (char) (chars[5] ^ 31);
        chars[19] = (char) (chars[5] ^ 27);
        chars[4] = (char) (chars[16] ^ 60);
        chars[18] = (char) (chars[4] ^ 54);
        chars[6] = (char) (chars[10] ^ 48);
        chars[14] = (char) (chars[18] ^ 5);
        chars[24] = (char) (chars[20] ^ 15);
        chars[3] = (char) (chars[5] ^ 28);
        chars[11] = (char) (chars[17] ^ 23);
        chars[9] = (char) (chars[3] ^ 6);
        chars[13] = (char) (chars[7] ^ 7);
        chars[15] = (char) (chars[9] ^ 11);
        chars[23] = (char) (chars[4] ^ 49);
        chars[0] = (char) (chars[13] ^ 28);
        chars[12] = (char) (chars[8] ^ 10);
        chars[1] = (char) (chars[11] ^ 22);
        chars[25] = (char) (chars[14] ^ 14);
        return chars;
    }

    /**
     * Builds the 29-character option name for the locale value copied into `config.locale`.
     * Positions 1 and 6, and 5 and 15, are copies.
     */
    private char[] localeNameChars(int seed)
    {
        char[] chars = new char[29];
        chars[16] = (char) (0x3C0F ^ seed);
        chars[13] = (char) (chars[16] ^ 7);
        chars[18] = (char) (chars[16] ^ 1);
        chars[27] = (char) (chars[16] ^ 26);
        chars[28] = (char) (chars[18] ^ 22);
        chars[9] = (char) (chars[16] ^ 29);
        chars[2] = (char) (chars[9] ^ 28);
        chars[23] = (char) (chars[16] ^ 1);
        chars[6] = (char) (chars[16] ^ 22);
        chars[22] = (char) (chars[6] ^ 16);
        chars[1] = (char) (chars[6] ^ 0);
        chars[4] = (char) (chars[13] ^ 29);
        chars[20] = (char) (chars[22] ^ 6);
        chars[15] = (char) (chars[23] ^ 17);
        chars[8] = (char) (chars[2] ^ 19);
        chars[3] = (char) (chars[13] ^ 2);
        chars[12] = (char) (chars[4] ^ 16);
        chars[14] = (char) (chars[6] ^ 12);
        chars[25] = (char) (chars[15] ^ 6);
        chars[0] = (char) (chars[18] ^ 1);
        chars[24] = (char) (chars[6] ^ 6);
        chars[11] = (char) (chars[6] ^ 9);
        chars[7] = (char) (chars[3] ^ 89);
        chars[19] = (char) (chars[0] ^ 22);
        chars[21] = (char) (chars[14] ^ 6);
        chars[5] = (char) (chars[15] ^ 0);
        chars[26] = (char) (chars[3] ^ 41);
        chars[17] = (char) (chars[11] ^ 67);
        chars[10] = (char) (chars[12] ^ 24);
        return chars;
    }

    /**
     * Builds the 7-character region constant. When the task's region equals it, `initialize`
     * substitutes the default region from the settings.
     */
    private char[] defaultRegionChars(int seed)
    {
        char[] chars = new char[7];
        chars[3] = (char) (0x1794 ^ seed);
        chars[0] = (char) (chars[3] ^ 27);
        chars[2] = (char) (chars[0] ^ 30);
        chars[5] = (char) (chars[0] ^ 2);
        chars[6] = (char) (chars[5] ^ 25);
        chars[1] = (char) (chars[2] ^ 5);
        chars[4] = (char) (chars[6] ^ 1);
        return chars;
    }

    /**
     * Builds the 7-character preference key whose value is published as `sharedState.flag`.
     */
    private char[] flagKeyChars(int seed)
    {
        char[] chars = new char[7];
        chars[1] = (char) (0xFFFF9D32 ^ seed);
        chars[2] = (char) (chars[1] ^ 61);
        chars[4] = (char) (chars[2] ^ 49);
        chars[0] = (char) (chars[4] ^ 15);
        chars[3] = (char) (chars[0] ^ 8);
        chars[6] = (char) (chars[1] ^ 13);
        chars[5] = (char) (chars[3] ^ 15);
        return chars;
    }

    /**
     * Builds the 6-character message logged with `HiLog.e` for an empty app id. Position 3 copies
     * position 4.
     */
    private char[] missingAppIdLogChars(int seed)
    {
        char[] chars = new char[6];
        chars[5] = (char) (0xFFFFFB92 ^ seed);
        chars[4] = (char) (chars[5] ^ 1);
        chars[3] = (char) (chars[4] ^ 0);
        chars[0] = (char) (chars[4] ^ 115);
        chars[1] = (char) (chars[4] ^ 117);
        chars[2] = (char) (chars[5] ^ 28);
        return chars;
    }

    /**
     * Builds the 50-character detail text logged alongside the message for an empty app id.
     * Positions 30 and 48, and 44 and 47, are copies through XOR with 0.
     */
    private char[] missingAppIdLogDetailChars(int seed)
    {
        char[] chars = new char[50];
        chars[4] = (char) (0x72E6 ^ seed);
        chars[43] = (char) (chars[4] ^ 10);
        chars[31] = (char) (chars[4] ^ 1);
        chars[8] = (char) (chars[4] ^ 6);
        chars[7] = (char) (chars[31] ^ 8);
        chars[37] = (char) (chars[43] ^ 22);
        chars[41] = (char) (chars[31] ^ 7);
        chars[25] = (char) (chars[8] ^ 4);
        chars[14] = (char) (chars[43] ^ 10);
        chars[38] = (char) (chars[41] ^ 12);
        chars[0] = (char) (chars[14] ^ 44);
        chars[2] = (char) (chars[38] ^ 11);
        chars[20] = (char) (chars[31] ^ 10);
        chars[32] = (char) (chars[20] ^ 10);
        chars[39] = (char) (chars[20] ^ 22);
        chars[13] = (char) (chars[37] ^ 1);
        chars[28] = (char) (chars[31] ^ 9);
        chars[47] = (char) (chars[32] ^ 29);
        chars[19] = (char) (chars[25] ^ 36);
        chars[36] = (char) (chars[0] ^ 110);
        chars[27] = (char) (chars[47] ^ 18);
        chars[12] = (char) (chars[2] ^ 30);
        chars[48] = (char) (chars[32] ^ 1);
        chars[24] = (char) (chars[36] ^ 66);
        chars[45] = (char) (chars[39] ^ 92);
        chars[16] = (char) (chars[7] ^ 19);
        chars[33] = (char) (chars[4] ^ 10);
        chars[35] = (char) (chars[0] ^ 55);
        chars[23] = (char) (chars[47] ^ 1);
        chars[42] = (char) (chars[36] ^ 78);
        chars[15] = (char) (chars[25] ^ 9);
        chars[22] = (char) (chars[2] ^ 8);
        chars[34] = (char) (chars[4] ^ 12);
        chars[1] = (char) (chars[25] ^ 12);
        chars[29] = (char) (chars[7] ^ 5);
        chars[10] = (char) (chars[37] ^ 23);
        chars[46] = (char) (chars[32] ^ 4);
        chars[21] = (char) (chars[36] ^ 13);
        chars[40] = (char) (chars[16] ^ 3);
        chars[5] = (char) (chars[19] ^ 61);
        chars[6] = (char) (chars[7] ^ 70);
        chars[30] = (char) (chars[48] ^ 0);
        chars[49] = (char) (chars[19] ^ 39);
        chars[3] = (char) (chars[36] ^ 67);
        chars[9] = (char) (chars[8] ^ 7);
        chars[11] = (char) (chars[1] ^ 65);
        chars[26] = (char) (chars[8] ^ 73);
        chars[44] = (char) (chars[47] ^ 0);
        chars[17] = (char) (chars[21] ^ 67);
        chars[18] = (char) (chars[33] ^ 17);
        return chars;
    }

    /**
     * Builds the 8-character preference key for the cached refresher JSON. The same key is used to
     * delete the entry when parsing fails.
     */
    private char[] cachedConfigKeyChars(int seed)
    {
        char[] chars = new char[8];
        chars[5] = (char) (0x339 ^ seed);
        chars[1] = (char) (chars[5] ^ 6);
        chars[7] = (char) (chars[5] ^ 26);
        chars[6] = (char) (chars[1] ^ 10);
        chars[2] = (char) (chars[6] ^ 9);
        chars[3] = (char) (chars[7] ^ 26);
        chars[0] = (char) (chars[1] ^ 31);
        chars[4] = (char) (chars[3] ^ 10);
        return chars;
    }

    /**
     * Builds the 34-character option name for the fourth site's list. Positions 21 and 11, and 7
     * and 17, are copies.
     */
    private char[] fourthSiteEventsNameChars(int seed)
    {
        char[] chars = new char[34];
        chars[6] = (char) (0x7036 ^ seed);
        chars[25] = (char) (chars[6] ^ 10);
        chars[11] = (char) (chars[6] ^ 9);
        chars[21] = (char) (chars[11] ^ 0);
        chars[20] = (char) (chars[25] ^ 3);
        chars[1] = (char) (chars[11] ^ 9);
        chars[26] = (char) (chars[6] ^ 23);
        chars[33] = (char) (chars[21] ^ 11);
        chars[23] = (char) (chars[6] ^ 6);
        chars[27] = (char) (chars[6] ^ 58);
        chars[24] = (char) (chars[1] ^ 17);
        chars[2] = (char) (chars[23] ^ 17);
        chars[15] = (char) (chars[25] ^ 12);
        chars[17] = (char) (chars[26] ^ 93);
        chars[3] = (char) (chars[20] ^ 26);
        chars[19] = (char) (chars[1] ^ 10);
        chars[7] = (char) (chars[17] ^ 0);
        chars[22] = (char) (chars[15] ^ 6);
        chars[4] = (char) (chars[25] ^ 6);
        chars[14] = (char) (chars[11] ^ 5);
        chars[18] = (char) (chars[21] ^ 15);
        chars[31] = (char) (chars[18] ^ 60);
        chars[13] = (char) (chars[15] ^ 23);
        chars[0] = (char) (chars[31] ^ 44);
        chars[10] = (char) (chars[11] ^ 13);
        chars[28] = (char) (chars[10] ^ 20);
        chars[12] = (char) (chars[24] ^ 13);
        chars[8] = (char) (chars[26] ^ 19);
        chars[16] = (char) (chars[14] ^ 26);
        chars[30] = (char) (chars[8] ^ 13);
        chars[5] = (char) (chars[22] ^ 6);
        chars[32] = (char) (chars[25] ^ 28);
        chars[29] = (char) (chars[12] ^ 11);
        chars[9] = (char) (chars[14] ^ 7);
        return chars;
    }

    /**
     * Builds the 22-character message of the exception thrown when the options carry no app id.
     */
    private char[] missingAppIdMessageChars(int seed)
    {
        char[] chars = new char[22];
        chars[7] = (char) (0xFFFFC3A2 ^ seed);
        chars[14] = (char) (chars[7] ^ 25);
        chars[6] = (char) (chars[14] ^ 73);
        chars[11] = (char) (chars[6] ^ 77);
        chars[1] = (char) (chars[11] ^ 2);
        chars[5] = (char) (chars[1] ^ 8);
        chars[16] = (char) (chars[11] ^ 77);
        chars[8] = (char) (chars[6] ^ 65);
        chars[0] = (char) (chars[11] ^ 14);
        chars[15] = (char) (chars[16] ^ 83);
        chars[21] = (char) (chars[1] ^ 29);
        chars[13] = (char) (chars[14] ^ 73);
        chars[3] = (char) (chars[1] ^ 9);
        chars[18] = (char) (chars[6] ^ 82);
        chars[12] = (char) (chars[8] ^ 18);
        chars[4] = (char) (chars[21] ^ 27);
        chars[10] = (char) (chars[11] ^ 12);
        chars[9] = (char) (chars[4] ^ 27);
        chars[19] = (char) (chars[7] ^ 2);
        chars[2] = (char) (chars[14] ^ 7);
        chars[20] = (char) (chars[0] ^ 12);
        chars[17] = (char) (chars[0] ^ 6);
        return chars;
    }

    /**
     * Builds the 31-character option name for the region's list, which is read without a default
     * and stored under the region code.
     */
    private char[] regionEventsNameChars(int seed)
    {
        char[] chars = new char[31];
        chars[16] = (char) (0xFFFFFD8C ^ seed);
        chars[27] = (char) (chars[16] ^ 44);
        chars[3] = (char) (chars[16] ^ 5);
        chars[24] = (char) (chars[27] ^ 43);
        chars[1] = (char) (chars[16] ^ 22);
        chars[15] = (char) (chars[16] ^ 16);
        chars[7] = (char) (chars[15] ^ 76);
        chars[12] = (char) (chars[15] ^ 26);
        chars[25] = (char) (chars[15] ^ 12);
        chars[4] = (char) (chars[25] ^ 6);
        chars[29] = (char) (chars[15] ^ 17);
        chars[0] = (char) (chars[1] ^ 22);
        chars[11] = (char) (chars[27] ^ 51);
        chars[22] = (char) (chars[12] ^ 28);
        chars[5] = (char) (chars[24] ^ 23);
        chars[28] = (char) (chars[16] ^ 6);
        chars[10] = (char) (chars[11] ^ 13);
        chars[20] = (char) (chars[15] ^ 15);
        chars[2] = (char) (chars[20] ^ 30);
        chars[6] = (char) (chars[28] ^ 16);
        chars[17] = (char) (chars[0] ^ 92);
        chars[18] = (char) (chars[28] ^ 22);
        chars[26] = (char) (chars[7] ^ 93);
        chars[30] = (char) (chars[2] ^ 30);
        chars[21] = (char) (chars[4] ^ 5);
        chars[9] = (char) (chars[26] ^ 28);
        chars[19] = (char) (chars[5] ^ 12);
        chars[8] = (char) (chars[2] ^ 19);
        chars[14] = (char) (chars[19] ^ 6);
        chars[23] = (char) (chars[22] ^ 6);
        chars[13] = (char) (chars[28] ^ 1);
        return chars;
    }

    /**
     * Builds the 20-character preference key for the collecting flag. Its stored value, defaulting
     * to true, also decides the opt-out result when no explicit opt-out exists.
     */
    private char[] collectingKeyChars(int seed)
    {
        char[] chars = new char[20];
        chars[11] = (char) (0x4577 ^ seed);
        chars[5] = (char) (chars[11] ^ 18);
        chars[1] = (char) (chars[5] ^ 18);
        chars[19] = (char) (chars[1] ^ 23);
        chars[4] = (char) (chars[19] ^ 10);
        chars[6] = (char) (chars[4] ^ 2);
        chars[16] = (char) (chars[5] ^ 3);
        chars[12] = (char) (chars[19] ^ 59);
        chars[10] = (char) (chars[4] ^ 13);
        chars[3] = (char) (chars[12] ^ 62);
        chars[17] = (char) (chars[19] ^ 8);
        chars[2] = (char) (chars[6] ^ 51);
        chars[9] = (char) (chars[19] ^ 13);
        chars[8] = (char) (chars[5] ^ 21);
        chars[0] = (char) (chars[3] ^ 8);
        chars[7] = (char) (chars[19] ^ 29);
        chars[15] = (char) (chars[2] ^ 62);
        chars[14] = (char) (chars[4] ^ 0);
        chars[18] = (char) (chars[7] ^ 28);
        chars[13] = (char) (chars[5] ^ 4);
        return chars;
    }

    /**
     * Builds the 16-character JSON key for the refresher's global interval, which is read with
     * `optLong` and a fallback of 30.
     */
    private char[] globalIntervalKeyChars(int seed)
    {
        char[] chars = new char[16];
        chars[10] = (char) (0x7EE5 ^ seed);
        chars[0] = (char) (chars[10] ^ 10);
        chars[11] = (char) (chars[0] ^ 28);
        chars[8] = (char) (chars[11] ^ 27);
        chars[4] = (char) (chars[11] ^ 16);
        chars[6] = (char) (chars[8] ^ 13);
        chars[7] = (char) (chars[0] ^ 59);
        chars[5] = (char) (chars[7] ^ 60);
        chars[3] = (char) (chars[5] ^ 9);
        chars[12] = (char) (chars[11] ^ 27);
        chars[9] = (char) (chars[4] ^ 17);
        chars[1] = (char) (chars[6] ^ 11);
        chars[14] = (char) (chars[7] ^ 56);
        chars[13] = (char) (chars[9] ^ 29);
        chars[2] = (char) (chars[1] ^ 45);
        chars[15] = (char) (chars[7] ^ 48);
        return chars;
    }

    /**
     * Builds the single-character separator used to split the second record into URLs. Because
     * `split` takes a regular expression, changing it to a regex metacharacter would change the
     * matching.
     */
    private char[] separatorChars(int seed)
    {
        char[] chars = new char[1];
        chars[0] = (char) (0xFFFFE002 ^ seed);
        return chars;
    }

    /**
     * Builds the 37-character metadata name read when no stored switch flag exists. Positions 14
     * and 36, and 5 and 25, are copies.
     */
    private char[] switchMetaKeyChars(int seed)
    {
        char[] chars = new char[37];
        chars[21] = (char) (0x4951 ^ seed);
        chars[2] = (char) (chars[21] ^ 13);
        chars[4] = (char) (chars[2] ^ 24);
        chars[34] = (char) (chars[4] ^ 21);
        chars[1] = (char) (chars[4] ^ 23);
        chars[17] = (char) (chars[34] ^ 8);
        chars[36] = (char) (chars[1] ^ 10);
        chars[35] = (char) (chars[17] ^ 1);
        chars[14] = (char) (chars[36] ^ 0);
        chars[26] = (char) (chars[21] ^ 5);
        chars[15] = (char) (chars[35] ^ 22);
        chars[7] = (char) (chars[35] ^ 6);
        chars[13] = (char) (chars[26] ^ 8);
        chars[29] = (char) (chars[21] ^ 51);
        chars[8] = (char) (chars[4] ^ 10);
        chars[9] = (char) (chars[21] ^ 7);
        chars[18] = (char) (chars[17] ^ 59);
        chars[0] = (char) (chars[34] ^ 13);
        chars[19] = (char) (chars[8] ^ 16);
        chars[16] = (char) (chars[2] ^ 8);
        chars[20] = (char) (chars[18] ^ 48);
        chars[25] = (char) (chars[2] ^ 21);
        chars[5] = (char) (chars[25] ^ 0);
        chars[30] = (char) (chars[29] ^ 58);
        chars[6] = (char) (chars[25] ^ 29);
        chars[32] = (char) (chars[6] ^ 8);
        chars[24] = (char) (chars[25] ^ 23);
        chars[28] = (char) (chars[0] ^ 15);
        chars[33] = (char) (chars[21] ^ 14);
        chars[27] = (char) (chars[32] ^ 14);
        chars[3] = (char) (chars[14] ^ 8);
        chars[12] = (char) (chars[13] ^ 62);
        chars[22] = (char) (chars[18] ^ 51);
        chars[31] = (char) (chars[36] ^ 10);
        chars[23] = (char) (chars[31] ^ 11);
        chars[11] = (char) (chars[8] ^ 7);
        chars[10] = (char) (chars[12] ^ 54);
        return chars;
    }

    /**
     * Builds the 8-character preference key whose value, or `NONE`, is published as
     * `sharedState.model`.
     */
    private char[] modelKeyChars(int seed)
    {
        char[] chars = new char[8];
        chars[0] = (char) (0xFFFFA210 ^ seed);
        chars[6] = (char) (chars[0] ^ 30);
        chars[3] = (char) (chars[0] ^ 7);
        chars[2] = (char) (chars[3] ^ 17);
        chars[1] = (char) (chars[3] ^ 47);
        chars[7] = (char) (chars[0] ^ 19);
        chars[5] = (char) (chars[7] ^ 59);
        chars[4] = (char) (chars[2] ^ 17);
        return chars;
    }

    /**
     * Builds the 2-character map key for the fourth site's list, with the second character derived
     * from the first by a fixed XOR.
     */
    private char[] fourthSiteCodeChars(int seed)
    {
        char[] chars = new char[2];
        chars[0] = (char) (0xFFFFADD0 ^ seed);
        chars[1] = (char) (chars[0] ^ 20);
        return chars;
    }

    /**
     * Builds the 39-character warning logged when the cached refresher JSON cannot be parsed.
     * Positions 18 and 26, 10 and 31, and 37 and 28 are copies.
     */
    private char[] invalidConfigMessageChars(int seed)
    {
        char[] chars = new char[39];
        chars[9] = (char) (0x66DE ^ seed);
        chars[8] = (char) (chars[9] ^ 5);
        chars[26] = (char) (chars[8] ^ 9);
        chars[33] = (char) (chars[8] ^ 9);
        chars[13] = (char) (chars[33] ^ 22);
        chars[36] = (char) (chars[8] ^ 76);
        chars[7] = (char) (chars[13] ^ 28);
        chars[18] = (char) (chars[26] ^ 0);
        chars[4] = (char) (chars[36] ^ 69);
        chars[25] = (char) (chars[9] ^ 11);
        chars[28] = (char) (chars[8] ^ 5);
        chars[32] = (char) (chars[9] ^ 5);
        chars[6] = (char) (chars[13] ^ 3);
        chars[22] = (char) (chars[4] ^ 23);
        chars[15] = (char) (chars[33] ^ 12);
        chars[29] = (char) (chars[6] ^ 30);
        chars[31] = (char) (chars[7] ^ 12);
        chars[38] = (char) (chars[18] ^ 17);
        chars[21] = (char) (chars[36] ^ 79);
        chars[3] = (char) (chars[32] ^ 4);
        chars[27] = (char) (chars[21] ^ 8);
        chars[30] = (char) (chars[33] ^ 69);
        chars[23] = (char) (chars[21] ^ 67);
        chars[34] = (char) (chars[36] ^ 65);
        chars[17] = (char) (chars[13] ^ 83);
        chars[10] = (char) (chars[31] ^ 0);
        chars[35] = (char) (chars[30] ^ 82);
        chars[20] = (char) (chars[8] ^ 30);
        chars[14] = (char) (chars[25] ^ 66);
        chars[1] = (char) (chars[33] ^ 4);
        chars[11] = (char) (chars[31] ^ 10);
        chars[16] = (char) (chars[30] ^ 83);
        chars[12] = (char) (chars[9] ^ 12);
        chars[2] = (char) (chars[15] ^ 10);
        chars[19] = (char) (chars[26] ^ 23);
        chars[37] = (char) (chars[28] ^ 0);
        chars[0] = (char) (chars[36] ^ 67);
        chars[24] = (char) (chars[34] ^ 65);
        chars[5] = (char) (chars[33] ^ 69);
        return chars;
    }

    /**
     * Builds the 11-character JSON key whose presence triggers `applyStoredSwitch` on the restored
     * config.
     */
    private char[] storedSwitchKeyChars(int seed)
    {
        char[] chars = new char[11];
        chars[4] = (char) (0x7606 ^ seed);
        chars[2] = (char) (chars[4] ^ 49);
        chars[8] = (char) (chars[4] ^ 30);
        chars[9] = (char) (chars[2] ^ 34);
        chars[0] = (char) (chars[8] ^ 1);
        chars[6] = (char) (chars[4] ^ 17);
        chars[10] = (char) (chars[6] ^ 9);
        chars[5] = (char) (chars[9] ^ 47);
        chars[1] = (char) (chars[10] ^ 6);
        chars[3] = (char) (chars[8] ^ 30);
        chars[7] = (char) (chars[8] ^ 27);
        return chars;
    }

    /**
     * Builds the 12-character preference key under which the first-run timestamp in milliseconds
     * is stored once.
     */
    private char[] initialTimeKeyChars(int seed)
    {
        char[] chars = new char[12];
        chars[11] = (char) (0xFFFFF963 ^ seed);
        chars[0] = (char) (chars[11] ^ 3);
        chars[9] = (char) (chars[11] ^ 12);
        chars[2] = (char) (chars[0] ^ 20);
        chars[6] = (char) (chars[2] ^ 7);
        chars[7] = (char) (chars[2] ^ 28);
        chars[10] = (char) (chars[0] ^ 11);
        chars[3] = (char) (chars[10] ^ 30);
        chars[1] = (char) (chars[2] ^ 27);
        chars[5] = (char) (chars[0] ^ 52);
        chars[4] = (char) (chars[9] ^ 29);
        chars[8] = (char) (chars[0] ^ 50);
        return chars;
    }

    /**
     * Builds the 17-character option name for the app id. An empty value for it aborts
     * `initialize`.
     */
    private char[] appIdNameChars(int seed)
    {
        char[] chars = new char[17];
        chars[3] = (char) (0x7367 ^ seed);
        chars[1] = (char) (chars[3] ^ 9);
        chars[0] = (char) (chars[1] ^ 15);
        chars[13] = (char) (chars[1] ^ 24);
        chars[10] = (char) (chars[13] ^ 16);
        chars[7] = (char) (chars[10] ^ 20);
        chars[6] = (char) (chars[0] ^ 76);
        chars[5] = (char) (chars[10] ^ 16);
        chars[2] = (char) (chars[10] ^ 13);
        chars[16] = (char) (chars[6] ^ 75);
        chars[15] = (char) (chars[10] ^ 13);
        chars[4] = (char) (chars[1] ^ 2);
        chars[9] = (char) (chars[16] ^ 11);
        chars[8] = (char) (chars[0] ^ 17);
        chars[12] = (char) (chars[2] ^ 10);
        chars[14] = (char) (chars[0] ^ 60);
        chars[11] = (char) (chars[13] ^ 1);
        return chars;
    }

    /**
     * Builds the 22-character JSON key whose absence disables the refresher through
     * `setEnabled(false)`. Position 1 copies position 14.
     */
    private char[] enabledKeyChars(int seed)
    {
        char[] chars = new char[22];
        chars[16] = (char) (0xFFFFDC30 ^ seed);
        chars[21] = (char) (chars[16] ^ 41);
        chars[13] = (char) (chars[16] ^ 37);
        chars[12] = (char) (chars[21] ^ 22);
        chars[3] = (char) (chars[13] ^ 26);
        chars[14] = (char) (chars[21] ^ 23);
        chars[8] = (char) (chars[12] ^ 12);
        chars[5] = (char) (chars[13] ^ 16);
        chars[20] = (char) (chars[3] ^ 12);
        chars[2] = (char) (chars[5] ^ 40);
        chars[0] = (char) (chars[21] ^ 22);
        chars[1] = (char) (chars[14] ^ 0);
        chars[15] = (char) (chars[16] ^ 52);
        chars[10] = (char) (chars[14] ^ 9);
        chars[19] = (char) (chars[8] ^ 10);
        chars[18] = (char) (chars[19] ^ 5);
        chars[4] = (char) (chars[1] ^ 24);
        chars[17] = (char) (chars[10] ^ 8);
        chars[7] = (char) (chars[16] ^ 49);
        chars[9] = (char) (chars[17] ^ 4);
        chars[6] = (char) (chars[3] ^ 45);
        chars[11] = (char) (chars[18] ^ 30);
        return chars;
    }

    /**
     * Builds the 2-character map key for the third site's list, with the second character a fixed
     * XOR of the first.
     */
    private char[] thirdSiteCodeChars(int seed)
    {
        char[] chars = new char[2];
        chars[0] = (char) (0x69E ^ seed);
        chars[1] = (char) (chars[0] ^ 7);
        return chars;
    }

    /**
     * Builds the 34-character option name for the first site's list. Each element is derived from
     * the seed, either directly or through earlier elements.
     */
    private char[] firstSiteEventsNameChars(int seed)
    {
        char[] chars = new char[34];
        chars[24] = (char) (0x5974 ^ seed);
        chars[29] = (char) (chars[24] ^ 6);
        chars[8] = (char) (chars[24] ^ 21);
        chars[10] = (char) (chars[29] ^ 19);
        chars[16] = (char) (chars[8] ^ 18);
        chars[22] = (char) (chars[29] ^ 23);
        chars[17] = (char) (chars[10] ^ 78);
        chars[33] = (char) (chars[22] ^ 11);
        chars[25] = (char) (chars[24] ^ 27);
        chars[6] = (char) (chars[24] ^ 17);
        chars[18] = (char) (chars[17] ^ 76);
        chars[0] = (char) (chars[24] ^ 7);
        chars[26] = (char) (chars[24] ^ 6);
        chars[1] = (char) (chars[17] ^ 74);
        chars[30] = (char) (chars[26] ^ 30);
        chars[4] = (char) (chars[0] ^ 26);
        chars[23] = (char) (chars[22] ^ 6);
        chars[21] = (char) (chars[1] ^ 9);
        chars[3] = (char) (chars[4] ^ 31);
        chars[19] = (char) (chars[16] ^ 28);
        chars[7] = (char) (chars[30] ^ 67);
        chars[20] = (char) (chars[7] ^ 67);
        chars[31] = (char) (chars[1] ^ 58);
        chars[5] = (char) (chars[19] ^ 12);
        chars[15] = (char) (chars[16] ^ 16);
        chars[12] = (char) (chars[26] ^ 11);
        chars[9] = (char) (chars[29] ^ 28);
        chars[27] = (char) (chars[23] ^ 60);
        chars[14] = (char) (chars[25] ^ 6);
        chars[13] = (char) (chars[22] ^ 17);
        chars[2] = (char) (chars[6] ^ 23);
        chars[11] = (char) (chars[3] ^ 26);
        chars[28] = (char) (chars[17] ^ 90);
        chars[32] = (char) (chars[10] ^ 2);
        return chars;
    }

    /**
     * Builds the 15-character tag passed to `HiLog.w` when the cached refresher JSON is rejected.
     * Position 5 copies position 13.
     */
    private char[] refreshLogTagChars(int seed)
    {
        char[] chars = new char[15];
        chars[3] = (char) (0xFFFFA808 ^ seed);
        chars[4] = (char) (chars[3] ^ 10);
        chars[9] = (char) (chars[3] ^ 4);
        chars[1] = (char) (chars[3] ^ 6);
        chars[12] = (char) (chars[3] ^ 13);
        chars[6] = (char) (chars[12] ^ 39);
        chars[0] = (char) (chars[9] ^ 61);
        chars[2] = (char) (chars[9] ^ 1);
        chars[13] = (char) (chars[4] ^ 6);
        chars[11] = (char) (chars[9] ^ 3);
        chars[7] = (char) (chars[6] ^ 44);
        chars[14] = (char) (chars[11] ^ 28);
        chars[10] = (char) (chars[4] ^ 2);
        chars[5] = (char) (chars[13] ^ 0);
        chars[8] = (char) (chars[14] ^ 31);
        return chars;
    }
}
