/*
 * Singleton no-argument callback; invoking it changes no state at all.
 */
package com.garmeren.mobrix.design.input.number

internal object NumberInputContainedUDSExampleLambda15 : () -> Unit {
    override fun invoke() {}
}
