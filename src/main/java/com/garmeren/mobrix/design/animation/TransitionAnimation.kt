/*
 * Animates content in and out and, while it is visible, calls an optional callback once a stay
 * time has passed. AnimatedVisibility is always composed so the exit animation can still play,
 * while the timer exists only while isVisible is true and restarts whenever animationKey changes.
 */
package com.garmeren.mobrix.design.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
public fun TransitionAnimation(
    animationKey: Any,
    modifier: Modifier = Modifier,
    enter: EnterTransition = slideInVertically() + fadeIn(),
    exit: ExitTransition = slideOutVertically() + fadeOut(),
    isVisible: Boolean = false,
    visibleStayTime: Long = 5000L,
    onFinished: (() -> Unit)? = null,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Lets the pending timer call the newest onFinished without restarting when only the lambda
    // changes.
    val onFinishedState = rememberUpdatedState(onFinished)

    AnimatedVisibility(
        modifier = modifier,
        visible = isVisible,
        enter = enter,
        exit = exit,
        content = content
    )

    // Dropping the effect from composition here cancels it, so hiding early skips the callback.
    if (!isVisible) return

    val onFinishedUpdated by onFinishedState
    // While visible, report completion once the stay time for this key has passed.
    LaunchedEffect(animationKey) {
        launch {
            // With the default 5000L the callback fires five seconds after the key's timer starts,
            // and a non-positive value fires it at once.
            delay(visibleStayTime)
            onFinishedUpdated?.invoke()
        }
    }
}
