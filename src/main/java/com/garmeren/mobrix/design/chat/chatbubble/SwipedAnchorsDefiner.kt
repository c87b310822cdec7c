/*
 * Places the two swipe anchors on a draggable configuration from one pixel offset; invoking the
 * object and calling defineAnchors do the same thing.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.foundation.gestures.DraggableAnchorsConfig

internal class SwipedAnchorsDefiner(private val offset: Float) : (DraggableAnchorsConfig<BubbleSwipedValue>) -> Unit {
    override fun invoke(anchorsConfig: DraggableAnchorsConfig<BubbleSwipedValue>) {
        defineAnchors(anchorsConfig)
    }

    fun defineAnchors(anchorsConfig: DraggableAnchorsConfig<BubbleSwipedValue>) {
        // Default rests at the given offset and Swiped at zero, so with offset 120f the bubble
        // travels 120px to reach Swiped.
        with(anchorsConfig) { BubbleSwipedValue.Default at offset }
        with(anchorsConfig) { BubbleSwipedValue.Swiped at 0f }
    }
}
