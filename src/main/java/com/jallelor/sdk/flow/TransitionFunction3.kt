/*
 * Handles a Success event in the TagFor state by moving to TagNew with a ReadyState side effect
 * holding the event's session.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

internal class TransitionFunction3(
    private val stateBuilder: StateMachine.GraphBuilder<SessionInput, Event2, Result2>.StateDefinitionBuilder<SessionInput.TagFor>,
) : (SessionInput.TagFor, Event2.Success) -> StateMachine.Graph.State.TransitionTo<SessionInput, Result2> {
    override fun invoke(
        state: SessionInput.TagFor,
        event: Event2.Success
    ): StateMachine.Graph.State.TransitionTo<SessionInput, Result2> {
        return with(stateBuilder) {
            // A Wrapper event also leads from TagFor to TagNew, so only the side effect,
            // ReadyState rather than VerifyingState, tells the two paths apart.
            state.transitionTo(
                SessionInput.TagNew,
                Result2.ReadyState(
                    session = event.session,
                )
            )
        }
    }
}
