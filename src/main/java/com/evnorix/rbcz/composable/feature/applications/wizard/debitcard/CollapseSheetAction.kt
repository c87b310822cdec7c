/*
 * Collapses the given bottom sheet with the stored coroutine scope, packaged as a plain () -> Unit
 * so it can be passed wherever a click callback is expected.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class CollapseSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : (() -> Unit) {
    override fun invoke() {
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }

}
