/*
 * Shows the certification step for cancelling a waiting payment order and the result screen that
 * follows it. The entry composable picks one of two paths: a no-PIN path driven only by the view
 * model's LiveData flags, or a PIN path handed to pinCertificationScreen. Both paths end in the
 * same success and error screens, so their titles and messages stay in step. The shared
 * AccountPaymentsScreenData object must already hold cancelPaymentCertification when this screen
 * composes, and the close buttons write firstFlag back into it before leaving.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.design.text.RunningCaption
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToRouteOrFallback
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import cz.rb.app.smartphonebanking.R
import strings.StringLookup

@Composable
fun PaymentCancelCertificationScreen(
    navController: NavHostController,

    isDarkMode: Boolean,
    viewModel: PaymentCancelCertificationViewModel = hiltViewModel()
) {
    val paymentOrder = viewModel.paymentOrder
    // The !! throws a NullPointerException if cancelPaymentCertification is unset, so whoever
    // navigates here must fill it first.
    val returnRoute = AccountPaymentsScreenData.cancelPaymentCertification!!.returnScreen.route

    // These initial values count until each LiveData emits: not finished, no error and loading. So
    // the no-PIN path first shows the loading scaffold, not a result.
    val certificationFinished = viewModel.certificationFinished.observeAsState(false)
    val errorShown = viewModel.errorShown.observeAsState(false)
    val inProgress = viewModel.isLoading.observeAsState(true)

    // Both conditions must hold for the no-PIN path; if either is false, the user certifies with a
    // PIN.
    if (viewModel.ownAccount && viewModel.isConfirmationMethod) {
        NoPinCertificationScreen(
            navController,
            isDarkMode,
            inProgress.value,
            certificationFinished.value,
            errorShown.value,
            returnRoute,
            paymentOrder
        )
    } else {
        // SEPA is tested before FPO, so an order with both flags set gets the SEPA strings. Only
        // an order with neither flag falls through to the generic text.
        val title = if (paymentOrder.isSepa)
            stringResource(R.string.sepa_payments_waiting_cancel_payment_title)
        else if (paymentOrder.isFpo)
            stringResource(R.string.fpo_payments_waiting_cancel_payment_title)
        else
            stringResource(R.string.payments_waiting_cancel_payment_title)
        val pinText = if (paymentOrder.isSepa)
            stringResource(R.string.sepa_payments_waiting_cancel_label_enter_spin)
        else if (paymentOrder.isFpo)
            stringResource(R.string.fpo_payments_waiting_cancel_label_enter_spin)
        else
            stringResource(R.string.payments_waiting_cancel_lable_enter_spin)

        // The view model is passed as the certification model. The success and error lambdas reuse
        // the same result screens as the no-PIN path, with the same return route.
        pinCertificationScreen(
            model = viewModel,
            navController = navController,
            title = title,
            description = pinText,
            buttonText = stringResource(R.string.certification_button_confirm),
            successContent = {
                ShowSuccessScreen(navController, isDarkMode, returnRoute, paymentOrder)
            },
            errorContent = {
                ShowErrorScreen(navController, isDarkMode, returnRoute, paymentOrder)
            }
        )
    }
}

/**
 * Renders from three flags and holds no state of its own, so it recomposes whenever the caller's
 * observed values change.
 */
@Composable
fun NoPinCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    loading: Boolean,
    navigateToSuccess: Boolean,
    navigateToError: Boolean,
    returnRoute: String,
    paymentOrder: PaymentOrder
) {
    // Success is checked first, so if both flags are true the success screen wins over the error
    // screen.
    if (navigateToSuccess) {
        ShowSuccessScreen(
            navController = navController,
            isDarkMode = isDarkMode,
            returnRoute = returnRoute,
            paymentOrder = paymentOrder
        )
    } else if (navigateToError) {
        ShowErrorScreen(
            navController = navController,
            isDarkMode = isDarkMode,
            returnRoute = returnRoute,
            paymentOrder = paymentOrder
        )
    } else {
        // Until a result flag turns true, only this scaffold shows. Its progress indicator follows
        // the loading flag.
        RbScaffold(
            navigateUp = false,
            navController = navController,
            title = stringResource(R.string.payments_waiting_cancel_payment_title),
            loading = loading
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UnifiedDesignSystemTheme.spaces.large),
            ) {}
        }
    }
}

/**
 * Picks the title and message with the same SEPA, then FPO, then default order as the entry
 * screen. Standing orders also get an extra body.
 */
