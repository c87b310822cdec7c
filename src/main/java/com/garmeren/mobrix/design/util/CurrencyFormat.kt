/*
 * Formats a BigDecimal amount for a locale, optionally as currency, and splits the text into
 * integer and fraction parts. formatAmount rounds the amount and builds a DecimalFormat through
 * createCurrencyFormat with equal minimum and maximum fraction digits. It then formats the value
 * and reads the symbol and decimal separator back from that same formatter to strip and split the
 * output.
 */
package com.garmeren.mobrix.design.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun createCurrencyFormat(
    locale: Locale,
    maximumFractionDigits: Int,
    currency: Currency? = null,
    minimumFractionDigits: Int? = null
): DecimalFormat {
    val decimalFormat: NumberFormat = if (currency != null) {
        NumberFormat.getCurrencyInstance(locale).apply {
            this.currency = currency
        }
    } else {
        NumberFormat.getNumberInstance(locale).apply {
            this.maximumFractionDigits = maximumFractionDigits
            minimumFractionDigits?.let {
                this.minimumFractionDigits = it
            }
        }
    }
    // This is applied again after both branches because setting a currency resets the fraction
    // digits to that currency's default.
    decimalFormat.maximumFractionDigits = maximumFractionDigits
    minimumFractionDigits?.let {
        decimalFormat.minimumFractionDigits = it
    }
    return decimalFormat as DecimalFormat
}

fun formatAmount(
    amount: BigDecimal,
    locale: Locale,
    currency: Currency? = null,
    maxFractionDigits: Int = 2
): FormattedAmount {
    // Equal bounds keep trailing zeros, so 5 with 2 digits becomes "5.00" in an English locale.
    val minFractionDigits = maxFractionDigits

    // HALF_EVEN rounds 2.345 to 2.34 and 2.355 to 2.36.
    val clipAmount = amount.setScale(maxFractionDigits, RoundingMode.HALF_EVEN)
    val formatter = createCurrencyFormat(locale, maxFractionDigits, currency, minFractionDigits)
    val formattedInput = formatter.format(clipAmount.toDouble())
    val symbol = formatter.decimalFormatSymbols.currencySymbol
    val separator = formatter.decimalFormatSymbols.decimalSeparator
    // Integer and fraction parts of the number without the currency symbol
    val parts = formattedInput
        .replace(symbol, "")
        .trim()
        .split(separator)
    val formatted = formatter.format(clipAmount.toDouble())
    return FormattedAmount(
        formatted,
        separator,
        formatter.decimalFormatSymbols.currencySymbol,
        parts[0],
        parts.getOrNull(1)
    )
}
