/*
 * Wraps the view model's checkAccountsNotEmpty call as a no-argument callback.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

private class CheckAccountsAction(private val viewModel: SpokDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.checkAccountsNotEmpty()
    }
}
