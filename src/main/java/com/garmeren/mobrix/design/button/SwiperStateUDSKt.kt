/*
 * Creates the state object for a swipe control: an AnchoredDraggableState with a spring snap,
 * exponential decay fling and distance and velocity thresholds is built once and wrapped in
 * SwiperStateUDS. The same spring, thresholds and confirm callback go to the saver, so restored
 * state behaves like the first one.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.exponentialDecay

@Composable
fun rememberSwiperStateUDS(
    state: SwiperState = SwiperState.Default,
    confirmValueChange: (SwiperState) -> Boolean = { true },
): SwiperStateUDS {
    val animationSpec: SpringSpec<Float> = SpringSpec(
        visibilityThreshold = 10f,
    )
    val density = LocalDensity.current
    // A drag settles on the next anchor only after 70% of the gap; with anchors 100 px apart, 70
    // px is needed.
    val positionalThreshold: (Float) -> Float = { distance -> distance * 0.7f }
    // Keyed on density, so 200 dp is converted again when density changes; at density 2 that gives
    // 400 px.
    val velocityThreshold: () -> Float = remember(density) {
        {
            with(density) { 200.dp.toPx() }
        }
    }
    // This remember has no keys, so later changes to state or confirmValueChange do not reach the
    // existing instance.
    val internalAnchoredState = remember {
        AnchoredDraggableState(
            initialValue = state,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
            snapAnimationSpec = animationSpec,
            decayAnimationSpec = exponentialDecay(),
            confirmValueChange = confirmValueChange
        )
    }
    return rememberSaveable(
        saver = SwiperStateUDS.saver(
            animationSpec = animationSpec,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
            confirmStateChange = confirmValueChange
        )
    ) {
        // This is only called when there is no saved value; after a restore, the saver's result is
        // used instead.
        SwiperStateUDS(internalAnchoredState)
    }
}
