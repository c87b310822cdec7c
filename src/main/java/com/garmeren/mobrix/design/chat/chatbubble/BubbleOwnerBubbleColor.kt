/*
 * Gives owner chat bubbles their background color, taken from the design system theme's color set.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object BubbleOwnerBubbleColor {

    /**
     * Marked composable, so it can only be called from composable code.
     */
    @Composable
    fun getBubbleColor(): Color = UnifiedDesignSystemTheme.colors.ownerBubbleBackground
}
