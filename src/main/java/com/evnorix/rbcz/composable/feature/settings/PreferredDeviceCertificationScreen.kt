/*
 * Builds the PIN certification step for setting a preferred device by handing a Hilt-provided
 * PreferredDeviceViewModel to the shared pinCertificationScreen, along with the title, prompt and
 * button text. Outcomes are passed as composable lambdas: a success layout and an error layout.
 * Both share the header and close button, differ only in message, and lead back to
 * DeviceManagement.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreen
import com.evnorix.rbcz.composable.common.screen.SuccessScreenWithNavigation
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * Because the view model defaults to hiltViewModel(), callers normally pass only the navigation
 * controller and theme flag.
 */
@Composable
fun PreferredDeviceCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: PreferredDeviceViewModel = hiltViewModel()
) {

    // The outcome screens are wrapped in lambdas, so they are composed only if
    // pinCertificationScreen invokes them.
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(R.string.MT_preferred_set_certification_header),
        description = stringResource(R.string.MT_preferred_set_certification_enter_spin),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = { ShowSuccessScreen(navController, isDarkMode) },
        errorContent = { ShowErrorScreen(navController, isDarkMode) }
    )
}

@Composable
private fun ShowErrorScreen(navController: NavHostController, isDarkMode: Boolean) {

    // The close button on a failure returns to DeviceManagement rather than retrying the PIN
    // entry.
    ErrorScreen(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.MT_preferred_set_certification_header),

        message = stringResource(R.string.MT_preferred_set_certification_result_NOK),
        navController = navController,
        buttonText = stringResource(R.string.certification_button_close),
        navigationScreen = NavigationScreen.DeviceManagement,
        )
}

@Composable
private fun ShowSuccessScreen(navController: NavHostController, isDarkMode: Boolean) {

    SuccessScreenWithNavigation(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.MT_preferred_set_certification_header),

        message = stringResource(R.string.MT_preferred_set_certification_result_OK),
        navController = navController,
        buttonText = stringResource(R.string.certification_button_close),
        navigationScreen = NavigationScreen.DeviceManagement,
        )
}
