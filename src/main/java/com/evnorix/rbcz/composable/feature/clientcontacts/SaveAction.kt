package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.MutableState

/**
 * Takes no validation callback. It hands on whatever the six states hold.
 */
internal class SaveAction(
    private val onSave: (String, String, String, String, String, String) -> Unit,
    private val addresseeState: MutableState<String>,
    private val streetState: MutableState<String>,
    private val numberState: MutableState<String>,
    private val houseNumberState: MutableState<String>,
    private val cityState: MutableState<String>,
    private val postalCodeState: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        // Arguments follow the onValidate order: addressee, street, number, house number, city,
        // postal code.
        onSave(
            addresseeState.value,
            streetState.value,
            numberState.value,
            houseNumberState.value,
            cityState.value,
            postalCodeState.value
        )
    }
}