@Composable
private fun ShowSuccessScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    returnRoute: String,
    paymentOrder: PaymentOrder
) {
    val title = if (paymentOrder.isSepa)
        stringResource(R.string.sepa_payments_waiting_cancel_payment_title)
    else if (paymentOrder.isFpo)
        stringResource(R.string.fpo_payments_waiting_cancel_payment_title)
    else
        stringResource(R.string.payments_waiting_cancel_payment_title)
    val subtitle = if (paymentOrder.isSepa)
        stringResource(R.string.sepa_payments_waiting_cancel_result_OK)
    else if (paymentOrder.isFpo)
        stringResource(R.string.fpo_payments_waiting_cancel_result_OK)
    else
        stringResource(R.string.payments_waiting_cancel_result_OK)

    // Standing orders get an extra hint and a link to the standing order list
    val bodyContent: (@Composable ColumnScope.() -> Unit)? = if (paymentOrder.isSDpo) {
        {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Joins three resources: the OK text, a space and the bold fragment, then a blank
                // line and the standing-order hint.
                val text = stringResource(R.string.payments_waiting_sdpo_edit_OK_text)
                            .plus(" " + stringResource(R.string.payments_waiting_sdpo_OK_text_bold))
                            .plus("\n\n" + stringResource(R.string.payments_waiting_sdpo_text))
                // The bold fragment is loaded again on its own so it can be passed, together with
                // the full text, to the emphasis attribute.
                val boldText = stringResource(R.string.payments_waiting_sdpo_OK_text_bold)
                RunningCaption(
                    text = RichText(
                        text,
                        attributes = listOfNotNull(
                            RichTextAttribute(
                                RichTextAttributeType.Style(UnifiedDesignSystemTheme.typography.emphasis),
                                boldText
                            )
                        )
                    ),
                    modifier = Modifier.fillMaxWidth()
                        .padding(top = UnifiedDesignSystemTheme.spaces.huge)
                        .padding(horizontal = UnifiedDesignSystemTheme.spaces.huge)
                )
                ButtonSmallUDS(
                    stringResource(R.string.payments_waiting_sdpo_link),
                    Modifier.padding(top = UnifiedDesignSystemTheme.spaces.buttonTopSpacing),
                    colors = ButtonSmallUDSDefaults.outlinedColors()
                ) {
                    // requireNotNull throws an IllegalArgumentException, with the looked-up
                    // message, when paymentList or its accountWithCurrency is null. That failure
                    // happens on the click, before any navigation. The list data is written before
                    // navigate is called.
                    AccountPaymentsScreenData.standingOrderList =
                        AccountPaymentsScreenData.StandingOrderListData(
                            requireNotNull(AccountPaymentsScreenData.paymentList?.accountWithCurrency) {
                                StringLookup.get(944)
                            }
                        )
                    // With inclusive = false, every entry above AccountDetail is popped but
                    // AccountDetail itself stays. So going back from the standing order list lands
                    // on the account detail screen.
                    navController.navigate(NavigationScreen.StandingOrderList.route) {
                        popUpTo(NavigationScreen.AccountDetail.route) {
                            inclusive = false
                        }
                    }
                }
            }
        }
    } else {
        // With a null body, SuccessScreen shows only the title, message and close button.
        null
    }
    // The close action sets firstFlag to true and only then navigates, so the flag is already
    // written when the return route is reached.
    SuccessScreen(
        isDarkMode = isDarkMode,
        title = title,
        message = subtitle,
        content = bodyContent,
        buttonText = stringResource(cz.rb.app.smartphonebanking.R.string.certification_button_close),
        onButtonClick = {
            AccountPaymentsScreenData.firstFlag = true
            navigateToRouteOrFallback(navController, returnRoute)
        },
    )
}

/**
 * Mirrors the success screen but uses the NOK messages and offers no extra body. Its close button
 * runs the same firstFlag write and return navigation.
 */
@Composable
private fun ShowErrorScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    returnRoute: String,
    paymentOrder: PaymentOrder
) {
    val title = if (paymentOrder.isSepa)
        stringResource(R.string.sepa_payments_waiting_cancel_payment_title)
    else if (paymentOrder.isFpo)
        stringResource(R.string.fpo_payments_waiting_cancel_payment_title)
    else
        stringResource(R.string.payments_waiting_cancel_payment_title)
    val subtitle = if (paymentOrder.isSepa)
        stringResource(R.string.sepa_payments_waiting_cancel_result_NOK)
    else if (paymentOrder.isFpo)
        stringResource(R.string.fpo_payments_waiting_cancel_result_NOK)
    else
        stringResource(R.string.payments_waiting_cancel_result_NOK)
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        title = title,
        message = subtitle,
        primaryButtonText = stringResource(cz.rb.app.smartphonebanking.R.string.certification_button_close),
        onPrimaryButtonClick = {
            AccountPaymentsScreenData.firstFlag = true
            navigateToRouteOrFallback(navController, returnRoute)
        },
    )
}
