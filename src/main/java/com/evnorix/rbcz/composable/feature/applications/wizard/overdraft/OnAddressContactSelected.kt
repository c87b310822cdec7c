/*
 * Handles a picked bottom-sheet item by passing its data to the view model as the chosen address,
 * then collapsing the sheet.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.applications.wizard.GenericContactBottomSheetItem
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

private class OnAddressContactSelected(
    private val viewModel: MicroContactsStepViewModel,
    private val sheetState: BottomSheetScaffoldStateUDS,
    private val scope: CoroutineScope
) : (GenericContactBottomSheetItem) -> Unit {
    override fun invoke(item: GenericContactBottomSheetItem) {
        // The cast throws ClassCastException if the item's data is not an Address, and the sheet
        // then stays open.
        viewModel.selectAddress(item.data as Address)
        collapseBottomSheet(sheetState, scope)
    }
}
