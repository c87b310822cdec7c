package com.garmeren.mobrix.virtualassistant.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmeren.mobrix.virtualassistant.ConversationDependencies
import com.garmeren.mobrix.virtualassistant.ConversationOrchestratorDependencies
import com.garmeren.mobrix.virtualassistant.SocketErrorMessageLocalizer
import com.garmeren.mobrix.virtualassistant.VoiceDependencies
import com.garmeren.mobrix.virtualassistant.remote.domain.Conversation
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationResponse
import com.garmeren.mobrix.virtualassistant.remote.domain.SenderType
import com.garmeren.mobrix.virtualassistant.remote.domain.UpsertActionType
import com.garmeren.mobrix.virtualassistant.remote.useCases.GetConversationHistoryUseCase
import com.garmeren.mobrix.virtualassistant.remote.useCases.InitializationUseCase
import com.garmeren.mobrix.virtualassistant.remote.useCases.SendVisitorMessageUseCase
import com.garmeren.mobrix.virtualassistant.remote.useCases.UpdateVoiceServiceUseCase
import com.garmeren.mobrix.virtualassistant.ui.model.ChatViewItem
import com.garmeren.mobrix.virtualassistant.ui.model.buildChatList
import com.garmeren.mobrix.virtualassistant.utils.ChatMessageListener
import com.garmeren.mobrix.virtualassistant.utils.toChatViewItems
import com.garmeren.mobrix.virtualassistant.voice.logs.VambEventsConfiguration
import com.garmeren.mobrix.virtualassistant.voice.logs.logError
import com.garmeren.mobrix.virtualassistant.voice.logs.logInfo
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.WebSocketRetryConfig
import com.garmeren.mobrix.virtualassistant.voice.stt.STTEventListener
import com.garmeren.mobrix.virtualassistant.voice.stt.STTSocketManager
import com.garmeren.mobrix.virtualassistant.voice.tts.TTSEventListener
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Chat screen state holder. It also receives chat, speech-to-text and text-to-speech callbacks
 * through the listener interfaces it implements.
 */
class VirtualAssistantViewModel : ViewModel(), ChatMessageListener, STTEventListener, TTSEventListener {

    private var count: Int
    private var pendingJob: Deferred<Unit>?

    // region Dependencies
    private val orchestratorDependencies: ConversationOrchestratorDependencies
    private val voiceDependencies: VoiceDependencies
    private val conversationDependencies: ConversationDependencies

    private val initializationUseCase: InitializationUseCase
    private val sendVisitorMessageUseCase: SendVisitorMessageUseCase
    private val getConversationHistoryUseCase: GetConversationHistoryUseCase
    private val updateVoiceServiceUseCase: UpdateVoiceServiceUseCase?

    private val webSocketRetryConfig: WebSocketRetryConfig
    private val socketErrorMessageLocalizer: SocketErrorMessageLocalizer
    /**
     * Nullable, so every log call below uses ?. and is skipped when no configuration is given.
     */
    private val vambEventsConfiguration: VambEventsConfiguration?
    private val onConversationId: (String) -> Unit

    /**
     * Written only from initializeChat in the code here; chatItemsState and the other read-only
     * flows expose the same data without write access.
     */
    private val chatItems: MutableStateFlow<List<ChatViewItem>>
    private val chatItemsState: StateFlow<List<ChatViewItem>>
    private val mutableConversationResponse: MutableStateFlow<ConversationResponse>
    private val conversationResponse: StateFlow<ConversationResponse>
    private val mutableDialogType: MutableStateFlow<DialogType>
    private val sttState: StateFlow<STTState>
    private val audioData: MutableSharedFlow<ByteArray>
    private val mutableBooleanState: MutableStateFlow<Boolean>
    private val booleanState: StateFlow<Boolean>
    private val sttSocketManager: STTSocketManager

