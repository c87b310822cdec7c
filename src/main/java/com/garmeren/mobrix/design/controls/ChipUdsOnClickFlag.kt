/*
 * Adapts a Unit callback to a Boolean function that runs it, then returns true.
 */
package com.garmeren.mobrix.design.controls

private class ChipUdsOnClickFlag(
    private val onClick: () -> Unit,
) : () -> Boolean {
    override fun invoke(): Boolean {
        onClick()
        return true
    }
}
