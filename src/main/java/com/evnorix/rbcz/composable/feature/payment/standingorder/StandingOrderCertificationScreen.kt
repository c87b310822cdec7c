/*
 * Shows the PIN certification step for a standing order, followed by a success or failure screen.
 * Whether an existing order is being edited or a new one created is read from the shared
 * PaymentScreenData, and that choice picks the prompt, the result messages and whether an in-app
 * review is requested. The success screen shows a summary that buildSummary formats from
 * PaymentScreenData.paymentData, and both result screens close through navigateToScreen.
 */
package com.evnorix.rbcz.composable.feature.payment.standingorder

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.common.utils.parseHtml
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.requestInAppReviewFlowWithCondition
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.FormattingUtils

import cz.rb.app.smartphonebanking.R

@Composable
fun StandingOrderCertificationScreen(
    navController: NavHostController,
    udsActivityViewModel: UdsActivityViewModel,
    isDarkMode: Boolean,
    viewModel: StandingOrderCertificationViewModel = hiltViewModel()
) {
    // This value is read from shared object state on each composition, and every edit-versus-new
    // label below depends on it, so that state must be set before this screen is shown.
    val editMode = PaymentScreenData.hasSourceEditingData()
    pinCertificationScreen(
        viewModel,
        navController,
        stringResource(id = R.string.payment_certification_header),
        stringResource(if (editMode) R.string.standing_orders_edit_label_enter_spin else R.string.standing_orders_new_label_enter_spin),
        stringResource(id = R.string.certification_button_pay),
        successContent = {
            if (!editMode) {
                // An in-app review is requested only after a new order succeeds, never after an
                // edit.
                requestInAppReviewFlowWithCondition(udsActivityViewModel)
            }

            SuccessScreen(
                isDarkMode = isDarkMode,
                header = stringResource(id = R.string.standing_orders_name_placeholder),
                message = stringResource(if (editMode) R.string.standing_orders_edit_label_result_OK else R.string.standing_orders_new_label_result_OK),
                content = { Text(text = buildSummary()) },
                buttonText = stringResource(id = R.string.certification_button_close),
                onButtonClick = {
                    navigateToScreen(navController)
                },
                pageId = PageId.APP_ACCOUNTS_STANDING_NEW_CERTIFICATION_OK
            )
        },
        errorContent = {
            ErrorScreenWithFooterButtons(
                isDarkMode = isDarkMode,
                header = stringResource(id = R.string.payment_finish_payment_nok_header),
                message = stringResource(if (editMode) R.string.standing_orders_edit_label_result_NOK else R.string.standing_orders_new_label_result_NOK),
                primaryButtonText = stringResource(id = R.string.certification_button_close),
                onPrimaryButtonClick = {
                    navigateToScreen(navController)
                },
                pageId = PageId.APP_ACCOUNTS_STANDING_NEW_CERTIFICATION_NOK
            )
        }
    )
}

/**
 * Returns bold, HTML-formatted text built from string resources that fill placeholders, choosing
 * between an address template and a payee template.
 */
@Composable
internal fun buildSummary(): AnnotatedString = with(PaymentScreenData) {
    val paymentData = PaymentScreenData.paymentData
    // If paymentData is null, the address and memo become empty strings, but the amount stays null
    // and is still passed to formatWithSuffix.
    val fullAddressStr = paymentData?.getFullAddress().orEmpty()
    val amountStr = paymentData?.amount
    val messageStr = paymentData?.memo.orEmpty()
    val payeeName = paymentData?.recipient?.name

    // A null or empty payee name selects the address template, which puts the full address on a
    // new line; any other name selects the payee template.
    if (payeeName.isNullOrEmpty()) {
        parseHtml(
            stringResource(
                R.string.standing_orders_finish_summary_android,
                FormattingUtils.formatWithSuffix(amountStr, messageStr).let { "<b>$it</b>" },
                "\n$fullAddressStr"
            )
        )
    } else {
        // In this branch the newline comes before the bold amount, and the payee name is bolded in
        // place of the address.
        parseHtml(
            stringResource(
                R.string.standing_orders_finish_summary_payee_android,
                FormattingUtils.formatWithSuffix(amountStr, messageStr).let { "\n<b>$it</b>" },
                "<b>$payeeName</b>"
            )
        )
    }
}
