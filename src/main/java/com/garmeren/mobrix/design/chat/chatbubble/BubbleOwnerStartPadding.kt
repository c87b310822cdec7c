/*
 * Builds start-side padding for owner chat bubbles from the same bubble side space that the end
 * padding uses.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object BubbleOwnerStartPadding {

    /**
     * End, top and bottom stay at zero.
     */
    @Composable
    fun getStartPadding(): PaddingValues = PaddingValues(start = UnifiedDesignSystemTheme.spaces.bubbleSideSpace)
}
