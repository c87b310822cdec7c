/*
 * Zero-argument function object whose invocation does nothing and returns Unit.
 */
package com.garmeren.mobrix.design.controls

private object ChipUdsEmpty1 : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
