/*
 * Listens to the session state machine's transitions and drops any that are not valid. For each
 * valid one, it passes the side effect and the transition to the controller's onSideEffect in a
 * coroutine launched on the given dispatcher, so invoke returns before that handler runs.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.launch

internal class TransitionInvoker(
    private val builder: StateMachine.GraphBuilder<SessionScope.State, SessionScope.Event, SessionScope.SideEffect>,
    private val controller: SessionScope,
    private val dispatcher: ExecutorCoroutineDispatcher
) : Function1<StateMachine.Transition<SessionScope.State, SessionScope.Event, SessionScope.SideEffect>, Unit> {
    override fun invoke(transition: StateMachine.Transition<SessionScope.State, SessionScope.Event, SessionScope.SideEffect>) {
        val validTransition =
            transition as? StateMachine.Transition.Valid<SessionScope.State, SessionScope.Event, SessionScope.SideEffect> ?: return
        with(validTransition) {
            // The side effect is read into a local before launch, so the coroutine uses the value
            // taken at this point.
            val result = sideEffect
            // The side effect of a valid transition is handled on the dispatcher
            controller.launch(dispatcher) {
                controller.onSideEffect(result, transition)
            }
        }
    }
}
