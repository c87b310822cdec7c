package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.util.replaceMatchesWithSpace

/**
 * Own field first: cityState precedes addresseeState in this constructor.
 */
internal class CityChangeHandler(
    private val onValidate: (String, String, String, String, String, String) -> Boolean,
    private val cityState: MutableState<String>,
    private val addresseeState: MutableState<String>,
    private val streetState: MutableState<String>,
    private val numberState: MutableState<String>,
    private val houseNumberState: MutableState<String>,
    private val postalCodeState: MutableState<String>,
    private val continueEnabledState: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(value: String) {
        // A null result from replaceMatchesWithSpace is stored as an empty string.
        cityState.value = value.replaceMatchesWithSpace().orEmpty()
        // Validation runs after the write so it sees the new city value.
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
