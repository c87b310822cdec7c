/*
 * Gives timestamps in owner chat bubbles their color, taken from the design system theme.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object BubbleOwnerTimestampColor {

    /**
     * Callable only from composable code.
     */
    @Composable
    fun getTimestampColor(): Color = UnifiedDesignSystemTheme.colors.ownerBubbleTimestamp
}
