package com.ralderel.sdk.core.internal.ui.composables

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A lambda used to handle a drag of the handle.
 * It adds the drag amount to the total drag distance and notifies the drag action.
 *
 * @param coroutineScope - coroutine scope
 * @param totalDragDistance - total drag distance to keep track of the total drag amount
 * @param onDrag - action to perform with each drag amount
 */
private class DragHandleDragChangeHandler(
    private val coroutineScope: CoroutineScope,
    private val totalDragDistance: MutableFloatState,
    private val onDrag: (Float) -> Unit
) : (
    PointerInputChange,
    Float
) -> Unit {

    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // The total and onDrag are updated in a launched coroutine, so they may run after this
        // returns rather than during the pointer event.
        coroutineScope.launch {
            // The total is signed, so dragging back up cancels earlier downward movement.
            totalDragDistance.floatValue += dragAmount
            onDrag(dragAmount)
        }
    }
}
