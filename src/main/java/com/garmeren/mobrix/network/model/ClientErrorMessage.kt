package com.garmeren.mobrix.network.model

import com.google.gson.annotations.SerializedName

/**
 * The message part of a [ClientError] body.
 */
public data class ClientErrorMessage(
    @SerializedName("text")
    val text: String?,
)
