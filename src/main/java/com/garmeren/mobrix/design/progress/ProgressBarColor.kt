package com.garmeren.mobrix.design.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Enum which contains progress bars color variants.
 *
 * @param color composable lambda resolving the bar color from the current theme
 */
enum class ProgressBarColor(private val color: @Composable () -> Color) {
    /**
     * Lambdas defer theme lookup until composition.
     */
    ACCENT(color = { UnifiedDesignSystemTheme.colors.accent }),
    INFO(color = { UnifiedDesignSystemTheme.colors.info }),
    SUCCESS(color = { UnifiedDesignSystemTheme.colors.success }),
    WARNING(color = { UnifiedDesignSystemTheme.colors.warning }),
    DANGER(color = { UnifiedDesignSystemTheme.colors.danger });

    /**
     * Returns the lambda, not a Color; invoke it inside a composable to read the current theme.
     */
    fun getColor(): @Composable () -> Color = color
}
