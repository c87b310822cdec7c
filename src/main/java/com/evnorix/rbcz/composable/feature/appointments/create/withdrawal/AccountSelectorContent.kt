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
        // The currency code is null while no account is selected. Currency and account taps open
        // different sheet types, and this card never shows an amount.
        accountCard(
            selectedAccount = accountParams.selectedAccount,
            selectedCurrencyCode = accountParams.selectedAccount?.selectedCurrency,
            bankAccounts = accountParams.bankAccounts,
            isAmountVisible = false,
            placeholderText = stringResource(R.string.appointments_withdrawal_new_label_account),
            showSelectedInformation = true,
            onCurrencyClicked = { bottomSheetParams.onTypeSelected(BottomSheetType.AccountCurrency) },
            onAccountClicked = { bottomSheetParams.onTypeSelected(BottomSheetType.Account) },
        )
    }
}
