/*
 * Describes a deeplink with a title, a path, and an optional automatic-open flag and delay,
 * readable by both kotlinx.serialization and Gson.
 */
package com.garmeren.mobrix.virtualassistant.remote.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each pair of annotations must name the same snake_case key so both parsers agree; absent
 * optional fields become null.
 */
@Serializable
data class Deeplink(
    val title: String,
    val path: String,
    @SerialName("automatic_open")
    @SerializedName("automatic_open")
    val automaticOpen: Boolean? = null,
    @SerialName("open_delay_ms")
    @SerializedName("open_delay_ms")
    val openDelayMs: Int? = null,
)
