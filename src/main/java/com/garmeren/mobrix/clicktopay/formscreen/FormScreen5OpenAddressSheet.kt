package com.garmeren.mobrix.clicktopay.formscreen

import androidx.compose.runtime.MutableState

import com.garmeren.mobrix.clicktopay.common.CommonViewModel
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callers must pass a Success state; any other state makes the cast throw ClassCastException.
 */
private fun formScreen5OpenAddressSheet(
    screenState: CommonViewModel.ScreenState,
    bottomSheetType: MutableState<FormBottomSheetType>,
    scope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS
) {
    // The address sheet is only opened when there is more than one entry to choose from
    if ((screenState as CommonViewModel.ScreenState.Success).contactData.addresses.size > 1) {
        // The sheet type is set before expanding so the sheet opens with the address content.
        bottomSheetType.value = FormBottomSheetType.Address
        scope.launch { formScreen5ExpandSheet(bottomSheetScaffoldState) }
    }
}
