/*
 * Exposes the view model's resetSendState as a no-argument function value usable as a callback.
 */
package com.evnorix.rbcz.composable.feature.payment.base

class ResetSendStateAction internal constructor(
    private val viewModel: PaymentViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.resetSendState()
    }
}
