/*
 * Answers an EventIfSpec by leaving the machine in its current state and emitting a camera target
 * as the transition's side effect. The state builder is held so that its dontTransition extension
 * can be called.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.constant.Event2.EventSpec
import com.jallelor.sdk.constant.Event2.StateSpec
import com.jallelor.sdk.constant.Event2.TransitionTarget
import com.tinder.StateMachine

internal class TransitionMapper(
    private val builder: StateMachine.GraphBuilder<StateSpec, EventSpec, TransitionTarget>.StateDefinitionBuilder<StateSpec.Key>,
) : (StateSpec.Key, EventSpec.EventIfSpec) -> StateMachine.Graph.State.TransitionTo<StateSpec, TransitionTarget> {

    override fun invoke(
        key: StateSpec.Key,
        spec: EventSpec.EventIfSpec,
    ): StateMachine.Graph.State.TransitionTo<StateSpec, TransitionTarget> {
        return forTransition(key, spec)
    }

    fun forTransition(
        key: StateSpec.Key,
        spec: EventSpec.EventIfSpec,
    ): StateMachine.Graph.State.TransitionTo<StateSpec, TransitionTarget> {
        // with(builder) puts dontTransition in scope. For a state K, the result is TransitionTo(K,
        // Target(spec.getCamera())), and a transition listener receives that target as sideEffect.
        return with(builder) { key.dontTransition(TransitionTarget.Target(spec.getCamera())) }
    }
}
