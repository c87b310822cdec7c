/*
 * Marks the dragging card as moved back, with the last index of the stack as its final position.
 */
package com.garmeren.mobrix.design.cards

import androidx.compose.runtime.MutableState

internal class DraggingCardMoveBackAction(
    private val draggingCard: MutableState<TempCard?>,
    private val cards: MutableState<List<Card>>
) : () -> Unit {
    override fun invoke() {
        // With five cards the final position is index 4, and a null dragging card stays null.
        draggingCard.value = draggingCard.value?.copy(
            finalPosition = cards.value.size - 1,
            movedBack = true
        )
    }
}
