/*
 * Adapts the view model's clearPhoneFilled call into a () -> Unit value.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

internal class ClearPhoneFilledFunction(private val viewModel: PaymentToMobileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearPhoneFilled()
    }
}
