/*
 * Singleton String callback that discards its argument and returns nothing.
 */
package com.garmeren.mobrix.design.input.multiple

internal object MultipleInputContainedUDSExampleLambda1_4 : (String) -> Unit {

    override fun invoke(value: String) {
    }
}
