package com.garmeren.mobrix.design.input.amount

import androidx.compose.ui.text.input.TextFieldValue
import java.math.BigDecimal

/**
 * Runs typed text through the [visualisation] and hands the kept text and its amount (zero when
 * nothing is typed) to [onValueChanged].
 */
internal class AmountInputUDSValueChangeHandler(
    private val visualisation: AmountInputUDSVisualisation,
    private val onValueChanged: (TextFieldValue, BigDecimal) -> Unit,
) : (TextFieldValue) -> Unit {

    override fun invoke(newValue: TextFieldValue) {
        visualisation.processInput(newValue) { amount, value, _ ->
            onValueChanged(value, amount ?: BigDecimal.ZERO)
        }
    }
}
