package com.garmeren.mobrix.virtualassistant.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.virtualassistant.VirtualAssistantLocalizer
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationResponse
import com.garmeren.mobrix.virtualassistant.ui.components.ChatLoadingView
import com.garmeren.mobrix.virtualassistant.ui.components.VirtualAssistantBubble
import com.garmeren.mobrix.virtualassistant.ui.model.ChatViewItem
import kotlinx.coroutines.CoroutineScope

// Header: Object for rendering chat items in VirtualAssistantContent.
// Description: Return composable chat items based on ChatViewItem type.
// Usage: May be used for rendering the items of a lazy chat list.
class ChatItemRenderer(
    private val items: List<ChatViewItem>,
    private val lastIndex: Int,
    private val messages: List<ChatViewItem>,
    private val localizer: VirtualAssistantLocalizer,
    private val alreadySelected: SnapshotStateList<String>,
    private val onDeepLinkClicked: (screenId: String?) -> Unit,
    private val onLinkClicked: (url: String) -> Unit,
    private val onPhoneClicked: (phone: String) -> Unit,
    private val onEmailClicked: (email: String) -> Unit,
    private val conversationResponse: ConversationResponse?,
    private val coroutineScope: CoroutineScope,
    private val viewModel: VirtualAssistantViewModel,
) {

    /**
     * This is called once per lazy list item; handlers are built fresh for each bubble, capturing
     * that item.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Neighbours are read from messages, not items. The index != lastIndex and index != 0
        // checks short-circuit, which keeps index + 1 and index - 1 in range only when lastIndex
        // is the last index of messages.
        val item = items[index]
        // Bubbles are grouped only by their incoming or outgoing direction, so a run of incoming
        // messages shares one bubble style.
        val isIncoming = item.isIncomingMessage
        // Check if the same type of bubble is below
        val isNextTheSame = index != lastIndex && messages[index + 1].isIncomingMessage == isIncoming
        // Check if the same type of bubble is above
        val isPreviousTheSame = index != 0 && messages[index - 1].isIncomingMessage == isIncoming
        // If it's first, the previous message is not the same type of bubble or the next one is, set isAnchor to true
        val isAnchor = index == 0 || !isPreviousTheSame || isNextTheSame
        // If it's last, or the next message is not the same type of bubble but the previous one is, set isLast to true
        val isLast = index == lastIndex || (!isNextTheSame && isPreviousTheSame)
        // Take three incoming messages with lastIndex 2. Index 0 gets isAnchor. Index 1 gets
        // isAnchor and isMessageBetween. Index 2 gets isLast only.
        val isMessageBetween = isPreviousTheSame && isNextTheSame
        // ChatViewItem types other than ChatBubble, Separator and Loading render nothing.
        when (item) {
            is ChatViewItem.ChatBubble -> VirtualAssistantBubble(
                localizer = localizer,
                chatMessage = item.message,
                isAtTop = isAnchor,
                isAtBottom = isLast,
                isMiddle = isMessageBetween,
                alreadySelected = alreadySelected,
                onDeepLinkClicked = onDeepLinkClicked,
                onLinkClicked = onLinkClicked,
                onPhoneClicked = onPhoneClicked,
                onEmailClicked = onEmailClicked,
                onItemSelected = WidgetSelectionHandler(
                    conversationResponse = conversationResponse,
                    coroutineScope = coroutineScope,
                    viewModel = viewModel,
                    chatViewItem = item,
                ),
                onActionSelected = ButtonClickHandler(
                    conversationResponse = conversationResponse,
                    alreadySelected = alreadySelected,
                    chatViewItem = item,
                    viewModel = viewModel,
                    localizer = localizer,
                )
            )

            is ChatViewItem.Separator -> SeparatorUDS(
                modifier = Modifier.padding(
                    vertical = UnifiedDesignSystemTheme.spaces.space3,
                )
            )

            is ChatViewItem.Loading -> ChatLoadingView()

            else -> {}
        }
    }
}
