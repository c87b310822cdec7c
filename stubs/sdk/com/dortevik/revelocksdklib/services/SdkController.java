/*
 * Stand-in for SdkController of the bundled fraud-detection SDK (revelocksdklib): the class is
 * missing from the source; written from its callers (SdkBootstrap, SdkDelegate). It starts and
 * stops the collecting services and passes the app's ids to them.
 */
package com.dortevik.revelocksdklib.services;

import android.view.MotionEvent;
import android.widget.TextView;

import com.dortevik.revelocksdklib.AutoLogoutAction;
import com.dortevik.revelocksdklib.SdkDebugValues;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import org.json.JSONObject;

@Injectable
public class SdkController {
    public interface StartCallback {
        void onStart();
    }

    private final IdentityTracker identity;
    private final DeviceIdProvider deviceIds;
    private final EventBatcher batcher;
    private final AutoLogoutManager autoLogout;
    private final TextInputMonitor textInput;
    private final SdkStatusService status;
    private final SdkDebugValues debugValues;
    private volatile ServiceState state = ServiceState.STARTING;

    @Inject
    public SdkController(IdentityTracker identity, DeviceIdProvider deviceIds, EventBatcher batcher,
                         AutoLogoutManager autoLogout, TextInputMonitor textInput, SdkStatusService status,
                         SdkDebugValues debugValues) {
        this.identity = identity;
        this.deviceIds = deviceIds;
        this.batcher = batcher;
        this.autoLogout = autoLogout;
        this.textInput = textInput;
        this.status = status;
        this.debugValues = debugValues;
    }

    public void startSdk(StartCallback callback) {
        try {
            identity.setDeviceId(deviceIds.getSecureSettingValue());
        } catch (RuntimeException noAndroidId) {
            // A device without an Android id (an emulator host) runs without one.
        }
        batcher.start();
        textInput.start();
        state = ServiceState.RUNNING;
        status.setRunning(true);
        callback.onStart();
    }

    public void stopSdk() {
        batcher.stop();
        textInput.stop();
        state = ServiceState.STOPPED;
        status.setRunning(false);
    }

    public ServiceState getState() {
        return state;
    }

    public boolean isRunning() {
        return state == ServiceState.RUNNING;
    }

    /**
     * Forgets the session: ids, the auto-logout's remembered session and the pending batch.
     */
    public void pauseSdk() {
        identity.reset();
        autoLogout.clearSession();
        batcher.clear();
        DeviceSession.setSessionId(null);
        status.setSessionId(null);
        status.setUserId(null);
    }

    public void applyTextField(TextView view, String fieldId) {
        textInput.bindTextView(view, fieldId);
    }

    public void applyTextMasking(TextView view, String hint) {
        textInput.bindTextView(view, hint);
    }

    /**
     * A typing event from a web view, handled like a native field's change.
     */
    public void applyRemoteConfig(JSONObject event) {
        textInput.processJsonEvent(event);
    }

    public void onTouchEvent(MotionEvent event) {
        GlobalTouchService.dispatch(event);
    }

    public void setAutoLogout(AutoLogoutAction action) {
        autoLogout.setAutoLogoutAction(action);
    }

    public void setCompanyName(String customerId) {
        identity.setTertiaryToken(customerId);
    }

    public void setSessionName(String sessionId) {
        identity.setPrimaryToken(sessionId);
        DeviceSession.setSessionId(sessionId);
        status.setSessionId(sessionId);
    }

    public void setUserName(String userId) {
        identity.setSecondaryToken(userId);
        status.setUserId(userId);
    }

    public void setViewName(String position) {
        status.setPosition(position);
    }

    public SdkDebugValues getDebugValues() {
        return debugValues;
    }

    public SdkStatusService.SdkStatus getStatus() {
        status.setProcessedRequests(batcher.getBatchSequence());
        return status.getStatus();
    }
}
