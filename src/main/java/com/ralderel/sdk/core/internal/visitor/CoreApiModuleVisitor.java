/*
 * Connects the visitor side of the core module to a web view in both directions. Attaching
 * registers a JavaScript-facing object whose onNewConversation either echoes the message and
 * recipient straight back as JSON or, when the interceptor field is non-null, hands them to the
 * interceptor along with a ConversationInterceptCallbackAdapter that later reports through
 * reportInterceptResult. In the other direction, dispatchCall matches two fixed method names: one
 * feeds a Boolean into availabilitySubject and one passes a flag to ApiObservable. Every other
 * name goes on to CoreApiModule. The module's own state is the availability subject and the
 * interceptor, shared by all visitor objects it registers.
 */
package com.ralderel.sdk.core.internal.visitor;

import android.app.Application;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.ralderel.sdk.core.callback.ConversationInterceptCallback;
import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage;
import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.model.NewConversationInterceptorResultStub;
import com.ralderel.sdk.core.internal.model.NewConversationRecipientStub;
import com.ralderel.sdk.core.internal.module.CoreApiModule;
import com.ralderel.sdk.core.internal.module.IConfigurableModule;
import com.ralderel.sdk.core.internal.observable.ApiObservable;
import com.ralderel.sdk.core.internal.utils.JsonUtils;
import com.ralderel.sdk.core.internal.webview.RalderelWebView;
import com.ralderel.sdk.core.internal.webview.WebViewController;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidArgumentsException;
import com.ralderel.sdk.core.model.ConversationRecipient;
import com.ralderel.sdk.core.model.ConversationType;
import com.ralderel.sdk.core.visitor.ConversationInterceptorWithRecipient;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import org.json.JSONArray;

public class CoreApiModuleVisitor extends CoreApiModule implements ICoreApiModuleVisitor, ICoreApiModuleVisitor.IJsToNativeEventApiModule {
    /**
     * Starts with false, so subscribers see false until setAvailability first runs; as a
     * BehaviorSubject it replays the latest value to each new subscriber.
     */
    private final BehaviorSubject<Boolean> availabilitySubject = BehaviorSubject.<Boolean>createDefault(false);
    /**
     * Read on every onNewConversation; while it is null, each call is answered at once with its
     * own normalized input.
     */
    private ConversationInterceptorWithRecipient interceptor;

    public CoreApiModuleVisitor(
            ICoreProvider coreProvider,
            WebViewController webViewController,
            Application application,
            RalderelPreferencesStorage preferencesStorage,
            IConfigurableModule[] configurableModules,
            String[] enabledApiModules
    ) {
        super(coreProvider, webViewController, application, preferencesStorage, configurableModules, enabledApiModules);
    }

    protected interface IJsToNativeFunctionApiModuleVisitor {
    }

    /**
     * Non-static, so each instance reaches the outer interceptor field and the inherited
     * reportStringResult of the module that created it.
     */
    public class JsToNativeFunctionApiModuleVisitor extends JsToNativeFunctionApiModule implements IJsToNativeFunctionApiModuleVisitor {

        /**
         * Invoked from JavaScript with string arguments only; callbackId is carried unchanged into
         * the result so the web view can match the answer to its call, whether the answer comes
         * now or later from the interceptor.
         */
        @JavascriptInterface
        public void onNewConversation(String callbackId, String rawConversationType, String message, String recipientStr) {
            // Assembles a fixed four-character marker; a message or recipient equal to it,
            // ignoring case, means the value is absent.
            char[] emptyValueChars = new char[4];
            emptyValueChars[1] = (char) (0x732e ^ 0x735b);
            emptyValueChars[0] = (char) (emptyValueChars[1] ^ 0x1b);
            emptyValueChars[3] = (char) (emptyValueChars[0] ^ 2);
            emptyValueChars[2] = (char) (emptyValueChars[0] ^ 2);
            final String emptyValueMarker = new String(emptyValueChars).intern();
            // Both message and recipientStr must be non-null here, since equalsIgnoreCase is
            // called on them directly.
            message = message.equalsIgnoreCase(emptyValueMarker) ? null : message;
            // Only a string other than the marker is parsed, so a recipient equal to the marker in
            // any letter case becomes null without reaching JsonUtils.
            final ConversationRecipient recipient = recipientStr.equalsIgnoreCase(emptyValueMarker) ? null : JsonUtils.parseRecipient(recipientStr);

            // Without an interceptor the result is sent synchronously and carries the same message
            // and recipient, so the web view gets its input back after marker handling.
            if (interceptor == null) {
                NewConversationInterceptorResultStub stub = new NewConversationInterceptorResultStub(
                        message,
                        recipient != null ? NewConversationRecipientStub.fromRecipient(recipient) : null
                );

                reportStringResult(callbackId, new Gson().toJson(stub));
            } else {
                // Parsed only in this branch: ConversationType.valueOf needs an exact constant
                // name and throws on any other string, so an unknown type fails only when an
                // interceptor is present.
                final ConversationType conversationType = ConversationType.valueOf(rawConversationType);
                // The adapter keeps this visitor and the callback id, which lets the interceptor
                // answer at any later time.
                final ConversationInterceptCallback resultCallback = new ConversationInterceptCallbackAdapter(
                        JsToNativeFunctionApiModuleVisitor.this,
                        callbackId
                );

                // From here the interceptor decides the answer; the web view call gets a result
                // only if resultCallback is invoked.
                interceptor.intercept(conversationType, message, recipient, resultCallback);
            }
        }

