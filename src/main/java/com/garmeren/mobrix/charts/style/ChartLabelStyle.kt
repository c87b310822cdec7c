/*
 * Maps each chart label variant to a text style and color from the current
 * UnifiedDesignSystemTheme, read during composition.
 */
package com.garmeren.mobrix.charts.style

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

enum class ChartLabelStyle {
    DEFAULT, MEDIUM;

    /**
     * Read-only composable getters like this one can only be read inside composition, because they
     * read theme values.
     */
    val style: TextStyle
        @Composable
        @ReadOnlyComposable
        get() = when (this) {
            DEFAULT -> UnifiedDesignSystemTheme.typography.captionSmall
            MEDIUM -> UnifiedDesignSystemTheme.typography.captionMedium
        }

    val color: Color
        @Composable
        @ReadOnlyComposable
        get() = when (this) {
            DEFAULT -> UnifiedDesignSystemTheme.colors.textSecondary
            MEDIUM -> UnifiedDesignSystemTheme.colors.textPrimary
        }
}
