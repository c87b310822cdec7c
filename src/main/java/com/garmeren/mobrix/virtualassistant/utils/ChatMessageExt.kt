/*
 * Turns server-side and locally sent chat messages into UI chat bubbles and view items, including
 * parsing their timestamps and building link-annotated rich text. toChatViewItems walks a message
 * list and calls toChatBubbles for each message, which in turn calls toEpochMicros, so every
 * bubble's timestamp is in microseconds since the epoch. toRichText works on an already built
 * ChatMessage and uses countOccurrences and replaceMarkdownLinks to place its link attributes. The
 * widget names, argument keys, date pattern, id suffix and regex are assembled from character
 * arrays at call time and interned before use.
 */
package com.garmeren.mobrix.virtualassistant.utils

import android.os.Build
import androidx.annotation.RequiresApi
import com.garmeren.mobrix.design.chat.chatbubble.BubbleBadgeStatus
import com.garmeren.mobrix.design.chat.chatbubble.BubbleError
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.virtualassistant.remote.domain.SenderType
import com.garmeren.mobrix.virtualassistant.remote.domain.VambMessage
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessage
import com.garmeren.mobrix.virtualassistant.ui.AccountItem
import com.garmeren.mobrix.virtualassistant.ui.Button
import com.garmeren.mobrix.virtualassistant.ui.ChatMessage
import com.garmeren.mobrix.virtualassistant.ui.ChatMessageType
import com.garmeren.mobrix.virtualassistant.ui.CreditCardItem
import com.garmeren.mobrix.virtualassistant.ui.Deeplink
import com.garmeren.mobrix.virtualassistant.ui.Sender
import com.garmeren.mobrix.virtualassistant.ui.model.ChatViewItem
import com.garmeren.mobrix.virtualassistant.ui.model.ChatViewItem.ChatBubble
import com.garmeren.mobrix.virtualassistant.ui.model.ChatViewItem.Separator
import java.text.NumberFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import kotlinx.serialization.decodeFromString

/**
 * Builds an outgoing bubble for a message the user has just sent, using the current time in
 * milliseconds times 1000 so it is on the same microsecond scale that toEpochMicros gives server
 * messages; status and error stay null unless passed.
 */
internal fun VisitorMessage.toVisitorBubble(
    status: BubbleBadgeStatus? = null,
    error: BubbleError? = null
): ChatBubble {
    val chatMessage =
        ChatMessage(
            id = id,
            type = ChatMessageType.OutgoingMessage,
            text = text,
            sender = Sender(type = SenderType.USER),
            timestamp = System.currentTimeMillis() * 1000,
            status = status,
            bubbleError = error
        )
    return ChatBubble(chatMessage)
}

/**
 * Returns one bubble for a USER message (outgoing, marked Delivered) and one or two bubbles
 * otherwise; a second bubble is added only when the message has a deeplink together with rich text
 * or a widget, and it follows the main bubble in the list.
 */
