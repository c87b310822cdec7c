/*
 * Implements long-press drag and drop of saving-goal rows in an account detail lazy list.
 * AccountDetailLongPressDraggable remembers one DragTargetInfo and provides it through
 * LocalDragTargetInfo. Its gesture handler picks the dragged goal and tracks the pointer. Each
 * DragAndDropSavingGoalItem wraps a row in SavingsGoalDropTarget, which records in visibleTargets
 * whether the drag point falls inside that row's window bounds. While dragging, a floating pill
 * uses the success style when any other goal's target is hit, and when dragging stops a hovered
 * target passes the dragged goal to onDrop.
 */
package com.evnorix.rbcz.composable.feature.account.util

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.pill.PillIcon
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.evnorix.rbcz.api.model.goals.SavingGoalModel
import com.evnorix.rbcz.composable.feature.account.AccountDetailViewModel
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Its raw value, 250, is added to the touch y when a drag starts, so the tracked point sits below
 * the finger.
 */
private val dragYOffset = 250.dp
/**
 * Raw value 400: while the drag point's y is under it, each drag event scrolls the list up.
 */
private val autoScrollZone = 400.dp
/**
 * Raw value 16 is the lowest vertical translation the floating pill may get.
 */
private val minDragTranslation = 16.dp

/**
 * The default instance is read only outside AccountDetailLongPressDraggable; inside it, the
 * remembered state is provided instead.
 */
private val LocalDragTargetInfo: ProvidableCompositionLocal<DragTargetInfo> =
    compositionLocalOf { DragTargetInfo() }

/**
 * Hosts the list content and the floating drag pill. A draggable item matches the lazy-list index
 * position + topItemsCount + 1; with topItemsCount 2, position 0 maps to index 3.
 */
@Composable
fun AccountDetailLongPressDraggable(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState,
    viewModel: AccountDetailViewModel,
    topItemsCount: Int,
    content: @Composable BoxScope.() -> Unit
) {
    val overScrollJob = remember { mutableStateOf<Job?>(null) }
    val scope = rememberCoroutineScope()
    val state = remember { DragTargetInfo() }
    val draggableItems = viewModel.draggableItems

    CompositionLocalProvider(LocalDragTargetInfo provides state) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // Drag callbacks run only after a long press; each onDrag returns early while
                    // overScrollJob holds an active job.
                    detectDragGesturesAfterLongPress(
                        onDrag = { change, offset ->
                            change.consume()
                            val scrollJob = overScrollJob.value
                            if (scrollJob?.isActive == true) return@detectDragGesturesAfterLongPress

                            state.pointerOffset += offset

                            // Check if dragging into an auto-scroll zone
                            if ((state.dragOffset + state.pointerOffset).y < autoScrollZone.value) {
                                // Every drag event inside a zone launches its own 50-pixel scroll,
                                // so steady movement there keeps scrolling.
                                scope.launch { lazyListState.scrollBy(-50f) } // Scroll up
                            } else if ((state.dragOffset + state.pointerOffset).y > lazyListState.layoutInfo.viewportEndOffset) {
                                scope.launch { lazyListState.scrollBy(50f) } // Scroll down
                            }
                        },
                        onDragStart = { offset ->
                            if (draggableItems.size > 1) {
                                // Hit test on the touch y; the range includes both ends, so a y
                                // exactly on a border matches the upper item.
                                val draggedItem =
                                    lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { item ->
                                        offset.y.toInt() in item.offset..(item.offset + item.size)
                                    }
                                // If the row is not a draggable goal, dropTarget keeps its
                                // previous value, which is null once an earlier drag has been
                                // cleared.
                                draggedItem?.let { item ->
                                    draggableItems.firstOrNull { it.position + (topItemsCount + 1) == item.index }
                                        ?.let { state.dropTarget = it }
                                    state.dragOffset = Offset(offset.x, offset.y + dragYOffset.value)
                                }
                            }
                            if (state.dropTarget != null) {
                                // The overlay appears only when a goal was chosen; pointerOffset
                                // restarts at zero so the drag point begins at dragOffset.
                                state.isDragging = true
                                state.pointerOffset = Offset.Zero
                            }
                        },
                        onDragEnd = {
                            state.isDragging = false
                            state.pointerOffset = Offset.Zero
                        },
                        onDragCancel = {
                            state.pointerOffset = Offset.Zero
                            state.isDragging = false
                        }
                    )
                },
            contentAlignment = Alignment.TopStart
        ) {
            content()

            if (state.isDragging) {
                // Zero until the pill is measured; alpha 0 hides that first frame, when centring
                // cannot be computed yet.
                var targetSize by remember { mutableStateOf(IntSize.Zero) }
                Box(
                    modifier = Modifier
                        .graphicsLayer {
                            val offset = state.dragOffset + state.pointerOffset
                            scaleX = 1.3f
                            scaleY = 1.3f
                            alpha = if (targetSize == IntSize.Zero) 0f else .9f
                            // Centres the pill horizontally on the drag point. For translationY,
                            // with offset.y 600 and pill height 40, the result is 600 - 160 = 440;
                            // any result below 16 becomes 16.
                            translationX = offset.x - (targetSize.width / 2)
                            translationY =
                                max(
                                    offset.y - (targetSize.height * 4),
                                    minDragTranslation.value
                                )
                        }
                        .onGloballyPositioned { targetSize = it.size },
                    contentAlignment = Alignment.TopStart
                ) {
                    SavingsGoalDraggable(state)
                }
            } else {
                // Runs after the composition in which dragging stopped, so drop targets composed
                // in that pass still receive dropTarget as their data.
                LaunchedEffect(state.isDragging) {
                    state.dropTarget = null
                }
            }
        }
    }
}

