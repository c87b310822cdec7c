/*
 * Shows the result of a duplicity check for a payment to a mobile number, driven by two LiveData
 * flags from the Hilt-provided view model. A true success flag navigates once to the certification
 * route, while a true failure flag replaces the empty titled scaffold with an error screen.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import cz.rb.app.smartphonebanking.R
import com.evnorix.rbcz.composable.common.components.RbScaffoldEmptyScreen
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen

@Composable
private fun renderErrorScreen(
    navHostController: NavHostController,
    isDarkMode: Boolean
) {
    // The close button calls navigateToScreen with only the controller, so the destination is
    // decided there, not on this screen.
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.pnm_title),
        header = stringResource(R.string.error_title),
        message = stringResource(R.string.pnm_error_pnm_not_allowed),
        primaryButtonText = stringResource(R.string.button_close),
        onPrimaryButtonClick = { navigateToScreen(navHostController) }
    )
}

@Composable
fun PaymentToMobileRepaymentDuplicityScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: PaymentToMobileRepaymentDuplicityViewModel = hiltViewModel()
) {
    val shouldContinueToCertification by viewModel.success.observeAsState(initial = false)
    val duplicityFound by viewModel.failure.observeAsState(initial = false)
    // Saved across configuration changes, so a success value still true after recreation does not
    // push the certification route a second time.
    var hasNavigatedToCertification by rememberSaveable { mutableStateOf(false) }

    // The effect restarts each time the success value changes; with the initial false it does
    // nothing.
    LaunchedEffect(shouldContinueToCertification) {
        if (shouldContinueToCertification && !hasNavigatedToCertification) {
            hasNavigatedToCertification = true
            navController.navigate(NavigationScreen.PaymentToMobileCertification.route)
        }
    }

    // This branch only picks the content; the navigation effect above still runs whatever the
    // failure flag holds.
    if (duplicityFound == true) {
        renderErrorScreen(navController, isDarkModeState.value)
    } else {
        // Empty scaffold with the title while no duplicity error is reported
        RbScaffoldEmptyScreen(
            title = stringResource(R.string.pnm_title)
        )
    }
}
