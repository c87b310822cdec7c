/*
 * Bundles an analytics instance's settings and identity values as public fields that other code
 * reads and writes directly. It also holds two string maps: a private metadata map reachable only
 * through putMeta and getMeta, and a public header map that putHeader fills and callers may also
 * touch directly.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class AppConfig {
    public AnalyticsConfig2 settings;
    public AnalyticsInitializer2 store;

    public String country;
    private Map<String, String> metadata;
    public Map<String, String> headersMap;
    public String locale;
    public String label;
    public String brand;
    public String model;
    public String deviceId;
    public String headers;
    public String appId;
    public String instanceId;
    public String sessionId;
    public String packageName;
    public String channel;
    public String userId;
    public String extraInfo;
    public boolean optedOut;
    public boolean autoReport;
    public boolean initialized;
    public long sessionTimeoutSec;
    public boolean collecting;
    public boolean logEnabled;
    public boolean crashReporting;
    public boolean debug;
    public boolean secure;
    public String serviceTag;
    public String origin;
    public String host;
    public long startTime;
    public long waitMillis;
    public CacheConfig handler;
    public Context context;
    public Policy policy;
    public String jobId;
    public long timestamp;

    /**
     * Only userId, serviceTag, country, locale, label, brand, model and appId start as empty
     * strings. The other String fields, such as deviceId, sessionId and host, stay null until
     * assigned, and handler, context and policy start null too.
     */
    public AppConfig() {
        String str = "";
        this.userId = str;
        this.collecting = true;
        this.logEnabled = false;
        this.crashReporting = false;
        this.sessionTimeoutSec = 30;
        this.serviceTag = str;
        this.country = str;
        this.headersMap = new HashMap();
        this.metadata = new HashMap();
        this.locale = str;
        this.label = str;
        this.brand = str;
        this.model = str;
        this.appId = str;
    }

    public final void putMeta(String key, String value) {
        this.metadata.put(key, value);
    }

    public final String getMeta(String key) {
        return this.metadata.get(key);
    }

    /**
     * Turns both a null and an empty appId into "", so callers never get null here; a value such
     * as "abc" comes back unchanged.
     */
    public final String getAppId() {
        if (TextUtils.isEmpty(this.appId)) {
            return "";
        }
        return this.appId;
    }

    public final void putHeader(String key, String value) {
        this.headersMap.put(key, value);
    }
}
