/*
 * Confirms the PIN strength dialog by hiding it through the shared flag, then running validate.
 */
package com.evnorix.rbcz.composable.feature.pin

import androidx.compose.runtime.MutableState

private class PinStrengthDialogConfirm(
    private val validate: () -> Unit,
    private val showPinStrengthDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showPinStrengthDialog.value = false
        validate()
    }
}
