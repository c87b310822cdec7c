/*
 * Wires push-notification activation into the shared PIN certification flow: the Hilt view model,
 * the SPIN prompt and the confirm text go to pinCertificationScreen, together with content for
 * success and for error. Both outcomes lead back to the SettingsInformMe destination. Success goes
 * through SuccessScreenWithNavigation, and error goes through popBackStackTo on the main button.
 */
package com.evnorix.rbcz.composable.feature.notifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.SuccessScreenWithNavigation
import com.evnorix.rbcz.composable.feature.pin.ShowErrorScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.popBackStackTo
import cz.rb.app.smartphonebanking.R

/**
 * Activate of push notifications, confirmed with the SPIN; the result screens return to the
 * inform-me settings.
 */
@Composable
fun PushNotificationActivateCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: PushNotificationActivateViewModel = hiltViewModel()
) {
    // Resolved once and reused as the certification title and as both the error header and the
    // error title, so all three show the same string.
    val title = stringResource(R.string.alerts_list_title)
    // The success and error slots are lambdas, so their screens are built only when
    // pinCertificationScreen invokes them. The error slot reads viewModel.errorInfoText.value and
    // pageId at that moment.
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = title,
        description = stringResource(R.string.push_settings_activate_label_enter_spin),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = { ShowSuccessScreen(navController, isDarkMode) },
        errorContent = {
            ShowErrorScreen(
                errorHeader = title,
                errorTitle = title,
                isDarkMode = isDarkMode,
                infoText = viewModel.errorInfoText.value,
                errorPageId = viewModel.pageId,
                onMainButtonClicked = { navController.popBackStackTo(NavigationScreen.SettingsInformMe) },
            )
        },
    )
}

/**
 * Looks up the alerts title again instead of receiving it as a parameter. It passes
 * SettingsInformMe as the navigation target, the same destination the error button pops back to.
 */
@Composable
private fun ShowSuccessScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
) = SuccessScreenWithNavigation(
    isDarkMode = isDarkMode,
    title = stringResource(R.string.alerts_list_title),
    message = stringResource(R.string.push_settings_activate_label_success),
    buttonText = stringResource(R.string.certification_button_close),
    navController = navController,
    navigationScreen = NavigationScreen.SettingsInformMe,
)
