/*
 * Invokes the stored click callback, then returns true whatever the callback did.
 */
package com.garmeren.mobrix.design.tables

internal class InfoIconButtonAccessibilityAction(
    private val localOnClick: () -> Unit
) : () -> Boolean {
    override fun invoke(): Boolean {
        localOnClick()
        return true
    }
}
