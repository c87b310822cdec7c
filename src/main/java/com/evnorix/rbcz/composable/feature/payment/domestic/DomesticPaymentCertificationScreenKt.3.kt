package com.evnorix.rbcz.composable.feature.payment.domestic

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentLimitExceededScreen
import com.evnorix.rbcz.composable.feature.payment.utils.closePayment
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

// Error screen for a failed payment: a dedicated view when the message code marks an exceeded
// limit, otherwise a generic error view with a close button.
@Composable
private fun PaymentErrorScreen(
    controller: NavHostController,
    isDarkMode: Boolean,
    errorMessage: String,
    messageCode: String?,
    limitChangedReturnRoute: String?,
    errorPageId: PageId,
) {
    // A null messageCode never equals the decoded code, so it always falls through to the generic
    // error view.
    if (messageCode == decodeSixthChars(1973820477 - 1059259120 - 15).concatToString()) {
        // Without a return route, the limit screen sends the user back to the domestic payment
        // route after the limit changes.
        PaymentLimitExceededScreen(
            controller,
            isDarkMode,
            limitChangedReturnRoute ?: NavigationScreen.DomesticPayment.getRoute(),
            errorPageId,
        )
    } else {
        // Close leaves the whole payment flow via closePayment.
        ErrorScreenWithFooterButtons(
            isDarkMode,
            stringResource(id = R.string.payment_finish_payment_nok_header),
            message = errorMessage,
            negativeButtonTitle = stringResource(id = R.string.certification_button_close),
            onNegativeButtonClick = { controller.closePayment() },
            pageId = errorPageId,
        )
    }
}
