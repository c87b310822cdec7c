/*
 * Returns the theme typography's default text style, callable only from composable code.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object RichTextComponentStyle13 {
    @Composable
    fun getTextStyle(): TextStyle {
        // A single style, not wrapped in a list.
        return UnifiedDesignSystemTheme.typography.defaultStyle()
    }
}
