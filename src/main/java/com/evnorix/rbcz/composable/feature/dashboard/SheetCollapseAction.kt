/*
 * Zero-argument action that only collapses the bottom sheet in the given coroutine scope and can
 * be used wherever a () -> Unit is expected.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class SheetCollapseAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : Function0<Unit> {

    override fun invoke() {
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }
}
