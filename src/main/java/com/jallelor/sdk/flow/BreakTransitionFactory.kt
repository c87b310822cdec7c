/*
 * Builds the transition taken when a DoubleValue event reaches the TagElse state. The class is
 * itself a function of state and event, so invoke just forwards to buildBreak and an instance can
 * be used wherever such a handler is expected.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

internal class BreakTransitionFactory(
    private val builder: StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagElse>
) : (ComputeException.SessionInput.TagElse, ComputeException.Event2.DoubleValue) -> StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> {
    // Stays in the current state and reports the value as progress.
    fun buildBreak(elseState: ComputeException.SessionInput.TagElse, valueState: ComputeException.Event2.DoubleValue): StateMachine.Graph.State.TransitionTo<ComputeException.SessionInput, ComputeException.Result2> =
        with(builder) {
            // dontTransition can only be called inside the builder scope, hence with(builder).
            elseState.dontTransition(ComputeException.Result2.ProgressState(valueState.magnitude))
        }

    override fun invoke(elseState: ComputeException.SessionInput.TagElse, valueState: ComputeException.Event2.DoubleValue) =
        buildBreak(elseState, valueState)
}
