/*
 * Holds a conversation reply whose snake_case JSON keys map to camelCase properties, decodable by
 * either Gson or kotlinx.serialization.
 */
package com.garmeren.mobrix.virtualassistant.remote.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each key is named twice, once per library; renaming only one makes the two decoders disagree,
 * and kotlinx rejects a payload missing either key.
 */
@Serializable
data class ConversationResponse(
    @SerializedName("conversation_id") @SerialName("conversation_id") val conversationId: String,
    @SerializedName("upsert_action") @SerialName("upsert_action") val upsertAction: UpsertActionType,
)
