package com.dortevik.revelocksdklib.services;

import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.util.HashSet;
import java.util.Set;

@Injectable
/**
 * Keeps track of the identity tokens and notifies listeners when they change
 */
class IdentityTracker {
    interface TokenObserver {
        void onTokenChanged(String lastToken, String currentToken);
    }

    interface ChangeListener {
        void onChanged();
    }

    /**
     * A raw HashSet. The same observer added twice is kept once, and entries are cast back to
     * TokenObserver on notify.
     */
    private final Set observers;
    private String tertiaryToken, secondaryToken, deviceId, primaryToken;
    private ChangeListener listener;
    private boolean primaryReady = false, tertiaryReady = false;
    private String lastNotified = "";

    IdentityTracker() {
        observers = new HashSet();
    }

    public void addObserver(TokenObserver observer) {
        observers.add(observer);
    }

    /**
     * Keeps deviceId, the listener and the observers. A null lastNotified never equals the
     * combined string, so the next complete state always notifies.
     */
    public void reset() {
        tertiaryToken = secondaryToken = primaryToken = null;
        primaryReady = tertiaryReady = false;
        lastNotified = null;
    }

    public String getTertiaryToken() {
        return tertiaryToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPrimaryToken() {
        return primaryToken;
    }

    public String getSecondaryToken() {
        return secondaryToken;
    }

    public boolean isComplete() {
        return primaryReady && secondaryToken != null && tertiaryReady && deviceId != null && tertiaryToken != null;
    }

    /**
     * Runs only when complete, so every part is non-null here. There is no separator, so splits
     * that join to the same text count as unchanged.
     */
    private void notifyIfChanged() {
        String combined = secondaryToken + primaryToken + tertiaryToken;
        if (isComplete() && !combined.equals(lastNotified) && listener != null) {
            lastNotified = combined;
            listener.onChanged();
        }
    }

    public void removeObserver(TokenObserver observer) {
        observers.remove(observer);
    }

    /**
     * Observers run before the check and before storing. They get the old value as lastToken and
     * are called even for a null or empty token that is not stored.
     */
    public void setTertiaryToken(String tertiaryToken) {
        notifyObservers(tertiaryToken);
        if (tertiaryToken != null && !tertiaryToken.isEmpty()) {
            this.tertiaryReady = true;
            this.tertiaryToken = tertiaryToken;
            notifyIfChanged();
        }
    }

    /**
     * A null or empty token is ignored, and the previous one is kept.
     */
    public void setPrimaryToken(String primaryToken) {
        if (primaryToken != null && !primaryToken.isEmpty()) {
            this.primaryReady = true;
            this.primaryToken = primaryToken;
            notifyIfChanged();
        }
    }

    public void setSecondaryToken(String secondaryToken) {
        if (secondaryToken != null && !secondaryToken.isEmpty()) {
            this.secondaryToken = secondaryToken;
            notifyIfChanged();
        }
    }

    private void notifyObservers(String token) {
        // Fires when the token differs from the stored one, including null after a value. It does
        // not fire when both are null.
        if ((token == null && this.tertiaryToken != null) || (token != null && !token.equals(this.tertiaryToken))) {
            for (Object observer : observers) {
                ((TokenObserver)observer).onTokenChanged(this.tertiaryToken, token);
            }
        }
    }

    /**
     * Unlike the other setters, this one accepts null, and a null value makes isComplete false.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        notifyIfChanged();
    }

    void setChangeListener(ChangeListener listener) {
        this.listener = listener;
    }
}
