package com.jallelor.sdk.websocket2

import com.jallelor.sdk.constant.ClientSettings
import com.jallelor.sdk.logging.IPLog
import com.jallelor.sdk.nativebridge.HttpClientFactory
import com.jallelor.sdk.utils.TextUtils2
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * A simple wrapper around a WebSocket client.
 */
internal class WebSocketSession constructor(url: String, kind: ClientSettings.Kind) : SocketTransport {
    /**
     * The callback most recently passed to [setCallback].
     */
    private lateinit var callback: SocketTransport.SocketCallback

    /**
     * Set once the socket has opened; cleared whenever text is sent.
     */
    private var ready = false

    /**
     * The client that we use to issue WebSocket requests.
     */
    private val client = HttpClientFactory.create(url, kind)

    /**
     * Whether the socket has opened and no text has been sent since.
     *
     * @return `true` if it is ready to send, otherwise `false`
     */
    val isReady: Boolean
        get() = ready

    /**
     * @param callback a [SocketTransport.SocketCallback] for listening to events from the [WebSocketSession].
     */
    fun setCallback(callback: SocketTransport.SocketCallback) {
        this.callback = callback
        // Each call builds a new listener bound to this session and the given callback.
        client.setSocketListener(SocketListener(this, callback))
    }

    /**
     * Sends a text frame and clears the ready flag.
     *
     * @param text the payload to send
     */
    fun sendText(text: String?) {
        // Cleared before sending, and only the open event sets it again, so after the first send
        // isReady stays false until the socket reopens.
        ready = false
        client.sendString(text)
    }

    /**
     * Send a binary array payload encoded as a WebSocket byte array frame.
     *
     * @param bytes the payload to send
     */
    override fun sendBytes(bytes: ByteArray) {
        // Unlike sendText, this leaves the ready flag unchanged.
        client.sendBytes(bytes)
    }

    /**
     * Marks the session ready once the socket has opened.
     */
    private fun tick() {
        ready = true
    }

    /**
     * Forwards WebSocket events to a [SocketTransport.SocketCallback].
     */
    private class SocketListener constructor(
        private val session: WebSocketSession,
        private val callback: SocketTransport.SocketCallback
    ) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            // Marked ready before the callback runs, so the callback already sees isReady as true.
            session.tick()
            TextUtils2.logThread(this)
            callback.onOpen()
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            // Only binary frames are forwarded. The text overload is not overridden, so text
            // frames never reach the callback.
            callback.onMessage(bytes.toByteArray())
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            // The close code is dropped; only the reason reaches the callback.
            callback.onClosing(reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            TextUtils2.logThread(this)
            callback.onClosed()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            TextUtils2.logThread(this)
            val detailChars = CharArray(9)
            detailChars[6] = (0xfffff18a.toInt() xor 0xfffff1ef.toInt()).toChar()
            detailChars[5] = (detailChars[6].code xor 0x17).toChar()
            detailChars[8] = (detailChars[6].code xor 0x45).toChar()
            detailChars[1] = (detailChars[5].code xor 0x13).toChar()
            detailChars[4] = (detailChars[8].code xor 0x55).toChar()
            detailChars[0] = (detailChars[4].code xor 0x33).toChar()
            detailChars[2] = (detailChars[6].code xor 0xc).toChar()
            detailChars[7] = (detailChars[0].code xor 0x7c).toChar()
            detailChars[3] = (detailChars[2].code xor 5).toChar()
            String(detailChars).intern() + t.localizedMessage
            // A null message becomes an empty string, so the callback always gets a non-null
            // value. The response is not forwarded.
            val message = t.message ?: ""
            // The log prefix is assembled character by character at runtime.
            val prefixChars = CharArray(7)
            prefixChars[0] = (0xffffdb59.toInt() xor 0xffffdb1c.toInt()).toChar()
            prefixChars[3] = (prefixChars[0].code xor 0x2a).toChar()
            prefixChars[4] = (prefixChars[0].code xor 0x37).toChar()
            prefixChars[5] = (prefixChars[3].code xor 0x55).toChar()
            prefixChars[1] = (prefixChars[5].code xor 0x48).toChar()
            prefixChars[2] = (prefixChars[3].code xor 0x1d).toChar()
            prefixChars[6] = (prefixChars[0].code xor 0x65).toChar()
            // The prefix goes only into the error log; the callback gets the bare message.
            IPLog.e(TextUtils2.logThread(this), String(prefixChars).intern() + message)
            callback.onFailure(message)
        }
    }
}
