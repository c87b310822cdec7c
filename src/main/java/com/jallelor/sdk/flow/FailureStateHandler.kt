/*
 * Handles a Failure event while the machine is in TagIf by sending it to FillInto with a
 * CaseAction side effect wrapping the failure's exception; only the source state type differs from
 * the TagChar handler.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

/** Transition handler for failure events in the TagIf state */
internal class FailureStateHandler(
    private val stateBuilder: StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagIf>
) : (ComputeException.SessionInput.TagIf, ComputeException.Event2.Failure) -> StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {
    override fun invoke(
        uploadState: ComputeException.SessionInput.TagIf,
        failure: ComputeException.Event2.Failure
    ): StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {
        return with(stateBuilder) {
            // FillInto is referenced as a singleton, so nothing from the TagIf instance carries
            // over into the next state.
            uploadState.transitionTo(
                ComputeException.SessionInput.FillInto,
                ComputeException.Result2.CaseAction(failure.exception)
            )
        }
    }
}
