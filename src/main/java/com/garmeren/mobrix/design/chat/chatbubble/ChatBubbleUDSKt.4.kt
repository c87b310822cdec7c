package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextBlock
import com.garmeren.mobrix.design.text.RichTextComponentStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.thenComposableIf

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
 * Internal composables used for building the layout of the bubble.
 */

@Composable
private fun BoxScope.StatusBadgeContainer(
    testTag: String,
    content: @Composable () -> Unit
) {
    // Offsetting by the small spacing on both axes after BottomEnd alignment pushes the badge
    // partly past the parent's bottom-end corner. The BoxScope receiver is what makes align
    // available here.
    Box(
        modifier = Modifier
            .testTag(testTag)
            .offset(x = UnifiedDesignSystemTheme.spaces.small(), y = UnifiedDesignSystemTheme.spaces.small())
            .size(UnifiedDesignSystemTheme.spaces.statusBadgeSize())
            .background(
                color = UnifiedDesignSystemTheme.colors.statusBadgeBackground(),
                shape = CircleShape
            )
            .align(Alignment.BottomEnd),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
private fun TextContent(
    text: RichText,
    textColor: Color,
    testTags: ChatBubbleTestTags,
    owner: BubbleOwner
) {
    // Only AppUser bubbles get the user body style; every other owner falls back to
    // ChatBubbleBody.
    val chatBubbleTextStyle = if (owner==BubbleOwner.AppUser) RichTextComponentStyle.UserChatBubbleBody
    else RichTextComponentStyle.ChatBubbleBody
    RichTextBlock(text = text,
        style = chatBubbleTextStyle,
        modifier = Modifier.testTag(testTags.avatarTag),
        fontColor = textColor)
}

@Composable
private fun TypingContent(
    testTags: ChatBubbleTestTags
) {
    // The row keeps at least 26.dp of height, which is taller than a single dot.
    Row(
        modifier = Modifier
            .defaultMinSize(
                minHeight = 26.dp
            )
            .testTag(testTags.menuTag),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Three dots, each animated with its own delay; all but the first get spacing
        for (i in 0..2) {
            // Modifier order matters: padding comes before background, so the gap stays outside
            // the coloured circle, and size comes last, so every dot draws at the same small
            // diameter.
            Box(
                modifier = Modifier
                    .animateOffsetWithDelay(
                        i,
                        3
                    ).thenComposableIf(i != 0) {
                        // Added only for i of 1 and 2, so the first dot sits flush at the start.
                        typingPadding()
                    }
                    .align(Alignment.CenterVertically)
                    .background(
                        color = UnifiedDesignSystemTheme.colors.typingDot(),
                        shape = CircleShape
                    )
                    .size(UnifiedDesignSystemTheme.spaces.small())
            )
        }
    }
}
