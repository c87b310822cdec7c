package com.evnorix.rbcz.composable.feature.payment.mandate

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryAmountField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericDateField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryScreen
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Summary of a collection mandate: its limit and the dates it is valid from and to.
 */
@Composable
fun MandatePaymentSummaryScreen(
    navController: NavHostController,
    viewModel: MandatePaymentSummaryViewModel = hiltViewModel(),
) {
    PaymentSummaryScreen(
        navController = navController,
        viewModel = viewModel,
        title = stringResource(R.string.mandates_summary_title),
        mainWidgetAdditionalContent = {
            val paymentData = PaymentScreenData.paymentData
            PaymentSummaryAmountField(
                label = stringResource(R.string.mandates_new_label_limit),
                value = paymentData?.amount,
                currency = paymentData?.memo,
            )
            PaymentSummaryGenericDateField(stringResource(R.string.mandates_new_label_valid_from), paymentData?.firstPaymentDate)
            PaymentSummaryGenericDateField(
                stringResource(R.string.mandates_new_label_valid_to),
                paymentData?.endDate,
                showDivider = false,
            )
        },
        continueButtonWithSwipe = true,
        pageId = PageId.APP_ACCOUNTS_NEWPAYMENT_SUMMARY,
        onContinue = { navController.navigate(NavigationScreen.MandatePaymentCertification.route) },
    )
}
