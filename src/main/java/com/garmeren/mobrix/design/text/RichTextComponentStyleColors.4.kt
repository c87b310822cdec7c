package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Entries are read from the theme on every call, so they must be read inside composition.
 */
internal object RichTextComponentStyleColors {

    @Composable
    operator fun invoke(): List<Color> = listOf(
        UnifiedDesignSystemTheme.colors.textPrimary,
        UnifiedDesignSystemTheme.colors.textSecondary,
        UnifiedDesignSystemTheme.colors.textTertiary,
        UnifiedDesignSystemTheme.colors.textDisabled
    )
}
