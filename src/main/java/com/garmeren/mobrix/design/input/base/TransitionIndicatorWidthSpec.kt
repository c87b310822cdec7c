/*
 * Holds a 300 ms LinearOutSlowInEasing tween for animating the indicator width as a Float across
 * InputPhase transitions.
 */
package com.garmeren.mobrix.design.input.base

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * Matches TransitionIndicatorHeightSpec's duration and easing; changing only one makes width and
 * height animate at different rates.
 */
internal object TransitionIndicatorWidthSpec {

    // Transition spec for animateFloat of the indicator width
    val instance: @Composable Transition.Segment<InputPhase>.() -> FiniteAnimationSpec<Float> = {
        tween(easing = LinearOutSlowInEasing, durationMillis = 300)
    }
}
