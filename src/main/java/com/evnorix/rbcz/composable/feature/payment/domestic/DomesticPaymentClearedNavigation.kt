/*
 * Wraps navigateToDomesticPaymentCleared as a no-argument function object bound to one
 * NavHostController, so callers can pass it as a plain callback.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic

import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentCleared

class DomesticPaymentClearedNavigation(private val navController: NavHostController) :()->Unit{
    override fun invoke() {
        navigateToDomesticPaymentCleared(navController)
    }
}