internal fun VambMessage.toChatBubbles(): List<ChatBubble> {
    val chatBubbles = mutableListOf<ChatBubble>()
    // Exactly two fraction digits in the device locale, used only for account balances; for
    // example 1234.5 becomes "1,234.50" in an English locale.
    val formatter = NumberFormat.getNumberInstance(Locale.getDefault()).apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }
    if (sender == SenderType.USER) {
        ChatMessage(
            id = id,
            type = ChatMessageType.OutgoingMessage,
            text = plainText,
            sender = Sender(type = SenderType.USER),
            status = BubbleBadgeStatus.Delivered,
            timestamp = timestamp.toEpochMicros()
        ).let { chatMessage ->
            chatBubbles.add(ChatBubble(chatMessage))
        }
    } else {
        val deeplinkItem = this.deeplink
        val hasDeeplink = deeplinkItem != null
        // This flag decides where the deeplink goes: inline on the main bubble when false, in a
        // separate bubble when true.
        val hasRichTextOrWidget = richText != null || widget != null

        ChatMessage(
            id = id,
            type = ChatMessageType.IncomingMessage,
            title = richText,
            text = plainText,
            sender = Sender(this.senderInfo?.name, this.senderInfo?.avatarUrl, sender),
            timestamp = timestamp.toEpochMicros(),
            buttons = buttons?.map { btn ->
                Button(
                    label = btn.title,
                    tag = btn.payload,
                    icon = btn.icon,
                    autoDisable = btn.autoDisable
                )
            },
            deeplink = if (hasDeeplink && !hasRichTextOrWidget) deeplink?.let {
                // Inline deeplink used only when there is neither rich text nor a widget; a
                // missing automaticOpen counts as false and a missing openDelayMs as 0.
                Deeplink(
                    it.title,
                    it.path,
                    deeplink.automaticOpen ?: false,
                    deeplink.openDelayMs ?: 0
                )
            } else null,
            creditCardItems = when (widget?.name) {
                // The card list is decoded only when the widget name matches; a widget without the
                // argument gives an empty list, and a decoding failure from the json decoder is
                // not caught here, so it leaves toChatBubbles.
                String(creditCardsWidgetNameChars(1706206638 - 201748187 - 43)).intern() -> {
                    widget.arguments?.get(String(creditCardsArgumentKeyChars(1562864176 - 65031986 + 97)).intern())?.let {
                        json.decodeFromString<List<CreditCardItem>>(it)
                    } ?: emptyList()
                }

                else -> emptyList()
            },
            accountItems = when (widget?.name) {
                // Account items are decoded the same way and then copied with currency replaced by
                // the balance formatted to two decimals, so a balance of 50 yields currency
                // "50.00" in an English locale.
                String(accountsWidgetNameChars(1649437648 - -478311986 - 95)).intern() -> {
                    widget.arguments?.get(String(accountsArgumentKeyChars(97826101 - -480360766 + 75)).intern())?.let {
                        val items = json.decodeFromString<List<AccountItem>>(it)

                        items.map { item ->
                            item.copy(
                                currency = formatter.format(item.balance)
                            )
                        }
                    } ?: emptyList()

                }

                else -> emptyList()
            }
        ).let { chatMessage ->
            chatBubbles.add(ChatBubble(chatMessage))
        }


        // Add a separate bubble for the deeplink
        if (hasDeeplink && hasRichTextOrWidget) {
            // The separate deeplink bubble repeats the plain text, gets the main id plus a suffix
            // so the two ids differ, and a timestamp one microsecond later than the main bubble.
            chatBubbles.add(
                ChatBubble(
                    message = ChatMessage(
                        id = id + String(deeplinkIdSuffixChars((-70 - 4566065) xor 0xb64e09dd.toInt())).intern(),
                        type = ChatMessageType.IncomingMessage,
                        text = plainText,
                        deeplink = deeplinkItem?.let {
                            Deeplink(
                                it.title,
                                it.path,
                                deeplinkItem.automaticOpen ?: false,
                                deeplinkItem.openDelayMs ?: 0
                            )
                        },
                        timestamp = timestamp.toEpochMicros() + 1,
                        sender = Sender(senderInfo?.name, senderInfo?.avatarUrl, sender),
                    )
                )
            )
        }
    }
    return chatBubbles
}

// Function to count occurrences of a specific item
private fun countOccurrences(target: String, linkItem: ExtractedItem): Int {
    // Counts how often the link text appears before the link's start position: the prefix is
    // rewritten by replaceMarkdownLinks, then every window of the link text's length is compared.
    // For "see docs and docs" with a link at index 13 and text "docs", the prefix "see docs and "
    // holds one match, giving 1. A prefix shorter than the text gives 0. Empty link text makes
    // windowed throw, and so does a start past the end of target.
    return target.substring(0, linkItem.start)
        .replaceMarkdownLinks()
        .windowed(linkItem.text.length).count {
            it == linkItem.text
        }
}

