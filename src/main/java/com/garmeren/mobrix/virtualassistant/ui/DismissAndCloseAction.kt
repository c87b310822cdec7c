/*
 * Rating callback that clears the dialog, then passes the rating, name, close reason and current
 * conversation id to onClose.
 */
package com.garmeren.mobrix.virtualassistant.ui

import androidx.compose.runtime.State

import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationResponse

internal class DismissAndCloseAction(
    private val viewModel: VirtualAssistantViewModel,
    private val onClose: (rating: Int?, name: String?, conversationId: String?, closeReason: String?) -> Unit,
    private val name: String,
    private val closeReason: String,
    private val conversationResponse: State<ConversationResponse?>,
) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        viewModel.clearDialog()
        // The state is read when the callback runs, and a null response gives a null conversation
        // id.
        onClose(
            rating, name, conversationResponse.value?.conversationId,
            closeReason,
        )
    }
}
