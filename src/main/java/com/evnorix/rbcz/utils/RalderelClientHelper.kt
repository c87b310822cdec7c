package com.evnorix.rbcz.utils

import android.app.Application
import android.content.Context
import android.view.View
import com.evnorix.rbcz.iface.ISessionManager
import com.ralderel.sdk.core.Ralderel
import com.ralderel.sdk.core.RalderelClient
import com.ralderel.sdk.core.callback.InitializeExceptionCallback
import com.ralderel.sdk.core.configuration.RalderelClientConfiguration
import com.ralderel.sdk.core.configuration.RalderelCookie
import com.ralderel.sdk.core.configuration.RalderelDownloadHandler
import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage
import com.ralderel.sdk.core.errortype.RalderelClientErrorType
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The app's side of the chat SDK: sets up the visitor client with the chat address, key and the
 * user's token, keeps the chat view, opens the last conversation (or the overview) and tells the
 * screens the chat state.
 */
class RalderelHelper(private val sessionManager: ISessionManager) {

    enum class ChatState {
        NOT_INITIALIZED,
        INITIALIZING,
        INITIALIZED,
        ERROR,
    }

    fun interface RalderelCallback {
        fun onChatStateChanged(state: ChatState)
    }

    private var client: RalderelClient? = null
    private var storage: RalderelPreferencesStorage? = null
    private var area: String = ""
    private var unreadSubscription: Disposable? = null

    /**
     * Starts the visitor client once; a second call while it runs changes nothing.
     */
    fun configRalderel(
        context: Context,
        chatUrl: String,
        chatApiKey: String,
        area: String,
        idToken: String,
        language: String,
    ) {
        if (chatState == ChatState.INITIALIZING || chatState == ChatState.INITIALIZED) {
            return
        }
        this.area = area
        val application = context.applicationContext as Application
        val preferences = RalderelPreferencesStorage.create(application)
        storage = preferences
        val configuration = RalderelClientConfiguration.Builder(
            chatUrl,
            chatApiKey,
            preferences,
            RalderelDownloadHandler.create(application),
            null,
        ).withCookies(setOf(RalderelCookie(TOKEN_COOKIE, idToken), RalderelCookie(LANGUAGE_COOKIE, language)))
            .build()
        setState(ChatState.INITIALIZING)
        Ralderel.initialize(
            application,
            configuration,
            RalderelNotificationHandler(),
            { visitorClient ->
                client = visitorClient
                view = visitorClient.view
                setState(ChatState.INITIALIZED)
            },
            object : InitializeExceptionCallback {
                override fun onCancelled() = setState(ChatState.NOT_INITIALIZED)

                override fun onTimeout() = setState(ChatState.ERROR)

                override fun onInitializeError(errorType: RalderelClientErrorType, messageId: String?) =
                    setState(ChatState.ERROR)
            },
        )
    }

    /**
     * Opens the conversation saved last time, or the overview of the user's conversations.
     */
    fun openRalderelConversation() {
        val current = client ?: return
        val saved = storage?.get(CONVERSATION_KEY)
        if (saved.isNullOrEmpty()) {
            current.openConversationOverview(null, null)
        } else {
            current.openConversation(saved, null, null)
        }
    }

    /**
     * Keeps the open conversation's id, so the chat opens it again next time.
     */
    fun saveConversationId() {
        val id = client?.conversation?.id ?: return
        storage?.putValue(CONVERSATION_KEY, id)
    }

    /**
     * Follows the open conversation's unread count while the chat is enabled.
     */
    fun startPolling() {
        val conversation = client?.conversation ?: return
        unreadSubscription?.dispose()
        unreadSubscription = conversation.observeUnreadCount().subscribe { unreadCount = it }
    }

    fun stopPolling() {
        unreadSubscription?.dispose()
        unreadSubscription = null
    }

    companion object {
        private const val CONVERSATION_KEY = "conversationId"
        private const val TOKEN_COOKIE = "idToken"
        private const val LANGUAGE_COOKIE = "language"

        private var instance: RalderelHelper? = null
        private val callbacks = mutableListOf<RalderelCallback>()
        private val lambdaCallbacks = mutableListOf<(ChatState) -> Unit>()

        @JvmStatic
        var chatState: ChatState = ChatState.NOT_INITIALIZED
            private set

        @JvmStatic
        var view: View? = null
            private set

        @JvmStatic
        var unreadCount: Int = 0
            private set

        @JvmStatic
        fun getInstance(): RalderelHelper? = instance

        @JvmStatic
        fun addCallback(callback: RalderelCallback) {
            callbacks.add(callback)
        }

        @JvmStatic
        fun addCallback(callback: (ChatState) -> Unit) {
            lambdaCallbacks.add(callback)
        }

        @JvmStatic
        fun removeCallback(callback: RalderelCallback) {
            callbacks.remove(callback)
        }

        @JvmStatic
        fun removeCallback(callback: (ChatState) -> Unit) {
            lambdaCallbacks.remove(callback)
        }

        private fun setState(state: ChatState) {
            chatState = state
            callbacks.toList().forEach { it.onChatStateChanged(state) }
            lambdaCallbacks.toList().forEach { it(state) }
        }
    }

    init {
        instance = this
    }
}
