/*
 * Handles each drag movement. It consumes the pointer change, adds the movement to the shared drag
 * offset and auto-scrolls the list by 50 pixels when the dragged point crosses scrollUpThreshold
 * or passes the viewport end.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class DragGestureHandler(
    private val state: DragTargetInfo,
    private val scope: CoroutineScope,
    private val lazyListState: LazyListState,
    private val overScrollJob: MutableState<Job?>,
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, drag: Offset) {
        change.consume()
        // While the job held in overScrollJob is still running, the movement is dropped
        // completely, and the offset is not accumulated.
        if (overScrollJob.value?.isActive == true)
            return
        state.dragOffset = state.dragOffset + Offset(drag.x, drag.y)
        // The current pointer y is the start position plus all accumulated deltas; for example, a
        // start y of 300 and an offset y of -280 gives 20.
        val startOffset = state.dragPosition + state.dragOffset
        when {
            // When we are over the top of the list, scrolling up
            startOffset.y < scrollUpThreshold -> {
                // Each movement past an edge launches its own scroll coroutine, so continued
                // dragging keeps scrolling in steps.
                scope.launch {
                    lazyListState.scrollBy(-50f)
                }
            }
            // Else when we are below the last item in viewport, we scrolling down
            startOffset.y > lazyListState.layoutInfo.viewportEndOffset -> {
                scope.launch {
                    lazyListState.scrollBy(50f)
                }
            }
        }
    }
}
