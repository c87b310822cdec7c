/*
 * Wraps the device activation certification screen as the body of a navigation destination. It
 * holds the navigation controller and dark mode state so that each call hands the same instances
 * to the screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.devicemanagement.activation.DeviceActivationCertificationScreen

internal class UdsActivityCertificationRoute(
    private val navController: RbNavHostController,
    private val darkModeState: State<Boolean>,
) {

    /**
     * Ignores the animation scope and back stack entry; the screen is given only the held values.
     */
    @Composable operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        DeviceActivationCertificationScreen(
            navController = navController,
            isDarkModeState = darkModeState
        )
    }

}
