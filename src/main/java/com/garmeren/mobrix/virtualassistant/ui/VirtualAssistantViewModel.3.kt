package com.garmeren.mobrix.virtualassistant.ui

import androidx.lifecycle.ViewModel
import com.garmeren.mobrix.virtualassistant.SocketErrorMessageLocalizer
import com.garmeren.mobrix.virtualassistant.VoiceDependencies
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationCloseReason
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationResponse
import com.garmeren.mobrix.virtualassistant.remote.domain.SenderInfo
import com.garmeren.mobrix.virtualassistant.remote.domain.SenderType
import com.garmeren.mobrix.virtualassistant.remote.domain.VambMessage
import com.garmeren.mobrix.virtualassistant.utils.ChatMessageListener
import com.garmeren.mobrix.virtualassistant.voice.logs.VambEventsConfiguration
import com.garmeren.mobrix.virtualassistant.voice.logs.logEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server.AudioCancelledEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server.AudioConnectedEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server.AudioProcessedEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server.AudioProcessingEvent
import com.garmeren.mobrix.virtualassistant.voice.stt.STTError
import com.garmeren.mobrix.virtualassistant.voice.stt.STTEvent
import com.garmeren.mobrix.virtualassistant.voice.stt.STTEventListener
import com.garmeren.mobrix.virtualassistant.voice.stt.STTSocketManager
import com.garmeren.mobrix.virtualassistant.voice.tts.TTSEventListener
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Acts as the chat, speech-to-text and text-to-speech listener at once, so socket events,
 * transcripts and sender metadata all end up in the flows held here.
 */
class VirtualAssistantViewModel : ViewModel(), ChatMessageListener, STTEventListener, TTSEventListener {

    private var job: Job? = null
    private var deferredTask: Deferred<Unit>? = null
    private val voiceDependencies: VoiceDependencies
    private val socketErrorMessageLocalizer: SocketErrorMessageLocalizer
    private val conversationResponse: StateFlow<ConversationResponse>
    private val mutableDialogType: MutableStateFlow<DialogType>
    private val sttState: MutableStateFlow<STTState>
    private val sttStateFlow: StateFlow<STTState>
    private val audioBytes: MutableSharedFlow<ByteArray>
    private val mutableConversationActive: MutableStateFlow<Boolean>
    private val senderFlow: StateFlow<Sender>
    private val mutableCloseReason: MutableStateFlow<ConversationCloseReason>
    private val closeReason: StateFlow<ConversationCloseReason>
    private val sttSocketManager: STTSocketManager

    /**
     * Last known display data per sender type. updateSenderInfos only ever fills these in, so a
     * later batch that lacks a name or avatar keeps the earlier value.
     */
    private var botInfo : SenderInfo
    private var agentInfo : SenderInfo

    /**
     * Merges rather than replaces. If bot is currently (name "A", avatar u1) and the batch yields
     * (null, u2), the result is ("A", u2). A batch with no bot messages yields (null, null) and
     * leaves bot as it was.
     */
    private fun updateSenderInfos(messages: List<VambMessage>) {
        val newBotInfo: SenderInfo = selectSenderInfo(SenderType.BOT, messages)
        val newAgentInfo: SenderInfo = selectSenderInfo(SenderType.AGENT, messages)
        // The inequality check only skips the copy when nothing differs. The elvis fallbacks stop
        // a null from the batch overwriting a stored value.
        if(newBotInfo != this.botInfo) this.botInfo = this.botInfo.copy(name = newBotInfo.name ?: botInfo.name, avatarUrl = newBotInfo.avatarUrl ?: botInfo.avatarUrl)
        if(newAgentInfo != this.agentInfo) this.agentInfo = this.agentInfo.copy(name = newAgentInfo.name ?: agentInfo.name, avatarUrl = newAgentInfo.avatarUrl ?: agentInfo.avatarUrl)
    }

