/*
 * Handles a Wrapper event in the TagFor state by moving to TagNew and emitting a VerifyingState
 * that carries the event's session.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

internal class TransitionFunction10(
    private val stateBuilder: StateMachine.GraphBuilder<SessionInput, Event2, Result2>.StateDefinitionBuilder<SessionInput.TagFor>,
) : (SessionInput.TagFor, Event2.Wrapper) -> StateMachine.Graph.State.TransitionTo<SessionInput, Result2> {
    override fun invoke(
        state: SessionInput.TagFor,
        event: Event2.Wrapper
    ): StateMachine.Graph.State.TransitionTo<SessionInput, Result2> {
        return with(stateBuilder) {
            state.transitionTo(
                SessionInput.TagNew,
                Result2.VerifyingState(
                    event.session,
                )
            )
        }
    }
}
