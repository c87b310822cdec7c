package com.garmeren.mobrix.design.cards

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class CardMoveToEndAction(
    private val cards: MutableState<List<Card>>,
    private val pagerPosition: MutableIntState
) : (Int) -> Unit {
    // Moves the card at the given index to the back of the stack
    override fun invoke(i: Int) {
        val card = cards.value.toMutableList()
        // Example: [A, B, C] with i = 0 gives [B, C, A]. An out-of-range index throws.
        card.add(card.removeAt(i))
        cards.value = card
        // Counts every move and is never wrapped or reset here.
        pagerPosition.intValue++
    }
}
