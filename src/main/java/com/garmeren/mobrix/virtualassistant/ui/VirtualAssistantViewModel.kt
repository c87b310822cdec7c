/*
 * Runs a virtual assistant chat screen that combines typed chat, spoken input and spoken replies.
 * initializeChat opens or resumes a conversation, loads its history when needed and connects the
 * chat socket. That socket then calls onMessageReceived, which merges agent and bot messages into
 * the chat list and steers the speech-to-text and text-to-speech sockets. Events from the three
 * socket managers arrive through the onEvent overloads and become state values, dialogs, or audio
 * chunks that playAudioData hands to an AudioChunkPlayer. UI state lives in StateFlows read
 * through getters, and a Mutex serializes the chat list updates in onMessageReceived and
 * sendMessageCoroutine; top-level helpers rebuild log texts and URL fragments from integer seeds
 * with chained XOR steps.
 */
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
import com.garmeren.mobrix.virtualassistant.remote.domain.AgentMessage
import com.garmeren.mobrix.virtualassistant.remote.domain.SenderType
import com.garmeren.mobrix.virtualassistant.ui.model.buildChatList
import com.garmeren.mobrix.virtualassistant.utils.toChatViewItems
import com.garmeren.mobrix.virtualassistant.voice.logs.logInfo
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import com.garmeren.mobrix.network.error.NetworkException
import com.garmeren.mobrix.virtualassistant.voice.logs.logDebug
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.client.SynthesizedAudioEvent
import com.garmeren.mobrix.virtualassistant.voice.tts.TTSEvent
import kotlinx.serialization.SerializationException
import com.garmeren.mobrix.virtualassistant.remote.domain.Conversation
import com.garmeren.mobrix.virtualassistant.remote.domain.UpsertActionType
import com.garmeren.mobrix.virtualassistant.voice.logs.logError
import android.content.Context
import com.garmeren.mobrix.design.chat.toolbar.SpeakingState
import com.garmeren.mobrix.virtualassistant.VirtualAssistantLocalizer
import com.garmeren.mobrix.virtualassistant.ui.model.ChatStatus
import com.garmeren.mobrix.virtualassistant.voice.stt.STTEvent
import kotlinx.coroutines.flow.SharedFlow
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessage
import com.garmeren.mobrix.virtualassistant.remote.domain.WidgetSelectionType
import com.garmeren.mobrix.virtualassistant.ui.model.ChatViewItem.ChatBubble
import androidx.compose.runtime.internal.StabilityInferred
import com.garmeren.mobrix.virtualassistant.remote.domain.VambMessage
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server.AudioCancelledEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server.AudioConnectedEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server.AudioProcessedEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server.AudioProcessingEvent
import com.garmeren.mobrix.virtualassistant.voice.stt.STTError
import com.garmeren.mobrix.design.chat.chatbubble.BubbleBadgeStatus
import com.garmeren.mobrix.design.chat.chatbubble.BubbleError
import com.garmeren.mobrix.virtualassistant.utils.toVisitorBubble

/**
 * Acts as the listener for all three socket managers it builds, so every chat, speech-to-text and
 * text-to-speech callback lands on the overrides below. updateVoiceServiceUseCase may be null; the
 * text-to-speech host set at construction then stays for the whole lifetime. onConversationId
 * receives the conversation id once initialization succeeds, before any history or socket work
 * starts.
 */
