/*
 * Shows a form that splits an entered amount into 1 to 12 equal parts and collects a message for
 * the recipient, then passes the per-part amount on to the PayMe QR flow. The amount, its raw
 * text, the part count and the computed share live in rememberSaveable state. The text field and
 * the slider both recompute the share through splitAmount, so the two inputs stay in step. The
 * message is mirrored into the view model, whose errorMessageForRecipient LiveData feeds back into
 * the field's error state and into isFormValid. PaymentScreen receives isFormValid as its
 * validation callback and onContinue, which stores the payment details in PayMeQrScreenData and
 * navigates to the QR route.
 */
package com.evnorix.rbcz.composable.feature.payment.payme

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.util.FlagEmojiAssets
import com.evnorix.rbcz.composable.feature.payment.base.PaymentScreen
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentCard
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.isPositive
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

/**
 * The view model comes from Hilt by default, and callers may pass one explicitly. The validation
 * and continue behaviour reach PaymentScreen as lambdas that close over the local state below, so
 * they read that state when they are invoked.
 */
@Composable
fun PayMeSplitAmountScreen(
    navController: NavHostController,
    viewModel: PayMeSplitAmountViewModel = hiltViewModel(),
) {
    // Bounds of the slider, which keep numberOfParts between 1 and 12 and so keep a zero divisor
    // away from splitAmount.
    val splitPartsRange = 1f..12f
    // The parsed amount starts at zero and is kept across configuration changes. Only the text
    // field's callback updates it, and only with values of scale two or less.
    var amount by rememberSaveable { mutableStateOf(BigDecimal.ZERO) }
    // Raw text shown in the field, kept apart from amount so an empty field can show as empty
    // while amount holds zero. It starts as "0".
    var amountText by rememberSaveable { mutableStateOf(amount.toPlainString()) }
    // Taken from the payment data's memo, or empty when there is no payment data. The same value
    // is shown as the field suffix and sent on as the reference.
    val currencyCode = PaymentScreenData.paymentData?.memo ?: ""
    // Per-part share. Zero split two ways gives 0.00, which matches the starting part count.
    var calculatedAmount by rememberSaveable { mutableStateOf(amount.splitAmount(2)) }
    // Starts at 2, the same count used to seed calculatedAmount.
    var numberOfParts by rememberSaveable { mutableIntStateOf(2) }

    // Local copy of the message so the field shows what was typed. The view model receives every
    // change through onMessageForRecipientChanged.
    var messageForRecipient by rememberSaveable { mutableStateOf("") }
    // Null until the LiveData emits. Null and blank both count as no error in the checks below.
    val errorMessageForRecipient by viewModel.errorMessageForRecipient.observeAsState()
    val onMessageForRecipientChanged: (String) -> Unit = {
        messageForRecipient = it
        viewModel.setMessageForRecipient(it)
    }

    // Checks run in order and stop at the first failure: a non-positive amount fails first, then
    // any recipient-message error. Each outcome writes its own debug line before returning.
    val isFormValid: () -> Boolean = {
        when {
            !amount.isPositive() -> {
                // Builds the debug text one character at a time. The first entry comes from two
                // constants, and every later entry is an earlier entry XORed with a constant. An
                // entry must therefore be set before any line reads it, and the order of these
                // assignments must be kept.
                val cs = CharArray(43)
                cs[22] = (0xffffc90c.toInt() xor 0xffffc920.toInt()).toChar()
                cs[3] = (cs[22].code xor 0x61).toChar()
                cs[10] = (cs[3].code xor 0xc).toChar()
                cs[8] = (cs[22].code xor 0x45).toChar()
                cs[2] = (cs[3].code xor 0x34).toChar()
                cs[29] = (cs[3].code xor 0x24).toChar()
                cs[40] = (cs[10].code xor 0x61).toChar()
                cs[9] = (cs[8].code xor 0x1d).toChar()
                cs[39] = (cs[3].code xor 0x77).toChar()
                cs[1] = (cs[29].code xor 8).toChar()
                cs[41] = (cs[29].code xor 0x4a).toChar()
                cs[19] = (cs[40].code xor 0x45).toChar()
                cs[25] = (cs[10].code xor 0x2e).toChar()
                cs[35] = (cs[25].code xor 0xe).toChar()
                cs[31] = (cs[8].code xor 0x49).toChar()
                cs[42] = (cs[39].code xor 0xb).toChar()
                cs[28] = (cs[42].code xor 0x11).toChar()
                cs[7] = (cs[28].code xor 0x4c).toChar()
                cs[37] = (cs[7].code xor 5).toChar()
                cs[6] = (cs[1].code xor 0x11).toChar()
                cs[27] = (cs[9].code xor 0x19).toChar()
                cs[12] = (cs[19].code xor 0xa).toChar()
                cs[20] = (cs[37].code xor 0xc).toChar()
                cs[30] = (cs[39].code xor 0x49).toChar()
                cs[0] = (cs[25].code xor 0x3f).toChar()
                cs[21] = (cs[0].code xor 0x3e).toChar()
                cs[14] = (cs[10].code xor 0x2f).toChar()
                cs[33] = (cs[39].code xor 0x54).toChar()
                cs[38] = (cs[22].code xor 0x48).toChar()
                cs[36] = (cs[33].code xor 2).toChar()
                cs[13] = (cs[39].code xor 0x4f).toChar()
                cs[17] = (cs[41].code xor 0x40).toChar()
                cs[18] = (cs[28].code xor 0x52).toChar()
                cs[15] = (cs[42].code xor 0x45).toChar()
                cs[11] = (cs[2].code xor 0x14).toChar()
                cs[5] = (cs[14].code xor 0x3d).toChar()
                cs[23] = (cs[10].code xor 0x61).toChar()
                cs[26] = (cs[36].code xor 0x1e).toChar()
                cs[4] = (cs[3].code xor 0x28).toChar()
                cs[34] = (cs[33].code xor 0x18).toChar()
                cs[24] = (cs[12].code xor 9).toChar()
                cs[32] = (cs[28].code xor 0x49).toChar()
                cs[16] = (cs[41].code xor 0x70).toChar()
                // The finished array becomes a String for the log, and validation then fails
                // because the amount is not positive.
                DebugLog.debug(String(cs).intern())
                false
            }
            // Reached only with a positive amount. Because the amount is judged first, an amount
            // problem hides a message problem.
            !errorMessageForRecipient.isNullOrBlank() -> {
                // Same character-by-character construction as the first branch, with its own
                // 43-character text and seed.
                val cs = CharArray(43)
                cs[30] = (0x625 xor 0x656).toChar()
                cs[1] = (cs[30].code xor 0x12).toChar()
                cs[40] = (cs[30].code xor 0x53).toChar()
                cs[17] = (cs[40].code xor 0x43).toChar()
                cs[5] = (cs[17].code xor 0x30).toChar()
                cs[42] = (cs[17].code xor 0x51).toChar()
                cs[11] = (cs[42].code xor 0x5f).toChar()
                cs[2] = (cs[40].code xor 0x59).toChar()
                cs[31] = (cs[42].code xor 0x12).toChar()
                cs[8] = (cs[2].code xor 0x10).toChar()
                cs[12] = (cs[2].code xor 0x16).toChar()
                cs[29] = (cs[1].code xor 8).toChar()
                cs[33] = (cs[31].code xor 0x4e).toChar()
                cs[0] = (cs[40].code xor 0x70).toChar()
                cs[20] = (cs[11].code xor 8).toChar()
                cs[7] = (cs[29].code xor 5).toChar()
                cs[37] = (cs[40].code xor 0x49).toChar()
                cs[18] = (cs[12].code xor 0x1d).toChar()
                cs[27] = (cs[0].code xor 0x3d).toChar()
                cs[19] = (cs[42].code xor 0x57).toChar()
                cs[4] = (cs[40].code xor 0x45).toChar()
                cs[14] = (cs[1].code xor 0xf).toChar()
                cs[35] = (cs[4].code xor 4).toChar()
                cs[13] = (cs[2].code xor 0xc).toChar()
                cs[38] = (cs[37].code xor 0xd).toChar()
                cs[15] = (cs[7].code xor 0x18).toChar()
                cs[3] = (cs[29].code xor 0x24).toChar()
                cs[25] = (cs[5].code xor 0x3c).toChar()
                cs[39] = (cs[37].code xor 0x53).toChar()
                cs[26] = (cs[11].code xor 0x1f).toChar()
                cs[9] = (cs[8].code xor 0x1d).toChar()
                cs[28] = (cs[42].code xor 0x12).toChar()
                cs[16] = (cs[42].code xor 0x61).toChar()
                cs[6] = (cs[14].code xor 0x1e).toChar()
                cs[23] = (cs[2].code xor 0x59).toChar()
                cs[22] = (cs[12].code xor 0x43).toChar()
                cs[36] = (cs[22].code xor 0x40).toChar()
                cs[32] = (cs[23].code xor 0x49).toChar()
                cs[21] = (cs[12].code xor 1).toChar()
                cs[24] = (cs[17].code xor 5).toChar()
                cs[34] = (cs[7].code xor 0x1a).toChar()
                cs[41] = (cs[30].code xor 0x50).toChar()
                cs[10] = (cs[9].code xor 0x35).toChar()
                // Logged before returning false for a message error.
                DebugLog.debug(String(cs).intern())
                false
            }
            else -> {
                // Both checks passed. A 37-character debug text is built the same way before
                // validation succeeds.
                val cs = CharArray(37)
                cs[14] = (0xffffafd5.toInt() xor 0xffffafbb.toInt()).toChar()
                cs[28] = (cs[14].code xor 0x4e).toChar()
                cs[11] = (cs[28].code xor 0x4d).toChar()
                cs[16] = (cs[11].code xor 0x3e).toChar()
                cs[23] = (cs[11].code xor 0x4d).toChar()
                cs[19] = (cs[11].code xor 8).toChar()
                cs[3] = (cs[16].code xor 0x1e).toChar()
                cs[9] = (cs[23].code xor 0x54).toChar()
                cs[2] = (cs[11].code xor 0x14).toChar()
                cs[30] = (cs[28].code xor 0x53).toChar()
                cs[34] = (cs[11].code xor 1).toChar()
                cs[35] = (cs[9].code xor 0x1d).toChar()
                cs[25] = (cs[3].code xor 0x22).toChar()
                cs[21] = (cs[35].code xor 7).toChar()
                cs[22] = (cs[19].code xor 0x49).toChar()
                cs[12] = (cs[25].code xor 0).toChar()
                cs[10] = (cs[34].code xor 0x2d).toChar()
                cs[7] = (cs[16].code xor 0x3f).toChar()
                cs[27] = (cs[34].code xor 1).toChar()
                cs[15] = (cs[10].code xor 0x35).toChar()
                cs[0] = (cs[2].code xor 0x29).toChar()
                cs[4] = (cs[30].code xor 0x16).toChar()
                cs[24] = (cs[14].code xor 8).toChar()
                cs[31] = (cs[3].code xor 0x6d).toChar()
                cs[6] = (cs[10].code xor 0x31).toChar()
                cs[17] = (cs[0].code xor 0x33).toChar()
                cs[20] = (cs[4].code xor 0).toChar()
                cs[1] = (cs[7].code xor 0xd).toChar()
                cs[29] = (cs[28].code xor 0x49).toChar()
                cs[5] = (cs[11].code xor 0x3e).toChar()
                cs[36] = (cs[7].code xor 8).toChar()
                cs[18] = (cs[5].code xor 0x21).toChar()
                cs[33] = (cs[2].code xor 0x18).toChar()
                cs[13] = (cs[24].code xor 0x13).toChar()
                cs[8] = (cs[24].code xor 0xf).toChar()
                cs[26] = (cs[34].code xor 0x1e).toChar()
                cs[32] = (cs[16].code xor 0x25).toChar()
                DebugLog.debug(String(cs).intern())
                true
            }
        }
    }

    // Keyed on currencyCode, so the flag lookup and the string join rerun only when that value
    // changes, not on each keystroke.
    val formattedCurrency by remember(currencyCode) {
        // When no flag is found, the flag is empty and only the code and the separator remain.
        val currencyFlag: String = FlagEmojiAssets.findFlag(currencyCode)?.emoji ?: ""
        // Joins the code, a two-character separator and the flag. The separator's characters
        // depend on the integer expression computed here and passed to currencySeparatorChars.
        mutableStateOf(currencyCode + String(currencySeparatorChars(1271581445 - 1013786933 + 58)).intern() + currencyFlag)
    }


    // The slider's callback rounds its float to the nearest whole part, so 2.6 becomes 3. It then
    // recomputes the share from the stored amount, so moving the slider never changes the typed
    // text.
    PaymentScreen(
        navController = navController,
        viewModel = viewModel,
        title = stringResource(R.string.account_split_payme_title),
        continueButtonLabel = stringResource(R.string.activation_button_continue),
        pageId = PageId.TRANSACTION_SPLIT_PAYME_FORM,
        onValidateForm = isFormValid,
        topContent = {
            PaymentCard(
                title = stringResource(R.string.account_split_payme_label_amount),
                headerSize = WidgetHeaderSize.Large,
                content = {
                    OutlinedTextField(
                        value = amountText,
                        onValueChange = { value ->
                            // splitAmount works with a scale of 2
                            (if (value.isEmpty()) BigDecimal.ZERO else value.toBigDecimalOrNull())?.takeIf { it.scale() <= 2 }?.let {
                                // Amount and split are updated in the same callback, so the
                                // displayed split never lags behind the typed amount. An empty
                                // field counts as zero; other input that fails to parse or has
                                // more than two decimals leaves both unchanged.
                                amountText = value
                                amount = it
                                // Uses the current part count. For example, typing 100 with three
                                // parts divides 100.00 by 3 and shows 33.33.
                                calculatedAmount = it.splitAmount(numberOfParts)
                            }
                        },
                        suffix = { Text(text = formattedCurrency) },
                    )
                    Text(text = partsLabel(numberOfParts))
                    Slider(
                        value = numberOfParts.toFloat(),
                        onValueChange = {
                            numberOfParts = it.roundToInt()
                            calculatedAmount = amount.splitAmount(numberOfParts)
                        },
                        valueRange = splitPartsRange,
                    )
                    Text(text = calculatedAmount.toPlainString())
                    OutlinedTextField(
                        value = messageForRecipient,
                        onValueChange = onMessageForRecipientChanged,
                        isError = !errorMessageForRecipient.isNullOrBlank(),
                    )
                },
            )
        },
        onContinue = {
            if (PaymentScreenData.paymentData != null) {
                // Skipped when there is no payment data, but the navigation below still happens.
                // The amount passed is the per-part share, not the typed total, and the
                // memo-derived value goes in as the reference.
                PayMeQrScreenData.setPaymentDetails(
                    account = PaymentScreenData.selectedAccount,
                    amount = calculatedAmount,
                    reference = currencyCode,
                    note = messageForRecipient,
                )
            }
            navController.navigate(NavigationScreen.PayMeSplitAmountQr.route)
        }
    )
}

