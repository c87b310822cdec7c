/*
 * Builds the transition taken when a Wrapper event reaches the TagElse state, moving from TagElse
 * to TagNew. Like the other factories here, it is a function of state and event, and invoke
 * forwards to buildElse.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

internal class ElseTransitionFactory(
    private val builder: StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagElse>
) : (ComputeException.SessionInput.TagElse, ComputeException.Event2.Wrapper) -> StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {
    // Moves to the new state, passing the session on as a failure side effect.
    fun buildElse(elseState: ComputeException.SessionInput.TagElse, wrapper: ComputeException.Event2.Wrapper): StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> =
        with(builder) {
            // transitionTo needs the builder as its receiver. The wrapper's session is wrapped in
            // FailedState as the side effect.
            elseState.transitionTo(ComputeException.SessionInput.TagNew, ComputeException.Result2.FailedState(wrapper.session))
        }

    override fun invoke(elseState: ComputeException.SessionInput.TagElse, wrapper: ComputeException.Event2.Wrapper) =
        buildElse(elseState, wrapper)
}
