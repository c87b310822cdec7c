/*
 * Holds one set of analytics settings as plain mutable fields that start from fixed defaults and
 * change only through the setters, none of which checks its value. The copy constructor rebuilds
 * those defaults and then overwrites each field from the source through the setters, so a copy
 * ends up with the source's values. String and map fields are copied by reference, and the
 * EventConfig object is shared between the source and the copy, so changes made inside either one
 * are seen by both.
 */
package com.huawei.hms.hatool;

import java.util.Map;

public class AnalyticsConfig {

    /**
     * Fields that no constructor assigns start at the Java defaults: sessionEnabled and
     * realtimeEnabled are false, and appId, channel, extras and deviceId are null.
     */
    private boolean sessionEnabled;
    private String appId;
    private String channel;
    private String packageName;
    private String appName;
    private boolean realtimeEnabled;
    private String region;
    private String serverUrl;
    private int maxEvents;
    private int sendInterval;
    private boolean cacheEnabled;
    private boolean debugEnabled;
    private boolean instantUpload;
    private Map<String, String> extras;
    private String deviceId;
    private long timestamp;
    /**
     * The no-argument constructor gives each config a fresh empty instance, while a copy shares
     * the source's instance instead of getting its own.
     */
    private EventConfig extraConfig;

    public AnalyticsConfig() {
        // packageName, appName, region and serverUrl start as empty strings rather than null, so
        // their getters return a non-null value until a setter stores null.
        this.packageName = "".intern();
        this.appName = "".intern();
        this.extraConfig = new EventConfig();
        this.region = "".intern();
        this.serverUrl = "".intern();
        this.maxEvents = 10;
        this.sendInterval = 7;
        this.cacheEnabled = true;
        this.debugEnabled = true;
        this.instantUpload = false;
        this.timestamp = 0L;
    }

    /**
     * Passing null throws NullPointerException as soon as the source's first field is read.
     */
    public AnalyticsConfig(AnalyticsConfig analyticsConfig) {
        this.packageName = "".intern();
        this.appName = "".intern();
        this.extraConfig = new EventConfig();
        this.region = "".intern();
        this.serverUrl = "".intern();
        this.maxEvents = 10;
        this.sendInterval = 7;
        this.cacheEnabled = true;
        this.debugEnabled = true;
        this.instantUpload = false;
        this.timestamp = 0L;
        // After this assignment the copy and the source point at the same EventConfig, so edits
        // made through getExtraConfig on either config affect both.
        this.extraConfig = analyticsConfig.extraConfig;
        setSessionEnabled(analyticsConfig.sessionEnabled);
        setAppId(analyticsConfig.appId);
        setChannel(analyticsConfig.channel);
        setPackageName(analyticsConfig.packageName);
        setAppName(analyticsConfig.appName);
        setRegion(analyticsConfig.region);
        setServerUrl(analyticsConfig.serverUrl);
        setRealtimeEnabled(analyticsConfig.realtimeEnabled);
        setMaxEvents(analyticsConfig.maxEvents);
        setSendInterval(analyticsConfig.sendInterval);
        setCacheEnabled(analyticsConfig.cacheEnabled);
        setDebugEnabled(analyticsConfig.debugEnabled);
        setInstantUpload(analyticsConfig.instantUpload);
        // Only the map reference is stored, so the copy and the source see the same extras map, or
        // both see null.
        setExtras(analyticsConfig.extras);
        setDeviceId(analyticsConfig.deviceId);
        setTimestamp(analyticsConfig.timestamp);
    }

    /**
     * No range check is made: zero or negative counts are stored unchanged.
     */
    public void setMaxEvents(int i) {
        this.maxEvents = i;
    }

    public void setDeviceId(String str) {
        this.deviceId = str;
    }

    public int getSendInterval() {
        return this.sendInterval;
    }

    public void setPackageName(String str) {
        this.packageName = str;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppName(String str) {
        this.appName = str;
    }

    public String getChannel() {
        return this.channel;
    }

    public boolean isInstantUpload() {
        return this.instantUpload;
    }

    /**
     * Returns the stored instance itself, so callers can change it in place.
     */
    public EventConfig getExtraConfig() {
        return this.extraConfig;
    }

    /**
     * Returns the stored map itself, or null if no map was ever set.
     */
    public Map<String, String> getExtras() {
        return this.extras;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getRegion() {
        return this.region;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getServerUrl() {
        return this.serverUrl;
    }

    public String getAppName() {
        return this.appName;
    }

    public int getMaxEvents() {
        return this.maxEvents;
    }

    public void setTimestamp(long j) {
        this.timestamp = j;
    }

    /**
     * Stored without validation, like maxEvents.
     */
    public void setSendInterval(int i) {
        this.sendInterval = i;
    }

    public void setRealtimeEnabled(boolean z) {
        this.realtimeEnabled = z;
    }

    public void setRegion(String str) {
        this.region = str;
    }

    public void setInstantUpload(boolean z) {
        this.instantUpload = z;
    }

    public void setServerUrl(String str) {
        this.serverUrl = str;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public void setAppId(String str) {
        this.appId = str;
    }

    public void setChannel(String str) {
        this.channel = str;
    }

    public boolean isSessionEnabled() {
        return this.sessionEnabled;
    }

    public void setCacheEnabled(boolean z) {
        this.cacheEnabled = z;
    }

    public boolean isRealtimeEnabled() {
        return this.realtimeEnabled;
    }

    public void setExtras(Map<String, String> map) {
        this.extras = map;
    }

    public void setSessionEnabled(boolean z) {
        this.sessionEnabled = z;
    }

    public void setDebugEnabled(boolean z) {
        this.debugEnabled = z;
    }

    public boolean isDebugEnabled() {
        return this.debugEnabled;
    }
}
