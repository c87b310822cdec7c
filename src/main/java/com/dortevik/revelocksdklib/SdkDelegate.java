/*
 * Implements the facade by forwarding each call to an SdkController. Most calls run on the
 * caller's thread, but the position, customer, session and user setters are posted to
 * SdkBootstrap's single executor, so they run after any queued initialization and in call order.
 * stop ends the controller and then clears the injector it came from.
 */
package com.dortevik.revelocksdklib;

import android.view.MotionEvent;
import android.widget.TextView;

import com.dortevik.revelocksdklib.services.SdkController;
import com.dortevik.revelocksdklib.services.SdkStatusService;

import com.dortevik.revelocksdklib.utils.di.DependencyGraph;

import org.json.JSONObject;

class SdkDelegate implements SdkBootstrap.SdkFacade {
    final SdkController controller;
    final DependencyGraph.Injector injector;

    SdkDelegate(SdkController controller, DependencyGraph.Injector injector) {
        this.controller = controller;
        this.injector = injector;
    }

    @Override
    public void registerTextField(TextView textViewInstance, String str) {
        controller.applyTextField(textViewInstance, str);
    }

    @Override
    public SdkDebugValues getDebugValues() {
        return controller.getDebugValues();
    }

    @Override
    public int getInstanceId() {
        // The controller's hash code serves as the id, so two delegates over the same controller
        // report the same id.
        return controller.hashCode();
    }

    @Override
    public void clearSessionData() {
        controller.pauseSdk();
    }

    @Override
    public SdkStatusService.SdkStatus getSdkStatus() {
        return this.controller.getStatus();
    }

    @Override
    public void handleCordovaTypingEvent(JSONObject jsonData) {
        this.controller.applyRemoteConfig(jsonData);
    }

    @Override
    public void setAutoLogoutAction(AutoLogoutAction action) {
        controller.setAutoLogout(action);
    }

    @Override
    public void setPosition(String position) {
        // Posted rather than called directly; the value reaches the controller only when the
        // executor thread gets to it, after earlier queued tasks.
        SdkBootstrap.executor.execute(new Runnable() {
            @Override
            public void run() {
                controller.setViewName(position);
            }
        });
    }

    @Override
    public void setCustomerId(String customerId) {
        SdkBootstrap.executor.execute(new Runnable() {
            @Override
            public void run() {
                controller.setCompanyName(customerId);
            }
        });
    }

    @Override
    public void setSessionId(String sessionId) {
        SdkBootstrap.executor.execute(new Runnable() {
            @Override
            public void run() {
                controller.setSessionName(sessionId);
            }
        });
    }

    @Override
    public void setUserId(String userId) {
        SdkBootstrap.executor.execute(new Runnable() {
            @Override
            public void run() {
                controller.setUserName(userId);
            }
        });
    }

    @Override
    public void stop() {
        // The controller is stopped before its injector is cleared through DependencyGraph.
        controller.stopSdk();

        DependencyGraph.clearInjector(injector);
    }

    @Override
    public boolean isActive() {
        return controller.isRunning();
    }

    @Override
    public void setTextFieldHint(TextView view, String hint) {
        controller.applyTextMasking(view, hint);
    }

    @Override
    public void dispatchTouchEvent(MotionEvent event) {
        controller.onTouchEvent(event);
    }
}
