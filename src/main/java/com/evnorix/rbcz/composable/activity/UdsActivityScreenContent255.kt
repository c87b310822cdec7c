/*
 * Shows SplashGooglePayIntroScreen as a navigation destination, passing it the navigation
 * controller and the dark-mode value; invoke's animation scope and back stack entry go unused.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.login.SplashGooglePayIntroScreen

class UdsActivityScreenContent255(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Reading value here means a dark-mode change recomposes this invoke and passes the screen
        // a new Boolean.
        SplashGooglePayIntroScreen(
            navController = navController,
            isDarkMode = isDarkModeDelegate.value,
        )
    }
}
