/*
 * Turns each Outcome3 from a flow into a session state machine event: a Failure passes its reason
 * on, Pending maps directly, Success is tagged Initiator.USER, and any other outcome is ignored.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.Initiator
import com.jallelor.sdk.for_.Outcome3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(private val scope: CoroutineScope, private val controller: SessionScope) : FlowCollector<Outcome3<*>> {
    override suspend fun emit(value: Outcome3<*>) {
        // Inside with, reason resolves against the outcome smart-cast to Failure.
        with(value) {
            // Each outcome is turned into the matching state machine event
            when (this) {
                is Outcome3.Failure -> controller.stateMachine.transition(SessionScope.Event.Failure(reason))
                is Outcome3.Pending -> controller.stateMachine.transition(SessionScope.Event.Pending)
                is Outcome3.Success -> controller.stateMachine.transition(SessionScope.Event.Success(Initiator.USER))
                else -> Unit
            }
        }
    }
}
