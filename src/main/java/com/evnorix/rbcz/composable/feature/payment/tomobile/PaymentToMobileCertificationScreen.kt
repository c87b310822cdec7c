package com.evnorix.rbcz.composable.feature.payment.tomobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId

/**
 * Confirms the payment to a phone number with the domestic certification screen; a duplicate
 * payment goes back to the duplicity screen.
 */
@Composable
fun PaymentToMobileCertificationScreen(
    navController: NavHostController,
    serviceEntryPoint: UdsActivityViewModel,
    isDarkModeState: State<Boolean>,
    viewModel: PaymentToMobileCertificationViewModel = hiltViewModel(),
) {
    DomesticPaymentCertificationScreen(
        navController = navController,
        udsActivityViewModel = serviceEntryPoint,
        isDarkMode = isDarkModeState.value,
        viewModel = viewModel,
        duplicityReturnRoute = NavigationScreen.PaymentToMobileRepaymentDuplicity.route,
        pageId = PageId.APP_PNM_CERTIFICATION,
        successPageId = PageId.APP_PNM_CERTIFICATION,
        errorPageId = PageId.APP_PNM_CERTIFICATION,
    )
}
