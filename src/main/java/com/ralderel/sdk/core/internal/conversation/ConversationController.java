/*
 * Tracks Conversation objects by id and turns the requests each conversation emits (open, close,
 * audio call, video call, start and stop of mobile co-browsing) into calls on the conversation API
 * module from the core provider. Each request type has its own subscription. A check step may
 * reject the request through its callbacks, the module call runs, and the module's success or
 * failure is passed to the request's callbacks. The active conversation lives in a
 * BehaviorSubject: a successful open replaces it and a successful close clears it.
 * Per-conversation subscriptions share `disposables`, which start() clears and destroy() disposes.
 * The co-browsing bridge subscription sits in `bridgeDisposables`, so start() does not cut it.
 * Call and co-browsing requests first open their conversation by id and only then start the call
 * or switch layers.
 */
package com.ralderel.sdk.core.internal.conversation;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.conversation.RalderelConversation;
import com.ralderel.sdk.core.errortype.MobileCoBrowsingErrorType;
import com.ralderel.sdk.core.errortype.OpenConversationErrorType;
import com.ralderel.sdk.core.errortype.OpenConversationOverviewErrorType;
import com.ralderel.sdk.core.errortype.StartAudioCallErrorType;
import com.ralderel.sdk.core.errortype.StartVideoCallErrorType;
import com.ralderel.sdk.core.errortype.StopLayerErrorType;
import com.ralderel.sdk.core.errortype.SwitchToLayerErrorType;
import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.bridge.CallModuleBridge;
import com.ralderel.sdk.core.internal.bridge.MobileCoBrowsingModuleBridge;
import com.ralderel.sdk.core.internal.module.conversation.IConversationInteractionFailedCallback;
import com.ralderel.sdk.core.internal.module.conversation.model.ELayerType;
import com.ralderel.sdk.core.internal.module.conversation.model.LayerInfo;
import com.ralderel.sdk.core.internal.observable.ApiObservable;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.internal.utils.OptionalHelper;
import com.ralderel.sdk.core.ui.RalderelAnimationData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * Keeps track of the known {@link Conversation}s and routes their open, close, call and
 * mobile co-browsing requests to the core conversation module.
 */
public class ConversationController implements IConversationController {

    /**
     * Tag passed to every Logger call in this class, so all of its error and warning lines can be
     * filtered together.
     */
    private static final String TAG = "ConversationController";

    /**
     * Supplies the conversation API module and the state flags (isConversationOpen, isInitialized)
     * that every request handler checks before calling that module.
     */
    private final ICoreProvider coreProvider;
    /**
     * Empty when no call module was supplied. canStartAudioCall and canStartVideoCall then reject
     * requests with CALL_MODULE_NOT_REGISTERED. The same Optional is handed to each Conversation
     * built in openConversation.
     */
    private final Optional<CallModuleBridge> callModuleBridge;
    /**
     * Empty when no co-browsing module was supplied; both co-browsing checks then report
     * CO_BROWSING_NOT_REGISTERED. When present, the constructor subscribes to its enabled stream.
     */
    private final Optional<MobileCoBrowsingModuleBridge> mobileCoBrowsingBridge;

    /**
     * Cache of conversations by id. openConversation returns the existing instance for a known id.
     * Reads and writes here happen inside synchronized(this) or the synchronized openConversation.
     * start() and destroy() empty the map.
     */
    protected Map<String, Conversation> conversations = new HashMap<>();
    /**
     * Holds the active conversation, starting as Optional.empty(). getValue() therefore has a
     * value from the first call, and new subscribers of getConversationStateObservable receive the
     * current value at once.
     */
    protected BehaviorSubject<Optional<RalderelConversation>> activeConversationSubject = BehaviorSubject.createDefault(Optional.empty());
    /**
     * Handed out only through hide() in getAnimationDataObservable. As a PublishSubject it replays
     * nothing, so a subscriber sees only items emitted after it subscribes.
     */
    protected PublishSubject<Optional<RalderelAnimationData>> animationSubject = PublishSubject.create();
    /**
     * Collects every per-conversation subscription plus any disposable given to
     * setConversationDisposable. clear() in start() disposes them and keeps the container
     * reusable. dispose() in destroy() also disposes anything added later.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept apart from `disposables` so start() leaves the co-browsing bridge subscription running.
     * Only destroy() disposes it.
     */
    protected final CompositeDisposable bridgeDisposables = new CompositeDisposable();
    private final IConversationInteractionFailedCallback<OpenConversationErrorType> openConversationFailureLogger =
            (type, message) -> logOpenConversationError(type, message);

    /**
     * The parameter audioControllerReference is stored as callModuleBridge. Neither Optional is
     * checked for null, so callers must pass Optional.empty() rather than null.
     */
    public ConversationController(ICoreProvider coreProvider, Optional<CallModuleBridge> audioControllerReference, Optional<MobileCoBrowsingModuleBridge> mobileCoBrowsingModuleBridge) {
        this.coreProvider = coreProvider;
        this.callModuleBridge = audioControllerReference;
        this.mobileCoBrowsingBridge = mobileCoBrowsingModuleBridge;
        // Subscribes during construction, so enabled-state emissions can reach the active
        // conversation before any other method runs. An empty bridge means no subscription at all.
        mobileCoBrowsingModuleBridge.ifPresent(this::subscribeToCoBrowsingBridge);
    }

    /**
     * Used as the filter on open requests, and the request argument is not read. The result is
     * true when nothing is active or when the active conversation's id differs from this one.
     * Example: active id "a" and an open request from conversation "a" gives false. That request
     * is dropped before handleOpenRequest and reaches neither its success nor its exception
     * callback.
     */
    private boolean isNewConversation(Conversation conversation, ConversationRequests.OpenConversationRequest request) {
        return getConversation() == null || !Objects.equals(conversation.getId(), getConversation().getId());
    }

    /**
     * Error handler for the open-request subscription. Supplying one keeps RxJava from sending the
     * error to its global handler. Once it runs, that conversation's open stream is terminated and
     * later open requests from it are not handled.
     */
    private static void onOpenConversationFailure(Throwable throwable) {
        throwable.getMessage();
    }

    /**
     * Handles one open request that passed isNewConversation. When the provider's
     * conversation-open flag is set the request fails at once. If the active conversation is this
     * same instance it succeeds without a module call. Otherwise it asks the module to open the id
     * and finishes in onOpenRequestSucceeded or reportOpenConversationFailure.
     */
    private void handleOpenRequest(Conversation conversation, ConversationRequests.OpenConversationRequest request) {
        // On this branch the request is answered with RALDEREL_CLIENT_NOT_INITIALIZED and the
        // module is never called.
        if (coreProvider.isConversationOpen()) {
            // The message is put together character by character. Every value on the right reads
            // an entry filled in above it, so the assignments must keep their order; the length 24
            // fixes the text length.
            char[] text = new char[24];
            text[21] = (char) (0x646c ^ 0x6416);
            text[11] = (char) (text[21] ^ 0xe);
            text[19] = (char) (text[21] ^ 0x16);
            text[4] = (char) (text[19] ^ 0x19);
            text[2] = (char) (text[4] ^ 0x17);
            text[23] = (char) (text[2] ^ 6);
            text[16] = (char) (text[23] ^ 0x10);
            text[22] = (char) (text[23] ^ 1);
            text[20] = (char) (text[22] ^ 0xc);
            text[18] = (char) (text[2] ^ 3);
            text[7] = (char) (text[22] ^ 0x16);
            text[3] = (char) (text[21] ^ 0x16);
            text[9] = (char) (text[19] ^ 2);
            text[0] = (char) (text[18] ^ 0x34);
            text[6] = (char) (text[7] ^ 0x1a);
            text[5] = (char) (text[18] ^ 0x41);
            text[12] = (char) (text[0] ^ 0x75);
            text[13] = (char) (text[6] ^ 0);
            text[10] = (char) (text[0] ^ 0x3a);
            text[14] = (char) (text[19] ^ 2);
            text[17] = (char) (text[18] ^ 8);
            text[15] = (char) (text[0] ^ 0x3c);
            text[8] = (char) (text[19] ^ 0x4c);
            text[1] = (char) (text[9] ^ 0);
            // exceptionCallback is invoked without a null check here, so open requests reaching
            // this branch must carry one.
            request.exceptionCallback.onOpenConversationError(
                    OpenConversationErrorType.RALDEREL_CLIENT_NOT_INITIALIZED,
                    new String(text).intern());
            return;
        }

        // Snapshot taken before the asynchronous module call. The success handler hides exactly
        // this conversation, even if the subject changed while the module was working.
        final Optional<RalderelConversation> currentConversation = activeConversationSubject.getValue();
        // Compares by reference through isSameConversation. An empty snapshot maps to false, so
        // with nothing active the module is always asked to open.
        final boolean sameConversation = currentConversation
                .map(activeConversation -> isSameConversation(conversation, activeConversation))
                .orElse(false);

        // Reopening the conversation that is already active counts as success: successCallback
        // gets null and no module call or state change happens.
        if (sameConversation) {
            OptionalHelper.notifySuccess(request.successCallback, null);
            return;
        }

        // The Void result from the module is forwarded unchanged to the request's successCallback
        // via onOpenRequestSucceeded. The module's error type and message go unchanged to
        // reportOpenConversationFailure.
        coreProvider.getConversationApiModule().openConversation(conversation.getId(), (Void v) -> {
            onOpenRequestSucceeded(currentConversation, conversation, request, v);
        }, (type, message) -> reportOpenConversationFailure(request, type, message));
    }

    /**
     * Logs a failed open at error level with four format arguments: a label, the error type's
     * toString(), a short separator text and the module's message. It then forwards the original
     * type and message to the request's exceptionCallback, which must not be null.
     */
    private static void reportOpenConversationFailure(ConversationRequests.OpenConversationRequest request, OpenConversationErrorType errorType, String message) {
        // The argument order is tied to the placeholders in the format string built below;
        // swapping entries would mislabel the logged values.
        Object[] args = new Object[4];
        String typeText = errorType.toString();
        // Two-character text placed between the type and the message in the log arguments. The
        // high bits of both hex constants are equal and cancel in the XOR, and the char cast keeps
        // only the low 16 bits.
        char[] second = new char[2];
        second[0] = (char) (0xfffff49e ^ 0xfffff4b2);
        second[1] = (char) (second[0] ^ 0xc);
        String secondText = new String(second).intern();
        // Twelve-character label that becomes the first log argument. Each later entry is derived
        // from one already set, starting from first[0].
        char[] first = new char[12];
        first[0] = (char) (0x32d3 ^ 0x32f3);
        first[8] = (char) (first[0] ^ 0x50);
        first[2] = (char) (first[0] ^ 0x52);
        first[5] = (char) (first[2] ^ 0);
        first[7] = (char) (first[8] ^ 9);
        first[9] = (char) (first[5] ^ 0x17);
        first[6] = (char) (first[0] ^ 0x74);
        first[1] = (char) (first[5] ^ 0x37);
        first[3] = (char) (first[5] ^ 0);
        first[4] = (char) (first[0] ^ 0x4f);
        first[11] = (char) (first[8] ^ 0x50);
        first[10] = (char) (first[8] ^ 0x4a);
        // intern() returns the pooled instance, so repeated failures reuse one String object for
        // this label.
        args[0] = new String(first).intern();
        args[1] = typeText;
        args[2] = secondText;
        args[3] = message;
        // Format string of 23 characters passed to Logger.logErrorMessage together with args. Its
        // placeholders are filled from the four entries above.
        char[] format = new char[23];
        format[21] = (char) (0xffff9ea1 ^ 0xffff9ec4);
        format[15] = (char) (format[21] ^ 0xa);
        format[19] = (char) (format[21] ^ 0x13);
        format[0] = (char) (format[19] ^ 0x30);
        format[1] = (char) (format[19] ^ 0x17);
        format[22] = (char) (format[19] ^ 1);
        format[5] = (char) (format[19] ^ 0x12);
        format[12] = (char) (format[22] ^ 0x12);
        format[9] = (char) (format[19] ^ 0x56);
        format[8] = (char) (format[12] ^ 0xa);
        format[13] = (char) (format[15] ^ 1);
        format[2] = (char) (format[0] ^ 0x2f);
        format[10] = (char) (format[5] ^ 0xb);
        format[18] = (char) (format[1] ^ 0x13);
        format[20] = (char) (format[19] ^ 0x1f);
        format[11] = (char) (format[1] ^ 0x11);
        format[4] = (char) (format[9] ^ 0x45);
        format[7] = (char) (format[12] ^ 0x11);
        format[3] = (char) (format[12] ^ 9);
        format[6] = (char) (format[3] ^ 0x4c);
        format[16] = (char) (format[22] ^ 1);
        format[14] = (char) (format[20] ^ 0x49);
        format[17] = (char) (format[2] ^ 0xc);
        // Logging happens before the callback, so the failure is recorded even if the caller's
        // exceptionCallback throws.
        Logger.logErrorMessage(
                TAG, new String(format).intern(), args);

        request.exceptionCallback.onOpenConversationError(
                errorType, message);
    }

    /**
     * Runs after the module confirms the open. It hides the conversation that was active when the
     * request started, publishes the new one, makes it visible and then reports success with the
     * module's Void result.
     */
    private void onOpenRequestSucceeded(Optional<RalderelConversation> currentConversation, Conversation conversationToOpen, ConversationRequests.OpenConversationRequest request, Void v) {
        // Hiding the previous conversation first keeps two conversations from being visible
        // together. The previous one stays in the map and can be reopened.
        currentConversation.ifPresent(ConversationController::deactivateConversation);
        // Observers of getConversationStateObservable get the new conversation here, before
        // setVisible(true) runs on the next line.
        activeConversationSubject.onNext(Optional.of(conversationToOpen));
        conversationToOpen.setVisible(true);
        OptionalHelper.notifySuccess(request.successCallback, v);
    }

    /**
     * Reference equality, not id equality. After start() empties the map, openConversation builds
     * a new object for an old id, and that object counts as different from a still-referenced old
     * one.
     */
    private static Boolean isSameConversation(Conversation conversationToOpen, RalderelConversation currentConversation) {
        return currentConversation == conversationToOpen;
    }

