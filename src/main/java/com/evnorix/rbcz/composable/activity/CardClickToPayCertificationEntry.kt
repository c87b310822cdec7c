/*
 * Renders the Click to Pay certification screen as a navigation destination, passing it the held
 * navigation controller and the result of isDarkMode on the held dark-mode state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.clicktopay.CardClickToPayCertificationScreen

internal class CardClickToPayCertificationEntry(
    private val navController: RbNavHostController,
    private val darkModeState: State<Boolean>,
) {

    /**
     * The operator takes an AnimatedContentScope and a NavBackStackEntry, so a destination can be
     * called as entry(scope, backStackEntry).
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        CardClickToPayCertificationScreen(
            navController,
            isDarkMode(darkModeState),
        )
    }
}
