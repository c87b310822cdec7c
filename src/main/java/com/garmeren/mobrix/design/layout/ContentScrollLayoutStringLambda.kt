/*
 * Acts as a shared string callback that discards every value it receives.
 */
package com.garmeren.mobrix.design.layout

object ContentScrollLayoutStringLambda : (String) -> Unit {
    // Ignores the value.
    override fun invoke(value: String) {
    }
}
