/*
 * Holds the state of one conversation and turns calls into streams of request objects.
 * openConversation wraps its two callbacks in a request and emits it on a PublishSubject; whatever
 * subscribes through the matching get…Requests method handles the request and calls back.
 * PublishSubjects keep nothing, so a request emitted before anyone subscribes is dropped.
 * Visibility, the modal flag and the unread count live in BehaviorSubjects seeded with false,
 * false and 0, so a subscriber first gets the latest value. Call state comes from the optional
 * call bridge, and isActive comes from the optional co-browsing bridge.
 */
package com.ralderel.sdk.core.internal.conversation;

import com.ralderel.sdk.core.callback.OpenConversationExceptionCallback;
import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.conversation.RalderelConversation;
import com.ralderel.sdk.core.internal.bridge.CallModuleBridge;
import com.ralderel.sdk.core.internal.bridge.MobileCoBrowsingModuleBridge;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;

public class Conversation implements RalderelConversation {

    /**
     * One subject per request kind. Each is exposed unchanged by its getter, and only the
     * open-conversation subject is fed inside this class.
     */
    private final PublishSubject<ConversationRequests.OpenConversationRequest> openConversationSubject = PublishSubject.create();
    private final PublishSubject<ConversationRequests.CloseConversationRequest> closeConversationSubject = PublishSubject.create();

    private final PublishSubject<ConversationRequests.StartAudioCallRequest> startAudioCallSubject = PublishSubject.create();
    private final PublishSubject<ConversationRequests.StartVideoCallRequest> startVideoCallSubject = PublishSubject.create();

    private final PublishSubject<ConversationRequests.StartMobileCoBrowsingRequest> startMobileCoBrowsingSubject = PublishSubject.create();
    private final PublishSubject<ConversationRequests.StopMobileCoBrowsingRequest> stopMobileCoBrowsingSubject = PublishSubject.create();

    /**
     * Seeded with false, and setVisible only passes primitives, so getValue never returns null and
     * isActive can unbox it.
     */
    private final BehaviorSubject<Boolean> visible = BehaviorSubject.createDefault(false);
    private final BehaviorSubject<Boolean> modal = BehaviorSubject.createDefault(false);

    private final String conversationId;
    private final Optional<CallModuleBridge> callModuleBridge;
    private final Optional<MobileCoBrowsingModuleBridge> mobileCoBrowsingBridge;
    private final ConversationController.DisplayModallyRequest displayModallyRequest;
    private BehaviorSubject<Integer> unreadCount = BehaviorSubject.createDefault(0);

    public Conversation(
            final String conversationId,
            final Optional<CallModuleBridge> callModuleBridge,
            final Optional<MobileCoBrowsingModuleBridge> mobileCoBrowsingBridge,
            final ConversationController.DisplayModallyRequest displayModallyRequest
    ) {
        this.conversationId = conversationId;
        this.callModuleBridge = callModuleBridge;
        this.mobileCoBrowsingBridge = mobileCoBrowsingBridge;
        this.displayModallyRequest = displayModallyRequest;
    }

    @Override
    public Observable<Boolean> observeActive() {
        // With no call bridge this emits a single false and completes, so subscribers still get a
        // definite answer.
        return callModuleBridge.map(b -> b.observeCallActive()).orElse(Observable.just(false));
    }

    @Override
    public boolean isActive() {
        // All three must hold: a bridge is present, the conversation is visible and the bridge
        // reports enabled. The && short-circuits, so get() is reached only when the Optional is
        // present.
        return mobileCoBrowsingBridge.isPresent() && getVisible() && mobileCoBrowsingBridge.get().isEnabled();
    }

    @Override
    public Observable<Integer> observeUnreadCount() {
        // hide() returns a view that callers cannot push values into; only setUnreadCount can
        // change the count.
        return unreadCount.hide();
    }

    public void setModal(final boolean modal) {
        this.modal.onNext(modal);
    }

    public void setVisible(final boolean visible) {
        this.visible.onNext(visible);
    }

    public Observable<Boolean> observeCallState() {
        // Same fallback as observeActive: with no call bridge the stream is a single false.
        return callModuleBridge.map(callModule -> callModule.observeUiVisibility()).orElse(Observable.just(false));
    }

    public Boolean getVisible() {
        return visible.getValue();
    }

    @Override
    public String getId() {
        return conversationId;
    }

    public Observable<ConversationRequests.CloseConversationRequest> getCloseConversationRequests() {
        return closeConversationSubject;
    }

    public Observable<ConversationRequests.OpenConversationRequest> getOpenConversationRequests() {
        return openConversationSubject;
    }

    public Observable<ConversationRequests.StartAudioCallRequest> getStartAudioCallRequests() {
        return startAudioCallSubject;
    }

    public Observable<ConversationRequests.StartMobileCoBrowsingRequest> getStartMobileCoBrowsingRequests() {
        return startMobileCoBrowsingSubject;
    }

    public Observable<ConversationRequests.StartVideoCallRequest> getStartVideoCallRequests() {
        return startVideoCallSubject;
    }

    public Observable<ConversationRequests.StopMobileCoBrowsingRequest> getStopMobileCoBrowsingRequests() {
        return stopMobileCoBrowsingSubject;
    }

    public void openConversation(
            final SuccessVoidCallback success,
            final OpenConversationExceptionCallback exception
    ) {
        // Emitted synchronously to the current subscribers; with none, the callbacks are never
        // invoked.
        openConversationSubject.onNext(new ConversationRequests.OpenConversationRequest(success, exception));
    }

    public void setUnreadCount(final int count) {
        unreadCount.onNext(count);
    }
}
