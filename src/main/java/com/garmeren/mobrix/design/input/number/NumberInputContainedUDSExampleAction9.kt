/*
 * A no-op action: invoking it does nothing and returns Unit.
 */
package com.garmeren.mobrix.design.input.number

object NumberInputContainedUDSExampleAction9 : () -> Unit {
    override fun invoke() = Unit
}
