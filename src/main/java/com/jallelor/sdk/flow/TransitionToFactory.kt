/*
 * Builds the transition taken when a Success event reaches the TagElse state, moving to TagNew. It
 * mirrors ElseTransitionFactory and differs only in the event it handles and the side effect it
 * emits. invoke forwards to buildTransition.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

internal class TransitionToFactory(
    private val builder: StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagElse>
) : (ComputeException.SessionInput.TagElse, ComputeException.Event2.Success) -> StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {
    // Moves to the new state, passing the session on as a success side effect.
    fun buildTransition(elseState: ComputeException.SessionInput.TagElse, newState: ComputeException.Event2.Success): StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> =
        with(builder) {
            // The event's session is wrapped in Result2.Success, so this side effect differs from
            // the FailedState emitted on the Wrapper path.
            elseState.transitionTo(ComputeException.SessionInput.TagNew, ComputeException.Result2.Success(newState.session))
        }

    override fun invoke(elseState: ComputeException.SessionInput.TagElse, newState: ComputeException.Event2.Success) =
        buildTransition(elseState, newState)
}
