/*
 * Singleton callback receiving a String value that it silently ignores.
 */
package com.garmeren.mobrix.design.input.number

internal object NumberInputContainedUDSExampleLambda16 : (String) -> Unit {
    override fun invoke(value: String) {}
}
