/*
 * Supplies the float animation spec for the label's progress across input phase transitions,
 * returning the same 300 ms tween for every segment.
 */
package com.garmeren.mobrix.design.input.base

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal object LabelProgressSpec {
    @Composable
    internal operator fun invoke(segment: Transition.Segment<InputPhase>): FiniteAnimationSpec<Float>
    {
        // The segment is not read, so each phase change animates alike; this easing starts fast
        // and slows toward the end.
        return tween(durationMillis = 300, easing = LinearOutSlowInEasing)
    }
}
