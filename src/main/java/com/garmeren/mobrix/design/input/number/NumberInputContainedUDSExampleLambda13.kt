/*
 * Singleton String callback that discards its argument and returns without effect.
 */
package com.garmeren.mobrix.design.input.number

internal object NumberInputContainedUDSExampleLambda13 : (String) -> Unit {
    override fun invoke(value: String) {}
}
