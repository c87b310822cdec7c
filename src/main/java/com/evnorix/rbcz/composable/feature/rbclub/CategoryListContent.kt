/*
 * Builds the rows of a reorderable lazy list of settings categories. When invoked with a
 * LazyListScope, it emits one row per entry of the snapshot list and wraps each row in a
 * ReorderableItem bound to the shared drag state. It then hands the drawing, with the dragging
 * flag, to RbClubSettingsItemRenderer. Every row shares the same list, drag state, info-visibility
 * states and view model, so a change to the snapshot list recomposes the rows.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.evnorix.rbcz.composable.feature.rbclub.RbClubSettingsViewModel.RbClubSettingsListItem
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState

class CategoryListContent(
    private val categories: SnapshotStateList<RbClubSettingsListItem>,
    private val state: ReorderableLazyListState,
    private val noPreferredItemsInfoVisible: State<Boolean>,
    private val noDefaultItemsInfoVisible: State<Boolean>,
    private val viewModel: RbClubSettingsViewModel,
    private val lastPreferredItem: State<String?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each row is keyed by its label, both here and in ReorderableItem. Labels must be unique,
        // because Compose rejects duplicate lazy keys, and the two keys must match so the drag
        // state can find the row being moved.
        scope.itemsIndexed(categories, key = { _, item -> item.label }) { index, item ->
            // The library's LazyItemScope form animates with animateItemPlacement, which this Compose no longer has:
            // its general form is given the placement animation of today's LazyItemScope.
            ReorderableItem(state, item.label, defaultDraggingModifier = Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null)) { isDragging ->
                RbClubSettingsItemRenderer(
                    item = item,
                    index = index,
                    categories = categories,
                    state = state,
                    noPreferredItemsInfoVisible = noPreferredItemsInfoVisible,
                    noDefaultItemsInfoVisible = noDefaultItemsInfoVisible,
                    viewModel = viewModel,
                    lastPreferredItem = lastPreferredItem,
                ).renderListItem(this, isDragging)
            }
        }
    }
}
