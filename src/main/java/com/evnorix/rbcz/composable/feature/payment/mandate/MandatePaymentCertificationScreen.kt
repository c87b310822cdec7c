/*
 * Drives the PIN certification step for creating or editing a mandate, then shows the matching
 * success or error screen. The mode comes from the shared PaymentScreenData: if source editing
 * data exists, the prompt, success and error texts use the edit wording; otherwise they use the
 * new-mandate wording. pinCertificationScreen receives the view model along with the success and
 * error content, and both close buttons go through navigateToScreen. getFinishSummary reads the
 * same shared payment data to build the success summary.
 */
package com.evnorix.rbcz.composable.feature.payment.mandate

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
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

@Composable
fun MandatePaymentCertificationScreen(
    navController: NavHostController,
    udsActivityViewModel: UdsActivityViewModel,
    isDarkMode: Boolean,
    viewModel: MandatePaymentCertificationViewModel = hiltViewModel(),
) {
    // This is read during composition, so the mode reflects whatever PaymentScreenData holds at
    // that moment, not a value passed in by the caller.
    val isEditMode = PaymentScreenData.hasSourceEditingData()

    val titleResId = if (isEditMode) R.string.mandates_edit_label_enter_spin else R.string.mandates_new_label_enter_spin
    val successTextResId = if (isEditMode) R.string.mandates_edit_label_result_OK else R.string.mandates_new_label_result_OK
    val errorTextResId = if (isEditMode) R.string.mandates_edit_label_result_NOK else R.string.mandates_new_label_result_NOK

    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(R.string.payment_certification_header),
        description = stringResource(titleResId),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = {
            if (!isEditMode) {
                // Only new mandates trigger the in-app review request; a successful edit skips it.
                requestInAppReviewFlowWithCondition(udsActivityViewModel)
            }

            SuccessScreen(
                isDarkMode = isDarkMode,
                title = stringResource(R.string.mandates_new_title),
                message = stringResource(successTextResId),
                content = {
                    Text(text = getFinishSummary())
                },
                buttonText = stringResource(R.string.certification_button_close),
                onButtonClick = { navigateToScreen(navController) },
            )
        },
        errorContent = {
            ErrorScreenWithFooterButtons(
                isDarkMode = isDarkMode,
                title = stringResource(R.string.mandates_new_title),
                message = stringResource(errorTextResId),
                primaryButtonText = stringResource(R.string.certification_button_close),
                onPrimaryButtonClick = { navigateToScreen(navController) },
            )
        },
    )
}

/**
 * Builds the success summary from the global paymentData. When paymentData is null, the account
 * and memo become empty strings and the amount is null, and the account branch below is taken.
 */
@Composable
internal fun getFinishSummary(): AnnotatedString {
    val activityData = PaymentScreenData.paymentData
    val account = activityData?.getFullAddress() ?: ""
    val amount = activityData?.amount
    val variableSymbol = activityData?.memo ?: ""
    val recipientName = PaymentScreenData.paymentData?.recipient?.name

    // Pieces wrapped around the amount and the account or payee name
    val namePrefix = CharArray(3).let { chars ->
        chars[2] = (0x54e7 xor 0x54d9).toChar()
        // Index 2 is assigned first because indexes 0 and 1 are derived from it by XOR. If the
        // assignments were reordered, they would read the array's default zero char and produce
        // different text.
        chars[0] = (chars[2].code xor 2).toChar()
        chars[1] = (chars[2].code xor 0x5c).toChar()
        String(chars).intern()
    }
    val amountPrefix = CharArray(4).let { chars ->
        chars[2] = (0x4261 xor 0x4203).toChar()
        chars[0] = (chars[2].code xor 0x68).toChar()
        chars[3] = (chars[2].code xor 0x5c).toChar()
        chars[1] = (chars[2].code xor 0x5e).toChar()
        String(chars).intern()
    }
    val valueSuffix = CharArray(4).let { chars ->
        chars[3] = (0xfffff58c xor 0xfffff5b2).toInt().toChar()
        chars[1] = (chars[3].code xor 0x11).toChar()
        chars[0] = (chars[1].code xor 0x13).toChar()
        chars[2] = (chars[1].code xor 0x4d).toChar()
        String(chars).intern()
    }

    // A null or empty recipient name falls back to the full account address. Both branches build
    // the same amount text and differ only in the second argument and the string resource.
    return if (recipientName.isNullOrEmpty()) {
        val amountCurrency = "$amountPrefix${FormattingUtils.formatWithSuffix(amount, variableSymbol)}$valueSuffix"
        val accountText = "${namePrefix}$account$valueSuffix"
        // The formatted resource goes through parseHtml to become the AnnotatedString shown in the
        // success screen.
        parseHtml(stringResource(R.string.mandates_new_finish_summary_android, amountCurrency, accountText))
    } else {
        val amountCurrency = "$amountPrefix${FormattingUtils.formatWithSuffix(amount, variableSymbol)}$valueSuffix"
        val payeeName = "${namePrefix}$recipientName$valueSuffix"
        parseHtml(stringResource(R.string.mandates_new_finish_summary_payee_android, amountCurrency, payeeName))
    }
}
