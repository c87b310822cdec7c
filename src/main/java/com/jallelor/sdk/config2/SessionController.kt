package com.jallelor.sdk.config2

import com.jallelor.sdk.constant.Measurement
import com.jallelor.sdk.for_.FlowController
import com.jallelor.sdk.for_.FrameSource
import com.jallelor.sdk.flow.Result2
import com.jallelor.sdk.provider.ProviderFactory
import com.jallelor.sdk.provider.SessionProvider
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SessionController(
    var client: FrameSource,
    private val events: SharedFlow<Measurement>,
    private val timeoutMillis: MutableStateFlow<Long>,
    private val factory: SessionProvider = ProviderFactory(),
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseCoroutineScope(coroutineDispatcher), FlowController {

    private var timeoutJob: Job? = null
    private var statusJob: Job? = null
    private var session: EventListener? = null
    private var state: CounterGate? = null
    private var listener: ((EventListener.Recording) -> Unit)? = null
    private val mutex = Mutex()

    /**
     * Starts a session for the given configuration and result listener.
     */
    override fun collect(
        scanConfig: Result2,
        listener: (EventListener.Recording) -> Unit
    ) {
        state = CounterGate(max = scanConfig.rateLimit)
        this.listener = listener
        this.session = factory.createSession(scanConfig)
        timeoutMillis.value = scanConfig.timeoutSeconds * 1000L

        // This job forwards each measurement to the session under the mutex, so measurements and
        // batches never reach the session at the same time.
        timeoutJob = launch {
            events
                .collect { measurement ->
                    mutex.withLock {
                        session?.handle(measurement)
                    }
                }
        }
        statusJob = launch {
            // Closes the session once the configured timeout passes, even if start is never
            // called; 30 seconds waits 30000 ms.
            delay(scanConfig.timeoutSeconds * 1000L)
            closeSession()
        }
    }

    override fun emit(batch: EventListener.Batch) {
        launch {
            mutex.withLock {
                session?.handle(batch)
            }
        }
    }

    override fun start() {
        // Cancels both jobs and stops the client before taking the recording, so no further
        // measurements arrive afterwards.
        stop()
        launch { closeSession() }
    }

    override fun stop() {
        timeoutJob?.cancel()
        statusJob?.cancel()
        client.stop()
    }

    /**
     * Holds the same mutex as the handle calls, so the recording is read only between events.
     */
    private suspend fun closeSession() = mutex.withLock {
        session?.let { deliverEvent(it.recording()) }
    }

    // Delivers the recording only while the gate is still open, then closes it.
    private fun deliverEvent(event: EventListener.Recording) {
        // With no gate, the safe call yields null, not true, so nothing is delivered.
        if (state?.tryCount() == true) {
            listener?.invoke(event)
            state?.block()
        }
    }
}
