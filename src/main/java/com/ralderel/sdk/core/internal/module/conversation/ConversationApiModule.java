/*
 * Connects conversation features between native callers and the embedded web view, in both
 * directions. Outgoing calls go through the base class's device-API helpers, each with a function
 * name built at run time. These calls cover opening a conversation or its overview, starting audio
 * or video calls, stopping or switching layers, and setting UI visibility. Their outcome is
 * adapted to typed callbacks whose error enum depends only on whether the client error type is
 * EXECUTION. Incoming events arrive in dispatchCall, which matches the event name and then updates
 * the stored conversation id, replaces the layer list, emits participants, publishes a UI hide
 * request or runs a custom action. Participants live in a BehaviorSubject that replays the latest
 * list, while the id and layers are ordinary fields read by the getters.
 */
package com.ralderel.sdk.core.internal.module.conversation;

import androidx.annotation.NonNull;

import com.google.gson.JsonSyntaxException;
import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.errortype.OpenConversationErrorType;
import com.ralderel.sdk.core.errortype.OpenConversationOverviewErrorType;
import com.ralderel.sdk.core.errortype.StartAudioCallErrorType;
import com.ralderel.sdk.core.errortype.StartVideoCallErrorType;
import com.ralderel.sdk.core.errortype.StopLayerErrorType;
import com.ralderel.sdk.core.errortype.SwitchToLayerErrorType;
import com.ralderel.sdk.core.errortype.RalderelClientErrorType;
import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.module.AbstractBaseModule;
import com.ralderel.sdk.core.internal.module.conversation.model.ECustomActionStubType;
import com.ralderel.sdk.core.internal.module.conversation.model.ELayerState;
import com.ralderel.sdk.core.internal.module.conversation.model.ELayerType;
import com.ralderel.sdk.core.internal.module.conversation.model.LayerInfo;
import com.ralderel.sdk.core.internal.module.conversation.util.CustomActionInvocationParser;
import com.ralderel.sdk.core.internal.observable.ApiObservable;
import com.ralderel.sdk.core.internal.utils.JsonUtils;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.internal.webview.RalderelWebView;
import com.ralderel.sdk.core.internal.webview.WebViewController;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidArgumentsException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiUnknownEventException;
import com.ralderel.sdk.core.model.ConversationParticipantInfo;
import com.ralderel.sdk.core.model.UiHideRequestModel;
import com.ralderel.sdk.core.observable.ErrorData;
import com.ralderel.sdk.core.ui.RalderelUiHideRequestReason;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the latest conversation state pushed from the web view and exposes it to native code
 * through getters and the participants observable. It implements both the native-facing interface
 * and its nested event-receiving interface, so one instance serves outgoing calls and incoming
 * events alike.
 */
public class ConversationApiModule extends AbstractBaseModule implements IConversationApiModule, IConversationApiModule.IJsToNativeEventConversationApiModule {

    /**
     * Tag passed as the first argument of every Logger call in this class.
     */
    private static final String LOG_TAG = "ConversationApiModule";

    /**
     * Last id received through dispatchCall or setConversationId. It is null until one arrives,
     * and it goes back to null if the web view sends a null payload for that event.
     */
    private String conversationId;
    /**
     * Starts empty and is replaced as a whole by setLayers, never edited in place here; getLayers
     * hands out copies of it.
     */
    private List<LayerInfo> layers = new ArrayList<>();
    /**
     * Seeded with an empty list, so a subscriber receives a value at once, even before the first
     * participants event. After that, each new subscriber first sees the most recent list.
     */
    private BehaviorSubject<List<ConversationParticipantInfo>> participantsSubject = BehaviorSubject.createDefault(Collections.emptyList());

    /**
     * Hands the web view controller to the base module, whose device-API helpers send every
     * outgoing call in this class.
     */
    public ConversationApiModule(final ICoreProvider coreProvider, final WebViewController webViewController) {
        super(webViewController);
        // Kept for setLayers and invokeCustomAction, which both call it directly without a null
        // check.
        this.coreProvider = coreProvider;
    }

