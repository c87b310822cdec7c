/*
 * Hides the bottom sheet behind the given scaffold state, with the same body as
 * hideFooterSheetFirst.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.material3.ExperimentalMaterial3Api

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideFooterSheetSecond(scaffoldState: BottomSheetScaffoldStateUDS) {
    scaffoldState.sheetState.hide()
}
