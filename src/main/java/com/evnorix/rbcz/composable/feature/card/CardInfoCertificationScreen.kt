/*
 * Shows a PIN certification step in front of the card details by passing certification texts and
 * two outcome contents to pinCertificationScreen. On success it may request an in-app review,
 * copies the view model's decryptedCvv into the shared CardScreenData.cardToken, and navigates to
 * the card info route. On failure it shows an error screen whose close button pops back to the
 * card detail route.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import cz.rb.app.smartphonebanking.R
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.popBackStackTo
import com.evnorix.rbcz.composable.utils.requestInAppReviewFlowWithCondition

@Composable
fun cardInfoCertificationScreen(
    navController: NavHostController,
    serviceEntryPoint: UdsActivityViewModel,
    isDarkModeState: State<Boolean>,
    viewModel: CardInfoCertificationViewModel = hiltViewModel()
) {

    pinCertificationScreen(
        viewModel,
        navController,
        title = stringResource(R.string.card_details_title),
        description = stringResource(R.string.card_details_enter_spin),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = {
            requestInAppReviewFlowWithCondition(serviceEntryPoint)
            LaunchedEffect(Unit) {
                // The effect is keyed on Unit, so it runs once while the success content stays
                // composed, and the token is stored and navigation started once rather than on
                // each recomposition.
                CardScreenData.cardToken = viewModel.decryptedCvv
                // Resets the view model's finished flag before navigating to the card info route.
                viewModel.certificationFinished.value = false
                navController.navigate(NavigationScreen.CardInfo.route)
            }
        },
        errorContent = {
            showErrorScreen(navController, isDarkMode = isDarkModeState.value)
        }
    )
}

@Composable
private fun showErrorScreen(navController: NavHostController, isDarkMode: Boolean) {
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.card_details_title),
        header = stringResource(R.string.card_details_certification_nok),
        primaryButtonText = stringResource(R.string.certification_button_close),
        onPrimaryButtonClick = {
            popBackStackTo(
                navController,
                NavigationScreen.CardDetail.route
            )
        }
    )
}
