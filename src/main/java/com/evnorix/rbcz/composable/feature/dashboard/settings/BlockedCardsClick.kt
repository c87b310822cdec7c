/*
 * Callback object that sends every invocation to the view model's onBlockedCardsClicked.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

private class BlockedCardsClick(
    private val viewModel: WidgetCreditCardSettingsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onBlockedCardsClicked()
    }
}
