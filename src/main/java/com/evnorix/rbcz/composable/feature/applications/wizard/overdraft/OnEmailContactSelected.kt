/*
 * Handles a picked bottom-sheet item by passing its data to the view model as the chosen email,
 * then collapsing the sheet.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.applications.wizard.GenericContactBottomSheetItem
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

private class OnEmailContactSelected(
    private val viewModel: MicroContactsStepViewModel,
    private val sheetState: BottomSheetScaffoldStateUDS,
    private val scope: CoroutineScope
) : (GenericContactBottomSheetItem) -> Unit {
    override fun invoke(item: GenericContactBottomSheetItem) {
        // The cast throws ClassCastException if the item's data is not an Email, and the sheet
        // then stays open.
        viewModel.selectEmail(item.data as Email)
        collapseBottomSheet(sheetState, scope)
    }
}
