package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

/**
 * Reference to the view model's next-step action.
 */
internal class GoToNextStepAction(
    private val receiver: TermDepositStep1ViewModel,
) : () -> Unit {
    /**
     * Every call goes straight to the view model's goToNextStep.
     */
    override fun invoke() {
        receiver.goToNextStep()
    }
}
