/*
 * Wires the TagIf state's handlers into a Tinder state machine definition: invoking it with the
 * TagIf builder registers one handler per event class, and each handler holds that builder so it
 * can call transitionTo. KeyRef leads to LoadMesh, Failure to FillInto, and Success goes to
 * FailureTransitionLambda.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

/** Registers the event transitions of the TagIf state */
internal object TransitionRegistrar : (StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagIf>) -> Unit {
    
    private fun registerMatchers(
        builder: StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagIf>
    ) {
        // Matcher.any matches by class instance checks, so subclasses of each event type trigger
        // the same handler.
        with(StateMachine.Matcher) {
            builder.on(any(ComputeException.Event2.KeyRef::class.java), SuccessStateHandler(builder))
            builder.on(any(ComputeException.Event2.Success::class.java), FailureTransitionLambda(builder))
            builder.on(any(ComputeException.Event2.Failure::class.java), FailureStateHandler(builder))
        }
    }
    
    override fun invoke(builder: StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagIf>) {
        registerMatchers(builder)
    }
}
