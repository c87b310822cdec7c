/*
 * Stand-in for DortevikSdkApi of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dortevik.revelocksdklib.services.SdkStatusService;

import org.json.JSONObject;

/**
 * One SDK instance per activity, driven by ActivityLifecycleTracker.
 */
interface DortevikSdkApi {
    void start(Activity activity);
    void stop();
    void clearSessionData();
    void recordTouchEvent(MotionEvent event);
    void setPosition(String position);
    void setSessionId(String sessionId);
    void setUserId(String userId);
    void setCustomerId(String customerId);
    void setHttpProxy(String host);
    void setHttpProxyForActiveDefense(String host);
    void setHttpProxyForConfigurationService(String host);
    void setHttpHeader(String key, String value);
    void setAutoLogoutAction(AutoLogoutAction action);
    void enableSupportLogs(boolean enabled);
    void registerTextField(TextView field, String hint);
    void registerUsernameField(TextView field);
    void registerPasswordField(TextView field);
    void handleCordovaTypingEvent(JSONObject data);
    SdkDebugValues getDebugValues();
    SdkStatusService.SdkStatus getSdkStatus();
}
