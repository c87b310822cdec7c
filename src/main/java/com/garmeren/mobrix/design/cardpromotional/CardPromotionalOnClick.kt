/*
 * Wraps a callback so that invoking this object just forwards to it.
 */
package com.garmeren.mobrix.design.cardpromotional

internal class CardPromotionalOnClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
