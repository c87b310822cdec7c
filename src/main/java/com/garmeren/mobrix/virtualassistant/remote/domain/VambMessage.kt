/*
 * Models one assistant conversation message for both Gson and kotlinx.serialization, mapping
 * snake_case JSON keys to camelCase properties. Only id, timestamp, sender and plainText lack
 * defaults.
 */
package com.garmeren.mobrix.virtualassistant.remote.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VambMessage(
    val id: String,
    val timestamp: String,
    val sender: SenderType,
    @SerializedName("plain_text") @SerialName("plain_text") val plainText: String,
    @SerializedName("rich_text") @SerialName("rich_text") val richText: String? = null,
    @SerializedName("ssml_text") @SerialName("ssml_text") val ssmlText: String? = null,
    @SerializedName("schema_version") @SerialName("schema_version") val schemaVersion: String? = null,
    @SerializedName("sender_info") @SerialName("sender_info") val senderInfo: SenderInfo? = null,
    val buttons: List<Button>? = null,
    val deeplink: Deeplink? = null,
    val widget: Widget? = null,
    @SerializedName("expects_answer") @SerialName("expects_answer") val expectsAnswer: Boolean? = null,
    @SerializedName("conversation_closed") @SerialName("conversation_closed")
    val conversationClosed: ConversationCloseReason? = ConversationCloseReason.FALSE
)
