/*
 * Shared no-op String handler; any passed value, even empty, is discarded.
 */
package com.garmeren.mobrix.design.input.multiple

internal object MultipleInputContainedUDSExampleLambda1_3 : (String) -> Unit {

    override fun invoke(value: String) {
    }
}
