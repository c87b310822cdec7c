/*
 * Carries a sender's optional display name and avatar URL, each null when absent.
 */
package com.garmeren.mobrix.virtualassistant.remote.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * kotlinx ignores Gson's SerializedName, so kotlinx uses the key avatarUrl while Gson uses
 * avatar_url.
 */
@Serializable
data class SenderInfo(
    val name: String? = null,
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
)
