package com.garmeren.mobrix.virtualassistant

import com.garmeren.mobrix.network.client.WebSocketClient

/**
 * What the assistant's voice mode runs on: the speech-to-text and text-to-speech sockets and their
 * addresses, whether voice is switched on, and how long (ms) to wait after a question ends.
 */
class VoiceDependencies(
    val sttWebSocket: WebSocketClient,
    val ttsWebSocket: WebSocketClient,
    val sttUrl: String,
    val ttsUrl: String,
    val isEnabled: Boolean,
    val delayAfterQuestion: Long,
)
