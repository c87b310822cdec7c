/*
 * Expands the scaffold's bottom sheet; as a suspend function it must be called from a coroutine.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.compose.material3.ExperimentalMaterial3Api

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun expandBottomSheet(bottomSheetScaffoldState: BottomSheetScaffoldStateUDS) {
    bottomSheetScaffoldState.sheetState.expand()
}
