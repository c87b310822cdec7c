/*
 * A () -> Unit that forwards each call to the summary view model's goToNextStep.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

private class GoToNextStepReference(
    private val viewModel: NonPurposeLoanStepSummaryViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.goToNextStep()
    }
}
