/*
 * Configures the TagDo state of the Tinder state machine by registering one handler for each of
 * the Sentinel, Success and Failure event classes. invoke passes the builder through completeSetup
 * and configure to registerTransitions. Each handler object keeps that same builder, because
 * building its transition needs it. The transitions themselves are built later, when a matching
 * event is sent.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

// Registers the event handlers of the TagDo state
internal object StateSetupLambda : (StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagDo>) -> Unit {

    override fun invoke(
        context: StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagDo>
    ) {
        completeSetup(context)
    }

    fun configure(
        stateBuilder: StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagDo>
    ) {
        registerTransitions(stateBuilder)
    }

    private fun registerTransitions(
        stateBuilder: StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagDo>
    ) {
        // Applying the Matcher companion brings its any factory into scope. any matches every
        // event of the given class.
        StateMachine.Matcher.Companion.apply {
            stateBuilder.on(any(ComputeException.Event2.Sentinel::class.java), DoTransitionAction(stateBuilder))
            stateBuilder.on(any(ComputeException.Event2.Success::class.java), TransitionLambda(stateBuilder))
            // A Failure event leaves TagDo for TagNew with a CancelledState side effect.
            stateBuilder.on(
                any(ComputeException.Event2.Failure::class.java),
                ExceptionTransitionLambda(stateBuilder)
            )
        }
    }

    private fun completeSetup(
        stateBuilder: StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagDo>
    ) {
        configure(stateBuilder)
    }
}
