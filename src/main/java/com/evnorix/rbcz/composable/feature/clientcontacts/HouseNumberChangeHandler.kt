package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.util.replaceMatchesWithSpace

/**
 * Own field first: houseNumberState precedes addresseeState in this constructor.
 */
internal class HouseNumberChangeHandler(
    private val onValidate: (String, String, String, String, String, String) -> Boolean,
    private val houseNumberState: MutableState<String>,
    private val addresseeState: MutableState<String>,
    private val streetState: MutableState<String>,
    private val numberState: MutableState<String>,
    private val cityState: MutableState<String>,
    private val postalCodeState: MutableState<String>,
    private val continueEnabledState: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(value: String) {
        // A null result from replaceMatchesWithSpace is stored as an empty string.
        houseNumberState.value = value.replaceMatchesWithSpace().orEmpty()
        // Validation runs after the write so it sees the new house number.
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
