/*
 * Singleton no-argument callback whose invocation has no effect at all.
 */
package com.garmeren.mobrix.design.input.number

internal object NumberInputContainedUDSExampleLambda11 : () -> Unit {
    override fun invoke() {}
}
