/*
 * Hides the given scaffold's bottom sheet, suspending until the sheet state's hide call returns.
 */
package com.garmeren.mobrix.clicktopay.formscreen

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal suspend fun formScreen2HideSheet(bottomSheetScaffoldState: BottomSheetScaffoldStateUDS) {
    bottomSheetScaffoldState.sheetState.hide()
}
