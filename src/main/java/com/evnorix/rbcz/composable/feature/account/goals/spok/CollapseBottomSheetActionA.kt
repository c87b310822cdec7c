/*
 * Packages a bottom-sheet collapse as a no-argument callback, keeping the scaffold state and
 * coroutine scope that collapseBottomSheet needs until it is invoked.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

private class CollapseBottomSheetActionA(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