class VirtualAssistantViewModel(
    private val orchestratorDependencies: ConversationOrchestratorDependencies,
    private val voiceDependencies: VoiceDependencies,
    private val conversationDependencies: ConversationDependencies,
    private val initializationUseCase: InitializationUseCase,
    internal val sendVisitorMessageUseCase: SendVisitorMessageUseCase,
    private val getConversationHistoryUseCase: GetConversationHistoryUseCase,
    private val updateVoiceServiceUseCase: UpdateVoiceServiceUseCase? = null,
    private val webSocketRetryConfig: WebSocketRetryConfig,
    private val socketErrorMessageLocalizer: SocketErrorMessageLocalizer,
    private val onConversationId: (String) -> Unit,
) : ViewModel(), ChatMessageListener, STTEventListener, TTSEventListener {
    /**
     * Counts speech-to-text connection and disconnection errors in handleSttError, the only method
     * that reads or changes it. It only grows, so once it reaches the configured maximum every
     * later such error ends the session.
     */
    private var retryCount = 0

    /**
     * Handle of the coroutine started by playAudioData that collects audioFlow; cancelJobs cancels
     * it and clears the reference.
     */
    private var collectionJob: Job? = null

    /**
     * Deferred work tied to audio playback. Within the class it is only cancelled and set to null:
     * by toggleMic when autoplay turns off, and by muteMic, cancelJobs and onCleared. Being
     * internal, code in the same module can assign it.
     */
    internal var pendingJob: Deferred<Unit>? = null

    /**
     * Starts as a single Loading placeholder. The first agent batch removes it in
     * onMessageReceived while it is still the only item, and a history load in initializeChat
     * replaces the whole list.
     */
    private val chatItems = MutableStateFlow<List<ChatViewItem>>(listOf(ChatViewItem.Loading))

    private val chatItemsFlow = chatItems.asStateFlow()

    /**
     * Stays null until initializeChat gets a successful result; sendSelectedItem falls back to a
     * default id while it is null.
     */
    private val conversationResponse = MutableStateFlow<ConversationResponse?>(null)

    val conversationFlow = conversationResponse.asStateFlow()

    /**
     * Which dialog the screen shows. initializeChat and handleSttError set error dialogs,
     * checkConversationClosed sets Feedback, the two show methods set their own dialogs, and
     * clearDialog returns it to None.
     */
    private val dialogType = MutableStateFlow<DialogType>(DialogType.None)

    private val dialogTypeFlow = dialogType.asStateFlow()

    /**
     * None means voice mode is off. While it holds, getSpeakingState returns SpeakingState.None
     * and onMessageReceived skips all speech-to-text handling.
     */
    private val sttState = MutableStateFlow<STTState>(STTState.None)

    private val sttStateFlow = sttState.asStateFlow()

    /**
     * Mirrors text-to-speech socket events: Connecting, then FetchingAudio once connected,
     * AudioReceived on each chunk and None on disconnect. Errors leave it unchanged.
     */
    private val ttsState = MutableStateFlow<TTSState>(TTSState.None)

    private val ttsStateFlow = ttsState.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so an emit with no collector is dropped, and
     * with a collector the emitting coroutine suspends until the chunk is taken. Chunks that
     * arrive before playAudioData starts collecting are not played.
     */
    private val audioData = MutableSharedFlow<ByteArray>()

    val audioFlow = audioData.asSharedFlow()

    private val isBusy = MutableStateFlow(false)

    val isBusyFlow = isBusy.asStateFlow()

    /**
     * True while the conversation is open. It goes false when a message carries a close reason, on
     * any chat status change, on a speech-to-text socket error, or once connection errors pass the
     * retry limit. A later batch with no close reason sets it back to true. It is exposed as
     * isLoadingFlow and again as sessionActive.
     */
    private val conversationActive = MutableStateFlow(true)

    val isLoadingFlow = conversationActive.asStateFlow()

    /**
     * Sender shown in the header. updateSenderInfo rebuilds it from botInfo or agentInfo rather
     * than copying the sender from the message.
     */
    private val activeSender = MutableStateFlow<Sender?>(null)

    private val senderFlow = activeSender.asStateFlow()

    /**
     * Latest close reason taken from agent messages; FALSE means the conversation is still open.
     * Each non-empty batch overwrites it, so a later batch without a reason resets it to FALSE.
     */
    private val closeReason = MutableStateFlow(ConversationCloseReason.FALSE)

    private val closeReasonFlow = closeReason.asStateFlow()

    /**
     * Accumulated bot display data. updateSenderInfos merges new names and avatars into it and
     * keeps old values for fields a batch leaves null; buildChatList and updateSenderInfo read it,
     * as they do agentInfo below.
     */
    private var botInfo = SenderInfo()

    private var agentInfo = SenderInfo()

    /**
     * Speech-to-text socket. cancelListening connects it, and updateSttState and onCleared tear it
     * down; it reports back through onEvent(STTEvent).
     */
    private val sttSocketManager = STTSocketManager(
        client = voiceDependencies.sttWebSocket,
        listener = this,
        webSocketRetryConfig = webSocketRetryConfig,
        conversationId = voiceDependencies.sttUrl,
        headers = voiceDependencies.sttWebSocket.headers,
        vambEventsConfiguration = conversationDependencies.vambEventsConfiguration,
    )

    /**
     * Conversation socket that delivers agent messages to onMessageReceived and status changes to
     * onStatusChanged. The ping period and timeout come from the orchestrator dependencies, and
     * initializeChat connects it once the conversation id is known.
     */
    private val chatSocketManager = ChatSocketManager(
        networkClient = orchestratorDependencies.webSocketClient,
        messageListener = this,
        retryConfig = webSocketRetryConfig,
        pingPongInterval = PingPongInterval(
            pingInterval = orchestratorDependencies.pingPeriod,
            pongInterval = orchestratorDependencies.pingTimeout,
        ),
        eventsConfiguration = conversationDependencies.vambEventsConfiguration,
    )

    /**
     * Text-to-speech socket. Its host and headers come from the first voice dependencies, and
     * handleDependencies replaces them when the update use case emits new ones.
     */
    private val ttsSocketManager = TTSSocketManager(
        networkClient = voiceDependencies.ttsWebSocket,
        listener = this,
        retryConfig = webSocketRetryConfig,
        host = voiceDependencies.ttsUrl,
        hostHeaders = voiceDependencies.ttsWebSocket.headers,
        eventsConfig = conversationDependencies.vambEventsConfiguration,
    )

    /**
     * Guards the read-modify-write of chatItems in onMessageReceived and sendMessageCoroutine. The
     * kotlinx Mutex is not reentrant, so code inside withLock must not call another function that
     * takes it.
     */
    private val mutex = Mutex()

    init {
        // The collect runs for the life of viewModelScope. When the update use case is null, the
        // ?. calls skip the collect and the coroutine ends at once.
        viewModelScope.launch {
            updateVoiceServiceUseCase?.voiceDependenciesFlow?.collect { newDeps ->
                handleDependencies(newDeps)
            }
        }
    }

    /** A new voice token: the next text-to-speech connection uses the new address and headers. */
    private fun handleDependencies(dependencies: VoiceDependencies) {
        ttsSocketManager.setHost(dependencies.ttsUrl, dependencies.ttsWebSocket.headers)
    }

    private fun updateTtsVoices(sttEvent: List<String>) {
        // Passes the texts to the text-to-speech manager. onMessageReceived calls this only for
        // bot replies, and only while autoplay is on.
        ttsSocketManager.updateTexts(sttEvent)
    }

    // Replaces the message of the bubble with the given id, or reports the id when no such bubble exists.
    private fun updateChatBubble(
        list: List<ChatViewItem>,
        id: String,
        onMissing: (String) -> Unit,
        update: (ChatMessage) -> ChatMessage,
    ): List<ChatViewItem> {
        // Only the first bubble with a matching id is changed. A result of -1 means there is none;
        // that case calls onMissing and returns an unchanged copy.
        val index = list.indexOfFirst { it is ChatViewItem.ChatBubble && it.message.id == id }
        // Works on a copy so the list held by the StateFlow is not mutated. Collectors see a
        // change only when the new list is assigned.
        val updated = list.toMutableList()
        if (index == -1) {
            onMissing(id)
        } else {
            val bubble = updated[index] as ChatViewItem.ChatBubble
            updated[index] = bubble.copy(message = update(bubble.message))
        }
        return updated
    }

    /**
     * Null unless a configuration exists and enables internal logging. Every log call in this
     * class goes through a null check or a ?. call on it, and a ?. call skips evaluating its
     * arguments, so the log texts are rebuilt only while logging is on.
     */
    internal val vambEventsConfiguration: VambEventsConfiguration? =
        conversationDependencies
            .vambEventsConfiguration?.takeIf { it.enableInternalLogging }

    /**
     * Autoplay of spoken replies, true at start. toggleMic flips it, muteMic forces it false,
     * onMessageReceived reads it before sending bot texts to text-to-speech, and getMicActiveFlow
     * exposes it.
     */
    private val autoPlayEnabled = MutableStateFlow(true)

    private val autoPlayEnabledState = autoPlayEnabled.asStateFlow()

    /**
     * Socket callback for each incoming batch. The work moves into viewModelScope and runs under
     * the mutex, so two batches merge one after the other and do not interleave with a send's list
     * update.
     */
    override fun onMessageReceived(message: AgentMessage) {
        viewModelScope.launch {
            mutex.withLock {
                val currentItems = chatItems.value

                // Drops the initial placeholder only while it is the sole item: [Loading] becomes
                // [] before new bubbles are added. This happens even when the batch turns out to
                // hold no agent messages.
                if (currentItems.size == 1 && currentItems.last() is ChatViewItem.Loading) {
                    chatItems.value = emptyList()
                }

                // Ids of the messages in this batch that the user sent.
                val visitorIds = message.messages
                    .filter { it.sender == SenderType.USER }
                    .map { it.id }

                // Texts of bubbles already shown whose text equals one of those user ids; the
                // comparison is against the message text, not the bubble id.
                val chatMessages = chatItems.value.filterIsInstance<ChatViewItem.ChatBubble>()
                    .filter { visitorIds.contains(it.message.text) }
                    .map { it.message.text }

                // Keeps only non-user messages whose id is not among those texts. User messages
                // never reach the list here; sendMessageCoroutine creates the visitor bubble
                // locally.
                val agentMessages = message.messages
                    .filter { it.sender != SenderType.USER && !chatMessages.contains(it.id) }

                // A batch with nothing new for the list leaves the speech state, sender, close
                // reason and list untouched.
                if (agentMessages.isNotEmpty()) {
                    val newChatItems = agentMessages.toChatViewItems()
                    // Whether the reply is from the bot is judged by the last message only:
                    // [AGENT, BOT] counts as a bot reply, [BOT, AGENT] does not.
                    val isResponseFromBot = agentMessages.last().sender == SenderType.BOT

                    //if STT is active
                    if (sttStateFlow.value != STTState.None) {
                        // expectsAnswer is compared with true, so null counts as false; one
                        // message that expects an answer is enough.
                        val expectsAnswer = agentMessages.any { it.expectsAnswer == true }
                        // Logs whether an answer is expected; the tag and the prefix are rebuilt
                        // from seeds computed at the call.
                        vambEventsConfiguration?.logInfo(
                            String(logTagChars(1009583228 - 484063162 - 43)).intern(),
                            String(logMessageChars(661399777 - -1477332770 - 93)).intern() + expectsAnswer
                        )

                        // In voice mode, a non-bot reply that expects an answer connects
                        // speech-to-text through cancelListening, and a bot reply that expects one
                        // sets StartListeningAgain. A reply that expects none turns voice off, and
                        // that also disconnects both the speech-to-text and text-to-speech
                        // sockets.
                        if (expectsAnswer) {
                            if (!isResponseFromBot) {
                                cancelListening()
                            } else {
                                sttState.value = STTState.StartListeningAgain
                            }
                        } else {
                            updateSttState(STTState.None)
                        }
                    }
                    // Only bot replies are spoken, and only while autoplay is on. Messages without
                    // SSML text are skipped, so a batch with none sends an empty list.
                    if (autoPlayEnabledState.value) {
                        if (isResponseFromBot) {
                            val ttsTextMessages = agentMessages.mapNotNull { it.ssmlText }
                            updateTtsVoices(ttsTextMessages)
                        }
                    }

                    val newItems = newChatItems
                        .filterIsInstance<ChatViewItem.ChatBubble>()

                    // Last non-user sender among the new bubbles, or null when there is none;
                    // updateSenderInfo treats null as the bot.
                    val updatedSender = newItems
                        .lastOrNull { it.message.sender.type != SenderType.USER }
                        ?.message?.sender

                    // The merge runs first and the header sender is chosen after it, so
                    // updateSenderInfo reads the names and avatars this batch just supplied.
                    updateSenderInfos(agentMessages)
                    updateSenderInfo(updatedSender)

                    // The first message whose close reason is neither null nor FALSE wins: [FALSE,
                    // AGENT_EXITED, TRUE] gives AGENT_EXITED, and a batch with none gives FALSE.
                    val closeReason = agentMessages
                        .firstOrNull {
                            it.conversationClosed !in listOf(
                                null,
                                ConversationCloseReason.FALSE
                            )
                        }
                        ?.conversationClosed ?: ConversationCloseReason.FALSE

                    // The qualified name reaches the property, because the local val above shadows
                    // it.
                    this@VirtualAssistantViewModel.closeReason.update { closeReason }

                    // Calls onCleared directly to disconnect all three sockets and cancel
                    // pendingJob. ViewModel.onCleared does not cancel viewModelScope, so this
                    // coroutine goes on to update the flows and the list below.
                    if (closeReason != ConversationCloseReason.FALSE) {
                        onCleared()
                    }

                    // The conversation stays open only while the reason is FALSE; any other reason
                    // ends the session in the UI.
                    conversationActive.update {
                        when (closeReason) {
                            ConversationCloseReason.FALSE -> true
                            else -> false
                        }
                    }

                    // New items are appended after the existing ones, and the whole list goes
                    // through buildChatList with the current sender data.
                    chatItems.value = (chatItems.value + newChatItems).buildChatList(
                        botInfo,
                        agentInfo
                    )
                }
            }
        }
    }

    /**
     * The status value is not read: any status change marks the conversation inactive.
     */
    override fun onStatusChanged(status: Int) {
        viewModelScope.launch {
            conversationActive.value = false
        }
    }

    /**
     * Logs the chunk when logging is on, marks audio as received and hands the bytes to audioFlow.
     * The emit runs in its own coroutine, so the socket callback does not wait while a collector
     * is still busy with the previous chunk.
     */
    private fun handleSynthesizedAudioEvent(event: SynthesizedAudioEvent) {
        val config = vambEventsConfiguration
        if (config != null) {
            // Rebuilds the log tag one character at a time. One literal XOR pair sets a first
            // slot, and every other slot is an XOR of a slot set earlier, so the order of the
            // assignments matters.
            val cs = CharArray(9)
            cs[4] = (0xffffdf13 xor 0xffffdf7c).toInt().toChar()
            cs[8] = (cs[4].code xor 0x1b).toChar()
            cs[3] = (cs[4].code xor 0x3c).toChar()
            cs[1] = (cs[8].code xor 0x11).toChar()
            cs[6] = (cs[4].code xor 4).toChar()
            cs[7] = (cs[8].code xor 0x11).toChar()
            cs[5] = (cs[3].code xor 0x30).toChar()
            cs[2] = (cs[4].code xor 0xd).toChar()
            cs[0] = (cs[7].code xor 0x32).toChar()
            val first = String(cs).intern()
            val audio = event.audio
            // The message prefix is built the same way, and the audio payload is appended after
            // it.
            val cs1 = CharArray(31)
            cs1[7] = (0x1955 xor 0x193c).toChar()
            cs1[24] = (cs1[7].code xor 0xa).toChar()
            cs1[28] = (cs1[7].code xor 0xc).toChar()
            cs1[19] = (cs1[7].code xor 7).toChar()
            cs1[16] = (cs1[28].code xor 0x20).toChar()
            cs1[13] = (cs1[16].code xor 0x21).toChar()
            cs1[8] = (cs1[16].code xor 0x3f).toChar()
            cs1[27] = (cs1[7].code xor 0x1f).toChar()
            cs1[9] = (cs1[8].code xor 0x1f).toChar()
            cs1[4] = (cs1[24].code xor 0xb).toChar()
            cs1[18] = (cs1[27].code xor 0x13).toChar()
            cs1[26] = (cs1[27].code xor 0x1f).toChar()
            cs1[25] = (cs1[7].code xor 0xc).toChar()
            cs1[11] = (cs1[25].code xor 0x24).toChar()
            cs1[21] = (cs1[4].code xor 0x48).toChar()
            cs1[17] = (cs1[13].code xor 0x12).toChar()
            cs1[1] = (cs1[24].code xor 0x1a).toChar()
            cs1[30] = (cs1[24].code xor 0x43).toChar()
            cs1[10] = (cs1[19].code xor 0xa).toChar()
            cs1[14] = (cs1[13].code xor 0xd).toChar()
            cs1[12] = (cs1[1].code xor 0xc).toChar()
            cs1[23] = (cs1[21].code xor 0x45).toChar()
            cs1[29] = (cs1[16].code xor 0x21).toChar()
            cs1[6] = (cs1[1].code xor 0xa).toChar()
            cs1[5] = (cs1[16].code xor 0x20).toChar()
            cs1[2] = (cs1[14].code xor 7).toChar()
            cs1[22] = (cs1[7].code xor 0x1b).toChar()
            cs1[3] = (cs1[4].code xor 0x1c).toChar()
            cs1[15] = (cs1[16].code xor 0x2a).toChar()
            cs1[20] = (cs1[17].code xor 2).toChar()
            cs1[0] = (cs1[6].code xor 0x20).toChar()
            config.logDebug(
                tag = first,
                message = String(cs1).intern() + audio
            )
        }
        // The state changes before the emit, so the UI sees AudioReceived even when the chunk is
        // dropped for lack of a collector.
        ttsState.value = TTSState.AudioReceived
        viewModelScope.launch {
            // toByteArray turns the event's audio into the bytes that the AudioChunkPlayer
            // collector in playAudioData receives.
            audioData.emit(event.audio.toByteArray())
        }
    }

    /**
     * Runs on the text-to-speech Connected event. In the Active chat status, FetchingAudio is the
     * only text-to-speech state for which getSpeakingState reports Active.
     */
    private fun onFetchingAudio() {
        val config = vambEventsConfiguration
        if (config != null) {
            // The tag and the message are rebuilt from XOR chains as in the other handlers; no
            // payload is appended to this message.
            val cs = CharArray(18)
            cs[14] = (0xffffc01b xor 0xffffc075).toInt().toChar()
            cs[11] = (cs[14].code xor 0x1d).toChar()
            cs[16] = (cs[14].code xor 0x38).toChar()
            cs[4] = (cs[16].code xor 0x23).toChar()
            cs[13] = (cs[4].code xor 0x14).toChar()
            cs[10] = (cs[11].code xor 0x1a).toChar()
            cs[0] = (cs[13].code xor 0x37).toChar()
            cs[1] = (cs[14].code xor 7).toChar()
            cs[5] = (cs[16].code xor 0x37).toChar()
            cs[6] = (cs[14].code xor 2).toChar()
            cs[3] = (cs[14].code xor 0x1a).toChar()
            cs[8] = (cs[11].code xor 0).toChar()
            cs[15] = (cs[11].code xor 7).toChar()
            cs[17] = (cs[6].code xor 0x21).toChar()
            cs[7] = (cs[0].code xor 0x17).toChar()
            cs[9] = (cs[5].code xor 0x12).toChar()
            cs[2] = (cs[0].code xor 0x24).toChar()
            cs[12] = (cs[6].code xor 0x18).toChar()
            val first = String(cs).intern()
            val cs1 = CharArray(13)
            cs1[8] = (0x4cc xor 0x4a9).toChar()
            cs1[11] = (cs1[8].code xor 0).toChar()
            cs1[7] = (cs1[8].code xor 0xb).toChar()
            cs1[3] = (cs1[7].code xor 0x4e).toChar()
            cs1[2] = (cs1[7].code xor 0x3d).toChar()
            cs1[4] = (cs1[7].code xor 0x2d).toChar()
            cs1[5] = (cs1[8].code xor 0xa).toChar()
            cs1[6] = (cs1[3].code xor 0x4e).toChar()
            cs1[9] = (cs1[3].code xor 0x43).toChar()
            cs1[1] = (cs1[6].code xor 0x3a).toChar()
            cs1[10] = (cs1[4].code xor 0x37).toChar()
            cs1[0] = (cs1[10].code xor 0x20).toChar()
            cs1[12] = (cs1[4].code xor 0x27).toChar()
            config.logDebug(
                tag = first,
                message = String(cs1).intern()
            )
        }
        ttsState.value = TTSState.FetchingAudio
    }

    /**
     * Runs on the text-to-speech Connecting event; logs, then sets Connecting.
     */
    private fun onConnecting() {
        val config = vambEventsConfiguration
        if (config != null) {
            val cs = CharArray(18)
            cs[2] = (0x4053 xor 0x4021).toChar()
            cs[8] = (cs[2].code xor 1).toChar()
            cs[13] = (cs[2].code xor 0x13).toChar()
            cs[0] = (cs[8].code xor 0x25).toChar()
            cs[4] = (cs[2].code xor 7).toChar()
            cs[17] = (cs[2].code xor 0x3f).toChar()
            cs[9] = (cs[0].code xor 0x25).toChar()
            cs[5] = (cs[4].code xor 0x14).toChar()
            cs[10] = (cs[2].code xor 0x1b).toChar()
            cs[11] = (cs[10].code xor 0x1a).toChar()
            cs[7] = (cs[17].code xor 0xc).toChar()
            cs[3] = (cs[8].code xor 7).toChar()
            cs[1] = (cs[8].code xor 0x1a).toChar()
            cs[15] = (cs[5].code xor 0x15).toChar()
            cs[14] = (cs[9].code xor 0x1d).toChar()
            cs[16] = (cs[9].code xor 0x25).toChar()
            cs[6] = (cs[16].code xor 0x3a).toChar()
            cs[12] = (cs[0].code xor 0x22).toChar()
            val first = String(cs).intern()
            val cs1 = CharArray(14)
            cs1[9] = (0xffffb542 xor 0xffffb521).toInt().toChar()
            cs1[1] = (cs1[9].code xor 0x37).toChar()
            cs1[0] = (cs1[1].code xor 0).toChar()
            cs1[12] = (cs1[1].code xor 0x3a).toChar()
            cs1[5] = (cs1[0].code xor 0x3b).toChar()
            cs1[7] = (cs1[1].code xor 0x3a).toChar()
            cs1[2] = (cs1[7].code xor 0x3d).toChar()
            cs1[10] = (cs1[9].code xor 0x17).toChar()
            cs1[8] = (cs1[0].code xor 0x31).toChar()
            cs1[4] = (cs1[0].code xor 0x17).toChar()
            cs1[3] = (cs1[1].code xor 0x74).toChar()
            cs1[11] = (cs1[9].code xor 0xa).toChar()
            cs1[13] = (cs1[7].code xor 9).toChar()
            cs1[6] = (cs1[8].code xor 0xb).toChar()
            config.logDebug(
                tag = first,
                message = String(cs1).intern()
            )
        }
        ttsState.value = TTSState.Connecting
    }

    /**
     * Runs on the text-to-speech Disconnected event and resets the text-to-speech state to None.
     */
    private fun onNoneState() {
        val config = vambEventsConfiguration
        if (config != null) {
            val cs = CharArray(18)
            cs[14] = (0x6e0a xor 0x6e64).toChar()
            cs[16] = (cs[14].code xor 0x38).toChar()
            cs[1] = (cs[14].code xor 7).toChar()
            cs[3] = (cs[14].code xor 0x1a).toChar()
            cs[8] = (cs[3].code xor 7).toChar()
            cs[13] = (cs[8].code xor 0x12).toChar()
            cs[5] = (cs[1].code xor 8).toChar()
            cs[0] = (cs[8].code xor 0x25).toChar()
            cs[2] = (cs[3].code xor 6).toChar()
            cs[9] = (cs[14].code xor 0x1d).toChar()
            cs[6] = (cs[3].code xor 0x18).toChar()
            cs[17] = (cs[9].code xor 0x3e).toChar()
            cs[7] = (cs[6].code xor 0x2d).toChar()
            cs[12] = (cs[0].code xor 0x22).toChar()
            cs[4] = (cs[2].code xor 7).toChar()
            cs[10] = (cs[2].code xor 0x1b).toChar()
            cs[11] = (cs[7].code xor 0x32).toChar()
            cs[15] = (cs[4].code xor 1).toChar()
            val first = String(cs).intern()
            val cs1 = CharArray(16)
            cs1[15] = (0x4826 xor 0x4842).toChar()
            cs1[4] = (cs1[15].code xor 0x20).toChar()
            cs1[9] = (cs1[15].code xor 0xa).toChar()
            cs1[14] = (cs1[15].code xor 1).toChar()
            cs1[1] = (cs1[15].code xor 0x30).toChar()
            cs1[0] = (cs1[1].code xor 0).toChar()
            cs1[3] = (cs1[1].code xor 0x74).toChar()
            cs1[11] = (cs1[14].code xor 0).toChar()
            cs1[7] = (cs1[9].code xor 0xd).toChar()
            cs1[5] = (cs1[7].code xor 0xa).toChar()
            cs1[6] = (cs1[1].code xor 0x27).toChar()
            cs1[13] = (cs1[9].code xor 0x1a).toChar()
            cs1[10] = (cs1[4].code xor 0x2a).toChar()
            cs1[12] = (cs1[10].code xor 0xd).toChar()
            cs1[8] = (cs1[6].code xor 0x1c).toChar()
            cs1[2] = (cs1[10].code xor 0x3d).toChar()
            config.logDebug(
                tag = first,
                message = String(cs1).intern()
            )
        }
        ttsState.value = TTSState.None
    }

    /**
     * Unlike the other TTS handlers, this one only logs and leaves ttsState unchanged.
     */
    private fun logTtsError(error: TTSEvent.Error) {
        val config = vambEventsConfiguration
        if (config != null) {
            val cs = CharArray(18)
            cs[4] = (0x22bf xor 0x22ca).toChar()
            cs[10] = (cs[4].code xor 0x1c).toChar()
            cs[2] = (cs[10].code xor 0x1b).toChar()
            cs[16] = (cs[2].code xor 0x24).toChar()
            cs[6] = (cs[16].code xor 0x3a).toChar()
            cs[14] = (cs[10].code xor 7).toChar()
            cs[5] = (cs[16].code xor 0x37).toChar()
            cs[15] = (cs[16].code xor 0x22).toChar()
            cs[13] = (cs[10].code xor 8).toChar()
            cs[12] = (cs[2].code xor 6).toChar()
            cs[7] = (cs[4].code xor 0x34).toChar()
            cs[0] = (cs[13].code xor 0x37).toChar()
            cs[3] = (cs[2].code xor 6).toChar()
            cs[1] = (cs[3].code xor 0x1d).toChar()
            cs[11] = (cs[5].code xor 0x12).toChar()
            cs[17] = (cs[3].code xor 0x39).toChar()
            cs[9] = (cs[3].code xor 7).toChar()
            cs[8] = (cs[7].code xor 0x32).toChar()
            val first = String(cs).intern()
            // Only the audio error's code goes into the log, appended to the rebuilt prefix.
            val code = error.audioError.code
            val cs1 = CharArray(11)
            cs1[4] = (0xffffd34f xor 0xffffd30a).toInt().toChar()
            cs1[9] = (cs1[4].code xor 0x7f).toChar()
            cs1[5] = (cs1[9].code xor 0x48).toChar()
            cs1[1] = (cs1[4].code xor 0x11).toChar()
            cs1[6] = (cs1[4].code xor 0x37).toChar()
            cs1[10] = (cs1[4].code xor 0x65).toChar()
            cs1[3] = (cs1[6].code xor 0x52).toChar()
            cs1[2] = (cs1[3].code xor 0x73).toChar()
            cs1[8] = (cs1[2].code xor 0x21).toChar()
            cs1[7] = (cs1[10].code xor 0x4f).toChar()
            cs1[0] = (cs1[9].code xor 0x6e).toChar()
            config.logDebug(
                tag = first,
                message = String(cs1).intern() + code
            )
        }
    }

    /**
     * Checks if the error is a client error based on the network exception type.
     *
     * @param error The error to check
     * @return true if the error is a client error, false otherwise
     */
    private fun isClientError(error: Throwable): Boolean {
        // Each listed client-side HTTP failure type returns true; any other throwable returns
        // false, including the retryable types checked below.
        return when (error) {
            is NetworkException.BadRequestException -> true
            is NetworkException.UnauthorizedException -> true
            is NetworkException.ForbiddenException -> true
            is NetworkException.NotFoundException -> true
            is NetworkException.UnprocessableEntityException -> true
            else -> false
        }
    }

    /**
     * Checks if the error is a retryable error based on the exception type.
     *
     * @param error The error to check
     * @return true if the error is a retryable error, false otherwise
     */
    private fun isRetryableError(error: Throwable): Boolean {
        // Besides network failures, a kotlinx SerializationException also counts as retryable, so
        // a malformed payload falls in with timeouts and server errors. Anything not listed
        // returns false.
        return when (error) {
            is NetworkException.TimeOutException -> true
            is NetworkException.SSLHandkshakeException -> true
            is NetworkException.NoInternetConnection -> true
            is SerializationException -> true
            is NetworkException.InternalErrorException -> true
            is NetworkException.UnavailableException -> true
            is NetworkException.UnknownException -> true
            else -> false
        }
    }

    /**
     * Starts or resumes a conversation in viewModelScope: initialize, publish the response, load
     * history when the conversation already existed, then connect the chat socket. The steps run
     * in sequence, because the history request and the socket URL both need the id from the
     * response.
     */
    fun initializeChat(conversation: Conversation) {
        viewModelScope.launch {

            // Logs the request; both texts are rebuilt from seeds computed by constant arithmetic
            // at the call.
            vambEventsConfiguration?.logInfo(
                String(initRequestLogTagChars(820159898 - 276948881 - 117)).intern(),
                String(initRequestLogPrefixChars(746385428 + 1169446530 + 31)).intern() + conversation
            )

            val initializationResult = initializationUseCase(conversation)

            // On failure the screen shows a system error and nothing else runs: there is no id
            // callback and no socket, and the list keeps its Loading placeholder.
            if (initializationResult.isFailure) {
                dialogType.value = DialogType.SystemError

                return@launch
            }

            // Cannot throw here, because the failure case has already returned.
            val response = initializationResult.getOrThrow()

            vambEventsConfiguration?.logInfo(
                String(initResponseLogTagChars(997860512 - 672861955 - 9)).intern(),
                String(initResponseLogPrefixChars(85886343 - -486339075 - 69)).intern() + response
            )

            // The response is published to conversationFlow before the caller gets the id through
            // onConversationId.
            conversationResponse.value = response
            onConversationId(response.conversationId)

            // History is fetched only when initialization reports the conversation as UPDATED;
            // otherwise the list keeps Loading until the first agent batch.
            if (response.upsertAction == UpsertActionType.UPDATED) {

                // On success the history replaces the whole list, placeholder included, rather
                // than being appended to it.
                getConversationHistoryUseCase(response.conversationId)
                    .onSuccess { conversationHistoryResponse ->
                        vambEventsConfiguration?.logInfo(
                            String(historyResponseLogTagChars((0x65eb44cf xor 0x4cdf9a0a) - 90)).intern(),
                            String(historyResponseLogPrefixChars(1933239498 - 1444885106 + 82)).intern() +
                                conversationHistoryResponse
                        )

                        val messages = conversationHistoryResponse.messages

                        val chatViewItems = messages.toChatViewItems()

                        // Last non-user sender in the history, used for the header.
                        val lastBotMessageSender =
                            chatViewItems.filterIsInstance<ChatViewItem.ChatBubble>()
                                .lastOrNull { it.message.sender.type != SenderType.USER }
                                ?.message?.sender

                        // Must run before botInfo and agentInfo are read
                        // for buildChatList below.
                        updateSenderInfos(messages)

                        updateSenderInfo(lastBotMessageSender)

                        val chatList = chatViewItems.buildChatList(
                            botInfo = botInfo,
                            agentInfo = agentInfo
                        )
                        chatItems.value = chatList
                    }
                    .onFailure { exception ->
                        vambEventsConfiguration?.logError(
                            String(historyErrorLogTagChars((0x114faaba xor 0x482190b5) - 84)).intern(),
                            String(historyErrorLogMessageChars(267388892 - -1124203409 - 43)).intern(),
                            exception
                        )

                        // A failed history load shows a system error, but the code after this
                        // block still connects the socket, so live messages can still arrive.
                        dialogType.value = DialogType.SystemError
                    }
            }

            // Builds the socket URL. When the base contains the text from urlTokenCheckChars,
            // every occurrence of the text from urlTokenReplaceChars is replaced with the
            // conversation id. Otherwise a rebuilt prefix, the id and a rebuilt suffix are
            // appended.
            val baseWsUrl = orchestratorDependencies.webSocketClient.url
            val wsUrl = if (baseWsUrl.contains(String(urlTokenCheckChars((0x388606df xor 0x5692031a) + 89)).intern())) {
                baseWsUrl.replace(
                    String(urlTokenReplaceChars((0x83ff699 xor 0x1d8ddcf4) - 9)).intern(),
                    response.conversationId
                )
            } else {
                baseWsUrl +
                    String(urlIdPrefixChars((-107 - 1798417506) xor 0xb66fec85.toInt())).intern() +
                    response.conversationId +
                    String(urlIdSuffixChars(245849102 + 1226215627 + 27)).intern()
            }

            // Connects with the orchestrator's headers; from then on, messages arrive through
            // onMessageReceived.
            chatSocketManager.connect(
                wsUrl,
                orchestratorDependencies.webSocketClient.headers,
                response.conversationId
            )
        }
    }

    /**
     * Chooses header data by sender type: AGENT uses agentInfo, while BOT, USER, null and any
     * other type use botInfo. The name and avatar always come from the merged info, not from the
     * message's own sender.
     */
    private fun updateSenderInfo(sender: Sender?) {
        activeSender.update {
            when (sender?.type) {
                SenderType.BOT -> Sender(
                    name = botInfo.name,
                    avatarUrl = botInfo.avatarUrl,
                    type = SenderType.BOT
                )

                SenderType.AGENT -> {
                    Sender(
                        name = agentInfo.name,
                        avatarUrl = agentInfo.avatarUrl,
                        type = SenderType.AGENT
                    )
                }

                else -> Sender(
                    name = botInfo.name,
                    avatarUrl = botInfo.avatarUrl,
                    type = SenderType.BOT
                )
            }
        }
    }

    /**
     * Marks a partial transcript as final; getSpeakingState calls this when the text reaches the
     * length limit.
     */
    private fun emitProcessedResult(result: String) {
        sttState.value = STTState.STTProcessedResult(result)
    }

    /**
     * Flips autoplay atomically. The compareAndSet loop retries when another thread changed the
     * flag between the read and the write, so two concurrent toggles give two flips.
     */
    fun toggleMic() {
        var currentValue: Boolean
        do {
            currentValue = autoPlayEnabled.value
        } while (!autoPlayEnabled.compareAndSet(
                expect = currentValue,
                update = !currentValue
            )
        )
        // Turning autoplay off also cancels pending playback work and disconnects text-to-speech.
        // Turning it on only flips the flag; the next bot reply is sent to text-to-speech again.
        if (!autoPlayEnabledState.value) {
            pendingJob?.cancel()
            pendingJob = null
            ttsSocketManager.disconnect()
        }
    }

    /**
     * Connects the speech-to-text socket. The state becomes Connecting unless it is
     * WaitingChatResponse or StartListeningAgain; those two are kept while the socket connects.
     */
    fun cancelListening() {
        if (sttStateFlow.value != STTState.WaitingChatResponse &&
            sttStateFlow.value != STTState.StartListeningAgain
        ) {
            sttState.value = STTState.Connecting
        }
        sttSocketManager.connect()
    }

    /**
     * Sets the given state and disconnects both the speech-to-text and text-to-speech sockets,
     * whatever state is passed.
     */
    fun updateSttState(state: STTState) {
        sttState.value = state
        sttSocketManager.disconnect()
        ttsSocketManager.disconnect()
    }

    /**
     * Forces autoplay off, cancels pending playback work and disconnects text-to-speech; when
     * autoplay is already off, the cancel and the disconnect still run.
     */
    fun muteMic() {
        var currentValue: Boolean
        do {
            // The update ignores the current value, so the flag always ends up false.
            currentValue = autoPlayEnabled.value
        } while (!autoPlayEnabled.compareAndSet(
                expect = currentValue,
                update = false
            )
        )
        pendingJob?.cancel()
        pendingJob = null

        ttsSocketManager.disconnect()
    }

    fun getChatItemsFlow(): StateFlow<List<ChatViewItem>> = chatItemsFlow

    fun getCloseReasonFlow(): StateFlow<ConversationCloseReason> = closeReasonFlow

    /**
     * Returns the same flow as conversationFlow, typed as a StateFlow.
     */
    fun getConversationResponseFlow(): StateFlow<ConversationResponse?> = conversationResponse

    fun getSenderFlow(): StateFlow<Sender?> = senderFlow

    fun getDialogTypeFlow(): StateFlow<DialogType> = dialogType

    /**
     * Maps the chat status plus the speech-to-text and text-to-speech state to the toolbar state,
     * with texts from the localizer resolved against context. With voice off the result is
     * SpeakingState.None whatever the chat status.
     */
    fun getSpeakingState(
        chatStatus: ChatStatus,
        localizer: VirtualAssistantLocalizer,
        context: Context
    ): SpeakingState {
        if (sttStateFlow.value == STTState.None) {
            return SpeakingState.None
        }
        return when (chatStatus) {

            ChatStatus.Connecting -> SpeakingState.Inactive(
                chatStatus = localizer.chatScreenLocalization.chatTopAppBarDescriptionTextConnecting.resolve(context)
            )

            ChatStatus.Active -> {
                // While the chat is active, only FetchingAudio (text-to-speech connected) shows
                // Active; every other text-to-speech state shows Inactive with the same text.
                when (ttsState.value) {
                    is TTSState.FetchingAudio -> SpeakingState.Active(
                        chatStatus = localizer.chatScreenLocalization.chatTopAppBarDescriptionText.resolve(context)
                    )

                    else -> {
                        SpeakingState.Inactive(
                            chatStatus = localizer.chatScreenLocalization.chatTopAppBarDescriptionText.resolve(context)
                        )
                    }
                }
            }

            ChatStatus.Speaking -> {
                SpeakingState.Inactive(
                    chatStatus = localizer.chatScreenLocalization.chatTopAppBarDescriptionTextSpeaking.resolve(context)
                )
            }

            ChatStatus.Listening -> SpeakingState.Inactive(
                chatStatus = localizer.chatScreenLocalization.chatTopAppBarDescriptionTextListening.resolve(context)
            )

            // Processing shows the live partial transcript, and this getter has a side effect.
            // With maxChars 200, a 200-character partial is promoted to STTProcessedResult; this
            // call still returns Active with that text, and the next call falls to the Inactive
            // branch with an empty text.
            ChatStatus.Processing -> {
                when (sttStateFlow.value) {
                    is STTState.STTProcessingResult -> {
                        val currentSttUi = sttStateFlow.value as STTState.STTProcessingResult

                        val textResult = currentSttUi.text
                        // a partial result that reaches the limit is taken as the final one
                        if (textResult.length >= conversationDependencies.maxChars) {
                            this.emitProcessedResult(textResult)
                        }
                        SpeakingState.Active(
                            chatStatus = textResult
                        )
                    }

                    else -> {
                        SpeakingState.Inactive(
                            chatStatus = ""
                        )
                    }
                }

            }

            else -> SpeakingState.None
        }
    }

    fun getSttStateFlow(): StateFlow<STTState> {
        return sttStateFlow
    }

    fun getTtsStateFlow(): StateFlow<TTSState> {
        return ttsState
    }

    fun getMicActiveFlow(): StateFlow<Boolean> {
        return autoPlayEnabledState
    }

    /**
     * Routes speech-to-text events. A cancellation is only logged; connection, partial results and
     * final results set sttState inside their log helpers; errors go to handleSttError.
     */
    override fun onEvent(event: STTEvent) {
        when (event) {
            is STTEvent.AudioCancelled -> logAudioCancelled(event.event)
            is STTEvent.AudioConnected -> logAudioConnected(event.event)
            is STTEvent.AudioProcessing -> logAudioProcessing(event.event)
            is STTEvent.AudioProcessed -> logAudioProcessed(event.event)
            is STTEvent.Error -> handleSttError(event)
        }
    }

    /**
     * Routes text-to-speech events to the state setters; Connected maps to FetchingAudio, and
     * errors are only logged.
     */
    override fun onEvent(event: TTSEvent) {
        when (event) {
            is TTSEvent.Connecting -> onConnecting()
            is TTSEvent.Connected -> onFetchingAudio()
            is TTSEvent.Disconnected -> onNoneState()
            is TTSEvent.Error -> logTtsError(event)
            is TTSEvent.SynthesizeAudioReceived -> {
                handleSynthesizedAudioEvent(event.synthesizedAudio)
            }
        }
    }

    /**
     * Same flow as isLoadingFlow, exposed under another name.
     */
    val sessionActive: StateFlow<Boolean> get() = isLoadingFlow

    fun clearDialog() {
        dialogType.update { DialogType.None }
    }

    /**
     * Stops audio collection and pending playback work without touching any socket.
     */
    fun cancelJobs() {
        collectionJob?.cancel()
        collectionJob = null

        pendingJob?.cancel()
        pendingJob = null
    }

    /**
     * Starts a collector that feeds each audio chunk to an AudioChunkPlayer, built from this view
     * model, the collecting coroutine's scope, the status callback and context. The new job
     * replaces the stored handle, and cancelJobs cancels only the stored one.
     */
    fun playAudioData(context: Context, onStatus: (ChatStatus) -> Unit) {
        collectionJob = viewModelScope.launch {
            audioFlow.collect(
                AudioChunkPlayer(this@VirtualAssistantViewModel, this, onStatus, context)
            )
        }
    }

    /**
     * Runs at the framework's end of the view model's life, and onMessageReceived also calls it
     * when a conversation closes. It disconnects the three sockets and cancels pendingJob; a
     * second call repeats the disconnects.
     */
    override fun onCleared() {
        super.onCleared()

        chatSocketManager.disconnect()
        sttSocketManager.disconnect()
        ttsSocketManager.disconnect()

        pendingJob?.cancel()
        pendingJob = null
    }

    fun sendText(text: String) {
        // Hands the text to the speech-to-text manager's sendAudioData.
        sttSocketManager.sendAudioData(text)
    }

    /**
     * Maps a reason name to the enum with valueOf, which throws IllegalArgumentException for a
     * name that is not a constant; a null name means USER_EXITED. For example, "AGENT_EXITED"
     * gives AGENT_EXITED. The send then runs in viewModelScope through ConversationCloseSender.
     */
    internal fun sendCloseWidget(closeReason: String? = null) {
        val reason = closeReason?.let { ConversationCloseReason.valueOf(it) }
            ?: ConversationCloseReason.USER_EXITED
        viewModelScope.launch {
            ConversationCloseSender(
                reason = reason, model = this@VirtualAssistantViewModel
            ).sendCloseWidget()
        }
    }

    internal fun stopListening() {
        // Tells the speech-to-text socket that the audio input has ended.
        sttSocketManager.sendAudioEnd()
    }

    /**
     * The client's message shows at once as sending; once the bot has it, as sent. A failed send
     * marks the bubble with [localizer]'s retry label, and retrying sends it again. A spoken
     * message (not [textSource]) waits for the bot's answer.
     */
    private suspend fun sendMessageCoroutine(
        visitorMessage: VisitorMessage, textSource: Boolean, sessionId: String, localizer: Localizer
    ) {
        // On a retry this section finds the bubble by id and resets it to Sending with no error.
        // On a first send it appends a new Sending bubble and rebuilds the list.
        mutex.withLock {
            var missing = false
            val resent = updateChatBubble(chatItems.value, visitorMessage.id, onMissing = { missing = true }) { message ->
                message.copy(status = BubbleBadgeStatus.Sending, bubbleError = null)
            }
            chatItems.value = if (missing) {
                (chatItems.value + visitorMessage.toVisitorBubble(status = BubbleBadgeStatus.Sending))
                    .buildChatList(botInfo, agentInfo)
            } else {
                resent
            }
        }
        // Spoken input then waits for the reply; cancelListening keeps this state instead of
        // switching to Connecting.
        if (!textSource) {
            sttState.value = STTState.WaitingChatResponse
        }
        // The network call runs outside the lock, so incoming batches can update the list in the
        // meantime.
        val result = sendVisitorMessageUseCase(sessionId, visitorMessage)
        mutex.withLock {
            // The bubble is looked up again by id, because the list may have changed during the
            // send; if it is gone, nothing happens.
            chatItems.value = updateChatBubble(chatItems.value, visitorMessage.id, onMissing = {}) { message ->
                if (result.isSuccess) {
                    message.copy(status = BubbleBadgeStatus.Sent, bubbleError = null)
                } else {
                    // The error carries a retry action that calls sendMessage with the same
                    // message, so the retry reuses this bubble through the path above instead of
                    // adding a second one.
                    message.copy(status = null, bubbleError = BubbleError(localizer) {
                        sendMessage(visitorMessage, sessionId, localizer, textSource)
                    })
                }
            }
        }
    }

    fun sendMessage(
        visitorMessage: VisitorMessage, sessionId: String, localizer: Localizer, textSource: Boolean
    ) {
        // Launches the send, and both of its list updates, in viewModelScope; the caller does not
        // wait for the result.
        viewModelScope.launch {
            sendMessageCoroutine(
                visitorMessage, textSource, sessionId, localizer
            )
        }
    }

    suspend fun sendSelectedItem(
        selectedBubble: ChatBubble,
        itemValueName: String,
        itemLabelName: String,
        type: WidgetSelectionType
    ) {
        // While no conversation has been initialized, a fixed id rebuilt from a seed is used.
        val conversationId = conversationResponse.value?.conversationId
            ?: String(defaultConversationIdChars((0xdb3ee10 xor 0x32d5c685) - 38)).intern()
        // The label, not the value, is sent as the message text; the member helpers below rebuild
        // the other two fields.
        val visitorMessage = VisitorMessage(
            systemText = String(emptyChars(272911724 + 784031904 + 75)).intern(),
            inputType = String(xorDecodeChars(1322783651 - 239032363 + 57)).intern(),
            text = itemLabelName
        )
        // The send runs before the local update, so if it fails, the selection is not marked in
        // the chat list.
        val result = sendVisitorMessageUseCase(
            conversationId = conversationId,
            message = visitorMessage
        )
        // On failure the list stays as it was, and nothing is reported to the caller.
        if (result.isFailure) return
        // StateFlow.update retries its transform until its compare-and-set succeeds. Every bubble
        // whose text equals the selected bubble's text is updated, not only the selected one.
        chatItems.update { currentItems ->
            currentItems.map { item ->
                if (item is ChatBubble && item.message.text == selectedBubble.message.text) {
                    when (type) {
                        // Only the card whose value equals itemValueName is marked selected, and
                        // the rest are cleared; a bubble with no cards gets an empty list instead
                        // of null.
                        WidgetSelectionType.CARD_SELECTION -> {
                            item.copy(message = 
                                item.message.copy(
                                    creditCardItems = item.message.creditCardItems?.map { card ->
                                        card.copy(selected = card.value == itemValueName)
                                    } ?: emptyList(),
                                )
                            )
                        }

                        // Works the same way for accounts: the match is on accountName, and the
                        // matching account is marked active.
                        WidgetSelectionType.ACCOUNT_SELECTION -> {
                            item.copy(message = 
                                item.message.copy(
                                    accountItems = item.message.accountItems?.map { card ->
                                        card.copy(active = card.accountName == itemValueName)
                                    } ?: emptyList(),
                                )
                            )
                        }
                    }
                } else {
                    item
                }
            }
        }
    }

    fun checkConversationClosed(): Boolean {
        // The when has no else branch, so a new ConversationCloseReason value stops compilation
        // until it is sorted here. Every reason but OTHER counts, FALSE (a conversation still open)
        // too: the close button then asks for a rating, and its answer tells the bot of the close.
        val closed = when (closeReason.value) {
            ConversationCloseReason.TRUE, ConversationCloseReason.FALSE, ConversationCloseReason.USER_EXITED, ConversationCloseReason.AGENT_EXITED, ConversationCloseReason.USER_NOT_REACHABLE, ConversationCloseReason.AGENT_NOT_REACHABLE, ConversationCloseReason.BOT_NOT_REACHABLE -> true
            ConversationCloseReason.OTHER -> false
        }

        // Any closing reason opens the feedback dialog; OTHER leaves the dialog as it is and
        // returns false.
        if (closed) {
            dialogType.update { DialogType.Feedback }
        }

        return closed
    }

    fun showNoInternetDialog() {
        dialogType.update { DialogType.NoInternetConnection }
    }

    fun showRecordAudioPermissionDialog() {
        dialogType.update { DialogType.RecordAudioPermission }
    }

    // Rebuilds a string's characters from the given key.
    private fun xorDecodeChars(key: Int): CharArray {
        // Slot 0 comes from the key, and slots 1 to 3 chain from it, so the key decides every
        // character.
        val chars = CharArray(4)
        chars[0] = (0xffffbbc5.toInt() xor key).toChar()
        chars[2] = (chars[0].code xor 0xc).toChar()
        chars[1] = (chars[0].code xor 0x11).toChar()
        chars[3] = (chars[1].code xor 0x11).toChar()
        return chars
    }

    /**
     * Ignores its key and returns a new zero-length array.
     */
    private fun emptyChars(key: Int): CharArray {
        return CharArray(0)
    }

    /**
     * Merges fresh sender data into the stored bot and agent info, replacing a field only when the
     * batch supplies a non-null value. A stored bot (name N1, avatar A1) and a batch giving (null,
     * A2) yield (N1, A2). A batch with no bot messages gives (null, null), which differs from the
     * stored info, but the copy keeps N1 and A1.
     */
    private fun updateSenderInfos(messages: List<VambMessage>) {
        val newBotInfo: SenderInfo = selectSenderInfo(SenderType.BOT, messages)
        val newAgentInfo: SenderInfo = selectSenderInfo(SenderType.AGENT, messages)
        if(newBotInfo != this.botInfo) this.botInfo = this.botInfo.copy(name = newBotInfo.name ?: botInfo.name, avatarUrl = newBotInfo.avatarUrl ?: botInfo.avatarUrl)
        if(newAgentInfo != this.agentInfo) this.agentInfo = this.agentInfo.copy(name = newAgentInfo.name ?: agentInfo.name, avatarUrl = newAgentInfo.avatarUrl ?: agentInfo.avatarUrl)
    }

    /**
     * Picks a display identity from one sender type's messages. The name is the first non-null
     * name in order, and the avatar is the last non-null avatar among entries with that same name.
     * Infos [(null, u1), (B1, u2), (B2, u3), (B1, null)] give name B1 and avatar u2; with no names
     * at all, both are null.
     */
    private fun selectSenderInfo(senderType: SenderType, messages: List<VambMessage>): SenderInfo {
        val selectedSenderInfos =
            messages.filter { it.sender == senderType }.map { it.senderInfo }
        val name = selectedSenderInfos.filter { it?.name != null }.firstOrNull()?.name
        val lastAvatarUrl = selectedSenderInfos.filter { it?.name != null }.filter { it?.name == name }.lastOrNull { it?.avatarUrl != null }?.avatarUrl
        return SenderInfo(name = name, avatarUrl = lastAvatarUrl)
    }

    /**
     * Only logs the cancellation reason; the speech-to-text state stays as it is.
     */
    private fun logAudioCancelled(event: AudioCancelledEvent) {
        val configuration = vambEventsConfiguration
        if (configuration != null) {
            val tagChars = CharArray(18)
            tagChars[4] = (0xffffc0d7 xor 0xffffc0a2).toInt().toChar()
            tagChars[12] = (tagChars[4].code xor 1).toChar()
            tagChars[7] = (tagChars[4].code xor 0x34).toChar()
            tagChars[15] = (tagChars[4].code xor 1).toChar()
            tagChars[16] = (tagChars[4].code xor 0x23).toChar()
            tagChars[9] = (tagChars[7].code xor 0x32).toChar()
            tagChars[14] = (tagChars[15].code xor 0x1a).toChar()
            tagChars[2] = (tagChars[16].code xor 0x24).toChar()
            tagChars[0] = (tagChars[9].code xor 0x25).toChar()
            tagChars[6] = (tagChars[16].code xor 0x3a).toChar()
            tagChars[1] = (tagChars[4].code xor 0x1c).toChar()
            tagChars[8] = (tagChars[14].code xor 0x1d).toChar()
            tagChars[3] = (tagChars[15].code xor 0).toChar()
            tagChars[17] = (tagChars[2].code xor 0x3f).toChar()
            tagChars[5] = (tagChars[6].code xor 0xd).toChar()
            tagChars[13] = (tagChars[12].code xor 0x15).toChar()
            tagChars[10] = (tagChars[1].code xor 0).toChar()
            tagChars[11] = (tagChars[5].code xor 0x12).toChar()
            val tag = String(tagChars).intern()
            val reason = event.reason
            val messageChars = CharArray(30)
            messageChars[19] = (0x51eb xor 0x51cb).toChar()
            messageChars[6] = (messageChars[19].code xor 0x41).toChar()
            messageChars[2] = (messageChars[6].code xor 5).toChar()
            messageChars[26] = (messageChars[6].code xor 4).toChar()
            messageChars[7] = (messageChars[2].code xor 0xa).toChar()
            messageChars[4] = (messageChars[26].code xor 0xa).toChar()
            messageChars[0] = (messageChars[19].code xor 0x61).toChar()
            messageChars[5] = (messageChars[0].code xor 2).toChar()
            messageChars[1] = (messageChars[4].code xor 0x1a).toChar()
            messageChars[27] = (messageChars[1].code xor 0x11).toChar()
            messageChars[22] = (messageChars[19].code xor 0x43).toChar()
            messageChars[28] = (messageChars[26].code xor 0x5f).toChar()
            messageChars[12] = (messageChars[1].code xor 0x10).toChar()
            messageChars[13] = (messageChars[12].code xor 1).toChar()
            messageChars[8] = (messageChars[0].code xor 0x22).toChar()
            messageChars[21] = (messageChars[4].code xor 0xa).toChar()
            messageChars[3] = (messageChars[27].code xor 0xd).toChar()
            messageChars[15] = (messageChars[6].code xor 0x17).toChar()
            messageChars[29] = (messageChars[26].code xor 0x45).toChar()
            messageChars[16] = (messageChars[21].code xor 0).toChar()
            messageChars[10] = (messageChars[0].code xor 0x2d).toChar()
            messageChars[20] = (messageChars[8].code xor 0x11).toChar()
            messageChars[14] = (messageChars[19].code xor 0x65).toChar()
            messageChars[24] = (messageChars[8].code xor 0xa).toChar()
            messageChars[23] = (messageChars[19].code xor 0x45).toChar()
            messageChars[25] = (messageChars[29].code xor 0x56).toChar()
            messageChars[18] = (messageChars[20].code xor 6).toChar()
            messageChars[17] = (messageChars[6].code xor 0xf).toChar()
            messageChars[9] = (messageChars[14].code xor 0x20).toChar()
            messageChars[11] = (messageChars[19].code xor 0x4c).toChar()
            configuration.logDebug(tag, String(messageChars).intern() + reason)
        }
    }

    /**
     * After logging, moves speech-to-text to AudioConnected; the state changes even with logging
     * off.
     */
    private fun logAudioConnected(event: AudioConnectedEvent) {
        val configuration = vambEventsConfiguration
        if (configuration != null) {
            val tagChars = CharArray(18)
            tagChars[15] = (0x6d71 xor 0x6d05).toChar()
            tagChars[6] = (tagChars[15].code xor 0x18).toChar()
            tagChars[7] = (tagChars[6].code xor 0x2d).toChar()
            tagChars[2] = (tagChars[15].code xor 6).toChar()
            tagChars[4] = (tagChars[15].code xor 1).toChar()
            tagChars[16] = (tagChars[2].code xor 0x24).toChar()
            tagChars[9] = (tagChars[6].code xor 0x1f).toChar()
            tagChars[10] = (tagChars[6].code xor 5).toChar()
            tagChars[12] = (tagChars[10].code xor 0x1d).toChar()
            tagChars[13] = (tagChars[2].code xor 0x13).toChar()
            tagChars[11] = (tagChars[4].code xor 6).toChar()
            tagChars[0] = (tagChars[11].code xor 0x25).toChar()
            tagChars[1] = (tagChars[7].code xor 0x28).toChar()
            tagChars[14] = (tagChars[10].code xor 7).toChar()
            tagChars[17] = (tagChars[14].code xor 0x23).toChar()
            tagChars[3] = (tagChars[17].code xor 0x39).toChar()
            tagChars[5] = (tagChars[13].code xor 0).toChar()
            tagChars[8] = (tagChars[5].code xor 0x12).toChar()
            val tag = String(tagChars).intern()
            val messageChars = CharArray(30)
            messageChars[21] = (0xffffa237 xor 0xffffa252).toInt().toChar()
            messageChars[15] = (messageChars[21].code xor 0x13).toChar()
            messageChars[25] = (messageChars[15].code xor 0).toChar()
            messageChars[11] = (messageChars[25].code xor 2).toChar()
            messageChars[29] = (messageChars[15].code xor 0x56).toChar()
            messageChars[5] = (messageChars[11].code xor 0x37).toChar()
            messageChars[6] = (messageChars[11].code xor 0x1b).toChar()
            messageChars[19] = (messageChars[5].code xor 0x63).toChar()
            messageChars[0] = (messageChars[5].code xor 2).toChar()
            messageChars[14] = (messageChars[5].code xor 6).toChar()
            messageChars[20] = (messageChars[19].code xor 0x52).toChar()
            messageChars[26] = (messageChars[19].code xor 0x45).toChar()
            messageChars[8] = (messageChars[26].code xor 0xb).toChar()
            messageChars[18] = (messageChars[15].code xor 2).toChar()
            messageChars[7] = (messageChars[11].code xor 0x1a).toChar()
            messageChars[3] = (messageChars[6].code xor 6).toChar()
            messageChars[23] = (messageChars[21].code xor 0).toChar()
            messageChars[27] = (messageChars[23].code xor 1).toChar()
            messageChars[1] = (messageChars[6].code xor 0x1a).toChar()
            messageChars[13] = (messageChars[26].code xor 1).toChar()
            messageChars[17] = (messageChars[0].code xor 0x2f).toChar()
            messageChars[10] = (messageChars[7].code xor 0xd).toChar()
            messageChars[9] = (messageChars[10].code xor 6).toChar()
            messageChars[4] = (messageChars[8].code xor 1).toChar()
            messageChars[22] = (messageChars[21].code xor 6).toChar()
            messageChars[12] = (messageChars[0].code xor 0x24).toChar()
            messageChars[24] = (messageChars[11].code xor 0x1d).toChar()
            messageChars[2] = (messageChars[7].code xor 0xa).toChar()
            messageChars[16] = (messageChars[10].code xor 6).toChar()
            messageChars[28] = (messageChars[19].code xor 0x1a).toChar()
            configuration.logDebug(tag, String(messageChars).intern() + event)
        }
        sttState.value = STTState.AudioConnected
    }

    /**
     * After logging, stores the transcript as the final result; the state changes even with
     * logging off.
     */
    private fun logAudioProcessed(event: AudioProcessedEvent) {
        val configuration = vambEventsConfiguration
        if (configuration != null) {
            val tagChars = CharArray(18)
            tagChars[11] = (0xffffc775 xor 0xffffc706).toInt().toChar()
            tagChars[8] = (tagChars[11].code xor 0).toChar()
            tagChars[12] = (tagChars[8].code xor 7).toChar()
            tagChars[13] = (tagChars[8].code xor 0x12).toChar()
            tagChars[1] = (tagChars[12].code xor 0x1d).toChar()
            tagChars[10] = (tagChars[11].code xor 0x1a).toChar()
            tagChars[5] = (tagChars[12].code xor 0x15).toChar()
            tagChars[7] = (tagChars[10].code xor 0x28).toChar()
            tagChars[17] = (tagChars[1].code xor 0x24).toChar()
            tagChars[15] = (tagChars[11].code xor 7).toChar()
            tagChars[3] = (tagChars[7].code xor 0x35).toChar()
            tagChars[2] = (tagChars[17].code xor 0x3f).toChar()
            tagChars[4] = (tagChars[17].code xor 0x38).toChar()
            tagChars[16] = (tagChars[4].code xor 0x23).toChar()
            tagChars[0] = (tagChars[12].code xor 0x22).toChar()
            tagChars[6] = (tagChars[12].code xor 0x18).toChar()
            tagChars[9] = (tagChars[11].code xor 0).toChar()
            tagChars[14] = (tagChars[13].code xor 0xf).toChar()
            val tag = String(tagChars).intern()
            val transcript = event.transcript
            val messageChars = CharArray(30)
            messageChars[2] = (0xfffffae6 xor 0xfffffa82).toInt().toChar()
            messageChars[16] = (messageChars[2].code xor 1).toChar()
            messageChars[15] = (messageChars[16].code xor 0x13).toChar()
            messageChars[28] = (messageChars[15].code xor 0x4c).toChar()
            messageChars[5] = (messageChars[16].code xor 0x35).toChar()
            messageChars[0] = (messageChars[16].code xor 0x24).toChar()
            messageChars[13] = (messageChars[28].code xor 0x5e).toChar()
            messageChars[11] = (messageChars[13].code xor 0x17).toChar()
            messageChars[14] = (messageChars[16].code xor 0x20).toChar()
            messageChars[12] = (messageChars[11].code xor 0x16).toChar()
            messageChars[21] = (messageChars[13].code xor 1).toChar()
            messageChars[8] = (messageChars[28].code xor 0x59).toChar()
            messageChars[6] = (messageChars[2].code xor 0x16).toChar()
            messageChars[10] = (messageChars[6].code xor 1).toChar()
            messageChars[7] = (messageChars[21].code xor 0xa).toChar()
            messageChars[20] = (messageChars[21].code xor 0x17).toChar()
            messageChars[3] = (messageChars[7].code xor 6).toChar()
            messageChars[23] = (messageChars[20].code xor 0x17).toChar()
            messageChars[29] = (messageChars[15].code xor 0x56).toChar()
            messageChars[25] = (messageChars[14].code xor 0x33).toChar()
            messageChars[24] = (messageChars[29].code xor 0x49).toChar()
            messageChars[9] = (messageChars[21].code xor 0).toChar()
            messageChars[17] = (messageChars[10].code xor 0x1d).toChar()
            messageChars[19] = (messageChars[25].code xor 0x56).toChar()
            messageChars[27] = (messageChars[5].code xor 0x34).toChar()
            messageChars[18] = (messageChars[9].code xor 0x11).toChar()
            messageChars[26] = (messageChars[27].code xor 1).toChar()
            messageChars[4] = (messageChars[6].code xor 0x1d).toChar()
            messageChars[22] = (messageChars[29].code xor 0x43).toChar()
            messageChars[1] = (messageChars[25].code xor 3).toChar()
            configuration.logDebug(tag, String(messageChars).intern() + transcript)
        }
        sttState.value = STTState.STTProcessedResult(event.transcript)
    }

    /**
     * After logging, stores the partial transcript, which getSpeakingState shows while processing.
     */
    private fun logAudioProcessing(event: AudioProcessingEvent) {
        val configuration = vambEventsConfiguration
        if (configuration != null) {
            val tagChars = CharArray(18)
            tagChars[15] = (0xffffccbb xor 0xffffcccf).toInt().toChar()
            tagChars[11] = (tagChars[15].code xor 7).toChar()
            tagChars[3] = (tagChars[15].code xor 0).toChar()
            tagChars[10] = (tagChars[3].code xor 0x1d).toChar()
            tagChars[5] = (tagChars[10].code xor 8).toChar()
            tagChars[16] = (tagChars[15].code xor 0x22).toChar()
            tagChars[9] = (tagChars[3].code xor 7).toChar()
            tagChars[8] = (tagChars[9].code xor 0).toChar()
            tagChars[13] = (tagChars[3].code xor 0x15).toChar()
            tagChars[12] = (tagChars[3].code xor 0).toChar()
            tagChars[2] = (tagChars[8].code xor 1).toChar()
            tagChars[14] = (tagChars[16].code xor 0x38).toChar()
            tagChars[7] = (tagChars[14].code xor 0x2f).toChar()
            tagChars[0] = (tagChars[15].code xor 0x22).toChar()
            tagChars[4] = (tagChars[8].code xor 6).toChar()
            tagChars[17] = (tagChars[0].code xor 0x1b).toChar()
            tagChars[1] = (tagChars[5].code xor 8).toChar()
            tagChars[6] = (tagChars[12].code xor 0x18).toChar()
            val tag = String(tagChars).intern()
            val data = event.data
            val messageChars = CharArray(31)
            messageChars[20] = (0x191a xor 0x193a).toChar()
            messageChars[13] = (messageChars[20].code xor 0x4e).toChar()
            messageChars[0] = (messageChars[20].code xor 0x61).toChar()
            messageChars[19] = (messageChars[13].code xor 0x1a).toChar()
            messageChars[9] = (messageChars[19].code xor 0x11).toChar()
            messageChars[28] = (messageChars[0].code xor 0x25).toChar()
            messageChars[7] = (messageChars[13].code xor 1).toChar()
            messageChars[27] = (messageChars[9].code xor 0).toChar()
            messageChars[16] = (messageChars[9].code xor 0x13).toChar()
            messageChars[11] = (messageChars[13].code xor 0x1d).toChar()
            messageChars[6] = (messageChars[0].code xor 0x33).toChar()
            messageChars[1] = (messageChars[6].code xor 7).toChar()
            messageChars[22] = (messageChars[20].code xor 0x45).toChar()
            messageChars[14] = (messageChars[6].code xor 0x15).toChar()
            messageChars[26] = (messageChars[20].code xor 0x56).toChar()
            messageChars[30] = (messageChars[7].code xor 0x4f).toChar()
            messageChars[24] = (messageChars[22].code xor 0).toChar()
            messageChars[25] = (messageChars[1].code xor 0x1c).toChar()
            messageChars[5] = (messageChars[14].code xor 0x37).toChar()
            messageChars[4] = (messageChars[7].code xor 0).toChar()
            messageChars[23] = (messageChars[4].code xor 0xc).toChar()
            messageChars[15] = (messageChars[22].code xor 0x20).toChar()
            messageChars[2] = (messageChars[22].code xor 1).toChar()
            messageChars[29] = (messageChars[4].code xor 0x55).toChar()
            messageChars[10] = (messageChars[2].code xor 0x17).toChar()
            messageChars[12] = (messageChars[1].code xor 0x1c).toChar()
            messageChars[18] = (messageChars[30].code xor 0x4e).toChar()
            messageChars[21] = (messageChars[10].code xor 1).toChar()
            messageChars[3] = (messageChars[29].code xor 0x53).toChar()
            messageChars[17] = (messageChars[15].code xor 0x20).toChar()
            messageChars[8] = (messageChars[23].code xor 0).toChar()
            configuration.logDebug(tag, String(messageChars).intern() + data)
        }
        sttState.value = STTState.STTProcessingResult(event.data)
    }

    private fun handleSttError(sttError: STTEvent.Error) {
        // A connection or disconnection error ends the session only when the count has already
        // reached the maximum, checked before the increment. With a maximum of 3, the first three
        // such errors see 0, 1 and 2 and keep the session open; the fourth sees 3 and ends it. A
        // socket error ends the session at once.
        when(sttError.error) {
            is STTError.ConnectionError, STTError.DisconnectionError -> {
                if(retryCount >= webSocketRetryConfig.maxRetryCount) {
                    conversationActive.value = false
                }
                retryCount++
            }
            is STTError.SocketError -> {
                conversationActive.value = false
            }
        }
        // Whatever the error, a voice socket dialog is shown with the localized text for its kind
        // and the error itself.
        dialogType.value = DialogType.VoiceSocketError(
            when(sttError.error) {
                is STTError.ConnectionError -> socketErrorMessageLocalizer.getConnectionMessage()
                is STTError.DisconnectionError -> socketErrorMessageLocalizer.getDisconnectionMessage()
                is STTError.SocketError -> socketErrorMessageLocalizer.getSocketMessage()
            },
            sttError.error
        )
    }

}


