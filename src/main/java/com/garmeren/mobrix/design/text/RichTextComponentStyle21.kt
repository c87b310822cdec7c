/*
 * Exposes the current theme's primary and secondary text styles as a two-element list, with the
 * primary style first.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object RichTextComponentStyle21 {
    /**
     * Can only be called from composable code.
     */
    @Composable
    fun getTextStyles(): List<TextStyle> = listOf(
        UnifiedDesignSystemTheme.typography.primaryTextStyle(),
        UnifiedDesignSystemTheme.typography.secondaryTextStyle()
    )
}
