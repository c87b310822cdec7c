/*
 * Forwards a history scroll event to AccountDetailViewModel.onHistoryScrolled as a no-argument
 * callback.
 */
package com.evnorix.rbcz.composable.feature.account

internal class HistoryScrolledAction(
    private val viewModel: AccountDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onHistoryScrolled()
    }
}