    /**
     * Wires one conversation's open stream. Requests for the already active id are dropped by the
     * filter, and the rest go to handleOpenRequest. The subscription is stored in `disposables`,
     * so start() and destroy() end it.
     */
    public void subscribeOpenRequests(final Conversation openWithConversation) {
        disposables.add(
                openWithConversation.getOpenConversationRequests()
                        .filter(request -> isNewConversation(openWithConversation, request))
                        .subscribe(request -> handleOpenRequest(openWithConversation, request), ConversationController::onOpenConversationFailure)
        );
    }

    /**
     * Error handler for the close-request subscription. It keeps the error away from RxJava's
     * global handler, but the close stream of that conversation stops delivering after it runs.
     */
    private static void onCloseFailure(Throwable throwable) {
        throwable.getMessage();
    }

    /**
     * Closing means asking the module to open the conversation overview. The request is answered
     * without a module call when another conversation is active. Otherwise the overview is opened
     * and onConversationClosed updates visibility and the active state.
     */
    private void closeConversation(Conversation conversationToClose, ConversationRequests.CloseConversationRequest request) {
        // Same leading check as for open requests. On this branch the overview error type
        // RALDEREL_CLIENT_NOT_INITIALIZED is reported and nothing is called.
        if (coreProvider.isConversationOpen()) {
            char[] text = new char[24];
            text[17] = (char) (0x14 ^ 0x7d);
            text[0] = (char) (text[17] ^ 0x3c);
            text[13] = (char) (text[0] ^ 0x3c);
            text[15] = (char) (text[13] ^ 0);
            text[8] = (char) (text[0] ^ 0x75);
            text[22] = (char) (text[15] ^ 0xc);
            text[18] = (char) (text[0] ^ 0x34);
            text[5] = (char) (text[15] ^ 0x49);
            text[19] = (char) (text[0] ^ 0x39);
            text[7] = (char) (text[0] ^ 0x26);
            text[3] = (char) (text[7] ^ 0x1f);
            text[9] = (char) (text[7] ^ 0x1d);
            text[23] = (char) (text[18] ^ 5);
            text[4] = (char) (text[3] ^ 0x19);
            text[11] = (char) (text[8] ^ 0x54);
            text[6] = (char) (text[9] ^ 7);
            text[10] = (char) (text[6] ^ 6);
            text[14] = (char) (text[4] ^ 0x1b);
            text[20] = (char) (text[23] ^ 0xd);
            text[1] = (char) (text[4] ^ 0x1b);
            text[16] = (char) (text[13] ^ 0x1d);
            text[2] = (char) (text[1] ^ 0xc);
            text[12] = (char) (text[18] ^ 0x41);
            text[21] = (char) (text[0] ^ 0x2f);
            request.exceptionCallback.onOpenConversationOverviewError(
                    OpenConversationOverviewErrorType.RALDEREL_CLIENT_NOT_INITIALIZED,
                    new String(text).intern()
            );
            return;
        }

        // True only when something is active and it is a different instance from
        // conversationToClose. With nothing active the result is false, so the overview is still
        // opened; closing with no active conversation goes to the module.
        final Boolean notActiveConversation = activeConversationSubject.getValue()
                .map(activeConversation -> isDifferentConversation(conversationToClose, activeConversation))
                .orElse(false);

        // Closing a conversation that is not the active one succeeds immediately with null and
        // leaves the active conversation untouched.
        if (notActiveConversation) {
            OptionalHelper.notifySuccess(request.successCallback, null);
            return;
        }
        // Snapshot of the active conversation, or null, taken before the asynchronous call and
        // handed to onConversationClosed to decide whether to clear the subject.
        final RalderelConversation currentConversation = activeConversationSubject.getValue().isPresent()
                ? activeConversationSubject.getValue().get() : null;
        // Both callbacks run whenever the module reports back. A failure goes to
        // reportCloseFailure with an OpenConversationOverviewErrorType rather than an open error
        // type.
        coreProvider.getConversationApiModule().openConversationOverview(
                (Void v) -> onConversationClosed(conversationToClose, currentConversation, request, v),
                (type, message) -> reportCloseFailure(request, type, message));
    }

    /**
     * Mirror of reportOpenConversationFailure for the overview: four log arguments (label, type
     * text, separator, message), an error log line, then the type and message go unchanged to the
     * request's exceptionCallback without a null check.
     */
    private static void reportCloseFailure(ConversationRequests.CloseConversationRequest request, OpenConversationOverviewErrorType type, String message) {
        Object[] args = new Object[4];
        String typeText = type.toString();
        char[] second = new char[2];
        // Here entry 1 is computed first from the constants and entry 0 from it. As in the open
        // path, the char cast keeps only the low 16 bits of the XOR.
        second[1] = (char) (0xffffc185 ^ 0xffffc1a5);
        second[0] = (char) (second[1] ^ 0xc);
        String secondText = new String(second).intern();
        // Twelve-character label for args[0], grown from first[3]. Every entry read on the right
        // was assigned above it.
        char[] first = new char[12];
        first[3] = (char) (0x119d ^ 0x11ef);
        first[9] = (char) (first[3] ^ 0x17);
        first[4] = (char) (first[9] ^ 0xa);
        first[0] = (char) (first[4] ^ 0x4f);
        first[1] = (char) (first[9] ^ 0x20);
        first[2] = (char) (first[3] ^ 0);
        first[5] = (char) (first[0] ^ 0x52);
        first[6] = (char) (first[1] ^ 0x11);
        first[8] = (char) (first[9] ^ 0x15);
        first[11] = (char) (first[3] ^ 0x52);
        first[7] = (char) (first[8] ^ 9);
        first[10] = (char) (first[9] ^ 0x5f);
        args[0] = new String(first).intern();
        args[1] = typeText;
        args[2] = secondText;
        args[3] = message;
        // Format string of 23 characters whose placeholders take the four args in order; it is
        // built fresh on each failure and then interned.
        char[] format = new char[23];
        format[12] = (char) (0xffffc3ea ^ 0xffffc38f);
        format[19] = (char) (format[12] ^ 0x13);
        format[6] = (char) (format[12] ^ 0x45);
        format[21] = (char) (format[12] ^ 0);
        format[14] = (char) (format[12] ^ 0x45);
        format[3] = (char) (format[12] ^ 9);
        format[2] = (char) (format[14] ^ 0x49);
        format[0] = (char) (format[21] ^ 0x23);
        format[8] = (char) (format[19] ^ 0x19);
        format[1] = (char) (format[8] ^ 0xe);
        format[22] = (char) (format[21] ^ 0x12);
        format[10] = (char) (format[21] ^ 0xa);
        format[16] = (char) (format[19] ^ 0);
        format[9] = (char) (format[6] ^ 0);
        format[4] = (char) (format[22] ^ 0x12);
        format[18] = (char) (format[10] ^ 0x1d);
        format[5] = (char) (format[0] ^ 0x22);
        format[20] = (char) (format[3] ^ 5);
        format[7] = (char) (format[6] ^ 0x54);
        format[11] = (char) (format[4] ^ 0x15);
        format[15] = (char) (format[8] ^ 0);
        format[13] = (char) (format[10] ^ 1);
        format[17] = (char) (format[12] ^ 0);
        Logger.logErrorMessage(
                TAG, new String(format).intern(), args);

        request.exceptionCallback.onOpenConversationOverviewError(type, message);
    }

    /**
     * Reference inequality, matching isSameConversation: two different Conversation objects with
     * the same id are treated as different conversations.
     */
    private static Boolean isDifferentConversation(Conversation conversationToClose, RalderelConversation currentConversation) {
        return currentConversation != conversationToClose;
    }

    /**
     * Called after the overview opened. It always hides conversationToClose. The active subject is
     * cleared only if the snapshot was this same instance. Example: with nothing active the
     * snapshot is null, the conversation is hidden, the subject keeps Optional.empty(), and
     * success is still reported with null.
     */
    private void onConversationClosed(Conversation conversationToClose, RalderelConversation currentConversation, ConversationRequests.CloseConversationRequest request, Void v) {
        conversationToClose.setVisible(false);
        if (currentConversation == conversationToClose) {
            activeConversationSubject.onNext(Optional.empty());
        }
        OptionalHelper.notifySuccess(request.successCallback, null);
    }

    /**
     * Every close request is handled; unlike open requests there is no filter. The subscription
     * joins `disposables`.
     */
    public void subscribeCloseRequests(final Conversation closeConversation) {
        disposables.add(
                closeConversation.getCloseConversationRequests().subscribe(request -> closeConversation(closeConversation, request), ConversationController::onCloseFailure)
        );
    }

    /**
     * Error handler for the audio-call subscription. It stops RxJava's global error routing, but
     * after it runs that conversation no longer processes audio call requests.
     */
    private static void onAudioCallFailure(Throwable throwable) {
        throwable.getMessage();
    }

    /**
     * Logs a failed audio call start with six arguments: a label, the conversation id, a label,
     * the error type, a label and the module message. Then, if the request has an
     * exceptionCallback, it passes on the original type and message. A missing callback is allowed
     * here.
     */
    private static void reportAudioCallFailure(final Conversation conversation, final ConversationRequests.StartAudioCallRequest request, StartAudioCallErrorType type, String message) {
        Object[] args = new Object[6];
        // Seventeen-character label for args[0]. The first entry comes from two constants and each
        // later one from an entry already filled.
        char[] first = new char[17];
        first[7] = (char) (0xffffba7f ^ 0xffffba0c);
        first[14] = (char) (first[7] ^ 0x17);
        first[12] = (char) (first[7] ^ 0x1d);
        first[4] = (char) (first[7] ^ 5);
        first[3] = (char) (first[7] ^ 0x1d);
        first[13] = (char) (first[14] ^ 0x2d);
        first[5] = (char) (first[3] ^ 0xb);
        first[16] = (char) (first[7] ^ 0x53);
        first[2] = (char) (first[4] ^ 0x19);
        first[6] = (char) (first[12] ^ 0x1c);
        first[8] = (char) (first[12] ^ 0xf);
        first[15] = (char) (first[5] ^ 0x5f);
        first[10] = (char) (first[13] ^ 0x20);
        first[0] = (char) (first[7] ^ 0x53);
        first[11] = (char) (first[8] ^ 0xe);
        first[9] = (char) (first[15] ^ 0x4e);
        first[1] = (char) (first[3] ^ 0x2d);
        args[0] = new String(first).intern();
        args[1] = conversation.getId();
        // Nine-character label placed between the conversation id and the error type in the log
        // arguments.
        char[] second = new char[9];
        second[4] = (char) (0xffffd176 ^ 0xffffd104);
        second[6] = (char) (second[4] ^ 0);
        second[2] = (char) (second[4] ^ 0x37);
        second[7] = (char) (second[6] ^ 0x48);
        second[8] = (char) (second[6] ^ 0x52);
        second[1] = (char) (second[2] ^ 0x65);
        second[0] = (char) (second[2] ^ 0x7e);
        second[3] = (char) (second[4] ^ 0);
        second[5] = (char) (second[0] ^ 0x54);
        args[2] = new String(second).intern();
        // The enum itself goes into the arguments, unlike the open path which stores
        // type.toString(); the logger formats it.
        args[3] = type;
        // Eleven-character label that precedes the module message in args[4].
        char[] third = new char[11];
        third[5] = (char) (0xffffd808 ^ 0xffffd869);
        third[2] = (char) (third[5] ^ 0x25);
        third[9] = (char) (third[2] ^ 0x7e);
        third[0] = (char) (third[5] ^ 0x5a);
        third[7] = (char) (third[5] ^ 0xd);
        third[3] = (char) (third[0] ^ 0x5e);
        third[6] = (char) (third[9] ^ 0x53);
        third[4] = (char) (third[7] ^ 0x18);
        third[10] = (char) (third[2] ^ 0x64);
        third[1] = (char) (third[7] ^ 0x4c);
        third[8] = (char) (third[0] ^ 0x48);
        args[4] = new String(third).intern();
        args[5] = message;
        // Twenty-nine-character format with six placeholders, matched position by position to
        // args[0] through args[5].
        char[] format = new char[29];
        format[10] = (char) (0x5559 ^ 0x552a);
        format[20] = (char) (format[10] ^ 0x17);
        format[24] = (char) (format[20] ^ 7);
        format[11] = (char) (format[10] ^ 7);
        format[16] = (char) (format[20] ^ 5);
        format[2] = (char) (format[24] ^ 0xa);
        format[4] = (char) (format[10] ^ 0x16);
        format[18] = (char) (format[24] ^ 0x15);
        format[27] = (char) (format[18] ^ 0x1a);
        format[0] = (char) (format[20] ^ 0x22);
        format[14] = (char) (format[20] ^ 0x10);
        format[15] = (char) (format[11] ^ 0x54);
        format[7] = (char) (format[10] ^ 7);
        format[26] = (char) (format[20] ^ 8);
        format[12] = (char) (format[24] ^ 2);
        format[21] = (char) (format[12] ^ 4);
        format[23] = (char) (format[2] ^ 0x49);
        format[3] = (char) (format[24] ^ 0xf);
        format[5] = (char) (format[27] ^ 8);
        format[9] = (char) (format[18] ^ 0x56);
        format[25] = (char) (format[14] ^ 0x15);
        format[13] = (char) (format[11] ^ 6);
        format[8] = (char) (format[16] ^ 0xe);
        format[1] = (char) (format[18] ^ 0x17);
        format[19] = (char) (format[18] ^ 0x1f);
        format[17] = (char) (format[12] ^ 0x41);
        format[28] = (char) (format[2] ^ 0x47);
        format[22] = (char) (format[10] ^ 0x1c);
        format[6] = (char) (format[0] ^ 0x66);
        Logger.logErrorMessage(
                TAG, new String(format).intern(), args);
        // Requests may omit an exceptionCallback. The failure is then only logged.
        if (request.exceptionCallback != null) {
            request.exceptionCallback.onAudioCallError(type, message);
        }
    }

    /**
     * Passes the module's Void result to the request's successCallback through
     * OptionalHelper.notifySuccess.
     */
    private static void completeAudioCallRequest(ConversationRequests.StartAudioCallRequest request, Void v) {
        OptionalHelper.notifySuccess(request.successCallback, v);
    }

