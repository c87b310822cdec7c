/*
 * Plain holder of per-event settings read through getters; of its fields, only the session, crash
 * and full-report flags can be changed.
 */
package com.huawei.hms.hatool;

public class EventConfig {

    // ================================================================
    // Variables
    // ================================================================

    private String eventId, eventName, tag, appKey;
    private boolean crashEnabled;
    private boolean sessionEnabled;
    private boolean fullReport;
    private boolean sampled;


    // ================================================================
    // Public methods
    // ================================================================


    public String getAppKey() {
        // Returns null, since nothing in this class assigns appKey; the same holds for eventName,
        // eventId and tag.
        return appKey;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventId() {
        return eventId;
    }

    public String getTag() {
        return tag;
    }

    public boolean isSampled() {
        // Always false, because sampled has neither an initializer nor a setter in this class.
        return sampled;
    }

    public boolean isSessionEnabled() {
        return sessionEnabled;
    }

    public boolean isCrashEnabled() {
        return crashEnabled;
    }

    public boolean isFullReport() {
        return fullReport;
    }

    public void setSessionEnabled(boolean sessionEnabled) {
        this.sessionEnabled = sessionEnabled;
    }

    public void setCrashEnabled(boolean crashEnabled) {
        this.crashEnabled = crashEnabled;
    }

    public void setFullReport(boolean fullReport) {
        this.fullReport = fullReport;
    }
}
