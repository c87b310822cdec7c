/*
 * Function object that passes its stored sheet state and coroutine scope to the shared collapse
 * helper each time it is called.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Collapses the bottom sheet of the overdraft summary.
 */
internal class OverdraftStepSummaryOnCollapse(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : (() -> Unit) {
    /**
     * Holds no state of its own, so every call repeats the same collapse request.
     */
    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
