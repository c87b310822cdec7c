/*
 * Follows the same flow as the bank account price program action, but for a linked account. When
 * the account is not null, its number is stored in AccountScreenData and then the price program
 * intro opens.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

class LinkedAccountPriceProgramAction(
    private val linkedAccount: LinkedAccountState?,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        linkedAccount?.let {
            AccountScreenData.setAccountNumber(it.accountNumber)
            navController.navigateTo(
                NavigationScreen.PriceProgramIntro
            )
        }
    }
}
