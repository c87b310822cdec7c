/*
 * Callback that sends the close reason to the view model and clears its dialog, then calls onClose
 * with all arguments null.
 */
package com.garmeren.mobrix.virtualassistant.ui

internal class SendCloseWidgetAction(
    private val viewModel: VirtualAssistantViewModel,
    private val closeReason: String,
    private val onClose: (rating: Int?, name: String?, conversationId: String?, closeReason: String?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.sendCloseWidget(closeReason)
        viewModel.clearDialog()
        onClose(null, null, null, null)
    }
}
