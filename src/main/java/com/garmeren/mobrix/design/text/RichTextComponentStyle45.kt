/*
 * Collects the theme's three rich-text colors into one list for composable callers.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object RichTextComponentStyle45 {
    @Composable
    fun getColors(): List<Color> {
        // Order is fixed as primary, secondary, tertiary, so index 0 is the primary color.
        return listOf(UnifiedDesignSystemTheme.colors.richTextPrimaryColor(), UnifiedDesignSystemTheme.colors.richTextSecondaryColor(), UnifiedDesignSystemTheme.colors.richTextTertiaryColor())
    }
}
