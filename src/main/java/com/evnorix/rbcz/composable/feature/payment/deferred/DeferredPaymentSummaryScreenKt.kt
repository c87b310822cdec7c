/*
 * Shows the deferred-payment summary through the shared PaymentSummaryScreen, with the summary
 * header, no extra main-widget content and a continue action leading to certification.
 */
package com.evnorix.rbcz.composable.feature.payment.deferred

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * Without an explicit view model, Hilt supplies one scoped to the current ViewModelStoreOwner.
 */
@Composable
public fun DeferredPaymentSummaryScreen(
    controller: NavHostController,
    viewModel: DeferredPaymentSummaryViewModel = hiltViewModel()
): Unit {
    // Navigating without popping leaves this summary on the back stack, so back from certification
    // returns here.
    PaymentSummaryScreen(controller,
        viewModel,
        stringResource(R.string.payment_summary_header),
        mainWidgetAdditionalContent = {},
        onContinue = { controller.navigate(NavigationScreen.DeferredPaymentCertification.route) })
}
