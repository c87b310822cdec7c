package com.garmeren.mobrix.design.cardpreview

/**
 * Flips the card of the card preview state.
 *
 * @param cardPreviewState State of the card preview component.
 */
private suspend fun flipCardState(cardPreviewState: CardPreviewState) {
    // This function suspends, so callers must launch it from a coroutine scope.
    cardPreviewState.flip()
}
