/*
 * Zero-argument callback that asks the view model to clear its dialog.
 */
package com.garmeren.mobrix.virtualassistant.ui

internal class ClearDialogAction7(
    private val viewModel: VirtualAssistantViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearDialog()
    }
}
