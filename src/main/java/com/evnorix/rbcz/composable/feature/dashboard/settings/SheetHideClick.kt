/*
 * A click callback that only hides the bottom sheet, with no view model call. The hide is launched
 * in the given scope, so invoke returns at once.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.compose.material3.ExperimentalMaterial3Api

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class SheetHideClick(
    private val scope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS
): Function0<Unit> {

    override fun invoke() {
        scope.launch {
            bottomSheetScaffoldState.sheetState.hide()
        }
    }

}
