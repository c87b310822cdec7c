package com.evnorix.rbcz.composable.feature.pfm

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

/**
 * Suspends until the sheet's expand call returns, so call it from a coroutine.
 */
internal suspend fun expandBottomSheet(bottomSheetScaffoldState: BottomSheetScaffoldStateUDS) {
    bottomSheetScaffoldState.sheetState.expand()
}
