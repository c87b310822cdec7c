/*
 * Starts a drag by recording the top card as the dragging card and notifying the optional
 * listener.
 */
package com.garmeren.mobrix.design.cards

import androidx.compose.runtime.MutableState

internal class DragStartAction(
    private val onDragStarted: ((Card) -> Unit)?,
    private val draggingCard: MutableState<TempCard?>,
    private val cards: MutableState<List<Card>>
) : () -> Unit {
    override fun invoke() {
        // Only the first drag gesture picks up the top card
        if (draggingCard.value == null) {
            // Reads index 0, so the card list must not be empty when a drag starts.
            onDragStarted?.invoke(cards.value[0])
            draggingCard.value =
                TempCard(cards.value[0], 0, false)
        }
    }
}
