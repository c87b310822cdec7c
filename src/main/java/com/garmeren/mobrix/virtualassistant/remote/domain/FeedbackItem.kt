package com.garmeren.mobrix.virtualassistant.remote.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The client's rating of a closed conversation (or only why it closed), sent to the bot as a visitor message. */
@Serializable
data class FeedbackItem(
    val status: ConversationCloseReason,
    val rating: Int? = null,
    val message: String? = null,
    @SerialName("issue_solved")
    @SerializedName("issue_solved")
    val issueSolved: Boolean? = null,
)
