/*
 * Parameterless callback that collapses the scaffold's bottom sheet by passing its state and
 * coroutine scope to collapseBottomSheet.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

private class RstsStepPersonalCollapse(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
