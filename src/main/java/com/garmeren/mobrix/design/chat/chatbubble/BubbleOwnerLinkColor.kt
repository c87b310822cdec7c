/*
 * Gives links inside owner chat bubbles their color, taken from the design system theme.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object BubbleOwnerLinkColor {

    /**
     * Can only be called from composable code.
     */
    @Composable
    fun getLinkColor(): Color = UnifiedDesignSystemTheme.colors.ownerBubbleLink
}
