package com.garmeren.mobrix.virtualassistant.ui.model

import com.garmeren.mobrix.virtualassistant.remote.domain.SenderInfo
import com.garmeren.mobrix.virtualassistant.remote.domain.SenderType

fun List<ChatViewItem>.buildChatList(botInfo: SenderInfo, agentInfo: SenderInfo): List<ChatViewItem> {
    // Only bubbles are kept, so any Loading or Separator in the input is dropped and separators
    // are rebuilt. Messages with equal text and timestamp collapse to the first one in input order,
    // before the stable sort by timestamp.
    val sortedBubbles = filterIsInstance<ChatViewItem.ChatBubble>()
        .distinctBy { it.message.text to it.message.timestamp }
        .sortedBy { it.message.timestamp }
    return sortedBubbles
        .flatMapIndexed { index, chatBubble ->
            mutableListOf<ChatViewItem>().apply {
                // User messages never get a separator and are skipped when looking back. For
                // example, BOT, USER, AGENT gives BOT, USER, Separator, AGENT.
                val messageType = chatBubble.message.sender.type

                // Add separator when sender type changes (except for first message and user messages)
                if (index > 0 && messageType != SenderType.USER) {
                    // Find the last non-user message by going backward from current position
                    val lastNonUserMessageSender = sortedBubbles.take(index)
                        .findLast { it.message.sender.type != SenderType.USER }
                        ?.message
                        ?.sender
                        ?.type

                    // Add separator if the last non-user message was from a different sender type
                    if (lastNonUserMessageSender != null && lastNonUserMessageSender != messageType) {
                        add(ChatViewItem.Separator)
                    }
                }

                // Fill in a missing sender name/avatar from the bot or agent info
                val updatedChatBubble = if (chatBubble.message.sender.name == null || chatBubble.message.sender.avatarUrl == null) {
                    // If either field is null, both are overwritten, so a non-null name or avatar
                    // is replaced too. USER messages stay unchanged.
                    chatBubble.copy(
                        message = chatBubble.message.let { sender ->
                            when (sender.sender.type) {
                                SenderType.BOT -> sender.copy(
                                    sender = sender.sender.copy(
                                        name = botInfo.name,
                                        avatarUrl = botInfo.avatarUrl
                                    )
                                )

                                SenderType.AGENT -> sender.copy(
                                    sender = sender.sender.copy(
                                        name = agentInfo.name,
                                        avatarUrl = agentInfo.avatarUrl
                                    )
                                )

                                else -> sender
                            }
                        }
                    )
                } else {
                    chatBubble
                }
                add(updatedChatBubble)
            }
        }.toList()
}
