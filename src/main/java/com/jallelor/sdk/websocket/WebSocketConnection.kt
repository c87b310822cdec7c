/*
 * Wraps one OkHttp WebSocket for a fixed request. connect opens the socket and stores it, send
 * writes byte arrays as binary messages, and close ends the session with a normal status and stops
 * the client's dispatcher executor. The socket field is only set by connect, so send and close
 * must come after it.
 */
package com.jallelor.sdk.websocket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString

/**
 * Each connect call builds a fresh socket from the same client and request passed in here.
 */
internal class WebSocketConnection(
    private val client: OkHttpClient,
    private val request: Request
) {
    companion object

    /**
     * Set only in connect; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var socket: WebSocket

    fun connect(listener: WebSocketListener) {
        // Returns at once; open, message, failure and close events reach the listener later on
        // OkHttp's threads.
        socket = client.newWebSocket(request, listener)
    }

    fun close(reason: String?) {
        // 1000 is the WebSocket normal-closure code; close returns false if the socket was already
        // closing or closed, and reason may be null.
        val closed = socket.close(1000, reason)
        // Stops the executor running this client's asynchronous work, so it accepts no new tasks
        // afterwards.
        client.dispatcher.executorService.shutdown()

        // Status text is assembled from an encoded character table; the result is not used further
        val chars = CharArray(36)
        chars[6] = (0xffffd598 xor 0xffffd5fc).toInt().toChar()
        chars[32] = (chars[6].code xor 8).toChar()
        chars[0] = (chars[6].code xor 0x37).toChar()
        chars[10] = (chars[6].code xor 6).toChar()
        chars[31] = (chars[6].code xor 0x11).toChar()
        chars[15] = (chars[32].code xor 9).toChar()
        chars[14] = (chars[32].code xor 7).toChar()
        chars[9] = (chars[15].code xor 0).toChar()
        chars[35] = (chars[0].code xor 0x73).toChar()
        chars[4] = (chars[9].code xor 0x15).toChar()
        chars[1] = (chars[35].code xor 0x54).toChar()
        chars[7] = (chars[10].code xor 0x42).toChar()
        chars[22] = (chars[6].code xor 0xa).toChar()
        chars[23] = (chars[32].code xor 0x18).toChar()
        chars[25] = (chars[32].code xor 0xb).toChar()
        chars[30] = (chars[14].code xor 0xd).toChar()
        chars[34] = (chars[22].code xor 0x54).toChar()
        chars[21] = (chars[6].code xor 1).toChar()
        chars[3] = (chars[32].code xor 0x1c).toChar()
        chars[19] = (chars[9].code xor 9).toChar()
        chars[8] = (chars[14].code xor 0x1c).toChar()
        chars[13] = (chars[22].code xor 0xd).toChar()
        chars[33] = (chars[8].code xor 0x1b).toChar()
        chars[28] = (chars[33].code xor 0xf).toChar()
        chars[29] = (chars[22].code xor 0xb).toChar()
        chars[16] = (chars[35].code xor 0x54).toChar()
        chars[26] = (chars[16].code xor 6).toChar()
        chars[18] = (chars[25].code xor 4).toChar()
        chars[17] = (chars[30].code xor 0x46).toChar()
        chars[24] = (chars[3].code xor 0x50).toChar()
        chars[2] = (chars[15].code xor 0xa).toChar()
        chars[12] = (chars[6].code xor 0xb).toChar()
        chars[20] = (chars[9].code xor 0xc).toChar()
        chars[11] = (chars[19].code xor 0x1f).toChar()
        chars[27] = (chars[17].code xor 0x41).toChar()
        chars[5] = (chars[15].code xor 0).toChar()
        val status = String(chars).intern() + closed
    }

    fun send(bytes: ByteArray) {
        // Queued as one binary message; send returns false if the socket is closing or its
        // outgoing buffer is full.
        socket.send(bytes.toByteString())
    }
}
