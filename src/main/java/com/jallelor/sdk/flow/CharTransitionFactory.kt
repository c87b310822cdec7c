/*
 * Handles character-type events in the in-progress state by keeping the state unchanged and
 * reporting the idle result.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.FlowStateMachine.ElseState
import com.jallelor.sdk.flow.FlowStateMachine.Event
import com.jallelor.sdk.flow.FlowStateMachine.Result
import com.tinder.StateMachine

/**
 * The suppression covers charType, which is never read, so every such event has the same outcome.
 */
@Suppress("UNUSED_PARAMETER")
internal class CharTransitionFactory(private val builder: StateMachine.GraphBuilder<ElseState, Event, Result>.StateDefinitionBuilder<ElseState.InProgress>) :
    (ElseState.InProgress, Event.CharType) -> StateMachine.Graph.State.TransitionTo<ElseState, Result> {
    // Stays in the current state and only emits the idle side effect
    override fun invoke(
        state: ElseState.InProgress,
        charType: Event.CharType
    ): StateMachine.Graph.State.TransitionTo<ElseState, Result> {
        // with(builder) is needed because dontTransition is reached only through the
        // state-definition builder's scope.
        return with(builder) { state.dontTransition(Result.IdleState) }
    }
}
