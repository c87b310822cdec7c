/*
 * Closes the clear-logs dialog without touching any logs by setting the shared visibility flag to
 * false.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.runtime.MutableState

private class DismissClearLogDialogAction(
    private val showClearLogDialog: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        showClearLogDialog.value = false
    }
}
