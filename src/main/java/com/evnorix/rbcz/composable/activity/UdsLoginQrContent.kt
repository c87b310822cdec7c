/*
 * Shows the QR activation screen for UDS login, passing the navigation controller through and
 * taking the dark-mode flag from isDarkMode applied to isDarkModeState.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbQrScreen

@Composable
internal fun UdsLoginQrContent(
    navController: RbNavHostController,
    isDarkModeState: State<Boolean>,
) {
    ActivationSpbQrScreen(
        navController = navController,
        isDarkMode = isDarkMode(isDarkModeState),
    )
}
