/*
 * Singleton callback that takes a String and does nothing with it.
 */
package com.garmeren.mobrix.design.input.number

internal object NumberInputContainedUDSExampleLambda10 : (String) -> Unit {
    override fun invoke(value: String) {}
}
