/*
 * Compose disposable result that cancels the view model's jobs when the effect leaves composition.
 */
package com.garmeren.mobrix.virtualassistant.ui

import androidx.compose.runtime.DisposableEffectResult

internal class CancelJobsDisposable(
    private val viewModel: VirtualAssistantViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.cancelJobs()
    }
}