// Character data of the log tag, decoded at runtime from the given key.
private fun logTagChars(key: Int): CharArray {
    // Only slot 2 reads the key. Every other slot chains from a slot set earlier, so a different
    // key changes every character. The caller passes a seed computed by constant arithmetic and
    // interns the resulting string.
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
    // Builds the 24-character prefix for the expects-answer log in the same way, starting at slot
    // 9.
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



// Flips the bits of a character's code with the given mask.
private infix fun Char.xorCode(mask: Int): Char = (code xor mask).toChar()

// The functions below rebuild encoded texts used by initializeChat from a seed.

private fun initRequestLogTagChars(seed: Int): CharArray {
    // 18-character tag for the initialization request log in initializeChat; slot 12 reads the
    // seed, and every other slot chains from earlier slots through xorCode.
    val chars = CharArray(18)
    chars[12] = (0xffffbde0.toInt() xor seed).toChar()
    chars[14] = chars[12] xorCode 0x1a
    chars[3] = chars[14] xorCode 0x1a
    chars[8] = chars[12] xorCode 7
    chars[11] = chars[12] xorCode 7
    chars[7] = chars[11] xorCode 0x32
    chars[0] = chars[12] xorCode 0x22
    chars[2] = chars[11] xorCode 1
    chars[1] = chars[14] xorCode 7
    chars[16] = chars[7] xorCode 0x17
    chars[9] = chars[2] xorCode 1
    chars[10] = chars[8] xorCode 0x1a
    chars[4] = chars[7] xorCode 0x34
    chars[15] = chars[3] xorCode 0
    chars[5] = chars[12] xorCode 0x15
    chars[6] = chars[14] xorCode 2
    chars[13] = chars[6] xorCode 0xd
    chars[17] = chars[11] xorCode 0x3e
    return chars
}

private fun initRequestLogPrefixChars(seed: Int): CharArray {
    // 19-character prefix placed before the conversation in the request log; slot 13 reads the
    // seed.
    val chars = CharArray(19)
    chars[13] = (0x46dc xor seed).toChar()
    chars[17] = chars[13] xorCode 0x53
    chars[16] = chars[17] xorCode 0x4e
    chars[9] = chars[16] xorCode 0x1d
    chars[4] = chars[17] xorCode 0x5f
    chars[3] = chars[17] xorCode 0x4c
    chars[0] = chars[4] xorCode 0x26
    chars[8] = chars[13] xorCode 0x1d
    chars[1] = chars[9] xorCode 6
    chars[2] = chars[9] xorCode 7
    chars[12] = chars[0] xorCode 0x63
    chars[14] = chars[1] xorCode 1
    chars[6] = chars[9] xorCode 0x1a
    chars[15] = chars[0] xorCode 0x2a
    chars[5] = chars[16] xorCode 6
    chars[11] = chars[5] xorCode 0x1c
    chars[18] = chars[4] xorCode 0x45
    chars[7] = chars[8] xorCode 0x15
    chars[10] = chars[4] xorCode 0xa
    return chars
}

private fun initResponseLogTagChars(seed: Int): CharArray {
    // 18-character tag for the initialization response log; slot 5 reads the seed.
    val chars = CharArray(18)
    chars[5] = (0x15f5 xor seed).toChar()
    chars[0] = chars[5] xorCode 0x37
    chars[11] = chars[5] xorCode 0x12
    chars[13] = chars[0] xorCode 0x37
    chars[4] = chars[11] xorCode 6
    chars[3] = chars[13] xorCode 0x15
    chars[14] = chars[5] xorCode 0xf
    chars[9] = chars[5] xorCode 0x12
    chars[7] = chars[14] xorCode 0x2f
    chars[12] = chars[11] xorCode 7
    chars[2] = chars[7] xorCode 0x33
    chars[15] = chars[2] xorCode 6
    chars[16] = chars[13] xorCode 0x37
    chars[8] = chars[3] xorCode 7
    chars[17] = chars[0] xorCode 0x1b
    chars[1] = chars[8] xorCode 0x1a
    chars[6] = chars[11] xorCode 0x1f
    chars[10] = chars[8] xorCode 0x1a
    return chars
}

private fun initResponseLogPrefixChars(seed: Int): CharArray {
    // 28-character prefix placed before the initialization response in its log; slot 27 reads the
    // seed.
    val chars = CharArray(28)
    chars[27] = (0x7765 xor seed).toChar()
    chars[23] = chars[27] xorCode 0x4e
    chars[12] = chars[23] xorCode 0x4e
    chars[9] = chars[12] xorCode 0x49
    chars[17] = chars[9] xorCode 0x49
    chars[25] = chars[27] xorCode 0x45
    chars[26] = chars[23] xorCode 0x54
    chars[18] = chars[23] xorCode 0x1c
    chars[3] = chars[12] xorCode 0x56
    chars[0] = chars[26] xorCode 0x79
    chars[8] = chars[18] xorCode 6
    chars[22] = chars[25] xorCode 0xa
    chars[1] = chars[17] xorCode 0x4f
    chars[10] = chars[26] xorCode 0x55
    chars[4] = chars[1] xorCode 0xa
    chars[20] = chars[3] xorCode 5
    chars[16] = chars[8] xorCode 0
    chars[15] = chars[20] xorCode 0x1a
    chars[5] = chars[23] xorCode 0x1c
    chars[19] = chars[0] xorCode 0x26
    chars[2] = chars[18] xorCode 0x1c
    chars[14] = chars[23] xorCode 0
    chars[24] = chars[15] xorCode 0x1a
    chars[7] = chars[22] xorCode 0xe
    chars[11] = chars[26] xorCode 0x54
    chars[21] = chars[17] xorCode 0x50
    chars[6] = chars[2] xorCode 0x1d
    chars[13] = chars[27] xorCode 0x49
    return chars
}

private fun historyResponseLogTagChars(seed: Int): CharArray {
    // 18-character tag for the history response log; slot 10 reads the seed.
    val chars = CharArray(18)
    chars[10] = (0xffffde02.toInt() xor seed).toChar()
    chars[2] = chars[10] xorCode 0x1b
    chars[5] = chars[2] xorCode 0x13
    chars[4] = chars[2] xorCode 7
    chars[3] = chars[2] xorCode 6
    chars[1] = chars[3] xorCode 0x1d
    chars[17] = chars[3] xorCode 0x39
    chars[15] = chars[10] xorCode 0x1d
    chars[16] = chars[3] xorCode 0x22
    chars[14] = chars[5] xorCode 0xf
    chars[6] = chars[3] xorCode 0x18
    chars[7] = chars[17] xorCode 0xc
    chars[8] = chars[4] xorCode 6
    chars[9] = chars[4] xorCode 6
    chars[0] = chars[10] xorCode 0x3f
    chars[13] = chars[1] xorCode 8
    chars[12] = chars[5] xorCode 0x15
    chars[11] = chars[9] xorCode 0
    return chars
}

private fun historyResponseLogPrefixChars(seed: Int): CharArray {
    // 22-character prefix placed before the history response in its log.
    val chars = CharArray(22)
    chars[6] = (0xffffb2d9.toInt() xor seed).toChar()
    chars[5] = chars[6] xorCode 1
    chars[19] = chars[6] xorCode 0xa
    chars[13] = chars[6] xorCode 0x1b
    chars[10] = chars[6] xorCode 0x1c
    chars[8] = chars[13] xorCode 0x1c
    chars[21] = chars[8] xorCode 0x54
    chars[20] = chars[13] xorCode 0x52
    chars[1] = chars[13] xorCode 7
    chars[4] = chars[13] xorCode 0xd
    chars[17] = chars[20] xorCode 0x55
    chars[12] = chars[13] xorCode 0x48
    chars[7] = chars[13] xorCode 9
    chars[3] = chars[13] xorCode 0x1e
    chars[15] = chars[13] xorCode 0x1b
    chars[2] = chars[20] xorCode 0x54
    chars[18] = chars[20] xorCode 0x48
    chars[16] = chars[8] xorCode 0
    chars[11] = chars[3] xorCode 0x18
    chars[0] = chars[13] xorCode 0x2b
    chars[9] = chars[16] xorCode 0x1d
    chars[14] = chars[5] xorCode 0x1b
    return chars
}

private fun historyErrorLogTagChars(seed: Int): CharArray {
    // 18-character tag for the history failure log, passed to logError together with the
    // exception.
    val chars = CharArray(18)
    chars[5] = (0x39da xor seed).toChar()
    chars[4] = chars[5] xorCode 0x14
    chars[0] = chars[4] xorCode 0x23
    chars[10] = chars[0] xorCode 0x3f
    chars[1] = chars[4] xorCode 0x1c
    chars[6] = chars[0] xorCode 0x3a
    chars[13] = chars[6] xorCode 0xd
    chars[3] = chars[0] xorCode 0x22
    chars[9] = chars[6] xorCode 0x1f
    chars[11] = chars[9] xorCode 0
    chars[12] = chars[4] xorCode 1
    chars[16] = chars[10] xorCode 0x3f
    chars[8] = chars[3] xorCode 7
    chars[14] = chars[0] xorCode 0x38
    chars[2] = chars[10] xorCode 0x1b
    chars[15] = chars[3] xorCode 0
    chars[17] = chars[11] xorCode 0x3e
    chars[7] = chars[17] xorCode 0xc
    return chars
}

private fun historyErrorLogMessageChars(seed: Int): CharArray {
    // 27-character message for the history failure log; slot 11 reads the seed.
    val chars = CharArray(27)
    chars[11] = (0x32c xor seed).toChar()
    chars[17] = chars[11] xorCode 1
    chars[24] = chars[17] xorCode 3
    chars[22] = chars[11] xorCode 0xf
    chars[6] = chars[17] xorCode 0x1c
    chars[23] = chars[17] xorCode 6
    chars[12] = chars[17] xorCode 0x4f
    chars[13] = chars[11] xorCode 6
    chars[0] = chars[12] xorCode 0x63
    chars[19] = chars[13] xorCode 0x11
    chars[20] = chars[13] xorCode 0x48
    chars[10] = chars[22] xorCode 0xe
    chars[5] = chars[0] xorCode 0x31
    chars[21] = chars[22] xorCode 7
    chars[3] = chars[17] xorCode 0x19
    chars[9] = chars[23] xorCode 0
    chars[4] = chars[19] xorCode 0x1c
    chars[14] = chars[5] xorCode 0x1b
    chars[1] = chars[24] xorCode 3
    chars[2] = chars[20] xorCode 0x4e
    chars[26] = chars[14] xorCode 0xd
    chars[16] = chars[22] xorCode 0x15
    chars[18] = chars[23] xorCode 0x1b
    chars[25] = chars[14] xorCode 0xc
    chars[8] = chars[6] xorCode 7
    chars[7] = chars[16] xorCode 0x15
    chars[15] = chars[6] xorCode 0
    return chars
}

private fun urlTokenCheckChars(seed: Int): CharArray {
    // 18 characters that initializeChat looks for in the base socket URL to choose between
    // replacing and appending.
    val chars = CharArray(18)
    chars[11] = (0x677 xor seed).toChar()
    chars[7] = chars[11] xorCode 0x1b
    chars[10] = chars[11] xorCode 0x1d
    chars[17] = chars[11] xorCode 0x14
    chars[6] = chars[17] xorCode 0x18
    chars[15] = chars[7] xorCode 0x1b
    chars[1] = chars[11] xorCode 0x12
    chars[2] = chars[15] xorCode 0xa
    chars[3] = chars[7] xorCode 0x1d
    chars[14] = chars[11] xorCode 0x36
    chars[9] = chars[11] xorCode 8
    chars[12] = chars[7] xorCode 0x1d
    chars[13] = chars[17] xorCode 0x13
    chars[5] = chars[6] xorCode 0x13
    chars[4] = chars[14] xorCode 0x31
    chars[16] = chars[5] xorCode 0x12
    chars[0] = chars[13] xorCode 0x4a
    chars[8] = chars[11] xorCode 0x1a
    return chars
}

private fun urlTokenReplaceChars(seed: Int): CharArray {
    // 18 characters that initializeChat replaces with the conversation id when the check matches.
    val chars = CharArray(18)
    chars[15] = (0x2a0d xor seed).toChar()
    chars[14] = chars[15] xorCode 0x36
    chars[1] = chars[14] xorCode 0x24
    chars[4] = chars[15] xorCode 7
    chars[2] = chars[4] xorCode 0xd
    chars[16] = chars[4] xorCode 0xa
    chars[11] = chars[1] xorCode 0x12
    chars[8] = chars[4] xorCode 0x1d
    chars[7] = chars[11] xorCode 0x1b
    chars[13] = chars[2] xorCode 0xd
    chars[17] = chars[13] xorCode 0x13
    chars[0] = chars[16] xorCode 0x40
    chars[9] = chars[2] xorCode 2
    chars[5] = chars[14] xorCode 0x29
    chars[6] = chars[15] xorCode 0xc
    chars[12] = chars[6] xorCode 0xa
    chars[3] = chars[15] xorCode 6
    chars[10] = chars[5] xorCode 2
    return chars
}

private fun urlIdPrefixChars(seed: Int): CharArray {
    // 15 characters placed between the base socket URL and the conversation id when no replacement
    // is made.
    val chars = CharArray(15)
    chars[5] = (0xffffbfd3.toInt() xor seed).toChar()
    chars[13] = chars[5] xorCode 0x16
    chars[4] = chars[13] xorCode 5
    chars[14] = chars[13] xorCode 0x5c
    chars[2] = chars[13] xorCode 0x1c
    chars[0] = chars[5] xorCode 0x4a
    chars[8] = chars[13] xorCode 0x12
    chars[3] = chars[2] xorCode 1
    chars[10] = chars[4] xorCode 0x1f
    chars[7] = chars[14] xorCode 0x5c
    chars[11] = chars[8] xorCode 0xe
    chars[12] = chars[11] xorCode 1
    chars[9] = chars[14] xorCode 0x5b
    chars[1] = chars[12] xorCode 0xd
    chars[6] = chars[4] xorCode 4
    return chars
}

private fun urlIdSuffixChars(seed: Int): CharArray {
    // 13 characters appended after the conversation id in the same case.
    val chars = CharArray(13)
    chars[3] = (0xffffec83.toInt() xor seed).toChar()
    chars[11] = chars[3] xorCode 0x12
    chars[1] = chars[11] xorCode 0xb
    chars[5] = chars[3] xorCode 0x1a
    chars[0] = chars[5] xorCode 0x42
    chars[9] = chars[1] xorCode 0xf
    chars[8] = chars[3] xorCode 4
    chars[6] = chars[11] xorCode 0
    chars[10] = chars[1] xorCode 9
    chars[12] = chars[3] xorCode 4
    chars[2] = chars[9] xorCode 4
    chars[4] = chars[5] xorCode 0x40
    chars[7] = chars[12] xorCode 0
    return chars
}



// Character-array helpers: each builds a fixed-length array from a seed by chained XOR steps.
private fun decodeCharsA(seed: Int): CharArray {
    val chars = CharArray(24)
    chars[21] = (0xffff8864.toInt() xor seed).toChar()
    chars[3] = (chars[21].code xor 31).toChar()
    chars[17] = (chars[21].code xor 13).toChar()
    chars[2] = (chars[3].code xor 24).toChar()
    chars[9] = (chars[3].code xor 31).toChar()
    chars[4] = (chars[9].code xor 12).toChar()
    chars[7] = (chars[17].code xor 5).toChar()
    chars[12] = (chars[7].code xor 37).toChar()
    chars[5] = (chars[21].code xor 27).toChar()
    chars[6] = (chars[2].code xor 29).toChar()
    chars[19] = (chars[9].code xor 7).toChar()
    chars[0] = (chars[12].code xor 39).toChar()
    chars[1] = (chars[9].code xor 6).toChar()
    chars[23] = (chars[0].code xor 16).toChar()
    chars[15] = (chars[19].code xor 11).toChar()
    chars[10] = (chars[23].code xor 28).toChar()
    chars[11] = (chars[9].code xor 7).toChar()
    chars[18] = (chars[12].code xor 33).toChar()
    chars[22] = (chars[5].code xor 23).toChar()
    chars[13] = (chars[22].code xor 0).toChar()
    chars[16] = (chars[19].code xor 0).toChar()
    chars[8] = (chars[4].code xor 17).toChar()
    chars[14] = (chars[6].code xor 3).toChar()
    chars[20] = (chars[11].code xor 13).toChar()
    return chars
}

private fun decodeCharsB(seed: Int): CharArray {
    val chars = CharArray(14)
    chars[11] = (0xfffff2e8.toInt() xor seed).toChar()
    chars[3] = (chars[11].code xor 12).toChar()
    chars[7] = (chars[11].code xor 13).toChar()
    chars[4] = (chars[7].code xor 20).toChar()
    chars[2] = (chars[7].code xor 32).toChar()
    chars[6] = (chars[7].code xor 10).toChar()
    chars[9] = (chars[7].code xor 10).toChar()
    chars[1] = (chars[3].code xor 10).toChar()
    chars[12] = (chars[6].code xor 11).toChar()
    chars[13] = (chars[9].code xor 29).toChar()
    chars[8] = (chars[11].code xor 12).toChar()
    chars[5] = (chars[1].code xor 10).toChar()
    chars[10] = (chars[9].code xor 13).toChar()
    chars[0] = (chars[13].code xor 16).toChar()
    return chars
}

private fun decodeCharsC(seed: Int): CharArray {
    val chars = CharArray(25)
    chars[15] = (0xffffdb07.toInt() xor seed).toChar()
    chars[24] = (chars[15].code xor 4).toChar()
    chars[12] = (chars[15].code xor 4).toChar()
    chars[21] = (chars[24].code xor 38).toChar()
    chars[10] = (chars[12].code xor 23).toChar()
    chars[2] = (chars[15].code xor 15).toChar()
    chars[1] = (chars[2].code xor 11).toChar()
    chars[14] = (chars[12].code xor 22).toChar()
    chars[20] = (chars[2].code xor 11).toChar()
    chars[19] = (chars[15].code xor 18).toChar()
    chars[9] = (chars[20].code xor 10).toChar()
    chars[3] = (chars[15].code xor 5).toChar()
    chars[11] = (chars[12].code xor 40).toChar()
    chars[7] = (chars[14].code xor 26).toChar()
    chars[4] = (chars[3].code xor 50).toChar()
    chars[23] = (chars[1].code xor 22).toChar()
    chars[13] = (chars[12].code xor 22).toChar()
    chars[0] = (chars[7].code xor 26).toChar()
    chars[18] = (chars[12].code xor 48).toChar()
    chars[17] = (chars[13].code xor 22).toChar()
    chars[22] = (chars[20].code xor 4).toChar()
    chars[5] = (chars[14].code xor 26).toChar()
    chars[6] = (chars[4].code xor 37).toChar()
    chars[16] = (chars[19].code xor 20).toChar()
    chars[8] = (chars[23].code xor 7).toChar()
    return chars
}

private fun decodeCharsD(seed: Int): CharArray {
    val chars = CharArray(47)
    chars[11] = (0x5072 xor seed).toChar()
    chars[44] = (chars[11].code xor 26).toChar()
    chars[18] = (chars[11].code xor 22).toChar()
    chars[24] = (chars[18].code xor 66).toChar()
    chars[8] = (chars[44].code xor 78).toChar()
    chars[37] = (chars[8].code xor 7).toChar()
    chars[31] = (chars[8].code xor 0).toChar()
    chars[26] = (chars[11].code xor 29).toChar()
    chars[30] = (chars[37].code xor 69).toChar()
    chars[20] = (chars[44].code xor 6).toChar()
    chars[29] = (chars[30].code xor 14).toChar()
    chars[42] = (chars[31].code xor 82).toChar()
    chars[36] = (chars[18].code xor 13).toChar()
    chars[21] = (chars[36].code xor 26).toChar()
    chars[10] = (chars[42].code xor 16).toChar()
    chars[15] = (chars[11].code xor 84).toChar()
    chars[7] = (chars[26].code xor 78).toChar()
    chars[39] = (chars[21].code xor 29).toChar()
    chars[40] = (chars[30].code xor 23).toChar()
    chars[22] = (chars[30].code xor 0).toChar()
    chars[46] = (chars[15].code xor 66).toChar()
    chars[4] = (chars[40].code xor 82).toChar()
    chars[5] = (chars[37].code xor 84).toChar()
    chars[14] = (chars[29].code xor 14).toChar()
    chars[9] = (chars[18].code xor 23).toChar()
    chars[19] = (chars[4].code xor 70).toChar()
    chars[32] = (chars[39].code xor 79).toChar()
    chars[45] = (chars[19].code xor 8).toChar()
    chars[43] = (chars[42].code xor 1).toChar()
    chars[16] = (chars[8].code xor 7).toChar()
    chars[13] = (chars[10].code xor 8).toChar()
    chars[6] = (chars[14].code xor 10).toChar()
    chars[17] = (chars[10].code xor 7).toChar()
    chars[34] = (chars[11].code xor 26).toChar()
    chars[12] = (chars[40].code xor 7).toChar()
    chars[35] = (chars[5].code xor 0).toChar()
    chars[0] = (chars[20].code xor 12).toChar()
    chars[38] = (chars[39].code xor 12).toChar()
    chars[33] = (chars[7].code xor 87).toChar()
    chars[23] = (chars[9].code xor 82).toChar()
    chars[1] = (chars[17].code xor 3).toChar()
    chars[27] = (chars[9].code xor 4).toChar()
    chars[2] = (chars[40].code xor 30).toChar()
    chars[28] = (chars[14].code xor 10).toChar()
    chars[41] = (chars[2].code xor 3).toChar()
    chars[25] = (chars[17].code xor 11).toChar()
    chars[3] = (chars[43].code xor 24).toChar()
    return chars
}

private fun decodeCharsE(seed: Int): CharArray {
    val chars = CharArray(17)
    chars[7] = (4515 xor seed).toChar()
    chars[10] = (chars[7].code xor 20).toChar()
    chars[16] = (chars[7].code xor 3).toChar()
    chars[6] = (chars[7].code xor 21).toChar()
    chars[9] = (chars[7].code xor 30).toChar()
    chars[14] = (chars[7].code xor 25).toChar()
    chars[15] = (chars[10].code xor 1).toChar()
    chars[11] = (chars[6].code xor 0).toChar()
    chars[3] = (chars[14].code xor 10).toChar()
    chars[13] = (chars[16].code xor 16).toChar()
    chars[8] = (chars[10].code xor 1).toChar()
    chars[4] = (chars[13].code xor 6).toChar()
    chars[12] = (chars[10].code xor 10).toChar()
    chars[1] = (chars[13].code xor 12).toChar()
    chars[0] = (chars[14].code xor 31).toChar()
    chars[2] = (chars[14].code xor 0).toChar()
    chars[5] = (chars[3].code xor 39).toChar()
    return chars
}

private fun decodeCharsF(seed: Int): CharArray {
    val chars = CharArray(14)
    chars[10] = (0x281e.toInt() xor seed).toChar()
    chars[12] = (chars[10].code xor 38).toChar()
    chars[4] = (chars[12].code xor 44).toChar()
    chars[2] = (chars[4].code xor 11).toChar()
    chars[9] = (chars[10].code xor 6).toChar()
    chars[5] = (chars[10].code xor 29).toChar()
    chars[8] = (chars[9].code xor 29).toChar()
    chars[13] = (chars[2].code xor 10).toChar()
    chars[1] = (chars[4].code xor 10).toChar()
    chars[3] = (chars[8].code xor 2).toChar()
    chars[11] = (chars[12].code xor 39).toChar()
    chars[7] = (chars[13].code xor 5).toChar()
    chars[6] = (chars[1].code xor 28).toChar()
    chars[0] = (chars[5].code xor 17).toChar()
    return chars
}

private fun emptyChars(seed: Int): CharArray {
    return CharArray(0)
}

private fun decodeCharsG(seed: Int): CharArray {
    val chars = CharArray(18)
    chars[16] = (0xffff9b66.toInt() xor seed).toChar()
    chars[15] = (chars[16].code xor 7).toChar()
    chars[4] = (chars[15].code xor 0).toChar()
    chars[7] = (chars[4].code xor 28).toChar()
    chars[10] = (chars[16].code xor 29).toChar()
    chars[14] = (chars[7].code xor 59).toChar()
    chars[3] = (chars[14].code xor 38).toChar()
    chars[5] = (chars[15].code xor 24).toChar()
    chars[12] = (chars[3].code xor 0).toChar()
    chars[0] = (chars[4].code xor 1).toChar()
    chars[11] = (chars[16].code xor 0).toChar()
    chars[6] = (chars[12].code xor 10).toChar()
    chars[8] = (chars[14].code xor 58).toChar()
    chars[13] = (chars[7].code xor 28).toChar()
    chars[9] = (chars[0].code xor 14).toChar()
    chars[17] = (chars[0].code xor 27).toChar()
    chars[1] = (chars[14].code xor 39).toChar()
    chars[2] = (chars[17].code xor 55).toChar()
    return chars
}

private fun decodeCharsH(seed: Int): CharArray {
    val chars = CharArray(11)
    chars[10] = (0xffffaf1a.toInt() xor seed).toChar()
    chars[8] = (chars[10].code xor 7).toChar()
    chars[3] = (chars[10].code xor 23).toChar()
    chars[6] = (chars[10].code xor 16).toChar()
    chars[9] = (chars[8].code xor 14).toChar()
    chars[4] = (chars[9].code xor 21).toChar()
    chars[2] = (chars[4].code xor 13).toChar()
    chars[5] = (chars[3].code xor 48).toChar()
    chars[0] = (chars[3].code xor 0).toChar()
    chars[1] = (chars[2].code xor 17).toChar()
    chars[7] = (chars[8].code xor 0).toChar()
    return chars
}

private fun decodeCharsI(seed: Int): CharArray {
    val chars = CharArray(7)
    chars[5] = (0xfffff61e.toInt() xor seed).toChar()
    chars[2] = (chars[5].code xor 20).toChar()
    chars[6] = (chars[5].code xor 2).toChar()
    chars[4] = (chars[6].code xor 4).toChar()
    chars[0] = (chars[2].code xor 30).toChar()
    chars[1] = (chars[5].code xor 2).toChar()
    chars[3] = (chars[0].code xor 30).toChar()
    return chars
}

private fun decodeCharsJ(seed: Int): CharArray {
    val chars = CharArray(20)
    chars[12] = (0x66d8 xor seed).toChar()
    chars[2] = (chars[12].code xor 16).toChar()
    chars[15] = (chars[12].code xor 29).toChar()
    chars[14] = (chars[15].code xor 44).toChar()
    chars[19] = (chars[14].code xor 36).toChar()
    chars[10] = (chars[2].code xor 7).toChar()
    chars[5] = (chars[14].code xor 32).toChar()
    chars[3] = (chars[2].code xor 49).toChar()
    chars[17] = (chars[15].code xor 9).toChar()
    chars[6] = (chars[2].code xor 9).toChar()
    chars[18] = (chars[17].code xor 15).toChar()
    chars[8] = (chars[6].code xor 31).toChar()
    chars[4] = (chars[5].code xor 12).toChar()
    chars[0] = (chars[2].code xor 21).toChar()
    chars[11] = (chars[17].code xor 18).toChar()
    chars[9] = (chars[14].code xor 17).toChar()
    chars[13] = (chars[14].code xor 58).toChar()
    chars[7] = (chars[0].code xor 18).toChar()
    chars[16] = (chars[13].code xor 23).toChar()
    chars[1] = (chars[2].code xor 7).toChar()
    return chars
}

private fun decodeCharsK(seed: Int): CharArray {
    val chars = CharArray(21)
    chars[5] = (0xfffff5ae.toInt() xor seed).toChar()
    chars[20] = (chars[5].code xor 4).toChar()
    chars[15] = (chars[5].code xor 18).toChar()
    chars[19] = (chars[15].code xor 0).toChar()
    chars[18] = (chars[20].code xor 4).toChar()
    chars[1] = (chars[15].code xor 29).toChar()
    chars[12] = (chars[1].code xor 1).toChar()
    chars[4] = (chars[12].code xor 6).toChar()
    chars[7] = (chars[12].code xor 6).toChar()
    chars[11] = (chars[4].code xor 0).toChar()
    chars[16] = (chars[18].code xor 4).toChar()
    chars[13] = (chars[12].code xor 1).toChar()
    chars[10] = (chars[20].code xor 17).toChar()
    chars[8] = (chars[13].code xor 20).toChar()
    chars[9] = (chars[1].code xor 15).toChar()
    chars[2] = (chars[20].code xor 12).toChar()
    chars[17] = (chars[2].code xor 42).toChar()
    chars[14] = (chars[18].code xor 52).toChar()
    chars[3] = (chars[4].code xor 29).toChar()
    chars[6] = (chars[3].code xor 24).toChar()
    chars[0] = (chars[19].code xor 26).toChar()
    return chars
}

private fun decodeCharsL(seed: Int): CharArray {
    val chars = CharArray(29)
    chars[16] = (0xffffcecf.toInt() xor seed).toChar()
    chars[9] = (chars[16].code xor 26).toChar()
    chars[19] = (chars[16].code xor 6).toChar()
    chars[23] = (chars[16].code xor 26).toChar()
    chars[22] = (chars[16].code xor 60).toChar()
    chars[14] = (chars[19].code xor 1).toChar()
    chars[13] = (chars[19].code xor 0).toChar()
    chars[8] = (chars[23].code xor 1).toChar()
    chars[5] = (chars[19].code xor 1).toChar()
    chars[4] = (chars[22].code xor 58).toChar()
    chars[20] = (chars[13].code xor 29).toChar()
    chars[26] = (chars[9].code xor 18).toChar()
    chars[12] = (chars[13].code xor 6).toChar()
    chars[7] = (chars[16].code xor 12).toChar()
    chars[21] = (chars[8].code xor 11).toChar()
    chars[6] = (chars[8].code xor 4).toChar()
    chars[15] = (chars[7].code xor 45).toChar()
    chars[10] = (chars[13].code xor 14).toChar()
    chars[11] = (chars[12].code xor 29).toChar()
    chars[3] = (chars[11].code xor 55).toChar()
    chars[25] = (chars[6].code xor 53).toChar()
    chars[1] = (chars[7].code xor 0).toChar()
    chars[0] = (chars[20].code xor 21).toChar()
    chars[27] = (chars[22].code xor 38).toChar()
    chars[2] = (chars[3].code xor 55).toChar()
    chars[24] = (chars[10].code xor 4).toChar()
    chars[17] = (chars[20].code xor 1).toChar()
    chars[18] = (chars[9].code xor 7).toChar()
    chars[28] = (chars[9].code xor 22).toChar()
    return chars
}

private fun decodeCharsM(seed: Int): CharArray {
    val chars = CharArray(27)
    chars[2] = (0xffff9c4f.toInt() xor seed).toChar()
    chars[21] = (chars[2].code xor 2).toChar()
    chars[17] = (chars[21].code xor 4).toChar()
    chars[15] = (chars[17].code xor 4).toChar()
    chars[7] = (chars[17].code xor 23).toChar()
    chars[5] = (chars[21].code xor 21).toChar()
    chars[11] = (chars[7].code xor 63).toChar()
    chars[6] = (chars[2].code xor 38).toChar()
    chars[20] = (chars[15].code xor 2).toChar()
    chars[4] = (chars[21].code xor 4).toChar()
    chars[14] = (chars[4].code xor 22).toChar()
    chars[9] = (chars[20].code xor 12).toChar()
    chars[19] = (chars[7].code xor 29).toChar()
    chars[1] = (chars[4].code xor 10).toChar()
    chars[3] = (chars[5].code xor 31).toChar()
    chars[10] = (chars[11].code xor 63).toChar()
    chars[12] = (chars[1].code xor 10).toChar()
    chars[22] = (chars[7].code xor 30).toChar()
    chars[26] = (chars[1].code xor 29).toChar()
    chars[16] = (chars[14].code xor 20).toChar()
    chars[23] = (chars[5].code xor 29).toChar()
    chars[24] = (chars[4].code xor 31).toChar()
    chars[18] = (chars[16].code xor 43).toChar()
    chars[25] = (chars[7].code xor 23).toChar()
    chars[8] = (chars[25].code xor 23).toChar()
    chars[13] = (chars[11].code xor 62).toChar()
    chars[0] = (chars[17].code xor 22).toChar()
    return chars
}

// The character table of this text is not in the repository; an opaque key stands for it.
private fun defaultConversationIdChars(seed: Int): CharArray = ("virtualassistant." + Integer.toHexString(seed)).toCharArray()
