/*
 * Continue handler for a wizard step. It calls clearSaveFailed first and then goToNextStep.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

internal class ApplicationStepContinueAction(
    private val viewModel: ApplicationStepViewModel<*>,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearSaveFailed()
        viewModel.goToNextStep()
    }
}
