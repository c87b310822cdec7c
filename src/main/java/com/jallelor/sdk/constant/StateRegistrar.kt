/*
 * Registers how one state of a Tinder StateMachine reacts to events. An instance can be passed
 * wherever the library expects a state-definition lambda, and invoking it adds two handlers keyed
 * by event class.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.constant.Event2.EventSpec
import com.jallelor.sdk.constant.Event2.StateSpec
import com.jallelor.sdk.constant.Event2.TransitionTarget
import com.tinder.StateMachine

internal object StateRegistrar :
    (StateMachine.GraphBuilder<StateSpec, EventSpec, TransitionTarget>.StateDefinitionBuilder<StateSpec.Key>) -> Unit {

    override fun invoke(
        builder: StateMachine.GraphBuilder<StateSpec, EventSpec, TransitionTarget>.StateDefinitionBuilder<StateSpec.Key>,
    ) {
        registerStates(builder)
    }

    fun registerStates(
        builder: StateMachine.GraphBuilder<StateSpec, EventSpec, TransitionTarget>.StateDefinitionBuilder<StateSpec.Key>,
    ) {
        // Every EventNewSpec received while in this state goes to IntStateHandler, which is given
        // the same state builder.
        builder.on(StateMachine.Matcher.any(EventSpec.EventNewSpec::class.java), IntStateHandler(builder))
        // Every EventIfSpec goes to TransitionMapper, which keeps the current state and emits a
        // camera target as the side effect.
        builder.on(StateMachine.Matcher.any(EventSpec.EventIfSpec::class.java), TransitionMapper(builder))
    }
}
