package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.payment.fpo.FpoPaymentScreen

// Destination content that shows the FPO payment screen.
private fun UdsActivityScreenFpoPayment(
    navController: RbNavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    FpoPaymentScreen(navController)
}
