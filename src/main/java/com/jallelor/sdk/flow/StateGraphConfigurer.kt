/*
 * Registers the transitions for the in-progress state, linking each of three event classes to its
 * own handler. Every handler gets the same state builder, so the transitions it builds belong to
 * this state's definition. invoke and configure both lead to the registration, so the object can
 * stand where a builder function is expected.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.SessionStateMachine.Event
import com.jallelor.sdk.flow.SessionStateMachine.SessionInput
import com.jallelor.sdk.flow.SessionStateMachine.SideEffect
import com.tinder.StateMachine

internal object StateGraphConfigurer :
    Function1<StateMachine.GraphBuilder<SessionInput, Event, SideEffect>.StateDefinitionBuilder<SessionInput.InProgress>, Unit> {

    override fun invoke(builder: StateMachine.GraphBuilder<SessionInput, Event, SideEffect>.StateDefinitionBuilder<SessionInput.InProgress>) {
        configure(builder)
    }

    fun configure(builder: StateMachine.GraphBuilder<SessionInput, Event, SideEffect>.StateDefinitionBuilder<SessionInput.InProgress>) {
        registerHandlers(builder)
    }

    // Events accepted while in progress: cancel, success and failure
    private fun registerHandlers(builder: StateMachine.GraphBuilder<SessionInput, Event, SideEffect>.StateDefinitionBuilder<SessionInput.InProgress>) {
        // Running inside Matcher brings any into scope, and any matches every event of the given
        // class whatever its contents.
        StateMachine.Matcher.run {
            builder.on(any(Event.Cancel::class.java), CancelTransitionHandler(builder))
            builder.on(any(Event.Success::class.java), SuccessTransitionHandler(builder))
            builder.on(any(Event.Failure::class.java), FailureTransitionHandler(builder))
        }
    }

}
