package com.garmeren.mobrix.virtualassistant.ui

import androidx.lifecycle.viewModelScope
import com.garmeren.mobrix.design.chat.chatbubble.BubbleBadgeStatus
import com.garmeren.mobrix.design.chat.chatbubble.BubbleError
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationCloseReason
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessage
import com.garmeren.mobrix.virtualassistant.remote.useCases.SendVisitorMessageUseCase
import com.garmeren.mobrix.virtualassistant.utils.toVisitorBubble
import com.garmeren.mobrix.virtualassistant.voice.logs.VambEventsConfiguration
import com.garmeren.mobrix.virtualassistant.voice.logs.logDebug
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * ViewModel that takes care of sending and receiving messages from and to the virtual assistant.
 * Use [sendMessage] to send a [VisitorMessage].
 */
class VirtualAssistantViewModel(
    private val connectionProvider: VisitorApiConnectionProvider,
    private val sessionPayload: SessionPayload,
    private val connectUseCase: ConnectUseCase,
    private val disconnectUseCase: DisconnectUseCase,
    private val sendVisitorMessageUseCase: SendVisitorMessageUseCase,
    private val sendTypingIndicatorUseCase: SendTypingIndicatorUseCase,
    private val parseBackendErrorUseCase: ParseBackendErrorUseCase,
    private val vambVoiceBotConfig: GetVambVoiceBotConfigUseCase,
) :
    VambViewModel() {

    /**
     * The [VambConnectionState] represents whether the virtual assistant is currently connected,
     * about to connect, disconnected or syncing
     */
    private val visitorState = MutableStateFlow<VambConnectionState?>(null)
    /**
     * Only feeds isMicOpen in visitorUiState.
     */
    private val isMicOpenState = MutableStateFlow(false)

    /**
     * Visitor voice assistant state that controls the main UI and encapsulates other states of the voice assistant
     */
    val visitorUiState = combine(visitorState, isMicOpenState) { v0, v1 ->
        VisitorUiState(
            historyLoaded = v0?.historyLoaded,
            sessionEstablished = v0?.sessionEstablished,
            connectionFailed = v0?.connectionFailed,
            commonBotSettings = v0?.commonBotSettings,
            connectedSuccessfully = v0 is VambConnectionState.ConnectedSuccessfully,
            isMicOpen = v1,
            vambConfig = v0?.vambConfig
        )
    }

    /**
     * A getter rather than a stored value, so it can name mutableReady declared below; each read
     * wraps the same flow again.
     */
    val ready: StateFlow<Boolean> get() = mutableReady.asStateFlow()

    private val mutableReady = MutableStateFlow(false)

    /**
     * The reason why the voice assistant conversation was closed.
     * If not null, the conversation is still active but the usage is restricted depending on the reason
     */
    val conversationCloseReason: StateFlow<ConversationCloseReason?> get() = closeReason.asStateFlow()

    /**
     * Written only on a connection error in sendMessage.
     */
    private val closeReason = MutableStateFlow<ConversationCloseReason?>(null)

    /**
     * The [logsConfiguration] is used to configure the logs of the VA feature
     */
    private var logsConfiguration: VambEventsConfiguration? = null

    /**
     * Read when connecting, so it must be set before connectToConversation or
     * connectToConversationViaSsoInternal to be sent.
     */
    var ssoToken: String? = null

    /**
     * Public so sendMessage can disconnect on a connection error as well as on normal clearing.
     */
    public override fun onCleared() {
        disconnectUseCase.disconnect()
    }

    /**
     * Send a [VisitorMessage] to the server and show it as a [ChatMessage] in [chatItems].
     *
     * On a socket error the bubble gets a retry action, on a connection error the conversation
     * is closed and on any other error a system error dialog is shown.
     *
     * @param message          the [VisitorMessage] to send
     * @param conversationId   the id of the conversation the message is sent to
     * @param retryBubble      the text of the retry action shown on a failed bubble
     * @param addToChatHistory whether the new bubble is appended to [chatItems] before sending
     */
    fun sendMessage(
        message: VisitorMessage,
        conversationId: String?,
        retryBubble: Localizer,
        addToChatHistory: Boolean,
    ) {
        viewModelScope.launch {
            val bubble = message.toVisitorBubble(BubbleBadgeStatus.Sending, null)
            if (addToChatHistory) {
                // Appended before the request so the user sees the message while it is still
                // sending.
                chatItems.value += bubble
            }
            // The bubble is already shown with the Sending badge; both result branches find it
            // again by its text through buildChatItems.
            val result = sendVisitorMessageUseCase.sendVisitorMessage(conversationId, message)
            result.onSuccess { response ->
                requestMutex.withLock {
                    // replace the synthetic eventId of the newly sent message on the UI with the new
                    // one provided by the server and set the badge to Delivered
                    chatItems.update { oldItems ->
                        buildChatItems(
                            oldItems,
                            bubble.message.text,
                            {
                                // With no logs configuration nothing is built or logged; otherwise
                                // the logged message is the built prefix followed by the callback
                                // argument.
                                logsConfiguration?.let { configuration ->
                                    val tagChars = CharArray(18)
                                    // Each element after this one is derived from an element set
                                    // on an earlier line, so the order of these assignments
                                    // matters: moving one up would read a still-empty char.
                                    tagChars[6] = (0xffffede8.toInt() xor 0xffffed84.toInt()).toChar()
                                    tagChars[11] = (tagChars[6].code xor 0x1f).toChar()
                                    tagChars[12] = (tagChars[11].code xor 7).toChar()
                                    tagChars[17] = (tagChars[12].code xor 0x39).toChar()
                                    tagChars[5] = (tagChars[6].code xor 0xd).toChar()
                                    tagChars[3] = (tagChars[5].code xor 0x15).toChar()
                                    tagChars[9] = (tagChars[17].code xor 0x3e).toChar()
                                    tagChars[4] = (tagChars[9].code xor 6).toChar()
                                    tagChars[10] = (tagChars[3].code xor 0x1d).toChar()
                                    tagChars[15] = (tagChars[9].code xor 7).toChar()
                                    tagChars[16] = (tagChars[15].code xor 0x22).toChar()
                                    tagChars[14] = (tagChars[15].code xor 0x1a).toChar()
                                    tagChars[8] = (tagChars[6].code xor 0x1f).toChar()
                                    tagChars[2] = (tagChars[17].code xor 0x3f).toChar()
                                    tagChars[7] = (tagChars[8].code xor 0x32).toChar()
                                    tagChars[0] = (tagChars[10].code xor 0x3f).toChar()
                                    tagChars[13] = (tagChars[11].code xor 0x12).toChar()
                                    tagChars[1] = (tagChars[11].code xor 0x1a).toChar()
                                    // Same rule as the tag: every element depends on one assigned
                                    // before it, so keep the order.
                                    val messageChars = CharArray(20)
                                    messageChars[12] = (0x4035 xor 0x4054).toChar()
                                    messageChars[2] = (messageChars[12].code xor 0x12).toChar()
                                    messageChars[3] = (messageChars[12].code xor 0x12).toChar()
                                    messageChars[17] = (messageChars[12].code xor 5).toChar()
                                    messageChars[10] = (messageChars[17].code xor 0x17).toChar()
                                    messageChars[8] = (messageChars[10].code xor 0x1e).toChar()
                                    messageChars[9] = (messageChars[12].code xor 4).toChar()
                                    messageChars[0] = (messageChars[12].code xor 0x2c).toChar()
                                    messageChars[15] = (messageChars[8].code xor 0x4d).toChar()
                                    messageChars[7] = (messageChars[0].code xor 0x6d).toChar()
                                    messageChars[16] = (messageChars[17].code xor 0xd).toChar()
                                    messageChars[6] = (messageChars[9].code xor 2).toChar()
                                    messageChars[14] = (messageChars[15].code xor 0x45).toChar()
                                    messageChars[5] = (messageChars[12].code xor 0xf).toChar()
                                    messageChars[19] = (messageChars[0].code xor 0x6d).toChar()
                                    messageChars[13] = (messageChars[7].code xor 0x47).toChar()
                                    messageChars[1] = (messageChars[5].code xor 7).toChar()
                                    messageChars[18] = (messageChars[15].code xor 0x1a).toChar()
                                    messageChars[4] = (messageChars[6].code xor 0xe).toChar()
                                    messageChars[11] = (messageChars[16].code xor 0x1a).toChar()
                                    configuration.logDebug(
                                        String(tagChars).intern(),
                                        String(messageChars).intern() + it
                                    )
                                }
                            }
                        ) { chatMessage ->
                            chatMessage.copy(
                                text = response.eventId ?: chatMessage.text,
                                badgeStatus = BubbleBadgeStatus.Delivered,
                                error = null,
                            )
                        }
                    }
                }
            }
            result.onFailure {
                if (it.checkSocketError()) {
                    // The bubble keeps its current badge; only the error is set, giving the user a
                    // retry action.
                    chatItems.update { oldItems ->
                        buildChatItems(
                            oldItems,
                            bubble.message.text,
                            {},
                        ) { chatMessage ->
                            chatMessage.copy(
                                error = BubbleError(retryBubble) {
                                    // Retries pass false for addToChatHistory so the existing
                                    // bubble is updated in place rather than appended a second
                                    // time.
                                    sendMessage(message, conversationId, retryBubble, false)
                                }
                            )
                        }
                    }
                } else if (it.checkConnectionError()) {
                    // A connection error restricts the conversation instead of removing it, and
                    // clearing ready lets connectToConversation connect again.
                    closeReason.update { ConversationCloseReason.OTHER }
                    mutableReady.update { false }
                    // Disconnects while the ViewModel stays alive; disconnect runs again when the
                    // ViewModel is actually cleared.
                    onCleared()
                } else {
                    // Any failure that is neither a socket nor a connection error ends up here.
                    mutableDialogType.update { DialogType.SystemError }
                }
            }
        }
    }

    /**
     * Unlike connectToConversation this ignores ready, passes no voice bot id and runs
     * synchronously.
     */
    fun connectToConversationViaSsoInternal(conversationId: String) {
        connectUseCase.connect(
            conversationId = conversationId,
            voiceBotId = null,
            token = ssoToken,
        )
    }

    /**
     * Connects to an existing conversation with a given [conversationId] or if null, starts a new [VisitorApiConnection]
     */
    fun connectToConversation(conversationId: String?) {
        // Skipped while already ready, so repeated calls do not open another connection.
        if (!ready.value) {
            async {
                connectUseCase.connect(conversationId, sessionPayload?.voiceBotId, ssoToken)
            }
        }
    }

    /**
     * Send the current state of [text].[isNotEmpty] to the server as typing indicator.
     */
    fun onTextChanged(text: String) {
        // No typing indicator is sent until a conversation id exists.
        connectionProvider.conversationId?.let { id ->
            async {
                // Clearing the field sends false, which ends the typing indicator.
                sendTypingIndicatorUseCase.sendTypingIndicator(
                    conversationId = id,
                    isTyping = text.isNotEmpty(),
                )
            }
        }
    }

}
