@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.callmeback

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

/**
 * Expands the call-me-back bottom sheet.
 *
 * Suspends until the [BottomSheetScaffoldStateUDS.sheetState] expand call has finished.
 */
internal class ExpandSheetCoroutine(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS
) {
    /**
     * Callers need their own coroutine, since this class launches nothing itself.
     */
    suspend fun execute() {
        bottomSheetScaffoldState.sheetState.expand()
    }
}
