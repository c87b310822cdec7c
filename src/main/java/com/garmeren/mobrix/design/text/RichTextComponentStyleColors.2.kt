package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object RichTextComponentStyleColors {

    /**
     * Composable because it reads the current theme; entries run primary to quaternary, so index 0
     * is primary.
     */
    @Composable
    fun getColors(): List<Color> = listOf(
        UnifiedDesignSystemTheme.colors.richTextPrimary(),
        UnifiedDesignSystemTheme.colors.richTextSecondary(),
        UnifiedDesignSystemTheme.colors.richTextTertiary(),
        UnifiedDesignSystemTheme.colors.richTextQuaternary(),
    )
}
