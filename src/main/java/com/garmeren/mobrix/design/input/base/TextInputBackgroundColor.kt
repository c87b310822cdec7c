/*
 * Pairs each text input background option with a composable lambda that reads its color from the
 * active theme.
 */
package com.garmeren.mobrix.design.input.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Background color options for text inputs
 */
enum class TextInputBackgroundColor(
    val backgroundColor: @Composable () -> Color
) {
    /**
     * The color is read when the lambda runs inside composition, so it follows theme changes.
     */
    OnBackground({ UnifiedDesignSystemTheme.colors.inputBackgroundOnBackground }),
    OnBaseline({ UnifiedDesignSystemTheme.colors.inputBackgroundOnBaseline })
}
