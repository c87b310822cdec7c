/*
 * Returns the theme's small text styles as an ordered list, plain first and bold second.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Must be called within a composition, since it reads the theme.
 */
internal val RichTextComponentStyle29: @Composable () -> List<TextStyle> = {
    listOf(
        UnifiedDesignSystemTheme.typography.smallStyle,
        UnifiedDesignSystemTheme.typography.smallBoldStyle,
    )
}
