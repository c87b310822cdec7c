/*
 * Lets callers invoke an optional swipe listener like a function, and each call does nothing when
 * the listener is null.
 */
package com.garmeren.mobrix.design.cards

internal class CardStackUdsSwipeCallback(private val onSwipedLeftOrRight: ((Float) -> Unit)?) {
    operator fun invoke(x: Float) {
        onSwipedLeftOrRight?.invoke(x)
    }
}
