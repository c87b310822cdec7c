/*
 * Maps a slider position to an instalment count by indexing the allowed combinations and reporting
 * that entry's instalmentCount.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import com.evnorix.rbcz.data.mch.model.response.LoanOfferParamAllowedCombination

internal class PaymentCountSelector(
    private val onPaymentCountChange: (Int) -> Unit,
    private val combinations: List<LoanOfferParamAllowedCombination>,
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        // toInt truncates, so 2.7 picks index 2.
        onPaymentCountChange(combinations[value.toInt()].instalmentCount)
    }
}