// Function to convert a ChatMessage to RichText
internal fun ChatMessage.toRichText(
    onFirstLinkClick: (String) -> Unit,
    onSecondLinkClick: (String) -> Unit,
    onThirdLinkClick: (String) -> Unit,
): RichText {
    // A null title is parsed as an empty string. Each parsed item becomes a link attribute with
    // the URL as label and the item text as tag and shown text. Primary items use
    // onFirstLinkClick, tertiary items onSecondLinkClick and secondary items onThirdLinkClick.
    val parsed = MarkdownParser.parse(title ?: "")
    val attr1 = parsed.primaryItems.map {
        RichTextAttribute(
            RichTextAttributeType.Link(
                label = it.url,
                onClick = onFirstLinkClick,
                tag = it.text
            ),
            text = it.text,
            amount = (title?.let { it1 -> countOccurrences(it1, it) } ?: 0)
        )
    }
    val attr2 = parsed.tertiaryItems.map {
        RichTextAttribute(
            RichTextAttributeType.Link(
                label = it.url,
                onClick = onSecondLinkClick,
                tag = it.text
            ),
            text = it.text,
            amount = (title?.let { it1 -> countOccurrences(it1, it) } ?: 0)
        )
    }
    val attr3 = parsed.secondaryItems.map {
        RichTextAttribute(
            RichTextAttributeType.Link(
                it.url,
                onClick = onThirdLinkClick,
                tag = it.text
            ),
            text = it.text,
            amount = (title?.let { it1 -> countOccurrences(it1, it) } ?: 0)
        )
    }
    // The visible text is the parser's label with replaceMarkdownLinks applied and surrounding
    // whitespace trimmed; attributes are flattened in the order primary, tertiary, secondary.
    val text = parsed.label.replaceMarkdownLinks()
        .trim()
    return RichText(
        text = text,
        attributes = listOf(attr1, attr2, attr3).flatten()
    )
}

/**
 * Replaces every regex match in the receiver with the match's first capture group; the
 * 16-character pattern is rebuilt and compiled on each call, nothing is cached.
 */
fun String.replaceMarkdownLinks(): String {
    val pattern = CharArray(16)
    // Only this element comes from constants; each later element is XORed from one already set, so
    // the statements must keep this order.
    pattern[2] = (0x7e6f xor 0x7e47).toChar()
    pattern[1] = (pattern[2].code xor 0x73).toChar()
    pattern[15] = (pattern[2].code xor 1).toChar()
    pattern[5] = (pattern[1].code xor 0x64).toChar()
    pattern[4] = (pattern[2].code xor 2).toChar()
    pattern[11] = (pattern[15].code xor 7).toChar()
    pattern[8] = (pattern[11].code xor 0x73).toChar()
    pattern[13] = (pattern[15].code xor 0x16).toChar()
    pattern[12] = (pattern[2].code xor 2).toChar()
    pattern[0] = (pattern[15].code xor 0x75).toChar()
    pattern[14] = (pattern[2].code xor 0x74).toChar()
    pattern[3] = (pattern[8].code xor 0x73).toChar()
    pattern[6] = (pattern[5].code xor 0x16).toChar()
    pattern[7] = (pattern[13].code xor 0x63).toChar()
    pattern[9] = (pattern[13].code xor 0x63).toChar()
    pattern[10] = (pattern[0].code xor 0x74).toChar()
    val regex = String(pattern).intern().toRegex()
    return regex.replace(this) { matchResult ->
        // Replace the whole match with its first capture group
        matchResult.groupValues[1]
    }
}

/**
 * Public entry point that only delegates to parseEpochMicros.
 */
fun String.toEpochMicros(): Long {
    return parseEpochMicros()
}

@RequiresApi(Build.VERSION_CODES.O)
private fun String.parseEpochMicros(): Long {
    return try {
        // The formatter is built fresh on every call; ofPattern throws IllegalArgumentException
        // for a bad pattern, which the second catch handles.
        val formatter = DateTimeFormatter.ofPattern(String(datePatternChars(1264053691 + 109598276 + 65)).intern())
        val odt = OffsetDateTime.parse(this, formatter)
        val instant = odt.toInstant()

        val seconds = instant.epochSecond
        val nanos = instant.nano

        val millis = seconds * 1_000_000 + nanos / 1_000
        return millis
    } catch (e: DateTimeParseException) {
        // On unparsable input the current time in microseconds is used, so such a message carries
        // the time it was converted rather than its own time.
        System.currentTimeMillis() * 1000
    } catch (e: IllegalArgumentException) {
        System.currentTimeMillis() * 1000
    }
}

