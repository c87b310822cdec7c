/*
 * Records the savings account in AccountScreenData and opens its statements screen with a route
 * built from the account id.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

class SavingAccountStatementsAction(
    private val bankAccount: BankAccountWithCurrency,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        AccountScreenData.bankAccount = bankAccount
        // Takes the key from bankAccount.accountId rather than the nested account.id, and the !!
        // throws NullPointerException if it is null.
        navController.navigate(NavigationScreen.AccountStatements.keyFor(bankAccount.accountId!!))
    }
}
