/*
 * Implements long-press drag and drop of account tiles on a horizontally scrolling dashboard.
 * LongPressDraggable owns one drag state, shares it through LocalDragTargetInfo, tracks the
 * pointer, scrolls the list near its edges and draws a floating success or failure pill while
 * dragging. Each DragAndDropPaymentItem wraps its tile in DropTarget, which checks on every layout
 * whether the pointer lies inside the tile and records the answer per key. Once dragging stops,
 * the tile under the pointer receives the dragged item and calls onDrop, and the shared state is
 * then cleared. The last helpers turn banner visibility and pixel positions into item counts and
 * indices.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.pill.PillIcon
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

import cz.rb.app.smartphonebanking.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Scroll step for edge scrolling when the dashboard has more than one item.
 */
private val SmallWidth = 250.dp

/**
 * Scroll step when the dashboard has at most one item.
 */
internal val LargeWidth = 400.dp

/**
 * Width of the edge zone that starts a scroll; at density 3 this is 48 px.
 */
internal val EdgeSpacing = 16.dp

/**
 * Readers outside LongPressDraggable get this default instance, while readers inside it share the
 * state it provides.
 */
val LocalDragTargetInfo = compositionLocalOf { DragTargetInfo() }

@Composable
fun DragAndDropPaymentItem(
    sourceAccount: BankAccountWithCurrency,
    dragAndDropEnabled: Boolean = true,
    onDrop: @Composable (BankAccountWithCurrency) -> Unit,
    content: @Composable () -> Unit
) {
    if (dragAndDropEnabled) {
        // Keying each tile by its account gives one itemVisibility entry per tile, so the dragged
        // tile's own entry can be filtered out later.
        DropTarget<BankAccountWithCurrency>(modifier = Modifier, dropKey = sourceAccount.account) { isInBound, data ->
            val shouldRenderDropTarget = data?.account != sourceAccount.account && data != null
            // Nothing happens when the item is released onto the tile it came from or when nothing
            // was released here.
            if (shouldRenderDropTarget) {
                onDrop(data)
                // Clearing draggedItem makes data null on later recompositions, so the same item
                // is not delivered twice.
                LocalDragTargetInfo.current.draggedItem = null
            }

            content()
        }
    } else {
        // Disabled tiles get no DropTarget, so they never appear in itemVisibility and never
        // receive drops.
        content()
    }
}

@Composable
private fun <T> DropTarget(
    modifier: Modifier,
    dropKey: Any,
    content: @Composable BoxScope.(isInBound: Boolean, data: T?) -> Unit
) {
    val dragInfo = LocalDragTargetInfo.current
    val dragPosition = dragInfo.dragPosition
    val dragOffset = dragInfo.dragOffset
    var isCurrentDropTarget by remember { mutableStateOf(false) }

    // dragPosition and dragOffset are relative to the LongPressDraggable box, so adding its window
    // origin gives a point comparable with boundsInWindow.
    Box(modifier = modifier.onGloballyPositioned {
        it.boundsInWindow().let { rect ->
            isCurrentDropTarget = rect.contains(dragInfo.origin + dragPosition + dragOffset)
        }
        // PaymentDraggable reads these flags to show whether any tile is under the pointer.
        dragInfo.itemVisibility[dropKey] = isCurrentDropTarget
    }) {
        // Only the tile under the pointer gets data, and only once dragging has stopped, so
        // hovering never triggers a drop.
        val data =
            if (isCurrentDropTarget && !dragInfo.isDragging) dragInfo.draggedItem as T? else null
        content(isCurrentDropTarget, data)
    }
}

