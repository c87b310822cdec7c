/*
 * Abstracts the locale-specific amount handling the input uses: separator characters, formatting
 * and parsing BigDecimal values, and splitting amounts into AmountParts.
 */
package com.garmeren.mobrix.design.input.amount

import java.math.BigDecimal
import java.text.ParseException

interface CurrencyFormat {

	fun decimalSeparator(): Char

	fun groupingSeparator(): Char

	fun format(amount: BigDecimal): String

	fun parseParts(text: String, isEmptyDecimal: Boolean): AmountParts

	@Throws(ParseException::class)
	fun parseDecimal(text: String): BigDecimal

	fun formatParts(amount: BigDecimal, shouldDisplayPlusSign: Boolean): AmountParts

}
