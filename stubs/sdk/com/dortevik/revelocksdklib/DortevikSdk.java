/*
 * Stand-in for DortevikSdk of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dortevik.revelocksdklib.services.SdkStatusService;

import org.json.JSONObject;

/**
 * Starts the SDK through SdkBootstrap and forwards the settings to its facade once it is ready.
 * Settings made before that are kept and handed on when the facade arrives.
 */
class DortevikSdk implements DortevikSdkApi {
    private final SdkBootstrap bootstrap = new SdkBootstrap();
    private SdkBootstrap.SdkHolder holder;
    private String customerId;
    private String sessionId;
    private String userId;
    private String position;
    private AutoLogoutAction autoLogoutAction;

    DortevikSdk(String customerId) {
        this.customerId = customerId;
    }

    private SdkBootstrap.SdkFacade facade() {
        return holder != null ? holder.getFacade() : null;
    }

    @Override
    public synchronized void start(Activity activity) {
        if (holder != null && !holder.isStopped()) {
            return;
        }
        holder = bootstrap.createSdkHolder(activity, new SdkBootstrap.ReadyListener() {
            @Override
            public void onReady(SdkBootstrap.SdkFacade facade) {
                facade.setCustomerId(customerId);
                facade.setSessionId(sessionId);
                facade.setUserId(userId);
                facade.setPosition(position);
                facade.setAutoLogoutAction(autoLogoutAction);
            }
        });
    }

    @Override
    public synchronized void stop() {
        if (holder != null) {
            holder.requestStop();
        }
    }

    @Override
    public void clearSessionData() {
        sessionId = null;
        userId = null;
        SdkBootstrap.SdkFacade f = facade();
        if (f != null) {
            f.clearSessionData();
        }
    }

    @Override
    public void recordTouchEvent(MotionEvent event) {
        SdkBootstrap.SdkFacade f = facade();
        if (f != null) {
            f.dispatchTouchEvent(event);
        }
    }

    @Override
    public void setPosition(String position) {
        this.position = position;
        SdkBootstrap.SdkFacade f = facade();
        if (f != null) {
            f.setPosition(position);
        }
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        SdkBootstrap.SdkFacade f = facade();
        if (f != null) {
            f.setSessionId(sessionId);
        }
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
        SdkBootstrap.SdkFacade f = facade();
        if (f != null) {
            f.setUserId(userId);
        }
    }

    @Override
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
        SdkBootstrap.SdkFacade f = facade();
        if (f != null) {
            f.setCustomerId(customerId);
        }
    }

    @Override
    public void setHttpProxy(String host) {
    }

    @Override
    public void setHttpProxyForActiveDefense(String host) {
    }

    @Override
    public void setHttpProxyForConfigurationService(String host) {
    }

    @Override
    public void setHttpHeader(String key, String value) {
    }

    @Override
    public void setAutoLogoutAction(AutoLogoutAction action) {
        this.autoLogoutAction = action;
        SdkBootstrap.SdkFacade f = facade();
        if (f != null) {
            f.setAutoLogoutAction(action);
        }
    }

    @Override
    public void enableSupportLogs(boolean enabled) {
    }

    @Override
    public void registerTextField(TextView field, String hint) {
        SdkBootstrap.SdkFacade f = facade();
        if (f != null) {
            f.setTextFieldHint(field, hint);
        }
    }

    @Override
    public void registerUsernameField(TextView field) {
        SdkBootstrap.SdkFacade f = facade();
        if (f != null) {
            f.registerTextField(field, null);
        }
    }

    @Override
    public void registerPasswordField(TextView field) {
        SdkBootstrap.SdkFacade f = facade();
        if (f != null) {
            f.registerTextField(field, null);
        }
    }

    @Override
    public void handleCordovaTypingEvent(JSONObject data) {
        SdkBootstrap.SdkFacade f = facade();
        if (f != null) {
            f.handleCordovaTypingEvent(data);
        }
    }

    @Override
    public SdkDebugValues getDebugValues() {
        SdkBootstrap.SdkFacade f = facade();
        return f != null ? f.getDebugValues() : null;
    }

    @Override
    public SdkStatusService.SdkStatus getSdkStatus() {
        SdkBootstrap.SdkFacade f = facade();
        return f != null ? f.getSdkStatus() : null;
    }
}
