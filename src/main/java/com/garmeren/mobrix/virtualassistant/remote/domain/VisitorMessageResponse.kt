/*
 * Holds the reply to a visitor message: its conversation id and an optional event id.
 */
package com.garmeren.mobrix.virtualassistant.remote.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the snake_case keys; eventId is null when the reply has no event id.
 */
@Serializable
data class VisitorMessageResponse(
    @SerializedName("conversation_id")
    val conversationId: String,
    @SerializedName("event_id")
    val eventId: String? = null
)
