package com.garmeren.mobrix.network.client

import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString

/**
 * The WebSocket listener callbacks as events on [WebSocketClient.events].
 */
sealed class WebSocketEvent {
    data class Open(val webSocket: WebSocket, val response: Response) : WebSocketEvent()
    data class Message(val webSocket: WebSocket, val text: String) : WebSocketEvent()
    data class BinaryMessage(val webSocket: WebSocket, val bytes: ByteString) : WebSocketEvent()
    data class Closing(val webSocket: WebSocket, val code: Int, val reason: String) : WebSocketEvent()
    data class Closed(val webSocket: WebSocket, val code: Int, val reason: String) : WebSocketEvent()
    data class Failure(val webSocket: WebSocket, val throwable: Throwable, val response: Response?) : WebSocketEvent()
}
