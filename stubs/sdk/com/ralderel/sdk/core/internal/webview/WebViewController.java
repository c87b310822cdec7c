/*
 * Stand-in for the chat SDK's WebViewController, the bridge between the native modules and the
 * vendor's web chat page (the class is missing from the source). The page comes from the vendor's
 * servers, which can't be had here, so no page is loaded: messages to the page are dropped, and a
 * device-API call stays pending until the page answers it through resolveCall or rejectCall. What
 * the page reports (client state, URLs, title, UI config, events) is kept and routed as the SDK
 * does.
 */
package com.ralderel.sdk.core.internal.webview;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import com.ralderel.sdk.core.callback.BackButtonCallback;
import com.ralderel.sdk.core.configuration.RalderelClientConfiguration;
import com.ralderel.sdk.core.configuration.RalderelDownloadHandler;
import com.ralderel.sdk.core.errortype.RalderelClientErrorType;
import com.ralderel.sdk.core.internal.IRalderelCoreApiDelegate;
import com.ralderel.sdk.core.internal.RalderelCore;
import com.ralderel.sdk.core.internal.camera.FileUploadIntentChooserWidget;
import com.ralderel.sdk.core.internal.model.ERalderelClientState;
import com.ralderel.sdk.core.internal.model.EventDataStub;
import com.ralderel.sdk.core.internal.module.AbstractBaseModule;
import com.ralderel.sdk.core.internal.observable.ApiState;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidResponseCallNoCallbackFound;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebViewController {
    private static final String TAG = WebViewController.class.getSimpleName();

    public interface IDeviceApiSuccessCallback {
        void onSuccess(JSONArray args);
    }

    public interface IDeviceApiErrorCallback {
        void onError(RalderelClientErrorType errorType, String message, String details, String additionalData);
    }

    public final NativeToJsHandler nativeToJsHandler = new NativeToJsHandler();
    public final JsToNativeHandler jsToNativeHandler = new JsToNativeHandler();

    private final IRalderelCoreApiDelegate.RalderelApiType apiType;
    private final RalderelCore<? extends IRalderelCoreApiDelegate> core;
    private final Application application;
    private final IWebViewDelegate webViewDelegate;
    private final RalderelClientConfiguration configuration;
    private final RalderelDownloadHandler downloadHandler;
    private final BackButtonCallback backButtonCallback;
    private final List<AbstractBaseModule> modules = new CopyOnWriteArrayList<>();
    private final Map<String, PendingCall> pendingCalls = new ConcurrentHashMap<>();
    private final BehaviorSubject<WebViewUIState> uiStates = BehaviorSubject.createDefault(WebViewUIState.Hidden.INSTANCE);
    private RalderelWebView webView;
    private ERalderelClientState clientState = ERalderelClientState.INIT;
    private FileUploadIntentChooserWidget.UiConfig uiConfig = new FileUploadIntentChooserWidget.UiConfig();
    private String pageTitle;
    private boolean keepAlive;
    private String currentUrl;
    private String baseUrl;

    public WebViewController(IRalderelCoreApiDelegate.RalderelApiType apiType,
                             RalderelCore<? extends IRalderelCoreApiDelegate> core,
                             Application application,
                             IWebViewDelegate webViewDelegate,
                             RalderelClientConfiguration configuration,
                             RalderelDownloadHandler downloadHandler,
                             BackButtonCallback backButtonCallback) {
        this.apiType = apiType;
        this.core = core;
        this.application = application;
        this.webViewDelegate = webViewDelegate;
        this.configuration = configuration;
        this.downloadHandler = downloadHandler;
        this.backButtonCallback = backButtonCallback;
        this.baseUrl = configuration.getSiteUrl();
    }

    /**
     * Creates the web view on the main thread the first time and hands it to the action there.
     */
    public void runOnWebView(Consumer<RalderelWebView> action, boolean debug) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (webView == null) {
                RalderelWebView.setWebContentsDebuggingEnabled(debug);
                webView = new RalderelWebView(application);
            }
            action.accept(webView);
        });
    }

    public void registerModule(AbstractBaseModule module) {
        modules.add(module);
    }

    public void unregisterModule(AbstractBaseModule module) {
        modules.remove(module);
    }

    /**
     * The page's state becomes the client's API state.
     */
    public void setClientState(ERalderelClientState state) {
        final ERalderelClientState previous = clientState;
        clientState = state;
        core.setApiState(new ApiState(previous, state));
    }

    public void setUiConfig(FileUploadIntentChooserWidget.UiConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    public FileUploadIntentChooserWidget.UiConfig getUiConfig() {
        return uiConfig;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void postError(RalderelClientErrorType errorType, String messageJson, String extraInfoJson, String data) {
        Logger.logErrorMessage(TAG, "%s %s %s %s", errorType, messageJson, extraInfoJson, data);
    }

    public Observable<WebViewUIState> getUIStateChanges() {
        return uiStates.distinctUntilChanged();
    }

    private static final class PendingCall {
        final IDeviceApiSuccessCallback successCallback;
        final IDeviceApiErrorCallback errorCallback;

        PendingCall(IDeviceApiSuccessCallback successCallback, IDeviceApiErrorCallback errorCallback) {
            this.successCallback = successCallback;
            this.errorCallback = errorCallback;
        }
    }

    /**
     * Native to page. With no page loaded the messages go nowhere; device-API calls are kept under
     * a call id for the page's answer.
     */
    public final class NativeToJsHandler {

        private void send(String module, String target, Object data) {
            Logger.logInfo(TAG, "no web chat page for %s.%s", module, target);
        }

        public void notifyJs(String module, String target) {
            send(module, target, null);
        }

        public void notifyJsWithString(String module, String target, String data) {
            send(module, target, data);
        }

        public void notifyJsWithArray(String module, String target, JSONArray data) {
            send(module, target, data);
        }

        public void notifyJsWithObject(String module, String target, JSONObject data) {
            send(module, target, data);
        }

        public void notifyJsWithBoolean(String module, String target, boolean data) {
            send(module, target, data);
        }

        public void reportError(String callId, WebViewApiException error) {
            send(null, callId, error.getMessage());
        }

        public void reportSuccess(String callId) {
            send(null, callId, null);
        }

        public void reportStringResult(String callId, String result) {
            send(null, callId, result);
        }

        public void reportArrayResult(String callId, JSONArray result) {
            send(null, callId, result);
        }

        public void reportObjectResult(String callId, JSONObject result) {
            send(null, callId, result);
        }

        public void callDeviceApi(String module, String target, IDeviceApiSuccessCallback successCallback, IDeviceApiErrorCallback errorCallback) {
            callDeviceApiWithStrings(module, target, new String[0], successCallback, errorCallback);
        }

        public void callDeviceApiWithBooleans(String module, String target, Boolean[] data, IDeviceApiSuccessCallback successCallback, IDeviceApiErrorCallback errorCallback) {
            final String callId = UUID.randomUUID().toString();
            pendingCalls.put(callId, new PendingCall(successCallback, errorCallback));
            send(module, target, new JSONArray(Arrays.asList(data)));
        }

        public void callDeviceApiWithStrings(String module, String target, String[] data, IDeviceApiSuccessCallback successCallback, IDeviceApiErrorCallback errorCallback) {
            final String callId = UUID.randomUUID().toString();
            pendingCalls.put(callId, new PendingCall(successCallback, errorCallback));
            send(module, target, new JSONArray(Arrays.asList(data)));
        }
    }

    /**
     * Page to native: answers to device-API calls and events for the registered modules.
     */
    public final class JsToNativeHandler {

        public void resolveCall(String callId, JSONArray data) throws WebViewApiInvalidResponseCallNoCallbackFound {
            final PendingCall call = callId == null ? null : pendingCalls.remove(callId);
            if (call == null) {
                throw new WebViewApiInvalidResponseCallNoCallbackFound(callId, data);
            }
            call.successCallback.onSuccess(data);
        }

        public void rejectCall(String callId, RalderelClientErrorType errorType, String messageJson, String extraInfoJson, String data) throws WebViewApiInvalidResponseCallNoCallbackFound {
            final PendingCall call = pendingCalls.remove(callId);
            if (call == null) {
                throw new WebViewApiInvalidResponseCallNoCallbackFound(callId, null);
            }
            call.errorCallback.onError(errorType, messageJson, extraInfoJson, data);
        }

        /**
         * Hands the event to every module that fires it; a module's failure is reported back under
         * the call id.
         */
        public <T> void dispatchEvent(String callId, EventDataStub<T> event) {
            for (AbstractBaseModule module : modules) {
                if (Arrays.asList(module.getEventNames()).contains(event.eventType)) {
                    try {
                        module.dispatchCall(event.eventType, event.data);
                    } catch (WebViewApiException e) {
                        nativeToJsHandler.reportError(callId, e);
                    }
                }
            }
        }
    }
}
