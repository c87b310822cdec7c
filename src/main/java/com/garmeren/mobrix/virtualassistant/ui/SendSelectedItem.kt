/*
 * Passes a widget selection to the view model, first narrowing the chat item to a bubble.
 */
package com.garmeren.mobrix.virtualassistant.ui

import com.garmeren.mobrix.virtualassistant.remote.domain.WidgetSelectionType
import com.garmeren.mobrix.virtualassistant.ui.model.ChatViewItem

internal suspend fun sendSelectedItem(
    model: VirtualAssistantViewModel,
    chatViewItem: ChatViewItem,
    id: String,
    payload: String,
    type: WidgetSelectionType
) {
    // The cast throws ClassCastException for any item that is not a ChatBubble, so callers must
    // pass only bubbles.
    val bubble = chatViewItem as ChatViewItem.ChatBubble
    model.sendSelectedItem(bubble, id, payload, type)
}
