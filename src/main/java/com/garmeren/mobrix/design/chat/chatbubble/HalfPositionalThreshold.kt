/*
 * Positional threshold at half the distance: 80px between anchors gives 40px.
 */
package com.garmeren.mobrix.design.chat.chatbubble

internal object HalfPositionalThreshold : (Float) -> Float {
    override fun invoke(offset: Float): Float {
        return offset * .5f
    }
}
