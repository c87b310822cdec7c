/*
 * Runs one speech-to-text WebSocket session. connect builds and starts a VambWebSocketClient whose
 * listener turns socket callbacks into STTEvents for the caller's listener. The send methods write
 * JSON client events only while a socket exists, and disconnect stops the socket and clears it.
 * The socket reference is shared by the locked connect and disconnect and by the unlocked send
 * methods.
 */
package com.garmeren.mobrix.virtualassistant.voice.stt

import com.garmeren.mobrix.network.client.WebSocketClient
import com.garmeren.mobrix.virtualassistant.voice.logs.VambEventsConfiguration
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.client.AudioConnectEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.client.AudioDataEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.client.AudioEndEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server.AudioConnectedEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server.AudioProcessedEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server.AudioProcessingEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.VambSocketFailureReason
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.VambWebSocketClient
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.WebSocketClientListener
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.WebSocketRetryConfig
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString

/**
 * ignoreUnknownKeys lets server messages carry extra fields. encodeDefaults writes default-valued
 * fields of the client events, such as AudioConnectEvent(). isLenient accepts non-strict JSON
 * input.
 */
private val json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
    isLenient = true
}

/**
 * The speech-to-text socket at [conversationId] (the address the voice dependencies give): it announces the audio
 * on connecting, sends the recorded chunks and their end, and hands the server's connected, partial and final
 * results and its connection errors to [listener].
 */
internal class STTSocketManager(
    private val client: WebSocketClient,
    private val listener: STTEventListener,
    private val webSocketRetryConfig: WebSocketRetryConfig,
    private val conversationId: String,
    private val headers: Map<String, String>,
    private val vambEventsConfiguration: VambEventsConfiguration?,
) {
    /**
     * Volatile because sendAudioData and sendAudioEnd read this without the lock that connect and
     * disconnect hold while writing it.
     */
    @Volatile
    private var socket: VambWebSocketClient? = null

    private val socketListener = object : WebSocketClientListener {
        override fun onOpen(socket: WebSocket, response: Response) {
            // Sends the connect announcement each time the socket reports that it has opened.
            socket.send(json.encodeToString(AudioConnectEvent.serializer(), AudioConnectEvent()))
        }

        override fun onTextMessage(socket: WebSocket, text: String) {
            // Text that is not a JSON object, or does not parse, is dropped without any event.
            val fields = runCatching { json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
            runCatching {
                // The key checks run in order, so a message with both "transcript" and "data"
                // becomes AudioProcessed. For example, {"data":…} alone yields AudioProcessing. A
                // decode failure, or a message with none of the three keys, produces null and no
                // event.
                when {
                    "transcript" in fields -> STTEvent.AudioProcessed(json.decodeFromString(AudioProcessedEvent.serializer(), text))
                    "data" in fields -> STTEvent.AudioProcessing(json.decodeFromString(AudioProcessingEvent.serializer(), text))
                    "encoding" in fields -> STTEvent.AudioConnected(json.decodeFromString(AudioConnectedEvent.serializer(), text))
                    else -> null
                }
            }.getOrNull()?.let(listener::onEvent)
        }

        override fun onBinaryMessage(socket: WebSocket, bytes: ByteString) {}
        override fun onClosing(socket: WebSocket, code: Int, reason: String) {}
        override fun onClosed(socket: WebSocket, code: Int, reason: String) {}

        override fun onFailure(reason: VambSocketFailureReason, response: Response?) {
            // No HTTP response maps to ConnectionError, and any response maps to SocketError. The
            // failure reason does not affect which error is chosen.
            listener.onEvent(STTEvent.Error(if (response == null) STTError.ConnectionError else STTError.SocketError))
        }

        override fun onReconnecting() {}

        override fun onRetriesExhausted() {
            // Raised once the client reports that its retries are exhausted.
            listener.onEvent(STTEvent.Error(STTError.DisconnectionError))
        }
    }

    @Synchronized
    fun connect() {
        // Does nothing while a socket already exists, so repeated calls do not open a second
        // connection.
        if (socket != null) return
        // Runs before the socket is built, so the client already has this host and these headers
        // when start runs.
        client.updateHost(conversationId, headers)
        socket = VambWebSocketClient(client, socketListener, webSocketRetryConfig, vambEventsConfiguration).also { it.start() }
    }

    @Synchronized
    fun disconnect() {
        // Safe to call when never connected. Clearing the field lets a later connect build a fresh
        // socket.
        socket?.stop()
        socket = null
    }

    fun sendAudioData(text: String) {
        // Does nothing when there is no socket. The given text is sent as the event's label field.
        socket?.send(json.encodeToString(AudioDataEvent.serializer(), AudioDataEvent(label = text)))
    }

    fun sendAudioEnd() {
        // Marks the end of the audio. Like sendAudioData, it does nothing when there is no socket.
        socket?.send(json.encodeToString(AudioEndEvent.serializer(), AudioEndEvent()))
    }
}
