package com.evnorix.rbcz.composable.feature.branch

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

/**
 * Suspend function; call it inside a coroutine, not directly from composition.
 */
internal suspend fun hideBottomSheet(
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
) {
    bottomSheetScaffoldState.sheetState.hide()
}
