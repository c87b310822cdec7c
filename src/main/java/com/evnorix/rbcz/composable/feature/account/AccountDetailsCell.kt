/*
 * Shows an account's details inside a lazy list item, with one layout for savings accounts and
 * another for all other accounts. showAccountDetails must run in a LazyItemScope. It hands the
 * captured account, navigation controller and callbacks to showAccountActions or
 * showAccountContent. Both State fields are read during composition, so a change to either value
 * recomposes the cell.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.util.isGreaterLong

class AccountDetailsCell (
    private val bankAccount: BankAccountWithCurrency,
    private val navController: NavHostController,
    private val viewModel: AccountDetailViewModel,
    private val onAccountNumberClick: () -> Unit,
    private val isBusinessBanking: Boolean,
    private val onCurrencyClicked: (BankAccountWithCurrency?) -> Unit,
    private val numberOfOwnAccounts: State<Long?>,
    private val showCurrentAccountAvailableLimit: State<Boolean>,
){
    @Composable
    fun LazyItemScope.showAccountDetails()
    {
        if (bankAccount.isSavingAccount) {
            // If the own-account count is null, transfer is hidden. Otherwise showTransfer takes
            // the result of isGreaterLong(1L) on that count.
            showAccountActions(
                navHostController = navController,
                bankAccount = bankAccount,
                account = viewModel.getBankAccount(),
                showTransfer = numberOfOwnAccounts.value?.isGreaterLong(1L) ?: false,
                onAccountNumberClick = onAccountNumberClick,
            )
        } else {
            showAccountContent(
                navHostController = navController,
                bankAccount = bankAccount,
                isBusinessBanking = isBusinessBanking,
                showCurrentAccountAvailableLimit = showCurrentAccountAvailableLimit.value,
                onCurrencyClicked = onCurrencyClicked,
                onAccountNumberClick = onAccountNumberClick,
            )
        }
    }
}
