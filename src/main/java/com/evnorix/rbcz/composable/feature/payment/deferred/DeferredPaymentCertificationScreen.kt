/*
 * Adapts the domestic payment certification screen to deferred payments by passing it a deferred
 * view model and the deferred page ID. All layout and certification behaviour comes from the
 * domestic screen.
 */
package com.evnorix.rbcz.composable.feature.payment.deferred

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentCertificationScreen
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.data.mch.model.PageId

/**
 * The view model defaults to a Hilt-scoped instance for the current navigation entry. Reading
 * isDarkModeState.value here subscribes this composable, so a theme change recomposes the domestic
 * screen.
 */
@Composable
fun deferredPaymentCertificationScreen(
    navController: NavHostController,
    serviceEntryPoint: UdsActivityViewModel,
    isDarkModeState: State<Boolean>,
    viewModel: DeferredPaymentCertificationViewModel = hiltViewModel()
) {
    // Reuses the domestic certification screen with this page ID; success and failure report the
    // same page IDs as a new payment.
    DomesticPaymentCertificationScreen(
        navController = navController,
        udsActivityViewModel = serviceEntryPoint,
        isDarkMode = isDarkModeState.value,
        viewModel = viewModel,
        pageId = PageId.DEFERRED_PAYMENT_LOAN_REPAYMENT,
        successPageId = PageId.APP_ACCOUNTS_NEWPAYMENT_CERTIFICATION_OK,
        errorPageId = PageId.APP_ACCOUNTS_NEWPAYMENT_CERTIFICATION_NOK,
    )
}
