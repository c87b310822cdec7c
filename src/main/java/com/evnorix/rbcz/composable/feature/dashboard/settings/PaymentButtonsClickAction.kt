/*
 * Adapts the view model's onPaymentButtonsClick into a plain no-argument click callback.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

internal class PaymentButtonsClickAction(
    private val viewModel: WidgetCurrentAccountSettingsViewModel,
): Function0<Unit> {

    override fun invoke() {
        viewModel.onPaymentButtonsClick()
    }

}
