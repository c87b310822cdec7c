package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.dashboard.settings.WidgetSavingAccountSettingsScreen

/** Destination content showing the saving account widget settings. */
internal fun udsActivityScreenLambda11(
    navController: RbNavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    WidgetSavingAccountSettingsScreen(navController)
}
