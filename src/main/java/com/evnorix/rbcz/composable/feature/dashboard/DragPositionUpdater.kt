/*
 * On drag start, finds the visible list item under the touch point and, for account widgets, picks
 * the account to drag. It stores that account and the start position in the shared DragTargetInfo.
 * List indices at or beyond the banner slots are mapped to dashboardItems positions, and
 * multi-account widgets pick a sub-entry from the touch's position inside the item. Dragging is
 * flagged only when an account was picked. After that, the gesture handler and the reset and
 * cancel actions work on the same state.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import com.evnorix.rbcz.composable.feature.widget.CurrentAccountMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.CurrentAccountWidgetData
import com.evnorix.rbcz.composable.feature.widget.SavingAccountMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.SavingAccountWidgetData
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

internal class DragPositionUpdater(
    private val lazyListState: LazyListState,
    private val state: DragTargetInfo,
    private val isSafeModeAlertVisible: Boolean,
    private val dashboardItems: List<DashboardItem>,
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        // Cleared first, so a touch on no item, a banner slot or a non-account widget leaves no
        // stale target and starts no drag.
        state.draggedItem = null
        // Item bounds are inclusive at both ends, so a y exactly on a shared border matches the
        // earlier visible item.
        lazyListState.layoutInfo.visibleItemsInfo.find { item ->
            offset.y.toInt() in item.offset..item.offset + item.size
        }?.let { item ->
            if (item.index >= bannerSlotCount(isSafeModeAlertVisible)) {
                // If the index from availableItems is outside dashboardItems, getOrNull yields
                // null data.
                val widgetIndex = availableItems(
                    itemCount = item.index,
                    isSafeModeAlertVisible = isSafeModeAlertVisible
                )
                // This is a plain let, not ?.let, so null data still reaches the when, ends in the
                // else branch and still updates dragPosition.
                dashboardItems.getOrNull(widgetIndex)?.data
                    .let { widgetData ->
                        when (widgetData) {
                            is CurrentAccountWidgetData ->
                                state.draggedItem = widgetData.account

                            is CurrentAccountMultiWidgetData -> {
                                // Touch y relative to the item top; for example, a touch at 460 on
                                // an item starting at 400 gives 60. It is passed to targetIndex
                                // with the item size as width.
                                val positionY = offset.y.toInt() - item.offset
                                val itemIndex = targetIndex(
                                    position = positionY,
                                    width = item.size.toFloat(),
                                    itemCount = widgetData.items.size
                                )
                                state.draggedItem = widgetData.items[itemIndex]
                            }

                            is SavingAccountWidgetData ->
                                state.draggedItem = BankAccountWithCurrency.createFromAccount(widgetData.account.account)

                            is SavingAccountMultiWidgetData -> {
                                val positionY = offset.y.toInt() - item.offset
                                val itemIndex = targetIndex(
                                    position = positionY,
                                    width = item.size.toFloat(),
                                    itemCount = widgetData.items.size
                                )
                                state.draggedItem = BankAccountWithCurrency.createFromAccount(widgetData.items[itemIndex].account)
                            }

                            else -> state.draggedItem = null
                        }
                        // Set whenever an item past the banners was hit, even when no target was
                        // found, with y shifted down by LargeWidth.
                        state.dragPosition = Offset(
                            x = offset.x,
                            y = offset.y + LargeWidth.value // Magic number, height of icon box in widget
                        )
                    }
            }
        }
        // If drag target assigned then we have started dragging
        if (state.draggedItem != null) {
            // The offset is zeroed on each new drag, so the gesture handler accumulates from this
            // start position.
            state.isDragging = true
            state.dragOffset = Offset.Zero
        }
    }
}
