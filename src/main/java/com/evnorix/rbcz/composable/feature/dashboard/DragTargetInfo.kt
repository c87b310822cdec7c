/*
 * Holds the observable state of one long-press drag on the dashboard: whether a drag is running,
 * the pointer position, the accumulated offset, the drag area's window origin, the dragged item
 * and a visibility flag per item. Each property reads and writes a Compose snapshot state, so a
 * composable or graphics layer that reads it is redrawn when a gesture handler writes it.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset

class DragTargetInfo {
    private val draggingState = mutableStateOf(false)
    /**
     * The graphics layer places the dragged copy at dragPosition + dragOffset, so both must share
     * the same coordinate space.
     */
    private val dragPositionState = mutableStateOf(Offset.Zero)
    private val dragOffsetState = mutableStateOf(Offset.Zero)
    private val originState = mutableStateOf(Offset.Zero)
    private val draggedItemState: MutableState<Any?> = mutableStateOf(null)

    var isDragging: Boolean
        get() = draggingState.value
        set(value) {
            draggingState.value = value
        }

    var dragPosition: Offset
        get() = dragPositionState.value
        set(value) {
            dragPositionState.value = value
        }

    var dragOffset: Offset
        get() = dragOffsetState.value
        set(value) {
            dragOffsetState.value = value
        }

    /**
     * Where the drag area lies in the window: the drag's position is the area's, the drop targets'
     * bounds the window's.
     */
    var origin: Offset
        get() = originState.value
        set(value) {
            originState.value = value
        }

    /**
     * Keys are any item key; the private setter keeps this one map instance, so callers change
     * entries rather than replace the map.
     */
    var itemVisibility: SnapshotStateMap<Any, Boolean> = mutableStateMapOf<Any, Boolean>()
        private set

    /**
     * Typed Any? so any item type can be carried; LongPressDraggableClearItem sets it back to
     * null.
     */
    var draggedItem: Any?
        get() = draggedItemState.value
        set(value) {
            draggedItemState.value = value
        }
}
