/*
 * Stores the given account and a full-text-visible flag in the shared AccountScreenData singleton,
 * then navigates to the account full-text route.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

internal class AccountFullTextAction(
    private val bankAccount: BankAccountWithCurrency,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        AccountScreenData.instance.apply {
            setBankAccount(bankAccount)
            setFullTextVisible(true)
        }
        // Navigation comes after the singleton is filled, so the account and flag are already set
        // when the route is entered.
        navController.navigate(NavigationScreen.AccountFullText.route)
    }
}
