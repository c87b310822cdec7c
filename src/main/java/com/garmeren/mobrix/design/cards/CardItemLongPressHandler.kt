package com.garmeren.mobrix.design.cards

import androidx.compose.ui.geometry.Offset

/**
 * Implementation of a lambda that handles long press on a [CardItem].
 * If a [TempCard] passed to this class is not selected, then the [onLongPressed] lambda is invoked.
 */
internal class CardItemLongPressHandler(
    private val draggingCard: TempCard?,
    private val onLongPressed: (() -> Unit)?
) : (Offset) -> Unit {
    /**
     * A null dragging card counts as unselected, so the callback still fires; a null callback
     * makes the press do nothing.
     */
    override fun invoke(unused: Offset) {
        val isCardSelected = draggingCard?.isSelected ?: false
        if (!isCardSelected) {
            onLongPressed?.invoke()
        }
    }
}
