package com.garmeren.mobrix.virtualassistant.voice.remote.websocket

import com.garmeren.mobrix.network.client.WebSocketEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

/** Hands each event of the client's socket to its listener; a failed socket is reconnected. */
internal suspend fun invokeProcessEvents(client: VambWebSocketClient, scope: CoroutineScope) {
    for (event in client.eventChannel ?: return) {
        when (event) {
            is WebSocketEvent.Open -> {
                client.isConnected = true
                client.retryCount = 0
                client.reconnecting = false
                client.reconnectJob?.cancel()
                client.listener.onOpen(event.webSocket, event.response)
            }
            is WebSocketEvent.Message -> client.listener.onTextMessage(event.webSocket, event.text)
            is WebSocketEvent.BinaryMessage -> client.listener.onBinaryMessage(event.webSocket, event.bytes)
            is WebSocketEvent.Closing -> client.listener.onClosing(event.webSocket, event.code, event.reason)
            is WebSocketEvent.Closed -> {
                client.isConnected = false
                client.listener.onClosed(event.webSocket, event.code, event.reason)
            }
            is WebSocketEvent.Failure -> {
                client.lastResponse = event.response
                client.reconnect()
            }
        }
    }
}

/** Gives up reconnecting: called by [ReconnectTask], which may hold [mutex]. */
internal fun invokeHandleFailure(client: VambWebSocketClient, reason: VambSocketFailureReason, mutex: Mutex) {
    client.reconnecting = false
    client.networkClient.cancel()
    client.listener.onFailure(reason, client.lastResponse)
    client.listener.onRetriesExhausted()
}

/** The wait before reconnect attempt [attempt] (from 1): one second, doubled with each attempt up to 32. */
internal fun backoffDelayFor(client: VambWebSocketClient, attempt: Int): Long = 1000L shl (attempt - 1).coerceIn(0, 5)
