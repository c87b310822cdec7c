/*
 * Runs a PIN-confirmation flow for a mobility contract: the entry composable passes a
 * Hilt-supplied view model and localized texts to pinCertificationScreen, along with success and
 * error content lambdas. Both result screens share the same title and close-button text and differ
 * only in their message and screen component. Closing either one pops the back stack up to and
 * including the MobilityAccount route, so the user returns to whatever came before that route.
 */
package com.evnorix.rbcz.composable.feature.mobility

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * isDarkMode is not used here; it is only passed on to whichever result screen is shown.
 */
@Composable
fun MobilityCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: MobilityCertificationViewModel = hiltViewModel()
) {
    // The result screens are composed inside these callbacks, not pushed as navigation
    // destinations.
    // The view model carries the page id (APP_MOBILITY_CERTIFICATION).
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(R.string.mobility_label_contract),
        description = stringResource(R.string.mobility_label_enter_spin),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = { ShowSuccessScreen(navController, isDarkMode) },
        errorContent = { ShowErrorScreen(navController, isDarkMode) }

    )
}

@Composable
private fun ShowErrorScreen(
    navController: NavHostController,
    isDarkMode: Boolean
) {
    // With inclusive = true, MobilityAccount itself is removed as well. If that route is not on
    // the back stack, popBackStack pops nothing and returns false, which is ignored here.
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.mobility_label_contract),
        message = stringResource(R.string.mobility_label_certification_NOK),
        primaryButtonText = stringResource(R.string.certification_button_close),
        onPrimaryButtonClick = {
            navController.popBackStack(
                route = NavigationScreen.MobilityAccount.route,
                inclusive = true
            )
        }
    )
}

@Composable
private fun ShowSuccessScreen(
    navController: NavHostController,
    isDarkMode: Boolean
) {
    // This performs the same pop as the error path, with the route passed positionally, so a
    // change to one close action should be mirrored in the other.
    SuccessScreen(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.mobility_label_contract),
        message = stringResource(R.string.mobility_label_certification_OK),
        buttonText = stringResource(R.string.certification_button_close),
        onButtonClick = {
            navController.popBackStack(
                NavigationScreen.MobilityAccount.route,
                inclusive = true
            )
        }
    )
}
