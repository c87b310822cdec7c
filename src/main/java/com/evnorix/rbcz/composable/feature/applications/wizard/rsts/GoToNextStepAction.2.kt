package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

/**
 * Wraps the view model call so it can be passed as a no-argument function.
 */
private class GoToNextStepAction(
    private val viewModel: RstsStepSummaryViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.goToNextStep()
    }
}
