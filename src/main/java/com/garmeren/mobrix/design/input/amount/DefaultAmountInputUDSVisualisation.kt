package com.garmeren.mobrix.design.input.amount

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import java.math.BigDecimal
import java.text.ParseException

/**
 * The amount input's visualisation from a [currencyFormat] and its [currencyMask]: typed text is
 * kept to digits and, when [allowDecimals] and [fractionDigits] allow, one decimal separator, cut
 * to [integerDigits] and [fractionDigits] digits.
 */
class DefaultAmountInputUDSVisualisation(
    private val currencyFormat: CurrencyFormat,
    private val currencyMask: CurrencyMaskInterface,
    override val visualTransformation: VisualTransformation,
    private val fractionDigits: Int,
    private val integerDigits: Int,
    private val allowDecimals: Boolean,
    override val decoration: AmountInputUDSDecoration?,
) : AmountInputUDSVisualisation {

    override val maskCharacter: Char
        get() = currencyFormat.decimalSeparator()

    override fun formatAmount(amountDecimal: BigDecimal?): String =
        amountDecimal?.let { currencyFormat.format(it) } ?: ""

    override fun processInput(
        newValue: TextFieldValue,
        onValueChange: (BigDecimal?, TextFieldValue, Boolean) -> Unit,
    ) {
        val separator = currencyFormat.decimalSeparator()
        val decimalsAllowed = allowDecimals && fractionDigits != 0
        // Either separator typed on the keyboard counts as the locale's decimal separator.
        val normalized = newValue.text.replace(if (separator == '.') ',' else '.', separator)
        val filtered = buildString {
            normalized.forEach { char ->
                if (char.isDigit() || (decimalsAllowed && char == separator && !contains(separator))) {
                    append(char)
                }
            }
        }
        val integerPart = filtered.substringBefore(separator)
        val fractionPart = filtered.substringAfter(separator, "")
        // Digits past either limit are dropped; dropping fraction digits is reported as a
        // carriage return, so the caller can keep the cursor where the user typed.
        val text = buildString {
            append(integerPart.take(integerDigits))
            if (filtered.contains(separator)) {
                append(separator)
                append(fractionPart.take(fractionDigits))
            }
        }
        val carriageReturn = fractionPart.length > fractionDigits
        val amount = when {
            text.isEmpty() -> null
            text == separator.toString() -> BigDecimal.ZERO
            else -> try {
                currencyFormat.parseDecimal(text)
            } catch (e: ParseException) {
                null
            }
        }
        val selection = minOf(newValue.selection.end, text.length)
        onValueChange(
            amount,
            newValue.copy(text = text, selection = androidx.compose.ui.text.TextRange(selection)),
            carriageReturn,
        )
    }

    override fun buildAnnotatedAmount(
        amount: BigDecimal,
        withDecorations: Boolean,
        zeroAsEmpty: Boolean,
    ): AnnotatedString {
        if (zeroAsEmpty && amount.signum() == 0) return AnnotatedString("")
        return currencyMask.formatDecimal(
            amount,
            if (withDecorations) decoration?.prefix else null,
            if (withDecorations) decoration?.suffix else null,
            false,
        )
    }
}
