package com.jallelor.sdk.flow

import com.jallelor.sdk.JalleLorSession
import com.jallelor.sdk.flow.SessionScope.Event2
import com.jallelor.sdk.flow.SessionScope.Event2.Pending
import com.jallelor.sdk.flow.SessionScope.Result2
import com.jallelor.sdk.flow.SessionScope.SessionInput.TagFor
import com.jallelor.sdk.flow.SessionScope.SessionInput.TagNew
import com.tinder.StateMachine

/**
 * Transition for a Pending event while in TagFor: moves to TagNew and emits a ReadyState for
 * JalleLorSession.USER. The event's contents are never read, so every Pending event yields the same
 * result.
 */
internal class ThisTransitionAction(
    private val builder: StateMachine.GraphBuilder<SessionScope.SessionInput, Event2, Result2>.StateDefinitionBuilder<TagFor>,
) : Function2<TagFor, Pending, StateMachine.Graph.State.TransitionTo<SessionScope.SessionInput, Result2>> {
    private fun transitionForThis(
        forState: TagFor,
        pendingEvent: Pending
    ): StateMachine.Graph.State.TransitionTo<SessionScope.SessionInput, Result2> {
        // transitionTo is a member extension of the state builder, so it is only callable inside
        // this builder scope.
        return with(builder) {
            forState.transitionTo(TagNew, Result2.ReadyState(JalleLorSession.USER))
        }
    }

    fun transitionTo(forState: TagFor, pendingEvent: Pending): StateMachine.Graph.State.TransitionTo<SessionScope.SessionInput, Result2> {
        return transitionForThis(forState, pendingEvent)
    }

    override fun invoke(forState: TagFor, sd: Pending): StateMachine.Graph.State.TransitionTo<SessionScope.SessionInput, Result2> {
        return transitionTo(forState, sd)
    }
}