    /**
     * The name is the first non-null name among this sender type's messages. The avatar is the
     * last non-null avatar among entries carrying that same name. For X/a1, Y/a2, X/a3 the result
     * is X/a3, and Y's avatar is ignored. An empty list, or one with no names, gives
     * SenderInfo(null, null).
     */
    private fun selectSenderInfo(senderType: SenderType, messages: List<VambMessage>): SenderInfo {
        val selectedSenderInfos =
            messages.filter { it.sender == senderType }.map { it.senderInfo }
        val name = selectedSenderInfos.filter { it?.name != null }.firstOrNull()?.name
        // Entries with a null senderInfo or a null name are dropped here, so an avatar is never
        // taken from a message without a name.
        val lastAvatarUrl = selectedSenderInfos.filter { it?.name != null }.filter { it?.name == name }.lastOrNull { it?.avatarUrl != null }?.avatarUrl
        return SenderInfo(name = name, avatarUrl = lastAvatarUrl)
    }

    /**
     * When this is null every logAudio* call skips logging. The sttState updates that follow the
     * logging blocks still run.
     */
    private val vambEventsConfiguration: VambEventsConfiguration?

    private fun logAudioCancelled(event: AudioCancelledEvent) {
        // Unlike the other audio handlers, a cancelled event only logs and never touches sttState.
        val configuration = vambEventsConfiguration
        if (configuration != null) {
            val tagChars = CharArray(18)
            // The operands are Long literals because they exceed Int. The xor result fits in a
            // Char, so it is narrowed through Int first.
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
            // intern() returns the pooled instance, so repeated events share one tag string
            // instead of allocating a new one each time.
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
            // The fixed prefix is concatenated with the event's reason through string templates,
            // so a null reason is appended as the text "null".
            configuration.logEvent(tag, String(messageChars).intern() + reason)
        }
    }

    /**
     * Same layout as logAudioCancelled: an 18-char tag and a 30-char prefix, each built in
     * dependency order, with the prefix followed by the event's toString().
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
            configuration.logEvent(tag, String(messageChars).intern() + event)
        }
        // Set after logging and outside the null check, so observers see AudioConnected even when
        // logging is off.
        sttState.value = STTState.AudioConnected
    }

    /**
     * Logs the transcript after a built prefix, then publishes it as the processed (final) STT
     * result.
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
            configuration.logEvent(tag, String(messageChars).intern() + transcript)
        }
        // Shares the transcript that was just logged, so the log and the UI state show the same
        // text.
        sttState.value = STTState.STTProcessedResult(event.transcript)
    }

    /**
     * The message buffer here has 31 slots, one more than the other handlers, and all 31 are
     * assigned before use.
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
            configuration.logEvent(tag, String(messageChars).intern() + data)
        }
        // Intermediate results go out as STTProcessingResult, final ones as STTProcessedResult, so
        // observers can tell partial speech from finished speech.
        sttState.value = STTState.STTProcessingResult(event.data)
    }

    /**
     * Counts connection and disconnection errors against voiceDependencies.retryCount. Socket
     * errors do not change it.
     */
    private var retryCount: Int = 0

    /**
     * Every error raises a VoiceSocketError dialog. Only the conversation-active flag depends on
     * the error kind and the retry budget.
     */
    private fun handleSttError(sttError: STTEvent.Error) {
        when(sttError.error) {
            is STTError.ConnectionError, STTError.DisconnectionError -> {
                // Checked before the increment. With a limit of 3, the first three connection or
                // disconnection errors (counts 0, 1, 2) keep the conversation active, and the
                // fourth ends it.
                if(retryCount >= voiceDependencies.retryCount) {
                    mutableConversationActive.value = false
                }
                // Incremented even after the limit is hit, so once the count reaches the limit
                // every later connection or disconnection error keeps the conversation inactive.
                retryCount++
            }
            is STTError.SocketError -> {
                // A socket error ends the conversation at once, whatever the retry count.
                mutableConversationActive.value = false
            }
        }
        // Because this when is used as an expression, it must cover every STTError, so a new error
        // kind needs its own localized message here. The raw error is passed along as well, so the
        // dialog can tell the kinds apart.
        mutableDialogType.value = DialogType.VoiceSocketError(
            when(sttError.error) {
                is STTError.ConnectionError -> socketErrorMessageLocalizer.getConnectionMessage()
                is STTError.DisconnectionError -> socketErrorMessageLocalizer.getDisconnectionMessage()
                is STTError.SocketError -> socketErrorMessageLocalizer.getSocketMessage()
            },
            sttError.error
        )
    }
}
