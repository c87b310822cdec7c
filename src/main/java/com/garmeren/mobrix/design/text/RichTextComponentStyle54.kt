/*
 * Gathers the three rich-text typography styles of the design-system theme into one list, read
 * during composition through a composable getter.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

private data object RichTextComponentStyle54 {
    @Composable
    fun getTextStyles(): List<TextStyle> {
        // The order is fixed, with primary at index 0 and tertiary at index 2.
        return listOf(
            UnifiedDesignSystemTheme.instance.typography.primaryRichTextStyle,
            UnifiedDesignSystemTheme.instance.typography.secondaryRichTextStyle,
            UnifiedDesignSystemTheme.instance.typography.tertiaryRichTextStyle,
        )
    }
}
