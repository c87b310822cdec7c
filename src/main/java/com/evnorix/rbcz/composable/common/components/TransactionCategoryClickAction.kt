/*
 * Snaps a swiped cell back to its default position, then runs the category callback; a null
 * callback only resets.
 */
package com.evnorix.rbcz.composable.common.components

import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState

private suspend fun transactionCategoryClickAction(
    swipeState: SwipedListCellUDSState,
    onChangeCategoryClick: (() -> Unit)?,
) {
    swipeState.animateToDefault()
    onChangeCategoryClick?.invoke()
}
