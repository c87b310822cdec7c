/*
 * Runs the PIN certification that deletes a phone number registration: it hands the title, prompt
 * and button texts to pinCertificationScreen, plus one composable for a failed outcome and one for
 * a successful one. The view model comes from Hilt unless a caller passes one in. Both outcome
 * screens close with the same back-stack pop to the registration intro route, so either result
 * leaves the whole flow. A page view is logged with the same page id the view model uses.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
fun DeletePhoneNumberRegistrationCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: DeletePhoneNumberRegistrationCertificationViewModel = hiltViewModel()
) {
    // The view model is the model here, so the certification it starts in its init block drives
    // what this screen shows.
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(R.string.pnm_registration_title),
        description = stringResource(R.string.pnm_registration_certification_enter_spin),
        buttonText = stringResource(R.string.certification_button_confirm),
        errorContent = {
            ShowErrorScreen(navController, isDarkMode)
        },
        successContent = {
            ShowSuccessScreen(navController, isDarkMode)
        },
    )

    // The page id matches the one the view model passes to its base class, so tracking and backend
    // calls share one id.
    logPageView(PageId.APP_PNM_REGISTRATION_DELETE)
}

@Composable
private fun ShowErrorScreen(navController: NavHostController, isDarkMode: Boolean) {
    // The close button pops up to the intro route with inclusive set, so the intro is removed as
    // well and the user returns to whatever screen opened the intro.
    ErrorScreenWithFooterButtons(
        title = stringResource(R.string.pnm_registration_title),
        message = stringResource(R.string.pnm_registration_delete_certification_nok),
        primaryButtonText = stringResource(R.string.certification_button_close),
        onPrimaryButtonClick = {
            navController.popBackStack(
                route = NavigationScreen.PhoneNumberRegistrationIntro.instance.route,
                inclusive = true
            )
        },
        isDarkMode = isDarkMode
    )
}

@Composable
private fun ShowSuccessScreen(navController: NavHostController, isDarkMode: Boolean) {
    // This uses the same pop target as the error screen, so success and failure end on the same
    // screen.
    SuccessScreen(
        title = stringResource(R.string.pnm_registration_title),
        message = stringResource(R.string.pnm_registration_delete_certification_ok),
        buttonText = stringResource(R.string.certification_button_close),
        onButtonClick = {
            navController.popBackStack(
                route = NavigationScreen.PhoneNumberRegistrationIntro.instance.route,
                inclusive = true
            )
        },
        isDarkMode = isDarkMode
    )
}
