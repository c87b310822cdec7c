/*
 * Gathers the rich-text palette from the active UnifiedDesignSystemTheme into a list, read during
 * composition so the colors follow whichever theme is in effect.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object RichTextDefaultColors {

    /**
     * The order is fixed from primary to senary, so index 0 holds the primary color and index 5
     * the senary one.
     */
    @Composable
    fun getThemeColors(): List<Color> = listOf(
        UnifiedDesignSystemTheme.colors.richTextPrimary(),
        UnifiedDesignSystemTheme.colors.richTextSecondary(),
        UnifiedDesignSystemTheme.colors.richTextTertiary(),
        UnifiedDesignSystemTheme.colors.richTextQuaternary(),
        UnifiedDesignSystemTheme.colors.richTextQuinary(),
        UnifiedDesignSystemTheme.colors.richTextSenary()
    )
}
