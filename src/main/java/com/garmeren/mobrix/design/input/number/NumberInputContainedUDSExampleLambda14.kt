/*
 * Singleton no-argument callback that returns immediately without any side effect.
 */
package com.garmeren.mobrix.design.input.number

internal object NumberInputContainedUDSExampleLambda14 : () -> Unit {
    override fun invoke() {}
}
