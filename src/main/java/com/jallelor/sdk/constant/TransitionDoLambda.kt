/*
 * Turns an EventIntSpec into a self-transition. The instance is a two-argument function object
 * whose invoke passes the current state and event to doTransition. doTransition uses the stored
 * stateBuilder as the receiver and wraps the event's value() in a DoTarget side effect.
 */
package com.jallelor.sdk.constant

import com.tinder.StateMachine
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/** Keeps the current state and emits a [Event2.TransitionTarget.DoTarget] side effect. */
internal class TransitionDoLambda(private val stateBuilder: StateMachine.GraphBuilder<Event2.StateSpec, Event2.EventSpec, Event2.TransitionTarget>.StateDefinitionBuilder<Event2.StateSpec.StateDefinition>) : Lambda<StateMachine.Graph.State.TransitionTo<Event2.StateSpec, Event2.TransitionTarget>>(2), Function2<Event2.StateSpec.StateDefinition, Event2.EventSpec.EventIntSpec, StateMachine.Graph.State.TransitionTo<Event2.StateSpec, Event2.TransitionTarget>> {
    fun doTransition(fromstate: Event2.StateSpec.StateDefinition, fromevent: Event2.EventSpec.EventIntSpec):
            StateMachine.Graph.State.TransitionTo<Event2.StateSpec, Event2.TransitionTarget> =
            with(stateBuilder) {
                // dontTransition resolves only inside with(stateBuilder). The returned
                // TransitionTo keeps fromstate as the target and attaches the DoTarget.
                fromstate.dontTransition(Event2.TransitionTarget.DoTarget(fromevent.value()))
            }

    override fun invoke(fromstate: Event2.StateSpec.StateDefinition, fromevent: Event2.EventSpec.EventIntSpec): StateMachine.Graph.State.TransitionTo<Event2.StateSpec, Event2.TransitionTarget> {
        // Delegates as is, so callers using the Function2 form get the same result as callers of
        // doTransition.
        return doTransition(fromstate, fromevent)
    }
}
