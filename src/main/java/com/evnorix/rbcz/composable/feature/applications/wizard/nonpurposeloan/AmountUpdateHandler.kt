/*
 * Adapts NonPurposeLoanStep1ViewModel.setAmount into an (Amount) -> Unit callback and forwards
 * each amount unchanged.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import com.evnorix.rbcz.data.mch.model.request.Amount

internal class AmountUpdateHandler(
    private val viewModel: NonPurposeLoanStep1ViewModel,
) : Function1<Amount, Unit> {
    override fun invoke(it: Amount) {
        viewModel.setAmount(it)
    }
}
