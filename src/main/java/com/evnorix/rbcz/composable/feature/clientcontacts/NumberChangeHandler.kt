package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.util.stripPattern

/**
 * Own field first: numberState precedes addresseeState, so positional callers must follow this
 * order.
 */
internal class NumberChangeHandler(
    private val isForeign: Boolean,
    private val onValidate: (String, String, String, String, String, String) -> Boolean,
    private val numberState: MutableState<String>,
    private val addresseeState: MutableState<String>,
    private val streetState: MutableState<String>,
    private val houseNumberState: MutableState<String>,
    private val cityState: MutableState<String>,
    private val postalCodeState: MutableState<String>,
    private val continueEnabledState: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(value: String) {
        // When isForeign, input is stored as typed. Otherwise stripPattern cleans it, and null
        // becomes empty.
        numberState.value = if (isForeign) value else value.stripPattern().orEmpty()
        // Runs after the write so validation sees the stored number.
        continueEnabledState.value = onValidate(
                addresseeState.value,
                streetState.value,
                numberState.value,
                houseNumberState.value,
                cityState.value,
                postalCodeState.value
            )
    }
}
