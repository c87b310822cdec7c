/*
 * Holds a navigation controller from construction and, each time it is invoked as a composable,
 * renders the mandate payment screen with that controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.mandate.MandatePaymentScreen

class MandatePaymentContent(private val navController: RbNavHostController) {

    /**
     * Takes the animation scope and back stack entry, but uses neither; only the stored controller
     * reaches the screen.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        MandatePaymentScreen(navController = navController)
    }
}
