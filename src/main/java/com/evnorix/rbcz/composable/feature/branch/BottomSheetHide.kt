package com.evnorix.rbcz.composable.feature.branch

import androidx.compose.material3.ExperimentalMaterial3Api
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

/**
 * Calls the suspend hide() on the sheet state, so callers must run this from a coroutine.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideBottomSheet(bottomSheetScaffoldState: BottomSheetScaffoldStateUDS) {
    // Suspends until the sheet has finished hiding, so code after the call sees it hidden.
    bottomSheetScaffoldState.sheetState.hide()
}
