/*
 * Adapts the view model's goToNextStep call into a plain no-argument callback.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

internal class CurrentAccountStep1GoToNextStep(
    private val viewModel: CurrentAccountStep1ViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.goToNextStep()
    }
}
