/*
 * Ends the flow on a failure event. When it is registered as the in-progress state's handler for
 * that event, it moves the machine to the final state and passes the event's exception on in a
 * failure result.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.FlowStateMachine.ElseState
import com.jallelor.sdk.flow.FlowStateMachine.Event
import com.jallelor.sdk.flow.FlowStateMachine.Result
import com.tinder.StateMachine

/**
 * The builder is kept because the state transition helpers are reachable only through its scope.
 */
internal class FailureTransitionFactory(private val builder: StateMachine.GraphBuilder<ElseState, Event, Result>.StateDefinitionBuilder<ElseState.InProgress>) :
    (ElseState.InProgress, Event.Failure) -> StateMachine.Graph.State.TransitionTo<ElseState, Result> {
    // Moves to the final state and reports the failure's exception as side effect
    override fun invoke(
        state: ElseState.InProgress,
        failure: Event.Failure
    ): StateMachine.Graph.State.TransitionTo<ElseState, Result> {
        // The exception is passed through as is, and nothing else from the event is kept.
        return with(builder) { state.transitionTo(ElseState.Final, Result.Failure(failure.exception)) }
    }
}
