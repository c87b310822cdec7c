/*
 * Renders a timestamp row inside a lazy list using the localizer's chat-screen timestamp text, and
 * skips it while the list is empty or begins with the loading item.
 */
package com.garmeren.mobrix.virtualassistant.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.chat.ChatTimestamp
import com.garmeren.mobrix.virtualassistant.VirtualAssistantLocalizer
import com.garmeren.mobrix.virtualassistant.ui.model.ChatViewItem
import java.util.Date

internal class VirtualAssistantContentTimestamp(
    private val messages: List<ChatViewItem>,
    private val localizer: VirtualAssistantLocalizer
) {

    // Shown only once the conversation has content that is not the loading indicator
    @Composable
    fun LazyItemScope.showTimestamp() {
        // Only the first item is checked, so a loading item later in the list does not hide the
        // timestamp.
        if (messages.isEmpty() || messages[0] is ChatViewItem.Loading) return
        // Date() is read during composition, so the shown time is when this composes, not any
        // message's time.
        ChatTimestamp(
            date = Date(),
            horizontalArrangement = null,
            arrangement = null,
            localization = localizer.chatScreen.timestampLocalization,
            isMessageStatusHidden = false,
            onRetryClick = null
        )
    }
}