    /**
     * Second step of an audio call, run once the conversation is open. The open result v is not
     * used. The module starts the call for the conversation id and reports to
     * completeAudioCallRequest or reportAudioCallFailure.
     */
    private void startAudioCallLayer(Conversation conversation, ConversationRequests.StartAudioCallRequest request, Void v) {
        coreProvider.getConversationApiModule().startAudioCall(conversation.getId(),
                (Void void2) -> completeAudioCallRequest(request, void2),
                (type, message) -> reportAudioCallFailure(conversation, request, type, message));
    }

    /**
     * Used when opening the conversation before an audio call fails. The open error type and
     * message are discarded and replaced by UNEXPECTED_EXECUTION_ERROR with a fixed 27-character
     * text. Nothing is logged, and with no exceptionCallback the failure disappears silently.
     */
    private static void reportAudioCallOpenFailure(final ConversationRequests.StartAudioCallRequest request, OpenConversationErrorType type, String message) {
        if (request.exceptionCallback != null) {
            char[] text = new char[27];
            text[21] = (char) (0xfffff179 ^ 0xfffff10a);
            text[11] = (char) (text[21] ^ 3);
            text[5] = (char) (text[11] ^ 0x14);
            text[10] = (char) (text[21] ^ 0x1c);
            text[0] = (char) (text[5] ^ 0x22);
            text[8] = (char) (text[21] ^ 0x1c);
            text[3] = (char) (text[8] ^ 3);
            text[26] = (char) (text[11] ^ 0x1e);
            text[18] = (char) (text[3] ^ 0x1a);
            text[12] = (char) (text[5] ^ 1);
            text[16] = (char) (text[21] ^ 0x1c);
            text[4] = (char) (text[12] ^ 0);
            text[1] = (char) (text[11] ^ 0x11);
            text[9] = (char) (text[21] ^ 0x53);
            text[14] = (char) (text[21] ^ 0x53);
            text[15] = (char) (text[9] ^ 0x63);
            text[19] = (char) (text[26] ^ 0xb);
            text[2] = (char) (text[9] ^ 0x49);
            text[25] = (char) (text[18] ^ 0x19);
            text[13] = (char) (text[21] ^ 0x1d);
            text[7] = (char) (text[15] ^ 0x37);
            text[24] = (char) (text[18] ^ 0x1f);
            text[6] = (char) (text[15] ^ 0x63);
            text[20] = (char) (text[8] ^ 0x1d);
            text[22] = (char) (text[4] ^ 4);
            text[17] = (char) (text[3] ^ 2);
            text[23] = (char) (text[18] ^ 2);
            request.exceptionCallback.onAudioCallError(StartAudioCallErrorType.UNEXPECTED_EXECUTION_ERROR, new String(text).intern());
        }
    }

    /**
     * Audio calls need their conversation open first. openConversationById publishes the
     * conversation as active on success and then starts the call. A failed open stops the chain
     * before any call is attempted.
     */
    private void openConversationForAudioCall(final Conversation conversation, final ConversationRequests.StartAudioCallRequest request) {
        openConversationById(conversation.getId(),
                (Void v) -> startAudioCallLayer(conversation, request, v),
                (type, message) -> reportAudioCallOpenFailure(request, type, message));
    }

    /**
     * Error handler for the video-call subscription. It has the same effect as the audio one: the
     * stream ends after an error.
     */
    private static void onVideoCallFailure(Throwable throwable) {
        throwable.getMessage();
    }

    /**
     * Video counterpart of reportAudioCallFailure with the same six-argument layout and the same
     * optional exceptionCallback. The error type is a StartVideoCallErrorType and goes to
     * onVideoCallError.
     */
    private static void reportVideoCallFailure(final Conversation conversation, final ConversationRequests.StartVideoCallRequest request, StartVideoCallErrorType type, String message) {
        Object[] args = new Object[6];
        // Label for args[0], 17 characters, derived from first[8] outward in the order written.
        char[] first = new char[17];
        first[8] = (char) (0x7ff5 ^ 0x7f94);
        first[0] = (char) (first[8] ^ 0x41);
        first[4] = (char) (first[8] ^ 0x17);
        first[1] = (char) (first[8] ^ 0x22);
        first[12] = (char) (first[8] ^ 0xf);
        first[14] = (char) (first[0] ^ 0x44);
        first[5] = (char) (first[0] ^ 0x45);
        first[2] = (char) (first[8] ^ 0xe);
        first[13] = (char) (first[14] ^ 0x2d);
        first[7] = (char) (first[13] ^ 0x3a);
        first[3] = (char) (first[7] ^ 0x1d);
        first[11] = (char) (first[13] ^ 0x26);
        first[6] = (char) (first[7] ^ 1);
        first[9] = (char) (first[12] ^ 0x1a);
        first[16] = (char) (first[12] ^ 0x4e);
        first[15] = (char) (first[14] ^ 0x5e);
        first[10] = (char) (first[16] ^ 0x49);
        args[0] = new String(first).intern();
        args[1] = conversation.getId();
        // Nine-character label placed before the error type in the logged arguments.
        char[] second = new char[9];
        second[1] = (char) (0xffffd111 ^ 0xffffd131);
        second[6] = (char) (second[1] ^ 0x52);
        second[7] = (char) (second[1] ^ 0x1a);
        second[4] = (char) (second[7] ^ 0x48);
        second[3] = (char) (second[4] ^ 0);
        second[0] = (char) (second[1] ^ 0x1b);
        second[2] = (char) (second[0] ^ 0x7e);
        second[8] = (char) (second[7] ^ 0x1a);
        second[5] = (char) (second[7] ^ 0x55);
        args[2] = new String(second).intern();
        args[3] = type;
        // Eleven-character label placed before the module message.
        char[] third = new char[11];
        third[8] = (char) (0x2fcc ^ 0x2fbf);
        third[6] = (char) (third[8] ^ 0x1a);
        third[9] = (char) (third[6] ^ 0x53);
        third[5] = (char) (third[8] ^ 0x12);
        third[7] = (char) (third[8] ^ 0x1f);
        third[10] = (char) (third[7] ^ 0x4c);
        third[3] = (char) (third[10] ^ 0x45);
        third[0] = (char) (third[9] ^ 1);
        third[4] = (char) (third[7] ^ 0x18);
        third[2] = (char) (third[8] ^ 0x37);
        third[1] = (char) (third[0] ^ 0x1b);
        args[4] = new String(third).intern();
        args[5] = message;
        // Format with six placeholders for args. Each of the 29 entries is derived from another
        // already set, starting at format[7].
        char[] format = new char[29];
        format[7] = (char) (0xffff909b ^ 0xffff90ef);
        format[24] = (char) (format[7] ^ 0x17);
        format[22] = (char) (format[24] ^ 0xc);
        format[8] = (char) (format[22] ^ 0);
        format[13] = (char) (format[24] ^ 0x11);
        format[27] = (char) (format[22] ^ 3);
        format[9] = (char) (format[7] ^ 0x54);
        format[11] = (char) (format[27] ^ 0x18);
        format[20] = (char) (format[11] ^ 0x10);
        format[18] = (char) (format[24] ^ 0x15);
        format[12] = (char) (format[11] ^ 0x15);
        format[10] = (char) (format[27] ^ 0x1f);
        format[4] = (char) (format[11] ^ 0x11);
        format[3] = (char) (format[11] ^ 0x18);
        format[1] = (char) (format[4] ^ 4);
        format[28] = (char) (format[27] ^ 0x42);
        format[26] = (char) (format[9] ^ 0x4c);
        format[15] = (char) (format[12] ^ 0x41);
        format[25] = (char) (format[27] ^ 0xd);
        format[23] = (char) (format[26] ^ 0x4c);
        format[5] = (char) (format[3] ^ 8);
        format[21] = (char) (format[13] ^ 0x17);
        format[17] = (char) (format[9] ^ 0);
        format[6] = (char) (format[17] ^ 0);
        format[14] = (char) (format[20] ^ 0x10);
        format[19] = (char) (format[10] ^ 0x1a);
        format[0] = (char) (format[6] ^ 0x66);
        format[2] = (char) (format[8] ^ 6);
        format[16] = (char) (format[18] ^ 0x17);
        Logger.logErrorMessage(
                TAG, new String(format).intern(), args);
        // As with audio, requests without an exceptionCallback only get the log line.
        if (request.exceptionCallback != null) {
            request.exceptionCallback.onVideoCallError(type, message);
        }
    }

    /**
     * Passes the module's Void result to the request's successCallback unchanged.
     */
    private static void completeVideoCallRequest(ConversationRequests.StartVideoCallRequest request, Void v) {
        OptionalHelper.notifySuccess(request.successCallback, v);
    }

    /**
     * Runs after the conversation was opened for the video call. The open result v is ignored and
     * the module starts video for the conversation id.
     */
    private void startVideoCallLayer(Conversation conversation, ConversationRequests.StartVideoCallRequest request, Void v) {
        coreProvider.getConversationApiModule().startVideoCall(conversation.getId(),
                (Void void2) -> completeVideoCallRequest(request, void2),
                (type, message) -> reportVideoCallFailure(conversation, request, type, message));
    }

    /**
     * An open failure before a video call is reported as UNEXPECTED_EXECUTION_ERROR with a fixed
     * 26-character text. The open error's own type and message are not passed on or logged.
     */
    private static void reportVideoCallOpenFailure(final ConversationRequests.StartVideoCallRequest request, OpenConversationErrorType type, String message) {
        if (request.exceptionCallback != null) {
            char[] text = new char[26];
            text[24] = (char) (0x1aba ^ 0x1ad5);
            text[0] = (char) (text[24] ^ 0x3a);
            text[23] = (char) (text[24] ^ 6);
            text[25] = (char) (text[24] ^ 1);
            text[12] = (char) (text[23] ^ 0xc);
            text[22] = (char) (text[12] ^ 0x11);
            text[1] = (char) (text[24] ^ 1);
            text[2] = (char) (text[24] ^ 0xe);
            text[9] = (char) (text[24] ^ 0x4f);
            text[7] = (char) (text[25] ^ 0x1a);
            text[19] = (char) (text[2] ^ 0x13);
            text[18] = (char) (text[22] ^ 0x11);
            text[8] = (char) (text[2] ^ 0xe);
            text[5] = (char) (text[2] ^ 4);
            text[4] = (char) (text[7] ^ 0x18);
            text[13] = (char) (text[0] ^ 0x3b);
            text[11] = (char) (text[19] ^ 2);
            text[3] = (char) (text[4] ^ 0xe);
            text[16] = (char) (text[12] ^ 0xb);
            text[20] = (char) (text[8] ^ 0x1c);
            text[6] = (char) (text[25] ^ 0x4e);
            text[10] = (char) (text[20] ^ 0x1c);
            text[21] = (char) (text[9] ^ 0x41);
            text[14] = (char) (text[24] ^ 0x2c);
            text[17] = (char) (text[9] ^ 0x56);
            text[15] = (char) (text[19] ^ 0x1d);
            request.exceptionCallback.onVideoCallError(StartVideoCallErrorType.UNEXPECTED_EXECUTION_ERROR, new String(text).intern());
        }
    }

    /**
     * Same two-step chain as audio: open by id, which publishes the conversation as active, then
     * startVideoCallLayer. A failed open skips the call entirely.
     */
    private void startVideoCall(final Conversation conversation, final ConversationRequests.StartVideoCallRequest request) {
        openConversationById(conversation.getId(),
                (Void v) -> startVideoCallLayer(conversation, request, v),
                (type, message) -> reportVideoCallOpenFailure(request, type, message));
    }

    /**
     * Error handler for the co-browsing start subscription. Later start requests from that
     * conversation are no longer handled after an error.
     */
    private static void onCoBrowsingStartFailure(Throwable throwable) {
        throwable.getMessage();
    }

