/*
 * Fades the content in or out, holds it, then fades it back; a coroutine flips a target alpha and
 * an animated float state follows it.
 */
package com.garmeren.mobrix.design.animation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import kotlinx.coroutines.delay
import kotlin.math.abs

/**
 * Animates the alpha of the content over [visibilityChangeDuration], keeps it for [stayDuration], then reverses the
 * animation and calls [onAnimationEnd] with [uniqueAnimationKey].
 */
@Composable
fun VisibilityAnimation(
    uniqueAnimationKey: String,
    modifier: Modifier = Modifier,
    isAnimateToVisible: Boolean = true,
    visibilityChangeDuration: Int = 300,
    stayDuration: Long = 5000,
    onAnimationEnd: (String) -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    // Starts at the opposite end from the first target so the first tween has a distance to cover,
    // and remember keeps this across recompositions.
    var alphaDirection = remember { mutableFloatStateOf(if (isAnimateToVisible) 0f else 1f) }

    val alphaState: State<Float> = animateFloatAsState(
        targetValue = alphaDirection.floatValue,
        animationSpec = tween(durationMillis = visibilityChangeDuration)
    )

    Box(
        modifier = Modifier.then(Modifier.alpha(alpha = alphaState.value)).then(modifier),
        contentAlignment = Alignment.TopStart,
        content = content
    )

    // Keyed on uniqueAnimationKey, so a new key cancels the running sequence, skipping its
    // callback, and starts again from the current alpha.
    LaunchedEffect(uniqueAnimationKey) {
        // Starts the first tween towards the end chosen by isAnimateToVisible.
        alphaDirection.floatValue = if (isAnimateToVisible) 1f else 0f
        // With the defaults this waits 300 + 5000 = 5300 ms: the first tween plus the hold.
        delay(timeMillis = stayDuration + visibilityChangeDuration)
        // Flips the target, for example 1f becomes abs(1 - 1) = 0f.
        alphaDirection.floatValue = abs(1f - alphaDirection.floatValue)
        delay(visibilityChangeDuration.toLong())
        onAnimationEnd(uniqueAnimationKey)
    }
}
