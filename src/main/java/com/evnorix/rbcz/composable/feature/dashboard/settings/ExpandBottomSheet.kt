package com.evnorix.rbcz.composable.feature.dashboard.settings

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

/**
 * Declared suspend, so it must be called from a coroutine or suspend function.
 */
private suspend fun expandBottomSheet(bottomSheetScaffoldState: BottomSheetScaffoldStateUDS) {
    bottomSheetScaffoldState.sheetState.expand()
}
