/*
 * Runs the confirm step of the clear-logs dialog as a no-argument function: it either filters the
 * logs by the picked time or clears the cache files, then closes the dialog.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
private class ConfirmClearLogsAction(
    private val isTimeDelete: Boolean,
    private val viewModel: DeveloperMenuViewModel,
    private val timeState: TimePickerState,
    private val showClearLogDialog: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        if (isTimeDelete) {
            viewModel.filterLogsByPickedTime(timeState)
        } else {
            viewModel.clearCacheFiles()
        }
        // Runs after either branch, so the dialog closes whichever clear was chosen.
        showClearLogDialog.value = false
    }
}
