/*
 * Holds decelerating cubic Bézier easing curves for motion that slows into rest.
 */
package com.garmeren.mobrix.design.animation

import androidx.compose.animation.core.CubicBezierEasing

object EaseOutUDS {
    val easeOut: CubicBezierEasing = CubicBezierEasing(0.0F, 0.0F, 0.48F, 1.0F) // Decelerates
    /**
     * A first control point this high makes progress jump up almost at once.
     */
    val easeOutStrong: CubicBezierEasing = CubicBezierEasing(0.16F, 0.96F, 0.8F, 1.0F)
}
