/*
 * Returns the theme's body text styles as an ordered list of three: body, body medium, then body
 * bold.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Must be called within a composition, since it reads the theme.
 */
internal val RichTextComponentStyle3: @Composable () -> List<TextStyle> = {
    listOf(
        UnifiedDesignSystemTheme.typography.bodyStyle,
        UnifiedDesignSystemTheme.typography.bodyMediumStyle,
        UnifiedDesignSystemTheme.typography.bodyBoldStyle,
    )
}
