/*
 * Supplies the default rich-text link style, read from the current theme's link typography during
 * composition.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal val DefaultLinkTextStyle: @Composable () -> TextStyle = {
    UnifiedDesignSystemTheme.typography.link
}