    /**
     * Runs once per call inside viewModelScope, so work still pending stops when the ViewModel is
     * cleared. Calling it twice starts two independent runs that both write the same flows and
     * both connect the socket.
     */
    fun initializeChat(conversation: Conversation) {
        viewModelScope.launch {

            vambEventsConfiguration?.logInfo(
                String(initRequestLogTagChars(820159898 - 276948881 - 117)).intern(),
                String(initRequestLogPrefixChars(746385428 + 1169446530 + 31)).intern() + conversation
            )

            val initializationResult = initializationUseCase.initializeConversation(conversation)

            // On failure the run stops here: no conversation id is published, no history is loaded
            // and no socket is opened, only the system error dialog is shown.
            if (initializationResult.isFailure) {
                mutableDialogType.value = DialogType.SystemError

                return@launch
            }

            // Cannot throw, because the failure case returned above.
            val response = initializationResult.getOrThrow()

            vambEventsConfiguration?.logInfo(
                String(initResponseLogTagChars(997860512 - 672861955 - 9)).intern(),
                String(initResponseLogPrefixChars(85886343 - -486339075 - 69)).intern() + response
            )

            // The response is stored before onConversationId runs, so a callback that reads
            // conversationResponse already sees the new value.
            mutableConversationResponse.value = response
            onConversationId(response.conversationId)

            // History is fetched only for an updated conversation; for any other upsert action the
            // chat list keeps its current value.
            if (response.upsertAction == UpsertActionType.UPDATED) {

                getConversationHistoryUseCase.getConversationHistory(response.conversationId)
                    .onSuccess { conversationHistoryResponse ->
                        vambEventsConfiguration?.logInfo(
                            String(historyResponseLogTagChars((0x65eb44cf xor 0x4cdf9a0a) - 90)).intern(),
                            String(historyResponseLogPrefixChars(1933239498 - 1444885106 + 82)).intern() +
                                conversationHistoryResponse
                        )

                        val messages = conversationHistoryResponse.messages

                        val chatViewItems = messages.toChatViewItems()

                        // The last bubble whose sender is not USER, or null when there is none,
                        // including for an empty history.
                        val lastBotMessageSender =
                            chatViewItems.filterIsInstance<ChatViewItem.ChatBubble>()
                                .lastOrNull { it.message.sender.type != SenderType.USER }
                                ?.message?.sender

                        // Must run before getPrimarySenderInfo and getSecondarySenderInfo are read
                        // for buildChatList below.
                        updateSenderInfos(messages)

                        notifySender(lastBotMessageSender)

                        val chatList = buildChatList(
                            chatViewItems = chatViewItems,
                            primarySenderInfo = getPrimarySenderInfo(),
                            secondarySenderInfo = getSecondarySenderInfo()
                        )
                        // Replaces the whole list rather than merging, so earlier items are
                        // dropped.
                        chatItems.value = chatList
                    }
                    .onFailure { exception ->
                        vambEventsConfiguration?.logError(
                            String(historyErrorLogTagChars((0x114faaba xor 0x482190b5) - 84)).intern(),
                            String(historyErrorLogMessageChars(267388892 - -1124203409 - 43)).intern(),
                            exception
                        )

                        // A history failure shows the dialog but does not stop the run; the socket
                        // below is still connected.
                        mutableDialogType.value = DialogType.SystemError
                    }
            }

            val baseWsUrl = orchestratorDependencies.webSocketClient.url
            // If the base URL holds the placeholder, every occurrence is replaced with the
            // conversation id. Otherwise the id is appended between a fixed prefix and suffix.
            val wsUrl = if (baseWsUrl.contains(String(urlTokenCheckChars((0x388606df xor 0x5692031a) + 89)).intern())) {
                baseWsUrl.replace(
                    String(urlTokenReplaceChars((0x83ff699 xor 0x1d8ddcf4) - 9)).intern(),
                    response.conversationId
                )
            } else {
                // The id sits between the prefix and suffix, so a base URL ending without a
                // separator relies on the prefix to supply one.
                baseWsUrl +
                    String(urlIdPrefixChars((-107 - 1798417506) xor 0xb66fec85.toInt())).intern() +
                    response.conversationId +
                    String(urlIdSuffixChars(245849102 + 1226215627 + 27)).intern()
            }

            // Also reached after a history failure; only an initialization failure skips it.
            getChatSocketManager().connect(
                wsUrl,
                orchestratorDependencies.webSocketClient.headers,
                response.conversationId
            )
        }
    }
}

// Flips the bits of a character's code with the given mask.
private infix fun Char.xorCode(mask: Int): Char = (code xor mask).toChar()

// The functions below rebuild encoded texts used by initializeChat from a seed.

private fun initRequestLogTagChars(seed: Int): CharArray {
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
    // A mask of 0 copies the source character unchanged.
    chars[15] = chars[3] xorCode 0
    chars[5] = chars[12] xorCode 0x15
    chars[6] = chars[14] xorCode 2
    chars[13] = chars[6] xorCode 0xd
    chars[17] = chars[11] xorCode 0x3e
    return chars
}

/**
 * Same rules as above: the array size fixes the text length, and each line depends on slots
 * written before it.
 */
private fun initRequestLogPrefixChars(seed: Int): CharArray {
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

/**
 * Length 18, built only from the seed and the masks below, in this exact order.
 */
private fun initResponseLogTagChars(seed: Int): CharArray {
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

/**
 * Length 28; chars[14] copies chars[23], since its mask is 0.
 */
private fun initResponseLogPrefixChars(seed: Int): CharArray {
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

/**
 * Length 18; chars[8] and chars[9] use the same source and mask, so they hold the same character.
 */
private fun historyResponseLogTagChars(seed: Int): CharArray {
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

/**
 * Length 22; chars[16] copies chars[8].
 */
private fun historyResponseLogPrefixChars(seed: Int): CharArray {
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

/**
 * Length 18; chars[11] copies chars[9], and chars[15] copies chars[3].
 */
private fun historyErrorLogTagChars(seed: Int): CharArray {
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

/**
 * Length 27; chars[9] copies chars[23], and chars[15] copies chars[6].
 */
private fun historyErrorLogMessageChars(seed: Int): CharArray {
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

/**
 * Length 18. The result is only tested with contains, so an empty result would match every URL.
 */
private fun urlTokenCheckChars(seed: Int): CharArray {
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
    // Same source and mask as chars[3], so both slots are equal.
    chars[12] = chars[7] xorCode 0x1d
    chars[13] = chars[17] xorCode 0x13
    chars[5] = chars[6] xorCode 0x13
    chars[4] = chars[14] xorCode 0x31
    chars[16] = chars[5] xorCode 0x12
    chars[0] = chars[13] xorCode 0x4a
    chars[8] = chars[11] xorCode 0x1a
    return chars
}

/**
 * Length 18. This text is what gets replaced, and it is built separately from the one tested by
 * contains. If they differ, the URL comes back unchanged.
 */
private fun urlTokenReplaceChars(seed: Int): CharArray {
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

/**
 * Length 15; this text goes between the base URL and the conversation id.
 */
private fun urlIdPrefixChars(seed: Int): CharArray {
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

/**
 * Length 13; this text is appended after the conversation id. chars[6] copies chars[11], and
 * chars[7] copies chars[12].
 */
private fun urlIdSuffixChars(seed: Int): CharArray {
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
