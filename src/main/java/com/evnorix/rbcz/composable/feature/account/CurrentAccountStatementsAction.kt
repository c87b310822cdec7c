/*
 * Records the account in AccountScreenData and opens its statements screen with a route built from
 * the account's id.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

class CurrentAccountStatementsAction(
    private val bankAccount: BankAccountWithCurrency,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        AccountScreenData.bankAccount = bankAccount
        // Uses the nested account.id, and the !! throws NullPointerException if that id is null.
        navController.navigate(NavigationScreen.AccountStatements.keyFor(bankAccount.account.id!!))
    }
}
