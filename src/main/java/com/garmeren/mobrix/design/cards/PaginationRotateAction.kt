package com.garmeren.mobrix.design.cards

import androidx.compose.runtime.MutableIntState

/**
 * Implementation of a lambda that invokes the [onPaginationRotates] and
 * sets the [pagerPosition] to the [selectedCardPosition].
 */
internal class PaginationRotateAction(
    private val onPaginationRotates: (() -> Unit)?,
    private val selectedCardPosition: Int,
    private val pagerPosition: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // The callback runs before the pager position is set; a null callback only sets the
        // position.
        onPaginationRotates?.invoke()
        pagerPosition.intValue = selectedCardPosition
    }

}
