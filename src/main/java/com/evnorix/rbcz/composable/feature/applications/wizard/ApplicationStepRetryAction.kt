/*
 * Retry handler for a wizard step. It hides the view model's dialog and then calls loadWizard.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

internal class ApplicationStepRetryAction(
    private val viewModel: ApplicationStepViewModel<*>,
) : () -> Unit {
    override fun invoke() {
        viewModel.hideDialog()
        viewModel.loadWizard()
    }
}
