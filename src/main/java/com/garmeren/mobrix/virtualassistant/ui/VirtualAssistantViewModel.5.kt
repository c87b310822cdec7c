package com.garmeren.mobrix.virtualassistant.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import com.garmeren.mobrix.design.chat.toolbar.SpeakingState
import com.garmeren.mobrix.virtualassistant.ConversationDependencies
import com.garmeren.mobrix.virtualassistant.ConversationOrchestratorDependencies
import com.garmeren.mobrix.virtualassistant.SocketErrorMessageLocalizer
import com.garmeren.mobrix.virtualassistant.VirtualAssistantLocalizer
import com.garmeren.mobrix.virtualassistant.VoiceDependencies
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationCloseReason
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationResponse
import com.garmeren.mobrix.virtualassistant.remote.domain.SenderInfo
import com.garmeren.mobrix.virtualassistant.remote.domain.SenderType
import com.garmeren.mobrix.virtualassistant.remote.useCases.SendVisitorMessageUseCase
import com.garmeren.mobrix.virtualassistant.remote.useCases.UpdateVoiceServiceUseCase
import com.garmeren.mobrix.virtualassistant.ui.model.ChatStatus
import com.garmeren.mobrix.virtualassistant.ui.model.ChatViewItem
import com.garmeren.mobrix.virtualassistant.utils.ChatMessageListener
import com.garmeren.mobrix.virtualassistant.utils.ChatSocketManager
import com.garmeren.mobrix.virtualassistant.voice.logs.VambEventsConfiguration
import com.garmeren.mobrix.virtualassistant.voice.stt.STTEvent
import com.garmeren.mobrix.virtualassistant.voice.stt.STTEventListener
import com.garmeren.mobrix.virtualassistant.voice.stt.STTSocketManager
import com.garmeren.mobrix.virtualassistant.voice.tts.TTSEvent
import com.garmeren.mobrix.virtualassistant.voice.tts.TTSEventListener
import com.garmeren.mobrix.virtualassistant.voice.tts.TTSSocketManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex

