/*
 * Handles a Failure event while the machine is in TagChar by moving it to FillInto with a
 * CaseAction side effect that carries the failure's exception, so observers of the transition
 * receive the error.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

/** Transition handler for failure events in the TagChar state */
internal class ErrorStateHandler(
    private val stateBuilder: StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagChar>
) : (ComputeException.SessionInput.TagChar, ComputeException.Event2.Failure) -> StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {
    override fun invoke(
        uploadState: ComputeException.SessionInput.TagChar,
        failure: ComputeException.Event2.Failure
    ): StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {
        // with is needed because transitionTo is a member extension of the state definition
        // builder and can only be called inside its scope.
        return with(stateBuilder) {
            uploadState.transitionTo(
                ComputeException.SessionInput.FillInto,
                ComputeException.Result2.CaseAction(failure.exception)
            )
        }
    }
}
