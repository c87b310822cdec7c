package com.garmeren.mobrix.virtualassistant.remote.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads and writes the lowercase names below, not constant names.
 */
@Serializable
enum class SenderType {
    @SerializedName("agent")
    AGENT,

    @SerializedName("bot")
    BOT,

    @SerializedName("user")
    USER,
}
