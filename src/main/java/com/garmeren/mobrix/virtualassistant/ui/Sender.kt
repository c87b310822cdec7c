package com.garmeren.mobrix.virtualassistant.ui

import com.garmeren.mobrix.virtualassistant.remote.domain.SenderType

/** Who wrote a chat message: the name and avatar shown with it, and whether user, bot or agent. */
data class Sender(
    val name: String? = null,
    val avatarUrl: String? = null,
    val type: SenderType,
)

/** Which side of the chat a message stands on. */
enum class ChatMessageType {
    IncomingMessage,
    OutgoingMessage,
}
