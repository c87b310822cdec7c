/*
 * Renders one row of a reorderable lazy list, chosen by index. It looks the item up in items and
 * wraps it in a ReorderableItem tied to the shared drag state and the item's key. Drawing is
 * handed to ListItemContent along with the drag flag. The visibility and boundary states are
 * passed through unchanged.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState

internal class ReorderableItemContent(
    private val items: List<DashboardSettingsViewModel.DashboardSettingsListItem>,
    private val state: ReorderableLazyListState,
    private val noShownItemsInfoVisible: State<Boolean>,
    private val noHiddenItemsInfoVisible: State<Boolean>,
    private val firstShownItem: State<*>,
    private val lastHiddenItem: State<*>,
    private val navController: NavHostController,
    private val lastShownItem: State<*>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // An index outside items throws here.
        val item = items[i]
        // Keying by item.key lets the reorder state follow this item rather than its position in
        // the list.
        return scope.ReorderableItem(
            state,
            item.key
        ) { isDragging ->
            ListItemContent(
                item,
                state,
                noShownItemsInfoVisible,
                noHiddenItemsInfoVisible,
                firstShownItem,
                lastHiddenItem,
                navController,
                lastShownItem
            ).invoke(this, isDragging)
        }
    }
}
