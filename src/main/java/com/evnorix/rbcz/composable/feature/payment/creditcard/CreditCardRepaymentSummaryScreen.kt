package com.evnorix.rbcz.composable.feature.payment.creditcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryScreen
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentSummaryFields
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Summary of a credit-card repayment: the payment to the card's repayment account.
 */
@Composable
fun CreditCardRepaymentSummaryScreen(
    navController: NavHostController,
    viewModel: CreditCardRepaymentSummaryViewModel = hiltViewModel(),
) {
    PaymentSummaryScreen(
        navController = navController,
        viewModel = viewModel,
        title = stringResource(R.string.creditcards_instalment_title),
        mainWidgetAdditionalContent = { DomesticPaymentSummaryFields() },
        continueButtonWithSwipe = true,
        pageId = PageId.APP_ACCOUNTS_NEWPAYMENT_SUMMARY,
        onContinue = { navController.navigate(NavigationScreen.CreditCardRepaymentCertification.route) },
    )
}
