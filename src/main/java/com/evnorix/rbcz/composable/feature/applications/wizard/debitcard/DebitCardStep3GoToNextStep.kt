/*
 * Wraps the step-3 view model's goToNextStep as a no-argument callback, forwarding each
 * invocation.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

internal class DebitCardStep3GoToNextStep(
    private val viewModel: DebitCardStep3ViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.goToNextStep()
    }
}