    /**
     * Logs a failed switch to the co-browsing layer with the usual six arguments. It then maps the
     * SwitchToLayerErrorType onto MobileCoBrowsingErrorType: UNEXPECTED_EXECUTION_ERROR keeps its
     * name and every other value becomes FATAL_ERROR.
     */
    private static void reportCoBrowsingStartFailure(final Conversation conversation, final ConversationRequests.StartMobileCoBrowsingRequest request, SwitchToLayerErrorType type, String message) {
        Object[] args = new Object[6];
        // Seventeen-character label for args[0], derived from first[2] onward in written order.
        char[] first = new char[17];
        first[2] = (char) (0xffffeeb5 ^ 0xffffeeda);
        first[3] = (char) (first[2] ^ 1);
        first[9] = (char) (first[3] ^ 0x1a);
        first[1] = (char) (first[9] ^ 0x37);
        first[16] = (char) (first[2] ^ 0x4f);
        first[13] = (char) (first[1] ^ 0xa);
        first[8] = (char) (first[13] ^ 0x28);
        first[10] = (char) (first[8] ^ 8);
        first[5] = (char) (first[10] ^ 0xc);
        first[6] = (char) (first[10] ^ 0x1b);
        first[4] = (char) (first[6] ^ 4);
        first[15] = (char) (first[4] ^ 0x4c);
        first[12] = (char) (first[1] ^ 0x2d);
        first[14] = (char) (first[4] ^ 0x12);
        first[0] = (char) (first[8] ^ 0x41);
        first[7] = (char) (first[6] ^ 1);
        first[11] = (char) (first[13] ^ 0x26);
        args[0] = new String(first).intern();
        args[1] = conversation.getId();
        // Nine-character label placed ahead of the error type among the arguments.
        char[] second = new char[9];
        second[8] = (char) (0xffffed1f ^ 0xffffed3f);
        second[1] = (char) (second[8] ^ 0);
        second[7] = (char) (second[8] ^ 0x1a);
        second[2] = (char) (second[8] ^ 0x65);
        second[0] = (char) (second[7] ^ 1);
        second[4] = (char) (second[7] ^ 0x48);
        second[6] = (char) (second[4] ^ 0);
        second[5] = (char) (second[6] ^ 0x1d);
        second[3] = (char) (second[4] ^ 0);
        args[2] = new String(second).intern();
        args[3] = type;
        // Eleven-character label placed ahead of the module message.
        char[] third = new char[11];
        third[2] = (char) (0xffff9975 ^ 0xffff9931);
        third[9] = (char) (third[2] ^ 0x7e);
        third[8] = (char) (third[2] ^ 0x37);
        third[10] = (char) (third[2] ^ 0x64);
        third[0] = (char) (third[10] ^ 0x1b);
        third[3] = (char) (third[0] ^ 0x5e);
        third[7] = (char) (third[2] ^ 0x28);
        third[6] = (char) (third[2] ^ 0x2d);
        third[4] = (char) (third[8] ^ 7);
        third[1] = (char) (third[3] ^ 0x45);
        third[5] = (char) (third[9] ^ 0x5b);
        args[4] = new String(third).intern();
        args[5] = message;
        // Twenty-nine-character format string; its six placeholders take args in index order.
        char[] format = new char[29];
        format[23] = (char) (0x4278 ^ 0x4258);
        format[15] = (char) (format[23] ^ 0);
        format[13] = (char) (format[15] ^ 0x52);
        format[2] = (char) (format[23] ^ 0x49);
        format[24] = (char) (format[2] ^ 0xa);
        format[20] = (char) (format[2] ^ 0xd);
        format[25] = (char) (format[20] ^ 5);
        format[11] = (char) (format[25] ^ 0x15);
        format[26] = (char) (format[23] ^ 0x4c);
        format[28] = (char) (format[15] ^ 0xe);
        format[3] = (char) (format[28] ^ 0x42);
        format[9] = (char) (format[26] ^ 0x4c);
        format[22] = (char) (format[28] ^ 0x41);
        format[4] = (char) (format[13] ^ 0x17);
        format[6] = (char) (format[28] ^ 0xe);
        format[12] = (char) (format[2] ^ 8);
        format[19] = (char) (format[9] ^ 0x49);
        format[17] = (char) (format[2] ^ 0x49);
        format[21] = (char) (format[19] ^ 0xc);
        format[14] = (char) (format[25] ^ 0x15);
        format[5] = (char) (format[15] ^ 0x44);
        format[10] = (char) (format[21] ^ 0x16);
        format[7] = (char) (format[25] ^ 0x15);
        format[18] = (char) (format[26] ^ 0x1a);
        format[0] = (char) (format[17] ^ 0x66);
        format[27] = (char) (format[11] ^ 0x18);
        format[16] = (char) (format[25] ^ 0);
        format[8] = (char) (format[23] ^ 0x4f);
        format[1] = (char) (format[18] ^ 0x17);
        Logger.logErrorMessage(
                TAG, new String(format).intern(), args);
        if (request.exceptionCallback != null) {
            // Only two outcomes reach the caller. Example: any switch error other than
            // UNEXPECTED_EXECUTION_ERROR is reported as FATAL_ERROR with the module's original
            // message.
            request.exceptionCallback.onMobileCoBrowsingError((type == SwitchToLayerErrorType.UNEXPECTED_EXECUTION_ERROR) ? MobileCoBrowsingErrorType.UNEXPECTED_EXECUTION_ERROR : MobileCoBrowsingErrorType.FATAL_ERROR, message);
        }
    }

    /**
     * Success is reported before setModal(true). Code in successCallback that reads the
     * conversation's modal state sees the old value.
     */
    private static void onCoBrowsingStarted(ConversationRequests.StartMobileCoBrowsingRequest request, Conversation conversation, Void result) {
        OptionalHelper.notifySuccess(request.successCallback, result);
        conversation.setModal(true);
    }

    /**
     * Second step of a co-browsing start. The layer id is looked up again here rather than reused
     * from canStartCoBrowsing, so it reflects the module's layer list at the moment of the switch.
     */
    private void switchToCoBrowsingLayer(ConversationRequests.StartMobileCoBrowsingRequest request, Conversation conversation, Void v) {
        coreProvider.getConversationApiModule().switchToLayer(findCoBrowsingLayerId(),
                (Void void2) -> onCoBrowsingStarted(request, conversation, void2),
                (type, message) -> reportCoBrowsingStartFailure(conversation, request, type, message));
    }

    /**
     * An open failure before co-browsing is reported as UNEXPECTED_EXECUTION_ERROR with a fixed
     * 27-character text. The text is built only when an exceptionCallback exists to receive it.
     */
    private static void reportCoBrowsingOpenFailure(final ConversationRequests.StartMobileCoBrowsingRequest request, OpenConversationErrorType type, String message) {
        if (request.exceptionCallback != null) {
            char[] text = new char[27];
            text[21] = (char) (0xffff97af ^ 0xffff97dc);
            text[22] = (char) (text[21] ^ 0x12);
            text[3] = (char) (text[21] ^ 0x11);
            text[23] = (char) (text[3] ^ 0x16);
            text[6] = (char) (text[21] ^ 0x53);
            text[15] = (char) (text[3] ^ 1);
            text[8] = (char) (text[22] ^ 0xe);
            text[18] = (char) (text[8] ^ 0x19);
            text[26] = (char) (text[6] ^ 0x4e);
            text[12] = (char) (text[3] ^ 7);
            text[7] = (char) (text[6] ^ 0x54);
            text[5] = (char) (text[12] ^ 0);
            text[19] = (char) (text[18] ^ 0x13);
            text[1] = (char) (text[8] ^ 1);
            text[25] = (char) (text[23] ^ 0x1b);
            text[0] = (char) (text[12] ^ 0x30);
            text[14] = (char) (text[12] ^ 0x45);
            text[13] = (char) (text[23] ^ 0x1a);
            text[2] = (char) (text[7] ^ 0x15);
            text[24] = (char) (text[6] ^ 0x49);
            text[10] = (char) (text[15] ^ 0xc);
            text[20] = (char) (text[13] ^ 0x1c);
            text[9] = (char) (text[7] ^ 0x54);
            text[17] = (char) (text[23] ^ 0x1a);
            text[11] = (char) (text[0] ^ 0x25);
            text[4] = (char) (text[14] ^ 0x4c);
            text[16] = (char) (text[0] ^ 0x3a);
            request.exceptionCallback.onMobileCoBrowsingError(MobileCoBrowsingErrorType.UNEXPECTED_EXECUTION_ERROR, new String(text).intern());
        }
    }

    /**
     * Opens the conversation by id, which publishes it as active, then switches to the co-browsing
     * layer. A failed open reaches reportCoBrowsingOpenFailure and no layer switch is tried.
     */
    private void startCoBrowsing(final Conversation conversation, final ConversationRequests.StartMobileCoBrowsingRequest request) {
        openConversationById(conversation.getId(),
                (Void v) -> switchToCoBrowsingLayer(request, conversation, v),
                (type, message) -> reportCoBrowsingOpenFailure(request, type, message));
    }

    /**
     * Error handler for the co-browsing stop subscription. The stream stops delivering stop
     * requests after an error.
     */
    private static void onCoBrowsingStopFailure(Throwable throwable) {
        throwable.getMessage();
    }

    /**
     * Logs a failed stop of the co-browsing layer with six arguments. It then maps
     * StopLayerErrorType the same way as the start path: UNEXPECTED_EXECUTION_ERROR stays and
     * anything else becomes FATAL_ERROR.
     */
    private static void reportCoBrowsingStopFailure(final Conversation conversation, final ConversationRequests.StopMobileCoBrowsingRequest request, StopLayerErrorType type, String message) {
        Object[] args = new Object[6];
        // Label for args[0]; all 17 entries trace back to first[14] through the chain of XORs
        // above them.
        char[] first = new char[17];
        first[14] = (char) (0xfffff312 ^ 0xfffff376);
        first[12] = (char) (first[14] ^ 0xa);
        first[13] = (char) (first[12] ^ 0x27);
        first[8] = (char) (first[13] ^ 0x28);
        first[10] = (char) (first[8] ^ 8);
        first[7] = (char) (first[14] ^ 0x17);
        first[11] = (char) (first[7] ^ 0x1c);
        first[9] = (char) (first[13] ^ 0x3d);
        first[6] = (char) (first[11] ^ 0x1d);
        first[5] = (char) (first[14] ^ 1);
        first[2] = (char) (first[10] ^ 6);
        first[0] = (char) (first[8] ^ 0x41);
        first[1] = (char) (first[0] ^ 0x63);
        first[15] = (char) (first[0] ^ 0x1a);
        first[16] = (char) (first[14] ^ 0x44);
        first[4] = (char) (first[2] ^ 0x19);
        first[3] = (char) (first[12] ^ 0);
        args[0] = new String(first).intern();
        args[1] = conversation.getId();
        // Nine-character label placed before the error type in the arguments.
        char[] second = new char[9];
        second[8] = (char) (0x1263 ^ 0x1243);
        second[6] = (char) (second[8] ^ 0x52);
        second[0] = (char) (second[8] ^ 0x1b);
        second[5] = (char) (second[0] ^ 0x54);
        second[2] = (char) (second[5] ^ 0x2a);
        second[4] = (char) (second[0] ^ 0x49);
        second[7] = (char) (second[8] ^ 0x1a);
        second[3] = (char) (second[6] ^ 0);
        second[1] = (char) (second[6] ^ 0x52);
        args[2] = new String(second).intern();
        args[3] = type;
        // Eleven-character label placed before the module message in args[4].
        char[] third = new char[11];
        third[7] = (char) (0xfffff34c ^ 0xfffff320);
        third[0] = (char) (third[7] ^ 0x57);
        third[3] = (char) (third[0] ^ 0x5e);
        third[6] = (char) (third[3] ^ 0xc);
        third[5] = (char) (third[0] ^ 0x5a);
        third[4] = (char) (third[3] ^ 0x11);
        third[8] = (char) (third[6] ^ 0x1a);
        third[9] = (char) (third[5] ^ 0x5b);
        third[1] = (char) (third[3] ^ 0x45);
        third[10] = (char) (third[0] ^ 0x1b);
        third[2] = (char) (third[4] ^ 0x30);
        args[4] = new String(third).intern();
        args[5] = message;
        // Format with six placeholders. The entries are derived from format[15] and must stay in
        // this assignment order.
        char[] format = new char[29];
        format[15] = (char) (0xffffb45d ^ 0xffffb47d);
        format[13] = (char) (format[15] ^ 0x52);
        format[14] = (char) (format[15] ^ 0x54);
        format[5] = (char) (format[15] ^ 0x44);
        format[11] = (char) (format[15] ^ 0x54);
        format[25] = (char) (format[11] ^ 0x15);
        format[28] = (char) (format[15] ^ 0xe);
        format[24] = (char) (format[13] ^ 0x11);
        format[12] = (char) (format[25] ^ 0);
        format[0] = (char) (format[13] ^ 0x34);
        format[18] = (char) (format[11] ^ 2);
        format[3] = (char) (format[0] ^ 0x2a);
        format[7] = (char) (format[14] ^ 0);
        format[16] = (char) (format[0] ^ 0x27);
        format[8] = (char) (format[5] ^ 0xb);
        format[1] = (char) (format[24] ^ 2);
        format[19] = (char) (format[14] ^ 0x1d);
        format[20] = (char) (format[3] ^ 8);
        format[17] = (char) (format[18] ^ 0x56);
        format[22] = (char) (format[18] ^ 0x19);
        format[10] = (char) (format[14] ^ 7);
        format[27] = (char) (format[13] ^ 0x1e);
        format[6] = (char) (format[8] ^ 0x4f);
        format[26] = (char) (format[13] ^ 0x1e);
        format[9] = (char) (format[10] ^ 0x53);
        format[4] = (char) (format[12] ^ 4);
        format[2] = (char) (format[18] ^ 0x1f);
        format[21] = (char) (format[17] ^ 0x45);
        format[23] = (char) (format[3] ^ 0x4c);
        Logger.logErrorMessage(
                TAG, new String(format).intern(), args);

        if (request.exceptionCallback != null) {
            request.exceptionCallback.onMobileCoBrowsingError((type == StopLayerErrorType.UNEXPECTED_EXECUTION_ERROR) ? MobileCoBrowsingErrorType.UNEXPECTED_EXECUTION_ERROR : MobileCoBrowsingErrorType.FATAL_ERROR, message);
        }
    }

    /**
     * Reports success first, then clears the modal flag, mirroring onCoBrowsingStarted.
     */
    private static void onCoBrowsingStopped(ConversationRequests.StopMobileCoBrowsingRequest request, Conversation conversation, Void result) {
        OptionalHelper.notifySuccess(request.successCallback, result);
        conversation.setModal(false);
    }

    /**
     * Stopping needs no open step: the module stops the co-browsing layer found at this moment,
     * and the result goes to onCoBrowsingStopped or reportCoBrowsingStopFailure.
     */
    private void stopCoBrowsing(final Conversation conversation, final ConversationRequests.StopMobileCoBrowsingRequest request) {
        coreProvider.getConversationApiModule().stopLayer(findCoBrowsingLayerId(),
                (Void void2) -> onCoBrowsingStopped(request, conversation, void2),
                (type, message) -> reportCoBrowsingStopFailure(conversation, request, type, message));
    }

    /**
     * Scans the module's current layer list and returns the id of the first layer that is a mobile
     * co-browsing layer in an active state and visible, or null when none matches. Example: layers
     * [chat, co-browsing hidden, co-browsing active and visible] give the third layer's id.
     */
    public String findCoBrowsingLayerId() {
        return coreProvider.getConversationApiModule().getLayers().stream()
                .filter(ConversationController::isMobileCoBrowsingLayer)
                .findFirst()
                .map(ConversationController::getLayerId)
                .orElse(null);
    }

    /**
     * All three conditions must hold. A co-browsing layer that is active but not visible does not
     * count, and both check methods then report CO_BROWSING_NOT_CONFIGURED.
     */
    private static boolean isMobileCoBrowsingLayer(LayerInfo info) {
        return info.layerType == ELayerType.MOBILE_COBROWSING && info.layerState.isActive() && info.visible;
    }

    private static String getLayerId(LayerInfo info) {
        return info.layerId;
    }

