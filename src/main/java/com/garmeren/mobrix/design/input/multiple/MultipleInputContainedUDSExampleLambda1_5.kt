/*
 * Stateless String consumer object; calls leave no trace and need no ordering.
 */
package com.garmeren.mobrix.design.input.multiple

internal object MultipleInputContainedUDSExampleLambda1_5 : (String) -> Unit {

    override fun invoke(value: String) {
    }
}
