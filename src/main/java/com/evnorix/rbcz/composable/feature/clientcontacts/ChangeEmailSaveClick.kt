/*
 * Adapts a string save callback into a no-argument click handler, passing the email state's value
 * at click time.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.MutableState

private class ChangeEmailSaveClick(
    private val onSaveClick: (String) -> Unit,
    private val emailState: MutableState<String>
) : () -> Unit {
    override fun invoke() =
        onSaveClick(emailState.value)
}
