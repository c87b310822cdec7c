package com.garmeren.mobrix.virtualassistant.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.virtualassistant.ConversationDependencies
import com.garmeren.mobrix.virtualassistant.ConversationOrchestratorDependencies
import com.garmeren.mobrix.virtualassistant.SocketErrorMessageLocalizer
import com.garmeren.mobrix.virtualassistant.VoiceDependencies
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationCloseReason
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationResponse
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessage
import com.garmeren.mobrix.virtualassistant.remote.domain.WidgetSelectionType
import com.garmeren.mobrix.virtualassistant.remote.useCases.InitializationUseCase
import com.garmeren.mobrix.virtualassistant.remote.useCases.SendVisitorMessageUseCase
import com.garmeren.mobrix.virtualassistant.remote.useCases.UpdateVoiceServiceUseCase
import com.garmeren.mobrix.virtualassistant.ui.model.ChatStatus
import com.garmeren.mobrix.virtualassistant.ui.model.ChatViewItem
import com.garmeren.mobrix.virtualassistant.ui.model.ChatViewItem.ChatBubble
import com.garmeren.mobrix.virtualassistant.utils.ChatMessageListener
import com.garmeren.mobrix.virtualassistant.utils.ChatSocketManager
import com.garmeren.mobrix.virtualassistant.voice.logs.VambEventsConfiguration
import com.garmeren.mobrix.virtualassistant.voice.stt.STTEventListener
import com.garmeren.mobrix.virtualassistant.voice.stt.STTSocketManager
import com.garmeren.mobrix.virtualassistant.voice.tts.TTSEventListener
import com.garmeren.mobrix.virtualassistant.voice.tts.TTSSocketManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// View model behind the virtual assistant chat: audio playback, sending text and messages,
// item selection, closing the conversation and the dialog state.
internal class VirtualAssistantViewModel :
    ViewModel(), ChatMessageListener, STTEventListener, TTSEventListener {
    private var collectionJob: Job? = null

    private var pendingJob: Deferred<Unit>? = null

    private lateinit var conversationDependencies: ConversationDependencies
    private lateinit var voiceDependencies: VoiceDependencies
    private lateinit var orchestratorDependencies: ConversationOrchestratorDependencies
    private var vambEventsConfiguration: VambEventsConfiguration? = null
    private lateinit var initializationUseCase: InitializationUseCase
    private lateinit var sendVisitorMessageUseCase: SendVisitorMessageUseCase
    private var updateVoiceServiceUseCase: UpdateVoiceServiceUseCase? = null

    /**
     * This reads the lateinit isLoadingFlow on every access, so reading it before that field is
     * set throws.
     */
    val sessionActive: StateFlow<Boolean> get() = isLoadingFlow
    private lateinit var socketErrorMessageLocalizer: SocketErrorMessageLocalizer

    private lateinit var chatItems: MutableStateFlow<List<ChatViewItem>>
    private lateinit var mutableDialogType: MutableStateFlow<DialogType?>

    private lateinit var chatItems2: StateFlow<List<ChatViewItem>>
    private lateinit var conversationResponse: StateFlow<ConversationResponse?>
    private lateinit var isLoadingFlow: StateFlow<Boolean>
    private lateinit var sttStateFlow: StateFlow<STTState>
    private lateinit var mutableTtsState: MutableStateFlow<TTSState>

    private lateinit var closeReason: MutableStateFlow<ConversationCloseReason>

    private lateinit var sttSocketManager: STTSocketManager
    private lateinit var ttsSocketManager: TTSSocketManager
    private lateinit var chatSocketManager: ChatSocketManager


    /**
     * This sets DialogType.None rather than null, so observers always get a concrete dialog state.
     */
    fun clearDialog() {
        mutableDialogType.update { DialogType.None }
    }

    fun cancelJobs() {
        collectionJob?.cancel()
        // Resetting to null makes repeated calls no-ops after the first.
        collectionJob = null

        pendingJob?.cancel()
        pendingJob = null
    }

    fun playAudioData(context: Context, onStatus: (ChatStatus) -> Unit) {
        // The job is kept so that cancelJobs can stop audio collection without clearing the view
        // model.
        collectionJob = viewModelScope.launch {
            audioSharedFlow.collect(
                PlayAudioCollector(this@VirtualAssistantViewModel, this, onStatus, context)
            )
        }
    }

    override fun onCleared() {
        super.onCleared()

        // The sockets live outside viewModelScope, so they must be closed here by hand. Coroutines
        // launched in viewModelScope are cancelled by the framework.
        chatSocketManager.disconnect()
        sttSocketManager.disconnect()
        ttsSocketManager.disconnect()

        pendingJob?.cancel()
        pendingJob = null
    }

    fun sendText(text: String) {
        sttSocketManager.sendAudioData(text)
    }

    internal fun sendCloseWidget(closeReason: String? = null) {
        // A non-null reason must exactly match a ConversationCloseReason name, or valueOf throws
        // IllegalArgumentException before the coroutine starts. A null reason means USER_EXITED.
        val reason = closeReason?.let { ConversationCloseReason.valueOf(it) }
            ?: ConversationCloseReason.USER_EXITED
        viewModelScope.launch {
            closeWidgetCoroutine(
                closeReason = reason, viewModel = this@VirtualAssistantViewModel
            )
        }
    }

    internal fun stopListening() {
        sttSocketManager.sendAudioEnd()
    }

    fun sendMessage(
        visitorMessage: VisitorMessage, sessionId: String, localizer: Localizer, textSource: Boolean
    ) {
        viewModelScope.launch {
            sendMessageCoroutine(
                visitorMessage, textSource, this@VirtualAssistantViewModel, sessionId, localizer
            )
        }
    }

    suspend fun sendSelectedItem(
        selectedBubble: ChatBubble,
        itemValueName: String,
        itemLabelName: String,
        type: WidgetSelectionType
    ) {
        // Before any conversation response has arrived, this falls back to a fixed id, so the
        // message is still sent instead of failing on null.
        val conversationId = conversationResponse.value?.conversationId
            ?: String(defaultConversationIdChars((0xdb3ee10 xor 0x32d5c685) - 38)).intern()
        val visitorMessage = VisitorMessage(
            senderId = String(emptyChars(272911724 + 784031904 + 75)).intern(),
            senderName = String(xorDecodeChars(1322783651 - 239032363 + 57)).intern(),
            text = itemLabelName
        )
        // The send runs before the local update, so if it throws, the selection is not marked in
        // the chat list.
        sendVisitorMessageUseCase.sendVisitorMessage(
            conversationViewId = conversationId,
            visitorMessage = visitorMessage
        )
        chatItems.update { currentItems ->
            currentItems.map { item ->
                if (item is ChatBubble && item.message.text == selectedBubble.message.text) {
                    when (type) {
                        WidgetSelectionType.CARD_SELECTION -> {
                            // Only the card whose value equals itemValueName ends up selected; all
                            // others are cleared. A missing card list becomes an empty one.
                            item.withMessage(
                                item.message.copy(
                                    creditCardItems = item.message.creditCardItems?.map { card ->
                                        card.copy(selected = card.value == itemValueName)
                                    } ?: emptyList(),
                                )
                            )
                        }

                        WidgetSelectionType.ACCOUNT_SELECTION -> {
                            // The same rule as for cards, matched on accountName and stored in
                            // active.
                            item.withMessage(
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
        // until it is sorted here. OTHER is the only reason that counts as open.
        val closed = when (closeReason.value) {
            ConversationCloseReason.TRUE, ConversationCloseReason.FALSE, ConversationCloseReason.USER_EXITED, ConversationCloseReason.AGENT_EXITED, ConversationCloseReason.USER_NOT_REACHABLE, ConversationCloseReason.AGENT_NOT_REACHABLE, ConversationCloseReason.BOT_NOT_REACHABLE -> true
            ConversationCloseReason.OTHER -> false
        }

        if (closed) {
            // Being closed also opens the feedback dialog, so calling this check has a visible
            // side effect.
            mutableDialogType.update { DialogType.Feedback }
        }

        return closed
    }

    fun showNoInternetDialog() {
        mutableDialogType.update { DialogType.NoInternetConnection }
    }

    fun showRecordAudioPermissionDialog() {
        mutableDialogType.update { DialogType.RecordAudioPermission }
    }

    // Rebuilds a string's characters from the given key.
    private fun xorDecodeChars(key: Int): CharArray {
        val chars = CharArray(4)
        chars[0] = (0xffffbbc5.toInt() xor key).toChar()
        // Every later character is derived from chars[0], and chars[3] reads chars[1]. So chars[1]
        // must be filled before chars[3], and only the key changes the result.
        chars[2] = (chars[0].code xor 0xc).toChar()
        chars[1] = (chars[0].code xor 0x11).toChar()
        chars[3] = (chars[1].code xor 0x11).toChar()
        return chars
    }

    private fun emptyChars(key: Int): CharArray {
        return CharArray(0)
    }
}
