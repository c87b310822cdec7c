package com.ralderel.sdk.core.internal.ui.composables

/**
 * Lambda for when the drag is cancelled
 *
 * @param onDragEnded - a callback when the drag handle ends dragging
 */
private class DragHandleCancelAction(
    private val onDragEnded: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A cancelled drag never counts as a swipe, whatever distance was reached.
        onDragEnded(false)
    }
}
