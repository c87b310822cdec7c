/*
 * Handles edited email text by storing it in shared state, then passing the validator's verdict to
 * writeIsValid with isValidState.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.MutableState

private class ChangeEmailTextChange(
    private val onValidate: (String) -> Boolean,
    private val emailState: MutableState<String>,
    private val isValidState: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(email: String) {
        emailState.value = email
        writeIsValid(isValidState, onValidate(email))
    }
}
