package com.garmeren.mobrix.design.input.amount

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import java.math.BigDecimal

/**
 * How an amount input shows and reads its amount: formatting, parsing of typed text, the
 * decimal separator and the decoration (prefix, suffix) around the amount.
 */
interface AmountInputUDSVisualisation {
    val visualTransformation: VisualTransformation
    val decoration: AmountInputUDSDecoration?
    val maskCharacter: Char

    /** The amount as the input shows it; empty for no amount. */
    fun formatAmount(amountDecimal: BigDecimal?): String

    /**
     * Reads [newValue] as typed and reports the amount, the rebuilt field value and whether the
     * typing went past the allowed fraction digits.
     */
    fun processInput(
        newValue: TextFieldValue,
        onValueChange: (BigDecimal?, TextFieldValue, Boolean) -> Unit,
    )

    fun buildAnnotatedAmount(
        amount: BigDecimal,
        withDecorations: Boolean,
        zeroAsEmpty: Boolean,
    ): AnnotatedString
}
