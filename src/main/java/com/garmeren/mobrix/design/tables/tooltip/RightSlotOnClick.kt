/*
 * Runs the right slot's click handler and does nothing when either is null.
 */
package com.garmeren.mobrix.design.tables.tooltip

internal class RightSlotOnClick(private val right: TooltipUDSRight?) {
    operator fun invoke() {
        right?.onClick?.invoke()
    }
}
