/*
 * Runs the icon's click handler, then always returns true.
 */
package com.garmeren.mobrix.design.chat.toolbar

private class ToolIconClickAction(private val icon: ToolIcon) : () -> Boolean {

    override fun invoke(): Boolean {
        icon.onClick.invoke()
        return true
    }
}
