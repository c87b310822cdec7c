/*
 * Wraps the return payment intro screen as a navigation destination that needs only the navigation
 * controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.account.returnpayment.ReturnPaymentIntroScreen

internal class ReturnPaymentIntroContent(private val navController: RbNavHostController) {
    /**
     * Takes the animation scope and back stack entry but hands only the controller to the screen.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) = ReturnPaymentIntroScreen(navController)
}
