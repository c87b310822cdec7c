/*
 * Adapts the view model's clearCurrencyChanged call into a () -> Unit value.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

internal class ClearCurrencyChangedFunction(private val viewModel: PaymentToMobileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearCurrencyChanged()
    }
}
