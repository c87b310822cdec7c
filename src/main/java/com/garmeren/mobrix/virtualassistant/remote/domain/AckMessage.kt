package com.garmeren.mobrix.virtualassistant.remote.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The chat socket's acknowledgement of an agent message event, sent back on the socket that delivered it. */
@Serializable
data class AckMessage(
    @SerialName("event_id")
    @SerializedName("event_id")
    val eventId: String,

    val host: String,

    @SerialName("event_type")
    @SerializedName("event_type")
    val eventType: EventType = EventType.ACK,
)
