/*
 * Handles an EmptyMarker event in the TagFor state by moving to TagElse with the fixed IntTag side
 * effect.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

internal class TransitionFunction1(
    private val stateBuilder: StateMachine.GraphBuilder<SessionInput, Event2, Result2>.StateDefinitionBuilder<SessionInput.TagFor>,
) : (SessionInput.TagFor, Event2.EmptyMarker) -> StateMachine.Graph.State.TransitionTo<SessionInput, Result2> {
    override fun invoke(
        state: SessionInput.TagFor,
        event: Event2.EmptyMarker
    ): StateMachine.Graph.State.TransitionTo<SessionInput, Result2> {
        // The builder must be in scope because transitionTo is an extension that the state
        // definition builder defines.
        return with(stateBuilder) {
            state.transitionTo(
                SessionInput.TagElse,
                Result2.IntTag
            )
        }
    }
}
