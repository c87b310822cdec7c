package com.garmeren.mobrix.virtualassistant.remote.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A reply button of an assistant message; the payload is sent back when it is tapped. Absent
 * optional keys stay null.
 */
@Serializable
data class Button(
    val title: String,
    val payload: String? = null,
    val icon: String? = null,
    @SerialName("auto_disable")
    @SerializedName("auto_disable")
    val autoDisable: Boolean? = null,
)
