/*
 * Serves as a navigation destination body: invoke composes CardDccScreen with the held navigation
 * controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.dcc.CardDccScreen

internal class UdsActivityScreenLambda182(
    private val navController: RbNavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The animation scope and back-stack entry go unused; only the controller reaches the
        // screen.
        CardDccScreen(navController)
    }
}
