/*
 * Lists the visual states of a code input field, each paired with a lambda that reads its border
 * color from the theme.
 */
package com.garmeren.mobrix.design.input.code

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The color is held as a composable lambda because theme colors can only be read during
 * composition, so callers must invoke it from a composable.
 */
internal enum class CodeInputState(val borderColor: @Composable () -> Color) {
    /**
     * Unfocused state.
     */
    Unfocused({ UnifiedDesignSystemTheme.colors.borderDefault }),

    /**
     * Focused state.
     */
    Focused({ UnifiedDesignSystemTheme.colors.borderFocused }),

    /**
     * Success state.
     */
    Success({ UnifiedDesignSystemTheme.colors.borderSuccess }),

    /**
     * Danger state.
     */
    Danger({ UnifiedDesignSystemTheme.colors.borderDanger })
}
