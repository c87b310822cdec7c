/*
 * Sends request frames over a socket and tracks their replies by numeric id. processRequest
 * assigns an id, stores any callback in pendingCallbacks, and arms one timer shared by all waiting
 * requests. A ValuePayload from the EventDispatcher goes to completeRequest, which runs the
 * matching callback. The timer stays active while any callback waits; if it fires, errorHandler
 * gets the latest errorMessage. Latency, retry and clock figures are passed through to
 * CounterHolder and ChunkBuffer.
 */
package com.jallelor.sdk.request

import com.jallelor.sdk.websocket2.SocketTransport
import com.jallelor.sdk.constant.ClientSettings
import com.jallelor.sdk.messaging.MessageSerializer
import com.jallelor.sdk.messaging.ResultMapper
import com.jallelor.sdk.progress.LevelListener
import com.jallelor.sdk.result.FrameData
import com.jallelor.sdk.result.ServerMessage.ValuePayload
import com.jallelor.sdk.session.ChunkBuffer
import com.jallelor.sdk.session.EventDispatcher
import com.jallelor.sdk.session.TimerScheduler

class RequestHandler(
    kind: ClientSettings.Kind,
    private val errorHandler: (String?) -> Unit,
    private val encoder: MessageSerializer,
    private val frameBuilder: ResultMapper,
    private val transport: EventDispatcher
) {
    private val maxRetries = 5
    private var requestCount = 0
    private val clock = ChunkBuffer()
    private val requestCounter = CounterHolder()
    /**
     * Entries exist only for requests sent with a callback, and each is removed when its reply
     * arrives.
     */
    private val pendingCallbacks = hashMapOf<Int, (ValuePayload) -> Unit>()
    /**
     * A timeoutSeconds of 30 gives 30000.
     */
    private val timer = TimerScheduler(kind.timeoutSeconds * 1000)
    /**
     * Holds the text for the most recent request with a callback, not necessarily the one that
     * timed out.
     */
    private var errorMessage: String? = null

    init {
        transport.handlers[ValuePayload::class] = { completeRequest(it as ValuePayload) }
    }

    private fun putCallback(id: Int, callback: (ValuePayload) -> Unit) {
        pendingCallbacks[id] = callback
        scheduleTimeout()
    }
    fun signPayload(bytes: ByteArray, flag: Boolean, text: String) = clock.sign(bytes, flag, text)
    fun recordLatency(ms: Int) {
        // Scales by 100 before recording, so 250 becomes 2.5.
        requestCounter.record(ms.toDouble() / 100)
    }
    fun sendBytes(bytes: ByteArray, callback: (Exception) -> Unit) {
        try {
            transport.send(encoder.encode(bytes))
        } catch (e: Exception) {
            callback(e)
        }
    }

    private fun completeRequest(frame: ValuePayload) {
        // A reply with an unknown id gives null here, so no callback runs, but the timer is still
        // updated.
        val callback = pendingCallbacks[frame.id]
        pendingCallbacks.remove(frame.id)
        // The timeout keeps running while other requests still wait for an answer
        if (pendingCallbacks.isEmpty()) cancelTimer() else scheduleTimeout()
        callback?.invoke(frame)
    }

    fun scheduleTimeout() {
        timer.schedule { errorHandler(errorMessage) }
    }
    
    fun processRequest(
        frame: FrameData,
        socket: SocketTransport,
        level: LevelListener?,
        callback: ((ValuePayload) -> Unit)?,
        onError: (Exception) -> Unit
    ) {
        // The id is taken first so the stored callback and the encoded frame carry the same
        // number.
        val id = requestCounter.requestId.incrementAndGet()
        requestCount++
        callback?.let {
            putCallback(id, it)
            errorMessage = frameBuilder.build(frame)
        }
        try {
            val bytes = encoder.encodeFrame(frame, id)
            socket.write(bytes)
            level?.report(bytes.size)
        } catch (e: Exception) {
            // A write failure leaves the callback from above registered.
            onError(e)
        }
    }

    fun getRequestCount() = requestCount
    fun cancelTimer() {
        timer.cancel()
    }

    fun getElapsedTime() = clock.time()
    fun addElapsedTime(delta: Long) {
        clock.setTime(clock.time() + delta)
    }
    fun getRetryCount() = requestCounter.retries
    /**
     * With 8 successes out of 10 this gives 0.4; a zero total gives NaN or infinity.
     */
    fun getSuccessRate() = requestCounter.successCount.toDouble() / requestCounter.totalCount * 0.5
    fun resetCounters() {
        requestCounter.reset()
    }
    fun getAverageLatency() = requestCounter.averageLatency

    fun close() {
        requestCounter.close()
    }

    fun setRetryCount(count: Int) {
        requestCounter.retries = count
    }
}
