/*
 * Read-only lookups into the per-service analytics configuration held by ServiceRegistry. Each
 * public method takes a service name and a config name, finds the service's ConfigHolder and then
 * the named AnalyticsConfig, and returns one field of that config or of its nested EventConfig. A
 * missing service, config or nested entry never throws: string getters fall back to the interned
 * empty string and boolean getters to false. Eight of the ten methods go through findEntry;
 * isPresent and isConfigured read flags from the AnalyticsConfig itself.
 */
package com.huawei.hms.hatool;

public abstract class CacheValueReader {
    public static String getValue(String serviceName, String configName) {
        EventConfig entry = findEntry(serviceName, configName);
        // Gives an empty string rather than null, so callers can test the result with isEmpty
        // without a separate null check.
        return entry != null ? entry.getAppKey() : new String(new char[0]).intern();
    }

    public static boolean hasValue(String serviceName, String configName) {
        EventConfig entry = findEntry(serviceName, configName);
        return entry != null && entry.isSampled();
    }

    /**
     * Two-step walk in which a null from the registry or from the holder ends the search early.
     * Whatever getExtraConfig returns, possibly null, is passed on, and every caller here checks
     * it for null.
     */
    private static EventConfig findEntry(String serviceName, String configName) {
        ConfigHolder service = ServiceRegistry.getInstance().getService(serviceName);
        if (service != null) {
            AnalyticsConfig config = service.getConfig(configName);
            if (config != null) {
                return config.getExtraConfig();
            }
        }
        return null;
    }

    public static String getAlias(String serviceName, String configName) {
        EventConfig entry = findEntry(serviceName, configName);
        return entry != null ? entry.getEventName() : new String(new char[0]).intern();
    }

    public static boolean isFlagged(String serviceName, String configName) {
        EventConfig entry = findEntry(serviceName, configName);
        return entry != null && entry.isSessionEnabled();
    }

    /**
     * Unlike the other boolean getters, this reads the session flag on the AnalyticsConfig and
     * never consults the nested entry.
     */
    public static boolean isPresent(String serviceName, String configName) {
        ConfigHolder service = ServiceRegistry.getInstance().getService(serviceName);
        if (service != null) {
            AnalyticsConfig config = service.getConfig(configName);
            if (config != null) {
                return config.isSessionEnabled();
            }
        }
        return false;
    }

    public static String getDefault(String serviceName, String configName) {
        EventConfig entry = findEntry(serviceName, configName);
        return entry != null ? entry.getTag() : new String(new char[0]).intern();
    }

    public static boolean isSet(String serviceName, String configName) {
        EventConfig entry = findEntry(serviceName, configName);
        return entry != null && entry.isCrashEnabled();
    }

    /**
     * Like isPresent, this checks a config-level flag, here the realtime flag, and bypasses
     * findEntry.
     */
    public static boolean isConfigured(String serviceName, String configName) {
        ConfigHolder service = ServiceRegistry.getInstance().getService(serviceName);
        if (service != null) {
            AnalyticsConfig config = service.getConfig(configName);
            if (config != null) {
                return config.isRealtimeEnabled();
            }
        }
        return false;
    }

    public static String getLabel(String serviceName, String configName) {
        EventConfig entry = findEntry(serviceName, configName);
        return entry != null ? entry.getEventId() : new String(new char[0]).intern();
    }

    /**
     * Feeds bit 4 of the id flags that IdentityManager builds for DeviceIdResolver.
     */
    public static boolean isActive(String serviceName, String configName) {
        EventConfig entry = findEntry(serviceName, configName);
        return entry != null && entry.isFullReport();
    }
}
