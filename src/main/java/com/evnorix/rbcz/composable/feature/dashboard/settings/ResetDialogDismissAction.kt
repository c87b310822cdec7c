/*
 * Closes the reset-to-default dialog by clearing its shared flag, and resets nothing.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.compose.runtime.MutableState

internal class ResetDialogDismissAction(
    private val showResetToDefaultDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showResetToDefaultDialog.value = false
    }
}
