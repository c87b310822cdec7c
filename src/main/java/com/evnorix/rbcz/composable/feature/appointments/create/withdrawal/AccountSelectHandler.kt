/*
 * Callable that, given a picked BankAccount, calls the bottom-sheet dismiss hook and then hands
 * the account to the account-selection callback.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import com.evnorix.rbcz.data.mch.model.BankAccount

private class AccountSelectHandler(
    private val bottomSheetParams: BottomSheetParams,
    private val accountParams: AccountParams
) : (BankAccount) -> Unit {
    override fun invoke(account: BankAccount) {
        bottomSheetParams.onDismiss()
        accountParams.onAccountSelected(account)
    }
}
