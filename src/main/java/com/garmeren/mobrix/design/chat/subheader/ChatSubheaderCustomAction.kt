package com.garmeren.mobrix.design.chat.subheader

/**
 * Adapts a click callback to the Boolean-returning form accessibility actions expect.
 */
class ChatSubheaderCustomAction(val onClick: () -> Unit) : () -> Boolean {
    override fun invoke(): Boolean {
        onClick.invoke()
        // Reports the accessibility action as handled
        return true
    }
}
