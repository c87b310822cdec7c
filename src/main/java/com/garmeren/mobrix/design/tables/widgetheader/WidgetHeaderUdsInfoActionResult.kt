/*
 * Wraps an action so that running it always reports success by returning true afterwards.
 */
package com.garmeren.mobrix.design.tables.widgetheader

internal class WidgetHeaderUdsInfoActionResult internal constructor(
    private val action: () -> Unit,
) : () -> Boolean {
    override fun invoke(): Boolean {
        action()
        return true
    }
}
