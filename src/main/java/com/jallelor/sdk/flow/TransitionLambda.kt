/*
 * Supplies the Success handler that StateSetupLambda registers for TagDo, sharing that state's
 * builder. When a Success event arrives in TagDo, the call runs from invoke to createTransition to
 * buildTransitionFromNew. That step moves the machine to TagNew with a ReadyState side effect
 * built from the event's session.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

// On a Success event in TagDo, moves to TagNew with a ReadyState side effect
internal class TransitionLambda(
    private val stateBuilder: StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagDo>
) : (ComputeException.SessionInput.TagDo, ComputeException.Event2.Success) -> StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {

    override fun invoke(
        state: ComputeException.SessionInput.TagDo,
        event: ComputeException.Event2.Success
    ): StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {
        return createTransition(state, event)
    }

    fun createTransition(
        state: ComputeException.SessionInput.TagDo,
        event: ComputeException.Event2.Success
    ): StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {
        return buildTransitionFromNew(state, event)
    }

    private fun buildTransitionFromNew(
        state: ComputeException.SessionInput.TagDo,
        event: ComputeException.Event2.Success
    ): StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {
        // This handler has the same target as the Failure handler for TagDo. Its side effect is
        // ReadyState with the session rather than CancelledState.
        return with(stateBuilder) {
            state.transitionTo(
                ComputeException.SessionInput.TagNew,
                ComputeException.Result2.ReadyState(event.session)
            )
        }
    }
}
