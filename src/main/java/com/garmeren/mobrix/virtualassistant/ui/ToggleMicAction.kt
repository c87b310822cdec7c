/*
 * Wraps the view model's mic toggle as a plain () -> Unit callback.
 */
package com.garmeren.mobrix.virtualassistant.ui

internal class ToggleMicAction(
    private val viewModel: VirtualAssistantViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleMic()
    }
}
