/*
 * Holds a 300 ms LinearOutSlowInEasing tween for animating the indicator height in Dp across
 * InputPhase transitions.
 */
package com.garmeren.mobrix.design.input.base

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * The lambda ignores the segment's start and target phases, so every phase change uses the same
 * timing.
 */
internal object TransitionIndicatorHeightSpec {

    // Transition spec for animateDp of the indicator height
    val instance: @Composable Transition.Segment<InputPhase>.() -> FiniteAnimationSpec<Dp> = {
        tween(easing = LinearOutSlowInEasing, durationMillis = 300)
    }
}
