/*
 * Wraps an AnchoredDraggableState over SwiperState so callers can read the settled state and a 0–1
 * drag progress, and can jump between states without animation. The Saver keeps only the current
 * value and builds a new anchored state from the thresholds, spec and callbacks it is given.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.runtime.saveable.Saver

@OptIn(ExperimentalFoundationApi::class)
public class SwiperStateUDS(public val anchoredState: AnchoredDraggableState<SwiperState>) {

    /**
     * Value between 0f and 1f indicating whether the knob is completely in
     * [SwiperState.Default] state or in [SwiperState.Swiped] state.
     */
    internal val swipeProgress: Float
        get() = when (currentState) {
            SwiperState.Swiped -> 1f
            SwiperState.Default ->
                if (anchoredState.currentValue == anchoredState.targetValue
                    && anchoredState.progress == 1f
                ) {
                    // A settled anchored state reports progress 1f, which would read as fully
                    // swiped while in Default, so it is mapped to 0f.
                    0f
                } else {
                    // While dragging from Default, this is the fraction of the way toward the
                    // target, so halfway to Swiped gives 0.5f.
                    anchoredState.progress
                }
        }

    public val currentState: SwiperState get() = anchoredState.currentValue

    /**
     * Moves to the state's anchor without animation; because it suspends, it must be called from a
     * coroutine.
     */
    internal suspend fun snapTo(state: SwiperState) {
        anchoredState.snapTo(state)
    }

    public companion object {
        fun saver(
            animationSpec: AnimationSpec<Float>,
            positionalThreshold: (distance: Float) -> Float,
            velocityThreshold: () -> Float,
            confirmStateChange: (SwiperState) -> Boolean,
        ): Saver<SwiperStateUDS, SwiperState> =
            Saver(
                save = { it.anchoredState.currentValue },
                restore = {
                    SwiperStateUDS(
                        AnchoredDraggableState(
                            it,
                            positionalThreshold,
                            velocityThreshold,
                            animationSpec,
                            exponentialDecay(),
                            confirmStateChange,
                        ),
                    )
                },
            )
    }
}
