/*
 * Click handler that collapses the given bottom sheet, launching the change in the supplied
 * coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.rsts

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class CollapseSheetFirst(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        // The collapse runs through collapseBottomSheet, which takes the coroutine scope so the
        // click handler itself does not suspend.
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
