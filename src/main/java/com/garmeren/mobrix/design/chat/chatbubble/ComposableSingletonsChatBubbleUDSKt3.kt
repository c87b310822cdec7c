/*
 * Stores a composable lambda that draws an incoming chat bubble group. Its only item is a typing
 * indicator carrying a Read badge, shown beside an avatar painted in the theme's avatar background
 * color.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletonsChatBubbleUDSKt3 {
    @JvmField
    val typingBubble: @Composable (() -> Unit) =
            @Composable {
                // The avatar color is read from the theme each time the lambda runs in
                // composition, not when the object is created.
                ChatBubbleGroup(
                        owner = BubbleOwner.OtherUser,
                        items =
                                listOf(
                                        BubbleItem(
                                                contentType = BubbleContentType.Typing,
                                                badgeStatus = BubbleBadgeStatus.Read
                                        )
                                ),
                        avatar =
                                ColorPainter(
                                        UnifiedDesignSystemTheme.colors.avatarBackground,
                                ),
                )
            }
}
