/*
 * Turns raw text-field edits into a parsed currency amount and a rebuilt TextFieldValue, and also
 * evaluates simple arithmetic typed into the same field. processInput normalizes the decimal
 * separator and keeps only digits and that separator. It parses the result through CurrencyFormat,
 * then rebuilds the visible text from the formatted integer part and the user's own fraction
 * digits. evaluateInput also keeps operator characters. When AmountMathUtils finds no operators,
 * or only '=', it hands the edit to processInput. Otherwise it reports the computed result, or
 * restores the previous value and amount when the calculation returns null. Both paths end in the
 * same onValueChange callback, and equality and hashing are defined over all six constructor
 * properties.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.garmeren.mobrix.design.input.amount.AmountInputUDSDecoration
import com.garmeren.mobrix.design.input.amount.AmountInputUDSVisualisation
import com.garmeren.mobrix.design.input.amount.CurrencyFormat
import com.garmeren.mobrix.design.input.amount.CurrencyMaskInterface
import com.evnorix.rbcz.util.AmountMathUtils
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.isOperator
import java.math.BigDecimal

/**
 * fractionDigits of 0 makes the decimal separator disappear from input. integerDigits limits how
 * many characters of the formatted integer part are shown, counted on the text CurrencyFormat
 * produces rather than on the raw typed digits. decoration may be null, in which case no prefix or
 * suffix is ever added.
 */
