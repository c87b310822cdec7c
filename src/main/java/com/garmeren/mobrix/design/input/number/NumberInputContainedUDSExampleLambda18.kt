/*
 * Singleton no-argument callback that does nothing when it is invoked.
 */
package com.garmeren.mobrix.design.input.number

internal object NumberInputContainedUDSExampleLambda18 : () -> Unit {
    override fun invoke() {}
}
