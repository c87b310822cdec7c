/*
 * Handles a country code edit. It stores the new code, checks it with the validator against the
 * current phone number, and writes the result into the shared validity state.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.MutableState

internal class CountryCodeChangeHandler(
    private val onValidate: Function2<String, String, Boolean>,
    private val countryCode: MutableState<String>,
    private val phoneNumber: MutableState<String>,
    private val isValid: MutableState<Boolean>
) : Function1<String, Unit> {
    override fun invoke(code: String) {
        writeCountryCode(countryCode, code)
        // The incoming code is passed straight to the validator, so the check does not depend on
        // reading back the value just written.
        writeIsValid(
            isValid, onValidate.invoke(code, readPhoneNumber(phoneNumber))
        )
    }
}
