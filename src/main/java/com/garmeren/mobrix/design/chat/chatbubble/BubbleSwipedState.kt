package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.foundation.gestures.AnchoredDraggableState

/**
 * Holds the anchored draggable state of a swipeable chat bubble.
 */
class BubbleSwipedState(
    val anchoredDraggableState: AnchoredDraggableState<BubbleSwipedValue>,
) {
    /**
     * Empty companion lets extensions be declared on BubbleSwipedState.Companion.
     */
    companion object
}
