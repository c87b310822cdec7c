/*
 * Turns an EventIfSpec into a self-transition. The instance is a two-argument function object
 * whose invoke forwards the state and event to intTransition. intTransition runs dontTransition
 * against the stored stateBuilder and wraps the event's detail() in an IntTarget side effect.
 */
package com.jallelor.sdk.constant

import com.tinder.StateMachine
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/** Keeps the current state and emits a [Event2.TransitionTarget.IntTarget] side effect. */
internal class TransitionIntLambda(private val stateBuilder: StateMachine.GraphBuilder<Event2.StateSpec, Event2.EventSpec, Event2.TransitionTarget>.StateDefinitionBuilder<Event2.StateSpec.StateDefinition>) : Lambda<StateMachine.Graph.State.TransitionTo<Event2.StateSpec, Event2.TransitionTarget>>(2), Function2<Event2.StateSpec.StateDefinition, Event2.EventSpec.EventIfSpec, StateMachine.Graph.State.TransitionTo<Event2.StateSpec, Event2.TransitionTarget>> {
    fun intTransition(fromstate: Event2.StateSpec.StateDefinition, fromevent: Event2.EventSpec.EventIfSpec):
            StateMachine.Graph.State.TransitionTo<Event2.StateSpec, Event2.TransitionTarget> =
            with(stateBuilder) {
                // The with(stateBuilder) receiver makes dontTransition resolvable here. The
                // returned TransitionTo keeps fromstate as the target and carries the IntTarget.
                fromstate.dontTransition(Event2.TransitionTarget.IntTarget(fromevent.detail()))
            }

    override fun invoke(fromstate: Event2.StateSpec.StateDefinition, fromevent: Event2.EventSpec.EventIfSpec): StateMachine.Graph.State.TransitionTo<Event2.StateSpec, Event2.TransitionTarget> {
        // Delegates as is, so calling the object as a function and calling intTransition give the
        // same TransitionTo.
        return intTransition(fromstate, fromevent)
    }
}
