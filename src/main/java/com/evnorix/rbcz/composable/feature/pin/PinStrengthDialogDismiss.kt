/*
 * Dismisses the PIN strength dialog by clearing its flag, without running validation.
 */
package com.evnorix.rbcz.composable.feature.pin

import androidx.compose.runtime.MutableState

private class PinStrengthDialogDismiss(
    private val showPinStrengthDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showPinStrengthDialog.value = false
    }
}
