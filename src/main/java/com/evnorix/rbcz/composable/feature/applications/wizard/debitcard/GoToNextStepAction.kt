/*
 * Wraps DebitCardStep6ViewModel.goToNextStep as a no-argument callback.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

class GoToNextStepAction(
    private val receiver: DebitCardStep6ViewModel,
) : (() -> Unit) {
    override fun invoke() {
        receiver.goToNextStep()
    }
}
