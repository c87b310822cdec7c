/*
 * Handles each text change by handing the new text state to the visualisation's processInput along
 * with a fresh reporter, so any result it reports reaches onValueChanged as text state and
 * evaluated amount.
 */
package com.garmeren.mobrix.design.input.amount

import androidx.compose.ui.text.input.TextFieldValue
import java.math.BigDecimal

internal class AmountInputUDSTextFieldValueChange(
    private val visualisation: AmountInputUDSVisualisation,
    private val onValueChanged: (hiddenValue: TextFieldValue, evaluatedValue: BigDecimal?) -> Unit,
) : (TextFieldValue) -> Unit {
    override operator fun invoke(textStateAfterKey: TextFieldValue) {
        visualisation.processInput(
            textStateAfterKey,
            AmountInputUDSTextFieldReporter(onValueChanged),
        )
    }
}
