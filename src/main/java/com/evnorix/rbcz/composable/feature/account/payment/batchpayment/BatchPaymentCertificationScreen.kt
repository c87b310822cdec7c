/*
 * Runs the PIN certification flow for a batch of payments, worded for deletion or authorization
 * depending on the view model's isBatchDelete. The view model goes to pinCertificationScreen,
 * which shows either the success or the error content. The success content picks its message from
 * the view model's certificationResult. Both result screens close the same way: they set
 * AccountPaymentsScreenData.thirdFlag and then pop the back stack.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.requestInAppReviewFlowWithCondition
import cz.rb.app.smartphonebanking.R

@Composable
fun BatchPaymentCertificationScreen(
    navController: NavHostController,
    udsActivityViewModel: UdsActivityViewModel,
    isDarkMode: Boolean,
    viewModel: BatchPaymentCertificationViewModel = hiltViewModel()
) {
    val title = stringResource(R.string.batch_payments_title)
    // The same delete-or-authorize check picks the wording of both result screens, so the prompt
    // and the outcome stay consistent.
    val spinLabel = stringResource(
        if (viewModel.isBatchDelete()) R.string.batch_payments_spin_label_delete else R.string.batch_payments_spin_label_authorize
    )

    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = title,
        description = spinLabel,
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = { ShowSuccessScreen(navController, isDarkMode, viewModel.isBatchDelete(), viewModel.certificationResult, udsActivityViewModel) },
        errorContent = { ShowErrorScreen(navController, isDarkMode, viewModel.isBatchDelete()) }
    )
}

@Composable
private fun ShowErrorScreen(navController: NavHostController, isDarkMode: Boolean, isDeleteAction: Boolean) {
    val title = stringResource(R.string.batch_payments_title)
    val label = stringResource(
        if (isDeleteAction) R.string.batch_payments_delete_result_label_NOK else R.string.batch_payments_result_label_NOK
    )
    val closeButton = stringResource(R.string.certification_button_close)

    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        title = title,
        message = label,
        primaryButtonText = closeButton,
        onPrimaryButtonClick = { AccountPaymentsScreenData.thirdFlag = true; navController.popBackStack() }
    )
}

@Composable
private fun ShowSuccessScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    isDeleteAction: Boolean,
    successCertificationResult: SuccessCertificationResult,
    udsActivityViewModel: UdsActivityViewModel
) {
    val title = stringResource(R.string.batch_payments_title)

    // Only authorization results ask for the in-app review; deletions skip it.
    if (!isDeleteAction) requestInAppReviewFlowWithCondition(udsActivityViewModel)

    // The message comes from the result rather than from isDeleteAction. Because the when is used
    // as a value, any new SuccessCertificationResult case won't compile until it is given a label.
    val labelRes = when (successCertificationResult) {
        SuccessCertificationResult.OK -> R.string.batch_payments_result_label_OK
        SuccessCertificationResult.WAITING_FOR_SIGNATURES -> R.string.payment_finish_status_realized_waiting_for_signatures
        SuccessCertificationResult.DELETE -> R.string.batch_payments_delete_result_label_OK
    }

    val label = stringResource(labelRes)

    val closeButton = stringResource(R.string.certification_button_close)

    SuccessScreen(
        isDarkMode = isDarkMode,
        title = title,
        message = label,
        buttonText = closeButton,
        onButtonClick = { AccountPaymentsScreenData.thirdFlag = true; navController.popBackStack() }
    )
}
