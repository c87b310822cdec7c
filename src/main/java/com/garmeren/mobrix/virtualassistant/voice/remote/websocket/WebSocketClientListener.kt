package com.garmeren.mobrix.virtualassistant.voice.remote.websocket

import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString

/** What a [VambWebSocketClient] reports of its socket: its frames, its closing, its failures and reconnects. */
interface WebSocketClientListener {
    fun onOpen(socket: WebSocket, response: Response)
    fun onTextMessage(socket: WebSocket, text: String)
    fun onBinaryMessage(socket: WebSocket, bytes: ByteString)
    fun onClosing(socket: WebSocket, code: Int, reason: String)
    fun onClosed(socket: WebSocket, code: Int, reason: String)
    fun onFailure(reason: VambSocketFailureReason, response: Response?)
    fun onReconnecting()
    fun onRetriesExhausted()
}
