package com.garmeren.mobrix.design.layout

/**
 * A private no-argument callback whose invoke does nothing when called.
 */
private object ChatToolBarFooterNoOp5 : () -> Unit {

    override fun invoke() {}
}
