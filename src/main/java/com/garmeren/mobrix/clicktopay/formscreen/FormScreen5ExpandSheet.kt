/*
 * Expands the given scaffold's bottom sheet, suspending until the sheet state's expand call
 * returns.
 */
package com.garmeren.mobrix.clicktopay.formscreen

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal suspend fun formScreen5ExpandSheet(bottomSheetScaffoldState: BottomSheetScaffoldStateUDS) {
    bottomSheetScaffoldState.sheetState.expand()
}
