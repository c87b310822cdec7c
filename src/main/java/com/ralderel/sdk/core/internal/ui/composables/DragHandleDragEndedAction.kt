package com.ralderel.sdk.core.internal.ui.composables

import androidx.compose.runtime.MutableFloatState

/**
 * Lambda for when the drag is ended
 *
 * @param dragThreshold - the threshold for the drag to be considered a swipe down
 * @param totalDragDistance - the total distance the handle has been dragged
 * @param onDragEnded - a callback when the drag handle ends dragging
 */
private class DragHandleDragEndedAction(
    private val dragThreshold: Float,
    private val totalDragDistance: MutableFloatState,
    private val onDragEnded: (Boolean) -> Unit,
) : () -> Unit {

    override fun invoke() {
        // Strictly greater, so a drag of exactly the threshold, or a net upward drag, is not a
        // swipe.
        val swipedDownEnough = totalDragDistance.floatValue > dragThreshold
        onDragEnded(swipedDownEnough).also {
            // Reset after the callback so the next gesture starts counting from zero.
            totalDragDistance.floatValue = 0f
        }
    }
}
