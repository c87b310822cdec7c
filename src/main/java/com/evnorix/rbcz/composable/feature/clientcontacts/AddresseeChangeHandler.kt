package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.util.replaceMatchesWithSpace

/**
 * Constructor order matters to positional callers: addresseeState comes right after onValidate.
 */
internal class AddresseeChangeHandler(
    private val onValidate: (String, String, String, String, String, String) -> Boolean,
    private val addresseeState: MutableState<String>,
    private val streetState: MutableState<String>,
    private val numberState: MutableState<String>,
    private val houseNumberState: MutableState<String>,
    private val cityState: MutableState<String>,
    private val postalCodeState: MutableState<String>,
    private val continueEnabledState: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(value: String) {
        // A null result from replaceMatchesWithSpace is stored as an empty string, never null.
        addresseeState.value = value.replaceMatchesWithSpace().orEmpty()
        // Reads the states back after the write, so validation sees the stored, cleaned value.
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