    /**
     * Logs an error from the bridge's enabled stream with two arguments: a two-character text and
     * the throwable's message, which may be null.
     */
    private static void logBridgeError(Throwable throwable) {
        Object[] args = new Object[2];
        char[] first = new char[2];
        first[1] = (char) (0x4564 ^ 0x4544);
        first[0] = (char) (first[1] ^ 0x1a);
        args[0] = new String(first).intern();
        args[1] = throwable.getMessage();
        // Twenty-two-character format with placeholders for the two arguments; each entry reads an
        // entry already assigned.
        char[] format = new char[22];
        format[10] = (char) (0x3367 ^ 0x331e);
        format[15] = (char) (format[10] ^ 0x11);
        format[1] = (char) (format[10] ^ 0xb);
        format[16] = (char) (format[15] ^ 9);
        format[6] = (char) (format[10] ^ 0x16);
        format[2] = (char) (format[16] ^ 0x13);
        format[12] = (char) (format[6] ^ 0x1d);
        format[8] = (char) (format[12] ^ 0x3e);
        format[13] = (char) (format[10] ^ 0xa);
        format[17] = (char) (format[16] ^ 0xf);
        format[21] = (char) (format[6] ^ 0x4f);
        format[20] = (char) (format[8] ^ 0x28);
        format[14] = (char) (format[12] ^ 0x31);
        format[0] = (char) (format[10] ^ 0x1c);
        format[18] = (char) (format[17] ^ 9);
        format[5] = (char) (format[10] ^ 0x59);
        format[4] = (char) (format[12] ^ 0);
        format[7] = (char) (format[14] ^ 0x2d);
        format[9] = (char) (format[1] ^ 0x13);
        format[3] = (char) (format[7] ^ 1);
        format[11] = (char) (format[17] ^ 0xb);
        format[19] = (char) (format[3] ^ 0xa);
        Logger.logErrorMessage(TAG, new String(format).intern(), args);
    }

    /**
     * Filter for the bridge's enabled values; the value itself is ignored. Emissions arriving
     * while nothing is active are dropped and are not replayed when a conversation later becomes
     * active.
     */
    private boolean hasActiveConversation(Boolean enabled) {
        return activeConversationSubject.getValue().isPresent();
    }

    /**
     * Copies the bridge's enabled value into the active conversation's modal flag. The cast holds
     * because this class only publishes Conversation instances into the subject.
     */
    private void applyCoBrowsingState(Boolean enabled) {
        ((Conversation) getConversation()).setModal(enabled);
    }

    /**
     * Errors are logged by doOnError and then swallowed by the empty error consumer. After an
     * error the subscription ends, and later enabled changes no longer reach the conversation.
     */
    private void subscribeToCoBrowsingBridge(MobileCoBrowsingModuleBridge bridge) {
        bridgeDisposables.add(
                bridge.observeEnabled()
                        .doOnError(ConversationController::logBridgeError)
                        .filter(this::hasActiveConversation)
                        .subscribe(this::applyCoBrowsingState, throwable -> { }));
    }

    /**
     * Logs an open failure at warning level rather than error, using type.name() instead of
     * toString(). The four arguments are a one-character text, the name, a two-character text and
     * the message.
     */
    private static void logOpenConversationError(OpenConversationErrorType type, String message) {
        Object[] args = new Object[4];
        String typeName = type.name();
        char[] second = new char[2];
        second[1] = (char) (0x36f5 ^ 0x36d5);
        second[0] = (char) (second[1] ^ 0x1a);
        String secondText = new String(second).intern();
        // Single-character array built inline; the cast keeps only the low 16 bits of the XOR, so
        // the equal high bits of both constants drop out.
        char[] first = {(char) (0xffff87e5 ^ 0xffff87c5)};
        args[0] = new String(first).intern();
        args[1] = typeName;
        args[2] = secondText;
        args[3] = message;
        // Twenty-seven-character format whose placeholders take the four arguments in order.
        char[] format = new char[27];
        format[10] = (char) (0x2ae1 ^ 0x2a8e);
        format[19] = (char) (format[10] ^ 0xa);
        format[15] = (char) (format[19] ^ 0x26);
        format[21] = (char) (format[15] ^ 0x30);
        format[2] = (char) (format[21] ^ 0x1a);
        format[26] = (char) (format[10] ^ 1);
        format[6] = (char) (format[26] ^ 0x4e);
        format[14] = (char) (format[21] ^ 0x53);
        format[17] = (char) (format[14] ^ 0x4e);
        format[0] = (char) (format[19] ^ 0x23);
        format[9] = (char) (format[10] ^ 0x4f);
        format[1] = (char) (format[14] ^ 0x41);
        format[20] = (char) (format[2] ^ 0x1b);
        format[8] = (char) (format[15] ^ 0x2c);
        format[4] = (char) (format[15] ^ 0x26);
        format[25] = (char) (format[6] ^ 0x4f);
        format[24] = (char) (format[17] ^ 7);
        format[3] = (char) (format[1] ^ 0xd);
        format[11] = (char) (format[25] ^ 0x1f);
        format[13] = (char) (format[2] ^ 7);
        format[12] = (char) (format[15] ^ 0x26);
        format[22] = (char) (format[1] ^ 0);
        format[5] = (char) (format[19] ^ 1);
        format[23] = (char) (format[4] ^ 0x11);
        format[7] = (char) (format[9] ^ 0x54);
        format[16] = (char) (format[12] ^ 0xa);
        format[18] = (char) (format[13] ^ 0x18);
        Logger.logWarningMessage(TAG, new String(format).intern(), args);
    }

    /**
     * Resets state for a fresh session. Every per-conversation subscription and any disposable
     * added through setConversationDisposable is disposed. The active conversation is removed and
     * hidden, the cache is emptied, and observers receive Optional.empty(). The bridge
     * subscription in bridgeDisposables is kept.
     */
    @Override
    public void start() {
        // clear(), unlike dispose(), leaves `disposables` usable, so openConversation can add
        // subscriptions for new conversations afterwards.
        disposables.clear();
        // getValue() on a BehaviorSubject can return null once the subject has terminated, as
        // after destroy(). requireNonNull makes start() fail at once in that case.
        Optional<RalderelConversation> conversation = activeConversationSubject.getValue();
        Objects.requireNonNull(conversation);
        // The active conversation is discarded. The other cached conversations lost their
        // subscriptions above, so they leave the map too and openConversation builds them anew.
        conversation.ifPresent(this::discardConversation);
        synchronized (this) {
            conversations.clear();
        }
        // Published after the map is cleared, so an observer reacting to the empty value cannot
        // look up a cached conversation here.
        activeConversationSubject.onNext(Optional.empty());
    }

    /**
     * Ends the controller for good. Both containers are disposed, and a disposed
     * CompositeDisposable disposes anything added later. The subject completes, so later onNext
     * calls reach no observer.
     */
    @Override
    public void destroy() {
        bridgeDisposables.dispose();
        disposables.dispose();
        synchronized (this) {
            conversations.clear();
        }
        // After onComplete, subscribers to getConversationStateObservable get only the completion
        // signal and no current value.
        activeConversationSubject.onComplete();
    }

    /**
     * Opens a conversation by id for the call and co-browsing chains. On success the cached
     * Conversation for that id becomes the active value and successVoidCallback gets null. It
     * changes no visibility and does not hide the previous conversation. Failures go straight to
     * failedCallback.
     */
    public void openConversationById(String conversationId, SuccessVoidCallback successVoidCallback, IConversationInteractionFailedCallback<OpenConversationErrorType> failedCallback) {
        coreProvider.getConversationApiModule().openConversation(conversationId,
                (result) -> notifyConversationReady(conversationId, successVoidCallback, result),
                failedCallback
        );
    }

    /**
     * Returns the cached Conversation for the id or builds one. A new one is wired to all six
     * request streams plus the call-state watcher before it is cached. Example: two calls with
     * "42" return the same object and the subscriptions are created only once. The method is
     * synchronized, so concurrent callers cannot build two objects for one id.
     */
    @Override
    public synchronized Conversation openConversation(String conversationId) {
        if(conversations.containsKey(conversationId))
            return conversations.get(conversationId);
        // The conversation receives both optional bridges and a DisplayModallyRequestImpl built
        // around this controller.
        Conversation conversation = new Conversation(conversationId, callModuleBridge, mobileCoBrowsingBridge, new DisplayModallyRequestImpl(this));
        subscribeOpenRequests(conversation);
        subscribeCloseRequests(conversation);
        subscribeStartAudioCalls(conversation);
        subscribeStartVideoCalls(conversation);
        subscribeStartCoBrowsing(conversation);
        subscribeStopCoBrowsing(conversation);
        observeActiveLayerMarker(conversation);
        // The entry is stored only after all subscriptions exist, so a conversation found in the
        // map is always fully wired.
        conversations.put(conversationId, conversation);
        return conversation;
    }

    /**
     * Current active conversation or null. It reads the subject directly, without the lock that
     * guards the map.
     */
    @Override
    public RalderelConversation getConversation() {
        return activeConversationSubject.getValue().orElse(null);

    }

    /**
     * Returns the subject itself rather than a hidden view. Subscribers receive the current
     * Optional immediately and every later change.
     */
    @Override
    public Observable<Optional<RalderelConversation>> getConversationStateObservable() {
        return activeConversationSubject;
    }

    /**
     * Checks only the active conversation, not the cache. Example: a conversation with id "7" that
     * is cached but not active gives false.
     */
    @Override
    public boolean hasConversation(String conversationId) {
        return getConversation() != null && Objects.equals(conversationId, getConversation().getId());
    }

