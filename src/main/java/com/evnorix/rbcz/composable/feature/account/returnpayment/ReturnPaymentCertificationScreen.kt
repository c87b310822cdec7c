/*
 * Lets the user confirm a payment return with a PIN. It hands the view model, texts and two
 * outcome screens to pinCertificationScreen, which decides which outcome to show. The error
 * outcome adds an extra message only when the view model's errorMessage equals "ERR_COM_012". Both
 * outcomes close through popReturnPaymentBackStack, which goes back to the route stored in
 * ReturnPaymentScreenData.currentRoute.
 */
package com.evnorix.rbcz.composable.feature.account.returnpayment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId

import cz.rb.app.smartphonebanking.R

@Composable
fun ReturnPaymentCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: ReturnPaymentCertificationViewModel = hiltViewModel(),
) {
    // observeAsState recomposes this screen when errorMessage changes, so the error lambda reads
    // the latest code. Before any value arrives it is null, which makes isErrCom012 false.
    val messageCode by viewModel.errorMessage.observeAsState()

    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(id = R.string.transaction_payment_return_title),
        description = stringResource(id = R.string.transaction_payment_return_certification_label_spin),
        buttonText = stringResource(id = R.string.certification_button_confirm),
        successContent = { ShowSuccessScreen(navController = navController, isDarkMode = isDarkMode) },
        errorContent = { ShowErrorScreen(navController = navController, isDarkMode = isDarkMode, isErrCom012 = messageCode == "ERR_COM_012") },
    )
    // Logs the certification page id. The success screen logs its own separate page id when it is
    // shown.
    logPageView(PageId.APP_TRANSACTION_PAYMENT_RETURN_CERTIFICATION)
}

@Composable
private fun ShowSuccessScreen(navController: NavHostController, isDarkMode: Boolean) {
    val title = stringResource(R.string.transaction_payment_return_title)
    val body1 = stringResource(R.string.transaction_payment_return_certification_ok_text1)
    val body2 = stringResource(R.string.transaction_payment_return_certification_ok_text2)
    val buttonText = stringResource(R.string.certification_button_close)

    // header and message take the two separate success texts. The close button leaves the whole
    // return flow rather than going back one step.
    SuccessScreen(
        isDarkMode = isDarkMode,
        title = title,
        header = body1,
        message = body2,
        buttonText = buttonText,
        onButtonClick = { popReturnPaymentBackStack(navController = navController) },
    )

    logPageView(PageId.APP_TRANSACTION_PAYMENT_RETURN_CERTIFICATION_OK)
}

@Composable
private fun ShowErrorScreen(navController: NavHostController, isDarkMode: Boolean, isErrCom012: Boolean) {
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.transaction_payment_return_title),
        header = stringResource(R.string.transaction_payment_return_certification_nok),
        message = if (isErrCom012) stringResource(R.string.transaction_payment_return_certification_nok_text_ERR_COM_012) else null,
        primaryButtonText = stringResource(R.string.certification_button_close),
        onPrimaryButtonClick = { popReturnPaymentBackStack(navController = navController) },
    )
}

/**
 * Used by both outcome screens, so success and failure leave the flow the same way.
 */
private fun popReturnPaymentBackStack(navController: NavHostController) {
    ReturnPaymentScreenData.currentRoute?.let {
        // inclusive = false pops every entry above the stored route and keeps that route itself as
        // the new top. If currentRoute is null, nothing is popped and the current screen stays.
        navController.popBackStack(route = it, inclusive = false)
    }
}
