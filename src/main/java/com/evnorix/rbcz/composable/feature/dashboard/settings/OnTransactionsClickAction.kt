/*
 * Callback object that forwards each invocation to the view model's transactions-click handler.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

internal class OnTransactionsClickAction(
    private val viewModel: WidgetCurrentAccountSettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onTransactionsClick()
    }
}
