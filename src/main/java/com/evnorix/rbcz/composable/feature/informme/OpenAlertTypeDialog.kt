/*
 * Writes true into the alert type dialog flag; a repeat call while already true leaves the state
 * unchanged.
 */
package com.evnorix.rbcz.composable.feature.informme

import androidx.compose.runtime.MutableState

internal class OpenAlertTypeDialog(
    private val openAlertTypeDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openAlertTypeDialogState.value = true
    }
}
