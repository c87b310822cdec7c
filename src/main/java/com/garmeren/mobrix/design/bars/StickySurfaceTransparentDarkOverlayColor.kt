/*
 * Always yields Color.Transparent and reads nothing from the theme, though the Composable
 * annotation still limits where it can be called.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object StickySurfaceTransparentDarkOverlayColor {

    @Composable
    fun getTransparentDarkOverlayColor() =
        Color.Transparent
}