    /**
     * Filter for audio call requests with side effects. Checks run in order (the provider's
     * conversation-open flag, a missing call module, the provider's initialized flag, a call
     * already active) and the first match answers the request and returns false. Only true lets
     * the request proceed to openConversationForAudioCall.
     */
    public boolean canStartAudioCall(ConversationRequests.StartAudioCallRequest request) {
        if (coreProvider.isConversationOpen()) {
            // Twenty-four-character message for RALDEREL_CLIENT_NOT_INITIALIZED, built before the
            // null check on exceptionCallback, so it is built even when no one receives it.
            char[] text = new char[24];
            text[13] = (char) (0x4879 ^ 0x4810);
            text[5] = (char) (text[13] ^ 0x49);
            text[1] = (char) (text[5] ^ 0x4e);
            text[8] = (char) (text[1] ^ 0x4e);
            text[2] = (char) (text[13] ^ 0xb);
            text[16] = (char) (text[2] ^ 0x16);
            text[22] = (char) (text[16] ^ 0x11);
            text[9] = (char) (text[5] ^ 0x4e);
            text[12] = (char) (text[2] ^ 0x42);
            text[14] = (char) (text[8] ^ 0x4e);
            text[4] = (char) (text[22] ^ 0x10);
            text[21] = (char) (text[14] ^ 0x14);
            text[10] = (char) (text[5] ^ 0x4f);
            text[7] = (char) (text[13] ^ 0x1a);
            text[15] = (char) (text[13] ^ 0);
            text[23] = (char) (text[5] ^ 0x44);
            text[18] = (char) (text[22] ^ 4);
            text[11] = (char) (text[15] ^ 0x1d);
            text[17] = (char) (text[16] ^ 0x1d);
            text[6] = (char) (text[2] ^ 0xb);
            text[3] = (char) (text[13] ^ 5);
            text[0] = (char) (text[21] ^ 0x2f);
            text[20] = (char) (text[15] ^ 0);
            text[19] = (char) (text[3] ^ 0);
            if (request.exceptionCallback != null) {
                request.exceptionCallback.onAudioCallError(StartAudioCallErrorType.RALDEREL_CLIENT_NOT_INITIALIZED, new String(text).intern());
            }
            return false;
        } else if (!callModuleBridge.isPresent()) {
            // Thirty-three-character message; all entries derive from text[25] through chains of
            // earlier entries.
            char[] text = new char[33];
            text[25] = (char) (0x120b ^ 0x126c);
            text[28] = (char) (text[25] ^ 0x13);
            text[6] = (char) (text[28] ^ 0x15);
            text[14] = (char) (text[6] ^ 4);
            text[9] = (char) (text[25] ^ 0x2a);
            text[0] = (char) (text[14] ^ 0x30);
            text[16] = (char) (text[28] ^ 0x1d);
            text[17] = (char) (text[25] ^ 0x14);
            text[32] = (char) (text[0] ^ 0x31);
            text[31] = (char) (text[25] ^ 2);
            text[21] = (char) (text[16] ^ 0x1d);
            text[22] = (char) (text[6] ^ 0x41);
            text[18] = (char) (text[22] ^ 0);
            text[5] = (char) (text[28] ^ 0x37);
            text[20] = (char) (text[18] ^ 0x4f);
            text[13] = (char) (text[25] ^ 0xb);
            text[1] = (char) (text[9] ^ 0x23);
            text[26] = (char) (text[13] ^ 5);
            text[10] = (char) (text[1] ^ 1);
            text[11] = (char) (text[32] ^ 0);
            text[15] = (char) (text[5] ^ 0x63);
            text[3] = (char) (text[32] ^ 8);
            text[8] = (char) (text[1] ^ 2);
            text[27] = (char) (text[31] ^ 0x16);
            text[12] = (char) (text[26] ^ 0x1c);
            text[23] = (char) (text[8] ^ 0x1e);
            text[2] = (char) (text[25] ^ 5);
            text[7] = (char) (text[18] ^ 0x4c);
            text[19] = (char) (text[26] ^ 7);
            text[30] = (char) (text[22] ^ 0x52);
            text[24] = (char) (text[8] ^ 9);
            text[4] = (char) (text[16] ^ 0x1c);
            text[29] = (char) (text[2] ^ 7);
            if (request.exceptionCallback != null) {
                request.exceptionCallback.onAudioCallError(StartAudioCallErrorType.CALL_MODULE_NOT_REGISTERED, new String(text).intern());
            }
            return false;
        } else if (coreProvider.isInitialized()) {
            // A 123-character text built from text[62] outward. On this branch the request is
            // still rejected, because the method returns false.
            char[] text = new char[123];
            text[62] = (char) (0x429e ^ 0x42fb);
            text[2] = (char) (text[62] ^ 0xc);
            text[54] = (char) (text[62] ^ 7);
            text[78] = (char) (text[62] ^ 0xd);
            text[38] = (char) (text[2] ^ 0xc);
            text[16] = (char) (text[54] ^ 0x14);
            text[77] = (char) (text[78] ^ 0xb);
            text[68] = (char) (text[38] ^ 0xa);
            text[67] = (char) (text[68] ^ 0x1b);
            text[64] = (char) (text[54] ^ 6);
            text[17] = (char) (text[78] ^ 1);
            text[90] = (char) (text[68] ^ 0x4f);
            text[26] = (char) (text[77] ^ 0x4d);
            text[65] = (char) (text[16] ^ 5);
            text[118] = (char) (text[2] ^ 0);
            text[93] = (char) (text[16] ^ 0x15);
            text[75] = (char) (text[78] ^ 0x1c);
            text[112] = (char) (text[77] ^ 7);
            text[97] = (char) (text[78] ^ 7);
            text[122] = (char) (text[93] ^ 0x4d);
            text[98] = (char) (text[67] ^ 0x54);
            text[50] = (char) (text[16] ^ 0x13);
            text[110] = (char) (text[77] ^ 0xe);
            text[116] = (char) (text[97] ^ 6);
            text[121] = (char) (text[122] ^ 0x4b);
            text[43] = (char) (text[50] ^ 0xa);
            text[30] = (char) (text[122] ^ 0xe);
            text[5] = (char) (text[62] ^ 1);
            text[24] = (char) (text[16] ^ 0x1a);
            text[41] = (char) (text[26] ^ 0x5d);
            text[25] = (char) (text[110] ^ 1);
            text[19] = (char) (text[97] ^ 0xa);
            text[74] = (char) (text[112] ^ 0x10);
            text[80] = (char) (text[77] ^ 7);
            text[81] = (char) (text[65] ^ 0x53);
            text[45] = (char) (text[64] ^ 0xa);
            text[84] = (char) (text[67] ^ 0x54);
            text[49] = (char) (text[122] ^ 0x46);
            text[12] = (char) (text[17] ^ 8);
            text[52] = (char) (text[65] ^ 0x26);
            text[86] = (char) (text[78] ^ 0xd);
            text[15] = (char) (text[52] ^ 0x75);
            text[36] = (char) (text[121] ^ 0);
            text[11] = (char) (text[110] ^ 0x19);
            text[1] = (char) (text[38] ^ 4);
            text[104] = (char) (text[5] ^ 0x13);
            text[42] = (char) (text[5] ^ 0xc);
            text[3] = (char) (text[75] ^ 0x18);
            text[33] = (char) (text[118] ^ 0x1a);
            text[61] = (char) (text[75] ^ 0x1a);
            text[21] = (char) (text[62] ^ 0x45);
            text[92] = (char) (text[45] ^ 0);
            text[22] = (char) (text[93] ^ 0);
            text[56] = (char) (text[77] ^ 0x16);
            text[107] = (char) (text[98] ^ 0x4e);
            text[6] = (char) (text[62] ^ 0x45);
            text[106] = (char) (text[15] ^ 0x41);
            text[31] = (char) (text[107] ^ 0x19);
            text[34] = (char) (text[1] ^ 0x41);
            text[8] = (char) (text[15] ^ 0x4f);
            text[111] = (char) (text[67] ^ 0x15);
            text[7] = (char) (text[19] ^ 0x11);
            text[114] = (char) (text[30] ^ 0);
            text[83] = (char) (text[54] ^ 0x16);
            text[47] = (char) (text[43] ^ 0x4f);
            text[87] = (char) (text[64] ^ 5);
            text[105] = (char) (text[49] ^ 0x48);
            text[91] = (char) (text[21] ^ 0x4f);
            text[14] = (char) (text[16] ^ 2);
            text[79] = (char) (text[8] ^ 0xa);
            text[119] = (char) (text[50] ^ 7);
            text[29] = (char) (text[122] ^ 0x47);
            text[100] = (char) (text[42] ^ 0x48);
            text[48] = (char) (text[45] ^ 0x3a);
            text[99] = (char) (text[6] ^ 0x41);
            text[46] = (char) (text[22] ^ 0x42);
            text[89] = (char) (text[75] ^ 0);
            text[73] = (char) (text[33] ^ 0x12);
            text[4] = (char) (text[61] ^ 0xb);
            text[59] = (char) (text[93] ^ 0x2a);
            text[82] = (char) (text[2] ^ 8);
            text[103] = (char) (text[2] ^ 0xc);
            text[63] = (char) (text[29] ^ 0xc);
            text[120] = (char) (text[62] ^ 9);
            text[37] = (char) (text[107] ^ 0x18);
            text[44] = (char) (text[89] ^ 3);
            text[51] = (char) (text[6] ^ 0);
            text[0] = (char) (text[62] ^ 0x23);
            text[85] = (char) (text[106] ^ 0xd);
            text[102] = (char) (text[89] ^ 0x1d);
            text[40] = (char) (text[63] ^ 0x45);
            text[108] = (char) (text[87] ^ 5);
            text[69] = (char) (text[73] ^ 0x41);
            text[27] = (char) (text[121] ^ 0x45);
            text[71] = (char) (text[36] ^ 0);
            text[88] = (char) (text[56] ^ 6);
            text[35] = (char) (text[6] ^ 0x4e);
            text[53] = (char) (text[59] ^ 0x27);
            text[20] = (char) (text[49] ^ 7);
            text[28] = (char) (text[106] ^ 0x34);
            text[32] = (char) (text[61] ^ 0xf);
            text[55] = (char) (text[97] ^ 3);
            text[95] = (char) (text[105] ^ 0);
            text[66] = (char) (text[116] ^ 0x49);
            text[60] = (char) (text[69] ^ 0);
            text[18] = (char) (text[30] ^ 0x44);
            text[109] = (char) (text[55] ^ 0x4c);
            text[115] = (char) (text[32] ^ 0x17);
            text[23] = (char) (text[112] ^ 5);
            text[57] = (char) (text[14] ^ 0x54);
            text[113] = (char) (text[60] ^ 0x45);
            text[39] = (char) (text[31] ^ 5);
            text[94] = (char) (text[24] ^ 9);
            text[117] = (char) (text[97] ^ 0x1c);
            text[76] = (char) (text[90] ^ 0x41);
            text[70] = (char) (text[84] ^ 0x42);
            text[58] = (char) (text[81] ^ 0x75);
            text[96] = (char) (text[55] ^ 0x18);
            text[9] = (char) (text[95] ^ 0);
            text[101] = (char) (text[91] ^ 0x19);
            text[72] = (char) (text[120] ^ 0x4c);
            text[13] = (char) (text[7] ^ 6);
            text[10] = (char) (text[103] ^ 0x16);
            // This Logger call takes no format arguments; the built text is logged as it is.
            Logger.logErrorMessage(TAG, new String(text).intern());
            if (request.exceptionCallback != null) {
                request.exceptionCallback.onAudioCallStarted();
            }
            return false;
        } else if (callModuleBridge.get().isCallActive()) {
            // Message for CALL_ALREADY_ACTIVE; a second call is refused while the call module
            // reports one in progress.
            char[] text = new char[24];
            text[14] = (char) (0xffff85de ^ 0xffff85bf);
            text[0] = (char) (text[14] ^ 0x20);
            text[12] = (char) (text[0] ^ 0x33);
            text[6] = (char) (text[12] ^ 0x52);
            text[15] = (char) (text[14] ^ 5);
            text[2] = (char) (text[0] ^ 0x22);
            text[22] = (char) (text[15] ^ 0x12);
            text[7] = (char) (text[22] ^ 0x1f);
            text[1] = (char) (text[12] ^ 0x52);
            text[11] = (char) (text[2] ^ 0xf);
            text[21] = (char) (text[12] ^ 0x1b);
            text[8] = (char) (text[21] ^ 0x1a);
            text[17] = (char) (text[8] ^ 0x53);
            text[20] = (char) (text[6] ^ 0x54);
            text[23] = (char) (text[12] ^ 0x17);
            text[13] = (char) (text[21] ^ 0xc);
            text[18] = (char) (text[14] ^ 0);
            text[19] = (char) (text[7] ^ 0xa);
            text[16] = (char) (text[8] ^ 0xa);
            text[5] = (char) (text[8] ^ 0x1f);
            text[9] = (char) (text[0] ^ 0x61);
            text[3] = (char) (text[17] ^ 0x41);
            text[4] = (char) (text[16] ^ 0x15);
            text[10] = (char) (text[17] ^ 0x41);
            if (request.exceptionCallback != null) {
                request.exceptionCallback.onAudioCallError(StartAudioCallErrorType.CALL_ALREADY_ACTIVE, new String(text).intern());
            }
            return false;
        }
        // All four checks failed, so the request passes the filter and the conversation is opened
        // for the call.
        return true;
    }

    /**
     * Video twin of canStartAudioCall with the same checks in the same order. It uses
     * StartVideoCallErrorType and onVideoCallError. Only a true result lets startVideoCall run.
     */
    public boolean canStartVideoCall(ConversationRequests.StartVideoCallRequest request) {
        if (coreProvider.isConversationOpen()) {
            // Message for the conversation-open branch, 24 characters derived from text[11].
            char[] text = new char[24];
            text[11] = (char) (0x43f0 ^ 0x4384);
            text[1] = (char) (text[11] ^ 0x1a);
            text[6] = (char) (text[1] ^ 7);
            text[9] = (char) (text[11] ^ 0x1a);
            text[5] = (char) (text[1] ^ 0x4e);
            text[13] = (char) (text[11] ^ 0x1d);
            text[7] = (char) (text[11] ^ 7);
            text[2] = (char) (text[1] ^ 0xc);
            text[8] = (char) (text[9] ^ 0x4e);
            text[19] = (char) (text[13] ^ 5);
            text[16] = (char) (text[1] ^ 0x1a);
            text[23] = (char) (text[11] ^ 0x10);
            text[14] = (char) (text[1] ^ 0);
            text[3] = (char) (text[5] ^ 0x4c);
            text[4] = (char) (text[6] ^ 0x1c);
            text[21] = (char) (text[19] ^ 0x16);
            text[17] = (char) (text[8] ^ 0x49);
            text[20] = (char) (text[4] ^ 0x1c);
            text[18] = (char) (text[3] ^ 0xd);
            text[15] = (char) (text[18] ^ 8);
            text[22] = (char) (text[8] ^ 0x45);
            text[10] = (char) (text[15] ^ 6);
            text[0] = (char) (text[14] ^ 0x3b);
            text[12] = (char) (text[3] ^ 0x4c);
            if (request.exceptionCallback != null) {
                request.exceptionCallback.onVideoCallError(StartVideoCallErrorType.RALDEREL_CLIENT_NOT_INITIALIZED, new String(text).intern());
            }
            return false;
        } else if (!callModuleBridge.isPresent()) {
            // Thirty-three-character message; each entry is computed from one filled earlier,
            // beginning with text[23].
            char[] text = new char[33];
            text[23] = (char) (0xffffb358 ^ 0xffffb32a);
            text[1] = (char) (text[23] ^ 0x1c);
            text[2] = (char) (text[1] ^ 0xc);
            text[26] = (char) (text[1] ^ 7);
            text[25] = (char) (text[1] ^ 9);
            text[11] = (char) (text[23] ^ 0x16);
            text[32] = (char) (text[1] ^ 0xa);
            text[17] = (char) (text[25] ^ 0x14);
            text[13] = (char) (text[17] ^ 0x1f);
            text[3] = (char) (text[13] ^ 0);
            text[20] = (char) (text[32] ^ 0xb);
            text[30] = (char) (text[2] ^ 0x10);
            text[29] = (char) (text[11] ^ 1);
            text[31] = (char) (text[17] ^ 0x16);
            text[5] = (char) (text[23] ^ 0x31);
            text[19] = (char) (text[3] ^ 2);
            text[0] = (char) (text[5] ^ 0x16);
            text[14] = (char) (text[31] ^ 0);
            text[21] = (char) (text[20] ^ 0x1b);
            text[18] = (char) (text[14] ^ 0x45);
            text[7] = (char) (text[23] ^ 0x1e);
            text[12] = (char) (text[7] ^ 0x19);
            text[9] = (char) (text[2] ^ 0x2f);
            text[24] = (char) (text[26] ^ 0xc);
            text[28] = (char) (text[14] ^ 0x11);
            text[10] = (char) (text[28] ^ 0x1b);
            text[8] = (char) (text[11] ^ 8);
            text[16] = (char) (text[0] ^ 0x3c);
            text[22] = (char) (text[21] ^ 0x54);
            text[4] = (char) (text[25] ^ 0x12);
            text[15] = (char) (text[20] ^ 0x4f);
            text[27] = (char) (text[19] ^ 0x1d);
            text[6] = (char) (text[3] ^ 0xd);
            if (request.exceptionCallback != null) {
                request.exceptionCallback.onVideoCallError(StartVideoCallErrorType.CALL_MODULE_NOT_REGISTERED, new String(text).intern());
            }
            return false;
        } else if (coreProvider.isInitialized()) {
            // An 80-character text grown from text[12]. This branch also returns false, so no
            // video call starts.
            char[] text = new char[80];
            text[12] = (char) (0xffff976f ^ 0xffff970e);
            text[35] = (char) (text[12] ^ 0xf);
            text[18] = (char) (text[35] ^ 0xa);
            text[41] = (char) (text[12] ^ 0x12);
            text[32] = (char) (text[12] ^ 0);
            text[43] = (char) (text[12] ^ 0xe);
            text[49] = (char) (text[12] ^ 0x15);
            text[67] = (char) (text[18] ^ 0x10);
            text[22] = (char) (text[67] ^ 0x17);
            text[51] = (char) (text[43] ^ 1);
            text[11] = (char) (text[12] ^ 0x15);
            text[2] = (char) (text[32] ^ 8);
            text[10] = (char) (text[35] ^ 0x1d);
            text[5] = (char) (text[35] ^ 0xa);
            text[38] = (char) (text[43] ^ 0xa);
            text[17] = (char) (text[18] ^ 0xd);
            text[39] = (char) (text[32] ^ 0x13);
            text[23] = (char) (text[5] ^ 5);
            text[25] = (char) (text[11] ^ 0x18);
            text[65] = (char) (text[32] ^ 0x41);
            text[75] = (char) (text[2] ^ 6);
            text[77] = (char) (text[43] ^ 0xc);
            text[68] = (char) (text[41] ^ 0x53);
            text[9] = (char) (text[38] ^ 0x45);
            text[48] = (char) (text[65] ^ 0x69);
            text[72] = (char) (text[75] ^ 0x1c);
            text[28] = (char) (text[38] ^ 0x30);
            text[27] = (char) (text[10] ^ 0x53);
            text[56] = (char) (text[35] ^ 0x4e);
            text[59] = (char) (text[17] ^ 0x49);
            text[47] = (char) (text[38] ^ 0x45);
            text[66] = (char) (text[38] ^ 4);
            text[24] = (char) (text[23] ^ 0xd);
            text[61] = (char) (text[11] ^ 0x1c);
            text[79] = (char) (text[61] ^ 0x46);
            text[46] = (char) (text[5] ^ 0x45);
            text[40] = (char) (text[35] ^ 0x4e);
            text[4] = (char) (text[56] ^ 0x45);
            text[16] = (char) (text[35] ^ 0x18);
            text[7] = (char) (text[56] ^ 0x54);
            text[55] = (char) (text[23] ^ 0x12);
            text[6] = (char) (text[43] ^ 0x4f);
            text[78] = (char) (text[4] ^ 0);
            text[42] = (char) (text[48] ^ 0x21);
            text[37] = (char) (text[25] ^ 0x1a);
            text[36] = (char) (text[43] ^ 0xa);
            text[62] = (char) (text[32] ^ 0xe);
            text[0] = (char) (text[18] ^ 0x22);
            text[14] = (char) (text[62] ^ 0x1b);
            text[69] = (char) (text[41] ^ 0x1f);
            text[53] = (char) (text[11] ^ 0x11);
            text[13] = (char) (text[55] ^ 1);
            text[21] = (char) (text[12] ^ 0x41);
            text[3] = (char) (text[14] ^ 0x18);
            text[1] = (char) (text[5] ^ 5);
            text[54] = (char) (text[61] ^ 0xc);
            text[8] = (char) (text[36] ^ 0xa);
            text[19] = (char) (text[12] ^ 4);
            text[30] = (char) (text[38] ^ 0x45);
            text[33] = (char) (text[12] ^ 0x12);
            text[20] = (char) (text[69] ^ 3);
            text[15] = (char) (text[8] ^ 0x4f);
            text[34] = (char) (text[20] ^ 0x4f);
            text[76] = (char) (text[21] ^ 0x4e);
            text[63] = (char) (text[1] ^ 0x16);
            text[44] = (char) (text[13] ^ 5);
            text[73] = (char) (text[46] ^ 0x55);
            text[52] = (char) (text[10] ^ 0x16);
            text[58] = (char) (text[13] ^ 0x1d);
            text[74] = (char) (text[48] ^ 0x69);
            text[45] = (char) (text[51] ^ 0);
            text[70] = (char) (text[17] ^ 0xc);
            text[29] = (char) (text[42] ^ 1);
            text[57] = (char) (text[67] ^ 0);
            text[64] = (char) (text[59] ^ 0x4e);
            text[26] = (char) (text[22] ^ 0x4d);
            text[71] = (char) (text[18] ^ 5);
            text[31] = (char) (text[30] ^ 0x57);
            text[50] = (char) (text[48] ^ 0x69);
            text[60] = (char) (text[52] ^ 0x16);
            Logger.logErrorMessage(TAG, new String(text).intern());
            if (request.exceptionCallback != null) {
                request.exceptionCallback.onVideoCallStarted();
            }
            return false;
        } else if (callModuleBridge.get().isCallActive()) {
            // Twenty-four-character message for CALL_ALREADY_ACTIVE, derived from text[3].
            char[] text = new char[24];
            text[3] = (char) (0x2261 ^ 0x2200);
            text[19] = (char) (text[3] ^ 2);
            text[6] = (char) (text[3] ^ 0x41);
            text[7] = (char) (text[6] ^ 0x49);
            text[18] = (char) (text[19] ^ 2);
            text[11] = (char) (text[18] ^ 0xd);
            text[22] = (char) (text[6] ^ 0x56);
            text[12] = (char) (text[19] ^ 0x11);
            text[4] = (char) (text[22] ^ 0x1a);
            text[2] = (char) (text[11] ^ 0xf);
            text[21] = (char) (text[18] ^ 8);
            text[16] = (char) (text[18] ^ 0x18);
            text[9] = (char) (text[21] ^ 0x49);
            text[10] = (char) (text[22] ^ 0x17);
            text[0] = (char) (text[21] ^ 0x28);
            text[13] = (char) (text[6] ^ 0x45);
            text[20] = (char) (text[10] ^ 0x15);
            text[23] = (char) (text[18] ^ 4);
            text[17] = (char) (text[23] ^ 0x45);
            text[15] = (char) (text[11] ^ 8);
            text[1] = (char) (text[21] ^ 0x49);
            text[14] = (char) (text[1] ^ 0x41);
            text[8] = (char) (text[2] ^ 0x10);
            text[5] = (char) (text[10] ^ 0xd);
            if (request.exceptionCallback != null) {
                request.exceptionCallback.onVideoCallError(StartVideoCallErrorType.CALL_ALREADY_ACTIVE, new String(text).intern());
            }
            return false;
        }
        return true;
    }

