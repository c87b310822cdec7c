/*
 * Keeps one RbNavHostController and passes it to RstsDomesticPaymentScreen each time invoke is
 * composed, so that screen navigates through the controller this destination was built with.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.rsts.domestic.RstsDomesticPaymentScreen

/**
 * Navigationsziel, das [RstsDomesticPaymentScreen] mit dem übergebenen [RbNavHostController] anzeigt.
 */
class UdsActivityScreenLambda63(private val navController: RbNavHostController) {

    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The screen gets only the controller, with no arguments read from the back-stack entry.
        RstsDomesticPaymentScreen(navController = navController)
    }
}
