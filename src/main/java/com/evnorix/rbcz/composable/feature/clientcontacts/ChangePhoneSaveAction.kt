/*
 * Runs the save callback with the country code and phone number from the two state holders, joined
 * with no separator.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.MutableState

internal class ChangePhoneSaveAction(
    private val onSaveClick: Function1<String, Unit>,
    private val countryCode: MutableState<String>,
    private val phoneNumber: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Both values are read when the action runs, so the save gets the latest edits; for
        // example, "12" and "345" give "12345".
        this.onSaveClick
            .invoke(readCountryCode(countryCode) + readPhoneNumber(phoneNumber))
    }
}
