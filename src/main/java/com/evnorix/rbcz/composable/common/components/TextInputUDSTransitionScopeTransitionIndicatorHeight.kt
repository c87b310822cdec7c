/*
 * Supplies the animation spec for a Dp value animated across InputPhase transitions: each segment
 * gets a 300 ms tween with LinearOutSlowInEasing.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * The invoke operator lets callers use this object like a function of the segment.
 */
internal object TextInputUDSTransitionScopeTransitionIndicatorHeight {
    @Composable
    operator fun invoke(segment: Transition.Segment<InputPhase>): FiniteAnimationSpec<Dp> {
        return tween(
            durationMillis = 300,
            easing = LinearOutSlowInEasing
        )
    }
}
