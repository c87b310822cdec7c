/*
 * Launches formScreen2HideSheet in a coroutine of the given scope, letting non-suspending code
 * hide the sheet without waiting.
 */
package com.garmeren.mobrix.clicktopay.formscreen

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun formScreen2LaunchHideSheet(
    scope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS
) {
    scope.launch { formScreen2HideSheet(bottomSheetScaffoldState) }
}
