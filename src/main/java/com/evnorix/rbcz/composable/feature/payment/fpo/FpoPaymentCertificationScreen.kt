package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.pin.ShowErrorScreen
import com.evnorix.rbcz.composable.feature.pin.ShowSuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Confirms a foreign (FPO) or SEPA payment with the PIN; the branch follows the payment data's
 * branch name, as in [FpoPaymentCertificationViewModel]. Both results return to the payments
 * intro.
 */
@Composable
fun FpoPaymentCertificationScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: FpoPaymentCertificationViewModel = hiltViewModel(),
) {
    val isSepa = PaymentScreenData.paymentData?.branchName == "SEPA"
    val title = stringResource(if (isSepa) R.string.FPO_payment_form_title_sepa else R.string.FPO_payment_form_title_fpo)
    val backToPayments = {
        navController.popBackStack(NavigationScreen.PaymentsIntro.route, inclusive = false)
        Unit
    }
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(R.string.payment_certification_header),
        description = stringResource(R.string.FPO_payment_certification_label_enter_spin),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = {
            ShowSuccessScreen(
                successHeader = title,
                successTitle = stringResource(R.string.FPO_payment_certification_result_ok),
                isDarkMode = isDarkModeState.value,
                successPageId = if (isSepa) PageId.APP_ACCOUNTS_FPO_SEPA_NEWPAYMENT_CERTIFICATION
                else PageId.APP_ACCOUNTS_FPO_NEWPAYMENT_CERTIFICATION,
                onMainButtonClicked = backToPayments,
            )
        },
        errorContent = {
            ShowErrorScreen(
                errorHeader = title,
                errorTitle = stringResource(R.string.FPO_payment_certification_result_nok),
                isDarkMode = isDarkModeState.value,
                infoText = viewModel.errorInfoText.value,
                errorPageId = if (isSepa) PageId.APP_ACCOUNTS_FPO_SEPA_NEWPAYMENT_CERTIFICATION
                else PageId.APP_ACCOUNTS_FPO_NEWPAYMENT_CERTIFICATION,
                onMainButtonClicked = backToPayments,
            )
        },
    )
}
