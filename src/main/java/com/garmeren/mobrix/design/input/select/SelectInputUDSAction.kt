/*
 * A callback with no effect: invoking it does nothing and returns.
 */
package com.garmeren.mobrix.design.input.select

internal object SelectInputUDSAction : () -> Unit {
    override fun invoke() {
    }
}
