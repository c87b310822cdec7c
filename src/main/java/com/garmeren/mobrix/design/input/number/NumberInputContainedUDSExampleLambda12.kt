/*
 * Singleton no-argument callback; calling it performs no work whatsoever.
 */
package com.garmeren.mobrix.design.input.number

internal object NumberInputContainedUDSExampleLambda12 : () -> Unit {
    override fun invoke() {}
}
