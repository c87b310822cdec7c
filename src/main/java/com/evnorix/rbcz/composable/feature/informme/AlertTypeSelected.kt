/*
 * Handles an alert type picked as an Int: it passes the value to the edit view model, then
 * collapses the bottom sheet.
 */
package com.evnorix.rbcz.composable.feature.informme

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class AlertTypeSelected(
    private val viewModel: InformMeEditViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        // The Int is forwarded unchanged, with no range check here.
        viewModel.setAlertType(i)
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
