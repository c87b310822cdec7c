/*
 * Builds the transition taken when a cancel event reaches an in-progress session, moving it to
 * Cancelled and emitting the Cancellation side effect.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.SessionStateMachine.Event
import com.jallelor.sdk.flow.SessionStateMachine.SessionInput
import com.jallelor.sdk.flow.SessionStateMachine.SideEffect
import com.tinder.StateMachine

internal class CancelTransitionHandler(
    private val builder: StateMachine.GraphBuilder<SessionInput, Event, SideEffect>.StateDefinitionBuilder<SessionInput.InProgress>,
) : Function2<SessionInput.InProgress, Event.Cancel, StateMachine.Graph.State.TransitionTo<SessionInput, SideEffect>> {

    /**
     * Lets the handler be passed to the builder's on registration as a function; the cancel event
     * is never read, so any instance gives the same result.
     */
    override fun invoke(state: SessionInput.InProgress, event: Event.Cancel) = transitionFor(state, event)

    fun transitionFor(state: SessionInput.InProgress, event: Event.Cancel) =
        buildCancelTransition(state, event)

    private fun buildCancelTransition(
        state: SessionInput.InProgress,
        event: Event.Cancel,
    ) =
        with(builder) { state.transitionTo(SessionInput.Cancelled, SideEffect.Cancellation) }

}
