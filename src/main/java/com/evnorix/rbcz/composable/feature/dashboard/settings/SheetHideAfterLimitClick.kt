/*
 * A click callback that reports the available-limit click to the view model and then hides the
 * bottom sheet in the given coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.compose.material3.ExperimentalMaterial3Api

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class SheetHideAfterLimitClick(
    private val viewModel: WidgetCurrentAccountSettingsViewModel,
    private val scope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS
): Function0<Unit> {

    override fun invoke() {
        viewModel.onAvailableLimitClick()

        // The view model is notified first, synchronously. The hide runs in a launched coroutine,
        // so invoke returns without waiting for the sheet to close.
        scope.launch {
            bottomSheetScaffoldState.sheetState.hide()
        }
    }

}
