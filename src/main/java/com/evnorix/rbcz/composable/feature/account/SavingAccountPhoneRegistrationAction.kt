/*
 * Stores the savings account in AccountScreenData, then opens the phone number registration intro
 * screen. The route carries no account, so the holder is how the account is passed.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

class SavingAccountPhoneRegistrationAction(
    private val bankAccount: BankAccountWithCurrency,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Written before navigating, so the holder already holds this account when the intro
        // screen starts.
        AccountScreenData.bankAccount = bankAccount

        navigateTo(
            navController,
            NavigationScreen.PhoneNumberRegistrationIntro
        )
    }
}
