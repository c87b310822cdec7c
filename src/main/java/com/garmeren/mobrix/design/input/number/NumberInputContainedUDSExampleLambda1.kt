/*
 * Singleton callback that accepts a String value and ignores it entirely.
 */
package com.garmeren.mobrix.design.input.number

internal object NumberInputContainedUDSExampleLambda1 : (String) -> Unit {
    override fun invoke(value: String) {}
}
