/*
 * No-argument callback that clears the view model's dialog when invoked.
 */
package com.garmeren.mobrix.virtualassistant.ui

internal class ClearDialogAction5(
    private val viewModel: VirtualAssistantViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearDialog()
    }
}
