package com.garmeren.mobrix.virtualassistant.remote.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Gson and kotlinx (the chat socket) read and write the lowercase names below, not constant names.
 */
@Serializable
enum class SenderType {
    @SerializedName("agent") @SerialName("agent")
    AGENT,

    @SerializedName("bot") @SerialName("bot")
    BOT,

    @SerializedName("user") @SerialName("user")
    USER,
}
