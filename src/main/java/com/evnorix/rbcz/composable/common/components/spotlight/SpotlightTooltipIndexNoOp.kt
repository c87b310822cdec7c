/*
 * A shared index callback that ignores its argument, for places that require one.
 */
package com.evnorix.rbcz.composable.common.components.spotlight

internal object SpotlightTooltipIndexNoOp : (Int) -> Unit {
    override fun invoke(index: Int) {
        // no-op
    }
}