class VirtualAssistantViewModel : ViewModel(), ChatMessageListener, STTEventListener,
    TTSEventListener {

    private lateinit var voiceDependencies: VoiceDependencies
    private lateinit var conversationDependencies: ConversationDependencies
    private lateinit var orchestratorDependencies: ConversationOrchestratorDependencies
    private var vambEventsConfiguration: VambEventsConfiguration? = null
    private lateinit var socketErrorMessageLocalizer: SocketErrorMessageLocalizer

    private lateinit var mutex: Mutex
    private lateinit var chatItems: MutableStateFlow<List<ChatViewItem>>
    private lateinit var chatItems2: StateFlow<List<ChatViewItem>>

    private lateinit var mutableConversationResponse: MutableStateFlow<ConversationResponse>
    private lateinit var conversationResponse: StateFlow<ConversationResponse>

    private lateinit var dialogType: StateFlow<DialogType>

    private lateinit var sttState: MutableStateFlow<STTState>
    private lateinit var sttStateFlow: StateFlow<STTState>

    private lateinit var mutableTtsState: MutableStateFlow<TTSState>
    private lateinit var ttsState: StateFlow<TTSState>

    private lateinit var audioChunks: MutableSharedFlow<ByteArray>
    private lateinit var audioChunks2: SharedFlow<ByteArray>

    private lateinit var sttSocketManager: STTSocketManager
    private lateinit var chatSocketManager: ChatSocketManager
    private lateinit var ttsSocketManager: TTSSocketManager
    private lateinit var autoPlayEnabled: MutableStateFlow<Boolean>
    private lateinit var autoPlayEnabledState: StateFlow<Boolean>
    /**
     * Cancelled and cleared whenever the mic is toggled off or muted.
     */
    private var pendingJob: Deferred<Unit>? = null

    private lateinit var activeSender: MutableStateFlow<Sender>
    private lateinit var senderFlow: StateFlow<Sender>
    private lateinit var closeReason: MutableStateFlow<ConversationCloseReason>
    private lateinit var closeReasonFlow: StateFlow<ConversationCloseReason>

    private lateinit var botInfo: SenderInfo
    private lateinit var agentInfo: SenderInfo
    private lateinit var sendVisitorMessageUseCase: SendVisitorMessageUseCase
    /**
     * Nullable, unlike the other use case, so it may never be set.
     */
    private var updateVoiceServiceUseCase: UpdateVoiceServiceUseCase? = null

    /**
     * Only the sender's type is used: the name and avatar always come from the stored bot or agent
     * info. A null sender or any type other than AGENT yields the bot.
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


    private fun emitProcessedResult(result: String) {
        sttState.value = STTState.STTProcessedResult(result)
    }

    fun toggleMic() {
        var currentValue: Boolean
        // The compare-and-set loop flips the flag atomically, so two concurrent toggles cannot
        // both read the same value and lose one flip.
        do {
            currentValue = autoPlayEnabled.value
        } while (!autoPlayEnabled.compareAndSet(
                expect = currentValue,
                update = !currentValue
            )
        )
        // When the mic ends up off, the queued job is dropped and TTS is disconnected so no
        // further audio plays.
        if (!autoPlayEnabledState.value) {
            pendingJob?.cancel()
            pendingJob = null
            ttsSocketManager.disconnect()
        }
    }

    fun cancelListening() {
        // WaitingChatResponse and StartListeningAgain are left as they are while reconnecting; any
        // other state shows Connecting. The STT socket is connected in every case.
        if (sttStateFlow.value != STTState.WaitingChatResponse &&
            sttStateFlow.value != STTState.StartListeningAgain
        ) {
            sttState.value = STTState.Connecting
        }
        sttSocketManager.connect()
    }

    fun updateSttState(state: STTState) {
        // The new state is set before both sockets are closed, so observers see it even if the
        // disconnects emit further events.
        sttState.value = state
        sttSocketManager.disconnect()
        ttsSocketManager.disconnect()
    }

    fun muteMic() {
        var currentValue: Boolean
        do {
            // The update ignores the current value, so the flag always ends up true.
            currentValue = autoPlayEnabled.value
        } while (!autoPlayEnabled.compareAndSet(
                expect = currentValue,
                update = true
            )
        )
        // Unlike toggleMic, the pending job and the TTS connection are always dropped here,
        // whatever the flag was before.
        pendingJob?.cancel()
        pendingJob = null

        ttsSocketManager.disconnect()
    }

    fun getChatItemsFlow(): StateFlow<List<ChatViewItem>> = chatItems2

    fun getCloseReasonFlow(): StateFlow<ConversationCloseReason> = closeReasonFlow

    fun getConversationResponseFlow(): StateFlow<ConversationResponse> = conversationResponse

    fun getSenderFlow(): StateFlow<Sender> = senderFlow
    fun getDialogTypeFlow(): StateFlow<DialogType> = dialogType

    fun getSpeakingState(
        chatStatus: ChatStatus,
        localizer: VirtualAssistantLocalizer,
        context: Context
    ): SpeakingState {
        // With STT in None, no label is shown at all, whatever the chat status.
        if (sttStateFlow.value == STTState.None) {
            return SpeakingState.None
        }
        return when (chatStatus) {

            ChatStatus.Connecting -> SpeakingState.Inactive(
                chatStatus = localizer.chatScreen.connectingLabel.resolve(context)
            )

            ChatStatus.Active -> {
                // Only FetchingAudio makes the toolbar active; every other TTS state shows the
                // idle label as inactive.
                when (ttsState.value) {
                    is TTSState.FetchingAudio -> SpeakingState.Active(
                        chatStatus = localizer.chatScreen.idleLabel.resolve(context)
                    )

                    else -> {
                        SpeakingState.Inactive(
                            chatStatus = localizer.chatScreen.idleLabel.resolve(context)
                        )
                    }
                }
            }

            ChatStatus.Speaking -> {
                SpeakingState.Inactive(
                    chatStatus = localizer.chatScreen.speakingLabel.resolve(context)
                )
            }

            ChatStatus.Listening -> SpeakingState.Inactive(
                chatStatus = localizer.chatScreen.listeningLabel.resolve(context)
            )

            ChatStatus.Processing -> {
                when (sttStateFlow.value) {
                    is STTState.STTProcessingResult -> {
                        // The cast matches the type checked by the enclosing branch.
                        val currentSttUi = sttStateFlow.value as STTState.STTProcessingResult

                        val textResult = currentSttUi.text
                        // a partial result that reaches the limit is taken as the final one
                        if (textResult.length >= conversationDependencies.maxChars) {
                            // Reading the speaking state can rewrite sttState here, so this getter
                            // is not a pure read. For example, with maxChars = 200, a
                            // 200-character partial result is emitted as the processed result.
                            this.emitProcessedResult(textResult)
                        }
                        SpeakingState.Active(
                            chatStatus = textResult
                        )
                    }

                    else -> {
                        // Processing without a partial result shows an empty, inactive label.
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

    override fun onEvent(event: TTSEvent) {
        when (event) {
            is TTSEvent.Connecting -> onConnecting()
            is TTSEvent.Connected -> onFetchingAudio()
            is TTSEvent.Disconnected -> onNoneState()
            is TTSEvent.Error -> logTtsError(event)
            is TTSEvent.SynthesizeAudioReceived -> {
                handleSynthesizedAudio(event.synthesizedAudio)
            }
        }
    }

    override fun onEvent(event: STTEvent) {
        when (event) {
            is STTEvent.AudioConnected -> logAudioConnected(event.event)
            is STTEvent.AudioProcessing -> logAudioProcessing(event.event)
            is STTEvent.AudioProcessed -> logAudioProcessed(event.event)
            is STTEvent.AudioCancelled -> logAudioCancelled(event.event)
            is STTEvent.Error -> handleSttError(event)
        }
    }


}
