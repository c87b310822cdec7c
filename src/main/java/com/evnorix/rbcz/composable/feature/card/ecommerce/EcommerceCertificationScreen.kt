package com.evnorix.rbcz.composable.feature.card.ecommerce

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import cz.rb.app.smartphonebanking.R

/**
 * Runs the e-commerce toggle through the shared PIN certification flow; the view model decides
 * which card request is sent.
 */
@Composable
fun EcommerceCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: EcommerceCertificationViewModel = hiltViewModel()
) {
    // Success and error share the same header, and both close with a single popBackStack,
    // returning to the screen that opened this one.
    pinCertificationScreen(
        controller = navController,
        viewModel = viewModel,
        headerString = stringResource(R.string.creditcards_ecommerce_certification_header),
        bodyString = stringResource(R.string.creditcards_ecommerce_certification_spin),
        confirmButtonText = stringResource(R.string.certification_button_confirm),
        successScreenBuilder = { ShowSuccessScreen(navController, isDarkMode) },
        errorScreenBuilder = { ShowErrorScreen(navController, isDarkMode) },
    )
}

@Composable
private fun ShowSuccessScreen(
    navController: NavHostController,
    isDarkMode: Boolean
) {
    SuccessScreen(
        isDarkMode = isDarkMode,
        headerString = stringResource(R.string.creditcards_ecommerce_certification_header),
        bottomText = stringResource(R.string.creditcards_ecommerce_certification_result_OK),
        closeButtonText = stringResource(R.string.certification_button_close),
        closeButtonOnClick = { navController.popBackStack() },
    )
}


@Composable
private fun ShowErrorScreen(
    navController: NavHostController,
    isDarkMode: Boolean
) {
    // Only a close button is configured here.
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        headerString = stringResource(R.string.creditcards_ecommerce_certification_header),
        errorDescription = stringResource(R.string.creditcards_ecommerce_certification_result_NOK),
        button1Text = stringResource(R.string.certification_button_close),
        button1OnClick = { navController.popBackStack() }
    )
}
