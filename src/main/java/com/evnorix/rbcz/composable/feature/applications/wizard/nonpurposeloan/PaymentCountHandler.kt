/*
 * Adapts NonPurposeLoanStep1ViewModel.setPaymentCount into an (Int) -> Unit callback and forwards
 * each count unchanged.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

internal class PaymentCountHandler(
    private val viewModel: NonPurposeLoanStep1ViewModel,
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        viewModel.setPaymentCount(it)
    }
}
