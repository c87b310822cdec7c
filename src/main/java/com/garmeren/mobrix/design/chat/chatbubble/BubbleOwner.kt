package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Who wrote a chat bubble: the app's user, whose bubbles sit at the end in the owner colours, or
 * the other side, whose bubbles sit at the start next to its avatar.
 */
enum class BubbleOwner(val alignment: Alignment) {
    AppUser(Alignment.CenterEnd),
    OtherUser(Alignment.CenterStart);

    @Composable
    fun bubbleBackgroundColor(): Color = when (this) {
        AppUser -> BubbleOwnerBubbleColor.getBubbleColor()
        OtherUser -> UnifiedDesignSystemTheme.colors.surface
    }

    @Composable
    fun bubbleTextColor(): Color = when (this) {
        AppUser -> BubbleOwnerTextColor.getTextColor()
        OtherUser -> UnifiedDesignSystemTheme.colors.primary
    }

    /** The free space on the side away from the owner's edge. */
    @Composable
    fun bubblePadding(): PaddingValues = when (this) {
        AppUser -> BubbleOwnerStartPadding.getStartPadding()
        OtherUser -> BubbleOwnerEndPadding.getEndPadding()
    }
}
