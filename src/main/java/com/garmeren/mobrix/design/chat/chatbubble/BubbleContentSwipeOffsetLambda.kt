package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

// Moves the bubble horizontally by the current swipe offset; no offset while it is not yet known (NaN).
class BubbleContentSwipeOffsetLambda(private val bubbleItem: BubbleItem) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // Throws if swipedState is null. Rounds to whole pixels (12.6 becomes 13) and never moves
        // vertically.
        return if (!bubbleItem.swipedState!!.anchoredDraggableState.offset.isNaN()) IntOffset(
            bubbleItem.swipedState!!.anchoredDraggableState.offset.roundToInt(), 0
        ) else IntOffset(0, 0)
    }
}
