package com.garmeren.mobrix.design.tables.swipe

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Create and remember the default [SwipedListCellUDSState] to control this component.
 *
 * @param initialValue The initial value of the state.
 * @param confirmValueChange Optional callback invoked to confirm or veto a pending state change.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun rememberSwipedListCellUDSState(
    initialValue: SwipedListCellUDSValue = SwipedListCellUDSValue.Default,
    confirmValueChange: (newValue: SwipedListCellUDSValue) -> Boolean = { true }
): SwipedListCellUDSState {
    val animationSpec = spring<Float>(visibilityThreshold = 10f)
    val density = LocalDensity.current
    // A release settles on the farther anchor once past half the distance, e.g. beyond 150 px of a
    // 300 px swipe.
    val positionalThreshold = { totalDistance: Float -> totalDistance * 0.5f }
    // A fling faster than 200 dp per second settles in its direction, whatever the position.
    val velocityThreshold = { with(density) { 200.dp.toPx() } }
    // The underlying draggable state is created once and wrapped by the saveable state
    val anchoredDraggableState = remember {
        // remember has no keys, so later changes to initialValue or confirmValueChange are
        // ignored.
        AnchoredDraggableState(
            initialValue = initialValue,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
            snapAnimationSpec = animationSpec,
            decayAnimationSpec = exponentialDecay(),
            confirmValueChange = confirmValueChange
        )
    }
    return rememberSaveable(
        saver = SwipedListCellUDSState.createSaver(
            spec = animationSpec,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
            confirmStateChange = confirmValueChange
        )
    ) {
        // This runs only when there is no saved state to restore.
        SwipedListCellUDSState(anchoredDraggableState)
    }
}
