/*
 * Singleton callback accepting one String; invoking it ignores the value entirely.
 */
package com.garmeren.mobrix.design.input.multiple

internal object MultipleInputContainedUDSExampleLambda1_2 : (String) -> Unit {

    override fun invoke(value: String) {
    }
}