    /**
     * Filter for co-browsing start requests. The checks run in order: the conversation-open flag,
     * a missing bridge, the bridge's enabled flag, and no usable co-browsing layer. The first
     * match answers and returns false. Each message is built only inside the exceptionCallback
     * null check.
     */
    public boolean canStartCoBrowsing(ConversationRequests.StartMobileCoBrowsingRequest request) {
        if (coreProvider.isConversationOpen()) {
            if (request.exceptionCallback != null) {
                // Twenty-four-character message for RALDEREL_CLIENT_NOT_INITIALIZED on the
                // co-browsing path.
                char[] text = new char[24];
                text[22] = (char) (0x127a ^ 0x121f);
                text[21] = (char) (text[22] ^ 0x1f);
                text[0] = (char) (text[22] ^ 0x30);
                text[23] = (char) (text[0] ^ 0x31);
                text[13] = (char) (text[23] ^ 0xd);
                text[18] = (char) (text[21] ^ 0x1b);
                text[14] = (char) (text[21] ^ 0x14);
                text[15] = (char) (text[14] ^ 7);
                text[3] = (char) (text[15] ^ 5);
                text[19] = (char) (text[22] ^ 9);
                text[1] = (char) (text[14] ^ 0);
                text[2] = (char) (text[22] ^ 7);
                text[7] = (char) (text[14] ^ 0x1d);
                text[11] = (char) (text[21] ^ 0xe);
                text[9] = (char) (text[7] ^ 0x1d);
                text[6] = (char) (text[22] ^ 0xc);
                text[12] = (char) (text[21] ^ 0x5a);
                text[20] = (char) (text[6] ^ 0);
                text[8] = (char) (text[14] ^ 0x4e);
                text[17] = (char) (text[2] ^ 0xb);
                text[4] = (char) (text[21] ^ 0xf);
                text[10] = (char) (text[19] ^ 3);
                text[16] = (char) (text[20] ^ 0x1d);
                text[5] = (char) (text[14] ^ 0x4e);
                request.exceptionCallback.onMobileCoBrowsingError(MobileCoBrowsingErrorType.RALDEREL_CLIENT_NOT_INITIALIZED, new String(text).intern());
            }
            return false;
        } else if (!mobileCoBrowsingBridge.isPresent()) {
            if (request.exceptionCallback != null) {
                // Thirty-nine-character message; the entries are filled starting from text[1].
                char[] text = new char[39];
                text[1] = (char) (0xffff8d96 ^ 0xffff8df8);
                text[17] = (char) (text[1] ^ 0xa);
                text[36] = (char) (text[17] ^ 0x16);
                text[12] = (char) (text[36] ^ 0x1b);
                text[27] = (char) (text[1] ^ 0x1a);
                text[10] = (char) (text[12] ^ 0x1e);
                text[4] = (char) (text[1] ^ 0x1b);
                text[16] = (char) (text[4] ^ 0x1a);
                text[2] = (char) (text[1] ^ 0xc);
                text[37] = (char) (text[17] ^ 1);
                text[15] = (char) (text[36] ^ 0x3f);
                text[38] = (char) (text[27] ^ 0x10);
                text[11] = (char) (text[38] ^ 0x17);
                text[32] = (char) (text[16] ^ 6);
                text[9] = (char) (text[37] ^ 0xa);
                text[8] = (char) (text[27] ^ 6);
                text[6] = (char) (text[1] ^ 1);
                text[22] = (char) (text[4] ^ 0x1c);
                text[14] = (char) (text[8] ^ 0x15);
                text[25] = (char) (text[38] ^ 0xa);
                text[3] = (char) (text[22] ^ 5);
                text[18] = (char) (text[17] ^ 0x11);
                text[34] = (char) (text[18] ^ 1);
                text[29] = (char) (text[14] ^ 0x15);
                text[7] = (char) (text[38] ^ 0x26);
                text[20] = (char) (text[3] ^ 9);
                text[33] = (char) (text[36] ^ 1);
                text[23] = (char) (text[32] ^ 0x1a);
                text[30] = (char) (text[15] ^ 0x28);
                text[21] = (char) (text[30] ^ 0x45);
                text[24] = (char) (text[30] ^ 0x45);
                text[19] = (char) (text[33] ^ 0x1f);
                text[13] = (char) (text[32] ^ 7);
                text[28] = (char) (text[17] ^ 0x44);
                text[26] = (char) (text[38] ^ 0xb);
                text[31] = (char) (text[15] ^ 0x2a);
                text[5] = (char) (text[31] ^ 0x24);
                text[0] = (char) (text[37] ^ 0x30);
                text[35] = (char) (text[10] ^ 0x12);
                request.exceptionCallback.onMobileCoBrowsingError(MobileCoBrowsingErrorType.CO_BROWSING_NOT_REGISTERED, new String(text).intern());
            }
            return false;
        } else if (mobileCoBrowsingBridge.get().isEnabled()) {
            if (request.exceptionCallback != null) {
                // Forty-four-character message derived from text[4] in the written order.
                char[] text = new char[44];
                text[4] = (char) (0xffffacbe ^ 0xffffac93);
                text[39] = (char) (text[4] ^ 0x4a);
                text[32] = (char) (text[39] ^ 0x47);
                text[21] = (char) (text[39] ^ 0x47);
                text[30] = (char) (text[32] ^ 0x44);
                text[10] = (char) (text[39] ^ 0xe);
                text[15] = (char) (text[21] ^ 0x45);
                text[42] = (char) (text[15] ^ 0x16);
                text[41] = (char) (text[4] ^ 0x48);
                text[3] = (char) (text[21] ^ 0x4f);
                text[13] = (char) (text[39] ^ 0x47);
                text[12] = (char) (text[13] ^ 0x47);
                text[20] = (char) (text[42] ^ 0x1d);
                text[25] = (char) (text[4] ^ 0x4c);
                text[7] = (char) (text[42] ^ 0x1c);
                text[11] = (char) (text[41] ^ 0xb);
                text[2] = (char) (text[42] ^ 0x10);
                text[38] = (char) (text[42] ^ 0x1c);
                text[18] = (char) (text[41] ^ 0xc);
                text[14] = (char) (text[32] ^ 0x53);
                text[0] = (char) (text[32] ^ 0x61);
                text[36] = (char) (text[4] ^ 0x5d);
                text[27] = (char) (text[25] ^ 0x13);
                text[5] = (char) (text[4] ^ 0x4f);
                text[17] = (char) (text[12] ^ 0x14);
                text[6] = (char) (text[20] ^ 0x1c);
                text[24] = (char) (text[14] ^ 0x53);
                text[35] = (char) (text[15] ^ 0x45);
                text[28] = (char) (text[14] ^ 0x16);
                text[43] = (char) (text[11] ^ 0x1d);
                text[33] = (char) (text[24] ^ 0x49);
                text[34] = (char) (text[6] ^ 0x1c);
                text[19] = (char) (text[4] ^ 0x42);
                text[1] = (char) (text[32] ^ 0);
                text[26] = (char) (text[21] ^ 0x4c);
                text[37] = (char) (text[13] ^ 0x52);
                text[22] = (char) (text[18] ^ 0);
                text[31] = (char) (text[20] ^ 0x17);
                text[40] = (char) (text[11] ^ 0x1c);
                text[9] = (char) (text[25] ^ 0x12);
                text[8] = (char) (text[6] ^ 5);
                text[29] = (char) (text[27] ^ 0x13);
                text[23] = (char) (text[24] ^ 0x53);
                text[16] = (char) (text[33] ^ 0x1a);
                request.exceptionCallback.onMobileCoBrowsingError(MobileCoBrowsingErrorType.CO_BROWSING_NOT_ACTIVE, new String(text).intern());
            }
            return false;
        } else if (findCoBrowsingLayerId() == null) {
            if (request.exceptionCallback != null) {
                // Seventy-four-character message grown from text[10]; entries read on the right
                // are assigned above them.
                char[] text = new char[74];
                text[10] = (char) (0xffffaff4 ^ 0xffffaf98);
                text[17] = (char) (text[10] ^ 0xf);
                text[13] = (char) (text[17] ^ 2);
                text[52] = (char) (text[17] ^ 0x10);
                text[71] = (char) (text[52] ^ 0x1a);
                text[55] = (char) (text[13] ^ 0xe);
                text[35] = (char) (text[10] ^ 0x4c);
                text[57] = (char) (text[13] ^ 0x12);
                text[4] = (char) (text[35] ^ 0x4c);
                text[19] = (char) (text[55] ^ 0x42);
                text[68] = (char) (text[17] ^ 0xc);
                text[53] = (char) (text[57] ^ 0x53);
                text[39] = (char) (text[52] ^ 0x10);
                text[32] = (char) (text[52] ^ 0x16);
                text[2] = (char) (text[4] ^ 0xd);
                text[14] = (char) (text[52] ^ 7);
                text[70] = (char) (text[10] ^ 0x1f);
                text[65] = (char) (text[70] ^ 0x5e);
                text[15] = (char) (text[71] ^ 0xc);
                text[47] = (char) (text[15] ^ 0x16);
                text[64] = (char) (text[70] ^ 0x1c);
                text[59] = (char) (text[19] ^ 0x4c);
                text[11] = (char) (text[64] ^ 0);
                text[8] = (char) (text[11] ^ 0);
                text[5] = (char) (text[35] ^ 0x45);
                text[28] = (char) (text[52] ^ 0x53);
                text[42] = (char) (text[8] ^ 0x1f);
                text[34] = (char) (text[42] ^ 0x5e);
                text[37] = (char) (text[2] ^ 9);
                text[24] = (char) (text[2] ^ 0x12);
                text[54] = (char) (text[28] ^ 0x54);
                text[46] = (char) (text[68] ^ 6);
                text[73] = (char) (text[13] ^ 6);
                text[44] = (char) (text[32] ^ 0x17);
                text[36] = (char) (text[19] ^ 0x6e);
                text[72] = (char) (text[64] ^ 1);
                text[21] = (char) (text[13] ^ 0x13);
                text[7] = (char) (text[59] ^ 0x15);
                text[20] = (char) (text[11] ^ 0xd);
                text[60] = (char) (text[52] ^ 1);
                text[62] = (char) (text[52] ^ 0x53);
                text[63] = (char) (text[39] ^ 0);
                text[26] = (char) (text[15] ^ 0xb);
                text[66] = (char) (text[62] ^ 0x42);
                text[22] = (char) (text[26] ^ 1);
                text[16] = (char) (text[5] ^ 0x45);
                text[27] = (char) (text[39] ^ 4);
                text[0] = (char) (text[2] ^ 0x34);
                text[38] = (char) (text[72] ^ 0xb);
                text[30] = (char) (text[21] ^ 0x13);
                text[58] = (char) (text[15] ^ 0x11);
                text[50] = (char) (text[42] ^ 0x1f);
                text[23] = (char) (text[70] ^ 4);
                text[51] = (char) (text[19] ^ 0x43);
                text[18] = (char) (text[72] ^ 1);
                text[48] = (char) (text[60] ^ 1);
                text[1] = (char) (text[15] ^ 0xb);
                text[49] = (char) (text[0] ^ 0x3c);
                text[69] = (char) (text[59] ^ 0x16);
                text[9] = (char) (text[26] ^ 0x4e);
                text[6] = (char) (text[73] ^ 0x47);
                text[3] = (char) (text[18] ^ 0xd);
                text[61] = (char) (text[38] ^ 0x11);
                text[25] = (char) (text[66] ^ 0xb);
                text[12] = (char) (text[32] ^ 6);
                text[45] = (char) (text[63] ^ 0xe);
                text[56] = (char) (text[12] ^ 0x43);
                text[40] = (char) (text[8] ^ 4);
                text[41] = (char) (text[44] ^ 0x52);
                text[29] = (char) (text[44] ^ 0x1e);
                text[43] = (char) (text[36] ^ 0x26);
                text[33] = (char) (text[56] ^ 0x52);
                text[67] = (char) (text[1] ^ 0x1c);
                text[31] = (char) (text[20] ^ 0x1b);
                request.exceptionCallback.onMobileCoBrowsingError(MobileCoBrowsingErrorType.CO_BROWSING_NOT_CONFIGURED, new String(text).intern());
            }
            return false;
        }
        // Passing all checks sends the request to startCoBrowsing, which opens the conversation
        // and then switches layers.
        return true;
    }

