package com.evnorix.rbcz.data.raia.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The voice service's OAuth token; the assistant's voice sockets send it in their auth header.
 */
class VoiceTokenResponse(
    @SerializedName("access_token") val accessToken: String? = null,
) : Serializable
