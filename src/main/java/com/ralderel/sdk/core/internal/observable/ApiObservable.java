/*
 * Holds process-wide RxJava subjects that connect SDK internals with public listeners. Internal
 * code pushes UI visibility and hide requests, agent and visitor clients, errors, call actions,
 * targeted actions, the enabled flag and the conversation id. Callers subscribe through the
 * observe methods. Subjects made with createDefault keep their latest value and replay it to each
 * new subscriber, so call action, enabled state and conversation id can also be read on demand.
 * The others deliver only items emitted after subscription. All members are static and the
 * constructor is private.
 */
package com.ralderel.sdk.core.internal.observable;

import com.ralderel.sdk.core.agent.RalderelAgentClient;
import com.ralderel.sdk.core.internal.agent.AgentClient;
import com.ralderel.sdk.core.internal.notification.call.CallAction;
import com.ralderel.sdk.core.internal.notification.targeted.TargetedAction;
import com.ralderel.sdk.core.internal.visitor.VisitorClient;
import com.ralderel.sdk.core.model.UiHideRequestModel;
import com.ralderel.sdk.core.model.UiVisibilityRequestModel;
import com.ralderel.sdk.core.observable.ErrorData;
import com.ralderel.sdk.core.ui.RalderelUiRequestReason;
import com.ralderel.sdk.core.visitor.RalderelVisitorClient;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;

public class ApiObservable {

    private final static PublishSubject<UiVisibilityRequestModel> visibilityRequests = PublishSubject.create();
    private final static PublishSubject<UiHideRequestModel> hideRequests = PublishSubject.create();
    /**
     * Starts as Optional.empty because RxJava 3 subjects reject null. setConversationId maps null
     * to empty for the same reason.
     */
    private final static BehaviorSubject<Optional<String>> conversationIdState = BehaviorSubject.createDefault(Optional.empty());
    private final static PublishSubject<RalderelAgentClient> agentClients = PublishSubject.create();
    private final static PublishSubject<RalderelVisitorClient> visitorClients  = PublishSubject.create();
    private final static PublishSubject<ErrorData> errors  = PublishSubject.create();
    /**
     * Starts at CallAction.none, so getCurrentCallAction never sees an unset subject.
     */
    private final static BehaviorSubject<CallAction> callActions = BehaviorSubject.createDefault(CallAction.none);
    /**
     * Starts as TRUE, so a new subscriber to observeEnabledState receives true until setEnabled
     * pushes another value.
     */
    private final static BehaviorSubject<Boolean> enabledState = BehaviorSubject.createDefault(Boolean.TRUE);
    private final static PublishSubject<TargetedAction> targetedActions = PublishSubject.create();

    private ApiObservable() {}

    /**
     * Reads the value the BehaviorSubject holds now. This is CallAction.none before any publish
     * and after resetCallAction.
     */
    public static CallAction getCurrentCallAction() {
        return callActions.getValue();
    }

    public static void resetCallAction() {
        callActions.onNext(CallAction.none);
    }

    /**
     * Accepts the internal AgentClient and emits it on the stream typed as RalderelAgentClient.
     * Only current subscribers receive it, because a PublishSubject keeps no value.
     */
    public static void publishAgentClient(AgentClient agentClient) {
        agentClients.onNext(agentClient);
    }

    public static void publishCallAction(@NotNull CallAction action) {
        callActions.onNext(action);
    }

    public static void publishTargetedAction(@NotNull TargetedAction action) {
        targetedActions.onNext(action);
    }

    public static void requestUiHide(UiHideRequestModel request) {
        hideRequests.onNext(request);
    }

    public static void requestUiVisibility(UiVisibilityRequestModel request) {
        visibilityRequests.onNext(request);
    }

    /**
     * Builds a request from the latest conversation id, with an empty Optional becoming null. The
     * reason is always OTHER. For example, after setConversationId("c1") and
     * requestCurrentUiVisibility(true), the request carries OTHER, "c1" and true.
     */
    public static void requestCurrentUiVisibility(Boolean visible) {
        Optional<String> conversationId = conversationIdState.getValue();

        visibilityRequests.onNext(new UiVisibilityRequestModel(
                RalderelUiRequestReason.OTHER,
                conversationId.isPresent() ? conversationId.get() : null,
                visible
        ));
    }

    public static void publishVisitorClient(VisitorClient visitorClient) {
        visitorClients.onNext(visitorClient);
    }

    /**
     * hide() wraps the subject, so subscribers cannot cast it back and push values.
     */
    public static Observable<Boolean> observeEnabledState() {
        return enabledState.hide();
    }

    /**
     * True only while at least one observer is subscribed. A PublishSubject drops items emitted
     * with no observers, so callers can check this before publishing.
     */
    public static boolean hasTargetedActions() {
        return targetedActions.hasObservers();
    }

    /**
     * Returned as the subject itself. New subscribers first receive the current call action.
     */
    public static Observable<CallAction> observeCallActions() {
        return callActions;
    }

    /**
     * Exposes the subject itself, so holders can both emit ErrorData and subscribe to it.
     */
    public static PublishSubject<ErrorData> getErrors() {
        return errors;
    }

    /**
     * Subscribers immediately receive the current Optional, which is empty when no conversation id
     * is set.
     */
    public static Observable<Optional<String>> observeConversationId() {
        return ApiObservable.conversationIdState;
    }

    public static Observable<TargetedAction> observeTargetedActions() {
        return targetedActions;
    }

    public static void setEnabled(Boolean enabled) {
        enabledState.onNext(enabled);
    }

    /**
     * Optional.of would throw on null, so null is mapped explicitly to Optional.empty.
     */
    public static void setConversationId(String inqName) {
        Optional<String> state = inqName == null ? Optional.empty() : Optional.of(inqName);

        ApiObservable.conversationIdState.onNext(state);
    }
}
