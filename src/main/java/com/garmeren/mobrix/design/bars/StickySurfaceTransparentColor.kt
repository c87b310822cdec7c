/*
 * Always returns Color.Transparent whatever the theme, yet the Composable annotation still limits
 * where it can be called.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object StickySurfaceTransparentColor {

    @Composable
    fun getTransparentColor() =
        Color.Transparent
}