        // Reports the interceptor's result back to the web view for the given callback.
        void reportInterceptResult(String callbackId, String message, ConversationRecipient recipient) {
            // Uses the same stub shape as the no-interceptor path, so the web view parses one
            // format either way; a null recipient becomes a null field, which Gson's default
            // settings leave out of the JSON.
            reportStringResult(callbackId,
                    new Gson().toJson(new NewConversationInterceptorResultStub(message,
                            recipient != null ? NewConversationRecipientStub.fromRecipient(recipient) : null)));
        }
    }

    @Override
    public void onAttach(final RalderelWebView webView) {
        // Each attach registers a new visitor object under the module name, which becomes the
        // JavaScript global that exposes onNewConversation.
        webView.addJavascriptInterface(new JsToNativeFunctionApiModuleVisitor(), getModuleName());
    }

    /**
     * Builds the two accepted method names and the error source string on every call before
     * comparing.
     */
    @Override
    public <T> void dispatchCall(String methodName, T data) throws WebViewApiException {
        char[] availabilityCallChars = new char[14];
        availabilityCallChars[0] = (char) (0x2a5c ^ 0x2a1d);
        availabilityCallChars[1] = (char) (availabilityCallChars[0] ^ 0x26);
        availabilityCallChars[6] = (char) (availabilityCallChars[1] ^ 0x11);
        availabilityCallChars[3] = (char) (availabilityCallChars[6] ^ 0x18);
        availabilityCallChars[11] = (char) (availabilityCallChars[1] ^ 5);
        availabilityCallChars[13] = (char) (availabilityCallChars[0] ^ 0x24);
        availabilityCallChars[10] = (char) (availabilityCallChars[0] ^ 0x20);
        availabilityCallChars[5] = (char) (availabilityCallChars[6] ^ 0x37);
        availabilityCallChars[9] = (char) (availabilityCallChars[3] ^ 2);
        availabilityCallChars[7] = (char) (availabilityCallChars[13] ^ 4);
        availabilityCallChars[8] = (char) (availabilityCallChars[10] ^ 8);
        availabilityCallChars[12] = (char) (availabilityCallChars[13] ^ 9);
        availabilityCallChars[2] = (char) (availabilityCallChars[9] ^ 9);
        availabilityCallChars[4] = (char) (availabilityCallChars[11] ^ 0x16);
        // An exact, case-sensitive match with equals; a name that differs only in case falls
        // through to the next check.
        boolean isAvailabilityCall = new String(availabilityCallChars).intern().equals(methodName);
        // This text is the first argument of both invalid-argument exceptions below.
        char[] errorSourceChars = new char[15];
        errorSourceChars[8] = (char) (0xfffffcc6 ^ 0xfffffca3);
        errorSourceChars[0] = (char) (errorSourceChars[8] ^ 0x30);
        errorSourceChars[2] = (char) (errorSourceChars[0] ^ 0x37);
        errorSourceChars[14] = (char) (errorSourceChars[8] ^ 0);
        errorSourceChars[12] = (char) (errorSourceChars[0] ^ 0x20);
        errorSourceChars[9] = (char) (errorSourceChars[0] ^ 0x18);
        errorSourceChars[1] = (char) (errorSourceChars[0] ^ 0x3b);
        errorSourceChars[3] = (char) (errorSourceChars[8] ^ 9);
        errorSourceChars[11] = (char) (errorSourceChars[2] ^ 6);
        errorSourceChars[4] = (char) (errorSourceChars[12] ^ 0);
        errorSourceChars[10] = (char) (errorSourceChars[11] ^ 0xb);
        errorSourceChars[13] = (char) (errorSourceChars[9] ^ 0x21);
        errorSourceChars[6] = (char) (errorSourceChars[14] ^ 0xa);
        errorSourceChars[5] = (char) (errorSourceChars[8] ^ 0x26);
        errorSourceChars[7] = (char) (errorSourceChars[2] ^ 0x10);
        String errorSource = new String(errorSourceChars).intern();
        if (isAvailabilityCall) {
            // A null data also fails instanceof, so it throws rather than reaching
            // setAvailability.
            if (!(data instanceof Boolean)) {
                throw new WebViewApiInvalidArgumentsException(errorSource, methodName, data);
            }
            this.setAvailability((Boolean) data);
        } else {
            // Checked only when the availability name did not match.
            char[] observerCallChars = new char[21];
            observerCallChars[11] = (char) (0xffffb8a5 ^ 0xffffb8f3);
            observerCallChars[2] = (char) (observerCallChars[11] ^ 0x22);
            observerCallChars[10] = (char) (observerCallChars[2] ^ 0x1d);
            observerCallChars[13] = (char) (observerCallChars[10] ^ 0x1a);
            observerCallChars[6] = (char) (observerCallChars[2] ^ 0x1d);
            observerCallChars[19] = (char) (observerCallChars[10] ^ 0x1d);
            observerCallChars[0] = (char) (observerCallChars[2] ^ 7);
            observerCallChars[1] = (char) (observerCallChars[13] ^ 0x16);
            observerCallChars[12] = (char) (observerCallChars[1] ^ 0xc);
            observerCallChars[17] = (char) (observerCallChars[2] ^ 0x18);
            observerCallChars[8] = (char) (observerCallChars[11] ^ 0x33);
            observerCallChars[15] = (char) (observerCallChars[11] ^ 0x34);
            observerCallChars[20] = (char) (observerCallChars[2] ^ 0xd);
            observerCallChars[7] = (char) (observerCallChars[20] ^ 0xf);
            observerCallChars[14] = (char) (observerCallChars[1] ^ 0xc);
            observerCallChars[16] = (char) (observerCallChars[10] ^ 0);
            observerCallChars[5] = (char) (observerCallChars[15] ^ 0x16);
            observerCallChars[9] = (char) (observerCallChars[15] ^ 0x37);
            observerCallChars[3] = (char) (observerCallChars[19] ^ 0x3a);
            observerCallChars[18] = (char) (observerCallChars[11] ^ 0x3f);
            observerCallChars[4] = (char) (observerCallChars[16] ^ 8);
            if (new String(observerCallChars).intern().equals(methodName)) {
                JSONArray arguments;
                // Needs a JSONArray whose first element exists and is not JSON null; for example,
                // an empty array or [null] throws.
                if (!(data instanceof JSONArray) || (arguments = (JSONArray) data).length() < 1 || arguments.isNull(0)) {
                    throw new WebViewApiInvalidArgumentsException(errorSource, methodName, data);
                }

                // optBoolean accepts a boolean or the strings true and false in any case, and
                // falls back to true for anything else, so ["false"] gives false while [5] gives
                // true.
                boolean _notify = arguments.optBoolean(0, true);
                this.notifyObservers(_notify);
            } else {
                // Names that neither branch knows go to CoreApiModule, which decides how to handle
                // or reject them.
                super.dispatchCall(methodName, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Adds no teardown of its own to the inherited one.
        super.onDestroy();
    }

    ////////////////////////////////////////////////////////////////////////////
    // Convenience methods
    ////////////////////////////////////////////////////////////////////////////

    public void setAvailability(boolean isAvailable) {
        // Emits to current subscribers and becomes the value replayed to later ones.
        availabilitySubject.onNext(isAvailable);
    }

    public void notifyObservers(boolean setNativeUi) {
        // The call is static on ApiObservable, so it is not tied to this module instance.
        ApiObservable.setEnabled(setNativeUi);
    }
}
