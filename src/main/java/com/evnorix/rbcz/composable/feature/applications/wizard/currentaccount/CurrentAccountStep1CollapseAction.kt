/*
 * Bundles a bottom sheet scaffold state and a coroutine scope into a no-argument callback; each
 * call asks collapseBottomSheet to collapse that sheet, passing the held scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

private class CurrentAccountStep1CollapseAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }
}
