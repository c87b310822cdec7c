/*
 * Hides the sheet of the given scaffold state; as a suspend function it must be called from a
 * coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.branch

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

internal suspend fun hideBottomSheet(
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
) {
    bottomSheetScaffoldState.sheetState.hide()
}
