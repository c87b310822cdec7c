/*
 * Supplies the Tinder StateMachine transition for a Sentinel event received in the TagDo state,
 * which moves the machine to TagFor with Result2.ThisTag as the side effect. invoke delegates to
 * doTransition, and doTransition delegates to buildDoTransition, so all three return the same
 * result.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.SessionScope.Event2
import com.jallelor.sdk.flow.SessionScope.Event2.Sentinel
import com.jallelor.sdk.flow.SessionScope.Result2
import com.jallelor.sdk.flow.SessionScope.SessionInput.TagDo
import com.jallelor.sdk.flow.SessionScope.SessionInput.TagFor
import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo

internal class DoTransitionAction(private val builder: StateMachine.GraphBuilder<SessionScope.SessionInput, Event2, Result2>.StateDefinitionBuilder<TagDo>) : Function2<TagDo, Sentinel, TransitionTo<SessionScope.SessionInput, Result2>> {
    private fun buildDoTransition(forState: TagDo, sentinel: Sentinel): TransitionTo<SessionScope.SessionInput, Result2> {
        return with(builder) {
            // transitionTo is an extension declared inside StateDefinitionBuilder, so it can be
            // called only within with(builder). The sentinel's contents are never read.
            forState.transitionTo(TagFor, Result2.ThisTag)
        }
    }

    fun doTransition(forState: TagDo, sentinel: Sentinel): TransitionTo<SessionScope.SessionInput, Result2> {
        return buildDoTransition(forState, sentinel)
    }

    override fun invoke(forState: TagDo, sentinel: Sentinel): TransitionTo<SessionScope.SessionInput, Result2> {
        return doTransition(forState, sentinel)
    }
}
