/*
 * Supplies a bar color taken from the default sticky surface's background color, with its flag
 * argument passed as false.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.garmeren.mobrix.design.bars.StickySurface

private object CustomBarColor {

    /**
     * Composable, so callers must invoke it during composition.
     */
    @Composable
    operator fun invoke(): Color {
        return getBarColor()
    }

    @Composable
    private fun getBarColor(): Color {
        return StickySurface.Companion.defaultSurface().backgroundColor(false)
    }
}
