/*
 * Reads seven colors from the current UnifiedDesignSystemTheme into a list, ordered color0 through
 * color6.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object RichTextComponentTextColors {
    /**
     * Callable only during composition, since the theme's colors come from the current
     * composition; each call builds a new list.
     */
    @Composable
    fun getTextColors(): List<Color> {
        return listOf(
            UnifiedDesignSystemTheme.colors.color0(),
            UnifiedDesignSystemTheme.colors.color1(),
            UnifiedDesignSystemTheme.colors.color2(),
            UnifiedDesignSystemTheme.colors.color3(),
            UnifiedDesignSystemTheme.colors.color4(),
            UnifiedDesignSystemTheme.colors.color5(),
            UnifiedDesignSystemTheme.colors.color6(),
        )
    }
}
