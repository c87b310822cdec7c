package com.evnorix.rbcz.composable.feature.dashboard

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

/**
 * Suspending, so call it from a coroutine; it returns once hide() returns.
 */
internal suspend fun hideFooterSheetFirst(scaffoldState: BottomSheetScaffoldStateUDS) {
    scaffoldState.sheetState.hide()
}
