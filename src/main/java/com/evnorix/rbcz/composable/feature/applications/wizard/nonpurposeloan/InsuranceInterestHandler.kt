/*
 * Adapts NonPurposeLoanStep1ViewModel.setInsuranceInterested into a (Boolean) -> Unit callback and
 * passes the flag through unchanged.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

internal class InsuranceInterestHandler(
    private val viewModel: NonPurposeLoanStep1ViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        viewModel.setInsuranceInterested(it)
    }
}
