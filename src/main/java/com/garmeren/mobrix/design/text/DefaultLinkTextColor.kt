/*
 * Supplies the default rich-text link color, read from the current theme's link color during
 * composition.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal val DefaultLinkTextColor: @Composable () -> Color = {
    UnifiedDesignSystemTheme.colors.link
}
