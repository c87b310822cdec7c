/*
 * Builds the end-side padding for owner chat bubbles from the theme's bubble side space.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object BubbleOwnerEndPadding {

    /**
     * Only the end edge is set; start, top and bottom stay at zero.
     */
    @Composable
    fun getEndPadding(): PaddingValues = PaddingValues(end = UnifiedDesignSystemTheme.spaces.bubbleSideSpace)
}
