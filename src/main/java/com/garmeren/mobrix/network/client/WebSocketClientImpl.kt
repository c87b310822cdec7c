/*
 * Wraps an OkHttp WebSocket, turning each listener callback into a WebSocketEvent queued on one
 * unbounded channel that callers read through events. Host and headers start from the network and
 * socket configs and can be replaced with updateHost. connect builds its request from the current
 * values and holds at most one socket at a time. disconnect and cancel drop that socket so a later
 * connect opens a fresh one, and sends return false while none is held.
 */
package com.garmeren.mobrix.network.client

import com.garmeren.mobrix.network.model.NetworkConfig
import com.garmeren.mobrix.network.model.SocketConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * WebSocket client implementation
 */
class WebSocketClientImpl(
    private val okHttpProvider: OkHttpProvider, private val networkConfig: NetworkConfig,
    private val socketConfig: SocketConfig
) : WebSocketClient {
    @Volatile
    private var internalWebSocket: WebSocket? = null

    /**
     * The OkHttp client is fetched from the provider on the first connect, not at construction.
     */
    private val client: OkHttpClient by lazy {
        okHttpProvider.get()
    }

    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    private val _events = Channel<WebSocketEvent>(Channel.UNLIMITED)

    override val events: Channel<WebSocketEvent>
        get() = _events

    /**
     * One listener serves every socket this client opens, so events from an old socket that is
     * still closing reach the same channel; each event carries its WebSocket so consumers can tell
     * them apart.
     */
    private val listener = object : WebSocketListener() {
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            emitEvent(WebSocketEvent.Closed(webSocket, code, reason))
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            emitEvent(WebSocketEvent.Closing(webSocket, code, reason))
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            emitEvent(WebSocketEvent.Failure(webSocket, t, response))
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            emitEvent(WebSocketEvent.Message(webSocket, text))
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            emitEvent(WebSocketEvent.Open(webSocket, response))
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            emitEvent(WebSocketEvent.BinaryMessage(webSocket, bytes))
        }
    }

    private var hostUrl: String = networkConfig.baseUrl

    override val url: String
        get() = hostUrl

    private var socketHeaders: Map<String, String> = socketConfig.headers

    override val headers: Map<String, String>
        get() = socketHeaders

    @Synchronized
    override fun updateHost(hostUrl: String, socketHeaders: Map<String, String>) {
        this.hostUrl = hostUrl
        this.socketHeaders = socketHeaders
    }

    @Synchronized
    override fun connect() {
        // A held socket makes connect a no-op, so host or header changes take effect only after
        // disconnect or cancel.
        if (internalWebSocket != null) {
            return
        }
        val requestBuilder = Request.Builder().url(hostUrl)
        socketHeaders.forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }
        val request = requestBuilder.build()
        internalWebSocket = client.newWebSocket(request, listener)
    }

    @Synchronized
    override fun disconnect(code: Int, reason: String?) {
        internalWebSocket?.close(code, reason)
        // The reference is cleared before the Closed event arrives, so connect may open a new
        // socket while the old one is still shutting down.
        internalWebSocket = null
    }

    @Synchronized
    override fun cancel() {
        internalWebSocket?.cancel()
        internalWebSocket = null
    }

    /**
     * Returns false when no socket is held; otherwise OkHttp's result, which is false once the
     * socket is closing or closed.
     */
    @Synchronized
    override fun sendString(string: String): Boolean =
        internalWebSocket?.send(string) ?: false

    @Synchronized
    override fun sendByteString(string: ByteString): Boolean =
        internalWebSocket?.send(string) ?: false

    /**
     * Events are queued in the order the listener reports them, so listener callbacks never block.
     * The channel has unlimited capacity, so each event stays buffered until a collector receives
     * it.
     */
    internal fun emitEvent(event: WebSocketEvent) {
        _events.trySend(event)
    }
}
