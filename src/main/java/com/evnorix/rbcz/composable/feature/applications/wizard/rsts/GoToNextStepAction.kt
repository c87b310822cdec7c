/*
 * Adapts a no-argument callback into a call to the view model's goToNextStep.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

internal class GoToNextStepAction(
    private val viewModel: RstsMinorsStepChildPersonalViewModel,
) : () -> Unit {
    @Override
    override fun invoke() {
        viewModel.goToNextStep()
    }
}
