/*
 * Maps each number input slot state to its theme border color.
 */
package com.garmeren.mobrix.design.input.number

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The border color is a composable lambda, not a stored Color, so it must be invoked inside
 * composition and reflects whichever theme is current.
 */
enum class NumberInputSlotState(val borderColor: @Composable () -> Color) {
    Unfocused(
        borderColor = {
            UnifiedDesignSystemTheme.colors.unfocusedBorder()
        },
    ),

    Focused(
        borderColor = {
            UnifiedDesignSystemTheme.colors.focusedBorder()
        },
    ),

    Success(
        borderColor = {
            UnifiedDesignSystemTheme.colors.successBorder()
        },
    ),

    Danger(
        borderColor = {
            UnifiedDesignSystemTheme.colors.dangerBorder()
        },
    ),
}
