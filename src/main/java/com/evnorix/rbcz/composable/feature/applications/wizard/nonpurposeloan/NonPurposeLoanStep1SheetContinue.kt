/*
 * Wraps the view model's goToNextStep as the sheet's no-argument continue handler.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

internal class NonPurposeLoanStep1SheetContinue(
    private val viewModel: NonPurposeLoanStep1ViewModel,
) : () -> Unit {
    override fun invoke() = run { viewModel.goToNextStep() }
}
