/*
 * Runs the wrapped click callback, then always returns true to the caller.
 */
package com.garmeren.mobrix.design.tables

internal class IconButtonAccessibilityAction(
    private val localOnClick: () -> Unit
) : () -> Boolean {
    override fun invoke(): Boolean {
        localOnClick()
        return true
    }
}
