/*
 * Renders the price program certification screen as a callable destination, passing it the held
 * navigation controller and the current dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.priceprogram.PriceProgramCertificationScreen

internal class PriceProgramCertificationDestination(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Reading the state's value during composition makes a dark-mode change recompose the
        // screen with the new flag.
        PriceProgramCertificationScreen(
            navController = navController,
            isDarkMode = isDarkModeState.value
        )
    }
}
