package com.evnorix.rbcz.composable.feature.payment.standingorder

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericDateField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryScreen
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentSummaryFields
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Summary of a new or changed standing order: the payment fields and its first and last dates.
 */
@Composable
fun StandingOrderSummaryScreen(
    navController: NavHostController,
    viewModel: StandingOrderSummaryViewModel = hiltViewModel(),
) {
    PaymentSummaryScreen(
        navController = navController,
        viewModel = viewModel,
        title = stringResource(R.string.standing_orders_name_placeholder),
        mainWidgetAdditionalContent = {
            DomesticPaymentSummaryFields()
            PaymentScreenData.paymentData?.firstPaymentDate?.let {
                PaymentSummaryGenericDateField(stringResource(R.string.standing_orders_new_label_valid_from), it)
            }
            PaymentSummaryGenericDateField(
                stringResource(R.string.standing_orders_new_label_valid_to),
                PaymentScreenData.paymentData?.endDate,
                showDivider = false,
            )
        },
        continueButtonWithSwipe = true,
        pageId = PageId.APP_ACCOUNTS_STANDING_NEW_SUMMARY,
        onContinue = { navController.navigate(NavigationScreen.StandingOrderCertification.route) },
    )
}
