/*
 * Bridges UI visibility between the native view and the JS side of a web view. Visibility reported
 * by JS through dispatchCall is pushed into a BehaviorSubject, which observeUiVisible and
 * isUiVisible read. Visibility changes on the core provider's view are forwarded to JS through
 * setUiVisible, as is a READY client state while that view reports visible. Hide requests from JS
 * either dismiss an active modal, unless the indicator-button interceptor takes the click, or go
 * to ApiObservable.requestUiHide. Both constructor subscriptions share one CompositeDisposable,
 * which onDestroy disposes before it completes the subject.
 */
package com.ralderel.sdk.core.internal.module.ui;

import com.ralderel.sdk.core.errortype.RalderelClientErrorType;
import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.model.ERalderelClientState;
import com.ralderel.sdk.core.internal.module.AbstractBaseModule;
import com.ralderel.sdk.core.internal.observable.ApiObservable;
import com.ralderel.sdk.core.internal.observable.ApiState;
import com.ralderel.sdk.core.internal.utils.JsonUtils;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.internal.webview.RalderelWebView;
import com.ralderel.sdk.core.internal.webview.WebViewController;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidArgumentsException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiUnknownEventException;
import com.ralderel.sdk.core.model.UiHideRequestModel;
import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor;
import com.ralderel.sdk.core.ui.RalderelUiHideRequestReason;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The JS-to-native marker interface has no methods, so the JS-to-native events are matched by name
 * inside dispatchCall instead.
 */
public class UiApiModule extends AbstractBaseModule implements IUiApiModule, IUiApiModule.IJsToNativeEventApiModule {

    //region constants
    private static final String TAG = "UiApiModule";
    //endregion

    //region fields
    private final BehaviorSubject<Boolean> visibilitySubject = BehaviorSubject.createDefault(false);

    /**
     * Holds the two constructor subscriptions so that onDestroy can release both with a single
     * dispose call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    //endregion

    //region constructor
    public UiApiModule(ICoreProvider coreProvider, WebViewController webViewController) {
        super(webViewController);
        // Kept for handleHideRequest, which reads the modal view state handler from it.
        this.coreProvider = coreProvider;

        // Each API state emission goes to onClientStateChanged. Errors are logged in doOnError,
        // and the empty error consumer keeps RxJava from routing them to its global error handler,
        // although the error still ends this subscription.
        disposables.add(coreProvider.observeApiState()
                .doOnError(throwable -> logStateError(throwable))
                .subscribe(state -> onClientStateChanged(coreProvider, state), throwable -> { }));

        // Forwards each change of the view's visibility to JS. distinctUntilChanged drops repeats,
        // so the sequence true, true, false sends only true and then false.
        disposables.add(coreProvider.getView().observeUiVisible()
                .distinctUntilChanged()
                .doOnError(throwable -> logVisibilityError(throwable))
                .subscribe(this::setUiVisible, throwable -> { }));
    }
    //endregion

    //region overrides from AbstractBaseModule
    @Override
    protected void onAttach(RalderelWebView webView) {
        // nothing to do
    }

    /**
     * The list is empty, but dispatchCall still matches its two events by name.
     */
    @Override
    public String[] getEventNames() {
        return new String[]{};
    }

    @Override
    public String getModuleName() {
        // Assembles the 13-char module name at runtime. chars[2] comes from XOR-ing two constants,
        // and every other entry is an XOR of an entry already set, so reordering these assignments
        // would change the name.
        char[] chars = new char[13];
        chars[2] = (char) (0xffffa253 ^ 0xffffa231);
        chars[6] = (char) (chars[2] ^ 0xb);
        chars[7] = (char) (chars[6] ^ 0x24);
        chars[0] = (char) (chars[6] ^ 0x3c);
        chars[9] = (char) (chars[6] ^ 0xd);
        chars[11] = (char) (chars[7] ^ 0x21);
        chars[5] = (char) (chars[11] ^ 0x39);
        chars[4] = (char) (chars[11] ^ 0x19);
        chars[1] = (char) (chars[4] ^ 0x1b);
        chars[10] = (char) (chars[2] ^ 0x17);
        chars[8] = (char) (chars[6] ^ 6);
        chars[3] = (char) (chars[4] ^ 0x19);
        chars[12] = (char) (chars[4] ^ 0x10);
        return new String(chars).intern();
    }

