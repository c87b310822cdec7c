package com.garmeren.mobrix.virtualassistant.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmeren.mobrix.virtualassistant.ConversationDependencies
import com.garmeren.mobrix.virtualassistant.ConversationOrchestratorDependencies
import com.garmeren.mobrix.virtualassistant.SocketErrorMessageLocalizer
import com.garmeren.mobrix.virtualassistant.VoiceDependencies
import com.garmeren.mobrix.virtualassistant.remote.domain.AgentMessage
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationCloseReason
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationResponse
import com.garmeren.mobrix.virtualassistant.remote.domain.SenderInfo
import com.garmeren.mobrix.virtualassistant.remote.domain.SenderType
import com.garmeren.mobrix.virtualassistant.remote.useCases.GetConversationHistoryUseCase
import com.garmeren.mobrix.virtualassistant.remote.useCases.InitializationUseCase
import com.garmeren.mobrix.virtualassistant.remote.useCases.SendVisitorMessageUseCase
import com.garmeren.mobrix.virtualassistant.ui.model.ChatViewItem
import com.garmeren.mobrix.virtualassistant.ui.model.buildChatList
import com.garmeren.mobrix.virtualassistant.utils.ChatMessageListener
import com.garmeren.mobrix.virtualassistant.utils.ChatSocketManager
import com.garmeren.mobrix.virtualassistant.utils.toChatViewItems
import com.garmeren.mobrix.virtualassistant.voice.logs.VambEventsConfiguration
import com.garmeren.mobrix.virtualassistant.voice.logs.logInfo
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.WebSocketRetryConfig
import com.garmeren.mobrix.virtualassistant.voice.stt.STTEventListener
import com.garmeren.mobrix.virtualassistant.voice.stt.STTSocketManager
import com.garmeren.mobrix.virtualassistant.voice.tts.TTSEventListener
import com.garmeren.mobrix.virtualassistant.voice.tts.TTSSocketManager

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

/**
 * ViewModel for the virtual assistant conversation.
 *
 * Owns the chat, STT and TTS socket managers.
 */
