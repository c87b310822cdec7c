/*
 * Builds the transition the Tinder state machine takes on a Success event in TagIf: the machine
 * goes to TagNew and emits a ControllerState side effect that holds the event's session. invoke
 * hands off to createTransition, which hands off to buildTransition. The stored builder's type
 * ties it to TagIf, so it matches the state this handler receives.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

// On a Success event in TagIf, moves to TagNew with a ControllerState side effect
internal class FailureTransitionLambda(
    private val stateBuilder: StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagIf>
) : (ComputeException.SessionInput.TagIf, ComputeException.Event2.Success) -> StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {

    override fun invoke(
        state: ComputeException.SessionInput.TagIf,
        event: ComputeException.Event2.Success
    ): StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {
        return createTransition(state, event)
    }

    fun createTransition(
        state: ComputeException.SessionInput.TagIf,
        event: ComputeException.Event2.Success
    ): StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {
        return buildTransition(state, event)
    }

    private fun buildTransition(
        state: ComputeException.SessionInput.TagIf,
        event: ComputeException.Event2.Success
    ): StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {
        // Only the event's session is passed on. The TagIf state serves only as the receiver of
        // transitionTo.
        return with(stateBuilder) {
            state.transitionTo(
                ComputeException.SessionInput.TagNew,
                ComputeException.Result2.ControllerState(event.session)
            )
        }
    }
}
