/*
 * Wraps the anchored drag state of a swipeable list cell, reports which way it is swiped and
 * animates it back to Default. The companion builds a Saver that stores only the settled value and
 * rebuilds a new drag state from it, so the rebuilt state uses whatever thresholds and spec are
 * passed there.
 */
package com.garmeren.mobrix.design.tables.swipe

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.saveable.Saver

class SwipedListCellUDSState(
    val anchoredState: AnchoredDraggableState<SwipedListCellUDSValue>,
) {
    // Null while the offset is unknown or the cell rests at its default position.
    fun currentSwipeDirection(): SwipeDirection? {
        // isNaN is checked first because requireOffset throws before an offset exists.
        return if (anchoredState.offset.isNaN() || anchoredState.requireOffset() == 0f) {
            null
        } else if (anchoredState.requireOffset() > 0f) {
            SwipeDirection.StartToEnd
        } else {
            SwipeDirection.EndToStart
        }
    }

    suspend fun animateToDefault() {
        anchoredState.animateTo(SwipedListCellUDSValue.Default)
    }

    companion object {
        fun createSaver(
            spec: AnimationSpec<Float>,
            positionalThreshold: (Float) -> Float,
            velocityThreshold: () -> Float,
            confirmStateChange: (SwipedListCellUDSValue) -> Boolean,
        ): Saver<SwipedListCellUDSState, SwipedListCellUDSValue> {
            return Saver(
                save = SwipedListCellSaveLambda,
                restore = SwipedListCellRestoreLambda(
                    positionalThreshold, velocityThreshold, spec, confirmStateChange
                ),
            )
        }
    }
}
