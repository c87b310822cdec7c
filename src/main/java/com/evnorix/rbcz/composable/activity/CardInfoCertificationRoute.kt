/*
 * Wraps cardInfoCertificationScreen as a callable navigation destination: the constructor captures
 * the navigation controller, view model and dark-mode state once, and each composition of invoke
 * hands them to the screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.cardInfoCertificationScreen

class CardInfoCertificationRoute(
    val navController: RbNavHostController,
    val viewModel: UdsActivityViewModel,
    val isDarkModeState: State<Boolean>
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The view model serves as the screen's service entry point, and the dark-mode State
        // object itself is passed on rather than its current value.
        cardInfoCertificationScreen(
            navController,
            serviceEntryPoint = viewModel,
            isDarkModeState = isDarkModeState
        )
    }
}
