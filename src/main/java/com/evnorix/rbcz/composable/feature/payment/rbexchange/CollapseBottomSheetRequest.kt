/*
 * No-argument callback that collapses the scaffold's bottom sheet through collapseBottomSheet,
 * using the coroutine scope it was built with, and does nothing else.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class CollapseBottomSheetRequest(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }
}
