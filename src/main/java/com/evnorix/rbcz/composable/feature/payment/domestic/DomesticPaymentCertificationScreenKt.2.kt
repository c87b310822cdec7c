package com.evnorix.rbcz.composable.feature.payment.domestic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.button.buttonUDSAnimated
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.design.text.RunningCaption
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.feature.analytics.trackEvent
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.utils.navigateBackToPaymentStart
import com.evnorix.rbcz.composable.utils.requestInAppReviewFlowWithCondition
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Success screen shown after a payment is certified. Standing-order payments get a note and a link
 * to standing orders. Other payments get optional info text, the remaining balance and an optional
 * save-as-template button.
 */
@Composable
fun PaymentDoneScreen(
    navController: NavHostController,
    udsActivityViewModel: UdsActivityViewModel,
    isDarkMode: Boolean,
    type: DoneScreenType,
    message: String? = null,
    successScreenInfoText: AnnotatedString?,
    extendedPart: Boolean = true,
    templateButtonVisible: Boolean,
    successPageId: PageId,
) {
    // May be null, in which case the order-type check below fails and the regular success content
    // is used.
    val paymentData = PaymentScreenData.getPaymentData()
    // Both calls run in the composable body, so they repeat whenever this function recomposes.
    requestInAppReviewFlowWithCondition(udsActivityViewModel)
    trackEvent(String(trackingKeyChars((115 - 123499841) xor 0xafd1c5d9.toInt())).intern())

    DoneScreen(
        type,
        isDarkMode,
        stringResource(R.string.payment_finish_payment_ok_header),
        messageText = message ?: stringResource(R.string.payment_finish_status_realized),
        additionalContent = if (paymentData?.orderType == String(orderTypeChars((0x307c085c xor 0x52daeb76) - 89)).intern()) {
            {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val editText = stringResource(R.string.payments_waiting_sdpo_edit_OK_text)
                    val boldText = stringResource(R.string.payments_waiting_sdpo_OK_text_bold)
                    val waitingText = stringResource(R.string.payments_waiting_sdpo_text)
                    val leadingJoin = String(leadingJoinChars((0x2cc4c634 xor 0xbad93a0) + 125)).intern()
                    // The order is edit text, then the leading join, the bold text, the trailing
                    // join and the waiting text.
                    val fullText = editText + leadingJoin + boldText +
                        String(trailingJoinChars((0x53248030 xor 0x4c93b0fd) - 50)).intern() + waitingText
                    // Reads the same resource as boldText, so the text given the emphasis
                    // attribute is the exact string placed between the two joins.
                    val highlightedText = stringResource(R.string.payments_waiting_sdpo_OK_text_bold)
                    val emphasisStyle = UnifiedDesignSystemTheme.typography.emphasis

                    RunningCaption(
                        RichText(
                            fullText,
                            listOf(RichTextAttribute(RichTextAttributeType.Style(emphasisStyle), highlightedText))
                        ),
                        Modifier
                            .fillMaxWidth()
                            .padding(top = UnifiedDesignSystemTheme.spacing.contentPadding)
                            .padding(horizontal = UnifiedDesignSystemTheme.spacing.contentPadding),
                        textCentered = true,
                    )

                    val buttonModifier = Modifier.padding(top = UnifiedDesignSystemTheme.spacing.buttonPadding)
                    ButtonSmallUDS(
                        stringResource(R.string.payments_waiting_sdpo_link),
                        buttonModifier,
                        colors = ButtonSmallUDSDefaults.buttonColors(),
                        onClick = { navController.navigateToStandingOrders() },
                    )
                }
            }
        } else {
            {
                // With both flags false the lambda emits nothing, leaving the done screen without
                // extra content.
                if (extendedPart || templateButtonVisible) {
                    val saveAsTemplateAction = { navController.navigateToSaveAsTemplate() }

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The info text needs both this flag and a non-null value. The remaining
                        // balance needs only this flag.
                        if (extendedPart) {
                            if (successScreenInfoText != null)
                                Text(
                                    text = successScreenInfoText,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = UnifiedDesignSystemTheme.spacing.contentPadding)
                                        .padding(horizontal = UnifiedDesignSystemTheme.spacing.textPadding),
                                    textAlign = TextAlign.Center,
                                    style = UnifiedDesignSystemTheme.typography.body
                                )

                            RemainingBalancePart()
                        }

                        // Independent of extendedPart, so the button can appear without the info
                        // text or the balance.
                        if (templateButtonVisible) {
                            val buttonModifier = Modifier.padding(top = UnifiedDesignSystemTheme.spacing.buttonPadding)
                            buttonUDSAnimated(
                                stringResource(R.string.payment_finish_payment_save_as_template),
                                buttonModifier,
                                style = ButtonStyle.Outlined,
                                onClick = { saveAsTemplateAction() },
                            )
                        }
                    }
                }
            }
        },
        navController = navController,
        buttonText = stringResource(R.string.certification_button_close),
        onClick = { navController.navigateBackToPaymentStart() },
        pageId = successPageId,
    )
}

// Builds an obfuscated single-character string from the given key.
private fun leadingJoinChars(i: Int): CharArray =
    charArrayOf((0x5631 xor i).toChar())

// Builds an obfuscated two-character string from the given key.
private fun trailingJoinChars(i: Int): CharArray {
    // Both positions get the same character.
    val chars = CharArray(2)
    chars[1] = (0x3091 xor i).toChar()
    // XOR with 0 leaves the code unchanged, so this copies chars[1]. For example, a code of 65
    // stays 65.
    chars[0] = (chars[1].code xor 0).toChar()
    return chars
}
