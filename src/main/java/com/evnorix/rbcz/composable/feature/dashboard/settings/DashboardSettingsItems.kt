/*
 * Supplies the rows of a reorderable lazy list: an instance serves as the LazyListScope builder,
 * reads the current category list from its state and registers one item per entry. The key,
 * content type and content of each item are all derived from that same list. The reorder state,
 * the two visibility flags, the first, last shown and last hidden item states and the nav
 * controller are only passed on to the item content.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import org.burnoutcrew.reorderable.ReorderableLazyListState

internal class DashboardSettingsItems(
    private val categoriesState: State<List<DashboardSettingsViewModel.DashboardSettingsListItem>>,
    private val reorderState: ReorderableLazyListState,
    private val noShownItemsInfoVisibleState: State<Boolean>,
    private val noHiddenItemsInfoVisibleState: State<Boolean>,
    private val firstShownItemState: State<String>,
    private val lastHiddenItemState: State<String>,
    private val navController: NavHostController,
    private val lastShownItemState: State<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The list is read once, so count, keys, types and content all index the same snapshot; an
        // empty list registers no items.
        val categories = categoriesState.value

        with(scope) {
            items(
                count = categories.size,
                key = DashboardSettingsItemKey?.indexedItemKey(categories = categories),
                contentType = categories.indexedItemType(),
                itemContent = categories.indexedItemContent(
                    reorderState = reorderState,
                    noShownItemsInfoVisibleState = noShownItemsInfoVisibleState,
                    noHiddenItemsInfoVisibleState = noHiddenItemsInfoVisibleState,
                    firstShownItemState = firstShownItemState,
                    lastHiddenItemState = lastHiddenItemState,
                    navController = navController,
                    lastShownItemState = lastShownItemState,
                ),
            )
        }
    }
}
