package com.garmeren.mobrix.virtualassistant.ui.model

import com.garmeren.mobrix.virtualassistant.ui.ChatMessage
import com.garmeren.mobrix.virtualassistant.ui.ChatMessageType

/**
 * Sealed hierarchy of items that can be displayed in a chat view.
 *
 * Represents different types of content in a chat timeline:
 *
 * - ChatBubble: Wraps a [ChatMessage] for display as a message bubble
 *
 * - Loading: Represents a loading indicator
 *
 * - Separator: Visual separator between groups of messages
 *   Used to separate messages from different sender types
 */
sealed class ChatViewItem {

    /**
     * True only for a ChatBubble whose message type is IncomingMessage; Loading and Separator
     * always give false.
     */
    val isIncomingMessage: Boolean
        get() = this is ChatBubble && message.type == ChatMessageType.IncomingMessage

    data class ChatBubble(
        val message: ChatMessage,
    ) : ChatViewItem()

    data object Loading : ChatViewItem()

    data object Separator : ChatViewItem()
}
