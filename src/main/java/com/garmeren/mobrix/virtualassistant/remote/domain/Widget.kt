/*
 * Names a widget plus optional string arguments, usable with both kotlinx.serialization and Gson.
 */
package com.garmeren.mobrix.virtualassistant.remote.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Widget(
    val name: String,
    @SerializedName("arguments")
    val arguments: Map<String, String>? = null
)
