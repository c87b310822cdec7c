/*
 * Adapts a three-argument result callback to a two-argument listener, forwarding the text state
 * then the evaluated amount; the formatted flag is not passed on.
 */
package com.garmeren.mobrix.design.input.amount

import androidx.compose.ui.text.input.TextFieldValue
import java.math.BigDecimal

internal class AmountInputUDSTextFieldReporter(
    private val onValueChanged: (hiddenValue: TextFieldValue, evaluatedValue: BigDecimal?) -> Unit,
) : (BigDecimal?, TextFieldValue, Boolean) -> Unit {
    override fun invoke(
        value: BigDecimal?,
        textFieldValue: TextFieldValue,
        formatted: Boolean,
    ) {
        onValueChanged(textFieldValue, value)
    }
}
