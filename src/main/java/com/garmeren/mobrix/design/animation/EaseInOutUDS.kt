/*
 * Holds two cubic Bézier easing curves for motion that speeds up, then slows down.
 */
package com.garmeren.mobrix.design.animation

import androidx.compose.animation.core.CubicBezierEasing

object EaseInOutUDS {
    val standard: CubicBezierEasing = CubicBezierEasing(0.4F, 0.0F, 0.56F, 1.0F)
    val emphasized: CubicBezierEasing = CubicBezierEasing(0.32F, 0.08F, 0.24F, 0.96F)
}
