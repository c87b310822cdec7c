/*
 * Another callback object whose invoke call does nothing when run.
 */
package com.garmeren.mobrix.design.input.select

internal object SelectInputUDSExampleAction : () -> Unit {
    override fun invoke() {
    }
}
