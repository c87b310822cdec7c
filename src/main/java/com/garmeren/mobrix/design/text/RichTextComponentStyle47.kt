/*
 * Exposes the theme's primary and secondary text colors to composable callers.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Index 0 holds the primary color, index 1 the secondary.
 */
internal val RichTextComponentStyle47: @Composable () -> List<Color> = {
    listOf(
        UnifiedDesignSystemTheme.colors.primaryTextColor(),
        UnifiedDesignSystemTheme.colors.secondaryTextColor()
    )
}
