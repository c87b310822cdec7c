/*
 * Wraps expanding the bottom sheet as a no-argument function, so a click handler can trigger it
 * with the scaffold state and coroutine scope it was built with.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class ExpandBottomSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    @Override
    override fun invoke() {
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
