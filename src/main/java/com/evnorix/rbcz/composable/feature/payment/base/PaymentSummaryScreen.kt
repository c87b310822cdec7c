/*
 * Builds the Compose payment summary screen and the rows shown on it. PaymentSummaryScreen2 lays
 * out a scaffold with a scrolling column and a footer button. The column holds an optional alert,
 * a card with the source account, the recipient and the caller's rows, any extra widgets, the
 * conversion section and the remaining balance. The field composables take an explicit argument
 * first and otherwise read the shared PaymentScreenData.paymentData, so what they show depends on
 * what that object holds when they recompose. When a conversion is present, the footer swipe sets
 * a saveable dialog flag, and onContinue runs only after the dialog is confirmed. Several display
 * strings are built at runtime from char arrays instead of literals.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentCard
import com.evnorix.rbcz.data.mch.model.Balance
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.response.ConversionInfoUsedRateResponse
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.evnorix.rbcz.composable.common.components.GreySpacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widgetheader.ActionSlot
import com.evnorix.rbcz.composable.common.components.PageBackgroundColor
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.common.dialog.DecisionDialogButtonContent
import com.evnorix.rbcz.composable.common.dialog.QuestionDialog
import com.evnorix.rbcz.data.mch.model.PageId
import com.garmeren.mobrix.design.button.ButtonStyle

/**
 * Formats a nullable amount by passing it straight to FormattingUtils.formatWithPrecision with
 * both boolean options false. Callers choose the decimal places, for example 0 and 3 in the rate
 * row, and 2 everywhere else.
 */
private fun BigDecimal?.formatAmount(currencyCode: String?, precision: Int = 2): String {
	// The receiver may be null and is passed through unchanged, so handling a missing amount is
	// left to FormattingUtils.
	return FormattingUtils.formatWithPrecision(this, currencyCode, false, false, precision)
}

/**
 * Builds the "from account" text as display name, then a two-character separator, then the
 * selected currency, then a one-character suffix. A null account gives an empty string.
 */
private fun accountCurrencyLabel(currency: BankAccountWithCurrency?): String {
	return currency?.let {
		// A missing display name becomes an empty interned string, so the label then starts
		// directly with the separator.
		val displayName = it.displayName ?: String(CharArray(0)).intern()
		// The separator characters are computed at runtime. The second character is the first one
		// XOR 8, so changing the first also changes the second.
		val middleChars = CharArray(2)
		middleChars[0] = (0xffffc8b6 xor 0xffffc896).toInt().toChar()
		middleChars[1] = (middleChars[0].code xor 8).toChar()
		val middle = String(middleChars).intern()
		// The closing character also comes from a runtime XOR, and its interned string is placed
		// after the currency.
		val endChars = charArrayOf((0xffff861b xor 0xffff8632).toInt().toChar())
		"$displayName$middle${it.selectedCurrency}${String(endChars).intern()}"
	} ?: String()
}

/**
 * Shows nothing unless the response carries a used rate. With useWidget true, the rows go inside a
 * large-header PaymentCard without an action button. Otherwise a large list sub-header is emitted
 * and the same rows follow directly in the caller's layout.
 */
@Composable
fun ConversionInfoSection(response: PaymentConversionInfoResponse, useWidget: Boolean = true) {
	// usedRate acts as the gate for the whole section. Amounts and fees are never shown without
	// it, even when the response has them.
	response.usedRate?.let { usedRate ->
		if (useWidget) {
			// PaymentSummaryScreen2 relies on the default here, so conversions on the summary
			// always appear in this card form.
			PaymentCard(
				title = stringResource(id = R.string.conversion_info_header),
				headerSize = WidgetHeaderSize.Large,
				actionButton = null
			) {
				conversionRateRows(response, usedRate)
			}
		} else {
			// The header and rows are emitted as siblings, so the caller's container decides how
			// they are arranged.
			ListSubHeaderUDS(
				title = stringResource(id = R.string.conversion_info_header),
				size = ListSubHeaderSize.Large
			)

			conversionRateRows(conversionInfo = response, usedRate = usedRate)
		}
	}
}

