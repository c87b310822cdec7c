/*
 * Typed accessors over the AnalyticsConfig that a service holds for a given config name, read
 * through ServiceRegistry. Every accessor resolves its target with findRule and returns a fixed
 * default when no config is found: an empty string for text, null for the extras map, 0 for the
 * timestamp, 7 and 10 for the two counts, true for the cache and debug flags, and false for
 * instant upload. setTimestamp is the only writer and does nothing when no config exists. findRule
 * maps one special config name onto a primary entry and tries a second entry when the primary is
 * absent; every other name is looked up as given.
 */
package com.huawei.hms.hatool;

import java.util.Map;

public abstract class RuleAccessor {
    /**
     * Changes the shared config in place, so later getExpireTime calls for the same pair read this
     * value. For the redirected name, it writes to whichever entry findRule picked.
     */
    public static void setTimestamp(String serviceName, String configName, long timestamp) {
        AnalyticsConfig rule = findRule(serviceName, configName);
        if (rule != null) {
            rule.setTimestamp(timestamp);
        }
    }

    public static int getRetryCount(String serviceName, String configName) {
        AnalyticsConfig rule = findRule(serviceName, configName);
        if (rule != null) {
            // Returns the send interval of the resolved config; 7 is returned when nothing
            // resolves.
            return rule.getSendInterval();
        }
        return 7;
    }

    public static boolean isEnabled(String serviceName, String configName) {
        AnalyticsConfig rule = findRule(serviceName, configName);
        if (rule != null) {
            // With no config, caching counts as enabled.
            return rule.isCacheEnabled();
        }
        return true;
    }

    public static String getValue2(String serviceName, String configName) {
        AnalyticsConfig rule = findRule(serviceName, configName);
        return rule != null ? rule.getAppId() : new String(new char[0]).intern();
    }

    public static boolean isCached(String serviceName, String configName) {
        AnalyticsConfig rule = findRule(serviceName, configName);
        if (rule != null) {
            // With no config, instant upload is off.
            return rule.isInstantUpload();
        }
        return false;
    }

    public static String getEndpoint(String serviceName, String configName) {
        AnalyticsConfig rule = findRule(serviceName, configName);
        return rule != null ? rule.getChannel() : new String(new char[0]).intern();
    }

    public static String getUrl(String serviceName, String configName) {
        AnalyticsConfig rule = findRule(serviceName, configName);
        return rule != null ? rule.getRegion() : new String(new char[0]).intern();
    }

    // One config name is redirected to another entry, with a second entry as fallback.
    private static AnalyticsConfig findRule(String serviceName, String configName) {
        // A missing service ends the lookup before any name matching.
        ConfigHolder service = ServiceRegistry.getInstance().getService(serviceName);
        if (service == null) {
            return null;
        }
        char[] matchChars = new char[7];
        matchChars[4] = (char) (24879 ^ 24918);
        matchChars[2] = (char) (matchChars[4] ^ 21);
        matchChars[5] = (char) (matchChars[2] ^ 28);
        matchChars[0] = (char) (matchChars[5] ^ 17);
        matchChars[1] = (char) (matchChars[0] ^ '\r');
        matchChars[3] = (char) (matchChars[4] ^ '\r');
        matchChars[6] = (char) (matchChars[3] ^ 17);
        // Compares the request with a fixed seven-character name built by XOR. Calling equals on
        // the built string means a null configName does not match and goes to a direct lookup
        // instead.
        if (new String(matchChars).intern().equals(configName)) {
            char[] primaryChars = new char[4];
            primaryChars[0] = (char) (20875 ^ 20964);
            primaryChars[3] = (char) (primaryChars[0] ^ 29);
            primaryChars[2] = (char) (primaryChars[0] ^ '\n');
            primaryChars[1] = (char) (primaryChars[3] ^ 2);
            // Primary target for the redirected name, also built from an XOR chain.
            AnalyticsConfig config = service.getConfig(new String(primaryChars).intern());
            // Only a null primary triggers the fallback lookup. If both entries are absent, null
            // is returned and each accessor applies its own default.
            if (config == null) {
                char[] fallbackChars = new char[5];
                fallbackChars[1] = (char) (-13882 ^ -13913);
                fallbackChars[4] = (char) (fallbackChars[1] ^ 21);
                fallbackChars[2] = (char) (fallbackChars[4] ^ 29);
                fallbackChars[0] = (char) (fallbackChars[2] ^ 4);
                fallbackChars[3] = (char) (fallbackChars[2] ^ 7);
                config = service.getConfig(new String(fallbackChars).intern());
            }
            return config;
        }
        return service.getConfig(configName);
    }

    /**
     * Unlike the string getters, this returns null rather than an empty map when no config exists,
     * so callers must check for null.
     */
    public static Map<String, String> getHeaders(String serviceName, String configName) {
        AnalyticsConfig rule = findRule(serviceName, configName);
        if (rule != null) {
            return rule.getExtras();
        }
        return null;
    }

    public static long getExpireTime(String serviceName, String configName) {
        AnalyticsConfig rule = findRule(serviceName, configName);
        if (rule != null) {
            return rule.getTimestamp();
        }
        // A value of 0 means no timestamp is stored or no config resolved.
        return 0L;
    }

    public static int getPriority(String serviceName, String configName) {
        AnalyticsConfig rule = findRule(serviceName, configName);
        if (rule != null) {
            return rule.getMaxEvents();
        }
        // Returns the config's maximum event count, or 10 when nothing resolves.
        return 10;
    }

    public static String getDescription(String serviceName, String configName) {
        AnalyticsConfig rule = findRule(serviceName, configName);
        return rule != null ? rule.getPackageName() : new String(new char[0]).intern();
    }

    public static String getAddress(String serviceName, String configName) {
        AnalyticsConfig rule = findRule(serviceName, configName);
        return rule != null ? rule.getAppName() : new String(new char[0]).intern();
    }

    public static String getPath(String serviceName, String configName) {
        AnalyticsConfig rule = findRule(serviceName, configName);
        return rule != null ? rule.getDeviceId() : new String(new char[0]).intern();
    }

    public static String getHost(String serviceName, String configName) {
        AnalyticsConfig rule = findRule(serviceName, configName);
        return rule != null ? rule.getServerUrl() : new String(new char[0]).intern();
    }

    public static boolean isAllowed(String serviceName, String configName) {
        AnalyticsConfig rule = findRule(serviceName, configName);
        if (rule != null) {
            // With no config, debug is treated as allowed.
            return rule.isDebugEnabled();
        }
        return true;
    }
}
