/*
 * Renders DeviceActivationRbKeyScreen for a navigation destination, passing only the nav
 * controller held by the class. The animation scope and back-stack entry are ignored.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.devicemanagement.activation.DeviceActivationRbKeyScreen

internal class UdsActivityScreenLambda280(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        DeviceActivationRbKeyScreen(navController)
    }
}
