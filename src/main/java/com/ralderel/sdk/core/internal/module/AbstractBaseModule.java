package com.ralderel.sdk.core.internal.module;

import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.webview.RalderelWebView;
import com.ralderel.sdk.core.internal.webview.WebViewController;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base for modules exposed to a WebView under getModuleName(). Every outgoing notify and
 * device-API call passes through the controller's nativeToJsHandler.
 */
public abstract class AbstractBaseModule {
    /**
     * This class never assigns the provider; whoever creates the module must set it.
     */
    protected ICoreProvider coreProvider;
    protected final WebViewController webViewController;
    private RalderelWebView webView;

    protected AbstractBaseModule(WebViewController webViewController) {
        this.webViewController = webViewController;
        // The controller gets this instance before any subclass constructor body runs, so subclass
        // fields are still unset at registration.
        webViewController.registerModule(this);
    }

    /**
     * Called by destroy on the caller's thread, before the JavaScript interface is removed.
     */
    protected abstract void onDestroy();

    /**
     * Called by attachWebView after the WebView field is set.
     */
    protected abstract void onAttach(RalderelWebView webview);

    /**
     * Override this method to do additional work when a WebView is attached.
     *
     * @param webview An {@link RalderelWebView} instance which is being attached
     */
    public void onWebViewAttached(RalderelWebView webview) {
    }

    /**
     * Returns the name of the module which is used for its JS bindings.
     *
     * @return The name of the module
     */
    public abstract String getModuleName();

    /**
     * Dispatches any String call to the underlying module.
     *
     * @param targetName The name of the method, which was so called.
     * @param data       The data, which the method was supplied with.
     * @param <T>        The type of the data. Can be of primitive types, or complex types and collections
     * @throws WebViewApiException If the call failed.
     */
    public abstract <T> void dispatchCall(String targetName, T data) throws WebViewApiException;

    /**
     * Returns an array of all events fired by the underlying module.
     *
     * @return The array of events.
     */
    public abstract String[] getEventNames();

    /**
     * Runs later on the WebView's thread. The interface is removed under getModuleName(), so that
     * name must stay the same as when it was added.
     */
    private void removeJavascriptInterfaceAndUnregister() {
        webView.removeJavascriptInterface(getModuleName());
        webViewController.unregisterModule(this);
    }

    /**
     * Calls a function of this module in the JS layer.
     *
     * @param callbackName    The name of the function, which will be called.
     * @param successCallback The callback to process the call status.
     * @param errorCallback   The callback to report a potential error.
     */
    protected void callDeviceApi(String callbackName, WebViewController.IDeviceApiSuccessCallback successCallback, WebViewController.IDeviceApiErrorCallback errorCallback) {
        // Every device-API variant prefixes the call with this module's name.
        webViewController.nativeToJsHandler.callDeviceApi(getModuleName(), callbackName, successCallback, errorCallback);
    }

    /**
     * Calls a function of this module in the JS layer with boolean values.
     *
     * @param callbackName    The name of the function, which will be called.
     * @param data            Any boolean data, which was provided in this function call.
     * @param successCallback The callback to process the call status.
     * @param errorCallback   The callback to report a potential error.
     */
    protected void callDeviceApiWithBooleans(final String callbackName, Boolean[] data, final WebViewController.IDeviceApiSuccessCallback successCallback, final WebViewController.IDeviceApiErrorCallback errorCallback) {
        webViewController.nativeToJsHandler.callDeviceApiWithBooleans(getModuleName(), callbackName, data, successCallback, errorCallback);
    }

    /**
     * Calls a function of this module in the JS layer with String values.
     *
     * @param callbackName    The name of the function, which will be called.
     * @param data            Any String data, which was provided in this function call.
     * @param successCallback The callback to process the call status.
     * @param errorCallback   The callback to report a potential error.
     */
    protected void callDeviceApiWithStrings(final String callbackName, String[] data, final WebViewController.IDeviceApiSuccessCallback successCallback, final WebViewController.IDeviceApiErrorCallback errorCallback) {
        webViewController.nativeToJsHandler.callDeviceApiWithStrings(getModuleName(), callbackName, data, successCallback, errorCallback);
    }

    /**
     * Attaches the given WebView to this module.
     *
     * @param webView A {@link RalderelWebView} instance, which was attached to this module.
     */
    public final void attachWebView(RalderelWebView webView) {
        // Stored before onAttach so destroy can post to it later. destroy on a module that was
        // never attached has no WebView to post to.
        this.webView = webView;
        onAttach(webView);
    }

    /**
     * Module cleanup runs at once. For an attached module, removing the interface and unregistering
     * wait until the WebView thread runs the posted task, so the module stays registered until then.
     */
    public final void destroy() {
        // Clean up module resources
        onDestroy();
        if (webView == null) {
            webViewController.unregisterModule(this);
            return;
        }
        // Execute clean up of the WebView on the WebView's thread
        webView.post(this::removeJavascriptInterfaceAndUnregister);
    }

    /**
     * Notifies the JS-layer about the given target of this module.
     *
     * @param targetName The name of the target in the JS layer.
     */
    protected void notifyJs(String targetName) {
        webViewController.nativeToJsHandler.notifyJs(getModuleName(), targetName);
    }

    /**
     * Notifies the JS-layer about the given target of this module with a String value.
     *
     * @param targetName The name of the target in the JS layer.
     */
    protected void notifyJsWithString(String targetName, String data) {
        webViewController.nativeToJsHandler.notifyJsWithString(getModuleName(), targetName, data);
    }

    /**
     * Notifies the JS-layer about the given target of this module with an array.
     *
     * @param targetName The name of the target in the JS layer.
     */
    protected void notifyJsWithArray(String targetName, JSONArray data) {
        webViewController.nativeToJsHandler.notifyJsWithArray(getModuleName(), targetName, data);
    }

    /**
     * Notifies the JS-layer about the given target of this module with an object.
     *
     * @param targetName The name of the target in the JS layer.
     */
    protected void notifyJsWithObject(String targetName, JSONObject data) {
        webViewController.nativeToJsHandler.notifyJsWithObject(getModuleName(), targetName, data);
    }

    protected void notifyJsWithBoolean(String callbackName, boolean data) {
        webViewController.nativeToJsHandler.notifyJsWithBoolean(getModuleName(), callbackName, data);
    }

    /**
     * The report methods pass only the callback or target name, without the module name the notify
     * methods add.
     */
    protected void reportError(String callbackName, WebViewApiException error) {
        webViewController.nativeToJsHandler.reportError(callbackName, error);
    }

    protected void reportSuccess(String targetName) {
        webViewController.nativeToJsHandler.reportSuccess(targetName);
    }

    protected void reportStringResult(String targetName, String result) {
        webViewController.nativeToJsHandler.reportStringResult(targetName, result);
    }

    protected void reportArrayResult(String targetName, JSONArray result) {
        webViewController.nativeToJsHandler.reportArrayResult(targetName, result);
    }

    protected void reportObjectResult(String targetName, JSONObject result) {
        webViewController.nativeToJsHandler.reportObjectResult(targetName, result);
    }
}
