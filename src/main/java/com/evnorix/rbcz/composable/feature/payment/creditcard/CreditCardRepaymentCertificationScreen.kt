package com.evnorix.rbcz.composable.feature.payment.creditcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentCertificationScreen

/**
 * Confirms the credit-card repayment with the domestic payment certification screen.
 */
@Composable
fun CreditCardRepaymentCertificationScreen(
    navController: NavHostController,
    serviceEntryPoint: UdsActivityViewModel,
    isDarkModeState: State<Boolean>,
    viewModel: CreditCardRepaymentCertificationViewModel = hiltViewModel(),
) {
    DomesticPaymentCertificationScreen(
        navController = navController,
        udsActivityViewModel = serviceEntryPoint,
        isDarkMode = isDarkModeState.value,
        viewModel = viewModel,
    )
}
