/*
 * Renders the PayMe screen as the content of one navigation destination, passing it the navigation
 * controller held at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.payme.PayMeScreen

class UdsActivityScreenLambda47(val navController: RbNavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
            PayMeScreen(navController)
        }
}
