/*
 * Singleton no-argument callback whose invoke does nothing, usable wherever a handler is required.
 */
package com.garmeren.mobrix.design.cardpromotional

object CardPromotionalExampleNoop : () -> Unit {
    override fun invoke() {}
}
