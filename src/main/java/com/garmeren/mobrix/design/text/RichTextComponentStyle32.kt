/*
 * Supplies a composable lambda that reads six colors from the current UnifiedDesignSystemTheme and
 * returns them in a fixed order: primary, secondary, tertiary, background, surface, onPrimary.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * colorPalette can only be called from composition, and each call builds a fresh list from the
 * theme in scope there.
 */
internal object RichTextComponentStyle32 {
    // Composable lambda; it is invoked with the caller's Composer and change flags
    val colorPalette: @Composable () -> List<Color> = {
        listOf(
            UnifiedDesignSystemTheme.colors.primary,
            UnifiedDesignSystemTheme.colors.secondary,
            UnifiedDesignSystemTheme.colors.tertiary,
            UnifiedDesignSystemTheme.colors.background,
            UnifiedDesignSystemTheme.colors.surface,
            UnifiedDesignSystemTheme.colors.onPrimary,
        )
    }
}
