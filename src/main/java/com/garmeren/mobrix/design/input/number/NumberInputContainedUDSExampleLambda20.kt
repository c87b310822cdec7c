/*
 * Singleton no-argument callback with an empty body and no effect.
 */
package com.garmeren.mobrix.design.input.number

internal object NumberInputContainedUDSExampleLambda20 : () -> Unit {
    override fun invoke() {}
}
