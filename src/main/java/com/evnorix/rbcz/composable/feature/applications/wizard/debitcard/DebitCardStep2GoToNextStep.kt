/*
 * Wraps the step-2 view model's goToNextStep as a no-argument callback, forwarding each
 * invocation.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

internal class DebitCardStep2GoToNextStep(
    private val viewModel: DebitCardStep2ViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.goToNextStep()
    }
}
