package com.garmeren.mobrix.design.chat.chatbubble

// The message-chat bubble of another chat component (its MessageChat, PayMeAction and
// PaymentMessageData models, ChatBubble, SendingBubble and WritingBubble are not in the
// repository), kept apart from the design system's chat bubble.

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme

//region previews
@Preview(showBackground = true)
@Composable
fun SendingBubblePreview() = designSystemTheme {
    ChatBubble {
        SendingBubble(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.medium()))
    }
}

@Preview(showBackground = true)
@Composable
fun WritingBubblePreview() = designSystemTheme {
    ChatBubble {
        WritingBubble(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.medium()))
    }
}
//endregion

/**
 * Draws one chat message as a bubble. The sender's bubble is filled and the receiver's is
 * outlined. The shape and colours depend on isChatFlat, and the callbacks are passed unchanged to
 * ChatBubbleContent.
 */
@Composable
fun ChatBubbleUDS(
    messageChat: MessageChat,
    modifier: Modifier = Modifier,
    isChatFlat: Boolean = false,
    clickableRobot: Boolean = false,
    onClickHome: ((String, List<String>) -> Unit)? = null,
    onChatSimplePayActionLongPress: ((Boolean, PayMeAction) -> Unit)? = null,
    onChatPayActionsLongPress: ((Boolean, PaymentMessageData) -> Unit)? = null,
    onTokenExpired: (() -> Unit)? = null,
    onNeedAlias: ((String) -> Unit)? = null,
) {
    // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart. In flat mode the sender
    // rounds only its start corners (4.dp) and the receiver only its end corners. Consecutive flat
    // bubbles therefore sit square against the edge they share.
    val currentBubbleShape = if (isChatFlat) {
        if (messageChat.isSender) RoundedCornerShape(4.dp, 0.dp, 0.dp, 4.dp) else
            RoundedCornerShape(0.dp, 4.dp, 4.dp, 0.dp)
    } else {
        // In non-flat mode the one sharp corner marks the bubble's tail. It is bottomEnd at 0.dp
        // for the sender and bottomStart at 4.dp for the receiver, with 20.dp on every other
        // corner.
        if (messageChat.isSender) RoundedCornerShape(20.dp, 20.dp, 0.dp, 20.dp) else RoundedCornerShape(20.dp, 20.dp, 20.dp, 4.dp)
    }

    // Modifier order is drawing order. The incoming modifier comes first, then the rectangular
    // white background, then the shaped fill or border on top.
    Box(
        modifier = modifier
            .padding(0.dp)
            .wrapContentSize()
            .background(design_utils_white)
            .let { baseModifier ->
                if (messageChat.isSender) {
                    // The sender bubble is a solid fill clipped to currentBubbleShape. It uses
                    // tinc100 in flat mode and dark_blue otherwise.
                    baseModifier.background(
                        color = if (isChatFlat) tinc100 else dark_blue,
                        shape = currentBubbleShape
                    )
                } else {
                    // The receiver bubble gets only a 1.dp outline in the bubble shape, so the
                    // white from the rectangular background shows inside it. The outline is
                    // tinc100 in flat mode and tinc200 otherwise.
                    baseModifier.border(
                        width = 1.dp,
                        color = if (isChatFlat) tinc100 else tinc200,
                        shape = currentBubbleShape
                    )
                        .background(color = Color.Transparent, shape = currentBubbleShape)
                }
            },
    ) {
        // The minimum width reserves room for the message indicator plus half of clockSize. For
        // example, a clockSize of 40 adds 20.dp to MessageIndicatorSize. Content narrower than
        // that is widened, and wider content is left as it is.
        ChatBubbleContent(
            messageChat = messageChat,
            onClickHome = onClickHome,
            onChatSimplePayActionLongPress = onChatSimplePayActionLongPress,
            onChatPayActionsLongPress = onChatPayActionsLongPress,
            onTokenExpired = onTokenExpired,
            onNeedAlias = onNeedAlias,
            clickableRobot = clickableRobot,
            modifier = Modifier
                .defaultMinSize(
                    minWidth = MessageIndicatorSize + messageChat.clockSize.dp / 2,
                )
        )
    }
}
