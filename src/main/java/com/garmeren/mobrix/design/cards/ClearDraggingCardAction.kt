/*
 * Resets the shared dragging-card state to null, dropping any record of a drag.
 */
package com.garmeren.mobrix.design.cards

import androidx.compose.runtime.MutableState

internal class ClearDraggingCardAction(private val draggingCard: MutableState<TempCard?>) : () -> Unit {
    override fun invoke() {
        draggingCard.value = null
    }
}
