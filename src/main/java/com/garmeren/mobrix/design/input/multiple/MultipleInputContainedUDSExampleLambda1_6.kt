/*
 * Singleton String handler; the value is ignored, so every call does nothing.
 */
package com.garmeren.mobrix.design.input.multiple

internal object MultipleInputContainedUDSExampleLambda1_6 : (String) -> Unit {

    override fun invoke(value: String) {
    }
}
