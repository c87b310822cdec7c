/*
 * Holds one agent event, its conversation id and messages, with snake_case JSON keys declared for
 * both kotlinx.serialization and Gson so both read the same names.
 */
package com.garmeren.mobrix.virtualassistant.remote.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only timestamp has a default, so kotlinx.serialization accepts payloads without it but fails
 * when any other field is missing.
 */
@Serializable
data class AgentMessage(
    @SerialName("event_type")
    @SerializedName("event_type")
    val eventType: EventType,

    @SerialName("event_id")
    @SerializedName("event_id")
    val eventId: String,

    @SerialName("conversation_id")
    @SerializedName("conversation_id")
    val conversationId: String,

    val messages: List<VambMessage>,

    val timestamp: String? = null
)
