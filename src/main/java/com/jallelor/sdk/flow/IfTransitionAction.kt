/*
 * Supplies the transition for a Failure event received in TagFor, which sends the machine back to
 * TagNew and emits a CancelledState carrying the failure's exception. invoke, ifTransition and
 * transitionForIf form a straight delegation chain, so each returns the same TransitionTo.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.SessionScope.Event2
import com.jallelor.sdk.flow.SessionScope.Event2.Failure
import com.jallelor.sdk.flow.SessionScope.Result2
import com.jallelor.sdk.flow.SessionScope.SessionInput.TagFor
import com.jallelor.sdk.flow.SessionScope.SessionInput.TagNew
import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo

internal class IfTransitionAction(private val builder: StateMachine.GraphBuilder<SessionScope.SessionInput, Event2, Result2>.StateDefinitionBuilder<TagFor>) :
    Function2<TagFor, Failure, TransitionTo<SessionScope.SessionInput, Result2>> {
    private fun transitionForIf(forState: TagFor, errorEvent: Failure): TransitionTo<SessionScope.SessionInput, Result2> {
        return with(builder) {
            // The exception is passed into CancelledState unchanged. The builder's transitionTo
            // extension is in scope only inside with(builder).
            forState.transitionTo(TagNew, Result2.CancelledState(errorEvent.exception))
        }
    }

    fun ifTransition(forState: TagFor, errorEvent: Failure): TransitionTo<SessionScope.SessionInput, Result2> {
        return transitionForIf(forState, errorEvent)
    }

    override fun invoke(forState: TagFor, cd: Failure): TransitionTo<SessionScope.SessionInput, Result2> {
        return ifTransition(forState, cd)
    }
}
