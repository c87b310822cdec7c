/*
 * Static facade over the AppConfig store owned by the ServiceRegistry singleton, plus the
 * registry's set of service names. Every method fetches the registry and the store on each call
 * instead of keeping a reference. Getter and setter names do not always match the store field they
 * touch. For example, setRegion writes the route path that getUserId reads, and setPackageName
 * writes the service name that getRegion reads. Accessor pairs that share one field must be kept
 * in step when either is changed.
 */
package com.huawei.hms.hatool;

import android.content.Context;

import java.util.Set;

public abstract class SettingsStore {
    public static String getAppKey() {
        return ServiceRegistry.getInstance().getStore().getSignature();
    }

    public static Set<String> getRegisteredKeys() {
        return ServiceRegistry.getInstance().getServiceNames();
    }

    public static String getChannel() {
        return ServiceRegistry.getInstance().getStore().getUserAgent();
    }

    public static String getPackageName() {
        return ServiceRegistry.getInstance().getStore().getTag();
    }

    /**
     * Reads the route path, which IdentityManager.getOrCreateUuid fills through setRegion.
     */
    public static String getUserId() {
        return ServiceRegistry.getInstance().getStore().getRoutePath();
    }

    public static String getSessionId() {
        return ServiceRegistry.getInstance().getStore().getEffectiveUrl();
    }

    /**
     * Reads the service name, which setPackageName writes.
     */
    public static String getRegion() {
        return ServiceRegistry.getInstance().getStore().getServiceName();
    }

    public static int getSampleRate() {
        return ServiceRegistry.getInstance().getStore().getBatchSize();
    }

    public static Context getContext() {
        return ServiceRegistry.getInstance().getStore().getContext();
    }

    public static String getTagName() {
        return ServiceRegistry.getInstance().getStore().getChannel();
    }

    public static int getCount() {
        return ServiceRegistry.getInstance().getStore().getMaxBatchSize();
    }

    public static String getOsVersion() {
        return ServiceRegistry.getInstance().getStore().getBaseUrl();
    }

    /**
     * Reads the client key, the field that setSubscriptionId writes.
     */
    public static String getCountry() {
        return ServiceRegistry.getInstance().getStore().getClientKey();
    }

    public static String getSubscriptionId() {
        return ServiceRegistry.getInstance().getStore().getServerName();
    }

    public static String getCarrier() {
        return ServiceRegistry.getInstance().getStore().getDeviceId();
    }

    public static void setPackageName(String value) {
        ServiceRegistry.getInstance().getStore().setServiceName(value);
    }

    /**
     * Writes the reserved field, which none of the getters here read back.
     */
    public static void setCountry(String value) {
        ServiceRegistry.getInstance().getStore().setReserved(value);
    }

    public static void setSubscriptionId(String value) {
        ServiceRegistry.getInstance().getStore().setClientKey(value);
    }

    /**
     * Writes the server name, which getSubscriptionId returns.
     */
    public static void setCarrier(String value) {
        ServiceRegistry.getInstance().getStore().setServerName(value);
    }

    /**
     * Writes the device id, which getCarrier reads back.
     */
    public static void setDeviceId(String value) {
        ServiceRegistry.getInstance().getStore().setDeviceId(value);
    }

    public static void setAppKey(String value) {
        ServiceRegistry.getInstance().getStore().setSignature(value);
    }

    public static void setChannel(String value) {
        ServiceRegistry.getInstance().getStore().setUserAgent(value);
    }

    /**
     * Stores the value in the route path read by getUserId; IdentityManager uses this to cache the
     * user id it generates.
     */
    public static void setRegion(String value) {
        ServiceRegistry.getInstance().getStore().setRoutePath(value);
    }
}
