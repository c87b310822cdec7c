/*
 * Runs the right slot's optional handler and returns true even when it is null.
 */
package com.garmeren.mobrix.design.tables.tooltip

internal class TooltipRightOnClick(private val right: TooltipUDSRight) {
    operator fun invoke(): Boolean {
        right.onClick?.invoke()
        return true
    }
}
