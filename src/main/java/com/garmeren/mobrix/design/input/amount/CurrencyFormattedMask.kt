/*
 * Turns raw amount text or a BigDecimal into styled display text. Both entry points get
 * AmountParts from format and pass them to buildText. buildText lays out the prefix, the number,
 * the decimal separator with the unit, and then the suffix. Affixes take symbolStyle, the unit
 * takes fractionStyle, and the number is sized by digitThreshold.
 */
package com.garmeren.mobrix.design.input.amount

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import java.math.BigDecimal

class CurrencyFormattedMask(
    private val format: CurrencyFormat,
    private val normalStyle: TextStyle,
    private val fractionStyle: TextStyle,
    private val largeStyle: TextStyle,
    val symbolStyle: TextStyle,
    private val digitThreshold: Int = 6,
) : CurrencyMaskInterface {

    /**
     * When replaceUnit is set, the given unit (none when null) replaces the split unit. The number
     * part is kept.
     */
    override fun formatText(text: String, replaceUnit: Boolean, unit: String?): AnnotatedString =
        buildText(
            parts = format.parseParts(text, isEmptyDecimal = false).let { parts ->
                if (replaceUnit) AmountParts(parts.number, unit) else parts
            }
        )

    /**
     * Only prefix and suffix are passed on; the parts come from formatParts with the plus sign
     * switched off.
     */
    override fun formatDecimal(
        decimal: BigDecimal,
        prefix: String?,
        suffix: String?,
        grouping: Boolean,
    ): AnnotatedString =
        buildText(parts = format.formatParts(decimal, shouldDisplayPlusSign = false), prefix = prefix, suffix = suffix)

    private fun buildText(
        parts: AmountParts?,
        prefix: String? = null,
        suffix: String? = null,
    ): AnnotatedString = buildAnnotatedString {
        // When parts is null, the result is empty, and any prefix and suffix are dropped too.
        parts?.also {
            // Placed between the amount and its prefix or suffix.
            val affixSeparator = String(charArrayOf((0x25d7 xor 0x25f7).toChar())).intern()

            prefix?.also { append(AnnotatedString("$it$affixSeparator", symbolStyle.toSpanStyle())) }

            // With the default threshold of 6, a 7-character number gets largeStyle and a
            // 6-character one gets normalStyle. This style is never popped, so it also underlies
            // the separator, unit and suffix.
            pushStyle(
                if (it.number.length > digitThreshold) largeStyle.toSpanStyle()
                else normalStyle.toSpanStyle()
            )

            if (it.number.isNotEmpty()) {
                append(it.number)
            }

            // The separator appears only when a unit exists. It keeps the number style, while the
            // unit alone gets fractionStyle.
            it.unit?.also {
                append(format.decimalSeparator())
                pushStyle(fractionStyle.toSpanStyle())
                append(it)
            }

            suffix?.also { append(AnnotatedString("$affixSeparator$it", symbolStyle.toSpanStyle())) }
        }
    }
}
