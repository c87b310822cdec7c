package com.evnorix.rbcz.composable.feature.payment.tomobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryScreen
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentSummaryFields
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Summary of a payment to a phone number: the phone number and the payment fields. Confirming
 * goes on to the certification (a payment the bank flags as a duplicate is repeated from there).
 */
@Composable
fun PaymentToMobileSummaryScreen(
    navController: NavHostController,
    viewModel: PaymentToMobileSummaryViewModel = hiltViewModel(),
) {
    val phoneNumber by viewModel.phoneNumber.observeAsState()
    PaymentSummaryScreen(
        navController = navController,
        viewModel = viewModel,
        title = stringResource(R.string.pnm_title),
        mainWidgetAdditionalContent = {
            phoneNumber?.let { PaymentSummaryGenericField(stringResource(R.string.pnm_label_phone), it) }
            DomesticPaymentSummaryFields()
        },
        continueButtonWithSwipe = true,
        pageId = PageId.APP_PNM_STEP3_SUMMARY,
        onContinue = { navController.navigate(NavigationScreen.PaymentToMobileCertification.route) },
    )
}
