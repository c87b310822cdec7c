/*
 * Passes an animation-finished flag to an optional callback once the composable enters
 * composition.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
internal fun AnimationFinishedEffect(
    onAnimationFinished: ((Boolean) -> Unit)?,
    animationFinished: State<Boolean>
) {
    // Keyed on the State instance, not its value.
    LaunchedEffect(key1 = animationFinished) {
        onAnimationFinished?.invoke(animationFinished.value)
    }
}
