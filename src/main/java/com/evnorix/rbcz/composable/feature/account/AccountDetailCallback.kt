/*
 * Adapts the view model's onCallback into a plain no-argument function.
 */
package com.evnorix.rbcz.composable.feature.account

class AccountDetailCallback(private val viewModel: AccountDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onCallback()
    }
}
