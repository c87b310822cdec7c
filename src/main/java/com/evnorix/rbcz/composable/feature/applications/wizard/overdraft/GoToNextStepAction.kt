/*
 * A no-argument callback that only tells the view model to advance a step.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

private class GoToNextStepAction(
    private val viewModel: MicroContactsStepViewModel<*>
) : () -> Unit {
    override fun invoke() {
        viewModel.goToNextStep()
    }
}
