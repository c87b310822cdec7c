/*
 * Callback that closes the screen by calling onClose with all four arguments null.
 */
package com.garmeren.mobrix.virtualassistant.ui

internal class CloseScreenAction3(
    private val onClose: (rating: Int?, name: String?, conversationId: String?, closeReason: String?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClose(null, null, null, null)
    }
}
