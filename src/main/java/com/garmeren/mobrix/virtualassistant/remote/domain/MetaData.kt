/*
 * Holds channel, area, segment, party id and language as one value that Gson and
 * kotlinx.serialization both map to the same JSON keys.
 */
package com.garmeren.mobrix.virtualassistant.remote.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each library reads only its own name annotation, so resourcePartyId carries both; the other
 * fields use their property names as keys.
 */
@Serializable
data class MetaData(
    val channel: String,
    val area: String,
    val segment: String,
    @SerializedName("resource_party_id")
    @SerialName("resource_party_id")
    val resourcePartyId: String,
    val lang: String,
)