internal class VirtualAssistantViewModel(
    private val orchestratorDependencies: ConversationOrchestratorDependencies,
    private val voiceDependencies: VoiceDependencies,
    private val conversationDependencies: ConversationDependencies,
    private val initializationUseCase: InitializationUseCase,
    private val sendVisitorMessageUseCase: SendVisitorMessageUseCase,
    private val getConversationHistoryUseCase: GetConversationHistoryUseCase,
    private val webSocketRetryConfig: WebSocketRetryConfig,
    private val socketErrorMessageLocalizer: SocketErrorMessageLocalizer
) : ViewModel(), ChatMessageListener, STTEventListener, TTSEventListener {

    private lateinit var agentInfo: SenderInfo
    /**
     * Null unless internal logging is enabled, so the logInfo calls in this class do nothing
     * otherwise. The socket managers receive the unfiltered configuration.
     */
    private val vambEventsConfiguration: VambEventsConfiguration? =
        conversationDependencies
            .vambEventsConfiguration?.takeIf { it.enableInternalLogging }

    private val chatItems: MutableStateFlow<List<ChatViewItem>> = MutableStateFlow(emptyList())
    private val conversationResponse: StateFlow<ConversationResponse?> =
        getConversationHistoryUseCase.response.asStateFlow()

    private var pendingJob: Deferred<Unit>? = null
    private var retryCount = 0
    private val conversationActive = MutableStateFlow(false)
    private val activeSender = MutableStateFlow<Sender?>(null)
    val sttStateFlow: StateFlow<STTState> = getMutableSttState().asStateFlow()
    private val audioChunks = MutableSharedFlow<ByteArray>()

    private val autoPlayEnabled = MutableStateFlow(true)
    private val autoPlayEnabledState = autoPlayEnabled.asStateFlow()

    private val sttSocketManager: STTSocketManager =
        STTSocketManager(
            initializationUseCase,
            this,
            webSocketRetryConfig,
            conversationDependencies.vambEventsConfiguration,
            socketErrorMessageLocalizer
        )

    private val chatSocketManager: ChatSocketManager =
        ChatSocketManager(
            initializationUseCase,
            this,
            webSocketRetryConfig,
            conversationDependencies.vambEventsConfiguration,
            socketErrorMessageLocalizer
        )

    private val ttsSocketManager: TTSSocketManager =
        TTSSocketManager(
            initializationUseCase,
            this,
            audioChunks,
            webSocketRetryConfig,
            conversationDependencies.vambEventsConfiguration,
            socketErrorMessageLocalizer
        )

    override fun onMessageReceived(message: AgentMessage) {
        viewModelScope.launch {
            // All chat updates run under this lock so that two deliveries arriving close together
            // cannot both read the same list and overwrite each other's additions.
            getRequestMutex().withLock {
                val currentItems = getChatItems().value

                // A lone Loading placeholder is dropped before new items are appended, so it never
                // stays in the list next to real messages.
                if (currentItems.size == 1 && currentItems.last() is ChatViewItem.Loading) {
                    getChatItems().value = emptyList()
                }

                val visitorIds = message.messages
                    .filter { it.sender == SenderType.USER }
                    .map { it.id }

                // Texts of existing bubbles that equal a visitor message id; any agent message
                // whose id appears here is skipped below.
                val chatMessages = getChatItems().value.filterIsInstance<ChatViewItem.ChatBubble>()
                    .filter { visitorIds.contains(it.message.text) }
                    .map { it.message.text }

                val agentMessages = message.messages
                    .filter { it.sender != SenderType.USER && !chatMessages.contains(it.id) }

                // When filtering leaves nothing, this delivery changes no state at all: not STT,
                // ready, close reason or the list.
                if (agentMessages.isNotEmpty()) {
                    val newChatItems = agentMessages.toChatViewItems()
                    // Only the last agent message decides whether the reply counts as coming from
                    // the bot.
                    val isResponseFromBot = agentMessages.last().sender == SenderType.BOT

                    //if STT is active
                    if (sttStateFlow.value != STTState.None) {
                        // A null expectsAnswer counts as false; one true message is enough.
                        val expectsAnswer = agentMessages.any { it.expectsAnswer == true }
                        // The tag and the message prefix are built at runtime from character data;
                        // expectsAnswer is appended to the prefix.
                        vambEventsConfiguration?.logInfo(
                            String(logTagChars(1009583228 - 484063162 - 43)).intern(),
                            String(logMessageChars(661399777 - -1477332770 - 93)).intern() + expectsAnswer
                        )

                        // Answer expected from a non-bot sender stops listening; from the bot,
                        // listening restarts. No answer expected ends STT.
                        if (expectsAnswer) {
                            if (!isResponseFromBot) {
                                cancelListening()
                            } else {
                                getMutableSttState().value = STTState.StartListeningAgain
                            }
                        } else {
                            updateSttState(STTState.None)
                        }
                    }
                    if (micActiveFlow.value) {
                        if (isResponseFromBot) {
                            // Messages without SSML text are left out of playback.
                            val ttsTextMessages = agentMessages.mapNotNull { it.ssmlText }
                            applyMessages(ttsTextMessages)
                        }
                    }

                    val newItems = newChatItems
                        .filterIsInstance<ChatViewItem.ChatBubble>()

                    // Null when every new bubble came from the user.
                    val updatedSender = newItems
                        .lastOrNull { it.message.sender.type != SenderType.USER }
                        ?.message?.sender

                    updateSenderInfos(agentMessages)
                    notifySender(updatedSender)

                    // The first message carrying a reason other than null or FALSE wins; with
                    // none, the reason is FALSE.
                    val closeReason = agentMessages
                        .firstOrNull {
                            it.conversationClosed !in listOf(
                                null,
                                ConversationCloseReason.FALSE
                            )
                        }
                        ?.conversationClosed ?: ConversationCloseReason.FALSE

                    // The reason is published before teardown so observers can read why the
                    // conversation ended.
                    getCloseReason().update { closeReason }

                    if (closeReason != ConversationCloseReason.FALSE) {
                        // Called directly, inside the lock, as soon as any message closes the
                        // conversation.
                        onCleared()
                    }

                    // Ready stays true only while the conversation is not closed.
                    getMutableReady().update {
                        when (closeReason) {
                            ConversationCloseReason.FALSE -> true
                            else -> false
                        }
                    }

                    // Reads the list again because the Loading placeholder may have been removed
                    // above.
                    getChatItems().value = buildChatList(
                        getChatItems().value + newChatItems,
                        getPrimarySenderInfo(),
                        getSecondarySenderInfo()
                    )
                }
            }
        }
    }

    override fun onClosed(status: Int) {
        viewModelScope.launch {
            // Any close status, whatever its value, marks the assistant as not ready.
            getMutableReady().value = false
        }
    }
}

