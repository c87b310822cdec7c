/*
 * Gathers the current rating, message and issue-solved values from Compose state, pairs them with
 * the close reason in a FeedbackItem, and hands it to the view model. The state objects can be
 * shared with the setter actions, so a submit sends whatever they last wrote.
 */
package com.garmeren.mobrix.virtualassistant.ui.feedback

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationCloseReason
import com.garmeren.mobrix.virtualassistant.remote.domain.FeedbackItem

internal class SubmitFeedbackAction(private val viewModel: FeedbackViewModel,
                                    private val reason: ConversationCloseReason,
                                    private val feedbackRatingState: MutableIntState,
                                    private val messageState: MutableState<String>,
                                    private val issueSolvedState: MutableState<Boolean>) :
    () -> Unit {

    override fun invoke(): Unit {
        // Values are read when invoked, not when constructed, so edits made after construction are
        // sent.
        val rating = feedbackRatingState.value
        val message = messageState.value
        val issueSolved = issueSolvedState.value

        val feedbackItem = FeedbackItem(status = reason,
                                        rating = rating,
                                        message = message,
                                        issueSolved = issueSolved)

        viewModel.sendFeedback(feedbackItem)
    }
}