/**
 * Builds the caption of a count plus a unit under the amount field. It must be composable because
 * it reads string resources.
 */
@Composable
private fun partsLabel(parts: Int): String {
    // Picks a word form by count: 1 uses the single-part string, 2 to 4 use the 2parts string, and
    // anything else, including 5 to 12 from the slider, uses the 5parts string. For example, 3
    // parts take the 2parts string.
    val labelRes = when {
        parts == 1 -> R.string.account_split_payme_label_part
        parts in 2..4 -> R.string.account_split_payme_label_2parts
        else -> R.string.account_split_payme_label_5parts
    }
    // Joins the count, a one-character separator made from a constant, and the chosen label. For 7
    // parts this gives "7", the separator and the 5parts text.
    return parts.toString() + String(charArrayOf((0x2f3a xor 0x2f1a).toChar())).intern() + stringResource(labelRes)
}

/**
 * setScale(2) without a rounding mode throws ArithmeticException when digits would be dropped, so
 * callers must pass at most two decimals, which the amount field's scale check ensures. divide
 * keeps scale two and rounds half up, so 10.01 over 2 parts is 5.005, which becomes 5.01. A parts
 * value of zero would throw, and the slider range prevents it.
 */
internal fun BigDecimal.splitAmount(parts: Int): BigDecimal = this.setScale(2).divide(BigDecimal(parts), RoundingMode.HALF_UP)

/**
 * Returns two characters derived from i. The first is i XORed with a fixed constant and cut to its
 * low 16 bits by toChar.
 */
private fun currencySeparatorChars(i: Int): CharArray {
    val cs = CharArray(2)
    cs[0] = (0xffffa22a.toInt() xor i).toChar()
    // XOR with zero leaves the value unchanged, so this entry always copies the first and both
    // characters are equal.
    cs[1] = (cs[0].code xor 0).toChar()
    return cs
}