/**
 * Skips messages with empty plain text, no rich text and no widget. Before each non-USER message,
 * it looks up the sender type of the last non-USER bubble so far and inserts a Separator when that
 * type differs. For senders A, USER, B, a separator goes before B because the USER bubble is
 * ignored in the lookup. The lookup rescans all items for every message, so the work grows with
 * the square of the list length.
 */
fun List<VambMessage>.toChatViewItems(): List<ChatViewItem> {
    val viewItems = mutableListOf<ChatViewItem>()
    for (message in this) {
        // don't show empty messages
        if (message.plainText.isEmpty() && message.richText == null && message.widget == null) continue

        // add a separator when the sender type changes
        val currentSender =
            viewItems.filterIsInstance(ChatBubble::class.java)
                .lastOrNull { it.message?.sender?.type != SenderType.USER }?.message?.sender?.type
        // The first non-USER message has no earlier sender to compare with and gets no separator;
        // USER messages never get one.
        if (currentSender != null && message.sender != SenderType.USER && currentSender != message.sender) {
            viewItems.add(Separator)
        }
        viewItems.addAll(message.toChatBubbles())
    }
    return viewItems
}

// Builds the timestamp pattern used for parsing
private fun datePatternChars(seed: Int): CharArray {
    // Each element is XORed from the seed or from an element already set, so the order of
    // statements matters and the caller's seed expression decides every character; toChar keeps
    // only the low 16 bits of each Int.
    val cs = CharArray(33)
    cs[22] = (0x4413 xor seed).toChar()
    cs[5] = (cs[22].code xor 0x1e).toChar()
    cs[6] = (cs[22].code xor 0x1e).toChar()
    cs[3] = (cs[6].code xor 0x34).toChar()
    cs[2] = (cs[6].code xor 0x34).toChar()
    cs[20] = (cs[5].code xor 0x3e).toChar()
    cs[0] = (cs[3].code xor 0).toChar()
    cs[23] = (cs[0].code xor 0x2a).toChar()
    cs[21] = (cs[3].code xor 0x57).toChar()
    cs[24] = (cs[6].code xor 0x1e).toChar()
    cs[1] = (cs[6].code xor 0x34).toChar()
    cs[28] = (cs[2].code xor 0x21).toChar()
    cs[19] = (cs[0].code xor 0xa).toChar()
    cs[27] = (cs[22].code xor 0).toChar()
    cs[32] = (cs[22].code xor 0xb).toChar()
    cs[31] = (cs[22].code xor 0xb).toChar()
    cs[11] = (cs[20].code xor 0x27).toChar()
    cs[12] = (cs[23].code xor 0x74).toChar()
    cs[10] = (cs[1].code xor 0x5e).toChar()
    cs[4] = (cs[28].code xor 0x75).toChar()
    cs[18] = (cs[11].code xor 0x6e).toChar()
    cs[17] = (cs[32].code xor 0x35).toChar()
    cs[29] = (cs[10].code xor 0x7f).toChar()
    cs[9] = (cs[19].code xor 0x17).toChar()
    cs[8] = (cs[22].code xor 0x37).toChar()
    cs[26] = (cs[32].code xor 0xb).toChar()
    cs[30] = (cs[18].code xor 0x62).toChar()
    cs[15] = (cs[20].code xor 0x49).toChar()
    cs[25] = (cs[27].code xor 0).toChar()
    cs[16] = (cs[28].code xor 0x35).toChar()
    cs[14] = (cs[20].code xor 0x3b).toChar()
    cs[13] = (cs[6].code xor 5).toChar()
    cs[7] = (cs[29].code xor 0x75).toChar()
    return cs
}

