/*
 * Builds, during composition, one list for rich text from the UnifiedDesignSystemTheme colors,
 * combining its text colors and link colors.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object RichTextColorsList {

    @Composable
    fun getTextColors(): List<Color> {
        // Order is fixed: indices 0 and 1 hold the primary and secondary text colors, and 2 and 3
        // the primary and secondary link colors.
        return listOf(
            UnifiedDesignSystemTheme.colors.primaryTextColor(),
            UnifiedDesignSystemTheme.colors.secondaryTextColor(),
            UnifiedDesignSystemTheme.colors.primaryLinkColor(),
            UnifiedDesignSystemTheme.colors.secondaryLinkColor()
        )
    }
}
