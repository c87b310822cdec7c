/*
 * Builds the initial text field state for the POS limit from a possibly null amount, pre-filled
 * with its formatted text.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.evnorix.rbcz.util.FormattingUtils
import java.math.BigDecimal

internal class PosLimitTextFieldInit(
    private val posLimit: BigDecimal?,
) : () -> MutableState<TextFieldValue> {
    override fun invoke(): MutableState<TextFieldValue> {
        val decimal = posLimit
        // A null limit skips formatting, and a null result also falls back to an empty string on
        // the next line.
        val formatted: String? = if (decimal != null) FormattingUtils.formatSigned(decimal, null, true) else null
        val strOrEmpty = formatted ?: ""
        // The selection is a collapsed range at the text's end, so the cursor starts after the
        // last character; for a five-character string it sits at index 5.
        return mutableStateOf(TextFieldValue(strOrEmpty, TextRange(strOrEmpty.length)))
    }
}
