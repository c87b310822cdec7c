/*
 * Configures the TagNew state of the graph by adding nothing, so this block defines no events or
 * transitions out of TagNew.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

internal object StateBuilderAction :
    (StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagNew>) -> Unit {
    // The new state gets no handlers.
    fun configure(
        builder: StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagNew>
    ) {
    }

    /**
     * invoke forwards to the empty configure, so passing this object as the state block does
     * nothing.
     */
    override fun invoke(
        builder: StateMachine.GraphBuilder<ComputeException.SessionInput, ComputeException.Event2, ComputeException.Result2>.StateDefinitionBuilder<ComputeException.SessionInput.TagNew>
    ) = configure(builder)
}
