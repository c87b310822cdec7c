/*
 * Shows the domestic payment screen by handing it the same navigation controller, adding no state
 * or layout.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable

import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentScreen

@Composable
fun UdsActivityScreenDomesticPayment(navController: RbNavHostController) {
    DomesticPaymentScreen(navController)
}
