/*
 * Wraps the continue action as a plain () -> Unit and forwards each call to the held view model.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

/**
 * Reference to [OverdraftStepSummaryViewModel.onContinueClick].
 */
internal class OverdraftStepSummaryReference(
    private val receiver: OverdraftStepSummaryViewModel
) : (() -> Unit) {
    override fun invoke() {
        receiver.onContinueClick()
    }
}
