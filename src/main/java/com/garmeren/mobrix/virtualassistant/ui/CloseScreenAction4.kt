/*
 * Zero-argument callback invoking onClose with null rating, name, conversation id and close
 * reason.
 */
package com.garmeren.mobrix.virtualassistant.ui

internal class CloseScreenAction4(
    private val onClose: (rating: Int?, name: String?, conversationId: String?, closeReason: String?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClose(null, null, null, null)
    }
}
