/*
 * A serializable message holding a single event type, PING unless another is given.
 */
package com.garmeren.mobrix.virtualassistant.remote.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PingPong(@SerializedName("event_id") val eventType: EventType = EventType.PING)
