/*
 * Stores each edited number into its Compose state through setPhoneNumber, then runs the supplied
 * validation once the state holds it.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import androidx.compose.runtime.MutableState

private class PhoneNumberChangeAction(
    private val validate: () -> Unit,
    private val phoneNumberState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(number: String) {
        phoneNumberState.setPhoneNumber(number)
        validate()
    }
}
