/*
 * Collects the four rich-text colors of the current design-system theme into one list, read inside
 * composition through a composable getter.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

private data object RichTextComponentStyle53 {
    @Composable
    fun getColors(): List<Color> {
        // A new list is built on each call, with primary at index 0 through quaternary at index 3.
        return listOf(
            UnifiedDesignSystemTheme.instance.colors.primaryRichTextColor,
            UnifiedDesignSystemTheme.instance.colors.secondaryRichTextColor,
            UnifiedDesignSystemTheme.instance.colors.tertiaryRichTextColor,
            UnifiedDesignSystemTheme.instance.colors.quaternaryRichTextColor,
        )
    }
}
