/*
 * Keeps one SDK instance per activity and replays a shared set of settings onto it. The Android
 * lifecycle callbacks create an SDK lazily for each activity and track which activity is in front.
 * The public setters store a value in a field and also push it to the front activity's SDK, so an
 * SDK created later still receives it through applyConfiguration. Once startTracking has run, each
 * resumed activity whose window is not yet wrapped gets its configuration, a touch-recording
 * window callback and a start call. Stopping the activity, or calling stopTracking, stops the SDK
 * and unwraps the window.
 */
package com.dortevik.revelocksdklib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Pair;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Tracks activity lifecycle events and manages SDK instances per activity
 */
class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Maps each activity to its SDK; weak keys let an entry drop out once its activity is no
     * longer referenced elsewhere.
     */
    private final Map sdkByActivity = new WeakHashMap<>();
    /**
     * Set on every resume; getCurrentSdk and all setters use it to find the SDK that receives live
     * updates.
     */
    private Activity currentActivity;
    /**
     * Maps each field to its hint and is replayed by applyConfiguration; a second hint for the
     * same field replaces the first.
     */
    private final Map textFieldHints = new WeakHashMap<>();
    private String position;
    private String sessionId;
    private TextView usernameField;
    private String userId;
    private String customerId;
    private TextView passwordField;
    private String httpProxyForActiveDefense;
    private String httpProxyForConfigurationService;
    private String httpProxy;
    /**
     * Starts as false, so SDKs get support logs disabled unless enableSupportLogs(true) was
     * called.
     */
    private boolean supportLogsEnabled = false;
    /**
     * Only one header is kept; setHttpHeader replaces it rather than adding to it.
     */
    private Pair httpHeader;
    private AutoLogoutAction autoLogoutAction;

    /**
     * True between startTracking and stopTracking; while false, resumes and stops neither start
     * nor stop any SDK.
     */
    private boolean started = false;

    /**
     * Pushes every stored setting and field registration to the activity's SDK, then starts it.
     * Does nothing if no SDK is mapped to the activity, which covers a null activity when
     * startTracking runs before any resume. Settings come before start so the SDK starts with the
     * full configuration.
     */
    private void applyConfiguration(Activity t) {
        DortevikSdkApi s = (DortevikSdkApi)this.sdkByActivity.get(t);
        if (s != null) {
            s.setPosition(this.position);
            s.setSessionId(this.sessionId);
            s.setUserId(this.userId);
            s.setCustomerId(this.customerId);
            s.setHttpProxy(this.httpProxy);
            s.setHttpProxyForActiveDefense(this.httpProxyForActiveDefense);
            s.setHttpProxyForConfigurationService(this.httpProxyForConfigurationService);
            s.setAutoLogoutAction(this.autoLogoutAction);
            s.enableSupportLogs(this.supportLogsEnabled);
            if (this.httpHeader != null) {
                s.setHttpHeader((String)this.httpHeader.first, (String)this.httpHeader.second);
            }

            for (Map.Entry textHint : (Set<Map.Entry>) this.textFieldHints.entrySet()) {
                s.registerTextField((TextView)textHint.getKey(), (String)textHint.getValue());
            }

            if (this.usernameField != null) {
                s.registerUsernameField(this.usernameField);
            }

            if (this.passwordField != null) {
                s.registerPasswordField(this.passwordField);
            }

            // Wraps whatever callback the window has now, so restoreWindowCallback can put exactly
            // that one back; onActivityResumed checks for the wrapper first to avoid wrapping
            // twice.
            Window w = t.getWindow();
            Window.Callback cb = w.getCallback();
            w.setCallback(new WindowCallbackWrapper(cb, s));
            s.start(t);
        }
    }

    /**
     * Each SDK gets the customer id current at creation time, which may still be null;
     * applyConfiguration sets it again before start.
     */
    DortevikSdkApi createSdk() {
        return new DortevikSdk(this.customerId);
    }

    public AutoLogoutAction getAutoLogoutAction() {
        return this.autoLogoutAction;
    }

    /**
     * Null before the first resume, and also once the current activity's entry has been removed on
     * destroy.
     */
    public DortevikSdkApi getCurrentSdk() {
        return this.currentActivity != null ? (DortevikSdkApi)this.sdkByActivity.get(this.currentActivity) : null;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public TextView getPasswordField() {
        return this.passwordField;
    }

    public TextView getUsernameField() {
        return this.usernameField;
    }

    public String getPosition() {
        return this.position;
    }

    public String getHttpProxyForActiveDefense() {
        return this.httpProxyForActiveDefense;
    }

    public String getHttpProxyForConfigurationService() {
        return this.httpProxyForConfigurationService;
    }

    public String getHttpProxy() {
        return this.httpProxy;
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect tracking.
     */
    Map getSdkByActivity() {
        return this.sdkByActivity;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    /**
     * Also the live map; entries put here are replayed on the next applyConfiguration.
     */
    public Map getTextFieldHints() {
        return this.textFieldHints;
    }

    public String getUserId() {
        return this.userId;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        activity.getLocalClassName();
        // The same create-if-absent step appears in onActivityStarted and onActivityResumed, so an
        // activity first seen at a later stage still gets an SDK; containsKey keeps an existing
        // SDK instead of replacing it.
        if (!this.sdkByActivity.containsKey(activity)) {
            DortevikSdkApi sdk = this.createSdk();
            this.sdkByActivity.put(activity, sdk);
        }

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activity.getLocalClassName();
        // The SDK is dropped here; with tracking on, stop() was already issued for it in
        // onActivityStopped.
        this.sdkByActivity.remove(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity t) {
        t.getLocalClassName();
    }

    @Override
    public void onActivityResumed(@NonNull Activity t) {
        t.getLocalClassName();
        if (!this.sdkByActivity.containsKey(t)) {
            DortevikSdkApi s = this.createSdk();
            this.sdkByActivity.put(t, s);
        }

        this.currentActivity = t;
        // A pause and resume without a stop leaves the wrapper in place, so the SDK is not started
        // twice; after a stop the callback was restored, so the check passes and the SDK is
        // configured and started again.
        if (this.started && !(t.getWindow().getCallback() instanceof WindowCallbackWrapper)) {
            this.applyConfiguration(t);
        }

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        activity.getLocalClassName();
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        activity.getLocalClassName();
        if (!this.sdkByActivity.containsKey(activity)) {
            DortevikSdkApi sdk = this.createSdk();
            this.sdkByActivity.put(activity, sdk);
        }

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        activity.getLocalClassName();
        DortevikSdkApi sdk = (DortevikSdkApi)this.sdkByActivity.get(activity);
        // Unwrapping here is what lets the next resume run applyConfiguration again.
        if (this.started && sdk != null) {
            sdk.stop();
            this.restoreWindowCallback(activity);
        }

    }

    /**
     * Only the front activity is configured now; other activities get configured when they resume.
     */
    public void startTracking() {
        if (!this.started) {
            this.started = true;
            this.applyConfiguration(this.currentActivity);
        }

    }

    public void stopTracking() {
        if (this.started) {
            this.started = false;
            // Stops the SDK of every known activity, not just the front one; restoreWindowCallback
            // leaves windows that are not wrapped unchanged.
            for (Map.Entry entry : (Set<Map.Entry>) this.sdkByActivity.entrySet()) {
                Activity activity = (Activity)entry.getKey();
                DortevikSdkApi sdk = (DortevikSdkApi)entry.getValue();
                sdk.stop();
                this.restoreWindowCallback(activity);
            }
        }

    }

    /**
     * Only the session and user ids are forgotten, so later SDKs will not receive them; proxies,
     * fields and other settings stay. Every mapped SDK is told to clear, not just the current one.
     */
    public void clearSessionData() {
        this.sessionId = null;
        this.userId = null;
        for (DortevikSdkApi s : (Collection<DortevikSdkApi>) this.sdkByActivity.values()) {
            s.clearSessionData();
        }

    }

    /**
     * Same pattern as the other setters: store the value for replay onto later SDKs, then push it
     * to the front SDK if one exists. Before any resume only the stored value changes.
     */
    public void setUsernameField(TextView field) {
        this.usernameField = field;
        DortevikSdkApi s = this.getCurrentSdk();
        if (s != null) {
            s.registerUsernameField(field);
        }

    }

    public void setHttpProxyForActiveDefense(final String httpProxy) {
        this.httpProxyForActiveDefense = httpProxy;
        DortevikSdkApi s = this.getCurrentSdk();
        if (s != null) {
            s.setHttpProxyForActiveDefense(httpProxy);
        }

    }

    public void setHttpProxyForConfigurationService(final String httpProxy) {
        this.httpProxyForConfigurationService = httpProxy;
        DortevikSdkApi s = this.getCurrentSdk();
        if (s != null) {
            s.setHttpProxyForConfigurationService(httpProxy);
        }

    }

    public void setHttpProxy(final String httpProxy) {
        this.httpProxy = httpProxy;
        DortevikSdkApi s = this.getCurrentSdk();
        if (s != null) {
            s.setHttpProxy(httpProxy);
        }

    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        DortevikSdkApi s = this.getCurrentSdk();
        if (s != null) {
            s.setSessionId(sessionId);
        }

    }

    public void setUserId(String userId) {
        this.userId = userId;
        DortevikSdkApi s = this.getCurrentSdk();
        if (s != null) {
            s.setUserId(userId);
        }

    }

    private void restoreWindowCallback(Activity t) {
        Window w = t.getWindow();
        Window.Callback cb = w.getCallback();

        if (cb instanceof WindowCallbackWrapper) {
            w.setCallback(((WindowCallbackWrapper) cb).getWrappedCallback());
        }
    }

    public void enableSupportLogs(boolean enabled) {
        this.supportLogsEnabled = enabled;
        DortevikSdkApi s = this.getCurrentSdk();
        if (s != null) {
            s.enableSupportLogs(enabled);
        }
    }

    /**
     * Not stored, so only the front activity's SDK sees the event; with no current SDK it is
     * dropped.
     */
    public void handleCordovaTypingEvent(JSONObject data) {
        DortevikSdkApi s = this.getCurrentSdk();
        if (s != null) {
            s.handleCordovaTypingEvent(data);
        }
    }

    public void setPosition(String position) {
        this.position = position;
        DortevikSdkApi s = this.getCurrentSdk();
        if (s != null) {
            s.setPosition(position);
        }
    }

    public void setPasswordField(TextView field) {
        this.passwordField = field;
        DortevikSdkApi s = this.getCurrentSdk();
        if (s != null) {
            s.registerPasswordField(field);
        }
    }

    public void setTextFieldHint(TextView field, String hint) {
        this.textFieldHints.put(field, hint);
        DortevikSdkApi s = this.getCurrentSdk();
        if (s != null) {
            s.registerTextField(field, hint);
        }
    }

    public void setAutoLogoutAction(AutoLogoutAction action) {
        this.autoLogoutAction = action;
        DortevikSdkApi s = this.getCurrentSdk();
        if (s != null) {
            s.setAutoLogoutAction(action);
        }
    }

    public void setHttpHeader(String key, String value) {
        // Replaces any earlier pair, so only the last key and value are replayed.
        this.httpHeader = new Pair(key, value);
        DortevikSdkApi s = this.getCurrentSdk();
        if (s != null) {
            s.setHttpHeader(key, value);
        }
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
        DortevikSdkApi s = this.getCurrentSdk();
        if (s != null) {
            s.setCustomerId(customerId);
        }
    }
}
