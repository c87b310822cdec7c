package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.payment.fpo.FpoPaymentDetailsScreen

// Destination content that shows the FPO payment details screen.
private fun UdsActivityScreenFpoPaymentDetails(
    navController: RbNavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    FpoPaymentDetailsScreen(navController)
}