    /**
     * Handles two JS-to-native events. The visibility event needs Boolean data, and the
     * hide-request event needs a JSONArray of reason and message. A known event with the wrong
     * data type throws WebViewApiInvalidArgumentsException, and a name matching neither throws
     * WebViewApiUnknownEventException. The names and the context string are rebuilt from char
     * tables on every call.
     */
    @Override
    public <T> void dispatchCall(String eventName, T data) throws WebViewApiException {
        // Builds the 17-char visibility event name; each entry depends on one assigned earlier, so
        // the order of these lines matters.
        char[] visibleChars = new char[17];
        visibleChars[15] = (char) (0xffffbac2 ^ 0xffffbaa7);
        visibleChars[6] = (char) (visibleChars[15] ^ 0x2a);
        visibleChars[0] = (char) (visibleChars[6] ^ 0x2c);
        visibleChars[8] = (char) (visibleChars[15] ^ 0);
        visibleChars[13] = (char) (visibleChars[6] ^ 0x21);
        visibleChars[4] = (char) (visibleChars[15] ^ 0x30);
        visibleChars[7] = (char) (visibleChars[4] ^ 0x25);
        visibleChars[11] = (char) (visibleChars[13] ^ 6);
        visibleChars[1] = (char) (visibleChars[11] ^ 9);
        visibleChars[16] = (char) (visibleChars[13] ^ 0xa);
        visibleChars[3] = (char) (visibleChars[11] ^ 4);
        visibleChars[14] = (char) (visibleChars[3] ^ 0xb);
        visibleChars[12] = (char) (visibleChars[13] ^ 0xf);
        visibleChars[2] = (char) (visibleChars[8] ^ 9);
        visibleChars[10] = (char) (visibleChars[0] ^ 0x20);
        visibleChars[9] = (char) (visibleChars[0] ^ 0xd);
        visibleChars[5] = (char) (visibleChars[6] ^ 0x26);
        String visibleEventName = new String(visibleChars).intern();

        // Builds the context string that both exception types thrown below receive.
        char[] contextChars = new char[13];
        contextChars[2] = (char) (0x4fcd ^ 0x4faf);
        contextChars[1] = (char) (contextChars[2] ^ 0xc);
        contextChars[11] = (char) (contextChars[1] ^ 2);
        contextChars[3] = (char) (contextChars[1] ^ 2);
        contextChars[8] = (char) (contextChars[3] ^ 3);
        contextChars[9] = (char) (contextChars[3] ^ 8);
        contextChars[10] = (char) (contextChars[8] ^ 0x1a);
        contextChars[5] = (char) (contextChars[8] ^ 0x3a);
        contextChars[12] = (char) (contextChars[11] ^ 9);
        contextChars[0] = (char) (contextChars[5] ^ 0);
        contextChars[7] = (char) (contextChars[12] ^ 0x28);
        contextChars[4] = (char) (contextChars[10] ^ 0);
        contextChars[6] = (char) (contextChars[12] ^ 0xc);
        String context = new String(contextChars).intern();
        // Set by either matching branch; the final check uses it to tell an unhandled event name
        // from a handled one.
        boolean handledEvent = false;

        // The comparison calls equals on the built name, so a null eventName matches nothing and
        // ends in the unknown-event exception.
        if (visibleEventName.equals(eventName)) {
            handledEvent = true;

            // Only a Boolean passes; null fails instanceof and is rejected, and so is a JSON
            // string such as "true".
            if (data instanceof Boolean) {
                // Unboxed into publishUiVisible, which emits on the subject even when the value
                // equals the current one.
                publishUiVisible((Boolean) data);
            } else {
                throw new WebViewApiInvalidArgumentsException(context, eventName, data);
            }
        }

        // Built after the visibility branch, so an invalid visibility payload has already thrown
        // before this name is computed.
        char[] hideRequestChars = new char[13];
        hideRequestChars[6] = (char) (0xffffbc11 ^ 0xffffbc65);
        hideRequestChars[10] = (char) (hideRequestChars[6] ^ 0x11);
        hideRequestChars[9] = (char) (hideRequestChars[10] ^ 1);
        hideRequestChars[12] = (char) (hideRequestChars[9] ^ 0x2d);
        hideRequestChars[0] = (char) (hideRequestChars[9] ^ 0x16);
        hideRequestChars[8] = (char) (hideRequestChars[12] ^ 0x20);
        hideRequestChars[5] = (char) (hideRequestChars[0] ^ 1);
        hideRequestChars[3] = (char) (hideRequestChars[10] ^ 0x10);
        hideRequestChars[4] = (char) (hideRequestChars[10] ^ 0);
        hideRequestChars[11] = (char) (hideRequestChars[8] ^ 0x3c);
        hideRequestChars[2] = (char) (hideRequestChars[9] ^ 0x15);
        hideRequestChars[1] = (char) (hideRequestChars[10] ^ 0);
        hideRequestChars[7] = (char) (hideRequestChars[11] ^ 0x1d);
        String hideRequestEventName = new String(hideRequestChars).intern();

        if (hideRequestEventName.equals(eventName)) {
            handledEvent = true;

            // Expects the argument array, for example [reasonName, message], where reasonName must
            // match an enum constant exactly, because valueOf is case-sensitive.
            if (data instanceof JSONArray) {
                RalderelUiHideRequestReason reason;
                try {
                    // An empty array makes getString(0) throw JSONException, and an unknown name
                    // makes valueOf throw IllegalArgumentException; both fall back to OTHER.
                    reason = RalderelUiHideRequestReason.valueOf(((JSONArray) data).getString(0));
                } catch (JSONException | IllegalArgumentException e) {
                    // The fallback is assigned before the message is formatted, so the warning
                    // reports the reason that is actually used.
                    reason = RalderelUiHideRequestReason.OTHER;
                    // Builds the 31-char format string, which String.format fills with the reason
                    // enum's simple name and the fallback reason name.
                    char[] formatChars = new char[31];
                    formatChars[6] = (char) (0xffffac97 ^ 0xffffacf9);
                    formatChars[11] = (char) (formatChars[6] ^ 0x4e);
                    formatChars[20] = (char) (formatChars[6] ^ 0xc);
                    formatChars[16] = (char) (formatChars[6] ^ 7);
                    formatChars[8] = (char) (formatChars[20] ^ 0x47);
                    formatChars[5] = (char) (formatChars[20] ^ 0x15);
                    formatChars[26] = (char) (formatChars[8] ^ 0x4a);
                    formatChars[23] = (char) (formatChars[20] ^ 9);
                    formatChars[25] = (char) (formatChars[8] ^ 0x51);
                    formatChars[1] = (char) (formatChars[23] ^ 5);
                    formatChars[7] = (char) (formatChars[16] ^ 0x49);
                    formatChars[22] = (char) (formatChars[20] ^ 1);
                    formatChars[17] = (char) (formatChars[16] ^ 7);
                    formatChars[28] = (char) (formatChars[16] ^ 0x4c);
                    formatChars[18] = (char) (formatChars[26] ^ 8);
                    formatChars[2] = (char) (formatChars[6] ^ 5);
                    formatChars[24] = (char) (formatChars[26] ^ 0x4f);
                    formatChars[3] = (char) (formatChars[20] ^ 0xc);
                    formatChars[14] = (char) (formatChars[16] ^ 5);
                    formatChars[27] = (char) (formatChars[16] ^ 0x49);
                    formatChars[0] = (char) (formatChars[5] ^ 0x22);
                    formatChars[15] = (char) (formatChars[7] ^ 0x4c);
                    formatChars[30] = (char) (formatChars[3] ^ 0x55);
                    formatChars[12] = (char) (formatChars[15] ^ 0x2a);
                    formatChars[10] = (char) (formatChars[0] ^ 0x7b);
                    formatChars[21] = (char) (formatChars[0] ^ 0x34);
                    formatChars[13] = (char) (formatChars[28] ^ 0x44);
                    formatChars[19] = (char) (formatChars[13] ^ 0x41);
                    formatChars[29] = (char) (formatChars[23] ^ 0x18);
                    formatChars[9] = (char) (formatChars[30] ^ 0x48);
                    formatChars[4] = (char) (formatChars[23] ^ 4);
                    String message = String.format(
                            new String(formatChars).intern(),
                            RalderelUiHideRequestReason.class.getSimpleName(),
                            reason.name());
                    // Builds a short label that is logged together with the raw data as the
                    // warning's extra arguments.
                    char[] argumentChars = new char[6];
                    argumentChars[5] = (char) (0xffffccb3 ^ 0xffffcc93);
                    argumentChars[3] = (char) (argumentChars[5] ^ 0x54);
                    argumentChars[0] = (char) (argumentChars[5] ^ 0);
                    argumentChars[2] = (char) (argumentChars[5] ^ 0x4f);
                    argumentChars[4] = (char) (argumentChars[2] ^ 0x55);
                    argumentChars[1] = (char) (argumentChars[3] ^ 0x33);
                    Logger.logWarningMessage(
                            TAG,
                            message,
                            new Object[]{new String(argumentChars).intern(), data}
                    );
                }

                // Runs with either a parsed or a fallback reason, so a malformed reason still
                // leads to a hide attempt. The second array element, read through
                // JsonUtils.optStringOrNull, becomes the message.
                handleHideRequest(
                        reason, JsonUtils.optStringOrNull((JSONArray) data, 1));
            } else {
                throw new WebViewApiInvalidArgumentsException(context, eventName, data);
            }
        }

        // Reached only when neither name matched, because each matching branch either sets the
        // flag or throws.
        if (!handledEvent) {
            throw new WebViewApiUnknownEventException(context, eventName);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops the core provider streams from calling setUiVisible; completing
        // the subject then ends every observeUiVisible subscriber.
        disposables.dispose();
        visibilitySubject.onComplete();
    }
    //endregion

    //region public
    // region Observables
    @Override
    public Observable<Boolean> observeUiVisible() {
        // Returns the subject itself, so a new subscriber gets the latest value at once (false
        // before any JS update) and then every published value, repeats included.
        return visibilitySubject;
    }
    //endregion

    public void publishUiVisible(boolean visibility) {
        // Within this class it is called only from dispatchCall, on the visibility event.
        visibilitySubject.onNext(visibility);
    }

    //endregion

    //region internal
    //region Requests
    @Override
    public void requestUiState() {
        // Builds the 14-char device API function name. The success reply is discarded and failures
        // go to logDeviceApiError, so the call does not itself change the stored visibility.
        char[] chars = new char[14];
        chars[10] = (char) (0x785a ^ 0x7836);
        chars[2] = (char) (chars[10] ^ 2);
        chars[12] = (char) (chars[2] ^ 0x3b);
        chars[9] = (char) (chars[10] ^ 0xd);
        chars[6] = (char) (chars[2] ^ 0x14);
        chars[13] = (char) (chars[12] ^ 0x3c);
        chars[5] = (char) (chars[12] ^ 0x3c);
        chars[0] = (char) (chars[12] ^ 0x38);
        chars[4] = (char) (chars[6] ^ 0x17);
        chars[7] = (char) (chars[10] ^ 9);
        chars[11] = (char) (chars[10] ^ 0);
        chars[1] = (char) (chars[0] ^ 4);
        chars[3] = (char) (chars[7] ^ 0xc);
        chars[8] = (char) (chars[0] ^ 0x2e);
        callDeviceApi(
                new String(chars).intern(),
                UiApiModule::ignoreDeviceInfoSuccess,
                UiApiModule::logDeviceApiError);
    }

    /**
     * Success callback for requestUiState; the returned arguments are discarded.
     */
    private static void ignoreDeviceInfoSuccess(JSONArray args) {
        // nothing to do
    }
    //endregion

    //region Send events
    @Override
    public void sendUiVisible(Boolean visible) {
        // Builds the 12-char device API function name and sends visible as a one-element Boolean
        // array, so a null visible becomes an array holding null. Success is ignored, and a
        // failure logs the value that was sent.
        char[] chars = new char[12];
        chars[5] = (char) (0x7a93 ^ 0x7af7);
        chars[6] = (char) (chars[5] ^ 5);
        chars[7] = (char) (chars[6] ^ 0xd);
        chars[3] = (char) (chars[7] ^ 0x21);
        chars[0] = (char) (chars[5] ^ 0x17);
        chars[8] = (char) (chars[7] ^ 0x21);
        chars[10] = (char) (chars[0] ^ 0x17);
        chars[1] = (char) (chars[6] ^ 4);
        chars[2] = (char) (chars[0] ^ 7);
        chars[9] = (char) (chars[2] ^ 0x1b);
        chars[11] = (char) (chars[2] ^ 0x11);
        chars[4] = (char) (chars[10] ^ 0xb);
        callDeviceApiWithBooleans(
                new String(chars).intern(),
                new Boolean[]{visible},
                args -> ignoreSetVisibleSuccess(visible, args),
                (errorType, message, module, function) -> logSetVisibleError(visible, errorType, message, module, function));
    }

    /**
     * Success callback for sendUiVisible; both the sent value and the reply are discarded.
     */
    private static void ignoreSetVisibleSuccess(Boolean visible, JSONArray args) {
        // nothing to do
    }
    //endregion

    //region Util functions
    @Override
    public void setUiVisible(boolean visibility) {
        // Builds the 17-char JS notification name and passes the primitive visibility to
        // notifyJsWithBoolean. Within this class it is triggered by view visibility changes and by
        // the READY state, never by publishUiVisible.
        char[] chars = new char[17];
        chars[16] = (char) (0xffff8bfc ^ 0xffff8b98);
        chars[5] = (char) (chars[16] ^ 0xd);
        chars[10] = (char) (chars[16] ^ 0x27);
        chars[0] = (char) (chars[10] ^ 0x35);
        chars[14] = (char) (chars[10] ^ 0x24);
        chars[8] = (char) (chars[5] ^ 0x1d);
        chars[2] = (char) (chars[16] ^ 0x17);
        chars[1] = (char) (chars[16] ^ 0xd);
        chars[11] = (char) (chars[8] ^ 0x1c);
        chars[3] = (char) (chars[10] ^ 0x2a);
        chars[9] = (char) (chars[1] ^ 0x10);
        chars[13] = (char) (chars[10] ^ 0x2d);
        chars[15] = (char) (chars[13] ^ 0xb);
        chars[4] = (char) (chars[0] ^ 0x14);
        chars[7] = (char) (chars[13] ^ 7);
        chars[6] = (char) (chars[7] ^ 5);
        chars[12] = (char) (chars[5] ^ 8);
        notifyJsWithBoolean(new String(chars).intern(), visibility);
    }

    /**
     * When a modal is visible the request is handled locally and reason and message go unused;
     * otherwise both are wrapped in a UiHideRequestModel.
     */
    public void handleHideRequest(RalderelUiHideRequestReason reason, String message) {
        if (coreProvider.getModalViewStateHandler().isModalVisible()) {
            // we got a modal view active
            final boolean indicatorClick = coreProvider.getModalViewStateHandler().getIndicatorButtonClickInterceptor() != null
                    && coreProvider.getModalViewStateHandler().getIndicatorButtonClickInterceptor().onButtonClick()
                    == IndicatorButtonClickInterceptor.ClickInterceptorResult.USE_CUSTOM_HANDLER;

            // The modal is dismissed unless an interceptor exists and its onButtonClick returns
            // USE_CUSTOM_HANDLER. With no interceptor the && short-circuits and the modal is
            // dismissed. onButtonClick runs on every hide request that arrives while a modal is
            // shown.
            if (!indicatorClick) {
                coreProvider.getModalViewStateHandler().dismissModal();
            }
        } else {
            // Used only when no modal is shown; the model carries the parsed or fallback reason
            // and the message taken from the JS arguments.
            ApiObservable.requestUiHide(new UiHideRequestModel(reason, message));
        }
    }

    @Override
    public boolean isUiVisible() {
        // Reads the subject's latest value, which is false until JS publishes one. After onDestroy
        // completes the subject, getValue returns null and unboxing it throws
        // NullPointerException, so this must only be called before destroy.
        return visibilitySubject.getValue();
    }
    //endregion

    //endregion

    //region private
    private void onClientStateChanged(ICoreProvider coreProvider, ApiState apiState) {
        // Sends visible=true on every READY emission while the view reports visible. This covers
        // visibility that was already true, which the view subscription's distinctUntilChanged
        // would not emit again. Other states, or a hidden view, send nothing.
        if (apiState.getCurrentState() == ERalderelClientState.READY && coreProvider.getView().getIsUiVisibleValue()) {
            setUiVisible(true);
        }
    }

    private static void logStateError(Throwable throwable) {
        // Logs an 18-char prefix followed by the throwable's message; string concatenation turns a
        // null message into the text null.
        char[] chars = new char[18];
        chars[1] = (char) (0x1b23 ^ 0x1b51);
        chars[16] = (char) (chars[1] ^ 0x48);
        chars[9] = (char) (chars[16] ^ 0x69);
        chars[5] = (char) (chars[1] ^ 0x52);
        chars[3] = (char) (chars[9] ^ 0x3c);
        chars[13] = (char) (chars[9] ^ 0x36);
        chars[10] = (char) (chars[3] ^ 0x1b);
        chars[0] = (char) (chars[1] ^ 0x17);
        chars[6] = (char) (chars[3] ^ 0xe);
        chars[15] = (char) (chars[6] ^ 0x41);
        chars[4] = (char) (chars[9] ^ 0x21);
        chars[7] = (char) (chars[10] ^ 4);
        chars[12] = (char) (chars[5] ^ 0x54);
        chars[8] = (char) (chars[12] ^ 0x1d);
        chars[11] = (char) (chars[0] ^ 4);
        chars[14] = (char) (chars[10] ^ 0x50);
        chars[2] = (char) (chars[15] ^ 0x52);
        chars[17] = (char) (chars[16] ^ 0x1a);
        Logger.logErrorMessage(TAG, new String(chars).intern() + throwable.getMessage());
    }

    private static void logDeviceApiError(RalderelClientErrorType errorType, String errorMessage, String module, String function) {
        // Error callback for requestUiState; builds and logs a fixed 31-char message with an empty
        // argument array.
        char[] chars = new char[31];
        chars[29] = (char) (0xffff82a8 ^ 0xffff82d2);
        chars[19] = (char) (chars[29] ^ 0x5a);
        chars[26] = (char) (chars[29] ^ 0x13);
        chars[9] = (char) (chars[29] ^ 0x15);
        chars[23] = (char) (chars[26] ^ 4);
        chars[2] = (char) (chars[23] ^ 0xc);
        chars[18] = (char) (chars[29] ^ 0x16);
        chars[16] = (char) (chars[23] ^ 0xc);
        chars[24] = (char) (chars[19] ^ 0x49);
        chars[3] = (char) (chars[18] ^ 5);
        chars[20] = (char) (chars[16] ^ 0x14);
        chars[0] = (char) (chars[18] ^ 0x4c);
        chars[14] = (char) (chars[18] ^ 0x4c);
        chars[5] = (char) (chars[18] ^ 9);
        chars[28] = (char) (chars[9] ^ 6);
        chars[25] = (char) (chars[19] ^ 0x4e);
        chars[12] = (char) (chars[16] ^ 4);
        chars[30] = (char) (chars[18] ^ 9);
        chars[15] = (char) (chars[3] ^ 0xa);
        chars[27] = (char) (chars[25] ^ 3);
        chars[11] = (char) (chars[28] ^ 0x1a);
        chars[17] = (char) (chars[20] ^ 0x19);
        chars[4] = (char) (chars[24] ^ 5);
        chars[21] = (char) (chars[27] ^ 4);
        chars[6] = (char) (chars[2] ^ 5);
        chars[10] = (char) (chars[25] ^ 0x4e);
        chars[8] = (char) (chars[12] ^ 0x11);
        chars[13] = (char) (chars[18] ^ 0x18);
        chars[1] = (char) (chars[25] ^ 0x28);
        chars[7] = (char) (chars[23] ^ 0x4d);
        chars[22] = (char) (chars[21] ^ 0x49);
        Logger.logErrorMessage(
                TAG,
                new String(chars).intern(),
                new Object[0]
        );
    }

    private static void logVisibilityError(Throwable throwable) {
        // Same shape as logStateError, with a 22-char prefix, for errors on the view visibility
        // stream.
        char[] chars = new char[22];
        chars[9] = (char) (0xffffeab2 ^ 0xffffeadb);
        chars[21] = (char) (chars[9] ^ 0x49);
        chars[0] = (char) (chars[21] ^ 0x45);
        chars[14] = (char) (chars[21] ^ 0x53);
        chars[4] = (char) (chars[14] ^ 1);
        chars[6] = (char) (chars[4] ^ 0x1d);
        chars[13] = (char) (chars[0] ^ 0xc);
        chars[5] = (char) (chars[14] ^ 0x53);
        chars[11] = (char) (chars[6] ^ 0x1c);
        chars[10] = (char) (chars[5] ^ 0x69);
        chars[20] = (char) (chars[13] ^ 0x53);
        chars[19] = (char) (chars[21] ^ 0);
        chars[17] = (char) (chars[4] ^ 0x1e);
        chars[7] = (char) (chars[6] ^ 1);
        chars[16] = (char) (chars[5] ^ 0x42);
        chars[3] = (char) (chars[17] ^ 3);
        chars[15] = (char) (chars[17] ^ 5);
        chars[2] = (char) (chars[3] ^ 0x1d);
        chars[8] = (char) (chars[16] ^ 0x37);
        chars[12] = (char) (chars[10] ^ 0x1f);
        chars[18] = (char) (chars[3] ^ 0xa);
        chars[1] = (char) (chars[11] ^ 1);
        Logger.logErrorMessage(TAG, new String(chars).intern() + throwable.getMessage());
    }

    private static void logSetVisibleError(Boolean isVisible, RalderelClientErrorType errorType, String errorMessage, String module, String function) {
        // Error callback for sendUiVisible. It builds a 21-char label and passes it with the
        // visibility that failed to send as the two log arguments of a 25-char message.
        char[] nameChars = new char[21];
        nameChars[11] = (char) (0xffffee24 ^ 0xffffee50);
        nameChars[18] = (char) (nameChars[11] ^ 0x54);
        nameChars[9] = (char) (nameChars[11] ^ 7);
        nameChars[5] = (char) (nameChars[11] ^ 0x54);
        nameChars[13] = (char) (nameChars[11] ^ 2);
        nameChars[7] = (char) (nameChars[11] ^ 0x1b);
        nameChars[1] = (char) (nameChars[18] ^ 0x52);
        nameChars[8] = (char) (nameChars[13] ^ 0x56);
        nameChars[4] = (char) (nameChars[18] ^ 0x44);
        nameChars[16] = (char) (nameChars[18] ^ 0x55);
        nameChars[2] = (char) (nameChars[13] ^ 0x1f);
        nameChars[14] = (char) (nameChars[4] ^ 5);
        nameChars[3] = (char) (nameChars[9] ^ 0x16);
        nameChars[19] = (char) (nameChars[2] ^ 0x53);
        nameChars[17] = (char) (nameChars[9] ^ 0x16);
        nameChars[20] = (char) (nameChars[3] ^ 0x45);
        nameChars[10] = (char) (nameChars[19] ^ 0x5f);
        nameChars[6] = (char) (nameChars[2] ^ 0x1d);
        nameChars[12] = (char) (nameChars[19] ^ 0x1a);
        nameChars[15] = (char) (nameChars[10] ^ 9);
        nameChars[0] = (char) (nameChars[6] ^ 0);
        Object[] args = new Object[2];
        args[0] = new String(nameChars).intern();
        args[1] = isVisible;
        char[] messageChars = new char[25];
        messageChars[2] = (char) (0xabb ^ 0xada);
        messageChars[17] = (char) (messageChars[2] ^ 5);
        messageChars[8] = (char) (messageChars[17] ^ 0x10);
        messageChars[23] = (char) (messageChars[2] ^ 5);
        messageChars[9] = (char) (messageChars[2] ^ 0xe);
        messageChars[18] = (char) (messageChars[8] ^ 0x15);
        messageChars[16] = (char) (messageChars[8] ^ 0x1b);
        messageChars[20] = (char) (messageChars[8] ^ 0x54);
        messageChars[4] = (char) (messageChars[8] ^ 0x18);
        messageChars[21] = (char) (messageChars[17] ^ 9);
        messageChars[19] = (char) (messageChars[4] ^ 0);
        messageChars[1] = (char) (messageChars[19] ^ 0x2a);
        messageChars[12] = (char) (messageChars[1] ^ 0x23);
        messageChars[10] = (char) (messageChars[12] ^ 0x45);
        messageChars[3] = (char) (messageChars[19] ^ 5);
        messageChars[7] = (char) (messageChars[1] ^ 0x66);
        messageChars[14] = (char) (messageChars[21] ^ 0x4d);
        messageChars[24] = (char) (messageChars[10] ^ 0x45);
        messageChars[13] = (char) (messageChars[8] ^ 0);
        messageChars[15] = (char) (messageChars[17] ^ 9);
        messageChars[22] = (char) (messageChars[4] ^ 3);
        messageChars[6] = (char) (messageChars[16] ^ 0xb);
        messageChars[5] = (char) (messageChars[18] ^ 4);
        messageChars[0] = (char) (messageChars[6] ^ 0x44);
        messageChars[11] = (char) (messageChars[10] ^ 0x53);
        Logger.logErrorMessage(
                TAG,
                new String(messageChars).intern(),
                args
        );
    }
    //endregion
}
