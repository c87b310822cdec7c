package com.garmeren.mobrix.virtualassistant.ui

import com.garmeren.mobrix.design.chat.chatbubble.BubbleBadgeStatus
import com.garmeren.mobrix.design.chat.chatbubble.BubbleError
import kotlinx.serialization.Serializable

/**
 * One message of the chat as its bubble shows it: the plain [text], or the bot's markdown [title] when it has one,
 * its delivery [status] or [bubbleError], and what the bot offers with it (buttons, a deep link, cards or accounts to
 * pick). [timestamp] is in microseconds.
 */
data class ChatMessage(
    val id: String,
    val type: ChatMessageType,
    val text: String,
    val sender: Sender,
    val timestamp: Long,
    val title: String? = null,
    val status: BubbleBadgeStatus? = null,
    val bubbleError: BubbleError? = null,
    val buttons: List<Button>? = null,
    val deeplink: Deeplink? = null,
    val creditCardItems: List<CreditCardItem>? = null,
    val accountItems: List<AccountItem>? = null,
)

/** A button the bot offers under its message: its [label], the [tag] sent back when clicked. */
data class Button(
    val label: String,
    val tag: String? = null,
    val icon: String? = null,
    val autoDisable: Boolean? = null,
)

/** A deep link the bot's message opens: its [label] and the app [url]. */
data class Deeplink(
    val label: String,
    val url: String,
    val automaticOpen: Boolean,
    val openDelayMs: Int,
)

/** An account the bot offers to pick; [active] once picked. */
@Serializable
data class AccountItem(
    val accountName: String,
    val accountNumber: String,
    val iban: String,
    val type: String,
    val balance: Double,
    val currency: String = "",
    val active: Boolean = false,
)
