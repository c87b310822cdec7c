/*
 * Keeps one chat WebSocket per connect call, answers and acknowledges incoming events, and watches
 * the link with a ping and pong timeout. connect and disconnect replace or tear down the
 * VambWebSocketClient. A coroutine loop sends a ping every pingInterval seconds and arms one pong
 * timeout, which reconnects if no pong clears it in time. Incoming text is routed by its type
 * field: agent messages are acknowledged and then handed to the ChatMessageListener, server pings
 * get a pong, pongs cancel the timeout, and other types are logged. pongWaitJob is shared by the
 * timeout, the pong handler and disconnect, and the mutex guards it in the first two.
 */
package com.garmeren.mobrix.virtualassistant.utils

import com.garmeren.mobrix.network.client.WebSocketClient
import com.garmeren.mobrix.virtualassistant.remote.domain.AckMessage
import com.garmeren.mobrix.virtualassistant.remote.domain.AgentMessage
import com.garmeren.mobrix.virtualassistant.remote.domain.EventType
import com.garmeren.mobrix.virtualassistant.remote.domain.PingPong
import com.garmeren.mobrix.virtualassistant.voice.logs.VambEventsConfiguration
import com.garmeren.mobrix.virtualassistant.voice.logs.logDebug
import com.garmeren.mobrix.virtualassistant.voice.logs.logError
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.PingPongInterval
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.VambSocketFailureReason
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.VambWebSocketClient
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.WebSocketClientListener
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.WebSocketRetryConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString

