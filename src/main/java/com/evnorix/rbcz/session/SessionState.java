/*
 * Holds three session flags: active, locked and enabled. Only enabled is persisted, as the
 * analytics setting in PreferencesProvider. setEnabled writes both the field and the preference,
 * so the two stay in step across instances.
 */
package com.evnorix.rbcz.session;

import com.evnorix.rbcz.preference.PreferencesProvider;

class SessionState {

    private final PreferencesProvider preferences;
    private boolean active;
    private boolean locked;
    private boolean enabled = true;

    /**
     * enabled starts from the analytics setting that setEnabled saves, replacing the field's
     * initial true.
     */
    SessionState(PreferencesProvider preferences) {
        this.preferences = preferences;
        this.enabled = preferences.isAnalyticsEnabled();
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getActive() {
        return active;
    }

    /**
     * The preference is written on every call, even when the value is unchanged.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        preferences.setAnalyticsEnabled(enabled);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