class RbDefaultAmountInputUDSVisualisation(
    private val currencyFormat: CurrencyFormat,
    private val currencyMask: CurrencyMaskInterface,
    override val visualTransformation: VisualTransformation,
    private val fractionDigits: Int,
    private val integerDigits: Int,
    override val decoration: AmountInputUDSDecoration?
) : AmountInputUDSVisualisation {

    /**
     * A null amount becomes the empty string. processInput relies on this: splitting "" still
     * yields one element, so reading index 0 of the split is valid when the field is empty.
     */
    override fun formatAmount(amountDecimal: BigDecimal?): String =
        amountDecimal?.let { currencyFormat.format(it) }
            ?: ""

    /**
     * Reports three values through the callback: the amount parsed from the filtered input, the
     * TextFieldValue to show, and a flag telling whether the user typed past the allowed fraction
     * digits with the cursor at the end. The amount is never truncated here; only the displayed
     * text is.
     */
    override fun processInput(
        newValue: TextFieldValue,
        onValueChange: (BigDecimal?, TextFieldValue, Boolean) -> Unit
    ) {
        // Maps the "other" separator key to the format's separator so either key works. With a ','
        // format, "12.5" becomes "12,5". With a '.' format, every ',' becomes '.', so grouping
        // commas pasted in also turn into separators.
        val inputNormalized = newValue.text.replace(
            if (currencyFormat.decimalSeparator() == '.') ',' else '.',
            currencyFormat.decimalSeparator()
        )

        // Drops everything except digits and, when fractions are allowed, the decimal separator.
        // Currency symbols, spaces and grouping characters vanish. With fractionDigits 0, "12,5"
        // filters to "125". Repeated separators are not collapsed here.
        val filteredInput = buildString {
            inputNormalized.forEach { char ->
                if (char.isDigit() || (fractionDigits != 0 && char == currencyFormat.decimalSeparator())) {
                    append(char)
                }
            }
        }

        // Three cases. Empty input gives null, which clears the amount. A lone separator gives
        // zero, so a user can start typing with the separator. Anything else goes to parseDecimal.
        val amount = if (filteredInput.isEmpty()) {
            null
        } else if (filteredInput == currencyFormat.decimalSeparator().toString()) {
            BigDecimal.ZERO
        } else {
            currencyFormat.parseDecimal(filteredInput)
        }

        // Only element 0, the integer part before the first separator, is used later. The
        // formatted fraction is discarded in favour of what the user typed.
        val formattedAmount = formatAmount(amount).split(currencyFormat.decimalSeparator())
        // Keeps the user's own fraction text so that typed trailing zeros, as in "1,50" or "1,0",
        // survive even though formatting the amount could drop them.
        val userInputFormatted = filteredInput.split(currencyFormat.decimalSeparator())

        // Truncates the formatted integer part. With integerDigits 3 and formatted "12345", the
        // text becomes "123" while the reported amount stays 12345.
        val tmpNewValueText = StringBuilder(formattedAmount[0].take(integerDigits))
        // The integer part comes from before the first separator, so it never contains one. In
        // practice this test reduces to "the user typed a separator", which keeps "12," visible as
        // "12," instead of collapsing to "12".
        if (filteredInput.contains(currencyFormat.decimalSeparator()) && !tmpNewValueText.contains(currencyFormat.decimalSeparator())) {
            // propagate currency separator as soon as possible
            tmpNewValueText.append(currencyFormat.decimalSeparator())

            // but also propagate decimals if there are any
            if (userInputFormatted.size > 1) {
                // Uses only the text between the first and second separator, capped at
                // fractionDigits. With fractionDigits 2, "12,345" shows as "12,34".
                tmpNewValueText.append(userInputFormatted[1].take(fractionDigits))
            }
        }

        // filteredInput.length minus tmpNewValueText.length counts the characters dropped by
        // truncation, and the selection end is shifted back by that many. Example with
        // fractionDigits 2 and text "1,234" with the cursor at 5: 5 - (5 - 4) = 4, which equals
        // the rebuilt length 4, so the flag is true. With the cursor at 2 in the integer part, 2 -
        // 1 = 1, so it is false.
        val carriageReturn = userInputFormatted.size > 1 &&
                userInputFormatted[1].length > fractionDigits &&
                newValue.selection.end - (filteredInput.length - tmpNewValueText.length) == tmpNewValueText.length

        // Shadows the parameter from here on. When a separator is present, the cursor is forced to
        // the end of the rebuilt text. Otherwise the incoming selection is kept as it was, even
        // though the text may have been shortened.
        val newValue =
            if (filteredInput.contains(currencyFormat.decimalSeparator().toString())) {
                newValue.copy(
                    text = tmpNewValueText.toString(),
                    selection = TextRange(
                        tmpNewValueText.length
                    )
                )
            } else {
                newValue.copy(
                    text = tmpNewValueText.toString()
                )
            }

        // The callback gets the untruncated parsed amount, the rebuilt value and the
        // fraction-overflow flag, in that order.
        onValueChange(amount, newValue, carriageReturn)
    }

    /**
     * The masking character is the format's decimal separator, so it changes whenever
     * currencyFormat uses a different separator.
     */
    override val maskCharacter: Char
        get() = currencyFormat.decimalSeparator()

    /**
     * Prefix and suffix are passed only when withDecorations is true and decoration is non-null;
     * otherwise both are null. zeroAsEmpty is forwarded unchanged to currencyMask.formatDecimal,
     * which does all the formatting.
     */
    override fun buildAnnotatedAmount(
        amount: BigDecimal,
        withDecorations: Boolean,
        zeroAsEmpty: Boolean
    ): AnnotatedString {
        val prefix = if (withDecorations) decoration?.prefix else null
        val suffix = if (withDecorations) decoration?.suffix else null
        return currencyMask.formatDecimal(
            amount,
            prefix,
            suffix,
            zeroAsEmpty
        )
    }

    /**
     * Calculator-style entry. lastValue and currentAmount are the state before this edit and are
     * reported back unchanged when the expression cannot be calculated. currentValue is either
     * reduced to the plain-amount path or replaced with the calculation's text.
     */
    fun evaluateInput(
        currentValue: TextFieldValue,
        lastValue: TextFieldValue,
        currentAmount: BigDecimal?,
        onValueChange: (BigDecimal?, TextFieldValue, Boolean) -> Unit,
    ) {
        // Each seed is ordinary integer arithmetic evaluated at runtime. The helper's characters
        // depend only on that number, so changing a seed changes the logged text. The message puts
        // the toString of both TextFieldValues after the prefix and separator.
        val valuesLogPrefix = String(valuesLogPrefixChars(1753927463 - 177017795 - 83)).intern()
        val valuesLogMessage = valuesLogPrefix + currentValue +
                String(valuesLogSeparatorChars(1695386913 - 1304351681 + 40)).intern() + lastValue
        // One tag is built per call and reused for every debug log in this method.
        val tag = String(logTagChars(740574766 + 457375916 - 16)).intern()
        DebugLog.debug(
            tag,
            valuesLogMessage
        )
        // Besides separator normalization, the multiplication and division signs are rewritten to
        // '*' and '/', so AmountMathUtils only ever sees ASCII operators.
        val inputNormalized = currentValue.text
            .replace(
                if (currencyFormat.decimalSeparator() == '.') ',' else '.',
                currencyFormat.decimalSeparator()
            )
            .replace('÷', '/')
            .replace('×', '*')

        // This is a var because the '=' branch below rewrites it. Unlike processInput, it also
        // keeps any character isOperator accepts, so "12+3" stays intact instead of collapsing to
        // "123".
        var filteredInput = buildString {
            inputNormalized.forEach { char ->
                if (char.isDigit() || char.isOperator() || (fractionDigits != 0 && char == currencyFormat.decimalSeparator())) {
                    append(char)
                }
            }
        }

        DebugLog.debug(
            tag,
            String(filteredInputLogChars(1220012136 - 447258932 - 15)).intern() + filteredInput
        )
        // findOperators returns a mutable list of pairs whose second element is the operator
        // character. The branch below inspects and clears that list in place.
        val opResult = AmountMathUtils.findOperators(filteredInput)
        // A lone '=' is not treated as a calculation. Clearing the list sends the edit down the
        // plain-amount path, as if no operator had been typed.
        if (opResult.size == 1 && opResult[0].second == '=') {
            // only the '=' operator was found: clean the input and fall back to plain processing
            val suffix = String(singleOperatorChars((0x4e7a6199 xor 0x53efdde6) - 105)).intern()
            val replacement = ""
            filteredInput = filteredInput.replace(suffix, replacement)
            opResult.clear()
        }
        // No operator means plain amount entry. processInput receives the original currentValue
        // rather than filteredInput and repeats its own normalization and filtering.
        if (opResult.isEmpty()) {
            processInput(currentValue, onValueChange)
            return
        }

        // Only ',' is converted to '.', because the calculation expects a dot. With a ',' format,
        // "12,5+3" is passed as "12.5+3", while a '.' format already supplies dots.
        val calcResult = AmountMathUtils.calculate(
            filteredInput.replace(',', '.')
        )
        DebugLog.debug(tag, String(calcResultLogChars((0x62d7639a xor 0x33a64a65) - 25)).intern() + calcResult)
        // A null result reverts the field: the previous amount and lastValue are reported, with
        // the flag set to true.
        if (calcResult == null) {
            onValueChange(currentAmount, lastValue, true)
        } else {
            // A result without a numeric value is reported as zero. The result text has its '.'
            // mapped back to the format's separator for display, so "15.5" becomes "15,5" under a
            // ',' format.
            val amount = calcResult.value ?: BigDecimal.ZERO
            val fullResultStr = calcResult.text.replace('.', currencyFormat.decimalSeparator())
            val formattedAmount = fullResultStr.split(currencyFormat.decimalSeparator())
            val userInputFormatted = filteredInput.split(currencyFormat.decimalSeparator())

            val tmpNewValueText = StringBuilder(formattedAmount[0].take(integerDigits))
            // Logs the converted result text, its split parts, the split filtered input and the
            // truncated integer part under the shared tag.
            DebugLog.debug(
                tag,
                String(resultTextLogChars((75 - 1839296323) xor 0xda88c741.toInt())).intern() + fullResultStr +
                        String(resultPartsLogChars((-91 - 154863950) xor 0x91a275c6.toInt())).intern() + formattedAmount +
                        String(inputPartsLogChars(1517131308 - -351838980 - 115)).intern() + userInputFormatted +
                        String(integerPartLogChars((0x4019394f xor 0x72230905) + 56)).intern() + tmpNewValueText
            )
            // The field shows the full result text, with neither integerDigits nor fractionDigits
            // applied. copy keeps currentValue's selection and composition.
            val newValue = currentValue.copy(text = fullResultStr)
            DebugLog.debug(tag, String(newTextLogChars((-55 - 881711796) xor 0xb438acb0.toInt())).intern() + newValue.text)
            // The flag passed to the callback is always true on the calculation path, whether or
            // not fraction digits overflowed.
            onValueChange(amount, newValue, true)
        }
    }


    /**
     * Structural equality over all six constructor properties, compared in declaration order. The
     * property types' own equals decide the outcome, and a null decoration equals only another
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RbDefaultAmountInputUDSVisualisation) return false

        if (currencyFormat != other.currencyFormat) return false
        if (currencyMask != other.currencyMask) return false
        if (visualTransformation != other.visualTransformation) return false
        if (fractionDigits != other.fractionDigits) return false
        if (integerDigits != other.integerDigits) return false
        if (decoration != other.decoration) return false

        return true
    }

    /**
     * Standard 31-multiplier combination over the same six properties equals compares, so equal
     * instances hash alike. A null decoration contributes 0, and the two Int fields are added
     * directly.
     */
    override fun hashCode(): Int {
        var result = currencyFormat.hashCode()
        result = 31 * result + currencyMask.hashCode()
        result = 31 * result + visualTransformation.hashCode()
        result = 31 * result + fractionDigits
        result = 31 * result + integerDigits
        result = 31 * result + (decoration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The leading label, placed before currencyFormat in the returned string.
        val headChars = CharArray(52)
        headChars[26] = (0xffffd01a.toInt() xor 0xffffd06f.toInt()).toChar()
        headChars[45] = (headChars[26].code xor 0x33).toChar()
        headChars[22] = (headChars[26].code xor 0x26).toChar()
        headChars[20] = (headChars[26].code xor 0x20).toChar()
        headChars[30] = (headChars[20].code xor 0x26).toChar()
        headChars[35] = (headChars[30].code xor 0x1d).toChar()
        headChars[36] = (headChars[26].code xor 0x5d).toChar()
        headChars[13] = (headChars[35].code xor 0).toChar()
        headChars[32] = (headChars[26].code xor 1).toChar()
        headChars[17] = (headChars[30].code xor 3).toChar()
        headChars[23] = (headChars[22].code xor 5).toChar()
        headChars[50] = (headChars[45].code xor 0x32).toChar()
        headChars[4] = (headChars[45].code xor 0x20).toChar()
        headChars[14] = (headChars[45].code xor 0x32).toChar()
        headChars[41] = (headChars[13].code xor 0xb).toChar()
        headChars[18] = (headChars[45].code xor 0x33).toChar()
        headChars[2] = (headChars[26].code xor 0x31).toChar()
        headChars[0] = (headChars[23].code xor 4).toChar()
        headChars[12] = (headChars[14].code xor 1).toChar()
        headChars[33] = (headChars[20].code xor 0x3c).toChar()
        headChars[9] = (headChars[4].code xor 0x27).toChar()
        headChars[42] = (headChars[33].code xor 7).toChar()
        headChars[25] = (headChars[2].code xor 0x37).toChar()
        headChars[49] = (headChars[50].code xor 0x15).toChar()
        headChars[40] = (headChars[20].code xor 0x27).toChar()
        headChars[38] = (headChars[33].code xor 0x1c).toChar()
        headChars[28] = (headChars[17].code xor 0x1c).toChar()
        headChars[15] = (headChars[9].code xor 8).toChar()
        headChars[11] = (headChars[2].code xor 0x2b).toChar()
        headChars[31] = (headChars[20].code xor 0x34).toChar()
        headChars[48] = (headChars[13].code xor 3).toChar()
        headChars[16] = (headChars[49].code xor 0xf).toChar()
        headChars[29] = (headChars[2].code xor 0x2d).toChar()
        headChars[34] = (headChars[38].code xor 0x1a).toChar()
        headChars[5] = (headChars[4].code xor 7).toChar()
        headChars[1] = (headChars[18].code xor 0x17).toChar()
        headChars[47] = (headChars[0].code xor 0x20).toChar()
        headChars[3] = (headChars[42].code xor 0xb).toChar()
        headChars[7] = (headChars[35].code xor 2).toChar()
        headChars[6] = (headChars[35].code xor 0x1b).toChar()
        headChars[37] = (headChars[20].code xor 0x36).toChar()
        headChars[44] = (headChars[13].code xor 0x17).toChar()
        headChars[46] = (headChars[18].code xor 0x1a).toChar()
        headChars[8] = (headChars[1].code xor 0x16).toChar()
        headChars[21] = (headChars[28].code xor 0x28).toChar()
        headChars[24] = (headChars[41].code xor 0xc).toChar()
        headChars[10] = (headChars[25].code xor 0x1e).toChar()
        headChars[43] = (headChars[33].code xor 0xa).toChar()
        headChars[19] = (headChars[6].code xor 1).toChar()
        headChars[51] = (headChars[8].code xor 0x49).toChar()
        headChars[27] = (headChars[2].code xor 0x25).toChar()
        headChars[39] = (headChars[41].code xor 0x17).toChar()
        val head = String(headChars).intern()

        // This 24-character label sits between currencyFormat and currencyMask in the result.
        val beforeMaskChars = CharArray(24)
        beforeMaskChars[7] = (0xd0f xor 0xd61).toChar()
        beforeMaskChars[0] = (beforeMaskChars[7].code xor 0x42).toChar()
        beforeMaskChars[21] = (beforeMaskChars[7].code xor 0x1d).toChar()
        beforeMaskChars[23] = (beforeMaskChars[21].code xor 0x4e).toChar()
        beforeMaskChars[15] = (beforeMaskChars[7].code xor 0x1a).toChar()
        beforeMaskChars[11] = (beforeMaskChars[0].code xor 0x43).toChar()
        beforeMaskChars[12] = (beforeMaskChars[7].code xor 0x1c).toChar()
        beforeMaskChars[10] = (beforeMaskChars[11].code xor 0x29).toChar()
        beforeMaskChars[3] = (beforeMaskChars[21].code xor 6).toChar()
        beforeMaskChars[5] = (beforeMaskChars[21].code xor 1).toChar()
        beforeMaskChars[22] = (beforeMaskChars[15].code xor 0x1f).toChar()
        beforeMaskChars[4] = (beforeMaskChars[12].code xor 0).toChar()
        beforeMaskChars[19] = (beforeMaskChars[11].code xor 0x22).toChar()
        beforeMaskChars[6] = (beforeMaskChars[23].code xor 0x58).toChar()
        beforeMaskChars[1] = (beforeMaskChars[22].code xor 0x4b).toChar()
        beforeMaskChars[8] = (beforeMaskChars[6].code xor 6).toChar()
        beforeMaskChars[13] = (beforeMaskChars[21].code xor 0x1e).toChar()
        beforeMaskChars[20] = (beforeMaskChars[4].code xor 0x13).toChar()
        beforeMaskChars[2] = (beforeMaskChars[23].code xor 0x5e).toChar()
        beforeMaskChars[9] = (beforeMaskChars[22].code xor 0x12).toChar()
        beforeMaskChars[14] = (beforeMaskChars[21].code xor 0x12).toChar()
        beforeMaskChars[17] = (beforeMaskChars[20].code xor 4).toChar()
        beforeMaskChars[18] = (beforeMaskChars[17].code xor 1).toChar()
        beforeMaskChars[16] = (beforeMaskChars[10].code xor 0x32).toChar()
        val beforeMask = String(beforeMaskChars).intern()

        // This 23-character label sits between currencyMask and visualTransformation in the
        // result.
        val beforeTransformationChars = CharArray(23)
        beforeTransformationChars[6] = (0xf10 xor 0xf71).toChar()
        beforeTransformationChars[18] = (beforeTransformationChars[6].code xor 0x15).toChar()
        beforeTransformationChars[15] = (beforeTransformationChars[18].code xor 6).toChar()
        beforeTransformationChars[13] = (beforeTransformationChars[15].code xor 0x14).toChar()
        beforeTransformationChars[1] = (beforeTransformationChars[18].code xor 0x54).toChar()
        beforeTransformationChars[4] = (beforeTransformationChars[18].code xor 7).toChar()
        beforeTransformationChars[2] = (beforeTransformationChars[13].code xor 0x10).toChar()
        beforeTransformationChars[11] = (beforeTransformationChars[4].code xor 0x1d).toChar()
        beforeTransformationChars[17] = (beforeTransformationChars[4].code xor 0x12).toChar()
        beforeTransformationChars[7] = (beforeTransformationChars[15].code xor 0x1e).toChar()
        beforeTransformationChars[0] = (beforeTransformationChars[1].code xor 0xc).toChar()
        beforeTransformationChars[14] = (beforeTransformationChars[13].code xor 9).toChar()
        beforeTransformationChars[12] = (beforeTransformationChars[2].code xor 5).toChar()
        beforeTransformationChars[5] = (beforeTransformationChars[13].code xor 0x13).toChar()
        beforeTransformationChars[22] = (beforeTransformationChars[6].code xor 0x5c).toChar()
        beforeTransformationChars[21] = (beforeTransformationChars[2].code xor 0x18).toChar()
        beforeTransformationChars[19] = (beforeTransformationChars[18].code xor 0x1d).toChar()
        beforeTransformationChars[8] = (beforeTransformationChars[13].code xor 0x32).toChar()
        beforeTransformationChars[9] = (beforeTransformationChars[6].code xor 0x13).toChar()
        beforeTransformationChars[3] = (beforeTransformationChars[9].code xor 0x1b).toChar()
        beforeTransformationChars[10] = (beforeTransformationChars[11].code xor 0xf).toChar()
        beforeTransformationChars[20] = (beforeTransformationChars[21].code xor 1).toChar()
        beforeTransformationChars[16] = (beforeTransformationChars[4].code xor 0x1e).toChar()
        val beforeTransformation = String(beforeTransformationChars).intern()

        // This 24-character label sits between visualTransformation and fractionDigits in the
        // result.
        val beforeFractionChars = CharArray(24)
        beforeFractionChars[15] = (0xffffc458.toInt() xor 0xffffc437.toInt()).toChar()
        beforeFractionChars[19] = (beforeFractionChars[15].code xor 8).toChar()
        beforeFractionChars[2] = (beforeFractionChars[19].code xor 0xa).toChar()
        beforeFractionChars[20] = (beforeFractionChars[15].code xor 6).toChar()
        beforeFractionChars[22] = (beforeFractionChars[2].code xor 0x1e).toChar()
        beforeFractionChars[1] = (beforeFractionChars[20].code xor 0x49).toChar()
        beforeFractionChars[21] = (beforeFractionChars[1].code xor 0x54).toChar()
        beforeFractionChars[14] = (beforeFractionChars[20].code xor 0).toChar()
        beforeFractionChars[8] = (beforeFractionChars[19].code xor 0xa).toChar()
        beforeFractionChars[4] = (beforeFractionChars[2].code xor 0x15).toChar()
        beforeFractionChars[3] = (beforeFractionChars[22].code xor 0x12).toChar()
        beforeFractionChars[16] = (beforeFractionChars[15].code xor 1).toChar()
        beforeFractionChars[13] = (beforeFractionChars[19].code xor 0x13).toChar()
        beforeFractionChars[11] = (beforeFractionChars[15].code xor 0xe).toChar()
        beforeFractionChars[5] = (beforeFractionChars[22].code xor 0x1a).toChar()
        beforeFractionChars[9] = (beforeFractionChars[20].code xor 0x2f).toChar()
        beforeFractionChars[17] = (beforeFractionChars[16].code xor 0x2a).toChar()
        beforeFractionChars[18] = (beforeFractionChars[19].code xor 0xe).toChar()
        beforeFractionChars[23] = (beforeFractionChars[2].code xor 0x50).toChar()
        beforeFractionChars[0] = (beforeFractionChars[11].code xor 0x4d).toChar()
        beforeFractionChars[10] = (beforeFractionChars[3].code xor 0x13).toChar()
        beforeFractionChars[7] = (beforeFractionChars[9].code xor 0x33).toChar()
        beforeFractionChars[6] = (beforeFractionChars[22].code xor 0x1e).toChar()
        beforeFractionChars[12] = (beforeFractionChars[16].code xor 0xd).toChar()
        val beforeFraction = String(beforeFractionChars).intern()

        // This 23-character label sits between fractionDigits and integerDigits in the result.
        val beforeIntegerChars = CharArray(23)
        beforeIntegerChars[18] = (0x18c8 xor 0x18af).toChar()
        beforeIntegerChars[19] = (beforeIntegerChars[18].code xor 0xe).toChar()
        beforeIntegerChars[11] = (beforeIntegerChars[18].code xor 0x13).toChar()
        beforeIntegerChars[0] = (beforeIntegerChars[19].code xor 0x45).toChar()
        beforeIntegerChars[14] = (beforeIntegerChars[11].code xor 0x11).toChar()
        beforeIntegerChars[4] = (beforeIntegerChars[14].code xor 0x1d).toChar()
        beforeIntegerChars[13] = (beforeIntegerChars[0].code xor 0x4b).toChar()
        beforeIntegerChars[15] = (beforeIntegerChars[0].code xor 0x5e).toChar()
        beforeIntegerChars[21] = (beforeIntegerChars[14].code xor 0x16).toChar()
        beforeIntegerChars[2] = (beforeIntegerChars[14].code xor 8).toChar()
        beforeIntegerChars[16] = (beforeIntegerChars[18].code xor 0x23).toChar()
        beforeIntegerChars[3] = (beforeIntegerChars[16].code xor 0x25).toChar()
        beforeIntegerChars[6] = (beforeIntegerChars[19].code xor 4).toChar()
        beforeIntegerChars[22] = (beforeIntegerChars[2].code xor 0x50).toChar()
        beforeIntegerChars[1] = (beforeIntegerChars[4].code xor 0x58).toChar()
        beforeIntegerChars[12] = (beforeIntegerChars[1].code xor 0x45).toChar()
        beforeIntegerChars[5] = (beforeIntegerChars[21].code xor 0x1a).toChar()
        beforeIntegerChars[9] = (beforeIntegerChars[6].code xor 0x24).toChar()
        beforeIntegerChars[7] = (beforeIntegerChars[19].code xor 0x1c).toChar()
        beforeIntegerChars[10] = (beforeIntegerChars[3].code xor 0xf).toChar()
        beforeIntegerChars[17] = (beforeIntegerChars[6].code xor 4).toChar()
        beforeIntegerChars[8] = (beforeIntegerChars[10].code xor 3).toChar()
        beforeIntegerChars[20] = (beforeIntegerChars[12].code xor 0x11).toChar()
        val beforeInteger = String(beforeIntegerChars).intern()

        // This 13-character label sits between integerDigits and decoration; a null decoration is
        // rendered by string concatenation as "null".
        val beforeDecorationChars = CharArray(13)
        beforeDecorationChars[6] = (0x6067 xor 0x6015).toChar()
        beforeDecorationChars[3] = (beforeDecorationChars[6].code xor 0x17).toChar()
        beforeDecorationChars[2] = (beforeDecorationChars[3].code xor 1).toChar()
        beforeDecorationChars[7] = (beforeDecorationChars[3].code xor 4).toChar()
        beforeDecorationChars[9] = (beforeDecorationChars[6].code xor 0x1b).toChar()
        beforeDecorationChars[1] = (beforeDecorationChars[2].code xor 0x44).toChar()
        beforeDecorationChars[11] = (beforeDecorationChars[2].code xor 0xa).toChar()
        beforeDecorationChars[0] = (beforeDecorationChars[2].code xor 0x48).toChar()
        beforeDecorationChars[10] = (beforeDecorationChars[0].code xor 0x43).toChar()
        beforeDecorationChars[8] = (beforeDecorationChars[7].code xor 0x15).toChar()
        beforeDecorationChars[5] = (beforeDecorationChars[0].code xor 0x43).toChar()
        beforeDecorationChars[12] = (beforeDecorationChars[7].code xor 0x5c).toChar()
        beforeDecorationChars[4] = (beforeDecorationChars[10].code xor 0xc).toChar()
        val beforeDecoration = String(beforeDecorationChars).intern()

        // One character, computed from a constant pair, ends the string after decoration.
        val closingChars = charArrayOf((0x1b87 xor 0x1bae).toChar())
        // The concatenation order fixes the output layout: label, value, label, value, across all
        // six properties, then the closing character. Each property is rendered through its own
        // toString.
        return head + currencyFormat + beforeMask + currencyMask + beforeTransformation + visualTransformation +
                beforeFraction + fractionDigits + beforeInteger + integerDigits + beforeDecoration + decoration +
                String(closingChars).intern()
    }

    // The helpers below assemble the log texts from their seeds.

    private fun filteredInputLogChars(seed: Int): CharArray {
        val chars = CharArray(52)
        chars[22] = (0x4776 xor seed).toChar()
        chars[27] = (chars[22].code xor 0x32).toChar()
        chars[2] = (chars[27].code xor 0x25).toChar()
        chars[13] = (chars[22].code xor 0x3d).toChar()
        chars[49] = (chars[2].code xor 0x31).toChar()
        chars[43] = (chars[49].code xor 7).toChar()
        chars[33] = (chars[22].code xor 0x3a).toChar()
        chars[39] = (chars[27].code xor 8).toChar()
        chars[12] = (chars[39].code xor 0x1c).toChar()
        chars[51] = (chars[12].code xor 0x48).toChar()
        chars[23] = (chars[51].code xor 0x6b).toChar()
        chars[30] = (chars[2].code xor 0x37).toChar()
        chars[47] = (chars[43].code xor 0x1c).toChar()
        chars[1] = (chars[43].code xor 0x10).toChar()
        chars[17] = (chars[27].code xor 0x11).toChar()
        chars[41] = (chars[47].code xor 0x1a).toChar()
        chars[6] = (chars[1].code xor 0x17).toChar()
        chars[10] = (chars[23].code xor 0x3b).toChar()
        chars[14] = (chars[30].code xor 7).toChar()
        chars[25] = (chars[1].code xor 0x11).toChar()
        chars[46] = (chars[13].code xor 0x27).toChar()
        chars[38] = (chars[51].code xor 0x5b).toChar()
        chars[0] = (chars[23].code xor 4).toChar()
        chars[40] = (chars[27].code xor 0xd).toChar()
        chars[26] = (chars[13].code xor 0x1b).toChar()
        chars[28] = (chars[46].code xor 0x25).toChar()
        chars[45] = (chars[47].code xor 0xa).toChar()
        chars[19] = (chars[26].code xor 1).toChar()
        chars[36] = (chars[45].code xor 0x48).toChar()
        chars[42] = (chars[38].code xor 3).toChar()
        chars[3] = (chars[10].code xor 8).toChar()
        chars[50] = (chars[38].code xor 0x12).toChar()
        chars[16] = (chars[0].code xor 0x3c).toChar()
        chars[5] = (chars[6].code xor 0x14).toChar()
        chars[48] = (chars[39].code xor 0x19).toChar()
        chars[34] = (chars[48].code xor 0x1f).toChar()
        chars[31] = (chars[46].code xor 0x28).toChar()
        chars[29] = (chars[13].code xor 7).toChar()
        chars[37] = (chars[28].code xor 0x4c).toChar()
        chars[8] = (chars[50].code xor 0).toChar()
        chars[4] = (chars[27].code xor 7).toChar()
        chars[7] = (chars[48].code xor 0x1c).toChar()
        chars[9] = (chars[22].code xor 0x12).toChar()
        chars[32] = (chars[40].code xor 0x18).toChar()
        chars[18] = (chars[13].code xor 0x1b).toChar()
        chars[21] = (chars[36].code xor 0x68).toChar()
        chars[24] = (chars[16].code xor 7).toChar()
        chars[44] = (chars[46].code xor 0x2c).toChar()
        chars[15] = (chars[10].code xor 0x24).toChar()
        chars[35] = (chars[14].code xor 0x1a).toChar()
        chars[11] = (chars[8].code xor 0x1b).toChar()
        chars[20] = (chars[3].code xor 0x30).toChar()
        return chars
    }

    private fun newTextLogChars(seed: Int): CharArray {
        // Supplies the 63-character text logged before the new field text. The constant is
        // sign-extended, so after toChar only its low 16 bits, 0x89c3, combine with the seed's low
        // 16 bits. The rest follows the same chained-slot pattern.
        val chars = CharArray(63)
        chars[4] = (0xffff89c3.toInt() xor seed).toChar()
        chars[22] = (chars[4].code xor 0x35).toChar()
        chars[20] = (chars[4].code xor 0x33).toChar()
        chars[59] = (chars[22].code xor 0x3f).toChar()
        chars[62] = (chars[59].code xor 0x51).toChar()
        chars[55] = (chars[20].code xor 0x39).toChar()
        chars[45] = (chars[62].code xor 0x49).toChar()
        chars[16] = (chars[62].code xor 0x53).toChar()
        chars[7] = (chars[59].code xor 0).toChar()
        chars[14] = (chars[16].code xor 0x1a).toChar()
        chars[28] = (chars[55].code xor 0).toChar()
        chars[41] = (chars[28].code xor 1).toChar()
        chars[49] = (chars[62].code xor 0x58).toChar()
        chars[2] = (chars[45].code xor 0x30).toChar()
        chars[34] = (chars[62].code xor 0x52).toChar()
        chars[36] = (chars[2].code xor 0x6a).toChar()
        chars[30] = (chars[34].code xor 0x1c).toChar()
        chars[6] = (chars[41].code xor 0x18).toChar()
        chars[0] = (chars[6].code xor 0x27).toChar()
        chars[61] = (chars[36].code xor 0x4b).toChar()
        chars[54] = (chars[41].code xor 8).toChar()
        chars[19] = (chars[59].code xor 0x18).toChar()
        chars[8] = (chars[45].code xor 0).toChar()
        chars[13] = (chars[0].code xor 0x3c).toChar()
        chars[21] = (chars[54].code xor 0x21).toChar()
        chars[26] = (chars[45].code xor 1).toChar()
        chars[48] = (chars[34].code xor 0x1b).toChar()
        chars[56] = (chars[26].code xor 0x11).toChar()
        chars[43] = (chars[22].code xor 0x26).toChar()
        chars[15] = (chars[20].code xor 0x1c).toChar()
        chars[47] = (chars[26].code xor 0x55).toChar()
        chars[33] = (chars[7].code xor 5).toChar()
        chars[40] = (chars[59].code xor 0x2d).toChar()
        chars[9] = (chars[54].code xor 0x24).toChar()
        chars[52] = (chars[55].code xor 0x2a).toChar()
        chars[12] = (chars[7].code xor 0x19).toChar()
        chars[50] = (chars[47].code xor 0x58).toChar()
        chars[17] = (chars[45].code xor 4).toChar()
        chars[27] = (chars[4].code xor 7).toChar()
        chars[42] = (chars[22].code xor 0x3c).toChar()
        chars[25] = (chars[56].code xor 0x17).toChar()
        chars[23] = (chars[45].code xor 0x22).toChar()
        chars[11] = (chars[21].code xor 0x2b).toChar()
        chars[31] = (chars[15].code xor 0x28).toChar()
        chars[24] = (chars[33].code xor 0).toChar()
        chars[57] = (chars[15].code xor 0x1f).toChar()
        chars[60] = (chars[52].code xor 0x33).toChar()
        chars[44] = (chars[57].code xor 0x38).toChar()
        chars[35] = (chars[15].code xor 0x27).toChar()
        chars[32] = (chars[26].code xor 1).toChar()
        chars[51] = (chars[40].code xor 0x35).toChar()
        chars[37] = (chars[31].code xor 0xf).toChar()
        chars[10] = (chars[62].code xor 0x50).toChar()
        chars[3] = (chars[2].code xor 0x21).toChar()
        chars[1] = (chars[48].code xor 0x16).toChar()
        chars[5] = (chars[55].code xor 0xd).toChar()
        chars[46] = (chars[41].code xor 0x41).toChar()
        chars[38] = (chars[3].code xor 0).toChar()
        chars[18] = (chars[3].code xor 0x10).toChar()
        chars[53] = (chars[54].code xor 0xc).toChar()
        chars[29] = (chars[5].code xor 8).toChar()
        chars[58] = (chars[33].code xor 8).toChar()
        chars[39] = (chars[37].code xor 0x19).toChar()
        return chars
    }

    private fun singleOperatorChars(seed: Int): CharArray {
        // Returns a single character. evaluateInput removes every occurrence of it from
        // filteredInput in the lone '=' branch, so the seed alone decides which character is
        // stripped.
        return charArrayOf((0xffffbc2b.toInt() xor seed).toChar())
    }

    private fun inputPartsLogChars(seed: Int): CharArray {
        // Builds the 20 characters logged before the split filtered input. Slot 15 is seeded
        // first, and the others are derived from slots already filled.
        val chars = CharArray(20)
        chars[15] = (0x38c9 xor seed).toChar()
        chars[19] = (chars[15].code xor 0x49).toChar()
        chars[10] = (chars[19].code xor 0x7b).toChar()
        chars[2] = (chars[19].code xor 0x4e).toChar()
        chars[1] = (chars[10].code xor 0x66).toChar()
        chars[3] = (chars[15].code xor 4).toChar()
        chars[0] = (chars[19].code xor 0x11).toChar()
        chars[9] = (chars[2].code xor 7).toChar()
        chars[7] = (chars[15].code xor 0x3a).toChar()
        chars[16] = (chars[3].code xor 4).toChar()
        chars[13] = (chars[19].code xor 0x50).toChar()
        chars[11] = (chars[13].code xor 2).toChar()
        chars[14] = (chars[11].code xor 0xe).toChar()
        chars[12] = (chars[0].code xor 0x5e).toChar()
        chars[8] = (chars[15].code xor 0x1b).toChar()
        chars[5] = (chars[11].code xor 6).toChar()
        chars[6] = (chars[14].code xor 0x15).toChar()
        chars[17] = (chars[8].code xor 0xa).toChar()
        chars[18] = (chars[13].code xor 9).toChar()
        chars[4] = (chars[15].code xor 0x18).toChar()
        return chars
    }

    private fun resultPartsLogChars(seed: Int): CharArray {
        // Builds the 17 characters logged before the split result parts. Only the low 16 bits of
        // the sign-extended constant, 0x83e5, interact with the seed, and the chain starts at slot
        // 13.
        val chars = CharArray(17)
        chars[13] = (0xffff83e5.toInt() xor seed).toChar()
        chars[2] = (chars[13].code xor 7).toChar()
        chars[0] = (chars[2].code xor 0x5f).toChar()
        chars[10] = (chars[2].code xor 0x1e).toChar()
        chars[3] = (chars[0].code xor 0x5c).toChar()
        chars[7] = (chars[0].code xor 0x6a).toChar()
        chars[11] = (chars[10].code xor 0xc).toChar()
        chars[12] = (chars[10].code xor 0x19).toChar()
        chars[4] = (chars[13].code xor 0x18).toChar()
        chars[6] = (chars[10].code xor 0x19).toChar()
        chars[16] = (chars[7].code xor 0x7b).toChar()
        chars[5] = (chars[10].code xor 4).toChar()
        chars[15] = (chars[5].code xor 0xd).toChar()
        chars[8] = (chars[5].code xor 6).toChar()
        chars[1] = (chars[0].code xor 0xc).toChar()
        chars[9] = (chars[8].code xor 0x1d).toChar()
        chars[14] = (chars[7].code xor 0x23).toChar()
        return chars
    }

    private fun valuesLogSeparatorChars(seed: Int): CharArray {
        // Builds the 11-character separator placed between the two TextFieldValues in the values
        // log. The chain starts at slot 6, and some slots copy another through XOR with 0.
        val chars = CharArray(11)
        chars[6] = (0xffffb9e9.toInt() xor seed).toChar()
        chars[5] = (chars[6].code xor 0x37).toChar()
        chars[3] = (chars[6].code xor 0xd).toChar()
        chars[9] = (chars[5].code xor 0x33).toChar()
        chars[10] = (chars[5].code xor 0x6b).toChar()
        chars[1] = (chars[10].code xor 0x1d).toChar()
        chars[0] = (chars[6].code xor 0x4d).toChar()
        chars[4] = (chars[0].code xor 0x48).toChar()
        chars[7] = (chars[3].code xor 0).toChar()
        chars[2] = (chars[10].code xor 0x52).toChar()
        chars[8] = (chars[4].code xor 0x11).toChar()
        return chars
    }

    private fun calcResultLogChars(seed: Int): CharArray {
        // Builds the 63 characters logged before the calculation result. Slot 12 is seeded, and
        // several slots, such as 59 and 18, are exact copies of it via XOR with 0.
        val chars = CharArray(63)
        chars[12] = (0x2993 xor seed).toChar()
        chars[59] = (chars[12].code xor 0).toChar()
        chars[18] = (chars[12].code xor 0).toChar()
        chars[33] = (chars[18].code xor 0x1c).toChar()
        chars[9] = (chars[33].code xor 0x28).toChar()
        chars[58] = (chars[12].code xor 6).toChar()
        chars[15] = (chars[12].code xor 0x3c).toChar()
        chars[46] = (chars[33].code xor 0xd).toChar()
        chars[14] = (chars[12].code xor 1).toChar()
        chars[22] = (chars[59].code xor 0x26).toChar()
        chars[39] = (chars[12].code xor 5).toChar()
        chars[31] = (chars[46].code xor 5).toChar()
        chars[8] = (chars[31].code xor 0x15).toChar()
        chars[37] = (chars[14].code xor 0x54).toChar()
        chars[49] = (chars[33].code xor 5).toChar()
        chars[34] = (chars[59].code xor 0x1a).toChar()
        chars[57] = (chars[37].code xor 0x45).toChar()
        chars[38] = (chars[46].code xor 0x11).toChar()
        chars[44] = (chars[34].code xor 0x2e).toChar()
        chars[36] = (chars[37].code xor 0xc).toChar()
        chars[1] = (chars[39].code xor 0x12).toChar()
        chars[10] = (chars[59].code xor 0x18).toChar()
        chars[48] = (chars[34].code xor 0xe).toChar()
        chars[11] = (chars[48].code xor 0xe).toChar()
        chars[40] = (chars[37].code xor 0x44).toChar()
        chars[20] = (chars[49].code xor 0x39).toChar()
        chars[29] = (chars[11].code xor 6).toChar()
        chars[24] = (chars[31].code xor 8).toChar()
        chars[6] = (chars[15].code xor 0x3c).toChar()
        chars[41] = (chars[38].code xor 0x14).toChar()
        chars[13] = (chars[38].code xor 0x1b).toChar()
        chars[25] = (chars[33].code xor 0x1a).toChar()
        chars[43] = (chars[48].code xor 4).toChar()
        chars[54] = (chars[9].code xor 0x35).toChar()
        chars[42] = (chars[10].code xor 0x19).toChar()
        chars[30] = (chars[42].code xor 7).toChar()
        chars[60] = (chars[18].code xor 0x19).toChar()
        chars[53] = (chars[12].code xor 0x14).toChar()
        chars[51] = (chars[43].code xor 0x10).toChar()
        chars[50] = (chars[18].code xor 0x16).toChar()
        chars[55] = (chars[54].code xor 0x11).toChar()
        chars[17] = (chars[12].code xor 5).toChar()
        chars[61] = (chars[8].code xor 0).toChar()
        chars[0] = (chars[39].code xor 0x22).toChar()
        chars[5] = (chars[10].code xor 0xc).toChar()
        chars[3] = (chars[41].code xor 4).toChar()
        chars[27] = (chars[3].code xor 4).toChar()
        chars[47] = (chars[1].code xor 0x21).toChar()
        chars[32] = (chars[11].code xor 0x1b).toChar()
        chars[28] = (chars[47].code xor 0x2f).toChar()
        chars[62] = (chars[53].code xor 0x5c).toChar()
        chars[26] = (chars[57].code xor 0x10).toChar()
        chars[45] = (chars[44].code xor 0x2f).toChar()
        chars[35] = (chars[45].code xor 0).toChar()
        chars[23] = (chars[9].code xor 0x17).toChar()
        chars[19] = (chars[55].code xor 0x11).toChar()
        chars[16] = (chars[5].code xor 0xf).toChar()
        chars[2] = (chars[34].code xor 0x2b).toChar()
        chars[7] = (chars[12].code xor 0x19).toChar()
        chars[56] = (chars[2].code xor 0x16).toChar()
        chars[4] = (chars[26].code xor 0x13).toChar()
        chars[52] = (chars[38].code xor 0x19).toChar()
        chars[21] = (chars[15].code xor 0xd).toChar()
        return chars
    }

    private fun resultTextLogChars(seed: Int): CharArray {
        // Builds the 55 characters logged before the converted result text. The chain starts at
        // slot 17 from 0x5639 XOR the seed, and the later slots depend on their sources being set
        // first.
        val chars = CharArray(55)
        chars[17] = (0x5639 xor seed).toChar()
        chars[3] = (chars[17].code xor 0x15).toChar()
        chars[11] = (chars[3].code xor 0xa).toChar()
        chars[48] = (chars[11].code xor 9).toChar()
        chars[18] = (chars[11].code xor 0x1a).toChar()
        chars[1] = (chars[48].code xor 4).toChar()
        chars[27] = (chars[17].code xor 0x11).toChar()
        chars[22] = (chars[3].code xor 0x36).toChar()
        chars[4] = (chars[18].code xor 0x13).toChar()
        chars[21] = (chars[11].code xor 0x2b).toChar()
        chars[32] = (chars[18].code xor 1).toChar()
        chars[31] = (chars[21].code xor 0x25).toChar()
        chars[54] = (chars[22].code xor 0x6e).toChar()
        chars[43] = (chars[21].code xor 0x31).toChar()
        chars[41] = (chars[3].code xor 8).toChar()
        chars[42] = (chars[1].code xor 0xd).toChar()
        chars[36] = (chars[32].code xor 0x5a).toChar()
        chars[7] = (chars[48].code xor 0xa).toChar()
        chars[15] = (chars[31].code xor 0x28).toChar()
        chars[30] = (chars[48].code xor 0x15).toChar()
        chars[5] = (chars[27].code xor 0).toChar()
        chars[37] = (chars[54].code xor 0x53).toChar()
        chars[23] = (chars[31].code xor 0x37).toChar()
        chars[8] = (chars[43].code xor 1).toChar()
        chars[51] = (chars[32].code xor 0x19).toChar()
        chars[25] = (chars[27].code xor 0x12).toChar()
        chars[47] = (chars[31].code xor 0x41).toChar()
        chars[9] = (chars[8].code xor 0x35).toChar()
        chars[2] = (chars[32].code xor 0x30).toChar()
        chars[24] = (chars[15].code xor 0x20).toChar()
        chars[12] = (chars[48].code xor 0x13).toChar()
        chars[49] = (chars[2].code xor 0x2b).toChar()
        chars[50] = (chars[48].code xor 0x14).toChar()
        chars[14] = (chars[18].code xor 1).toChar()
        chars[46] = (chars[17].code xor 0x5c).toChar()
        chars[39] = (chars[21].code xor 0x33).toChar()
        chars[19] = (chars[1].code xor 0x16).toChar()
        chars[40] = (chars[54].code xor 0x7c).toChar()
        chars[45] = (chars[36].code xor 0x5a).toChar()
        chars[0] = (chars[8].code xor 0x26).toChar()
        chars[13] = (chars[0].code xor 0x3c).toChar()
        chars[34] = (chars[41].code xor 2).toChar()
        chars[10] = (chars[17].code xor 0x1d).toChar()
        chars[28] = (chars[36].code xor 0x42).toChar()
        chars[38] = (chars[51].code xor 8).toChar()
        chars[16] = (chars[4].code xor 8).toChar()
        chars[26] = (chars[3].code xor 0x10).toChar()
        chars[33] = (chars[36].code xor 0x47).toChar()
        chars[29] = (chars[16].code xor 7).toChar()
        chars[53] = (chars[43].code xor 1).toChar()
        chars[20] = (chars[39].code xor 0x22).toChar()
        chars[35] = (chars[51].code xor 3).toChar()
        chars[52] = (chars[24].code xor 8).toChar()
        chars[6] = (chars[1].code xor 0x17).toChar()
        chars[44] = (chars[45].code xor 0x1a).toChar()
        return chars
    }

    private fun integerPartLogChars(seed: Int): CharArray {
        // Builds the 15 characters logged before the truncated integer part. Slot 12 is seeded,
        // and slot 10 is a plain copy of slot 11.
        val chars = CharArray(15)
        chars[12] = (0x30e7 xor seed).toChar()
        chars[6] = (chars[12].code xor 0xa).toChar()
        chars[0] = (chars[6].code xor 0x43).toChar()
        chars[8] = (chars[0].code xor 0x41).toChar()
        chars[11] = (chars[8].code xor 0x19).toChar()
        chars[2] = (chars[8].code xor 3).toChar()
        chars[1] = (chars[6].code xor 0x4f).toChar()
        chars[7] = (chars[12].code xor 0x17).toChar()
        chars[9] = (chars[7].code xor 0x13).toChar()
        chars[3] = (chars[8].code xor 8).toChar()
        chars[10] = (chars[11].code xor 0).toChar()
        chars[5] = (chars[10].code xor 0x32).toChar()
        chars[14] = (chars[7].code xor 0x4f).toChar()
        chars[4] = (chars[7].code xor 5).toChar()
        chars[13] = (chars[8].code xor 9).toChar()
        return chars
    }

    private fun valuesLogPrefixChars(seed: Int): CharArray {
        // Builds the 54-character prefix of the values log. The constant is sign-extended, so only
        // 0xbb7f matters after toChar, and slot 13 anchors every XOR chain that follows.
        val chars = CharArray(54)
        chars[13] = (0xffffbb7f.toInt() xor seed).toChar()
        chars[20] = (chars[13].code xor 0x3b).toChar()
        chars[35] = (chars[13].code xor 0).toChar()
        chars[15] = (chars[20].code xor 0x1c).toChar()
        chars[27] = (chars[13].code xor 0xf).toChar()
        chars[43] = (chars[20].code xor 0x20).toChar()
        chars[38] = (chars[13].code xor 0xb).toChar()
        chars[39] = (chars[13].code xor 0x19).toChar()
        chars[22] = (chars[35].code xor 0x3d).toChar()
        chars[33] = (chars[38].code xor 0xc).toChar()
        chars[26] = (chars[13].code xor 0x1b).toChar()
        chars[25] = (chars[13].code xor 0x1d).toChar()
        chars[17] = (chars[33].code xor 0x19).toChar()
        chars[36] = (chars[35].code xor 0x40).toChar()
        chars[12] = (chars[43].code xor 0).toChar()
        chars[23] = (chars[33].code xor 0x3f).toChar()
        chars[3] = (chars[26].code xor 0x10).toChar()
        chars[21] = (chars[36].code xor 0x6a).toChar()
        chars[7] = (chars[27].code xor 0xd).toChar()
        chars[46] = (chars[22].code xor 0x7f).toChar()
        chars[6] = (chars[7].code xor 0x19).toChar()
        chars[51] = (chars[3].code xor 0x10).toChar()
        chars[10] = (chars[35].code xor 3).toChar()
        chars[9] = (chars[3].code xor 0x24).toChar()
        chars[31] = (chars[13].code xor 0xf).toChar()
        chars[41] = (chars[27].code xor 0xc).toChar()
        chars[8] = (chars[36].code xor 0x5a).toChar()
        chars[49] = (chars[46].code xor 0x42).toChar()
        chars[18] = (chars[15].code xor 0x3c).toChar()
        chars[42] = (chars[20].code xor 0x3a).toChar()
        chars[37] = (chars[27].code xor 0xf).toChar()
        chars[47] = (chars[20].code xor 0x75).toChar()
        chars[32] = (chars[8].code xor 0).toChar()
        chars[40] = (chars[15].code xor 8).toChar()
        chars[34] = (chars[22].code xor 0x3c).toChar()
        chars[45] = (chars[40].code xor 0x35).toChar()
        chars[50] = (chars[27].code xor 0x11).toChar()
        chars[5] = (chars[51].code xor 0x14).toChar()
        chars[44] = (chars[6].code xor 0x1b).toChar()
        chars[24] = (chars[23].code xor 0x3f).toChar()
        chars[53] = (chars[39].code xor 0x4a).toChar()
        chars[28] = (chars[43].code xor 0x19).toChar()
        chars[14] = (chars[44].code xor 0x1a).toChar()
        chars[30] = (chars[38].code xor 0x16).toChar()
        chars[52] = (chars[42].code xor 0x1b).toChar()
        chars[4] = (chars[15].code xor 0x2f).toChar()
        chars[29] = (chars[20].code xor 0x3c).toChar()
        chars[1] = (chars[5].code xor 3).toChar()
        chars[0] = (chars[39].code xor 0x25).toChar()
        chars[48] = (chars[21].code xor 0x2d).toChar()
        chars[11] = (chars[5].code xor 0xe).toChar()
        chars[16] = (chars[46].code xor 0x42).toChar()
        chars[19] = (chars[0].code xor 0x26).toChar()
        chars[2] = (chars[22].code xor 0x17).toChar()
        return chars
    }

    private fun logTagChars(seed: Int): CharArray {
        val chars = CharArray(14)
        // Builds the 14-character tag used by every debug log in evaluateInput. Slot 4 is seeded
        // from 0x469f, and slots 11, 0, 2 and 7 are derived directly from it.
        chars[4] = (0x469f xor seed).toChar()
        chars[11] = (chars[4].code xor 0x1b).toChar()
        chars[3] = (chars[11].code xor 0x1e).toChar()
        chars[0] = (chars[4].code xor 0xe).toChar()
        chars[1] = (chars[3].code xor 0x19).toChar()
        chars[5] = (chars[3].code xor 4).toChar()
        chars[9] = (chars[5].code xor 0x1b).toChar()
        chars[2] = (chars[4].code xor 0x1b).toChar()
        chars[6] = (chars[3].code xor 0xf).toChar()
        chars[10] = (chars[0].code xor 0xe).toChar()
        chars[7] = (chars[4].code xor 0x14).toChar()
        chars[13] = (chars[10].code xor 8).toChar()
        chars[12] = (chars[3].code xor 4).toChar()
        chars[8] = (chars[9].code xor 2).toChar()
        return chars
    }

}
