/*
 * Fits wherever a () -> Unit callback is expected; calling it runs the view model's goToNextStep.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

private class CurrentAccountStep3NextStep(private val receiver: CurrentAccountStep3ViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.goToNextStep()
    }
}
