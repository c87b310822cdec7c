/*
 * A no-argument callback that only collapses the given bottom sheet through the supplied coroutine
 * scope, usable wherever a () -> Unit is expected.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

private class CloseSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.collapseBottomSheet(bottomSheetScaffoldState)
    }
}
