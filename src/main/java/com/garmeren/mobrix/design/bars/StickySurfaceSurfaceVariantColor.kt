/*
 * Returns the theme's surface variant color, the same value StickySurfaceOutlineColor returns, and
 * can only be called during composition.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object StickySurfaceSurfaceVariantColor {

    @Composable
    fun getSurfaceVariantColor() =
        UnifiedDesignSystemTheme.colors.surfaceVariantColor()
}
