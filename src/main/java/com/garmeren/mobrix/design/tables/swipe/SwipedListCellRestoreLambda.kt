/*
 * Rebuilds a SwipedListCellUDSState from a saved resting value, creating a fresh
 * AnchoredDraggableState with the thresholds, spec and confirm callback given at construction,
 * plus an exponential decay for flings.
 */
package com.garmeren.mobrix.design.tables.swipe

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.gestures.AnchoredDraggableState

internal class SwipedListCellRestoreLambda(
    private val positionalThreshold: (Float) -> Float,
    private val velocityThreshold: () -> Float,
    private val animationSpec: AnimationSpec<Float>,
    private val confirmStateChange: (SwipedListCellUDSValue) -> Boolean,
) : Function1<SwipedListCellUDSValue, SwipedListCellUDSState> {
    /**
     * Anchors are not part of the saved value, so the new state has none until they are supplied
     * again.
     */
    override fun invoke(it: SwipedListCellUDSValue) =
        SwipedListCellUDSState(
            anchoredState = AnchoredDraggableState(
                it,
                positionalThreshold,
                velocityThreshold,
                animationSpec,
                exponentialDecay(),
                confirmStateChange
            ),
        )


}
