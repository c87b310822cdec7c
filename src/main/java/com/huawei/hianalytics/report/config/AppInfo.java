/*
 * Holds app and device details for reporting as plain fields, each set through its own setter and
 * read back through its own getter, with no checks or copying of values. Two getters derive a
 * value: getDeviceIdentifier chooses between oaid and region, and getBackoffAttempts doubles
 * maxAttempts. No call order is enforced, so any getter returns null until its setter has run,
 * except for maxAttempts, which starts at 5.
 */
package com.huawei.hianalytics.report.config;

import android.content.Context;
import android.text.TextUtils;

public class AppInfo {
    private String emptyValue = "".intern();

    private String deviceModel;

    private String sdkVersion;

    private String osVersion;

    private String brand;

    private String language;

    private String packageName;

    private String versionName;

    private String versionCode;

    private String appKey;

    private String region;

    /**
     * Stays null until setSerialNumber runs, like the other string fields that have no
     * initializer.
     */
    private String serialNumber;

    private String oaid;

    private String defaultValue = "".intern();

    private boolean enabled = true;

    /**
     * The Context is stored as given and returned unchanged by getContext, so this object keeps
     * the reference for as long as it lives.
     */
    private Context context;

    /**
     * Starts at 5 and has no setter, so getMaxAttempts returns 5 and getBackoffAttempts returns 10
     * on every instance.
     */
    private int maxAttempts = 5;

    private String countryCode;

    public AppInfo() {
    }

    public String getRegion() {
        return this.region;
    }

    /**
     * Returns oaid when it is non-empty. TextUtils.isEmpty treats null and "" alike, so an oaid
     * that was never set, or was set to "", falls back to region, which may itself be null.
     */
    public String getDeviceIdentifier() {
        return TextUtils.isEmpty(this.oaid) ? this.region : this.oaid;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public Context getContext() {
        return this.context;
    }

    public int getMaxAttempts() {
        return this.maxAttempts;
    }

    /**
     * Twice maxAttempts: with the fixed value of 5 this gives 5 * 2 = 10.
     */
    public int getBackoffAttempts() {
        return this.maxAttempts * 2;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Setting oaid to a non-empty value makes getDeviceIdentifier return it instead of region.
     */
    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
