/*
 * Semantics callback that, when invoked on a SemanticsPropertyReceiver, sets the picker's title as
 * its accessibility content description.
 */
package com.garmeren.mobrix.design.input.amount

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class CurrencyPickerContentDescription(private val picker: TrailingContentAmountInput.CurrencyPicker) {
    operator fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) = with(semanticsPropertyReceiver) {
        contentDescription = picker.title
    }
}
