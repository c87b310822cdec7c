package com.evnorix.rbcz.composable.feature.payment.domestic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryAmountField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryCsField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryDueDateField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryMessageForMeField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryMessageForRecipientField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryScreen
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummarySsField
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId

/**
 * Summary of a domestic payment before it is confirmed: amount, due date, messages and symbols;
 * an instant-payment alert when the view model raises one.
 */
@Composable
fun DomesticPaymentSummaryScreen(
    navController: NavHostController,
    viewModel: DomesticPaymentSummaryViewModel = hiltViewModel(),
) {
    val alertMessage by viewModel.alertMessage.observeAsState()
    val alertVisible by viewModel.alertVisible.observeAsState(false)
    PaymentSummaryScreen(
        navController = navController,
        viewModel = viewModel,
        alertMessage = alertMessage.takeIf { alertVisible },
        alertInfoStyle = true,
        mainWidgetAdditionalContent = { DomesticPaymentSummaryFields() },
        continueButtonWithSwipe = true,
        pageId = PageId.APP_ACCOUNTS_NEWPAYMENT_SUMMARY,
        onContinue = { navController.navigate(NavigationScreen.DomesticPaymentCertification.route) },
    )
}

/**
 * The fields of a domestic payment shown in its summaries (payment, standing order, mandate).
 */
@Composable
internal fun DomesticPaymentSummaryFields() {
    val paymentData = PaymentScreenData.paymentData
    PaymentSummaryAmountField(value = paymentData?.amount, currency = paymentData?.memo)
    PaymentSummaryDueDateField()
    PaymentSummaryMessageForRecipientField()
    PaymentSummaryMessageForMeField()
    PaymentSummaryCsField()
    PaymentSummarySsField(showDivider = false)
}
