/*
 * A () -> Unit for sheet dismissal that only collapses the given bottom sheet through the supplied
 * scope, touching no flag or view model state.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

private class CloseSheetOnDismissAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.collapseBottomSheet(bottomSheetScaffoldState)
    }
}
