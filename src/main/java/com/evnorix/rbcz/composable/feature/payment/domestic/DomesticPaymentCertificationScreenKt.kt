package com.evnorix.rbcz.composable.feature.payment.domestic

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

object DomesticPaymentCertificationScreenKt {
    /**
     * Certification screen of a domestic payment. When one of the navigation flags is set, the
     * success, error or warning screen is shown instead of the certification scaffold.
     *
     * @param navigateToSuccess    ``true`` to render the success/done screen.
     * @param navigateToError      ``true`` to render the error screen.
     * @param navigateToWarning    ``true`` to render the warning screen.
     * @param doneScreenTitle      Title of the done screen; on the error screen a fallback title is used when it is null.
     */
    @Composable
    fun domesticPaymentCertificationScreen(
        navController: NavHostController,
        udsActivityViewModel: UdsActivityViewModel,
        viewModel: DomesticPaymentCertificationViewModel,
        loading: Boolean,
        isDarkMode: Boolean,
        navigateToSuccess: Boolean,
        navigateToError: Boolean,
        navigateToWarning: Boolean,
        doneScreenTitle: String?,
        successScreenInfoText: AnnotatedString?,
        isTemplateButtonVisible: Boolean,
        duplicityReturnRoute: String?,
        limitChangedReturnRoute: String?,
        messageCode: String?,
        doneScreenExtended: Boolean?,
        pageId: PageId,
        successPageId: PageId,
        errorPageId: PageId
    ) {
        // The flags are checked in a fixed order, so success wins over error and error over
        // warning when more than one is set; the scaffold shows only when all three are false.
        if (navigateToSuccess) {
            // A null doneScreenExtended counts as false here, while the warning screen receives it
            // unchanged.
            PaymentDoneScreen(
                    navController,
                    udsActivityViewModel,
                    isDarkMode,
                    DoneScreenType.Success,
                    doneScreenTitle,
                    successScreenInfoText,
                    doneScreenExtended == true,
                    isTemplateButtonVisible,
                    successPageId)
        } else if (navigateToError) {
            // The fallback title on the right of the elvis is built only when doneScreenTitle is
            // null.
            PaymentErrorScreen(
                    navController,
                    isDarkMode,
                    doneScreenTitle ?: String(errorTitleChars((0x6626e0f6 xor 0x54f3ee57) - 83)).intern(),
                    messageCode,
                    limitChangedReturnRoute,
                    errorPageId)
        } else if (navigateToWarning) {
            // The warning screen gets the success page id, not the error one.
            WarningScreen(
                    navController,
                    udsActivityViewModel,
                    viewModel,
                    isDarkMode,
                    duplicityReturnRoute,
                    messageCode,
                    successScreenInfoText,
                    doneScreenTitle,
                    doneScreenExtended,
                    successPageId)
        } else {
            // The back button is hidden and the content lambda is empty, so this state shows only
            // the header and the loading state.
            RbScaffold(
                    showBackButton = false,
                    navController = navController,
                    title = stringResource(R.string.payment_certification_header),
                    isLoading = loading,
                    pageId = pageId) { }
        }
    }
}
