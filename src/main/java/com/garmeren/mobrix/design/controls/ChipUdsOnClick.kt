/*
 * Function object that forwards each invocation to the wrapped onClick callback.
 */
package com.garmeren.mobrix.design.controls

private class ChipUdsOnClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
