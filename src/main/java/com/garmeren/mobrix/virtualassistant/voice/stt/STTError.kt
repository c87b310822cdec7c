package com.garmeren.mobrix.virtualassistant.voice.stt

/** How the speech-to-text socket failed. */
sealed class STTError {
    object ConnectionError : STTError()
    object DisconnectionError : STTError()
    object SocketError : STTError()
}
