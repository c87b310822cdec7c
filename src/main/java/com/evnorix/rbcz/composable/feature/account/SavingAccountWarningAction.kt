/*
 * Forwards a saving account warning click to AccountDetailViewModel.onSavingAccountWarningClick as
 * a no-argument callback.
 */
package com.evnorix.rbcz.composable.feature.account

internal class SavingAccountWarningAction(
    private val viewModel: AccountDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onSavingAccountWarningClick()
    }
}
