package com.garmeren.mobrix.virtualassistant.ui

import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.virtualassistant.voice.stt.STTError

/** Where the speech-to-text side of the voice mode stands. */
sealed class STTState {
    object None : STTState()
    object Connecting : STTState()
    object AudioConnected : STTState()
    /** Speech recognised so far, while the client is still speaking. */
    data class STTProcessingResult(val text: String) : STTState()
    /** The final transcript of what the client said. */
    data class STTProcessedResult(val text: String?) : STTState()
    object WaitingChatResponse : STTState()
    object StartListeningAgain : STTState()
}

/** Where the text-to-speech side of the voice mode stands. */
sealed class TTSState {
    object None : TTSState()
    object Connecting : TTSState()
    object FetchingAudio : TTSState()
    object AudioReceived : TTSState()
}

/** The dialog the chat shows over itself, if any. */
sealed class DialogType {
    object None : DialogType()
    object Feedback : DialogType()
    object NoInternetConnection : DialogType()
    object RecordAudioPermission : DialogType()
    object SystemError : DialogType()
    /** A voice socket failed; [message] says how, [error] is the failure itself. */
    data class VoiceSocketError(val message: Localizer, val error: STTError) : DialogType()
}
