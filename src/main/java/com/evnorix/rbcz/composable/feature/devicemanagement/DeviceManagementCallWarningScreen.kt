/*
 * Shows the shared call-warning screen with the activation-settings title and on-call alert
 * strings. Going back pops the back stack, and the other action navigates to the client center
 * intro route.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.feature.rbkey.CallWarningScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen

import cz.rb.app.smartphonebanking.R

@Composable
fun DeviceManagementCallWarningScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
) {
    // The four strings are passed by position, so their order must match CallWarningScreen's
    // parameter order; swapping them would show text in the wrong places.
    CallWarningScreen(
        navController,
        isDarkMode,
        stringResource(R.string.activations_settings_title),
        stringResource(R.string.activations_settings_on_call_alert_title),
        stringResource(R.string.activations_settings_on_call_alert_text),
        stringResource(R.string.activations_settings_on_call_alert_button),
        onNavigateUp = { navController.navigateUp() },
        onAuthCall = {
            navController.navigate(
                NavigationScreen.ClientCenterIntro.route
            )
        }
    )
}
