package com.evnorix.rbcz.composable.feature.payment.domestic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonState
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.feature.payment.base.PaymentCertificationViewModel
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentDefault
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
fun DomesticPaymentCertificationScreen(
    navController: NavHostController,
    udsActivityViewModel: UdsActivityViewModel,
    isDarkMode: Boolean,
    viewModel: DomesticPaymentCertificationViewModel = hiltViewModel(),
    onSuccessScreen: (@Composable () -> Unit)? = null,
    onWarningScreen: (@Composable () -> Unit)? = null,
    onErrorScreen: (@Composable () -> Unit)? = null,
    duplicityReturnRoute: String? = null,
    limitChangedReturnRoute: String? = null,
    buttonText: String? = null,
    pageId: PageId? = PageId.APP_ACCOUNTS_NEWPAYMENT_CERTIFICATION,
    successPageId: PageId? = PageId.APP_ACCOUNTS_NEWPAYMENT_CERTIFICATION_OK,
    errorPageId: PageId? = PageId.APP_ACCOUNTS_NEWPAYMENT_CERTIFICATION_NOK
) {
    // These four states get initial values, so the !! below cannot fail. inProgress starts true,
    // so the screen reads as busy until the view model first emits.
    val inProgress by viewModel.inProgress.observeAsState(true)
    val signatureCheck by viewModel.signatureCheckEnabled.observeAsState(false)
    val errorShown by viewModel.errorShown.observeAsState(false)
    val warningShown by viewModel.warningShown.observeAsState(false)
    // These have no initial value and stay null until their LiveData first emits.
    val errorMessage by viewModel.errorMessage.observeAsState()
    val summary by viewModel.summary.observeAsState()
    val transactionEntitySet by viewModel.message.observeAsState()
    val isSigningEnabled by viewModel.signingEnabled.observeAsState()

    // The overload is used only when the recipient is verified and the confirmation method
    // applies. Otherwise the content variant gets the caller's success, warning and error slots
    // and buttonText, which the overload never receives.
    when (viewModel.hasVerifiedRecipient() && viewModel.isConfirmationMethod()) {
        true -> DomesticPaymentCertificationScreen(
            navController = navController,
            udsActivityViewModel = udsActivityViewModel,
            paymentViewModel = viewModel,
            inProgress = inProgress!!,
            isDarkMode = isDarkMode,
            signatureCheck = signatureCheck!!,
            errorShown = errorShown!!,
            warningShown = warningShown!!,
            message = transactionEntitySet,
            summary = summary,
            summaryEnabled = viewModel.isSummaryEnabled(),
            duplicityReturnRoute = duplicityReturnRoute,
            limitChangedReturnRoute = limitChangedReturnRoute,
            buttonText = errorMessage,
            signingEnabled = isSigningEnabled,
            pageId = pageId,
            successPageId = successPageId,
            errorPageId = errorPageId
        )
        false -> DomesticPaymentCertificationContent(
            navController = navController,
            udsActivityViewModel = udsActivityViewModel,
            paymentViewModel = viewModel,
            isDarkMode = isDarkMode,
            onSuccessScreen = onSuccessScreen,
            onWarningScreen = onWarningScreen,
            onErrorScreen = onErrorScreen,
            duplicityReturnRoute = duplicityReturnRoute,
            limitChangedReturnRoute = limitChangedReturnRoute,
            viewModelButtonText = errorMessage,
            viewmodelMessage = summary,
            viewmodelSummary = transactionEntitySet,
            viewModelIsSigningEnabled = isSigningEnabled,
            buttonText = buttonText,
            pageId = pageId,
            successPageId = successPageId,
            errorPageId = errorPageId
        )
    }
}

/**
 * Warning done screen shown for a duplicate payment, offering to repeat it or close.
 */
@Composable
private fun DuplicityWarningScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: PaymentCertificationViewModel,
    returnRoute: String,
    successPageId: PageId
) {
    // remember keeps the value read at first composition, so later changes to the view model's
    // signing flag never re-enable or disable the repeat button while this screen stays composed.
    val isSigningEnabled = remember { mutableStateOf(viewModel.isSigningEnabled()) }
    val state = DoneScreenType.Warning
    val tryPayment = stringResource(R.string.payment_finish_payment_duplicate_title)
    val paymentHeader = stringResource(R.string.payment_finish_payment_duplicate_payment_header)
    val paymentText = stringResource(R.string.payment_finish_payment_text_duplicate_payment)
    val buttonParallel2 = stringResource(R.string.certification_button_close)
    val buttonParallel2_1 = stringResource(R.string.payment_finish_payment_duplicate_button_repeat_payment)
    // Repeating a payment is allowed only while signing is enabled.
    val buttonState = if (isSigningEnabled.value) ButtonState.Default else ButtonState.Disabled
    val buttonOrientation = ButtonStackOrientation.Horizontal

    // Repeat marks the current payment data active again, if any, then navigates to returnRoute
    // popping up to it inclusively, so the back stack ends with one entry for that route rather
    // than a stacked copy. Close goes back to the default domestic payment flow instead.
    DoneScreen(
        state,
        isDarkMode,
        tryPayment,
        header = paymentHeader,
        text = paymentText,
        navController = navController,
        buttonParallelDescription2 = buttonParallel2_1,
        buttonParallelState2 = {
            PaymentScreenData.currentPaymentData()?.let { it.isActive = true }
            navController.navigate(
                returnRoute,
                NavOptions.Builder().setPopUpTo(returnRoute, true).build()
            )
        },
        buttonParallelState2_1 = buttonState,
        buttonParallelDescription = buttonParallel2,
        buttonParallelState = {
            navigateToDomesticPaymentDefault(navController)
        },
        buttonStackOrientation = buttonOrientation,
        screenId = successPageId
    )
}