// Builds the widget name that selects the account list
private fun accountsWidgetNameChars(seed: Int): CharArray {
    // Same scheme with 16 characters: only element 8 depends on the seed, and the rest chain from
    // it.
    val cs = CharArray(16)
    cs[8] = (0xffffe1d0.toInt() xor seed).toChar()
    cs[3] = (cs[8].code xor 0x1c).toChar()
    cs[7] = (cs[8].code xor 0x2c).toChar()
    cs[4] = (cs[8].code xor 6).toChar()
    cs[13] = (cs[3].code xor 0x1b).toChar()
    cs[0] = (cs[8].code xor 0x12).toChar()
    cs[14] = (cs[3].code xor 0).toChar()
    cs[10] = (cs[7].code xor 0x33).toChar()
    cs[1] = (cs[8].code xor 0x10).toChar()
    cs[15] = (cs[3].code xor 0x1d).toChar()
    cs[5] = (cs[3].code xor 1).toChar()
    cs[11] = (cs[4].code xor 0x10).toChar()
    cs[9] = (cs[8].code xor 0x16).toChar()
    cs[2] = (cs[0].code xor 2).toChar()
    cs[6] = (cs[15].code xor 6).toChar()
    cs[12] = (cs[1].code xor 0).toChar()
    return cs
}

// Builds the widget argument key holding the account list
private fun accountsArgumentKeyChars(seed: Int): CharArray {
    // Eight characters; element 6 is the only one taken from the seed.
    val cs = CharArray(8)
    cs[6] = (0x6eca xor seed).toChar()
    cs[4] = (cs[6].code xor 1).toChar()
    cs[0] = (cs[4].code xor 0x14).toChar()
    cs[3] = (cs[6].code xor 0x1b).toChar()
    cs[5] = (cs[6].code xor 0x1a).toChar()
    cs[1] = (cs[3].code xor 0xc).toChar()
    cs[2] = (cs[3].code xor 0xc).toChar()
    cs[7] = (cs[6].code xor 7).toChar()
    return cs
}

// Builds the widget name that selects the credit card list
private fun creditCardsWidgetNameChars(seed: Int): CharArray {
    // Thirteen characters; element 12 comes from the seed, and the others come from it or from
    // elements set before them.
    val cs = CharArray(13)
    cs[12] = (0x36da xor seed).toChar()
    cs[0] = (cs[12].code xor 0x11).toChar()
    cs[6] = (cs[0].code xor 6).toChar()
    cs[10] = (cs[6].code xor 0x11).toChar()
    cs[1] = (cs[0].code xor 2).toChar()
    cs[3] = (cs[12].code xor 0x16).toChar()
    cs[9] = (cs[12].code xor 0x11).toChar()
    cs[4] = (cs[10].code xor 0x2b).toChar()
    cs[5] = (cs[10].code xor 7).toChar()
    cs[8] = (cs[6].code xor 0).toChar()
    cs[2] = (cs[0].code xor 0x11).toChar()
    cs[7] = (cs[4].code xor 0x33).toChar()
    cs[11] = (cs[10].code xor 0x1b).toChar()
    return cs
}

// Builds the widget argument key holding the credit card list
private fun creditCardsArgumentKeyChars(seed: Int): CharArray {
    // Five characters chained from element 4, which is the only one derived from the seed.
    val cs = CharArray(5)
    cs[4] = (0x1b2c xor seed).toChar()
    cs[1] = (cs[4].code xor 0x12).toChar()
    cs[2] = (cs[1].code xor 0x13).toChar()
    cs[0] = (cs[2].code xor 0x11).toChar()
    cs[3] = (cs[1].code xor 5).toChar()
    return cs
}

// Builds the suffix appended to the id of the separate deeplink bubble
private fun deeplinkIdSuffixChars(seed: Int): CharArray {
    // A single character from the seed; its caller appends it to the message id.
    return charArrayOf((0x5a30 xor seed).toChar())
}