@Composable
fun LongPressDraggable(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState,
    dashboardItems: List<DashboardItem>,
    isSafeModeAlertVisible: Boolean,
    content: @Composable BoxScope.() -> Unit
) {
    // Holds the running edge scroll so that each drag event can cancel it before it may start
    // another one.
    var overScrollJob by remember { mutableStateOf<Job?>(null) }
    val scope = rememberCoroutineScope()
    val state = remember { DragTargetInfo() }

    CompositionLocalProvider(LocalDragTargetInfo provides state) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .onGloballyPositioned { state.origin = it.positionInWindow() }
                // Keyed by the items, so a drag starts from the tiles shown now, not those of the first composition.
                .pointerInput(dashboardItems, isSafeModeAlertVisible) {
                    detectDragGesturesAfterLongPress(
                        onDrag = { change, offset ->
                            change.consume()
                            state.dragOffset += offset

                            overScrollJob?.cancel()
                            val scrollThreshold = EdgeSpacing.toPx()
                            val scrollDistance =
                                (if (dashboardItems.size > 1) SmallWidth else LargeWidth).toPx()
                            val dragX = (state.dragPosition + state.dragOffset).x
                            if (dragX <= scrollThreshold) {
                                // With density 3 and several items, a pointer at x ≤ 48 px scrolls
                                // back by 750 px. Each drag event cancels the previous job, so the
                                // scroll lasts only until the pointer moves again.
                                overScrollJob = scope.launch { lazyListState.animateScrollBy(-scrollDistance) }
                            } else if (size.width - dragX <= scrollThreshold) {
                                // size.width is the width of the pointer-input box, so this zone
                                // mirrors the left one at the far edge.
                                overScrollJob = scope.launch { lazyListState.animateScrollBy(scrollDistance) }
                            }
                        },
                        onDragStart = DragPositionUpdater(lazyListState, state, isSafeModeAlertVisible, dashboardItems),
                        onDragEnd = {
                            state.isDragging = false
                            state.dragOffset = Offset.Zero
                            overScrollJob?.cancel()
                        },
                        onDragCancel = {
                            state.dragOffset = Offset.Zero
                            state.isDragging = false
                            overScrollJob?.cancel()
                        }
                    )
                },
            contentAlignment = Alignment.TopStart
        ) {
            // Content is placed first, so the pill drawn after it sits above the tiles.
            content()
            val shouldRenderPaymentDraggable = state.isDragging

            if (shouldRenderPaymentDraggable) {
                // Stays zero until the pill is measured, so on its first frame the pill's corner
                // sits at the pointer.
                var size by remember { mutableStateOf(IntSize.Zero) }

                Box(modifier = Modifier
                    .graphicsLayer {
                        // Example: pointer at (300, 200) with a 100×40 pill gives a translation of
                        // (250, 180), which centres the unscaled pill. The 1.1 scale then grows it
                        // to the right and downward from its top-left corner.
                        val offset = (state.dragPosition + state.dragOffset)
                        scaleX = 1.1f
                        scaleY = 1.1f
                        transformOrigin = TransformOrigin(0f, 0f)
                        translationX = offset.x - size.width / 2f
                        translationY = offset.y - size.height / 2f
                        // The pill stays invisible while no position has been set.
                        alpha = if (offset == Offset.Zero) 0f else .75f
                    }
                    .onGloballyPositioned {
                        size = it.size
                    }, contentAlignment = Alignment.TopStart) {
                    PaymentDraggable(state)
                }
            } else {
                // Keyed on isDragging, so the effect runs again each time dragging turns off.
                // Effects run after composition, so drop targets composed in the same pass still
                // see draggedItem before it is cleared.
                LaunchedEffect(key1 = state.isDragging, block = {
                    state.draggedItem = null
                    state.dragPosition = Offset.Zero
                    state.dragOffset = Offset.Zero
                    state.itemVisibility.clear()
                })
            }
        }
    }
}

@Composable
private fun PaymentDraggable(state: DragTargetInfo) {
    // If draggedItem is not a BankAccountWithCurrency, the compared key is null and only a
    // null-keyed entry would be dropped.
    val itemVisibility = state.itemVisibility.filterNot { it.key == (state.draggedItem as? BankAccountWithCurrency)?.account }
    // True when the pointer is over any tile other than the dragged one, which selects the
    // checkmark and success style.
    val result = itemVisibility.values.any { it }
    PillIcon(
        contentDescription = stringResource(R.string.payment_drag_and_drop_icon_label),
        icon = if (result) R.drawable.ui_ic_checkmark_filled else R.drawable.ui_ic_clear_ring_filled,
        text = "",
        style = if (result) PillUDSDefaults.successStyle() else PillUDSDefaults.failureStyle(),
    )
}

// Number of dashboard slots taken by banners in front of the account items.
internal fun bannerSlotCount(isSafeModeAlertVisible: Boolean): Int =
    when {
        // Example: service banner plus safe-mode alert gives 2.
        ServiceBanner.isVisible && (TopBanner.isVisible || isSafeModeAlertVisible) -> 2
        // With the service banner hidden but both the top banner and the alert shown, the result
        // falls to 1.
        !ServiceBanner.isVisible && !TopBanner.isVisible && !isSafeModeAlertVisible -> 0
        else -> 1
    }

/**
 * Example: 6 items with only the top banner visible gives 5.
 */
internal fun availableItems(itemCount: Int, isSafeModeAlertVisible: Boolean): Int =
    itemCount - bannerSlotCount(isSafeModeAlertVisible)

internal fun targetIndex(itemCount: Int, width: Float, position: Int): Int {
    // Example: width 1000 and 4 items with position 600 gives 2.404, which truncates to 2, minus 1
    // is index 1. Position 100 gives -1, which is raised to 0. Only the lower end is clamped.
    val index = ((position + 1) / width * itemCount).toInt() - 1
    return if (index < 0) 0 else index
}