// Used rate followed by the debit amount, conversion costs, fee and debit sum rows.
@Composable
private fun conversionRateRows(
    conversionInfo: PaymentConversionInfoResponse,
    usedRate: ConversionInfoUsedRateResponse
) {
    // The rate row puts the left value at 0 decimal places and the right value at 3, joined by an
    // interned separator built by rateSeparatorChars. For example, left 1 and right 24.5 give a
    // whole-number left side and a right side with three decimals.
    ListCellUDSLocalized(
        label = createLabel(stringResource(R.string.conversion_info_label_rate)),
        trailing = ListCellUDSTrailing.Label(
            usedRate.leftValue.formatAmount(usedRate.leftCurrency, 0) +
                String(rateSeparatorChars((0x2b9d2eb xor 0x36c525c2) + 103)).intern() +
                usedRate.rightValue.formatAmount(usedRate.rightCurrency, 3)
        ),
        showDivider = true,
    )
    // Each amount row is formatted in its own currency field from the response, so the rows may
    // show different currencies.
    ListCellUDSLocalized(
        label = createLabel(stringResource(R.string.conversion_info_label_debit_amount)),
        trailing = ListCellUDSTrailing.Label(conversionInfo.debitAmount.formatAmount(conversionInfo.debitCurrencyId)),
        showDivider = true,
    )
    // Conversion costs come from getRoundedCurrencyXchangeCost, not from a raw field, so any
    // rounding happens in the response model before formatting.
    ListCellUDSLocalized(
        label = createLabel(stringResource(R.string.conversion_info_label_conversion_costs)),
        trailing = ListCellUDSTrailing.Label(conversionInfo.getRoundedCurrencyXchangeCost().formatAmount(conversionInfo.currencyXchangeCostCurrencyId)),
        showDivider = true,
    )
    // Fee row, using chargeSum in chargeCurrencyId at the default 2 decimal places.
    ListCellUDSLocalized(
        label = createLabel(stringResource(R.string.conversion_info_label_transaction_fee)),
        trailing = ListCellUDSTrailing.Label(conversionInfo.chargeSum.formatAmount(conversionInfo.chargeCurrencyId)),
        showDivider = true,
    )
    // The debit sum is the last row and is the only one without a divider, so no line is drawn
    // below the group.
    ListCellUDSLocalized(
        label = createLabel(stringResource(R.string.conversion_info_label_debit_sum)),
        trailing = ListCellUDSTrailing.Label(conversionInfo.amount.formatAmount(conversionInfo.currencyId)),
        showDivider = false,
    )
}

/**
 * Renders a transaction amount field in the payment summary.
 *
 * @param showDivider True to show a divider below the field
 * @param label Custom label; defaults to the payment summary amount label
 * @param value Amount value; uses PaymentScreenData if null
 * @param currency Currency code; uses PaymentScreenData if null
 */
@Composable
fun PaymentSummaryAmountField(
    showDivider: Boolean = true,
    label: String? = null,
    value: BigDecimal? = null,
    currency: String? = null
) {
    // The label falls back to the summary amount string resource only when no label is passed.
    val finalLabel = label ?: stringResource(R.string.payment_summary_label_amount)
    // The value falls back in order: the argument, then the stored payment's amount, then zero.
    // With neither available, the field still renders and shows zero.
    val finalValue = value ?: PaymentScreenData.paymentData?.amount ?: BigDecimal.ZERO
    // The currency falls back to the stored payment's memo, and then to an interned string built
    // by defaultCurrencyChars. The field therefore never gets a null currency.
    val finalCurrency = currency ?: PaymentScreenData.paymentData?.memo
        ?: String(defaultCurrencyChars(1803183722 - 13091596 + 42)).intern()

    // formatWithSuffix turns the resolved amount and currency into the single text that the
    // generic field displays.
    PaymentSummaryGenericField(
        label = finalLabel,
        value = FormattingUtils.formatWithSuffix(finalValue, finalCurrency),
        showDivider = showDivider
    )
}

/**
 * Renders a constant symbol field in the payment summary.
 * Only shown if the given or the stored constant symbol is not blank.
 *
 * @param showDivider True to show a divider below the field
 * @param value Constant symbol value; uses PaymentScreenData if null
 */
@Composable
fun PaymentSummaryCsField(
    showDivider: Boolean = true,
    value: String? = null
) {
    // Render only if the given value or the stored one is not blank
    if (!value.isNullOrBlank() || !PaymentScreenData.paymentData?.bankCode.isNullOrBlank()) {
        // The elvis operator falls back only on null. A blank but non-null argument is therefore
        // displayed as is whenever the stored bankCode is not blank, and an empty string is the
        // last resort.
        PaymentSummaryGenericField(
            label = stringResource(R.string.payment_label_constant_symbol),
            value = value ?: PaymentScreenData.paymentData?.bankCode ?: "",
            showDivider = showDivider
        )
    }
}

/**
 * Thin wrapper that gives summary screens one place for the gap between sections.
 */
@Composable
fun PaymentSummarySpacer() {
    // Passes zero for both GreySpacer arguments.
    GreySpacer(0.dp, 0.dp)
}

@Composable
fun PaymentSummarySsField(
    showDivider: Boolean = true,
    value: String? = null,
) {
    // Returns before emitting anything when both the argument and the stored accountNumber are
    // null or blank.
    if (value.isNullOrBlank() && PaymentScreenData.paymentData?.accountNumber.isNullOrBlank()) return

    // As with the constant symbol, a non-null argument wins even if blank. orEmpty makes a missing
    // stored accountNumber an empty string.
    PaymentSummaryGenericField(
        stringResource(id = R.string.payment_label_specific_symbol),
        value = value ?: PaymentScreenData.paymentData?.accountNumber.orEmpty(),
        showDivider = showDivider,
    )
}

