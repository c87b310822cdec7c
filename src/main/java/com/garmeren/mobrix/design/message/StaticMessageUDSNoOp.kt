/*
 * Supplies one shared zero-argument callback that does nothing when invoked.
 */
package com.garmeren.mobrix.design.message

internal object StaticMessageUDSNoOp : () -> Unit {

    override fun invoke() {
    }
}
