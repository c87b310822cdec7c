/*
 * Wraps an optional click callback as an action; a null callback makes invoking it do nothing.
 */
package com.garmeren.mobrix.design.tables

internal class TrailingIconClickAction(
    private val onIconClicked: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onIconClicked?.invoke()
    }
}
