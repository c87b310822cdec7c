/*
 * Supplies a semantics lambda that sets the receiver's content description to the picker's
 * currency, so accessibility services announce that text.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class CurrencyPickerContentSemantics(
    private val picker: RbTrailingContentAmountInput.CurrencyPicker,
) : (SemanticsPropertyReceiver) -> Unit {

    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = picker.currency
    }
}
