/*
 * Clears the dragging-card state and is passed to handleDragStopped as its clearing step.
 */
package com.garmeren.mobrix.design.cards

import androidx.compose.runtime.MutableState

internal class ClearDraggingCardOnMoveAction(private val draggingCard: MutableState<TempCard?>) : () -> Unit {
    override fun invoke() {
        draggingCard.value = null
    }
}
