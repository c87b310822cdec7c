/*
 * Handles a DoubleValue event in the TagFor state without leaving it, emitting a ProgressState
 * that reports the event's magnitude.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

internal class TransitionFunction2(
    private val stateBuilder: StateMachine.GraphBuilder<SessionInput, Event2, Result2>.StateDefinitionBuilder<SessionInput.TagFor>,
) : (SessionInput.TagFor, Event2.DoubleValue) -> StateMachine.Graph.State.TransitionTo<SessionInput, Result2> {
    override fun invoke(
        state: SessionInput.TagFor,
        event: Event2.DoubleValue
    ): StateMachine.Graph.State.TransitionTo<SessionInput, Result2> {
        // Stays in the current state and only emits the side effect.
        return with(stateBuilder) {
            // Because the state stays TagFor, each further DoubleValue event emits another
            // ProgressState until some other event moves the machine.
            state.dontTransition(
                Result2.ProgressState(
                    magnitude = event.magnitude,
                )
            )
        }
    }
}
