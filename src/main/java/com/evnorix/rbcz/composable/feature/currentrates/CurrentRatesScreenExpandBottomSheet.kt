/*
 * Expands the sheet of the given scaffold state; because it suspends, it must be called from a
 * coroutine.
 */
package com.evnorix.rbcz.composable.feature.currentrates

import androidx.compose.material3.ExperimentalMaterial3Api

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

@OptIn(ExperimentalMaterial3Api::class)
suspend fun expandBottomSheet(
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS
)
{
    bottomSheetScaffoldState.sheetState.expand()
}
