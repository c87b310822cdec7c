/*
 * Builds a composable navigation destination body that shows the payment certification screen and
 * ignores the back stack entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.payment.fpo.paymentCertificationScreen

/**
 * The State is read inside the lambda, so each recomposition passes the current dark mode flag.
 */
fun UdsActivityScreenCertificationLambda(
    navController: RbNavHostController,
    isDarkModeDelegate : State<Boolean>
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    paymentCertificationScreen(navController, isDarkModeDelegate.value)
}
