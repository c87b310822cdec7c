/*
 * Shows the card limits certification screen as a navigation destination, passing it the shared
 * nav controller and a dark-mode flag built from the Boolean state the class holds.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.limits.CardLimitsCertificationScreen

internal class UdsActivityScreenLambda173(private val navController: RbNavHostController, private val isDarkModeDelegate: State<Boolean>) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        CardLimitsCertificationScreen(
            controller = navController,
            isDarkMode = isDarkMode(isDarkModeDelegate),
        )
    }
}
