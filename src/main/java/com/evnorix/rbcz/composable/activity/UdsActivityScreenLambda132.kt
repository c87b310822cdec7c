/*
 * Composable wrapper whose invoke renders PriceProgramIntroScreen, handing it the nav controller
 * supplied at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.priceprogram.PriceProgramIntroScreen

internal class UdsActivityScreenLambda132(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // Neither scope nor back stack entry reaches the screen; entry arguments are not read
        // here.
        PriceProgramIntroScreen(
            navController,
        )
    }
}
