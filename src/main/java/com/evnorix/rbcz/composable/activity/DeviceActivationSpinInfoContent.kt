/*
 * Works as a navigation destination: the class is itself a composable function type, so the host
 * can call it as content, and its invoke renders the device activation SPIN info screen with the
 * stored nav controller and dark-mode state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.devicemanagement.activation.DeviceActivationSpinInfoScreen

// Navigation destination content that shows the device activation SPIN info screen.
private class DeviceActivationSpinInfoContent(
    private val navController: RbNavHostController,
    private val darkModeState: State<Boolean>,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Unlike the QR code content, the State object itself is passed on, so the screen reads
        // the dark-mode value on its own.
        DeviceActivationSpinInfoScreen(navController = navController, isDarkModeState = darkModeState)
    }
}
