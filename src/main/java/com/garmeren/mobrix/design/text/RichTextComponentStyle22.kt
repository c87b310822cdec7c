/*
 * Exposes the current theme's primary and secondary text colors as a two-element list, with the
 * primary color first.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object RichTextComponentStyle22 {
    /**
     * Can only be called from composable code.
     */
    @Composable
    fun getTextColors(): List<Color> = listOf(
        UnifiedDesignSystemTheme.colors.primaryTextColor(),
        UnifiedDesignSystemTheme.colors.secondaryTextColor(),
    )
}
