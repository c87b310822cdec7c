/*
 * Handles a phone number edit. It stores the new number, reads the current country code, and
 * writes whether the pair passes the validator into the shared validity state.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.MutableState

internal class PhoneNumberChangeHandler(
    private val onValidate: Function2<String, String, Boolean>,
    private val phoneNumber: MutableState<String>,
    private val countryCode: MutableState<String>,
    private val isValid: MutableState<Boolean>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        writePhoneNumber(phoneNumber, it)
        val currentCountryCode = readCountryCode(countryCode)
        // The incoming number is validated directly, in the same way the country code handler
        // passes its incoming code.
        writeIsValid(
            isValid, onValidate.invoke(currentCountryCode, it)
        )
    }
}
