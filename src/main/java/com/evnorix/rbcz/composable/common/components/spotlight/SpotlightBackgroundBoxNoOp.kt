/*
 * A shared zero-argument function that does nothing, for places that require a callback.
 */
package com.evnorix.rbcz.composable.common.components.spotlight

internal object SpotlightBackgroundBoxNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
