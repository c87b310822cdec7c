/*
 * Composes CardDccCertificationScreen as a destination body, passing the held navigation
 * controller and a dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.dcc.CardDccCertificationScreen

internal class UdsActivityScreenLambda183(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A State is held, not a Boolean, so each composition derives the flag afresh through
        // isDarkMode; scope and entry go unused.
        CardDccCertificationScreen(navController, isDarkMode(isDarkModeDelegate))
    }
}
