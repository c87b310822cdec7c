/*
 * Exposes the theme's rich-text typography as a one-element list for composables.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object RichTextComponentStyle46 {
    @Composable
    fun getTextStyles(): List<TextStyle> {
        // The list always has exactly one entry.
        return listOf(UnifiedDesignSystemTheme.typography.richTextStyle())
    }
}
