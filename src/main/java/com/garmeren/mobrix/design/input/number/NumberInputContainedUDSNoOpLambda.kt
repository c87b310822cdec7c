/*
 * Singleton no-argument callback that does nothing, usable wherever an empty action fits.
 */
package com.garmeren.mobrix.design.input.number

internal object NumberInputContainedUDSNoOpLambda : () -> Unit {
    override fun invoke() {}
}
