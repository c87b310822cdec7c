/*
 * Opens the reset-to-default dialog by setting the flag that the confirm and dismiss actions
 * clear.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.compose.runtime.MutableState

internal class ShowResetDialogAction(
    private val showResetToDefaultDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showResetToDefaultDialog.value = true
    }
}
