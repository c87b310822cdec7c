/*
 * Carries the settings for one reporting request: identifiers, a tag, a server URL, retry and
 * queue limits, feature flags, headers and extra data. Fields start with fixed defaults and change
 * only through setters. The copy constructor clones an instance field by field through those same
 * setters. The copy is shallow: settings and headers point to the same objects as in the source,
 * so a change made through one instance shows in the other.
 */
package com.huawei.hianalytics.report.config;

import java.util.Map;

public class RequestConfig {
    /**
     * The identifier strings start as "" rather than null, unlike tag, serverUrl, extra and
     * headers, which start null.
     */
    private String appId = "".intern();

    private String deviceId = "".intern();

    /**
     * Each new instance creates its own SettingsStore, except a copy, which takes over the
     * source's instance.
     */
    private SettingsStore settings = new SettingsStore();

    private String sessionId = "".intern();

    private String userId = "".intern();

    private String tag;

    /**
     * Defaults to 10 until setRetryCount runs; no range is enforced, so zero or negative values
     * are stored as given.
     */
    private int retryCount = 10;

    /**
     * Defaults to 7; setQueueLimit stores any int without checking it.
     */
    private int queueLimit = 7;

    private boolean encrypted;

    private boolean compressed;

    /**
     * The data and event flags both start enabled, while encrypted, compressed and debug start
     * false.
     */
    private boolean dataEnabled = true;

    private boolean eventEnabled = true;

    private String serverUrl;

    private boolean debug = false;

    /**
     * Null until setHeaders runs; the map reference is stored, not copied.
     */
    private Map<String, String> headers;

    private String extra;

    /**
     * Zero until setTimestamp runs.
     */
    private long timestamp = 0;

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean isDataEnabled() {
        return this.dataEnabled;
    }

    public boolean isEventEnabled() {
        return this.eventEnabled;
    }

    public boolean isDebug() {
        return this.debug;
    }

    public String getExtra() {
        return this.extra;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public SettingsStore getSettings() {
        return this.settings;
    }

    public int getQueueLimit() {
        return this.queueLimit;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServerUrl() {
        return this.serverUrl;
    }

    public String getTag() {
        return this.tag;
    }

    public String getAppId() {
        return this.appId;
    }

    public boolean isCompressed() {
        return this.compressed;
    }

    public RequestConfig() {
    }

    /**
     * A null config throws NullPointerException on the first field read. settings is assigned
     * directly because it has no setter; every other field goes through a setter, and each of
     * those setters only assigns. Example: copying an instance with retryCount 3 gives a copy with
     * retryCount 3, and adding an entry to the headers map through either instance shows in both,
     * because they hold the same map.
     */
    public RequestConfig(RequestConfig config) {
        this.settings = config.settings;

        setEncrypted(config.encrypted);
        setServerUrl(config.serverUrl);
        setTag(config.tag);
        setAppId(config.appId);
        setDeviceId(config.deviceId);
        setSessionId(config.sessionId);
        setUserId(config.userId);
        setCompressed(config.compressed);
        setRetryCount(config.retryCount);
        setQueueLimit(config.queueLimit);
        setDataEnabled(config.dataEnabled);
        setEventEnabled(config.eventEnabled);
        setDebug(config.debug);
        setHeaders(config.headers);
        setExtra(config.extra);
        setTimestamp(config.timestamp);
    }

    public void setQueueLimit(int queueLimit) {
        this.queueLimit = queueLimit;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isEncrypted() {
        return this.encrypted;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDataEnabled(boolean dataEnabled) {
        this.dataEnabled = dataEnabled;
    }

    public void setEventEnabled(boolean eventEnabled) {
        this.eventEnabled = eventEnabled;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