/**
 * When enabled, the row becomes a drop target keyed by the goal id, or 0L for a null goal.
 */
@Composable
fun DragAndDropSavingGoalItem(
    sourceSavingGoal: SavingGoalModel?,
    dragAndDropEnabled: Boolean = true,
    onDrop: @Composable ((SavingGoalModel?) -> Unit),
    content: @Composable () -> Unit
) {
    if (dragAndDropEnabled) {
        SavingsGoalDropTarget<AccountDetailViewModel.DraggableSavingGoalItem>(
            Modifier,
            sourceSavingGoal?.id ?: 0L
        ) { isInBound, data ->
            if (data?.savingGoal != null || sourceSavingGoal != null) {
                // Two null ids count as the same, so nothing is dropped.
                val droppedOnSameID = data?.id == sourceSavingGoal?.id

                if (!droppedOnSameID && data != null) {
                    onDrop(data.savingGoal)
                    // Clearing here prevents onDrop from firing again on a later recomposition.
                    LocalDragTargetInfo.current.dropTarget = null
                }
            }
            content()
        }
    } else {
        content()
    }
}

/**
 * Shows a checkmark with the success style when the pointer is over another goal, and otherwise a
 * clear ring with the error style.
 */
@Composable
private fun SavingsGoalDraggable(state: DragTargetInfo) {
    // True when the dragged item hovers over a drop target other than its own goal
    val visibleTarget: Boolean = state.visibleTargets
        .filter { it.key != (state.dropTarget as? AccountDetailViewModel.DraggableSavingGoalItem)?.id }
        .values
        .any { it }

    PillIcon(
        text = stringResource(R.string.payment_drag_and_drop_icon_label),
        icon = if (visibleTarget) {
            R.drawable.ui_ic_checkmark_filled
        } else {
            R.drawable.ui_ic_clear_ring_filled
        },
        style = if (visibleTarget) {
            PillUDSDefaults.successStyle()
        } else {
            PillUDSDefaults.errorStyle()
        }
    )
}

/**
 * Generic drop target that reports whether the drag point is inside its bounds, and hands content
 * the dragged item once dragging has stopped.
 */
@Composable
private fun <T> SavingsGoalDropTarget(
    modifier: Modifier,
    dropKey: Any,
    content: @Composable BoxScope.(inBound: Boolean, data: T?) -> Unit
) {
    val dragInfo = LocalDragTargetInfo.current
    val dragPosition = dragInfo.dragOffset
    val dragOffset = dragInfo.pointerOffset

    val isCurrentDropTarget = remember { mutableStateOf(false) }
    Box(modifier = modifier
        .onGloballyPositioned {
            it.boundsInWindow().run {
                // The drag point is the drag-start position plus the accumulated pointer movement.
                isCurrentDropTarget.value = contains(dragPosition + dragOffset)
            }
            // Each layout overwrites this target's entry, so the overlay reads the latest hit
            // state per key.
            dragInfo.visibleTargets[dropKey] = isCurrentDropTarget.value
        }, contentAlignment = Alignment.TopStart
    ) {
        // Data is given only after dragging ends while this target was last hit; dropTarget is
        // cast to T without a check.
        val data =
            if (isCurrentDropTarget.value && !dragInfo.isDragging) {
                dragInfo.dropTarget as T?
            } else {
                null
            }
        content(isCurrentDropTarget.value, data)
    }
}
