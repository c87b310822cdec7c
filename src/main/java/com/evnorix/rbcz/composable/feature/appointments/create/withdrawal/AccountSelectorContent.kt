/*
 * Renders the account picker row of a lazy list by passing the current selection and the account
 * list to accountCard, with the balance hidden.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.components.accountCard
import cz.rb.app.smartphonebanking.R

private class AccountSelectorContent(
    private val accountParams: AccountParams,
    private val bottomSheetParams: BottomSheetParams
) {
    @Composable
    fun RenderAccountSelector(scope: LazyItemScope) {
        // Taps never change the selection here; they only report which sheet to open, currency or
        // account. Currency is null while no account is selected.
        accountCard(
            account = accountParams.selectedAccount,
            currency = accountParams.selectedAccount?.selectedCurrency,
            accounts = accountParams.bankAccounts,
            showBalance = false,
            label = stringResource(R.string.appointments_withdrawal_new_label_account),
            onCurrencyClick = { bottomSheetParams.onTypeSelected(BottomSheetType.AccountCurrency) },
            onClick = { bottomSheetParams.onTypeSelected(BottomSheetType.Account) },
        )
    }
}
