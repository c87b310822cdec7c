package com.garmeren.mobrix.virtualassistant.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmeren.mobrix.network.error.NetworkException
import com.garmeren.mobrix.virtualassistant.ConversationOrchestratorDependencies
import com.garmeren.mobrix.virtualassistant.SocketErrorMessageLocalizer
import com.garmeren.mobrix.virtualassistant.VoiceDependencies
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationResponse
import com.garmeren.mobrix.virtualassistant.remote.domain.SenderInfo
import com.garmeren.mobrix.virtualassistant.remote.useCases.GetConversationHistoryUseCase
import com.garmeren.mobrix.virtualassistant.remote.useCases.InitializationUseCase
import com.garmeren.mobrix.virtualassistant.ui.model.ChatViewItem
import com.garmeren.mobrix.virtualassistant.utils.ChatMessageListener
import com.garmeren.mobrix.virtualassistant.utils.ChatSocketManager
import com.garmeren.mobrix.virtualassistant.voice.logs.VambEventsConfiguration
import com.garmeren.mobrix.virtualassistant.voice.logs.logDebug
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.client.SynthesizedAudioEvent
import com.garmeren.mobrix.virtualassistant.voice.stt.STTEventListener
import com.garmeren.mobrix.virtualassistant.voice.tts.TTSEvent
import com.garmeren.mobrix.virtualassistant.voice.tts.TTSEventListener
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.SerializationException

/**
 * Receives chat socket, speech-to-text and text-to-speech callbacks in one place and exposes the
 * results as state flows. When vambEventsConfiguration is null, the debug logging in the handlers
 * is skipped.
 */
class VirtualAssistantViewModel(
    // Orchestrator dependencies
    private val orchestratorDependencies: ConversationOrchestratorDependencies,

    // Voice dependencies
    private val voiceDependencies: VoiceDependencies,

    // Use case for initialization
    private val initializationUseCase: InitializationUseCase,
    private val getConversationHistoryUseCase: GetConversationHistoryUseCase,

    // Error message localizer for ViewModel
    private val socketErrorMessageLocalizer: SocketErrorMessageLocalizer,
    private val vambEventsConfiguration: VambEventsConfiguration?,

    private val onConversationId: (id: String) -> Unit,
) : ViewModel(), ChatMessageListener, STTEventListener, TTSEventListener {
    private val chatItems: MutableStateFlow<List<ChatViewItem>>
    private val chatItemsState: StateFlow<List<ChatViewItem>>
    private val sttStateFlow: StateFlow<STTState>
    private val chatSocketManager: ChatSocketManager
    private val mutableDialogType: MutableStateFlow<DialogType>
    private val dialogType: StateFlow<DialogType>
    private val mutex: Mutex
    /**
     * Null when no deferred work is held.
     */
    private var pendingJob: Deferred<Unit>? = null

    /**
     * Starts at None. The handlers below move it through FetchingAudio, Connecting, AudioReceived
     * and back to None.
     */
    private val mutableTtsState = MutableStateFlow<TTSState>(TTSState.None)

    /**
     * Only the read-only view is stored and the MutableStateFlow itself is dropped, so this flow
     * stays at Sender.Agent for the ViewModel's whole life. It is never null despite the nullable
     * type.
     */
    private val senderFlow: StateFlow<Sender?> = MutableStateFlow<Sender>(Sender.Agent).asStateFlow()

    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var botInfo: SenderInfo

    /**
     * lateinit: same rule as botInfo. It must be assigned before the first read.
     */
    private lateinit var agentInfo: SenderInfo

    // Conversation response state
    private val mutableConversationResponse: MutableStateFlow<ConversationResponse?>
    private val conversationResponse: StateFlow<ConversationResponse?>

    private fun handleSynthesizedAudioEvent(event: SynthesizedAudioEvent) {
        // Logging is optional. With no configuration only the log is skipped, and the state update
        // below still runs.
        val config = vambEventsConfiguration
        if (config != null) {
            val cs = CharArray(9)
            // Hex literals above the Int range are Long, so toInt() narrows the result before
            // toChar(). Both operands share their high bits, so the XOR leaves only a small value.
            cs[4] = (0xffffdf13 xor 0xffffdf7c).toInt().toChar()
            cs[8] = (cs[4].code xor 0x1b).toChar()
            cs[3] = (cs[4].code xor 0x3c).toChar()
            cs[1] = (cs[8].code xor 0x11).toChar()
            cs[6] = (cs[4].code xor 4).toChar()
            cs[7] = (cs[8].code xor 0x11).toChar()
            cs[5] = (cs[3].code xor 0x30).toChar()
            cs[2] = (cs[4].code xor 0xd).toChar()
            cs[0] = (cs[7].code xor 0x32).toChar()
            // intern() returns the pool instance, so repeated TTS events reuse one tag String
            // instead of keeping a new copy per call.
            val first = String(cs).intern()
            val audio = event.audio
            // The message prefix is built the same way. Each slot depends on earlier ones, so the
            // assignment order must be kept.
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
        // The state changes synchronously, before the launched emit runs. A collector of the TTS
        // state can therefore see AudioReceived before the chunk reaches the audio flow.
        mutableTtsState.value = TTSState.AudioReceived
        // emit suspends, so it runs in viewModelScope. Once the ViewModel is cleared that scope is
        // cancelled and later chunks are not emitted.
        viewModelScope.launch {
            mutableAudioChunks.emit(event.audio.toByteArray())
        }
    }

    private fun onFetchingAudio() {
        val config = vambEventsConfiguration
        if (config != null) {
            // The tag is assembled the same way as in handleSynthesizedAudioEvent. Entries depend
            // on earlier ones, so their order must stay as it is.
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
            // XOR with 0 copies the character from index 11 unchanged.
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
        // The state is set after the optional log, so it changes whether or not logging is
        // configured.
        mutableTtsState.value = TTSState.FetchingAudio
    }

    private fun onConnecting() {
        val config = vambEventsConfiguration
        if (config != null) {
            // The tag is again built from entries set earlier, so the assignment order matters.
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
            // XOR with 0 copies index 1 unchanged.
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
        // As in onFetchingAudio, the state update does not depend on the logging configuration.
        mutableTtsState.value = TTSState.Connecting
    }

    private fun onNoneState() {
        val config = vambEventsConfiguration
        if (config != null) {
            // Same construction: the assignment order must be kept because later slots read
            // earlier ones.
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
            // XOR with 0 copies index 1 unchanged.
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
        // Resets the TTS state to its initial value, None.
        mutableTtsState.value = TTSState.None
    }

    /**
     * Unlike the other TTS handlers, this one only logs and leaves mutableTtsState unchanged.
     */
    private fun logTtsError(error: TTSEvent.Error) {
        val config = vambEventsConfiguration
        if (config != null) {
            // Same construction for the error tag. Each slot except the first reads one assigned
            // before it.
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
            // The code is read only when logging is on. Nothing else in this method uses the
            // error.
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
        // Only these five types count. Any other Throwable, including NetworkException types not
        // listed here, gives false.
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
        // This list shares no type with isClientError, so an error is never both client and
        // retryable. It can be neither, and then both checks return false.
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
}
