/*
 * Gives message text inside owner chat bubbles its color, taken from the design system theme.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object BubbleOwnerTextColor {

    /**
     * Composable, like its sibling getters.
     */
    @Composable
    fun getTextColor(): Color = UnifiedDesignSystemTheme.colors.ownerBubbleText
}
