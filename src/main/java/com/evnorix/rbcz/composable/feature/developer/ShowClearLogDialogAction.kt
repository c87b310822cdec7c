/*
 * Opens the clear-logs dialog and hides the bottom sheet in one call. The flag flips at once,
 * while the suspending hide runs in a coroutine launched in the given scope.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.runtime.MutableState

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ShowClearLogDialogAction(
    private val scope: CoroutineScope,
    private val showClearLogDialog: MutableState<Boolean>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
) : () -> Unit {
    override operator fun invoke() {
        showClearLogDialog.value = true
        scope.launch { HideBottomSheetCoroutine(bottomSheetScaffoldState).invoke() }
    }
}
