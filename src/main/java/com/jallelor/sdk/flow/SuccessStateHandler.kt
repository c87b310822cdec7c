/*
 * Handles a KeyRef event in TagIf by moving to LoadMesh with the LongTag side effect; the event's
 * contents are never read, so every KeyRef takes the same transition.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

/** Transition handler for KeyRef events in the TagIf state */
internal class SuccessStateHandler(
    private val stateBuilder: StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagIf>
) : (ComputeException.SessionInput.TagIf, ComputeException.Event2.KeyRef) -> StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {
    override fun invoke(
        uploadState: ComputeException.SessionInput.TagIf,
        success: ComputeException.Event2.KeyRef
    ): StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {
        return with(stateBuilder) {
            // Both the target state and the side effect are fixed values, so repeated KeyRef
            // events in TagIf yield identical transitions.
            uploadState.transitionTo(
                ComputeException.SessionInput.LoadMesh,
                ComputeException.Result2.LongTag
            )
        }
    }
}
