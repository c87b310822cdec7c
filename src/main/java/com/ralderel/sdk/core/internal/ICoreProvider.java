/*
 * Defines the shared state and services that the core exposes to the pieces built on top of it.
 * Setters push conversation, person, participant, layer, unread-count, chat-enabled and API-state
 * updates in, and observeApiState and observeUnreadCount stream the API state and unread count
 * back out as observables. Getters hand out the core, conversation and UI API modules, the Android
 * context, the main view, preferences storage, notification helpers and the conversation
 * controller. IRalderelCoreApiDelegate.collectModuleNames passes an instance of this provider to
 * every module factory, so each module it creates gets this same set of hooks.
 */
package com.ralderel.sdk.core.internal;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage;
import com.ralderel.sdk.core.conversation.customaction.RalderelCustomActionInvocation;
import com.ralderel.sdk.core.internal.conversation.IConversationController;
import com.ralderel.sdk.core.internal.model.MobileIndicatorConfigurationStub;
import com.ralderel.sdk.core.internal.model.ParticipantInfo;
import com.ralderel.sdk.core.internal.module.ICoreApiModule;
import com.ralderel.sdk.core.internal.module.conversation.IConversationApiModule;
import com.ralderel.sdk.core.internal.module.conversation.model.LayerInfo;
import com.ralderel.sdk.core.internal.module.ui.IUiApiModule;
import com.ralderel.sdk.core.internal.observable.ApiState;
import com.ralderel.sdk.core.internal.ui.IMainView;
import com.ralderel.sdk.core.internal.ui.ModalViewStateHandler;
import com.ralderel.sdk.core.model.ConversationInfo;
import com.ralderel.sdk.core.model.PersonInfo;
import com.ralderel.sdk.core.notification.NotificationInterceptor;
import com.ralderel.sdk.core.notification.RalderelNotificationApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ICoreProvider {

    /**
     * The queue id is a boxed Integer, so the type lets callers pass null instead of a queue.
     */
    void setStatus(String status, Integer preferredVisitorQueueId);

    void invokeCustomAction(RalderelCustomActionInvocation customActionInvocation);

    boolean isInitialized();

    void setApiState(ApiState apiState);

    boolean isConversationOpen();

    void setConversations(List<ConversationInfo> conversations);

    /**
     * Boxed Long, so the parameter type admits null as well as an id.
     */
    void setConversationId(Long conversationId);

    Observable<ApiState> observeApiState();

    IUiApiModule getUiApiModule();

    IConversationApiModule getConversationApiModule();

    ICoreApiModule getCoreApiModule();

    void setPerson(PersonInfo personInfo);

    /**
     * Marked nullable, so implementations must accept null as a participant.
     */
    void setParticipant(@Nullable ParticipantInfo participant);

    Context getContext();

    IMainView getView();

    void setLayers(List<LayerInfo> layers);

    RalderelPreferencesStorage getPreferencesStorage();

    Observable<Integer> observeUnreadCount();

    /**
     * Boxed Integer; the same count type that observeUnreadCount emits.
     */
    void setUnreadCount(Integer unreadCount);

    NotificationInterceptor getNotificationInterceptor();

    RalderelNotificationApi getNotificationApi();

    IConversationController getConversationController();

    ModalViewStateHandler getModalViewStateHandler();

    void setChatEnabled(boolean enabled);

    void setMobileIndicatorConfiguration(MobileIndicatorConfigurationStub mobileIndicatorConfigurationStub);

    void reset();
}
