/*
 * Runs the action's click handler and always reports it as handled with true.
 */
package com.garmeren.mobrix.design.tables.tooltip

internal class TooltipActionOnClick(private val action: TooltipAction) {
    operator fun invoke(): Boolean {
        action.onClick()
        return true
    }
}
