package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Provides access to color palette from theme
 *
 */
object RichTextColors {

    /**
     * Colors from the unified design system that rich text components may use.
     */
    @Composable
    fun getColors(): List<Color> {
        val unifiedDesignSystem = UnifiedDesignSystemTheme
        // Order is fixed, text colors before highlights. Each call reads the current theme, so it
        // must run inside composition.
        return listOf(
            unifiedDesignSystem.colors.textPrimary(),
            unifiedDesignSystem.colors.textSecondary(),
            unifiedDesignSystem.colors.highlightPrimary(),
            unifiedDesignSystem.colors.highlightSecondary(),
            unifiedDesignSystem.colors.highlightTertiary(),
            unifiedDesignSystem.colors.highlightNeutral()
        )
    }
}
