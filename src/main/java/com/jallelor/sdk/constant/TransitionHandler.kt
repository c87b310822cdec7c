/*
 * Turns each state-machine transition into coroutine work on the owning Event2. The library calls
 * invoke for every transition, and both invoke and onTransition forward to handleTransition. That
 * method drops invalid transitions and traces valid ones. It then launches runAction on owner,
 * using the context returned by injectState(owner).
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.constant.Event2.EventSpec
import com.jallelor.sdk.constant.Event2.StateSpec
import com.jallelor.sdk.constant.Event2.TransitionTarget
import com.jallelor.sdk.utils.TextUtils2
import com.tinder.StateMachine
import kotlinx.coroutines.launch

internal class TransitionHandler(
    private val builder: StateMachine.GraphBuilder<StateSpec, EventSpec, TransitionTarget>,
    private val owner: Event2,
) : (StateMachine.Transition<StateSpec, EventSpec, TransitionTarget>) -> Unit {

    override fun invoke(transition: StateMachine.Transition<StateSpec, EventSpec, TransitionTarget>) {
        onTransition(transition)
    }

    fun onTransition(transition: StateMachine.Transition<StateSpec, EventSpec, TransitionTarget>) {
        handleTransition(transition)
    }

    private fun handleTransition(transition: StateMachine.Transition<StateSpec, EventSpec, TransitionTarget>) {
        // Only Valid transitions carry a side effect. The library reports an event that the
        // current state does not handle as Invalid, and such transitions start no work here.
        if (transition is StateMachine.Transition.Valid) {
            val newTarget = transition.sideEffect

            traceTransition(
                tag = builder,
                event = transition.d(),
                dst = newTarget,
            )

            // launch returns at once, so runAction runs asynchronously after this callback ends.
            // The library types sideEffect as nullable, and it is passed on unchanged.
            owner.launch(
                injectState(owner),
            ) {
                runAction(newTarget, owner)
            }
        }
    }

    private fun traceTransition(
        tag: Any,
        event: Any?,
        dst: TransitionTarget?,
    ) {
        // The trace text parts are built but not written anywhere
        TextUtils2.tagOf(tag)
        event.toString()
        dst.toString()
    }
}
