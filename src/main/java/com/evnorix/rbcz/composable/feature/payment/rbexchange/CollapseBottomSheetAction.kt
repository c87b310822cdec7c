/*
 * Callback that, when invoked with no arguments, asks the bottom-sheet scaffold state to collapse
 * its sheet, passing along the stored coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class CollapseBottomSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }
}
