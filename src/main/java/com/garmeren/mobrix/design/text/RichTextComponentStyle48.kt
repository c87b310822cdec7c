/*
 * Exposes the theme's primary then secondary text styles to composable callers.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal val RichTextComponentStyle48: @Composable () -> List<TextStyle> = {
    listOf(
        UnifiedDesignSystemTheme.typography.primaryTextStyle(),
        UnifiedDesignSystemTheme.typography.secondaryTextStyle()
    )
}