    /**
     * Turns each array element into a LayerInfo, in order. The key and the three boolean flags are
     * required: a missing or wrongly typed value throws JSONException out of the loop, so one bad
     * element rejects the whole array and no partial list escapes. Type and state are lenient and
     * fall back with a warning. Example: in a two-element array whose second element lacks the
     * closeable flag, the first LayerInfo is built but then discarded with the exception.
     */
    private static List<LayerInfo> parseLayers(JSONArray jsonArray) throws JSONException {
        // Both strings built here serve only as arguments to the fallback warnings below; they are
        // built once per call, not once per element.
        String fallbackSource = new String(fallbackSourceChars(640401965 + 368954790 + 4)).intern();
        String fallbackLabel = new String(fallbackLabelChars((0x60bc7887 ^ 0x64a03b35) + 68)).intern();
        List<LayerInfo> layers = new ArrayList<>();
        // An empty array yields an empty list, which dispatchCall then stores through setLayers as
        // the new state.
        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws JSONException when an element is not an object, for example a
            // bare string or number.
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // Required field: getString throws when it is absent, which aborts the whole parse.
            String key = jsonObject.getString(new String(keyFieldChars(154060118 + 1002030864 - 92)).intern());
            ELayerType layerType;
            // valueOf throws IllegalArgumentException for a name that is no enum constant, and
            // getString throws JSONException when the field is missing; the catch handles both the
            // same way.
            try {
                layerType = ELayerType.valueOf(jsonObject.getString(new String(typeFieldChars(90 - 1659698583 ^ 0xc347c730)).intern()));
            } catch (JSONException | IllegalArgumentException ex) {
                // An unknown or missing type degrades to UNKNOWN instead of rejecting the layer.
                // The warning includes the whole element so the bad input can be seen in the log.
                layerType = ELayerType.UNKNOWN;
                Logger.logWarningMessage(LOG_TAG, new String(typeFallbackMessageChars(85 - 574860287 ^ 0xc5cbd446)).intern(),
                        fallbackLabel, layerType.name(), fallbackSource, jsonObject);
            }
            ELayerState layerState;
            try {
                // Same lenient pattern as the type: a bad or missing state never rejects the
                // element.
                layerState = ELayerState.valueOf(jsonObject.getString(new String(stateFieldChars(24 - 1206225359 ^ 0xc56e09f1)).intern()));
            } catch (JSONException | IllegalArgumentException ex) {
                // State falls back to INITIAL and the element is still added, mirroring the type
                // fallback above.
                layerState = ELayerState.INITIAL;
                Logger.logWarningMessage(LOG_TAG, new String(stateFallbackMessageChars((0x45488bc2 ^ 0x5183bafc) - 26)).intern(),
                        fallbackLabel, layerState.name(), fallbackSource, jsonObject);
            }
            // Optional field read through JsonUtils, which does not declare JSONException, so an
            // absent display name cannot abort the parse here.
            String displayName = JsonUtils.optNonEmptyString(jsonObject, new String(displayNameFieldChars(-12 - 1517226166 ^ 0xa8848dc5)).intern());
            // getBoolean throws JSONException when the field is missing or not a boolean; org.json
            // also accepts the strings true and false here.
            boolean visible = jsonObject.getBoolean(new String(visibleFieldChars(1566838132 - -380410329 - 32)).intern());
            boolean interactive = jsonObject.getBoolean(new String(interactiveFieldChars(10 - 1981602155 ^ 0xdd75bedd)).intern());
            boolean closeable = jsonObject.getBoolean(new String(closeableFieldChars(-80 - 356371774 ^ 0xd301cabe)).intern());
            // Argument order must match the LayerInfo constructor: key, type, state, display name,
            // then the visible, interactive and closeable flags.
            layers.add(new LayerInfo(key, layerType, layerState, displayName, visible, interactive, closeable));
        }
        return layers;
    }

    /**
     * Success handler for setUiVisibility, which has no caller callback; the result array is
     * dropped.
     */
    private static void ignoreResult(final JSONArray result) {
        // ignore
    }

    /**
     * Failure handler for setUiVisibility. Only the error type name, a one-character separator and
     * errorInfo reach the log. reason and details are accepted so the method fits the
     * failure-handler shape that callDeviceApiWithBooleans expects.
     */
    private static void logDeviceApiError(final RalderelClientErrorType type, final String errorInfo, final String reason, final String details) {
        char[] separator = {(char) (0xffffbe98 ^ 0xffffbeb8)};
        // The format text is built one character at a time: each element is an XOR of an element
        // set earlier, so the assignments must keep their order.
        char[] format = new char[20];
        // format[4] is the root of the chain; every other element depends on it directly or
        // through another element.
        format[4] = (char) (0xfffff8f5 ^ 0xfffff896);
        format[17] = (char) (format[4] ^ 0xf);
        format[7] = (char) (format[4] ^ 0x17);
        format[14] = (char) (format[4] ^ 5);
        format[9] = (char) (format[7] ^ 0x17);
        format[12] = (char) (format[9] ^ 0xf);
        format[8] = (char) (format[14] ^ 0x46);
        format[19] = (char) (format[4] ^ 7);
        format[10] = (char) (format[4] ^ 2);
        format[2] = (char) (format[8] ^ 0x61);
        format[3] = (char) (format[4] ^ 0);
        format[5] = (char) (format[19] ^ 1);
        format[6] = (char) (format[10] ^ 0x11);
        format[1] = (char) (format[17] ^ 0x4c);
        format[16] = (char) (format[6] ^ 0x19);
        format[0] = (char) (format[10] ^ 0x5b);
        format[18] = (char) (format[5] ^ 0);
        format[13] = (char) (format[3] ^ 0x43);
        format[11] = (char) (format[14] ^ 0xa);
        format[15] = (char) (format[19] ^ 5);
        // Logged at error level because setUiVisibility gives its caller no other way to learn
        // that the call failed.
        Logger.logErrorMessage(LOG_TAG, new String(format).intern(), type.name(), new String(separator).intern(), errorInfo);
    }

    /**
     * Whatever the web view returns is ignored; success is reported with a null value.
     */
    private static void notifyOpenConversationSuccess(final SuccessVoidCallback callback, final JSONArray result) {
        callback.onSuccess(null);
    }

    /**
     * Maps the client error type to the caller's enum. EXECUTION becomes
     * UNEXPECTED_EXECUTION_ERROR, and every other type, for example INVALID_FUNCTION_ARGS, becomes
     * FATAL_ERROR. errorInfo passes through unchanged; reason and details are dropped.
     */
    private static void failOpenConversation(IConversationInteractionFailedCallback<OpenConversationErrorType> failedCallback, RalderelClientErrorType type, String errorInfo, String reason, String details) {
        failedCallback.onInteractionFailed(
                type == RalderelClientErrorType.EXECUTION ? OpenConversationErrorType.UNEXPECTED_EXECUTION_ERROR : OpenConversationErrorType.FATAL_ERROR,
                errorInfo);
    }

    /**
     * Overview success ignores the result array and completes the caller's callback with null.
     */
    private static void notifyOpenOverviewSuccess(final SuccessVoidCallback callback, final JSONArray result) {
        callback.onSuccess(null);
    }

    /**
     * Same two-way mapping for the overview: EXECUTION gives UNEXPECTED_EXECUTION_ERROR, anything
     * else gives FATAL_ERROR, and only errorInfo is forwarded.
     */
    private static void failOpenOverview(IConversationInteractionFailedCallback<OpenConversationOverviewErrorType> failedCallback, RalderelClientErrorType type, String errorInfo, String reason, String details) {
        failedCallback.onInteractionFailed(
                type == RalderelClientErrorType.EXECUTION ? OpenConversationOverviewErrorType.UNEXPECTED_EXECUTION_ERROR : OpenConversationOverviewErrorType.FATAL_ERROR,
                errorInfo);
    }

    /**
     * Audio call success carries no data to the caller, only the null completion.
     */
    private static void notifyStartAudioCallSuccess(final SuccessVoidCallback callback, final JSONArray result) {
        callback.onSuccess(null);
    }

    /**
     * Audio call failures collapse to two outcomes: UNEXPECTED_EXECUTION_ERROR for EXECUTION,
     * FATAL_ERROR for every other client error type.
     */
    private static void failStartAudioCall(IConversationInteractionFailedCallback<StartAudioCallErrorType> failedCallback, RalderelClientErrorType type, String errorInfo, String reason, String details) {
        failedCallback.onInteractionFailed(
                type == RalderelClientErrorType.EXECUTION ? StartAudioCallErrorType.UNEXPECTED_EXECUTION_ERROR : StartAudioCallErrorType.FATAL_ERROR,
                errorInfo);
    }

    /**
     * Video call success likewise ignores the returned array.
     */
    private static void notifyStartVideoCallSuccess(final SuccessVoidCallback callback, final JSONArray result) {
        callback.onSuccess(null);
    }

    /**
     * Video call failures use the same rule, with errorInfo forwarded as the only detail.
     */
    private static void failStartVideoCall(IConversationInteractionFailedCallback<StartVideoCallErrorType> failedCallback, RalderelClientErrorType type, String errorInfo, String reason, String details) {
        failedCallback.onInteractionFailed(
                type == RalderelClientErrorType.EXECUTION ? StartVideoCallErrorType.UNEXPECTED_EXECUTION_ERROR : StartVideoCallErrorType.FATAL_ERROR,
                errorInfo);
    }

    /**
     * Stop-layer success ignores the result and reports null.
     */
    private static void notifyStopLayerSuccess(final SuccessVoidCallback callback, final JSONArray result) {
        callback.onSuccess(null);
    }

    /**
     * Stop-layer failures: EXECUTION maps to UNEXPECTED_EXECUTION_ERROR; any other type, including
     * an argument error, maps to FATAL_ERROR.
     */
    private static void failStopLayer(IConversationInteractionFailedCallback<StopLayerErrorType> failedCallback, RalderelClientErrorType type, String errorInfo, String reason, String details) {
        failedCallback.onInteractionFailed(
                type == RalderelClientErrorType.EXECUTION ? StopLayerErrorType.UNEXPECTED_EXECUTION_ERROR : StopLayerErrorType.FATAL_ERROR,
                errorInfo);
    }

    /**
     * Switch-layer success ignores the result and reports null.
     */
    private static void notifySwitchToLayerSuccess(final SuccessVoidCallback callback, final JSONArray result) {
        callback.onSuccess(null);
    }

    /**
     * Switch-layer failures follow the same EXECUTION-or-fatal split; reason and details never
     * reach the caller.
     */
    private static void failSwitchToLayer(IConversationInteractionFailedCallback<SwitchToLayerErrorType> failedCallback, RalderelClientErrorType type, String errorInfo, String reason, String details) {
        failedCallback.onInteractionFailed(
                type == RalderelClientErrorType.EXECUTION ? SwitchToLayerErrorType.UNEXPECTED_EXECUTION_ERROR : SwitchToLayerErrorType.FATAL_ERROR,
                errorInfo);
    }

    /**
     * Nothing is released here: the conversation id, the layers and the participants subject keep
     * their values after destroy.
     */
    @Override
    protected void onDestroy() {
        // NOP
    }

    /**
     * Nothing is registered on the web view when it is attached.
     */
    @Override
    protected void onAttach(final RalderelWebView webView) {
        // NOP
    }

    @Override
    public String[] getEventNames() {
        // Returns an array of length zero.
        return new String[0];
    }

    /**
     * Turns the stub type name into an ECustomActionStubType and lets the shared parser build the
     * invocation, which then goes to the core provider. Failures are not thrown back to
     * dispatchCall; they are published on the global error stream, so the incoming event itself
     * still completes normally.
     */
    private void invokeCustomAction(String actionStubType, JSONObject data) {
        try {
            // valueOf throws IllegalArgumentException for an unknown stub type name. The catch
            // also covers JsonSyntaxException, which is Gson's parse error.
            coreProvider.invokeCustomAction(CustomActionInvocationParser.INSTANCE
              .parseInvocation(ECustomActionStubType.valueOf(actionStubType), data));
        } catch (IllegalArgumentException | JsonSyntaxException ex) {
            // Both texts in this handler are built by XOR chains. This first one is a prefix, to
            // which the raw stub type name is appended to form the error details.
            char[] detailsPrefix = new char[12];
            detailsPrefix[6] = (char) (0x1c5a ^ 0x1c0e);
            detailsPrefix[7] = (char) (detailsPrefix[6] ^ 0x2d);
            detailsPrefix[5] = (char) (detailsPrefix[7] ^ 0x17);
            detailsPrefix[0] = (char) (detailsPrefix[5] ^ 0xf);
            detailsPrefix[2] = (char) (detailsPrefix[6] ^ 0x20);
            detailsPrefix[3] = (char) (detailsPrefix[0] ^ 8);
            detailsPrefix[4] = (char) (detailsPrefix[0] ^ 0xe);
            detailsPrefix[1] = (char) (detailsPrefix[7] ^ 0x1a);
            detailsPrefix[11] = (char) (detailsPrefix[1] ^ 0x43);
            detailsPrefix[8] = (char) (detailsPrefix[5] ^ 0x1e);
            detailsPrefix[9] = (char) (detailsPrefix[5] ^ 0xb);
            detailsPrefix[10] = (char) (detailsPrefix[5] ^ 0x54);
            // Human-readable text of the published ErrorData, built by the same kind of chain,
            // with message[19] as its root.
            char[] message = new char[26];
            message[19] = (char) (0xffff8163 ^ 0xffff810c);
            message[7] = (char) (message[19] ^ 0);
            message[17] = (char) (message[7] ^ 0x1d);
            message[13] = (char) (message[17] ^ 1);
            message[3] = (char) (message[13] ^ 0x1f);
            message[5] = (char) (message[19] ^ 0x4f);
            message[22] = (char) (message[17] ^ 6);
            message[10] = (char) (message[19] ^ 0x1f);
            message[25] = (char) (message[7] ^ 0xa);
            message[15] = (char) (message[13] ^ 0x53);
            message[4] = (char) (message[15] ^ 0x44);
            message[23] = (char) (message[15] ^ 0x59);
            message[8] = (char) (message[7] ^ 0x1b);
            message[12] = (char) (message[10] ^ 2);
            message[9] = (char) (message[13] ^ 0x53);
            message[20] = (char) (message[8] ^ 6);
            message[0] = (char) (message[4] ^ 0x27);
            message[21] = (char) (message[20] ^ 0x52);
            message[24] = (char) (message[19] ^ 0x1f);
            message[2] = (char) (message[20] ^ 7);
            message[16] = (char) (message[13] ^ 0x16);
            message[14] = (char) (message[13] ^ 0x16);
            message[18] = (char) (message[7] ^ 0x1d);
            message[6] = (char) (message[13] ^ 0x1d);
            message[1] = (char) (message[4] ^ 0xb);
            message[11] = (char) (message[0] ^ 0x22);
            // Published as INVALID_FUNCTION_ARGS, with the exception's simple class name as the
            // third argument. For example, an unknown stub type gives IllegalArgumentException
            // there and the prefix followed by that type name as details.
            ApiObservable.getErrors().onNext(new ErrorData(
              RalderelClientErrorType.INVALID_FUNCTION_ARGS,
              new String(message).intern(),
              ex.getClass().getSimpleName(), new String(detailsPrefix).intern() + actionStubType));
        }
    }

    @Override
    public String getModuleName() {
        // The name is rebuilt on every call. It also appears as the module name in the argument
        // and unknown-event exceptions thrown by dispatchCall.
        char[] chars = new char[23];
        // chars[13] is the root value; the remaining 22 elements are filled from it and from each
        // other, so the array length fixes the name at 23 characters.
        chars[13] = (char) (0xffff8639 ^ 0xffff864d);
        chars[1] = (char) (chars[13] ^ 0x1a);
        chars[2] = (char) (chars[1] ^ 0xc);
        chars[15] = (char) (chars[2] ^ 0xd);
        chars[19] = (char) (chars[1] ^ 0xa);
        chars[6] = (char) (chars[1] ^ 1);
        chars[16] = (char) (chars[13] ^ 0x1a);
        chars[0] = (char) (chars[6] ^ 0x3a);
        chars[9] = (char) (chars[13] ^ 0x11);
        chars[18] = (char) (chars[13] ^ 0x1b);
        chars[7] = (char) (chars[15] ^ 1);
        chars[20] = (char) (chars[1] ^ 0x1b);
        chars[22] = (char) (chars[9] ^ 0);
        chars[21] = (char) (chars[16] ^ 2);
        chars[14] = (char) (chars[7] ^ 7);
        chars[3] = (char) (chars[14] ^ 5);
        chars[10] = (char) (chars[18] ^ 0x1d);
        chars[5] = (char) (chars[7] ^ 0x2d);
        chars[8] = (char) (chars[16] ^ 0x18);
        chars[17] = (char) (chars[15] ^ 0x22);
        chars[4] = (char) (chars[17] ^ 0x38);
        chars[12] = (char) (chars[22] ^ 4);
        chars[11] = (char) (chars[2] ^ 0x11);
        return new String(chars).intern();
    }

    /**
     * Routes one event from the web view. All five event names and the module label are rebuilt on
     * every call, then compared with equals in a fixed order; the first match wins, and any other
     * name throws WebViewApiUnknownEventException. Each branch checks the payload type first and
     * turns JSON read errors into WebViewApiInvalidArgumentsException, so state changes only after
     * the payload has been read without error.
     */
    @Override
    public <T> void dispatchCall(final String eventName, final T data) throws WebViewApiException {
        // Short format string for the log line that records every incoming event name.
        char[] logFormat = new char[7];
        logFormat[6] = (char) (0x34ad ^ 0x348d);
        logFormat[5] = (char) (logFormat[6] ^ 0x1a);
        logFormat[2] = (char) (logFormat[6] ^ 0x65);
        logFormat[4] = (char) (logFormat[6] ^ 0x74);
        logFormat[3] = (char) (logFormat[5] ^ 0x74);
        logFormat[1] = (char) (logFormat[2] ^ 0x13);
        logFormat[0] = (char) (logFormat[3] ^ 0xb);
        // Runs before any matching or validation, so unknown and rejected events are logged too.
        Logger.logWarningMessage(LOG_TAG, new String(logFormat).intern(), eventName);

        // Name of the only event that takes a single string, or null, as its payload.
        char[] conversationIdEvent = new char[23];
        conversationIdEvent[7] = (char) (0x370 ^ 0x306);
        conversationIdEvent[2] = (char) (conversationIdEvent[7] ^ 0x13);
        conversationIdEvent[9] = (char) (conversationIdEvent[7] ^ 4);
        conversationIdEvent[20] = (char) (conversationIdEvent[2] ^ 2);
        conversationIdEvent[1] = (char) (conversationIdEvent[20] ^ 0x17);
        conversationIdEvent[22] = (char) (conversationIdEvent[2] ^ 1);
        conversationIdEvent[14] = (char) (conversationIdEvent[22] ^ 0xb);
        conversationIdEvent[5] = (char) (conversationIdEvent[14] ^ 0);
        conversationIdEvent[8] = (char) (conversationIdEvent[9] ^ 0x17);
        conversationIdEvent[16] = (char) (conversationIdEvent[20] ^ 0x24);
        conversationIdEvent[6] = (char) (conversationIdEvent[7] ^ 0x18);
        conversationIdEvent[10] = (char) (conversationIdEvent[8] ^ 0x16);
        conversationIdEvent[13] = (char) (conversationIdEvent[7] ^ 0x1f);
        conversationIdEvent[18] = (char) (conversationIdEvent[20] ^ 6);
        conversationIdEvent[19] = (char) (conversationIdEvent[14] ^ 1);
        conversationIdEvent[11] = (char) (conversationIdEvent[14] ^ 0xe);
        conversationIdEvent[17] = (char) (conversationIdEvent[22] ^ 0xc);
        conversationIdEvent[3] = (char) (conversationIdEvent[2] ^ 0xb);
        conversationIdEvent[4] = (char) (conversationIdEvent[11] ^ 0x22);
        conversationIdEvent[12] = (char) (conversationIdEvent[10] ^ 7);
        conversationIdEvent[0] = (char) (conversationIdEvent[19] ^ 1);
        conversationIdEvent[21] = (char) (conversationIdEvent[10] ^ 0x16);
        conversationIdEvent[15] = (char) (conversationIdEvent[5] ^ 1);

        // Label passed as the first argument to every exception thrown below.
        char[] moduleNameChars = new char[23];
        moduleNameChars[10] = (char) (0x6e3c ^ 0x6e4e);
        moduleNameChars[19] = (char) (moduleNameChars[10] ^ 0x16);
        moduleNameChars[9] = (char) (moduleNameChars[10] ^ 0x17);
        moduleNameChars[22] = (char) (moduleNameChars[9] ^ 0);
        moduleNameChars[3] = (char) (moduleNameChars[9] ^ 9);
        moduleNameChars[12] = (char) (moduleNameChars[9] ^ 4);
        moduleNameChars[15] = (char) (moduleNameChars[10] ^ 0x1d);
        moduleNameChars[8] = (char) (moduleNameChars[3] ^ 0x1a);
        moduleNameChars[6] = (char) (moduleNameChars[9] ^ 0xa);
        moduleNameChars[0] = (char) (moduleNameChars[12] ^ 0x34);
        moduleNameChars[14] = (char) (moduleNameChars[19] ^ 0xd);
        moduleNameChars[2] = (char) (moduleNameChars[6] ^ 0xd);
        moduleNameChars[1] = (char) (moduleNameChars[9] ^ 0xb);
        moduleNameChars[21] = (char) (moduleNameChars[1] ^ 2);
        moduleNameChars[7] = (char) (moduleNameChars[2] ^ 0xc);
        moduleNameChars[17] = (char) (moduleNameChars[15] ^ 0x22);
        moduleNameChars[13] = (char) (moduleNameChars[12] ^ 0x15);
        moduleNameChars[4] = (char) (moduleNameChars[9] ^ 0x10);
        moduleNameChars[16] = (char) (moduleNameChars[22] ^ 0xb);
        moduleNameChars[18] = (char) (moduleNameChars[16] ^ 1);
        moduleNameChars[11] = (char) (moduleNameChars[0] ^ 0x26);
        moduleNameChars[5] = (char) (moduleNameChars[8] ^ 0x35);
        moduleNameChars[20] = (char) (moduleNameChars[11] ^ 6);
        final String moduleName = new String(moduleNameChars).intern();

        // Name of the event whose payload is the layer array handed to parseLayers.
        char[] layersEvent = new char[13];
        layersEvent[4] = (char) (0x7be9 ^ 0x7b9b);
        layersEvent[9] = (char) (layersEvent[4] ^ 0x1c);
        layersEvent[1] = (char) (layersEvent[9] ^ 0xf);
        layersEvent[11] = (char) (layersEvent[9] ^ 0xb);
        layersEvent[5] = (char) (layersEvent[1] ^ 0x12);
        layersEvent[0] = (char) (layersEvent[4] ^ 0x1e);
        layersEvent[7] = (char) (layersEvent[11] ^ 0xd);
        layersEvent[6] = (char) (layersEvent[4] ^ 0x31);
        layersEvent[10] = (char) (layersEvent[9] ^ 9);
        layersEvent[2] = (char) (layersEvent[0] ^ 0x15);
        layersEvent[3] = (char) (layersEvent[11] ^ 0);
        layersEvent[8] = (char) (layersEvent[9] ^ 0xf);
        layersEvent[12] = (char) (layersEvent[7] ^ 0xc);

        // Name of the event that carries a hide reason and optional details.
        char[] uiHideRequestEvent = new char[13];
        uiHideRequestEvent[6] = (char) (0xffffbc36 ^ 0xffffbc42);
        uiHideRequestEvent[10] = (char) (uiHideRequestEvent[6] ^ 0x11);
        uiHideRequestEvent[5] = (char) (uiHideRequestEvent[10] ^ 0x16);
        uiHideRequestEvent[7] = (char) (uiHideRequestEvent[5] ^ 0x3b);
        uiHideRequestEvent[0] = (char) (uiHideRequestEvent[5] ^ 1);
        uiHideRequestEvent[8] = (char) (uiHideRequestEvent[7] ^ 0x21);
        uiHideRequestEvent[11] = (char) (uiHideRequestEvent[7] ^ 0x1d);
        uiHideRequestEvent[2] = (char) (uiHideRequestEvent[8] ^ 0x18);
        uiHideRequestEvent[1] = (char) (uiHideRequestEvent[11] ^ 0x30);
        uiHideRequestEvent[3] = (char) (uiHideRequestEvent[1] ^ 0x10);
        uiHideRequestEvent[12] = (char) (uiHideRequestEvent[0] ^ 0x3b);
        uiHideRequestEvent[9] = (char) (uiHideRequestEvent[12] ^ 0x2d);
        uiHideRequestEvent[4] = (char) (uiHideRequestEvent[9] ^ 1);

        // Name of the event whose payload holds the participants object at index 1.
        char[] participantsEvent = new char[19];
        participantsEvent[13] = (char) (0xffff9ade ^ 0xffff9ab6);
        participantsEvent[6] = (char) (participantsEvent[13] ^ 1);
        participantsEvent[10] = (char) (participantsEvent[6] ^ 0x1d);
        participantsEvent[17] = (char) (participantsEvent[10] ^ 0x11);
        participantsEvent[5] = (char) (participantsEvent[6] ^ 0xa);
        participantsEvent[12] = (char) (participantsEvent[17] ^ 0x26);
        participantsEvent[14] = (char) (participantsEvent[13] ^ 9);
        participantsEvent[3] = (char) (participantsEvent[17] ^ 0x11);
        participantsEvent[9] = (char) (participantsEvent[17] ^ 0xb);
        participantsEvent[16] = (char) (participantsEvent[9] ^ 9);
        participantsEvent[18] = (char) (participantsEvent[14] ^ 5);
        participantsEvent[2] = (char) (participantsEvent[10] ^ 6);
        participantsEvent[11] = (char) (participantsEvent[5] ^ 0x10);
        participantsEvent[7] = (char) (participantsEvent[14] ^ 0x11);
        participantsEvent[8] = (char) (participantsEvent[5] ^ 2);
        participantsEvent[4] = (char) (participantsEvent[7] ^ 0x19);
        participantsEvent[15] = (char) (participantsEvent[5] ^ 0xd);
        participantsEvent[0] = (char) (participantsEvent[17] ^ 0x15);
        participantsEvent[1] = (char) (participantsEvent[14] ^ 0);

        // Name of the event that carries a stub type and invocation data for a custom action.
        char[] customActionEvent = new char[24];
        customActionEvent[15] = (char) (0xb6e ^ 0xb00);
        customActionEvent[3] = (char) (customActionEvent[15] ^ 0x1b);
        customActionEvent[1] = (char) (customActionEvent[3] ^ 0x1b);
        customActionEvent[18] = (char) (customActionEvent[1] ^ 0xd);
        customActionEvent[5] = (char) (customActionEvent[18] ^ 0x17);
        customActionEvent[8] = (char) (customActionEvent[1] ^ 0x2f);
        customActionEvent[22] = (char) (customActionEvent[18] ^ 0xc);
        customActionEvent[17] = (char) (customActionEvent[1] ^ 1);
        customActionEvent[13] = (char) (customActionEvent[17] ^ 1);
        customActionEvent[20] = (char) (customActionEvent[17] ^ 0x1b);
        customActionEvent[19] = (char) (customActionEvent[5] ^ 0x15);
        customActionEvent[23] = (char) (customActionEvent[8] ^ 0x2f);
        customActionEvent[7] = (char) (customActionEvent[15] ^ 3);
        customActionEvent[16] = (char) (customActionEvent[1] ^ 0x18);
        customActionEvent[6] = (char) (customActionEvent[15] ^ 1);
        customActionEvent[4] = (char) (customActionEvent[8] ^ 0x32);
        customActionEvent[9] = (char) (customActionEvent[19] ^ 2);
        customActionEvent[10] = (char) (customActionEvent[19] ^ 0x15);
        customActionEvent[21] = (char) (customActionEvent[8] ^ 0x28);
        customActionEvent[0] = (char) (customActionEvent[19] ^ 0xe);
        customActionEvent[2] = (char) (customActionEvent[6] ^ 0x2c);
        customActionEvent[14] = (char) (customActionEvent[10] ^ 0x3d);
        customActionEvent[12] = (char) (customActionEvent[7] ^ 2);
        customActionEvent[11] = (char) (customActionEvent[5] ^ 0x1d);

        // The null test comes first, so a null payload passes and clears the stored id, while any
        // non-string payload, such as a number, is rejected.
        if (new String(conversationIdEvent).intern().equals(eventName)) {
            if (data != null && !(data instanceof String)) {
                throw new WebViewApiInvalidArgumentsException(moduleName, eventName, data);
            }
            // Goes through setConversationId, so an unchanged id is not published again.
            setConversationId((String) data);
        } else if (new String(layersEvent).intern().equals(eventName)) {
            // instanceof is false for null, so a missing payload is rejected here, unlike in the
            // branch above.
            if (!(data instanceof JSONArray)) {
                throw new WebViewApiInvalidArgumentsException(moduleName, eventName, data);
            }
            final JSONArray jsonArray = (JSONArray) data;
            List<LayerInfo> layers;
            // Parsing finishes before setLayers runs, so a malformed array leaves both the stored
            // list and the core provider's layers as they were.
            try {
                layers = parseLayers(jsonArray);
            } catch (JSONException ex) {
                throw new WebViewApiInvalidArgumentsException(moduleName, eventName, data);
            }
            // Replaces the whole list; layers absent from the new array simply disappear from the
            // state.
            setLayers(layers);
        } else if (new String(uiHideRequestEvent).intern().equals(eventName)) {
            // The payload is an array with the reason name at index 0 and optional details at
            // index 1.
            if (!(data instanceof JSONArray)) {
                throw new WebViewApiInvalidArgumentsException(moduleName, eventName, data);
            }
            RalderelUiHideRequestReason reason;
            try {
                // getString(0) throws JSONException on an empty array, and an unknown name makes
                // valueOf throw. In neither case is the event rejected.
                reason = RalderelUiHideRequestReason.valueOf(((JSONArray) data).getString(0));
            } catch (JSONException|IllegalArgumentException ex) {
                // Falls back to OTHER, so a hide request is still published; the problem only
                // produces a warning.
                reason = RalderelUiHideRequestReason.OTHER;
                // Warning format built by an XOR chain and filled with the reason enum's simple
                // name and the fallback reason name.
                char[] messageFormat = new char[31];
                messageFormat[27] = (char) (0x4eb ^ 0x4cb);
                messageFormat[6] = (char) (messageFormat[27] ^ 0x4e);
                messageFormat[23] = (char) (messageFormat[27] ^ 0x4b);
                messageFormat[20] = (char) (messageFormat[23] ^ 9);
                messageFormat[11] = (char) (messageFormat[6] ^ 0x4e);
                messageFormat[2] = (char) (messageFormat[11] ^ 0x4b);
                messageFormat[29] = (char) (messageFormat[27] ^ 0x53);
                messageFormat[24] = (char) (messageFormat[23] ^ 0x4b);
                messageFormat[28] = (char) (messageFormat[20] ^ 0x47);
                messageFormat[30] = (char) (messageFormat[27] ^ 0x1b);
                messageFormat[9] = (char) (messageFormat[29] ^ 0);
                messageFormat[13] = (char) (messageFormat[24] ^ 0x41);
                messageFormat[19] = (char) (messageFormat[28] ^ 5);
                messageFormat[8] = (char) (messageFormat[19] ^ 5);
                messageFormat[5] = (char) (messageFormat[27] ^ 0x57);
                messageFormat[0] = (char) (messageFormat[8] ^ 0x70);
                messageFormat[26] = (char) (messageFormat[29] ^ 0x1c);
                messageFormat[10] = (char) (messageFormat[0] ^ 0x7b);
                messageFormat[14] = (char) (messageFormat[27] ^ 0x4c);
                messageFormat[12] = (char) (messageFormat[20] ^ 0x24);
                messageFormat[3] = (char) (messageFormat[8] ^ 0x4b);
                messageFormat[21] = (char) (messageFormat[23] ^ 0xa);
                messageFormat[1] = (char) (messageFormat[20] ^ 0xc);
                messageFormat[17] = (char) (messageFormat[26] ^ 1);
                messageFormat[16] = (char) (messageFormat[2] ^ 2);
                messageFormat[4] = (char) (messageFormat[23] ^ 4);
                messageFormat[18] = (char) (messageFormat[1] ^ 9);
                messageFormat[22] = (char) (messageFormat[2] ^ 8);
                messageFormat[25] = (char) (messageFormat[16] ^ 0x1d);
                messageFormat[15] = (char) (messageFormat[24] ^ 0x4c);
                messageFormat[7] = (char) (messageFormat[26] ^ 0x4f);
                String message = String.format(new String(messageFormat).intern(),
                        RalderelUiHideRequestReason.class.getSimpleName(), reason.name());
                // Short label printed in front of the raw payload in that warning.
                char[] dataLabel = new char[6];
                dataLabel[4] = (char) (0xffff97dd ^ 0xffff97e7);
                dataLabel[3] = (char) (dataLabel[4] ^ 0x4e);
                dataLabel[2] = (char) (dataLabel[4] ^ 0x55);
                dataLabel[0] = (char) (dataLabel[2] ^ 0x4f);
                dataLabel[1] = (char) (dataLabel[0] ^ 0x67);
                dataLabel[5] = (char) (dataLabel[4] ^ 0x1a);
                Logger.logWarningMessage(LOG_TAG, message, new String(dataLabel).intern(), data);
            }
            // Sits outside the try, so this helper cannot throw JSONException, a checked exception
            // that dispatchCall does not declare. An array holding only a reason still publishes.
            publishUiHideRequest(reason, JsonUtils.optStringOrNull(((JSONArray) data), 1));
        } else if (new String(participantsEvent).intern().equals(eventName)) {
            if (!(data instanceof JSONArray)) {
                throw new WebViewApiInvalidArgumentsException(moduleName, eventName, data);
            }
            try {
                // The participants object sits at index 1, not 0. A shorter array or a non-object
                // there throws JSONException, which is reported as invalid arguments.
                final JSONObject object = ((JSONArray) data).getJSONObject(1);
                // Field name of the participants array inside that object, built by an XOR chain
                // rooted at participantsKey[4].
                char[] participantsKey = new char[12];
                participantsKey[4] = (char) (0x4713 ^ 0x477a);
                participantsKey[6] = (char) (participantsKey[4] ^ 0);
                participantsKey[5] = (char) (participantsKey[6] ^ 0xa);
                participantsKey[2] = (char) (participantsKey[6] ^ 0x1b);
                participantsKey[7] = (char) (participantsKey[5] ^ 0x13);
                participantsKey[1] = (char) (participantsKey[5] ^ 2);
                participantsKey[9] = (char) (participantsKey[7] ^ 0x1e);
                participantsKey[0] = (char) (participantsKey[2] ^ 2);
                participantsKey[11] = (char) (participantsKey[6] ^ 0x1a);
                participantsKey[3] = (char) (participantsKey[5] ^ 0x17);
                participantsKey[10] = (char) (participantsKey[4] ^ 0x1d);
                participantsKey[8] = (char) (participantsKey[2] ^ 0x13);
                // getJSONArray throws when the field is missing or is not an array, which aborts
                // the branch before anything is published.
                List<ConversationParticipantInfo> participants = JsonUtils.parseParticipants(object.getJSONArray(new String(participantsKey).intern()));
                // Reached only after a full parse; subscribers of getConversationObservable
                // receive this list.
                publishParticipants(participants);
            } catch (JSONException ex) {
                throw new WebViewApiInvalidArgumentsException(moduleName, eventName, data);
            }
        } else if (new String(customActionEvent).intern().equals(eventName)) {
            if (!(data instanceof JSONArray)) {
                throw new WebViewApiInvalidArgumentsException(moduleName, eventName, data);
            }
            try {
                // Index 0 is the stub type name and index 1 the invocation object. A missing or
                // wrongly typed element throws JSONException, and the event is rejected.
                String actionStubType = ((JSONArray) data).getString(0);
                final JSONObject invocationData = ((JSONArray) data).getJSONObject(1);

                // Unknown stub types and bad invocation data are handled inside invokeCustomAction
                // and never throw from here.
                invokeCustomAction(actionStubType, invocationData);
            } catch (JSONException ex) {
                throw new WebViewApiInvalidArgumentsException(moduleName, eventName, data);
            }
        } else {
            // Reached for any event name not matched above, including one that differs only in
            // letter case.
            throw new WebViewApiUnknownEventException(moduleName, eventName);
        }
    }

    /**
     * Stores the given list by reference and forwards the same list to the core provider; only
     * getLayers makes a copy.
     */
    public void setLayers(List<LayerInfo> layers) {
        this.layers = layers;
        coreProvider.setLayers(layers);
    }

    /**
     * Publishes only on a real change. Objects.equals treats two nulls as equal, so setting the
     * same id twice, or null twice, returns before ApiObservable is touched.
     */
    public void setConversationId(String conversationId) {
        if (Objects.equals(this.conversationId, conversationId)) {
            return; // no change
        }
        this.conversationId = conversationId;
        // The field is updated before publishing, so a listener that reads getConversationId
        // during the emission sees the new id.
        ApiObservable.setConversationId(conversationId);
    }

    public void publishUiHideRequest(RalderelUiHideRequestReason reason, String details) {
        // Reason and details travel together in one model; nothing is stored in this module.
        ApiObservable.requestUiHide(new UiHideRequestModel(reason, details));
    }

    public void publishParticipants(List<ConversationParticipantInfo> participants) {
        // Emits on every call, even when the list equals the previous one, and the subject keeps
        // it as the value replayed to later subscribers.
        participantsSubject.onNext(participants);
    }

    @Override
    public Observable<List<ConversationParticipantInfo>> getConversationObservable() {
        // Returns the subject itself, so all subscribers share one stream and immediately get the
        // current list.
        return participantsSubject;
    }

    /**
     * Asks the web view to open the conversation for a layer. layerId is sent as the only string
     * argument, under a function name built by an XOR chain. The outcome arrives later through the
     * two lambdas, which adapt it to the caller's callbacks.
     */
    @Override
    public void openConversation(@NonNull String layerId,
                             @NonNull final SuccessVoidCallback callback,
                             @NonNull final IConversationInteractionFailedCallback<OpenConversationErrorType> failedCallback) {
        char[] functionName = new char[16];
        functionName[15] = (char) (0xffffe2d2 ^ 0xffffe2bc);
        functionName[4] = (char) (functionName[15] ^ 0x2d);
        functionName[0] = (char) (functionName[4] ^ 0x2c);
        functionName[12] = (char) (functionName[0] ^ 0x1b);
        functionName[3] = (char) (functionName[15] ^ 0);
        functionName[6] = (char) (functionName[3] ^ 0);
        functionName[14] = (char) (functionName[4] ^ 0x2c);
        functionName[11] = (char) (functionName[15] ^ 0xf);
        functionName[7] = (char) (functionName[6] ^ 0x18);
        functionName[8] = (char) (functionName[4] ^ 0x26);
        functionName[9] = (char) (functionName[14] ^ 0x1d);
        functionName[1] = (char) (functionName[9] ^ 2);
        functionName[5] = (char) (functionName[0] ^ 0);
        functionName[2] = (char) (functionName[15] ^ 0xb);
        functionName[10] = (char) (functionName[3] ^ 0x1d);
        functionName[13] = (char) (functionName[0] ^ 6);
        callDeviceApiWithStrings(new String(functionName).intern(), new String[]{layerId},
                (result) -> notifyOpenConversationSuccess(callback, result),
                (type, errorInfo, reason, details) -> failOpenConversation(failedCallback, type, errorInfo, reason, details));
    }

    @Override
    public List<LayerInfo> getLayers() {
        // A new ArrayList on each call, so callers can change the result without touching stored
        // state; the LayerInfo elements themselves are shared, not copied.
        return new ArrayList<>(layers);
    }

    /**
     * Same one-argument request shape as openConversation, under a 14-character function name;
     * success and failure are routed to the audio-call adapters.
     */
    @Override
    public void startAudioCall(@NonNull String layerId,
                              @NonNull final SuccessVoidCallback callback,
                              @NonNull final IConversationInteractionFailedCallback<StartAudioCallErrorType> failedCallback) {
        char[] functionName = new char[14];
        functionName[5] = (char) (0xffffd09d ^ 0xffffd0dc);
        functionName[12] = (char) (functionName[5] ^ 0x2d);
        functionName[11] = (char) (functionName[12] ^ 0xd);
        functionName[9] = (char) (functionName[5] ^ 0x2e);
        functionName[3] = (char) (functionName[9] ^ 0x1d);
        functionName[1] = (char) (functionName[9] ^ 0x1b);
        functionName[0] = (char) (functionName[1] ^ 7);
        functionName[4] = (char) (functionName[9] ^ 0x1b);
        functionName[10] = (char) (functionName[5] ^ 2);
        functionName[7] = (char) (functionName[11] ^ 5);
        functionName[6] = (char) (functionName[4] ^ 1);
        functionName[13] = (char) (functionName[10] ^ 0x2f);
        functionName[2] = (char) (functionName[12] ^ 0xd);
        functionName[8] = (char) (functionName[0] ^ 0x1a);
        callDeviceApiWithStrings(new String(functionName).intern(), new String[]{layerId},
                (result) -> notifyStartAudioCallSuccess(callback, result),
                (type, errorInfo, reason, details) -> failStartAudioCall(failedCallback, type, errorInfo, reason, details));
    }

    /**
     * Sends layerId under a nine-character function name; failures reach the caller as
     * StopLayerErrorType values.
     */
    @Override
    public void stopLayer(@NonNull String layerId,
                                @NonNull final SuccessVoidCallback callback,
                                @NonNull final IConversationInteractionFailedCallback<StopLayerErrorType> failedCallback) {
        char[] functionName = new char[9];
        functionName[7] = (char) (0x6656 ^ 0x6633);
        functionName[3] = (char) (functionName[7] ^ 0x15);
        functionName[0] = (char) (functionName[7] ^ 0x16);
        functionName[1] = (char) (functionName[7] ^ 0x11);
        functionName[2] = (char) (functionName[3] ^ 0x1f);
        functionName[8] = (char) (functionName[7] ^ 0x17);
        functionName[6] = (char) (functionName[8] ^ 0xb);
        functionName[4] = (char) (functionName[1] ^ 0x38);
        functionName[5] = (char) (functionName[4] ^ 0x2d);
        callDeviceApiWithStrings(new String(functionName).intern(), new String[]{layerId},
                (result) -> notifyStopLayerSuccess(callback, result),
                (type, errorInfo, reason, details) -> failStopLayer(failedCallback, type, errorInfo, reason, details));
    }

    /**
     * Mirrors startAudioCall with its own function name and the video-call failure mapping.
     */
    @Override
    public void startVideoCall(@NonNull String layerId,
                           @NonNull final SuccessVoidCallback callback,
                           @NonNull final IConversationInteractionFailedCallback<StartVideoCallErrorType> failedCallback) {
        char[] functionName = new char[14];
        functionName[11] = (char) (0x3c0c ^ 0x3c6d);
        functionName[9] = (char) (functionName[11] ^ 0xe);
        functionName[0] = (char) (functionName[9] ^ 0x1c);
        functionName[12] = (char) (functionName[9] ^ 3);
        functionName[4] = (char) (functionName[9] ^ 0x1b);
        functionName[7] = (char) (functionName[0] ^ 0x17);
        functionName[1] = (char) (functionName[7] ^ 0x10);
        functionName[8] = (char) (functionName[1] ^ 0x11);
        functionName[3] = (char) (functionName[7] ^ 0x16);
        functionName[6] = (char) (functionName[4] ^ 0x1d);
        functionName[10] = (char) (functionName[11] ^ 0x22);
        functionName[5] = (char) (functionName[11] ^ 0x37);
        functionName[2] = (char) (functionName[7] ^ 5);
        functionName[13] = (char) (functionName[11] ^ 0xd);
        callDeviceApiWithStrings(new String(functionName).intern(), new String[]{layerId},
                (result) -> notifyStartVideoCallSuccess(callback, result),
                (type, errorInfo, reason, details) -> failStartVideoCall(failedCallback, type, errorInfo, reason, details));
    }

    /**
     * Sends both flags as Boolean arguments, visible first and interactive second. There is no
     * caller callback: success is discarded by ignoreResult, and failure is only logged by
     * logDeviceApiError.
     */
    @Override
    public void setUiVisibility(@NonNull Boolean visible,
                                @NonNull Boolean interactive) {
        char[] functionName = new char[10];
        functionName[5] = (char) (0xfffff21c ^ 0xfffff268);
        functionName[0] = (char) (functionName[5] ^ 0x15);
        functionName[7] = (char) (functionName[0] ^ 0);
        functionName[3] = (char) (functionName[7] ^ 4);
        functionName[2] = (char) (functionName[0] ^ 2);
        functionName[9] = (char) (functionName[2] ^ 0xf);
        functionName[1] = (char) (functionName[7] ^ 2);
        functionName[6] = (char) (functionName[5] ^ 0x37);
        functionName[4] = (char) (functionName[3] ^ 0x15);
        functionName[8] = (char) (functionName[1] ^ 0xf);
        callDeviceApiWithBooleans(new String(functionName).intern(), new Boolean[]{visible, interactive},
                ConversationApiModule::ignoreResult,
                ConversationApiModule::logDeviceApiError);
    }

    @Override
    public String getConversationId() {
        // Returns the cached id, which is null until the web view first sends one.
        return conversationId;
    }

    /**
     * The only outgoing call here that uses callDeviceApi with no arguments, because opening the
     * overview takes no layer id.
     */
    @Override
    public void openConversationOverview(@NonNull final SuccessVoidCallback callback,
                       @NonNull IConversationInteractionFailedCallback<OpenConversationOverviewErrorType> failedCallback) {
        char[] functionName = new char[24];
        functionName[22] = (char) (0xffffb98c ^ 0xffffb9e9);
        functionName[18] = (char) (functionName[22] ^ 0);
        functionName[5] = (char) (functionName[22] ^ 0xa);
        functionName[15] = (char) (functionName[22] ^ 0xb);
        functionName[21] = (char) (functionName[5] ^ 6);
        functionName[1] = (char) (functionName[22] ^ 0x15);
        functionName[8] = (char) (functionName[1] ^ 0x15);
        functionName[7] = (char) (functionName[18] ^ 0x13);
        functionName[16] = (char) (functionName[7] ^ 0x39);
        functionName[3] = (char) (functionName[18] ^ 0xb);
        functionName[13] = (char) (functionName[5] ^ 6);
        functionName[12] = (char) (functionName[15] ^ 0x1a);
        functionName[20] = (char) (functionName[5] ^ 0x19);
        functionName[17] = (char) (functionName[8] ^ 0x13);
        functionName[10] = (char) (functionName[13] ^ 0x1a);
        functionName[9] = (char) (functionName[16] ^ 0x3d);
        functionName[0] = (char) (functionName[7] ^ 0x19);
        functionName[2] = (char) (functionName[16] ^ 0x2a);
        functionName[6] = (char) (functionName[16] ^ 0x21);
        functionName[4] = (char) (functionName[12] ^ 0x37);
        functionName[19] = (char) (functionName[5] ^ 0x1d);
        functionName[11] = (char) (functionName[13] ^ 8);
        functionName[23] = (char) (functionName[0] ^ 0x18);
        functionName[14] = (char) (functionName[15] ^ 1);
        callDeviceApi(new String(functionName).intern(),
                (result) -> notifyOpenOverviewSuccess(callback, result),
                (type, errorInfo, reason, details) -> failOpenOverview(failedCallback, type, errorInfo, reason, details));
    }

    /**
     * Same request shape as openConversation; only the function name and the failure enum,
     * SwitchToLayerErrorType, differ.
     */
    @Override
    public void switchToLayer(@NonNull String layerId,
                             @NonNull final SuccessVoidCallback callback,
                             @NonNull IConversationInteractionFailedCallback<SwitchToLayerErrorType> failedCallback) {
        char[] functionName = new char[13];
        functionName[4] = (char) (0xffffdf31 ^ 0xffffdf52);
        functionName[6] = (char) (functionName[4] ^ 0x37);
        functionName[7] = (char) (functionName[4] ^ 0xc);
        functionName[8] = (char) (functionName[4] ^ 0x2f);
        functionName[3] = (char) (functionName[4] ^ 0x17);
        functionName[2] = (char) (functionName[6] ^ 0x3d);
        functionName[1] = (char) (functionName[4] ^ 0x14);
        functionName[5] = (char) (functionName[3] ^ 0x1c);
        functionName[0] = (char) (functionName[2] ^ 0x1a);
        functionName[9] = (char) (functionName[2] ^ 8);
        functionName[12] = (char) (functionName[1] ^ 5);
        functionName[10] = (char) (functionName[5] ^ 0x11);
        functionName[11] = (char) (functionName[0] ^ 0x16);
        callDeviceApiWithStrings(new String(functionName).intern(), new String[]{layerId},
                (result) -> notifySwitchToLayerSuccess(callback, result),
                (type, errorInfo, reason, details) -> failSwitchToLayer(failedCallback, type, errorInfo, reason, details));
    }

    // The helpers below build encoded string characters from the given seed.

    private static char[] fallbackSourceChars(int seed) {
        // Twelve characters. chars[0] is the seed XORed with a constant, and every other element
        // follows from it, so a different seed shifts every character. parseLayers passes the
        // result into both fallback warnings.
        char[] chars = new char[12];
        chars[0] = (char) (0xffff8fec ^ seed);
        chars[8] = (char) (chars[0] ^ 0x5e);
        chars[5] = (char) (chars[0] ^ 0x5e);
        chars[3] = (char) (chars[8] ^ 0);
        chars[7] = (char) (chars[5] ^ 0x13);
        chars[2] = (char) (chars[3] ^ 0x37);
        chars[9] = (char) (chars[5] ^ 1);
        chars[4] = (char) (chars[3] ^ 6);
        chars[1] = (char) (chars[3] ^ 0x45);
        chars[6] = (char) (chars[0] ^ 0x52);
        chars[11] = (char) (chars[6] ^ 0x49);
        chars[10] = (char) (chars[6] ^ 0x53);
        return chars;
    }

    private static char[] fallbackLabelChars(int seed) {
        // Fourteen characters rooted at chars[8]; parseLayers also passes this into both fallback
        // warnings, next to the fallback value's name.
        char[] chars = new char[14];
        chars[8] = (char) (0x439d ^ seed);
        chars[10] = (char) (chars[8] ^ 0x1f);
        chars[7] = (char) (chars[8] ^ 8);
        chars[3] = (char) (chars[10] ^ 0x18);
        chars[5] = (char) (chars[10] ^ 0x16);
        chars[12] = (char) (chars[3] ^ 0x56);
        chars[0] = (char) (chars[5] ^ 0x42);
        chars[4] = (char) (chars[3] ^ 0);
        chars[6] = (char) (chars[8] ^ 0xa);
        chars[9] = (char) (chars[12] ^ 0x1a);
        chars[1] = (char) (chars[5] ^ 0x24);
        chars[13] = (char) (chars[0] ^ 0);
        chars[2] = (char) (chars[12] ^ 0x5b);
        chars[11] = (char) (chars[10] ^ 0x1b);
        return chars;
    }

    private static char[] typeFieldChars(int seed) {
        // Four characters; parseLayers reads this field with getString and feeds the value to the
        // layer type's valueOf.
        char[] chars = new char[4];
        chars[0] = (char) (0xffffc587 ^ seed);
        chars[1] = (char) (chars[0] ^ 0xd);
        chars[3] = (char) (chars[0] ^ 0x11);
        chars[2] = (char) (chars[0] ^ 4);
        return chars;
    }

    private static char[] keyFieldChars(int seed) {
        // Two characters; parseLayers reads this field with getString and uses the value as
        // LayerInfo's first argument, so its absence rejects the array.
        char[] chars = new char[2];
        chars[0] = (char) (0xffff8c63 ^ seed);
        chars[1] = (char) (chars[0] ^ 0xd);
        return chars;
    }

    private static char[] visibleFieldChars(int seed) {
        // Seven characters; parseLayers reads this field with getBoolean for the first of the
        // three flags.
        char[] chars = new char[7];
        chars[5] = (char) (0xffffa748 ^ seed);
        chars[6] = (char) (chars[5] ^ 0x17);
        chars[2] = (char) (chars[6] ^ 0x3e);
        chars[0] = (char) (chars[6] ^ 0x1f);
        chars[3] = (char) (chars[0] ^ 0xc);
        chars[4] = (char) (chars[3] ^ 0x18);
        chars[1] = (char) (chars[4] ^ 0);
        return chars;
    }

    private static char[] stateFallbackMessageChars(int seed) {
        // Twenty-nine characters rooted at chars[5]; used as the warning format when the layer
        // state falls back to INITIAL.
        char[] chars = new char[29];
        chars[5] = (char) (0x3153 ^ seed);
        chars[0] = (char) (chars[5] ^ 0x22);
        chars[26] = (char) (chars[0] ^ 0x30);
        chars[8] = (char) (chars[0] ^ 0x39);
        chars[20] = (char) (chars[8] ^ 0x1e);
        chars[16] = (char) (chars[8] ^ 0xd);
        chars[25] = (char) (chars[16] ^ 0x17);
        chars[9] = (char) (chars[16] ^ 0);
        chars[17] = (char) (chars[26] ^ 0x11);
        chars[19] = (char) (chars[20] ^ 0x52);
        chars[22] = (char) (chars[20] ^ 0x11);
        chars[4] = (char) (chars[20] ^ 0x1d);
        chars[6] = (char) (chars[9] ^ 0xf);
        chars[12] = (char) (chars[25] ^ 4);
        chars[24] = (char) (chars[5] ^ 0x1e);
        chars[11] = (char) (chars[20] ^ 0x17);
        chars[3] = (char) (chars[16] ^ 0xf);
        chars[27] = (char) (chars[26] ^ 1);
        chars[2] = (char) (chars[27] ^ 0xf);
        chars[13] = (char) (chars[9] ^ 0x41);
        chars[18] = (char) (chars[22] ^ 6);
        chars[7] = (char) (chars[17] ^ 0x54);
        chars[10] = (char) (chars[20] ^ 0xb);
        chars[14] = (char) (chars[26] ^ 0x16);
        chars[1] = (char) (chars[16] ^ 0xf);
        chars[23] = (char) (chars[20] ^ 0x17);
        chars[21] = (char) (chars[23] ^ 0);
        chars[15] = (char) (chars[13] ^ 0x54);
        chars[28] = (char) (chars[14] ^ 0x5d);
        return chars;
    }

    private static char[] displayNameFieldChars(int seed) {
        // Eighteen characters rooted at chars[12]; parseLayers reads this field through
        // optNonEmptyString for the display name.
        char[] chars = new char[18];
        chars[12] = (char) (0x7a89 ^ seed);
        chars[13] = (char) (chars[12] ^ 1);
        chars[4] = (char) (chars[12] ^ 0);
        chars[5] = (char) (chars[4] ^ 0x3d);
        chars[15] = (char) (chars[12] ^ 0x1c);
        chars[7] = (char) (chars[15] ^ 0);
        chars[16] = (char) (chars[7] ^ 0x27);
        chars[17] = (char) (chars[15] ^ 0xa);
        chars[6] = (char) (chars[5] ^ 0x38);
        chars[8] = (char) (chars[4] ^ 0x17);
        chars[14] = (char) (chars[5] ^ 0x20);
        chars[3] = (char) (chars[16] ^ 0x2c);
        chars[10] = (char) (chars[7] ^ 0x3e);
        chars[2] = (char) (chars[3] ^ 0x1c);
        chars[9] = (char) (chars[15] ^ 0x1c);
        chars[0] = (char) (chars[16] ^ 0x25);
        chars[1] = (char) (chars[13] ^ 0x12);
        chars[11] = (char) (chars[6] ^ 0x12);
        return chars;
    }

    private static char[] interactiveFieldChars(int seed) {
        // Nine characters rooted at chars[5]; parseLayers reads this field with getBoolean for the
        // second flag.
        char[] chars = new char[9];
        chars[5] = (char) (0xffff9823 ^ seed);
        chars[3] = (char) (chars[5] ^ 0x11);
        chars[7] = (char) (chars[5] ^ 4);
        chars[6] = (char) (chars[5] ^ 0x18);
        chars[1] = (char) (chars[7] ^ 0xc);
        chars[4] = (char) (chars[5] ^ 0xd);
        chars[2] = (char) (chars[7] ^ 0x16);
        chars[8] = (char) (chars[2] ^ 0x17);
        chars[0] = (char) (chars[3] ^ 0x14);
        return chars;
    }

    private static char[] typeFallbackMessageChars(int seed) {
        // Twenty-eight characters rooted at chars[16]; used as the warning format when the layer
        // type falls back to UNKNOWN.
        char[] chars = new char[28];
        chars[16] = (char) (0xffff8060 ^ seed);
        chars[12] = (char) (chars[16] ^ 2);
        chars[6] = (char) (chars[12] ^ 0x1c);
        chars[27] = (char) (chars[6] ^ 0x40);
        chars[22] = (char) (chars[12] ^ 0x17);
        chars[4] = (char) (chars[22] ^ 0xa);
        chars[2] = (char) (chars[12] ^ 0x19);
        chars[13] = (char) (chars[2] ^ 0x4b);
        chars[23] = (char) (chars[6] ^ 7);
        chars[19] = (char) (chars[23] ^ 0x1b);
        chars[24] = (char) (chars[13] ^ 0x56);
        chars[17] = (char) (chars[12] ^ 0x17);
        chars[14] = (char) (chars[4] ^ 0x1b);
        chars[18] = (char) (chars[13] ^ 0);
        chars[11] = (char) (chars[14] ^ 0x11);
        chars[9] = (char) (chars[18] ^ 0x41);
        chars[7] = (char) (chars[27] ^ 0xe);
        chars[0] = (char) (chars[6] ^ 0x3b);
        chars[15] = (char) (chars[2] ^ 0x12);
        chars[10] = (char) (chars[18] ^ 0x59);
        chars[26] = (char) (chars[0] ^ 0x31);
        chars[25] = (char) (chars[15] ^ 0x1c);
        chars[1] = (char) (chars[7] ^ 0x4e);
        chars[3] = (char) (chars[22] ^ 0xb);
        chars[20] = (char) (chars[26] ^ 1);
        chars[8] = (char) (chars[25] ^ 9);
        chars[21] = (char) (chars[9] ^ 2);
        chars[5] = (char) (chars[26] ^ 0x13);
        return chars;
    }

    private static char[] stateFieldChars(int seed) {
        // Five characters rooted at chars[3]; parseLayers reads this field and feeds the value to
        // the layer state's valueOf.
        char[] chars = new char[5];
        chars[3] = (char) (0x7fcc ^ seed);
        chars[2] = (char) (chars[3] ^ 0x15);
        chars[1] = (char) (chars[2] ^ 0x15);
        chars[0] = (char) (chars[1] ^ 7);
        chars[4] = (char) (chars[3] ^ 0x11);
        return chars;
    }

    private static char[] closeableFieldChars(int seed) {
        // Thirteen characters rooted at chars[6]; parseLayers reads this field with getBoolean for
        // the last flag, so a missing value rejects the whole array.
        char[] chars = new char[13];
        chars[6] = (char) (0xfffff88d ^ seed);
        chars[0] = (char) (chars[6] ^ 0x32);
        chars[3] = (char) (chars[0] ^ 7);
        chars[10] = (char) (chars[6] ^ 0x36);
        chars[7] = (char) (chars[10] ^ 0x1b);
        chars[1] = (char) (chars[3] ^ 3);
        chars[5] = (char) (chars[1] ^ 0x1f);
        chars[11] = (char) (chars[1] ^ 0x12);
        chars[8] = (char) (chars[6] ^ 0x2d);
        chars[4] = (char) (chars[1] ^ 0x14);
        chars[9] = (char) (chars[7] ^ 3);
        chars[2] = (char) (chars[3] ^ 0x1d);
        chars[12] = (char) (chars[1] ^ 0x13);
        return chars;
    }
}
