/*
 * Singleton String callback whose invocation leaves all state unchanged.
 */
package com.garmeren.mobrix.design.input.number

internal object NumberInputContainedUDSExampleLambda19 : (String) -> Unit {
    override fun invoke(value: String) {}
}