@Composable
fun PaymentSummaryVsField(
    showDivider: Boolean = true,
    value: String? = null,
) {
    // Skipped when neither the argument nor the stored payment has a variable symbol.
    val symbol = value ?: PaymentScreenData.paymentData?.variableSymbol
    // The symbol is resolved before the blank check. A blank argument therefore hides this field
    // even when the stored variableSymbol has text, which differs from the constant and specific
    // symbol fields.
    if (symbol.isNullOrBlank()) return

    // Only a non-blank symbol reaches this point, so the row is never empty.
    PaymentSummaryGenericField(
        stringResource(id = R.string.payment_label_variable_symbol),
        value = symbol,
        showDivider = showDivider,
    )
}

/**
 * Read-only accessors for State values. Each returns the current value, which may be null, and
 * reading it inside a composable subscribes that composable to changes.
 */
internal fun State<Boolean?>.readBooleanState(): Boolean? = value

internal fun State<PaymentConversionInfoResponse?>.readConversionInfoState(): PaymentConversionInfoResponse? = value

internal fun State<String?>.readStringState(): String? = value

/**
 * Paired read and write helpers for a boolean MutableState. Writing value triggers recomposition
 * of every reader.
 */
private fun MutableState<Boolean>.readMutableFlag(): Boolean = value

/**
 * Assigns through this.value because the parameter named value hides the property.
 */
