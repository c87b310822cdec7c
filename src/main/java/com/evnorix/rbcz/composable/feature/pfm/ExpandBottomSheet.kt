/*
 * Expands the scaffold's bottom sheet through its sheet state; being suspend, it must be called
 * from a coroutine.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.material3.ExperimentalMaterial3Api

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun expandBottomSheet(bottomSheetScaffoldState: BottomSheetScaffoldStateUDS) {
    bottomSheetScaffoldState.sheetState.expand()
}
