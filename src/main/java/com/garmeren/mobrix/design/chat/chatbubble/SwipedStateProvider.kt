/*
 * Wraps the given anchored draggable state in a new BubbleSwipedState on each call.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.foundation.gestures.AnchoredDraggableState

internal class SwipedStateProvider(private val anchoredDraggableState: AnchoredDraggableState<BubbleSwipedValue>) :
    () -> BubbleSwipedState {
    override fun invoke(): BubbleSwipedState {
        return BubbleSwipedState(anchoredDraggableState)
    }
}
