/*
 * Shows the PIN certification step that confirms a phone number registration or its renewal. The
 * renew flag is read from the shared AccountScreenData store and selects either the registration
 * or the update strings. Texts and success and error content lambdas are passed to
 * pinCertificationScreen, and a page view is logged. Both outcome screens close the flow the same
 * way: they pop the back stack up to and including the intro route.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
fun PhoneNumberRegistrationCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: PhoneNumberRegistrationCertificationViewModel = hiltViewModel()
) {
    // The flag is read once here and passed down, so the title and both outcome screens all use
    // the same update or registration wording.
    val isRenewOperation = AccountScreenData.store.isRenewOperation()

    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(
            if (isRenewOperation) R.string.pnm_registration_update_title
            else R.string.pnm_registration_title
        ),
        description = stringResource(R.string.pnm_registration_certification_enter_spin),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = { ShowSuccessScreen(navController, isDarkMode, isRenewOperation) },
        errorContent = { ShowErrorScreen(navController, isDarkMode, isRenewOperation) },
    )

    // Uses the same page id that the view model passes to its base class, so the page view and the
    // certification refer to one page.
    logPageView(PageId.APP_PNM_REGISTRATION_CERTIFICATION)
}

@Composable
private fun ShowErrorScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    isRenewOperation: Boolean
) {
    // Because inclusive is true, closing removes the intro destination as well. The user lands on
    // whatever screen was below the registration flow. The title is repeated as the header so the
    // error screen keeps the flow's name.
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        header = stringResource(
            if (isRenewOperation) R.string.pnm_registration_update_title
            else R.string.pnm_registration_title
        ),
        message = stringResource(
            if (isRenewOperation) R.string.pnm_registration_update_certification_nok
            else R.string.pnm_registration_certification_nok
        ),
        primaryButtonText = stringResource(R.string.certification_button_close),
        onPrimaryButtonClick = {
            navController.popBackStack(
                route = NavigationScreen.PhoneNumberRegistrationIntro.instance.route,
                inclusive = true,
            )
        },
    )
}

@Composable
private fun ShowSuccessScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    isRenewOperation: Boolean
) {
    // Mirrors the error screen except for the ok message. The close action pops to the same route,
    // so success and failure both leave the flow at the same point.
    SuccessScreen(
        isDarkMode = isDarkMode,
        header = stringResource(
            if (isRenewOperation) R.string.pnm_registration_update_title
            else R.string.pnm_registration_title
        ),
        message = stringResource(
            if (isRenewOperation) R.string.pnm_registration_update_certification_ok
            else R.string.pnm_registration_certification_ok
        ),
        buttonText = stringResource(R.string.certification_button_close),
        onButtonClick = {
            navController.popBackStack(
                route = NavigationScreen.PhoneNumberRegistrationIntro.instance.route,
                inclusive = true,
            )
        }
    )
}
