/*
 * Supplies the float animation spec for label progress during input-phase transitions: a 300 ms
 * tween that starts at once and decelerates toward its end.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * The segment receiver is never read, so every phase change, in either direction, gets the same
 * timing.
 */
private val LabelProgressSpec: @Composable Transition.Segment<InputPhase>.() -> FiniteAnimationSpec<Float> = {
    tween<Float>(
        durationMillis = 300,
        delayMillis = 0,
        easing = LinearOutSlowInEasing
    )
}
