/*
 * Shows typed amount text through the mask without changing the stored value. filter trims the
 * integer and fraction digits, lets the mask format the rejoined string, and maps cursor offsets
 * over the result using the grouping separator.
 */
package com.garmeren.mobrix.design.input.amount

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class AmountVisualTransformation(
	private val currencyFormat: CurrencyFormat,
	private val mask: CurrencyFormattedMask,
	private val integerDigits: Int,
	private val fractionDigits: Int,
) : VisualTransformation {

	override fun filter(text: AnnotatedString): TransformedText {
		val parts = text.text.split(currencyFormat.decimalSeparator())
		val integer = parts[0].take(integerDigits)
		val fraction = if (parts.size > 1) parts[1] else null

		// With separator '.' and fractionDigits 2, "12.345" becomes "12.34", and "12." keeps its
		// bare separator.
		val decimal = fraction?.let { "${currencyFormat.decimalSeparator()}${it.take(fractionDigits)}" } ?: ""
		val formattedText = mask.formatText(
			"$integer$decimal",
			true,
			fraction,
		)

		return TransformedText(formattedText, AmountOffsetMapping(formattedText.text, currencyFormat.groupingSeparator()))
	}
}
