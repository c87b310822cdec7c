package com.garmeren.mobrix.design.loader

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size of a spinner: the circle's diameter, its stroke and how much the state icon is scaled.
 */
sealed class SpinnerSize(val diameter: Dp, val strokeWidth: Dp, val scale: Float) {
    data object Small : SpinnerSize(diameter = 24.dp, strokeWidth = 3.dp, scale = 0.75f)
    data object Big : SpinnerSize(diameter = 48.dp, strokeWidth = 4.dp, scale = 1.5f)
}
