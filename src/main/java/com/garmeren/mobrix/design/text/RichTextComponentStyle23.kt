/*
 * Returns the current theme's accent text style as a single composable-only value rather than a
 * list.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object RichTextComponentStyle23 {
    @Composable
    fun getTextStyle(): TextStyle = UnifiedDesignSystemTheme.typography.accentTextStyle()
}
