/*
 * Wraps collapsing the bottom sheet as a no-argument function, so it can be passed as a callback
 * that runs collapseBottomSheet with the held scaffold state and coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class MicroStepFinalOnCollapse(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override operator fun invoke() = collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
}
