/*
 * Builds the transition the Tinder state machine takes on a Failure event in TagDo: the machine
 * goes to TagNew and emits a CancelledState side effect. The call runs from invoke to
 * createTransition to buildTransition. buildTransition needs the stored StateDefinitionBuilder
 * because transitionTo is one of its members.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

// On a Failure event in TagDo, moves to TagNew with the event's exception as side effect
internal class ExceptionTransitionLambda(
    private val stateBuilder: StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagDo>
) : (ComputeException.SessionInput.TagDo, ComputeException.Event2.Failure) -> StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {

    override fun invoke(
        state: ComputeException.SessionInput.TagDo,
        event: ComputeException.Event2.Failure
    ): StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {
        return createTransition(state, event)
    }

    fun createTransition(
        state: ComputeException.SessionInput.TagDo,
        event: ComputeException.Event2.Failure
    ): StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {
        return buildTransition(state, event)
    }

    private fun buildTransition(
        state: ComputeException.SessionInput.TagDo,
        event: ComputeException.Event2.Failure
    ): StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {
        // with puts the builder in scope so that transitionTo can be called on the state. None of
        // the state's own data is read.
        return with(stateBuilder) {
            state.transitionTo(
                ComputeException.SessionInput.TagNew,
                ComputeException.Result2.CancelledState(
                    ComputeException.Event2.Failure.extractJallelorException(event)
                )
            )
        }
    }
}
