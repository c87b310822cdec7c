/*
 * Supplies the content lambda for a navigation destination that shows the preferred device
 * certification screen, handing it the navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.settings.PreferredDeviceCertificationScreen

/**
 * isDarkModeState is read inside the lambda, not here, so each composition picks up the current
 * dark-mode value.
 */
private fun NavigateToPreferredDevice(
    navController: RbNavHostController,
    isDarkModeState: State<Boolean>
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PreferredDeviceCertificationScreen(
        navController = navController,
        isDarkMode = isDarkModeState.value
    )
}
