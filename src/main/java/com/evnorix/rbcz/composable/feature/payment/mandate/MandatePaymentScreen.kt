/*
 * Shows the mandate form through the shared payment screen, passing it the view model, localized
 * title and button label, and a lambda that opens the mandate settings route, then logs a page
 * view whose id reflects whether source editing data exists.
 */
package com.evnorix.rbcz.composable.feature.payment.mandate

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import cz.rb.app.smartphonebanking.R
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.base.PaymentScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId

/**
 * Composable screen for editing new Mandate
 */
@Composable
fun MandatePaymentScreen(
    navController: NavHostController,
    viewModel: MandatePaymentViewModel = hiltViewModel()
) {
    PaymentScreen(
        navController,
        viewModel,
        title = stringResource(R.string.mandates_new_title),
        continueButtonLabel = stringResource(R.string.mandates_form_button_continue)
    ) {
        // Trailing lambda of PaymentScreen; PaymentScreen decides when it runs.
        navController.navigate(NavigationScreen.MandatePaymentSettings.route)
    }

    // The id is read from PaymentScreenData each time this composable runs, so edit versus new
    // follows its current state.
    logPageView(
        pageId =
        if (PaymentScreenData.hasSourceEditingData()) PageId.APP_MANDATES_COLLECTION_MANDATES_EDIT
        else PageId.APP_MANDATES_COLLECTION_MANDATES_NEW
    )
}
