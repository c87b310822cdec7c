/*
 * Singleton no-argument callback that performs no action when called.
 */
package com.garmeren.mobrix.design.input.number

internal object NumberInputContainedUDSExampleLambda2 : () -> Unit {
    override fun invoke() {}
}
