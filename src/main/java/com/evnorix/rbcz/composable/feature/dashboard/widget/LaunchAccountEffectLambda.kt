/*
 * Composable helper that navigates once to the domestic payment screen, passing the given account
 * and the stored account's account field.
 */
package com.evnorix.rbcz.composable.feature.dashboard.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentWithAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

class LaunchAccountEffectLambda(private val navController: NavController, private val account: BankAccountWithCurrency) {

    @Composable
    fun LaunchAccountEffect(currency: BankAccountWithCurrency) {
        // Keyed only on navController, so a new currency argument does not relaunch navigation.
        LaunchedEffect(key1 = navController) {
            // The cast throws ClassCastException unless navController is a NavHostController.
            navigateToDomesticPaymentWithAccount(navController as NavHostController, currency, account.account)
        }
    }
}