private fun MutableState<Boolean>.writeMutableFlag(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.readShowDividerState(): Boolean = value

private fun MutableState<Boolean>.writeShowDividerState(value: Boolean) {
    this.value = value
}

// Each decoder rebuilds an obfuscated character table from a seed: the first slot is the seed
// XOR a fixed key, every other slot is an earlier slot XOR a constant.
private fun decodeLargeChars(n: Int): CharArray {
    // Allocates the 93-slot table. Slots are filled in a fixed order where each assignment reads
    // only slots set by earlier lines, so reordering lines would read unset zero characters.
    val b = CharArray(93)
    // The seed is XORed with a fixed key, and toChar keeps only the low 16 bits of the result. All
    // later slots depend on this one.
    b[7] = (n xor 0x55E6).toChar()
    // XOR with 0 copies slot 7 unchanged into slot 42.
    b[42] = (b[7].code xor 0).toChar()
    b[89] = (b[42].code xor 64).toChar()
    b[14] = (b[42].code xor 23).toChar()
    b[24] = (b[7].code xor 22).toChar()
    b[10] = (b[42].code xor 13).toChar()
    b[18] = (b[89].code xor 91).toChar()
    b[34] = (b[14].code xor 6).toChar()
    b[86] = (b[7].code xor 31).toChar()
    b[81] = (b[14].code xor 17).toChar()
    b[19] = (b[89].code xor 89).toChar()
    b[13] = (b[18].code xor 13).toChar()
    b[25] = (b[13].code xor 14).toChar()
    b[12] = (b[7].code xor 6).toChar()
    b[6] = (b[18].code xor 1).toChar()
    b[5] = (b[14].code xor 6).toChar()
    b[30] = (b[12].code xor 19).toChar()
    b[37] = (b[81].code xor 19).toChar()
    b[64] = (b[10].code xor 81).toChar()
    b[38] = (b[5].code xor 28).toChar()
    b[43] = (b[89].code xor 26).toChar()
    b[90] = (b[89].code xor 4).toChar()
    b[28] = (b[12].code xor 20).toChar()
    b[47] = (b[30].code xor 4).toChar()
    b[70] = (b[30].code xor 15).toChar()
    b[60] = (b[30].code xor 15).toChar()
    b[65] = (b[19].code xor 61).toChar()
    b[0] = (b[42].code xor 23).toChar()
    b[3] = (b[7].code xor 90).toChar()
    b[35] = (b[86].code xor 69).toChar()
    b[59] = (b[81].code xor 59).toChar()
    b[72] = (b[28].code xor 53).toChar()
    b[15] = (b[64].code xor 82).toChar()
    b[20] = (b[19].code xor 29).toChar()
    b[71] = (b[86].code xor 31).toChar()
    b[61] = (b[35].code xor 72).toChar()
    b[33] = (b[64].code xor 90).toChar()
    b[69] = (b[33].code xor 23).toChar()
    b[1] = (b[43].code xor 65).toChar()
    b[75] = (b[6].code xor 3).toChar()
    b[32] = (b[90].code xor 69).toChar()
    b[52] = (b[5].code xor 19).toChar()
    b[56] = (b[59].code xor 32).toChar()
    b[73] = (b[81].code xor 7).toChar()
    b[16] = (b[69].code xor 75).toChar()
    b[31] = (b[61].code xor 18).toChar()
    b[63] = (b[71].code xor 84).toChar()
    b[78] = (b[71].code xor 13).toChar()
    b[82] = (b[63].code xor 69).toChar()
    b[27] = (b[71].code xor 90).toChar()
    b[41] = (b[78].code xor 23).toChar()
    b[80] = (b[61].code xor 5).toChar()
    b[55] = (b[47].code xor 22).toChar()
    b[4] = (b[34].code xor 31).toChar()
    b[66] = (b[47].code xor 4).toChar()
    b[57] = (b[63].code xor 79).toChar()
    b[76] = (b[10].code xor 24).toChar()
    b[45] = (b[1].code xor 14).toChar()
    b[84] = (b[13].code xor 12).toChar()
    b[68] = (b[13].code xor 15).toChar()
    b[77] = (b[15].code xor 8).toChar()
    b[62] = (b[16].code xor 65).toChar()
    b[79] = (b[55].code xor 32).toChar()
    b[39] = (b[10].code xor 20).toChar()
    b[26] = (b[3].code xor 75).toChar()
    b[23] = (b[45].code xor 0).toChar()
    b[53] = (b[24].code xor 7).toChar()
    b[58] = (b[42].code xor 26).toChar()
    b[46] = (b[6].code xor 29).toChar()
    b[2] = (b[32].code xor 24).toChar()
    b[51] = (b[76].code xor 15).toChar()
    b[48] = (b[73].code xor 91).toChar()
    b[74] = (b[41].code xor 3).toChar()
    b[92] = (b[58].code xor 71).toChar()
    b[8] = (b[89].code xor 93).toChar()
    b[9] = (b[35].code xor 90).toChar()
    b[36] = (b[51].code xor 30).toChar()
    b[40] = (b[47].code xor 0).toChar()
    b[49] = (b[39].code xor 46).toChar()
    b[67] = (b[45].code xor 24).toChar()
    b[54] = (b[71].code xor 6).toChar()
    b[87] = (b[69].code xor 17).toChar()
    b[83] = (b[35].code xor 75).toChar()
    b[88] = (b[28].code xor 92).toChar()
    b[11] = (b[25].code xor 66).toChar()
    b[21] = (b[15].code xor 21).toChar()
    b[44] = (b[46].code xor 17).toChar()
    b[50] = (b[74].code xor 2).toChar()
    b[91] = (b[28].code xor 80).toChar()
    b[85] = (b[65].code xor 126).toChar()
    b[29] = (b[89].code xor 81).toChar()
    b[22] = (b[44].code xor 17).toChar()
    b[17] = (b[35].code xor 77).toChar()
    return b
}

/**
 * Five-slot table built from the seed. Slot 3 is filled first, and the rest derive from slot 3 or
 * from slot 1 after it is set.
 */
private fun decodeShortChars(n: Int): CharArray {
    val b = CharArray(5)
    // The seed XOR key, truncated to a 16-bit char, is the root that every other slot in this
    // table depends on.
    b[3] = (n xor 0x1701).toChar()
    b[1] = (b[3].code xor 4).toChar()
    b[0] = (b[3].code xor 9).toChar()
    b[4] = (b[1].code xor 13).toChar()
    b[2] = (b[3].code xor 7).toChar()
    return b
}

/**
 * 109-slot table filled in dependency order. Each line XORs an earlier filled slot, so moving a
 * line above its source would use an unset zero char.
 */
private fun decodeLongChars(n: Int): CharArray {
    val b = CharArray(109)
    // The root slot comes from the seed XOR key. The chain continues from slot 46.
    b[46] = (n xor 0x67A1).toChar()
    b[63] = (b[46].code xor 52).toChar()
    b[92] = (b[63].code xor 38).toChar()
    b[52] = (b[92].code xor 12).toChar()
    b[72] = (b[92].code xor 21).toChar()
    b[80] = (b[72].code xor 92).toChar()
    b[89] = (b[72].code xor 1).toChar()
    b[14] = (b[80].code xor 75).toChar()
    b[12] = (b[46].code xor 1).toChar()
    b[99] = (b[80].code xor 77).toChar()
    b[15] = (b[46].code xor 9).toChar()
    b[108] = (b[14].code xor 74).toChar()
    b[71] = (b[92].code xor 0).toChar()
    b[101] = (b[46].code xor 93).toChar()
    b[75] = (b[52].code xor 4).toChar()
    b[74] = (b[72].code xor 50).toChar()
    b[35] = (b[108].code xor 7).toChar()
    b[26] = (b[72].code xor 17).toChar()
    b[38] = (b[46].code xor 10).toChar()
    b[37] = (b[80].code xor 73).toChar()
    b[93] = (b[37].code xor 19).toChar()
    b[16] = (b[46].code xor 93).toChar()
    b[102] = (b[74].code xor 45).toChar()
    b[0] = (b[16].code xor 77).toChar()
    b[68] = (b[75].code xor 0).toChar()
    b[65] = (b[63].code xor 41).toChar()
    b[60] = (b[99].code xor 4).toChar()
    b[45] = (b[72].code xor 21).toChar()
    b[36] = (b[63].code xor 55).toChar()
    b[66] = (b[26].code xor 0).toChar()
    b[90] = (b[16].code xor 67).toChar()
    b[78] = (b[101].code xor 74).toChar()
    b[4] = (b[90].code xor 23).toChar()
    b[6] = (b[15].code xor 20).toChar()
    b[104] = (b[101].code xor 20).toChar()
    b[44] = (b[15].code xor 24).toChar()
    b[67] = (b[35].code xor 92).toChar()
    b[88] = (b[12].code xor 33).toChar()
    b[73] = (b[102].code xor 14).toChar()
    b[64] = (b[65].code xor 11).toChar()
    b[8] = (b[35].code xor 71).toChar()
    b[28] = (b[8].code xor 15).toChar()
    b[11] = (b[0].code xor 77).toChar()
    b[18] = (b[12].code xor 29).toChar()
    b[19] = (b[6].code xor 3).toChar()
    b[95] = (b[101].code xor 125).toChar()
    b[55] = (b[52].code xor 25).toChar()
    b[13] = (b[104].code xor 88).toChar()
    b[81] = (b[19].code xor 61).toChar()
    b[76] = (b[66].code xor 0).toChar()
    b[17] = (b[36].code xor 19).toChar()
    b[48] = (b[6].code xor 64).toChar()
    b[59] = (b[76].code xor 8).toChar()
    b[47] = (b[16].code xor 75).toChar()
    b[5] = (b[12].code xor 23).toChar()
    b[54] = (b[76].code xor 11).toChar()
    b[96] = (b[80].code xor 75).toChar()
    b[20] = (b[45].code xor 17).toChar()
    b[2] = (b[78].code xor 9).toChar()
    b[86] = (b[75].code xor 7).toChar()
    b[100] = (b[108].code xor 71).toChar()
    b[22] = (b[26].code xor 22).toChar()
    b[87] = (b[88].code xor 39).toChar()
    b[9] = (b[96].code xor 23).toChar()
    b[84] = (b[59].code xor 0).toChar()
    b[98] = (b[100].code xor 11).toChar()
    b[42] = (b[72].code xor 0).toChar()
    b[50] = (b[54].code xor 15).toChar()
    b[56] = (b[8].code xor 58).toChar()
    b[25] = (b[56].code xor 63).toChar()
    b[105] = (b[81].code xor 99).toChar()
    b[3] = (b[72].code xor 90).toChar()
    b[106] = (b[93].code xor 69).toChar()
    b[23] = (b[35].code xor 79).toChar()
    b[82] = (b[48].code xor 79).toChar()
    b[32] = (b[8].code xor 28).toChar()
    b[34] = (b[88].code xor 54).toChar()
    b[10] = (b[20].code xor 9).toChar()
    b[39] = (b[4].code xor 23).toChar()
    b[43] = (b[14].code xor 77).toChar()
    b[70] = (b[9].code xor 48).toChar()
    b[94] = (b[65].code xor 23).toChar()
    b[33] = (b[67].code xor 0).toChar()
    b[83] = (b[93].code xor 11).toChar()
    b[85] = (b[100].code xor 11).toChar()
    b[24] = (b[76].code xor 7).toChar()
    b[1] = (b[96].code xor 12).toChar()
    b[29] = (b[46].code xor 22).toChar()
    b[58] = (b[60].code xor 12).toChar()
    b[91] = (b[9].code xor 25).toChar()
    b[30] = (b[43].code xor 79).toChar()
    b[51] = (b[52].code xor 20).toChar()
    b[107] = (b[104].code xor 3).toChar()
    b[61] = (b[23].code xor 19).toChar()
    b[57] = (b[44].code xor 23).toChar()
    b[40] = (b[87].code xor 17).toChar()
    b[79] = (b[83].code xor 89).toChar()
    b[27] = (b[57].code xor 91).toChar()
    b[31] = (b[90].code xor 25).toChar()
    b[97] = (b[35].code xor 92).toChar()
    b[41] = (b[93].code xor 28).toChar()
    b[69] = (b[100].code xor 13).toChar()
    b[49] = (b[6].code xor 62).toChar()
    b[53] = (b[47].code xor 0).toChar()
    b[103] = (b[26].code xor 17).toChar()
    b[62] = (b[92].code xor 24).toChar()
    b[7] = (b[12].code xor 6).toChar()
    b[77] = (b[27].code xor 66).toChar()
    b[21] = (b[84].code xor 2).toChar()
    return b
}

/**
 * Five-slot table. Slot 1 comes from the seed and key, and slots 4, 0, 3 and 2 derive from it in
 * that order.
 */
private fun decodeTinyChars(n: Int): CharArray {
    val b = CharArray(5)
    // toChar truncates the XOR result to 16 bits, so only the seed's low bits matter here.
    b[1] = (n xor 0x1381).toChar()
    b[4] = (b[1].code xor 4).toChar()
    b[0] = (b[4].code xor 19).toChar()
    b[3] = (b[1].code xor 20).toChar()
    b[2] = (b[1].code xor 13).toChar()
    return b
}

/**
 * 14-slot table rooted at slot 3. The other slots chain through slots 6, 12, 0, 7 and 1.
 */
private fun decodeSmallChars(n: Int): CharArray {
    val b = CharArray(14)
    // The key is written as a hex literal above Int's range, so it is converted with toInt. Only
    // the low 16 bits of the XOR survive toChar.
    b[3] = (n xor 0xFFFF8CAE.toInt()).toChar()
    b[6] = (b[3].code xor 5).toChar()
    b[5] = (b[6].code xor 1).toChar()
    b[0] = (b[6].code xor 16).toChar()
    b[12] = (b[6].code xor 21).toChar()
    b[9] = (b[12].code xor 8).toChar()
    b[1] = (b[3].code xor 25).toChar()
    b[7] = (b[3].code xor 31).toChar()
    b[11] = (b[0].code xor 13).toChar()
    b[10] = (b[6].code xor 58).toChar()
    b[8] = (b[12].code xor 9).toChar()
    b[2] = (b[12].code xor 8).toChar()
    b[13] = (b[7].code xor 6).toChar()
    b[4] = (b[1].code xor 10).toChar()
    return b
}

/**
 * 113-slot table rooted at slot 111, filled in an order where every source slot has already been
 * assigned.
 */
private fun decodeWideChars(n: Int): CharArray {
    val b = CharArray(113)
    // The root slot is the seed XOR key as a char. Changing the seed changes every derived slot.
    b[111] = (n xor 0x3AA).toChar()
    b[61] = (b[111].code xor 71).toChar()
    b[73] = (b[61].code xor 21).toChar()
    b[90] = (b[111].code xor 91).toChar()
    b[29] = (b[111].code xor 80).toChar()
    b[92] = (b[73].code xor 52).toChar()
    b[16] = (b[90].code xor 64).toChar()
    b[109] = (b[111].code xor 6).toChar()
    b[67] = (b[111].code xor 71).toChar()
    b[22] = (b[61].code xor 1).toChar()
    b[10] = (b[92].code xor 42).toChar()
    b[97] = (b[92].code xor 33).toChar()
    b[46] = (b[73].code xor 20).toChar()
    b[62] = (b[10].code xor 0).toChar()
    b[31] = (b[67].code xor 6).toChar()
    b[105] = (b[46].code xor 93).toChar()
    b[26] = (b[90].code xor 11).toChar()
    b[33] = (b[105].code xor 92).toChar()
    b[32] = (b[73].code xor 18).toChar()
    b[108] = (b[105].code xor 20).toChar()
    b[103] = (b[105].code xor 75).toChar()
    b[11] = (b[90].code xor 64).toChar()
    b[63] = (b[29].code xor 34).toChar()
    b[87] = (b[67].code xor 11).toChar()
    b[112] = (b[31].code xor 93).toChar()
    b[52] = (b[29].code xor 8).toChar()
    b[27] = (b[97].code xor 92).toChar()
    b[50] = (b[111].code xor 84).toChar()
    b[85] = (b[61].code xor 34).toChar()
    b[110] = (b[97].code xor 66).toChar()
    b[96] = (b[110].code xor 81).toChar()
    b[95] = (b[85].code xor 61).toChar()
    b[74] = (b[10].code xor 45).toChar()
    b[47] = (b[111].code xor 80).toChar()
    b[75] = (b[10].code xor 28).toChar()
    b[7] = (b[90].code xor 26).toChar()
    b[82] = (b[105].code xor 74).toChar()
    b[12] = (b[73].code xor 21).toChar()
    b[15] = (b[10].code xor 3).toChar()
    b[9] = (b[26].code xor 17).toChar()
    b[58] = (b[73].code xor 10).toChar()
    b[34] = (b[63].code xor 34).toChar()
    b[28] = (b[10].code xor 31).toChar()
    b[81] = (b[61].code xor 30).toChar()
    b[89] = (b[22].code xor 22).toChar()
    b[60] = (b[103].code xor 4).toChar()
    b[53] = (b[26].code xor 0).toChar()
    b[68] = (b[15].code xor 19).toChar()
    b[57] = (b[75].code xor 16).toChar()
    b[100] = (b[60].code xor 2).toChar()
    b[19] = (b[97].code xor 31).toChar()
    b[35] = (b[7].code xor 90).toChar()
    b[69] = (b[33].code xor 17).toChar()
    b[94] = (b[75].code xor 8).toChar()
    b[93] = (b[46].code xor 6).toChar()
    b[36] = (b[96].code xor 17).toChar()
    b[91] = (b[110].code xor 68).toChar()
    b[107] = (b[63].code xor 51).toChar()
    b[43] = (b[52].code xor 67).toChar()
    b[18] = (b[107].code xor 27).toChar()
    b[23] = (b[60].code xor 0).toChar()
    b[24] = (b[110].code xor 82).toChar()
    b[8] = (b[29].code xor 12).toChar()
    b[59] = (b[68].code xor 4).toChar()
    b[98] = (b[26].code xor 28).toChar()
    b[65] = (b[29].code xor 11).toChar()
    b[78] = (b[90].code xor 40).toChar()
    b[13] = (b[47].code xor 7).toChar()
    b[45] = (b[107].code xor 21).toChar()
    b[88] = (b[7].code xor 25).toChar()
    b[6] = (b[96].code xor 15).toChar()
    b[55] = (b[112].code xor 93).toChar()
    b[37] = (b[112].code xor 72).toChar()
    b[17] = (b[82].code xor 7).toChar()
    b[72] = (b[43].code xor 64).toChar()
    b[39] = (b[29].code xor 8).toChar()
    b[44] = (b[62].code xor 27).toChar()
    b[104] = (b[36].code xor 30).toChar()
    b[79] = (b[67].code xor 27).toChar()
    b[101] = (b[44].code xor 16).toChar()
    b[56] = (b[98].code xor 42).toChar()
    b[21] = (b[60].code xor 14).toChar()
    b[0] = (b[15].code xor 25).toChar()
    b[71] = (b[7].code xor 27).toChar()
    b[1] = (b[104].code xor 1).toChar()
    b[76] = (b[79].code xor 17).toChar()
    b[2] = (b[15].code xor 23).toChar()
    b[40] = (b[107].code xor 17).toChar()
    b[20] = (b[93].code xor 5).toChar()
    b[83] = (b[109].code xor 19).toChar()
    b[54] = (b[71].code xor 1).toChar()
    b[99] = (b[10].code xor 42).toChar()
    b[30] = (b[97].code xor 19).toChar()
    b[42] = (b[73].code xor 19).toChar()
    b[66] = (b[61].code xor 23).toChar()
    b[4] = (b[22].code xor 9).toChar()
    b[102] = (b[1].code xor 10).toChar()
    b[106] = (b[69].code xor 8).toChar()
    b[77] = (b[11].code xor 90).toChar()
    b[14] = (b[7].code xor 23).toChar()
    b[5] = (b[95].code xor 8).toChar()
    b[70] = (b[2].code xor 33).toChar()
    b[51] = (b[44].code xor 27).toChar()
    b[49] = (b[29].code xor 53).toChar()
    b[38] = (b[16].code xor 87).toChar()
    b[41] = (b[47].code xor 11).toChar()
    b[86] = (b[13].code xor 3).toChar()
    b[3] = (b[12].code xor 92).toChar()
    b[84] = (b[75].code xor 77).toChar()
    b[48] = (b[77].code xor 90).toChar()
    b[80] = (b[33].code xor 23).toChar()
    b[25] = (b[81].code xor 0).toChar()
    b[64] = (b[21].code xor 10).toChar()
    return b
}

/**
 * The summary layout: an optional alert, the card with the source account, the recipient and the
 * payment's own rows, further widgets, the conversion section of a payment in another currency and
 * the remaining balance; the footer confirms, by swiping where the payment converts currency or the
 * caller asks for it. A conversion payment asks for confirmation in a dialog first.
 */
@Composable
internal fun PaymentSummaryScreen2(
    controller: NavHostController,
    showBottomSheet: Boolean,
    title: String? = null,
    alertMessage: String? = null,
    alertInfoStyle: Boolean = false,
    contentTitle: String? = null,
    bankAccount: BankAccountWithCurrency? = null,
    recipientName: String? = null,
    conversionInfo: PaymentConversionInfoResponse? = null,
    paymentNameContent: (@Composable () -> Unit)? = null,
    targetAccountContent: (@Composable () -> Unit)? = null,
    mainWidgetAdditionalContent: @Composable () -> Unit,
    otherWidgetsContent: (@Composable () -> Unit)? = null,
    textInfoContent: @Composable () -> Unit = {},
    continueButtonText: String? = null,
    continueButtonWithSwipe: Boolean = false,
    errorCode: Int? = null,
    pageId: PageId = PageId.EMPTY,
    onContinue: () -> Unit,
) {
    // A caller-supplied title replaces the default summary header.
    val screenTitle = title ?: stringResource(R.string.payment_summary_header)
    // Keyed on bankAccount, so the label string is rebuilt only when the account object changes,
    // not on every recomposition.
    val sourceAccountLabel = remember(bankAccount) { accountCurrencyLabel(bankAccount) }
    // rememberSaveable keeps the dialog open across configuration changes and process recreation,
    // not just recompositions.
    var showConversionDialog by rememberSaveable { mutableStateOf(false) }

    // showBottomSheet drives the scaffold's loading flag, not a sheet.
    RbScaffold(
        navController = controller,
        title = screenTitle,
        loading = showBottomSheet,
        backgroundColor = PageBackgroundColor.SurfaceBackground,
        pageId = pageId,
        footer = {
            val bottomButtonText = continueButtonText ?: stringResource(R.string.payment_button_confirm)
            if (conversionInfo?.usedRate != null || continueButtonWithSwipe) {
                // A swipe button is used when a used rate exists or the caller forces it with
                // continueButtonWithSwipe.
                ScaffoldSwiperButton(text = bottomButtonText) {
                    // The dialog opens whenever conversionInfo is non-null, even without a used
                    // rate. For example, a forced swipe with conversion info but a null rate still
                    // asks first. Only a null conversionInfo calls onContinue directly.
                    if (conversionInfo != null) showConversionDialog = true else onContinue()
                }
            } else {
                // Without a rate or forced swipe, the plain main button continues at once with no
                // dialog.
                ScaffoldMainButton(text = bottomButtonText, onClick = onContinue)
            }
        },
    ) { _ ->
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The alert appears only for a non-null message. alertInfoStyle picks the info style
            // over the warning style.
            alertMessage?.let {
                ContainedCellUDS(
                    primaryText = it,
                    style = if (alertInfoStyle) ContainedCellUDSDefaults.infoStyle() else ContainedCellUDSDefaults.warningStyle(),
                )
            }
            // The card's edit action pops the back stack and returns to the previous screen.
            PaymentCard(
                title = contentTitle ?: stringResource(R.string.payment_summary_label),
                headerSize = WidgetHeaderSize.Large,
                actionButton = ActionSlot.TextAction(
                    stringResource(R.string.payment_summary_button_edit),
                    { controller.popBackStack() }
                )
            ) {
                // Optional caller content appears above the source account row.
                paymentNameContent?.invoke()
                // Shows the label remembered above, which is empty when no account was passed.
                PaymentSummaryGenericField(stringResource(R.string.payment_label_from_account), sourceAccountLabel)
                // invoke returns a non-null Unit when the lambda exists, so the default recipient
                // row is used only when targetAccountContent is null. errorCode, when set, is used
                // as the label's string resource id.
                targetAccountContent?.invoke() ?: PaymentSummaryGenericField(
                    stringResource(errorCode ?: R.string.payment_summary_auction_to),
                    recipientName.orEmpty(),
                )
                // Required slot for payment-specific rows, placed last inside the card.
                mainWidgetAdditionalContent()
            }
            // Extra widgets go below the main card and above the conversion section.
            otherWidgetsContent?.invoke()
            // Uses the default card form. The section stays empty if conversionInfo has no used
            // rate.
            conversionInfo?.let { ConversionInfoSection(response = it) }
            // Defaults to an empty lambda, so nothing is emitted unless the caller supplies info
            // text.
            textInfoContent()
            // The remaining balance is shown only for payments without conversion info.
            if (conversionInfo == null) {
                RemainingBalanceInfo()
            }
        }
    }

    // The dialog is composed outside the scaffold and shows only while the saveable flag is set.
    if (showConversionDialog) {
        QuestionDialog(
            title = stringResource(R.string.payment_summary_conversion_title),
            text = stringResource(R.string.payment_summary_conversion_text),
            positiveButton = DecisionDialogButtonContent(stringResource(R.string.payment_summary_conversion_button_confirm), style = ButtonStyle.Contained) {
                // The flag is cleared before onContinue, so the dialog is already closed if
                // onContinue navigates or recomposes this screen.
                showConversionDialog = false
                onContinue()
            },
            negativeButton = DecisionDialogButtonContent(stringResource(R.string.payment_summary_conversion_button_back), style = ButtonStyle.Outlined) {
                // Back and dismiss only clear the flag. onContinue is not called, and the user
                // stays on the summary.
                showConversionDialog = false
            },
            dismissAction = { showConversionDialog = false },
        )
    }
}

