package com.garmeren.mobrix.virtualassistant.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmeren.mobrix.virtualassistant.ConversationDependencies
import com.garmeren.mobrix.virtualassistant.ConversationOrchestratorDependencies
import com.garmeren.mobrix.virtualassistant.SocketErrorMessageLocalizer
import com.garmeren.mobrix.virtualassistant.VoiceDependencies
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationCloseReason
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationResponse
import com.garmeren.mobrix.virtualassistant.remote.domain.SenderInfo
import com.garmeren.mobrix.virtualassistant.remote.useCases.GetConversationHistoryUseCase
import com.garmeren.mobrix.virtualassistant.remote.useCases.InitializationUseCase
import com.garmeren.mobrix.virtualassistant.remote.useCases.SendVisitorMessageUseCase
import com.garmeren.mobrix.virtualassistant.remote.useCases.UpdateVoiceServiceUseCase
import com.garmeren.mobrix.virtualassistant.ui.model.ChatViewItem
import com.garmeren.mobrix.virtualassistant.utils.ChatMessageListener
import com.garmeren.mobrix.virtualassistant.utils.ChatSocketManager
import com.garmeren.mobrix.virtualassistant.voice.logs.VambEventsConfiguration
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.PingPongInterval
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.WebSocketRetryConfig
import com.garmeren.mobrix.virtualassistant.voice.stt.STTEventListener
import com.garmeren.mobrix.virtualassistant.voice.stt.STTSocketManager
import com.garmeren.mobrix.virtualassistant.voice.tts.TTSEventListener
import com.garmeren.mobrix.virtualassistant.voice.tts.TTSSocketManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Acts as the listener for the chat, STT and TTS sockets and exposes their results as flows for
 * the UI.
 */
internal class VirtualAssistantViewModel(
    private val orchestratorDependencies: ConversationOrchestratorDependencies,
    private val voiceDependencies: VoiceDependencies,
    private val conversationDependencies: ConversationDependencies,
    private val initializationUseCase: InitializationUseCase,
    private val sendVisitorMessageUseCase: SendVisitorMessageUseCase,
    private val getConversationHistoryUseCase: GetConversationHistoryUseCase,
    private val updateVoiceServiceUseCase: UpdateVoiceServiceUseCase? = null,
    private val webSocketRetryConfig: WebSocketRetryConfig,
    private val socketErrorMessageLocalizer: SocketErrorMessageLocalizer,
    private val vambEventsConfiguration: VambEventsConfiguration? = null,
    private val onConversationId: (String) -> Unit,
) : ViewModel(), ChatMessageListener, STTEventListener, TTSEventListener {

    private var retryCount = 0
    private var collectionJob: Job? = null
    private var pendingJob: Deferred<Unit>? = null

    /**
     * Starts with a single Loading item, so the UI shows a loading row before any chat items are
     * set.
     */
    private val chatItems = MutableStateFlow<List<ChatViewItem>>(listOf(ChatViewItem.Loading))
    val chatItemsFlow = chatItems.asStateFlow()

    private val conversationResponse = MutableStateFlow<ConversationResponse?>(null)
    val conversationFlow = conversationResponse.asStateFlow()

    private val dialogType = MutableStateFlow<DialogType>(DialogType.None)
    val dialogTypeFlow = dialogType.asStateFlow()

    private val sttState = MutableStateFlow<STTState>(STTState.None)
    val sttStateFlow = sttState.asStateFlow()

    private val ttsState = MutableStateFlow<TTSState>(TTSState.None)
    val ttsStateFlow = ttsState.asStateFlow()

    private val audioData = MutableSharedFlow<ByteArray>()
    val audioFlow = audioData.asSharedFlow()

    private val isBusy = MutableStateFlow(false)
    val isBusyFlow = isBusy.asStateFlow()

    private val conversationActive = MutableStateFlow(true)
    val isLoadingFlow = conversationActive.asStateFlow()

    private val activeSender = MutableStateFlow<Sender?>(null)
    val senderFlow = activeSender.asStateFlow()

    private val closeReason = MutableStateFlow(ConversationCloseReason.FALSE)
    val closeReasonFlow = closeReason.asStateFlow()

    private var botInfo = SenderInfo()
    private var agentInfo = SenderInfo()

    /**
     * Property initializers run in declaration order, so this manager and the two below are built
     * after every flow above exists; keep the flows declared first because each manager gets this
     * as its listener.
     */
    private val sttSocketManager = STTSocketManager(
        client = voiceDependencies.primaryClient,
        listener = this,
        webSocketRetryConfig = webSocketRetryConfig,
        conversationId = voiceDependencies.sessionId,
        headers = voiceDependencies.primaryClient.headers,
        vambEventsConfiguration = vambEventsConfiguration,
    )

    /**
     * Ping-pong checking takes its retry limit and poll interval from the orchestrator
     * dependencies.
     */
    private val chatSocketManager = ChatSocketManager(
        client = orchestratorDependencies.webSocketClient,
        listener = this,
        webSocketRetryConfig = webSocketRetryConfig,
        pingPongInterval = PingPongInterval(
            retryLimit = orchestratorDependencies.retryLimit,
            pollInterval = orchestratorDependencies.pollInterval,
        ),
        vambEventsConfiguration = vambEventsConfiguration,
    )

    /**
     * TTS connects on the secondary client and uses the token, not the session id, as its
     * conversation id.
     */
    private val ttsSocketManager = TTSSocketManager(
        client = voiceDependencies.secondaryClient,
        listener = this,
        webSocketRetryConfig = webSocketRetryConfig,
        conversationId = voiceDependencies.token,
        headers = voiceDependencies.secondaryClient.headers,
        vambEventsConfiguration = vambEventsConfiguration,
    )

    private val mutex = Mutex()

    init {
        // Runs in viewModelScope, so collection ends when the ViewModel is cleared; without an
        // update use case nothing is collected.
        viewModelScope.launch {
            updateVoiceServiceUseCase?.getVoiceDependenciesFlow()?.collect { newDeps ->
                handleDependencies(newDeps)
            }
        }
    }

    /**
     * The whole list of texts is handed to the TTS manager in one call.
     */
    private fun updateTtsVoices(sttEvent: List<String>) {
        ttsSocketManager.updateTexts(sttEvent)
    }

    // Replaces the message of the bubble with the given id, or reports the id when no such bubble exists.
    private fun updateChatBubble(
        list: List<ChatViewItem>,
        id: String,
        onMissing: (String) -> Unit,
        update: (ChatMessage) -> ChatMessage,
    ): List<ChatViewItem> {
        // Only chat bubbles are matched; if two bubbles share an id, only the first is updated.
        val index = list.indexOfFirst { it is ChatViewItem.ChatBubble && it.message.id == id }
        // The caller's list is never changed; a new list comes back even when the id is missing.
        val updated = list.toMutableList()
        if (index == -1) {
            onMissing(id)
        } else {
            // The cast holds because the index came from a match on ChatBubble.
            val bubble = updated[index] as ChatViewItem.ChatBubble
            updated[index] = bubble.withMessage(update(bubble.message))
        }
        return updated
    }
}
