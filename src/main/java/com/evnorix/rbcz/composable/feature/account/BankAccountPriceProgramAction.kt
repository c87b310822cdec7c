/*
 * Opens the price program intro for a bank account. The account number is stored in the shared
 * AccountScreenData before navigating, and nothing happens at all when the account is null.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

class BankAccountPriceProgramAction(
    private val bankAccount: BankAccountWithCurrency?,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        bankAccount?.let {
            AccountScreenData.setAccountNumber(it.accountNumber)
            navController.navigateTo(
                NavigationScreen.PriceProgramIntro
            )
        }
    }
}
