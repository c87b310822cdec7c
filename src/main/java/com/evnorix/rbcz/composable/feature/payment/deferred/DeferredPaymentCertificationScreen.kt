package com.evnorix.rbcz.composable.feature.payment.deferred

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.feature.payment.domestic.paymentCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId

@Composable
fun deferredPaymentCertificationScreen(
    navController: NavHostController,
    udsActivityViewModel: UdsActivityViewModel,
    isDarkMode: Boolean,
    viewModel: DeferredPaymentCertificationViewModel = hiltViewModel()
) {
    // Each observed value is null until its LiveData first emits, so the shared screen must handle
    // null error, summary, message and PIN state.
    val errorMessage by viewModel.errorMessage.observeAsState()
    val summary by viewModel.summary.observeAsState()
    val message by viewModel.message.observeAsState()
    val pinRequired by viewModel.pinRequired.observeAsState()
    // Reuses the domestic certification screen with this route and page ID; success and failure
    // report the same page IDs as a new payment.
    paymentCertificationScreen(
        navController = navController,
        udsActivityViewModel = udsActivityViewModel,
        viewModel = viewModel,
        isDarkMode = isDarkMode,
        route = NavigationScreen.DeferredPaymentCertification.route,
        errorMessage = errorMessage,
        summary = summary,
        message = message,
        pinRequired = pinRequired,
        pageId = PageId.DEFERRED_PAYMENT_LOAN_REPAYMENT,
        pageSuccess = PageId.APP_ACCOUNTS_NEWPAYMENT_CERTIFICATION_OK,
        pageFail = PageId.APP_ACCOUNTS_NEWPAYMENT_CERTIFICATION_NOK,
    )
}
