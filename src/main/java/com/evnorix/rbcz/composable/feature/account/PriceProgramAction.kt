/*
 * Handles the price program entry point. Saving accounts delegate to the supplied
 * checkPriceProgramOptions callback. Other accounts store their number in AccountScreenData and
 * navigate to the price program intro screen.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

internal class PriceProgramAction(
    private val bankAccount: BankAccountWithCurrency,
    private val checkPriceProgramOptions: () -> Unit,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        if (bankAccount.isSavingAccount) {
            checkPriceProgramOptions()
        } else {
            // The number is stored before navigating, so it is already in the singleton when the
            // intro route opens.
            AccountScreenData.instance.setAccountNumber(bankAccount.accountNumber)
            navController.navigateTo(NavigationScreen.PriceProgramIntro)
        }
    }
}