// Character data of the log tag, decoded at runtime from the given key.
private fun logTagChars(key: Int): CharArray {
    // Each entry after the first is derived from one set earlier, so the statements cannot be
    // reordered without reading unset zero characters. Changing the key changes every character.
    val chars = CharArray(18)
    chars[2] = (0xffffcce5.toInt() xor key).toChar()
    chars[17] = (chars[2].code xor 0x3f).toChar()
    chars[0] = (chars[2].code xor 0x24).toChar()
    chars[9] = (chars[0].code xor 0x25).toChar()
    chars[13] = (chars[9].code xor 0x12).toChar()
    chars[15] = (chars[17].code xor 0x39).toChar()
    chars[1] = (chars[2].code xor 0x1b).toChar()
    chars[11] = (chars[9].code xor 0).toChar()
    chars[6] = (chars[13].code xor 0xd).toChar()
    chars[14] = (chars[11].code xor 0x1d).toChar()
    chars[3] = (chars[6].code xor 0x18).toChar()
    chars[12] = (chars[3].code xor 0).toChar()
    chars[5] = (chars[1].code xor 8).toChar()
    chars[8] = (chars[13].code xor 0x12).toChar()
    chars[7] = (chars[11].code xor 0x32).toChar()
    chars[10] = (chars[2].code xor 0x1b).toChar()
    chars[4] = (chars[17].code xor 0x38).toChar()
    chars[16] = (chars[17].code xor 0x1b).toChar()
    return chars
}

// Character data of the log message prefix, decoded at runtime from the given key.
private fun logMessageChars(key: Int): CharArray {
    // As above, the order of assignments matters because each entry depends on one set before it;
    // the key passed at the call site determines all 24 characters.
    val chars = CharArray(24)
    chars[9] = (0x77c8 xor key).toChar()
    chars[15] = (chars[9].code xor 0x3a).toChar()
    chars[21] = (chars[15].code xor 0x20).toChar()
    chars[11] = (chars[9].code xor 0xd).toChar()
    chars[22] = (chars[15].code xor 0x6e).toChar()
    chars[10] = (chars[11].code xor 6).toChar()
    chars[20] = (chars[9].code xor 0xb).toChar()
    chars[6] = (chars[10].code xor 0x26).toChar()
    chars[17] = (chars[9].code xor 1).toChar()
    chars[7] = (chars[10].code xor 0xa).toChar()
    chars[12] = (chars[20].code xor 0x11).toChar()
    chars[0] = (chars[12].code xor 7).toChar()
    chars[1] = (chars[21].code xor 0x1c).toChar()
    chars[13] = (chars[0].code xor 0x20).toChar()
    chars[8] = (chars[21].code xor 0x1a).toChar()
    chars[23] = (chars[7].code xor 0x4f).toChar()
    chars[3] = (chars[13].code xor 0x26).toChar()
    chars[2] = (chars[9].code xor 1).toChar()
    chars[16] = (chars[7].code xor 0x3c).toChar()
    chars[4] = (chars[23].code xor 0x4c).toChar()
    chars[19] = (chars[9].code xor 5).toChar()
    chars[18] = (chars[19].code xor 8).toChar()
    chars[14] = (chars[9].code xor 0x3a).toChar()
    chars[5] = (chars[4].code xor 8).toChar()
    return chars
}
