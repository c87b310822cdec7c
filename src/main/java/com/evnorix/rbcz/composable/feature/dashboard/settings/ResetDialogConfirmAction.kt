/*
 * Closes the reset-to-default dialog, then asks the view model to reset through resetOrder2.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.compose.runtime.MutableState

internal class ResetDialogConfirmAction(
    private val viewModel: DashboardSettingsViewModel,
    private val showResetToDefaultDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The flag is cleared first, so the dialog closes even if resetOrder2 throws.
        showResetToDefaultDialog.value = false
        viewModel.resetOrder2()
    }
}
