/*
 * Wraps a nullable click callback as a function; null does nothing.
 */
package com.garmeren.mobrix.design.pill

internal class PillBaseUDSClickAction(private val onClick: (() -> Unit)?) : () -> Unit {
    override operator fun invoke() {
        onClick?.invoke()
    }
}
