/*
 * Adapts a single delta callback to Compose's DraggableState. Deltas from dispatchRawDelta and
 * from dragBy inside a drag session both reach onDelta, while drag sessions are serialized by a
 * MutatorMutex and raise a snapshot-backed isDragging flag only while they run.
 */
package com.garmeren.mobrix.design.slider

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

/**
 * Draggable state that forwards drag deltas and tracks whether a drag is in progress.
 *
 * @param onDelta the block which describes how to handle the requests from [dragBy].
 */
private class SliderDraggableState(val onDelta: (Float) -> Unit) : DraggableState {
    /**
     * Held in Compose state so that composables reading isDragging recompose when a drag starts or
     * ends.
     */
    private val isDraggingState = mutableStateOf(false)
    private fun setDragging(isDragging: Boolean) {
        isDraggingState.value = isDragging
    }

    val isDragging: Boolean
        get() = isDraggingState.value

    /**
     * Runs outside the mutex and leaves isDragging unchanged.
     */
    override fun dispatchRawDelta(delta: Float) {
        return onDelta(delta)
    }

    private val dragScope: DragScope =
        object : DragScope {
            override fun dragBy(pixels: Float): Unit = onDelta(pixels)
        }

    private val mutatorMutex = MutatorMutex()

    override suspend fun drag(
        dragPriority: MutatePriority,
        block: suspend DragScope.() -> Unit,
    ) {
        coroutineScope {
            // Starting a drag cancels one already running unless that one has higher priority.
            mutatorMutex.mutateWith(dragScope, dragPriority) {
                this@SliderDraggableState.setDragging(true)
                try {
                    block()
                } finally {
                    // Placed in finally so that a cancelled or failing block still clears the
                    // flag.
                    this@SliderDraggableState.setDragging(false)
                }
            }
        }
    }
}
