package com.evnorix.rbcz.composable.feature.payment.base.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.feature.payment.utils.closePayment
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * The result of a payment refused for its payment limit: the payer may change the limit (the payment
 * flow is then resumed at [limitChangedReturnRoute]) or close the payment.
 */
@Composable
fun PaymentLimitExceededScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    limitChangedReturnRoute: String,
    pageId: PageId,
) {
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.payment_finish_payment_nok_header),
        message = stringResource(R.string.payment_finish_payment_limit_exceeded),
        pageId = pageId,
        primaryButtonText = stringResource(R.string.limits_button_change),
        onPrimaryButtonClick = PaymentLimitExceededNavigation(navController, limitChangedReturnRoute),
        secondaryButtonText = stringResource(R.string.certification_button_close),
        onSecondaryButtonClick = { navController.closePayment() },
    )
}
