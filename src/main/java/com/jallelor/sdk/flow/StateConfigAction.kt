/*
 * Sets up the TagFor state by mapping each listed Event2 subtype to the transition action that
 * handles it, so this object acts as the state-definition block for TagFor. invoke calls
 * configure, which calls registerStates. Every action receives the same builder, which lets it
 * reach the builder's transitionTo extension.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.SessionScope.Event2
import com.jallelor.sdk.flow.SessionScope.Result2
import com.jallelor.sdk.flow.SessionScope.SessionInput.TagFor
import com.tinder.StateMachine

internal object StateConfigAction : Function1<StateMachine.GraphBuilder<SessionScope.SessionInput, Event2, Result2>.StateDefinitionBuilder<TagFor>, Unit> {
    // Each event type accepted in this state is handled by its own transition action.
    private fun registerStates(builder: StateMachine.GraphBuilder<SessionScope.SessionInput, Event2, Result2>.StateDefinitionBuilder<TagFor>) {
        builder.on<Event2.EmptyMarker>(EmptyMarkerTransitionAction(builder))
        builder.on<Event2.DoubleValue>(DoubleValueTransitionAction(builder))
        // Pending is handled by ThisTransitionAction, which moves to TagNew with a ReadyState.
        // Failure, registered below, also leads to TagNew, but with a CancelledState.
        builder.on<Event2.Pending>(ThisTransitionAction(builder))
        builder.on<Event2.Success>(SuccessTransitionAction(builder))
        builder.on<Event2.Failure>(IfTransitionAction(builder))
        builder.on<Event2.Wrapper>(WrapperTransitionAction(builder))
    }

    fun configure(builder: StateMachine.GraphBuilder<SessionScope.SessionInput, Event2, Result2>.StateDefinitionBuilder<TagFor>) {
        registerStates(builder)
    }

    override fun invoke(p1: StateMachine.GraphBuilder<SessionScope.SessionInput, Event2, Result2>.StateDefinitionBuilder<TagFor>) {
        configure(p1)
    }
}
