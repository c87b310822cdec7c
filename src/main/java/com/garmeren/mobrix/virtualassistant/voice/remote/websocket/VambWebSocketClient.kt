package com.garmeren.mobrix.virtualassistant.voice.remote.websocket

import com.garmeren.mobrix.network.client.WebSocketClient
import com.garmeren.mobrix.network.client.WebSocketEvent
import com.garmeren.mobrix.virtualassistant.voice.logs.VambEventsConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import okhttp3.Response

/**
 * One socket of the assistant over the network library's [WebSocketClient]: [start] connects and hands the socket's
 * events to [listener]; a failed socket is reconnected by [ReconnectTask] within [retryConfig], after which the
 * listener is told the failure's reason.
 */
class VambWebSocketClient(
    internal val networkClient: WebSocketClient,
    internal val listener: WebSocketClientListener,
    internal val retryConfig: WebSocketRetryConfig,
    internal val eventsConfig: VambEventsConfiguration?,
) {
    internal val mutex = Mutex()
    internal var retryCount = 0
    internal var reconnecting = false
    internal var eventChannel: Channel<WebSocketEvent>? = null
    internal var lastResponse: Response? = null
    private val scope = CoroutineScope(Dispatchers.IO)
    private var eventsJob: Job? = null
    internal var reconnectJob: Job? = null

    @Volatile
    var isConnected = false
        internal set

    @Volatile
    private var stopped = false

    /** Connects the socket; its events go to the listener from then on. */
    fun start() {
        stopped = false
        if (eventsJob?.isActive != true) {
            eventsJob = scope.launch { StartEventsTask(this@VambWebSocketClient).run(this) }
        }
        networkClient.connect()
    }

    fun stop() {
        stopped = true
        reconnectJob?.cancel()
        networkClient.disconnect(1000, null)
        isConnected = false
        eventsJob?.cancel()
    }

    fun send(text: String): Boolean = networkClient.sendString(text)

    /** Drops the socket and connects again, as often as [retryConfig] allows. */
    fun reconnect() {
        if (stopped) return
        isConnected = false
        networkClient.cancel()
        if (reconnectJob?.isActive == true) return
        reconnectJob = scope.launch { ReconnectTask(System.currentTimeMillis(), this@VambWebSocketClient).run() }
    }

    fun updateConnection(host: String, headers: Map<String, String>) {
        networkClient.updateHost(host, headers)
    }
}
