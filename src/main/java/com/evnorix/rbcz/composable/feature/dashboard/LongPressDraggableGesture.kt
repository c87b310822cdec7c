/*
 * Connects long-press drag detection to the dashboard's drag callbacks, all sharing one
 * DragTargetInfo. The start callback also gets the list state, the safe-mode alert flag and the
 * item list, and the drag callback gets the coroutine scope and the holder of the over-scroll job.
 * Cancel and end get only the shared state. The call suspends for as long as
 * detectDragGesturesAfterLongPress keeps listening.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal suspend fun PointerInputScope.LongPressDraggableGesture(
    lazyListState: LazyListState,
    state: DragTargetInfo,
    isSafeModeAlertVisible: Boolean,
    dashboardItems: List<DashboardItem>,
    scope: CoroutineScope,
    overScrollJob: MutableState<Job?>
) = detectDragGesturesAfterLongPress(
    onDragStart = DragPositionUpdater(
        lazyListState = lazyListState,
        state = state,
        isSafeModeAlertVisible = isSafeModeAlertVisible,
        dashboardItems = dashboardItems
    ),
    onDrag = DragGestureHandler(
        state = state,
        scope = scope,
        lazyListState = lazyListState,
        overScrollJob = overScrollJob
    ),
    onDragCancel = DragCancelAction(state),
    onDragEnd = DragResetAction(state),
)
