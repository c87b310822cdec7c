/*
 * Saves only the current swipe value, which SwipedStateRestore later turns back into a full state.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.runtime.saveable.SaverScope

internal object SwipedStateSaveValue : (SaverScope, BubbleSwipedState) -> BubbleSwipedValue? {
    override fun invoke(saverScope: SaverScope, state: BubbleSwipedState): BubbleSwipedValue? {
        return state.anchoredDraggableState.currentValue
    }
}
