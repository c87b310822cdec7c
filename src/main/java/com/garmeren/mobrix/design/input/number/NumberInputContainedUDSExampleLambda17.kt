/*
 * Singleton no-argument callback whose body is empty, so nothing happens.
 */
package com.garmeren.mobrix.design.input.number

internal object NumberInputContainedUDSExampleLambda17 : () -> Unit {
    override fun invoke() {}
}
