/*
 * Wraps an optional callback as a function that does nothing when it is null.
 */
package com.garmeren.mobrix.design.cards

internal class CardMovedBackCallback(private val onCardMovedBack: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onCardMovedBack?.invoke()
    }
}
