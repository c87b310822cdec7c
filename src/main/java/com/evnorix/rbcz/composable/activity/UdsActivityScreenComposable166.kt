/*
 * Shows the card merchant tokens overview screen and hands it the stored navController, so that
 * screen can navigate onward.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.CardMerchantTokensOverviewScreen

internal class UdsActivityScreenComposable166(
    private val navController: RbNavHostController,
) {

    /**
     * This can only be called inside an AnimatedContentScope, because invoke is declared as an
     * extension of it.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(
        navBackStackEntry: NavBackStackEntry,
    ): Unit {
        CardMerchantTokensOverviewScreen(navController = navController)
    }
}
