/*
 * Stand-in for SessionData of the bundled marketing SDK (ralnoro mkt): the class is missing from the
 * source; written from its callers.
 */
package com.ralnoro.mkt.mobile.sdk.domain;

/**
 * The tracking session: ids, times of the last events, the identity and device token last sent.
 */
public class SessionData {
    /** A session ends after this long without events (ms). */
    public static long sessionTimeout = 30 * 60 * 1000L;
    /** A session ends after this long in all (ms). */
    public static long sessionMax = 24 * 60 * 60 * 1000L;

    private String currentSessionId;
    private String currentLoadId;
    private long currentCSI;
    private long lastEvent;
    private long lastNewSession;
    private String lastLoadUri;
    private String lastDeviceId;
    private String lastDeviceToken;
    private String lastIdentityType;
    private String lastIdentityValue;
    private boolean firstSession = true;

    public boolean isSessionTimeout(long now) {
        return now - lastEvent > sessionTimeout || now - lastNewSession > sessionMax;
    }

    public boolean identityUnchanged(String type, String value) {
        return type != null && value != null && type.equals(lastIdentityType) && value.equals(lastIdentityValue);
    }

    public void setLastIdentity(String type, String value) {
        lastIdentityType = type;
        lastIdentityValue = value;
    }

    public void clearLastIdentity() {
        setLastIdentity(null, null);
    }

    public void clearLastDeviceToken() {
        lastDeviceToken = null;
    }

    public void clear() {
        currentSessionId = null;
        currentLoadId = null;
        currentCSI = 0;
        lastEvent = 0;
        lastNewSession = 0;
        lastLoadUri = null;
        clearLastIdentity();
        clearLastDeviceToken();
    }

    public String getCurrentSessionId() {
        return currentSessionId;
    }

    public void setCurrentSessionId(String currentSessionId) {
        this.currentSessionId = currentSessionId;
    }

    public String getCurrentLoadId() {
        return currentLoadId;
    }

    public void setCurrentLoadId(String currentLoadId) {
        this.currentLoadId = currentLoadId;
    }

    public long getCurrentCSI() {
        return currentCSI;
    }

    public void setCurrentCSI(long currentCSI) {
        this.currentCSI = currentCSI;
    }

    public long getLastEvent() {
        return lastEvent;
    }

    public void setLastEvent(long lastEvent) {
        this.lastEvent = lastEvent;
    }

    public long getLastNewSession() {
        return lastNewSession;
    }

    public void setLastNewSession(long lastNewSession) {
        this.lastNewSession = lastNewSession;
    }

    public String getLastLoadUri() {
        return lastLoadUri;
    }

    public void setLastLoadUri(String lastLoadUri) {
        this.lastLoadUri = lastLoadUri;
    }

    public String getLastDeviceId() {
        return lastDeviceId;
    }

    public void setLastDeviceId(String lastDeviceId) {
        this.lastDeviceId = lastDeviceId;
    }

    public boolean isFirstSession() {
        return firstSession;
    }

    public void setFirstSession(boolean firstSession) {
        this.firstSession = firstSession;
    }
}
