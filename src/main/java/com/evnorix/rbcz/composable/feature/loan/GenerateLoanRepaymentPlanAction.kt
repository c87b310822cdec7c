/*
 * Adapts the view model's generate call into a plain no-argument function.
 */
package com.evnorix.rbcz.composable.feature.loan

class GenerateLoanRepaymentPlanAction(private val viewModel: LoanRepaymentPlanViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.generate()
    }
}
