@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.callmeback

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

/**
 * Hides the bottom sheet after an item has been selected.
 *
 * Suspends until the [BottomSheetScaffoldStateUDS.sheetState] hide call has finished.
 */
internal class ItemSelectedHideSheet(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS
) {
    /**
     * Has to be called from a coroutine; ItemSelectedHandler launches it so selection itself never
     * suspends.
     */
    suspend fun execute() {
        bottomSheetScaffoldState.sheetState.hide()
    }
}
