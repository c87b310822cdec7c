/*
 * Implements CurrencyFormat with java.text for one locale, an optional currency and fixed digit
 * limits. Separators are read once from the DecimalFormat built by createCurrencyFormat. Two
 * NumberFormat instances with grouping off parse typed text and format values. parseParts and
 * formatParts pass amounts through formatAmount and repackage its currencySymbol and suffix as
 * AmountParts.
 */
package com.garmeren.mobrix.design.input.amount

import com.garmeren.mobrix.design.util.createCurrencyFormat
import com.garmeren.mobrix.design.util.formatAmount

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Currency
import java.util.Locale

class CurrencyFormatDefault(
	private val locale: Locale,
	private val currency: Currency?,
	private val integerDigits: Int,
	private val fractionDigits: Int,
) : CurrencyFormat {

	private val decimalFormat: DecimalFormat = createCurrencyFormat(locale, fractionDigits, currency)
	private var groupingSeparator: Char = decimalFormat.decimalFormatSymbols.groupingSeparator
	private var decimalSeparator: Char = decimalFormat.decimalFormatSymbols.decimalSeparator

	private var parser = NumberFormat.getInstance(locale)
		.apply {
			isGroupingUsed = false //grouping separator while input is handled by mask
			maximumFractionDigits = fractionDigits
		}

	/**
	 * Unlike parser, this one pads fractions: with fractionDigits 2, an amount of 5 formats with
	 * two trailing zeros after the locale's decimal separator.
	 */
	private var formatter = NumberFormat.getInstance(locale)
		.apply {
			isGroupingUsed = false //grouping separator while input is handled by mask
			maximumFractionDigits = fractionDigits
			minimumFractionDigits = fractionDigits
		}

	override fun decimalSeparator() = decimalSeparator

	override fun groupingSeparator() = groupingSeparator

	override fun format(amount: BigDecimal): String {
		return formatter.format(amount)
	}

	override fun parseParts(text: String, isEmptyDecimal: Boolean): AmountParts {
		// Empty text, or text equal to the single-character constant, returns empty parts without
		// parsing.
		val number = if (text.isEmpty() || text == String(charArrayOf((0x5a49 xor 0x5a67).toChar())).intern()) {
			return AmountParts("", null)
		} else {
			parser.parse(text)?.let { formatAmount(BigDecimal(it.toString()), locale, currency, fractionDigits) }
		}
		return number?.let {
			// When isEmptyDecimal is true the suffix is dropped and only currencySymbol is kept.
			if (isEmptyDecimal) AmountParts(it.currencySymbol, null) else AmountParts(it.currencySymbol, it.suffix)
		} ?: AmountParts("", null)
	}

	@Throws(ParseException::class)
	override fun parseDecimal(text: String): BigDecimal {
		// Example with separator ',', integerDigits 3 and fractionDigits 2: "12345,678" gives
		// integer "123" and fraction "678", so "123,67" is parsed to 123.67.
		val integer = if (text.contains(decimalSeparator)) {
			text.substringBefore(decimalSeparator, "")
		} else {
			text
		}.take(integerDigits)
		// Separators after the first are removed, so with separator ',' the text "1,2,3" gets
		// fraction "23".
		val fraction = text.substringAfter(decimalSeparator, "").replace(decimalSeparator.toString(), "")
		val textToParse = "$integer" +
			if (fraction.isNotEmpty()) {
				"$decimalSeparator${fraction.take(fractionDigits)}"
			} else {
				""
			}
		return parser.parse(textToParse)?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
	}

	override fun formatParts(amount: BigDecimal, shouldDisplayPlusSign: Boolean): AmountParts {
		val amountCurrency = formatAmount(amount, locale, currency)
		// The prefix is added only when shouldDisplayPlusSign is set and amount is strictly above
		// zero.
		val prefix = if (shouldDisplayPlusSign && amount > BigDecimal.ZERO) String(charArrayOf((0x12b7 xor 0x129c).toChar())).intern() else ""
		return AmountParts("${prefix}${amountCurrency.currencySymbol}", amountCurrency.suffix)
	}

}
