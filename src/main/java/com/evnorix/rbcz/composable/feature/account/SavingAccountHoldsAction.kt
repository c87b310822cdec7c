/*
 * Stores the account in AccountScreenData, then opens the transaction holds screen by its fixed
 * route. The route has no id, so the holder is how the account is passed.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

class SavingAccountHoldsAction(
    private val bankAccount: BankAccountWithCurrency,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Written before navigate, so the account is set when the holds screen starts.
        AccountScreenData.bankAccount = bankAccount
        navController.navigate(NavigationScreen.AccountTransactionHolds.route)
    }
}
