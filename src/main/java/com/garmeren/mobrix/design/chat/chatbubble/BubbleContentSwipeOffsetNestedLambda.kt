package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

// Moves the bubble horizontally by the current swipe offset; no offset while it is not yet known (NaN).
class BubbleContentSwipeOffsetNestedLambda(private val bubbleItem: BubbleItem) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // swipedState must be set before this runs. The offset rounds to the nearest pixel (-7.4
        // becomes -7), and y stays 0.
        return if (!bubbleItem.swipedState!!.anchoredDraggableState.offset.isNaN()) IntOffset(
            bubbleItem.swipedState!!.anchoredDraggableState.offset.roundToInt(), 0
        ) else IntOffset(0, 0)
    }
}
