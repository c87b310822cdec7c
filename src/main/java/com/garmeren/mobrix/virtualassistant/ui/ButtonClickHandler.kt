package com.garmeren.mobrix.virtualassistant.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.garmeren.mobrix.virtualassistant.VirtualAssistantLocalizer
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationResponse
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessage
import com.garmeren.mobrix.virtualassistant.ui.model.ChatViewItem

// Header: Callback handling widget button clicks. Does nothing without a conversation.
// Description: If requested, the clicked message is added to the list of already selected ones.
// The button's label and tag are then sent as a visitor message through the view model.
// Usage: Used for handling button click from the chat.
internal fun ButtonClickHandler(
    conversationResponse: ConversationResponse?,
    alreadySelected: SnapshotStateList<String>,
    chatViewItem: ChatViewItem,
    viewModel: VirtualAssistantViewModel,
    localizer: VirtualAssistantLocalizer,
): (Button, Boolean) -> Unit {
    // When conversationResponse is null, a click does nothing: nothing is marked selected and
    // nothing is sent.
    return { clickedButton: Button, displayMessage: Boolean ->
        conversationResponse?.let {
            if (displayMessage) {
                // This cast throws unless chatViewItem is a ChatBubble, but it only runs when
                // displayMessage is true.
                alreadySelected.add((chatViewItem as ChatViewItem.ChatBubble).message.id)
            }
            // inputType is the same for every button and never comes from clickedButton;
            // intern() returns the canonical shared instance.
            viewModel.sendMessage(
                visitorMessage = VisitorMessage(
                    text = clickedButton.label,
                    inputType = String(decodeOptionValue(1729104993 - 1664075414 + 87)).intern(),
                    systemText = clickedButton.tag,
                ),
                sessionId = it.conversationId,
                localizer = localizer.chatScreenLocalization.charBubbleRetryButtonLabel,
                textSource = true,
            )
        }
    }
}

/**
 * chars[3] comes from key, and each other char is an xor of one set before it, so the order of
 * assignments must stay.
 */
private fun decodeOptionValue(key: Int): CharArray {
    val chars = CharArray(6)
    chars[3] = (0x4645 xor key).toChar()
    chars[1] = (chars[3].code xor 0xe).toChar()
    chars[0] = (chars[1].code xor 0x1e).toChar()
    chars[5] = (chars[0].code xor 3).toChar()
    chars[4] = (chars[0].code xor 0x12).toChar()
    chars[2] = (chars[4].code xor 1).toChar()
    return chars
}
