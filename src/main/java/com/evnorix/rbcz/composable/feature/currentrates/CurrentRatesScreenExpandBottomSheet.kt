package com.evnorix.rbcz.composable.feature.currentrates

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

/**
 * Suspending, so callers must run it inside a coroutine or suspend function.
 */
suspend fun expandBottomSheet(
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS
)
{
    bottomSheetScaffoldState.sheetState.expand()
}
