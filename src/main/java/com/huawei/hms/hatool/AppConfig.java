/*
 * Holds a mutable set of reporting settings (identifiers, endpoint addresses, region data,
 * credentials and the Android Context) behind plain getters and setters, with two derived reads: a
 * batch ceiling computed from the batch size and an endpoint chosen between two address fields.
 * Nothing is validated or synchronized, so callers set fields before reading them, and any field
 * without a default reads back null until set.
 */
package com.huawei.hms.hatool;

import android.content.Context;
import android.text.TextUtils;

public class AppConfig {

    private String serviceName;
    private String appId;
    private String tag;
    private String userAgent;
    private String routePath;
    private Context context;
    private String channel;
    /**
     * Has no direct getter; it is read only through getEffectiveUrl, where it takes priority over
     * baseUrl.
     */
    private String url;
    private String region;
    private String countryCode;
    private String serverName;
    private String deviceId;
    private String signature;
    /**
     * Defaults to 5, and no method in this class assigns it, so getBatchSize returns 5.
     */
    private int batchSize = 5;
    private String clientKey;
    private String token;
    private String baseUrl;

    public String getServerName() {
        return serverName;
    }

    public String getTag() {
        return this.tag;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public String getSignature() {
        return this.signature;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public String getToken() {
        return this.token;
    }

    public String getChannel() {
        return this.channel;
    }

    public Context getContext() {
        return this.context;
    }

    public String getRoutePath() {
        return this.routePath;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public String getRegion() {
        return this.region;
    }

    public int getMaxBatchSize() {
        // Derived on every call as twice the batch size, so the default of 5 gives 10.
        return batchSize * 2;
    }

    public String getEffectiveUrl() {
        // TextUtils.isEmpty is true for both null and "", so a url that was never set or was set
        // to "" falls back to baseUrl. Example: url "" and baseUrl set returns baseUrl; both unset
        // returns null.
        if (TextUtils.isEmpty(this.url)) {
            return this.baseUrl;
        }

        // Any non-empty url wins, even if baseUrl is also set.
        return this.url;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getClientKey() {
        return this.clientKey;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setReserved(String reserved) {
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRoutePath(String routePath) {
        this.routePath = routePath;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