    /**
     * Filter for co-browsing stop requests, with checks in order. The conversation-open flag and a
     * missing bridge give errors. A bridge that is not enabled counts as already stopped. A
     * missing layer gives CO_BROWSING_NOT_CONFIGURED. Only true leads to stopLayer.
     */
    public boolean canStopCoBrowsing(ConversationRequests.StopMobileCoBrowsingRequest request) {
        if (coreProvider.isConversationOpen()) {
            if (request.exceptionCallback != null) {
                // Twenty-four-character message for RALDEREL_CLIENT_NOT_INITIALIZED, built only
                // when a callback exists.
                char[] text = new char[24];
                text[17] = (char) (0x47e1 ^ 0x4788);
                text[15] = (char) (text[17] ^ 0);
                text[11] = (char) (text[17] ^ 0x1d);
                text[10] = (char) (text[11] ^ 0x1b);
                text[5] = (char) (text[15] ^ 0x49);
                text[1] = (char) (text[15] ^ 7);
                text[7] = (char) (text[15] ^ 0x1a);
                text[6] = (char) (text[10] ^ 6);
                text[19] = (char) (text[7] ^ 0x1f);
                text[3] = (char) (text[19] ^ 0);
                text[12] = (char) (text[3] ^ 0x4c);
                text[14] = (char) (text[5] ^ 0x4e);
                text[2] = (char) (text[3] ^ 0xe);
                text[22] = (char) (text[5] ^ 0x45);
                text[0] = (char) (text[5] ^ 0x75);
                text[18] = (char) (text[14] ^ 0xf);
                text[8] = (char) (text[6] ^ 0x49);
                text[20] = (char) (text[19] ^ 5);
                text[16] = (char) (text[12] ^ 0x54);
                text[23] = (char) (text[19] ^ 8);
                text[21] = (char) (text[12] ^ 0x5a);
                text[9] = (char) (text[19] ^ 2);
                text[4] = (char) (text[17] ^ 0x1c);
                text[13] = (char) (text[17] ^ 0);
                request.exceptionCallback.onMobileCoBrowsingError(MobileCoBrowsingErrorType.RALDEREL_CLIENT_NOT_INITIALIZED, new String(text).intern());
            }
            return false;
        } else if (!mobileCoBrowsingBridge.isPresent()) {
            if (request.exceptionCallback != null) {
                // Thirty-nine-character message for CO_BROWSING_NOT_REGISTERED, derived from
                // text[35].
                char[] text = new char[39];
                text[35] = (char) (0xffa ^ 0xf9f);
                text[16] = (char) (text[35] ^ 0xa);
                text[3] = (char) (text[35] ^ 9);
                text[28] = (char) (text[35] ^ 0x45);
                text[15] = (char) (text[3] ^ 0x21);
                text[12] = (char) (text[28] ^ 0x49);
                text[8] = (char) (text[12] ^ 0x1b);
                text[32] = (char) (text[3] ^ 5);
                text[5] = (char) (text[16] ^ 0x2c);
                text[31] = (char) (text[12] ^ 0xe);
                text[6] = (char) (text[15] ^ 0x22);
                text[17] = (char) (text[6] ^ 0xb);
                text[24] = (char) (text[12] ^ 0x49);
                text[27] = (char) (text[16] ^ 0x1b);
                text[22] = (char) (text[28] ^ 0x49);
                text[37] = (char) (text[17] ^ 1);
                text[20] = (char) (text[32] ^ 0xc);
                text[18] = (char) (text[35] ^ 0x10);
                text[38] = (char) (text[22] ^ 0xd);
                text[0] = (char) (text[31] ^ 0x32);
                text[26] = (char) (text[31] ^ 8);
                text[34] = (char) (text[26] ^ 0x1b);
                text[29] = (char) (text[16] ^ 0x1d);
                text[7] = (char) (text[8] ^ 0x30);
                text[10] = (char) (text[24] ^ 0x57);
                text[23] = (char) (text[37] ^ 0x16);
                text[13] = (char) (text[23] ^ 0x1d);
                text[33] = (char) (text[16] ^ 0x1c);
                text[19] = (char) (text[17] ^ 8);
                text[4] = (char) (text[7] ^ 0x37);
                text[11] = (char) (text[22] ^ 0x1a);
                text[1] = (char) (text[13] ^ 0);
                text[9] = (char) (text[13] ^ 1);
                text[25] = (char) (text[4] ^ 0x1b);
                text[14] = (char) (text[22] ^ 0xe);
                text[30] = (char) (text[8] ^ 0x17);
                text[36] = (char) (text[22] ^ 0x1b);
                text[2] = (char) (text[15] ^ 0x2f);
                text[21] = (char) (text[36] ^ 0x52);
                request.exceptionCallback.onMobileCoBrowsingError(MobileCoBrowsingErrorType.CO_BROWSING_NOT_REGISTERED, new String(text).intern());
            }
            return false;
        } else if (!mobileCoBrowsingBridge.get().isEnabled()) {
            OptionalHelper.notifySuccess(request.successCallback, null);
            return false;
        } else if (findCoBrowsingLayerId() == null) {
            if (request.exceptionCallback != null) {
                // Thirty-four-character message built from text[29] onward.
                char[] text = new char[34];
                text[29] = (char) (0xffffe2ad ^ 0xffffe2c1);
                text[14] = (char) (text[29] ^ 0x18);
                text[17] = (char) (text[14] ^ 0x17);
                text[23] = (char) (text[14] ^ 3);
                text[27] = (char) (text[17] ^ 4);
                text[31] = (char) (text[29] ^ 0x15);
                text[9] = (char) (text[14] ^ 0x54);
                text[20] = (char) (text[27] ^ 5);
                text[26] = (char) (text[23] ^ 0x19);
                text[22] = (char) (text[20] ^ 0xd);
                text[28] = (char) (text[27] ^ 0x47);
                text[13] = (char) (text[22] ^ 0xe);
                text[33] = (char) (text[31] ^ 0xb);
                text[15] = (char) (text[28] ^ 0x45);
                text[25] = (char) (text[20] ^ 0xb);
                text[24] = (char) (text[29] ^ 0x1f);
                text[10] = (char) (text[17] ^ 0xf);
                text[3] = (char) (text[15] ^ 7);
                text[30] = (char) (text[26] ^ 0xf);
                text[19] = (char) (text[9] ^ 0xd);
                text[16] = (char) (text[17] ^ 0x43);
                text[7] = (char) (text[13] ^ 0x15);
                text[5] = (char) (text[25] ^ 0xc);
                text[18] = (char) (text[19] ^ 0x42);
                text[2] = (char) (text[24] ^ 0x12);
                text[32] = (char) (text[28] ^ 0x45);
                text[21] = (char) (text[33] ^ 0);
                text[1] = (char) (text[5] ^ 0xb);
                text[0] = (char) (text[25] ^ 0x3c);
                text[6] = (char) (text[2] ^ 0x41);
                text[4] = (char) (text[7] ^ 0x18);
                text[12] = (char) (text[33] ^ 0x11);
                text[11] = (char) (text[13] ^ 0xe);
                text[8] = (char) (text[32] ^ 0xa);
                request.exceptionCallback.onMobileCoBrowsingError(MobileCoBrowsingErrorType.CO_BROWSING_NOT_CONFIGURED, new String(text).intern());
            }
            return false;
        }
        return true;
    }

    /**
     * Success path of openConversationById. It reads the cached conversation under the lock,
     * publishes it and calls back with null. The id must be in the map: Optional.of rejects null
     * and would throw before the callback runs.
     */
    private void notifyConversationReady(String conversationId, SuccessVoidCallback successVoidCallback, Void result) {
        Conversation conv;
        synchronized (this) {
            conv = conversations.get(conversationId);
        }
        activeConversationSubject.onNext(Optional.of(conv));
        successVoidCallback.onSuccess(null);
    }

    /**
     * Used by start() for the active conversation: it leaves the cache and is hidden. The cast
     * relies on the subject holding only Conversation instances.
     */
    private void discardConversation(RalderelConversation conversation) {
        synchronized (this) {
            conversations.remove(conversation.getId());
        }
        ((Conversation) conversation).setVisible(false);
    }

    /**
     * Unlike discardConversation it only hides the conversation, which stays cached for later
     * reopening.
     */
    private static void deactivateConversation(RalderelConversation conversation) {
        ((Conversation) conversation).setVisible(false);
    }

    /**
     * Rejected requests were already answered inside canStartAudioCall, so the filter is the only
     * place those callbacks fire. Accepted requests go to openConversationForAudioCall.
     */
    public void subscribeStartAudioCalls(final Conversation conversation) {
        disposables.add(
                conversation.getStartAudioCallRequests().filter(this::canStartAudioCall).subscribe(request -> openConversationForAudioCall(conversation, request), ConversationController::onAudioCallFailure)
        );
    }

    /**
     * Same pattern for video: canStartVideoCall answers rejected requests, and accepted ones go to
     * startVideoCall.
     */
    public void subscribeStartVideoCalls(final Conversation conversation) {
        disposables.add(
                conversation.getStartVideoCallRequests().filter(this::canStartVideoCall).subscribe(request -> startVideoCall(conversation, request), ConversationController::onVideoCallFailure)
        );
    }

    /**
     * canStartCoBrowsing answers rejected start requests itself. Accepted ones open the
     * conversation and switch to the co-browsing layer.
     */
    public void subscribeStartCoBrowsing(final Conversation conversation) {
        disposables.add(
                conversation.getStartMobileCoBrowsingRequests().filter(this::canStartCoBrowsing).subscribe(request -> startCoBrowsing(conversation, request), ConversationController::onCoBrowsingStartFailure)
        );
    }

    /**
     * canStopCoBrowsing may also report success itself when the bridge is not enabled. Only
     * requests it passes reach stopCoBrowsing.
     */
    public void subscribeStopCoBrowsing(final Conversation conversation) {
        disposables.add(
                conversation.getStopMobileCoBrowsingRequests().filter(this::canStopCoBrowsing).subscribe(request -> stopCoBrowsing(conversation, request), ConversationController::onCoBrowsingStopFailure)
        );
    }

    /**
     * The disposable shares the fate of the conversation subscriptions: start() disposes it and
     * destroy() disposes it, or disposes it at once if destroy() already ran.
     */
    @Override
    public void setConversationDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Resets the call action each time a later call-state value is false. Example: the states
     * false, true, false lead to one reset. skip(1) drops the first false, the filter drops true,
     * and the final false triggers the reset. subscribeOn(io) moves the subscription to the I/O
     * scheduler.
     */
    public void observeActiveLayerMarker(Conversation conversation) {
        disposables.add(
                conversation.observeCallState()
                        .skip(1L)
                        .filter(it -> !it)
                        .subscribeOn(Schedulers.io())
                        .subscribe(it -> ApiObservable.resetCallAction())
                );
    }

    /**
     * hide() returns a plain Observable, so callers cannot cast it back to the subject and emit
     * into it.
     */
    @NonNull
    @Override
    public Observable<Optional<RalderelAnimationData>> getAnimationDataObservable() {
        return animationSubject.hide();
    }

    interface DisplayModallyRequest {}

}