/**
 * The account's available balance and currency, e.g. "1500 CZK"; empty without an account, a
 * balance or a currency.
 */
private fun BankAccountWithCurrency?.balanceLabel(): String {
    // A null receiver gives an empty string.
    return this?.let {
        // Looks up the available balance in the selected currency. A missing balance entry leaves
        // the amount null.
        val remainingBalance = account.getCurrencyBalance(selectedCurrency, Balance.TYPE_AVAILABLE)?.amount
        val currency = selectedCurrency
        // Both a non-null amount and a non-empty currency are needed. Otherwise the label is empty
        // rather than partial.
        if (remainingBalance != null && currency?.isNotEmpty() == true) {
            "$remainingBalance $currency"
        } else ""
    } ?: ""
}

// The character tables of these texts are not in the repository; opaque stable keys stand in.
private fun rateSeparatorChars(seed: Int): CharArray = ("payments." + Integer.toHexString(seed)).toCharArray()

/**
 * Same construction as rateSeparatorChars: "payments." followed by the seed in hex. toHexString
 * treats a negative seed as unsigned. The result is the last currency fallback in
 * PaymentSummaryAmountField.
 */
private fun defaultCurrencyChars(seed: Int): CharArray = ("payments." + Integer.toHexString(seed)).toCharArray()
