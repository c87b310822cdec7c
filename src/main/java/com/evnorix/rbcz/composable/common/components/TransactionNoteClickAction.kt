/*
 * Snaps a swiped cell back to its default position, then runs the note callback; a null callback
 * only resets.
 */
package com.evnorix.rbcz.composable.common.components

import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState

private suspend fun transactionNoteClickAction(
    swipeState: SwipedListCellUDSState,
    onChangeNoteClick: (() -> Unit)?,
) {
    swipeState.animateToDefault()
    onChangeNoteClick?.invoke()
}
