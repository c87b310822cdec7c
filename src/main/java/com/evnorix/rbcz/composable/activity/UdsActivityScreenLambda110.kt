package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.rbkey.RbKeyScreen

/** Destination content showing the RB key screen in the current dark mode. */
internal fun udsActivityScreenLambda110(
    navController: RbNavHostController,
    isDarkModeDelegate: State<Boolean>
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    RbKeyScreen(
        navController = navController,
        isDarkMode = isDarkMode(isDarkModeDelegate)
    )
}
