package com.evnorix.rbcz.composable.feature.payment.deferred

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.base.PaymentScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Repayment of a deferred (pay-later) purchase on the shared payment form; the instalment amount
 * is checked by the view model before the summary.
 */
@Composable
fun DeferredPaymentScreen(
    navController: NavHostController,
    viewModel: DeferredPaymentViewModel = hiltViewModel(),
) {
    val errorMessage by viewModel.errorMessage.observeAsState()
    PaymentScreen(
        navController = navController,
        viewModel = viewModel,
        title = stringResource(R.string.dp_loan_title),
        validateAmount = viewModel::validateInstalment,
        amountErrorMessage = errorMessage,
        pageId = PageId.DEFERRED_PAYMENT_LOAN_REPAYMENT,
        onContinue = { navController.navigate(NavigationScreen.DeferredPaymentSummary.route) },
    )
}
