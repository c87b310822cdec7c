/*
 * Rebuilds a swipe state from a saved value, passing the stored anchors, thresholds, snap
 * animation and confirm check into a fresh AnchoredDraggableState.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors

internal class SwipedStateRestore(
    private val anchors: DraggableAnchors<BubbleSwipedValue>,
    private val animationSpec: AnimationSpec<Float>,
    private val confirmStateChange: (BubbleSwipedValue) -> Boolean,
    private val positionalThreshold: (Float) -> Float,
    private val velocityThreshold: () -> Float,
) : (BubbleSwipedValue) -> BubbleSwipedState? {
    override fun invoke(value: BubbleSwipedValue): BubbleSwipedState? {
        // Arguments go positionally in the order initial value, anchors, positional threshold,
        // velocity threshold, snap spec, decay spec, confirm check; exponentialDecay sets how a
        // fling slows down.
        val anchoredDraggableState =
            AnchoredDraggableState(
                value,
                anchors,
                positionalThreshold,
                velocityThreshold,
                animationSpec,
                exponentialDecay(),
                confirmStateChange,
            )
        return BubbleSwipedState(anchoredDraggableState)
    }
}
