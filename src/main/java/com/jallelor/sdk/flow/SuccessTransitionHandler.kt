/*
 * Builds the transition for a success event on an in-progress session, which moves it to Completed
 * and hands on the event's session value.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.SessionStateMachine.Event
import com.jallelor.sdk.flow.SessionStateMachine.SessionInput
import com.jallelor.sdk.flow.SessionStateMachine.SideEffect
import com.tinder.StateMachine

internal class SuccessTransitionHandler(
    private val builder: StateMachine.GraphBuilder<SessionInput, Event, SideEffect>.StateDefinitionBuilder<SessionInput.InProgress>
) : Function2<SessionInput.InProgress, Event.Success, StateMachine.Graph.State.TransitionTo<SessionInput, SideEffect>> {

    override fun invoke(state: SessionInput.InProgress, event: Event.Success) =
        transitionFor(state, event)

    fun transitionFor(state: SessionInput.InProgress, event: Event.Success) =
        buildSuccessTransition(state, event)

    private fun buildSuccessTransition(
        state: SessionInput.InProgress,
        event: Event.Success
    ) =
        with(builder) {
            // Failure also ends in Completed, so the ControllerState side effect carrying
            // event.session is what tells listeners the session succeeded.
            state.transitionTo(
                SessionInput.Completed,
                SideEffect.ControllerState(event.session)
            )
        }

}
