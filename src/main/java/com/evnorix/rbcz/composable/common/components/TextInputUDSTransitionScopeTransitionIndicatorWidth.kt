/*
 * Supplies the Float animation spec for InputPhase transitions, matching the Dp spec's 300 ms
 * LinearOutSlowInEasing tween so both values move in step.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal object TextInputUDSTransitionScopeTransitionIndicatorWidth {
    @Composable
    operator fun invoke(segment: Transition.Segment<InputPhase>): FiniteAnimationSpec<Float> {
        // Being finite, the tween always settles after 300 ms.
        return tween(
            durationMillis = 300,
            easing = LinearOutSlowInEasing
        )
    }
}
