/*
 * Wraps collapseBottomSheet as a () -> Unit, so it can be passed wherever a no-argument callback
 * is expected while the sheet state and scope stay captured.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class CollapseSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
