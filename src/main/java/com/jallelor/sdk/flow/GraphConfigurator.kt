/*
 * Sets up the in-progress state's transitions. Given that state's definition builder, it binds
 * each listed event class to a handler object built around the same builder. Each handler then
 * creates its transition inside that builder's scope.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.FlowStateMachine.ElseState
import com.jallelor.sdk.flow.FlowStateMachine.Event
import com.jallelor.sdk.flow.FlowStateMachine.Result
import com.tinder.StateMachine

/**
 * As a function of the builder, it fits wherever that state's definition block is expected.
 */
internal class GraphConfigurator :
    (StateMachine.GraphBuilder<ElseState, Event, Result>.StateDefinitionBuilder<ElseState.InProgress>) -> Unit {
    // Registers one transition handler per event type for the in-progress state
    override fun invoke(builder: StateMachine.GraphBuilder<ElseState, Event, Result>.StateDefinitionBuilder<ElseState.InProgress>) {
        // Matcher.any accepts any event of the given class, whatever its fields.
        builder.on(StateMachine.Matcher.any(Event.Wrapper::class.java), ElseTransitionFactory(builder))
        builder.on(StateMachine.Matcher.any(Event.CharType::class.java), CharTransitionFactory(builder))
        builder.on(StateMachine.Matcher.any(Event.Success::class.java), TransitionToTransitionFactory(builder))
        builder.on(StateMachine.Matcher.any(Event.Failure::class.java), FailureTransitionFactory(builder))
        builder.on(StateMachine.Matcher.any(Event.DoubleValue::class.java), BreakTransitionFactory(builder))
    }

    companion object {
        /**
         * One shared instance is enough because the class holds no state and gets its builder on
         * each call.
         */
        val INSTANCE = GraphConfigurator()
    }
}
