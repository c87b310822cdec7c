/*
 * Wraps the emission of SessionEvent.IfToken in a suspend block that runs only when a coroutine
 * scope invokes it.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.events.SessionEvent
import kotlinx.coroutines.CoroutineScope

internal fun ComputeException.emitToken(): suspend CoroutineScope.() -> Unit = {
    sessionFlow.eventFlow().emit(SessionEvent.IfToken)
}
