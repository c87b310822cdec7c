/*
 * A () -> Unit that takes no input and forwards its captured sheet state and coroutine scope to
 * collapseBottomSheet each time it is invoked.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class CollapseSheetFinalAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
