/*
 * Shows the confirmation step of an exchange conversion by handing the shared certification UI
 * conversion-specific titles and the same view model that this screen observes for completion.
 * Once that view model reports the certification finished, it may start the in-app review flow.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.feature.pin.ConfirmationCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.requestInAppReviewFlowWithCondition
import cz.rb.app.smartphonebanking.R

@Composable
fun RbExchangeFormCertificationScreen(
    navController: NavHostController,
    udsActivityViewModel: UdsActivityViewModel,
    isDarkMode: Boolean,
    viewModel: RbExchangeFormCertificationViewModel = hiltViewModel()
) {
    // Starts as false until the LiveData emits, so no review request is made before certification
    // completes.
    val isRbExchangeFinished by viewModel.certificationFinished.observeAsState(false)

    if (isRbExchangeFinished) {
        // Called in the composition body, so it is reached again on every recomposition while the
        // flag stays true.
        requestInAppReviewFlowWithCondition(udsActivityViewModel)
    }

    // The main button pops up to and including the form route, removing both the form and this
    // screen from the back stack.
    ConfirmationCertificationScreen(
        navController = navController,
        viewModel = viewModel,
        isDarkMode = isDarkMode,
        title = stringResource(R.string.spb_conversion_header),
        successTitle = stringResource(R.string.payment_finish_status_realized),
        errorTitle = stringResource(R.string.generic_error_message),
        onMainButtonClicked = {
            navController.popBackStack(
                route = NavigationScreen.RbExchangeForm.route,
                inclusive = true
            )
        }
    )
}
