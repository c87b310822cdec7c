/*
 * Supplies the outline color by reading the theme's surface variant color, so it can only be
 * called during composition.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object StickySurfaceOutlineColor {

    @Composable
    fun getOutlineColor() =
        UnifiedDesignSystemTheme.colors.surfaceVariantColor()
}
