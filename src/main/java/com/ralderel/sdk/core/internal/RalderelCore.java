package com.ralderel.sdk.core.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.RalderelClient;
import com.ralderel.sdk.core.RalderelModule;
import com.ralderel.sdk.core.callback.InitializeExceptionCallback;
import com.ralderel.sdk.core.callback.InitializeSuccessCallback;
import com.ralderel.sdk.core.callback.OpenConversationExceptionCallback;
import com.ralderel.sdk.core.callback.OpenConversationOverviewExceptionCallback;
import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.configuration.RalderelClientConfiguration;
import com.ralderel.sdk.core.configuration.RalderelCookie;
import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage;
import com.ralderel.sdk.core.conversation.RalderelConversation;
import com.ralderel.sdk.core.conversation.customaction.RalderelCustomActionInvocation;
import com.ralderel.sdk.core.errortype.OpenConversationErrorType;
import com.ralderel.sdk.core.errortype.OpenConversationOverviewErrorType;
import com.ralderel.sdk.core.errortype.RalderelClientErrorType;
import com.ralderel.sdk.core.internal.conversation.ConversationController;
import com.ralderel.sdk.core.internal.conversation.IConversationController;
import com.ralderel.sdk.core.internal.model.ERalderelClientState;
import com.ralderel.sdk.core.internal.model.MobileIndicatorConfigurationStub;
import com.ralderel.sdk.core.internal.model.ParticipantInfo;
import com.ralderel.sdk.core.internal.module.ICoreApiModule;
import com.ralderel.sdk.core.internal.module.IRalderelModuleFactory;
import com.ralderel.sdk.core.internal.module.conversation.IConversationApiModule;
import com.ralderel.sdk.core.internal.module.conversation.model.LayerInfo;
import com.ralderel.sdk.core.internal.module.ui.IUiApiModule;
import com.ralderel.sdk.core.internal.observable.ApiState;
import com.ralderel.sdk.core.internal.ui.MainView;
import com.ralderel.sdk.core.internal.ui.ModalViewStateHandler;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.internal.webview.WebViewController;
import com.ralderel.sdk.core.model.ConversationInfo;
import com.ralderel.sdk.core.model.PersonInfo;
import com.ralderel.sdk.core.notification.NotificationInterceptor;
import com.ralderel.sdk.core.notification.RalderelNotificationApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;

/**
 * Base of the visitor and agent clients: holds the configuration, the web view controller built by
 * the API delegate and the state the web chat reports through the modules. A client is ready once
 * the web chat reports READY.
 */
public abstract class RalderelCore<D extends IRalderelCoreApiDelegate> implements ICoreProvider, RalderelClient {
    private static final String TAG = RalderelCore.class.getSimpleName();

    protected final D apiDelegate;
    protected RalderelClientConfiguration configuration;

    private Application application;
    private RalderelNotificationApi notificationApi;
    private WebViewController webViewController;
    private ConversationController conversationController;
    private MainView mainView;
    /**
     * Nothing in this version of the SDK creates the modal view handler, so it stays null.
     */
    private ModalViewStateHandler modalViewStateHandler;

    private final BehaviorSubject<ApiState> apiStates =
            BehaviorSubject.createDefault(new ApiState(null, ERalderelClientState.INIT));
    private final BehaviorSubject<Integer> unreadCount = BehaviorSubject.createDefault(0);
    private List<ConversationInfo> conversations = Collections.emptyList();
    private List<LayerInfo> layers = Collections.emptyList();
    private PersonInfo person;
    private ParticipantInfo participant;
    private String status;
    private Integer preferredVisitorQueueId;
    private Long conversationId;
    private boolean chatEnabled = true;
    private MobileIndicatorConfigurationStub mobileIndicatorConfiguration;

    protected RalderelCore(D apiDelegate) {
        this.apiDelegate = apiDelegate;
    }

    public static String getTag() {
        return TAG;
    }

    protected void setApplication(Application application) {
        this.application = application;
    }

    protected void setConfiguration(RalderelClientConfiguration configuration) {
        this.configuration = configuration;
    }

    protected void setNotificationApi(RalderelNotificationApi notificationApi) {
        this.notificationApi = notificationApi;
    }

    /**
     * Builds the view, the web view controller with the configured modules and the conversation
     * controller, then reports the first state the web chat settles in: READY to the success
     * callback, ERROR to the exception callback.
     */
    public synchronized void initialize(@Nullable Activity activity,
            @Nullable InitializeSuccessCallback initializeSuccessCallback,
            @Nullable InitializeExceptionCallback initializeExceptionCallback) {
        final List<IRalderelModuleFactory> moduleFactories = new ArrayList<>();
        for (RalderelModule module : configuration.getModules()) {
            if (module instanceof IRalderelModuleFactory) {
                moduleFactories.add((IRalderelModuleFactory) module);
            }
        }
        mainView = new MainView(activity != null ? activity : application);
        webViewController = apiDelegate.createWebViewController(this, application, configuration,
                configuration.getDownloadHandler(), false, fullExit -> configuration.isBackButtonEnabled(), moduleFactories);
        conversationController = new ConversationController(this, Optional.empty(), Optional.empty());
        conversationController.start();
        apiStates.map(ApiState::getCurrentState)
                .filter(state -> state != ERalderelClientState.INIT)
                .firstElement()
                .subscribe(state -> {
                    if (state == ERalderelClientState.READY) {
                        if (initializeSuccessCallback != null) {
                            initializeSuccessCallback.onInitialized(this);
                        }
                    } else if (initializeExceptionCallback != null) {
                        initializeExceptionCallback.onInitializeError(RalderelClientErrorType.INTERNAL, null);
                    }
                });
    }

