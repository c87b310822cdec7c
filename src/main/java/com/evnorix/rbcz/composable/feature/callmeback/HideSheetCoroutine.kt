@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.callmeback

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

/**
 * Closes the call-me-back bottom sheet.
 *
 * Suspends until the [BottomSheetScaffoldStateUDS.sheetState] hide call has finished.
 */
internal class HideSheetCoroutine(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS
) {
    /**
     * Has to be called from a coroutine; HideSheetAction launches it on its own scope.
     */
    suspend fun execute() {
        bottomSheetScaffoldState.sheetState.hide()
    }
}
