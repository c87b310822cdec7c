/*
 * Exposes five text colors from the design-system theme as one ordered list, through a single
 * shared instance that the private constructor keeps unique.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class RichTextComponentStyle35 private constructor() {

    /**
     * Runs only during composition; the order is fixed as primary, secondary, tertiary, accent,
     * highlight, so callers can pick a color by its position.
     */
    @Composable
    fun getColors(): List<Color> {
        return listOf(
            UnifiedDesignSystemTheme.colors.textPrimary(),
            UnifiedDesignSystemTheme.colors.textSecondary(),
            UnifiedDesignSystemTheme.colors.textTertiary(),
            UnifiedDesignSystemTheme.colors.textAccent(),
            UnifiedDesignSystemTheme.colors.textHighlight(),
        )
    }

    companion object {
        val instance = RichTextComponentStyle35()
    }
}