    /**
     * Throws IllegalStateException until the web chat has reported READY.
     */
    protected void throwIfNotReady() {
        if (!isInitialized()) {
            throw new IllegalStateException(TAG + " is not initialized");
        }
    }

    @Override
    public void openConversation(@NonNull String conversationId,
            @Nullable SuccessVoidCallback successCallback,
            @Nullable OpenConversationExceptionCallback exceptionCallback) {
        if (!isInitialized()) {
            if (exceptionCallback != null) {
                exceptionCallback.onNotInitialized();
            }
            return;
        }
        conversationController.openConversationById(conversationId,
                data -> {
                    if (successCallback != null) {
                        successCallback.onSuccess(data);
                    }
                },
                (OpenConversationErrorType errorType, String message) -> {
                    if (exceptionCallback != null) {
                        exceptionCallback.onOpenConversationError(errorType, message);
                    }
                });
    }

    /**
     * Failures go to the given callback, or are logged when there is none.
     */
    @Override
    public void openConversationOverview(@Nullable SuccessVoidCallback successCallback,
            @Nullable OpenConversationOverviewExceptionCallback exceptionCallback) {
        final OpenConversationOverviewExceptionCallback errorCallback =
                exceptionCallback != null ? exceptionCallback : new RalderelCoreOverviewErrorCallback(this);
        if (!isInitialized()) {
            errorCallback.onNotInitialized();
            return;
        }
        getConversationApiModule().openConversationOverview(data -> {
            if (successCallback != null) {
                successCallback.onSuccess(data);
            }
        }, errorCallback::onOpenConversationOverviewError);
    }

    @Override
    public void setCookies(@NonNull Set<RalderelCookie> cookies) {
        configuration = new RalderelClientConfiguration.Builder(configuration).withCookies(cookies).build();
    }

    @Override
    public MainView getView() {
        return mainView;
    }

    @Nullable
    @Override
    public RalderelConversation getConversation() {
        return conversationController == null ? null : conversationController.getConversation();
    }

    @Override
    public boolean isConversationOpen() {
        return conversationId != null;
    }

    @Override
    public void setStatus(String status, Integer preferredVisitorQueueId) {
        this.status = status;
        this.preferredVisitorQueueId = preferredVisitorQueueId;
    }

    @Override
    public void invokeCustomAction(RalderelCustomActionInvocation customActionInvocation) {
        Logger.logInfo(TAG, "custom action %s", customActionInvocation);
    }

    @Override
    public boolean isInitialized() {
        return apiStates.getValue().getCurrentState() == ERalderelClientState.READY;
    }

    @Override
    public void setApiState(ApiState apiState) {
        apiStates.onNext(apiState);
    }

    @Override
    public void setConversations(List<ConversationInfo> conversations) {
        this.conversations = conversations;
    }

    @Override
    public void setConversationId(Long conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public Observable<ApiState> observeApiState() {
        return apiStates.hide();
    }

    @Override
    public IUiApiModule getUiApiModule() {
        return apiDelegate.getUiApiModule();
    }

    @Override
    public IConversationApiModule getConversationApiModule() {
        return apiDelegate.getConversationApiModule();
    }

    @Override
    public ICoreApiModule getCoreApiModule() {
        return apiDelegate.getCoreApiModule();
    }

    @Override
    public void setPerson(PersonInfo personInfo) {
        this.person = personInfo;
    }

    @Override
    public void setParticipant(@Nullable ParticipantInfo participant) {
        this.participant = participant;
    }

    @Override
    public Context getContext() {
        return application;
    }

    @Override
    public void setLayers(List<LayerInfo> layers) {
        this.layers = layers;
    }

    @Override
    public RalderelPreferencesStorage getPreferencesStorage() {
        return configuration.getPreferencesStorage();
    }

    @Override
    public Observable<Integer> observeUnreadCount() {
        return unreadCount.hide();
    }

    @Override
    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount.onNext(unreadCount == null ? 0 : unreadCount);
    }

    @Override
    public NotificationInterceptor getNotificationInterceptor() {
        return configuration.getNotificationInterceptor();
    }

    @Override
    public RalderelNotificationApi getNotificationApi() {
        return notificationApi;
    }

    @Override
    public IConversationController getConversationController() {
        return conversationController;
    }

    @Override
    public ModalViewStateHandler getModalViewStateHandler() {
        return modalViewStateHandler;
    }

    @Override
    public void setChatEnabled(boolean enabled) {
        this.chatEnabled = enabled;
    }

    @Override
    public void setMobileIndicatorConfiguration(MobileIndicatorConfigurationStub mobileIndicatorConfigurationStub) {
        this.mobileIndicatorConfiguration = mobileIndicatorConfigurationStub;
    }

    /**
     * Back to the state of a client that has not been initialized; the configuration stays.
     */
    @Override
    public void reset() {
        conversations = Collections.emptyList();
        layers = Collections.emptyList();
        person = null;
        participant = null;
        conversationId = null;
        unreadCount.onNext(0);
        apiStates.onNext(new ApiState(apiStates.getValue().getCurrentState(), ERalderelClientState.INIT));
    }
}
