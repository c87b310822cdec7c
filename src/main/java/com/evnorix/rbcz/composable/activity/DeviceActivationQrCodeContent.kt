/*
 * Works as a navigation destination: the class is itself a composable function type, so the host
 * can call it as content, and its invoke renders the device activation QR code screen with the nav
 * controller and dark-mode state given at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.devicemanagement.activation.DeviceActivationQrCodeScreen

// Navigation destination content that shows the device activation QR code screen.
private class DeviceActivationQrCodeContent(
    private val navController: RbNavHostController,
    private val darkModeState: State<Boolean>
): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit  {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The dark-mode State is turned into a plain value through isDarkMode() each time invoke
        // runs, so the screen gets a value rather than the State.
        DeviceActivationQrCodeScreen(navController = navController, isDarkMode = darkModeState.isDarkMode())
    }
}
