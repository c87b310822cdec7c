package com.garmeren.mobrix.virtualassistant.remote.domain

import kotlinx.serialization.Serializable

/**
 * The messages of an earlier conversation, oldest first, as the bot's history call answers them.
 */
@Serializable
data class HistoryResponse(
    val messages: List<VambMessage> = emptyList(),
)
