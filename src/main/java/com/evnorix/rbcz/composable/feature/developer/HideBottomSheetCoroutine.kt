/*
 * Wraps the sheet-state hide in a suspend invoke, so callers such as ShowClearLogDialogAction run
 * it inside a launched coroutine.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.material3.ExperimentalMaterial3Api
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

@OptIn(ExperimentalMaterial3Api::class)
internal class HideBottomSheetCoroutine(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
) {
    suspend operator fun invoke() = bottomSheetScaffoldState.sheetState.hide()
}
