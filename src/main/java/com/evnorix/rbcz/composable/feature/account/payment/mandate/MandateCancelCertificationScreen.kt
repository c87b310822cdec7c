/*
 * Shows the PIN certification step for cancelling a mandate. It hands the view model and the texts
 * to pinCertificationScreen, which chooses between the success and error content lambdas. Both
 * result screens close by popping the back stack to the return route stored in
 * AccountPaymentsScreenData.cancelMandateCertification. They keep that return screen because
 * inclusive is false. That shared data must be set before this screen is composed.
 */
package com.evnorix.rbcz.composable.feature.account.payment.mandate

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
fun MandateCancelCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: MandateCancelCertificationViewModel = hiltViewModel(),
) {
    // The route is read once and passed to both result screens, so success and failure close to
    // the same screen; if cancelMandateCertification is null the non-null assertion throws here,
    // before anything is shown.
    val returnRoute = AccountPaymentsScreenData.cancelMandateCertification!!.returnScreen.route
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(R.string.mandates_delete_title),
        description = stringResource(R.string.mandates_delete_label_enter_spin),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = {
            ShowSuccessScreen(navController, isDarkMode, returnRoute)
        },
        errorContent = {
            ShowErrorScreen(navController, isDarkMode, returnRoute)
        },
    )
}

@Composable
private fun ShowSuccessScreen(navController: NavHostController, isDarkMode: Boolean, returnRoute: String) {
    val title = stringResource(R.string.mandates_delete_title)
    val labelSuccess = stringResource(R.string.mandates_delete_label_result_OK)
    // With inclusive false, popBackStack removes everything above the return route and leaves that
    // screen on top.
    SuccessScreen(
        isDarkMode = isDarkMode,
        title = title,
        message = labelSuccess,
        buttonText = stringResource(R.string.certification_button_close),
        onButtonClick = {
            navController.popBackStack(returnRoute, false)
        }
    )
}

@Composable
private fun ShowErrorScreen(navController: NavHostController, isDarkMode: Boolean, returnRoute: String) {
    val title = stringResource(R.string.mandates_delete_title)
    val label = stringResource(R.string.mandates_delete_label_result_NOK)
    // This mirrors the success screen but shows the failure text, and it sets only the primary
    // button.
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        title = title,
        message = label,
        primaryButtonText = stringResource(R.string.certification_button_close),
        onPrimaryButtonClick = {
            navController.popBackStack(returnRoute, false)
        }
    )
}
