/*
 * Singleton no-argument callback whose invocation has no effect at all.
 */
package com.garmeren.mobrix.design.input.multiple

internal object MultipleInputContainedUDSExampleLambda1_1 : () -> Unit {

    override fun invoke() {
    }
}
