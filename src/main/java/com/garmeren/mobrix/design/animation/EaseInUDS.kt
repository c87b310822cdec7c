/*
 * Holds accelerating cubic Bézier easing curves. Only easeIn can be used outside this object.
 */
package com.garmeren.mobrix.design.animation

import androidx.compose.animation.core.CubicBezierEasing

object EaseInUDS {
    val easeIn: CubicBezierEasing = CubicBezierEasing(0.4F, 0.0F, 1.0F, 1.0F) // Accelerates
    private val easeInDeep: CubicBezierEasing = CubicBezierEasing(0.64F, 0.0F, 0.88F, 0.64F)
}
