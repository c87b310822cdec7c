/*
 * Builds the transition for a failure event on an in-progress session, which moves it to Completed
 * rather than to a state of its own.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.SessionStateMachine.Event
import com.jallelor.sdk.flow.SessionStateMachine.SessionInput
import com.jallelor.sdk.flow.SessionStateMachine.SideEffect
import com.tinder.StateMachine

internal class FailureTransitionHandler(
    private val builder: StateMachine.GraphBuilder<SessionInput, Event, SideEffect>.StateDefinitionBuilder<SessionInput.InProgress>
) : Function2<SessionInput.InProgress, Event.Failure, StateMachine.Graph.State.TransitionTo<SessionInput, SideEffect>> {

    override fun invoke(state: SessionInput.InProgress, event: Event.Failure) = transitionFor(state, event)

    fun transitionFor(state: SessionInput.InProgress, event: Event.Failure) = buildFailureTransitionDirect(state, event)

    /**
     * Only forwards to buildFailureTransition; the chain from invoke adds no logic.
     */
    private fun buildFailureTransitionDirect(state: SessionInput.InProgress, event: Event.Failure) = buildFailureTransition(state, event)

    private fun buildFailureTransition(
        state: SessionInput.InProgress,
        event: Event.Failure
    ) =
        with(builder) {
            // The event's exception travels inside the Error side effect, and this side effect is
            // the only thing that tells a failure apart from a success, since both end in
            // Completed.
            state.transitionTo(
                SessionInput.Completed,
                SideEffect.Error(event.exception)
            )
        }

}
