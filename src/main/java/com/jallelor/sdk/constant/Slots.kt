/*
 * Wraps a capture connection as a session whose state always mirrors a shared StateFlow.
 * Construction publishes initial Connecting and NotStarted values to SessionStore, then collects
 * the flow on this scope's dispatcher. isActive is true until the current state reports itself
 * final.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.JalleLorSession2
import com.jallelor.sdk.JalleLorSessionState
import com.jallelor.sdk.JalleLorSessionUIState
import com.jallelor.sdk.JalleLorState
import com.jallelor.sdk.JalleLorUIState
import com.jallelor.sdk.SessionStore
import com.jallelor.sdk.for_.CaptureHost
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.UUID

class Slots(
    override val token: String,
    private val stateFlow: StateFlow<JalleLorState>,
    connection: CaptureHost,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BaseCoroutineScope(dispatcher), JalleLorSession2 {

    /**
     * Random per instance, so two sessions sharing a token still have distinct identifiers.
     */
    override val uuid: UUID = UUID.randomUUID()

    /**
     * Nullable so resetConnection can drop it, after which cancel and closeConnection do nothing.
     */
    private var connection: CaptureHost? = connection

    override val isActive: Boolean
        get() = !isFinalState()

    override val state: JalleLorState
        get() = stateFlow.value

    init {
        SessionStore.sessionState.value = JalleLorSessionState(this, JalleLorState.Connecting)
        SessionStore.sessionUiState.value = JalleLorSessionUIState(this, JalleLorUIState.NotStarted)
        // Inside launch, the first argument is the child coroutine's scope, not this session.
        launch { stateFlow.collect(SessionStateCollector(this, this@Slots)) }
    }

    override fun cancel() {
        cancelConnection()
    }

    private fun cancelConnection() {
        connection?.cancel()
    }

    fun closeConnection() {
        connection?.close()
    }

    private fun isFinalState(): Boolean = stateFlow.value.isFinal()

    companion object {
        fun resetConnection(v: Slots): Unit { v.connection = null }
        fun stoppableConnection(v: Slots): CaptureHost? = v.connection
    }
}
