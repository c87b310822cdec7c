package com.garmeren.mobrix.design.input.amount

import androidx.compose.ui.text.AnnotatedString
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * What an amount is counted in: nothing, a free unit label or a currency. The units give the
 * input its decoration, the unit or currency symbol drawn before or after the amount.
 */
sealed class AmountUnits {

    /**
     * The decoration for these units in [locale], drawn in the mask's symbol style, or null
     * when there is nothing to draw. [decimalPlaces] is the precision the amount is shown with.
     */
    abstract fun createDecoration(
        locale: Locale,
        decimalPlaces: Int,
        valueMask: CurrencyFormattedMask,
    ): AmountInputUDSDecoration?

    /** A plain number with no unit. */
    data object None : AmountUnits() {
        override fun createDecoration(
            locale: Locale,
            decimalPlaces: Int,
            valueMask: CurrencyFormattedMask,
        ): AmountInputUDSDecoration? = null
    }

    /** A number followed by the free [unit] label, e.g. days. */
    data class Units(val unit: String) : AmountUnits() {
        override fun createDecoration(
            locale: Locale,
            decimalPlaces: Int,
            valueMask: CurrencyFormattedMask,
        ): AmountInputUDSDecoration = decorationOf(unit, AmountUnitPosition.POSTFIX, valueMask)
    }

    /** An amount of money in [currency]; its symbol goes where [locale] writes it. */
    data class Currency(val currency: java.util.Currency) : AmountUnits() {
        override fun createDecoration(
            locale: Locale,
            decimalPlaces: Int,
            valueMask: CurrencyFormattedMask,
        ): AmountInputUDSDecoration {
            val format = NumberFormat.getCurrencyInstance(locale).apply {
                currency = this@Currency.currency
                maximumFractionDigits = decimalPlaces
            }
            val symbol = currency.getSymbol(locale)
            // The locale's currency pattern tells whether the symbol comes before the number.
            val position = if ((format as? DecimalFormat)?.positivePrefix?.contains(symbol) == true) {
                AmountUnitPosition.PREFIX
            } else {
                AmountUnitPosition.POSTFIX
            }
            return decorationOf(symbol, position, valueMask)
        }
    }
}

private fun decorationOf(
    label: String,
    position: AmountUnitPosition,
    valueMask: CurrencyFormattedMask,
): AmountInputUDSDecoration = AmountInputUDSDecoration(
    prefix = if (position == AmountUnitPosition.PREFIX) label else null,
    suffix = if (position == AmountUnitPosition.POSTFIX) label else null,
    text = AnnotatedString(label, valueMask.symbolStyle.toSpanStyle()),
    style = valueMask.symbolStyle,
)
