/*
 * Handles edits to the POS limit text field by first storing the new field value through
 * LimitsSectionHelper, then reporting the amount to the supplied callback, so the visible text
 * updates even when parsing yields no amount.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.evnorix.rbcz.util.Utils
import java.math.BigDecimal

internal class PosLimitFieldChangeListener(
    private val onChangePosLimits: (BigDecimal?) -> Unit,
    private val textFieldPosValue: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        LimitsSectionHelper.updatePosFieldValue(textFieldPosValue, value)
        // Empty text clears the limit with null instead of being handed to Utils.parseAmount.
        if (value.text.length == 0) {
            onChangePosLimits(null)
        } else {
            val parseAmount: BigDecimal? = Utils.parseAmount(value.text)
            onChangePosLimits(parseAmount)
        }
    }
}
