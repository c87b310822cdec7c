package com.garmeren.mobrix.virtualassistant.ui

import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationResponse
import com.garmeren.mobrix.virtualassistant.remote.domain.WidgetSelectionType
import com.garmeren.mobrix.virtualassistant.ui.model.ChatViewItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Header: Callback handling widget selection.
// Description: If a conversation exists, the selection is handled in a coroutine launched in the given scope.
// Usage: Used for handling widget selection from the chat.
internal fun WidgetSelectionHandler(
    conversationResponse: ConversationResponse?,
    coroutineScope: CoroutineScope,
    viewModel: VirtualAssistantViewModel,
    chatViewItem: ChatViewItem,
): (String, String, WidgetSelectionType) -> Unit = { label, tag, type ->
    conversationResponse?.let {
        // The selection runs in a coroutine launched in coroutineScope, so the callback returns
        // without waiting for widgetSelect.
        coroutineScope.launch {
            sendSelectedItem(viewModel, chatViewItem, label, tag, type)
        }
        // This makes let return Unit rather than the launched Job; a null conversation skips the
        // launch.
        Unit
    }
}
