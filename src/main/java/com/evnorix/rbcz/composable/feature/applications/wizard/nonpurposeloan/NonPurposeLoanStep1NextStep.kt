/*
 * Exposes the view model's goToNextStep as a no-argument callback.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

internal class NonPurposeLoanStep1NextStep(
    private val viewModel: NonPurposeLoanStep1ViewModel,
) : () -> Unit {
    override fun invoke() = run { viewModel.goToNextStep() }
}
