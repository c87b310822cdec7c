/*
 * Defines the event kinds exchanged with the remote side, each carrying one identical wire string
 * for Gson, kotlinx.serialization and its serializedName property.
 */
package com.garmeren.mobrix.virtualassistant.remote.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EventType(val serializedName: String) {
    /**
     * Keep all three strings on each constant equal, or the two serializers and serializedName
     * will name the same event differently.
     */
    @SerializedName("agent-message") @SerialName("agent-message") AGENT_MESSAGE("agent-message"),
    @SerializedName("visitor-message") @SerialName("visitor-message") VISITOR_MESSAGE("visitor-message"),
    @SerializedName("ping") @SerialName("ping") PING("ping"),
    @SerializedName("pong") @SerialName("pong") PONG("pong"),
    @SerializedName("ack") @SerialName("ack") ACK("ack"),
    @SerializedName("error") @SerialName("error") ERROR("error")
}