class ChatSocketManager(
    private val networkClient: WebSocketClient,
    messageListener: ChatMessageListener,
    private val retryConfig: WebSocketRetryConfig,
    private val pingPongInterval: PingPongInterval,
    private val eventsConfiguration: VambEventsConfiguration?,
) {

    /**
     * Volatile because the ping loop reads it on Dispatchers.Default while connect and disconnect
     * replace it under the object lock; null after disconnect, which also ends the ping loop.
     */
    @Volatile
    private var client: VambWebSocketClient? = null
    /**
     * The running ping loop; sendPeriodicPing cancels it before starting another, so only the
     * latest one runs.
     */
    private var pingJob: Job? = null
    /**
     * Non-null while a pong is awaited; only one timeout is armed at a time, and clearing this
     * field stops a pending timeout from reconnecting.
     */
    private var pongWaitJob: Job? = null
    /**
     * Background scope on Dispatchers.Default for the ping loop, the pong timeout and the
     * mutex-guarded updates.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Suspending lock for the create-or-clear steps on pongWaitJob, which is why those steps run
     * inside launched coroutines.
     */
    private val mutex = Mutex()
    /**
     * Host given to the latest connect call; each acknowledgement carries it.
     */
    @Volatile
    private var host: String? = null


    private val webSocketClientListener = object : WebSocketClientListener {
        override fun onFailure(reason: VambSocketFailureReason, response: Response?) {
            // Only this failure reason tears the manager down; other reasons are ignored here.
            if (reason == VambSocketFailureReason.SURRENDER_COUNT_REACHED) {
                disconnect()
            }
        }

        override fun onTextMessage(socket: WebSocket, text: String) {
            try {
                val jsonObject = json.parseToJsonElement(text).jsonObject
                // Builds at runtime the JSON key whose value names the event type.
                val typeKey = CharArray(10).let { cs ->
                    cs[0] = (0x73b5 xor 0x73d0).toChar()
                    cs[6] = (cs[0].code xor 0x11).toChar()
                    cs[3] = (cs[0].code xor 0xb).toChar()
                    cs[4] = (cs[6].code xor 0).toChar()
                    cs[8] = (cs[0].code xor 0x15).toChar()
                    cs[1] = (cs[0].code xor 0x13).toChar()
                    cs[9] = (cs[8].code xor 0x15).toChar()
                    cs[7] = (cs[4].code xor 0xd).toChar()
                    cs[2] = (cs[8].code xor 0x15).toChar()
                    cs[5] = (cs[8].code xor 0x2f).toChar()
                    String(cs).intern()
                }
                // If the key is missing the type is null and the else branch runs; a non-primitive
                // value makes jsonPrimitive throw, which the catch below absorbs.
                val type = jsonObject[typeKey]?.jsonPrimitive?.content
                when (type) {
                    EventType.AGENT_MESSAGE.serializedName -> {
                        // The whole frame is decoded again as an AgentMessage, so a mismatching
                        // payload throws and the listener is never called.
                        val message = json.decodeFromString(AgentMessage.serializer(), text)
                        val ack = AckMessage(
                            eventId = message.eventId,
                            host = host.orEmpty(),
                        )
                        // The acknowledgement goes out on the receiving socket before the listener
                        // sees the message.
                        socket.send(json.encodeToString(AckMessage.serializer(), ack))
                        messageListener.onMessageReceived(message)
                    }

                    EventType.PING.serializedName -> {
                        // A server ping is answered at once with a pong on the same socket.
                        val ping = PingPong(EventType.PONG)
                        socket.send(json.encodeToString(PingPong.serializer(), ping))
                    }

                    EventType.PONG.serializedName -> {
                        // A pong from the server cancels the pending timeout, so no reconnect
                        // happens.
                        onPongReceived()
                    }

                    else -> eventsConfiguration?.let {
                        // Unknown types are logged as an error only when eventsConfiguration is
                        // present; tag and message text are built at runtime.
                        val tag = CharArray(17).let { cs ->
                            cs[13] = (0x5d30 xor 0x5d51).toChar()
                            cs[6] = (cs[13].code xor 2).toChar()
                            cs[5] = (cs[6].code xor 0xc).toChar()
                            cs[12] = (cs[6].code xor 0xd).toChar()
                            cs[10] = (cs[12].code xor 0x23).toChar()
                            cs[7] = (cs[12].code xor 5).toChar()
                            cs[14] = (cs[10].code xor 0x2a).toChar()
                            cs[0] = (cs[6].code xor 0x20).toChar()
                            cs[3] = (cs[6].code xor 0x17).toChar()
                            cs[8] = (cs[0].code xor 0x26).toChar()
                            cs[16] = (cs[14].code xor 0x15).toChar()
                            cs[9] = (cs[12].code xor 0x1a).toChar()
                            cs[4] = (cs[13].code xor 0x32).toChar()
                            cs[2] = (cs[12].code xor 0xf).toChar()
                            cs[15] = (cs[4].code xor 0x36).toChar()
                            cs[11] = (cs[4].code xor 0x32).toChar()
                            cs[1] = (cs[5].code xor 7).toChar()
                            String(cs).intern()
                        }
                        val message = CharArray(18).let { cs ->
                            cs[17] = (0x3093 xor 0x30f6).toChar()
                            cs[5] = (cs[17].code xor 0x12).toChar()
                            cs[10] = (cs[17].code xor 0).toChar()
                            cs[2] = (cs[17].code xor 0xe).toChar()
                            cs[9] = (cs[17].code xor 0x13).toChar()
                            cs[15] = (cs[17].code xor 0x1c).toChar()
                            cs[8] = (cs[5].code xor 0x12).toChar()
                            cs[12] = (cs[9].code xor 2).toChar()
                            cs[14] = (cs[15].code xor 0xd).toChar()
                            cs[3] = (cs[9].code xor 0x18).toChar()
                            cs[11] = (cs[5].code xor 0x19).toChar()
                            cs[0] = (cs[5].code xor 0x22).toChar()
                            cs[1] = (cs[8].code xor 0xb).toChar()
                            cs[6] = (cs[9].code xor 0x18).toChar()
                            cs[7] = (cs[6].code xor 0x4e).toChar()
                            cs[13] = (cs[2].code xor 0x4b).toChar()
                            cs[16] = (cs[1].code xor 0x1e).toChar()
                            cs[4] = (cs[5].code xor 0x18).toChar()
                            String(cs).intern()
                        }
                        it.logError(
                            tag = tag,
                            message = message,
                        )
                    }
                }
            } catch (e: Throwable) {
            }
        }

        override fun onOpen(socket: WebSocket, response: Response) {}
        override fun onBinaryMessage(socket: WebSocket, bytes: ByteString) {}
        override fun onClosing(socket: WebSocket, code: Int, reason: String) {}
        override fun onClosed(socket: WebSocket, code: Int, reason: String) {
            // Only the close code is passed on to the chat listener.
            messageListener.onStatusChanged(code)
        }

        override fun onReconnecting() {}
        override fun onRetriesExhausted() {}
    }

    private fun sendPeriodicPing() {
        pingJob?.cancel()
        // The first ping waits one full interval; with pingInterval 30, pings go out at about 30
        // s, 60 s and so on after connect.
        pingJob = scope.launch {
            // Initial delay before first ping
            delay(pingPongInterval.pingInterval * 1000L)
            // The loop runs until disconnect() clears client. While the client is not connected,
            // for example during a reconnect, pings are skipped until it connects again.
            while (isActive && client != null) {
                // Pings are skipped while the client is not connected, but the loop keeps its
                // interval.
                if (client?.isConnected == true) {
                    sendPing()
                    // Arms a timeout only if none is pending, so a ping sent while a pong is still
                    // awaited leaves the earlier deadline unchanged.
                    setupPongWaitJob()
                }
                delay(pingPongInterval.pingInterval * 1000L)
            }
        }
    }


    /**
     * Encodes a PING event, sends it through the current client if there is one, and logs a debug
     * entry when eventsConfiguration is present.
     */
    private fun sendPing() {
        val data = PingPong(
            eventType = EventType.PING,
        )
        val pingData = json.encodeToString(
            PingPong.serializer(),
            data,
        )
        client?.send(pingData)
        eventsConfiguration?.let {
            val tag = CharArray(17).let { cs ->
                cs[16] = (0xffffa10c xor 0xffffa17e).toInt().toChar()
                cs[6] = (cs[16].code xor 0x11).toChar()
                cs[5] = (cs[6].code xor 0xc).toChar()
                cs[10] = (cs[6].code xor 0x2e).toChar()
                cs[3] = (cs[6].code xor 0x17).toChar()
                cs[15] = (cs[10].code xor 0x28).toChar()
                cs[4] = (cs[5].code xor 0x3c).toChar()
                cs[1] = (cs[5].code xor 7).toChar()
                cs[2] = (cs[5].code xor 0xe).toChar()
                cs[7] = (cs[10].code xor 0x26).toChar()
                cs[12] = (cs[16].code xor 0x1c).toChar()
                cs[14] = (cs[7].code xor 0xc).toChar()
                cs[8] = (cs[1].code xor 0xd).toChar()
                cs[0] = (cs[7].code xor 0x28).toChar()
                cs[13] = (cs[12].code xor 0xf).toChar()
                cs[11] = (cs[0].code xor 0x22).toChar()
                cs[9] = (cs[14].code xor 0x13).toChar()
                String(cs).intern()
            }
            val message = CharArray(9).let { cs ->
                cs[6] = (0x5fd1 xor 0x5f98).toChar()
                cs[1] = (cs[6].code xor 0x2c).toChar()
                cs[0] = (cs[1].code xor 0x36).toChar()
                cs[8] = (cs[6].code xor 0xe).toChar()
                cs[4] = (cs[1].code xor 0x45).toChar()
                cs[7] = (cs[6].code xor 7).toChar()
                cs[3] = (cs[1].code xor 0x11).toChar()
                cs[5] = (cs[1].code xor 0x35).toChar()
                cs[2] = (cs[3].code xor 0x1a).toChar()
                String(cs).intern()
            }
            it.logDebug(
                tag = tag,
                message = message,
            )
        }
    }

    /**
     * Sets up a timeout job to wait for a pong response.
     * If no response arrives within the pong interval,
     * the client will restart the connection.
     */
    private fun setupPongWaitJob() {
        // Launched because withLock suspends and this is called from the ping loop without waiting
        // for the result.
        scope.launch {
            mutex.withLock {
                // Create-only-if-null under the mutex keeps at most one timeout pending.
                if (pongWaitJob == null) {
                    pongWaitJob = scope.launch {
                        // With pongInterval 10, a ping sent at 30 s that gets no pong by 40 s
                        // triggers a reconnect.
                        delay(pingPongInterval.pongInterval * 1000L)
                        // Only reconnect if we're still running and haven't received a pong
                        if (this.isActive && pongWaitJob != null) {
                            client?.reconnect()
                            // Clears the field after the reconnect so the next ping can arm a
                            // fresh timeout.
                            onPongReceived()
                        }
                    }
                }
            }
        }
    }

    @Synchronized
    fun connect(url: String, headers: Map<String, String>, host: String) {
        // Host is stored first so acknowledgements from the new socket already carry it.
        this.host = host
        // The network client gets the new URL and headers before the new socket client is built on
        // it.
        networkClient.updateHost(url, headers)
        // Any previous client is stopped before being replaced, so two sockets do not stay open at
        // once.
        client?.stop()
        client = VambWebSocketClient(
            networkClient,
            webSocketClientListener,
            retryConfig,
            eventsConfiguration,
        )
        client?.start()
        // Restarts the ping loop, cancelling the one left from an earlier connect.
        sendPeriodicPing()
    }

    @Synchronized
    fun disconnect() {
        // Clearing client also makes the ping loop exit at its next check, besides the explicit
        // cancel below.
        client?.stop()
        client = null
        pingJob?.cancel()
        pingJob = null
        // Any pending pong timeout is dropped so it cannot reconnect a stopped manager.
        pongWaitJob?.cancel()
        pongWaitJob = null
    }

    // Cancels the pending pong timeout; called when a pong arrives or after a timeout-triggered reconnect
    fun onPongReceived() {
        // Runs under the mutex so it cannot interleave with setupPongWaitJob; with no timeout
        // pending it only sets the field to null again.
        scope.launch {
            mutex.withLock {
                pongWaitJob?.cancel()
                pongWaitJob = null
            }
        }
    }
}
